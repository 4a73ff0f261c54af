/*
 * Screens subclass this with their binding's inflate function. onCreate inflates the binding, sets
 * it as content, builds the progress indicator and sends the default action item over the web
 * socket, so binding and the toolbar helpers are usable only after super.onCreate. Location fixes
 * go from LocationUtility to the registered location callback, and the enable-location prompt
 * returns through locationSettingsLauncher into LocationUtility. SafeLock answers are wrapped into
 * safeLockItem lists and passed to the single SafeLockCallback. Geofences go from the server into
 * Room when none are stored, and the checked ones then go from Room to the activity-scoped
 * GeofenceViewModel.
 */
package welratec.trakzee.widget

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.calrelin.safelib.SafeLock
import com.calrelin.safelib.listeners.OnSafeAuthListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kaopiz.kprogresshud.KProgressHUD
import com.welratec.report.utils.LocationUtility
import com.welratec.report.utils.RenameLabelUtility
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welratec.trakzee.R
import welratec.trakzee.base.BaseView
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.BottomSheetAnnouncementOtpBinding
import welratec.trakzee.extension.countDownTimer
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.FirebaseScreenName
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.Header
import welratec.trakzee.models.ScreenActionRights
import welratec.trakzee.models.ScreenRightsItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.UserActionRequestItem
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.remote.VtsService
import welratec.trakzee.reports.BaseReportViewModel
import welratec.trakzee.roomdatabase.AppDatabase
import welratec.trakzee.roomdatabase.geofencedetail.GeofenceDetail
import welratec.trakzee.roomdatabase.geofencedetail.GeofencePoint
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.GeofenceViewModel

/**
 * Base of the app's screens. It inflates the screen's binding through the supplied function and
 * sets it as content, logs the screen's user action, and serves what every screen shares: the
 * session, the backend service, the progress indicator, messages, network checks, the toolbar,
 * screen rights, the device location, the selected geofences and the e-lock session.
 */
