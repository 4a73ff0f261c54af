/*
 * Wraps a layout whose root is itself a WebView. inflate builds R.layout.S0 and bind casts the
 * root, so there is no child lookup and both getRoot and webView return the same object.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import welratec.trakzee.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  private final WebView rootView;

  public final WebView webView;

  private ActivityPrivacyPolicyBinding(WebView rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public WebView getRoot() {
    return rootView;
  }

  public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.S0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPrivacyPolicyBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. No missing-id message is produced
    // because nothing is searched.
    WebView webView = (WebView) rootView;

    return new ActivityPrivacyPolicyBinding((WebView) rootView, webView);
  }
}
