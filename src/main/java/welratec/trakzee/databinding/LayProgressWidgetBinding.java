/*
 * Wraps a progress widget whose root is a FrameLayout and holds typed references to its button,
 * inner layout and progress bar. Only a bind path is offered, so the caller must already have the
 * view tree. bind looks up each child by id and hands them to the private constructor, and getRoot
 * returns the root unchanged.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayProgressWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  private LayProgressWidgetBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton button,
      @NonNull LinearLayout layout, @NonNull ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order button, layout, then bar. The first absent one leaves the labeled
   * block with id still set to it, so if only progress_layout is missing, the error names
   * progress_layout and not progress_button.
   */
  @NonNull
  public static LayProgressWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LayProgressWidgetBinding((FrameLayout) rootView, button, layout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
