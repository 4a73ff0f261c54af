/*
 * Binds a layout with an image view, a progress bar and a text view: inflate inflates the layout
 * resource and passes its root to bind. bind resolves the three children by id in that order and
 * either returns a binding or throws, naming the first absent id. The binding keeps only
 * references and sets no state on the views.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayDualcamapiSnapshotItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textView;

  private LayDualcamapiSnapshotItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView textView) {
    this.root = root;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With attachToParent true, parent must not be null, because parent.addView is called without a
   * check.
   */
  @NonNull
  public static LayDualcamapiSnapshotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent; bind needs that
    // root.
    View root = inflater.inflate(R.layout.g7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDualcamapiSnapshotItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.Zj;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ty;
      // Declared as the platform ProgressBar, so the view at this id must be a ProgressBar or
      // subclass, or the assignment throws ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.hV;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayDualcamapiSnapshotItemBinding((ConstraintLayout) rootView, imageView,
          progressBar, textView);
    }
    // The failed id is turned into its resource name for the message, and bind throws rather than
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
