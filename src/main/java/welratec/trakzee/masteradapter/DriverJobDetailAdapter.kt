/*
 * Fills the document column of each driver job row in a fixed table. On every row bind it writes
 * the item's document count into the cell titled "document", tints that cell, and sends taps on it
 * to the optional listener.
 */
package welratec.trakzee.masteradapter

import android.content.Context
import androidx.core.content.ContextCompat
import java.util.ArrayList
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.DriverJobDetailItem

class DriverJobDetailAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?,
) : BaseTableAdapter<DriverJobDetailItem>(fixTableLayout, titles, bottomText, cornerText) {
    private val context: Context = fixTableLayout.context

    init {
        setRowBindListener { position, rowLayout, columnLayout ->
            val item = getItem(position) as DriverJobDetailItem
            // getOrNull yields null when the found index lies outside the row, so a table without
            // that column leaves the row untouched.
            val tvDocument = rowLayout.getOrNull(indexOfTitle("document"))
            tvDocument?.apply {
                text = if (item.documentList.isEmpty())
                    "0"
                else
                    item.documentList.size.toString()
                setOnClickListener {
                    // With a null listener the tap does nothing, though the cell stays clickable.
                    listener?.onIconClick(item)
                }
                setTextColor(ContextCompat.getColor(this@DriverJobDetailAdapter.context, R.color.Y5))
            }
        }
    }

    interface OnIconClickListener {
        fun onIconClick(item: DriverJobDetailItem)
    }
}
