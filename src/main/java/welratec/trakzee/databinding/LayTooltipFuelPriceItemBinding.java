/*
 * Gives typed, ready-to-use references to the ten views of one tooltip item layout, so callers
 * never look up ids themselves. inflate builds the view tree from the layout resource and passes
 * its root to bind. bind can also be used alone on a tree inflated elsewhere: it finds each
 * required child by id in a fixed order, then hands them all to the private constructor. Every
 * public field is final and non-null, because bind throws rather than build an instance while any
 * view is absent.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipFuelPriceItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its ConstraintLayout type comes from the cast
   * in bind, not from any check.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final TooltipLabelTextView tooltip1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final TooltipLabelTextView tooltip2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final TooltipLabelTextView tooltip3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final View divider;

  /**
   * Private, so bind is the only way in, and it calls this only after all nine lookups have
   * returned non-null views.
   */
  private LayTooltipFuelPriceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView text1,
      @NonNull TooltipLabelTextView tooltip1, @NonNull AppCompatTextView text2,
      @NonNull TooltipLabelTextView tooltip2, @NonNull AppCompatTextView text3,
      @NonNull TooltipLabelTextView tooltip3, @NonNull AppCompatTextView text4,
      @NonNull View divider) {
    this.rootView = rootView;
    this.image = image;
    this.text1 = text1;
    this.tooltip1 = tooltip1;
    this.text2 = text2;
    this.tooltip2 = tooltip2;
    this.text3 = text3;
    this.tooltip3 = tooltip3;
    this.text4 = text4;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipFuelPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params for the
    // root, and attaching is then done explicitly below. When attachToParent is true, parent must
    // be non-null, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.cd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipFuelPriceItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the error path below can still read the id of the
    // lookup that failed.
    int id;
    // Any lookup that returns null breaks out of this block, skipping the return and falling
    // through to the throw. Later lookups are never attempted.
    missingId: {
      id = R.id.od;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.eY;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.fY;
      TooltipLabelTextView tooltip1 = ViewBindings.findChildViewById(rootView, id);
      if (tooltip1 == null) {
        break missingId;
      }

      id = R.id.gY;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.Z20;
      TooltipLabelTextView tooltip2 = ViewBindings.findChildViewById(rootView, id);
      if (tooltip2 == null) {
        break missingId;
      }

      id = R.id.zc0;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.Ac0;
      TooltipLabelTextView tooltip3 = ViewBindings.findChildViewById(rootView, id);
      if (tooltip3 == null) {
        break missingId;
      }

      id = R.id.Bc0;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.Kr0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root itself is never searched by id, only cast; a layout whose root is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new LayTooltipFuelPriceItemBinding((ConstraintLayout) rootView, image, text1, tooltip1,
          text2, tooltip2, text3, tooltip3, text4, divider);
    }
    // Only the first missing view is reported. If text1 and tooltip2 were both absent, the message
    // would name text1's id, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
