/*
 * Binds fuel event rows into the fixed table, turning the cell at column 9 of every row into a
 * 20dp fuel event icon whose tap passes that row's item to the listener.
 */
package welratec.trakzee.masteradapter

import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.FuelEventDetailItem

class FuelEventDetailAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?
) : BaseTableAdapter<FuelEventDetailItem>(
    fixTableLayout, titles, bottomText, cornerText
) {
    private val appContext = fixTableLayout.context

    init {

        setRowBindListener { row, textViews, imageViews ->
            val item = getItem(row) as FuelEventDetailItem
            // Column 9 is fixed, not looked up by title, so each row must supply at least ten text
            // and image views or indexing throws.
            val imageView = imageViews[9]
            val textView = textViews[9]
            setSortIcon(R.drawable.ic_fuel_event, imageView, textView)
            imageView.layoutParams.apply {
                height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20f, appContext.resources.displayMetrics
                ).toInt()
                width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20f, appContext.resources.displayMetrics
                ).toInt()
            }
            imageView.requestLayout()
            // setOnClickListener replaces any earlier listener, so a rebound view reports only its
            // current item; with a null listener taps do nothing.
            imageView.setOnClickListener { listener?.onFuelEventClick(item) }
        }
    }

    interface OnIconClickListener {
        fun onFuelEventClick(item: FuelEventDetailItem)
    }
}
