/*
 * Loads one waste job's detail and shows it. onCreate starts the loading shimmer, subscribes to
 * the tooltip view model's job-detail stream and then asks for the detail with the intent's ids.
 * The observer hides the shimmer and either fills the job panel and toolbar or shows the error.
 * showJobDetail also sets up the playback button, so that button does nothing until a successful
 * answer has arrived.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityJobWasteDetailBinding
import welratec.trakzee.extension.getPlaybackJobClass
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.JobDetailItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

/**
 * Waste job detail opened from the waste live tracking lists. The extras job_id, job_schedule_id,
 * job_actual_id, vehicleId, status_id and visited_point_ids are the job-detail request's fields;
 * the answer fills the job panel and the info toolbar. The first map button plays the job back
 * (the job playback of the user's design, with the job as its "toolTipModel").
 */
class JobDetailWasteActivity :
    BaseActivity<ActivityJobWasteDetailBinding>(ActivityJobWasteDetailBinding::inflate) {

    private val tooltipViewModel: TooltipViewModel by viewModels()

    override fun getDefaultActionItem() = UserActionItem("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.infoToolbar.imageButton.setOnClickListener { finish() }
        binding.jobDetail.shimmerLayout.visibility = View.VISIBLE
        binding.jobDetail.shimmerLayout.startShimmer()

        // The shimmer is stopped for every result, even for a Result kind that the when ignores in
        // its empty else branch.
        tooltipViewModel.jobDetailLiveData.observe(this) { result ->
            binding.jobDetail.shimmerLayout.stopShimmer()
            binding.jobDetail.shimmerLayout.visibility = View.GONE
            when (result) {
                is Result.Success -> showJobDetail(result.data)
                is Result.Error -> showError(result.exception.message)
                else -> {}
            }
        }
        // A missing int extra is sent as 0, and a missing visited_point_ids is sent as an empty
        // string. Note the argument order: status_id is passed before vehicleId.
        tooltipViewModel.getJobCheckpointDetailData(
            intent.getIntExtra("job_id", 0),
            intent.getIntExtra("job_schedule_id", 0),
            intent.getIntExtra("job_actual_id", 0),
            intent.getIntExtra("status_id", 0),
            intent.getIntExtra("vehicleId", 0),
            intent.getStringExtra("visited_point_ids") ?: ""
        )
    }

    private fun showJobDetail(item: JobDetailItem) {
        val job = item.jobDetail
        // The listener is set again on each successful result, so it always plays back the latest
        // job. The vehicle id falls back to the intent's vehicleId (or 0) when the answer has no
        // vehicle detail. The time range is the job's start and end.
        binding.mapButtons.cardView1.setOnClickListener {
            startActivity(Intent(this, sessionHelper.isNewDesign.getPlaybackJobClass()).putExtra("toolTipModel", item)
                .putExtra("vehicleId", item.vehicleDetail?.vehicleId ?: intent.getIntExtra("vehicleId", 0))
                .putExtra("vehicleType", item.vehicleDetail?.vehicleType).putExtra("speedUnit", item.vehicleDetail?.speedUnit)
                .putExtra("from", job.startTime).putExtra("to", job.endTime))
        }
        binding.infoToolbar.textView1.text = job.name
        binding.infoToolbar.textView2.text = job.statusLabel
        binding.infoToolbar.textView3.text = item.vehicleDetail?.vehicleName ?: ""
        // Counts are shown as plain numbers through toString. The zone, ward and both percentages
        // are shown as the strings the answer gives.
        with(binding.jobDetail) {
            tooltipTextView1.text = job.checkpointsLabel
            textView1.text = job.checkpoints.toString()
            tooltipTextView2.text = job.visitedLabel
            textView2.text = job.visited.toString()
            tooltipTextView3.text = job.upcomingLabel
            textView3.text = job.upcoming.toString()
            tooltipTextView4.text = job.missedLabel
            textView4.text = job.missed.toString()
            tooltipTextView5.text = job.zoneLabel
            textView5.text = job.zone
            tooltipTextView6.text = job.wardLabel
            textView6.text = job.ward
            textView7.text = job.jobCompletePercentage
            textView8.text = job.checkpointVisitedPercentage
        }
    }
}
