/*
 * Holds a LinearLayout root and returns it from getRoot, the single method ViewBinding requires.
 */
package welratec.trakzee.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FilterFragmentExpenseCategoryBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
