/*
 * Shows ADASDetailModel.AdasEventDetail rows through BaseTableAdapter. For each row it binds only
 * the fifth column (index 4) as a 20dp event icon, and a click on that icon passes the row's item
 * to an optional OnIconClickListener.
 */
package welratec.trakzee.masteradapter

import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.ADASDetailModel

class ADASDetailAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?
) : BaseTableAdapter<ADASDetailModel.AdasEventDetail>(fixTableLayout, titles, bottomText, cornerText) {

    private val sessionHelper = SessionHelper.getInstance(fixTableLayout.context)
    private val context = fixTableLayout.context

    interface OnIconClickListener {
        fun onEventClick(item: ADASDetailModel.AdasEventDetail)
    }

    init {
        setRowBindListener { position, textViewList, imageViewList ->
            val item = getItem(position) as ADASDetailModel.AdasEventDetail
            // The column position is fixed at 4, so the titles must put the event column fifth;
            // with fewer than five image or text views, the lookups below throw
            // IndexOutOfBoundsException.
            val index = 4

            // Event icon column
            val event = imageViewList[index]
            val eventText = textViewList[index]
            setSortIcon(
                R.drawable.ic_show_map,
                event,
                eventText
            )
            // Converts 20dp to pixels for the current display; at density 2.0 this gives 40, and
            // toInt drops any fraction.
            val size = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                context.resources.displayMetrics
            ).toInt()
            event.layoutParams.height = size
            event.layoutParams.width = size
            // Changing the layoutParams fields in place does not trigger a new layout pass by
            // itself, so requestLayout makes the new size take effect.
            event.requestLayout()
            // The listener is set again on every bind, so it always refers to the item last bound
            // to this view; a null listener makes the click do nothing.
            event.setOnClickListener {
                listener?.onEventClick(item)
            }


        }
    }
}
