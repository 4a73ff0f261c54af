package welratec.trakzee.main

import android.os.CountDownTimer
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import android.widget.SeekBar
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.viewmodel.PlaybackViewModel
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(),
    View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration,
    PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripStickyHeaderV2.SectionCallback,
    SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2,
    TabLayout.OnTabSelectedListener {

    private var pointCount = 0
    /**
     * Index of the next point to play. It is 0 before playback and equals the path size after the
     * last point.
     */
    private var iPlay = 0
    private var countDownTimer: CountDownTimer? = null
    private var isPlaying = false
    private var lastLatLng: LatLng? = null
    private var isStoppageSelected = false
    private lateinit var mPlaybackViewModel: PlaybackViewModel
    private var toll = 0

    private var tripList: ArrayList<TripWisePlaybackItem.Trip>? = null
    private lateinit var alLatLng: ArrayList<LatLng>
    private var tripAdapter: PlaybackTripAdapterV2? = null
    private var isRouteSelected = false
    private var currentMarker: Any? = null

    private var alTripPath: ArrayList<TripWisePlaybackItem.Trip.Path> = arrayListOf()
    /**
     * Points walked by the animation. It is kept separate from alTripPath.
     */
    private var alPlaybackTripPath: ArrayList<TripWisePlaybackItem.Trip.Path> = arrayListOf()
    /**
     * Source for toll markers. Only entries of type "typeToll" become markers.
     */
    private var alMarkerDetail: ArrayList<PlayBackMarkerDetail> = arrayListOf()
    private var inactiveMarkers: ArrayList<Any> = arrayListOf()
    private var tollMarkers: ArrayList<Any> = arrayListOf()
    private var routePolylines: ArrayList<Any> = arrayListOf()
    /**
     * Tick interval in milliseconds. One point is played per tick, so 250 gives four points per
     * second.
     */
    private var animationDelay = 250L
    private var speedUnit = "km/h"
    private var playbackItem = TripWisePlaybackItem()
    private var sensorColor = ""

    private fun showRouteMarkers(showRoute: Boolean) {
        try {
            // Route polylines are drawn only once, on first use. After that only their visibility
            // is toggled.
            if (routePolylines.size > 0) {
                routePolylines.forEach { setPolylineVisible(it, showRoute) }
            } else drawRoute(showRoute)
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error route" + e.message)
        }
    }

    private fun playRouteAnimation() {
        if (alPlaybackTripPath.size > 0) {
            showRouteMarkers(false)
            // Distance is shown relative to the first point. For example, first km 120.40 and
            // current km 125.15 display as "4.75".
            val odometerOffset = alPlaybackTripPath[0].km
            // Starting from the first point drops any position left over from an earlier run.
            if (iPlay == 0) lastLatLng = null
            try {
                val animationEndTime = System.currentTimeMillis()

                // The timer's total length is the current epoch time in milliseconds, so it keeps
                // ticking every animationDelay ms until it is cancelled. Each tick advances one
                // point, and onFinish is never relied on.
                countDownTimer = object : CountDownTimer(animationEndTime, animationDelay) {
                    override fun onFinish() {
                        // No-op
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            // Not every point has been played yet
                            if (iPlay != alPlaybackTripPath.size) {
                                val pathItem = alPlaybackTripPath[iPlay]
                                // The listener is detached while the seek bar is moved from code,
                                // so onProgressChanged does not treat playback's own update as a
                                // user seek. It is then reattached.
                                binding.j.h.setOnSeekBarChangeListener(null)
                                binding.j.h.progress = iPlay
                                binding.j.h.setOnSeekBarChangeListener(this@PlaybackActivityV3)
                                val latLng = LatLng(
                                    pathItem.lat,
                                    pathItem.lon
                                )

                                // Marker anchor and rotation depend on the vehicle type
                                if (Utility.isVehicleType(vehicleType)) {
                                    // For these vehicle types the marker is never rotated.
                                    markerRotation = 0f
                                } else {
                                    markerAnchor = 0.5f
                                    markerRotation = pathItem.angle.toFloat()

                                    // Without a heading, derive the rotation from the
                                    // previous position
                                    if (markerRotation == 0f && previousPosition != null && previousPosition !== latLng) {
                                        markerRotation = Utility.getDistanceInMeters(
                                            previousPosition,
                                            latLng
                                        )
                                    }
                                }

                                // Update playback details
                                binding.j.n.text =
                                    DateUtility.formatMillis(
                                        if (Utility.is24HourFormat()) "hh:mm" else "h:mm a",
                                        pathItem.millis
                                    )
                                        .lowercase(Locale.getDefault())
                                binding.j.l.text = pathItem.speed
                                binding.j.m.text = speedUnit
                                binding.j.i.text =
                                    DateUtility.formatMillis(
                                        "dd-MM-yyyy",
                                        pathItem.millis
                                    )
                                binding.j.j.text = String.format(
                                    Locale.getDefault(),
                                    "%.2f",
                                    (pathItem.km - odometerOffset)
                                )
                                // The text before "/" in the speed unit is the distance unit, so
                                // "km/h" gives "km".
                                binding.j.k.text =
                                    speedUnit.split("/")[0]

                                // Update last rendered position
                                lastLatLng = latLng
                                // On the last point the remembered position is cleared rather than
                                // kept.
                                if (alPlaybackTripPath.size - 1 == iPlay) lastLatLng = null

                                // Render marker at new position
                                val bitmap = this@PlaybackActivityV3.loadMarkerBitmap(
                                    imageHelper.getMarkerIcon(
                                        vehicleType,
                                        pathItem.status
                                    )
                                )
                                // The first tick creates the vehicle marker. Later ticks only move
                                // and re-icon the same marker.
                                if (vehicleMarker == null) {
                                    firstLatLng = alPlaybackTripPath[0].position()
                                    lastStatus = alPlaybackTripPath[0].status
                                    vehicleMarker = addMarker(
                                        pathItem.position(),
                                        bitmap,
                                        markerAnchor,
                                        markerAnchor
                                    )
                                } else {
                                    firstLatLng = alPlaybackTripPath[0].position()
                                    lastStatus = alPlaybackTripPath[0].status
                                    changeMarkerPosition(vehicleMarker!!,
                                        pathItem.position(),
                                        bitmap,
                                        markerRotation
                                    )
                                }

                                // Remember this point for the next rotation
                                previousPosition = latLng

                                // The index advances only after the point is rendered. Once it
                                // equals the list size, the next tick runs the reset branch
                                // instead of indexing past the end.
                                iPlay += 1

                                // Move the camera to the new position
                                animateCameraToLatLngWithCallback(latLng)
                            } else {
                                // Reset playback controls
                                iPlay = 0
                                followVehicle = false
                                binding.j.c
                                    .isChecked = false
                                updateTimeLabel()
                                removePolyline(highlightMarker)
                                removePolyline(tripMarker)
                                routeSegment = null
                                currentMarker = null
                                binding.j.h.progress = 0
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }.start()
            } catch (e: Exception) {
                showShortToast("error in play ")
                e.printStackTrace()
            }
        } else {
            // With no path points, every playback control is reset and any running timer is
            // cancelled before the user is told there is no data.
            iPlay = 0
            isPlaying = false
            setSeekProgress(0)
            binding.j.c
                .isChecked = false
            binding.j.j.text = "0.0"
            binding.j.k.text =
                speedUnit.split("/")[0]
            stopPlaybackTimer()
            showShortToast(getString(R.string.no_playback_data))
        }
    }

    /**
     * Does nothing if no timer has been started.
     */
    private fun stopPlaybackTimer() {
        countDownTimer?.cancel()
    }

    override fun getMapLayoutId(): Int {
        return R.id.map_playback
    }

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: PlaybackActivityV3
    }

    private fun setMapPaddingExpanded() {
        // The bottom padding equals the expanded sheet's height, so the fitted route is not hidden
        // under the sheet.
        setMapPadding(0, 0, 0, binding.j.e.height)
        boundCamera(150, alLatLng, true)
    }

    private fun updateLayoutForConfigChange() {
        val configuration = resources.configuration
        updateSheetHeight(configuration)
        setMapPadding(0, 0, 0, binding.n.e.height)
    }

    /**
     * Resets playback, then reloads the stored playback data with the full trip path.
     */
    private fun setResetPadding() {
        setMapPadding(0, 0, 0, binding.n.e.height)
        resetPlayback()
        setPlayBackData(playbackItem, null, alTripPath, false)
    }

    /**
     * Both menu entries request a video URL for the same event and differ only in the format
     * string, "raw" or "mp4".
     */
    private fun openEventVideoOptionsMenu(
        eventId: String,
        anchor: View
    ) {
        val contextThemeWrapper = ContextThemeWrapper(this, R.style.PopupMenuTheme)
        val popupMenu = PopupMenu(contextThemeWrapper, anchor, Gravity.END)
        popupMenu.inflate(R.menu.menu_event_video)
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_raw_video -> {
                    mPlaybackViewModel.requestAdasDmsVideoUrl(
                        eventId,
                        "raw"
                    )
                    hideProgressHud()
                    true
                }

                R.id.menu_mp4_video -> {
                    mPlaybackViewModel.requestAdasDmsVideoUrl(
                        eventId,
                        "mp4"
                    )
                    hideProgressHud()
                    true
                }
                else -> false
            }
        }
        popupMenu.show()
    }

    /**
     * Toll markers are created only the first time tolls are shown, and only if marker details
     * exist. Hiding them before they are created does nothing.
     */
    private fun toggleTollVisibility(showToll: Boolean) {
        try {
            if (tollMarkers.size > 0) {
                for (marker in tollMarkers) {
                    setMarkerVisible(marker, showToll)
                }
            } else if (alMarkerDetail.size > 0 && showToll) {
                showProgress(true)
                for (i in 0 until alMarkerDetail.size) {
                    val markerDetail = alMarkerDetail[i]
                    // The type is matched without regard to case.
                    if (markerDetail.type.equals("typeToll", ignoreCase = true)) {
                        addTollMarker(markerDetail)
                    }
                }
                showProgress(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error inactive " + e.message)
        }
    }

    private fun onToggleStoppageClicked(view: View) {
        toggleStoppageView()
    }

    private fun onStoppageTitleClicked(view: View) {
        toggleStoppageView()
    }

    private fun onStoppageIconClicked(view: View) {
        toggleStoppageView()
    }
}
