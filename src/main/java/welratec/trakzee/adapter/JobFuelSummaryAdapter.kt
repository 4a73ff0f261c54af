/*
 * Shows job fuel records in a fixed-header table. In each bound row, the document column becomes a
 * clickable count of attached documents that reports the row's item to an optional listener.
 */
package welratec.trakzee.adapter

import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.JobFuelSummaryItem

class JobFuelSummaryAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnImageClickListener?
) :
    BaseTableAdapter<JobFuelSummaryItem>(fixTableLayout, titles, bottomText, cornerText) {
    interface OnImageClickListener {
        fun onImageClick(item: JobFuelSummaryItem)
    }

    private val context = fixTableLayout.context

    init {
        setRowBindListener { pos, textViews, _ ->
            val fuelItem = getItem(pos) as JobFuelSummaryItem
            // getOrNull gives null for any index outside the row's cells, so rows without a
            // document column are left unchanged.
            val tvImageCount = textViews.getOrNull(indexOfTitle("document"))

            tvImageCount?.apply {
                // Both branches give the list size as text, e.g. three documents show "3".
                text = if (fuelItem.documentList.isEmpty()) "0" else "${fuelItem.documentList.size}"
                setOnClickListener {
                    listener?.onImageClick(fuelItem)
                }
                setTextColor(ContextCompat.getColor(this@JobFuelSummaryAdapter.context, R.color.document_count_text))
            }
        }
    }


}
