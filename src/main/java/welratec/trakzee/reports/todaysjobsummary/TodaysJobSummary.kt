/*
 * Shows today's job summary report as cards or a table, loaded through
 * reportViewModel.getTodaysJobSummary with four id strings held in this fragment. Those ids start
 * as "0" and are replaced only by onFilterApplied, which then reloads and logs a filter event.
 * Both adapters receive the fragment itself as a (TodaysJobWasteSummaryItem) -> Unit callback, and
 * calling it opens the helpers dialog for that job. A row click opens TodaysJobDetailActivity with
 * the item and the current datePosition.
 */
package welratec.trakzee.reports.todaysjobsummary

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import androidx.core.view.isVisible
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.HelperCollectorsAdapter
import welratec.trakzee.adapter.card.TodaysJobSummaryCardAdapter
import welratec.trakzee.adapter.card.TodaysJobSummaryHistoryAdapter
import welratec.trakzee.databinding.LayHelpersCollectorsDialogBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.TodaysJobWasteSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.FilterDialogTodayJobSummary
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class TodaysJobSummary : BaseReportFragment<TodaysJobWasteSummaryItem>(),
    FilterDialogTodayJobSummary.FilterClickIntegration, (TodaysJobWasteSummaryItem) -> Unit {

    /**
     * Builds the whole dialog first, but shows it only when the list has entries, so an empty
     * helpersList produces no visible dialog.
     */
    private fun showHelpersDialog(list: ArrayList<DefaultItem>) {
        val dialog = Dialog(requireContext(), R.style.DialogStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        LayHelpersCollectorsDialogBinding.inflate(LayoutInflater.from(requireContext())).apply {
            dialog.setContentView(root)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            imageView.setOnClickListener { dialog.dismiss() }
            textView.isVisible = false
            recyclerView.adapter =
                HelperCollectorsAdapter().apply {
                    setItems(list)
                }
        }
        // The isShowing check keeps a dialog from being shown twice, and the size check keeps an
        // empty list from being shown.
        if (!dialog.isShowing && list.size > 0) {
            dialog.show()
        }
        dialog.setOnDismissListener { dialog.dismiss() }
    }

    /**
     * These ids are read by reloadReport on every load, so a reload before any filter sends "0"
     * for all four.
     */
    private var townIds = "0"
    private var zoneIds = "0"
    private var wardIds = "0"
    private var statusIds = "0"

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return TodaysJobWasteSummaryItem.getTitleItems(requireContext(), headers)
    }

    override fun reloadReport() {
        reportViewModel.getTodaysJobSummary(
            townIds,
            zoneIds,
            wardIds,
            statusIds
        )
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogTodayJobSummary(requireActivity(), this)
    }

    override fun getReportId() = "3325"
    override fun getScreenId() = "3236"
    override fun getScreenType() = "Overview"
    override fun getReportTag() = "todays_job_summary"
    override fun getHeaderText(): String = requireContext().getString(R.string.todays_job_status)
    override fun getToolbarTitle(): String = requireContext().getString(R.string.todays_job_status)
    override fun getTableCornerText(): String = requireContext().getString(R.string.job)

    /**
     * Without a saved filter, this opens the filter dialog instead of loading, so the first load
     * happens through onFilterApplied.
     */
    override fun refresh() {
        if (Utility.hasSavedFilter()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
        // The date filter is hidden on both branches because reloadReport sends no date range for
        // this report.
        dateFilterVisible = false
        updateDateFilterVisibility()
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TodaysJobWasteSummaryItem> {
        // Passing this gives the table adapter the invoke callback, so it can open the helpers
        // dialog from a row.
        return TodaysJobSummaryHistoryAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    /**
     * The card adapter also gets this fragment as its callback, so cards and table rows open the
     * same helpers dialog.
     */
    override fun getAdapter() = TodaysJobSummaryCardAdapter(this)

    // Invoked by the card and table adapters to show the helpers of a job
    override fun invoke(data: TodaysJobWasteSummaryItem) {
        showHelpersDialog(data.helpersList)
    }

    /**
     * The ids must be stored before reloadReport, because reloadReport reads the fields rather
     * than these parameters.
     */
    override fun onFilterApplied(townIds: String, zoneIds: String, wardIds: String, statusIds: String) {
        this.townIds = townIds
        this.zoneIds = zoneIds
        this.wardIds = wardIds
        this.statusIds = statusIds
        // invalidateOptionsMenu asks the activity to rebuild its menu after the filter changes.
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent(
            "report_filter",
            getReportTag()
        )
    }

    /**
     * The extra keys "datePosition" and "todaysJobSummaryData" are what TodaysJobDetailActivity
     * has to read.
     */
    override fun onItemClick(item: TodaysJobWasteSummaryItem) {
        startActivity(
            Intent(
                activity,
                TodaysJobDetailActivity::class.java
            ).putExtra("datePosition", datePosition)
                .putExtra("todaysJobSummaryData", item))
    }
}
