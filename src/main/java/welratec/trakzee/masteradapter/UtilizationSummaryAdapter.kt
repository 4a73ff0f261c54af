/*
 * Builds the utilization summary table on BaseTableAdapter and gives every row a 20dp map location
 * icon. The constructor finds the icon column once from the titles. It then registers a row bind
 * callback that reuses that column for every row: it sets the drawable through setSortIcon, fixes
 * the icon size and sends taps, with the row's UtilizationSummaryItem, to the optional listener.
 */
package welratec.trakzee.masteradapter

import android.content.Context
import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.UtilizationSummaryItem

/**
 * Table adapter for the utilization summary report.
 * Binds the location icon in the "maplocation" column and reports taps to [OnIconClickListener].
 */
class UtilizationSummaryAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val iconClickListener: OnIconClickListener?
) : BaseTableAdapter<UtilizationSummaryItem>(
    fixTableLayout,
    titles,
    bottomText,
    cornerText
) {

    interface OnIconClickListener {
        fun onIconClick(item: UtilizationSummaryItem)
    }

    private val context: Context = fixTableLayout.context
    private val sessionHelper: SessionHelper = SessionHelper.getInstance(context)

    init {
        // Column of the last title keyed "maplocation", 0 if none
        var indexMap = 0
        // The scan runs only once, here, so later binds never look at the titles again.
        titles.forEachIndexed { index, title ->
            if (title.keyItem == "maplocation") {
                indexMap = index
            }
        }

        setRowBindListener { position, textViewList, imageViewList ->
            val item = getItem(position) as UtilizationSummaryItem
            // The views are indexed directly, so when no title matches, the icon goes into the
            // first column (index 0).
            val view = imageViewList[indexMap]
            val button = textViewList[indexMap]
            setSortIcon(R.drawable.ic_map_location, view, button)
            // applyDimension turns 20dp into pixels using the screen density, for example 20 × 2.0
            // = 40px; toInt drops any fraction.
            view.layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                context.resources.displayMetrics
            ).toInt()
            view.layoutParams.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                context.resources.displayMetrics
            ).toInt()
            view.requestLayout()
            // A new listener is attached on each bind, so a recycled view reports the item it was
            // bound to most recently.
            view.setOnClickListener {
                iconClickListener?.onIconClick(item)
            }
        }
    }
}
