/*
 * Report table adapter for DtcVehicleItem.DtcData rows. Row binding is registered once in init and
 * delegated to DtcVehicleRowBinder, which receives this adapter.
 */
package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.DtcVehicleItem

class DtcVehicleListAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String
) : BaseTableAdapter<DtcVehicleItem.DtcData>(fixTableLayout, titles, bottomText, cornerText) {
    init {
        setRowBindListener(DtcVehicleRowBinder(this))
    }
}
