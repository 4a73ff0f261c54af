package welratec.trakzee.masteradapter

import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.IgnitionSummaryItem

class IgnitionSummaryAdapter protected constructor() : BaseTableAdapter<IgnitionSummaryItem>(null,null,null,null) {
    /**
     * Must be assigned before any row binds, or the binder's access throws.
     */
    internal lateinit var imageHelper: ImageHelper
}
