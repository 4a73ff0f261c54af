/*
 * Hosts a support chat page in a WebView, shows progress until the page is fully loaded, and opens
 * any link the page follows in an external app. onViewReady builds the URL with the activity's
 * dark mode flag, then initWebView applies the settings and calls setWebClients, which installs
 * both clients and starts the load. For uploads, onShowFileChooser stores the page's callback and
 * launches a system chooser. The result returns through fileChooserLauncher to
 * onFileChooserResult, which hands back at most one Uri, or null, and then clears the stored
 * callback.
 */
package welratec.trakzee.fragment.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import welratec.trakzee.databinding.SupportTicketFragmentBinding
import welratec.trakzee.extension.isDarkMode
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.widget.BaseFragment

class ChatFragment :
    BaseFragment<SupportTicketFragmentBinding>(SupportTicketFragmentBinding::inflate) {
    private lateinit var viewModel: MainViewModel
    private var url: String = ""
    /**
     * The callback the page waits on during a file pick. It is set by onShowFileChooser and
     * cleared once onFileChooserResult has answered it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private fun setWebClients() {
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Kept on the fragment rather than in the client because the answer arrives later,
                // through fileChooserLauncher.
                this@ChatFragment.filePathCallback = filePathCallback
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                fileChooserLauncher.launch(Intent.createChooser(intent, "File Chooser"))
                // Returning true promises the WebView that the callback will be answered, which
                // onFileChooserResult does.
                return true
            }
        }

        binding.webView.webViewClient =
            object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The progress check keeps the spinner up until loading reaches 100. isAdded
                    // avoids touching a fragment that is no longer attached.
                    if (view?.progress == 100 && isAdded) {
                        setProgressVisible(false)
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Server redirects keep loading in the WebView. Every link the page follows is
                    // handed to an external app through ACTION_VIEW.
                    if (request?.isRedirect == true) {
                        return false
                    }
                    request?.url?.let {
                        val contentIntent =
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(it.toString())
                            )
                        try {
                            startActivity(contentIntent)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                    // true cancels the load in the WebView. This also happens when no app handles
                    // the link, since that exception is caught and ignored, and when the request
                    // has no url.
                    return true
                }
            }

        // Loading starts only after both clients are installed, so the first page already goes
        // through these callbacks.
        binding.webView.loadUrl(url)
    }

    /**
     * Registered as a property initializer so that it exists before the fragment is created.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFileChooserResult(result)
        }

    private fun onFileChooserResult(result: ActivityResult) {
        // Only the single dataString is read. A cancelled pick, a missing intent or a missing
        // dataString all give null; for example, RESULT_CANCELED leads to onReceiveValue(null).
        val results: Array<Uri>? = if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val dataString = result.data!!.dataString
            if (dataString != null) {
                arrayOf(Uri.parse(dataString))
            } else null
        } else null
        filePathCallback?.onReceiveValue(results)
        // Cleared so a later result cannot reach a callback the page has already received.
        filePathCallback = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Always show progress when initializing WebView
        setProgressVisible(true)
        val cookieManager: CookieManager = CookieManager.getInstance()
        // Third-party cookies are allowed for this WebView only.
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        binding.webView.webChromeClient = WebChromeClient()
        val settings: WebSettings = binding.webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.loadWithOverviewMode = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.setSupportZoom(false)
        settings.allowFileAccess = true
        settings.allowContentAccess = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.defaultTextEncodingName = "utf-8"
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        // setWebClients replaces the chrome client set above and begins loading url, so it has to
        // run after the settings.
        setWebClients()
    }

    override fun getUserActionItem() =
        UserActionItem(
            "4114",
            "Open"
        )

    /**
     * The report tag is the fully qualified name of the binding class.
     */
    override fun getReportTag(): String = SupportTicketFragmentBinding::class.java.name

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        // Scoped to the host activity rather than to this fragment.
        viewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        // url must be set before initWebView, because setWebClients loads it. For example, a dark
        // theme gives isDarkMode=true in the query.
        url = "https://chat.example/chatbot.html?isDarkMode=${requireActivity().isDarkMode()}"
        initWebView()
    }
}
