/*
 * Extends the fixed table adapter for job summary rows. Whenever a row binds, its "document"
 * column shows how many documents the job has, in the clickable color, and tapping that cell
 * passes the row's item to the optional listener.
 */
package welratec.trakzee.adapter

import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.JobSummaryItem

class JobSummaryAdapter (
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnImageClickListener?
) : BaseTableAdapter<JobSummaryItem>(fixTableLayout, titles, bottomText, cornerText) {

    private val context = fixTableLayout.context

    init {
        setRowBindListener { pos, views, _ ->
            val item = getItem(pos) as JobSummaryItem

            // getOrNull gives null when the title's index lies outside the row's views, so every
            // docView step below is then skipped.
            val docView = views.getOrNull(indexOfTitle("document"))
            docView?.text = if (item.documentList.isEmpty()) "0" else item.documentList.size.toString()
            docView?.setOnClickListener {
                listener?.onImageClick(item)
            }
            docView?.setTextColor(ContextCompat.getColor(context, R.color.clickable_text_color))
        }
    }

    interface OnImageClickListener {
        fun onImageClick(item: JobSummaryItem)
    }
}
