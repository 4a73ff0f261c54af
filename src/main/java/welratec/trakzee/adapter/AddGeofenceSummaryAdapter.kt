package welratec.trakzee.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.GeofenceSummaryItem

class AddGeofenceSummaryAdapter protected constructor() : BaseTableAdapter<GeofenceSummaryItem>(
    null,
    null,
    null,
    null
) {
    /**
     * This must be assigned before any row binds, or getColor throws.
     */
    private lateinit var context: Context
    private var listener: OnGeofenceClick? = null

    init {
        setRowBindListener { position, _, _ ->
            val item = getItem(position)
            // The left binder is set again on each row bind, capturing that row's item.
            setLeftItemBinder { _, textView, _, _ ->
                textView.setTextColor(ContextCompat.getColor(context, R.color.Y5))
                textView.setOnClickListener { listener?.onItemClick(item, it) }
            }
        }
    }

    /**
     * The callback receives the row's item and the clicked view.
     */
    interface OnGeofenceClick {
        fun onItemClick(item: GeofenceSummaryItem, view: View)
    }
}
