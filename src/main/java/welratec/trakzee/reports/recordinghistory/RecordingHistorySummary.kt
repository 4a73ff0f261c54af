/*
 * Shows the recording history report as cards, loading it through the shared report view model
 * with the date range, filter mode, selected vehicle and status. Selecting a card opens a detail
 * screen with the item and the date range, while a play or download tap asks the view model for
 * that recording's URL. The URL result comes back through an observer registered in refresh. Two
 * flags set in onPlayRequested decide whether that result is acted on and whether it starts the
 * video player or a file download. The filter dialog reports a new mode through onModeSelected,
 * which reloads the report.
 */
package welratec.trakzee.reports.recordinghistory

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.webkit.URLUtil
import androidx.fragment.app.activityViewModels
import welratec.trakzee.R
import welratec.trakzee.adapter.card.RecordingHistoryCardAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.livecamera.VideoPlayerActivity
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.RecordingSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterRecordingHistoryDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import com.welratec.report.overview.FixTableLayout

class RecordingHistorySummary : BaseReportFragment<RecordingSummaryItem>(),
    FilterRecordingHistoryDialog.FilterClickIntegration,
    RecordingHistoryCardAdapter.OnPlayClickListener {

    private val tooltipViewModel by activityViewModels<TooltipViewModel>()
    private var filterMode = "0"
    private var vehicleSelection : String = "0"
    /**
     * Set by onPlayRequested: true sends a valid URL to the video player, and false downloads the
     * file instead.
     */
    private var isPlayRequested: Boolean = false
    /**
     * Marks a URL request in flight; the observer in refresh drops every result that arrives while
     * this is false.
     */
    private var isUrlRequested: Boolean = false

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return RecordingSummaryItem.getTitleItems(requireActivity())
    }

    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getRecordingHistory(startCalendar, endCalendar, filterMode, vehicleSelection, status)
    }

    override fun getHeaderText(): String {
        return getString(R.string.recording_history)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<RecordingSummaryItem>? = null

    override fun getToolbarTitle(): String {
        return getString(R.string.recording_history)
    }

    override fun getScreenId(): String = "0000"
    override fun getTitle(): String = "0000"
    override fun getScreenType(): String  = "Overview"

    /**
     * The range goes as epoch milliseconds taken from the start and end calendars, together with
     * the current date position.
     */
    override fun onItemSelected(position: Int, data: RecordingSummaryItem) {
        startActivity(
            Intent(requireActivity(), RecordingHistoryDetailActivity::class.java)
                .putExtra("Recording_data", data)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
    }

    override val defaultViewMode: Int get() = 1

    override fun refresh() {
        // Reads the vehicle chosen in the activity-scoped tooltip view model before reloading, so
        // the request carries the current selection.
        vehicleSelection = tooltipViewModel.getSelectedId()
        reloadReport()
        // Removing earlier observers first keeps repeated refresh calls from stacking observers
        // that would each handle the same result.
        reportViewModel.recordingUrlData.removeObservers(viewLifecycleOwner)
        reportViewModel.recordingUrlData.observe(viewLifecycleOwner) { result ->
            if (!isUrlRequested) return@observe
            // Only a final Success or Error clears the flag; any other result state keeps it set,
            // yet still reaches hideProgress below.
            if (result is Result.Success || result is Result.Error) isUrlRequested = false
            hideProgress()
            when (result) {
                is Result.Success -> {
                    val data = result.data
                    // Play the recording when requested, otherwise download it
                    if (isPlayRequested) {
                        when {
                            URLUtil.isValidUrl(data.fileUrl) -> {
                                val intent =
                                    Intent(requireContext(), VideoPlayerActivity::class.java)
                                intent.putExtra("videoUrl", data.fileUrl)
                                intent.putExtra("is_video_url", false)
                                startActivity(intent)
                            }

                            else -> {
                                showMessage(getString(R.string.invalid_file_url))
                            }
                        }
                        // Returning here keeps a play request from also falling into the download
                        // branch.
                        return@observe
                    }
                    when {
                        URLUtil.isValidUrl(data.fileUrl) -> {
                            Utility.downloadFile(requireContext(), data.fileUrl, data.fileName, true)
                        }

                        else -> {
                            showMessage(getString(R.string.invalid_file_url))
                        }
                    }
                }

                is Result.Error -> {
                    result.showResultError(requireActivity())
                }
                else -> Unit
            }
        }
    }

    /**
     * Both flags are set before the request, so the observer judges the result by this tap.
     */
    override fun onPlayRequested(position: Int, data: RecordingSummaryItem, isPlay: Boolean) {
        isPlayRequested = isPlay
        isUrlRequested = true
        reportViewModel.getRecordingUrl(data)
        clearNavigation()
    }

    override fun createFilterDialog(): BaseFilterDialog
        = FilterRecordingHistoryDialog(requireActivity(), this)

    override fun getReportTag(): String = "record_summary"

    /**
     * Sets the status to Filter before reloading, so the new mode and status go into the next
     * getRecordingHistory call, then logs the filter event under this report's tag.
     */
    override fun onModeSelected(mode: String) {
        this.filterMode = mode
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }
    override fun getShimmerConfig() = Pair(R.layout.layout_recording_history_shimmer, 5)
    override fun getAdapter() = RecordingHistoryCardAdapter(this)
    override fun onItemSelected(item: RecordingSummaryItem) {
        sessionHelper.setSubAction("")
    }

    override fun getTableCornerText(): String = getString(R.string.datetime)
}
