/*
 * Implements ViewBinding with a single LinearLayout root field, which getRoot returns as it is.
 */
package welratec.trakzee.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FilterFragmentBranchBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
