/*
 * Binds ignition detail rows. The show_path column becomes a 20dp path icon when the item allows
 * it, and the left binder shows an ignition status icon per item. The column index is resolved
 * once at construction and captured by the row callback.
 */
package welratec.trakzee.masteradapter

import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.IgnitionDetailItem

class IgnitionDetailAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?
) : BaseTableAdapter<IgnitionDetailItem>(
    fixTableLayout, titles, bottomText, cornerText
) {
    private val imageHelper = ImageHelper(fixTableLayout.context)
    private val appContext = fixTableLayout.context

    init {
        // Last matching column wins; column 0 when no title matches
        var indexView = 0
        titles.forEachIndexed { index, titleItem ->
            if (titleItem.keyItem == "show_path") indexView = index
        }
        setRowBindListener { row, textViews, imageViews ->
            val item = getItem(row) as IgnitionDetailItem
            val imageView = imageViews[indexView]
            val textView = textViews[indexView]

            // Rows without a path get "--" text and no icon setup, yet the click listener below is
            // still attached, so such rows also report taps.
            if (item.isShowPath) {
                setSortIcon(R.drawable.ic_show_path, imageView, textView)
                // Same 20dp sizing as the other adapters; requestLayout applies the edited params.
                imageView.layoutParams.apply {
                    height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20f, appContext.resources.displayMetrics
                    ).toInt()
                    width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20f, appContext.resources.displayMetrics
                    ).toInt()
                }
                imageView.requestLayout()
            } else {
                textView.text = "--"
            }

            imageView.setOnClickListener { listener?.onIgnitionDetailClick(item) }
        }
        setLeftItemBinder { pos, textView, imageView, _ ->
            val item = getItem(pos) as IgnitionDetailItem
            // Looks up the icon by the "ignition" type and the item's status; the !! throws
            // NullPointerException if no drawable comes back, so every status must map to an icon.
            val drawable =
                imageHelper.getStatusIcon("ignition", item.status)
            setSortIconDrawable(drawable!!, imageView, textView)

        }

    }

    interface OnIconClickListener {
        fun onIgnitionDetailClick(item: IgnitionDetailItem)
    }
}
