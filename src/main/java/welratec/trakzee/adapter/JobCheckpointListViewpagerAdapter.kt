/*
 * Renders job checkpoints in a RecyclerView with a single view type. A caller passes in the list
 * through setCheckpoints, which rebinds everything, and each view holder then reads its checkpoint
 * from that list by its own adapter position. The status sets the colours of the numbered icon,
 * status label and icon tint. Visit details are hidden unless the status is 1.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.R
import welratec.trakzee.databinding.LayJobCheckpointListViewpagerBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.JobDetailItem

class JobCheckpointListViewpagerAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var alCheckpoint = ArrayList<JobDetailItem.Checkpoint>()

    /**
     * Stores the caller's list object itself rather than a copy. notifyDataSetChanged redraws
     * every item because no difference between the lists is computed.
     */
    fun setCheckpoints(alCheckpoint: ArrayList<JobDetailItem.Checkpoint>) {
        this.alCheckpoint = alCheckpoint
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return alCheckpoint.size
    }

    /**
     * The cast always holds because onCreateViewHolder creates only JobCheckpointViewHolder. The
     * position argument is ignored, and bind reads absoluteAdapterPosition instead.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as JobCheckpointViewHolder).bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return JobCheckpointViewHolder(
            LayJobCheckpointListViewpagerBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    inner class JobCheckpointViewHolder(private val binding: LayJobCheckpointListViewpagerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            val item = alCheckpoint[absoluteAdapterPosition]

            with(binding) {
                // The same text colour resource tints the number icon and the status label below,
                // so both match for each status, e.g. status 0 uses checkpoint_status_0_text for
                // both.
                imageOne.setImageBitmap(ImageHelper(root.context).createNumberedIcon(root.context, item.seqNo, getTextColor(item.status)))
                textOne.setTextColor(ContextCompat.getColor(context, getTextColor(item.status)))
                textOne.text = item.statusLabel
                imageTwo.setColorFilter(ContextCompat.getColor(context, getFilterColor(item.status)))
                textTwo.text = item.name
                textThree.text = item.pointVisitedVia
                textFour.text = item.location
                textFive.text = item.vehicleNumber
                textSix.text = item.collectorName
                textSeven.text = "${item.permissibleHalt} ${context.getString(R.string.permissible_halt_unit)}"
                textEight.text = "${item.permissibleHalt} ${context.getString(R.string.permissible_halt_unit)}"
                // Visit details are shown only for status 1
                group.visibility = if (item.status == 1) View.VISIBLE else View.GONE
            }
        }

        /**
         * Statuses 0 to 2 each have their own text colour resource; any other value uses the other
         * colour.
         */
        private fun getTextColor(checkpointStatus: Int): Int =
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

}
