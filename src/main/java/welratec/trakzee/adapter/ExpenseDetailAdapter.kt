/*
 * Fills the bill column of an expense detail table. The row bind listener registered in init
 * receives a row position plus that row's text and image views, which are indexed by column. It
 * locates the expense_bill column. It then either passes the download drawable to setSortIcon and
 * routes image taps to billClickListener with the attachment, or shows "--" and hides the image.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.View
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.ExpenseDetail

class ExpenseDetailAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String
) :
    BaseTableAdapter<ExpenseDetail>(fixTableLayout, titles, bottomText, cornerText) {
    private val context: Context = fixTableLayout.context
    private var emptyText: String = ""
    /**
     * This is read at tap time, so it may be set after construction; while it is null, taps do
     * nothing.
     */
    var billClickListener: ((String) -> Unit)? = null

    init {
        setRowBindListener { position, textViews, imageView ->
            try {
                val item = getItem(position) as ExpenseDetail
                // Column holding the bill attachment; falls back to the first column
                var billPosition = 0
                // The loop never breaks, so if several titles have this key, the last one wins.
                titles.forEachIndexed { pos, title ->
                    if (title.keyItem == "expense_bill") {
                        billPosition = pos
                    }
                }
                val bindingText = textViews[billPosition]
                val bindingImage = imageView[billPosition]
                // Both an empty string and "--" count as having no bill.
                if (item.billAttachment != "" && item.billAttachment != "--") {
                    setSortIcon(R.drawable.ic_download,bindingImage,bindingText)
                    bindingImage.setOnClickListener {
                        billClickListener?.invoke(item.billAttachment)
                    }
                } else {
                    bindingText.text = "--"
                    bindingText.visibility = View.VISIBLE
                    bindingImage.visibility = View.GONE
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
