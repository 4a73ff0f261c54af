/*
 * Shows a list of timeline summary items passed to the activity in its launching intent, inside a
 * collapsible section. onCreate reads the list from the "timeline_summary" extra, then calls
 * setupViews to set up the toolbar and click handlers and create the adapter, and only then hands
 * the list to that adapter. Tapping the header row expands or collapses the list.
 */
package welratec.trakzee.main

import android.os.Build
import android.os.Bundle
import androidx.core.view.isVisible
import welratec.trakzee.R
import welratec.trakzee.adapter.TimeLineSummaryItemAdapter
import welratec.trakzee.databinding.ActivityTimeLineSummaryBinding
import welratec.trakzee.extension.animateExpandRotation
import welratec.trakzee.models.TimeLineChartItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

class TimeLineSummaryActivity :
    BaseActivity<ActivityTimeLineSummaryBinding>(ActivityTimeLineSummaryBinding::inflate) {

    /**
     * Assigned only in setupViews, so any use before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var summaryAdapter: TimeLineSummaryItemAdapter

    private fun setupViews() {
        setupToolbar()
        enableHomeButton()
        setActionBarTitle(getString(R.string.summary))

        binding.imgOne.setOnClickListener { onBackClick() }
        binding.clFirst.setOnClickListener { toggleSummaryList() }

        summaryAdapter = TimeLineSummaryItemAdapter(this)
        binding.rvData.adapter = summaryAdapter

    }

    private fun onBackClick() {
        finish()
    }

    /**
     * The RecyclerView's visibility is the only expanded/collapsed state. The icon rotates to
     * match, and tvName is shown only while the list is collapsed.
     */
    private fun toggleSummaryList() {
        val recyclerView = binding.rvData
        val icon = binding.imgSecond
        val titleText = binding.tvName

        if (recyclerView.isVisible) {
            icon.animateExpandRotation(false)
            recyclerView.isVisible = false
            titleText.isVisible = true
        } else {
            icon.animateExpandRotation(true)
            recyclerView.isVisible = true
            titleText.isVisible = false
        }
    }

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Summery Timeline")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The typed getSerializableExtra overload is only available from API 33
        val timelineSummary= if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("timeline_summary",ArrayList::class.java) as? ArrayList<TimeLineChartItem.TimeLineSummaryItem>
        }else{
            intent.getSerializableExtra("timeline_summary") as? ArrayList<TimeLineChartItem.TimeLineSummaryItem>

        }

        // Must run before setItems below, because it creates summaryAdapter.
        setupViews()

        // The no-data layout is shown only for a non-null list of size 0. A null list compares as
        // null == 0, which is false, so the layout stays hidden.
        binding.noData.root.isVisible = timelineSummary?.size == 0

        summaryAdapter.setItems(timelineSummary!!)
    }

}
