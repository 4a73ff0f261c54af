/*
 * Adapts JobTemperatureDetailItem rows for a FixTableLayout through BaseTableAdapter and adds one
 * clickable 20dp preview icon to each row. The constructor works out the icon column from the
 * titles once. It then registers a bind listener that sizes that column's image and passes clicks,
 * with the row's item, to the optional listener.
 */
package welratec.trakzee.masteradapter

import android.content.Context
import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.JobTemperatureDetailItem

class JobTemperatureDetailAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?
) : BaseTableAdapter<JobTemperatureDetailItem>(fixTableLayout, titles, bottomText, cornerText) {

    private val context: Context = fixTableLayout.context
    private val sessionHelper: SessionHelper = SessionHelper.getInstance(context)

    init {
        // Last column keyed "show_map"; stays 0 if there is none
        var INDEX_MAP = 0
        titles.forEachIndexed { index, titleItem ->
            if (titleItem.keyItem == "show_map") {
                INDEX_MAP = index
            }
        }

        // Gets a row index plus that row's text views and image views. Both lists must have an
        // entry at INDEX_MAP, because they are indexed directly.
        setRowBindListener { rowData, columns, column ->
            val item = getItem(rowData) as JobTemperatureDetailItem

            setSortIcon(R.drawable.ic_preview, column[INDEX_MAP], columns[INDEX_MAP])
            // applyDimension scales 20dp by screen density and toInt truncates the result, so at
            // density 2.625 the size is 52.5, which becomes 52 px.
            column[INDEX_MAP].layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f,
                context.getResources().getDisplayMetrics()
            )
                .toInt()
            column[INDEX_MAP].layoutParams.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f,
                context.getResources().getDisplayMetrics()
            )
                .toInt()
            column[INDEX_MAP].requestLayout()

            // The click captures this row's item, and with no listener set the click does nothing.
            column[INDEX_MAP].setOnClickListener {
                listener?.onIconClick(item)
            }
        }
    }

    /**
     * Implemented by the screen that owns the table, so it receives the item of the row whose icon
     * was tapped.
     */
    interface OnIconClickListener {
        fun onIconClick(obj: JobTemperatureDetailItem)
    }
}
