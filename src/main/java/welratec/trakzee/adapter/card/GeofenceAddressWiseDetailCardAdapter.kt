/*
 * Shows each vehicle's visit at a geofence address as a card, and the list filter matches on
 * vehicleName. The card lists arrival, departure and driver. Its last line pairs the stop time,
 * bold and enlarged, with a smaller two-part label.
 */
package welratec.trakzee.adapter.card

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import androidx.core.text.bold
import welratec.trakzee.R
import welratec.trakzee.databinding.LayGeofenceAddresswiseDetailCardItemBinding
import welratec.trakzee.models.AddressWiseDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class GeofenceAddressWiseDetailCardAdapter :
    BaseRecyclerAdapter<AddressWiseDetailItem, LayGeofenceAddresswiseDetailCardItemBinding>(
        LayGeofenceAddresswiseDetailCardItemBinding::inflate
    ) {
    init {
        // The filter text for each item is its vehicleName.
        addFilterConsumers(object : FilterConsumer<AddressWiseDetailItem> {
            override fun apply(item: AddressWiseDetailItem): String = item.vehicleName
        })
    }

    override fun bindItem(
        binding: LayGeofenceAddresswiseDetailCardItemBinding,
        item: AddressWiseDetailItem,
        position: Int
    ) {
        binding.apply {
            fifthText.text = item.vehicleName
            firstText.text = item.arrivedTime
            secondText.text = item.departureTime
            thirdText.text = item.driverName
            val span1 = SpannableString(item.stopTime)
            // The label is two string resources joined by a space, and the whole of it is shrunk
            // below.
            val span2 = SpannableString(requireContext().getString(R.string.No) + " " + requireContext().getString(R.string.SK))
            // span1 holds only stopTime, so the start offset is 0 and the 1.2 size covers the
            // whole stop time. For example, "00:15" is spanned from 0 to 5.
            span1.setSpan(
                RelativeSizeSpan(1.2f),
                span1.length - item.stopTime.length,
                span1.length,
                0
            )
            // The label is rebuilt in the same way to get its length, so this span also starts at
            // 0 and covers the whole label.
            span2.setSpan(
                RelativeSizeSpan(0.8f),
                span2.length - (requireContext().getString(R.string.No) + " " + requireContext().getString(R.string.SK)).length,
                span2.length,
                0
            )
            // The stop time is bold as well as enlarged, followed by a space and the smaller
            // label.
            fourthText.text = SpannableStringBuilder().apply {
                bold {
                    append(span1)
                }
                append(" ")
                append(span2)
            }
        }
    }
}
