/*
 * Binds a tooltip layout holding a divider, an image, three tooltip labels and two text views
 * under a ConstraintLayout root. The inflate overloads create the tree and delegate to bind, which
 * looks up the seven children in a fixed order and builds the holder only when all exist. Fields
 * are final and non-null once an instance exists, and the root is reachable only through getRoot.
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

public final class LayTooltipGpsDeviceInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class under this id; only a missing view
   * makes bind fail.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TooltipLabelTextView tooltip1;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final TooltipLabelTextView tooltip2;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final TooltipLabelTextView tooltip3;

  private LayTooltipGpsDeviceInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatImageView image,
      @NonNull TooltipLabelTextView tooltip1, @NonNull AppCompatTextView text1,
      @NonNull TooltipLabelTextView tooltip2, @NonNull AppCompatTextView text2,
      @NonNull TooltipLabelTextView tooltip3) {
    this.rootView = rootView;
    this.divider = divider;
    this.image = image;
    this.tooltip1 = tooltip1;
    this.text1 = text1;
    this.tooltip2 = tooltip2;
    this.text2 = text2;
    this.tooltip3 = tooltip3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root's layout params are not resolved against any
   * container until the caller adds it.
   */
  @NonNull
  public static LayTooltipGpsDeviceInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipGpsDeviceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only informs the root's layout params; attaching is a separate step, and
    // it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipGpsDeviceInformationBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the throw below, leaving id set to that lookup, so the message
    // names the first absent view in this order.
    missingId: {
      id = R.id.N6;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.Q70;
      // A view under this id that is not a TooltipLabelTextView causes a ClassCastException on
      // this assignment, not the missing-view error.
      TooltipLabelTextView tooltip1 = ViewBindings.findChildViewById(rootView, id);
      if (tooltip1 == null) {
        break missingId;
      }

      id = R.id.X70;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.Oh0;
      TooltipLabelTextView tooltip2 = ViewBindings.findChildViewById(rootView, id);
      if (tooltip2 == null) {
        break missingId;
      }

      id = R.id.Qh0;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.Pj0;
      TooltipLabelTextView tooltip3 = ViewBindings.findChildViewById(rootView, id);
      if (tooltip3 == null) {
        break missingId;
      }

      // The root is cast without any lookup, so a root of another type throws ClassCastException
      // here.
      return new LayTooltipGpsDeviceInformationBinding((ConstraintLayout) rootView, divider, image,
          tooltip1, text1, tooltip2, text2, tooltip3);
    }
    // If, say, both image and text2 were absent, the message would name image's id, since it is
    // checked second and text2 sixth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
