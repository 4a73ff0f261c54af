/*
 * Makes one column of the payment history table look and act like a link. It finds that column by
 * its title key, then colors that column's cell in every bound row. Tapping the cell passes the
 * row's item to the optional total-click callback.
 */
package welratec.trakzee.adapter

import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.PaymentHistoryItem
import welratec.trakzee.reports.payment.TotalClickIntegration

class PaymentHistoryAdapter constructor(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val totalObjectClickIntegration: TotalClickIntegration?
) : BaseTableAdapter<PaymentHistoryItem>(fixTableLayout, titles, bottomText, cornerText) {

    init {
        // Column holding the total object count; it is highlighted and clickable
        var indexObject = 0
        // If several titles carry this key, the last one wins. If none does, the index stays 0 and
        // the first column gets the link styling.
        titles.forEachIndexed { index, titleItem ->
            if (titleItem.keyItem == "total_object") {
                indexObject = index
            }
        }
        // The listener runs for each bound row, so every row's cell at this index gets the color
        // and its own click handler.
        setRowBindListener { row, textViews, _ ->
            val textView = textViews[indexObject]
            textView.setTextColor(ContextCompat.getColor(fixTableLayout.context, R.color.clickable_text))
            textView.setOnClickListener {
                // The row index is turned back into its item, cast to PaymentHistoryItem. With a
                // null callback the tap does nothing.
                totalObjectClickIntegration?.onTotalClick(getItem(row) as PaymentHistoryItem)
            }
        }
    }
}
