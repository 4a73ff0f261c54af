/*
 * Sets up a fixed table of fuel expense detail rows by giving BaseTableAdapter a row binder and a
 * left-column binder when the adapter is built. The init block first finds the column whose title
 * key is "download_bill". Each row bind then shows a 20dp icon in that column when the item has a
 * bill value, or the text "--" when it does not. Taps on the icon pass the row's item to the
 * optional OnIconClickListener.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.FuelExpenseDetailItem

class FuelExpenseDetailTableAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?
) : BaseTableAdapter<FuelExpenseDetailItem>(fixTableLayout, titles, bottomText, cornerText) {

    private val context = fixTableLayout.context

    init {
        // If no title has the "download_bill" key, this stays 0 and the first column gets the bill
        // handling. If several titles match, the last one wins.
        var indexPlayback = 0
        titles.forEachIndexed { index, s ->
            if (s.keyItem == "download_bill") {
                indexPlayback = index
            }
        }
        setRowBindListener { position, alTextView, alImageView ->
            val item = getItem(position) as FuelExpenseDetailItem
            val iconPostion = alImageView[indexPlayback]
            val textPostion = alTextView[indexPlayback]
            // An empty string and "--" in any case both count as no bill. For example, "--" puts
            // the text "--" in the cell and hides the icon.
            if (!item.downloadBill.equals("") && !item.downloadBill.equals("--", ignoreCase = true)) {
                setSortIcon(R.drawable.Y1, iconPostion, textPostion)
            } else {
                textPostion.text = "--"
                textPostion.visibility = View.VISIBLE
                iconPostion.visibility = View.GONE
            }

            // Converts 20dp to pixels using the screen density, so at density 2.0 the icon is 40
            // px. Height and width are both set here, and the requestLayout call below makes the
            // new size take effect.
            iconPostion.layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f,
                context.resources.displayMetrics
            ).toInt()

            iconPostion.layoutParams.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f,
                context.resources.displayMetrics
            ).toInt()

            iconPostion.requestLayout()

            // With a null listener, a tap does nothing.
            iconPostion.setOnClickListener {
                listener?.onIconClick(item)
            }

        }
        setLeftItemBinder { position, alTextView, alImageView, managerItem ->
            alTextView.setTextColor(ContextCompat.getColor(context, R.color.G5))
        }
    }

    interface OnIconClickListener {
        fun onIconClick(item: FuelExpenseDetailItem)
    }
}
