package welratec.trakzee.main.tooltip

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.pm.PackageManager
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.adapter.tooltip.TooltipMultipleInfoWidgetAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivitySingleVehicleBinding
import welratec.trakzee.databinding.LayTripClassificationStartBinding
import welratec.trakzee.dialog.AuthenticationBottomSheet
import welratec.trakzee.dialog.VideoDurationBottomSheet
import welratec.trakzee.extension.isContextDestroyed
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripClasiificationDetailItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.CustomizeTooltip
import welratec.trakzee.widget.PopUpWindow
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class SingleVehicleActivity : BaseMapActivity<ActivitySingleVehicleBinding>(),
    PopUpWindow.ClickIntegration,
    MqttHelper.OnConnectionCallback, View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener,
    TooltipMultipleInfoWidgetAdapter.OnTooltipMultiInfoWidgetClickListener {

    companion object {
        /**
         * These live in the companion, so one timer is shared by every instance of this activity.
         */
        private var countDownTimer: CountDownTimer? = null
        /**
         * Reading this before it has been assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: SingleVehicleActivity
    }

    private var placeholderText = "--"
    private var customizeTooltip: CustomizeTooltip? = null
    private var mapZoomLevel = 0f
    private var tooltipDataList = ArrayList<Any>()
    private var dummyLatLngList = ArrayList<Any>()
    private var markerList = ArrayList<Any>()
    private var lastKnownLatLng: LatLng? = null
    private var currentPath: TripWisePlaybackItem.Trip.Path? = null
    private val currentPathPoints = ArrayList<Any>()
    private var currentIndex = 0
    private var vehicleId: Int = 0
    private var categoryMap: Hashtable<Any, Any>? = null
    private var lastLatLngTable: Hashtable<Any, Any>? = null
    private var currentLatLng: LatLng? = null
    private var vehicleMarker: Any? = null
    private lateinit var bsTooltip: BottomSheetBehavior<View>
    private var tooltipBean: TooltipBean? = null
    private var isShimmerActive: Boolean = true
    private var isPanelExpanded: Boolean = false
    private var initialLatLng: LatLng? = null
    private var firstLatLng: LatLng? = null
    private var currentIndex2 = 0
    private var endIndex = 0
    private var polylineList: ArrayList<Any>? = null
    private var isInfoVisible: Boolean = true
    private var polygonList: ArrayList<Any>? = null
    private var connectionDisposable: Disposable? = null
    private var secondLatLng: LatLng? = null
    private var cameraLatLng: LatLng? = null
    private var pendingOverlay: Any? = null
    private var vehicleType: String? = null
    private var vehicleNumber: String? = null
    private var longitude = 0.0
    private var isFromPlayback = false
    private var datePosition: Int = -1
    private var speedUnit = "Km/h"
    private var latitude = 0.0
    private var centerLatitude = 0.0
    private lateinit var mTooltipViewModel: TooltipViewModel
    private var isMqttConnected = false
    private var distanceUnit3: Any? = null
    private var dataReceivedMillis: Long = 0L
    private var endLatLng: LatLng? = null
    private var lastPosition: LatLng? = null
    private var distanceUnit = ""
    private var isDetailVisible: Boolean = false
    private var distanceUnit2 = 0
    private var tripNameInput: String = ""
    private var currentTooltipPosition = 0
    private var alertDialog: AlertDialog? = null
    private var alertDialog2: AlertDialog? = null
    private var isAutoRefreshing = false
    private var isWaitingForResult: Boolean = true
    private var otpCode: String = ""
    private var isPendingPopupRefresh = false
    private var dataReceivedTime: Long? = null
    private var currentLatLng2: LatLng? = null
    private var mqttHelper: MqttHelper? = null
    private var lastTooltipBean: TooltipBean? = null
    private var isCameraLocked = false
    private var expired = false
    private var playbackItem: TripWisePlaybackItem? = null
    private val infoItems = ArrayList<Any>()
    private var timerViewModel: TimerViewModel? = null
    private var isAutoCenter = true
    private var categoryIds = Hashtable<Long, String>()
    private var settingsJson = JsonObject()
    private var stoppageMarkers = ArrayList<Any>()
    private var idleMarkers = ArrayList<Any>()
    private var inactiveList = ArrayList<Any>()
    private var hasPosition: Boolean = false
    private var lastTooltipPosition = 0
    private var isCameraFollowing = true
    private var historyEnabled = true
    private var isPopupVisible: Boolean = false
    private var authDialog: AlertDialog? = null
    private var pendingTripName: String = ""
    private var pendingAction: Pair<Any, Any>? = null
    private var videoDurationSheet: VideoDurationBottomSheet? = null
    private var authenticationSheet: AuthenticationBottomSheet? = null
    private var isAutoCenterChecked: Boolean = true
    private val activityResultLauncher: ActivityResultLauncher<Intent>
    private val playbackDateLauncher: ActivityResultLauncher<Intent>
    private val activityLauncher: ActivityResultLauncher<Intent>
    private val dialogLauncher: ActivityResultLauncher<Intent>
    private val mapLauncher: ActivityResultLauncher<Intent>
    private val mNetworkChangeReceiver: BroadcastReceiver

    /**
     * The class is inner so that the callback can reach the activity's binding.
     */
    private inner class MyBottomSetTooltipBehavior : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                // whenever we collapse, snap back to the very top
                binding.panelCustomizeTooltip.scrollView.scrollTo(0, 0)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    // Joins the ids of every category whose interval (ms) evenly divides the given interval (s)
    private fun getCategoryIds(timeInterval: Long): String {
        val categoryIds = StringBuilder()
        // An interval of 0 skips the loop, so no category ids are returned.
        if (timeInterval != 0L) {
            // The separator starts empty and becomes a comma after the first match, so the result
            // never has a leading or trailing comma.
            var separator = ""
            // Hashtable has no defined iteration order, so the order of ids in the joined string
            // is not fixed.
            for (entry in this.categoryIds.entries) {
                // The interval in seconds is scaled to milliseconds before the modulo test. For
                // example, an interval of 5 gives 5000, which matches keys 1000 and 5000 but not
                // 3000. A key of 0 would throw ArithmeticException.
                if (1000 * timeInterval % entry.key == 0L) {
                    categoryIds.append(separator)
                    categoryIds.append(entry.value)
                    separator = ","
                }
            }
        }
        return categoryIds.toString()
    }

    private fun onStartTripClick(adBinding: LayTripClassificationStartBinding, bean: TooltipBean?) {
        // A blank or whitespace-only name only shows a toast. A null bean or vehicleInfo silently
        // starts nothing.
        if (adBinding.passwordInput.text.toString().trim().isNotEmpty()) {
            tripNameInput = adBinding.passwordInput.text.toString().trim()

            val vi = bean?.vehicleInfo
            if (vi != null) {
                startTripClassification(vi)
            }
        } else {
            showToast(getString(R.string.bD))
        }
    }

    private fun onPlaybackClick() {
        logAnalyticsEvent("tooltip", "tooltip_playback", "2032")
        playbackDateLauncher.launch(
            Intent(this, ReportDateDialogFilter::class.java)
                .putExtra("from", fromCalendar.time.time)
                .putExtra("to", toCalendar.time.time)
                .putExtra("playbackDateRange", true)
                .putExtra("isFromSingleVehicle", true)
                .putExtra("showTime", true)
                .putExtra("showInterval", true)
                .putExtra("datePosition", datePosition)
        )
    }

    private fun setupCustomizeTooltip() {
        // Each cast throws ClassCastException if the third value of the triple is not a Boolean.
        val hasDetailRights = getRightsTriple("3194").third as Boolean
        val hasFastTagRights = getRightsTriple("3193").third as Boolean

        customizeTooltip = CustomizeTooltip(
            this,
            binding.panelCustomizeTooltip,
            hasDetailRights,
            hasFastTagRights
        )


        bsTooltip =
            BottomSheetBehavior.from(binding.panelCustomizeTooltip.panelTrackingTooltip)
        bsTooltip.apply {
            e0(MyBottomSetTooltipBehavior())


        }

        setupShimmerPanel()
        ViewCompat.D0(binding.panelCustomizeTooltip.vehicleInfo.rvTooltip, false)
        ViewCompat.D0(binding.panelCustomizeTooltip.vehicleInfo.rvTooltipV2, false)

    }


    private fun intMoreOptionMenu() {
        // Only Success and Error are handled. Any other Result state is ignored.
        mTooltipViewModel.vehicleMoreOptionsLiveData.observe(this@SingleVehicleActivity) { result ->
            when (result) {
                is Result.Success -> {
                    mTooltipViewModel.setSingleVehicleOptionItem(result.data)
                }

                is Result.Error -> showToast(result.message)
                else -> {}
            }
        }

        // The observer is attached before the load starts, so the result is delivered to it.
        mTooltipViewModel.loadVehicleMoreOptions(vehicleId)
    }

    private fun startTripClassification(vehicleInfo: VehicleInfo) {
        // Without a network, no request is sent and only the no-internet dialog is shown.
        if (isNetworkAvailable()) {
            showProgress()
            apiService.startTrip(
                vehicleInfo.imeiNo,
                distanceUnit2,
                vehicleInfo.location,
                tripNameInput,
                sessionHelper.getToken(),
                Constants.sessionLimit

            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(response: ApiResponse<JsonObject>) {
                        if (response.isSuccess()) {
                            lastTooltipPosition = 0
                            // The input dialog is dismissed only on success, so after a failure it
                            // stays open for a retry.
                            alertDialog?.dismiss()
                            response.data?.let { tripId ->
                                currentTooltipPosition = tripId.get("trip_id").asInt

                            }
                            this@SingleVehicleActivity.showToast(getString(R.string.sP))

                        } else {
                            showToast(response.messageOrEmpty)
                        }
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    private fun showTripDetailDialog(data: TripClasiificationDetailItem) {
        val builder: AlertDialog.Builder = CustomAlertDialogBuilder(this)
        val dialogView = View.inflate(this, R.layout.re, null)

        val tripName = dialogView.findViewById<AppCompatTextView>(R.id.tvTripName)
        val distance = dialogView.findViewById<AppCompatTextView>(R.id.tvDistance)
        val startTime = dialogView.findViewById<AppCompatTextView>(R.id.tvStartTime)
        val endTime = dialogView.findViewById<AppCompatTextView>(R.id.tvEndTime)
        val type = dialogView.findViewById<AppCompatTextView>(R.id.tvTripType)
        val startLoc = dialogView.findViewById<AppCompatTextView>(R.id.tvStartLocation)
        val endLoc = dialogView.findViewById<AppCompatTextView>(R.id.tvEndLocation)
        val btnClose = dialogView.findViewById<AppCompatButton>(R.id.btnCloseTripDetail)

        builder.setView(dialogView)
        // The dialog is not cancelable, so the close button is the only way out.
        builder.setCancelable(false)
        // The dialog is created before the close listener is set because the listener needs a
        // reference to it.
        val detailDialog = builder.create()

        // Fill data
        tripName.text = data.tripName
        distance.text = data.distance.toString()
        startTime.text = data.tripStartTime
        endTime.text = data.tripEndTime
        type.text = data.tripStatus
        startLoc.text = data.tripStartLocation
        endLoc.text = data.tripEndLocation

        // Close
        btnClose.setOnClickListener { detailDialog.dismiss() }

        detailDialog.show()
    }


    private fun startMqttKeepAliveTimer() {
        // The ViewModel is scoped to this activity, so it is shared with any other lookup from the
        // same activity and survives configuration changes.
        val model = ViewModelProvider(this).get(TimerViewModel::class.java)

        // The observer is bound to this activity's lifecycle. Every non-null emission sends an
        // MQTT keep-alive, and null values are skipped.
        model.elapsedSeconds.observe(this) { seconds ->
            seconds?.let {
                mqttHelper?.keepAliveTimer?.invoke()
            }
        }

        model.startTimer(0L, 10_000L)
    }

    private fun isGoogleMapsLiteInstalled(): Boolean {
        return try {
            // getApplicationInfo throws NameNotFoundException when the package is not found, and
            // that exception is the "not installed" signal.
            packageManager.getApplicationInfo("com.google.android.apps.mapslite", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }


    private fun setupShimmerPanel() {
        // Hide the real UI
        binding.panelCustomizeTooltip.vehicleInfo.root.visibility = View.GONE
        // The shimmer panel stays visible in place of the vehicle info until the real UI is shown
        // again.
        binding.panelCustomizeTooltip.panelShimmer.visibility = View.VISIBLE

        // Posting defers the layout update until the shimmer panel has been laid out and has real
        // dimensions.
        binding.panelCustomizeTooltip.panelShimmer.post {
            updateTooltipLayout(resources.configuration, binding.panelCustomizeTooltip.panelShimmer)
        }
    }


    private fun loadTooltipImage(imageUrl: String) {
        // Glide.with throws on a destroyed activity, so a late callback must return here before
        // loading.
        if (isContextDestroyed(this)) return

        Glide.with(this)
            .load(imageUrl)
            .j()
            .diskCacheStrategy(DiskCacheStrategy.a)
            .l(R.drawable.T6)
            .d()
            .into(binding.tooltipVehicleInfoToolbar.ivVehicleImage)
    }

}
