/*
 * Lists schedule report detail entries in a RecyclerView through BaseRecyclerAdapter, which
 * inflates a LayScheduleReportDetailItemBinding for each row and calls bindItem; each row shows
 * only the entry's report name.
 */
package welratec.trakzee.adapter

import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.databinding.LayScheduleReportDetailItemBinding
import welratec.trakzee.models.ScheduleReportDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ScheduleReportDetailAdapter : BaseRecyclerAdapter<ScheduleReportDetailItem, LayScheduleReportDetailItemBinding>(
    LayScheduleReportDetailItemBinding::inflate) {

    override fun bindItem(
        binding: LayScheduleReportDetailItemBinding,
        item: ScheduleReportDetailItem,
        position: Int
    ) {
        binding.itemText.text = item.reportName
    }

    /**
     * Passes the caller's list unchanged to the base adapter's setItems.
     */
    fun setReportItems(alData: ArrayList<ScheduleReportDetailItem>) {
        setItems(alData)
    }

    inner class ViewHolder protected constructor() : RecyclerView.ViewHolder(null!!) {
    }
}
