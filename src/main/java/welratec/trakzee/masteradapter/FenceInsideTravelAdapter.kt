/*
 * Adapts FenceInsideTravel items to a fixed table through BaseTableAdapter, with no row binding of
 * its own. It keeps a listener of the nested interface type.
 */
package welratec.trakzee.masteradapter

import java.util.ArrayList
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.FenceInsideTravel

class FenceInsideTravelAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?,
) : BaseTableAdapter<FenceInsideTravel>(fixTableLayout, titles, bottomText, cornerText) {
    /**
     * Declares no methods, so implementations receive no callbacks.
     */
    interface OnIconClickListener
}
