/*
 * Gives typed access to nothing but the FrameLayout root of R.layout.I3. inflate builds the tree
 * and delegates to bind, which checks for null and casts, so a root that is not a FrameLayout
 * throws ClassCastException there.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import welratec.trakzee.R;

public final class FragmentAddObjectHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public static FragmentAddObjectHomeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAddObjectHomeBinding((FrameLayout) rootView);
  }

  @NonNull
  public static FragmentAddObjectHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout params; the manual addView below then
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.I3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentAddObjectHomeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }
}
