/*
 * Binds each data row of a fixed table of VehicleUtilizationDetailItem values. Column 7 shows a 20
 * dp tappable utilization icon when the item's distance is above zero. Otherwise it shows a plain
 * "--" text with the icon hidden. Taps go to the optional listener with the row's item, and the
 * left-column binder only sets text color. Both callbacks are registered once in init.
 */
package welratec.trakzee.vor.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem

import welratec.trakzee.R
import welratec.trakzee.vor.model.VehicleUtilizationDetailItem

class VehicleUtilizationDetailAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?
) : BaseTableAdapter<VehicleUtilizationDetailItem>(
    fixTableLayout, titles, bottomText, cornerText
) {

    private val context: Context = fixTableLayout.context

    interface OnIconClickListener {
        fun onUtilizationIconClick(item: VehicleUtilizationDetailItem)
    }

    init {
        setRowBindListener { position, rightTextViewList, rightImageViewList ->
                val item = getItem(position) as VehicleUtilizationDetailItem
                val ignIcon = rightImageViewList.get(7)
                val ignTv = rightTextViewList.get(7)
                // Only a strictly positive distance gets the icon: 0.0 or a negative value falls
                // to the "--" branch.
                if (item.distance > 0.0) {
                    setSortIcon(R.drawable.ic_utilization_detail, ignIcon, ignTv)
                    // Same sizing as the icon width below: 20 dp times display density, truncated
                    // to whole pixels.
                    ignIcon.layoutParams.height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        context.resources.displayMetrics
                    ).toInt()
                    ignIcon.layoutParams.width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        context.resources.displayMetrics
                    ).toInt()
                    // Needed because the params were changed in place rather than reassigned.
                    ignIcon.requestLayout()

                    // With a null listener the tap does nothing.
                    ignIcon.setOnClickListener { listener?.onUtilizationIconClick(item) }
                } else {
                    // No click listener is set in this branch, since there is no icon to tap.
                    ignTv.text = "--"
                    ignIcon.visibility = View.GONE
                    ignTv.visibility = View.VISIBLE
                }
            }

        setLeftItemBinder { position, leftTextView, _, _ ->
                leftTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.left_column_text
                    )
                )
            }
    }
}
