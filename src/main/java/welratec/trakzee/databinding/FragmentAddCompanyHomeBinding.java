/*
 * Wraps a layout whose root is a FrameLayout and exposes only that root, with no child lookups.
 * inflate builds the tree from R.layout.G3 and hands it to bind, which rejects null and casts, so
 * any other root type throws ClassCastException.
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

public final class FragmentAddCompanyHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public static FragmentAddCompanyHomeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAddCompanyHomeBinding((FrameLayout) rootView);
  }

  @NonNull
  public static FragmentAddCompanyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, and attaching happens below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.G3, parent, false);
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

  private FragmentAddCompanyHomeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }
}
