/*
 * Shows the metrics of one RagScoreItem, passed in the "ragSummaryData" extra, as a list of label
 * and value rows. onCreate reads the intent first and then sets the title to the driver name.
 * readIntentData turns each metric into a string, attaches the adapter and adds eleven rows in a
 * fixed order. If the extra is missing or of another type, none of this happens: the title is
 * empty and the list has no adapter.
 */
package welratec.trakzee.reports.ragscore

import android.os.Build
import android.os.Bundle
import welratec.trakzee.R
import welratec.trakzee.adapter.RagScoreDetailAdapter
import welratec.trakzee.databinding.ActivityRagscoreDetailBinding
import welratec.trakzee.models.RagScoreItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class RagScoreDetailActivity : BaseActivity<ActivityRagscoreDetailBinding>(
    ActivityRagscoreDetailBinding::inflate) {

    private var driverName: String = ""
    private var totalScore: String = ""
    private var harshAccelOccurrences: String = ""
    private var harshAccelViolationScore: String = ""
    private var harshBrakeOccurrences: String = ""
    private var decelerationViolationScore: String = ""
    private var harshCorneringOccurrences: String = ""
    private var harshCorneringViolationScore: String = ""
    private var highestSpeed: String = ""
    private var overSpeedingTime: String = ""
    private var overspeed: String = ""
    private var overSpeedingViolationScore: String = ""
    /**
     * Keeps this default instance unless the intent carries a RagScoreItem.
     */
    private var ragSummaryItem: RagScoreItem = RagScoreItem()

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem(
            "RAG Score Detail Report"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        readIntentData()
        // Must come after readIntentData, which fills driverName; without an item the title is an
        // empty string.
        setActionBarTitle(driverName)
    }

    private var detailAdapter = RagScoreDetailAdapter()

    private var fromTime: Long = 0
    private var toTime: Long = 0
    private fun readIntentData() {
        // From API 33 the typed overload is used; older versions use the untyped call with a safe
        // cast, so a value of the wrong type gives null instead of throwing.
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("ragSummaryData", RagScoreItem::class.java)
        } else {
            intent.getSerializableExtra("ragSummaryData") as? RagScoreItem
        }
        // When the item is null, no adapter is attached and no rows are added.
        if (item != null) {
            ragSummaryItem = item
            driverName = ragSummaryItem.driverName
            totalScore = ragSummaryItem.totalScore.toString()
            harshAccelOccurrences = ragSummaryItem.harshAccelOccurrences.toString()
            harshAccelViolationScore = ragSummaryItem.harshAccelViolationScore.toString()
            harshBrakeOccurrences = ragSummaryItem.harshBreakOccurrences.toString()
            decelerationViolationScore =
                ragSummaryItem.decelerationViolationScore.toString()
            harshCorneringOccurrences =
                ragSummaryItem.harshCorneringOccurrences.toString()
            harshCorneringViolationScore =
                ragSummaryItem.harshCorneringViolationScore.toString()
            highestSpeed = ragSummaryItem.highestSpeed.toString()
            // Assigned without toString, because the model already holds this value as a String.
            overSpeedingTime = ragSummaryItem.overSpeedingTime
            overspeed = ragSummaryItem.overspeed.toString()
            overSpeedingViolationScore =
                ragSummaryItem.overSpeedingViolationScore.toString()

            // When "from" or "to" is absent, the time defaults to the millis of calendarFrom or
            // calendarTo.
            fromTime = intent.getLongExtra("from", calendarFrom.timeInMillis)
            toTime = intent.getLongExtra("to", calendarTo.timeInMillis)
            // The adapter is attached before any rows are added to it.
            binding.recyclerView.adapter = detailAdapter
            // Rows show in the order they are added here, starting with the total score.
            detailAdapter.addItem(
                FilterItems(
                    getString(R.string.RAG_SCORE),
                    value = totalScore
                )
            )
            detailAdapter.addItem(
                FilterItems(
                    getString(R.string.harsh_accel_occur),
                    value = harshAccelOccurrences
                )
            )
            detailAdapter.addItem(
                FilterItems(
                    getString(R.string.harsh_violation_score),
                    value = harshAccelViolationScore
                )
            )
            detailAdapter.addItem(
                FilterItems(
                    getString(R.string.harsh_brake_occurences),
                    value = harshBrakeOccurrences
                )
            )
            detailAdapter.addItem(
                FilterItems(
                    getString(R.string.decel_violation_score),
                    value = decelerationViolationScore
                )
            )
            detailAdapter.addItem(
                FilterItems(
                    getString(R.string.harsh_cornering_occurence),
                    value = harshCorneringOccurrences
                )
            )
            detailAdapter.addItem(
                FilterItems(
                    getString(R.string.harsh_cornering_vialotion),
                    value = harshCorneringViolationScore
                )
            )
            detailAdapter.addItem(
                FilterItems(
                    getString(R.string.highest_speed),
                    value = highestSpeed
                )
            )
            detailAdapter.addItem(
                FilterItems(
                    getString(R.string.over_speed_time),
                    value = overSpeedingTime
                )
            )
            detailAdapter.addItem(
                FilterItems(
                    getString(R.string.overspeed),
                    value = overspeed
                )
            )
            detailAdapter.addItem(
                FilterItems(
                    getString(R.string.over_speed_violation),
                    value = overSpeedingViolationScore
                )
            )
        }
    }
}
