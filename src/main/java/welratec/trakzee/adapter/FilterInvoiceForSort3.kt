/*
 * Puts items whose spinnerId is 0 ahead of every other item.
 */
package welratec.trakzee.adapter

import welratec.trakzee.models.SpinnerItem

internal object FilterInvoiceForSort3 : Comparator<SpinnerItem> {
    override fun compare(a: SpinnerItem, b: SpinnerItem) =
        (b.spinnerId.toInt() == 0).compareTo(a.spinnerId.toInt() == 0)
}
