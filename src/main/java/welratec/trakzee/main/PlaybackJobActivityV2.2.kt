package welratec.trakzee.main

import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackTripAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityJobPlaybackV2Binding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.widget.DialogPlaybackSettings

class PlaybackJobActivityV2 : BaseMapActivity<ActivityJobPlaybackV2Binding>(),
    View.OnClickListener, DialogPlaybackSettings.ClickIntegration,
    SeekBar.OnSeekBarChangeListener, PlaybackTripAdapter.PlaybackTripClickListener {

    private var isMapReady: Boolean = false
    private var canExit: Boolean = true

    private lateinit var tripWisePlaybackItem: TripWisePlaybackItem

    /**
     * The first element is the baseline for the distance shown on data points.
     */
    private var pathPoints: ArrayList<TripWisePlaybackItem.Trip.Path> =
        ArrayList<TripWisePlaybackItem.Trip.Path>()

    private var selectedIndex: Int = 0

    /**
     * Defaults to "km/h". The distance label takes its unit from the part before the slash.
     */
    private var speedUnit = "km/h"
    /**
     * While this list is empty, showMarkerDetail ignores every call.
     */
    private var markerDetails: ArrayList<PlayBackMarkerDetail> = ArrayList()

    // Fills the detail panel for the selected marker and moves the camera to its position.
    private fun showMarkerDetail(item: PlayBackMarkerDetail) {
        var latLng: LatLng? = null

        // With no marker details loaded, the call does nothing at all, even though item itself is
        // present.
        if (markerDetails.isEmpty().not()) {

            // One drawable is fetched per call and tinted with the colour of whichever branch
            // runs, then used as the count badge.
            val bgDrawable = ContextCompat.getDrawable(this, R.drawable.bg_count_circle)

            // The panel is shared by every marker type, so these views are reset before the branch
            // runs, and each branch re-shows only what it uses.
            binding.layPlaybackStoppage.layDuration.visibility = View.VISIBLE
            setTitle2(getString(R.string.route_preview))
            binding.layPlaybackStoppage.btnOpenAlertVideo.visibility = View.GONE
            binding.layPlaybackStoppage.btnPlayAlertVideo.visibility = View.GONE
            binding.layPlaybackStoppage.ivLoadEvent.visibility = View.INVISIBLE
            binding.layPlaybackStoppage.tvCount.visibility = View.INVISIBLE

            // Any exception in the branches or the camera move is caught and only printed, so a
            // failing marker leaves the panel partly filled and the camera where it was.
            try {
                when (item.type) {
                    "typeDataPoint" -> {

                        binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.layTollDetail.visibility = View.GONE
                        val dataPointItem = item.dataPointItem
                        // For data points, the title is replaced with the point's timestamp, which
                        // overrides the route title set during the reset.
                        setTitle2(
                            DateUtility.formatMillis(
                                "dd-MM-yyyy " + (if (Utility.is24HourFormat()) "hh:mm" else "h:mm a"),
                                dataPointItem.millis
                            )
                        )

                        binding.layPlaybackStoppage.tvStatus.text = dataPointItem.status
                        binding.layPlaybackStoppage.odometerView.value = (dataPointItem.odometer)
                        binding.layPlaybackStoppage.tvSpeed.text = dataPointItem.speed
                        binding.layPlaybackStoppage.tvSpeedUnit.text = speedUnit

                        // Distance is measured from the first path point, not from zero: km 12.5
                        // at this point and 10.0 at pathPoints[0] shows "2.50". Locale.US keeps
                        // the dot as the decimal separator. An empty pathPoints throws here and
                        // ends up in the catch.
                        binding.layPlaybackStoppage.tvDistance.text = String.format(
                            Locale.US,
                            "%.2f",
                            dataPointItem.km - pathPoints[0].km
                        )

                        // The distance unit is the part of the speed unit before the slash, so
                        // "km/h" gives "km".
                        binding.layPlaybackStoppage.tvDistanceUnit.text = speedUnit.split("/")[0]

                        // A fuel value that is empty, blank or the "--" placeholder hides the
                        // whole fuel row.
                        if (dataPointItem.fuel.isEmpty() || dataPointItem.fuel.isBlank() || dataPointItem.fuel == "--") {
                            binding.layPlaybackStoppage.layFuel.visibility = View.GONE
                        } else {
                            binding.layPlaybackStoppage.layFuel.visibility = View.VISIBLE

                            binding.layPlaybackStoppage.tvFuel.text = dataPointItem.fuel

                            binding.layPlaybackStoppage.tvFuelUnit.visibility = View.GONE
                            // A value with a single space-separated token, such as "12.5", carries
                            // no unit of its own, so the separate unit label is shown. A value
                            // such as "12.5 L" keeps it hidden.
                            if (dataPointItem.fuel.split(" ").size == 1) {
                                binding.layPlaybackStoppage.tvFuelUnit.visibility = View.VISIBLE
                            }
                        }
                        binding.layPlaybackStoppage.tvLocation.text = dataPointItem.location
                        latLng = dataPointItem.position()
                    }

                    "typeLoad" -> {

                        binding.layPlaybackStoppage.ivLoadEvent.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.layTollDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.layStoppageDetail.visibility = View.VISIBLE
                        var loadEvent = item.loadEvent

                        binding.layPlaybackStoppage.tvStoppageLocation.text = loadEvent.location

                        // These locals are reused for the end values below, so s must be built
                        // before they are overwritten.
                        var startDate = loadEvent.startDate
                        var startTime = loadEvent.startTime
                        var startWeight = loadEvent.startWeight

                        // Produces "<date> <time> - (<weight> <unit>)". If vehicleInfo or loadUnit
                        // is null, the template prints "null" as the unit.
                        var s =
                            "$startDate $startTime - ($startWeight ${tripWisePlaybackItem.vehicleInfo?.loadUnit})"

                        startDate = loadEvent.endDate
                        startTime = loadEvent.endTime
                        startWeight = loadEvent.endWeight

                        var s2 =
                            "$startDate $startTime - ($startWeight ${tripWisePlaybackItem.vehicleInfo?.loadUnit})"

                        binding.layPlaybackStoppage.tvStartTime.text = s
                        binding.layPlaybackStoppage.tvEndTime.text = s2
                        // Only an event equal to "loading" after lowercasing gets the loading
                        // icon. Any other value, including an empty one, gets the unloading icon.
                        if (loadEvent.event.lowercase(Locale.ENGLISH) == "loading")
                            binding.layPlaybackStoppage.tvCount.background = ContextCompat.getDrawable(this, R.drawable.ic_loading)
                        else
                            binding.layPlaybackStoppage.tvCount.background = ContextCompat.getDrawable(this, R.drawable.ic_unloading)

                        binding.layPlaybackStoppage.tvStoppageLabel.text = item.loadEvent.event + " - "
                        binding.layPlaybackStoppage.tvDuration.text =
                            "${loadEvent.duration}(${loadEvent.weightDifference} ${tripWisePlaybackItem.vehicleInfo?.loadUnit})"

                        binding.layPlaybackStoppage.tvStoppageLabel.setTextColor(ContextCompat.getColor(this, R.color.load_color))
                        latLng = loadEvent.position()
                    }

                    "typeFlag" -> {
                        binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.layTollDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.layStoppageDetail.visibility = View.VISIBLE
                        val dataPointItem = item.flagItem

                        binding.layPlaybackStoppage.tvStoppageLocation.text = dataPointItem.location

                        bgDrawable?.let {
                            it.setTint(
                                ContextCompat.getColor(
                                    this,
                                    R.color.flag_color
                                )
                            )

                            binding.layPlaybackStoppage.tvCount.background = it
                        }

                        binding.layPlaybackStoppage.tvStoppageLabel.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.flag_color
                            )
                        )
                        // Flags have no duration. INVISIBLE keeps the row's space so the layout
                        // does not shift.
                        binding.layPlaybackStoppage.layDuration.visibility = View.INVISIBLE

                        binding.layPlaybackStoppage.tvStartTime.text = dataPointItem.time

                        binding.layPlaybackStoppage.tvEndTime.text = "--"

                        // A flag item without a name throws here, and the catch leaves the camera
                        // unmoved.
                        val flagName = item.flagName!!
                        // A name containing "start" in any case gets the start icon and only a
                        // start time. Every other name is treated as an end flag.
                        if (flagName.lowercase(Locale.getDefault()).contains("start", true)) {
                            binding.layPlaybackStoppage.tvStartTime.text = dataPointItem.time
                            binding.layPlaybackStoppage.tvEndTime.text = "--"
                            binding.layPlaybackStoppage.tvCount.setBackgroundResource(R.drawable.ic_start_flag)

                        } else {
                            binding.layPlaybackStoppage.tvStartTime.text = "--"
                            binding.layPlaybackStoppage.tvEndTime.text = dataPointItem.time
                            binding.layPlaybackStoppage.tvCount.setBackgroundResource(R.drawable.ic_end_flag)
                        }
                        // The number text is cleared so that only the flag icon shows in the
                        // badge.
                        binding.layPlaybackStoppage.tvCount.text = ""
                        latLng = dataPointItem.position()
                    }

                    "typeStop" -> {
                        binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.layTollDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.layStoppageDetail.visibility = View.VISIBLE
                        val stopItem = item.stopItem

                        binding.layPlaybackStoppage.tvStoppageLocation.text = stopItem.location

                        binding.layPlaybackStoppage.tvStartTime.text = stopItem.arrival

                        binding.layPlaybackStoppage.tvEndTime.text = stopItem.departure

                        binding.layPlaybackStoppage.tvCount.text = item.stopItem.stopNo

                        bgDrawable?.let {
                            it.setTint(
                                ContextCompat.getColor(
                                    this,
                                    R.color.stop_color
                                )
                            )

                            binding.layPlaybackStoppage.tvCount.background = it
                        }

                        binding.layPlaybackStoppage.tvStoppageLabel.text = getString(R.string.stop) + " - "
                        binding.layPlaybackStoppage.tvDuration.text = stopItem.halt

                        binding.layPlaybackStoppage.tvStoppageLabel.setTextColor(ContextCompat.getColor(this, R.color.stop_color))
                        latLng = stopItem.position()
                    }

                    "typeIdle" -> {
                        binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.layTollDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.layStoppageDetail.visibility = View.VISIBLE
                        val idleItem = item.idleItem

                        bgDrawable?.let {
                            it.setTint(
                                ContextCompat.getColor(
                                    this,
                                    R.color.idle_color
                                )
                            )

                            binding.layPlaybackStoppage.tvCount.background = it
                        }

                        binding.layPlaybackStoppage.tvCount.text = idleItem.idleNo

                        binding.layPlaybackStoppage.tvStoppageLocation.text = idleItem.location

                        binding.layPlaybackStoppage.tvStoppageLabel.text = getString(R.string.idle) + " - "
                        binding.layPlaybackStoppage.tvDuration.text = idleItem.duration

                        binding.layPlaybackStoppage.tvStartTime.text = idleItem.startDateTime

                        binding.layPlaybackStoppage.tvEndTime.text = idleItem.endDateTime

                        binding.layPlaybackStoppage.tvStoppageLabel.setTextColor(ContextCompat.getColor(this, R.color.idle_color))
                        latLng = idleItem.position()
                    }

                    "typeToll" -> {
                        binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.layTollDetail.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.layStoppageDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.layTollExtraInfo.visibility = View.GONE
                        val tollItem = item.tollItem

                        bgDrawable?.let {
                            it.setTint(
                                ContextCompat.getColor(
                                    this,
                                    R.color.toll_color
                                )
                            )

                            binding.layPlaybackStoppage.tvTollCount.background = it
                        }

                        binding.layPlaybackStoppage.tvTollCount.text = tollItem.tollNo
                        binding.layPlaybackStoppage.tvTollLocation.text = tollItem.location
                        // The currency symbol derived from currencyUnit is put directly before the
                        // cost, with no space between them.
                        binding.layPlaybackStoppage.tvTollCost.text = "${getCurrencySymbol(tollItem.currencyUnit)}${tollItem.tollCost}"
                        latLng = tollItem.position()
                    }

                    "typeInactive" -> {
                        binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.layTollDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.layStoppageDetail.visibility = View.VISIBLE


                        val inactiveItem = item.inactiveItem

                        bgDrawable?.let {
                            it.setTint(
                                ContextCompat.getColor(
                                    this,
                                    R.color.inactive_color
                                )
                            )

                            binding.layPlaybackStoppage.tvCount.background = it
                        }

                        binding.layPlaybackStoppage.tvCount.text = inactiveItem.inactiveNo
                        binding.layPlaybackStoppage.tvStartTime.text = inactiveItem.inactiveDateTime
                        binding.layPlaybackStoppage.tvEndTime.text = inactiveItem.activeDateTime
                        binding.layPlaybackStoppage.tvStoppageLocation.text = inactiveItem.inactiveLocation


                        binding.layPlaybackStoppage.tvStoppageLabel.text = getString(R.string.inactive) + " - "
                        binding.layPlaybackStoppage.tvDuration.text = inactiveItem.duration

                        binding.layPlaybackStoppage.tvStoppageLabel.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.inactive_color
                            )
                        )
                        latLng = inactiveItem.position()
                    }

                    "typeBin" -> {
                        binding.layPlaybackStoppage.ivLoadEvent.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.layTollDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.layStoppageDetail.visibility = View.VISIBLE
                        val binItem = item.binItem

                        binding.layPlaybackStoppage.tvStoppageLocation.text = binItem.location
                        binding.layPlaybackStoppage.tvStoppageLabel.text = getString(R.string.halt) + " - "
                        binding.layPlaybackStoppage.tvDuration.text = binItem.actualHalt
                        binding.layPlaybackStoppage.tvStartTime.text = binItem.name
                        binding.layPlaybackStoppage.tvEndTime.text = "--"
                        // The badge is a numbered icon built from seqNo, coloured by the bin's
                        // status.
                        binding.layPlaybackStoppage.ivLoadEvent.setImageBitmap(
                            ImageHelper(applicationContext).createNumberedIcon(
                                applicationContext,
                                binItem.seqNo,
                                getCheckpointColor(binItem.status)
                            )
                        )
                        // Bin markers take their position from raw lat and lon rather than from
                        // position().
                        latLng = LatLng(binItem.lat, binItem.lon)
                    }

                    "typeAlert" -> {
                        binding.layPlaybackStoppage.ivLoadEvent.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.layTollDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.layStoppageDetail.visibility = View.VISIBLE

                        val alertDetail = item.alertDetail
                        binding.layPlaybackStoppage.ivLoadEvent.setImageBitmap(
                            imageHelper.getAlertIcon(
                                alertDetail.alertNo, 0, alertDetail.type, false
                            )
                        )

                        binding.layPlaybackStoppage.tvStoppageLocation.text = alertDetail.location

                        binding.layPlaybackStoppage.tvDuration.text = ""

                        // Private_mode alerts, in any case, and alerts of category 85 or 86 show
                        // their information text as the label. All other alerts show their type.
                        if (alertDetail.type.contains("Private_mode", true))
                            binding.layPlaybackStoppage.tvStoppageLabel.text = alertDetail.information
                        else binding.layPlaybackStoppage.tvStoppageLabel.text = if (alertDetail.category == 85 || alertDetail.category == 86) {
                            alertDetail.information
                        } else {
                            alertDetail.type
                        }

                        binding.layPlaybackStoppage.tvStartTime.text = "--"

                        binding.layPlaybackStoppage.tvEndTime.text = alertDetail.alertDateTime

                        binding.layPlaybackStoppage.tvStoppageLabel.setTextColor(ContextCompat.getColor(this, R.color.alert_color))
                        latLng = alertDetail.position()

                        // The video buttons get listeners only when a video URL is present. They
                        // were hidden during the reset above, and this block does not change that.
                        if (alertDetail.videoUrl.isNotBlank()) {
                            binding.layPlaybackStoppage.layAlertVideo.visibility = View.VISIBLE

                            binding.layPlaybackStoppage.btnOpenAlertVideo.setOnClickListener { view -> openAlertVideo(this, alertDetail, view) }
                            binding.layPlaybackStoppage.btnPlayAlertVideo.setOnClickListener { view -> playAlertVideo(this, alertDetail, view) }
                        }
                    }
                }

                // If item.type matches no branch, latLng stays null and the !! below throws, which
                // the catch absorbs, so the camera does not move for an unknown type.
                if (getZoomLevelOf() > 15.6) {
                    animateCameraToLatLngWithCallback(latLng!!)
                } else {
                    moveCameraToLatLngDefault(latLng!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
