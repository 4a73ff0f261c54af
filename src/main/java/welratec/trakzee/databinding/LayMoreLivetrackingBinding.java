/*
 * Binds a screen layout rooted at a ConstraintLayout to typed references: an AppBarLayout, a
 * Group, a RadioGroup, four CustomRadioButton fields, two SwitchCompat toggles, text views, eleven
 * plain View fields and a nested ToolbarBackBinding. inflate and inflateWithParent build the tree
 * from R.layout.Y9 and pass it to bind. bind looks up each child in order and constructs the
 * binding once all are found. The toolbar child is wrapped by ToolbarBackBinding.bind, so callers
 * reach it through the toolbar field rather than as a plain view.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomRadioButton;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class LayMoreLivetrackingBinding implements ViewBinding {
  /**
   * This is the same object as innerLayout, because bind stores the root view in both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View view1;

  @NonNull
  public final Group group;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Not a separate child: bind assigns the root view itself here, so innerLayout and getRoot
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  /**
   * A nested binding rather than a view. It is built by ToolbarBackBinding.bind from the child
   * found under R.id.Tw.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final CustomRadioButton radioButton1;

  @NonNull
  public final CustomRadioButton radioButton2;

  @NonNull
  public final CustomRadioButton radioButton3;

  @NonNull
  public final CustomRadioButton radioButton4;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final SwitchCompat switch2;

  @NonNull
  public final CustomTextView customTextView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final View view9;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  /**
   * Private, so the only way to build an instance is through bind, which supplies every argument
   * already checked for null.
   */
  private LayMoreLivetrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View view1, @NonNull Group group,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6, @NonNull View view7, @NonNull View view8,
      @NonNull ConstraintLayout innerLayout, @NonNull ToolbarBackBinding toolbar,
      @NonNull CustomRadioButton radioButton1, @NonNull CustomRadioButton radioButton2,
      @NonNull CustomRadioButton radioButton3, @NonNull CustomRadioButton radioButton4,
      @NonNull RadioGroup radioGroup, @NonNull SwitchCompat switch1, @NonNull SwitchCompat switch2,
      @NonNull CustomTextView customTextView, @NonNull AppCompatTextView textView,
      @NonNull View view9, @NonNull View view10, @NonNull View view11) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.view1 = view1;
    this.group = group;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.innerLayout = innerLayout;
    this.toolbar = toolbar;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioGroup = radioGroup;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.customTextView = customTextView;
    this.textView = textView;
    this.view9 = view9;
    this.view10 = view10;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMoreLivetrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root gets no layout params from a
    // parent container.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static LayMoreLivetrackingBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when parent is given, so parent only supplies layout
    // params. Attaching, if requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.Y9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayMoreLivetrackingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run top to bottom and the first miss ends the block. For example, with h0 and m2
      // present but Oa absent, id is left at R.id.Oa, and that is the only id reported.
      id = R.id.h0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.m2;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.Oa;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.zp;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.Bp;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.Cp;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.Ep;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.Fp;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.eq;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.fq;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // The root is cast here, partway through the sequence. A root of another type therefore
      // throws ClassCastException before the toolbar and later lookups run.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = R.id.Tw;
      // Fetched as a plain View because it is handed to ToolbarBackBinding.bind instead of being
      // stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's binding is built before the remaining lookups, so any exception it throws
      // propagates from here, before the radio buttons are checked.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      // These ids have readable names, unlike most others here. The constructor still matches
      // fields by argument position, so reordering arguments of the same type would silently swap
      // widgets.
      id = R.id.rbMapHybrid;
      CustomRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.rbMapNormal;
      CustomRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.rbMapSatellite;
      CustomRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.rbMapTerrain;
      CustomRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.rgMapType;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.LP;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switchShowTodayPath;
      SwitchCompat switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.C30;
      CustomTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.cq0;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tu0;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.lx0;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.kw0;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // Reached only when every lookup, including the toolbar child, returned non-null. rootView
      // is cast a second time here for the private rootView field.
      return new LayMoreLivetrackingBinding((ConstraintLayout) rootView, appBarLayout, view1,
          group, view2, view3, view4, view5, view6, view7, view8, innerLayout, binding_toolbar,
          radioButton1, radioButton2, radioButton3, radioButton4, radioGroup, switch1, switch2,
          customTextView, textView, view9, view10, view11);
    }
    // getResourceName gives the full resource name of the id left by the failed lookup, so the
    // message identifies the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
