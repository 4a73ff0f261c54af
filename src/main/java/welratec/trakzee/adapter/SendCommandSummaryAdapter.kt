/*
 * Drives a FixTableLayout summary of sent commands through BaseTableAdapter. The init block
 * registers two binders: one colors the left-column text, and the other replaces the
 * "command_status" cell's image with a success or failed icon and sizes it to 20dp.
 */
package welratec.trakzee.adapter

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.SendCommandSummaryItem

class SendCommandSummaryAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
) :
    BaseTableAdapter<SendCommandSummaryItem>(fixTableLayout, titles, bottomText, cornerText) {

    init {
        try {

            setLeftItemBinder { _: Int, textView: TextView, _: ImageView, _: View ->
                textView.setTextColor(ContextCompat.getColor(fixTableLayout.context, R.color.left_column_text))
            }

            setRowBindListener { position: Int, textViews: List<TextView>, imageViews: List<ImageView> ->
                var indexCommandStatus = 0
                // The status column is looked up again on every row bind. If no title has the key
                // "command_status", the index stays at column 0; if several do, the last one wins.
                titles.forEachIndexed { index, titleItem ->
                    if (titleItem.keyItem == "command_status") {
                        indexCommandStatus = index
                    }
                }
                val rowData = getItem(position) as SendCommandSummaryItem
                val commandStatusTextView = textViews[indexCommandStatus]
                val commandStatusImageView = imageViews[indexCommandStatus]
                setSortIcon(pickStatusIcon(rowData.commandStatus), commandStatusImageView, commandStatusTextView)
                val density = fixTableLayout.context.resources.displayMetrics
                // Converts 20dp to pixels for the current density, so a density of 2.0 gives 40
                // px; requestLayout applies the new height.
                commandStatusImageView.layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, density).toInt()
                commandStatusImageView.requestLayout()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun pickStatusIcon(commandStatus: String?): Int {
        // Any status other than exactly "success", including null, shows the failed icon.
        return if (commandStatus == "success") R.drawable.ic_status_success else R.drawable.ic_status_failed
    }
}
