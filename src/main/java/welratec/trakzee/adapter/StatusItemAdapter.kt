/*
 * Renders each StatusItem as a card that shows a localized label, the item's count and colors
 * chosen from its status string and its isSelected flag. Status strings are matched against the
 * toString() of JobStatus and EnumVehicleStatus values, so one adapter serves both job and vehicle
 * status lists. Selection is kept in each item's isSelected flag rather than in the adapter. A tap
 * clears every item's flag, sets the tapped one, rebinds all rows and then reports the position
 * and item to the listener registered through setOnItemClickListener.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayStatusBinding
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.extra.JobStatus
import welratec.trakzee.models.StatusItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class StatusItemAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<StatusItem, LayStatusBinding>(LayStatusBinding::inflate) {

    // Listener for item click
    private var itemClickListener: ((Int, StatusItem) -> Unit)? = null

    /**
     * Resolves the card background color from one palette when the item is selected and from
     * another when it is not; strings matching no case fall to status_default in both. Job cases
     * are checked before vehicle cases, so if a JobStatus and an EnumVehicleStatus ever share a
     * toString() value, the job color wins.
     */
    private fun getCardColor(status: String, isSelected: Boolean): Int {
        val colorRes = when {
            isSelected -> when (status) {
                // A selected TOTAL card uses status_default, the same color as an unknown status,
                // not a card_*_selected color.
                JobStatus.TOTAL.toString() -> R.color.status_default
                JobStatus.COMPLETED.toString() -> R.color.card_completed_selected
                JobStatus.IN_PROGRESS.toString() -> R.color.card_in_progress_selected
                JobStatus.UPCOMING.toString() -> R.color.card_upcoming_selected
                JobStatus.FAILED.toString() -> R.color.card_failed_selected

                // EnumVehicleStatus
                EnumVehicleStatus.ALL.toString() -> R.color.vehicle_all
                EnumVehicleStatus.RUNNING.toString() -> R.color.vehicle_running
                EnumVehicleStatus.IDLE.toString() -> R.color.vehicle_idle
                EnumVehicleStatus.INACTIVE.toString() -> R.color.vehicle_inactive
                EnumVehicleStatus.STOP.toString() -> R.color.vehicle_stop
                else -> R.color.status_default
            }

            else -> when (status) {
                JobStatus.TOTAL.toString() -> R.color.card_total
                JobStatus.COMPLETED.toString() -> R.color.card_completed
                JobStatus.IN_PROGRESS.toString() -> R.color.card_in_progress
                JobStatus.UPCOMING.toString() -> R.color.card_upcoming
                JobStatus.FAILED.toString() -> R.color.card_failed

                // EnumVehicleStatus
                EnumVehicleStatus.ALL.toString() -> R.color.vehicle_all_bg
                EnumVehicleStatus.RUNNING.toString() -> R.color.vehicle_running_bg
                EnumVehicleStatus.IDLE.toString() -> R.color.vehicle_idle_bg
                EnumVehicleStatus.INACTIVE.toString() -> R.color.vehicle_inactive_bg
                EnumVehicleStatus.STOP.toString() -> R.color.vehicle_stop_bg
                else -> R.color.status_default
            }
        }
        // The resource id becomes an ARGB color int here, so the caller can pass it straight to
        // setCardBackgroundColor.
        return ContextCompat.getColor(mContext, colorRes)
    }

    /**
     * Selection overrides the status entirely, so every selected card gets text_selected whatever
     * its status. Unselected vehicle statuses reuse the vehicle_* colors that getCardColor uses
     * for selected vehicle cards.
     */
    private fun getTextColor(status: String, isSelected: Boolean): Int {
        val colorRes = when {
            isSelected -> R.color.text_selected
            status == JobStatus.TOTAL.toString() -> R.color.text_total
            status == JobStatus.COMPLETED.toString() -> R.color.text_completed
            status == JobStatus.IN_PROGRESS.toString() -> R.color.text_in_progress
            status == JobStatus.UPCOMING.toString() -> R.color.text_upcoming
            status == JobStatus.FAILED.toString() -> R.color.text_failed

            // EnumVehicleStatus
            status == EnumVehicleStatus.ALL.toString() -> R.color.vehicle_all
            status == EnumVehicleStatus.RUNNING.toString() -> R.color.vehicle_running
            status == EnumVehicleStatus.IDLE.toString() -> R.color.vehicle_idle
            status == EnumVehicleStatus.INACTIVE.toString() -> R.color.vehicle_inactive
            status == EnumVehicleStatus.STOP.toString() -> R.color.vehicle_stop
            else -> R.color.status_default
        }
        return ContextCompat.getColor(mContext, colorRes)
    }

    override fun bindItem(binding: LayStatusBinding, item: StatusItem, position: Int) {
        binding.apply {
            // valueText holds the label and titleText holds the count. Both get the same text
            // color below.
            valueText.text = getStatusLabel(item.status)
            titleText.text = item.statusCount.toString()

            // Set Text color
            val textColor = getTextColor(item.status, item.isSelected)
            valueText.setTextColor(textColor)
            titleText.setTextColor(textColor)

            // Apply color based on selection state
            val cardColor = getCardColor(item.status, item.isSelected)
            rootCardView.setCardBackgroundColor(cardColor)

            // Handle click event
            rootCardView.setOnClickListener {
                // The position is captured at bind time. onItemClick rebinds every row, so each
                // row captures its position again after a tap.
                onItemClick(item, position, it)
            }
        }
    }

    /**
     * Single-select by clearing and setting flags. For example, with [TOTAL selected, COMPLETED]
     * and a tap on COMPLETED at position 1, TOTAL is cleared, COMPLETED is set, all rows are
     * redrawn with the new colors, and the listener receives (1, COMPLETED). The view argument is
     * not read.
     */
    private fun onItemClick(item: StatusItem, position: Int, view: View) {
        // Clear previous selection
        items.forEach { it.isSelected = false }
        // Mark current item as selected
        item.isSelected = true
        // Refresh RecyclerView to update UI
        notifyDataSetChanged()
        // Notify listener
        itemClickListener?.invoke(position, item)
    }

    /**
     * Public, so callers can show the same label outside the list. EnumVehicleStatus.ALL and any
     * unmatched string both resolve to R.string.total.
     */
    fun getStatusLabel(status: String): String = mContext.run {
        when {
            status == JobStatus.TOTAL.toString() -> getString(R.string.total)
            status == JobStatus.COMPLETED.toString() -> getString(R.string.completed)
            status == JobStatus.IN_PROGRESS.toString() -> getString(R.string.inprocess)
            status == JobStatus.UPCOMING.toString() -> getString(R.string.upcoming)
            status == JobStatus.FAILED.toString() -> getString(R.string.failed)

            // EnumVehicleStatus
            status == EnumVehicleStatus.RUNNING.toString() -> getString(R.string.running)
            status == EnumVehicleStatus.STOP.toString() -> getString(R.string.stop)
            status == EnumVehicleStatus.IDLE.toString() -> getString(R.string.idle)
            status == EnumVehicleStatus.INACTIVE.toString() -> getString(R.string.inactive)
            status == EnumVehicleStatus.ALL.toString() -> getString(R.string.total)
            else -> getString(R.string.total)
        }
    }

    /**
     * Passing null removes the callback. Taps still change the selection and redraw the rows.
     */
    fun setOnItemClickListener(listener: ((Int, StatusItem) -> Unit)?) {
        itemClickListener = listener
    }
}
