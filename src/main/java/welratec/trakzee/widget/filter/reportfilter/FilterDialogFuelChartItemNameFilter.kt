/*
 * Returns a FilterItems entry's name as the text that BaseRecyclerAdapter filtering compares
 * search queries against.
 */
package welratec.trakzee.widget.filter.reportfilter

import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterDialogFuelChartItemNameFilter() :
    BaseRecyclerAdapter.FilterConsumer<FilterItems> {
    override fun apply(item: FilterItems): String {
        return item.name
    }
}
