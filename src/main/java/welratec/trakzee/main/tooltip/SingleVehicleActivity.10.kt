package welratec.trakzee.main.tooltip

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.adapter.tooltip.TooltipMultipleInfoWidgetAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivitySingleVehicleBinding
import welratec.trakzee.extension.openMapLocation
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.viewmodel.GeofenceViewModel
import welratec.trakzee.widget.PopUpWindow

class SingleVehicleActivity : BaseMapActivity<ActivitySingleVehicleBinding>(),
    PopUpWindow.ClickIntegration, MqttHelper.OnConnectionCallback, View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener,
    TooltipMultipleInfoWidgetAdapter.OnTooltipMultiInfoWidgetClickListener {

    private lateinit var mTooltipViewModel: TooltipViewModel
    private var isCameraLocked: Boolean = false
    private var expired: Boolean = false
    private var isAutoRefreshing: Boolean = false

    /**
     * Every callback and observer below is registered only when not expired; the auto-refresh
     * check at the end runs either way.
     */
    override fun onBaseMapReady() {
        if (!expired) {

            // The tooltip is switched off before the refresh, so an idle camera never leaves a
            // tooltip open over data that is about to be reloaded.
            setCameraIdleCallback {
                setTooltipEnabled(false)
                forwardMapRefresh()
            }

            setVehicleClickCallback {

                setFollowVehicle(true)

                resetTrips()
                val tooltip = selectedTooltip ?: return@setVehicleClickCallback

                // Only when a source point already exists does a vehicle click hide the progress
                // HUD and mark playback as started; otherwise it just follows the vehicle and
                // resets trips.
                if (sourceLatLng != null) {
                    hideProgressHud()
                    setPlaybackStarted(true)
                    return@setVehicleClickCallback
                }
            }
            // secondLatLng is updated on every non-null fix, before the pending-action branch, so
            // both branches see the latest position.
            setLocationCallback { location ->
                location?.let { location ->
                    secondLatLng = LatLng(
                        location.latitude,
                        location.longitude
                    )
                    // A pending action uses this fix only to move vehicleMarker toward
                    // destinationLatLng; if either is null, the fix is ignored.
                    if (hasPendingAction) {
                        val vehicleMarker = vehicleMarker ?: return@setLocationCallback
                        val destinationLatLng = destinationLatLng ?: return@setLocationCallback

                        // Dispatchers.Main keeps the marker update on the UI thread.
                        CoroutineScope(Dispatchers.Main).launch {
                            playbackMarkerUpdate(vehicleMarker, destinationLatLng)
                        }
                    }
                    else {
                        if (isAnimateOnCurrentLocation) {
                            isPlaybackRunning = true
                            binding.h.m.setImageResource(R.drawable.Q5)
                            onLocationChanged(location)
                        }
                    }
                }
            }

            // The panel is made visible and the common rows hidden before the type switch. An
            // unmatched type leaves the detail fields with whatever the previous click set.
            setPlaybackMarkerClickCallback { _, playbackMarkerClickData ->
                val shape = ContextCompat.getDrawable(
                    this,
                    R.drawable.w
                )
                binding.d.root.visibility = View.VISIBLE
                binding.d.e.visibility = View.GONE
                binding.d.b.visibility = View.GONE
                binding.d.f.visibility = View.GONE
                binding.d.d.visibility = View.GONE
                // r and v toggle each other and the O section, so exactly one of r and v stays
                // visible.
                binding.d.r.setOnClickListener {
                    binding.d.O.visibility = View.VISIBLE
                    binding.d.r.visibility = View.GONE
                }
                binding.d.v.setOnClickListener {
                    binding.d.O.visibility = View.GONE
                    binding.d.r.visibility = View.VISIBLE
                }
                // The type strings must match exactly the values set on playbackMarkerClickData;
                // other values fall through with no branch.
                when (playbackMarkerClickData.type) {
                    "typeIdle" -> {
                        binding.d.o.visibility = View.GONE
                        val strTitle =
                            getString(R.string.Xo) + " - "
                        binding.d.d0.text =
                            playbackMarkerClickData.idleItem.startDateTime
                        binding.d.a0.text =
                            playbackMarkerClickData.idleItem.endDateTime
                        binding.d.l0.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.L5
                            )
                        )
                        binding.d.l0.text = strTitle
                        binding.d.Z.text = playbackMarkerClickData.idleItem.duration
                        binding.d.b0.text =
                            playbackMarkerClickData.idleItem.location
                        // getDrawable may return null. In that case Y keeps its old background but
                        // still gets the new number text.
                        shape?.let {
                            it.setTint(
                                ContextCompat.getColor(
                                    this,
                                    R.color.L5
                                )
                            )
                            binding.d.Y.background = it
                        }
                        binding.d.Y.text = playbackMarkerClickData.idleItem.idleNo
                    }
                    "typeStop" -> {
                        val strTitle =
                            getString(R.string.UK) + " - "
                        // Only stops show the o section and the open-location button c.
                        binding.d.o.visibility = View.VISIBLE
                        binding.d.d0.text =
                            playbackMarkerClickData.stopItem.arrivalTime
                        binding.d.a0.text =
                            playbackMarkerClickData.stopItem.departureTime
                        binding.d.l0.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.G5
                            )
                        )
                        binding.d.l0.text = strTitle
                        binding.d.Z.text =
                            playbackMarkerClickData.stopItem.totalDuration
                        binding.d.b0.text = playbackMarkerClickData.stopItem.location
                        shape?.let {
                            it.setTint(
                                ContextCompat.getColor(
                                    this,
                                    R.color.G5
                                )
                            )
                            binding.d.Y.background = it
                        }
                        binding.d.Y.text = playbackMarkerClickData.stopItem.stopNo
                        binding.d.W.text = "${playbackMarkerClickData.stopItem.avgSpeed} " +
                                playbackItem?.vehicleInfo?.speedUnit
                        binding.d.t0.text = "${playbackMarkerClickData.stopItem.maxSpeed} " +
                                playbackItem?.vehicleInfo?.speedUnit
                        binding.d.U.text =
                            playbackMarkerClickData.stopItem.noOfAlert.toString()
                        binding.d.F0.text =
                            playbackMarkerClickData.stopItem.distance.totalDistance + " " + playbackItem?.vehicleInfo?.distanceUnit
                        binding.d.m0.text =
                            playbackMarkerClickData.stopItem.distance.fromLastStop + " " + playbackItem?.vehicleInfo?.distanceUnit
                        binding.d.f0.text =
                            playbackMarkerClickData.stopItem.distance.differenceDistance + " " + playbackItem?.vehicleInfo?.distanceUnit
                        binding.d.p0.text =
                            playbackMarkerClickData.stopItem.duration.fromLastStop + " hrs"
                        binding.d.G0.text =
                            playbackMarkerClickData.stopItem.duration.totalDuration + " hrs"
                        binding.d.k0.text =
                            playbackMarkerClickData.stopItem.duration.differenceDuration + " hrs"
                        binding.d.c.visibility = View.VISIBLE
                        binding.d.c.setOnClickListener {
                            openMapLocation(
                                playbackMarkerClickData.stopItem.lat,
                                playbackMarkerClickData.stopItem.lon,
                                Utility(this)
                            )
                        }
                    }
                    "typeInactive" -> {
                        val strTitle =
                            getString(R.string.Gp) + " - "
                        binding.d.o.visibility = View.GONE
                        binding.d.d0.text =
                            playbackMarkerClickData.inactiveItem.activeDateTime
                        binding.d.a0.text =
                            playbackMarkerClickData.inactiveItem.inactiveDateTime
                        binding.d.l0.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.G5
                            )
                        )
                        binding.d.l0.text = strTitle
                        binding.d.Z.text =
                            playbackMarkerClickData.inactiveItem.duration
                        binding.d.b0.text =
                            playbackMarkerClickData.inactiveItem.activeLocation
                        shape?.let {
                            it.setTint(
                                ContextCompat.getColor(
                                    this,
                                    R.color.G5
                                )
                            )
                            binding.d.Y.background = it
                        }
                        binding.d.Y.text =
                            playbackMarkerClickData.inactiveItem.inactiveNo
                    }
                }
            }

            // Both flags are reset each time the map becomes ready, so camera lock and
            // current-location animation start off.
            isCameraLocked = false
            isAnimateOnCurrentLocation = false
            binding.h.c.setOnClickListener {
                onPlaybackToggleClick(it)
            }
            setFragmentPadding(0, resources.getDimension(R.dimen.e)
                .toInt(), 0, 0)


            val geofenceViewModel =
                ViewModelProvider(this)[GeofenceViewModel::class.java]
            val geofenceDataResult =
                geofenceViewModel.geofences
            geofenceDataResult.observe(this)
            { geoData ->
                removeGeoShapes()
                if (geoData.size > 0) {
                    // Geofences are drawn only if the second value of the rights pair for "3194"
                    // is true.
                    if (getScreenModifyRights("3194").second) {
                        applyTripList(geoData)
                    }
                }
            }
            // The load is triggered after the observer is attached, so its result is not missed.
            loadSelectedGeofenceData()

            setLocationUpdateCallback { }

            setMapClickCallback {
                setPlaybackStarted(false)
                // This path applies only to the OSM provider when vehicleMarker is an osmdroid
                // Marker; other providers only stop playback here.
                if(VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_OSM){
                    val infoWindow = vehicleMarker as? org.osmdroid.views.overlay.Marker
                    if(infoWindow != null && infoWindow.Q())
                    {
                        infoWindow.B()
                    }

                }
            }

            val tooltipDataResult =
                mTooltipViewModel.getVehicleTooltipLiveData()
            tooltipDataResult.observe(
                this
            ) { result ->
                setInitialized(true)
                when (result) {
                    is Result.Success -> {
                        // The else branch (run) also runs when lastImeiNo is non-null but
                        // vehicleInfo is null, because the inner let then yields null;
                        // dataReceivedTime becomes null in that case.
                        lastImeiNo?.toLong()?.let { imeiNo ->
                            result.data.vehicleInfo?.let {
                                // When dataReceivedMillisUtc is not greater than the parsed
                                // lastImeiNo, the response's coordinates are replaced by the last
                                // marker position. For example, 1000 <= 1200 keeps the marker
                                // where it is.
                                if (it.dataReceivedMillisUtc <= imeiNo) {
                                    dataReceivedTime = it.dataReceivedMillisUtc
                                    lastMarkerLatLng?.let { lastMarkerLatLng ->
                                        it.lat = lastMarkerLatLng.latitude
                                        it.lng = lastMarkerLatLng.longitude
                                    }
                                }
                            }
                        } ?:run {
                            dataReceivedTime = result.data.vehicleInfo?.dataReceivedMillisUtc
                        }
                        processTooltipBean(result.data)
                        forwardWidgetData(result.data.widgetTooltipData)
                        showTooltipBean(result.data)
                        pendingTooltipBean = result.data
                        forwardRefresh()
                        // A pending action asks for a single location fix. setLocationCallback
                        // handles it by moving the marker to destinationLatLng.
                        if (hasPendingAction) {
                            locationUtility.setContinuousUpdates(false)
                            locationUtility.requestLocationUpdate()
                        }
                    }
                    is Result.Error      -> {
                        hideProgress()
                        result.showResultError(this)
                    }
                    else                 -> {}
                }
            }

            val elockCommandDataResult =
                mTooltipViewModel.getElockCommandLiveData()
            elockCommandDataResult.observe(
                this
            ) { result ->
                hideProgress()
                when (result) {
                    is Result.Success -> {
                        // The info dialog is dismissed only on success; on error it stays open, so
                        // the command can be retried.
                        infoDialog?.dismiss()
                        showShortToast(getString(R.string.Ya))
                    }
                    is Result.Error   -> {
                        result.showResultError(this)
                    }
                    else              -> {}
                }
            }

            val elockOtpDataResult =
                mTooltipViewModel.getElockOtpLiveData()
            elockOtpDataResult.observe(
                this
            ) { result ->
                hideProgress()
                when (result) {
                    is Result.Success -> {
                        // After an OTP success, the tooltip is refreshed from lastTooltipBean only
                        // if no lock command has been sent; with no cached bean, nothing happens.
                        if(!isLockCommandSent) {
                            lastTooltipBean?.let {
                                forwardTooltipUpdate(it)
                            }
                        }
                    }
                    is Result.Error   -> {
                        result.showResultError(this)
                    }
                    else              -> {}
                }
            }
        }
        // This is read on every map-ready call, even when expired, so playback loads whenever
        // auto-refresh is enabled.
        isAutoRefreshing = sessionHelper.isAutoRefreshEnabled()
        if (isAutoRefreshing) {
            loadTripPlayback()
        }
    }

}
