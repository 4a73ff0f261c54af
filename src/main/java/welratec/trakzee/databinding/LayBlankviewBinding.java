/*
 * Exposes an AppCompatTextView as this binding's root through getRoot, its only method.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LayBlankviewBinding implements ViewBinding {
  @NonNull
  private AppCompatTextView rootView;

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
