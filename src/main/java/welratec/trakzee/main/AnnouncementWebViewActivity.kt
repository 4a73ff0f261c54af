/*
 * Shows one announcement page in a WebView. The page address is read from the launching intent's
 * "announcementData" extra. A progress indicator stays up until the WebView reports full progress.
 * Server redirects load in place, while links followed inside the page are sent to outside apps.
 */
package welratec.trakzee.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import welratec.trakzee.R
import welratec.trakzee.databinding.AnnouncementWebviewFragmentBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

class AnnouncementWebViewActivity :
    BaseActivity<AnnouncementWebviewFragmentBinding>(AnnouncementWebviewFragmentBinding::inflate) {

    /**
     * Replaced by the intent extra before loadUrl; it keeps its initial value when the extra is
     * absent.
     */
    private var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWebView()
    }

    private fun setupWebView() {
        setupToolbar()
        setActionBarTitle(getString(R.string.announcement))
        intent.getStringExtra("announcementData")?.let {
            url = it
        }
        showProgress(true)
        // The client is installed before loadUrl, so the first page's events already reach it.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                view?.apply {
                    // Progress is hidden only when the WebView reports 100; any other value leaves
                    // the indicator showing.
                    if (progress == 100) {
                        showProgress(false)
                    }
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Server redirects keep loading in the WebView. Every link tapped inside the page
                // opens in an outside app; returning true stops the WebView from loading it.
                if (request?.isRedirect == true) {
                    return false
                }
                try {
                    // If no app can open the link, the exception is swallowed and the tap does
                    // nothing; the WebView stays on its current page.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request?.url.toString())))
                } catch (e: ActivityNotFoundException) {
                }
                return true
            }
        }
        binding.webView.loadUrl(this.url)
    }

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("")
}
