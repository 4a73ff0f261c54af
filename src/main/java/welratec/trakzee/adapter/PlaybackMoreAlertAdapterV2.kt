/*
 * Shows trip alerts in a second row layout with the alert type, time and location. The time
 * follows the session's server time format: 12-hour splits off the AM/PM marker, otherwise 24-hour
 * is used. A tap anywhere on the row reports the alert and its bind-time position to the supplied
 * listener.
 */
package welratec.trakzee.adapter

import android.view.View
import welratec.trakzee.base.getSessionHelper
import welratec.trakzee.databinding.LayPlaybackAlertsV2Binding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class PlaybackMoreAlertAdapterV2 constructor(private val onMoreAlertRecycleItemClick: OnMoreAlertRecycleItemClick) :
    BaseRecyclerAdapter<TripWisePlaybackItem.Trip.Alert, LayPlaybackAlertsV2Binding>(
        LayPlaybackAlertsV2Binding::inflate
    ) {

    interface OnMoreAlertRecycleItemClick {
        fun onAlertItemClick(item: TripWisePlaybackItem.Trip.Alert, position: Int)
    }

    override fun bindItem(
        binding: LayPlaybackAlertsV2Binding,
        item: TripWisePlaybackItem.Trip.Alert,
        position: Int
    ) {
        with(binding) {
            tvAlarmTitle.text = item.type
            // 12-hour format shows the AM/PM marker in its own view
            if (getSessionHelper().serverTimeFormat.contains("12", true)) {
                // The format check ignores case and matches any format containing "12". For
                // example, an alert at 14:05 shows "02:05" here, with the afternoon marker in the
                // next view.
                tvAlarmTime.text = DateUtility.formatMillis("hh:mm", item.alertMillis)
                tvAlertTimeAmPm.text = DateUtility.formatMillis("a", item.alertMillis)
            } else {
                tvAlarmTime.text = DateUtility.formatMillis("HH:mm", item.alertMillis)
                // In 24-hour mode, HH:mm turns the same alert into "14:05" and the marker view is
                // removed from the layout.
                tvAlertTimeAmPm.visibility = View.GONE
            }
            tvAlarmDetail.text = item.location
            // The listener is set on the root view, so a tap anywhere in the row triggers it.
            root.setOnClickListener { onMoreAlertRecycleItemClick.onAlertItemClick(item, position) }
        }
    }
}
