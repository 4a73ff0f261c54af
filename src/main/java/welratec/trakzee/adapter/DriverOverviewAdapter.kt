/*
 * Binds AddDriverItem rows in a report table. It sizes and sets an icon in the active column and
 * shows a gallery icon or a placeholder, depending on whether the driver has documents. Gallery
 * taps go to the optional OnIconClickListener given at construction.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.AddDriverItem

class DriverOverviewAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?,
) : BaseTableAdapter<AddDriverItem>(fixTableLayout, titles, bottomText, cornerText) {

    /**
     * Readable from outside but assigned only here, from the table layout's context.
     */
    var tableContext: Context = fixTableLayout.context
        private set

    init {
        setRowBindListener { position, dataList, iconList ->
            val item = getItem(position) as AddDriverItem

            val imgActive = iconList.getOrNull(indexOfTitle("active"))
            imgActive?.run {
                val text = dataList[indexOfTitle("active")]
                // Only the width changes, to 14dp (28px at density 2.0), and the height keeps
                // whatever the params already held.
                layoutParams.width = tableContext.resources.let {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 14f, it.displayMetrics
                    ).toInt()
                }
                // Assigning the params back through the setter makes the view request a new layout
                // with the new width.
                this.layoutParams = layoutParams
                setSortIcon(R.drawable.U8, this, text)
            }

            val imgPlay = iconList.getOrNull(indexOfTitle("image_gallary"))
            imgPlay?.run {
                val text = dataList[indexOfTitle("image_gallary")]
                // With no documents the cell shows "--" and the icon is GONE, and a GONE view gets
                // no taps, so the listener set below fires only for drivers with documents.
                if (item.documents.isEmpty()) {
                    text.text = "--"
                    text.visibility = View.VISIBLE
                    imgPlay.visibility = View.GONE
                } else {
                    setSortIcon(R.drawable.B2, this, text)
                }

                setOnClickListener {
                    listener?.onIconClick(item)
                }
            }
        }
    }

    /**
     * Receives gallery icon taps with the row's item; when the adapter is given null, those taps
     * are ignored.
     */
    interface OnIconClickListener {
        fun onIconClick(item: AddDriverItem)
    }
}
