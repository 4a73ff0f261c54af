/*
 * Shows job summary items as cards in a recycler list and lets the base adapter filter them by job
 * name. Each bind fills the status with a color from Utility, the actual times, the point counts,
 * and the distance, duration and cost texts. It also wires two clicks: the play icon passes the
 * item to the optional listener, and the info icon opens a dialog comparing planned with actual
 * times. The only state held across binds is that listener.
 */
package welratec.trakzee.adapter.card

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import welratec.trakzee.R
import welratec.trakzee.databinding.LayJobSummaryDetailCardBinding
import welratec.trakzee.databinding.LayJobSummaryDetailInfoDialogBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.JobSummaryDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class JobSummaryDetailCardAdapter(
    private val onPlayClickListener: OnPlayClickListener?
) : BaseRecyclerAdapter<JobSummaryDetailItem, LayJobSummaryDetailCardBinding>(
    LayJobSummaryDetailCardBinding::inflate
) {

    /**
     * Registering jobName as the text for each item lets the base adapter's filtering match cards
     * by job name.
     */
    init {
        addFilterConsumers(object : FilterConsumer<JobSummaryDetailItem> {
            override fun apply(item: JobSummaryDetailItem): String? {
                return item.jobName
            }
        })
    }

    override fun bindItem(binding: LayJobSummaryDetailCardBinding, item: JobSummaryDetailItem, position: Int) {
        binding.tvJobName.text = item.jobName
        binding.tvStatus.text = item.status
        // Utility is built anew on every bind and maps the status text to a color int, which then
        // tints the status label.
        val statusColor = Utility(requireContext()).getStatusColor(
            requireContext(), item.status
        )
        binding.tvStatus.setTextColor(statusColor)

        binding.reportTimeView.setStartValueText(item.actualStartTime)
        binding.reportTimeView.setEndValueText(item.actualEndTime)

        binding.tvAllocatedPoints.text = item.allocatedPoints.toString()
        binding.tvVisitedPoints.text = item.visitedPoints.toString()
        binding.tvMissedPoints.text = item.missedPoints.toString()

        // The text is the value, a space, then the short unit form; for example, a distance of
        // 12.5 with a short unit of km reads "12.5 km".
        binding.tvJobDistance.text = "${item.jobDistance} ${item.distanceUnit.toShortDistanceUnit()}"
        binding.tvJobDuration.text = "${item.jobDuration} ${requireContext().resources.getString(R.string.job_duration_unit)}"
        // The currency symbol is put in parentheses before the amount, so a symbol S and a cost of
        // 40 give "(S) 40".
        binding.tvJobCost.text = "(${item.currencyUnit.getCurrencySymbol()}) ${item.jobCost}"
        binding.tvAlert.text = item.alert.toString()

        binding.tvDriver.text = item.driver
        binding.tvVehicleType.text = item.vehicleType

        // Listeners are set again on each bind, so a recycled card always acts on its current
        // item; with a null listener a play tap does nothing.
        binding.ivPlay.setOnClickListener {
            onPlayClickListener?.onPlay(item)
        }

        binding.ivInfo.setOnClickListener {
            showInfoDialog(item)
        }
    }

    /**
     * The second time view holds the planned start and end and the first holds the actual ones, so
     * the two can be read side by side.
     */
    private fun showInfoDialog(item: JobSummaryDetailItem) {
        val builder = CustomAlertDialogBuilder(requireContext())
        val bindingAddGroup = LayJobSummaryDetailInfoDialogBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        val dialog: AlertDialog = builder.create()
        dialog.setView(bindingAddGroup.root)
        builder.setCancelable(true)

        bindingAddGroup.reportTimeViewSecond.setStartValueText(item.plannedStartTime)
        bindingAddGroup.reportTimeViewSecond.setEndValueText(item.plannedEndTime)
        bindingAddGroup.reportTimeViewFirst.setStartValueText(item.actualStartTime)
        bindingAddGroup.reportTimeViewFirst.setEndValueText(item.actualEndTime)
        bindingAddGroup.detailTextThree.text = item.startDifference
        bindingAddGroup.detailTextOne.text = item.endDifference
        bindingAddGroup.detailTextFive.text = item.workEndTime

        dialog.show()
    }

    /**
     * Implemented by whoever hosts the list, to react when the play icon on a card is tapped.
     */
    interface OnPlayClickListener {
        fun onPlay(item: JobSummaryDetailItem)
    }
}
