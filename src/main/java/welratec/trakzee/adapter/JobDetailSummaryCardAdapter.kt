/*
 * Shows a summary card for each job in a recycler list and fills its labels with the job's
 * category, status, times, point counts, distance, and helper and incident counts. The status text
 * gets one of three colour and background pairs. The checkpoint completion percentage drives a
 * disabled seek bar. The vehicle value is registered with the base adapter's filter consumers.
 * Taps on the option view pass the row's item to the callback given at construction.
 */
package welratec.trakzee.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayJobDetailCardBinding
import welratec.trakzee.models.JobDetailSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class JobDetailSummaryCardAdapter(
    private val mContext: Context,
    private val onHelperClickListener: (JobDetailSummaryItem) -> Unit
) :
    BaseRecyclerAdapter<JobDetailSummaryItem, LayJobDetailCardBinding>(
        { inflater, parent, attachToParent ->
            LayJobDetailCardBinding.inflate(inflater, parent, attachToParent)
        }) {

    // Adds a consumer that returns each item's vehicle value to the base adapter's filter
    // consumers.
    init {
        addFilterConsumers(BaseRecyclerAdapter.FilterConsumer {
            it.vehicle
        })
    }

    override fun bindItem(
        binding: LayJobDetailCardBinding,
        item: JobDetailSummaryItem,
        position: Int
    ) {
        binding.tvLoadUnloadKey.text = item.jobCategory

        binding.tvLoadUnload.text = item.status
        binding.tvDueTime.text = item.jobDuration
        binding.tvEndTime.text = item.actualStartTime
        binding.tvID.text = item.actualEndTime
        binding.tvNoOfStops.text = item.plannedStartTime
        binding.tvContactPerson.text = item.plannedEndTime
        binding.tvEmail.text = item.alerts.toString()
        binding.tvEndLocation.text = item.visitedPoints.toString()
        binding.tvActualTime.text = item.missedPoints.toString()
        // Parses the text before the first '%' as an integer, e.g. "75%" gives progress 75. If
        // there is no '%', the whole string is parsed, and text that is not an integer makes toInt
        // throw NumberFormatException.
        binding.seekBar.progress =
            item.checkpointsCompleteStatus.substringBefore("%").toInt()
        binding.tvAddress.text = item.checkpointsCompleteStatus
        binding.tvName.text = "${item.jobDistance}km - "
        binding.tvNumber.text = item.distanceCompleted
        binding.tvEPOD.text = item.earlyVisitedPoints.toString()
        binding.tvArrivalTime.text = item.delayedVisitedPoints.toString()
        binding.tvETA.text = item.visitedPoints.toString()

        // The comparisons ignore case, so "completed" and "COMPLETED" both get the completed
        // style. Any status other than these two exact phrases, including "Completed with errors",
        // takes the other style.
        if (item.status.equals("Completed", ignoreCase = true)) {
            binding.tvLoadUnload.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.job_status_completed
                )
            )
            binding.tvLoadUnload.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.bg_job_status_completed
            )
        } else if (item.status.equals("Completed with error", ignoreCase = true)) {
            binding.tvLoadUnload.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.job_status_completed_with_error
                )
            )
            binding.tvLoadUnload.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.bg_job_status_completed_with_error
            )
        } else {
            binding.tvLoadUnload.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.job_status_other
                )
            )
            binding.tvLoadUnload.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.bg_job_status_other
            )
        }
        binding.seekBar.isEnabled = false
        // This runs after the background is set because setting a background can replace the
        // view's padding with the drawable's. The values are raw pixels, not dp.
        binding.tvLoadUnload.setPadding(15, 15, 15, 15)
        binding.tvOrderId.text = "${item.helperAssignedCount}"
        binding.tvInvoiceNumber.text = "${item.helperPresentCount}"
        binding.tvAmount.text = "${item.incidentCount}"
        // Fetches the item again through getItem with the bind-time position instead of using item
        // directly.
        binding.tvOption.setOnClickListener {
            onHelperClickListener(getItem(position))
        }

    }

}
