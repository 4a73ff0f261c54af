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
        // The search text for each trip row is taken from its trip name alone.
        addFilterConsumers(object :
                FilterConsumer<SchoolLiveTrip> {
                override fun apply(item: SchoolLiveTrip) =
                    item.tripName
            }
        )
    }

    override fun getTextViews(itemView: LayLiveTripItemBinding): ArrayList<TextView> =
        arrayOf(itemView.tvTripName).toCollection(arrayListOf())

    override fun bindItem(binding: LayLiveTripItemBinding, item: SchoolLiveTrip, position: Int) {
        binding.tvTripName.text = item.tripName
        binding.textFive.text = item.statusUpdate
        // A pickup trip shows "P" and any other trip shows "D". The badge tint below uses the same
        // flag, so the two must change together.
        binding.titleText.text = if (item.isPickUp) "P" else "D"
        binding.textTwo.text = item.totalStudent.toString()
        binding.textSeven.text = item.totalVisitedPoint.toString()
        binding.textSix.text = item.totalUpcomingPoint.toString()
        binding.textThree.text = item.totalMissedPoint.toString()
        val color = if (item.isPickUp) R.color.A2 else R.color.B0
        binding.titleText.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, color))

        // The icon color comes from EnumTripStatus.fromStatusId for the trip's status id. The
        // status text above is shown as received and does not affect the color.
        binding.imageSix.setColorFilter(
            ContextCompat.getColor(
                context,
                EnumTripStatus.fromStatusId(item.statusId).statusColor
            ),
            PorterDuff.Mode.SRC_IN
        )
    }

}