abstract class BaseActivity<VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB
) : AppCompatActivity(), BaseView {

    /**
     * The e-lock answers, handed on to the screen part that registered through
     * setSafeLockCallback.
     */
    interface SafeLockCallback {
        /**
         * Gets the locks list from SafeLock's onLocksLoaded. Code and message are never null here;
         * they are empty when SafeLock sent none.
         */
        fun onLockList(responseCode: String, responseMessage: String, mListLocks: ArrayList<safeLockItem>)
        /**
         * Gets the keys list from SafeLock's onKeysLoaded, wrapped the same way as the locks.
         */
        fun onLockResult(responseCode: String, responseMessage: String, mListLocks: ArrayList<safeLockItem>)
        /**
         * Gets the passcode from onPasscodeResult as lockEvent, which is empty when SafeLock sent
         * null.
         */
        fun onLockEvent(responseCode: String, responseMessage: String, lockEvent: String)
        /**
         * Gets SafeLock's onFailure, with a null code or message turned into an empty string.
         */
        fun onLockFailed(responseCode: String, responseMessage: String)

        /** One lock or key of the e-lock server's lists, as the server sends it. */
        class safeLockItem(val data: Any?)
    }

    /**
     * Set in onCreate before setContentView. Reading it earlier, as from a subclass field
     * initializer, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    /**
     * Start and end of a date range that screens read and replace. Both are taken once, when the
     * activity object is built, so the end is that moment and not the time of use.
     */
    var calendarFrom: Calendar = DateUtility.startOfToday()
    var calendarTo: Calendar = Calendar.getInstance()

    /**
     * Only the long toast from showToast is kept, so the next showToast can cancel it; short
     * toasts are not tracked.
     */
    private var toast: Toast? = null
    /**
     * Set only by setupToolbar. Until then, setSubtitleColor and setBackgroundColorRes do nothing.
     */
    private var toolbar: Toolbar? = null
    /**
     * Null until onCreate builds it, so show and hide calls made before that do nothing.
     */
    private var progressHud: KProgressHUD? = null
    /**
     * Filled through addDisposable and disposed in onDestroy. CompositeDisposable disposes at once
     * any disposable added after that.
     */
    private val disposables = CompositeDisposable()
    /**
     * Receives each fix, or null when location stays disabled. Fixes that arrive before it is set
     * are not kept.
     */
    private var locationCallback: ((Location?) -> Unit)? = null
    /**
     * E-lock answers that arrive while this is null are dropped.
     */
    private var safeLockCallback: SafeLockCallback? = null
    /**
     * Set by showOtpDialog and cleared by its cancel label; isOtpDialogVisible reads it.
     */
    var otpDialog: BottomSheetDialog? = null

    /**
     * Read in onCreate for the user-action log and in setCustomizedReportCallback, where its
     * screenId must be a decimal integer.
     */
    abstract fun getDefaultActionItem(): UserActionItem

    /**
     * Looked up through getInstance on each access; nothing is cached here.
     */
    val sessionHelper: SessionHelper
        get() = SessionHelper.getInstance(this)

    val helper: SessionHelper
        get() = sessionHelper

    /**
     * Read on each use, so a base URL, user or project set since the last call is followed.
     */
    val vtsService: VtsService
        get() = MyRetrofit.getInstance(
            sessionHelper.getBaseUrl(), sessionHelper.userId, sessionHelper.selectedProjectId
        ).create(VtsService::class.java)

    /**
     * Same as vtsService: a new Retrofit service object is built on each access.
     */
    val apiService: VtsService
        get() = vtsService

    val imageHelper: ImageHelper
        get() = ImageHelper.getInstance(this)

    /**
     * Built once, on first use, and kept for the life of this activity.
     */
    val utility: Utility by lazy { Utility(this) }

    val appDatabase: AppDatabase
        get() = AppDatabase.getDatabase(application)

    /**
     * Scoped to this activity by the viewModels delegate, so it outlives configuration changes.
     * Anything using this activity's ViewModelProvider shares it.
     */
    val reportViewModel: BaseReportViewModel by viewModels()

    fun getAppPreference(): SessionHelper = sessionHelper

    /**
     * Asks to turn location on when it is off; each fix goes to the callback of
     * setLocationCallback.
     */
    val locationUtility: LocationUtility by lazy {
        // Built on first use of locationUtility, after locationSettingsLauncher was registered
        // during construction.
        LocationUtility(this, object : LocationUtility.ILocationDisableCallback {
            override fun onResolutionRequired(intentSenderRequest: IntentSenderRequest) {
                // Shows the system's enable-location prompt; its answer comes back through
                // locationSettingsLauncher.
                locationSettingsLauncher.launch(intentSenderRequest)
            }

            override fun onDisabled() {
                // Callers must handle null: it means location is off and was not turned on.
                locationCallback?.invoke(null)
            }
        }, object : LocationUtility.ILocationCallback {
            override fun onLocationReceived(location: Location) {
                locationCallback?.invoke(location)
            }
        })
    }

    /**
     * Registered as a property initializer, so during construction. The Activity Result API
     * requires this to happen before the activity is started.
     */
    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            locationUtility.onResolutionResult(it.resultCode)
        }

    /**
     * The e-lock session of this screen: its answers go to the registered SafeLockCallback.
     */
    val safeLock: SafeLock by lazy {
        // Created on first use of safeLock and bound to this activity. Each listener method maps
        // to exactly one SafeLockCallback method.
        SafeLock(this, object : OnSafeAuthListener {
            override fun onFailure(errorCode: String?, errorMessage: String?) {
                safeLockCallback?.onLockFailed(errorCode.orEmpty(), errorMessage.orEmpty())
            }

            override fun onKeysLoaded(errorCode: String?, errorMessage: String?, keys: ArrayList<*>?) {
                // Keys go to onLockResult, not onLockList.
                safeLockCallback?.onLockResult(errorCode.orEmpty(), errorMessage.orEmpty(), lockItems(keys))
            }

            override fun onLocksLoaded(errorCode: String?, errorMessage: String?, locks: ArrayList<*>?) {
                // Locks go to onLockList.
                safeLockCallback?.onLockList(errorCode.orEmpty(), errorMessage.orEmpty(), lockItems(locks))
            }

            override fun onPasscodeResult(errorCode: String?, errorMessage: String?, passCode: String?) {
                safeLockCallback?.onLockEvent(errorCode.orEmpty(), errorMessage.orEmpty(), passCode.orEmpty())
            }
        })
    }

    /**
     * Wraps each element as it is, without reading it. A null list gives an empty one, and a list
     * of three elements gives three items in the same order.
     */
    private fun lockItems(list: ArrayList<*>?) =
        ArrayList((list ?: arrayListOf<Any>()).map { SafeLockCallback.safeLockItem(it) })

    /**
     * Holds one callback; a later call replaces the earlier one.
     */
    fun setSafeLockCallback(callback: SafeLockCallback) {
        safeLockCallback = callback
    }

    /**
     * Holds one callback; a later call replaces the earlier one, and fixes from then on go only to
     * the new one.
     */
    fun setLocationCallback(callback: (Location?) -> Unit) {
        locationCallback = callback
    }

    /**
     * Hands this screen's customized report columns to [callback]: those stored for its screen id,
     * or else those the server gives (BaseViewModel stores them on the way).
     */
    fun setCustomizedReportCallback(callback: (List<Header>) -> Unit) {
        val screenId = getDefaultActionItem().screenId
        // Runs in lifecycleScope, so the database read is dropped once the activity is destroyed.
        lifecycleScope.launch {
            val stored = withContext(Dispatchers.IO) {
                // toInt throws NumberFormatException when the screen id is not a decimal integer,
                // for example "12a".
                appDatabase.reportCustomizationDao().getByScreenId(screenId.toInt())
            }
            // Stored columns take precedence: the server is not asked, and the callback runs on
            // the main thread.
            if (stored.isNotEmpty()) return@launch callback(stored)
            // Activity-scoped, so every call gets the same BaseViewModel and the same LiveData.
            val viewModel = ViewModelProvider(this@BaseActivity)[BaseViewModel::class.java]
            // The observer is bound to this activity, and a value the LiveData already holds is
            // delivered to it as well. Only Success results reach the callback, cast without a
            // check to List<Header>.
            viewModel.getLiveDataValue().observe(this@BaseActivity) { result ->
                if (result is Result.Success<*>) callback(result.data as List<Header>)
            }
            // Requested after observing, so the answer cannot arrive before an observer exists.
            viewModel.getCustomizedScreenData(screenId, "Detail")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with the screen's own function and set as content before anything reads
        // binding.
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        // Spinning, not cancellable by the user, and with no dimming behind it.
        progressHud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setDimAmount(0f)
        // Runs on every creation, including recreation after a configuration change, so each one
        // logs the screen again.
        logUserAction(getDefaultActionItem())
    }

    override fun onDestroy() {
        // The indicator is dismissed before the window goes away, then the Rx subscriptions are
        // stopped.
        hideProgressHud()
        disposables.dispose()
        super.onDestroy()
    }

    private fun logUserAction(userActionItem: UserActionItem) {
        // Nothing is sent when both the screen id and the feature name are empty.
        if (userActionItem.screenId.isEmpty() && userActionItem.featureName.isEmpty()) return
        // Screen, action and feature come from the item; time, access id, project and user come
        // from the current clock and the session.
        val request = UserActionRequestItem().apply {
            screenId = userActionItem.screenId
            action = userActionItem.action
            featureName = userActionItem.featureName
            dateTime = System.currentTimeMillis().formatDateTime()
            userAccessId = sessionHelper.getUserAccessId()
            projectId = sessionHelper.selectedProjectId
            userId = sessionHelper.userId
        }
        // Read on the main thread before the IO coroutine starts.
        val url = sessionHelper.getWebSocketUrl()
        // Runs on the IO dispatcher inside lifecycleScope, so it is cancelled with the activity.
        // Each call hands the request's JSON and the URL to a new WebSocketService.
        lifecycleScope.launch(Dispatchers.IO) {
            WebSocketService().connectToWebSocket(Gson().toJson(request), url)
        }
    }

    /** Logs [screenId] as the screen now open, as onCreate logs the default action item's. */
    fun setSelectionPosition(screenId: Int) = logUserAction(UserActionItem(screenId.toString()))

    /** The screen's first Toolbar becomes its action bar, with the up arrow: each such screen is opened from another. */
    fun setupToolbar() {
        toolbar = findToolbar(binding.root)
        // With no Toolbar in the layout, the action bar is left as the theme gives it, but the up
        // arrow is still turned on.
        toolbar?.let { setSupportActionBar(it) }
        enableHomeButton()
    }

    /**
     * Searches depth-first in child order, so the first Toolbar met wins. A Toolbar nested inside
     * the first child comes before one that is itself the second child.
     */
    private fun findToolbar(view: View): Toolbar? {
        if (view is Toolbar) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findToolbar(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    fun enableHomeButton() {
        // Both flags together show the home button as an up arrow.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    fun enableBackButton() = enableHomeButton()

    /** The home arrow goes back, through the screen's back handling. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Goes through the back dispatcher, so any OnBackPressedCallback a screen registered
            // runs just as for the system back.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun setActionBarTitle(title: String?) {
        supportActionBar?.title = title
    }

    /**
     * Unlike setActionBarTitle, this also clears any subtitle.
     */
    fun setToolbarTitle(title: String?) {
        supportActionBar?.title = title
        supportActionBar?.subtitle = null
    }

    fun setSubtitle(subtitle: String?) {
        supportActionBar?.subtitle = subtitle
    }

    fun setSubtitleColor(color: Int) {
        // Acts on the toolbar found by setupToolbar, not on supportActionBar, so it needs that
        // call first.
        toolbar?.setSubtitleTextColor(color)
    }

    fun setHomeAsUpIndicator(resId: Int) {
        supportActionBar?.setHomeAsUpIndicator(resId)
    }

    /** The toolbar's background, from a colour resource. */
    fun setBackgroundColorRes(colorRes: Int) {
        // The resource id is resolved to a colour first, so passing a colour value instead of an
        // id throws Resources.NotFoundException.
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, colorRes))
    }

    /** Hides the progress indicator and shows the given subtitle, none when it is empty. */
    fun resetNavigation(subtitle: String) {
        hideProgressHud()
        // An empty string removes the subtitle, since "" becomes null.
        setSubtitle(subtitle.ifEmpty { null })
    }

    fun showProgressHud() {
        // Skipped while the activity is finishing and while the indicator already shows, so
        // repeated calls stack nothing.
        if (!isFinishing && progressHud?.isShowing() == false) progressHud?.show()
    }

    fun hideProgressHud() {
        // Only a showing indicator is dismissed, so extra hides do nothing.
        if (progressHud?.isShowing() == true) progressHud?.dismiss()
    }

    /**
     * true shows, false hides; the default shows.
     */
    fun showProgress(show: Boolean = true) = if (show) showProgressHud() else hideProgressHud()

    fun showProgressDialog(show: Boolean = true) = showProgress(show)

    override fun hideProgress() = hideProgressHud()

    fun showLoading() = showProgressHud()

    fun hideLoading() = hideProgressHud()

    fun showShortToast(message: String?) {
        // Makes a new toast on each call without cancelling earlier ones. The text first passes
        // through RenameLabelUtility.renameLabel, with null treated as empty.
        Toast.makeText(this, RenameLabelUtility.renameLabel(message.orEmpty()), Toast.LENGTH_SHORT).show()
    }

    fun showToast(message: String?) {
        // Cancelling the previous long toast keeps quick calls from queuing one after another.
        toast?.cancel()
        toast = Toast.makeText(this, RenameLabelUtility.renameLabel(message.orEmpty()), Toast.LENGTH_LONG)
        toast?.show()
    }

    fun showMessage(message: String?) = showShortToast(message)

    fun showErrorMessage(message: String?) = showShortToast(message)

    fun makeToast(message: String?) = showShortToast(message)

    fun showErrorToast() = showShortToast(getString(R.string.yA))

    override fun showError(message: String?) {
        // The indicator is hidden first, so the error does not appear under a spinning indicator.
        hideProgress()
        // A null or empty message falls back to showErrorToast's fixed resource text.
        if (message.isNullOrEmpty()) showErrorToast() else showShortToast(message)
    }

    override fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun isNetworkAvailable() = NetworkHelper.isInternetAvailable(this)

    fun isInternetAvailable() = isNetworkAvailable()

    /** Tells that there is no connection and offers the device's settings. */
    fun openNetworkSettings() = NetworkHelper.openInternetDialog(this)

    fun showNoInternetDialog() = openNetworkSettings()

    fun openActivity(activity: Class<*>) {
        // Starts the activity with no extras and no flags.
        startActivity(Intent(this, activity))
    }

    /** Asks before leaving the screen; the positive answer closes it. */
    fun showAlertDialog(message: String) {
        // Empty title, with the yes and no labels taken from resources.
        DialogUtil.showAlert(this, "", message, getString(R.string.yes), getString(R.string.no),
            object : DialogUtil.AlertButtonsDialogInterface {
                override fun onPositiveClick() = finish()
                // Answering no keeps the screen open.
                override fun onNegativeClick() {}
            })
    }

    /** The positive button opens this app's page in the device settings. */
    fun showSettingsDialog(title: String, message: String, positiveText: String, negativeText: String) {
        // Not cancelable, so only the two buttons close it.
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positiveText) { _, _ ->
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            .setNegativeButton(negativeText) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun showGoToSettingsDialog(title: String, message: String, positiveText: String, negativeText: String) =
        showSettingsDialog(title, message, positiveText, negativeText)

    fun logEvent(featureName: String, featureValue: String) {
        // Goes to analytics only; logFirebaseAppFeaturesEvent also sends a user action.
        FirebaseScreenName.logSelectContent(this, featureName, featureValue)
    }

    /**
     * Logged to analytics; with a screen id it is also sent as that screen's user action.
     */
    fun logFirebaseAppFeaturesEvent(featureName: String, featureValue: String, screenId: String = "") {
        logEvent(featureName, featureValue)
        // The feature value, not the feature name, becomes the action's featureName.
        if (screenId.isNotEmpty()) logUserAction(UserActionItem(screenId, featureName = featureValue))
    }

    fun logAnalyticsEvent(featureName: String, featureValue: String, screenId: String = "") =
        logFirebaseAppFeaturesEvent(featureName, featureValue, screenId)

    fun trackEvent(featureName: String, featureValue: String, screenId: String = "") =
        logFirebaseAppFeaturesEvent(featureName, featureValue, screenId)

    /**
     * Modify, view and add/delete rights of a screen. A screen absent from the restricted list
     * has all three; the first matching entry decides.
     */
    fun getScreenModifyRights(screenId: String): Triple<Boolean, Boolean, Boolean> {
        // The TypeToken keeps the generic list type for Gson, which would otherwise lose it
        // through erasure.
        val listType = object : TypeToken<ArrayList<ScreenRightsItem>>() {}.type
        val items: ArrayList<ScreenRightsItem>? =
            Gson().fromJson(sessionHelper.getRestrictScreenRights(), listType)
        // Ids are compared as text, so a stored screenId of 12 matches "12". A null list or no
        // match means full rights.
        val item = items?.firstOrNull { screenId == it.screenId.toString() }
            ?: return Triple(true, true, true)
        // The order is modify, view, add/delete: an entry that allows only viewing gives (false,
        // true, false).
        return Triple(item.isModify, item.isView, item.isAddDelete)
    }

    fun getScreenRights(screenId: String) = getScreenModifyRights(screenId)

    fun getUserRights(screenId: String) = getScreenModifyRights(screenId)

    /** A screen missing from the app rules gets the default (no action) rights. */
    fun getScreenActionRights(screenId: String): ScreenActionRights =
        sessionHelper.getAppRule().screenActionRights.firstOrNull { it.screenId == screenId.toInt() }
            ?: ScreenActionRights()

    /**
     * Loads the company's geofences from the server when none are stored yet, then shows the
     * selected ones.
     */
    fun refreshGeofences() {
        // Bound to lifecycleScope, so every step stops when the activity is destroyed.
        lifecycleScope.launch {
            // Every stored geofence, checked or not: the DAO's list holds only the checked ones, and
            // refetching while none is checked stored them again and again.
            val stored = withContext(Dispatchers.IO) {
                // use closes the cursor, and moveToFirst guards against an empty cursor before
                // column 0 is read.
                appDatabase.query("SELECT COUNT(*) FROM geofence_detail", null).use { it.moveToFirst() && it.getInt(0) > 0 }
            }
            // Offline with nothing stored, nothing is fetched and the selection below comes out
            // empty.
            if (!stored && isNetworkAvailable()) {
                try {
                    val response = vtsService.getGeofenceData(sessionHelper.userId)
                    // A null data list stores nothing; the writes run on the IO dispatcher.
                    withContext(Dispatchers.IO) { storeGeofences(response.data ?: arrayListOf()) }
                } catch (e: Exception) {
                    // Any failure is only printed; loading the selected geofences below still
                    // runs.
                    e.printStackTrace()
                }
            }
            loadSelectedGeofenceData()
        }
    }

    /**
     * Each geofence goes in unchecked, followed by its points, which are tied to it by geofenceId,
     * with lon stored as lng.
     */
    private suspend fun storeGeofences(geofences: List<GeofenceDataBean>) {
        geofences.forEach { bean ->
            appDatabase.geofenceDetailDao().insert(
                GeofenceDetail(
                    bean.geofenceId, bean.geoname, bean.geotype, bean.region, bean.fillColor,
                    bean.strokeColor, false, bean.geofenceTypeId, bean.geofenceTypeName,
                    bean.contactNo, bean.address, bean.geofenceCategoryName, bean.description
                )
            )
            appDatabase.geofencePointDao().insertAll(
                ArrayList(bean.geopoint.map { GeofencePoint(geoFenceId = bean.geofenceId, lat = it.lat, lng = it.lon) })
            )
        }
    }

    /** Hands the stored geofences that the user selected to this screen's GeofenceViewModel. */
    fun loadSelectedGeofenceData() {
        // Reads on the IO dispatcher, then sets the result back on lifecycleScope's main thread.
        lifecycleScope.launch {
            val selected = withContext(Dispatchers.IO) {
                // Every detail is read and filtered here rather than in the query. The points of
                // each checked geofence take one more query each, so n checked geofences cost n +
                // 1 reads.
                ArrayList(appDatabase.geofenceDetailDao().all.filter { it.isCheck }.map { detail ->
                    GeofenceDataBean().apply {
                        geofenceId = detail.geofenceId
                        geoname = detail.geoName
                        geotype = detail.geoType
                        region = detail.region
                        fillColor = detail.fillColor
                        strokeColor = detail.strokeColor
                        geofenceTypeId = detail.geofenceTypeId
                        geofenceTypeName = detail.geofenceTypeName
                        contactNo = detail.contactNo
                        address = detail.address
                        geofenceCategoryName = detail.geofenceCategoryName
                        description = detail.description
                        geopoint = ArrayList(appDatabase.geofencePointDao().getByGeofenceId(detail.geofenceId).map {
                            // lng maps back to lon, the reverse of storeGeofences.
                            GeofenceDataBean.GEOPOINT().apply { lat = it.lat; lon = it.lng }
                        })
                    }
                })
            }
            // Activity-scoped, so anything asking this activity's ViewModelProvider sees the same
            // list.
            ViewModelProvider(this@BaseActivity)[GeofenceViewModel::class.java].geofences.value = selected
        }
    }

    fun isOtpDialogVisible() = otpDialog?.isShowing == true

    fun isOtpDialogShowing() = isOtpDialogVisible()

    /**
     * The OTP sheet: OK hands the entered code to verifyOtp and is enabled only while a complete
     * code is entered; resend asks generateOtp for a new code and is enabled again 30 seconds
     * later; cancel closes the sheet.
     */
    fun showOtpDialog(verifyOtp: (otpText: String) -> Unit, generateOtp: () -> Unit) {
        val rootView = BottomSheetAnnouncementOtpBinding.inflate(layoutInflater)
        // A new sheet is built on each call, and the field then points to it.
        otpDialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        otpDialog?.setContentView(rootView.root)
        // Not draggable, so it cannot be swiped away.
        otpDialog?.behavior?.isDraggable = false
        // Resend is disabled from the start until the first 30 seconds pass.
        startOtpTimer(rootView)

        // Shared by the listeners below. It holds the completed code, or is empty while the entry
        // is incomplete or has changed.
        var receivedOtp = ""
        // OK starts disabled; only a completed code enables it.
        enableOtpButton(rootView, false)
        rootView.otpView.setOtpCompletionListener { otp ->
            receivedOtp = otp ?: ""
            enableOtpButton(rootView, true)
        }
        rootView.firstButton.setOnClickListener {
            // A blank code shows a prompt instead of calling verifyOtp.
            if (receivedOtp.isBlank()) showToast(getString(R.string.enter_otp)) else verifyOtp(receivedOtp)
        }
        rootView.firstLabel.setOnClickListener {
            otpDialog?.dismiss()
            // Cleared after dismiss, so the field no longer holds this sheet.
            otpDialog = null
        }
        rootView.otpView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Any change that leaves the text different from the completed code drops that
                // code. For example, completing 1234 and then deleting the 4 leaves 123, so OK is
                // disabled again.
                if (editable.isNullOrEmpty() || editable.toString() != receivedOtp) {
                    receivedOtp = ""
                    enableOtpButton(rootView, false)
                }
            }
        })
        rootView.secondLabel.setOnClickListener {
            // Order: OK is turned off, a new code is requested, the entry is cleared (which the
            // watcher above turns into an empty code), and then the 30-second wait restarts.
            enableOtpButton(rootView, false)
            generateOtp()
            rootView.otpView.text?.clear()
            startOtpTimer(rootView)
        }
        otpDialog?.show()
    }

    private fun enableOtpButton(rootView: BottomSheetAnnouncementOtpBinding, enabled: Boolean) {
        // The text colour follows the enabled state, so the two change together.
        rootView.firstButton.isEnabled = enabled
        rootView.firstButton.setTextColor(
            ContextCompat.getColor(this, if (enabled) R.color.otp_enabled_color else R.color.otp_disabled_color)
        )
    }

    private fun startOtpTimer(rootView: BottomSheetAnnouncementOtpBinding) {
        // Runs for 30000 ms. On each tick the resend label is disabled and shows the whole seconds
        // left; for example, 29999 ms shows 29.
        countDownTimer(30000L, { millisUntilFinished ->
            rootView.secondLabel.isEnabled = false
            rootView.secondLabel.text = (millisUntilFinished / 1000).toString()
        }, {
            // When the timer ends, the label reads resend again and becomes clickable.
            rootView.secondLabel.text = getString(R.string.resend_otp)
            rootView.secondLabel.isEnabled = true
        }).start()
    }
}
