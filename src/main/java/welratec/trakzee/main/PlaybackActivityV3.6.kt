package welratec.trakzee.main

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.reports.adas.AdasDmsVideoPlayer
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(), View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration, PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripStickyHeaderV2.SectionCallback, SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2, TabLayout.OnTabSelectedListener {

    private var selectedTrip: TripWisePlaybackItem = TripWisePlaybackItem()
    private var selectedVehicleType: String = ""
    private var isPlaying: Boolean = false
    private var lastLatLng: LatLng? = null
    private var currentPosition: LatLng? = null
    private var iPlay: Int = 0
    private var currentStatus: String = ""
    private var vehicleId: Int = 0
    private var vehicleType: String? = null

    private var markerCount: Int = 0
    private var alertCount: Int = 0
    private var pointCount: Int = 0
    private var elapsedTime: String = "00:00"
    private var tripList: ArrayList<TripWisePlaybackItem.Trip>? = null
    private lateinit var tripWisePlaybackAdapter: PlaybackTripAdapterV2
    private var autoScroll: Boolean = true

    private var currentMarker: Any? = null
    private var selectedMarker: Any? = null
    private var pathPoints: ArrayList<Any> = arrayListOf()
    private var alPlaybackTripPath: ArrayList<TripWisePlaybackItem.Trip.Path> = arrayListOf()
    private var markerDetails: ArrayList<PlayBackMarkerDetail> = arrayListOf()
    private var inactiveMarkers: ArrayList<Any> = arrayListOf()
    private var alertPoints: ArrayList<Any> = arrayListOf()
    private val polylinePoints: ArrayList<Any> = arrayListOf()
    private var speedUnit: String = "km/h"
    private var startX: Float = 0f
    private var startY: Float = 0f
    private var defaultColor: Int = 0
    private var dataPointMode: Boolean = false
    private var alertsVisible: Boolean = false
    private var isFilterApplied: Boolean = false
    private var dateFilterDisabled: Boolean = false
    private var dateRange: Pair<Calendar, Calendar>? = null

    private fun addIdleMarker(item: TripWisePlaybackItem.Trip.Idle) {
        // idleMillis orders this entry among the other marker details, and its index is its slot
        // in the list.
        val markerDetail = PlayBackMarkerDetail(
            item.idleMillis, "typeIdle", markerDetails.size, item, item.idleNo
        )
        markerDetails.add(markerDetail)
    }

    private fun openAlertVideo(alertDetailItem: TripWisePlaybackItem.Trip.Alert, view: View) {
        val intent = Intent(this, AdasDmsVideoPlayer::class.java)
        intent.putExtra("videoUrl", alertDetailItem.videoUrl)
        intent.putExtra("vehicleId", alertDetailItem.driverInfo)
        intent.putExtra("eventTime", alertDetailItem.alertDateTime)
        startActivity(intent)
    }

    private fun getLoadMarkerDetails(trip: TripWisePlaybackItem.Trip) {
        // Sort the loads by start time so their numbers follow the order in which they happen.
        trip.loadEvent.sortWith(compareBy { it.startTimeMillis })
        for (i in trip.loadEvent.indices) {
            // markerCount is not reset here, so load numbers keep counting up across trips.
            markerCount++
            val loadItem = trip.loadEvent[i]
            loadItem.loadNo = markerCount.toString()
            // The index passed is the slot this detail takes in markerDetails, because it is read
            // before the add.
            val markerDetail = PlayBackMarkerDetail(
                loadItem.startTimeMillis, "typeLoad", markerDetails.size, loadItem, loadItem.loadNo,
            )
            markerDetails.add(markerDetail)
        }
    }

    private fun onAlertImageClick(
        alertDetailItem: TripWisePlaybackItem.Trip.Alert, view: View
    ) {
        // With no image links, show a toast instead of opening an empty gallery.
        if (alertDetailItem.imageLink.size > 0) {
            openAlertGallery(alertDetailItem)
        } else {
            showShortToast(getString(R.string.dz))
        }
    }

    private fun fetchTripData() {
        // Drop seconds from the end time before it is sent as the range limit.
        calendarTo.set(Calendar.SECOND, 0)
        hideProgressHud()
        lastLatLng = null
        // Reset the playback index and seek bar before the new request, so no progress from the
        // previous range remains.
        iPlay = 0
        binding.j.h.progress = iPlay
        vtsService.getTripWisePlayback(
            sessionHelper.getUserId(),
            vehicleId,
            sessionHelper.getCompanyId(),
            calendarFrom.timeInMillis,
            calendarTo.timeInMillis,
            if (dateFilterDisabled) "NO" else "YES",
        ).K(Schedulers.c()).x(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<TripWisePlaybackItem>>(this) {
                override fun onSuccess(response: ApiResponse<TripWisePlaybackItem>) {
                    try {
                        // Old data is cleared only when a previous path exists. startPlayback runs
                        // after the lists are emptied.
                        if (alPlaybackTripPath.size > 0) {
                            pathPoints.clear()
                            alPlaybackTripPath.clear()
                            markerDetails.clear()
                            startPlayback()
                        }
                        if (response.data != null) {
                            val adapter = tripWisePlaybackAdapter
                            adapter.clear()
                            response.data?.apply {
                                selectedTrip = this
                                vehicleInfo?.run {
                                    vehicleType?.let { selectedVehicleType = it }
                                }
                            }
                            // pathPoints and alPlaybackTripPath receive the same points in the
                            // same order, so an index into one matches the other.
                            selectedTrip.trips.forEach {
                                it.path.forEach { item ->
                                    pathPoints.add(item)
                                    alPlaybackTripPath.add(item)
                                }
                            }
                            selectedTrip.tripInfo?.let {
                                binding.n.v.text =
                                    "${it.distance} ${speedUnit.split("/")[0]}"
                                binding.n.u.text =
                                    "${it.alerts} ${getString(R.string.X6)}"
                                binding.n.p.text =
                                    "${it.runningDuration} ${getString(R.string.No)}"
                                binding.n.s.text =
                                    "${it.stopDuration} ${getString(R.string.No)}"
                                binding.n.m.text =
                                    "${it.idleDuration} ${getString(R.string.No)}"
                            }
                            if (pathPoints.size > 0) {
                                // Trips are sorted by start time before parseTripData, so the
                                // marker lists it builds follow time order.
                                Collections.sort(selectedTrip.trips) { o1: TripWisePlaybackItem.Trip, o2: TripWisePlaybackItem.Trip ->
                                    return@sort o1.startMillis.compareTo(o2.startMillis)
                                }
                                parseTripData()
                                // Remove all tabs and add the four tabs again on each successful
                                // load, so tabs do not pile up across reloads.
                                binding.n.k.I()
                                binding.n.k.i(binding.n.k.F().v(getString(R.string.g7)))
                                binding.n.k.i(binding.n.k.F().v(getString(R.string.NG)))
                                binding.n.k.i(binding.n.k.F().v(getString(R.string.Xo)))
                                binding.n.k.i(binding.n.k.F().v(getString(R.string.SK)))
                                updateTripSelection(selectedTrip, null, pathPoints, false)
                            } else {
                                // With no path points, hide the vehicle marker and refresh the
                                // route instead of starting playback.
                                if (currentMarker != null) {
                                    currentMarker?.let {
                                        setMarkerVisible(it, false)
                                    }
                                }
                                refreshRoute()
                                showShortToast(getString(R.string.pC))
                            }
                        } else {
                            if (currentMarker != null) {
                                currentMarker?.let {
                                    setMarkerVisible(it, false)
                                }
                            }
                            refreshRoute()
                            showShortToast(getString(R.string.pC))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun updatePlaybackProgress(progress: Int) {
        // Nothing to draw for an empty path, an index past the last point, or a target equal to
        // the path size (one past the last valid index).
        if (alPlaybackTripPath.size <= 0 || progress == alPlaybackTripPath.size || iPlay >= alPlaybackTripPath.size) {
            return
        }
        // Distance is shown relative to the first path point. For example, a start km of 120.5 and
        // a current km of 123.75 show "3.25".
        val startkm = alPlaybackTripPath[0].km
        val pathItem = alPlaybackTripPath[iPlay]
        // Moving forward appends the points from iPlay up to, but not including, progress. For
        // example, iPlay 3 and progress 7 add points 3 to 6. Moving back trims the drawn line
        // instead.
        if (iPlay < progress) {
            val finalProgress: Int = progress
            run {
                if (selectedMarker != null) {
                    selectedMarker?.run {
                        val newPoints: ArrayList<Any> =
                            ArrayList(
                                alPlaybackTripPath.subList(
                                    iPlay, finalProgress
                                ).map { it.position() })
                        appendPolylinePoints(newPoints, this)
                    }
                } else {
                    // The first forward move creates the played polyline. Later moves extend this
                    // same polyline.
                    selectedMarker = addPolyLineData(
                        color = defaultColor,
                        width = 9,
                        data = ArrayList(
                            alPlaybackTripPath.subList(
                                iPlay, finalProgress
                            ).map { it.position() })
                    )
                }
            }
        } else {
            val finalProgress: Int = progress
            run {
                trimPolyline(finalProgress, selectedMarker)
            }
        }
        // pathItem was read before this line, so the marker and labels below use the point at the
        // previous iPlay.
        iPlay = progress
        // Detach the listener while setting progress in code, so onProgressChanged is not called
        // back into this method while it is still running.
        binding.j.h.setOnSeekBarChangeListener(null)
        binding.j.h.progress = iPlay
        binding.j.h.setOnSeekBarChangeListener(this)
        val position = LatLng(pathItem.lat, pathItem.lon)
        if (Utility.isVehicleType(vehicleType)) {
            startX = 0f
        } else {
            startY = 0.5f
            startX = pathItem.angle.toFloat()
            if (startX == 0f) {
                lastLatLng?.let {
                    if (it !== position) {
                        startX = Utility.getDistanceInMeters(it, position)
                    }
                }
            }
        }
        // The formatted time is lowercased. For example, "3:05 PM" becomes "3:05 pm".
        binding.j.n.text = DateUtility.formatMillis(
            if (Utility.is24HourFormat()) "hh:mm" else "h:mm a", pathItem.millis
        ).lowercase(Locale.getDefault())
        binding.j.l.text = pathItem.speed
        binding.j.m.text = speedUnit
        binding.j.i.text =
            DateUtility.formatMillis("dd-MM-yyyy", pathItem.millis)
        binding.j.j.text =
            String.format(Locale.getDefault(), "%.2f", pathItem.km - startkm)
        // Keep only the part before the slash. For example, "km/h" gives "km".
        binding.j.k.text = speedUnit.split("/")[0]
        lastLatLng = position
        // Reaching the last point clears lastLatLng, so the next run does not start from the final
        // position.
        if (alPlaybackTripPath.size - 1 == iPlay) {
            lastLatLng = null
        }
        val bitmap = loadMarkerBitmap(imageHelper.getVehicleStatusIcon(vehicleType, pathItem.status))
        if (currentMarker == null) {
            // currentPosition and currentStatus always come from the first path point, whichever
            // point the marker is on.
            currentPosition = alPlaybackTripPath[0].position()
            currentStatus = alPlaybackTripPath[0].status
            currentMarker = addMarker(
                pathItem.position(),
                bitmap,
                startY,
                startY
            )
        } else {
            currentPosition = alPlaybackTripPath[0].position()
            currentStatus = alPlaybackTripPath[0].status
            changeMarkerPosition(
                currentMarker!!, pathItem.position(), bitmap, startX
            )
        }
        // The camera is not moved while the index is 0.
        if (iPlay != 0) {
            animateCameraToLatLng(position)
        }
    }

    private fun getStopAlertMarkerDetails(trip: TripWisePlaybackItem.Stoppage) {
        // Alerts are numbered in time order. alertCount carries over between stoppages.
        trip.alerts.sortWith(compareBy { it.alertMillis })
        for (i in trip.alerts.indices) {
            alertCount++
            val alertItem = trip.alerts[i]
            alertItem.alertNo = alertCount.toString()
            // alertItem.index matches the position of its detail in markerDetails.
            alertItem.index = markerDetails.size
            val markerDetail = PlayBackMarkerDetail(
                alertItem.alertMillis, "typeAlert", markerDetails.size, alertItem, alertItem.alertNo
            )
            markerDetails.add(markerDetail)
        }
    }

    private fun disableSeekBar() {
        // Keep the disabled bar at the current playback index.
        binding.j.h.isEnabled = false
        binding.j.h.progress = iPlay
    }


    private fun addStopMarker(trip: TripWisePlaybackItem.Stoppage) {
        // arrivalMillis is used as the time of the stop marker.
        val markerDetail = PlayBackMarkerDetail(
            trip.arrivalMillis,
            "typeStop",
            markerDetails.size,
            trip,
            trip.stopNo
        )
        markerDetails.add(markerDetail)
    }


}
