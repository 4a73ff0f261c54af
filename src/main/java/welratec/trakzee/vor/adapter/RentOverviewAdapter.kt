/*
 * Binds each data row of a fixed table of RentOverviewItem values. The row callback registered in
 * init reads the row's item and puts a 20 dp attachment icon in image column 11. It also puts the
 * item's attachment type as colored text in text column 10, and taps on either go to the optional
 * listener. The left-column binder only sets text color, and the base table adapter invokes both
 * callbacks.
 */
package welratec.trakzee.vor.adapter

import android.content.Context
import android.util.TypedValue

import androidx.core.content.ContextCompat

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem

import welratec.trakzee.R
import welratec.trakzee.vor.model.RentOverviewItem

class RentOverviewAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?
) : BaseTableAdapter<RentOverviewItem>(
    fixTableLayout, titles, bottomText, cornerText
) {
    /**
     * Taken from the table layout so resources and colors resolve against its context.
     */
    private val context: Context = fixTableLayout.context

    init {
        setRowBindListener { position, rightTextViewList, rightImageViewList ->
                val item = getItem(position) as RentOverviewItem

                val attchmentIcon = rightImageViewList[11]
                val tvAttachmentType = rightTextViewList[10]
                val tvAttachmentCount = rightTextViewList[11]

                setSortIcon(R.drawable.ic_attachment, attchmentIcon, tvAttachmentCount)
                // 20 dp is converted to pixels with the screen density, e.g. 20 × 2.0 = 40 px, and
                // toInt drops any fraction.
                attchmentIcon.layoutParams.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    context.resources.displayMetrics
                ).toInt()
                attchmentIcon.layoutParams.width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    context.resources.displayMetrics
                ).toInt()
                // The layout params were edited in place, so the view must be asked to measure and
                // lay out again.
                attchmentIcon.requestLayout()

                // The lambda captures this row's item; with a null listener the tap does nothing.
                attchmentIcon.setOnClickListener { listener?.onIconClick(item) }
                tvAttachmentType.text = item.attachmentType
                tvAttachmentType.setTextColor(ContextCompat.getColor(context, R.color.clickable_text))
                tvAttachmentType.setOnClickListener { listener?.onAttachmentClick(item) }
            }

        setLeftItemBinder { position, leftTextView, _, _ ->
                leftTextView.setTextColor(
                    ContextCompat.getColor(context, R.color.left_column_text)
                )
            }
    }

    interface OnIconClickListener {
        fun onIconClick(item: RentOverviewItem)
        fun onAttachmentClick(item: RentOverviewItem)
    }
}
