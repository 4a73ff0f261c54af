/*
 * Shows CanFuelConsumptionSummaryItem rows in a fixed-header table and puts a tappable graph icon
 * in the column titled "graph11". The constructor registers one row binder. For each bound row,
 * the binder looks up that column's index, exits quietly when there is no image cell at that
 * index, and otherwise sets the graph drawable, sizes it to 20dp and sends taps to the optional
 * listener with that row's item.
 */
package welratec.trakzee.adapter

import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.CanFuelConsumptionSummaryItem

class CanFuelConsumptionAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val iconClickListener: OnIconClickListener?
) : BaseTableAdapter<CanFuelConsumptionSummaryItem>(fixTableLayout, titles, bottomText, cornerText) {

    private val context = fixTableLayout.context

    interface OnIconClickListener {
        fun onFuelSummaryIconClick(item: CanFuelConsumptionSummaryItem)
    }

    init {
        setRowBindListener(FuelSummaryIconBinder())
    }

    private inner class FuelSummaryIconBinder : (Int, List<TextView>, List<ImageView>) -> Unit {
        override fun invoke(row: Int, tvCells: List<TextView>, ivCells: List<ImageView>) {
            val item = getItem(row) as CanFuelConsumptionSummaryItem
            val idxVisual = indexOfTitle("graph11")
            // getOrNull skips rows whose index falls outside the image cells. The text cells are
            // indexed directly, so they must reach that index too.
            ivCells.getOrNull(idxVisual)?.let { icon ->
                val text = tvCells[indexOfTitle("graph11")]
                setSortIcon(R.drawable.ic_graph, icon, text)
                // Converts 20dp using the screen density and cuts off the fraction: at density 2.0
                // the icon becomes 40 pixels square, and at 1.5 it becomes 30.
                val sizeInPixels = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.resources.displayMetrics
                ).toInt()
                icon.layoutParams.height = sizeInPixels
                icon.layoutParams.width = sizeInPixels
                icon.requestLayout()
                // The listener is set again on every bind, so a reused row reports its current
                // item. A null listener ignores taps.
                icon.setOnClickListener { iconClickListener?.onFuelSummaryIconClick(item) }
            }
        }
    }
}
