/*
 * Binds waste job summary cards with the job name, per-job counts of jobs completed with and
 * without issues, failed jobs, total jobs and incidents, and registers the job name as each item's
 * filter value.
 */
package welratec.trakzee.adapter

import welratec.trakzee.databinding.LayJobSummaryCardItemBinding
import welratec.trakzee.models.JobSummaryWasteItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class JobSummaryWasteCardAdapter : BaseRecyclerAdapter<JobSummaryWasteItem, LayJobSummaryCardItemBinding>(
    LayJobSummaryCardItemBinding::inflate) {
    init {
        // Each item's filter value is its job name alone.
        addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<JobSummaryWasteItem> {
            override fun apply(item: JobSummaryWasteItem) = item.jobName
        })
    }

    override fun bindItem(binding: LayJobSummaryCardItemBinding, item: JobSummaryWasteItem, position: Int) {
        binding.jobNameView.text = item.jobName
        binding.completedWithoutIssueView.text = item.completedWithoutIssue.toString()
        binding.failedView.text = item.failed.toString()
        binding.completedWithIssueView.text = item.completedWithIssue.toString()
        // totalJobs is assigned as it is, while the other counts go through toString.
        binding.totalJobsView.text = item.totalJobs
        binding.incidentCountView.text = item.incidentCount.toString()
    }
}
