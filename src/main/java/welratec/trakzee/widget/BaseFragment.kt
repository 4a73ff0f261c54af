/*
 * Provides a generic base for screens that inflate a ViewBinding through the constructor-supplied
 * lambda, keep it only between onCreateView and onDestroyView, and call onViewReady once the view
 * lifecycle reaches CREATED. Lifecycle callbacks drive shared side effects: onAttach builds the
 * disposable container, Utility and progress HUD; onCreate sends a user-action record built from
 * getUserActionItem on the IO dispatcher; onResume logs a screen view under getReportTag;
 * onDestroy disposes subscriptions. Screen rights come from a JSON list held by SessionHelper and
 * parsed with Gson on each query. Toolbar, progress and toast helpers route their work to the
 * hosting BaseActivity.
 */
package welratec.trakzee.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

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

import welratec.trakzee.R
import welratec.trakzee.base.BaseView
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.FirebaseScreenName
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.ScreenRightsItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.UserActionRequestItem
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.remote.VtsService
import welratec.trakzee.reports.schedule.ScheduleReportDetailActivity
import welratec.trakzee.roomdatabase.AppDatabase
import welratec.trakzee.util.DialogUtil

/**
 * Subclasses pass their binding's three-argument inflate function and must supply
 * getUserActionItem, getReportTag and onViewReady.
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> VB
) : Fragment(), BaseView {
    /**
     * Kept so showToast can cancel the previous toast before showing a new one, so long toasts do
     * not queue up.
     */
    private var toast: Toast? = null

    /**
     * Non-null only from onCreateView until onDestroyView, and read through binding, which throws
     * outside that window.
     */
    private var _binding: VB? = null
    /**
     * Assigned in onAttach by casting the context, so a host that is not a BaseActivity makes
     * attach throw ClassCastException.
     */
    lateinit var baseActivity: BaseActivity<*>
    private var utilityInstance: Utility? = null
    /**
     * Created anew in each onAttach and disposed in onDestroy; addDisposable does nothing while it
     * is still null.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Default report range runs from the start of today to today's end or now, and is exposed
     * through startDate and endDate.
     */
    protected var startCalendar = DateUtility.startOfToday()
    protected var endCalendar = DateUtility.todayEndOrNow()

    /**
     * Built in onAttach as a non-cancellable spinning indicator with no background dim.
     */
    private var progressHud: KProgressHUD? = null

    val binding: VB
        get() = _binding
            ?: throw IllegalStateException("Trying to access the binding outside of the view lifecycle.")

    /**
     * Read once per onCreate; an item whose screenId and featureName are both empty is not logged.
     */
    abstract fun getUserActionItem(): UserActionItem

    private fun logUserAction(userActionItem: UserActionItem) {
        val userActionRequestModel =
            when {
                // With neither a screen id nor a feature name nothing identifies the action, so no
                // request is built and nothing is sent.
                userActionItem.screenId.isEmpty() && userActionItem.featureName.isEmpty() -> {
                    null
                }

                else -> {
                    UserActionRequestItem().apply {
                        screenId = userActionItem.screenId
                        action = userActionItem.action
                        featureName = userActionItem.featureName
                        // Stamped with the current wall-clock millis, formatted by the
                        // formatDateTime extension; access id, project and user are read from the
                        // session at this moment.
                        dateTime = System.currentTimeMillis().formatDateTime()
                        userAccessId =sessionHelper.getUserAccessId()
                        projectId = sessionHelper.selectedProjectId
                        userId = sessionHelper.userId
                    }
                }
            }
        userActionRequestModel?.let {
            sendUserAction(it)
        }
    }

    /**
     * Registered during construction, because activity-result launchers must be registered before
     * the fragment is created; the result callback ignores the outcome, and onDestroy unregisters
     * it.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ -> }

    /**
     * Reading this with no view throws, since viewLifecycleOwner is unavailable then;
     * executeWhenActive checks isVisible first, which is false without a view.
     */
    private val viewLifecycleState: Lifecycle.State
        get() = viewLifecycleOwner.lifecycle.currentState
    fun getHeaderText(selectionPosition:Int, calFrom: Calendar,calTo: Calendar,isTireChart:Boolean=false) = Utility.getDateFilterLabel(requireActivity(),selectionPosition,calFrom,calTo,isTireChart)
    abstract fun getReportTag(): String

    /**
     * A new WebSocketService is made per call, and the request is serialized with Gson and handed
     * over with the session's web socket URL on the IO dispatcher; lifecycleScope cancels the work
     * when the fragment is destroyed.
     */
    private fun sendUserAction(requestItem: UserActionRequestItem) {
        val webSocketService = WebSocketService()
        lifecycleScope.launch(Dispatchers.IO) {
            requestItem.let {
                webSocketService.connectToWebSocket(Gson().toJson(it), sessionHelper.getWebSocketUrl())
            }
        }
    }

    /**
     * Runs operation only if the fragment is added, has a context, is visible and its view
     * lifecycle is STARTED or RESUMED; otherwise the call is dropped, not queued, so late
     * callbacks cannot touch a dead view.
     */
    fun executeWhenActive(operation: (Context) -> Unit) {
        if (isAdded && context != null && isVisible && viewLifecycleState in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED)) {
            operation(requireContext())
        }
    }

    /**
     * Looked up through application-scoped accessors on every read rather than cached in the
     * fragment.
     */
    val database: AppDatabase
        get() = AppDatabase.getDatabase(VTSApplication.getInstance())

    /**
     * Assigning stores the caller's Calendar instance itself, so later changes to that object also
     * change this range.
     */
    var startDate: Calendar
        get() = startCalendar
        set(cal) {
            startCalendar = cal
        }

    var endDate: Calendar
        get() = endCalendar
        set(cal) {
            endCalendar = cal
        }

    /**
     * Called from the view lifecycle observer with a null savedInstanceState, whatever state
     * reached onCreateView.
     */
    protected abstract fun onViewReady(view: View, savedInstanceState: Bundle?)

    val sessionHelper: SessionHelper
        get() = SessionHelper.getInstance(VTSApplication.getInstance())

    val imageHelper: ImageHelper
        get() = ImageHelper.getInstance(VTSApplication.getInstance())

    /**
     * Casts the host activity, so it throws when the fragment is not attached to a BaseActivity.
     */
    fun getLocationUtility(): LocationUtility = (requireActivity() as BaseActivity<*>).locationUtility

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation: a recreated fragment logs again, while a view rebuilt
        // from the back stack does not.
        logUserAction(getUserActionItem())
    }

    override fun onAttach(context: Context) {
        // Opts every subclass into options-menu callbacks; the helpers below are built before
        // super.onAttach and before baseActivity is set.
        setHasOptionsMenu(true)
        disposables = CompositeDisposable()
        utilityInstance = Utility(requireActivity())
        progressHud = KProgressHUD.create(requireActivity())
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setDimAmount(0f)

        super.onAttach(context)
        baseActivity = context as BaseActivity<*>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = inflate(inflater, container, false)
        // The observer's onCreate fires when the view lifecycle reaches CREATED, after
        // onCreateView has returned, so onViewReady runs once per view with the binding already
        // set.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                onViewReady(binding.root, null)
            }
        })

        // The callback is bound to viewLifecycleOwner, so it is removed with the view and
        // intercepts back presses only while the view is at least STARTED.
        if (shouldHandleBackPress()) {
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressedAction()
                }
            }

            val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
            onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        }

        return binding.root
    }

    /**
     * Override to return true when onBackPressedAction should take over back presses; the default
     * leaves back navigation to the activity.
     */
    open fun shouldHandleBackPress() = false

    open fun onBackPressedAction() {}

    override fun onDestroy() {
        // After dispose, any disposable added to this container is disposed at once instead of
        // being kept.
        disposables?.dispose()
        activityLauncher.unregister()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView so the fragment holds no views past its view's end;
        // binding throws from here until the next onCreateView.
        _binding = null
    }
    /**
     * Also clears the subtitle so one left by another screen does not stay; does nothing when the
     * activity has no action bar.
     */
    fun setToolbarTitle(title: String) {
        val actionBar = (requireActivity() as BaseActivity<*>).supportActionBar
        if (actionBar != null) {
            actionBar.title = title
            actionBar.subtitle = null
        }
    }
    fun setHomeIcon(resId: Int) {
        val actionBar = (requireActivity() as BaseActivity<*>).supportActionBar
        actionBar?.setHomeAsUpIndicator(resId)

    }

    /**
     * Open hook whose default only hides the host activity's progress indicator.
     */
    open fun clearNavigation() = (requireActivity() as BaseActivity<*>).hideProgressHud()

    /**
     * Creates a Utility on demand if onAttach has not made one yet; this needs an attached
     * activity.
     */
    val utility: Utility
        get() {
            if (utilityInstance == null) {
                utilityInstance = Utility(requireActivity())
            }
            return utilityInstance!!
        }

    /**
     * Keeps a persisted running count; from the tenth call on, every call asks for an app review,
     * e.g. 9 becomes 10 and asks, and 10 becomes 11 and asks again.
     */
    fun incrementUsageCount() {
        sessionHelper.setAppReviewCount(sessionHelper.getAppReviewCount() + 1)
        if (sessionHelper.getAppReviewCount() >= 10) Utility.requestAppReview(requireActivity())
    }

