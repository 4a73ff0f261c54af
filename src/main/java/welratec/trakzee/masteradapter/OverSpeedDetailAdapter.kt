/*
 * Table adapter for OverSpeedDetailItem rows that passes the layout, titles, bottom text and
 * corner text to BaseTableAdapter. It keeps an optional listener and registers no row binding of
 * its own.
 */
package welratec.trakzee.masteradapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.OverSpeedDetailItem

class OverSpeedDetailAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?
) : BaseTableAdapter<OverSpeedDetailItem>(fixTableLayout, titles, bottomText, cornerText) {

    interface OnIconClickListener {
    }
}
