/*
 * Binds the bottom_sheet_tooltip_widget_option layout: a FrameLayout root holding two dividers, an
 * icon, a content container, three text views, a TooltipLabelTextView and a footer view. inflate
 * builds the tree and hands it to bind. bind resolves all nine children in a fixed order and stops
 * at the first one that is absent. The resulting object exposes each child as a final public field
 * and the root through getRoot.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class BottomSheetTooltipWidgetOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Resolved from the iv_close id, so this icon is the layout's close view even though the field
   * is called iconView.
   */
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * A TooltipLabelTextView found under the tv_title id. If the layout puts a plain TextView there,
   * the typed assignment in bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TooltipLabelTextView tooltipLabel;

  @NonNull
  public final View footer;

  private BottomSheetTooltipWidgetOptionBinding(@NonNull FrameLayout rootView,
      @NonNull View topDivider, @NonNull View bottomDivider, @NonNull AppCompatImageView iconView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView hintText,
      @NonNull TooltipLabelTextView tooltipLabel, @NonNull View footer) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.tooltipLabel = tooltipLabel;
    this.footer = footer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTooltipWidgetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, then added to parent only on request. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_tooltip_widget_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTooltipWidgetOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id in id before searching. A break therefore reports the id that
    // failed. For example, a layout lacking view_bottom_divider breaks on the second lookup, and
    // no later views are searched.
    missingId: {
      id = R.id.view_top_divider;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // to the declared type when it is assigned.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TooltipLabelTextView tooltipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel == null) {
        break missingId;
      }

      id = R.id.view_footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after all children are known to exist.
      return new BottomSheetTooltipWidgetOptionBinding((FrameLayout) rootView, topDivider,
          bottomDivider, iconView, contentLayout, labelText, valueText, hintText, tooltipLabel,
          footer);
    }
    // Reached only through a break, with id left at the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
