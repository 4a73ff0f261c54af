/*
 * Binds R.layout.Rf, a ConstraintLayout root holding a single WebView, so callers get the WebView
 * as a typed field. inflate creates the tree and, if asked, adds it to the parent before bind
 * resolves the WebView by ID.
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

public final class SupportTicketFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  private SupportTicketFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static SupportTicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Rf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportTicketFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.xx0;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast runs only after the WebView was found, so a root of the wrong type fails
      // with ClassCastException rather than the missing-view message.
      return new SupportTicketFragmentBinding((ConstraintLayout) rootView, webView);
    }
    // Reached only through the break above, with id still set to the WebView's ID, so the
    // exception message carries that resource's full name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
