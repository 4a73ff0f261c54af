/*
 * Binds trailer attachment records to cards that show the vehicle, distance, attach and detach
 * times and places, running, idle and stop durations, speeds and counts. Tapping imageView4 on a
 * card opens a dialog with that record's shift, driver and allocation method. The list can be
 * filtered by the vehicle field.
 */
package welratec.trakzee.adapter.card

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTrailerActivityDetailCardItemBinding
import welratec.trakzee.models.TrailerActivityDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TrailerActivityDetailCardAdapter :
    BaseRecyclerAdapter<TrailerActivityDetailItem, LayTrailerActivityDetailCardItemBinding>(
        LayTrailerActivityDetailCardItemBinding::inflate
    ) {

    init {
        // Filter by vehicle number name
        addFilterConsumers(FilterConsumer { it.vehicle })
    }

    /**
     * Uses the adapter's own context, so it is only valid while the adapter is attached.
     */
    private fun onDetailClick(item: TrailerActivityDetailItem, v: View) {
        showDetailDialog(requireContext(), item)
    }

    /**
     * Builds a new dialog on each tap; setCancelable(true) lets the back key close it.
     */
    private fun showDetailDialog(mContext: Context, item: TrailerActivityDetailItem) {
        val dialog = Dialog(mContext, R.style.DialogStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.lay_trailer_activity_detail_dialog)
        // A transparent window background means only the layout's own background is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // findViewById gives null when the layout lacks the id, and the safe-call then skips that
        // field instead of throwing.
        dialog.findViewById<AppCompatTextView>(R.id.tvShiftName)?.apply {
            text = item.shiftName
        }
        dialog.findViewById<AppCompatTextView>(R.id.tvDriver)?.apply {
            text = item.driver
        }
        dialog.findViewById<AppCompatTextView>(R.id.tvAllocationVia)?.apply {
            text = item.allocationVia
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
        dialog.setOnDismissListener { dialog.dismiss() }
    }

    override fun bindItem(
        binding: LayTrailerActivityDetailCardItemBinding,
        item: TrailerActivityDetailItem,
        position: Int
    ) {
        binding.apply {
            textView19.text = item.vehicle
            // Value and unit are joined with no locale formatting, so a distance of 12.5 with unit
            // "km" reads "12.5 km".
            textView11.text = "${item.distance} ${item.distanceUnit}"
            textView4.text = item.attachmentTime
            textView3.text = item.attachLocation
            textView9.text = item.detachTime
            textView8.text = item.detachLocation
            // Durations are shown as received, with the duration_unit string resource appended,
            // and that resource is read again on every bind.
            textView17.text = "${item.running} ${requireContext().resources.getString(R.string.duration_unit)}"
            textView12.text = "${item.idle} ${requireContext().resources.getString(R.string.duration_unit)}"
            textView18.text = "${item.stop} ${requireContext().resources.getString(R.string.duration_unit)}"
            textView6.text = "${item.avg} ${item.speedUnit}"
            textView13.text = "${item.max} ${item.speedUnit}"
            // The count fields are shown with toString().
            textView15.text = item.overSpeed.toString()
            textView1.text = item.totalAlert.toString()

            // The listener is set again on every bind so that a recycled view opens the dialog for
            // its current item.
            imageView4.setOnClickListener {
                onDetailClick(item, it)
            }
        }
    }
}
