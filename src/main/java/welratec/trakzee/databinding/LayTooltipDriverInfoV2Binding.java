/*
 * Binds a tooltip layout with three required image views and two TooltipLabelTextView labels, and
 * exposes them under first, second and third names. Both inflate overloads hand the inflated root
 * to bind, which looks each child up in a fixed order and throws a NullPointerException naming the
 * first id it cannot find, so a returned binding has all five fields set.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipDriverInfoV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final TooltipLabelTextView firstLabel;

  @NonNull
  public final TooltipLabelTextView secondLabel;

  /**
   * Parameter names differ from the fields they fill: imageView, imageView1 and imageView2 become
   * firstImage, secondImage and thirdImage, while labelView1 and labelView2 become firstLabel and
   * secondLabel. Only position links them, so reordering either list moves views between fields.
   */
  private LayTooltipDriverInfoV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageView2, @NonNull TooltipLabelTextView labelView1,
      @NonNull TooltipLabelTextView labelView2) {
    this.rootView = rootView;
    this.firstImage = imageView;
    this.secondImage = imageView1;
    this.thirdImage = imageView2;
    this.firstLabel = labelView1;
    this.secondLabel = labelView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipDriverInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipDriverInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on the parent directly, so it must not be null in that
    // case.
    View root = inflater.inflate(R.layout.Sc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipDriverInfoV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is Ke, qf, Fi, hZ, Pj0; the exception names only the earliest missing id, even when
    // later ones are missing too.
    missingId: {
      id = R.id.Ke;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.qf;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.Fi;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.hZ;
      TooltipLabelTextView labelView1 = ViewBindings.findChildViewById(rootView, id);
      if (labelView1 == null) {
        break missingId;
      }

      // secondLabel comes from Pj0, the same id the door widget binds as title and the device
      // setting binding as tvMaxSpeed.
      id = R.id.Pj0;
      TooltipLabelTextView labelView2 = ViewBindings.findChildViewById(rootView, id);
      if (labelView2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, after
      // all five lookups have succeeded.
      return new LayTooltipDriverInfoV2Binding((ConstraintLayout) rootView, imageView, imageView1,
          imageView2, labelView1, labelView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
