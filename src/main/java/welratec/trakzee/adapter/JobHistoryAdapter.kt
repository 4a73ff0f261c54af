/*
 * Binds each share-history entry to its row: date, mobile and email go straight into text views,
 * and the SMS and email labels each get a fixed start icon plus an end icon chosen by whether that
 * channel was used.
 */
package welratec.trakzee.adapter

import welratec.trakzee.R
import welratec.trakzee.databinding.LayJobShareHistoryBinding
import welratec.trakzee.models.ShareJobHistoryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class JobHistoryAdapter : BaseRecyclerAdapter<ShareJobHistoryItem, LayJobShareHistoryBinding>(LayJobShareHistoryBinding::inflate) {

    override fun bindItem(binding: LayJobShareHistoryBinding, item: ShareJobHistoryItem, position: Int) {
        binding.date.text = item.date
        binding.mobile.text = item.mobile
        binding.email.text = item.email
        // The arguments are start, top, end and bottom, so the zeros leave the top and bottom
        // without icons.
        binding.smsText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.c2,
            0,
            if (item.isSms) R.drawable.u1 else R.drawable.z1,
            0
        )
        binding.emailText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.b2,
            0,
            if (item.isEmail) R.drawable.u1 else R.drawable.z1,
            0
        )
    }
}
