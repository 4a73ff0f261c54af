/*
 * Binds each reminder-status row of a fixed table with a colour block for the status and a
 * formatted last-maintenance date, and recolours the left column. The row binder swaps the status
 * text for an image cell, sizes that image from report dimensions and fills it with a colour
 * chosen from the status name. The context, image helper and session helper are set up once and
 * reused on every bind.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.ReminderStatusItem

class ReminderStatusAdapter(fixTableLayout: FixTableLayout, titles: ArrayList<TitleItem>, bottomText: ArrayList<String>, cornerText: String) :
    BaseTableAdapter<ReminderStatusItem>(fixTableLayout, titles, bottomText, cornerText) {

    private val context: Context = fixTableLayout.context
    private val imageHelper = ImageHelper(context)
    private val sessionHelper = SessionHelper.getInstance(context)

    init {
        setRowBindListener { position: Int, textViews: List<TextView>, imageViews: List<ImageView> ->
            val item = getItem(position) as ReminderStatusItem
            // Columns are picked by position, so these indexes must match the order of the titles
            // passed to the constructor.
            val tvStatus = textViews[2]
            val tvLastMaintenance = textViews[4]
            val ivReminderStatusLock = imageViews[2]
            // The status is shown only as colour: the text cell is hidden and the image cell in
            // the same column is shown.
            tvStatus.visibility = View.GONE
            ivReminderStatusLock.visibility = View.VISIBLE
            ivReminderStatusLock.layoutParams.height = context.resources.getDimensionPixelSize(com.welratec.report.R.dimen.a)
            ivReminderStatusLock.layoutParams.width = context.resources.getDimensionPixelSize(com.welratec.report.R.dimen.b)
            // The layout params are changed in place, so requestLayout is needed for the new size
            // to take effect.
            ivReminderStatusLock.requestLayout()
            ivReminderStatusLock.setBackgroundColor(ContextCompat.getColor(context, imageHelper.getTaskStatusColor(item.statusName)))
            // A millisecond value of 0 means there is no timestamp, so the raw date string from
            // the item is shown as it is; any other value is formatted with the user's date format
            // from the session.
            tvLastMaintenance.text = if (item.lastMaintenanceDateMilli != 0L) {
                DateUtility.formatMillis(sessionHelper.getUserDateFormat(), item.lastMaintenanceDateMilli)
            } else {
                item.lastMaintenanceDate
            }
        }

        setLeftItemBinder { _, tvVehicle, _, _ ->
            tvVehicle.setTextColor(ContextCompat.getColor(context, R.color.F3))
        }
    }
}
