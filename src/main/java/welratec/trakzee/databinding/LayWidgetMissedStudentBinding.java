/*
 * Gives typed access to the views of layout R.layout.rf, whose root is a CardView. A caller either
 * inflates the layout through one of the inflate overloads or hands an existing root view to bind,
 * and both paths end in bind. bind looks up each required child by id in a fixed order and stops
 * at the first one that is absent. The included progress view is wrapped in its own
 * LayProgressWidgetBinding, so its children are reached through that object and not through fields
 * here.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;
import welratec.trakzee.widget.CustomToggleGroup;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetMissedStudentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as CardView because bind casts the
   * root to that class before building the instance.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  /**
   * A nested binding, not a view; the included layout's root view is reached through this object's
   * own getRoot.
   */
  @NonNull
  public final LayProgressWidgetBinding progress;

  @NonNull
  public final CustomToggleGroup toggleGroup;

  @NonNull
  public final DashboardLabelTextView label1;

  @NonNull
  public final DashboardLabelTextView label2;

  @NonNull
  public final DashboardLabelTextView label3;

  @NonNull
  public final DashboardLabelTextView label4;

  @NonNull
  public final DashboardLabelTextView label5;

  @NonNull
  public final DashboardLabelTextView label6;

  @NonNull
  public final DashboardLabelTextView label7;

  @NonNull
  public final DashboardLabelTextView label8;

  @NonNull
  public final DashboardLabelTextView label9;

  @NonNull
  public final DashboardLabelTextView label10;

  private LayWidgetMissedStudentBinding(@NonNull CardView rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull ConstraintLayout layout, @NonNull Guideline guideline,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imageThree, @NonNull LayProgressWidgetBinding progress,
      @NonNull CustomToggleGroup toggleGroup, @NonNull DashboardLabelTextView label1,
      @NonNull DashboardLabelTextView label2, @NonNull DashboardLabelTextView label3,
      @NonNull DashboardLabelTextView label4, @NonNull DashboardLabelTextView label5,
      @NonNull DashboardLabelTextView label6, @NonNull DashboardLabelTextView label7,
      @NonNull DashboardLabelTextView label8, @NonNull DashboardLabelTextView label9,
      @NonNull DashboardLabelTextView label10) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.layout = layout;
    this.guideline = guideline;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.progress = progress;
    this.toggleGroup = toggleGroup;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to CardView, so callers get the card
   * without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the
   * three-argument overload with a parent lets the inflater build params that match it.
   */
  @NonNull
  public static LayWidgetMissedStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayWidgetMissedStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so LayoutInflater can create layout params of
    // the parent's type for the root. attachToRoot stays false because with true the inflater
    // would return the parent, while bind needs the inflated root.
    View root = inflater.inflate(R.layout.rf, parent, false);
    // When attachToParent is true the parent must be non-null; for example, inflate(inflater,
    // null, true) throws NullPointerException at addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayWidgetMissedStudentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the labeled block is left early it still holds the id
    // of the view that was not found; the error message after the block depends on this.
    int id;
    // Each lookup breaks out of this block on a null result and skips the return, so control only
    // reaches the code after the block when a view was missing.
    missingId: {
      id = R.id.B3;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when none has the id. The result is cast to the declared type at this
      // assignment, so a view of another class with this id throws ClassCastException instead of
      // reaching the null check.
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.O3;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.Y4;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.Ec;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.Jd;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.Kd;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.Ld;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.nx;
      // Looked up as a plain View because it is the root of an included layout; only after the
      // null check is it handed to LayProgressWidgetBinding.bind, so that call never receives null
      // from here.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayProgressWidgetBinding binding_progress = LayProgressWidgetBinding.bind(progress);

      id = R.id.sQ;
      CustomToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      // The label lookups run in order from label1 to label10. If, say, label4 and label7 are both
      // absent, only R.id.Uq0 (label4's id) is reported, since the first failure ends the search.
      id = R.id.Rq0;
      DashboardLabelTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.Sq0;
      DashboardLabelTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.Tq0;
      DashboardLabelTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.Uq0;
      DashboardLabelTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.Vq0;
      DashboardLabelTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.Wq0;
      DashboardLabelTextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.Xq0;
      DashboardLabelTextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.Yq0;
      DashboardLabelTextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.Zq0;
      DashboardLabelTextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.ar0;
      DashboardLabelTextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView. It runs only after all lookups succeed, so
      // a root of another type shows up as a ClassCastException here, not as the missing-view
      // error.
      return new LayWidgetMissedStudentBinding((CardView) rootView, firstButton, secondButton,
          layout, guideline, imageOne, imageTwo, imageThree, binding_progress, toggleGroup, label1,
          label2, label3, label4, label5, label6, label7, label8, label9, label10);
    }
    // Reached only through a break, with id still holding the first missing view; getResourceName
    // turns the int into its full resource name, so the message names the view instead of showing
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
