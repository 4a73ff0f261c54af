/*
 * Holds typed references to the views of a trip layout whose root is a ConstraintLayout, so
 * callers can reach them without repeated findViewById calls. The static bind method is the only
 * way to build an instance. It searches the given root for 22 required child IDs in a fixed order,
 * and then the private constructor stores each found view in a final field. If any child is
 * absent, bind throws instead of returning a partial binding, so every public field is non-null
 * once an instance exists. No inflate method exists here, so the caller must inflate the layout
 * and pass its root to bind.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;

public final class ItemTripEstAndActualBinding implements ViewBinding {
  /**
   * The view passed to bind, after the cast to ConstraintLayout; getRoot returns this same object,
   * which is kept apart from the child fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fifthButton;

  @NonNull
  public final MaterialButton fifthButton1;

  @NonNull
  public final View fifthView;

  @NonNull
  public final View firstView;

  @NonNull
  public final View fourthView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to the views it references;
   * bind only requires a Group with this ID to exist and does not look at which views it
   * references.
   */
  @NonNull
  public final Group group;

  /**
   * Guidelines are invisible positioning anchors in a ConstraintLayout and are rarely touched from
   * code, yet both are still required by bind, so removing either from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final AppCompatImageView ivAverageStationaryTimeView;

  @NonNull
  public final AppCompatImageView ivMaxStationaryTimeView;

  @NonNull
  public final AppCompatImageView ivStartTimeView;

  @NonNull
  public final AppCompatImageView ivTotalStationaryTimeView;

  @NonNull
  public final AppCompatTextView sixthText;

  @NonNull
  public final AppCompatTextView sixthText2;

  @NonNull
  public final AppCompatTextView sixthText3;

  @NonNull
  public final AppCompatTextView txtAverageStationaryTimeTitle;

  @NonNull
  public final AppCompatTextView txtAverageStationaryTimeValue;

  @NonNull
  public final AppCompatTextView txtMaxStationaryTimeTitle;

  @NonNull
  public final AppCompatTextView txtMaxStationaryTimeValue;

  @NonNull
  public final AppCompatTextView txtStartTimeTitle;

  /**
   * Stores each view in the field of the same name without checks of its own; it relies on bind to
   * pass only views that were actually found.
   */
  private ItemTripEstAndActualBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fifthButton, @NonNull MaterialButton fifthButton1,
      @NonNull View fifthView, @NonNull View firstView, @NonNull View fourthView,
      @NonNull View secondView, @NonNull View thirdView,
      @NonNull Group group, @NonNull Guideline guideline1, @NonNull Guideline guideline10,
      @NonNull AppCompatImageView ivAverageStationaryTimeView,
      @NonNull AppCompatImageView ivMaxStationaryTimeView,
      @NonNull AppCompatImageView ivStartTimeView,
      @NonNull AppCompatImageView ivTotalStationaryTimeView, @NonNull AppCompatTextView sixthText,
      @NonNull AppCompatTextView sixthText2, @NonNull AppCompatTextView sixthText3,
      @NonNull AppCompatTextView txtAverageStationaryTimeTitle,
      @NonNull AppCompatTextView txtAverageStationaryTimeValue,
      @NonNull AppCompatTextView txtMaxStationaryTimeTitle,
      @NonNull AppCompatTextView txtMaxStationaryTimeValue,
      @NonNull AppCompatTextView txtStartTimeTitle) {
    this.rootView = rootView;
    this.fifthButton = fifthButton;
    this.fifthButton1 = fifthButton1;
    this.fifthView = fifthView;
    this.firstView = firstView;
    this.fourthView = fourthView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.group = group;
    this.guideline1 = guideline1;
    this.guideline10 = guideline10;
    this.ivAverageStationaryTimeView = ivAverageStationaryTimeView;
    this.ivMaxStationaryTimeView = ivMaxStationaryTimeView;
    this.ivStartTimeView = ivStartTimeView;
    this.ivTotalStationaryTimeView = ivTotalStationaryTimeView;
    this.sixthText = sixthText;
    this.sixthText2 = sixthText2;
    this.sixthText3 = sixthText3;
    this.txtAverageStationaryTimeTitle = txtAverageStationaryTimeTitle;
    this.txtAverageStationaryTimeValue = txtAverageStationaryTimeValue;
    this.txtMaxStationaryTimeTitle = txtMaxStationaryTimeTitle;
    this.txtMaxStationaryTimeValue = txtMaxStationaryTimeValue;
    this.txtStartTimeTitle = txtStartTimeTitle;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, typed as ConstraintLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout containing all 22 IDs looked up below.
   * Otherwise it throws NullPointerException naming the first missing ID, or ClassCastException
   * when a found view or the root has a different class from its field.
   */
  @NonNull
  public static ItemTripEstAndActualBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and can be named in the exception.
    int id;
    // Each lookup assigns id first and breaks out of this block on null, so only the first missing
    // view in this order is reported. If every lookup succeeds, the block returns and the code
    // after it is never reached.
    missingId: {
      id = R.id.fifthButton;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches; the result is cast to the declared type on assignment, so a view of another class
      // with this ID throws ClassCastException here.
      MaterialButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.fifthButton1;
      MaterialButton fifthButton1 = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton1 == null) {
        break missingId;
      }

      id = R.id.fifthView;
      View fifthView = ViewBindings.findChildViewById(rootView, id);
      if (fifthView == null) {
        break missingId;
      }

      id = R.id.firstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.fourthView;
      View fourthView = ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null) {
        break missingId;
      }

      id = R.id.secondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.thirdView;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.ivAverageStationaryTimeView;
      AppCompatImageView ivAverageStationaryTimeView = ViewBindings.findChildViewById(rootView, id);
      if (ivAverageStationaryTimeView == null) {
        break missingId;
      }

      id = R.id.ivMaxStationaryTimeView;
      AppCompatImageView ivMaxStationaryTimeView = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxStationaryTimeView == null) {
        break missingId;
      }

      id = R.id.ivStartTimeView;
      AppCompatImageView ivStartTimeView = ViewBindings.findChildViewById(rootView, id);
      if (ivStartTimeView == null) {
        break missingId;
      }

      id = R.id.ivTotalStationaryTimeView;
      AppCompatImageView ivTotalStationaryTimeView = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalStationaryTimeView == null) {
        break missingId;
      }

      id = R.id.sixthText;
      AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.sixthText2;
      AppCompatTextView sixthText2 = ViewBindings.findChildViewById(rootView, id);
      if (sixthText2 == null) {
        break missingId;
      }

      id = R.id.sixthText3;
      AppCompatTextView sixthText3 = ViewBindings.findChildViewById(rootView, id);
      if (sixthText3 == null) {
        break missingId;
      }

      id = R.id.txtAverageStationaryTimeTitle;
      AppCompatTextView txtAverageStationaryTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAverageStationaryTimeTitle == null) {
        break missingId;
      }

      id = R.id.txtAverageStationaryTimeValue;
      AppCompatTextView txtAverageStationaryTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAverageStationaryTimeValue == null) {
        break missingId;
      }

      id = R.id.txtMaxStationaryTimeTitle;
      AppCompatTextView txtMaxStationaryTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxStationaryTimeTitle == null) {
        break missingId;
      }

      id = R.id.txtMaxStationaryTimeValue;
      AppCompatTextView txtMaxStationaryTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxStationaryTimeValue == null) {
        break missingId;
      }

      id = R.id.txtStartTimeTitle;
      AppCompatTextView txtStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTimeTitle == null) {
        break missingId;
      }

      // The root is cast only after all 22 lookups succeed, so a missing child is reported before
      // a wrong root type. With every child found, a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemTripEstAndActualBinding((ConstraintLayout) rootView, fifthButton, fifthButton1,
          fifthView, firstView, fourthView, secondView, thirdView, group, guideline1, guideline10,
          ivAverageStationaryTimeView, ivMaxStationaryTimeView, ivStartTimeView,
          ivTotalStationaryTimeView, sixthText, sixthText2, sixthText3,
          txtAverageStationaryTimeTitle, txtAverageStationaryTimeValue,
          txtMaxStationaryTimeTitle, txtMaxStationaryTimeValue, txtStartTimeTitle);
    }
    // getResourceName turns the numeric ID into its full name in the form package:id/name, so the
    // message names the view rather than a bare integer. The local String may reuse the label name
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller can receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
