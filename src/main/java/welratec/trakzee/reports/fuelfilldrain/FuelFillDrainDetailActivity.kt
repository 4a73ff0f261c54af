/*
 * Shows the fuel fill and drain detail report for one vehicle over a date range, and lets the user
 * export it or open it as a graph. onCreate reads the summary item and the from and to times from
 * the launching intent. It then asks the view model for the headers of report 2904 in its Detail
 * layout and observes them. A successful result builds the table adapter, and an error is shown to
 * the user. The options menu then reuses the stored vehicle and calendar values for PDF or Excel
 * export and for the graph screen.
 */
package welratec.trakzee.reports.fuelfilldrain

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityMasterReportDetailBinding
import welratec.trakzee.exportdata.ExcelExportHelper
import welratec.trakzee.exportdata.PdfExportHelper
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.FuelFillDrainDetailItem
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.CustomizedReportViewModel
import welratec.trakzee.widget.BaseActivity

class FuelFillDrainDetailActivity :
    BaseActivity<ActivityMasterReportDetailBinding>(ActivityMasterReportDetailBinding::inflate) {
    /**
     * Stays null until a successful header result arrives, so an export chosen before then passes
     * null instead of a row list.
     */
    private var tableAdapter: BaseTableAdapter<FuelFillDrainDetailItem>? = null
    private lateinit var viewModel: CustomizedReportViewModel
    private var vehicleId = 0
    private var vehicleNumber = ""
    private lateinit var summaryItem: FuelFillDrainSummaryItem

    private fun initTableAdapter(alHeader: ArrayList<Header>) {
        // Only headers flagged showable become columns, ordered by index. For example, headers
        // with indexes 3, 1 and a hidden 2 yield columns in the order 1, then 3.
        val alTitleItems = FuelFillDrainDetailItem.getTitleItems(this, alHeader.filter { it.showable }.sortedBy { it.index })
        // The adapter starts with an empty row list and uses the port name string as its corner
        // cell text.
        tableAdapter = BaseTableAdapter(binding.reportTable.tableLayout,
            alTitleItems, ArrayList(),
            getString(R.string.port_name)
        )
    }

    private fun observeCustomizedReportData() {
        hideProgress()
        // The observer is bound to this activity's lifecycle, and every new success result builds
        // a fresh adapter that replaces the previous one.
        viewModel.headerData.observe(this) {
            if (it is Result.Success) {
                // The unchecked cast assumes the success payload is an ArrayList of Header.
                initTableAdapter(it.data as ArrayList<Header>)
            } else if (it is Result.Error) {
                it.showResultError(this)
            }
        }
    }

    override fun getDefaultActionItem() = UserActionItem("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.reportText.visibility = View.GONE
        binding.imageButton.visibility = View.GONE
        setupToolbar()
        enableHomeButton()
        intent?.let {
            // On API 33 and above the typed getSerializableExtra is used, and older versions use
            // the untyped call with a safe cast. The outer non-null cast throws if the extra is
            // missing, so the launching intent must carry FuelFillDrainSummaryData.
            summaryItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(
                    "FuelFillDrainSummaryData", FuelFillDrainSummaryItem::class.java
                )
            } else {
                it.getSerializableExtra("FuelFillDrainSummaryData") as? FuelFillDrainSummaryItem
            }) as FuelFillDrainSummaryItem
            vehicleId = summaryItem.vehicleId
            // A missing from or to extra falls back to 0 milliseconds, the epoch.
            calendarFrom.timeInMillis = it.getLongExtra("from", 0)
            calendarTo.timeInMillis = it.getLongExtra("to", 0)
            vehicleNumber = summaryItem.vehicleNumber
        }
        viewModel = ViewModelProvider(this)[CustomizedReportViewModel::class.java]
        viewModel.loadCustomizedReport("2904","Detail")
        hideProgressHud()
        observeCustomizedReportData()
        // vehicleNumber has been filled from the intent by this point; without an intent it stays
        // an empty string.
        setActionBarTitle(vehicleNumber)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_report, menu)
        // The graph entry is hidden in the shared menu layout unless made visible here. Its click
        // is handled in onOptionsItemSelected.
        val item = menu?.findItem(R.id.action_graph)
        item?.isVisible = true
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The range label is rebuilt on every selection: both calendars are formatted as
        // dd-MM-yyyy and joined by the localized to string. The export subtitle then prefixes this
        // label with the vehicle number and the localized from string.
        val title = DateUtility.formatDate(
            "dd-MM-yyyy",
            calendarFrom.time
        ) + " ${getString(R.string.to)} " + DateUtility.formatDate(
            "dd-MM-yyyy",
            calendarTo.time
        )
        if (item.itemId == R.id.action_pdf) {
            val pdfExportHelper = PdfExportHelper<FuelFillDrainDetailItem>(this)
            pdfExportHelper.exportReport(
                getString(R.string.fill_drain_detail),
                "$vehicleNumber ${getString(R.string.from)} $title",
                "fuel_fill_drain_detail",
                FuelFillDrainDetailItem.alTitleItem,
                tableAdapter?.getDataList()
            )
        } else if (item.itemId == R.id.action_excel) {
            val excelExportHelper = ExcelExportHelper<FuelFillDrainDetailItem>(this)
            excelExportHelper.exportReport(
                getString(R.string.fill_drain_detail),
                "$vehicleNumber ${getString(R.string.from)} $title",
                "fuel_fill_drain_detail",
                FuelFillDrainDetailItem.alTitleItem,
                tableAdapter?.getDataList()
            )
        } else if (item.itemId == R.id.action_graph) { /*Graph item clicked id*/
            // The graph screen receives the vehicle id, vehicle number and range in milliseconds,
            // not the summary item.
            val i = Intent(this, FuelFillDrainGraphActivity::class.java)
            i.putExtra("vehicleId", vehicleId)
            i.putExtra("vehicleNumber", vehicleNumber)
            i.putExtra("from", calendarFrom.timeInMillis)
            i.putExtra("to", calendarTo.timeInMillis)
            startActivity(i)
        }
        // Every selection, handled or not, still goes through the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    companion object
}
