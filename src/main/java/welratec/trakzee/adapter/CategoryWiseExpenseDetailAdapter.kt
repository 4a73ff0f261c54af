/*
 * Binds each row of a fixed-header table of expense sub-type detail items, and only touches the
 * last column. The base table's row-bind callback fetches the row's item by position. An empty
 * bill attachment puts "--" in the text view and hides the icon. Otherwise setSortIcon puts the
 * download drawable in that cell. Taps on the icon pass the row's item to the optional listener.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.View
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.ExpenseSubTypeSummaryDetail

class CategoryWiseExpenseDetailAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?
) : BaseTableAdapter<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem>(
    fixTableLayout,
    titles,
    bottomText,
    cornerText
) {
    private var filterText: String = ""
    private var appContext: Context = fixTableLayout.context

    init {
        setRowBindListener { position, textViews, imageViews ->
            val item = getItem(position) as ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem
            // The last image and text view are treated as the attachment column, so that column
            // must come last in the titles. An empty view list would make the index -1 and throw.
            val expenseViewImage = imageViews[imageViews.size - 1]
            val expenseViewText = textViews[textViews.size - 1]

            if (item.billAttachement.equals("", ignoreCase = true)) {
                expenseViewText.text = "--"
                expenseViewText.visibility = View.VISIBLE
                expenseViewImage.visibility = View.GONE
            } else {
                setSortIcon(R.drawable.ic_download, expenseViewImage, expenseViewText)
            }

            // A new click handler is set on every bind. A view with visibility GONE receives no
            // taps, so only rows with an attachment can reach the listener.
            expenseViewImage.setOnClickListener {
                listener?.onIconClick(item)
            }
        }
    }

    interface OnIconClickListener {
        fun onIconClick(item: ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem)
    }

}
