/*
 * Gives typed, final references to the views of layout R.layout.s9, whose ConstraintLayout root
 * holds a CardView, a Guideline, two ReportStartEndTimeTextView widgets, six AppCompatTextView
 * fields and one plain View. Either inflate overload builds the view tree and hands it to bind, or
 * bind can be called directly on a tree that already exists. bind looks up all eleven children by
 * ID before it calls the private constructor. So an instance exists only when every child was
 * found, and it keeps those same references for its whole life.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.ReportStartEndTimeTextView;

public final class LayJobSummaryDetailInfoDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ReportStartEndTimeTextView reportTimeViewFirst;

  @NonNull
  public final AppCompatTextView detailTextOne;

  @NonNull
  public final AppCompatTextView detailTextTwo;

  @NonNull
  public final ReportStartEndTimeTextView reportTimeViewSecond;

  @NonNull
  public final AppCompatTextView detailTextThree;

  @NonNull
  public final AppCompatTextView detailTextFour;

  @NonNull
  public final AppCompatTextView detailTextFive;

  @NonNull
  public final AppCompatTextView detailTextSix;

  /**
   * Typed as plain View, so a child of any view class carrying this ID satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View dividerView;

  /**
   * Stores the references without checking them; the non-null guarantee comes from bind, which is
   * its only caller.
   */
  private LayJobSummaryDetailInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull Guideline guideline,
      @NonNull ReportStartEndTimeTextView reportTimeViewFirst,
      @NonNull AppCompatTextView detailTextOne, @NonNull AppCompatTextView detailTextTwo,
      @NonNull ReportStartEndTimeTextView reportTimeViewSecond,
      @NonNull AppCompatTextView detailTextThree, @NonNull AppCompatTextView detailTextFour,
      @NonNull AppCompatTextView detailTextFive, @NonNull AppCompatTextView detailTextSix,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideline = guideline;
    this.reportTimeViewFirst = reportTimeViewFirst;
    this.detailTextOne = detailTextOne;
    this.detailTextTwo = detailTextTwo;
    this.reportTimeViewSecond = reportTimeViewSecond;
    this.detailTextThree = detailTextThree;
    this.detailTextFour = detailTextFour;
    this.detailTextFive = detailTextFive;
    this.detailTextSix = detailTextSix;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayJobSummaryDetailInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for, so the
    // root's own layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayJobSummaryDetailInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can create layout parameters
    // that suit it. Attaching is done by hand because an attaching inflate returns the parent,
    // while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.s9, parent, false);
    // attachToParent true requires a non-null parent; with a null one, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayJobSummaryDetailInfoDialogBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried. For
    // example, if the CardView is found but the Guideline is not, id stays R.id.Tc and no later
    // lookup runs.
    missingId: {
      id = R.id.c6;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Tc;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hR;
      ReportStartEndTimeTextView reportTimeViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (reportTimeViewFirst == null) {
        break missingId;
      }

      id = R.id.m00;
      AppCompatTextView detailTextOne = ViewBindings.findChildViewById(rootView, id);
      if (detailTextOne == null) {
        break missingId;
      }

      id = R.id.n00;
      AppCompatTextView detailTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (detailTextTwo == null) {
        break missingId;
      }

      id = R.id.Oc0;
      ReportStartEndTimeTextView reportTimeViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (reportTimeViewSecond == null) {
        break missingId;
      }

      id = R.id.lh0;
      AppCompatTextView detailTextThree = ViewBindings.findChildViewById(rootView, id);
      if (detailTextThree == null) {
        break missingId;
      }

      id = R.id.mh0;
      AppCompatTextView detailTextFour = ViewBindings.findChildViewById(rootView, id);
      if (detailTextFour == null) {
        break missingId;
      }

      id = R.id.up0;
      AppCompatTextView detailTextFive = ViewBindings.findChildViewById(rootView, id);
      if (detailTextFive == null) {
        break missingId;
      }

      id = R.id.vp0;
      AppCompatTextView detailTextSix = ViewBindings.findChildViewById(rootView, id);
      if (detailTextSix == null) {
        break missingId;
      }

      id = R.id.Jt0;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the root itself to be a
      // ConstraintLayout and otherwise throws ClassCastException.
      return new LayJobSummaryDetailInfoDialogBinding((ConstraintLayout) rootView, cardView,
          guideline, reportTimeViewFirst, detailTextOne, detailTextTwo, reportTimeViewSecond,
          detailTextThree, detailTextFour, detailTextFive, detailTextSix, dividerView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the error names
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
