/*
 * Binds rows of a job summary table and turns the "document" column into a tappable count of the
 * row's documents. Each bind finds that column by its title, writes the number of documents,
 * colors it and sends clicks to the optional OnImageClickListener.
 */
package welratec.trakzee.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem

import welratec.trakzee.R
import welratec.trakzee.models.TodaysJobSummaryItem

class TodaysJobSummaryAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val onImageClickListener: OnImageClickListener?
) : BaseTableAdapter<TodaysJobSummaryItem>(fixTableLayout, titles, bottomText, cornerText) {

    private val context: Context = fixTableLayout.context

    init {
        setRowBindListener { position, textViews, _ ->
            val item = getItem(position) as TodaysJobSummaryItem
            // The column is looked up on every bind, and getOrNull gives null for any index
            // outside textViews, so rows without that column skip the block.
            val documentIconIndex = indexOfTitle("document")
            val documentTextView = textViews.getOrNull(documentIconIndex)

            documentTextView?.apply {
                // An empty list shows "0" and a list of 3 shows "3".
                text = if (item.documentList.isEmpty()) "0" else item.documentList.size.toString()
                setOnClickListener { onImageClickListener?.onDocumentClick(item) }
                // The qualified this picks the adapter's context, not the TextView's own context
                // property inside apply.
                setTextColor(ContextCompat.getColor(this@TodaysJobSummaryAdapter.context, R.color.document_text))
            }
        }
    }

    interface OnImageClickListener {
        fun onDocumentClick(item: TodaysJobSummaryItem)
    }
}
