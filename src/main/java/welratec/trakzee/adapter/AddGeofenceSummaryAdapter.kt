/*
 * Binds a fixed table of geofence summary rows, colouring the left column and passing clicks on it
 * to the optional listener with that row's item.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.GeofenceSummaryItem

class AddGeofenceSummaryAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnGeofenceClick?
) : BaseTableAdapter<GeofenceSummaryItem>(fixTableLayout, titles, bottomText, cornerText) {
    private val context: Context = fixTableLayout.context

    init {
        // Each row bind installs a fresh left-column binder whose click handler captures the item
        // just fetched for this position.
        setRowBindListener { position, _, _ ->
            val item = getItem(position) as GeofenceSummaryItem
            setLeftItemBinder { _, textView, _, _ ->
                textView.setTextColor(ContextCompat.getColor(context, R.color.Y5))
                // With a null listener the click is taken and nothing happens.
                textView.setOnClickListener { listener?.onItemClick(item, it) }
            }
        }
    }

    interface OnGeofenceClick {
        fun onItemClick(item: GeofenceSummaryItem, view: View)
    }
}
