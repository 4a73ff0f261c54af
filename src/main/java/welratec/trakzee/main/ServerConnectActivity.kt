/*
 * Lets the user pick a region or type an activation key, then asks the server whether that key can
 * connect. On success it stores the returned server settings and moves on to the login screen. The
 * region list comes from LoginViewModel through LiveData into handleResult, which fills
 * regionList. Connect taps and the keyboard Done action both lead through onConnectClick to
 * getToConnectStatus. On connection errors, getToConnectStatus retries itself against each base
 * URL in BuildConfig.SERVER_URL_ARRAY, using counterServerUrls as the shared cursor.
 */
package welratec.trakzee.main

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.BuildConfig
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityServerConnectBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.models.RegionData
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResult
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.LoginViewModel
import welratec.trakzee.widget.BaseActivity

class ServerConnectActivity : BaseActivity<ActivityServerConnectBinding>(
    ActivityServerConnectBinding::inflate
) {

    /**
     * Index of the next fallback base URL to try. It is reset to 0 whenever the retries end in the
     * unreachable dialog, so a later attempt starts again from the first URL.
     */
    private var counterServerUrls = 0
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Filled from the region result and read by position in onRegionSelected, so its order must
     * match the first dropdown's item positions.
     */
    private val regionList = arrayListOf<RegionData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        // The fetch is started before the observer is attached. A LiveData observer still receives
        // the latest value once it is attached while the activity is active.
        viewModel.fetchRegion()
        hideProgressHud()

        val res = viewModel.regionData

        res.observe(this@ServerConnectActivity) {
            handleResult(it)
        }

        binding.connectButton.setOnClickListener {
            onConnectClick(this, it)
        }

        binding.secondDropdown.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.secondDropdown.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(this, v, actionId, event)
        }
        binding.firstDropdown.setOnItemClickListener { parent, view, position, id ->
            onRegionSelected(this, parent, view, position, id)
        }

        setupListeners()
    }

    /**
     * Builds the "connected to" label, then calls the connect-status endpoint with the activation
     * key. For connection errors it may call itself again with the next base URL.
     */
    private fun getToConnectStatus() {
        val activity = this

        val regionText = activity.binding.firstDropdown.text
        // An empty region or the "other region" entry labels the connection with the typed key;
        // any other region labels it with the region name.
        if (regionText.isNullOrEmpty() || activity.binding.firstDropdown.text.toString() == activity.getString(R.string.other_region)) {
            val serverKeyText = activity.binding.secondDropdown.text.toString().trim()
            activity.sessionHelper.setConnectedTo(StringBuilder().apply {
                append(getString(R.string.connected))
                append(" to ")
                append(serverKeyText)
            }.toString())
        } else {
            activity.sessionHelper.setConnectedTo(StringBuilder().apply {
                append(getString(R.string.connected))
                append(" to ")
                append(regionText)
            }.toString())
        }

        activity.showProgress(true)
        // The request sends the trimmed field text, the same text saveServerConfig below stores.
        activity.vtsService.getConnectStatus(activity.binding.secondDropdown.text.toString().trim())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { ApiResult.error() }
            .subscribe(object : Observer<ApiResult> {
                override fun onError(e: Throwable) {
                    activity.showProgress(false)
                    activity.counterServerUrls = 0
                    activity.sessionHelper.setBaseUrl(BuildConfig.SERVER_URL_ARRAY[0])
                    activity.showUnreachableDialog()
                    activity.showErrorToast()
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                // With 3 URLs, repeated connection errors set base URLs [0], [1] and [2] and leave
                // the counter at 3. The next error fails the size check, so the code shows the
                // dialog and points the base URL back at [0]. That makes up to four requests in
                // all.
                override fun onNext(result: ApiResult) {
                    if (result.isSuccess()) {
                        activity.showProgress(false)
                        // If the success result carries no data, nothing further happens and the
                        // screen stays open with the progress hidden.
                        result.data()?.let {
                            // Only the first element of the returned array is read for the server
                            // settings.
                            val serverName = it[0].get("SERVERNAME").asString

                            // Falls back to "basic" unless LOGINTYPE is present and is not JSON null.
                            val loginType =
                                if (it[0].has("LOGINTYPE") && !it[0].get("LOGINTYPE").isJsonNull) it[0].get("LOGINTYPE")
                                    .asString else "basic"

                            var selectedIp = it[0].get("IPADDRESS").asString

                            val baseUrl = it[0].get("SERVERURL").asString

                            selectedIp = if ("fleetapp".equals(
                                    "AIS140",
                                    ignoreCase = true
                                )
                            ) {
                                ""
                            } else {
                                selectedIp
                            }

                            // Cookies are cleared before the new server config is saved, so the
                            // login screen does not reuse a session from the previous server.
                            MyRetrofit.clearCookies()

                            activity.sessionHelper.saveServerConfig(
                                activity.binding.secondDropdown.text.toString().trim(),
                                serverName,
                                selectedIp,
                                baseUrl,
                                loginType
                            )

                            openActivity(LoginActivity::class.java)
                            // Finishing removes this screen from the back stack once login is
                            // opened.
                            activity.finish()
                        }
                    } else {
                        MyRetrofit.clearCookies()

                        if (result.isConnectionError()) {
                            val baseUrlArray = BuildConfig.SERVER_URL_ARRAY

                            // Try the next configured server URL before giving up
                            if (activity.counterServerUrls < baseUrlArray.size) {
                                activity.sessionHelper.setBaseUrl(baseUrlArray[activity.counterServerUrls])
                                activity.counterServerUrls = activity.counterServerUrls + 1
                                activity.getToConnectStatus()
                            } else {
                                activity.showProgress(false)
                                activity.counterServerUrls = 0
                                activity.sessionHelper.setBaseUrl(BuildConfig.SERVER_URL_ARRAY[0])
                                activity.showUnreachableDialog()
                                activity.showErrorToast()
                            }
                        } else {
                            // Errors other than connection errors end the attempt at once and
                            // restore the first base URL, with no fallback retries.
                            activity.sessionHelper.setBaseUrl(BuildConfig.SERVER_URL_ARRAY[0])
                            activity.showProgress(false)
                            activity.showShortToast(activity.getString(R.string.server_connection_failed))
                        }
                    }
                }
            })
    }

    /**
     * Checks in order that the network is up, a real region is chosen and a key is present; only
     * then does it call getToConnectStatus. Without a network it opens the network settings.
     */
    private fun onConnectClick(activity: ServerConnectActivity, it: View) {
        if (activity.isNetworkAvailable()) {
            when {
                (activity.binding.firstDropdown.text.isNullOrEmpty() || activity.binding.firstDropdown.text.toString()
                    .equals(
                        activity.getString(R.string.select_region),
                        ignoreCase = true
                    )) -> {
                    activity.showShortToast(
                        activity.getString(R.string.please_select_region)
                    )
                }

                // This check is on the raw text, so a key made only of spaces passes here and is
                // sent as an empty string after trimming.
                activity.binding.secondDropdown.text.isNullOrEmpty() -> {
                    activity.showShortToast(
                        activity.getString(R.string.enter_activation_key)
                    )
                }

                else -> {
                    activity.getToConnectStatus()
                }
            }
        } else {
            activity.openNetworkSettings()
        }
    }

    /**
     * Returns true, consuming the event, only for Done with a non-blank key. It then reuses the
     * Connect button's validation by simulating a click. Every other action returns false so the
     * default editor handling runs.
     */
    private fun onEditorAction(
        activity: ServerConnectActivity,
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (activity.binding.secondDropdown.text.toString().trim().isNotEmpty()) {
                activity.binding.connectButton.performClick()
                return true
            }
        }
        return false
    }

    private fun onRegionSelected(
        activity: ServerConnectActivity,
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Dropdown id 0 shows the key input for manual entry. Any positive id hides it and fills
        // it with the key stored for that region, after first clearing any earlier text.
        activity.binding.secondInputLayout.isVisible = id == 0L
        activity.binding.secondDropdown.setText("")
        if (id > 0) activity.binding.secondDropdown.setText(activity.regionList[position].activationKey)
    }


    private fun handleResult(result: Result<*>) {
        hideProgress()
        when (result) {
            is Result.Success<*> -> {
                // The cast is unchecked; the element type is taken on trust from the view model's
                // result.
                val listRegion = result.data as ArrayList<RegionData>
                // A success sets a fixed key and starts a connection attempt straight away. It
                // then replaces regionList with the fetched regions.
                binding.secondDropdown.setText("Democlient")
                getToConnectStatus()
                regionList.clear()
                regionList.addAll(listRegion)
            }

            is Result.Error -> {
                hideProgress()
                result.showResultError(this)
            }

            else -> {}
        }
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Server Connect Screen")
    }

    private fun setupListeners() {
    }


    /**
     * The dialog is built from the application context, and any exception while showing it is only
     * printed, so a failure here leaves no dialog on screen.
     */
    private fun showUnreachableDialog() {
        try {
            DialogUtil.showCancelableAlert(
                applicationContext,
                getString(R.string.server_unreachable),
                getString(R.string.server_unreachable_message),
                getString(R.string.re_try),
                getString(R.string.close),
                false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onNegativeClick() {
                        finish()
                    }

                    // Retry starts a fresh connection attempt if the network is up. Otherwise it
                    // closes the screen and shows a no-internet toast.
                    override fun onPositiveClick() {
                        if (isNetworkAvailable()) {
                            getToConnectStatus()
                        } else {
                            finish()
                            showShortToast(getString(R.string.no_internet_connection))
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
