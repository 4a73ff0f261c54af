/*
 * Sets up a report table of battery temperature summary rows with a chart icon column that passes
 * the row's item to a listener when tapped. The column is found from the titles once, and the row
 * bind callback sets, sizes and wires the icon on each bound row.
 */
package welratec.trakzee.masteradapter

import android.content.Context
import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.BatteryTemperatureSummaryItem

class BatteryTemperatureAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?
) : BaseTableAdapter<BatteryTemperatureSummaryItem>(fixTableLayout, titles, bottomText, cornerText) {

    private val context: Context = fixTableLayout.context

    interface OnIconClickListener {
        fun onTemperatureItemClick(item: BatteryTemperatureSummaryItem)
    }

    init {
        var indexChart = 0
        // Counts positions by hand while walking titles; indexChart ends at the last
        // temperature_graph title, or stays 0 if there is none.
        var index = 0
        titles.forEach {
            if (it.keyItem == "temperature_graph") {
                indexChart = index
            }
            if (it.keyItem == "temperature_graph") {
                indexChart = index
            }
            index++
        }
        setRowBindListener { row, textViews, imageViews ->
            val item = getItem(row) as BatteryTemperatureSummaryItem
            val imageView = imageViews[indexChart]
            val textView = textViews[indexChart]

            setSortIcon(R.drawable.ic_temperature_chart, imageView, textView)

            // 20dp in pixels, truncated, for example 52 px at density 2.625.
            imageView.layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics
            ).toInt()
            imageView.layoutParams.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics
            ).toInt()

            imageView.requestLayout()
            // Each bind replaces the click handler, so the view reports the item of the row last
            // bound to it.
            imageView.setOnClickListener {
                listener?.onTemperatureItemClick(item)
            }
        }
    }
}
