/*
 * Lists weekday labels and enables only those found in the schedule string.
 */
package welratec.trakzee.reports.school.tripschedule.adapter

import welratec.trakzee.databinding.LayItemTripWeekListBinding
import welratec.trakzee.widget.BaseRecyclerAdapter

class TripWeekDaysAdapter(
    private val selectedWeekDays: String,
) :
    BaseRecyclerAdapter<String, LayItemTripWeekListBinding>(
        { inflater, parent, attach ->
            LayItemTripWeekListBinding.inflate(inflater, parent, attach)
        }) {
    override fun bindItem(
        binding: LayItemTripWeekListBinding,
        item: String,
        position: Int,
    ) {
        binding.label.text = item
        // Uses a case-insensitive substring match, so the label "Mon" is enabled by a schedule
        // such as "mon,tue".
        binding.label.isEnabled = selectedWeekDays.contains(item, ignoreCase = true)
    }

}
