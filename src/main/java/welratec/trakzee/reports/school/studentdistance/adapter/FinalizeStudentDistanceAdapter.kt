/*
 * Binds rows of a table of FinalizeStudentDistanceItem values and makes each row's distance cell
 * clickable and recolored. A tap on that cell hands the row's item to onItemClickListener. The
 * cell is found by looking up its column title, so it follows whatever column order
 * BaseTableAdapter was given.
 */
package welratec.trakzee.reports.school.studentdistance.adapter

import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.reports.school.studentdistance.model.FinalizeStudentDistanceItem

class FinalizeStudentDistanceAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String
) : BaseTableAdapter<FinalizeStudentDistanceItem>(
    fixTableLayout,
    titles,
    bottomText,
    cornerText
) {

    private val context = fixTableLayout.context
    /**
     * This is read when the cell is tapped, so it may be set after construction; while it is null,
     * taps do nothing.
     */
    var onItemClickListener: ((FinalizeStudentDistanceItem) -> Unit)? = null
    init {
        setRowBindListener { rowIndex, tableRowList, _ ->
            val data = getItem(rowIndex) as FinalizeStudentDistanceItem

            // Set click listener for distance column
            tableRowList.getOrNull(
                indexOfTitle(FinalizeStudentDistanceItem.DISTANCE)
            )?.apply {
                setOnClickListener {
                    onItemClickListener?.invoke(data)
                }
                setTextColor(
                    ContextCompat.getColor(this@FinalizeStudentDistanceAdapter.context, R.color.clickable_text)
                )
            }
        }
    }
}
