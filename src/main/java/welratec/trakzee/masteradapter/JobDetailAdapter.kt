/*
 * Connects JobSummaryDetailItem rows to the shared table base class without custom cell binding,
 * so cells show whatever the base adapter renders; its listener interface declares no methods.
 */
package welratec.trakzee.masteradapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.JobSummaryDetailItem

class JobDetailAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?
) : BaseTableAdapter<JobSummaryDetailItem>(
    fixTableLayout, titles, bottomText, cornerText
) {
    interface OnIconClickListener
}
