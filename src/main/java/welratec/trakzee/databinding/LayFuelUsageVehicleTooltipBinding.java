/*
 * Binds a view tree that the caller has already inflated and exposes eleven child views as typed
 * final fields. bind looks up each child by resource ID in a fixed order, stops at the first one
 * that is absent and reports it by name, and otherwise passes the root and all the children to the
 * private constructor. This class has no inflate method, so the caller must inflate the layout and
 * pass its root, which must itself be a ConstraintLayout.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayFuelUsageVehicleTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Typed as plain View, so a view of any class at this ID satisfies the lookup; the same holds
   * for both dividers.
   */
  @NonNull
  public final View indicatorView;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final AppCompatImageView icon5;

  /**
   * A nested ConstraintLayout, distinct from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final View divider2;

  /**
   * Private constructor. Its argument order must match the call in bind, since neighbouring
   * arguments share types and a swap would still compile.
   */
  private LayFuelUsageVehicleTooltipBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View indicatorView, @NonNull AppCompatImageView icon1,
      @NonNull AppCompatImageView icon2, @NonNull AppCompatImageView icon3,
      @NonNull AppCompatImageView icon4, @NonNull AppCompatImageView icon5,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider1,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
      @NonNull View divider2) {
    this.rootLayout = rootLayout;
    this.indicatorView = indicatorView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.contentLayout = contentLayout;
    this.divider1 = divider1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayFuelUsageVehicleTooltipBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that after a break it still holds the ID of the failed
    // lookup. For example, if R.id.Jx is absent, the six lookups before it succeed, id is left at
    // R.id.Jx, and the error names that ID.
    int id;
    missingId: {
      id = R.id.e1;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.im;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.lm;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.mm;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.rm;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.tm;
      AppCompatImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.Jx;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Ov;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.v00;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.uh0;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.ix0;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return non-null. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new LayFuelUsageVehicleTooltipBinding((ConstraintLayout) rootView, indicatorView,
          icon1, icon2, icon3, icon4, icon5, contentLayout, divider1, textView1, textView2,
          divider2);
    }
    // Resolves the leftover numeric ID to its resource name for the unchecked NullPointerException
    // thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
