/*
 * Shows preset date ranges as rows, marks the selected one by enabling its icon, and turns a row
 * click into a from/to calendar pair for the hosting context. setDateRange sets the selection and
 * mode flags and redraws, bindItem highlights the matching row and wires clicks, and
 * updateSelection moves the highlight, picks a DateUtility function by the first set flag and
 * calls the listener.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import welratec.trakzee.databinding.LayReportDateRangeItemBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.datefilter.ReportDateFilterModel

class ReportDateFilterAdapter(mContext: Context) :
    BaseRecyclerAdapter<ReportDateFilterModel, LayReportDateRangeItemBinding>(
        LayReportDateRangeItemBinding::inflate
    ) {

    private var selectedView: AppCompatImageView? = null
    private val context: Context = mContext
    private var sessionHelper: SessionHelper? = null
    /**
     * Row index of the highlight, or the model position in dashboard mode; the default 1
     * highlights the second row.
     */
    var selectionPosition: Int = 1
    /**
     * Mode flags; updateSelection tests them in the order playback, tire chart, schedule,
     * dashboard, expense, so the first true one picks the range function.
     */
    private var playbackDateRange: Boolean = false
    private var dashboardDateRange: Boolean = false
    private var expenseCompletedTillDateRange: Boolean = false
    private var tireChartDateRange: Boolean = false
    private var scheduleDateRange: Boolean = false
    private var listener: OnDateRangeSelectedListener? = null


    interface OnDateRangeSelectedListener {
        fun onPresetRangeSelected(fromCalendar: Calendar, toCalendar: Calendar)
        fun onSelectionCleared()
    }

    fun setDateRange(
        alDateRange: ArrayList<ReportDateFilterModel>,
        selectionPosition: Int,
        isPlaybackDateRange: Boolean = false,
        isScheduleDateRange: Boolean = false,
        isDashboardDateRange: Boolean = false,
        isTireChartDateRange: Boolean = false,
        isExpenseCompletedTillDateRange: Boolean = false,

        ) {
        this.playbackDateRange = isPlaybackDateRange
        this.tireChartDateRange = isTireChartDateRange
        this.selectionPosition = selectionPosition
        this.scheduleDateRange = isScheduleDateRange
        this.dashboardDateRange = isDashboardDateRange
        this.expenseCompletedTillDateRange = isExpenseCompletedTillDateRange
        setItems(alDateRange)
        notifyDataSetChanged()
    }

    override fun bindItem(
        binding: LayReportDateRangeItemBinding,
        item: ReportDateFilterModel,
        position: Int
    ) {

        binding.textView.text = item.label
        // The click handler reads this tag back as the position outside dashboard mode.
        binding.iconView.tag = position
        // Reset first because recycled views can still hold another row's enabled state.
        binding.iconView.isEnabled = false
        if (!dashboardDateRange) {
            if (selectionPosition == position) {
                binding.iconView.isEnabled = true
                selectedView = binding.iconView
                selectionPosition = position
            }
        } else if (getItems()[position].position == selectionPosition) {
            // Dashboard ranges are matched by the model's own position
            binding.iconView.isEnabled = true
            selectedView = binding.iconView
            selectionPosition = getItems()[position].position
        }

        binding.container.setOnClickListener {
            val cb = binding.iconView
            val intValue = cb.tag as Int
            // In dashboard mode a row at index 3 whose model position is 5 reports 5.
            updateSelection(cb, if (dashboardDateRange) item.position else intValue, item)
        }
    }

    private fun updateSelection(cb: AppCompatImageView, position: Int, item: ReportDateFilterModel) {
        sessionHelper = SessionHelper(context)
        if (cb.isEnabled) {
            // Clicking the highlighted row keeps it; the stored view is disabled only if it holds
            // a different non-zero selection.
            if (selectedView != null && selectionPosition != 0 && selectionPosition != position) {
                selectedView!!.isEnabled = false
            }
        } else {
            if (selectedView == null) {
                selectedView = cb
            }
            // An unhighlighted row 0 stays unhighlighted; any other row takes the highlight from
            // selectedView.
            if (position != 0) {
                selectedView!!.isEnabled = false
                cb.isEnabled = true
            }
        }
        if (cb.isEnabled) {
            selectedView = cb
        }

        // Only the first two entries of the returned list are used, as from and to.
        val dateRangeList = if (playbackDateRange) {
            DateUtility.rangeForMonWeekTag(item.tag, context)
        } else if (tireChartDateRange) {
            DateUtility.rangeForWeekTag(item.tag, context)
        } else if (scheduleDateRange) {
            DateUtility.rangeForMonthTag(item.tag, context)
        } else if (dashboardDateRange) {
            DateUtility.rangeForSunWeekTag(item.tag, context)
        } else if (expenseCompletedTillDateRange) {
            DateUtility.rangeForTagSimple(item.tag)
        } else {
            DateUtility.rangeForDashboardTag(item.tag, context)
        }

        // The hosting context is expected to implement the listener
        listener = context as OnDateRangeSelectedListener
        // Row 0 clears the selection except in schedule and tire-chart modes, and
        // selectionPosition changes only on the preset path.
        if (!scheduleDateRange && !tireChartDateRange && position == 0) {
            listener?.onSelectionCleared()
        } else {
            selectionPosition = position
            listener?.onPresetRangeSelected(dateRangeList[0], dateRangeList[1])
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
