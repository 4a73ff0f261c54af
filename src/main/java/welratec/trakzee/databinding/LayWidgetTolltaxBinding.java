/*
 * Binds the lay_widget_tolltax layout, whose root is a CardView, to a holder whose public final
 * fields reach ten of its child views, one of them wrapped in a nested LayProgressWidgetBinding.
 * The inflate overloads build the tree and hand it to bind, which is the only caller of the
 * private constructor. bind looks the children up one by one in a fixed order and stops at the
 * first one not found, naming it in a NullPointerException. Once all ten are found, it passes them
 * to the constructor together with the root cast to CardView.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetTolltaxBinding implements ViewBinding {
  private final CardView rootView;

  public final ConstraintLayout layout;

  public final AppCompatImageView icon;

  public final LayProgressWidgetBinding progress;

  public final AppCompatTextView titleText;

  public final AppCompatTextView valueText;

  public final DashboardLabelTextView labelOne;

  public final DashboardLabelTextView labelTwo;

  public final AppCompatTextView statusText;

  public final View divider;

  public final AppCompatImageView arrowIcon;

  private LayWidgetTolltaxBinding(CardView rootView, ConstraintLayout layout,
      AppCompatImageView icon, LayProgressWidgetBinding progress, AppCompatTextView titleText,
      AppCompatTextView valueText, DashboardLabelTextView labelOne, DashboardLabelTextView labelTwo,
      AppCompatTextView statusText, View divider, AppCompatImageView arrowIcon) {
    this.rootView = rootView;
    this.layout = layout;
    this.icon = icon;
    this.progress = progress;
    this.titleText = titleText;
    this.valueText = valueText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.statusText = statusText;
    this.divider = divider;
    this.arrowIcon = arrowIcon;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root stays unattached and the inflater has no parent from
   * which to build its layout params.
   */
  public static LayWidgetTolltaxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayWidgetTolltaxBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; with true the inflater would
    // return the parent, and bind would search from the wrong view. addView then attaches the
    // root, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_widget_tolltax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayWidgetTolltaxBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it holding the id that failed. For
    // example, if tv_status is absent while the seven lookups before it succeed, the exception
    // names tv_status and view_divider and iv_arrow are never looked for.
    missingId: {
      id = R.id.cl_tolltax;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.iv_tolltax;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lay_progress_tolltax;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The progress child is kept as its own binding, so callers reach its inner views through
      // progress rather than through a raw View.
      LayProgressWidgetBinding binding_progress = LayProgressWidgetBinding.bind(progress);

      id = R.id.tv_widget_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.label_primary;
      DashboardLabelTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_tolltax;
      DashboardLabelTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CardView.
      return new LayWidgetTolltaxBinding((CardView) rootView, layout, icon, binding_progress,
          titleText, valueText, labelOne, labelTwo, statusText, divider, arrowIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
