/*
 * Orders the id-0 "All" entry before every other filter item.
 */
package welratec.trakzee.adapter

import welratec.trakzee.models.AdasEventFilterModel

internal fun filterAdasEventSortComparator3(
    item1: AdasEventFilterModel, item2: AdasEventFilterModel
) = (item2.adasEventId == 0).compareTo(item1.adasEventId == 0)
