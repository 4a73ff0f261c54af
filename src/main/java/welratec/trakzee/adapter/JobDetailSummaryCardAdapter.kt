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

    // The search filter matches on the vehicle field only.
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
        binding.limitText.text = item.jobCategory

        binding.tvStatus.text = item.status
        binding.timeText.text = item.jobDuration
        binding.subtitleText.text = item.actualStartTime
        binding.jobIdText.text = item.actualEndTime
        binding.stopText.text = item.plannedStartTime
        binding.contactText.text = item.plannedEndTime
        binding.emailText.text = item.alerts.toString()
        binding.driverText.text = item.visitedPoints.toString()
        binding.startTimeText.text = item.missedPoints.toString()
        // Expects a percentage string, e.g. "75%" gives 75. Without a "%" the whole string is
        // parsed, so "75" also works. Text such as "75.5%" or "" throws NumberFormatException.
        binding.progressBar.progress =
            item.checkpointsCompleteStatus.substringBefore("%").toInt()
        binding.addressText.text = item.checkpointsCompleteStatus
        // For example, jobDistance 12.5 shows "12.5km - ", and codeText follows with
        // distanceCompleted.
        binding.nameText.text = "${item.jobDistance}km - "
        binding.codeText.text = item.distanceCompleted
        binding.noteText.text = item.earlyVisitedPoints.toString()
        binding.durationText.text = item.delayedVisitedPoints.toString()
        binding.etaText.text = item.visitedPoints.toString()

        // Status text is compared whole and case-insensitively. So "Completed with error" never
        // matches the first branch, and any other text gets the default style.
        if (item.status.equals("Completed", ignoreCase = true)) {
            binding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.job_status_completed
                )
            )
            binding.tvStatus.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.bg_job_status_completed
            )
        } else if (item.status.equals("Completed with error", ignoreCase = true)) {
            binding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.job_status_completed_with_error
                )
            )
            binding.tvStatus.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.bg_job_status_completed_with_error
            )
        } else {
            binding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.job_status_other
                )
            )
            binding.tvStatus.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.bg_job_status_other
            )
        }
        binding.progressBar.isEnabled = false
        // Set after the background because assigning a background drawable can replace the view's
        // padding. Values are pixels.
        binding.tvStatus.setPadding(15, 15, 15, 15)
        binding.referenceText.text = "${item.helperAssignedCount}"
        binding.footerText.text = "${item.helperPresentCount}"
        binding.countText.text = "${item.incidentCount}"
        // getItem uses the position captured when this row was bound.
        binding.remarksText.setOnClickListener {
            onHelperClickListener(getItem(position))
        }

    }

}
