/*
 * Shows the privacy policy in a WebView inside a fragment whose binding comes from
 * PrivacyPolicyInflater. When the view is ready and a network is available, it shows progress,
 * configures the WebView and loads the policy URL from Constants, and the client's onPageFinished
 * hides progress again. Without a network it calls requestNetworkEnable and loads nothing, so the
 * progress indicator is never shown.
 */
package welratec.trakzee.main

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityPrivacyPolicyBinding
import welratec.trakzee.extra.Constants
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseFragment

/**
 * A simple [Fragment] subclass.
 */
class PrivacyPolicy : BaseFragment<ActivityPrivacyPolicyBinding>(PrivacyPolicyInflater) {

    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            setProgressVisible(false)
        }
    }

    override fun getReportTag(): String = "privacy_policy"

    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("Privacy Policy Screen")
    }

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.drawer_9999))
        if (isNetworkAvailable()) {
            setProgressVisible(true)
            // The client must be attached before loadUrl so that onPageFinished for this load
            // reaches it and clears the progress.
            setupWebView()
            loadPolicyUrl()
        } else {
            requestNetworkEnable()
        }
    }

    private fun setupWebView() {
        binding.webView.webViewClient = webViewClient
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.isHorizontalScrollBarEnabled = false
    }

    private fun loadPolicyUrl() {
        binding.webView.loadUrl(Constants.privacyPolicyUrl)
    }
}
