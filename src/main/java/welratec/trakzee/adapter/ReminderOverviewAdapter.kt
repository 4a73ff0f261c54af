package welratec.trakzee.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.ReminderOverviewItem

class ReminderOverviewAdapter protected constructor() :
    BaseTableAdapter<ReminderOverviewItem>(null, null, null, null) {
    /**
     * Both context and clickListener must be assigned before ReminderTypeStyler runs. Reading a
     * lateinit property before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var clickListener: OnReminderOverviewClickListener

    interface OnReminderOverviewClickListener {
        fun onItemClick(item: ReminderOverviewItem)
    }

    // Colours the reminder type cell and forwards its clicks to the listener
    internal class ReminderTypeStyler(private val adapter: ReminderOverviewAdapter) :
        (Int, ArrayList<TextView>, ArrayList<ImageView>) -> Unit {
        override fun invoke(
            position: Int,
            alTextView: ArrayList<TextView>,
            alImageView: ArrayList<ImageView>
        ) {
            // The item is captured when the cell is styled, so the click reports that item.
            val item = adapter.getItem(position)
            // getOrNull skips styling when indexOfTitle gives an index outside the text views,
            // including a negative one.
            alTextView.getOrNull(adapter.indexOfTitle("reminder_type"))?.apply {
                setTextColor(
                    ContextCompat.getColor(
                        adapter.context,
                        R.color.G5
                    )
                )
                setOnClickListener { adapter.clickListener.onItemClick(item) }
            }
        }
    }
}
