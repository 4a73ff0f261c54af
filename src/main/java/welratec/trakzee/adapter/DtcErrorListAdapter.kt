package welratec.trakzee.adapter

import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.DtcVehicleItem

/**
 * Passes null for the layout, titles, bottom text and corner text.
 */
class DtcErrorListAdapter protected constructor() : BaseTableAdapter<DtcVehicleItem.DtcData.DtcSecondLevel>(
    null,
    null,
    null,
    null
)
