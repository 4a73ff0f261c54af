/*
 * Works like the job summary table, but for temperature summary rows. Once a row binds, its
 * "document" column shows the document count in the clickable color, and tapping that cell hands
 * the item to the listener's onTemperatureItemClick.
 */
package welratec.trakzee.adapter

import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.JobTemperatureSummaryItem

class JobTemperatureSummaryAdapter (
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnImageClickListener?
) : BaseTableAdapter<JobTemperatureSummaryItem>(fixTableLayout, titles, bottomText, cornerText) {

    private val context = fixTableLayout.context

    init {
        setRowBindListener { pos, views, _ ->
            val item = getItem(pos) as JobTemperatureSummaryItem

            // With no "document" column in range, getOrNull returns null and each following
            // docView call is skipped.
            val docView = views.getOrNull(indexOfTitle("document"))
            // An empty list shows "0", and three documents show "3".
            docView?.text = if (item.documentList.isEmpty()) "0" else item.documentList.size.toString()
            docView?.setOnClickListener {
                listener?.onTemperatureItemClick(item)
            }
            docView?.setTextColor(ContextCompat.getColor(context, R.color.clickable_text_color))
        }
    }

    interface OnImageClickListener {
        fun onTemperatureItemClick(item: JobTemperatureSummaryItem)
    }
}
