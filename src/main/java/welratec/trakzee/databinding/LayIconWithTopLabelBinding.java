/*
 * Supplies getRoot for ViewBinding, returning the LinearLayout held in the private rootView field.
 */
package welratec.trakzee.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayIconWithTopLabelBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
