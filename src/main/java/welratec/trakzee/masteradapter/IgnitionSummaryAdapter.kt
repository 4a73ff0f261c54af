/*
 * Shows ignition summary rows with a status icon in the column titled IgnitionSummaryItem.STATUS.
 * That index is looked up once at construction and handed to a separate row binder.
 */
package welratec.trakzee.masteradapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.IgnitionSummaryItem

class IgnitionSummaryAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String
) : BaseTableAdapter<IgnitionSummaryItem>(fixTableLayout, titles, bottomText, cornerText) {
    /**
     * Internal so the binder can fetch icons.
     */
    internal val imageHelper = ImageHelper(fixTableLayout.context)

    init {
        setRowBindListener(IgnitionSummaryRowBinder(this, indexOfTitle(IgnitionSummaryItem.STATUS)))
    }
}
