package welratec.trakzee.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.POIItem

class AddPoiSummaryAdapter protected constructor() : BaseTableAdapter<POIItem>(
    null,
    null,
    null,
    null
) {
    /**
     * This must be assigned before any row binds, or getColor throws.
     */
    private lateinit var context: Context
    private var listener: OnAddressClick? = null

    init {
        setRowBindListener { position, _, _ ->
            val item = getItem(position)
            // The left binder is replaced on every row bind, so the click captures that row's
            // item.
            setLeftItemBinder { _, textView, _, _ ->
                textView.setTextColor(ContextCompat.getColor(context, R.color.Y5))
                textView.setOnClickListener { listener?.onAddressClick(item, it) }
            }
        }
    }

    /**
     * The callback gets the row's POI item and the clicked view.
     */
    interface OnAddressClick {
        fun onAddressClick(item: POIItem, view: View)
    }

}
