/*
 * Binds the splash layout R.layout.Qf, a ConstraintLayout root with two CustomTextView
 * descendants. The one-argument inflate delegates with no parent, and the three-argument inflate
 * creates the tree and calls bind. bind resolves both text views before constructing the binding.
 * container and the private root field name the same ConstraintLayout.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView firstText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CustomTextView secondText;

  private SplashActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView firstText, @NonNull ConstraintLayout container,
      @NonNull CustomTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.container = container;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root. Attaching is done
    // afterwards by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.Qf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.J0;
      CustomTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // Taken from the root rather than looked up. If the root is not a ConstraintLayout, the cast
      // throws ClassCastException even though firstText was already found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.Ng0;
      CustomTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new SplashActivityBinding((ConstraintLayout) rootView, firstText, container,
          secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
