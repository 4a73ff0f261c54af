/*
 * Fills each list row with one payment history item: recharge date, currency symbol, billed
 * amount, object count and customer contact fields. Tapping the object count sends the item at
 * that row's position to the optional total-click callback.
 */
package welratec.trakzee.adapter

import welratec.trakzee.R
import welratec.trakzee.databinding.LayPaymentOverviewItemBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.models.PaymentHistoryItem
import welratec.trakzee.reports.payment.TotalClickIntegration
import welratec.trakzee.widget.BaseRecyclerAdapter

class PaymentOverviewAdapter constructor(private val totalObjectClickIntegration: TotalClickIntegration?) :
    BaseRecyclerAdapter<PaymentHistoryItem, LayPaymentOverviewItemBinding>(LayPaymentOverviewItemBinding::inflate) {

    override fun bindItem(
        binding: LayPaymentOverviewItemBinding,
        item: PaymentHistoryItem,
        position: Int
    ) {
        with(binding) {
            tvDate.text = item.rechargeDate
            // The stored currency unit goes through the getCurrencySymbol extension, so the symbol
            // is shown instead of the raw value.
            tvCurrency.text = item.currencyUnit.getCurrencySymbol()
            tvBillableAmount.text = item.billingAmount.toString()
            // The count and the localized objects label are joined by a space. For example, 3
            // reads as "3 objects" when the resource text is "objects".
            tvObject.text = item.totalObjects.toString() + " " + requireContext().getString(R.string.objects)
            tvCustomerName.text = item.customerName
            tvCustomerEmail.text = item.customerEmail
            tvPhone.text = item.customerPhone
            tvObject.setOnClickListener {
                // The item is fetched by the position captured at bind time when the tap happens.
                // A null callback makes the tap a no-op.
                totalObjectClickIntegration?.onTotalClick(getItem(position))
            }
        }
    }
}
