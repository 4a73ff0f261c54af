/*
 * Turns two columns of each fuel abnormality row into 20dp tappable icons, a map preview and a
 * fuel chart. Both columns are found once by title key at construction. The row bind callback then
 * draws, sizes and wires the icons, sending taps to one listener method whose boolean tells chart
 * (true) from map (false).
 */
package welratec.trakzee.masteradapter

import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.FuelAbnormalDetailsItem

class FuelAbnormalAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?
) : BaseTableAdapter<FuelAbnormalDetailsItem>(
    fixTableLayout, titles, bottomText, cornerText
) {
    private val appContext = fixTableLayout.context



    init {

        // Last matching column wins; column 0 when no title matches
        var indexMap = 0
        var indexChart = 0
        titles.forEachIndexed { index, titleItem ->
            if (titleItem.keyItem == "preview") indexMap = index
        }
        titles.forEachIndexed { index, titleItem ->
            if (titleItem.keyItem == "fuel_chart_button") indexChart = index
        }

        // textViews and imageViews follow title positions. If neither key is found, both indices
        // are 0, so the chart icon and click overwrite the map ones on that cell.
        setRowBindListener { row, textViews, imageViews ->
            val item = getItem(row) as FuelAbnormalDetailsItem
            val mapView = imageViews[indexMap]
            val mapText = textViews[indexMap]
            setSortIcon(R.drawable.ic_map_preview, mapView, mapText)
            // 20dp becomes pixels for the screen density and is truncated by toInt: density 2.0
            // gives 40 px, and 1.33 gives 26.6, kept as 26.
            mapView.layoutParams.apply {
                height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20f, appContext.resources.displayMetrics
                ).toInt()
                width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20f, appContext.resources.displayMetrics
                ).toInt()
            }
            // Needed because editing layoutParams in place does not relayout the view.
            mapView.requestLayout()
            // Captures this row's item; a null listener makes taps do nothing.
            mapView.setOnClickListener { listener?.onAbnormalItemClick(item, false) }

            val chartView = imageViews[indexChart]
            val chartText = textViews[indexChart]
            setSortIcon(R.drawable.ic_fuel_chart, chartView, chartText)
            chartView.layoutParams.apply {
                height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20f, appContext.resources.displayMetrics
                ).toInt()
                width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20f, appContext.resources.displayMetrics
                ).toInt()
            }
            chartView.requestLayout()
            chartView.setOnClickListener { listener?.onAbnormalItemClick(item, true) }
        }
    }

    interface OnIconClickListener {
        fun onAbnormalItemClick(item: FuelAbnormalDetailsItem, isChart: Boolean)
    }
}
