/*
 * Configures a fixed table of scheduled commands so that the column titled history shows an icon
 * that opens that row's history. A row-bind callback set in the constructor looks up the column
 * index by title on every bind, and leaves the row as it is when that index has no image view. The
 * icon is 20 dp tall, and a click on it sends the row's ScheduleCommandItem to the listener passed
 * in.
 */
package welratec.trakzee.adapter

import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.ScheduleCommandItem

class ScheduleCommandAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnHistoryClickListener
) : BaseTableAdapter<ScheduleCommandItem>(
    fixTableLayout,
    titles,
    bottomText,
    cornerText
) {

    private val context = fixTableLayout.context

    interface OnHistoryClickListener {
        fun onHistoryClick(item: ScheduleCommandItem)
    }

    init {
        setRowBindListener { position, textViews, imageViews ->

            val item = getItem(position) as ScheduleCommandItem
            val historyIndex = indexOfTitle("history")

            // getOrNull returns null for any index outside the list, so a missing history column
            // skips the whole block.
            imageViews.getOrNull(historyIndex)?.let { historyImage ->
                val historyTextView = textViews[historyIndex]

                setSortIcon(R.drawable.ic_history, historyImage, historyTextView)

                val iconHeightDp = 20f
                val iconHeightPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    iconHeightDp,
                    context.resources.displayMetrics
                ).toInt()

                historyImage.layoutParams.height = iconHeightPx
                // The height was changed on the existing params object, so a new layout is
                // requested for it to take effect.
                historyImage.requestLayout()

                historyImage.setOnClickListener {
                    listener.onHistoryClick(item)
                }
            }
        }
    }
}
