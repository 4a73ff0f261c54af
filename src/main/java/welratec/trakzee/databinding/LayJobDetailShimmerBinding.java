/*
 * Wraps a CardView-rooted layout with no child references: bind only casts the given view and
 * stores it, getRoot returns it, and a root of another type throws ClassCastException.
 */
package welratec.trakzee.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class LayJobDetailShimmerBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @NonNull
  public static LayJobDetailShimmerBinding bind(@NonNull View rootView) {
    LayJobDetailShimmerBinding binding = new LayJobDetailShimmerBinding();
    binding.rootView = (CardView) rootView;
    return binding;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
