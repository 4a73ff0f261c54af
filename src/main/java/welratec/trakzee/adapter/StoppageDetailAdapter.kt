package welratec.trakzee.adapter

import android.content.Context
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.StoppageDetailItem

class StoppageDetailAdapter protected constructor() :
    BaseTableAdapter<StoppageDetailItem>(null, null, null, null) {

    /**
     * Both fields must be assigned before any row is bound, or reading them throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var context: Context
    internal lateinit var imageHelper: ImageHelper
}
