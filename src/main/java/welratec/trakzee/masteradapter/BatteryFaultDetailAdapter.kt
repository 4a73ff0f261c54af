/*
 * Sets up a report table of battery fault detail rows with a map icon column that passes the row's
 * item to a listener when tapped. Constructor code finds the icon column from title keys, tints
 * every left column cell with a fixed color, then registers a row bind callback that sets, sizes
 * and wires the icon each time a row is bound.
 */
package welratec.trakzee.masteradapter

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.BatteryFaultDetailItem

class BatteryFaultDetailAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?
) : BaseTableAdapter<BatteryFaultDetailItem>(fixTableLayout, titles, bottomText, cornerText) {

    private val sessionHelper = SessionHelper.getInstance(fixTableLayout.context)
    private val context: Context = fixTableLayout.context

    interface OnIconClickListener {
        fun onFaultItemClick(item: BatteryFaultDetailItem)
    }

    init {
        // Column of the map icon; the last matching title wins
        var indexMap = 0
        // Without a show_map title the icon lands in column 0.
        titles.forEachIndexed { index, titleItem ->
            if (titleItem.keyItem == "show_map") {
                indexMap = index
            }
        }

        setLeftItemBinder { _, textView, _, _ ->
            textView.setTextColor(
                ContextCompat.getColor(
                    context, R.color.left_item_text
                )
            )
        }

        setRowBindListener { row, textViews, imageViews ->
            val item = getItem(row) as BatteryFaultDetailItem
            val imageView = imageViews[indexMap]
            val textView = textViews[indexMap]

            setSortIcon(R.drawable.ic_show_map, imageView, textView)

            // A fixed 20dp square in pixels, for example 60 px at density 3.0.
            imageView.layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics
            ).toInt()
            imageView.layoutParams.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics
            ).toInt()
            // Needed because the layout params were changed in place.
            imageView.requestLayout()

            // A null listener leaves the tap without effect.
            imageView.setOnClickListener {
                listener?.onFaultItemClick(item)
            }
        }
    }
}
