/*
 * Shows a payment page in a WebView and turns the page's result into app state. onViewReady reads
 * the payment data from the navigation arguments, sets up the WebView and its clients, and loads
 * the payment URL. Page scripts then call back through WebAppInterface, which hands the status to
 * handlePaymentStatus. That method empties the activity-scoped PaymentViewModel, and on success
 * marks the payment as not expired and starts syncVehicle; it then finishes the activity.
 * syncVehicle fetches expiry data off the main thread and refreshes both Constants.rightsMap and
 * the local database.
 */
package welratec.trakzee.main.payment

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import welratec.trakzee.R
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.databinding.FragmentPaymentConfirmationBinding
import welratec.trakzee.extra.Constants
import welratec.trakzee.models.PaymentOverviewItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseFragment

class PaymentConfirmationFragment :
    BaseFragment<FragmentPaymentConfirmationBinding>(FragmentPaymentConfirmationBinding::inflate) {

    private lateinit var paymentData: PaymentOverviewItem
    
    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("Payment Conformation Screen")
    }
    private lateinit var viewModel: PaymentViewModel

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        clearNavigation()
        setToolbarTitle(getString(R.string.payment_confirmation))
        
        // Scoped to the activity, so the values cleared in handlePaymentStatus are the same
        // instance any other fragment of this activity gets for PaymentViewModel.
        viewModel = ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)

        // Handle back press using OnBackPressedCallback
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })

        // Without arguments nothing below runs: no page loads and paymentData stays uninitialised,
        // so any later read of it throws.
        arguments?.let {
            paymentData = PaymentConfirmationFragmentArgs.fromBundle(requireArguments()).paymentData
            binding.webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    hideProgress()
                }
            }
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.domStorageEnabled = true
            binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
            binding.webView.settings.pluginState = WebSettings.PluginState.ON
            binding.webView.settings.allowFileAccess = true
            binding.webView.webChromeClient = WebChromeClient()
            // Page scripts reach WebAppInterface under the JavaScript name "ok", for example by
            // calling ok.redirecttodata with a status string.
            binding.webView.addJavascriptInterface(WebAppInterface(requireContext()), "ok")
            binding.webView.webViewClient = object : WebViewClient() {

                // Progress is hidden on commit, finish and each error callback, so the indicator
                // clears however the load ends.
                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    hideProgress()
                    super.onPageCommitVisible(view, url)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    hideProgress()
                    super.onPageFinished(view, url)
                }

                // Returning false lets this WebView load every navigation itself, so redirects
                // within the payment flow stay on this screen.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    return false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    hideProgress()
                    super.onReceivedError(view, request, error)
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    hideProgress()
                    super.onReceivedHttpError(view, request, errorResponse)
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    hideProgress()
                    super.onReceivedSslError(view, handler, error)
                }
            }
            // A load failure becomes a message; the empty string fills the placeholder in the
            // payment_failed text.
            try {
                binding.webView.loadUrl(paymentData.paymentUrl)
            } catch (Ex: java.lang.Exception) {
                val msg = getString(R.string.payment_failed)
                showMessage(String.format(msg, ""))
            }
        }
    }

    fun handleBackPress() {
        // Back first walks the WebView's own history and only leaves the screen when there is no
        // earlier page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    inner class WebAppInterface(private val context: Context) {
        @JavascriptInterface
        fun redirecttodata(status: String) {
            handlePaymentStatus(status)
        }
    }

    fun handlePaymentStatus(status: String) {
        // Clear cached LiveData
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.paymentTariff.value = null
            viewModel.paymentOverview.value = null
            viewModel.billingData.value = null
            viewModel.paymentHistory.value = null
            viewModel.paymentInfo.value = null
            viewModel.vehicleData.value = null
            viewModel.reportData.value = null
            viewModel.paymentReceipt.value = null
            viewModel.paymentBank.value = ""
            viewModel.paymentCard.value = ""
            viewModel.paymentMobile.value = ""
        }
        // Matches any status containing the word in any case, so "Payment SUCCESSFUL" resets the
        // expiry flag and starts the sync.
        if (status.contains("successful", ignoreCase = true)) {
            sessionHelper.setPaymentExpire(false)
            syncVehicle()
        }
        // Runs for every status, so the activity closes whether or not the payment succeeded.
        requireActivity().finish()
    }

    private fun syncVehicle() {
        // This scope is not tied to the fragment, so the request carries on after finish() closes
        // the activity.
        CoroutineScope(Dispatchers.IO).launch {
            val result = remoteService.getExpireVehicleData(
                BaseParameter.toJsonObject(
                    "user_id" to sessionHelper.userId,
                    "project_id" to sessionHelper.selectedProjectId,
                    "type" to ""
                )
            )
            if (result.isSuccess()) {
                // The map is only cleared after a successful response, so a failed request leaves
                // the previous entries in place.
                Constants.rightsMap.clear()
                result.getData()?.forEach {
                    // Status 0 sorts as 1, status 2 as 2 and status 1 as 3; any other status keeps
                    // its existing sortingStatusCode.
                    when (it.status) {
                        0 -> {
                            it.sortingStatusCode = 1
                        }
                        1 -> {
                            it.sortingStatusCode = 3
                        }
                        2 -> {
                            it.sortingStatusCode = 2
                        }
                    }
                    // Keyed by vehicleId, so if two items share an id the later one replaces the
                    // earlier.
                    Constants.rightsMap[it.vehicleId] = it
                }
                // The database gets the same list, with the sorting codes set above, that filled
                // the map.
                result.getData()?.let { database.objectExpiryDao().replaceAll(it) }
            }
        }
    }

    override fun getReportTag(): String {
        return "payment_confirmation"
    }
}
