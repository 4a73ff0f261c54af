/*
 * Binds ReminderTodayItem.ReminderData rows into a FixTableLayout through BaseTableAdapter and
 * adds no row binder of its own.
 */
package welratec.trakzee.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.ReminderTodayItem

/**
 * Left-column adapter for today's reminders. It only recolours the left-column text.
 */
class ReminderTodayAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String
) : BaseTableAdapter<ReminderTodayItem.ReminderData>(fixTableLayout, titles, bottomText, cornerText) {
    private val context: Context = fixTableLayout.context

    init {
        // The binder ignores its position and its other arguments, so every left-column cell gets
        // the same F3 colour.
        setLeftItemBinder { _, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(context, R.color.F3))
        }
    }
}
