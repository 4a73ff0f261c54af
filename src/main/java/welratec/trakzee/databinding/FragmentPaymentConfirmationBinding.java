/*
 * Binds a layout, R.layout.y4, whose ConstraintLayout root holds a single required WebView,
 * following the same inflate-then-bind path as the map binding. inflate creates the tree without
 * attaching it, adds it to the parent only if asked, and then delegates to bind.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class FragmentPaymentConfirmationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  private FragmentPaymentConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.y4, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ux0;
      // A missing WebView breaks out with id still set, so the exception below names R.id.ux0. The
      // root cast in the constructor call throws ClassCastException if the root is not a
      // ConstraintLayout.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentPaymentConfirmationBinding((ConstraintLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
