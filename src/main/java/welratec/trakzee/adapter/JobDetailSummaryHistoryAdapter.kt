/*
 * Adds helper-count click handling to a fixed-header table of job summaries. The two columns are
 * found once from the title keys. Each bound row then gets listeners on those two cells, and both
 * pass the row's item to the given callback.
 */
package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.JobDetailSummaryItem

class JobDetailSummaryHistoryAdapter(
    fixTableLayout: FixTableLayout, titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String, private val onHelperClickListener: (JobDetailSummaryItem) -> Unit
) : BaseTableAdapter<JobDetailSummaryItem>(fixTableLayout, titles, bottomText, cornerText) {

    init {
        // Column positions of the helper count cells
        var indexAssigned = 0
        var indexPresent = 0
        titles.forEachIndexed { i, e ->
            if (e.keyItem == "helper_assigned_count")
                indexAssigned = i
            if (e.keyItem == "helper_present_count")
                indexPresent = i
        }
        setRowBindListener { rowPosition, textViews, _ ->
            val tvAssignedCount = textViews[indexAssigned]
            val tvPresentCount = textViews[indexPresent]
            tvAssignedCount.setOnClickListener {
                onHelperClickListener(getItem(rowPosition) as JobDetailSummaryItem)
            }
            tvPresentCount.setOnClickListener {
                onHelperClickListener(getItem(rowPosition) as JobDetailSummaryItem)
            }
        }
    }
}