/**
 * Parses the restricted-screen-rights JSON on each call and returns isDownloadManager of the first
 * entry whose screenId, compared as a string, equals screenId; a null parse, an empty list or no
 * match gives false.
 */
fun isCloudDownloadManager(screenId:String):Boolean{
    val gson = Gson()
    val listType = object : TypeToken<ArrayList<ScreenRightsItem>>() {}.type
    val items: ArrayList<ScreenRightsItem>? = gson.fromJson(
        sessionHelper.getRestrictScreenRights(), listType)
    items?.let {
        if (it.size > 0) {
            for (item in it) {
                if (screenId == item.screenId.toString()) {
                   return item.isDownloadManager
                }
            }
        }
    }
    return false
}

    // Project 48 is the lite version, which does not offer this feature
    private fun checkLiteVersion(): Boolean{
        // Returns true after showing a one-button alert so callers abort; any other project gets
        // false with no UI.
        return if (sessionHelper.selectedProjectId == 48) {
            DialogUtil.showSingleButtonAlert(requireActivity(),"",requireActivity().getString(R.string.QM),requireActivity().getString(R.string.iA),true,null)
            true
        }else false
    }

    fun isNetworkAvailable() = NetworkHelper.isInternetAvailable(requireActivity())

    /**
     * Acts only when both menu items exist. A screen missing from the schedule list gets share
     * shown always; delete is visible only for scheduled screens outside project 48, e.g. a
     * scheduled screen in project 48 hides delete and leaves share's placement unchanged.
     */
    fun updateMenuVisibility(menu: Menu, screenId: String) {
        val deleteItem = menu.findItem(R.id.Tr)
        val shareItem = menu.findItem(R.id.pr)

        deleteItem?.let{ item ->
            shareItem?.let {
            if(!sessionHelper.getScheduleScreen().contains(screenId)){
                it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
            item.isVisible = sessionHelper.selectedProjectId != 48 && sessionHelper.getScheduleScreen().contains(screenId)

            }
        }
    }

    /**
     * Built once, on first access, from the base URL, user and project read at that moment; later
     * session changes do not rebuild it for this fragment instance.
     */
    val remoteService: VtsService by lazy {
        MyRetrofit.createRetrofit(
            sessionHelper.getBaseUrl(),
            sessionHelper.userId,
            sessionHelper.selectedProjectId
        ).create(VtsService::class.java)
    }

    fun logFirebaseEvent(featureName: String, featureValue: String) {
        FirebaseScreenName.logSelectContent(requireActivity(), featureName, featureValue)
    }

    /**
     * Matches on the map's values, the screen ids, not on the report keys.
     */
    fun isSummaryScreenId(value: String): Boolean {
        return getSummaryScreenIds().containsValue(value)
    }

    /**
     * Defaults to full rights (true, true) when the JSON parses to null, the list is empty or no
     * entry matches; the first matching entry wins.
     */
    fun getModifyAndViewRights(screenId: String): Pair<Boolean, Boolean> {
        var isModify = true
        var isView = true
        val gson = Gson()
        val listType = object : TypeToken<ArrayList<ScreenRightsItem>>() {}.type
        val items: ArrayList<ScreenRightsItem>? = gson.fromJson(
            sessionHelper.getRestrictScreenRights(),
            listType
        )
        items?.let {
            if (it.size > 0) {
                for (item in it) {
                    if (screenId == item.screenId.toString()) {
                        isModify = item.isModify
                        isView = item.isView
                        break
                    }
                }
            }
        }
        return Pair(isModify, isView)

    }

    fun showToast(message: String) {
        // The message goes through RenameLabelUtility before it is displayed.
        val label = RenameLabelUtility.renameLabel(message)
        toast?.cancel()
        toast = Toast.makeText(requireActivity(), label, Toast.LENGTH_LONG)
        toast?.show()
    }

    fun openActivity(activity: Class<*>) {
        startActivity(Intent(requireActivity(), activity))
    }

    /**
     * Blocked with an alert in project 48; otherwise the detail id defaults to the string "0" and
     * the flag to false, passed as the screenId, detailScreenId and isHideReportType extras.
     */
    fun openScheduleReport(summaryScreenId: String,detailScreeId:String="0",hideReport:Boolean=false) {
        if (!checkLiteVersion()) {
            startActivity(
                Intent(
                    requireActivity(),
                    ScheduleReportDetailActivity::class.java
                )
                    .putExtra("screenId", summaryScreenId)
                    .putExtra("detailScreenId", detailScreeId)
                    .putExtra("isHideReportType", hideReport)
            )
        }
    }

    fun showLoadingError() {
        showMessage(requireActivity().getString(R.string.yA))
    }

    fun requestNetworkEnable() =  NetworkHelper.openInternetDialog(requireActivity())

     /**
      * Ignored when not added or when the host is not a BaseActivity, whereas showMessage casts
      * without a check.
      */
     fun setProgressVisible(displayProgress: Boolean) {
        if (isAdded) {
            (requireActivity() as? BaseActivity<*>)?.showProgress(displayProgress)
        }
    }
    fun showMessage(message: String?) = (requireActivity() as BaseActivity<*>).showShortToast(message)
    /**
     * The passed message is not shown; the generic loading-error string used by showLoadingError
     * is shown instead, after progress is hidden.
     */
    override fun showError(message: String?) {
        hideProgress()
        showMessage(requireActivity().getString(R.string.yA))

    }

    // Report keys mapped to the ids of their summary screens
    private   fun  getSummaryScreenIds() : HashMap<String, String> {
        // A new map is built on every call, and only isSummaryScreenId reads it.
        val summaryMap = HashMap<String, String>().apply {
            put("TRAVEL_SUMMARY", "1228")
            put("TRIP_SUMMARY", "1374")
            put("STOPPAGE_SUMMARY", "1217")
            put("IDLE_SUMMARY", "1246")
            put("EFFICIENCY_SUMMARY", "3353")
            put("INACTIVE_SUMMARY", "1328")
            put("SPEED_VS_DISTANCE", "1259")
            put("RAG_SCORE", "2205")
            put("UTILIZATION_SUMMARY", "2883")
            put("WORK_HOUR_SUMMARY", "3150")
            put("DAY_WISE_DISTANCE_SUMMARY", "1936")
            put("DAY_WISE_WORK_HOUR_SUMMARY", "3453")
            put("OVERSPEED_SUMMARY", "2655")
            put("ALERTS", "2326")
            put("DRIVER_ALERT_SUMMARY", "2329")
            put("SMS_EMAIL_SUMMARY", "1244")
            put("ALERT_STATUS", "2670")
            put("TEMPERATURE_REPORT", "1611")
            put("TEMPERATURE_STATUS_SUMMARY", "1613")
            put("TEMPERATURE_DAILY_SUMMARY", "3291")
            put("TEMPERATURE_TRIP_SUMMARY", "3478")
            put("TEMPERATURE_DASHBOARD", "4259")
            put("DIGITAL_SUMMARY", "1285")
            put("RFID", "1785")
            put("IGNITION_SUMMARY", "1427")
            put("AC_SUMMARY", "1429")
            put("AC_MISUSED_SUMMARY", "1361")
            put("ANALOG_DATA_SUMMARY", "1397")
            put("IMMOBILIZE_SUMMERY", "2394")
            put("GEOFENCE_SUMMARY", "2317")
            put("FENCE_INSIDE_TRAVEL", "2686")
            put("FENCE_OUTSIDE_TRAVEL", "2689")
            put("GEOFENCE_TO_GEOFENCE_SUMMERY", "2983")
            put("GEOFENCE_VISIT_SUMMERY", "1432")
            put("BASE_LOCATION_TRIP_SUMMERY", "3009")
            put("ADDRESS_WISE_SUMMERY", "1230")
            put("GEOFENCE_TRIP_SUMMERY", "2749")
            put("REMINDER_STATUS", "2055")
            put("ACKNOWLEDGEMENT_HISTORY", "3025")
            put("EXPENSE_SUMMARY", "3030")
            put("FUEL_TRIP_COST_SUMMARY", "3287")
            put("FUEL_CONSUMPTION_SUMMARY", "3455")
            put("FUEL_FILL_DRAIN_SUMMARY", "2903")
            put("WORK_HOUR_VS_FUEL_MILEAGE", "3471")
            put("FUEL_ECONOMY_SUMMARY", "3036")
            put("FUEL_ABNORMAL_SUMMARY", "3459")
            put("DIGITAL_PORT_FUEL_SUMMARY", "3412")
            put("FUEL_EXPENSE_SUMMARY", "3520")
            put("CAN_FUEL_CONSUMPTION_SUMMARY", "3889")
            put("RPM_SUMMARY", "1865")
            put("PAYMENT_REPORT", "2818")
            put("OBJECT_TIRE_PRESSURE_SUMMARY", "2998")
            put("ECO_DRIVING_SUMMARY", "2811")
            put("SEND_COMMAND_SUMMERY", "3544")
            put("VIOLATION_SUMMARY", "3230")
            put("JOB_SUMMARY", "2966")
            put("OBJECT_JOB_SUMMARY", "2958")
        }
        return  summaryMap
    }

    /**
     * Before onAttach the container is null, so the disposable is neither kept nor disposed here.
     */
    override fun addDisposable(disposable: Disposable) {
        disposables?.add(disposable)
    }

    /**
     * The isAdded check makes calls that arrive after detach do nothing instead of throwing from
     * requireActivity.
     */
    override fun hideProgress() {
        if (isAdded) {
            (requireActivity() as BaseActivity<*>).hideProgress()
        }
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, including returns from other screens, under the subclass's
        // report tag.
        FirebaseScreenName.logScreenView(requireActivity(), getReportTag())
    }
}
