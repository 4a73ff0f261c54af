/*
 * Orders checked filter items before unchecked ones; equal flags count as equal.
 */
package welratec.trakzee.adapter

import welratec.trakzee.models.AdasEventFilterModel

internal fun filterAdasEventSortComparator1(
    item1: AdasEventFilterModel,
    item2: AdasEventFilterModel
) = item2.isCheck.compareTo(item1.isCheck)
