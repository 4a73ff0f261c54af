/*
 * Shows one vehicle's rent detail rows for a date range in a sortable table, and lets the user
 * change the range or export the rows to PDF or Excel. The launching Intent supplies a
 * RentSummaryItem, the from and to times in millis and a datePosition. initScreen reads these,
 * builds the empty table and calls loadRentDetails, which fetches rows on an io thread and adds
 * them on the main thread. The date filter screen returns a new range through dateFilterLauncher,
 * which updates calendarFrom and calendarTo and reloads. The export menu items are visible only
 * while rows exist, and each export uses a header built from the summary item and the current
 * range.
 */
package welratec.trakzee.vor.reports.rentsummary

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.welratec.report.overview.adapter.BaseTableAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivityMasterReportDetailBinding
import welratec.trakzee.exportdata.ExcelExportHelper
import welratec.trakzee.exportdata.PdfExportHelper
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.vor.model.RentDetailItem
import welratec.trakzee.vor.model.RentSummaryItem
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class RentDetailActivity : BaseActivity<ActivityMasterReportDetailBinding>(ActivityMasterReportDetailBinding::inflate) {

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("2739")
    }

    /**
     * Assigned only inside initScreen from the launching Intent; onOptionsItemSelected reads it to
     * build the export header.
     */
    private lateinit var rentSummaryItem: RentSummaryItem
    private var reportStatus: String = "Open"
    /**
     * Default range choice when no extra is given; it is sent to the filter screen and used to
     * label the range.
     */
    private var datePosition = 1

    /**
     * These three values are copied from rentSummaryItem; vehicleId and companyId are passed to
     * getRentDetail.
     */
    private var vehicleId: Int = 0
    private var companyId: Int = 0
    private var vehicleName: String = ""
    /**
     * Null until initScreen builds it, so the ?. calls made before then do nothing.
     */
    private var tableAdapter: BaseTableAdapter<RentDetailItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initScreen()
    }

    private fun initScreen() {
        setupToolbar()
        enableHomeButton()

        intent?.run {
            // API 33 and later use the typed getter, older versions cast the extra. The outer cast
            // throws if rentSummaryData is missing, so callers must supply it.
            rentSummaryItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getIntent().getSerializableExtra("rentSummaryData", RentSummaryItem::class.java)
            } else {
                intent.getSerializableExtra("rentSummaryData") as? RentSummaryItem
            }) as RentSummaryItem

            vehicleId = rentSummaryItem.vehicleId
            companyId = rentSummaryItem.companyId
            vehicleName = rentSummaryItem.vehicle

            // If the from or to extra is missing, that time is set to 0 millis.
            calendarFrom.timeInMillis = getLongExtra("from", 0)
            calendarTo.timeInMillis = getLongExtra("to", 0)
            datePosition = getIntent().getIntExtra("datePosition", 1)
        }

        //search params
        binding.reportText.text = Utility.getDateFilterLabel(this, datePosition, calendarFrom, calendarTo, false)
        setActionBarTitle(vehicleName)

        // Starts with an empty list; rows arrive only through loadRentDetails.
        tableAdapter = BaseTableAdapter(
            binding.reportTable.tableLayout,
            RentDetailItem.buildTitleItems(this),
            ArrayList(),
            getString(R.string.invoice_no)
        )
        loadRentDetails()

        binding.imageButton.setOnClickListener { openDateFilter(it) }

        tableAdapter?.addFilterConsumers(object : BaseTableAdapter.FilterConsumer<RentDetailItem> {
        })

        // The tapped column index drives the comparator, so its numbering must match the cases in
        // compareByColumn.
        tableAdapter?.setCellListener { column, _, _ ->
            tableAdapter?.sortByColumn(column as Int) { o1, o2 ->
                compareByColumn(column, o1 as RentDetailItem, o2 as RentDetailItem)
            }
        }
    }

    private fun loadRentDetails() {
        // When offline, the network settings open and the table keeps whatever rows it already
        // had, because clearData runs only on this branch.
        if (isNetworkAvailable()) {
            tableAdapter?.clearData()

            // The service receives both ends of the range as text in this pattern, not as millis.
            val fromDate: String? = DateUtility.formatDate("yyyy-MM-dd HH:mm:ss", calendarFrom.time)
            val toDate: String? = DateUtility.formatDate("yyyy-MM-dd HH:mm:ss", calendarTo.time)

            hideProgressHud()
            vtsService.getRentDetail(
                sessionHelper.userId,
                vehicleId,
                companyId,
                fromDate,
                toDate,
                sessionHelper.selectedProjectId
            ).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(object : BaseObserver<ApiResponse<RentDetailItem>>(this) {
                override fun onSuccess(response: ApiResponse<RentDetailItem>) {
                    // Rows are added only when the response carries data. The menu is then rebuilt
                    // so configureOptionsMenu can show the export items.
                    response.data?.let {
                        tableAdapter?.addData(it.rentDetail)
                        invalidateOptionsMenu()
                    }
                }
            })
        } else {
            openNetworkSettings()
        }
    }

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val dateFilterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    calendarFrom.timeInMillis = data.getLongExtra("from", Calendar.getInstance().timeInMillis)
                    calendarTo.timeInMillis = data.getLongExtra("to", Calendar.getInstance().timeInMillis)
                    datePosition = data.getIntExtra("datePosition", 1)

                    // The menu is rebuilt after loadRentDetails clears the rows, so the export
                    // items stay hidden until the new rows arrive.
                    invalidateOptionsMenu()
                    binding.reportText.text = Utility.getDateFilterLabel(this, datePosition, calendarFrom, calendarTo, false)
                    reportStatus = "Filter"
                    loadRentDetails()
                }
            }
        }

    private fun openDateFilter(v: View?) {
        // Passes the current range and datePosition, so the filter screen opens on the range now
        // shown.
        Intent(this, ReportDateDialogFilter::class.java).apply {
            putExtra("from", calendarFrom.time.time)
            putExtra("to", calendarTo.time.time)
            putExtra("datePosition", datePosition)
            dateFilterLauncher.launch(this)
        }
    }

    override fun onDestroy() {
        dateFilterLauncher.unregister()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_report_export, menu)
        menu?.let { configureOptionsMenu(it) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This header is built on every selection, before the item is checked, and both export
        // branches use it.
        val headerText = "${rentSummaryItem.company} - ${rentSummaryItem.branch} " +
                "-- ${rentSummaryItem.vehicleModel} - ${vehicleName} - ${getString(R.string.from)}" +
                " ${DateUtility.formatDate("dd-MM-yyyy", calendarFrom.time)} ${getString(R.string.to)} " +
                DateUtility.formatDate("dd-MM-yyyy", calendarTo.time)
        when (item.itemId) {
            R.id.menu_export_pdf -> {
                val pdfReport = PdfExportHelper<RentDetailItem>(this)
                pdfReport.exportReport(
                    getString(R.string.rent_detail),
                    headerText,
                    "rent_detail",
                    RentDetailItem.buildTitleItems(this),
                    tableAdapter?.getDataList()
                )
            }

            R.id.menu_export_excel -> {
                val excelReport = ExcelExportHelper<RentDetailItem>(this)
                excelReport.exportReport(
                    getString(R.string.rent_detail),
                    headerText,
                    "rent_detail",
                    RentDetailItem.buildTitleItems(this),
                    tableAdapter?.getDataList()
                )
            }
        }

        // Returning the superclass result leaves items such as the home button to the base class.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Exports are offered only while the table holds rows for the chosen range.
     */
    private fun configureOptionsMenu(menu: Menu) {
        // hasRows is false when the adapter or its list is null, as well as when the list is
        // empty.
        val hasRows = tableAdapter?.getDataList()?.isNotEmpty() == true
        menu.findItem(R.id.menu_export_pdf)?.isVisible = hasRows
        menu.findItem(R.id.menu_export_excel)?.isVisible = hasRows
    }

    private fun compareByColumn(column: Int, o1: RentDetailItem, o2: RentDetailItem): Int {
        // Columns 1, 2, 3, 5 and 6 compare text while ignoring case, columns 0 and 4 use the
        // fields' own ordering, and any other index returns 0, which leaves rows as they are.
        return when (column) {
            0 -> o1.invoiceNo.compareTo(o2.invoiceNo)
            1 -> o1.rentDateTime.compareTo(o2.rentDateTime, true)
            2 -> o1.rentDuration.compareTo(o2.rentDuration, true)
            3 -> o1.actualDuration.compareTo(o2.actualDuration, true)
            4 -> o1.distance.compareTo(o2.distance)
            5 -> o1.name.compareTo(o2.name, true)
            6 -> o1.email.compareTo(o2.email, true)
            // contact numbers can exceed the Int range, so compare them as Long
            7 -> compareValues(o1.contactNo.toLongOrNull(), o2.contactNo.toLongOrNull())
            else -> 0
        }
    }
}
