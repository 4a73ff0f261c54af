/*
 * Plays an ADAS/DMS event video by loading its URL in a WebView with JavaScript enabled. The URL,
 * the toolbar title and the subtitle come from intent extras read in onCreate. A custom
 * WebViewClient hides progress when the page finishes, shows errors as toasts and keeps link
 * navigation inside the same WebView.
 */
package welratec.trakzee.reports.adas

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import welratec.trakzee.databinding.ActivityAdasDmsVideoPlayerBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

class AdasDmsVideoPlayer : BaseActivity<ActivityAdasDmsVideoPlayerBinding>(
    ActivityAdasDmsVideoPlayerBinding::inflate
) {
    private var videoUrl: String? = null
    private var vehicleId: String? = null
    private var eventTime: String? = null
    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("ADAS DMS Video Screen")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any extra that is missing stays null.
        intent?.let {
            videoUrl = it.getStringExtra("videoUrl")
            vehicleId = it.getStringExtra("vehicleId")
            eventTime = it.getStringExtra("eventTime")
        }
        setupToolbar()
        enableHomeButton()
        title = vehicleId
        setSubtitle(eventTime)
        setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        hideProgressHud()
        binding.webView.settings.javaScriptEnabled = true
        // A null URL loads an empty string.
        binding.webView.loadUrl(videoUrl ?: "")
        binding.webView.webViewClient = WebViewClient()
        // Replaces the default client set just above.
        binding.webView.webViewClient =object :WebViewClient(){
            override fun onPageFinished(view: WebView, url: String) {
                hideProgress()
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                showShortToast("Error:$description")
            }

            // Returning true after loading the URL here keeps every navigation inside this WebView
            // rather than handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
    }
}
