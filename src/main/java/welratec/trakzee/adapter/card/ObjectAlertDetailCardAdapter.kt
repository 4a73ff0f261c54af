/*
 * Shows alert-detail records as cards in a recycler list, built on a generic adapter that inflates
 * the card binding through the lambda passed to its constructor. The constructor registers the
 * item's location with the base class's filter setup, and bindItem copies the item's text fields
 * into the card. It hides one row when its value is empty and puts "--" in blank contact fields.
 * Two icons each switch between the same two drawables, based on the email and sms flags.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import android.view.View

import welratec.trakzee.R
import welratec.trakzee.databinding.LayObjectAlertDetailBinding
import welratec.trakzee.models.AlertDetailCardItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ObjectAlertDetailCardAdapter(
    mContext: Context
) : BaseRecyclerAdapter<AlertDetailCardItem, LayObjectAlertDetailBinding>(
    { inflater, parent, attach ->
        LayObjectAlertDetailBinding.inflate(inflater, parent, attach)
    }
) {
    private val mContext = mContext

    init {
        // Location is the only selector this adapter passes to the base class's filter setup.
        addFilterConsumers(
            { item -> item.location }
       )
    }
    override fun bindItem(binding: LayObjectAlertDetailBinding, item: AlertDetailCardItem, position: Int) {
        binding.timeText.text = item.comment
        binding.durationText.text = item.location
        binding.speedText.text = item.eventStartDateTime
        binding.vehicleText.text = item.eventEndDateTime

        // Show totalDuration only if it's not empty
        if (item.totalDuration != "") {
            binding.dateText.text = item.totalDuration
            binding.dateText.visibility = View.VISIBLE
        } else {
            // GONE also removes the row's space. Both branches set visibility because a reused
            // card may still hold the state from an earlier item.
            binding.dateText.visibility = View.GONE
        }

        // Set combined employee ID and driver in single TextView
        val employeeId = item.employeeId.takeIf { it.isNotBlank() } ?: "--"
        // isNotBlank also treats whitespace-only values as missing. For example, an employeeId of
        // "  " and a driver of "D1" give "-- - D1".
        val driver = item.driver.takeIf { it.isNotBlank() } ?: "--"
        binding.driverText.text = "$employeeId - $driver"

        binding.valueText.text = item.mobileNumber.takeIf { it.isNotBlank() } ?: "--"

        // Email icon
        if (item.email) {
            // Each branch sets a background so a reused card never keeps the icon from the item
            // shown before it. The sms icon below uses the same drawable pair.
            binding.typeIcon.setBackgroundResource(R.drawable.d2)
        } else {
            binding.typeIcon.setBackgroundResource(R.drawable.a2)
        }

        // SMS icon
        if (item.sms) {
            binding.locationIcon.setBackgroundResource(R.drawable.d2)
        } else {
            binding.locationIcon.setBackgroundResource(R.drawable.a2)
        }
    }
}
