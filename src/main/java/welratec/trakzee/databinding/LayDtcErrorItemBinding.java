/*
 * Wraps a layout holding a CustomTextView and an image view: inflate inflates the layout resource
 * and hands its root to bind. bind looks both children up by id in order and either returns the
 * binding or throws, naming the first missing id.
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

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class LayDtcErrorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CustomTextView textView;

  @NonNull
  public final AppCompatImageView imageView;

  private LayDtcErrorItemBinding(@NonNull ConstraintLayout root, @NonNull CustomTextView textView,
      @NonNull AppCompatImageView imageView) {
    this.root = root;
    this.textView = textView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called unguarded;
   * attachToRoot false keeps the returned view the layout root that bind needs.
   */
  @NonNull
  public static LayDtcErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDtcErrorItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The text view is checked first, so if both children are absent the message names this id.
      id = R.id.mZ;
      CustomTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.Bv0;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the bound root is a ConstraintLayout.
      return new LayDtcErrorItemBinding((ConstraintLayout) rootView, textView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
