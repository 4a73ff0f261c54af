/*
 * Binds each checkpoint of a job into one row of a recycler list. The checkpoint status sets the
 * colours of the row's numbered icon, status text and icon tint, and the other text fields come
 * from the checkpoint's properties. Two view groups are shown or hidden per item. A tap on the row
 * goes to the base adapter's item-click callback with the position and item.
 */
package welratec.trakzee.adapter

import android.view.View
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayJobCheckpointListBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.JobDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class JobCheckpointListAdapter :
    BaseRecyclerAdapter<JobDetailItem.Checkpoint, LayJobCheckpointListBinding>({ inflater, parent, attachToParent ->
        LayJobCheckpointListBinding.inflate(inflater, parent, attachToParent)
    }) {
    // The status picks matching resources from both colour maps below, e.g. status 2 gives
    // checkpoint_status_2_text for the icon and label and checkpoint_status_2_icon for the tint of
    // imageTwo.
    override fun bindItem(binding: LayJobCheckpointListBinding, item: JobDetailItem.Checkpoint, position: Int) = with(binding) {
        imageOne.setImageBitmap(
            ImageHelper(requireContext()).createNumberedIcon(
                requireContext(),
                item.seqNo,
                getStatusColor(item.status)
            )
        )
        textOne.setTextColor(ContextCompat.getColor(requireContext(), getStatusColor(item.status)))
        textOne.text = item.statusLabel
        imageTwo.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                getFilterColor(item.status)
            )
        )
        textTwo.text = item.name
        textThree.text = item.pointVisitedVia
        textFour.text = item.location
        textFive.text = item.vehicleNumber
        textSix.text = item.collectorName
        textSeven.text = "${item.permissibleHalt} ${requireContext().getString(R.string.permissible_halt_unit)}"
        textEight.text = "${item.permissibleHalt} ${requireContext().getString(R.string.permissible_halt_unit)}"
        textNine.text = item.operationType
        textTen.text = item.weight
        // Visit details are shown only for status 1
        groupOne.visibility = if (item.status == 1) View.VISIBLE else View.GONE
        // Shown only when isAreaVisited is true; it is set on every bind because recycled rows
        // keep their last visibility.
        groupTwo.visibility = if (item.isAreaVisited) View.VISIBLE else View.GONE

        // Uses the position given at bind time; if getOnItemClick returns null the tap does
        // nothing.
        root.setOnClickListener {
            getOnItemClick()?.invoke(position, item)
        }

    }

    // Statuses 0, 1 and 2 each have their own text colour; any other value, including negatives,
    // uses the other colour.
    private fun getStatusColor(checkpointStatus: Int): Int =
        when (checkpointStatus) {
            0 -> R.color.checkpoint_status_0_text
            1 -> R.color.checkpoint_status_1_text
            2 -> R.color.checkpoint_status_2_text
            else -> R.color.checkpoint_status_other_text
        }

    private fun getFilterColor(checkpointStatus: Int): Int =
        when (checkpointStatus) {
            0 -> R.color.checkpoint_status_0_icon
            1 -> R.color.checkpoint_status_1_icon
            2 -> R.color.checkpoint_status_2_icon
            else -> R.color.checkpoint_status_other_icon
        }
}
