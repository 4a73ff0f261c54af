/*
 * Sets up a fixed-header table of reminder overview rows with one interactive column. The
 * constructor registers a ReminderTypeStyler as the row bind listener. For each bound row, the
 * styler finds the "reminder_type" column, colours its text and forwards taps on it, with that
 * row's item, to the supplied listener.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.ReminderOverviewItem

class ReminderOverviewAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val clickListener: OnReminderOverviewClickListener
) : BaseTableAdapter<ReminderOverviewItem>(fixTableLayout, titles, bottomText, cornerText) {
    /**
     * Taken from the table layout so the styler can resolve colours.
     */
    private val context: Context = fixTableLayout.context

    init {
        setRowBindListener(ReminderTypeStyler(this))
    }

    interface OnReminderOverviewClickListener {
        fun onItemClick(item: ReminderOverviewItem)
    }

    // Colours the reminder type cell and forwards its clicks to the listener
    internal class ReminderTypeStyler(private val adapter: ReminderOverviewAdapter) :
        (Int, List<TextView>, List<ImageView>) -> Unit {
        override fun invoke(
            position: Int,
            alTextView: List<TextView>,
            alImageView: List<ImageView>
        ) {
            // The item is fetched once per bind and captured by the click lambda, so a tap reports
            // the row as it was when bound.
            val item = adapter.getItem(position) as ReminderOverviewItem
            // If the column index falls outside this row's text views, getOrNull gives null and
            // the row stays unstyled and unclickable.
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
