package welratec.trakzee.main.tooltip

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.SphericalUtil
import kotlin.math.roundToInt
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.adapter.tooltip.TooltipMultipleInfoWidgetAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivitySingleVehicleBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.CustomizeTooltip
import welratec.trakzee.widget.PopUpWindow

class SingleVehicleActivity : BaseMapActivity<ActivitySingleVehicleBinding>(),
    PopUpWindow.ClickIntegration, MqttHelper.OnConnectionCallback,
    View.OnClickListener, TooltipLocationOptionAdapter.OnLocationOptionClickListener,
    TooltipMultipleInfoWidgetAdapter.OnTooltipMultiInfoWidgetClickListener {

    private var longitude: Double = 0.0
    private var isCameraLocked: Boolean = false
    private var dataReceivedMillis: Long = 0L
    private var cameraLatLng: LatLng? = null
    private lateinit var customizeTooltip: CustomizeTooltip
    private var currentPath: TripWisePlaybackItem.Trip.Path? = null
    private var currentIndex: Int = 0
    private var playbackItem: TripWisePlaybackItem? = null
    private var currentLatLng2: LatLng? = null
    private var vehicleMarker: Any? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private var tooltipBean: TooltipBean? = null
    private var hasPosition: Boolean = false
    private var lastPosition: LatLng? = null
    private var endLatLng: LatLng? = null
    private var currentIndex2: Int = 0
    private var endIndex: Int = 0
    private var isPanelExpanded: Boolean = false
    private lateinit var tooltipDataList: ArrayList<TooltipBean>
    private lateinit var dummyLatLngList: ArrayList<LatLng>
    private var vehicleType: String? = null
    private var isPendingPopupRefresh: Boolean = false
    private var latitude: Double = 0.0
    private var polylineList: ArrayList<Any?> = ArrayList()
    private var isInfoVisible: Boolean = true
    private var isAutoCenter: Boolean = true
    private var speedUnit: String = "Km/h"
    private var distanceUnit: String = ""
    private var formattedAddress: String? = ""
    private var isCameraFollowing: Boolean = true
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Any exception here is caught and shown as the error toast, and the finally block always
     * hides the loading indicator, including on the early returns below.
     */
    private fun showVehicleTooltip(tooltipBean: TooltipBean) {
        try {
            customizeTooltip.setData(tooltipBean)

            // Returns after the custom tooltip has already been filled, so a bean without
            // vehicleInfo still updates that view.
            val vehicleInfo = tooltipBean.vehicleInfo ?: return
            updateVehicleStatusColor(vehicleInfo.vehicleStatus)

            if (vehicleInfo.vehicleStatus.contains("running", ignoreCase = true)) {
                binding.tooltipVehicleInfoToolbar.runningIndicator.visibility = View.VISIBLE
            } else {
                binding.tooltipVehicleInfoToolbar.runningIndicator.visibility = View.GONE
            }

            if (vehicleInfo.vehicleStatus.contains("stop", ignoreCase = true)) {
                binding.tooltipMapButtons.stoppageButton.visibility = View.VISIBLE
                updateFavoriteState(vehicleInfo.vehicleId)
            } else {
                binding.tooltipMapButtons.stoppageButton.visibility = View.GONE
            }

            binding.tooltipVehicleInfoToolbar.tvVehicleName.text = vehicleInfo.vehicleName
            binding.tooltipVehicleInfoToolbar.tvDataReceivedTime.text = vehicleInfo.dataReceivedTime
            binding.tooltipVehicleInfoToolbar.tvMsgStatus.text = vehicleInfo.msgStatus
            binding.tooltipVehicleInfoToolbar.tvTripDuration.text = vehicleInfo.tripDuration
            binding.tooltipVehicleInfoToolbar.tvTripDistance.text =
                "${vehicleInfo.tripDistance} ${vehicleInfo.distanceUnit}"
            binding.tooltipVehicleInfoToolbar.ivVehicleMode.setImageResource(ImageHelper.getModeImage(vehicleInfo.modeId))

            loadTooltipImage(vehicleInfo.vehicleImage)

            binding.titleText.text = vehicleInfo.speed.toString()
            binding.subtitleText.text = vehicleInfo.speedUnit.toString()
            // Stored before updateVehicleAngle and showDefaultMarker, because showDefaultMarker
            // reads this field rather than the parameter.
            this.tooltipBean = tooltipBean
            latitude = vehicleInfo.lat
            longitude = vehicleInfo.lng
            speedUnit = vehicleInfo.speedUnit.toString()
            // Takes the text before the first slash, so "Km/h" gives "Km"; a unit with no slash is
            // used whole.
            distanceUnit = speedUnit.split("/")[0]
            updateVehicleAngle(tooltipBean)
            if (isPendingPopupRefresh) {
                updateTooltipData(
                    VTSApplication.instance.popUpWindow?.tooltipList!!,
                    VTSApplication.instance.popUpWindow?.currentTooltip!!
                )

                isPendingPopupRefresh = false
                formattedAddress = tooltipBean.vehicleInfo?.dataReceivedTime
                showVehicleTooltipTime(tooltipBean.vehicleInfo?.dataReceivedTime)
            } else {
                showDefaultMarker()
            }
            vehicleType = vehicleInfo.vehicleType

            if(isInfoVisible){
                if (hasPosition) {
                    endLatLng = lastPosition
                    lastPosition = vehicleInfo.position

                    if (endLatLng != null) {
                        // A point is appended only when both the position and the timestamp
                        // changed, so repeated fixes never grow the list.
                        if (endLatLng != vehicleInfo.position && dataReceivedMillis != vehicleInfo.dataReceivedMillisUtc) {
                            tooltipDataList.add(tooltipBean)
                            dataReceivedMillis = vehicleInfo.dataReceivedMillisUtc
                        }else{
                            // With fewer than two stored points there is nothing to interpolate
                            // between, so the marker is moved directly.
                            if (tooltipDataList.size < 2){
                                showVehicleTooltipTime(tooltipBean.vehicleInfo?.dataReceivedTime)
                                formattedAddress = tooltipBean.vehicleInfo?.dataReceivedTime
                                updateVehicleMarker(tooltipBean)
                            }
                        }
                    } else {
                        // With no earlier position, the list is seeded only when empty, so the
                        // first point is never added twice.
                        if (tooltipDataList.size == 0) {
                            dataReceivedMillis = vehicleInfo.dataReceivedMillisUtc
                            tooltipDataList.add(tooltipBean)
                            updateVehicleMarker(tooltipBean)
                            showVehicleTooltipTime(tooltipBean.vehicleInfo?.dataReceivedTime)
                            formattedAddress = tooltipBean.vehicleInfo?.dataReceivedTime
                        }
                    }
                    // Interpolation needs a start and an end point, and runs only while
                    // auto-centering is on.
                    if (tooltipDataList.size > 1 && isAutoCenter == true) {
                        if (tooltipDataList.size > endIndex + 1) {
                            currentIndex = 0
                            // Bumped from 0 to 1 so the end index differs from the start on the
                            // first run.
                            if (endIndex == 0){
                                endIndex++
                            }
                            val startVehicleInfo = tooltipDataList[currentIndex2].vehicleInfo ?: return
                            val endVehicleInfo = tooltipDataList[endIndex].vehicleInfo ?: return

                            // Intermediate points between the two positions, used for smooth marker movement
                            dummyLatLngList =
                                getMapHelper().getIntermediateLatLngs(startVehicleInfo.position, endVehicleInfo.position)

                            var timeDiff =
                                endVehicleInfo.dataReceivedMillisUtc - startVehicleInfo.dataReceivedMillisUtc
                            // Caps the animation length. Fixes 25 s apart animate over 10 s, and
                            // fixes 4 s apart animate over 4 s.
                            val maxTimeDiffMillis = 10000L // Set a maximum time difference (10 seconds)

                            if (timeDiff >= maxTimeDiffMillis) {
                                timeDiff = maxTimeDiffMillis
                            }

                            // Calculate the interval
                            val interval = timeDiff / dummyLatLngList.size
                            // Integer division. 10000 ms over 50 points gives 200 ms per step,
                            // which is below 5000, so the marker is placed at the end point at
                            // once. With one or two intermediate points the interval is never
                            // below half of timeDiff.
                            if (interval < timeDiff / 2){
                                updateVehicleMarker(tooltipDataList[endIndex], true)
                                showVehicleTooltipTime(tooltipBean.vehicleInfo?.dataReceivedTime)
                                formattedAddress = tooltipBean.vehicleInfo?.dataReceivedTime
                            }
                            // An interval of 0 or 1 ms, including one from out-of-order
                            // timestamps, starts no timer and leaves isAutoCenter unchanged.
                            if (interval > 1) {
                                if (isCameraAnimating() && isCameraFollowing){
                                    // The heading runs from the start point to the end point, and
                                    // a missing start position falls back to 0,0.
                                    animateCameraToPosition(tooltipDataList[currentIndex2].vehicleInfo?.position ?: LatLng(0.0,0.0),
                                        SphericalUtil.computeHeading(tooltipDataList[currentIndex2].vehicleInfo?.position,tooltipDataList[endIndex].vehicleInfo?.position).toFloat(),
                                        getZoomLevel(15.6f))
                                }
                                // Cleared before the timer starts, so later updates skip this
                                // block while it stays false.
                                isAutoCenter = false
                                startSmoothTimer(interval)
                            }
                        } else {
                            showVehicleTooltipTime(tooltipBean.vehicleInfo?.dataReceivedTime)
                            formattedAddress = tooltipBean.vehicleInfo?.dataReceivedTime
                            updateVehicleMarker(tooltipBean)
                        }
                    }
                } else {
                    // Without the position flag every update is kept and joined to the previous
                    // one by a polyline, and the marker is rebuilt from scratch.
                    tooltipDataList.add(tooltipBean)
                    addPolylineSegment(tooltipBean)
                    removeMarkerFromMap(vehicleMarker)
                    val bitmap = getMarkerHelper().getVehicleMarkerBitmap(
                        this,
                        getSessionHelper().getWheelDimensionType(),
                        vehicleInfo.vehicleType,
                        vehicleInfo.vehicleStatus
                    )
                    // A 0.5/0.5 anchor centres the bitmap on the position, and non-rotating
                    // vehicle types are always drawn at angle 0.
                    vehicleMarker = addMarker(
                        vehicleInfo.position,
                        bitmap!!,
                        0.5f,
                        0.5f,
                        if (Utility.isNonRotatingVehicle(vehicleInfo.vehicleType)) 0.0f else vehicleInfo.angle
                    )
                    showVehicleTooltipTime(tooltipBean.vehicleInfo?.dataReceivedTime)
                    formattedAddress = tooltipBean.vehicleInfo?.dataReceivedTime

                    // The camera follows only while it is not locked.
                    if (!isCameraLocked) {
                        animateCameraToLatLngWithCallback(vehicleInfo.position)
                        cameraLatLng = vehicleInfo.position
                    }
                }
            }else{
                // When the info is hidden the list is left untouched and the marker is redrawn at
                // the latest position without interpolation.
                removeMarkerFromMap(vehicleMarker)
                val bitmap = getMarkerHelper().getVehicleMarkerBitmap(
                    this,
                    getSessionHelper().getWheelDimensionType(),
                    vehicleInfo.vehicleType,
                    vehicleInfo.vehicleStatus
                )
                vehicleMarker = addMarker(
                    vehicleInfo.position,
                    bitmap!!,
                    0.5f,
                    0.5f,
                    if (Utility.isNonRotatingVehicle(vehicleInfo.vehicleType)) 0.0f else vehicleInfo.angle
                )

                showVehicleTooltipTime(tooltipBean.vehicleInfo?.dataReceivedTime)
                formattedAddress =  tooltipBean.vehicleInfo?.dataReceivedTime

                if (!isCameraLocked) {
                    animateCameraToLatLngWithCallback(vehicleInfo.position)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            showToast("Error in Tooltip")
        } finally {
            hideLoading()
        }
    }



    /**
     * The first call only records the position. Each later call draws a segment from the previous
     * position to this one, so three points give two segments.
     */
    private fun addPolylineSegment(item: TooltipBean) {
        item.vehicleInfo?.let { vehicleInfo ->
            currentLatLng2?.let { previousLatLng ->
                val polyline = addPolyLine(
                    previousLatLng,
                    vehicleInfo.position,
                    Color.BLUE,
                    polylineWidth = 8
                )
                polylineList.add(polyline)
            }
            currentLatLng2 = vehicleInfo.position
        }
    }


    private fun updateTooltipLayout(
        newConfig: Configuration,
        panelTooltipDetail: View,
        ) {
        // Posted so the panel has been laid out; before that its height is 0.
        panelTooltipDetail.post {
            applyTooltipMargins(
                newConfig,
                panelTooltipDetail,
            )
        }
    }


    private fun applyTooltipMargins(
        newConfig: Configuration,
        panelTooltipDetail: View,
    ) {
        val marginInDp = 16f
        val startMargin = 4f
        val marginInPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            marginInDp,
            resources.displayMetrics
        ).roundToInt()

        val startMarginPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            startMargin,
            resources.displayMetrics
        ).roundToInt()

        // At density 2.0 the 16 dp margin is 32 px, so a 200 px panel gives a peek height of 232.
        bottomSheetBehavior.peekHeight = marginInPx + panelTooltipDetail.height
        val bottomMargin = marginInPx + panelTooltipDetail.height

        // Posted so the toolbar height used as the top map padding is measured.
        binding.tooltipVehicleInfoToolbar.root.post {
            setMapPadding(bottomMargin, startMarginPx)
        }

        // tooltip margins
        val cardParams = binding.card.layoutParams as ConstraintLayout.LayoutParams
        val m = resources.getDimension(R.dimen.margin_map_controls).toInt()
        // Keeps the card one control margin above the visible part of the bottom sheet.
        cardParams.setMargins(0, 0, m, bottomSheetBehavior.peekHeight + m)
        binding.card.layoutParams = cardParams

        // panel margins
        val panelParam =
            binding.panel.layoutParams as ConstraintLayout.LayoutParams
        panelParam.setMargins(
            m,
            0,
            0,
            bottomSheetBehavior.peekHeight + m
        )
        binding.panel.layoutParams = panelParam
    }

    private fun setMapPadding(
        bottomMarginInPx: Int,
        marginInPx: Int
    ) {
        // The top padding clears the toolbar. The bottom padding is the sheet margin minus 4 dp,
        // which is 232 - 8 = 224 px at density 2.0.
        setMapPadding2(
            0,
            binding.tooltipVehicleInfoToolbar.root.height,
            0,
            bottomMarginInPx - marginInPx
        )
    }

    /**
     * Does nothing when a marker already exists or when no tooltip bean with vehicleInfo has been
     * stored.
     */
    private fun showDefaultMarker() {
        tooltipBean?.vehicleInfo?.let { vehicleInfo ->
            if (vehicleMarker == null) {
                val bitmap = getMarkerHelper().getVehicleMarkerBitmap(
                    context = this,
                    wheelDimensionType = getSessionHelper().getWheelDimensionType(),
                    vehicleCategory = vehicleInfo.vehicleType,
                    vehicleStatus = vehicleInfo.vehicleStatus
                )

                animateCameraToPosition(vehicleInfo.position, vehicleInfo.angle)

                vehicleMarker = addMarker(
                    vehicleInfo.position,
                    bitmap!!, 0.5f,
                    0.5f,
                    if (Utility.isNonRotatingVehicle(vehicleInfo.vehicleType)) 0.0f else vehicleInfo.angle,
                )

                cameraLatLng = vehicleInfo.position
            }
        }
    }

    /**
     * A failing geofence stops the loop, and the geofences drawn before it stay on the map.
     */
    private fun drawGeofences(list: ArrayList<GeofenceDataBean>) {
        try {
            for (bean in list) {
                val geotype = bean.geotype
                val region = bean.region
                val latLngList = ArrayList<LatLng>()
                for (geopoint in bean.geopoint) {
                    // lon is passed as the second LatLng argument, the longitude.
                    latLngList.add(LatLng(geopoint.lat, geopoint.lon))
                }
                drawGeoFence(
                    latLngList,
                    region,
                    geotype,
                    bean.fillColor,
                    bean.strokeColor
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    companion object {

        /**
         * Held in the companion, so a single timer is shared by every instance of this activity.
         */
        private var countDownTimer: CountDownTimer? = null

    }
}
