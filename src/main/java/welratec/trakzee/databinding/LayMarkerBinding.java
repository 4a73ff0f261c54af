/*
 * Exposes a LinearLayout as this binding's root through getRoot.
 */
package welratec.trakzee.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayMarkerBinding implements ViewBinding {

  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
