/*
 * Builds the rows of an object-detail table. One column shows an alert icon when a row's item has
 * alerts, and the left column's text is colored by whether the item's job is marked unauthorized.
 * The constructor passes the layout, titles, footer and corner text to BaseTableAdapter, then
 * registers two binders that run for each row. Taps on the alert icon are forwarded to the
 * optional listener.
 */
package welratec.trakzee.reports.objectsummary

import android.content.Context
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem

import welratec.trakzee.R
import welratec.trakzee.models.ObjectDetailItem

class ObjectDetailTableAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val clickListener: OnIconClickListener?
) : BaseTableAdapter<ObjectDetailItem>(
    fixTableLayout,
    titles,
    bottomText,
    cornerText
) {
    /**
     * Lets the host react when the alert icon of a row is tapped.
     */
    interface OnIconClickListener {
        fun onPlaybackIconClick(item: ObjectDetailItem)
    }

    private val context: Context = fixTableLayout.context

    init {
        // Column keyed "preview" shows the alerts icon
        var indexPlayback = 0
        // When several titles match, the last one wins; when none matches, the index stays 0 and
        // the first column is used.
        titles.forEachIndexed { index, item ->
            if (item.keyItem == "preview") indexPlayback = index
        }

        setRowBindListener { row, textViewList, imageViewList ->
            val item = getItem(row) as ObjectDetailItem

            val imgPlayback = imageViewList[indexPlayback]
            val txtPlayback = textViewList[indexPlayback]

            // With a count such as 3, the icon is set and sized to 20dp converted to pixels for
            // the current screen density. With 0 or a negative count, the cell shows "--" as text
            // and the image is removed from layout.
            if (item.alerts > 0) {
                setSortIcon(R.drawable.ic_alert, imgPlayback, txtPlayback)

                imgPlayback.layoutParams.height =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        context.resources.displayMetrics
                    ).toInt()

                imgPlayback.layoutParams.width =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        context.resources.displayMetrics
                    ).toInt()

                // Needed so the new width and height take effect on a view that may already be
                // laid out.
                imgPlayback.requestLayout()

                imgPlayback.setOnClickListener {
                    // When no listener was passed in, the tap does nothing.
                    clickListener?.onPlaybackIconClick(item)
                }
            } else {
                // TV col
                txtPlayback.text = "--"

                imgPlayback.visibility = View.GONE
                txtPlayback.visibility = View.VISIBLE
            }
        }

        setLeftItemBinder { row, view, _, _ ->
            val item = getItem(row) as ObjectDetailItem

            with(view) {
                val colorRes = when {
                    // The comparison ignores case, so "unauthorized" also gets the unauthorized
                    // color; any other value gets the authorized color.
                    item.jobAuthenticity.equals("UnAuthorized", true) -> R.color.unauthorized_text
                    else -> R.color.authorized_text
                }
                setTextColor(ContextCompat.getColor(this@ObjectDetailTableAdapter.context, colorRes))
            }
        }

    }

}
