/*
 * Exposes a nullable LinearLayout root through getRoot; nothing in the class assigns the field.
 */
package welratec.trakzee.databinding;

import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayReportTableShimmerBinding implements ViewBinding {
  @Nullable
  private LinearLayout rootView;

  @Override
  @Nullable
  public LinearLayout getRoot() {
    return rootView;
  }
}
