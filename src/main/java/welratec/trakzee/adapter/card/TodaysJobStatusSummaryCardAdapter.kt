/*
 * Displays job summary cards with status, time range, checkpoint counts, distance, duration, cost,
 * alerts and expense, and filters them by jobName. Each card has four tap targets. containerThree,
 * containerOne and containerFour forward the bound item to the optional OnPlayClickListener as
 * play, detail and select. secondIconImage instead opens an info dialog built inside the adapter
 * from the same item. When the listener is null, the three forwarded taps do nothing.
 */
package welratec.trakzee.adapter.card

import android.view.LayoutInflater
import android.view.View
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTodaysJobStatusInfoDialogBinding
import welratec.trakzee.databinding.LayTodaysJobStatusSummaryCardBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TodaysJobSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TodaysJobStatusSummaryCardAdapter(private val listener: OnPlayClickListener?) :
    BaseRecyclerAdapter<TodaysJobSummaryItem, LayTodaysJobStatusSummaryCardBinding>(
        LayTodaysJobStatusSummaryCardBinding::inflate
    ) {

    init {
        addFilterConsumers(object : FilterConsumer<TodaysJobSummaryItem> {
            override fun apply(item: TodaysJobSummaryItem): String {
                return item.jobName
            }
        })
    }

    /**
     * Implemented by the screen using this adapter. Each callback receives the item of the card
     * that was tapped.
     */
    interface OnPlayClickListener {
        fun onPlayClick(item: TodaysJobSummaryItem)
        fun onDetailClick(item: TodaysJobSummaryItem)
        fun onSelectClick(item: TodaysJobSummaryItem)
    }

    private fun handlePlayClick(adapter: TodaysJobStatusSummaryCardAdapter, item: TodaysJobSummaryItem, view: View) {
        // The null-safe call means a tap is ignored when no listener was given.
        adapter.listener?.onPlayClick(item)
    }

    private fun handleInfoClick(adapter: TodaysJobStatusSummaryCardAdapter, item: TodaysJobSummaryItem, view: View) {
        adapter.showInfoDialog(item)
    }

    private fun handleDetailClick(adapter: TodaysJobStatusSummaryCardAdapter, item: TodaysJobSummaryItem, view: View) {
        adapter.listener?.onDetailClick(item)
    }

    private fun handleSelectClick(adapter: TodaysJobStatusSummaryCardAdapter, item: TodaysJobSummaryItem, view: View) {
        adapter.listener?.onSelectClick(item)
    }

    /**
     * Inflates the info layout and fills it from the item. Note that the endTimeText row receives
     * the planned start and end, while the startTimeText row receives the actual start and end.
     */
    private fun showInfoDialog(item: TodaysJobSummaryItem) {
        val infoDialog = CustomAlertDialogBuilder(requireContext())
        val dialogView = LayTodaysJobStatusInfoDialogBinding.inflate(LayoutInflater.from(requireContext()))

        val dialog = infoDialog.create().apply {
            // The view is set on the dialog created by the builder, not on the builder itself.
            setView(dialogView.root)
        }
        infoDialog.setCancelable(true)

        dialogView.endTimeText.setStartValueText(item.plannedStartTime)
        dialogView.endTimeText.setEndValueText(item.plannedEndTime)
        dialogView.startTimeText.setStartValueText(item.actualStartTime)
        dialogView.startTimeText.setEndValueText(item.actualEndTime)
        dialogView.valueText7.text = item.workEndTime
        dialogView.infoText3.text = item.invoiceNumber
        dialogView.valueText5.text = item.shipmentNumber
        dialogView.infoText1.text = item.consigneeNumber
        // quantity is not a String, so it is converted before being shown.
        dialogView.valueText3.text = item.quantity.toString()
        dialogView.valueText1.text = item.product

        dialog.show()
    }

    /**
     * The listeners are reassigned on every bind so that each lambda captures the item now shown,
     * not the one from a recycled view.
     */
    override fun bindItem(
        binding: LayTodaysJobStatusSummaryCardBinding, item: TodaysJobSummaryItem, position: Int
    ) {
        binding.textView12.text = item.jobName
        binding.textView19.text = item.status
        binding.textView19.setTextColor(Utility(requireContext()).getStatusColor(requireContext(), item.status))
        binding.timeRangeView.setStartValueText(item.actualStartTime)
        binding.timeRangeView.setEndValueText(item.actualEndTime)
        binding.textView15.text = item.plannedCheckPoints.toString()
        binding.textView22.text = item.visitedPoints.toString()
        binding.textView13.text = item.missedPoints.toString()
        // The distance is followed by the unit's short form. The cost and expense are prefixed
        // with the currency symbol in parentheses, for example "(symbol) 250" for a jobCost of
        // 250.
        binding.textView7.text = "${item.jobDistance} ${item.distanceUnit.toShortDistanceUnit()}"
        // The duration is suffixed with the R.string.No resource text.
        binding.textView9.text = "${item.jobDuration} ${requireContext().resources.getString(R.string.No)}"
        binding.textView5.text = "(${item.currencyUnit.getCurrencySymbol()}) ${item.jobCost}"

        binding.textView1.text = item.alert.toString()
        binding.textView21.text =
            "(${item.currencyUnit.getCurrencySymbol()}) ${item.totalExpense}"
        binding.textView11.text = item.jobNo

        binding.containerThree.setOnClickListener {
            handlePlayClick(this@TodaysJobStatusSummaryCardAdapter, item, it)
        }
        binding.secondIconImage.setOnClickListener {
            handleInfoClick(this@TodaysJobStatusSummaryCardAdapter, item, it)
        }
        binding.containerOne.setOnClickListener {
            handleDetailClick(this@TodaysJobStatusSummaryCardAdapter, item, it)
        }
        binding.containerFour.setOnClickListener {
            handleSelectClick(this@TodaysJobStatusSummaryCardAdapter, item, it)
        }
    }
}
