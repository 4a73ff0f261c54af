/*
 * Binds each TripScheduleItem to a row layout, converts its start and end times to 12-hour form,
 * and nests a TripWeekDaysAdapter that marks the scheduled weekdays.
 */
package welratec.trakzee.reports.school.tripschedule.adapter

import welratec.trakzee.R
import welratec.trakzee.databinding.LayItemTripScheduleBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.reports.school.tripschedule.model.TripScheduleItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TripScheduleAdapter :
    BaseRecyclerAdapter<TripScheduleItem, LayItemTripScheduleBinding>(
        { inflater, parent, attach ->
            LayItemTripScheduleBinding.inflate(inflater, parent, attach)
        }) {

    init {
        // Supplies item.school as the text used by the base adapter's filter consumers.
        addFilterConsumers(BaseRecyclerAdapter.FilterConsumer { item ->
            item.school
        })
    }

    override fun bindItem(
        binding: LayItemTripScheduleBinding,
        item: TripScheduleItem,
        position: Int,
    ) {
        binding.textEight.text = item.tripType
        binding.textSix.text = item.tripName
        binding.textThree.text = item.scheduleType
        binding.textNine.text = item.validFrom
        binding.textEleven.text = item.validTo
        binding.textThirteen.text = item.vehicle
        // Converts from "HH:mm" to "hh:mm a", so "14:30" becomes "02:30 PM", with the AM/PM text
        // depending on locale.
        binding.textSeven.text = DateUtility.convertDateFormat(
            item.startTime,
            "HH:mm",
            "hh:mm a"
        )
        binding.textFive.text = DateUtility.convertDateFormat(
            item.endTime,
            "HH:mm",
            "hh:mm a"
        )
        binding.textOne.text = item.timeDifference
        binding.textFour.text = "${item.students}"
        binding.textTwo.text = "${item.checkpoints}"
        // A new nested adapter is built on every bind, using this row's schedule string.
        val adapter = TripWeekDaysAdapter(item.schedule)
        binding.recyclerView.adapter = adapter
        // Every weekday label from the resource array is listed, and the nested adapter decides
        // which ones are enabled.
        val weeks = requireContext().resources.getStringArray(R.array.trip_week_days).toMutableList() as ArrayList
        adapter.setItems(weeks)
    }
}
