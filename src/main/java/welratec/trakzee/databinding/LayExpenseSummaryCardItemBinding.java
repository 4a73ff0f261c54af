/*
 * Holds typed references to an expense summary card: a ConstraintLayout root holding a card, a
 * content layout, a guideline, a pie chart, three icons, two dashboard labels and three value
 * texts. inflate creates the layout and hands the root to bind. bind resolves every required child
 * by ID, then either builds the holder or throws a NullPointerException naming the first missing
 * ID. Callers then read the public final fields and getRoot, which keep the same views for the
 * life of the holder.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayExpenseSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconImageOne;

  @NonNull
  public final AppCompatImageView iconImageThree;

  @NonNull
  public final AppCompatImageView iconImageTwo;

  @NonNull
  public final DashboardLabelTextView labelOne;

  @NonNull
  public final DashboardLabelTextView labelTwo;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final AppCompatTextView valueThree;

  @NonNull
  public final AppCompatTextView valueTwo;

  /**
   * Parameter order differs from the lookup order in bind. The three image views share one type,
   * and so do the three value texts, so a swapped argument would compile and silently bind the
   * wrong view.
   */
  private LayExpenseSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline guideline, @NonNull AppCompatImageView iconImageOne,
      @NonNull AppCompatImageView iconImageThree, @NonNull AppCompatImageView iconImageTwo,
      @NonNull DashboardLabelTextView labelOne, @NonNull DashboardLabelTextView labelTwo,
      @NonNull PieChart pieChart, @NonNull AppCompatTextView valueOne,
      @NonNull AppCompatTextView valueThree, @NonNull AppCompatTextView valueTwo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.iconImageOne = iconImageOne;
    this.iconImageThree = iconImageThree;
    this.iconImageTwo = iconImageTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.pieChart = pieChart;
    this.valueOne = valueOne;
    this.valueThree = valueThree;
    this.valueTwo = valueTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayExpenseSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching the view. The view is then added by hand only on request. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayExpenseSummaryCardItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that failed, skipping
    // the return and falling through to the exception below. Lookups stop at the first miss, so
    // later views are not checked.
    missingId: {
      id = R.id.E6;
      // findChildViewById searches the descendants of rootView and returns null when no view with
      // the ID exists there.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Zc;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView iconImageOne = ViewBindings.findChildViewById(rootView, id);
      if (iconImageOne == null) {
        break missingId;
      }

      id = R.id.Ve;
      AppCompatImageView iconImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconImageTwo == null) {
        break missingId;
      }

      id = R.id.tl;
      AppCompatImageView iconImageThree = ViewBindings.findChildViewById(rootView, id);
      if (iconImageThree == null) {
        break missingId;
      }

      id = R.id.oo;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Zx;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tT;
      DashboardLabelTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.vT;
      AppCompatTextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.Om0;
      DashboardLabelTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.Pm0;
      AppCompatTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.fo0;
      AppCompatTextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even after all children were found.
      return new LayExpenseSummaryCardItemBinding((ConstraintLayout) rootView, cardView,
          contentLayout, guideline, iconImageOne, iconImageThree, iconImageTwo, labelOne, labelTwo,
          pieChart, valueOne, valueThree, valueTwo);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, when the
    // pie chart is absent, id equals R.id.Zx and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
