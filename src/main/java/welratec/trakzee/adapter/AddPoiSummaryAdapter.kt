/*
 * Binds a fixed table of POI rows, colouring the left column and passing clicks on it, with that
 * row's item and the clicked view, to the optional address listener.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.POIItem

class AddPoiSummaryAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnAddressClick?
) : BaseTableAdapter<POIItem>(fixTableLayout, titles, bottomText, cornerText) {
    private val context: Context = fixTableLayout.context

    init {
        // Each bind replaces the left-column binder, so its click handler captures the POIItem
        // fetched for the current position.
        setRowBindListener { position, _, _ ->
            val item = getItem(position) as POIItem
            setLeftItemBinder { _, textView, _, _ ->
                textView.setTextColor(ContextCompat.getColor(context, R.color.Y5))
                textView.setOnClickListener { listener?.onAddressClick(item, it) }
            }
        }
    }

    interface OnAddressClick {
        fun onAddressClick(item: POIItem, view: View)
    }

}
