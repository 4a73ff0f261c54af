/*
 * Holds final references to the children of a LinearLayout-rooted screen: an app bar, a scroll
 * view, and report detail check box, edit text, radio button and text view widgets. Instances come
 * only from bind. Both inflate overloads inflate the layout and then hand the root to bind. bind
 * looks up the 24 required children by ID in a fixed order and calls the private constructor only
 * when every lookup succeeded. Otherwise it throws a NullPointerException naming the first absent
 * ID. Nothing is set after construction, so a binding always reflects the tree it was built from.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

/**
 * Implements ViewBinding, so code that accepts any binding can call getRoot to reach this screen's
 * top view.
 */
public final class ActivityExpenseDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the same view that was passed to bind, cast to
   * LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ReportDetailCheckBox checkBox;

  /**
   * editText1 to editText7 are numbered in lookup order, matching R.id.yB, VB, oC, wC, mD, PD and
   * lE in bind.
   */
  @NonNull
  public final ReportDetailEditText editText1;

  @NonNull
  public final ReportDetailEditText editText2;

  @NonNull
  public final ReportDetailEditText editText3;

  @NonNull
  public final ReportDetailEditText editText4;

  @NonNull
  public final ReportDetailEditText editText5;

  @NonNull
  public final ReportDetailEditText editText6;

  @NonNull
  public final ReportDetailEditText editText7;

  /**
   * radioButton1 is found under R.id.iG and radioButton2 under R.id.KG.
   */
  @NonNull
  public final ReportDetailRadioButton radioButton1;

  @NonNull
  public final ReportDetailRadioButton radioButton2;

  /**
   * textView1 to textView12 also follow lookup order, from R.id.WH through R.id.zL.
   */
  @NonNull
  public final ReportDetailTextView textView1;

  @NonNull
  public final ReportDetailTextView textView2;

  @NonNull
  public final ReportDetailTextView textView3;

  @NonNull
  public final ReportDetailTextView textView4;

  @NonNull
  public final ReportDetailTextView textView5;

  @NonNull
  public final ReportDetailTextView textView6;

  @NonNull
  public final ReportDetailTextView textView7;

  @NonNull
  public final ReportDetailTextView textView8;

  @NonNull
  public final ReportDetailTextView textView9;

  @NonNull
  public final ReportDetailTextView textView10;

  @NonNull
  public final ReportDetailTextView textView11;

  @NonNull
  public final ReportDetailTextView textView12;

  /**
   * Private, so every instance passes through bind's null checks first; the constructor itself
   * only stores the references.
   */
  private ActivityExpenseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull ReportDetailCheckBox checkBox, @NonNull ReportDetailEditText editText1,
      @NonNull ReportDetailEditText editText2, @NonNull ReportDetailEditText editText3,
      @NonNull ReportDetailEditText editText4, @NonNull ReportDetailEditText editText5,
      @NonNull ReportDetailEditText editText6, @NonNull ReportDetailEditText editText7,
      @NonNull ReportDetailRadioButton radioButton1, @NonNull ReportDetailRadioButton radioButton2,
      @NonNull ReportDetailTextView textView1, @NonNull ReportDetailTextView textView2,
      @NonNull ReportDetailTextView textView3, @NonNull ReportDetailTextView textView4,
      @NonNull ReportDetailTextView textView5, @NonNull ReportDetailTextView textView6,
      @NonNull ReportDetailTextView textView7, @NonNull ReportDetailTextView textView8,
      @NonNull ReportDetailTextView textView9, @NonNull ReportDetailTextView textView10,
      @NonNull ReportDetailTextView textView11, @NonNull ReportDetailTextView textView12) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.nestedScrollView = nestedScrollView;
    this.checkBox = checkBox;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.editText6 = editText6;
    this.editText7 = editText7;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout, so callers get the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityExpenseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in addView.
   */
  @NonNull
  public static ActivityExpenseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching is requested, because LayoutInflater.inflate with
    // attach true returns the parent, not the inflated view, and bind needs the inflated root.
    // Passing parent still lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.X, parent, false);
    if (attachToParent) {
      // Added only after inflation, so root still refers to the inflated layout rather than the
      // parent.
      parent.addView(root);
    }
    // If bind throws here after addView ran, the view has already been attached to parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. The children are searched below rootView, and
   * rootView itself must be a LinearLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityExpenseDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the ID that failed,
    // and no later view is checked. Example: with R.id.kB absent, the app bar and scroll view are
    // found, the third lookup returns null, and the error names kB's resource.
    missingId: {
      id = R.id.e0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.hs;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.kB;
      ReportDetailCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.yB;
      ReportDetailEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.VB;
      ReportDetailEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.oC;
      ReportDetailEditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.wC;
      ReportDetailEditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.mD;
      ReportDetailEditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = R.id.PD;
      ReportDetailEditText editText6 = ViewBindings.findChildViewById(rootView, id);
      if (editText6 == null) {
        break missingId;
      }

      id = R.id.lE;
      ReportDetailEditText editText7 = ViewBindings.findChildViewById(rootView, id);
      if (editText7 == null) {
        break missingId;
      }

      id = R.id.iG;
      ReportDetailRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.KG;
      ReportDetailRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.WH;
      ReportDetailTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.hI;
      ReportDetailTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.jI;
      ReportDetailTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.eJ;
      ReportDetailTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.fJ;
      ReportDetailTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.gJ;
      ReportDetailTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.lJ;
      ReportDetailTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.sJ;
      ReportDetailTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tJ;
      ReportDetailTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.OJ;
      ReportDetailTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.nK;
      ReportDetailTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.zL;
      ReportDetailTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // Reached only after all 24 lookups returned non-null, so no field of the binding is ever
      // null.
      return new ActivityExpenseDetailBinding((LinearLayout) rootView, appBarLayout, nestedScrollView,
          checkBox, editText1, editText2, editText3, editText4, editText5, editText6, editText7,
          radioButton1, radioButton2, textView1, textView2, textView3, textView4, textView5,
          textView6, textView7, textView8, textView9, textView10, textView11, textView12);
    }
    // Runs only after a break; getResourceName turns the numeric id into a readable resource name
    // for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    // Every path either returns a complete binding or throws here, so callers never get a partly
    // filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
