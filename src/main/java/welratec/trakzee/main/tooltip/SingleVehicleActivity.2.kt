package welratec.trakzee.main.tooltip

import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.google.maps.android.SphericalUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.adapter.tooltip.TooltipMultipleInfoWidgetAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivitySingleVehicleBinding
import welratec.trakzee.databinding.LayDialogElockUnlockOtpBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.PopUpWindow

class SingleVehicleActivity :
    BaseMapActivity<ActivitySingleVehicleBinding>(ActivitySingleVehicleBinding::inflate),
    PopUpWindow.ClickIntegration,
    MqttHelper.OnConnectionCallback,
    View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener,
    TooltipMultipleInfoWidgetAdapter.OnTooltipMultiInfoWidgetClickListener {

    /**
     * The timer is held in the companion, so it is shared by every instance of this activity.
     */
    companion object {
        lateinit var instance: SingleVehicleActivity

        private var countDownTimer: CountDownTimer? = null
    }

    private var isStateChanged = false
    private var selectedTimeMillis: Long? = null
    private var playbackItem: TripWisePlaybackItem? = null
    private var selectedPosition = 0
    private var isWidgetVisible = false
    private var firstPosition: LatLng? = null
    private var nextIndex = 0
    private lateinit var alDummyLatLng: ArrayList<LatLng>
    private var playbackSettings = JsonObject()
    private val idleMarkers = ArrayList<Any>()
    private val inactiveList = ArrayList<Any>()
    private val stoppageMarkers = ArrayList<Any>()

    /**
     * Steps the marker along alDummyLatLng, one point per tick, every time ms with the first tick
     * immediate. Ticks are delivered on the main thread so the map and marker can be touched
     * there.
     */
    private fun startSmoothTimer(time: Long) {
        Observable.interval(0L, time, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onNext(aLong: Long) {
                    try {
                        if (alDummyLatLng.size > 0) {
                            // With no tooltipMarker the tick does nothing and countSmooth does not
                            // advance, so playback waits instead of skipping points.
                            if (countSmooth < alDummyLatLng.size && tooltipMarker != null) {
                                // On the first tick currentPosition may still be null, so no
                                // segment is drawn until two points exist.
                                lastLatLng = currentPosition
                                currentPosition = alDummyLatLng[countSmooth]

                                if (currentPosition != null && lastLatLng != null) {
                                    currentPolyline?.let {
                                        removePolyline(it)
                                        clearOverlays()
                                        currentPolyline = null
                                    }
                                    // Caps the drawn segments: once more than 50 exist they are
                                    // all cleared before the next one is added.
                                    if (currentOverlays.size > 50) {
                                        clearOverlays()
                                    }
                                    currentOverlays.add(
                                        createPolyline(
                                            lastLatLng!!,
                                            currentPosition!!,
                                            Color.BLUE,
                                            8
                                        )
                                    )
                                    mapPositionPolyline.add(alDummyLatLng[countSmooth])
                                    firstPosition = currentPosition
                                    // Bearing is only recomputed when the point moved, so a
                                    // repeated point keeps the previous heading.
                                    if (lastLatLng != currentPosition) {
                                        // Types matched by Utility.isVehicleType always get
                                        // bearing 0, so their icon is not rotated.
                                        bearing = if (Utility.isVehicleType(deviceCode)) {
                                            0.0
                                        } else {
                                            SphericalUtil.computeHeading(lastLatLng, currentPosition)
                                        }
                                    }
                                }
                                if (isAutoCenter && isUserInteracting) {
                                    animateToLocationWithSpeed(
                                        alDummyLatLng[countSmooth],
                                        bearing.toFloat(),
                                        getZoomLevel(15.6f)
                                    )
                                }
                                tooltipMarker?.let { marker ->
                                    val icon =
                                        imageHelper.getVehicleMarkerBitmap(
                                            this@SingleVehicleActivity,
                                            mapPreferences.isSatelliteMap(),
                                            selectedTooltip?.vehicleInfo?.vehicleType ?: "",
                                            "RUNNING"
                                        )
                                    val currentLatLng = alDummyLatLng[countSmooth]
                                    updateMarkerWithAnimation(
                                        marker,
                                        currentLatLng,
                                        icon,
                                        if (Utility.isVehicleType(selectedTooltip?.vehicleInfo?.vehicleType)) 0.0f else bearing.toFloat()
                                    )
                                }
                                countSmooth = countSmooth + 1
                                // Keeps the trail at most 3000 points by dropping the oldest
                                // first.
                                if (mapPositionPolyline.size > 3000) {
                                    mapPositionPolyline.removeAt(0)
                                }
                                // End of the interpolated segment: move on to the next recorded point
                                if (countSmooth == alDummyLatLng.size) {
                                    // The final camera snap is skipped once the user has moved the
                                    // camera.
                                    if (!isCameraMovedByUser && isAutoCenter && isUserInteracting) {
                                        moveCameraTo(alDummyLatLng[alDummyLatLng.size - 1])
                                    }
                                    alDummyLatLng.clear()
                                    // Another recorded point exists after nextIndex, so the next
                                    // segment is interpolated and a new timer is chained.
                                    // Otherwise playback ends on the last item.
                                    if (alTooltipData.size > nextIndex + 1) {
                                        cancelSubscription()
                                        currentIndex = nextIndex
                                        nextIndex = nextIndex + 1
                                        alTooltipData[currentIndex].vehicleInfo?.let { vehicleInfo ->
                                            alTooltipData[nextIndex].vehicleInfo?.let { nextVehicleInfo ->
                                                alDummyLatLng = mapUtils.getIntermediatePoints(
                                                    vehicleInfo.position,
                                                    nextVehicleInfo.position
                                                )
                                                openInfoWindowForCurrentMarker(alTooltipData[nextIndex])
                                                setDataReceivedText(nextVehicleInfo.dataReceivedTime)
                                                lastReceivedTime = nextVehicleInfo.dataReceivedTime
                                                // Restarts stepping at the first point of the new
                                                // segment.
                                                countSmooth = 0
                                                // Spreads the real time gap over the interpolated
                                                // points, e.g. 10000 ms between fixes over 50 points
                                                // gives a 200 ms tick.
                                                val interval =
                                                    (nextVehicleInfo.dataReceivedMillisUtc - vehicleInfo.dataReceivedMillisUtc) / alDummyLatLng.size
                                                if (isAutoCenter && isUserInteracting) {
                                                    animateToLocationWithSpeed(
                                                        alTooltipData[currentIndex].vehicleInfo?.position
                                                            ?: LatLng(0.0, 0.0),
                                                        SphericalUtil.computeHeading(
                                                            alTooltipData[currentIndex].vehicleInfo?.position,
                                                            alTooltipData[nextIndex].vehicleInfo?.position
                                                        ).toFloat(),
                                                        getZoomLevel(15.6f)
                                                    )
                                                }
                                                startSmoothTimer(interval)
                                            }
                                        }
                                    } else {
                                        // Indexes still advance, so currentIndex and nextIndex
                                        // point past the last pair once finished.
                                        isPlaybackFinished = true
                                        currentIndex = nextIndex
                                        nextIndex = nextIndex + 1
                                        openInfoWindowForCurrentMarker(alTooltipData[alTooltipData.size - 1])
                                        setDataReceivedText(
                                            alTooltipData[alTooltipData.size - 1].vehicleInfo!!.dataReceivedTime
                                        )
                                        lastReceivedTime =
                                            alTooltipData[alTooltipData.size - 1].vehicleInfo!!.dataReceivedTime
                                        cancelSubscription()
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Each new subscription overwrites connectionDisposable, so the running one must
                // be cancelled before a new timer starts or its handle is lost.
                override fun onSubscribe(d: Disposable) {
                    connectionDisposable = d
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    private val onPlaybackConfigResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let {
                // Marker layers are only rebuilt when the returned intent reports a config change.
                isWidgetVisible = it.getBooleanExtra("playbackConfigChange", false)
                if (isWidgetVisible) {
                    playbackSettings = loadSettings()
                    if (playbackSettings.has("show_inactive")) {
                        if (playbackSettings.get("show_inactive").asBoolean) {
                            setItemsVisible(inactiveList, true)
                        } else {
                            setItemsVisible(inactiveList, false)
                        }
                    }
                    // Stoppage markers are removed and re-added so their numbers match the current
                    // list, e.g. the third stoppage gets stopNo "3".
                    stoppageMarkers.forEach { marker ->
                        removeMarkerFromMap(marker)
                    }
                    stoppageMarkers.clear()
                    playbackItem?.stoppages?.forEachIndexed { index, item ->
                        item.stopNo = (index + 1).toString()
                        addStoppageMarker(item, index + 1)
                    }
                    idleMarkers.forEach { marker ->
                        removeMarkerFromMap(marker)
                    }
                    idleMarkers.clear()
                    // Idle numbering restarts at 1 for each trip.
                    playbackItem?.trips?.forEach {
                        it.idle.forEachIndexed { index, item ->
                            item.idleNo =
                                (index + 1).toString()
                            addIdleMarker(item, index + 1)
                        }
                    }
                }
            }
        }
    }

    private fun startTimer(noOfMinutes: Int, binding: LayDialogElockUnlockOtpBinding) {
        // Minutes become milliseconds, e.g. 5 gives 300000 ms with a tick every second. The 1000L
        // makes the final product a Long.
        countDownTimer = object : CountDownTimer(noOfMinutes * 60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {}
        }.start()
    }
}
