package welratec.trakzee.masteradapter

import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.AcSummaryItem

/**
 * imageHelper must be assigned before any binder reads it, or the lateinit access throws.
 */
class AcSummaryAdapter protected constructor() :
    BaseTableAdapter<AcSummaryItem>(null, null, null, null) {
    internal lateinit var imageHelper: ImageHelper
}
