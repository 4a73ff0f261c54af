/*
 * Shows a playback icon in one column of each EV trip detail row. The column index is computed
 * once from the titles. Each row bind draws the icon, fixes the cell at 20 by 20 dp and passes
 * taps with that row's trip item to the optional listener.
 */
package welratec.trakzee.masteradapter

import android.content.Context
import android.util.TypedValue
import java.util.ArrayList
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.TripEVDetailItem

class EvTripDetailsAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?,
) : BaseTableAdapter<TripEVDetailItem>(fixTableLayout, titles, bottomText, cornerText) {
    private val context: Context = fixTableLayout.context

    init {
        // Left at 0 when no title carries the key "playback", which places the icon in the first
        // column.
        var posIcon = 0
        // Column of the playback icon (last matching title)
        titles.forEachIndexed { i, title ->
            if (title.keyItem == "playback") posIcon = i
        }
        setRowBindListener { position, rowLayout, columnLayout ->
            val item = getItem(position) as TripEVDetailItem
            columnLayout[posIcon].apply {
                setSortIcon(R.drawable.Q4, this, rowLayout[posIcon])
                layoutParams.height = TypedValue
                    .applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20f,
                        this@EvTripDetailsAdapter.context.resources.displayMetrics
                    ).toInt()
                // Same conversion as the height: at density 3.0, 20 dp gives 60 px.
                layoutParams.width = TypedValue
                    .applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20f,
                        this@EvTripDetailsAdapter.context.resources.displayMetrics
                    ).toInt()
                requestLayout()
                // A null listener makes the tap do nothing.
                setOnClickListener { listener?.onIconClick(item) }
            }
        }
    }

    interface OnIconClickListener {
        fun onIconClick(item: TripEVDetailItem)
    }
}
