/*
 * Binds a ConstraintLayout root to one image and two text views, each found by id. Only bind is
 * offered, so the caller supplies a root it inflated itself. bind checks the three ids in order
 * and throws, naming the first id that is absent.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayAnalogPortBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView imageView;

  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  /**
   * Argument order must match the single call in bind; the two text views share a type, so
   * swapping them would still compile.
   */
  private LayAnalogPortBinding(ConstraintLayout rootView, AppCompatImageView imageView,
      AppCompatTextView textView1, AppCompatTextView textView2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayAnalogPortBinding bind(View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.oj;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.EW;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.gd0;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all three lookups have succeeded.
      return new LayAnalogPortBinding((ConstraintLayout) rootView, imageView, textView1, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
