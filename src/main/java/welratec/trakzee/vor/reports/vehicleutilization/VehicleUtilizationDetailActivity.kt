/*
 * Shows the rentals behind one company, branch and vehicle model row of a vehicle utilization
 * summary as a table, for a date range that starts from the launching intent's extras. onCreate
 * reads the row and range, builds the table adapter and calls loadDetails, which fetches the
 * rentals off the main thread and fills the adapter on it. The date button opens
 * ReportDateDialogFilter, and its result updates calendarFrom, calendarTo and datePosition, then
 * reloads. A row's playback icon opens trip playback for that rental's time span, and the menu
 * exports the rows currently in the adapter to PDF or Excel.
 */
package welratec.trakzee.vor.reports.vehicleutilization

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivityMasterReportDetailBinding
import welratec.trakzee.exportdata.ExcelExportHelper
import welratec.trakzee.exportdata.PdfExportHelper
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.vor.adapter.VehicleUtilizationDetailAdapter
import welratec.trakzee.vor.model.VehicleUtilizationDetailItem
import welratec.trakzee.vor.model.VehicleUtilizationItem
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

/**
 * The rentals of one company, branch and vehicle model row of VehicleUtilizationSummary, over the
 * summary's date range. A row's playback icon opens the trip playback of that rental.
 */
class VehicleUtilizationDetailActivity :
    BaseActivity<ActivityMasterReportDetailBinding>(ActivityMasterReportDetailBinding::inflate),
    VehicleUtilizationDetailAdapter.OnIconClickListener {

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("2742")

    private lateinit var utilizationItem: VehicleUtilizationItem
    /**
     * Which preset range the date filter shows as picked; 1 is used whenever no extra supplies
     * one, both at start and on the filter's result.
     */
    private var datePosition = 1
    private var tableAdapter: VehicleUtilizationDetailAdapter? = null

    private val dateFilterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A cancelled filter, or one that returns no data, leaves the range and the table as
            // they were.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                // A missing extra falls back to the current time, so a result without "from" or
                // "to" makes that end of the range now.
                calendarFrom.timeInMillis = data.getLongExtra("from", Calendar.getInstance().timeInMillis)
                calendarTo.timeInMillis = data.getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = data.getIntExtra("datePosition", 1)
                invalidateOptionsMenu()
                showDateRange()
                // The table is reloaded only after the new range is both stored and shown, so the
                // request uses the picked dates.
                loadDetails()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()

        // The launching screen must put a VehicleUtilizationItem under "vehicleUtilizationData";
        // without it the non-null cast throws and the screen never opens.
        utilizationItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("vehicleUtilizationData", VehicleUtilizationItem::class.java)
        } else {
            intent.getSerializableExtra("vehicleUtilizationData") as? VehicleUtilizationItem
        }) as VehicleUtilizationItem
        // Missing "from" or "to" extras give 0, so the range would start or end at the epoch.
        calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
        calendarTo.timeInMillis = intent.getLongExtra("to", 0)
        datePosition = intent.getIntExtra("datePosition", 1)

        setActionBarTitle(utilizationItem.vehicleModel)
        showDateRange()
        tableAdapter = VehicleUtilizationDetailAdapter(
            binding.reportTable.tableLayout,
            VehicleUtilizationDetailItem.buildTitleItems(this),
            ArrayList(),
            getString(R.string.vehicle),
            this
        )
        binding.imageButton.setOnClickListener {
            dateFilterLauncher.launch(
                Intent(this, ReportDateDialogFilter::class.java)
                    .putExtra("from", calendarFrom.timeInMillis)
                    .putExtra("to", calendarTo.timeInMillis)
                    .putExtra("datePosition", datePosition)
            )
        }
        loadDetails()
    }

    private fun showDateRange() {
        binding.reportText.text =
            Utility.getDateFilterLabel(this, datePosition, calendarFrom, calendarTo, false)
    }

    private fun loadDetails() {
        // With no network, the old rows stay in place and only the network settings open.
        if (!isNetworkAvailable()) {
            openNetworkSettings()
            return
        }
        // Old rows are cleared before the request, so a failed load leaves the table empty rather
        // than showing the previous range.
        tableAdapter?.clearData()
        // Both ends are sent as "yyyy-MM-dd HH:mm:ss"; the request runs on the IO scheduler and
        // the result is delivered on the main thread, where the adapter is touched.
        vtsService.getVehicleUtilizationDetail(
            sessionHelper.userId,
            utilizationItem.companyId,
            utilizationItem.branchId,
            utilizationItem.vehicleModelId,
            DateUtility.formatDate("yyyy-MM-dd HH:mm:ss", calendarFrom.time),
            DateUtility.formatDate("yyyy-MM-dd HH:mm:ss", calendarTo.time)
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<VehicleUtilizationDetailItem>>(this) {
                override fun onSuccess(response: ApiResponse<VehicleUtilizationDetailItem>) {
                    // A response without data adds nothing, so the table stays empty.
                    response.data?.let { tableAdapter?.addData(it.vehicleUtilizationDetail) }
                }
            })
    }

    /**
     * The playback screen opens from the rental's own playback start and end millis, not from the
     * report's date range.
     */
    override fun onUtilizationIconClick(item: VehicleUtilizationDetailItem) {
        if (!isNetworkAvailable()) {
            openNetworkSettings()
            return
        }
        startActivity(
            Intent(this, sessionHelper.isNewDesign.getPlaybackClass())
                .putExtra("vehicleNo", item.vehicle)
                .putExtra("vehicleId", item.vehicleId)
                .putExtra("speedUnit", item.speedUnit)
                .putExtra("vehicleType", item.vehicleType)
                .putExtra("fromTripDetail", true)
                .putExtra("from", item.playbackStartMillis)
                .putExtra("to", item.playbackEndMillis)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_report_export, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The export header joins company, branch and model, then the range as "dd-MM-yyyy" dates
        // between the localized from and to words.
        val headerText = "${utilizationItem.company} - ${utilizationItem.branch} - " +
                "${utilizationItem.vehicleModel} - ${getString(R.string.from)} " +
                "${DateUtility.formatDate("dd-MM-yyyy", calendarFrom.time)} ${getString(R.string.to)} " +
                DateUtility.formatDate("dd-MM-yyyy", calendarTo.time)
        when (item.itemId) {
            // Exports whatever rows the adapter holds now; a null adapter passes a null list.
            R.id.menu_export_pdf -> PdfExportHelper<VehicleUtilizationDetailItem>(this).exportReport(
                getString(R.string.vehicle_utilization), headerText, "vehicle_utilization_detail",
                VehicleUtilizationDetailItem.buildTitleItems(this), tableAdapter?.getDataList()
            )

            R.id.menu_export_excel -> ExcelExportHelper<VehicleUtilizationDetailItem>(this).exportReport(
                getString(R.string.vehicle_utilization), headerText, "vehicle_utilization_detail",
                VehicleUtilizationDetailItem.buildTitleItems(this), tableAdapter?.getDataList()
            )
        }
        // Every item, the export ones included, is still handed to super.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Unregisters the date filter launcher before the activity is destroyed.
        dateFilterLauncher.unregister()
        super.onDestroy()
    }
}
