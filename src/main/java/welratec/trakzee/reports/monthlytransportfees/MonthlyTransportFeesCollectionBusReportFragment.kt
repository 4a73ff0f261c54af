/*
 * Shows the monthly transport fee collection table for one chosen month, filtered by company and
 * branch. refresh builds a list of the last twelve months, newest first, and then either loads the
 * report or opens the filter dialog. reloadReport turns the month held in endCalendar2 into a date
 * range and passes it, with the filter ids, to getMonthlyTransportFeesCollectionData. The month
 * menu item opens a bottom sheet over the same list, and picking an entry moves endCalendar2 and
 * reloads. refresh must run before populateMonths or the month sheet, because it creates
 * monthSelectionAdapter.
 */
package welratec.trakzee.reports.monthlytransportfees

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.MonthlyTransportFeesCollectionAdapter
import welratec.trakzee.databinding.BottomsheetDialogMonthSelectorBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.MonthlyTransportFeesCollectionItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.school.adapter.MonthSelectionAdapter
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import java.util.Calendar
import java.util.Locale

class MonthlyTransportFeesCollectionBusReportFragment :
    BaseReportFragment<MonthlyTransportFeesCollectionItem>(),
    FilterDialog.FilterClickIntegration {
    /**
     * Created in refresh, so it stays uninitialized until refresh has run.
     */
    private lateinit var monthSelectionAdapter: MonthSelectionAdapter
    override fun getParentReportId(): String = ""
    override fun getScreenType(): String = "Overview"
    /**
     * startCalendar2 only sets how many months populateMonths lists. endCalendar2 is the month the
     * report shows.
     */
    private var startCalendar2 = Calendar.getInstance()
    private var endCalendar2 = Calendar.getInstance()
    override fun hasDateFilter(): Boolean = false
    override fun getHeaderText(): String = requireActivity().getString(R.string.monthly_transport_fees_collection)
    override fun getTableCornerText(): String = requireActivity().getString(R.string.school)
    override fun getScreenId(): String = "4350"
    override fun getToolbarTitle(): String =requireActivity().getString(R.string.monthly_transport_fees_collection)
    override fun getReportTag(): String = "monthly_transport_fees"

    /**
     * Parallel lists filled by populateMonths. Index i holds the timestamp and the formatted name
     * of the same month, and index 0 is the newest.
     */
    private val monthTimestamps = ArrayList<Long>()
    private val monthNames = ArrayList<String>()

    private fun populateMonths() {
        monthTimestamps.clear()
        monthNames.clear()

        val tempCalendar = Calendar.getInstance(Locale.getDefault())
        // Each entry starts from endCalendar2's millis, so it keeps that day and time of day and
        // only the month steps back.
        tempCalendar.timeInMillis = endCalendar2.timeInMillis

        // Counts whole months between the two calendars. For example, a start at month index 2 of
        // year Y and an end at month index 1 of year Y+1 gives 12 + (1 - 2) = 11, and the
        // inclusive loop then adds 12 entries.
        val totalMonths = (endCalendar2.get(Calendar.YEAR) - startCalendar2.get(Calendar.YEAR)) * 12 +
                (endCalendar2.get(Calendar.MONTH) - startCalendar2.get(Calendar.MONTH))

        for (i in 0..totalMonths) {
            monthTimestamps.add(tempCalendar.timeInMillis)
            monthNames.add(DateUtility.formatMonthYear(tempCalendar))
            tempCalendar.add(Calendar.MONTH, -1)
        }
        monthSelectionAdapter.setItems(monthNames)
    }
    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return MonthlyTransportFeesCollectionItem.getTitleItems(requireActivity(),headers)
    }

    override fun getAdapter(): MonthlyTransportFeesCollectionAdapter = MonthlyTransportFeesCollectionAdapter()


    // ---------------- Filter ----------------
    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialog(requireActivity(), this).apply {
            hideVehicleOption()
        }
    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        // Null ids become empty strings, which replace the "0" defaults. The vehicle ids are
        // ignored because the dialog hides that option.
        this.companyId = companyIds ?: ""
        this.branchId = branchIds ?: ""
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }
    private var companyId: String = "0"
    private var branchId: String = "0"
    // ---------------- Overview Calls API---------------
    override fun reloadReport() {
        super.reloadReport()

        val dateRangeType = getDateRange2()
        reportViewModel.getMonthlyTransportFeesCollectionData(
            companyId,
            branchId,
            dateRangeType[0],
            dateRangeType[1]
        )
    }

    override fun refresh() {
        // Both calendars are reset to now, so any month picked earlier is discarded and the list
        // is rebuilt with a new adapter.
        startCalendar2 = Calendar.getInstance()
        endCalendar2 = Calendar.getInstance()
        monthSelectionAdapter = MonthSelectionAdapter()
        // Offer the current month and the eleven months before it
         startCalendar2.add(Calendar.MONTH, -11)
        populateMonths()
        // Without a default filter, nothing loads until the user applies a filter in the dialog,
        // and onFilterApplied then reloads.
        if (Utility.hasDefaultFilter())
            reloadReport()
        else
            filterDialog?.show()
    }

        /**
         * Passes true to dateRangeFor only when endCalendar2 falls in the current month and year,
         * and false for any earlier month picked from the list.
         */
        private fun getDateRange2(): ArrayList<String> {
        return if (endCalendar2[Calendar.MONTH] == Calendar.getInstance()[Calendar.MONTH] && endCalendar2[Calendar.YEAR] == Calendar.getInstance()[Calendar.YEAR]) {
            DateUtility.dateRangeFor(endCalendar2, true)
        } else {
            DateUtility.dateRangeFor(endCalendar2, false)
        }
    }
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<MonthlyTransportFeesCollectionItem> {
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun onItemClick(item: MonthlyTransportFeesCollectionItem) {

    }

    private var selectedMonthIndex = 0
    /**
     * Finds the list entry whose month and year match endCalendar2. If none matches,
     * selectedMonthIndex keeps its previous value.
     */
    private fun findCurrentMonthIndex() {
        for (i in monthTimestamps.indices) {
            val monthCal = Calendar.getInstance()
            monthCal.timeInMillis = monthTimestamps[i]
            if (endCalendar2.get(Calendar.MONTH) == monthCal.get(Calendar.MONTH) &&
                endCalendar2.get(Calendar.YEAR) == monthCal.get(Calendar.YEAR)
            ) {
                selectedMonthIndex = i
                return
            }
        }
    }
    private var monthDialog: BottomSheetDialog? = null

    private fun showMonthDialog() {
        monthDialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetDialogTheme)
        val binding = BottomsheetDialogMonthSelectorBinding.inflate(LayoutInflater.from(requireActivity()))
        // The sheet cannot be cancelled, so it closes only through the close icon or a month
        // selection.
        monthDialog?.setCancelable(false)
        binding.monthList.layoutManager = LinearLayoutManager(requireActivity())
        binding.monthList.adapter = monthSelectionAdapter
        findCurrentMonthIndex()
        monthSelectionAdapter.selectedPosition = selectedMonthIndex
        // When a month is picked, endCalendar2 takes that entry's timestamp, the report reloads
        // for that month and the sheet closes. The month list itself is not rebuilt.
        monthSelectionAdapter.setListener {
            endCalendar2.timeInMillis = monthTimestamps[monthSelectionAdapter.selectedPosition]
            reloadReport()
            monthDialog?.dismiss()
        }
        monthDialog?.setContentView(binding.root)
        // Clears the window background so only the inflated layout's background is drawn.
        if (monthDialog?.window != null) {
            monthDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding.closeIcon.setOnClickListener { dismissMonthDialog(it) }
        monthDialog?.show()
    }
    private fun dismissMonthDialog(view: View) {
        monthDialog?.dismiss()
    }
    /**
     * Opens the month sheet for the month menu item and still passes every item on to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_select_month) {
            showMonthDialog()
        }
        return super.onOptionsItemSelected(item)
    }

}
