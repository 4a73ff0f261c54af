/*
 * Shows a playback timeline as a list whose rows are trips, stoppages, idle periods or load
 * events, each with its own layout and view holder. A caller passes the parent playback item and
 * the timeline list to setTripData. getItemViewType maps each entry's type string to a view type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder hands off to that
 * holder's bind method. The inner holders read timelineData and playbackItem straight from the
 * adapter, fill their text fields, and send taps either to the PlaybackTripClickListenerV2 given
 * at construction or to the optional callback properties.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.databinding.LayPlaybackTimelineIdleItemV2Binding
import welratec.trakzee.databinding.LayPlaybackTimelineLoadEventItemV2Binding
import welratec.trakzee.databinding.LayPlaybackTimelineStoppageItemV2Binding
import welratec.trakzee.databinding.LayPlaybackTimelineTripItemV2Binding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem

/**
 * unit is shown whole in the fuel field and, up to its first slash, in the odometer field of each
 * trip row.
 */
class PlaybackTripAdapterV2(
    private val mContext: Context,
    private val playbackTripClickListener: PlaybackTripClickListenerV2,
    val unit: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the same list object that was passed to setTripData, not a copy, so clear() also
     * empties the caller's list.
     */
    private var timelineData: ArrayList<PlayBackMarkerDetail<*>> = arrayListOf()
    /**
     * Parent item of the current trips. Trip taps are ignored while it is null, as they are after
     * clear().
     */
    private var playbackItem: TripWisePlaybackItem? = null
    /**
     * These optional callbacks are set by the owner, apart from the constructor listener, and fire
     * from the divider or separator views rather than from the icons.
     */
    var tripClickCallback: ((TripWisePlaybackItem, TripWisePlaybackItem.Trip) -> Unit)? = null
    /**
     * Receives the tapped entry's payload, its adapter position and the whole timeline entry.
     */
    var idleClickCallback: ((TripWisePlaybackItem.Trip.Idle, Int, Any) -> Unit)? = null
    var stoppageClickCallback: ((TripWisePlaybackItem.Stoppage, Int, Any) -> Unit)? = null

    fun clear() {
        timelineData.clear()
        playbackItem = null
        notifyDataSetChanged()
    }

    fun setTripData(item: TripWisePlaybackItem, alTripTimelineData: ArrayList<PlayBackMarkerDetail<*>>) {
        this.playbackItem = item
        this.timelineData = alTripTimelineData
        notifyDataSetChanged()
    }

    /**
     * Returns an empty string when there is no data. Otherwise position must be within the list,
     * or the index lookup throws.
     */
    fun getFormattedDate(position: Int): String {
        return if (timelineData.size > 0) DateUtility.formatMillis(
            SessionHelper.getInstance(mContext).getUserDateFormat(),
            timelineData[position].date
        ) else ""
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    fun getMarkerDetail(position: Int): PlayBackMarkerDetail<*> {
        return timelineData[position]
    }

    override fun getItemCount(): Int = timelineData.size

    override fun getItemViewType(position: Int): Int {
        // A null type falls back to the base adapter's default of 0, which equals VIEW_TYPE_TRIP.
        // An unrecognised string also renders as a trip.
        val type = timelineData[position].type ?: return super.getItemViewType(position)
        return when (type) {
            "typeTrip" -> VIEW_TYPE_TRIP
            "typeStop" -> VIEW_TYPE_STOP
            "typeIdle" -> VIEW_TYPE_IDLE
            "typeLoad" -> VIEW_TYPE_LOAD
            else -> VIEW_TYPE_TRIP
        }
    }

    /**
     * Idle (2) and any other value fall to the else branch, so only the trip, stop and load types
     * have explicit cases.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TRIP -> {
                PlaybackTripViewHolder(
                    LayPlaybackTimelineTripItemV2Binding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            VIEW_TYPE_STOP -> {
                PlaybackStopViewHolder(
                    LayPlaybackTimelineStoppageItemV2Binding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            VIEW_TYPE_LOAD -> {
                PlaybackLoadViewHolder(
                    LayPlaybackTimelineLoadEventItemV2Binding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            else -> {
                PlaybackIdleViewHolder(
                    LayPlaybackTimelineIdleItemV2Binding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
        }
    }

    /**
     * Each cast matches the holder class that onCreateViewHolder built for the same view type, so
     * the two when blocks must list the same cases.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_TRIP -> (holder as PlaybackTripViewHolder).bindTrip()
            VIEW_TYPE_STOP -> (holder as PlaybackStopViewHolder).bindStop()
            VIEW_TYPE_LOAD -> (holder as PlaybackLoadViewHolder).bindLoad()
            else -> (holder as PlaybackIdleViewHolder).bindIdle()
        }
    }

    inner class PlaybackTripViewHolder(private val binding: LayPlaybackTimelineTripItemV2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTrip() {
            // Reads the entry by bindingAdapterPosition rather than the bind position argument.
            // The trip is captured here and reused by both click handlers.
            val trip = timelineData[bindingAdapterPosition].trip

            binding.timeText.text = "${trip.startTime} - ${trip.endTime}"
            binding.durationText.text = trip.totalDuration
            binding.idleText.text = "hrs"
            binding.startText.text = trip.startLocation
            binding.endText.text = trip.endLocation
            binding.stopText.text = "${trip.noOfAlert}"
            binding.addressText.text = mContext.getString(R.string.X6)
            // Shows the part of unit before the first slash: for example, "km/h" gives "km".
            // fuelText below gets the whole string.
            binding.odometerText.text = unit.split("/")[0]
            binding.speedText.text = "${trip.avgSpeed}"
            binding.fuelText.text = unit
            binding.distanceText.text = "${trip.totalDistance}"
            // Icon taps go to the constructor listener and divider taps go to the optional
            // tripClickCallback. Both do nothing while playbackItem is null.
            binding.iconImage.setOnClickListener {
                playbackItem?.let { item -> playbackTripClickListener.onTripSelected(item, trip) }
            }
            binding.divider.setOnClickListener {
                playbackItem?.let { item -> tripClickCallback?.invoke(item, trip) }
            }
        }
    }

    inner class PlaybackStopViewHolder(private val binding: LayPlaybackTimelineStoppageItemV2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindStop() {
            val item = timelineData[bindingAdapterPosition].stopItem
            binding.firstText.text = "${item.arrivalTime} - ${item.departureTime}"
            binding.secondText.text = item.halt
            binding.thirdText.text = item.location
            binding.fourthText.text = "hrs"
            binding.fifthText.text = "${item.noOfAlert}"
            binding.sixthText.text = mContext.getString(R.string.X6)
            binding.iconImage.setOnClickListener {
                // The position is read at click time, so the tap reports the row's current entry.
                // NO_POSITION means the row is no longer in the adapter.
                val pos = bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                playbackTripClickListener.onMarkerSelected(
                    timelineData[pos]
                )
            }
            binding.separatorView.setOnClickListener {
                // Passes the stop captured at bind time, together with the position and entry read
                // when tapped.
                stoppageClickCallback?.invoke(
                    item,
                    bindingAdapterPosition,
                    timelineData[bindingAdapterPosition]
                )
            }
        }
    }

    /**
     * Also serves as the click target for items in the alert list adapter.
     */
    inner class PlaybackIdleViewHolder(private val binding: LayPlaybackTimelineIdleItemV2Binding) :
        RecyclerView.ViewHolder(binding.root), PlaybackMoreAlertAdapter.OnMoreAlertRecycleItemClick {
        fun bindIdle() {
            val item = timelineData[bindingAdapterPosition].idleItem
            binding.textOne.text = "${item.startTime} - ${item.endTime}"
            binding.textTwo.text = item.duration
            binding.textThree.text = "hrs"
            binding.textFour.text = item.location
            binding.textFive.text = "${item.totalAlerts}"
            binding.textSix.text = mContext.getString(R.string.X6)
            binding.iconImage.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                playbackTripClickListener.onMarkerSelected(
                    timelineData[pos]
                )
            }
            binding.divider.setOnClickListener {
                idleClickCallback?.invoke(
                    item,
                    bindingAdapterPosition,
                    timelineData[bindingAdapterPosition]
                )
            }
        }

        /**
         * Forwards only the alert's own index, not this row's position.
         */
        override fun onAlertItemClick(item: TripWisePlaybackItem.Trip.Alert, position: Int) {
            playbackTripClickListener.onAlertSelected(item.index)
        }
    }

    inner class PlaybackLoadViewHolder(private val binding: LayPlaybackTimelineLoadEventItemV2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindLoad() {
            val item = timelineData[bindingAdapterPosition].loadEvent

            binding.firstText.text = "${item.startTime} - ${item.endTime}"
            binding.secondText.text = item.duration
            binding.thirdText.text = "hrs"
            binding.fourthText.text = item.location

            // Both event kinds currently show the same label
            val loadType = if (item.event.lowercase(Locale.ENGLISH) == "loading") {
                mContext.getString(R.string.zr)
            } else {
                mContext.getString(R.string.zr)
            }
            binding.fifthText.text = loadType

            // Here the whole row takes taps, unlike the other holders, which use the icon and the
            // divider.
            binding.root.setOnClickListener {
                playbackTripClickListener.onMarkerSelected(timelineData[bindingAdapterPosition])
            }
        }
    }

    interface PlaybackTripClickListenerV2 {
        fun onTripSelected(tripWisePlaybackItem: TripWisePlaybackItem, trip: TripWisePlaybackItem.Trip)
        fun onAlertSelected(selectedAlertIndex: Int)
        fun onMarkerSelected(markerDetail: PlayBackMarkerDetail<*>)
    }

    /**
     * View type ids returned by getItemViewType. onCreateViewHolder and onBindViewHolder switch on
     * these same values.
     */
    companion object {
        private const val VIEW_TYPE_TRIP = 0
        private const val VIEW_TYPE_STOP = 1
        private const val VIEW_TYPE_IDLE = 2
        private const val VIEW_TYPE_LOAD = 3
    }
}
