/*
 * Returns a DurationItem's name as the text that BaseRecyclerAdapter filtering compares search
 * queries against.
 */
package welratec.trakzee.widget.filter.reportfilter

import welratec.trakzee.models.DurationItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterDialogExpenseCategoryDurationNameFilter() :
    BaseRecyclerAdapter.FilterConsumer<DurationItem> {
    override fun apply(item: DurationItem): String {
        return item.name
    }
}
