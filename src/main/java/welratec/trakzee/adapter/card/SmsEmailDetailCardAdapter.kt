/*
 * Binds each SMS/email alert record into a detail card: the alert type, the alert time and the
 * sms-send text fill three labels, and the item's email and sms flags each pick a checked or
 * unchecked icon. At construction the adapter registers a FilterConsumer that gives the base
 * adapter each item's alert time.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.databinding.LaySmsemailDetailCardItemBinding
import welratec.trakzee.models.SMSEmailDetailModel
import welratec.trakzee.widget.BaseRecyclerAdapter

internal class SmsEmailDetailCardAdapter(
    private val mContext: Context
) : BaseRecyclerAdapter<SMSEmailDetailModel, LaySmsemailDetailCardItemBinding>(LaySmsemailDetailCardItemBinding::inflate) {

    init {
        addFilterConsumers(object : FilterConsumer<SMSEmailDetailModel> {
            override fun apply(item: SMSEmailDetailModel): String? {
                return item.alertTime
            }
        })
    }

    override fun bindItem(
        binding: LaySmsemailDetailCardItemBinding,
        item: SMSEmailDetailModel,
        position: Int
    ) {
        binding.successTitle.text = item.alertType
        binding.successDate.text = item.alertTime
        binding.detailText.text = item.smsSend
        // The email flag drives contactIcon and the sms flag drives statusIcon, so swapping these
        // two lines swaps which icon reports which channel.
        binding.contactIcon.setBackgroundResource(if (item.email) R.drawable.ic_checked else R.drawable.ic_unchecked)
        binding.statusIcon.setBackgroundResource(if (item.sms) R.drawable.ic_checked else R.drawable.ic_unchecked)
    }

}
