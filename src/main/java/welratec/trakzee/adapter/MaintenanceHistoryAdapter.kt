/*
 * Fills a maintenance history table. It colours the left column and turns the image gallery column
 * into a tappable count of each record's images. That column is looked up by its title key each
 * time a row binds, and a tap passes the row's item to the optional OnImageClickListener.
 */
package welratec.trakzee.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.MaintenanceHistoryDetailItem

class MaintenanceHistoryAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val imageClickListener: OnImageClickListener?
) :
    BaseTableAdapter<MaintenanceHistoryDetailItem>(fixTableLayout, titles, bottomText, cornerText) {

    private val context: Context = fixTableLayout.context

    init {
        setLeftItemBinder { pos, view, leftImage, item ->
            view.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.table_left_text
                )
            )
        }

        setRowBindListener { pos, ll, rightTextTextViews ->
            val item = getItem(pos) as MaintenanceHistoryDetailItem
            // getOrNull yields null for any index outside the list, negative included, so a table
            // without this column skips the block instead of throwing.
            ll.getOrNull(indexOfTitle("image_gallary"))?.let {
                // Shows how many images the record has; for example, a record with 3 images shows
                // "3".
                it.text = if (item.images.isEmpty()) "0" else "${item.images.size}"
                it.setOnClickListener {
                    // With no listener supplied, the tap does nothing.
                    imageClickListener?.onImageClick(item)
                }
                it.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gallery_count_text
                    )
                )
            }
        }
    }

    interface OnImageClickListener {
        fun onImageClick(item: MaintenanceHistoryDetailItem)
    }
}
