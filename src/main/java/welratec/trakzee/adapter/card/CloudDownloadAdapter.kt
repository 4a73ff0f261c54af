/*
 * Lists cloud download requests, binding each item's plate, task, channel, resource time span and
 * request details into a card. The item's status picks the label text, the label color and whether
 * the details section is shown. Only that section forwards taps to the OnDownloadClickListener.
 */
package welratec.trakzee.adapter.card

import android.view.View
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayCloudDownloadCardItemBinding
import welratec.trakzee.models.CloudDownloadItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class CloudDownloadAdapter(
    private val listener: OnDownloadClickListener?,
) : BaseRecyclerAdapter<CloudDownloadItem, LayCloudDownloadCardItemBinding>(
    LayCloudDownloadCardItemBinding::inflate
) {

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnDownloadClickListener {
        fun onDownload(item: CloudDownloadItem)
    }

    /**
     * Does nothing when the adapter was built with a null listener.
     */
    private fun onDownloadClick(item: CloudDownloadItem, view: View) {
        listener?.onDownload(item)
    }

    override fun bindItem(
        binding: LayCloudDownloadCardItemBinding,
        item: CloudDownloadItem,
        position: Int
    ) {
        binding.speedText.text = item.plateNo
        binding.captionText.text = item.task
        binding.nameText.text = item.channelNo
        binding.startEndTime.setStartValueText(item.resourceStartTime)
        binding.startEndTime.setEndValueText(item.resourceEndTime)
        binding.addressText.text = item.requestedBy
        binding.typeText.text = item.requestedTime
        binding.timeText.text = item.completionTime

        // Download action is only available when status is 2
        with(binding.tooltipLabel) {
            // Status 1 and any value other than 1 or 2 both hide the details; they differ only in
            // label string and color. Setting visibility in every branch keeps recycled rows from
            // showing a state left behind by another item.
            when (item.status) {
                1 -> {
                    binding.detailsLayout.visibility = View.GONE
                    binding.divider3.visibility = View.GONE
                    text = context.getString(R.string.Fp)
                    setTextColor(ContextCompat.getColor(context, R.color.l3))
                }

                2 -> {
                    binding.detailsLayout.visibility = View.VISIBLE
                    binding.divider3.visibility = View.VISIBLE
                    text = context.getString(R.string.ib)
                    setTextColor(ContextCompat.getColor(context, R.color.j3))
                }

                else -> {
                    binding.detailsLayout.visibility = View.GONE
                    binding.divider3.visibility = View.GONE
                    text = context.getString(R.string.pl)
                    setTextColor(ContextCompat.getColor(context, R.color.k3))
                }
            }
        }
        // The listener is attached for every status, but a GONE layout receives no taps, so only
        // status 2 rows can reach onDownload.
        binding.detailsLayout.setOnClickListener { view: View ->
            onDownloadClick(
                item,
                view
            )
        }
    }
}
