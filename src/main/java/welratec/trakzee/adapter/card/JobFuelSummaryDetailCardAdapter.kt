/*
 * Binds job-level fuel detail cards: each JobFuelDetailItem fills its card with job name, coloured
 * status, actual start and end times, point counts, distance, duration, cost, alert count, driver,
 * vehicle type and fuel figures. Each card has two tap targets: the summary layout forwards the
 * item to the optional OnPlayClickListener, and the end image opens a dialog built here from the
 * same item, showing planned and actual times and their differences. The init block registers
 * jobName as the string given to the base adapter's filter consumer.
 */
package welratec.trakzee.adapter.card

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import welratec.trakzee.R
import welratec.trakzee.databinding.LayJobFuelSummaryDetailCardBinding
import welratec.trakzee.databinding.LayJobSummaryDetailInfoDialogBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.extension.toShortVolumeUnit
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.JobFuelDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class JobFuelSummaryDetailCardAdapter(private val listener: OnPlayClickListener?) :
    BaseRecyclerAdapter<JobFuelDetailItem, LayJobFuelSummaryDetailCardBinding>(
        LayJobFuelSummaryDetailCardBinding::inflate
    ) {

    override fun bindItem(
        binding: LayJobFuelSummaryDetailCardBinding,
        item: JobFuelDetailItem,
        position: Int
    ) {
        binding.avgText.text = item.jobName
        binding.endFuelText.text = item.status
        // Both the status text and its colour come from item.status, so the colour always matches
        // the string shown; a new Utility is built on each bind.
        binding.endFuelText.setTextColor(Utility(requireContext()).getStatusColor(requireContext(), item.status))
        binding.startEndTimeView.setStartValueText(item.actualStartTime)
        binding.startEndTimeView.setEndValueText(item.actualEndTime)
        binding.startText.text = "${item.allocatedPoints}"
        binding.fillText.text = "${item.visitedPoints}"
        binding.maxText.text = "${item.missedPoints}"
        binding.locationText.text = "${item.jobDistance} ${item.distanceUnit.toShortDistanceUnit()}"
        binding.stopText.text = "${item.jobDuration} ${requireContext().resources.getString(R.string.No)}"
        binding.fuelAverageText.text =
            "(${item.currencyUnit.getCurrencySymbol()}) ${item.jobCost}"
        binding.titleText.text = "${item.alert}"
        binding.idleText.text = item.driver
        binding.drainText.text = item.vehicleType
        binding.engineText.text =
            "${item.estFuelConsumption}(${item.fuelUnit.toShortVolumeUnit()})"
        binding.durationText.text =
            "${item.approxActualFuelConsumption}(${item.fuelUnit.toShortVolumeUnit()})"
        binding.costText.text =
            "(${item.currencyUnit.getCurrencySymbol()}) ${item.estFuelCost}"
        // The summary area reports to the outside listener, while the end image stays inside the
        // adapter and only opens the detail dialog.
        binding.summaryLayout.setOnClickListener { view -> handlePlayClick(item, view) }
        binding.imageViewEnd.setOnClickListener { view -> handleDetailClick(item, view) }
    }

    interface OnPlayClickListener {
        fun onPlayClick(item: JobFuelDetailItem)
    }

    private fun handlePlayClick(
        item: JobFuelDetailItem,
        view: View
    ) {
        listener?.onPlayClick(item)
    }

    private fun handleDetailClick(
        item: JobFuelDetailItem,
        view: View
    ) {
        showDetailDialog(item)
    }

    private fun showDetailDialog(item: JobFuelDetailItem) {
        // A new builder, dialog and inflated layout are made on every tap, so nothing carries over
        // between openings.
        val builder: AlertDialog.Builder = CustomAlertDialogBuilder(requireContext())
        val binding = LayJobSummaryDetailInfoDialogBinding.inflate(LayoutInflater.from(requireContext()))

        val dialog = builder.create()
        // The layout is set on the created dialog rather than on the builder, so it is attached
        // before show() at the end.
        dialog.setView(binding.root)
        builder.setCancelable(true)

        // Planned times go to reportTimeViewSecond and actual times to reportTimeViewFirst; the
        // difference and work end values are strings taken from the item as they are.
        binding.reportTimeViewSecond.setStartValueText(item.plannedStartTime)
        binding.reportTimeViewSecond.setEndValueText(item.plannedEndTime)
        binding.reportTimeViewFirst.setStartValueText(item.actualStartTime)
        binding.reportTimeViewFirst.setEndValueText(item.actualEndTime)
        binding.detailTextThree.text = item.startDifference
        binding.detailTextOne.text = item.endDifference
        binding.detailTextFive.text = item.workEndTime

        dialog.show()
    }

    init {
        addFilterConsumers(object : FilterConsumer<JobFuelDetailItem> {
            override fun apply(item: JobFuelDetailItem): String = item.jobName
        })
    }
}
