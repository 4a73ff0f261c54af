/*
 * Binds the card layout R.layout.Ve, rooted at a CardView, to nine child references: a title text,
 * a value text, a guideline, a nested progress binding, a PieChart, a RecyclerView, a label, a
 * divider and an icon. The inflate overloads create the tree and delegate to bind. bind checks
 * each id in turn and throws a NullPointerException naming the first one not found; otherwise it
 * fixes all nine references in final fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetAdasDmsEventDistributionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final DashboardLabelTextView labelText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LayProgressWidgetBinding progress;

  /**
   * Only the container is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Parameters arrive in bind's lookup order, so keep this list and the constructor call in bind
   * in step when adding a view.
   */
  private LayWidgetAdasDmsEventDistributionBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView titleText, @NonNull Guideline guideline,
      @NonNull LayProgressWidgetBinding progress, @NonNull PieChart chart,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView valueText,
      @NonNull DashboardLabelTextView labelText, @NonNull View divider,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.chart = chart;
    this.divider = divider;
    this.icon = icon;
    this.labelText = labelText;
    this.guideline = guideline;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayWidgetAdasDmsEventDistributionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false: the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayWidgetAdasDmsEventDistributionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Ve, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayWidgetAdasDmsEventDistributionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, with id
    // still set to the missing view's id.
    missingId: {
      id = R.id.U1;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Zc;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.xw;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The raw include view is passed on only after its null check, and the field keeps the
      // wrapping binding, not the view.
      LayProgressWidgetBinding binding_progress = LayProgressWidgetBinding.bind(progress);

      id = R.id.Yx;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.hN;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Ha0;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.Pj0;
      DashboardLabelTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.Kr0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.zw0;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The unchecked cast means a layout whose root is not a CardView fails here with a
      // ClassCastException, even after every child was found.
      return new LayWidgetAdasDmsEventDistributionBinding((CardView) rootView, titleText, guideline,
          binding_progress, chart, recyclerView, valueText, labelText, divider, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
