/*
 * Shows the stages of one playback session as a vertical timeline in a RecyclerView, choosing one
 * of four card layouts for each entry from the entry's type string. setData stores the parent
 * TripWisePlaybackItem and the list of PlayBackMarkerDetail entries. Every view holder reads its
 * entry back from that shared list by its current adapter position instead of keeping its own
 * copy. Taps on cards, icons and nested alert rows are all passed to the PlaybackTripClickListener
 * given at construction. Trip and idle cards each build a PlaybackMoreAlertAdapter for their
 * alerts and serve as its click callback.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.databinding.LayPlaybackTimelineIdleItemBinding
import welratec.trakzee.databinding.LayPlaybackTimelineLoadEventItemBinding
import welratec.trakzee.databinding.LayPlaybackTimelineStoppageItemBinding
import welratec.trakzee.databinding.LayPlaybackTimelineTripItemBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem

/**
 * unit is shown in full after the average speed, and only the part before the first '/' is shown
 * after the distance; with "km/h", distance reads "km" and speed reads "km/h".
 */
class PlaybackTripAdapter(
    private val mContext: Context,
    private val playbackTripClickListener: PlaybackTripClickListener,
    private val unit: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder, so all three must agree.
     */
    companion object {
        private const val ITEM_TRIP = 0
        private const val ITEM_STOP = 1
        private const val ITEM_IDLE = 2
        private const val ITEM_LOAD = 3
    }

    /**
     * setData assigns the caller's list by reference, so clear() empties that same list object as
     * well.
     */
    private var timelineData: ArrayList<PlayBackMarkerDetail<*>> = arrayListOf()
    /**
     * Null until setData and again after clear; while it is null, a tap on a trip card does
     * nothing.
     */
    private var playbackItem: TripWisePlaybackItem? = null
    fun setData(item: TripWisePlaybackItem, alTripTimelineData: ArrayList<PlayBackMarkerDetail<*>>) {
        this.playbackItem = item
        this.timelineData = alTripTimelineData
        notifyDataSetChanged()
    }

    /**
     * Resets both fields and redraws, leaving getItemCount at zero.
     */
    fun clear() {
        playbackItem = null
        timelineData.clear()
        notifyDataSetChanged()
    }
    /**
     * Returns "" for an empty list; otherwise position must be in range, and the entry's date
     * millis are formatted with the user's date format from SessionHelper.
     */
    fun getFormattedDate(position:Int): String {
        return if (timelineData.size > 0) DateUtility.formatMillis(
            SessionHelper.getInstance(mContext).getUserDateFormat(),
            timelineData[position].date
        ) else
            ""
    }
    /**
     * Indexes the list directly, so an out-of-range position throws.
     */
    fun getMarkerDetail(position: Int) = timelineData[position]
    fun getUnit() = unit
    override fun getItemCount(): Int = timelineData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TRIP -> {
                val binding = LayPlaybackTimelineTripItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PlaybackTripViewHolder(binding)
            }

            ITEM_STOP -> {
                val binding = LayPlaybackTimelineStoppageItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PlaybackStopViewHolder(binding)
            }

            ITEM_LOAD -> {
                val binding = LayPlaybackTimelineLoadEventItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PlaybackLoadViewHolder(binding)
            }

            else -> {
                val binding = LayPlaybackTimelineIdleItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PlaybackIdleViewHolder(binding)
            }
        }
    }

    /**
     * Any type string not listed falls back to the base adapter's 0, which equals ITEM_TRIP, so
     * that entry gets a trip card and its trip field is read.
     */
    override fun getItemViewType(position: Int): Int {
        return when (timelineData[position].type) {
            "typeTrip" -> ITEM_TRIP
            "typeStop" -> ITEM_STOP
            "typeIdle" -> ITEM_IDLE
            "typeLoad" -> ITEM_LOAD
            else -> super.getItemViewType(position)
        }
    }

    /**
     * holder.itemViewType is the id fixed when the holder was created, so each cast matches its
     * onCreateViewHolder branch; ITEM_IDLE and any unknown id share the idle branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            ITEM_TRIP -> (holder as PlaybackTripViewHolder).bind()
            ITEM_STOP -> (holder as PlaybackStopViewHolder).bind()
            ITEM_LOAD -> (holder as PlaybackLoadViewHolder).bind()
            else -> (holder as PlaybackIdleViewHolder).bind()
        }
    }

    /**
     * Shows a load or unload event with its start, end and changed weight in the event's own load
     * unit.
     */
    inner class PlaybackLoadViewHolder(private val binding: LayPlaybackTimelineLoadEventItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // At bind time bindingAdapterPosition equals the position being bound, so the
            // loadEvent comes from this holder's entry.
            val item = timelineData[bindingAdapterPosition].loadEvent
            binding.firstText.text =
                "${item.startTime} - ${item.endTime}"
            binding.secondText.text = "${item.duration} hrs"
            binding.thirdText.text = item.location

            binding.fourthText.text =
                "${item.startWeight} ${item.loadUnit}"
            binding.fifthText.text =
                "${item.endWeight} ${item.loadUnit}"
            binding.sixthText.text =
                "${item.weightDifference} ${item.loadUnit}"

            // Lowercasing with Locale.ENGLISH keeps the match the same on every device locale, so
            // "Loading" and "LOADING" both select the first drawable and any other event gets the
            // second.
            if (item.event.lowercase(Locale.ENGLISH) == "loading")
                binding.imageBottom.setImageResource(R.drawable.F3)
            else
                binding.imageBottom.setImageResource(R.drawable.O8)
            // Position is read when the tap happens, not at bind time, so a card that has moved
            // still reports its current entry.
            binding.cardContent.setOnClickListener {
                playbackTripClickListener.onMarkerClick(timelineData[bindingAdapterPosition])
            }
        }
    }

    /**
     * Shows a stop with arrival and departure times, halt hours, location and driver info.
     */
    inner class PlaybackStopViewHolder(private val binding: LayPlaybackTimelineStoppageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            val item = timelineData[bindingAdapterPosition].stopItem
            binding.firstText.text =
                "${item.arrivalTime} - ${item.departureTime}"
            binding.secondText.text = "${item.halt} hrs"
            binding.thirdText.text = item.location
            binding.fourthText.text = item.driverInfo

            binding.cardContent.setOnClickListener {
                val pos = bindingAdapterPosition
                // A holder whose item was removed or is not yet laid out reports NO_POSITION (-1),
                // and indexing with it would throw.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                playbackTripClickListener.onMarkerClick(timelineData[pos])
            }
        }
    }

    /**
     * Serves as the nested alert list's click callback so that alert taps reach the outer
     * listener.
     */
    inner class PlaybackIdleViewHolder(private val binding: LayPlaybackTimelineIdleItemBinding) :
        RecyclerView.ViewHolder(binding.root), PlaybackMoreAlertAdapter.OnMoreAlertRecycleItemClick {
        fun bind() {
            val item = timelineData[bindingAdapterPosition].idleItem
            binding.textFive.text = "${item.startTime} - ${item.endTime}"
            binding.textFour.text = "${item.duration} hrs"
            binding.textOne.text = item.location
            binding.textTwo.text = "${item.totalAlerts} ${mContext.getString(R.string.X6)}"
            binding.textThree.text = item.driverInfo

            binding.imageTwo.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                playbackTripClickListener.onMarkerClick(timelineData[pos])
            }

            // A fresh alert adapter on each bind keeps a recycled holder from showing the previous
            // entry's alerts.
            val alertAdapter = PlaybackMoreAlertAdapter(this)
            binding.recyclerView.adapter = alertAdapter
            alertAdapter.setItems(item.alerts)
            // Visibility and rotation are taken from the flag before it flips: with isExpandable
            // false, the list shows, the arrow turns to 180 and the flag becomes true.
            binding.bottomDivider.setOnClickListener {
                binding.recyclerView.visibility =
                    if (item.isExpandable) View.GONE else View.VISIBLE
                binding.imageThree.rotation = if (item.isExpandable) 0f else 180f
                item.isExpandable = !item.isExpandable
            }
            // Whether the alert section shows at all depends on the entry's isShowAlert, not on
            // the idle item.
            binding.group.visibility =
                if (timelineData[bindingAdapterPosition].isShowAlert) View.VISIBLE else View.GONE
            // Recycled holders keep the last state they drew, so expansion is applied again from
            // the item's flag on every bind.
            binding.recyclerView.visibility = if (item.isExpandable) View.VISIBLE else View.GONE
            binding.imageThree.rotation = if (item.isExpandable) 180f else 0f
        }

        override fun onAlertItemClick(
            item: TripWisePlaybackItem.Trip.Alert,
            position: Int
        ) {
            // Passes the alert's own index rather than its row position in the nested list.
            playbackTripClickListener.onAlertClick(item.index)
        }
    }

    /**
     * Implemented by the screen hosting the timeline; trip cards call onTripClick, stop, idle and
     * load cards call onMarkerClick, and nested alert rows call onAlertClick.
     */
    interface PlaybackTripClickListener {
        fun onTripClick(
            tripWisePlaybackItem: TripWisePlaybackItem,
            trip: TripWisePlaybackItem.Trip
        )

        fun onMarkerClick(markerDetail: PlayBackMarkerDetail<*>)
        fun onAlertClick(selectedAlertIndex: Int)
    }

    /**
     * Shows a trip's times, start and end locations, distance, average speed, alert count and
     * driver, plus its expandable alert list.
     */
    inner class PlaybackTripViewHolder(private val binding: LayPlaybackTimelineTripItemBinding) :
        RecyclerView.ViewHolder(binding.root), PlaybackMoreAlertAdapter.OnMoreAlertRecycleItemClick {
        fun bind() {
            val trip = timelineData[bindingAdapterPosition].trip
            binding.firstText.text =
                "${trip.startTime} - ${trip.endTime}"
            binding.secondText.text = "${trip.totalDuration} hrs"
            binding.thirdText.text = trip.startLocation
            binding.fourthText.text = trip.endLocation
            // Distance unit is the part of the speed unit before '/'
            binding.fifthText.text =
                "${trip.totalDistance} ${unit.split("/")[0]}"
            // Average speed uses the full unit string unchanged.
            binding.sixthText.text = "${trip.avgSpeed} $unit"
            binding.seventhText.text =
                "${trip.noOfAlert} ${mContext.getString(R.string.I6)}"
            binding.eighthText.text = trip.driverInfo
            val alertAdapter = PlaybackMoreAlertAdapter(this)
            binding.recyclerView.adapter = alertAdapter
            alertAdapter.setItems(trip.alerts)

            binding.cardContent.setOnClickListener {
                // trip is captured at bind time, while playbackItem is read at tap time and
                // skipped if null.
                playbackItem?.let { it1 -> playbackTripClickListener.onTripClick(it1, trip) }
            }
            // The expand state lives on the trip object itself, so it survives rebinding. The list
            // and icon are restored from it on every bind.
            binding.fourthImage.setOnClickListener {
                binding.recyclerView.visibility =
                    if (trip.isExpandable) View.GONE else View.VISIBLE
                binding.fifthImage.rotation = if (trip.isExpandable) 0f else 180f
                trip.isExpandable = !trip.isExpandable
            }
            // The alert section is hidden or shown for each entry through isShowAlert, apart from
            // the expand toggle.
            binding.group.visibility =
                if (timelineData[bindingAdapterPosition].isShowAlert) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (trip.isExpandable) View.VISIBLE else View.GONE
            binding.fifthImage.rotation = if (trip.isExpandable) 180f else 0f
        }

        override fun onAlertItemClick(
            item: TripWisePlaybackItem.Trip.Alert,
            position: Int
        ) {
            // The outer listener receives the alert's index field; the row position argument is
            // ignored.
            playbackTripClickListener.onAlertClick(item.index)
        }
    }
}
