/*
 * Report table adapter for AC summary rows whose row bind step is handed to AcSummaryIconBinder,
 * which draws a status icon.
 */
package welratec.trakzee.masteradapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.AcSummaryItem

class AcSummaryAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String
) : BaseTableAdapter<AcSummaryItem>(fixTableLayout, titles, bottomText, cornerText) {
    /**
     * Internal so the binder can reach it through this adapter.
     */
    internal val imageHelper = ImageHelper(fixTableLayout.context)

    init {
        setRowBindListener(AcSummaryIconBinder(this))
    }
}
