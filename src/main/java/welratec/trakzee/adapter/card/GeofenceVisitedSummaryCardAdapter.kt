/*
 * Binds each geofence visit summary into a card row showing the vehicle name, a styled count line
 * and a duration line. The base recycler adapter inflates the binding and calls bindItem for each
 * row. The init block hands the vehicle name to the base adapter's filter consumers, so rows can
 * be matched on it.
 */
package welratec.trakzee.adapter.card

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import androidx.core.text.bold
import welratec.trakzee.R
import welratec.trakzee.databinding.LayGeofenceVisitedSummaryCardItemBinding
import welratec.trakzee.models.GeofenceVisitSummeryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class GeofenceVisitedSummaryCardAdapter :
    BaseRecyclerAdapter<GeofenceVisitSummeryItem, LayGeofenceVisitedSummaryCardItemBinding>(LayGeofenceVisitedSummaryCardItemBinding::inflate) {

    init {
        addFilterConsumers(FilterConsumer { it.vehicleName })
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        binding: LayGeofenceVisitedSummaryCardItemBinding,
        item: GeofenceVisitSummeryItem,
        position: Int
    ) {

        binding.txtGeoName.text = item.vehicleName

        val t1 = SpannableString(item.noOfVisit.toString())
        val t2 = SpannableString(requireContext().getString(R.string.mr))

        // The start index always works out to 0, because t1 holds exactly the count's digits, so
        // the 1.2 size span covers the whole count. The same holds for t2, whose 0.8 span covers
        // the whole resource string.
        t1.setSpan(
            RelativeSizeSpan(1.2f),
            t1.length - item.noOfVisit.toString().length,
            t1.length,
            0
        )
        t2.setSpan(
            RelativeSizeSpan(0.8f),
            t2.length - requireContext().getString(R.string.mr).length,
            t2.length,
            0
        )

        // Gives the count in bold, then a space, then the smaller resource text. For example, a
        // count of 7 shows as an enlarged bold "7" followed by the scaled-down label.
        binding.txtTotalCounts.text = SpannableStringBuilder()
            .bold {
                append(
                    t1
                )
            }
            .append(" ")
            .append(t2)

        binding.txtDuration.text =
            "${item.geofenceDuration} ${requireContext().resources.getString(R.string.No)}"
    }
}
