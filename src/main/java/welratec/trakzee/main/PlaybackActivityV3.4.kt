package welratec.trakzee.main

import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.viewmodel.PlaybackViewModel
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(), View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration, PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripStickyHeaderV2.SectionCallback, SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2, TabLayout.OnTabSelectedListener {

    private var stickyHeader: PlaybackTripStickyHeaderV2? = null

    private lateinit var playbackViewModel: PlaybackViewModel

    private var currentIndex = 0

    private lateinit var tripList: ArrayList<Any>
    private var tripAdapter: PlaybackTripAdapterV2? = null

    private var isLoaded = false

    /**
     * The first entry is the baseline for the distance shown on data point markers.
     */
    private var pathItems: ArrayList<TripWisePlaybackItem.Trip.Path> =
        ArrayList<TripWisePlaybackItem.Trip.Path>()

    private var markerDetails: ArrayList<Any> = ArrayList()
    private var itemList: ArrayList<Any> = ArrayList()
    private var eventList: ArrayList<Any> = ArrayList()
    /**
     * The distance unit label is also derived from this value, by taking the text before "/".
     */
    private var speedUnit = "km/h"
    private var playbackItem = TripWisePlaybackItem()
    private var sensorColor = ""

    /**
     * Fills the stoppage panel for the tapped marker according to item.type, then centres the map
     * on that marker.
     */
    private fun showMarkerDetail2(
        item: PlayBackMarkerDetail,
    ) {
        // Nothing is shown, and the map is not moved, until markerDetails holds at least one
        // entry.
        if (markerDetails.size > 0) {
            hideControls()
            // One drawable is fetched per call. A branch that tints it with its own colour then
            // assigns it as a background, and if the drawable is null the branch keeps the
            // existing background.
            val card = ContextCompat.getDrawable(this@PlaybackActivityV3, R.drawable.w)
            binding.layPlaybackStoppage.routePreview.visibility = View.VISIBLE
            setTitle2(getString(R.string.AG))
            binding.layPlaybackStoppage.groupStatus.visibility = View.GONE

            // Listeners are reassigned on every call so that they capture the current item. The
            // previous item's handlers are replaced.
            binding.layPlaybackStoppage.distanceToggle.setOnClickListener { view ->    // distance toggle
                toggleDistanceDetail(this@PlaybackActivityV3, item, view)
            }

            binding.layPlaybackStoppage.dataPointToggle.setOnClickListener { view ->  // data point toggle
                toggleDataPointDetail(this@PlaybackActivityV3, view)
            }

            binding.layPlaybackStoppage.btnGeofence.setOnClickListener { view ->  // geofence detail
                openGeofenceFromMarker(item, this@PlaybackActivityV3, view)
            }

            binding.layPlaybackStoppage.btnPoi.setOnClickListener { view ->       // poi detail
                openPoiFromMarker(item, this@PlaybackActivityV3, view)
            }

            // Shared widgets are reset to hidden first because the same panel is reused for every
            // marker type. Each branch turns back on only what it needs. The group widgets are not
            // reset here, so every branch sets them itself.
            binding.layPlaybackStoppage.btnAlertEvent.visibility = View.GONE
            binding.layPlaybackStoppage.btnAlertInfo.visibility = View.GONE
            binding.layPlaybackStoppage.btnAlertLocation.visibility = View.GONE
            binding.layPlaybackStoppage.ivLoadEvent.visibility = View.INVISIBLE
            binding.layPlaybackStoppage.tvCount.visibility = View.INVISIBLE
            binding.layPlaybackStoppage.groupDriverInfo.visibility = View.GONE
            binding.layPlaybackStoppage.btnPoi.visibility = View.GONE
            binding.layPlaybackStoppage.btnGeofence.visibility = View.GONE


            try {
                // Each branch fills the panel for its marker type and returns that item's
                // position. An unknown type yields null, so the loc!! below throws into the catch:
                // the map is not moved.
                val loc = when (item.type) {
                    "typeIdle" -> {
                        // The POI and geofence buttons appear only when the third value of
                        // getScreenModifyRights for that code is true. The same check is repeated
                        // in the stop and alert branches.
                        binding.layPlaybackStoppage.btnPoi.visibility =
                            if (getScreenModifyRights("3194").third) View.VISIBLE else View.GONE
                        binding.layPlaybackStoppage.btnGeofence.visibility =
                            if (getScreenModifyRights("3193").third) View.VISIBLE else View.GONE
                        val idle = item.idleItem
                        binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                        binding.layPlaybackStoppage.groupCount.visibility = View.GONE
                        binding.layPlaybackStoppage.groupStatus.visibility = View.GONE
                        binding.layPlaybackStoppage.groupDriverInfo.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupMoreDetail.visibility = View.GONE
                        card?.let {
                            it.setTint(ContextCompat.getColor(this@PlaybackActivityV3, R.color.L5))
                            binding.layPlaybackStoppage.tvCount.background = it
                        }
                        binding.layPlaybackStoppage.tvCount.setText(idle.idleNo)
                        binding.layPlaybackStoppage.locationText.text = idle.location
                        // The trailing " - " joins the event label to the duration text set below.
                        binding.layPlaybackStoppage.eventText.text = getString(R.string.gp) + " - "
                        binding.layPlaybackStoppage.durationText.text = idle.duration
                        binding.layPlaybackStoppage.startText.text = idle.startDateTime
                        binding.layPlaybackStoppage.endText.text = idle.endDateTime
                        binding.layPlaybackStoppage.driverInfoText.text = idle.driverInfo
                        idle.position()
                    }

                    "typeDataPoint" -> {
                        val dataPoint = item.dataPointItem
                        binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                        binding.layPlaybackStoppage.groupCount.visibility = View.GONE
                        binding.layPlaybackStoppage.groupStatus.visibility = View.GONE
                        binding.layPlaybackStoppage.groupDriverInfo.visibility = View.GONE
                        binding.layPlaybackStoppage.groupMoreDetail.visibility = View.GONE

                        // The date part is fixed; only the time part depends on the clock setting.
                        val dateFormat = if (Utility.is24HourFormat()) "hh:mm" else "h:mm a"
                        binding.layPlaybackStoppage.dateTimeText.text =
                            DateUtility.formatMillis(
                                dateFormat = "dd-MM-yyyy $dateFormat",
                                dataPoint.millis
                            )

                        binding.layPlaybackStoppage.statusText.text = dataPoint.status
                        binding.layPlaybackStoppage.odometerView.value = dataPoint.odometer
                        binding.layPlaybackStoppage.speedText.text = dataPoint.speed
                        binding.layPlaybackStoppage.unitText.text = speedUnit
                        // Distance is measured from the first path point, not from zero. For
                        // example, km 152.40 minus pathItems[0].km 120.15 shows "32.25". The
                        // decimal separator follows the default locale. An empty pathItems throws
                        // here, so the later data point fields are not set.
                        binding.layPlaybackStoppage.distanceText.text = String.format(
                            Locale.getDefault(),
                            "%.2f",
                            (dataPoint.km.minus(
                                pathItems[0].km
                            ))
                        )
                        // Only the part before "/" is kept, e.g. "km/h" gives "km". A unit with no
                        // "/" is used whole.
                        binding.layPlaybackStoppage.speedUnitText.text = speedUnit.split("/")[0]

                        // "--" is treated as no reading, the same as an empty or blank value.
                        if (dataPoint.fuel.isNotEmpty() && !dataPoint.fuel.isBlank() && dataPoint.fuel != "--") {
                            binding.layPlaybackStoppage.fuelGroup.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.fuelText.text = dataPoint.fuel
                            binding.layPlaybackStoppage.fuelUnitText.visibility = View.GONE
                            // A value with no space, such as "12.5", gets the separate unit label.
                            // A value such as "12.5 L" already carries its unit, so the label
                            // stays hidden.
                            if (dataPoint.fuel.split(" ").size == 1) {
                                binding.layPlaybackStoppage.fuelUnitText.visibility = View.VISIBLE
                            }
                        } else {
                            binding.layPlaybackStoppage.fuelGroup.visibility = View.GONE
                        }
                        binding.layPlaybackStoppage.dataPointLocation.text = dataPoint.location
                        binding.layPlaybackStoppage.driverText.text = dataPoint.driverInfo
                        // The driver row is hidden when driverInfo is empty.
                        binding.layPlaybackStoppage.groupDriver.visibility =
                            if (dataPoint.driverInfo.isNotEmpty()) View.VISIBLE else View.GONE
                        dataPoint.position()
                    }

                    "typeStop" -> {
                        binding.layPlaybackStoppage.btnPoi.visibility =
                            if (getScreenModifyRights("3194").third) View.VISIBLE else View.GONE
                        binding.layPlaybackStoppage.btnGeofence.visibility =
                            if (getScreenModifyRights("3193").third) View.VISIBLE else View.GONE
                        val stop = item.stopItem
                        binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                        binding.layPlaybackStoppage.groupIcon.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupCount.visibility = View.GONE
                        binding.layPlaybackStoppage.groupDriverInfo.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupMoreDetail.visibility = View.VISIBLE

                        binding.layPlaybackStoppage.locationText.text = stop.location
                        binding.layPlaybackStoppage.startText.text = stop.arrival
                        binding.layPlaybackStoppage.endText.text = stop.departure
                        binding.layPlaybackStoppage.driverInfoText.text = stop.driverInfo
                        binding.layPlaybackStoppage.tvCount.setText(item.stopItem.stopNo)
                        card?.let {
                            it.setTint(ContextCompat.getColor(this@PlaybackActivityV3, R.color.G5))
                            binding.layPlaybackStoppage.tvCount.background = it
                        }
                        binding.layPlaybackStoppage.eventText.text = getString(R.string.lB) + " - "
                        binding.layPlaybackStoppage.durationText.text = stop.halt
                        // Speed and distance units come from playbackItem.vehicleInfo, while
                        // durations always carry a literal "hrs".
                        binding.layPlaybackStoppage.avgSpeedText.setText("${stop.avgSpeed} ${playbackItem.vehicleInfo?.speedUnit}")
                        binding.layPlaybackStoppage.maxSpeedText.setText("${stop.maxSpeed} ${playbackItem.vehicleInfo?.speedUnit}")
                        binding.layPlaybackStoppage.alertCountText.setText("${stop.noOfAlert}")
                        binding.layPlaybackStoppage.totalDistanceText.setText("${stop.distance.totalDistance} ${playbackItem.vehicleInfo?.distanceUnit}")
                        binding.layPlaybackStoppage.fromLastStopDistanceText.setText("${stop.distance.fromLastStop} ${playbackItem.vehicleInfo?.distanceUnit}")
                        binding.layPlaybackStoppage.differenceDistanceText.setText("${stop.distance.differenceDistance} ${playbackItem.vehicleInfo?.distanceUnit}")
                        binding.layPlaybackStoppage.fromLastStopDurationText.setText("${stop.duration.fromLastStop} hrs")
                        binding.layPlaybackStoppage.totalDurationText.setText("${stop.duration.totalDuration} hrs")
                        binding.layPlaybackStoppage.differenceDurationText.setText("${stop.duration.differenceDuration} hrs")
                        binding.layPlaybackStoppage.btnDetail.visibility = View.VISIBLE

                        // This is rebound per stop for the same reason as the toggles above.
                        binding.layPlaybackStoppage.btnDetail.setOnClickListener { view ->
                            openStoppageLocation(this@PlaybackActivityV3, stop, view)
                        }

                        stop.position()
                    }

                    "typeLoad" -> {
                        binding.layPlaybackStoppage.ivLoadEvent.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                        binding.layPlaybackStoppage.groupIcon.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupCount.visibility = View.GONE
                        binding.layPlaybackStoppage.groupStatus.visibility = View.GONE
                        binding.layPlaybackStoppage.groupDriverInfo.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupMoreDetail.visibility = View.GONE
                        val loadEvent = item.loadEvent

                        binding.layPlaybackStoppage.locationText.text = loadEvent.location
                        binding.layPlaybackStoppage.driverInfoText.text = loadEvent.driverInfo
                        // For example, "12-03 10:15 - (500 kg)", when vehicleInfo's loadUnit is
                        // "kg".
                        val startTime =
                            "${loadEvent.startDate} ${loadEvent.startTime} - (${loadEvent.startWeight} ${playbackItem.vehicleInfo?.loadUnit})"
                        val endTime =
                            "${loadEvent.endDate} ${loadEvent.endTime} - (${loadEvent.endWeight} ${playbackItem.vehicleInfo?.loadUnit})"
                        binding.layPlaybackStoppage.startText.text = startTime
                        binding.layPlaybackStoppage.endText.text = endTime

                        // Lowercasing with Locale.ENGLISH keeps the match independent of the
                        // device language. Any event other than "loading" gets the second
                        // drawable.
                        if (loadEvent.event.lowercase(Locale.ENGLISH) == "loading") {
                            binding.layPlaybackStoppage.tvCount.background =
                                ContextCompat.getDrawable(this@PlaybackActivityV3, R.drawable.F3)
                        } else {
                            binding.layPlaybackStoppage.tvCount.background =
                                ContextCompat.getDrawable(this@PlaybackActivityV3, R.drawable.O8)
                        }

                        binding.layPlaybackStoppage.eventText.text = item.loadEvent.event + " - "
                        // No space separates the duration from the bracket, e.g. "00:45(120 kg)".
                        binding.layPlaybackStoppage.durationText.text = "${loadEvent.duration}" +
                                "(${loadEvent.weightDifference} ${playbackItem.vehicleInfo?.loadUnit})"

                        loadEvent.position()
                    }

                    "typeToll" -> {
                        binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupToll.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupIcon.visibility = View.GONE
                        binding.layPlaybackStoppage.tollExtra.visibility = View.GONE
                        binding.layPlaybackStoppage.groupCount.visibility = View.GONE
                        binding.layPlaybackStoppage.groupStatus.visibility = View.GONE
                        binding.layPlaybackStoppage.groupMoreDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.groupDriverInfo.visibility = View.GONE

                        val toll = item.tollItem
                        card?.let {
                            it.setTint(ContextCompat.getColor(this@PlaybackActivityV3, R.color.w6))
                            binding.layPlaybackStoppage.tollNoText.background = it
                        }
                        binding.layPlaybackStoppage.tollNoText.text = toll.tollNo
                        binding.layPlaybackStoppage.tollNameText.text = toll.tollName
                        binding.layPlaybackStoppage.tollArrivalText.text = DateUtility.formatDateTimeForSession(
                            this@PlaybackActivityV3,
                            toll.arrivalMillis
                        )
                        binding.layPlaybackStoppage.tollLocationText.text = toll.location
                        // The symbol is placed directly before the cost with no space.
                        binding.layPlaybackStoppage.tollCostText.text =
                            "${getCurrencySymbol(toll.currencyUnit)}${toll.tollCost}"
                        toll.position()
                    }

                    "typeFlag" -> {
                        val dataPoint = item.flagItem
                        binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                        binding.layPlaybackStoppage.groupIcon.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupCount.visibility = View.GONE
                        binding.layPlaybackStoppage.groupStatus.visibility = View.GONE
                        binding.layPlaybackStoppage.groupMoreDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.groupDriverInfo.visibility = View.GONE

                        binding.layPlaybackStoppage.locationText.text = dataPoint.location
                        card?.let {
                            it.setTint(
                                ContextCompat.getColor(
                                    this@PlaybackActivityV3,
                                    R.color.n6
                                )
                            )
                            binding.layPlaybackStoppage.tvCount.background = it
                        }
                        binding.layPlaybackStoppage.startText.text = dataPoint.time
                        binding.layPlaybackStoppage.endText.text = ""

                        // Both flagName!! and a null name throw into the catch. A name containing
                        // "start" in any case is treated as a start flag, and any other name as an
                        // end flag.
                        if (item.flagName!!.lowercase(Locale.getDefault())
                                .contains("start", true)
                        ) {
                            binding.layPlaybackStoppage.startText.text = dataPoint.time
                            binding.layPlaybackStoppage.endText.text = ""
                            binding.layPlaybackStoppage.eventText.text = getString(R.string.rK) + " "
                            binding.layPlaybackStoppage.durationText.text = ""
                            // This replaces the tinted card assigned just above, so flags never
                            // keep that tint.
                            binding.layPlaybackStoppage.tvCount.setBackgroundResource(R.drawable.Y5)
                        } else {
                            binding.layPlaybackStoppage.startText.text = ""
                            binding.layPlaybackStoppage.eventText.text = getString(R.string.Bg) + " "
                            binding.layPlaybackStoppage.endText.text = dataPoint.time
                            binding.layPlaybackStoppage.durationText.text = ""
                            binding.layPlaybackStoppage.tvCount.setBackgroundResource(R.drawable.p2)
                        }
                        // A flag has no number, so the count badge shows only its background.
                        binding.layPlaybackStoppage.tvCount.text = ""
                        dataPoint.position()
                    }

                    "typeAlert" -> {
                        binding.layPlaybackStoppage.btnPoi.visibility =
                            if (getScreenModifyRights("3194").third) View.VISIBLE else View.GONE
                        binding.layPlaybackStoppage.btnGeofence.visibility =
                            if (getScreenModifyRights("3193").third) View.VISIBLE else View.GONE
                        val aDetail = item.alertDetail
                        binding.layPlaybackStoppage.ivLoadEvent.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                        binding.layPlaybackStoppage.groupIcon.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupCount.visibility = View.GONE
                        binding.layPlaybackStoppage.groupStatus.visibility = View.GONE
                        binding.layPlaybackStoppage.groupDriverInfo.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupMoreDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.ivLoadEvent.setImageBitmap(
                            imageHelper.getAlertBitmap(
                                aDetail.alertNo, 0, aDetail.type, false
                            )
                        )

                        binding.layPlaybackStoppage.locationText.text = aDetail.location
                        binding.layPlaybackStoppage.driverInfoText.text = aDetail.driverInfo
                        binding.layPlaybackStoppage.durationText.text = ""

                        // The match ignores case. Private mode alerts, and the categories listed
                        // below, show the information text instead of the alert type.
                        if (aDetail.type.contains("Private_mode", true)) {
                            binding.layPlaybackStoppage.eventText.text = aDetail.information
                        } else {
                            binding.layPlaybackStoppage.eventText.text =
                                if (listOf(
                                        85,
                                        86
                                    ).contains(aDetail.category)
                                ) {
                                    aDetail.information
                                } else {
                                    aDetail.type
                                }
                        }

                        binding.layPlaybackStoppage.startText.text = "--"
                        binding.layPlaybackStoppage.endText.text = aDetail.alertDateTime

                        // The position is taken before the media buttons are wired, and it is
                        // returned at the end of the branch.
                        val loc = aDetail.position()

                        // A blank video URL and an empty image link together leave the media group
                        // as it was.
                        if (aDetail.videoUrl.isNotBlank() || aDetail.imageLink.isNotEmpty()) {
                            binding.layPlaybackStoppage.alertMediaGroup.visibility = View.VISIBLE

                            binding.layPlaybackStoppage.btnAlertEvent.setOnClickListener { view -> // check alert event
                                openAlertEvent(this@PlaybackActivityV3, aDetail, view)
                            }

                            binding.layPlaybackStoppage.btnAlertInfo.setOnClickListener { view ->  // alert event information
                                openAlertInfo(this@PlaybackActivityV3, aDetail, view)
                            }

                            binding.layPlaybackStoppage.btnAlertLocation.setOnClickListener { view ->  // alert event location
                                openAlertLocation(aDetail, this@PlaybackActivityV3, view)
                            }

                        }
                        loc
                    }

                    "typeInactive" -> {
                        binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                        binding.layPlaybackStoppage.groupIcon.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupDriverInfo.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupMoreDetail.visibility = View.GONE
                        val inactive = item.inactiveItem

                        card?.let {
                            it.setTint(
                                ContextCompat.getColor(
                                    this@PlaybackActivityV3,
                                    R.color.P5
                                )
                            )
                            binding.layPlaybackStoppage.tvCount.background = it
                        }
                        binding.layPlaybackStoppage.tvCount.text = inactive.inactiveNo
                        binding.layPlaybackStoppage.startText.text = inactive.inactiveDateTime
                        binding.layPlaybackStoppage.endText.text = inactive.activeDateTime
                        binding.layPlaybackStoppage.locationText.text = inactive.inactiveLocation
                        binding.layPlaybackStoppage.eventText.text = getString(R.string.Gp) + " - "
                        binding.layPlaybackStoppage.durationText.text = inactive.duration
                        binding.layPlaybackStoppage.driverInfoText.text = inactive.driverInfo
                        inactive.position()
                    }

                    else -> {
                        null
                    }
                }

                // Reached only when the branch returned a position. At a zoom level strictly above
                // 15.6 the map uses focusLocation; at 15.6 or below it uses focusLocationWithZoom.
                if (getZoomLevelOf() > 15.6) {
                    focusLocation(loc!!)
                } else {
                    focusLocationWithZoom(loc!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
