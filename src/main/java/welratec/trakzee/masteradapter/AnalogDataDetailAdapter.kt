package welratec.trakzee.masteradapter

import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.AnalogDataDetailItem

/**
 * imageHelper must be assigned before AnalogDataIgnitionBinder reads it, or the lateinit access
 * throws.
 */
class AnalogDataDetailAdapter protected constructor() :
    BaseTableAdapter<AnalogDataDetailItem>(null, null, null, null) {
    internal lateinit var imageHelper: ImageHelper
}
