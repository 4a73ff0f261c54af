/*
 * Shows the detail report for one recording summary passed in as a Serializable "Recording_data"
 * extra, along with the from/to range and datePosition extras. reloadData asks reportViewModel for
 * the details of the stored summaryItem. Tapping play or download on a card calls onPlayRequested,
 * which records the mode in isPlaying and requests a recording URL. The single observer registered
 * in refresh reads isPlaying when the URL arrives, then either opens VideoPlayerActivity or
 * downloads the file, and shows a toast if the URL is invalid.
 */
package welratec.trakzee.reports.recordinghistory

import android.content.Intent
import android.os.Build
import android.webkit.URLUtil
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import welratec.trakzee.R
import welratec.trakzee.adapter.card.RecordingHistoryDetailCardAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.livecamera.VideoPlayerActivity
import welratec.trakzee.models.RecordingSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class RecordingHistoryDetailActivity : BaseReportDetailActivity<RecordingSummaryItem.RecordingList>(),
    RecordingHistoryDetailCardAdapter.OnPlayClickListener {
    /**
     * Remains a default instance if refresh finds no usable extra, and reloadData then requests
     * details for that empty item.
     */
    private var summaryItem = RecordingSummaryItem()

    override fun reloadData() {
        super.reloadData()
        reportViewModel.getRecordingDetails(summaryItem)
    }

    override fun refresh() {

        // API 33 and above use the typed overload. Older versions cast with as?, so an extra of
        // the wrong type yields null and the previous state is kept.
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("Recording_data", RecordingSummaryItem::class.java)
        } else {
            intent.getSerializableExtra("Recording_data") as? RecordingSummaryItem
        }

        item?.let {
            summaryItem = it
            reportName = summaryItem.mode
            // The date range and datePosition are applied only when a summary item was found;
            // missing extras give 0 millis and position 1.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }

        val observer = reportViewModel.recordingUrlData

        // The observer is tied to this activity's lifecycle, and one observer serves both the play
        // and download outcomes.
        observer.observe(this) {
            hideProgress()
            if (it is Result.Success) {
                // isPlaying holds the flag from the most recent onPlayRequested, so the result
                // follows the latest tap rather than the tap that started the request.
                if (isPlaying) {
                    if (URLUtil.isValidUrl(it.data.fileUrl)) {
                        val intent = Intent(
                            applicationContext,
                            VideoPlayerActivity::class.java
                        )
                        intent.putExtra(
                            "videoUrl",
                            it.data.fileUrl
                        )
                        // Passes false for is_video_url along with the URL.
                        intent.putExtra(
                            "is_video_url",
                            false
                        )
                        startActivity(intent)
                    } else showShortToast(getString(R.string.eq))
                } else {
                    if (URLUtil.isValidUrl(it.data.fileUrl)) {
                        // Uses the server-provided file name. The final true argument is passed to
                        // Utility.downloadFile as given.
                        Utility.downloadFile(
                            this,
                            it.data.fileUrl,
                            it.data.fileName,
                            true
                        )
                    } else showShortToast(getString(R.string.eq))
                }
            } else if (it is Result.Error) it.showResultError(this)

        }


    }

    override fun getScreenId(): String {
        return "0000"
    }


    private var isPlaying = false

    override fun getReportTitle(): String {
        return reportName
    }

    override fun getReportTag(): String {
        return "record_summary"
    }

    /**
     * The card adapter receives this activity as its OnPlayClickListener, so its play/download
     * taps reach onPlayRequested.
     */
    override fun getAdapter() = RecordingHistoryDetailCardAdapter(this)
    /**
     * Returns no table adapter, so this screen provides no table rendering of its own.
     */
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<RecordingSummaryItem.RecordingList>? = null

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        RecordingSummaryItem.getTitleItems(this, headers)

    override fun onItemSelected(item: RecordingSummaryItem.RecordingList) {}
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun getTableCornerText() = getString(R.string.Xu)
    override fun getPlaceholderLayout() = Pair(R.layout.Vb, 4)
    override fun getDefaultViewMode() = 1

    override fun getHeaderText() = getString(R.string.zF)
    override fun getReportId() = "0000"
    override fun getScreenType() = "Detail"

    override fun getToolbarTitle() = reportName

    /**
     * Builds a fresh request that copies only mode, modeId, vehicleId, dateTime, sessionId and
     * fileUrl from the tapped row. isPlaying is set before the request so the observer can tell
     * play from download.
     */
    override fun onPlayRequested(
        position: Int,
        data: RecordingSummaryItem.RecordingList,
        isPlay: Boolean
    ) {
        isPlaying = isPlay
        val request = RecordingSummaryItem()
        request.mode = data.mode
        request.modeId = data.modeId
        request.vehicleId = data.vehicleId
        request.dateTime = data.dateTime
        request.sessionId = data.sessionId
        request.fileUrl = data.fileUrl
        reportViewModel.getRecordingUrl(request)
        // Runs right after the request is issued, without waiting for it. The observer calls
        // hideProgress when the result arrives.
        hideProgressHud()

    }

}
