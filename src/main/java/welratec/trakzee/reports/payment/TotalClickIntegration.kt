/*
 * Callback PaymentHistory implements to open an item's object list.
 */
package welratec.trakzee.reports.payment

import welratec.trakzee.models.PaymentHistoryItem

interface TotalClickIntegration {
    fun onTotalClick(item: PaymentHistoryItem)
}
