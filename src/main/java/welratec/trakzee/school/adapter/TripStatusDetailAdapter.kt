/*
 * Adapts TripStatusDetailItem rows to a FixTableLayout table and turns one column into a 20dp
 * clickable icon that reports its row's item. The icon column is found once at construction. Every
 * row bind then styles that cell and wires its click.
 */
package welratec.trakzee.school.adapter

import android.content.Context
import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.TripStatusDetailItem

class TripStatusDetailAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val iconClickListener: OnIconClickListener?
) : BaseTableAdapter<TripStatusDetailItem>(fixTableLayout, titles, bottomText, cornerText) {

    private val sessionHelper: SessionHelper
    private val hostContext: Context

    init {
        // column that shows the clickable icon; the last "col9" match wins, 0 if none
        var titleIndex = 0
        titles.forEachIndexed { index, title ->
            if (title.keyItem == "col9") {
                titleIndex = index
            }
        }
        sessionHelper = SessionHelper.getInstance(fixTableLayout.context)
        hostContext = fixTableLayout.context
        // imageViews and textViews are indexed by column, so titleIndex picks the same cell in
        // every row.
        this.setRowBindListener { position, textViews, imageViews ->
            val item = getItem(position) as TripStatusDetailItem
            imageViews[titleIndex].apply {
                setSortIcon(R.drawable.O4, imageViews[titleIndex], textViews[titleIndex])
                // 20dp is converted to pixels for the current density, e.g. 40px at density 2.0;
                // requestLayout makes the new size take effect.
                layoutParams.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20f, hostContext.resources.displayMetrics
                ).toInt()
                layoutParams.width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20f, hostContext.resources.displayMetrics
                ).toInt()
                requestLayout()
                // With a null iconClickListener the click does nothing.
                setOnClickListener {
                    iconClickListener?.onIconClick(item)
                }
            }
        }
    }

    /**
     * Implemented by the host to receive the item whose icon was tapped.
     */
    interface OnIconClickListener {
        fun onIconClick(item: TripStatusDetailItem)
    }
}
