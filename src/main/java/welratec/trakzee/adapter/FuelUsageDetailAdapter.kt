/*
 * Binds fuel usage detail rows into a BaseTableAdapter table and makes column 11 a tappable icon
 * cell. When a row allows a path the cell shows a 20 dp icon, otherwise the text "--". A tap on
 * the icon passes the row item to the optional OnIconClickListener.
 */
package welratec.trakzee.adapter

import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.FuelUsageDetailItem

class FuelUsageDetailAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?
) : BaseTableAdapter<FuelUsageDetailItem>(fixTableLayout, titles, bottomText, cornerText) {

    private val sessionHelper = SessionHelper.getInstance(fixTableLayout.context)
    private val context = fixTableLayout.context

    init {
        setRowBindListener { rowPosition, contentTextViews, iconImage ->
            val item = getItem(rowPosition) as FuelUsageDetailItem
            val icon = iconImage[11]
            val tvText = contentTextViews[11]

            if (item.isShowPath) {
                setSortIcon(R.drawable.Z1, icon, tvText)

                icon.layoutParams.height =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt()
                icon.layoutParams.width =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt()

                icon.requestLayout()
            } else {
                tvText.text = "--"
            }
            // The click handler is set in both branches, so a tap still reports the item when
            // isShowPath is false. With a null listener the tap does nothing.
            icon.setOnClickListener { listener?.onIconClick(item) }
        }
    }

    /**
     * Callback for column 11 taps, which receives the bound row's item.
     */
    interface OnIconClickListener {
        fun onIconClick(item: FuelUsageDetailItem)
    }
}
