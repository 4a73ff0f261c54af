/*
 * Configures a fixed table of scheduled-command history. The constructor colours the left column
 * text with table_left_text and sets a row-bind callback that finds columns by title. The reason
 * column shows the item's reason, or "--" when it is empty. The mail status column shows a 20 dp
 * success or failure icon.
 */
package welratec.trakzee.adapter

import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.ScheduleCommandHistoryItem

class ScheduleCommandHistoryAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String
) : BaseTableAdapter<ScheduleCommandHistoryItem>(
    fixTableLayout,
    titles,
    bottomText,
    cornerText
) {

    private val context = fixTableLayout.context

    init {

        setLeftItemBinder { _, tv, _, _ ->
            tv.setTextColor(ContextCompat.getColor(context, R.color.table_left_text))
        }
        setRowBindListener { position, textViews, imageViews ->
            val item = getItem(position) as ScheduleCommandHistoryItem

            val reasonIndex = indexOfTitle("reason")
            // Columns are found by title on every bind, and a title with no matching view is
            // skipped by getOrNull.
            textViews.getOrNull(reasonIndex)?.let { reasonView ->
                val reasonText = item.reason
                // ifEmpty replaces only an empty string, so a reason made of spaces is shown as
                // is.
                reasonView.text = reasonText.ifEmpty { "--" }
            }

            val mailStatusIndex = indexOfTitle("mail_status")
            imageViews.getOrNull(mailStatusIndex)?.let { mailStatusImage ->
                val mailStatusTextView = textViews[mailStatusIndex]

                // The status counts as success only when it equals "success" ignoring case, so
                // "SUCCESS" gets the success icon and any other text, such as "pending", gets the
                // failed one.
                setSortIcon(
                    resolveStatusDrawable(item.mailStatus.equals("success", ignoreCase = true)),
                    mailStatusImage,
                    mailStatusTextView
                )

                val iconHeightDp = 20f
                val iconHeightPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    iconHeightDp,
                    context.resources.displayMetrics
                ).toInt()
                // The height is set on the existing params, and requestLayout applies the 20 dp
                // size.
                mailStatusImage.layoutParams.height = iconHeightPx
                mailStatusImage.requestLayout()
            }
        }
    }

    /**
     * Maps the success flag to the drawable id of the success or failed status icon.
     */
    private fun resolveStatusDrawable(commandStatus: Boolean): Int {
        return if (commandStatus) {
            R.drawable.ic_status_success
        } else {
            R.drawable.ic_status_failed
        }
    }
}
