/*
 * Supplies each SpeedVsDistanceItem's vehicle number, possibly null, as its filter string for
 * BaseRecyclerAdapter.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.models.SpeedVsDistanceItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class SpeedVsDistanceFilterConsumer : BaseRecyclerAdapter.FilterConsumer<SpeedVsDistanceItem> {
    override fun apply(item: SpeedVsDistanceItem): String? {
        return item.vehicleNumber
    }

}
