/*
 * Binds the log card layout R.layout.qf into typed references. These cover a BarChart, a title, a
 * content ConstraintLayout, a nested progress-widget binding, three labels, a value, a divider and
 * an icon. The inflate overloads build the tree without letting the inflater attach it, attach it
 * themselves on request and pass it to bind. bind looks up each id in a fixed order and wraps the
 * included progress layout in its own binding. It then either throws for the first missing id or
 * builds the binding with the root cast to CardView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetLogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * A ConstraintLayout found by id under the root, distinct from the root itself, which is the
   * CardView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * In this layout the included progress view is looked up under R.id.ev, so the include in
   * R.layout.qf must carry that id.
   */
  @NonNull
  public final LayProgressWidgetBinding progressWidget;

  @NonNull
  public final DashboardLabelTextView labelOne;

  @NonNull
  public final DashboardLabelTextView labelTwo;

  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final DashboardLabelTextView labelThree;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconView;

  private LayWidgetLogBinding(@NonNull CardView rootView, @NonNull BarChart barChart,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout contentLayout,
      @NonNull LayProgressWidgetBinding progressWidget, @NonNull DashboardLabelTextView labelOne,
      @NonNull DashboardLabelTextView labelTwo, @NonNull AppCompatTextView valueOne,
      @NonNull DashboardLabelTextView labelThree, @NonNull View divider,
      @NonNull AppCompatImageView iconView) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.progressWidget = progressWidget;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.valueOne = valueOne;
    this.labelThree = labelThree;
    this.divider = divider;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayWidgetLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached; the caller must
    // add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayWidgetLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. The addView below attaches it, and
    // with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.qf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayWidgetLogBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported after leaving the block.
    int id;
    // The break skips the return, leaving id as the step that failed for the message after the
    // block.
    missingId: {
      id = R.id.N0;
      // The chart is looked up first, so if both R.id.N0 and the title's id are missing, the
      // message names R.id.N0.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.U1;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.e5;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ev;
      View progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }
      // If LayProgressWidgetBinding.bind throws, the lookups for the labels, value, divider and
      // icon never run.
      LayProgressWidgetBinding binding_progressWidget = LayProgressWidgetBinding.bind(progressWidget);

      id = R.id.V60;
      DashboardLabelTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.W60;
      DashboardLabelTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.Ha0;
      AppCompatTextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.Pj0;
      DashboardLabelTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.Kr0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.zw0;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The argument order must match the constructor's. valueOne sits between labelTwo and
      // labelThree, so moving one of the DashboardLabelTextView arguments to another label slot
      // would still compile.
      return new LayWidgetLogBinding((CardView) rootView, barChart, titleText, contentLayout,
          binding_progressWidget, labelOne, labelTwo, valueOne, labelThree, divider, iconView);
    }
    // The numeric id is resolved to a resource name only on this failure path, so successful binds
    // never query resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout lacking any of these ids fails at bind time instead of leaving a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
