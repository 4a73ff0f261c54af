/*
 * Shows a filterable list of tracked jobs, each row with its name, status text, colour and icon,
 * checkpoint counts and a nested list of its vehicles. Callers load data through updateJobs, which
 * makes jobs and filteredJobs the same list. The filter searches filteredJobs, and publishResults
 * swaps the matches into jobs, the list the rows are drawn from. Status values pass through
 * Utility.getJobStatusName and then three when-lookups that turn them into text, colour and icon.
 * Row taps and vehicle taps go to the two optional listener lambdas along with the job.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.databinding.LayJobItemBinding
import welratec.trakzee.extra.JobStatus
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.JobDetailItem
import welratec.trakzee.models.JobTrackingModel

class JobListAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    companion object
{
    private const val TYPE_JOB = 1
}
    var itemClickListener: ((Int, JobTrackingModel) -> Unit)? = null
    var vehicleClickListener: ((Int, JobDetailItem.VehicleDetail, JobTrackingModel) -> Unit)? = null
    private lateinit var vehicleAdapter: VehicleJobListAdapter
    /**
     * The list the rows are drawn from; after a non-empty search it holds only the matches.
     */
    private var jobs = ArrayList<JobTrackingModel>()
    /**
     * The list the filter searches. Only updateJobs and clearJobs change it, so each search starts
     * from the list last passed to updateJobs rather than from the previous result.
     */
    private var filteredJobs = ArrayList<JobTrackingModel>()
    var filterConstraint: String = ""

    /**
     * Stores the caller's list object itself in both fields, so later changes the caller makes to
     * it show up here after the next notify.
     */
    fun updateJobs(alJob: java.util.ArrayList<JobTrackingModel>) {
        this.jobs = alJob
        this.filteredJobs = alJob
        notifyDataSetChanged()
    }
    /**
     * If no filter has run since updateJobs, both fields point to one list and the second clear
     * has nothing left to remove. After a filter, both the visible matches and the full list are
     * emptied.
     */
    fun clearJobs() {
        this.jobs.clear()
        this.filteredJobs.clear()
        notifyDataSetChanged()
    }

    fun getJobList(): ArrayList<JobTrackingModel> {
        return jobs
    }

    /**
     * Unknown statuses fall back to the in-progress icon.
     */
    fun getStatusIcon(status: String): Int {
        return when (status) {
            JobStatus.COMPLETED.toString() -> R.drawable.f9
            JobStatus.IN_PROGRESS.toString() -> R.drawable.C5
            JobStatus.UPCOMING.toString() -> R.drawable.T8
            JobStatus.FAILED.toString() -> R.drawable.A2
            else -> R.drawable.C5
        }
    }
    fun getStatusText(status: String): String {
        return when (status) {
            JobStatus.COMPLETED.toString() -> context.getString(R.string.ib)
            JobStatus.IN_PROGRESS.toString() -> context.getString(R.string.Qp)
            JobStatus.UPCOMING.toString() -> context.getString(R.string.eQ)
            JobStatus.FAILED.toString() -> context.getString(R.string.pl)
            else -> context.getString(R.string.TN)
        }
    }
    /**
     * Only this lookup handles TOTAL; the icon and text lookups send it to their fallbacks.
     */
    fun getStatusColor(status: String): Int {
        val colorRes = when (status) {
            JobStatus.TOTAL.toString() -> R.color.z4
            JobStatus.COMPLETED.toString() -> R.color.W
            JobStatus.IN_PROGRESS.toString() -> R.color.J2
            JobStatus.UPCOMING.toString() -> R.color.T4
            JobStatus.FAILED.toString() -> R.color.U0
            else -> R.color.y4
        }
        return ContextCompat.getColor(context, colorRes)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                // Stored before any matching, so filterConstraint holds the last requested search
                // even while matching is still running on the filter's worker thread.
                filterConstraint = constraint.toString()
                val results = FilterResults()
                // Matching is case-insensitive and by substring on the job name or on any vehicle
                // name. For example, "van" keeps a job named "Night Run" whose vehicle is
                // "Delivery Van".
                if (constraint.isNotEmpty()) {
                    val filterPattern = constraint.toString().lowercase(Locale.getDefault())
                    val size: Int = filteredJobs.size
                    val filteredList: ArrayList<JobTrackingModel> = ArrayList()
                    for (i in 0 until size) {
                        val isVehicle =
                            filteredJobs.get(i).vehicles.any {
                                it.vehicleName.lowercase(Locale.getDefault())
                                    .contains(filterPattern.lowercase(Locale.getDefault()))
                            }
                        val isJob =
                            filteredJobs.get(i).jobName.lowercase(Locale.getDefault()).contains(filterPattern)
                        if (isVehicle || isJob) {
                            filteredList.add(filteredJobs.get(i))
                        }
                    }
                    results.count = filteredList.size
                    results.values = filteredList
                } else {
                    // An empty search returns the full source list object itself, so jobs and
                    // filteredJobs become the same object again once it is published.
                    results.count = filteredJobs.size
                    results.values = filteredJobs
                }
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Runs on the main thread; replacing jobs and calling notifyDataSetChanged redraws
                // every row from the new list.
                jobs = results?.values as ArrayList<JobTrackingModel>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return jobs.size
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_JOB
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as JobItemViewHolder).bindView()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            LayJobItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        return  JobItemViewHolder(binding)
    }

    inner class JobItemViewHolder(private val binding: LayJobItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView() {
            // The position is read from the holder, because onBindViewHolder does not pass one in.
            val model = jobs[bindingAdapterPosition]
            binding.root.setOnClickListener {
                // Re-reads the position when tapped, so the callback gets the job at the row's
                // position at that moment, not at bind time.
                itemClickListener?.invoke(bindingAdapterPosition, jobs[bindingAdapterPosition])
            }
            binding.textView1.text = model.jobName
            binding.textView2.text = getStatusText(Utility.getJobStatusName(model.status))
            binding.textView2.setTextColor(getStatusColor(Utility.getJobStatusName(model.status)))
            binding.textView4.text = model.totalCheckpoint.toString()
            binding.textView3.text = model.missedCheckpoint.toString()
            binding.textView5.text = model.upcomingCheckpoint.toString()
            binding.textView6.text = model.visitedCheckpoint.toString()
            binding.imageView1.setImageResource(getStatusIcon(Utility.getJobStatusName(model.status)))
            // A new nested adapter is built on every bind. Each row's recycler keeps its own
            // adapter, while this field keeps only the one created most recently.
            vehicleAdapter = VehicleJobListAdapter(context)
            vehicleAdapter.setVehicles(model.vehicles)
            binding.recyclerView.adapter = vehicleAdapter
            // Hides the nested list for jobs with no vehicles, so the row takes no space for it.
            binding.recyclerView.visibility = if (model.vehicles.isNotEmpty()) View.VISIBLE else View.GONE
            // The lambda captures this bind's model, so a vehicle tap reports the job the row
            // showed when it was bound.
            vehicleAdapter.onItemClickListener = { pos, vehicle ->
                vehicleClickListener?.invoke(pos, vehicle as JobDetailItem.VehicleDetail, model)
            }

        }
    }
}
