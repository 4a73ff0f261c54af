/*
 * Shows each SchoolLiveTrip as a row with its name, status text, a pick-up or drop marker and four
 * counts: students, visited points, upcoming points and missed points. Each count is an integer
 * turned into a string. The init block gives the base adapter a filter consumer that returns the
 * trip name for each item.
 */
package welratec.trakzee.school.adapter

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.widget.TextView
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayLiveTripItemBinding
import welratec.trakzee.enums.EnumTripStatus
import welratec.trakzee.models.SchoolLiveTrip
import welratec.trakzee.widget.BaseRecyclerAdapter

class LiveTrackingTripsAdapter :
    BaseRecyclerAdapter<SchoolLiveTrip, LayLiveTripItemBinding>(
        LayLiveTripItemBinding::inflate
    ) {
    init {
        addFilterConsumers(object :
                FilterConsumer<SchoolLiveTrip> {
                override fun apply(item: SchoolLiveTrip) =
                    item.tripName
            }
        )
    }

    override fun getTextViews(itemView: LayLiveTripItemBinding): ArrayList<TextView> =
        arrayOf(itemView.tvName).toCollection(arrayListOf())

    override fun bindItem(binding: LayLiveTripItemBinding, item: SchoolLiveTrip, position: Int) {
        binding.tvName.text = item.tripName
        binding.tvStatus.text = item.statusUpdate
        // isPickUp() controls both this letter and the tint chosen below: a pick-up trip shows "P"
        // on A2 and any other trip shows "D" on B0.
        binding.tvValue.text = if (item.isPickUp()) "P" else "D"
        binding.tvLabel.text = item.totalStudent.toString()
        binding.tvDescription.text = item.totalVisitedPoint.toString()
        binding.tvInfo.text = item.totalUpcomingPoint.toString()
        binding.tvNote.text = item.totalMissedPoint.toString()
        val color = if (item.isPickUp()) R.color.A2 else R.color.B0
        binding.tvValue.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), color))

        // The numeric statusId is turned into an EnumTripStatus first, and that enum's statusColor
        // resource tints the status icon.
        binding.ivStatus.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                EnumTripStatus.fromStatusId(item.statusId).statusColor
            ),
            PorterDuff.Mode.SRC_IN
        )
    }

}
