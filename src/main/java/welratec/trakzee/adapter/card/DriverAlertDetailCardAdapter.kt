/*
 * Binds driver alert records to list cards, showing the alert details and whether email and SMS
 * are set, with filtering by alert time inherited from BaseRecyclerAdapter. View names do not
 * follow the fields they hold: locationText shows alertInfo and addressText shows objectNumber.
 */
package welratec.trakzee.adapter.card

import android.content.Context

import welratec.trakzee.R
import welratec.trakzee.databinding.LayDriverAlertDetailCardBinding
import welratec.trakzee.models.DriverAlertDetailModel
import welratec.trakzee.widget.BaseRecyclerAdapter

class DriverAlertDetailCardAdapter(
    private val cardContext: Context
) : BaseRecyclerAdapter<DriverAlertDetailModel, LayDriverAlertDetailCardBinding>(
    LayDriverAlertDetailCardBinding::inflate
) {

    init {
        addFilterConsumers(
            FilterConsumer { item -> item.alertTime }
        )
    }

    override fun bindItem(
        binding: LayDriverAlertDetailCardBinding,
        item: DriverAlertDetailModel,
        position: Int
    ) {
        binding.apply {
            locationText.text = item.alertInfo
            secondaryText.text = item.location
            primaryText.text = item.alertTime
            addressText.text = item.objectNumber

            // The email flag drives statusIcon and the sms flag drives chevronIcon, and each shows
            // drawable d2 when true and a2 when false.
            statusIcon.setBackgroundResource(if (item.email) R.drawable.d2 else R.drawable.a2)
            chevronIcon.setBackgroundResource(if (item.sms) R.drawable.d2 else R.drawable.a2)
        }
    }
}
