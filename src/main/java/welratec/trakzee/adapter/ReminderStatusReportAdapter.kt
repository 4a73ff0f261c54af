/*
 * Binds reminder-status report rows in a fixed table with no bottom row and makes the acknowledge
 * cell clickable when there is something to acknowledge. At construction the column whose title
 * key is "ack_reminder" is found once. The row binder then styles that cell and sends clicks to
 * the listener passed in.
 */
package welratec.trakzee.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.ReminderStatusReportItem

class ReminderStatusReportAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    cornerText: String,
    private val listener: OnReminderAcknowledgeClickListener,
) :
    BaseTableAdapter<ReminderStatusReportItem>(
        fixTableLayout,
        titles, ArrayList(),
        cornerText
    ) {
    private val context = fixTableLayout.context
    interface OnReminderAcknowledgeClickListener {
        fun onAcknowledgeClick(item: ReminderStatusReportItem?)
    }

    init {
        // Column index of the acknowledge reminder title
        var indexAckReminder = 0
        // If more than one title has the key, the last match wins. If none has it, the index stays
        // 0 and the first column is treated as the acknowledge cell.
        titles.forEachIndexed { index, titleItem ->
            if (titleItem.keyItem.equals("ack_reminder")){
                indexAckReminder = index
            }
        }
        setRowBindListener { position: Int, textViews: List<TextView>, _: List<ImageView> ->
            val item = getItem(position) as ReminderStatusReportItem
            // The first column is always recoloured, whatever the acknowledge state.
            textViews[0].setTextColor(ContextCompat.getColor(context, R.color.F3))
            val tvAckReminder = textViews[indexAckReminder]
            // "--" and the empty string both mean nothing to acknowledge. Any other value gets the
            // G5 colour and a click handler that passes this row's item.
            if (item.ackReminder != "--" && item.ackReminder.isNotEmpty()){
                tvAckReminder.setTextColor(ContextCompat.getColor(context, R.color.G5))
                tvAckReminder.setOnClickListener {
                    listener.onAcknowledgeClick(item)
                }
            }else{
                tvAckReminder.setTextColor(ContextCompat.getColor(context, R.color.F3))
                // This clears a listener left from an earlier bind of this same TextView to an
                // acknowledgeable item.
                tvAckReminder.setOnClickListener(null)
            }

        }
    }

}
