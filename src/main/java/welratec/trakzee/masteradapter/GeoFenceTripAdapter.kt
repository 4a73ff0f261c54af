/*
 * Connects FenceTripSummery rows to the shared table base class without custom cell binding, so
 * cells show whatever the base adapter renders; its listener interface declares no methods.
 */
package welratec.trakzee.masteradapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.FenceTripSummery

class GeoFenceTripAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?
) : BaseTableAdapter<FenceTripSummery>(
    fixTableLayout, titles, bottomText, cornerText
) {
    interface OnIconClickListener
}
