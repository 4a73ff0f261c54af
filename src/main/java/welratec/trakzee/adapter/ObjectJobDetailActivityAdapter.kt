/*
 * Extends the fixed-layout table adapter so that, in every bound row, the cell under the
 * "document" title shows how many documents the job has, is coloured R.color.Y5, and reports a tap
 * to the optional listener.
 */
package welratec.trakzee.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.ObjectJobDetailItem

class ObjectJobDetailActivityAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnImageClickListener?
) : BaseTableAdapter<ObjectJobDetailItem>(fixTableLayout, titles, bottomText, cornerText) {

    /**
     * The table layout's context is kept for resolving colours in the row binder.
     */
    private val context: Context = fixTableLayout.context

    init {
        setRowBindListener { position, cellViews, _ ->
            val item = getItem(position) as ObjectJobDetailItem
            // getOrNull leaves the row unchanged instead of throwing when the index falls outside
            // this row's cells.
            cellViews.getOrNull(indexOfTitle("document"))?.apply {
                // The cell shows the document count, e.g. "3" for three documents.
                text = if (item.documentList.isEmpty()) "0" else item.documentList.size.toString()
                setOnClickListener { listener?.onImageClick(item) }
                // The qualified reference is needed because inside apply a bare context would
                // resolve to the cell view's own context.
                setTextColor(ContextCompat.getColor(this@ObjectJobDetailActivityAdapter.context, R.color.Y5))
            }
        }
    }

    interface OnImageClickListener {
        fun onImageClick(item: ObjectJobDetailItem)
    }
}
