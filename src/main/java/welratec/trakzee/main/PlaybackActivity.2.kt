package welratec.trakzee.main

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Bitmap
import android.os.CountDownTimer
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.util.Calendar
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackTripAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityPlaybackBinding
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.TripWisePlaybackItem.Trip.Path
import welratec.trakzee.viewmodel.PlaybackViewModel
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeader

class PlaybackActivity : BaseMapActivity<ActivityPlaybackBinding>(), View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration, PlaybackTripStickyHeader.SectionCallback, SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapter.PlaybackTripClickListener, TabLayout.OnTabSelectedListener {
    private var isLoadingRoute = false
    private var areaPoints: ArrayList<Any> = ArrayList<Any>()
    private var mapHandle: Int = 0
    private val alertItems: ArrayList<Any> = ArrayList<Any>()
    private var speedUnit: String = "km/h"

    private var playbackTimer: CountDownTimer? = null
    private var playIndex: Int = 0


    private var bottomSheetBehavior: BottomSheetBehavior<View?>? = null


    private var playbackItem: TripWisePlaybackItem = TripWisePlaybackItem()


    private var isPlaying: Boolean = false

    private var prevLatLng: LatLng? = null

    private lateinit var playbackViewModel: PlaybackViewModel

    private lateinit var latLngList: ArrayList<LatLng>

    private var startMarker: Any? = null

    private var endMarker: Any? = null

