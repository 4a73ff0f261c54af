/*
 * Shows the fuel expense entries behind one row of the fuel expense summary, as cards or as a
 * fixed table. refresh copies the vehicle, row id and date range from the launching intent into
 * the base class fields. reloadData then sends those fields to the view model. A bill tap from
 * either adapter asks the view model for the file link and shows progress. The s3ImageData
 * observer registered in refresh hides progress and opens the link or shows the error, so refresh
 * must run before bill taps can show a result.
 */
package welratec.trakzee.reports.fuelexpense

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.FuelExpenseDetailTableAdapter
import welratec.trakzee.adapter.card.FuelExpenseDetailsCardAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.FuelExpenseDetailItem
import welratec.trakzee.models.FuelExpenseSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

/**
 * Implements both listener interfaces so that bill taps from the card adapter and from the table
 * adapter are handled here.
 */
class FuelExpenseDetailActivity : BaseReportDetailActivity<FuelExpenseDetailItem>(),
    FuelExpenseDetailsCardAdapter.OnDownloadClickListener,
    FuelExpenseDetailTableAdapter.OnIconClickListener {

    override fun getReportTitle(): String {
        return reportName
    }

    override fun getScreenType(): String {
        return "Detail"
    }

    override fun getHeaderText(): String {
        return getString(R.string.fuel_expense_detail)
    }

    override fun getToolbarTitle(): String {
        return reportName
    }

    override fun getScreenId(): String {
        // Matches the summary fragment's getScreenId, and getReportId below matches that
        // fragment's getTitle.
        return "3520"
    }

    override fun getReportId(): String {
        return "3521"
    }

    override fun getPlaceholderLayout(): Pair<Int, Int> {
        return Pair(R.layout.layout_fuel_expense_detail_placeholder, 4)
    }

    override fun getTableCornerText(): String {
        return getString(R.string.expense_date)
    }

    override fun getReportTag(): String {
        return "fuel_expense_detail"
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return FuelExpenseDetailItem.getTitleItems(this, headers)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<FuelExpenseDetailItem> {
        // The activity is passed as the OnIconClickListener, so table icon taps arrive in
        // onIconClick.
        return FuelExpenseDetailTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAdapter(): FuelExpenseDetailsCardAdapter {
        // The activity is passed for both arguments, and it is also the OnDownloadClickListener
        // that the card adapter calls back.
        return FuelExpenseDetailsCardAdapter(this, this)
    }

    override fun refresh() {
        // From API 33 the typed overload is used. Older versions use the deprecated call with a
        // safe cast, so a missing or wrongly typed extra gives null in both branches.
        val summary = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("fuelExpenseSummaryData", FuelExpenseSummaryItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("fuelExpenseSummaryData") as? FuelExpenseSummaryItem
        }
        // With no summary extra, reportName, selectedVehicle, selectedRow and both calendars keep
        // their earlier values.
        if (summary != null) {
            reportName = summary.vehicle
            selectedVehicle = summary.pId
            selectedRow = summary.vehicleID
            // A missing extra defaults to 0, which sets the calendar to the epoch.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
        }
        reportViewModel.s3ImageData.observe(this) {
            // Progress is hidden for every emitted result, including errors, which balances the
            // showProgress(true) in both click handlers.
            showProgress(false)
            when (it) {
                is Result.Error -> {
                    showShortToast(it.message)
                }
                is Result.Success -> {
                    val path = it.data.fileLink
                    // "--" or an empty link means there is no bill to open
                    if (path != "--" && path != "") {
                        Utility.openFileLink(this, path)
                    }
                }
                else -> {}
            }
        }
    }

    override fun reloadData() {
        reportViewModel.getFuelExpenseDetailData(
            selectedRow,
            calendarFrom,
            calendarTo,
            filterLabel,
            selectedVehicle
        )
    }

    override fun onDownloadClick(item: FuelExpenseDetailItem) {
        // The card path shows a toast when no bill exists, while onIconClick below silently does
        // nothing in the same case.
        if (item.downloadBill != "--" && item.downloadBill != "") {
            reportViewModel.getS3ImageFromImagePath(item.downloadBill)
            showProgress(true)
        } else {
            showShortToast(getString(R.string.bill_not_available))
        }
    }

    override fun onIconClick(item: FuelExpenseDetailItem) {
        val path = item.downloadBill
        if (path != "--" && path != "") {
            reportViewModel.getS3ImageFromImagePath(path.toString())
            showProgress(true)
        }
    }

    /**
     * Tapping a row has no action on this screen.
     */
    override fun onItemClick(item: FuelExpenseDetailItem) {

    }

}
