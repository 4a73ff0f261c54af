/*
 * Binds an expense overview table row by row. The expense_from and expense_to columns get
 * formatted timestamps, and the bill_attached column gets either a download image or "--". Column
 * positions come from indexOfTitle on every bind, and getOrNull skips a column whose index falls
 * outside the row's views. Image taps go to the OnIconClickListener passed to the constructor,
 * which receives the whole row item.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.View
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.ExpenseOverViewItem

class ExpenseOverviewAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val iconClickListener: OnIconClickListener?
) : BaseTableAdapter<ExpenseOverViewItem.Expense>(fixTableLayout, titles, bottomText, cornerText) {
    private val context: Context = fixTableLayout.context
    /**
     * This is passed to DateUtility.formatMillis with each timestamp and is read at every bind, so
     * a change affects only rows bound afterwards.
     */
    var overlayText = ""

    interface OnIconClickListener {
        fun onIconClick(item: ExpenseOverViewItem.Expense)
    }

    init {
        setRowBindListener { position, textViews, imageView ->
            val item = getItem(position) as ExpenseOverViewItem.Expense
            textViews.getOrNull(indexOfTitle("expense_from"))?.let { textView ->
                val ts = item.expenseFrom
                // Only positive timestamps are formatted; 0 or a negative value shows "--".
                if (ts > 0)
                    textView.text =
                        DateUtility.formatMillis(overlayText, ts)
                else
                    textView.text =
                        "--"
            }
            textViews.getOrNull(indexOfTitle("expense_to"))?.let { textView ->
                val ts = item.expenseTo
                if (ts > 0)
                    textView.text =
                        DateUtility.formatMillis(overlayText, ts)
                else
                    textView.text =
                        "--"
            }
            imageView.getOrNull(indexOfTitle("bill_attached"))?.let { imageView ->
                val bindingText = textViews[indexOfTitle("bill_attached")]
                if (item.attachment == "")
                {
                    bindingText.text = "--"
                    bindingText.visibility = View.VISIBLE
                    imageView.visibility = View.GONE
                }
                else
                    setSortIcon(R.drawable.ic_download,imageView,bindingText)
                // The listener is set whether or not an attachment exists, so it also receives
                // items with an empty attachment.
                imageView.setOnClickListener {
                    iconClickListener?.onIconClick(item)
                }
            }

        }
    }

}
