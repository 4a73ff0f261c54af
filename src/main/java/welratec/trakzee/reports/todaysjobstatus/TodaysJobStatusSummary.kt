/*
 * Shows today's job status report as a table or as cards, on top of BaseReportFragment, and
 * handles the actions users take on each job row. initViews loads the report, hides the filter
 * menu and the date filter, and watches the result of closing a job. reloadReport asks the view
 * model for jobs between the base class's start and end calendars. Both close-job paths send the
 * job id to endRunningJob and then call clearNavigation, and the observer reloads the report once
 * that request succeeds. The other row callbacks open the detail screen, route playback or a
 * document gallery.
 */
package welratec.trakzee.reports.todaysjobstatus

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.TodaysJobSummaryAdapter
import welratec.trakzee.adapter.card.TodaysJobStatusSummaryCardAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.LayTodaysJobCloseDialogBinding
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.masteradapter.TodayJobStatusAdapter
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.TodaysJobSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.maintenancehistory.MaintenanceDetailGalleryBottomSheetDialog
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class TodaysJobStatusSummary : BaseReportFragment<TodaysJobSummaryItem>(),
    TodayJobStatusAdapter.OnIconClickListener,
    TodaysJobStatusSummaryCardAdapter.OnPlayClickListener,
TodaysJobSummaryAdapter.OnImageClickListener {
    override fun getTitle(): String = "2956"

    override fun getScreenType(): String = "Overview"

    override fun getHeaderText(): String = requireActivity().getString(R.string.todays_job_status)

    override fun getScreenId(): String = "2971"

    override fun getReportTag(): String = "today's_job_status"
    /**
     * These are getters, so each read returns the base class's current startCalendar and
     * endCalendar rather than values captured when the fragment was created.
     */
    private val fromCal get() = startCalendar
    private val toCal get() = endCalendar

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.todays_job_status)

    override fun getTableCornerText() = requireActivity().getString(R.string.job)

    override fun createFilterDialog(): BaseFilterDialog? = FilterDialog(requireActivity(), null)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<TodaysJobSummaryItem> =
        TodaysJobSummaryAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)

    override fun getShimmerConfig(): Pair<Int, Int> {
        return Pair(R.layout.lay_todays_job_status_summary_shimmer, 6)
    }

    override fun getAdapter(): TodaysJobStatusSummaryCardAdapter {
        return TodaysJobStatusSummaryCardAdapter(this)
    }

    /**
     * The report loads before the filter controls are hidden. updateDateFilterVisibility is what
     * applies the dateFilterVisible flag that was just cleared.
     */
    override fun initViews() {
        reloadReport()
        filterMenuItem?.isVisible = false
        dateFilterVisible = false
        updateDateFilterVisibility()
        //reload the report once a job has been closed
        reportViewModel.getEndRunningJobResult().observe(viewLifecycleOwner, Observer { result ->
            hideProgress()//hide progressbar once the close job request has finished
            // A success reloads the report so the closed job's new status shows, an error shows a
            // message, and any other result state is ignored.
            when (result) {
                is Result.Success<*> -> reloadReport()
                is Result.Error -> showMessage(getString(R.string.close_job_error))
                else -> {}
            }
        })
    }

    /**
     * The base class's reload runs first, then the fetch for the current range whose result fills
     * the table and cards.
     */
    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getTodaysJobStatus(fromCal, toCal)
    }

    /**
     * Inflates the two-option close dialog. firstLayout only dismisses it, while secondLayout
     * dismisses it and ends the job.
     */
    private fun buildCloseJobDialog(item: TodaysJobSummaryItem, mContext: Context) {
        val builder: AlertDialog.Builder = CustomAlertDialogBuilder(mContext)
        val binding = LayTodaysJobCloseDialogBinding.inflate(LayoutInflater.from(mContext))
        val dialog = builder.create()
        dialog.setView(binding.root)
        builder.setCancelable(true)
        binding.firstLayout.setOnClickListener { dismissDialog(dialog,it) }
        binding.secondLayout.setOnClickListener { closeJob(dialog, this,item,it) }

        dialog.show()
    }
    private fun dismissDialog(dialog: AlertDialog, view: View){
        dialog.dismiss()
    }
    /**
     * The job id is the part of pId before the first underscore, so "123_4" sends "123". An empty
     * pId sends an empty string, because splitting "" yields one empty part.
     */
    private fun closeJob(dialog: AlertDialog, summary: TodaysJobStatusSummary, item: TodaysJobSummaryItem, view: View){
        dialog.dismiss()
        summary.reportViewModel.endRunningJob(item.pId.split("_").firstOrNull() ?: "")
        summary.clearNavigation()
    }
    /**
     * The confirm message uses the second "~~~" segment of jobCloseStatus: "A~~~Truck 7" adds
     * "Truck 7", and a value without the separator adds nothing before the "?". Pressing the
     * button sends the same id as closeJob.
     */
    override fun onCloseStatusClick(item: TodaysJobSummaryItem) {
        DialogUtil.showSingleButtonAlert(
            requireContext(), getString(R.string.close_job),
            "${getString(R.string.close_job_confirm_message)} ${
                item.jobCloseStatus.split("~~~").getOrNull(1) ?: ""
            } ?",
            getString(R.string.ok), true, object : DialogUtil.AlertButtonDialogInterface {
                override fun onButtonClick() {
                    reportViewModel.endRunningJob(item.pId.split("_").firstOrNull() ?: "")
                    clearNavigation()
                }
            }
        )
    }

    /**
     * This row action opens the custom two-option dialog, not the single-button alert used by
     * onCloseStatusClick.
     */
    override fun onDetailClick(item: TodaysJobSummaryItem) {
        buildCloseJobDialog(item, requireContext())
    }

    /**
     * Passes the row plus the range as epoch milliseconds and the date position, so the detail
     * screen can work with the same period as this report.
     */
    override fun onItemClick(item: TodaysJobSummaryItem) {
        startActivity(Intent(activity, TodayJobStatusDetailActivity::class.java)
            .putExtra("overviewScreenIntentData", item)
            .putExtra("from", fromCal.time.time)
            .putExtra("to", toCal.time.time)
            .putExtra("datePosition", datePosition)
        )
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = TodaysJobSummaryItem.getTitleItems(requireActivity(),headers)
    override fun onPlayClick(item: TodaysJobSummaryItem) {
        // Playback opens on the job's own window; the report keeps its range for later reloads.
        startActivity(
            Intent(requireActivity(),sessionHelper.isNewDesign.getPlaybackClass())
                .putExtra("vehicleNo",item.vehicle)
                .putExtra("vehicleId",item.objectId)
                .putExtra("speedUnit",item.speedUnit)
                .putExtra("vehicleType",item.objectType)
                .putExtra("fromTripDetail",true)
                .putExtra("from", item.startMillis)
                .putExtra("to",item.endMillis))
    }

    /**
     * Opens the gallery when the job has documents and otherwise tells the user there are none.
     */
    override fun onSelectClick(item: TodaysJobSummaryItem) {
        if (item.documentList.size > 0) {
            showDocumentGallery(item)
        } else showMessage(getString(R.string.no_document_available))
    }

    /**
     * Builds the same playback intent as onPlayClick, using the job's own start and end times.
     */
    override fun onPreviewClick(item: TodaysJobSummaryItem) {
        startActivity(
            Intent(requireActivity(),sessionHelper.isNewDesign.getPlaybackClass())
                .putExtra("vehicleNo",item.vehicle)
                .putExtra("vehicleId",item.objectId)
                .putExtra("speedUnit",item.speedUnit)
                .putExtra("vehicleType",item.objectType)
                .putExtra("fromTripDetail",true)
                .putExtra("from", item.startMillis)
                .putExtra("to",item.endMillis))
    }

    /**
     * When the list is empty this does nothing and shows no message, unlike onSelectClick.
     */
    override fun onDocumentClick(item: TodaysJobSummaryItem) {
        if (item.documentList.size > 0) {
            showDocumentGallery(item)
        }

    }
    /**
     * Copies each document's fileName, and its fileUrl as fileLink, into ImagePathItem entries in
     * list order for the gallery bottom sheet.
     */
    private fun showDocumentGallery(item: TodaysJobSummaryItem) {
        val images: ArrayList<ImagePathItem> = ArrayList<ImagePathItem>()
        for (i in item.documentList) {
            val imagePathItem = ImagePathItem()
            imagePathItem.fileName = i.fileName
            imagePathItem.fileLink = i.fileUrl
            images.add(imagePathItem)
        }
        MaintenanceDetailGalleryBottomSheetDialog(baseActivity, images)
    }
    /**
     * The base class handles the menu first, then the report menu item is hidden on this screen.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.action_report_menu).isVisible = false
    }
}
