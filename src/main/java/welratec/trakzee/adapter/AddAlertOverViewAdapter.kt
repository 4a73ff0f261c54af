/*
 * Table adapter for alert overview rows. On every row bind it gives the sms, emailid and
 * notification columns an enabled or disabled icon based on the item's flag. The single bind
 * listener is registered in init. For each column it looks up the icon view by title index,
 * narrows it to 14dp and passes the chosen drawable with that column's cell to setSortIcon.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import java.util.ArrayList
import welratec.trakzee.R
import welratec.trakzee.models.AddAlertOverViewItem

class AddAlertOverViewAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String
) : BaseTableAdapter<AddAlertOverViewItem>(fixTableLayout, titles, bottomText, cornerText) {

    private val context = fixTableLayout.context

    private fun iconRes(value: String): Int {
        // Only a case-insensitive "true" counts as enabled; any other text, including an empty
        // string, gives the disabled icon.
        return if (value.equals("true", ignoreCase = true)) {
            R.drawable.ic_enabled
        } else {
            R.drawable.ic_disabled
        }
    }

    init {
        setRowBindListener { pos, cells, icons ->
            val item = getItem(pos) as AddAlertOverViewItem

            // Apply to specific columns by key
            // SMS column
            icons.getOrNull(indexOfTitle("sms"))?.let { imv ->
                val tv = cells[indexOfTitle("sms")]
                imv.layoutParams = imv.layoutParams.apply {
                    // Converts 14dp to pixels for the screen density, so at density 3.0 the width
                    // becomes 42 px.
                    width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        14f,
                        context.resources.displayMetrics
                    ).toInt()
                }
                setSortIcon(iconRes(item.sms), imv, tv)
            }

            // Email column
            icons.getOrNull(indexOfTitle("emailid"))?.let { imv ->
                imv.layoutParams = imv.layoutParams.apply {
                    width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        14f,
                        context.resources.displayMetrics
                    ).toInt()
                }
                // The emailid column is driven by item.email, not by a field of the same name.
                val tv = cells[indexOfTitle("emailid")]
                setSortIcon(iconRes(item.email), imv, tv)
            }

            // Notification column
            icons.getOrNull(indexOfTitle("notification"))?.let { imv ->
                imv.layoutParams = imv.layoutParams.apply {
                    width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        14f,
                        context.resources.displayMetrics
                    ).toInt()
                }
                val tv = cells[indexOfTitle("notification")]
                setSortIcon(iconRes(item.notification), imv, tv)
            }
        }
    }
}
