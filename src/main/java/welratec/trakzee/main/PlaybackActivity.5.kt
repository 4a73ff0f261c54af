package welratec.trakzee.main

import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackTripAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeader

/**
 * Playback map screen. It listens for clicks, settings dialog actions, sticky trip headers, seek
 * bar moves, trip list clicks and tab changes.
 */
class PlaybackActivity : BaseMapActivity<ActivityPlaybackBinding>(), View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration, PlaybackTripStickyHeader.SectionCallback,
    SeekBar.OnSeekBarChangeListener, PlaybackTripAdapter.PlaybackTripClickListener,
    TabLayout.OnTabSelectedListener {
    private var extraItems: ArrayList<Any?>? = null
    private var isFlagged: Boolean = false
    private var currentCount: Int = 0
    private var pendingObject: Any? = null
    private var savedIndex: Int = 0
    /**
     * The first entry is the baseline for the distance shown on data points.
     */
    private var areaPoints: ArrayList<TripWisePlaybackItem.Trip.Path> = ArrayList()
    /**
     * Its size gates showMarkerDetail2; an empty list leaves the stoppage panel untouched.
     */
    private var markerDetails: ArrayList<PlayBackMarkerDetail?> = ArrayList<PlayBackMarkerDetail?>()
    private var isFirstTime: Boolean = true
    /**
     * Default unit shown for data points when no other unit has been assigned.
     */
    private var speedUnit: String = "km/h"
    private var isDefaultState: Boolean = true
    private var playbackItem: TripWisePlaybackItem = TripWisePlaybackItem()

    /**
     * Fills the stoppage info panel for the selected playback point and moves the map camera to it.
     */
    private fun showMarkerDetail2(item: PlayBackMarkerDetail?) {
        // The panel is only touched while markerDetails holds at least one entry. The item passed
        // in is not checked against that list.
        if (markerDetails.size > 0) {
            // The count badge drawable is fetched once per call. Each branch tints it with its own
            // color before attaching it, and if it is null the badge keeps its previous
            // background.
            val countViewDrawable = ContextCompat.getDrawable(this, R.drawable.w)
            // These defaults are reset on every call so views shown for a previous marker type do
            // not carry over. Each branch then turns on only what it needs.
            binding.layPlaybackStoppage.headerContainer.visibility = View.VISIBLE
            setTitle2(getString(R.string.AG))
            binding.layPlaybackStoppage.actionGroup.visibility = View.GONE
            // setOnClickListener replaces any listener from an earlier call, so repeated calls do
            // not stack handlers.
            binding.layPlaybackStoppage.showInfoButton.setOnClickListener { l8(this, it) }
            binding.layPlaybackStoppage.hideInfoButton.setOnClickListener { m8(this, it) }
            binding.layPlaybackStoppage.alertDetailButton.visibility = View.GONE
            binding.layPlaybackStoppage.videoButton.visibility = View.GONE
            binding.layPlaybackStoppage.imagesButton.visibility = View.GONE
            binding.layPlaybackStoppage.ivLoadEvent.visibility = View.INVISIBLE
            binding.layPlaybackStoppage.tvCount.visibility = View.INVISIBLE
            binding.layPlaybackStoppage.groupDriverInfo.visibility = View.GONE
            try {
                // Each branch fills the panel for its type and ends with position(), and that
                // LatLng becomes mapLatLng. A null item makes the !! throw, so nothing is filled
                // and the camera is not moved.
                val mapLatLng: LatLng? = when (item!!.type) {
                    "typeStop" -> {
                        val stopItem = item.stopItem
                        binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.primaryIcon.visibility = View.GONE
                        binding.layPlaybackStoppage.secondaryIcon.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.stopIcon.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupDriverInfo.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.locationText.text = stopItem.location
                        binding.layPlaybackStoppage.startText.text = stopItem.arrival
                        binding.layPlaybackStoppage.endText.text = stopItem.departure
                        binding.layPlaybackStoppage.driverInfoText.text = stopItem.driverInfo
                        binding.layPlaybackStoppage.tvCount.text = item.stopItem.stopNo
                        countViewDrawable?.let {
                            it.setTint(ContextCompat.getColor(this, R.color.G5))
                            binding.layPlaybackStoppage.tvCount.background = it
                        }
                        binding.layPlaybackStoppage.titleText.text = getString(R.string.lB) + " - "
                        binding.layPlaybackStoppage.durationText.text = stopItem.halt
                        binding.layPlaybackStoppage.titleText.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.G5
                            )
                        )
                        // Speed and distance units come from playbackItem.vehicleInfo here. Data
                        // points instead use the speedUnit field.
                        binding.layPlaybackStoppage.avgSpeedText.text =
                            stopItem.avgSpeed.toString() + " " + playbackItem.vehicleInfo?.speedUnit
                        binding.layPlaybackStoppage.maxSpeedText.text =
                            stopItem.maxSpeed.toString() + " " + playbackItem.vehicleInfo?.speedUnit
                        binding.layPlaybackStoppage.alertCountText.text = stopItem.noOfAlert.toString()
                        binding.layPlaybackStoppage.totalDistanceText.text =
                            stopItem.distance.totalDistance + " " + playbackItem.vehicleInfo?.distanceUnit
                        binding.layPlaybackStoppage.distanceFromLastStopText.text =
                            stopItem.distance.fromLastStop + " " + playbackItem.vehicleInfo?.distanceUnit
                        binding.layPlaybackStoppage.differenceDistanceText.text =
                            stopItem.distance.differenceDistance + " " + playbackItem.vehicleInfo?.distanceUnit
                        // Durations are shown with a literal " hrs" suffix, whatever unit the
                        // values carry.
                        binding.layPlaybackStoppage.durationFromLastStopText.text =
                            stopItem.duration.fromLastStop + " hrs"
                        binding.layPlaybackStoppage.totalDurationText.text =
                            stopItem.duration.totalDuration + " hrs"
                        binding.layPlaybackStoppage.differenceDurationText.text =
                            stopItem.duration.differenceDuration + " hrs"
                        binding.layPlaybackStoppage.stopLocationButton.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.stopLocationButton.setOnClickListener {
                            // The listener keeps this stop item, so a later call with another
                            // marker replaces it with the new one.
                            n8(this, stopItem, it)
                        }
                        stopItem.position()
                    }

                    "typeDataPoint" -> {
                        val item = item.dataPointItem
                        binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.primaryIcon.visibility = View.GONE
                        binding.layPlaybackStoppage.stopIcon.visibility = View.GONE
                        binding.layPlaybackStoppage.actionGroup.visibility = View.GONE
                        binding.layPlaybackStoppage.groupDriverInfo.visibility = View.GONE
                        // The pattern depends on Utility.is12HourClock(): true gives "dd-MM-yyyy
                        // hh:mm", false gives "dd-MM-yyyy h:mm a".
                        binding.layPlaybackStoppage.timeText.text = DateUtility.formatMillis(
                            "dd-MM-yyyy " + (if (Utility.is12HourClock()) "hh:mm" else "h:mm a"),
                            item.millis
                        )
                        binding.layPlaybackStoppage.statusText.text = item.status
                        binding.layPlaybackStoppage.odometerView.setValue(item.odometer)
                        binding.layPlaybackStoppage.speedText.text = item.speed
                        binding.layPlaybackStoppage.speedUnitText.text = speedUnit
                        // Distance is measured from the first path point, not from zero. For
                        // example, item.km 125.40 with areaPoints[0].km 120.15 shows "5.25". The
                        // default locale may print a comma as the decimal separator. An empty
                        // areaPoints throws here, and the catch below swallows it.
                        binding.layPlaybackStoppage.distanceKmText.text = String.format(
                            Locale.getDefault(),
                            "%.2f",
                            item.km - areaPoints[0].km
                        )
                        // Only the part before the slash is used as the label, so "km/h" becomes
                        // "km".
                        binding.layPlaybackStoppage.speedUnitLabel.text = speedUnit.split("/")[0]
                        // Fuel is shown only when it is non-blank and not the "--" placeholder;
                        // otherwise the whole fuel group is hidden.
                        if (item.fuel.isNotBlank() && item.fuel != "--") {
                            binding.layPlaybackStoppage.fuelGroup.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.fuelText.text = item.fuel
                            binding.layPlaybackStoppage.fuelExtraView.visibility = View.GONE
                            // A single-token value such as "12.5" shows the extra fuel view. A
                            // value with a space, such as "12.5 L", keeps it hidden.
                            if (item.fuel.split(" ").size == 1) {
                                binding.layPlaybackStoppage.fuelExtraView.visibility = View.VISIBLE
                            }
                        } else binding.layPlaybackStoppage.fuelGroup.visibility = View.GONE
                        binding.layPlaybackStoppage.pointLocationText.text = item.location
                        item.position()
                    }

                    "typeIdle" -> {
                        val item = item.idleItem
                        binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.primaryIcon.visibility = View.GONE
                        binding.layPlaybackStoppage.stopIcon.visibility = View.GONE
                        binding.layPlaybackStoppage.actionGroup.visibility = View.GONE
                        binding.layPlaybackStoppage.groupDriverInfo.visibility = View.VISIBLE
                        countViewDrawable?.let {
                            it.setTint(ContextCompat.getColor(this, R.color.L5))
                            binding.layPlaybackStoppage.tvCount.background = it
                        }
                        binding.layPlaybackStoppage.tvCount.text = item.idleNo
                        binding.layPlaybackStoppage.locationText.text = item.location
                        binding.layPlaybackStoppage.titleText.text = getString(R.string.gp) + " - "
                        binding.layPlaybackStoppage.durationText.text = item.duration
                        binding.layPlaybackStoppage.startText.text = item.startDateTime
                        binding.layPlaybackStoppage.endText.text = item.endDateTime
                        binding.layPlaybackStoppage.titleText.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.L5
                            )
                        )
                        binding.layPlaybackStoppage.driverInfoText.text = item.driverInfo
                        item.position()
                    }

                    "typeToll" -> {
                        val item =item.tollItem
                        binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.primaryIcon.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.secondaryIcon.visibility = View.GONE
                        // Toll markers badge tollNoView instead of tvCount and keep tollGroup
                        // hidden.
                        binding.layPlaybackStoppage.tollGroup.visibility = View.GONE
                        binding.layPlaybackStoppage.stopIcon.visibility = View.GONE
                        binding.layPlaybackStoppage.actionGroup.visibility = View.GONE
                        binding.layPlaybackStoppage.groupDriverInfo.visibility = View.GONE
                        countViewDrawable?.let {
                            it.setTint(ContextCompat.getColor(this, R.color.w6))
                            binding.layPlaybackStoppage.tollNoView.background = it
                        }
                        binding.layPlaybackStoppage.tollNoView.text = item.tollNo
                        binding.layPlaybackStoppage.tollNameText.text = item.tollName
                        binding.layPlaybackStoppage.tollArrivalText.text =
                            DateUtility.formatDateTimeForSession(this, item.arrivalMillis)
                        binding.layPlaybackStoppage.tollLocationText.text = item.location
                        // The currency symbol comes first, then the cost as given, for example a
                        // symbol followed by "45.00".
                        binding.layPlaybackStoppage.tollCostText.text =
                            getCurrencySymbol(item.currencyUnit) + item.tollCost
                        item.position()
                    }

                    "typeFlag" -> {
                        val flagItem = item.flagItem
                        binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.primaryIcon.visibility = View.GONE
                        binding.layPlaybackStoppage.secondaryIcon.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.stopIcon.visibility = View.GONE
                        binding.layPlaybackStoppage.actionGroup.visibility = View.GONE
                        binding.layPlaybackStoppage.groupDriverInfo.visibility = View.GONE
                        binding.layPlaybackStoppage.locationText.text = flagItem.location
                        countViewDrawable?.let {
                            it.setTint(ContextCompat.getColor(this, R.color.n6))
                            binding.layPlaybackStoppage.tvCount.background = it
                        }
                        binding.layPlaybackStoppage.titleText.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.n6
                            )
                        )
                        // INVISIBLE rather than GONE keeps the header's space in the layout for
                        // flags.
                        binding.layPlaybackStoppage.headerContainer.visibility = View.INVISIBLE
                        binding.layPlaybackStoppage.startText.text = flagItem.time
                        binding.layPlaybackStoppage.endText.text = "--"
                        // A flagName containing "start" in any case puts the time in the start
                        // slot. Any other flag puts it in the end slot, so the defaults set just
                        // above are always overwritten.
                        if (item.flagName!!.lowercase(Locale.getDefault()).contains("start", true)) {
                            binding.layPlaybackStoppage.startText.text = flagItem.time
                            binding.layPlaybackStoppage.endText.text = "--"
                            binding.layPlaybackStoppage.tvCount.setBackgroundResource(R.drawable.Y5)
                        } else {
                            binding.layPlaybackStoppage.startText.text = "--"
                            binding.layPlaybackStoppage.endText.text = flagItem.time
                            binding.layPlaybackStoppage.tvCount.setBackgroundResource(R.drawable.p2)
                        }
                        // Flag badges carry no number; the start/end drawable set above is the
                        // only marker.
                        binding.layPlaybackStoppage.tvCount.text = ""
                        flagItem.position()
                    }

                    "typeLoad" -> {
                        val loadEvent = item.loadEvent
                        binding.layPlaybackStoppage.ivLoadEvent.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.primaryIcon.visibility = View.GONE
                        binding.layPlaybackStoppage.secondaryIcon.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.stopIcon.visibility = View.GONE
                        binding.layPlaybackStoppage.actionGroup.visibility = View.GONE
                        binding.layPlaybackStoppage.groupDriverInfo.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.locationText.text = loadEvent.location
                        binding.layPlaybackStoppage.driverInfoText.text = loadEvent.driverInfo
                        // Produces "<startDate> <startTime> - (<startWeight> <loadUnit>)". The end
                        // text below follows the same shape.
                        binding.layPlaybackStoppage.startText.text =
                            "${loadEvent.startDate} ${loadEvent.startTime} - (${loadEvent.startWeight} ${playbackItem.vehicleInfo?.loadUnit})"
                        binding.layPlaybackStoppage.endText.text =
                            "${loadEvent.endDate} ${loadEvent.endTime} - (${loadEvent.endWeight} ${playbackItem.vehicleInfo?.loadUnit})"
                        // The event is compared in the English locale, so "Loading" in any case
                        // picks the loading badge. Any other event text gets the other badge.
                        if (loadEvent.event.lowercase(Locale.ENGLISH) == "loading") {
                            binding.layPlaybackStoppage.tvCount.background =
                                ContextCompat.getDrawable(this, R.drawable.F3)
                        } else {
                            binding.layPlaybackStoppage.tvCount.background =
                                ContextCompat.getDrawable(this, R.drawable.O8)
                        }
                        binding.layPlaybackStoppage.titleText.text =
                            item.loadEvent.event + " - "
                        // The weight difference follows the duration directly, with no space, for
                        // example "02:10(350 kg)".
                        binding.layPlaybackStoppage.durationText.text =
                            loadEvent.duration + "(${loadEvent.weightDifference} ${playbackItem.vehicleInfo?.loadUnit})"
                        binding.layPlaybackStoppage.titleText.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.R1
                            )
                        )
                        loadEvent.position()
                    }

                    "typeAlert" -> {
                        val item = item.alertDetail
                        binding.layPlaybackStoppage.ivLoadEvent.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.primaryIcon.visibility = View.GONE
                        binding.layPlaybackStoppage.secondaryIcon.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.stopIcon.visibility = View.GONE
                        binding.layPlaybackStoppage.actionGroup.visibility = View.GONE
                        binding.layPlaybackStoppage.groupDriverInfo.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.ivLoadEvent.setImageBitmap(
                            imageHelper.createAlertBitmap(
                                item.alertNo,
                                0,
                                item.type,
                                false
                            )
                        )
                        binding.layPlaybackStoppage.locationText.text = item.location
                        binding.layPlaybackStoppage.driverInfoText.text = item.driverInfo
                        binding.layPlaybackStoppage.durationText.text = ""
                        // A type containing "Private_mode" in any case always titles the panel
                        // with the information text, whatever its category.
                        if (item.type.contains("Private_mode", true))
                            binding.layPlaybackStoppage.titleText.text = item.information
                        else {
                            // Categories 85 and 86 show the information text as the title; every
                            // other non private-mode alert shows its type.
                            val detail = if (item.category in listOf(85, 86)) {
                                item.information
                            } else {
                                item.type
                            }
                            binding.layPlaybackStoppage.titleText.text = detail
                        }
                        binding.layPlaybackStoppage.startText.text = "--"
                        binding.layPlaybackStoppage.endText.text = item.alertDateTime
                        binding.layPlaybackStoppage.titleText.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.a
                            )
                        )
                        // The position is taken before the listeners are set so that it is still
                        // the branch result returned below.
                        val camLatLng = item.position()
                        // The alert action listeners are set only when there is a video URL or at
                        // least one image link. The buttons themselves were hidden at the top, and
                        // this block only makes alertGroup visible.
                        if (item.videoUrl.isNotBlank() || item.imageLink.isNotEmpty()) {
                            binding.layPlaybackStoppage.alertGroup.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.alertDetailButton.setOnClickListener {
                                o8(
                                    this, item, it
                                )
                            }
                            binding.layPlaybackStoppage.videoButton.setOnClickListener {
                                p8(
                                    this, item, it
                                )
                            }
                            binding.layPlaybackStoppage.imagesButton.setOnClickListener {
                                q8(
                                    item, this, it
                                )
                            }
                        }
                        // Returned last so the when expression yields the alert position.
                        camLatLng
                    }

                    "typeInactive" -> {
                        val item = item.inactiveItem
                        binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.primaryIcon.visibility = View.GONE
                        binding.layPlaybackStoppage.secondaryIcon.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupDriverInfo.visibility = View.VISIBLE
                        countViewDrawable?.let {
                            it.setTint(ContextCompat.getColor(this, R.color.P5))
                            binding.layPlaybackStoppage.tvCount.background = it
                        }
                        binding.layPlaybackStoppage.tvCount.text = item.inactiveNo
                        binding.layPlaybackStoppage.startText.text = item.inactiveDateTime
                        binding.layPlaybackStoppage.endText.text = item.activeDateTime
                        binding.layPlaybackStoppage.locationText.text = item.inactiveLocation
                        binding.layPlaybackStoppage.titleText.text = getString(R.string.Gp) + " - "
                        binding.layPlaybackStoppage.durationText.text = item.duration
                        binding.layPlaybackStoppage.titleText.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.P5
                            )
                        )
                        binding.layPlaybackStoppage.driverInfoText.text = item.driverInfo
                        item.position()
                    }

                    else -> {
                        null
                    }
                }
                // Below zoom 15.6 the camera jumps straight to the point; above it, it animates. A
                // null position from the else branch makes the !! throw, and the catch below
                // leaves the camera where it was.
                if (getZoomLevelOf() > 15.6) {
                    animateCameraToLatLngWithCallback(mapLatLng!!)
                } else moveCameraToLatLngDefault(mapLatLng!!)
            } catch (e: Exception) {
                // Any failure in a branch only prints the trace. The panel may be left partly
                // filled, and the camera does not move.
                e.printStackTrace()
            }
        }
    }
}
