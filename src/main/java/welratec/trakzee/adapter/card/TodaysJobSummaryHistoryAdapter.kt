/*
 * Wires click handling onto a fixed table of job summary rows. The constructor finds the helper
 * assigned and helper present columns among the titles. A row bind listener then makes those two
 * cells in every row pass that row's item to the supplied callback.
 */
package welratec.trakzee.adapter.card

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.TodaysJobWasteSummaryItem

class TodaysJobSummaryHistoryAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val onHelperClickListener: (TodaysJobWasteSummaryItem) -> (Unit)
) : BaseTableAdapter<TodaysJobWasteSummaryItem>(fixTableLayout, titles, bottomText, cornerText) {

    init {
        // Both indices start at 0, so a missing key leaves its handler on the first column. If a
        // key occurs twice, the later match wins.
        var indexAssigned = 0
        var indexPresent = 0
        titles.forEachIndexed { index, titleItem ->
            if (titleItem.keyItem == "helper_assigned_count") {
                indexAssigned = index
            }
            if (titleItem.keyItem == "helper_present_count") {
                indexPresent = index
            }
        }


        setRowBindListener { i, textViews, _ ->
            textViews[indexAssigned].setOnClickListener {
                onHelperClickListener.invoke(getItem(i) as TodaysJobWasteSummaryItem)
            }

            textViews[indexPresent].setOnClickListener {
                onHelperClickListener.invoke(getItem(i) as TodaysJobWasteSummaryItem)
            }
        }
    }
}
