/*
 * Gives typed, final references to the views of the activity_change_vehicle layout, so callers use
 * fields instead of repeated id lookups. Both inflate methods inflate that layout and hand its
 * root to bind. bind is the only path to an instance. It looks up each of the thirteen required
 * children in a fixed order, then either builds the object or throws, naming the first id it
 * failed to find. Fields are set once in the private constructor, so a binding stays tied to the
 * one tree it was bound to.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class ActivityChangeVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ReportDetailEditText editText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ReportDetailCheckBox checkBox;

  @NonNull
  public final ReportDetailRadioButton radioButton;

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

  private ActivityChangeVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ReportDetailEditText editText,
      @NonNull NestedScrollView nestedScrollView, @NonNull ReportDetailCheckBox checkBox,
      @NonNull ReportDetailRadioButton radioButton, @NonNull ReportDetailTextView textView1,
      @NonNull ReportDetailTextView textView2, @NonNull ReportDetailTextView textView3,
      @NonNull ReportDetailTextView textView4, @NonNull ReportDetailTextView textView5,
      @NonNull ReportDetailTextView textView6, @NonNull ReportDetailTextView textView7,
      @NonNull ReportDetailTextView textView8) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.editText = editText;
    this.nestedScrollView = nestedScrollView;
    this.checkBox = checkBox;
    this.radioButton = radioButton;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and the caller must place getRoot()
    // itself, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout's own
    // root rather than parent; a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_change_vehicle, parent, false);
    // Attaching is done by hand here, so a true attachToParent needs a non-null parent or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeVehicleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Every step sets id before its lookup, so a break leaves the failing id in place. If
    // changeVehicleCheckBox is absent, the first four lookups succeed, the fifth breaks, and the
    // code after the block reports that id alone; the later views are never searched.
    missingId: {
      id = R.id.changeVehicleAppBar;
      // findChildViewById searches the views under rootView, not rootView itself, and takes the
      // first match in child order if an id repeats. The result type comes from the variable, so a
      // view with this id but another class fails with ClassCastException.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.changeVehicleEditText;
      ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.changeVehicleScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.changeVehicleCheckBox;
      ReportDetailCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.changeVehicleRadioButton;
      ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.changeVehicleTextView1;
      ReportDetailTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.changeVehicleTextView2;
      ReportDetailTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.changeVehicleTextView3;
      ReportDetailTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.changeVehicleTextView4;
      ReportDetailTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.changeVehicleTextView5;
      ReportDetailTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.changeVehicleTextView6;
      ReportDetailTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.changeVehicleTextView7;
      ReportDetailTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.changeVehicleTextView8;
      ReportDetailTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown even though all children were found.
      return new ActivityChangeVehicleBinding((ConstraintLayout) rootView, appBarLayout, editText,
          nestedScrollView, checkBox, radioButton, textView1, textView2, textView3, textView4,
          textView5, textView6, textView7, textView8);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // <package>:id/changeVehicleCheckBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
