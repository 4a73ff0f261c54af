/*
 * Shows BatteryTemperatureDetailItem rows in a fixed-header table built on BaseTableAdapter, and
 * turns one column into a tappable map icon. At construction it finds the column whose title key
 * is "show_map" and registers a row binder that holds that column index. Each time a row is bound,
 * the binder gets that row's item, puts the map drawable into the cell through setSortIcon, sizes
 * the icon to 20dp and forwards taps to the optional listener with that item.
 */
package welratec.trakzee.adapter

import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.BatteryTemperatureDetailItem

class BatteryTemperatureDetailAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val iconClickListener: OnIconClickListener?
) : BaseTableAdapter<BatteryTemperatureDetailItem>(fixTableLayout, titles, bottomText, cornerText) {

    private val sessionHelper: SessionHelper = SessionHelper.getInstance(fixTableLayout.context)
    private val context = fixTableLayout.context

    /**
     * Receives the item of the row whose map icon was tapped.
     */
    interface OnIconClickListener {
        fun onTemperatureIconClick(item: BatteryTemperatureDetailItem)
    }

    init {
        // Index of the last "show_map" column, 0 if there is none
        var indexMap = 0
        // If keys are [date, temp, show_map], indexMap becomes 2; with no "show_map" key the map
        // icon lands in column 0.
        titles.forEachIndexed { index, title ->
            if (title.keyItem == "show_map") indexMap = index
        }
        setRowBindListener(TemperatureIconBinder(indexMap))
    }

    private inner class TemperatureIconBinder(
        private val indexMap: Int,
        
    ) : (Int, List<TextView>, List<ImageView>) -> Unit {
        
        /**
         * Both cell lists must hold more than indexMap entries, or the indexing below throws.
         */
        override fun invoke(row: Int, tvCells: List<TextView>, ivCells: List<ImageView>) {
            val item = getItem(row) as BatteryTemperatureDetailItem

            // Handle map icon column
            val mapIconView = ivCells[indexMap]
            val mapTextView = tvCells[indexMap]
            setSortIcon(R.drawable.ic_map, mapIconView, mapTextView)

            // 20dp square icon
            val sizeInPixels = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.resources.displayMetrics
            ).toInt()
            // The size is written on every bind. requestLayout makes the view measure again, so
            // the new size is applied.
            mapIconView.layoutParams.height = sizeInPixels
            mapIconView.layoutParams.width = sizeInPixels
            mapIconView.requestLayout()

            // The listener is replaced on every bind, so a reused row reports its current item. A
            // null iconClickListener makes the tap do nothing.
            mapIconView.setOnClickListener {
                iconClickListener?.onTemperatureIconClick(item)
            }
        }
    }
}