    private var vehicleNumber: String = ""
    private var playbackMarkers: ArrayList<Any> = ArrayList<Any>()
    private var markerDetails: ArrayList<PlayBackMarkerDetail> = ArrayList<PlayBackMarkerDetail>()
    private var tripItems: ArrayList<Any> = ArrayList<Any>()
    private var markers: ArrayList<Any> = ArrayList<Any>()
    private var playbackDateFilter: String = ""
    private var startAddress: String = ""
    private var endAddress: String = ""

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: PlaybackActivity
    }

    private fun addStickyHeaderDecoration() {
        val itemDecor = PlaybackTripStickyHeader(
            R.layout.item_playback_trip_header,
            resources.getDimensionPixelOffset(R.dimen.trip_header_height), true, this
        )
        binding.bottomSheet.rvTrips.addItemDecoration(itemDecor)
    }

    private fun showTollMarkers(showToll: Boolean) {
        try {
            // Markers already built are only shown or hidden. Otherwise toll markers are built on
            // demand, and only when they are to be shown, from details whose type matches
            // "typeToll" ignoring case.
            if (markers.size > 0) {
                for (marker: Any in markers) {
                    setMarkerVisible(marker, showToll)
                }
            } else if (markerDetails.size > 0 && showToll) {
                showProgress(true)
                for (markerDetail: PlayBackMarkerDetail in markerDetails) {
                    if (markerDetail.type.equals("typeToll", true)) {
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

    private var datePosition = 1

    private fun onDateFilterResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == RESULT_OK) {
            val intent: Intent? = activityResult.data
            if (intent != null) {
                // A missing "from" or "to" extra falls back to the current time.
                getFromCalendar().setTimeInMillis(
                    intent.getLongExtra(
                        "from", Calendar
                            .getInstance().timeInMillis
                    )
                )
                getToCalendar().setTimeInMillis(intent.getLongExtra("to", Calendar.getInstance().timeInMillis))
                datePosition = intent.getIntExtra("datePosition", 1)
                // The text filter is cleared so the reload uses the calendar range just set.
                playbackDateFilter = ""
                updateDateTimeViews()
                if (isInternetAvailable()) {
                    loadPlaybackData()
                } else {
                    showNoInternetDialog()
                }
                // The index is checked against the filter list before it is read for the analytics
                // name.
                if (datePosition < DateUtility.extendedDateFilters(this).size) {
                    logFilterEvent(
                        "playback_date_filter",
                        DateUtility.extendedDateFilters(this)[datePosition]
                            .name
                    )
                }
            }
        }
    }

    /**
     * Milliseconds between playback steps, one route point per tick.
     */
    private var animationDuration: Long = 250


    private fun startPlayback() {
        if (areaPoints.size > 0) {
            drawRoute(false)
            // Shown distance is the odometer difference from the first point; with km 1200.50 at
            // the first point and 1212.75 now, tvDistance reads "12.25". Elements of areaPoints
            // must be Path, or this cast throws outside the try below.
            val totalKm: Double = (areaPoints[0] as Path).km

            // prevLatLng is cleared only when starting from the first point, so a resumed playback
            // keeps the previous position for the bearing check.
            if (playIndex == 0) {
                prevLatLng = null
            }
            try {
                // The timer's length is the current epoch time in milliseconds, so onFinish is
                // never reached in practice and ticks continue every animationDuration until
                // cancelPlaybackTimer cancels it.
                playbackTimer = object : CountDownTimer(System.currentTimeMillis(), animationDuration) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            if (playIndex != getRoutePoints().size) {
                                val path: Path = (getRoutePoints()[playIndex]) as Path
                                // The listener is detached while progress is set from code, so
                                // this tick's own update does not reach onProgressChanged, then it
                                // is attached again.
                                binding.playbackControls.seekBar.setOnSeekBarChangeListener(null)
                                binding.playbackControls.seekBar.setProgress(playIndex)
                                binding.playbackControls.seekBar.setOnSeekBarChangeListener(this@PlaybackActivity)
                                val markerPosition = LatLng(path.lat, path.lon)
                                val isVehicle: Boolean = Utility.isVehicleType(getSelectedVehicleType())

                                if (isVehicle) {
                                    setLeftOffsetRatio(0F)
                                } else {
                                    setTopOffsetRatio(0.5f)
                                    setLeftOffsetRatio(path.angle.toFloat())
                                    if (getCurrentBearing() == 0F && prevLatLng != null && prevLatLng !== markerPosition) {
                                        setLeftOffsetRatio(
                                            Utility.getDistanceInMeters(prevLatLng, markerPosition)
                                        )
                                    }
                                }

                                binding.playbackControls.tvTime.text =
                                    DateUtility.formatMillis(if (Utility.is24HourFormat()) "hh:mm" else "h:mm a", path.millis)
                                        .lowercase(Locale.getDefault())
                                binding.playbackControls.tvSpeed.text = path.speed
                                binding.playbackControls.tvSpeedUnit.text = speedUnit
                                binding.playbackControls.tvDate.text =
                                    DateUtility.formatMillis("dd-MM-yyyy", path.millis)
                                binding.playbackControls.tvDistance.text =
                                    String.format(Locale.getDefault(), "%.2f", (path.km - totalKm))
                                binding.playbackControls.tvDistanceUnit.text =
                                    speedUnit.split("/")[0]

                                prevLatLng = markerPosition

                                // On the last point prevLatLng is cleared, so the next run does
                                // not compare its first point with the end of this one.
                                if (getRoutePoints().size - 1 == playIndex) {
                                    prevLatLng = null
                                }

                                val bitmap: Bitmap =
                                    loadMarkerBitmap(
                                        this@PlaybackActivity,
                                        getImageHelper().getMarkerIcon(
                                            getSelectedVehicleType(),
                                            path.status
                                        )
                                    )

                                // The first tick creates the vehicle marker and later ticks move
                                // it. The start position and last status are always taken from the
                                // first route point, not the current one.
                                if (getVehicleMarker() == null) {
                                    setStartLatLng((getRoutePoints()[0] as Path).position())
                                    setLastStatus((getRoutePoints()[0] as Path).status)
                                    setVehicleMarker(
                                        addMarker(
                                            path.position(),
                                            bitmap, getMarkerSize(), getMarkerSize()
                                        )
                                    )
                                } else {
                                    setStartLatLng((getRoutePoints()[0] as Path).position())
                                    setLastStatus((getRoutePoints()[0] as Path).status)
                                    changeMarkerPosition(
                                        getVehicleMarker()!!,
                                        path.position(), bitmap, getCurrentBearing()
                                    )
                                }
                                moveVehicleMarker(markerPosition)
                                // The index advances only after the seek bar and marker show this
                                // point, so the seek bar shows the index of the point on screen.
                                playIndex++

                                animateCameraToLatLng(markerPosition)
                            } else {
                                // Past the last point the index, play state and seek bar return to
                                // zero and the start and end markers are removed.
                                playIndex = 0
                                isPlaying = false
                                binding.playbackControls.cbPlayPause.isChecked = false

                                refreshAlerts()
                                removePolyline(startMarker)
                                removePolyline(endMarker)
                                startMarker = null
                                endMarker = null

                                binding.playbackControls.seekBar.progress = 0

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFinish() {}
                }.start()

            } catch (e: Exception) {
                showShortToast("error in play ")
                e.printStackTrace()
            }
        } else {
            // With no route points the controls are reset to zero and any running timer is
            // cancelled before the no-data message.
            playIndex = 0
            isPlaying = false
            updatePlaybackProgress(playIndex)
            binding.playbackControls.cbPlayPause.isChecked = false
            binding.playbackControls.tvDistance.text = "0.0"
            binding.playbackControls.tvDistanceUnit.text = speedUnit.split("/")[0]
            cancelPlaybackTimer()
            showShortToast(getString(R.string.no_data_found))
        }
    }

    private fun observeVideoDownload() {
        // Progress is hidden for every result; results other than success and error are ignored.
        playbackViewModel.videoUrlLiveData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    Utility.playVideo(this@PlaybackActivity, result.data.videoUrl)
                }

                is Result.Error -> {
                    showResultError(result, this)
                }

                else -> {}
            }
        }
    }

    private fun cancelPlaybackTimer() {
        playbackTimer?.cancel()
    }

    /**
     * Fits the full route on screen with bottom padding equal to the playback panel height.
     */
    private fun fitRouteOnLayout() {
        // Bottom padding equals the playback panel so the fitted route is not covered by it.
        setMapPadding2(0, 0, 0, binding.playbackControls.playbackPanel.height)
        val points = this.latLngList
        boundCamera(150, points, true)
    }


    private fun updateBottomSheetForOrientation(newConfig: Configuration) {
        // Posted so the header has been measured before its height becomes the peek height. Both
        // orientations use the same value.
        binding.bottomSheet.bottomSheetHeader.post {
            if (newConfig.orientation == ORIENTATION_LANDSCAPE) {
                bottomSheetBehavior?.peekHeight = binding.bottomSheet.bottomSheetHeader.height
            } else {
                bottomSheetBehavior?.peekHeight = binding.bottomSheet.bottomSheetHeader.height
            }
        }
    }

    /**
     * Resets the playback and draws the full route.
     */
    private fun resetAndDrawRoute() {
        // Bottom padding equals the sheet header so the redrawn route stays above the collapsed
        // sheet.
        setMapPadding2(0, 0, 0, binding.bottomSheet.bottomSheetHeader.height)
        setupPlayback()
        setPlayBackData(playbackItem, null, playbackMarkers, false)
    }

    private fun updateMapPadding() {
        setMapPadding2(0, 0, 0, binding.playbackControls.playbackPanel.height)
    }

    private var stoppageThreshold: Int = 0

}
