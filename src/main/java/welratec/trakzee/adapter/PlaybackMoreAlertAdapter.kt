/*
 * Lists the alerts of a playback trip. Each row shows an icon picked from the alert type, plus the
 * type text. A row tap sends its alert and position to the listener given to the constructor.
 */
package welratec.trakzee.adapter

import welratec.trakzee.databinding.LayPlaybackAlertsBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class PlaybackMoreAlertAdapter constructor(private val onMoreAlertRecycleItemClick: OnMoreAlertRecycleItemClick) :
    BaseRecyclerAdapter<TripWisePlaybackItem.Trip.Alert, LayPlaybackAlertsBinding>(
        LayPlaybackAlertsBinding::inflate
    ) {

    /**
     * The owner implements this to react to a tapped alert. The position is the one captured when
     * the row was bound.
     */
    interface OnMoreAlertRecycleItemClick {
        fun onAlertItemClick(item: TripWisePlaybackItem.Trip.Alert, position: Int)
    }

    override fun bindItem(
        binding: LayPlaybackAlertsBinding,
        item: TripWisePlaybackItem.Trip.Alert,
        position: Int
    ) {
        with(binding) {
            // The alert type string is mapped to a drawable resource through the ImageHelper
            // instance for this context.
            ivIcon.setImageResource(
                ImageHelper.getInstance(requireContext()).getObjectAlertIconResId(item.type)
            )
            tvAlertName.text = item.type
            layAlertItem.setOnClickListener { onMoreAlertRecycleItemClick.onAlertItemClick(item, position) }
        }
    }
}
