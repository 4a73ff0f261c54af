/*
 * Binds a CardView widget whose children include a content layout, icon and arrow images, a
 * progress bar, text views, a label, a divider and a nested binding for an included progress
 * sub-layout. inflate either takes a null parent or a given one, attaches only when asked, and
 * then calls bind. bind finds each view by id in a fixed order and turns the included view into a
 * LayProgressWidgetBinding. The first missing id throws NullPointerException with its resource
 * name.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayDashboardWorkEffWidgetBinding implements ViewBinding {
  private final CardView rootView;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView iconView;

  /**
   * Nested binding for the included sub-layout; its children are reached through its own fields.
   */
  public final LayProgressWidgetBinding progressWidget;

  public final ProgressBar progressBar;

  public final AppCompatTextView valueText;

  public final AppCompatTextView titleText;

  public final DashboardLabelTextView labelView;

  public final View divider;

  public final AppCompatImageView arrowIcon;

  private LayDashboardWorkEffWidgetBinding(CardView rootView,
      ConstraintLayout contentLayout, AppCompatImageView iconView,
      LayProgressWidgetBinding progressWidget, ProgressBar progressBar,
      AppCompatTextView valueText, AppCompatTextView titleText,
      DashboardLabelTextView labelView, View divider,
      AppCompatImageView arrowIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.progressWidget = progressWidget;
    this.progressBar = progressBar;
    this.valueText = valueText;
    this.titleText = titleText;
    this.labelView = labelView;
    this.divider = divider;
    this.arrowIcon = arrowIcon;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static LayDashboardWorkEffWidgetBinding inflate(LayoutInflater inflater) {
    // The one-argument form passes a null parent, so nothing is attached and no parent layout
    // params are applied to the root.
    return inflate(inflater, null, false);
  }

  public static LayDashboardWorkEffWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater, so the returned view is always the widget's
    // own root, which bind requires.
    View root = inflater.inflate(R.layout.F6, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayDashboardWorkEffWidgetBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.U4;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.Ht;
      // This check only proves that the included layout's root exists; its own children are
      // resolved by the nested bind below.
      View progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it is created even when a
      // later id turns out to be missing and the method throws.
      LayProgressWidgetBinding binding_progressWidget = LayProgressWidgetBinding.bind(progressWidget);

      id = R.id.oy;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.K40;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.qc0;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Pj0;
      DashboardLabelTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // This is the same divider id that LayDashboardArrangementWidgetItemBinding uses, resolved
      // here within this card's tree only.
      id = R.id.Kr0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.zw0;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // The root is cast to CardView, so a root of another type fails with ClassCastException
      // after all nine lookups have succeeded.
      return new LayDashboardWorkEffWidgetBinding((CardView) rootView, contentLayout, iconView,
          binding_progressWidget, progressBar, valueText, titleText, labelView, divider, arrowIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
