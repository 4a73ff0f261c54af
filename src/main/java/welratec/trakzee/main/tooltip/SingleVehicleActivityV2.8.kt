package welratec.trakzee.main.tooltip

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.SphericalUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.extra.Utility
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.CustomizeTooltipV2
import welratec.trakzee.widget.PopUpWindowV2
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class SingleVehicleActivityV2 : BaseMapActivity<ActivitySingleVehicleV2Binding>(),
    PopUpWindowV2.ClickIntegration, MqttHelper.OnConnectionCallback, View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener {
    private var vehicleId = 0
    private lateinit var bsTooltip: BottomSheetBehavior<*>
    private var customizeTooltip: CustomizeTooltipV2? = null
    private var markerLatLng: LatLng? = null
    private var totalDistance = 0.0
    private var nextIndex = 0
    private lateinit var alDummyLatLng: ArrayList<LatLng>
    private var datePosition = -1

    companion object {
        /**
         * Static reference to the activity, so lint's leak warning is suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: SingleVehicleActivityV2
        /**
         * Held in the companion, so one timer is shared across instances.
         */
        private var countDownTimer: CountDownTimer? = null
    }

    private fun openDateFilter(v: View) {
        logAnalyticsEvent(
            "tooltip",
            "tooltip_playback",
            "2032"
        )
        // The current range is passed as epoch milliseconds, along with the last chosen date
        // position.
        activityLauncher.launch(
            Intent(this, ReportDateDialogFilter::class.java)
                .putExtra("from", fromCalendar().time.time)
                .putExtra("to", toCalendar().time.time)
                .putExtra("playbackDateRange", true)
                .putExtra("isFromSingleVehicle", true)
                .putExtra("showTime", true)
                .putExtra("showInterval", true)
                .putExtra("datePosition", datePosition)
        )
    }

    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == RESULT_OK) {
                // Stop the current playback and clear all drawn state before loading a new range.
                disposeSubscription()
                // Reset playback state so new date range replays from start
                countSmooth = 0
                activeIndex = -1
                // -1 so the first segment starts when nextIndex is advanced.
                nextIndex = -1
                alDummyLatLng.clear()
                removedOverlays.clear()
                pathPoints.clear()
                currentMarker?.let { marker ->
                    removePolyline(marker)
                    currentMarker = null
                }
                polyline[0].isVisible = false
                getAddressPlayback = false
                currentLatLng = null; fromLatLng = null; disposable = null; p2 = null; totalDistance = 0.0
                markerOptions1 = null
                val data: Intent? = result.data
                // Both values are 0 when the extra is missing, and null when no data was returned.
                val from = data?.getLongExtra("from", 0)
                val to = data?.getLongExtra("to", 0)
                // Two result sources are checked independently: the single-vehicle playback filter
                // and the history filter.
                if (data != null && data?.getBooleanExtra("isFromSingleVehicle", false)) {
                    val businessUnitId =
                        CredentialManager.getInt(PrefsConstant.SELECTED_BUSINESS_UNIT_ID, 0)

                    // Stored so the next filter launch preselects the same choice.
                    datePosition = data.getIntExtra(
                        "datePosition",
                        UiState.DATE_TODAY
                    )
                    backPosition = SingleVehicleViewModel.Data.DATA

                    callSingleVehiclePlaybackV2(
                        singleVehicleId,
                        businessUnitId, from ?: 0, to ?: 0
                    )
                }
                if (data != null && data?.getBooleanExtra("isFromHistory", false)) {
                    // Within history, the OTP flag selects which request is made. A null `from`
                    // makes no request.
                    if (data?.getBooleanExtra("isFromOtp", false)) {
                        from?.let {
                            callTrackOnDemandOtpHistory(vehicleId, it, safeLong(to))
                        }

                    } else {
                        from?.let { safeLong(to)?.let { it1 -> callTrackOnDemandApi(vehicleId, it, it1) } }

                    }
                }
            }
        }

    private fun startPlaybackTimer(time: Long) {

        // The first tick fires immediately, then one every `time` ms.
        Observable.interval(0, time, TimeUnit.MILLISECONDS)
            .K(Schedulers.b())
            .x(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // The subscription is kept so playback can be cancelled later.
                    disposable = d
                }

                override fun onNext(aLong: Long) {
                    // Any exception in a tick is printed and dropped rather than ending the
                    // stream.
                    try {

                        if (alDummyLatLng.size > 0) {
                            if (countSmooth < alDummyLatLng.size && currentMarker != null) {
                                clickedLatLng = currentLatLng
                                currentLatLng = alDummyLatLng[countSmooth]

                                if (currentLatLng != null && centerLatLng != null) {

                                    selectedMarker?.let { marker ->
                                        removePolyline(marker)
                                        redrawPolyline()
                                        selectedMarker = null
                                    }

                                    // Once more than 50 segment overlays have built up, the
                                    // polyline is redrawn.
                                    if (removedOverlays.size > 50) {
                                        redrawPolyline()
                                    }

                                    removedOverlays.add(
                                        createSegmentPolyline(
                                            centerLatLng!!,
                                            currentLatLng!!,
                                            Color.BLUE,
                                            8
                                        )
                                    )

                                    pathPoints.add(alDummyLatLng[countSmooth])

                                    fromLatLng = currentLatLng

                                    // A repeated point keeps the previous totalDistance instead of
                                    // recomputing it.
                                    if (centerLatLng != currentLatLng) {

                                        // Matching vehicle types always use 0.0 here. Other types
                                        // get a value computed from the previous and current
                                        // point.
                                        totalDistance =
                                            if (Utility.isVehicleType(vehicleType))
                                                0.0
                                            else
                                                SphericalUtil.d(
                                                    centerLatLng,
                                                    currentLatLng
                                                )
                                    }

                                }

                                if (isCameraAnimating && isTooltipVisible) {
                                    animateCameraToPosition(alDummyLatLng[countSmooth],
                                        totalDistance.toFloat(),
                                        getZoomLevel(15.6f))
                                }

                                currentMarker?.let {
                                    updateVehicleMarker(
                                        it, alDummyLatLng[countSmooth],
                                        imageHelper().getVehicleIcon(
                                            this@SingleVehicleActivityV2,
                                            sessionHelper().useAlternateIcon(),
                                            tooltipData?.vehicleInfo?.vehicleType ?: "",
                                            "RUNNING"
                                        ), if (Utility.isVehicleType(tooltipData?.vehicleInfo?.vehicleType))
                                            0f else totalDistance.toFloat())
                                }

                                // Incremented only after the marker moves, so every use above in
                                // this tick reads the same point.
                                countSmooth += 1

                                // Keep at most 3000 path points by dropping the oldest one.
                                if (pathPoints.size > 3000) {
                                    pathPoints.removeAt(0)
                                }

                                // The segment is finished once every interpolated point has been
                                // shown.
                                if (countSmooth == alDummyLatLng.size) {

                                    if (isTooltipVisible) {

                                        if (isCameraAnimating) {
                                            animateCameraToLatLngWithCallback(
                                                alDummyLatLng[alDummyLatLng.size - 1],
                                            )

                                        }

                                    }

                                    // Cleared so further ticks fall through the size check until a
                                    // new path is assigned.
                                    alDummyLatLng.clear()

                                    val tooltipDatas2 = alTooltipData

                                    // Advance only while a point exists after nextIndex. Otherwise
                                    // this was the last segment and playback ends below.
                                    if (tooltipDatas2.size > nextIndex + 1) {

                                        // The running interval is stopped before the next segment
                                        // is prepared, so two intervals never advance the marker
                                        // at once.
                                        disposeSubscription()

                                        activeIndex = nextIndex
                                        nextIndex += 1

                                        tooltipDatas2[activeIndex].vehicleInfo?.let { fromnewtooltipdata ->

                                            tooltipDatas2[nextIndex].vehicleInfo?.let { tonewtooltipdata ->

                                                alDummyLatLng = mapHelper().interpolatePath(
                                                    fromnewtooltipdata.position,
                                                    tonewtooltipdata.position,
                                                )

                                                showTooltip(tooltipDatas2[nextIndex])

                                                // Restart at the first interpolated point of the new
                                                // segment.
                                                countSmooth = 0

                                                val tToLong =
                                                    tonewtooltipdata.dataReceivedMillisUtc - fromnewtooltipdata.dataReceivedMillisUtc

                                                // Per-tick interval spreads the real time between
                                                // two fixes over the interpolated points. For
                                                // example, 10,000 ms between fixes and 100 points
                                                // gives a 100 ms step.
                                                val time = tToLong / alDummyLatLng.size

                                                if (isCameraAnimating && isTooltipVisible) {

                                                    animateCameraToPosition(
                                                        tooltipDatas2[activeIndex].vehicleInfo?.position
                                                            ?: LatLng(0.0, 0.0),
                                                        SphericalUtil.d(
                                                            tooltipDatas2[activeIndex].vehicleInfo?.position,
                                                            tooltipDatas2[nextIndex].vehicleInfo?.position
                                                        ).toFloat(),
                                                        getZoomLevel(15.6f))

                                                }

                                                updateTimeOf(time)
                                            }
                                        }

                                    } else {

                                        // Last point reached: follow the vehicle, show the final
                                        // tooltip and stop the timer.
                                        isFollowingVehicle = true
                                        activeIndex = nextIndex
                                        nextIndex += 1

                                        showTooltip(tooltipDatas2[tooltipDatas2.size - 1])

                                        disposeSubscription()
                                    }
                                }
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })

    }


    /**
     * The argument is used directly as the duration in milliseconds, with a one-second tick.
     * onTick does nothing.
     */
    private fun startCountDown(noOfMinutes: Int) {

        countDownTimer = object :
            CountDownTimer(noOfMinutes.toLong(), 1000) {

            override fun onTick(millisUntilFinished: Long) {
            }

            // When time runs out, the refresh button is shown and the reference is cleared so a
            // new countdown can start.
            override fun onFinish() {
                binding.ivRefresh.visibility = View.VISIBLE
                countDownTimer = null
            }
        }
            .start()
    }


    private fun applyTooltipConfig() {
        val config = this@SingleVehicleActivityV2.resources.configuration
        binding.panelCustomizeTooltip.panelVehicleInfo.root.let {
            applyPanelMargins(
                newConfig = config,
                panelTooltipDetail = it
            )
        }

    }

    private fun showVehicleInfoPanel() {

        binding.panelCustomizeTooltip.shimmerLayout.visibility = View.GONE
        binding.panelCustomizeTooltip.panelVehicleInfo.root.visibility = View.VISIBLE

        // Posted so the margins are applied after the now-visible panel has been laid out.
        binding.panelCustomizeTooltip.panelVehicleInfo.root.post {
            applyTooltipConfig()
        }

        binding.panelCustomizeTooltip.shimmerLayout.d()
    }

    private fun setupTooltipPanel() {

        customizeTooltip = CustomizeTooltipV2(this, binding.panelCustomizeTooltip)
        bsTooltip =
            BottomSheetBehavior.from(binding.panelCustomizeTooltip.panelTrackingTooltip)
        bsTooltip.e0(MyBottomSetTooltipBehavior())

        showCustomizeTooltipShimmer()

        ViewCompat.D0(binding.panelCustomizeTooltip.panelVehicleInfo.scrollView, false)

    }


    private fun onPanelScrolled(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {

        // The header fades in over the first 250 px of scroll. For example, scrollY 125 gives
        // alpha 0.5, and values are clamped to 0..1.
        binding.tvVehicleName.alpha = (scrollY.toFloat() / 250).coerceIn(0f, 1f)
        binding.ivActivity.alpha = (scrollY.toFloat() / 250).coerceIn(0f, 1f)
        // Shown only past 100 px, so it appears at an alpha of about 0.4.
        binding.tvVehicleName.visibility = if (scrollY > 100) View.VISIBLE else View.GONE
        binding.ivActivity.visibility = if (scrollY > 100) View.VISIBLE else View.GONE
    }


}
