/*
 * Binds one card per job detail: status text and its colour, actual start and end times,
 * allocated, visited and missed points, distance, duration, costs, driver, vehicle type and job
 * number. Each card gets three tap targets. Play and planned-time taps go to the optional
 * OnPlayClickListener as onPlayClick and onDetailClick, and the info icon opens a dialog built
 * right here. That dialog shows planned and actual times next to their differences. The init block
 * sets the job name as the filter string for each item. Binding and dialog creation both get their
 * context from requireContext() in the base adapter.
 */
package welratec.trakzee.adapter.card

import android.view.LayoutInflater
import android.view.View
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import welratec.trakzee.R
import welratec.trakzee.databinding.LayJobSummaryDetailInfoDialogBinding
import welratec.trakzee.databinding.LayObjectJobSummaryDetailCardBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ObjectJobDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ObjectJobSummaryDetailCardAdapter(private val onPlayClickListener: OnPlayClickListener?) :
    BaseRecyclerAdapter<ObjectJobDetailItem, LayObjectJobSummaryDetailCardBinding>(
        LayObjectJobSummaryDetailCardBinding::inflate
    ) {

    /**
     * Callers supply this to react to taps on a card, and the adapter passes along the bound item
     * rather than a position.
     */
    interface OnPlayClickListener {
        fun onPlayClick(item: ObjectJobDetailItem)
        fun onDetailClick(item: ObjectJobDetailItem)
    }

    init {
        addFilterConsumers(object :
            FilterConsumer<ObjectJobDetailItem> {
            override fun apply(item: ObjectJobDetailItem): String {
                return item.jobName
            }
        })
    }

    override fun bindItem(
        binding: LayObjectJobSummaryDetailCardBinding,
        item: ObjectJobDetailItem,
        position: Int
    ) {
        binding.textView14.text = item.jobName
        binding.textView19.text = item.status
        // A new Utility is made on each bind, and it picks the text colour from the same status
        // string shown in the row.
        binding.textView19.setTextColor(Utility(requireContext()).getStatusColor(requireContext(), item.status))
        binding.timeTextView.setStartValueText(item.actualStartTime)
        binding.timeTextView.setEndValueText(item.actualEndTime)
        binding.textView3.text = item.allocatedPoints.toString()
        binding.textView23.text = item.visitedPoints.toString()
        binding.textView15.text = item.missedPoints.toString()
        binding.textView8.text = item.jobDistance.toString() + " " + item.distanceUnit.toShortDistanceUnit()
        binding.textView11.text =
            item.jobDuration + " " + requireContext().resources.getString(R.string.No)
        binding.textView6.text = "(" + item.currencyUnit.getCurrencySymbol() + ") " + item.jobCost
        binding.textView1.text = item.alert.toString()
        binding.textView10.text = item.driver
        binding.textView22.text = item.vehicleType
        binding.textView21.text =
            "(" + item.currencyUnit.getCurrencySymbol() + ") " + item.totalExpense
        binding.textView13.text = item.jobNo

        // Listeners are set again on every bind so the lambdas capture the item bound now, and a
        // recycled view never reports the job it showed before.
        binding.constraintLayout2.setOnClickListener { onPlayButtonClick(item, it) }
        binding.imageView2.setOnClickListener { onInfoButtonClick(item, it) }
        binding.constraintLayout3.setOnClickListener { onPlannedTimeClick(item, it) }
    }

    /**
     * The listener may be null, and in that case play taps do nothing.
     */
    private fun onPlayButtonClick(item: ObjectJobDetailItem, view: View) {
        onPlayClickListener?.onPlayClick(item)
    }

    private fun onInfoButtonClick(item: ObjectJobDetailItem, view: View) {
        showInfoDialog(item)
    }

    /**
     * The planned-time area goes to onDetailClick, not onPlayClick, so the host can tell the two
     * taps apart.
     */
    private fun onPlannedTimeClick(item: ObjectJobDetailItem, view: View) {
        onPlayClickListener?.onDetailClick(item)
    }

    /**
     * Each tap inflates and shows a new dialog. Nothing is cached between taps, so every dialog
     * reflects the item as it is bound at that moment.
     */
    private fun showInfoDialog(item: ObjectJobDetailItem) {
        val dialog = CustomAlertDialogBuilder(requireContext())

        val bindingPop =
            LayJobSummaryDetailInfoDialogBinding.inflate(
                LayoutInflater.from(
                    requireContext()
                )
            )
        val alertDialog = dialog.create()
        alertDialog.setView(bindingPop.root)
        dialog.setCancelable(true)

        // The second time row holds the planned window and the first holds the actual one,
        // matching the differences written below.
        bindingPop.reportTimeViewSecond.apply {
            setStartValueText(item.plannedStartTime)
            setEndValueText(item.plannedEndTime)
        }

        bindingPop.reportTimeViewFirst.apply {
            setStartValueText(item.actualStartTime)
            setEndValueText(item.actualEndTime)
        }

        bindingPop.detailTextThree.text = item.startDifference
        bindingPop.detailTextOne.text = item.endDifference
        bindingPop.detailTextFive.text = item.workEndTime

        alertDialog.show()
    }
}
