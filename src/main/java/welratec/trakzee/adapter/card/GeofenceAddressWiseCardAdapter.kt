/*
 * Shows geofence address summaries as cards, and the list filter matches on addressType. The last
 * line of each card pairs a visitor count, bold and enlarged, with a smaller label.
 */
package welratec.trakzee.adapter.card

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import androidx.core.text.bold
import welratec.trakzee.R
import welratec.trakzee.databinding.LayGeofenceAddresswiseSummaryCardItemBinding
import welratec.trakzee.models.AddressWiseItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class GeofenceAddressWiseCardAdapter :
    BaseRecyclerAdapter<AddressWiseItem, LayGeofenceAddresswiseSummaryCardItemBinding>(
        LayGeofenceAddresswiseSummaryCardItemBinding::inflate
    ) {
    init {
        // The filter text for each item is its addressType.
        addFilterConsumers(object : FilterConsumer<AddressWiseItem> {
            override fun apply(item: AddressWiseItem): String = item.addressType
        })
    }

    override fun bindItem(
        binding: LayGeofenceAddresswiseSummaryCardItemBinding,
        item: AddressWiseItem,
        position: Int
    ) {
        binding.apply {
            summaryFirstText.text = item.addressType
            summarySecondText.text = item.address
            summaryThirdText.text = item.stopTime + " " + requireContext().resources.getString(R.string.No)
            val span1 = SpannableString("${item.noOfVisitor}")
            val span2 = SpannableString(requireContext().getString(R.string.FR))
            // The start offset works out to 0 because span1 is built from the same number, so the
            // span covers the whole count. For example, 25 gives a span from 0 to 2 at 1.2 times
            // the normal size.
            span1.setSpan(
                RelativeSizeSpan(1.2f),
                span1.length - item.noOfVisitor.toString().length,
                span1.length,
                0
            )
            // In the same way, the 0.8 size covers the whole label, because the start offset is
            // the label length minus itself.
            span2.setSpan(
                RelativeSizeSpan(0.8f),
                span2.length - requireContext().getString(R.string.FR).length,
                span2.length,
                0
            )
            // The enlarged count is also made bold, followed by a space and the smaller label.
            summaryFourthText.text = SpannableStringBuilder().apply {
                bold {
                    append(span1)
                }
                append(" ")
                append(span2)
            }
        }
    }
}
