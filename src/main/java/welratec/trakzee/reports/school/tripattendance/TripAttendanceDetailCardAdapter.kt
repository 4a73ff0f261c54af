/*
 * Binds one trip attendance detail record to a card. The card shows its serial number, student,
 * status, class, division, boarding and alighting times and places, and the attendance-taken
 * value. The status text is tinted with the color the item picks for its attendance status. The
 * base adapter gets the binding's inflate reference, and this class supplies bindItem.
 */
package welratec.trakzee.reports.school.tripattendance

import androidx.core.content.ContextCompat
import welratec.trakzee.databinding.ItemTripAttendanceDetailCardBinding
import welratec.trakzee.models.TripAttendanceDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TripAttendanceDetailCardAdapter :
    BaseRecyclerAdapter<TripAttendanceDetailItem, ItemTripAttendanceDetailCardBinding>(
        ItemTripAttendanceDetailCardBinding::inflate
    ) {

    override fun bindItem(
        binding: ItemTripAttendanceDetailCardBinding,
        item: TripAttendanceDetailItem,
        position: Int
    ) {
        // The serial number comes from the item, not from the adapter position, so rows keep the
        // numbers the data gives them.
        binding.tenthText.text = item.srNo.toString()
        binding.ninthText.text = item.studentName
        binding.tooltipLabel.text = item.status

        // Set the attendance status color
        val statusColor = ContextCompat.getColor(requireContext(), item.getAttendanceStatusColor())
        // getAttendanceStatusColor() is a color resource id. It is resolved through the context first,
        // because setTextColor expects a color value, not an id.
        binding.tooltipLabel.setTextColor(statusColor)

        binding.fifthText.text = item.classs
        binding.sixthText.text = item.division
        // Boarding values go to the eleventh and twelfth views and alighting values to the seventh
        // and eighth, so match fields by view name when changing the layout.
        binding.eleventhText.text = item.boardedTimeIntoBus
        binding.twelfthText.text = item.boardedLocation
        binding.seventhText.text = item.alightedTimeFromBus
        binding.eighthText.text = item.alightedLocation
        binding.fourthText.text = item.attendanceTaken
    }
}
