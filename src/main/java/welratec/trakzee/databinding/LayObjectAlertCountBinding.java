/*
 * Binds a CardView-rooted view tree, keeping typed references to ten child views plus a nested
 * LayProgressWidgetBinding for one sub-layout. inflate creates the tree and passes it to bind,
 * which resolves every child by id before constructing, so no field of an instance is null. The
 * progress child is not kept as a raw view: bind wraps it in its own binding object, and callers
 * reach that sub-layout through the wrapper.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayObjectAlertCountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DashboardLabelTextView labelView;

  @NonNull
  public final DashboardLabelTextView secondLabelView;

  /**
   * Typed as plain View, so any view class under its id is accepted; the icon and text fields
   * demand their exact types.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView secondValueText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final LayProgressWidgetBinding progressWidget;

  /**
   * Argument order here differs from field order. bind must pass views in this sequence, and the
   * two DashboardLabelTextView and three AppCompatTextView parameters could be swapped without a
   * compile error.
   */
  private LayObjectAlertCountBinding(@NonNull CardView rootView,
      @NonNull DashboardLabelTextView labelView, @NonNull DashboardLabelTextView secondLabelView,
      @NonNull View dividerBottom, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatTextView countText,
      @NonNull AppCompatImageView statusIcon, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView secondValueText, @NonNull View dividerTop,
      @NonNull LayProgressWidgetBinding progressWidget) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.secondLabelView = secondLabelView;
    this.dividerBottom = dividerBottom;
    this.iconImage = iconImage;
    this.arrowIcon = arrowIcon;
    this.countText = countText;
    this.statusIcon = statusIcon;
    this.valueText = valueText;
    this.secondValueText = secondValueText;
    this.dividerTop = dividerTop;
    this.progressWidget = progressWidget;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayObjectAlertCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the null parent is never dereferenced and the
    // inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayObjectAlertCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root rather than parent; attaching
    // is done by hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayObjectAlertCountBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id holding the first missing child. For
    // example, if R.id.si is absent, the two earlier lookups pass, id becomes R.id.si, the lookup
    // returns null and the message reports that id.
    missingId: {
      id = R.id.U1;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.si;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.nx;
      // Found as a plain View, then handed to LayProgressWidgetBinding.bind; the resulting
      // binding, not this raw view, is what the constructor receives.
      View progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }
      LayProgressWidgetBinding binding_progressWidget = LayProgressWidgetBinding.bind(progressWidget);

      id = R.id.P60;
      DashboardLabelTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.Ha0;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.Pj0;
      DashboardLabelTextView secondLabelView = ViewBindings.findChildViewById(rootView, id);
      if (secondLabelView == null) {
        break missingId;
      }

      id = R.id.Kn0;
      AppCompatTextView secondValueText = ViewBindings.findChildViewById(rootView, id);
      if (secondValueText == null) {
        break missingId;
      }

      id = R.id.Kr0;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.iv0;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.zw0;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; the cast to CardView throws ClassCastException
      // if the root view is another type.
      return new LayObjectAlertCountBinding((CardView) rootView, labelView, secondLabelView,
          dividerBottom, iconImage, arrowIcon, countText, statusIcon, valueText, secondValueText,
          dividerTop, binding_progressWidget);
    }
    // Converts the id left by the failed lookup into its resource name so the exception says which
    // child the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
