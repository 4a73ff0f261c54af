/*
 * Displays waste summary job cards: category, name, status, planned and actual times, checkpoint
 * counts, a completion bar, distance, visit timing counts, helper counts and incidents. Items are
 * filtered by jobName. A tap on the title passes the card's item to the lambda given to the
 * constructor.
 */
package welratec.trakzee.adapter.card

import android.view.View
import welratec.trakzee.databinding.LayTodaysJobSummaryCardItemBinding
import welratec.trakzee.models.TodaysJobWasteSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TodaysJobSummaryCardAdapter(private val onHelperClickListener: (TodaysJobWasteSummaryItem) -> Unit) :
    BaseRecyclerAdapter<TodaysJobWasteSummaryItem, LayTodaysJobSummaryCardItemBinding>(
        LayTodaysJobSummaryCardItemBinding::inflate
    ) {

    init {
        addFilterConsumers(object : FilterConsumer<TodaysJobWasteSummaryItem> {
            override fun apply(item: TodaysJobWasteSummaryItem): String {
                return item.jobName
            }
        })
    }

    private fun handleHelperClick(adapter: TodaysJobSummaryCardAdapter, position: Int, view: View) {
        // Looks the item up again by the position captured when the card was bound.
        adapter.onHelperClickListener.invoke(adapter.getItem(position))
    }

    override fun bindItem(
        binding: LayTodaysJobSummaryCardItemBinding,
        item: TodaysJobWasteSummaryItem,
        position: Int,
    ) {
        binding.firstText.text = item.jobCategory
        binding.secondText.text = item.jobName
        binding.thirdText.text = item.status
        binding.dateText.text = item.plannedStartTime
        binding.distanceText.text = item.plannedEndTime
        binding.fourthText.text = item.actualStartTime
        binding.fifthText.text = item.actualEndTime
        binding.sixthText.text = item.plannedCheckpoints.toString()
        binding.seventhText.text = item.totalCheckPoints.toString()
        binding.eighthText.text = item.missedCheckpoints.toString()
        // The bar gets checkpointsCompleteStatus through toInt, while the label beside it shows
        // the value unchanged with a percent sign.
        binding.progressBar.progress = item.checkpointsCompleteStatus.toInt()
        binding.timeText.text = "${item.checkpointsCompleteStatus}%"
        // The distance is always labelled "km", whatever unit the item uses.
        binding.statusTextPrimary.text = "${item.distance}km - "
        binding.statusTextSecondary.text = "${item.distanceCompleted}%"
        binding.locationTextSecondary.text = item.earlyVisited.toString()
        binding.speedText.text = item.delayVisited.toString()
        binding.ninthText.text = item.onTimeVisitedPoints.toString()
        binding.tenthText.text = item.helperAssignedCount.toString()
        binding.eleventhText.text = item.helperPresentCount.toString()
        binding.twelfthText.text = item.incidentCount.toString()
        // The bar is marked disabled, so it only shows progress.
        binding.progressBar.isEnabled = false

        // The lambda captures this bind's position, so it must be rebound whenever the card is
        // reused.
        binding.titleText.setOnClickListener {
            handleHelperClick(this@TodaysJobSummaryCardAdapter, position, it)
        }
    }
}
