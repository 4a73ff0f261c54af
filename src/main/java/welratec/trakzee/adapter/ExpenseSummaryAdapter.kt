/*
 * Turns the inner columns of an expense summary table into links: every cell except those in the
 * first and last column gets the link colour and a tap handler. A tap first stores the column's
 * category id in the shared Constants.selectedCategory, then passes the cell text and row item to
 * itemClickListener, so the receiver can read the category already set. getColorCode looks the id
 * up by the title key at the same index, so titles and text views must share column positions.
 */
package welratec.trakzee.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.Constants
import welratec.trakzee.models.ExpenseSummaryItem

class ExpenseSummaryAdapter(
    fixTableLayout: FixTableLayout,
    private val titles: ArrayList<TitleItem>, bottomText: ArrayList<String>, cornerText: String
) : BaseTableAdapter<ExpenseSummaryItem>(fixTableLayout, titles, bottomText, cornerText) {
    val context: Context = fixTableLayout.context
    private var emptyText: String = ""
    var itemClickListener: ((String, ExpenseSummaryItem) -> Unit)? = null

    init {
        setRowBindListener { position, textViews, _ ->
            val item = getItem(position) as ExpenseSummaryItem
            // The first and last columns are not clickable
            for (pos in 1..<textViews.size - 1) {
                textViews[pos].setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.link_text_color
                    )
                )
                textViews[pos].setOnClickListener {
                    // A title key with no mapping stores 0.
                    Constants.selectedCategory = getColorCode(pos)
                    itemClickListener?.invoke(textViews[pos].text.toString(), item)
                }
            }
        }
    }

    // Maps the column's key to its expense category id
    private fun getColorCode(position: Int): Int =
        when (titles[position].keyItem) {
            "toll_roads_type" -> 4478
            "expense_fuel" -> 4472
            "tyre_type" -> 4473
            "breakdown_type" -> 4475
            "maintenance_type" -> 4474
            "fines_type" -> 4477
            "substance_type" -> 4479
            "others" -> 9470
            "bonuses_type" -> 4480
            "depreciation_type" -> 4481
            "financing_type" -> 4482
            "drivers_type" -> 4483
            "insurance_type" -> 4484
            "tax_rates_type" -> 4485
            "accidents_type" -> 4476
            "seizure_type" -> 9556
            else -> 0
        }
}
