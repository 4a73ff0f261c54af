/*
 * Binds AcDetailItem rows in a BaseTableAdapter table. The grid gets a show-path icon in the
 * column whose title key is "show_path", and the left item binder draws an alert icon chosen from
 * the item's status. Show-path clicks are passed to an optional OnIconClickListener.
 */
package welratec.trakzee.masteradapter

import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.AcDetailItem

class AcDetailAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?
) : BaseTableAdapter<AcDetailItem>(fixTableLayout, titles, bottomText, cornerText) {

    private val imageHelper = ImageHelper(fixTableLayout.context)
    private val sessionHelper = SessionHelper.getInstance(fixTableLayout.context)
    private val context = fixTableLayout.context

    interface OnIconClickListener {
        fun onShowPathClick(item: AcDetailItem)
    }

    init {
        setRowBindListener { position, textViewList, imageViewList ->
            val item = getItem(position) as AcDetailItem

            // Show Path
            imageViewList.getOrNull(indexOfTitle("show_path"))?.let { icon ->
                val iconText = textViewList[indexOfTitle("show_path")]
                // getOrNull above skips this whole block when the show_path index lies outside
                // imageViewList. textViewList is indexed directly, so it must be at least that
                // long.
                if (item.isShowPath) {
                    setSortIcon(R.drawable.ic_show_path, icon, iconText)
                    // Converts 20dp to pixels, for example 40 at density 2.0.
                    val size1 = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        context.resources.displayMetrics
                    ).toInt()
                    icon.layoutParams.height = size1
                    icon.layoutParams.width = size1
                    icon.requestLayout()

                } else {
                    iconText.text = "--"
                }

                // This listener is attached even when isShowPath is false, so rows showing "--"
                // can still fire onShowPathClick.
                icon.setOnClickListener {
                    listener?.onShowPathClick(item)
                }
            }
        }

        setLeftItemBinder { position, textView, imageView, _ ->
            val item = getItem(position) as AcDetailItem
            // The `!!` throws NullPointerException if getAlertIcon returns null for "ac" and this
            // status.
            setSortIconDrawable(imageHelper.getAlertIcon("ac", item.status)!!, imageView, textView)
        }
    }
}
