package welratec.trakzee.main.tooltip

import android.content.res.Configuration
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.SphericalUtil
import kotlin.math.roundToInt
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.CustomizeTooltipV2
import welratec.trakzee.widget.PopUpWindowV2

class SingleVehicleActivityV2 : BaseMapActivity<ActivitySingleVehicleV2Binding>(),
    PopUpWindowV2.ClickIntegration, MqttHelper.OnConnectionCallback, View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener {

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: SingleVehicleActivityV2
    }

    private lateinit var customizeTooltip: CustomizeTooltipV2
    private lateinit var bsTooltip: BottomSheetBehavior<View>
    private lateinit var alTooltipData: ArrayList<TooltipBeanV2>
    private lateinit var alDummyLatLng: ArrayList<LatLng>
    private var listTwo: ArrayList<Any> = arrayListOf()
    private var tripPath: TripWisePlaybackItem.Trip.Path? = null
    private var selectedTooltip: TooltipBeanV2? = null

    private var totalDistance = 0.0
    private var isAlertShown = false
    private var hasLocation = false
    private var lat = 0.0
    private var lng = 0.0
    private var differentVehicle: Boolean = true
    private var followingVehicle: Boolean = true
    private var isCameraFollow: Boolean = true
    private var vehicleType: String? = null
    private var currentStatus: String? = null
    private var nextIndex: Int = 0
    private var firstIndex: Int = 0
    private var markerCount: Int = 0
    private var markerIndex: Int = 0
    private var activeIndex: Int = 0
    private var speedUnit: String = "Km/h"
    private var speedUnitHolder: Any? = null
    private var distanceUnit: String = ""

    private var currentMarker: Any? = null
    private var markerLatLng: LatLng? = null
    private var endLatLng: LatLng? = null
    private var lastLatLng: LatLng? = null
    private var lastDataReceivedMillis: Long = 0L

    private fun restoreMarker() {
        // This does nothing without a selected tooltip carrying vehicleInfo.
        selectedTooltip?.vehicleInfo?.let { model ->
            if (currentMarker == null) {
                val markerDrawable =
                    getMarkerHelper().getVehicleMarkerBitmap(
                        this,
                        getAppPreference().getMarkerStyle(),
                        model.vehicleType,
                        model.vehicleStatus
                    )
                animateCameraToPosition(model.position, model.angle)
                currentMarker = addMarker(
                    model.position,
                    markerDrawable,
                    0.5f,
                    0.5f,
                    if (Utility.isNonRotatingVehicle(model.vehicleType)) 0f else model.angle
                )
                lastLatLng = model.position
            }
        }
    }

    private fun updateTooltip(
        tooltipBean: TooltipBeanV2,
        isFromTooltipApi: Boolean,
        isFromMqtt: Boolean = false
    ) {
        // Any failure is reported as one message, and the finally block hides loading on every
        // path, including early returns from null vehicleInfo.
        try {
            if (isFromTooltipApi) {
                customizeTooltip.setData(tooltipBean)
            }
            tooltipBean.vehicleInfo?.let { model ->
                if (isFromTooltipApi) {
                    updateLiveUi(tooltipBean)
                    binding.layoutTooltip.layoutHeader.tvVehicleName.text = model.vehicleName
                    binding.textFour.text = model.vehicleName
                    binding.layoutTooltip.layoutHeader.ivVehicleMode.setImageResource(
                        ImageHelper.getModeIconResId(model.modeId)
                    )
                    loadVehicleImage(model.vehicleImage)
                } else {
                    updateStatusText((model.vehicleStatus ?: "RUNNING"))
                    if (!isFromMqtt) {
                        updateLiveUi(tooltipBean)
                    }
                }

                lat = model.lat
                lng = model.lng
                speedUnit = model.speedUnit.toString()
                // The unit before the slash, for example "Km/h" gives "Km". Text without a slash
                // is used whole.
                distanceUnit = speedUnit.split("/")[0]

                updateVehicleAngle(tooltipBean)

                if (isAlertShown) {
                    // The !! operators throw when the popup or its data is absent. That exception
                    // reaches the catch below, which shows "Error in Tooltip".
                    updateTooltipData(
                        VTSApplication.instance.popUpWindowV2?.tooltipList!!,
                        VTSApplication.instance.popUpWindowV2?.tooltipBean!!
                    )
                    isAlertShown = false
                } else {
                    // Creates a marker only when none exists, so repeated calls keep the current
                    // one.
                    restoreMarker()
                }

                vehicleType = model.vehicleType

                if (differentVehicle) {
                    if (hasLocation) {
                        // endLatLng keeps the previous marker position, so each sample is compared
                        // with the one before it.
                        endLatLng = markerLatLng
                        markerLatLng = model.position
                        endLatLng?.let { startLatLng ->
                            if (startLatLng != markerLatLng && lastDataReceivedMillis != model.dataReceivedMillisUtc) {
                                alTooltipData.add(tooltipBean)
                                lastDataReceivedMillis = model.dataReceivedMillisUtc
                            } else if (alTooltipData.size < 2) {
                                updateVehicleMarker(tooltipBean)
                            }
                        } ?: run {
                            // This is the first sample with no earlier position. It seeds the
                            // queue and places the marker only when the queue is empty.
                            if (alTooltipData.size == 0) {
                                lastDataReceivedMillis = model.dataReceivedMillisUtc
                                alTooltipData.add(tooltipBean)
                                updateVehicleMarker(tooltipBean)
                            }
                        }

                        if (alTooltipData.size > 1 && followingVehicle) {
                            // An animation needs a sample beyond nextIndex. Moving nextIndex from
                            // 0 to 1 makes the first leg run from activeIndex to the second queued
                            // sample.
                            if (alTooltipData.size > nextIndex + 1) {
                                firstIndex = 0
                                if (nextIndex == 0)
                                    nextIndex = nextIndex + 1
                                alTooltipData[activeIndex].vehicleInfo?.let { oldInfo ->
                                    alTooltipData[nextIndex].vehicleInfo?.let { newInfo ->
                                        alDummyLatLng = getMapHelper().interpolatePath(oldInfo.position, newInfo.position)
                                        var timeDifference = newInfo.dataReceivedMillisUtc - oldInfo.dataReceivedMillisUtc
                                        // Animation time between two points is capped at 10 seconds
                                        if (timeDifference >= 10000)
                                            timeDifference = 10000

                                        // Milliseconds per interpolated step, using integer
                                        // division. For example, a 25 s gap is capped to 10000 ms,
                                        // and over 50 path points that gives 200 ms per step.
                                        val time =
                                            timeDifference / alDummyLatLng.size

                                        // This holds roughly when the path has more than two
                                        // points. For example, 4000 ms over 2 points gives 2000,
                                        // which is not below 2000, so there is no immediate jump;
                                        // over 3 points it gives 1333, so the marker is first
                                        // moved to the next sample.
                                        if (time < timeDifference / 2) {
                                            updateVehicleMarker(
                                                alTooltipData[nextIndex],
                                                true
                                            )
                                        }

                                        // Steps of 1 ms or less, including zero or negative gaps
                                        // when timestamps go backwards, start no timer and leave
                                        // followingVehicle true, so the next sample tries again.
                                        if (time > 1) {
                                            if (isCameraAnimating() && isCameraFollow) {
                                                animateCameraToPosition(
                                                    alTooltipData[activeIndex].vehicleInfo?.position ?: LatLng(
                                                        0.0,
                                                        0.0
                                                    ),
                                                    SphericalUtil.d(
                                                        alTooltipData[activeIndex].vehicleInfo?.position,
                                                        alTooltipData[nextIndex].vehicleInfo?.position
                                                    ).toFloat(),
                                                    getZoomLevel(15.6f)
                                                )
                                            }
                                            // Cleared before the timer starts so later samples
                                            // only queue up. The animation block runs again only
                                            // once followingVehicle is true again.
                                            followingVehicle = false
                                            startPlaybackTimer(time)
                                        }
                                    }
                                }
                            } else {
                                updateVehicleMarker(tooltipBean)
                            }
                        }
                    } else {
                        // Before a location is known, every sample is queued, joined to the route,
                        // and drawn as a freshly created marker.
                        alTooltipData.add(tooltipBean)
                        addRoutePolyline(tooltipBean)
                        removeMarkerFromMap(currentMarker)
                        val markerDrawable =
                            getMarkerHelper().getVehicleMarkerBitmap(
                                this,
                                getAppPreference().getMarkerStyle(),
                                model.vehicleType,
                                model.vehicleStatus
                            )
                        currentMarker = addMarker(
                            model.position,
                            markerDrawable,
                            0.5f,
                            0.5f,
                            if (Utility.isNonRotatingVehicle(model.vehicleType)) 0f else model.angle
                        )
                        if (isCameraFollow) {
                            animateCameraToLatLngWithCallback(model.position)
                            lastLatLng = model.position
                        }
                    }
                } else {
                    // For the same vehicle, the marker is replaced in place with no queueing or
                    // animation.
                    removeMarkerFromMap(currentMarker)
                    val markerDrawable =
                        getMarkerHelper().getVehicleMarkerBitmap(
                            this,
                            getAppPreference().getMarkerStyle(),
                            model.vehicleType,
                            model.vehicleStatus
                        )
                    currentMarker = addMarker(
                        model.position, markerDrawable,
                        0.5f, 0.5f,
                        if (Utility.isNonRotatingVehicle(model.vehicleType)) 0f else model.angle
                    )
                    if (isCameraFollow)
                        animateCameraToLatLngWithCallback(model.position)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            showMessage("Error in Tooltip")
        } finally {
            hideLoading()
        }
    }

    private var cameraLatLng: LatLng? = null

    /**
     * The first call only records the start point. Each later call draws a segment from the
     * previous position. For example, A, B, C gives segments A-B and B-C, kept in listTwo.
     */
    private fun addRoutePolyline(item: TooltipBeanV2) {
        item.vehicleInfo?.let { model ->
            cameraLatLng?.let { marker ->
                listTwo.add(addPolyLine(marker, model.position, Color.BLUE, 8))
            }
            cameraLatLng = model.position
        }
    }

    private fun applyPanelMargins(newConfig: Configuration, panelTooltipDetail: View) {
        // Posted so it runs after layout, when panelTooltipDetail.height is measured; before that
        // the height reads 0.
        panelTooltipDetail.post {
            // 16 dp in pixels, for example 32 px at density 2.0.
            val extraSpace = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                resources.displayMetrics
            ).roundToInt()
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                bsTooltip.W0(panelTooltipDetail.height + extraSpace)
            } else {
                bsTooltip.W0(panelTooltipDetail.height + extraSpace)
            }
            val params = binding.layoutRightControls.layoutParams as ConstraintLayout.LayoutParams
            val margin = resources.getDimension(R.dimen.map_control_margin).toInt()
            // Both control columns get the same bottom offset, taken from bsTooltip plus the
            // control margin, so they sit above the panel.
            params.setMargins(0, 0, margin, bsTooltip.w0() + margin)
            binding.layoutRightControls.layoutParams = params
            val leftParams = binding.layoutLeftControls.layoutParams as ConstraintLayout.LayoutParams
            leftParams.setMargins(margin, 0, 0, bsTooltip.w0() + margin)
            binding.layoutLeftControls.layoutParams = leftParams
        }
    }

    private fun drawGeofences(arrayList: ArrayList<GeofenceDataBean>) {
        try {
            // The try wraps the whole loop, so one failing geofence stops drawing of all later
            // ones.
            for (geofenceDataBean in arrayList) {
                val geotype = geofenceDataBean.geotype
                val region = geofenceDataBean.region
                val latLngList = ArrayList<LatLng>()

                for (point in geofenceDataBean.geopoint) {
                    latLngList.add(LatLng(point.lat, point.lon))
                }
                drawGeoFence(
                    latLngList,
                    region,
                    geotype,
                    geofenceDataBean.fillColor,
                    geofenceDataBean.strokeColor
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showConfirmDialog() {
        try {
            // The dialog opens only when the popup has a vehicle name. That name is also the
            // dialog title.
            VTSApplication.instance.popUpWindowV2?.vehicleName?.let {
                val message =
                    this.getString(R.string.confirm_prefix) + " " + VTSApplication.instance.popUpWindowV2?.vehicleName + " " + this.getString(
                        R.string.confirm_suffix
                    ) + " ?"
                val positiveTitle = this.getString(R.string.yes)
                val negativeTitle = this.getString(R.string.no)

                DialogUtil.showCancelableAlert(
                    this,
                    it,
                    message,
                    positiveTitle,
                    negativeTitle, false,
                    object : DialogUtil.AlertButtonsDialogInterface {
                        override fun onPositiveClick() {
                            // Connectivity is checked when Yes is pressed, not when the dialog
                            // opens.
                            if (isInternetAvailable()) {
                                VTSApplication.instance.popUpWindowV2?.showVehicle(
                                    selectedTooltip,
                                    alTooltipData
                                )
                                refreshTooltip()
                            } else {
                                showMessage(getString(R.string.no_internet_connection))
                            }
                        }

                        override fun onNegativeClick() {}
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
