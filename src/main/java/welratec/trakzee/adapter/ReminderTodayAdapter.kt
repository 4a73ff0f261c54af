package welratec.trakzee.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.ReminderTodayItem

/**
 * Left-column adapter for today's reminders. It passes nulls to the base class and only recolours
 * the left-column text.
 */
class ReminderTodayAdapter protected constructor() :
    BaseTableAdapter<ReminderTodayItem.ReminderData>(null, null, null, null) {
    private lateinit var context : Context

    init {
        setLeftItemBinder { _, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(context, R.color.F3))
        }
    }
}
