/*
 * Puts a map icon into one column of each eco driving detail row. The column is found once from
 * the titles. Each row bind then draws the icon, sizes the cell and routes taps to the optional
 * listener with that row's item.
 */
package welratec.trakzee.masteradapter

import android.content.Context
import android.util.TypedValue
import java.util.ArrayList
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.EcoDrivingDetailItem

class DriverRattingDetailAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?,
) : BaseTableAdapter<EcoDrivingDetailItem.EcoDrivingDetail>(
    fixTableLayout,
    titles,
    bottomText,
    cornerText
) {
    private val context: Context = fixTableLayout.context

    init {
        // Stays 0 when no title has the key "show_map", so the icon then lands in the first
        // column.
        var posIcon = 0
        // Column of the map icon (last matching title)
        titles.forEachIndexed { i, title ->
            if (title.keyItem == "show_map") posIcon = i
        }
        setRowBindListener { position, rowLayout, columnLayout ->
            val item = getItem(position) as EcoDrivingDetailItem.EcoDrivingDetail
            columnLayout[posIcon].apply {
                setSortIcon(R.drawable.O4, this, rowLayout[posIcon])
                // 20 dp is scaled by screen density and truncated by toInt, e.g. 20 × 2.0 = 40 px.
                layoutParams.height = TypedValue
                    .applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20f,
                        this@DriverRattingDetailAdapter.context.resources.displayMetrics
                    ).toInt()
                layoutParams.width = TypedValue
                    .applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20f,
                        this@DriverRattingDetailAdapter.context.resources.displayMetrics
                    ).toInt()
                // Needed because the layout params were changed in place rather than reassigned.
                requestLayout()
                // Replaces any earlier listener, so a reused cell reports the item of its latest
                // bind.
                setOnClickListener { listener?.onIconClick(item) }
            }
        }
    }

    interface OnIconClickListener {
        fun onIconClick(item: EcoDrivingDetailItem.EcoDrivingDetail)
    }
}
