package welratec.trakzee.main.tooltip

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.maps.android.SphericalUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Collections
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.PopUpWindowV2

class SingleVehicleActivityV2 : BaseMapActivity<ActivitySingleVehicleV2Binding>(),
    PopUpWindowV2.ClickIntegration, MqttHelper.OnConnectionCallback,
    View.OnClickListener, TooltipLocationOptionAdapter.OnLocationOptionClickListener {
    private val mNetworkChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }
    private var vehicleId = 0

    private var distanceUnit = ""
    private var followVehicle2 = false
    private var alDummyLatLng: ArrayList<LatLng>? = null

    private val overlayPermissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Whatever the overlay screen returns, the location permission is checked again.
        checkLocationPermission()
    }

    private fun checkLocationPermission() {
        if (!Utility.arePermissionsGranted(
                this,
                arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION)
            )
        ) {
            DialogUtil.showSingleButtonAlert(this, getString(R.string.gps_location_permission),
                getString(R.string.you_must_allow_current_location_permission),
                getString(R.string.allow), true,
                object : DialogUtil.AlertButtonDialogInterface {
                    override fun onButtonClick() {
                        refresh()
                    }
                })
        } else {
            requestCurrentLocation(isAnimateOnCurrentLocation())
            if (isFollowVehicle()) {
                showProgress()
                // Following starts only when location permission is granted and follow mode is on.
                followVehicle2 = true
            }
        }
    }

    private fun startMqttKeepAliveTimer() {
        val timerViewModel = ViewModelProvider(this)[TimerViewModel::class.java]
        // The observer is bound to this activity's lifecycle. Each non-null tick invokes the MQTT
        // keep-alive, and it is skipped while mqttHelper or its callback is null.
        timerViewModel.getElapsedSeconds().observe(this) { seconds: Long? ->
            if (seconds != null) {
                mqttHelper?.keepAliveTimer?.invoke()
            }
        }
        val startMillis: Long = 0
        val intervalMillis: Long = 10_000
        // Ticks start at 0 and repeat every 10,000 ms.
        timerViewModel.startTimer(startMillis, intervalMillis)
    }

    private fun calculateDistance(sourceLatLng: LatLng, destinationLatLng: LatLng): Double {
        val meters = SphericalUtil.computeDistanceBetween(sourceLatLng, destinationLatLng)
        var totalDistance = when {
            distanceUnit.equals("km", true) -> (meters / 1000).toFloat()
            // Kilometres and miles pass through Float, while the nautical-mile branch returns its
            // Double directly. For example, 5000 m gives 5.0 km, 1609.34 m gives 1.0 mile, and
            // 1852 m gives about 1.0 nautical mile.
            distanceUnit.equals("miles", true) -> (meters / 1609.34).toFloat()
            else -> return meters * 0.000539957 // default nautical miles
        }
        return totalDistance.toDouble()
    }

    private fun showCustomizeTooltipShimmer() {
        binding.panelCustomizeTooltip.panelTooltipDetail.root.visibility = View.GONE
        binding.panelCustomizeTooltip.panelShimmer.visibility = View.VISIBLE
        // Posting defers the margin change until the shimmer view has been laid out. The margins
        // then follow the current configuration.
        binding.panelCustomizeTooltip.panelShimmer.post { applyConfigurationToShimmer(this) }
    }

    /**
     * An empty saved string, unparsable text, or JSON that is not an object all give an empty
     * JsonObject.
     */
    private fun getSavedJsonObject(): JsonObject {
        return try {
            if (helper.getSavedJson().isNotEmpty())
                JsonParser.parseString(helper.getSavedJson()).asJsonObject
            else JsonObject()
        } catch (e: Exception) {
            e.printStackTrace()
            JsonObject()
        }
    }

    private fun loadTripWisePlayback() {
        calendar[Calendar.SECOND] = 0
        showProgress()
        vtsService.getReplay(
            helper.getUserId(), vehicleId,
            helper.getCompanyId(), DateUtility.startOfToday().timeInMillis,
            DateUtility.endOfToday().timeInMillis, "NO"
        )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<TripWisePlaybackItem>>(this) {
                override fun onSuccess(response: ApiResponse<TripWisePlaybackItem>) {
                    try {
                        // A null payload leaves playbackItem, pathPoints and the map unchanged.
                        if (response.data != null) {
                            response.data?.let { data ->
                                playbackItem = data
                            }

                            pathPoints.clear()

                            playbackItem?.trips?.forEach { trip ->
                                trip.path.forEach { p ->
                                    pathPoints.add(p)
                                }
                            }
                            // remove first and last stoppage
                            playbackItem?.stoppages?.let {
                                // With one stoppage the list is left as it is. With exactly two,
                                // both are removed and the list becomes empty.
                                if (it.size > 1) {
                                    it.removeAt(0)
                                    it.removeAt(it.size - 1)
                                }
                            }
                            // Markers are added only when some trip has path points. The stoppage
                            // trimming above runs either way.
                            if (pathPoints.size > 0) {
                                playbackItem?.trips?.forEach { tripWisePlaybackItem ->
                                    var i = 0
                                    // Idle numbering restarts at 1 for each trip.
                                    tripWisePlaybackItem.idle.forEachIndexed { index: Int, data: TripWisePlaybackItem.Trip.Idle ->
                                        addIdleMarker(data, ++i)
                                    }
                                }
                                playbackItem?.stoppages?.let { list ->
                                    var i = 0
                                    for (data in list) {
                                        // Stoppages are numbered from 1 after trimming, so the
                                        // first stoppage left over gets 1.
                                        data.stopNo = (++i).toString()
                                        showStoppage(data, i)
                                    }
                                }
                                playbackItem?.inactive?.let { list ->
                                    var i = 0
                                    for (data in list) {
                                        data.inactiveNo = (++i).toString()
                                        addInactiveMarker(data, i)
                                    }
                                }
                                // Trips are ordered by start time only after pathPoints was
                                // filled, so pathPoints keeps the order the response gave.
                                Collections.sort(
                                    playbackItem!!.trips
                                ) { tripItem1, tripItem2 ->
                                    tripItem1.startMillis.compareTo(tripItem2.startMillis)
                                }
                                drawPlaybackPath()
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception above stops the remaining steps. It is logged and not
                        // rethrown.
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun applyConfigurationToShimmer(activity: SingleVehicleActivityV2) {
        val configuration: Configuration = activity.getResources().getConfiguration()
        val shimmer = activity.binding.panelCustomizeTooltip.panelShimmer
        activity.applyPanelMargins(configuration, shimmer)
    }
}
