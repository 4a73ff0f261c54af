/*
 * Table adapter for digital port events that puts a tappable playback icon in one column of each
 * row and passes taps to an optional listener. The column is found once in init from the title
 * keys, and every row bind reuses that index to place the icon.
 */
package welratec.trakzee.reports.digitalport

import android.content.Context
import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.DigitalPortDetailItem

class DigitalPortDetailTableAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?
) : BaseTableAdapter<DigitalPortDetailItem.Events>(
    fixTableLayout,
    titles, bottomText,
    cornerText
) {
    private val context: Context = fixTableLayout.context

    init {
        // Column that holds the playback icon
        var indexPlayback = 0
        // If several titles have the key "playback", the last one wins; if none has it, index 0 is
        // used.
        titles.forEachIndexed { index, item ->
            if (item.keyItem == "playback") {
                indexPlayback = index
            }
        }
        setRowBindListener { rowNumber, col, colIcon ->
            val item = getItem(rowNumber)
            val imageView = colIcon[indexPlayback]
            val view = col[indexPlayback]
            setSortIcon(R.drawable.ic_playback, imageView, view)
            // 20 dp is converted to pixels with the screen density, so at a density of 2 the icon
            // is 40 by 40 px, and toInt drops any fraction.
            imageView.layoutParams.height =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    context.resources.displayMetrics
                ).toInt()
            imageView.layoutParams.width =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    context.resources.displayMetrics
                ).toInt()
            // The layout params were changed in place, so a new layout pass is requested for the
            // new size to take effect.
            imageView.requestLayout()
            // Each bind sets a new handler that holds this row's item; with no listener the tap is
            // ignored.
            imageView.setOnClickListener {
                listener?.onIconClick(item as DigitalPortDetailItem.Events)
            }
        }
    }

    interface OnIconClickListener {
        fun onIconClick(item: DigitalPortDetailItem.Events)
    }
}
