/*
 * Sets up a report table of AC misuse detail rows in which one column carries a map icon that
 * hands the row's item to a listener when tapped. The icon column is found once from the title
 * keys, and the row bind callback then sets, sizes and wires the icon for every row it binds.
 */
package welratec.trakzee.masteradapter

import android.content.Context
import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.AcMisusedDetailItem

class AcMisusedDetailAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?
) : BaseTableAdapter<AcMisusedDetailItem>(fixTableLayout, titles, bottomText, cornerText) {

    private val sessionHelper = SessionHelper.getInstance(fixTableLayout.context)
    private val context: Context = fixTableLayout.context

    interface OnIconClickListener {
        fun onIconClick(item: AcMisusedDetailItem)
    }

    init {
        // Column of the preview icon; the last matching title wins
        var indexMap = 0
        titles.forEachIndexed { index, titleItem ->
            if (titleItem.keyItem == "preview") {
                // Stays 0 if no title has the key, so the icon then goes in the first column.
                indexMap = index
            }
        }

        setRowBindListener { row, textViews, imageViews ->
            val item = getItem(row) as AcMisusedDetailItem
            val imageView = imageViews[indexMap]
            val textView = textViews[indexMap]

            setSortIcon(R.drawable.ic_show_map, imageView, textView)

            // 20dp is turned into pixels and truncated, for example 40 px at density 2.0, and the
            // width below gets the same value.
            imageView.layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics
            ).toInt()
            imageView.layoutParams.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics
            ).toInt()
            imageView.requestLayout()

            // The lambda captures this row's item, and a null listener makes the click do nothing.
            imageView.setOnClickListener {
                listener?.onIconClick(item)
            }
        }
    }
}
