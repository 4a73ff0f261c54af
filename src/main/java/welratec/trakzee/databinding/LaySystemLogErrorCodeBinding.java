/*
 * Exposes a TextView as the ViewBinding root; the class binds no child views and defines no
 * factory methods.
 */
package welratec.trakzee.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LaySystemLogErrorCodeBinding implements ViewBinding {
  private TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
