/*
 * Shows the cloud download summary as a table and as cards. Taps on a card or a table icon are
 * handled the same way. If a download link is present and not expired it opens; otherwise a
 * message is shown. The filter dialog sets downloadType, which starts as "all" and is sent with
 * every reload. Refresh reloads directly without showing the filter, and the report menu item is
 * hidden.
 */
package welratec.trakzee.reports.clouddownload

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.view.Menu
import android.view.MenuInflater
import com.welratec.report.overview.BaseBottomTextModel
import com.welratec.report.overview.BaseTitleModel
import com.welratec.report.overview.FixTableLayout
import kotlin.Pair
import welratec.trakzee.R
import welratec.trakzee.adapter.CloudDownloadTableAdapter
import welratec.trakzee.adapter.card.CloudDownloadAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.CloudDownloadItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterCloudDownloadDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class CloudDownloadSummary : BaseReportFragment<CloudDownloadItem>(),
    CloudDownloadAdapter.OnDownloadClickListener,
    FilterCloudDownloadDialog.FilterClickIntegration, CloudDownloadTableAdapter.OnIconClickListener {

    /**
     * Sent to getCloudDownloadSummary on every reload until onDownloadType replaces it.
     */
    private var downloadType = "all"

    override fun getTitle(): String = ""

    override fun getReportTag(): String = "cloud_download"

    override fun getTableCornerText(): String = requireActivity().getString(R.string.plate_no)

    override fun hasDateFilter(): Boolean {
        return false
    }

    override fun getShimmerConfig(): Pair<Int, Int> = R.layout.shimmer_cloud_download to 3

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return CloudDownloadItem.getTitleItems(requireActivity(), headers)
    }

    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.cloud_download)
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterCloudDownloadDialog(
            requireActivity(), this
        )
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.cloud_download)
    }

    override fun getScreenId(): String = "4165"

    override fun getScreenType(): String = "Overview"

    /**
     * The card adapter receives this fragment as its listener, so its download taps reach
     * onDownload.
     */
    override fun getAdapter(): CloudDownloadAdapter {
        return CloudDownloadAdapter(this)
    }

    override fun onItemClick(item: CloudDownloadItem) {
    }

    /**
     * "--" and "" both mean there is no video and show no_video_available. A present but expired
     * link shows download_link_expired. Otherwise the link opens and the early return skips
     * showMessage.
     */
    override fun onDownload(item: CloudDownloadItem) {
        val msg = if (item.videoDownload != "--" && item.videoDownload != "") {
            if (item.isDownloadLinkExpired) {
                getString(R.string.download_link_expired)
            } else {
                Utility.openDownloadLink(requireActivity(), item.videoDownload)
                return
            }
        } else {
            getString(R.string.no_video_available)
        }
        showMessage(msg)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<CloudDownloadItem> {
        // The table adapter receives this fragment as its icon listener, so icon taps reach
        // onIconClick.
        return CloudDownloadTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            getScreenId(),
            this
        )
    }

    /**
     * This follows the same branches as onDownload, but for taps on the table's icon.
     */
    override fun onIconClick(item: CloudDownloadItem) {
        val msg = if (item.videoDownload != "--" && item.videoDownload != "") {
            if (item.isDownloadLinkExpired) {
                getString(R.string.download_link_expired)
            } else {
                Utility.openDownloadLink(requireActivity(), item.videoDownload)
                return
            }
        } else {
            getString(R.string.no_video_available)
        }
        showMessage(msg)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // super runs first so that the menu containing action_report_menu_item is inflated before
        // the item is looked up and hidden.
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.action_report_menu_item).isVisible = false
    }


    /**
     * No filter dialog is shown here, so the report loads immediately with the current
     * downloadType.
     */
    override fun refresh() {
        reloadReport()
    }

    /**
     * Stores the chosen type, rebuilds the menu and marks status as "Filter" before reloading. The
     * analytics event is logged after the request starts.
     */
    override fun onDownloadType(downloadRequestType: String) {
        this.downloadType = downloadRequestType
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun reloadReport() {
        // The base reload runs first, and then the summary is requested for the stored download
        // type.
        super.reloadReport()
        reportViewModel.getCloudDownloadSummary(downloadType)
    }
}
