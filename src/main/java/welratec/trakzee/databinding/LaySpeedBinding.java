/*
 * Holds typed references to a small layout: a ConstraintLayout root, an image view and a text
 * view. inflate creates the tree and passes it to bind, which looks up the image and the text by
 * id and throws, naming the id, if either one is missing. The root is exposed twice, as getRoot
 * and as layCommon.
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

public final class LaySpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout layCommon;

  @NonNull
  public final AppCompatTextView txtValue;

  private LaySpeedBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull ConstraintLayout layCommon, @NonNull AppCompatTextView txtValue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layCommon = layCommon;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.Hb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySpeedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If the image is found but the text is not, id holds the text's id at the break, because
    // layCommon does not change id.
    missingId: {
      id = R.id.Pj;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Not looked up: the root itself is this layout, since findChildViewById searches the root's
      // children, not the root. layCommon and getRoot therefore return the same object.
      ConstraintLayout layCommon = (ConstraintLayout) rootView;

      id = R.id.Yg0;
      AppCompatTextView txtValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layCommon.
      return new LaySpeedBinding((ConstraintLayout) rootView, ivIcon, layCommon, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
