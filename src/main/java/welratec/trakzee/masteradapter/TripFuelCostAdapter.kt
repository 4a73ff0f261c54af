/*
 * Builds the trip fuel cost report table on BaseTableAdapter and adds a tappable preview icon to
 * each row. One row bind callback, registered at construction, finds the "preview" column and
 * gives the preview drawable to that column's image and text views through setSortIcon. It then
 * sizes the image to 20dp square and sends taps, with the bound FuelTripSummaryItem, to the
 * optional listener.
 */
package welratec.trakzee.masteradapter

import android.content.Context
import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.FuelTripSummaryItem

class TripFuelCostAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val iconClickListener: OnIconClickListener?
) : BaseTableAdapter<FuelTripSummaryItem>(
    fixTableLayout,
    titles,
    bottomText,
    cornerText
) {

    interface OnIconClickListener {
        fun onIconClick(item: FuelTripSummaryItem)
    }

    private val context: Context = fixTableLayout.context

    init {
        setRowBindListener { position, textViewList, imageViewList ->
            val item = getItem(position) as FuelTripSummaryItem
            // getOrNull returns null for a negative or out-of-range index, so a row with no
            // matching image view is left unchanged.
            imageViewList.getOrNull(indexOfTitle("preview"))?.let { view ->
                val button = textViewList[indexOfTitle("preview")]
                setSortIcon(R.drawable.ic_preview, view, button)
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
                // A tap reports the item captured when the row was bound; with no listener the tap
                // does nothing.
                view.setOnClickListener {
                    iconClickListener?.onIconClick(item)
                }
            }
        }
    }
}
