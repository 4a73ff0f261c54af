package welratec.trakzee.adapter

import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.DtcVehicleItem

/**
 * Passes null for the layout, titles, bottom text and corner text.
 */
class DtcVehicleListAdapter protected constructor() : BaseTableAdapter<DtcVehicleItem.DtcData>(
    null,
    null,
    null,
    null
)
