/*
 * Sorts checked items ahead of unchecked ones, leaving ties at zero for a stable order.
 */
package welratec.trakzee.adapter

import welratec.trakzee.models.SpinnerItem

internal object FilterInvoiceForSort2 : Comparator<SpinnerItem> {
    override fun compare(a: SpinnerItem, b: SpinnerItem) = when {
        b.isChecked > a.isChecked -> 1
        b.isChecked < a.isChecked -> -1
        else -> 0
    }
}
