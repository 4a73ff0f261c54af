/*
 * Shows a report screen: it loads the column headers, builds a fixed table adapter and an optional
 * card list adapter, then fills both with rows fetched through BaseReportViewModel. onViewReady
 * wires the view models, date filter, search bar and vehicle dialog, and registers the observers.
 * The customized-report result drives initBaseTableAdapter, which either fetches filter vehicles
 * first or creates the filter dialog and calls refresh. Rows arrive in observerReportData, go to
 * both adapters and are re-sorted by the saved ReportSort. Toolbar and popup menu actions go
 * through performMenuItemOperation. viewMode, reportSort, the start and end calendars and
 * datePosition are shared state read by the menus, exports, intents and date dialogs.
 */
package welratec.trakzee.reports

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Filter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TitleItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welratec.trakzee.R
import welratec.trakzee.base.BaseReportChart
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FragmentBaseReportBinding
import welratec.trakzee.databinding.LayReportTableShimmerItemBinding
import welratec.trakzee.exportdata.ExcelExportHelper
import welratec.trakzee.exportdata.PdfExportHelper
import welratec.trakzee.extension.getTimeLineWidgetClass
import welratec.trakzee.extension.setVisible
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.FirebaseScreenName
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.main.ShareLocationActivity
import welratec.trakzee.models.Header
import welratec.trakzee.models.PortDataBean
import welratec.trakzee.models.ScreenRightsItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.roomdatabase.reportsort.ReportSort
import welratec.trakzee.roomdatabase.reportview.ReportViewMode
import welratec.trakzee.util.PopUpMenu
import welratec.trakzee.viewmodel.LiveTrackingViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.SingleSelectionDialog
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems
import java.util.Calendar

/**
 * T is the row type shared by the table adapter, the card adapter, the sort calls and both
 * exports; subclasses must supply createFilterDialog and may override the open hooks below.
 */
abstract class BaseReportFragment<T : ITableData> :
    BaseFragment<FragmentBaseReportBinding>(FragmentBaseReportBinding::inflate), IBaseReportData<T>,
    DateTimePickDialog.DateTimePickerClickIntegration {

    /**
     * Assigned in onViewReady, so any use before the view is ready throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reportViewModel: BaseReportViewModel
    /**
     * Created only in showDateTimePicker; onDateRangeSelected and onDialogClosed call close on it
     * and so depend on the picker having been shown first.
     */
    private lateinit var startDatePicker: DateTimePickDialog
    /**
     * Starts at 1 and is replaced by the date filter activity's result; it is sent with both
     * createReportIntent and openDateFilter.
     */
    var datePosition: Int = 1
    /**
     * Filled and sorted by index in initBaseTableAdapter; until then it is empty, so
     * sortableTitles and showableHeaders are empty as well.
     */
    var headers: List<Header> = ArrayList()
        private set
    var selectedId = "0"
    private lateinit var vehicleDialog: SingleSelectionDialog
    /**
     * Filled once in onViewReady from the cached vehicle list, without the vehicles whose status
     * matches the excluded label.
     */
    private val vehicleItems = ArrayList<SpinnerItem>()
    private lateinit var mLiveTrackingViewModel: LiveTrackingViewModel
    /**
     * Time of the last swipe-triggered reload; it starts at 0, so the first pull always reloads.
     */
    private var lastRefreshTime = 0L
    /**
     * True only while the app bar offset is 0; combined with refreshEnabled to decide whether pull
     * to refresh is allowed.
     */
    private var appBarExpanded = true
    /**
     * Copied from isVehicleLoadRequired in onViewReady and read by initBaseTableAdapter to decide
     * whether vehicles are fetched before the first refresh.
     */
    private var vehicleLoadRequired = false
    /**
     * Set in onCreateOptionsMenu, either to the menu's action view or to a detached instance; the
     * submit handler clears its focus.
     */
    private var searchView: MySearchView? = null
    private var sortMenuItem: MenuItem? = null
    var filterMenuItem: MenuItem? = null
        private set
    /**
     * Read only in setupSwipeRefresh, the app bar offset listener and onResume, so a change takes
     * effect at the next of these.
     */
    var refreshEnabled: Boolean = false
    /**
     * May return null, in which case the filter menu item stays hidden; it is called again each
     * time the filter vehicles arrive.
     */
    abstract fun createFilterDialog(): BaseFilterDialog?
    open fun getTitle(): String = getHeaderText()
    open fun getReportId() = getScreenId()
    open fun hasDateFilter() = true
    open fun hasFilterMenu() = true
    open val defaultViewMode: Int get() = -1
    /**
     * Shown from the filter menu item and from the search bar's start icon; dismissed in
     * onDestroyView.
     */
    var filterDialog: BaseFilterDialog? = null
    /**
     * Read only by updateDateFilterVisibility; onViewReady sets the initial visibility from
     * hasDateFilter instead.
     */
    var dateFilterVisible: Boolean = true

    open fun isVehicleLoadRequired() = false

    /**
     * The toggle is handed to executeWhenActive as a ShimmerToggleAction instead of touching the
     * views directly.
     */
    fun showHideShimmerView(isShowHide: Boolean) {
        executeWhenActive(ShimmerToggleAction(isShowHide, this))
    }

    /**
     * Rebuilds the placeholder rows from scratch; clearing linearLayout2 first keeps repeated
     * calls from stacking placeholders.
     */
    internal fun showShimmerItems() {
        try {
            binding.linearLayout2.removeAllViews()
            // Mode 0 is the table view, which uses the fixed table shimmer rows
            if (viewMode.reportMode == 0) {
                // The table placeholder always has 30 rows, whatever the screen.
                repeat(30) {
                    val shimmerBinding = LayReportTableShimmerItemBinding.inflate(
                        LayoutInflater.from(requireActivity())
                    )
                    binding.linearLayout2.addView(shimmerBinding.root)
                }
            } else {
                // getShimmerConfig gives the layout in first and the row count in second; a pair
                // of a layout and 5 inflates five copies of that layout.
                repeat(getShimmerConfig().second) {
                    val itemView = LayoutInflater.from(requireActivity())
                        .inflate(getShimmerConfig().first, null)
                    binding.linearLayout2.addView(itemView)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var reportChart: BaseReportChart<*>? = null
        private set
    var tableAdapter: BaseTableAdapter<T>? = null
        private set
    var recyclerAdapter: BaseRecyclerAdapter<T, *>? = null
        private set

    /**
     * Dispatches on the menu id and always returns the same id, including on the early returns;
     * ids not listed here do nothing.
     */
    internal fun performMenuItemOperation(item: Int): Int {
        if (item == R.id.menu_filter) {
            Utility.hideKeyboard(requireActivity(), binding.root)
            filterDialog?.show()
        } else if (item == R.id.menu_schedule) {
            openScheduleReport(getScreenId(), getTitle(), scheduleEnabled)
            logFirebaseEvent(
                "report_schedule", getReportTag()
            )
        } else if (item == R.id.menu_ports) {
            // The ports are read from the Room database in a coroutine scope that is not tied to
            // the fragment lifecycle.
            CoroutineScope(Dispatchers.Main).launch {
                val allPorts = database.portsDetailDao().getAllPorts()
                withContext(Dispatchers.Main) {
                    performPortsOperation(allPorts)
                }
            }
        } else if (item == R.id.menu_export_pdf) {
            // For summary screens using the cloud download, the PDF is not built on the device:
            // the usage is counted, logged, and "PDF" is passed to exportListener, so nothing more
            // happens when no listener is set.
            if (isSummaryScreenId(getScreenId()) && isCloudDownloadManager(getScreenId())) {
                incrementUsageCount()
                FirebaseScreenName.logSelectContent(
                    requireActivity(),
                    "report_export_pdf_cloud",
                    getReportTag()
                )
                exportListener?.invoke("PDF")
            } else {
                // The period text joins the localized labels with both calendars formatted as
                // dd-MM-yyyy.
                val fromToDate =
                    "${requireActivity().getString(R.string.report_period)}: ${
                        requireActivity().getString(R.string.from) } ${
                            DateUtility.formatDate(
                                "dd-MM-yyyy",
                                startCalendar.time
                            )
                    } ${requireActivity().getString(R.string.to)} ${
                        DateUtility.formatDate(
                            "dd-MM-yyyy",
                            endCalendar.time
                        )
                    }"
                // Only printable headers become columns, and the rows are the table adapter's
                // current list, which is null when there is no table adapter.
                val pdfExportHelper = PdfExportHelper<T>(requireActivity())
                pdfExportHelper.exportReport(
                    getHeaderText(),
                    fromToDate,
                    getReportTag(),
                    createTitleItems(headers.filter { it.printable }),
                    tableAdapter?.getDataList()
                )
            }
        } else if (item == R.id.menu_export_xls) {
            // Same split as the PDF branch, with "XLS" passed to exportListener.
            if (isSummaryScreenId(getScreenId()) && isCloudDownloadManager(getScreenId())) {
                incrementUsageCount()
                FirebaseScreenName.logSelectContent(
                    requireActivity(),
                    "report_export_xls_cloud",
                    getReportTag()
                )
                exportListener?.invoke("XLS")
            } else {
                val fromToDate =
                    "${requireActivity().getString(R.string.report_period)}: ${
                        requireActivity().getString(R.string.from) } ${
                            DateUtility.formatDate(
                                "dd-MM-yyyy",
                                startCalendar.time
                            )
                    } ${requireActivity().getString(R.string.to)} ${
                        DateUtility.formatDate(
                            "dd-MM-yyyy",
                            endCalendar.time
                        )
                    }"
                val excelExportHelper = ExcelExportHelper<T>(requireActivity())
                excelExportHelper.exportReport(
                    getHeaderText(),
                    fromToDate,
                    getReportTag(),
                    createTitleItems(headers.filter { it.printable }),
                    tableAdapter?.getDataList()
                )
            }
        } else if (item == R.id.menu_card_view) {
            // Mode 1 is the card view; selecting it again returns before anything is saved or
            // redrawn.
            if (1 == viewMode.reportMode) return item
            viewMode.reportMode = 1
            // The mode is saved through the view model and the menu is rebuilt, which re-evaluates
            // the sort item that is only visible in mode 1.
            reportViewModel.updateReportMode(viewMode)
            requireActivity().invalidateOptionsMenu() // Rebuild menu with new visibility
            updatePanelVisibility()
        } else if (item == R.id.menu_table_view) {
            if (viewMode.reportMode == 0) return item
            viewMode.reportMode = 0
            reportViewModel.updateReportMode(viewMode)
            requireActivity().invalidateOptionsMenu() // Rebuild menu with new visibility
            updatePanelVisibility()
        } else if (item == R.id.menu_sort) {
            // The dialog gets the display name of the current sort column, empty when sortBy
            // matches no showable header, plus the direction, the key and the sortable titles.
            SortDialog(
                requireActivity(),
                showableHeaders.find { it.keyItem == reportSort.sortBy }?.name.orEmpty(),
                reportSort.ascending, reportSort.sortBy, ArrayList(sortableTitles)
            ) { ascending, key ->
                reportSort.sortBy = key
                reportSort.ascending = ascending
                reportViewModel.updateReportSort(reportSort)
                // Both adapters use the column index found in the table adapter's titles; it is -1
                // when there is no table adapter or the key is not a title.
                tableAdapter?.sortColumn(
                    tableAdapter?.indexOfTitle(reportSort.sortBy) ?: -1,
                    reportSort.ascending
                )
                recyclerAdapter?.sortByColumn(
                    tableAdapter?.indexOfTitle(reportSort.sortBy) ?: -1,
                    reportSort.ascending
                )
            }.show(childFragmentManager, "sort")
        } else if (item == R.id.menu_share_location) {
            // A global flag is set before the share location screen starts for multiple vehicles.
            Constants.loading = true
            val intent = Intent(requireActivity(), ShareLocationActivity::class.java).apply {
                putExtra("is_from_multiple_vehicle", true)
            }
            startActivity(intent)
        } else if (item == R.id.menu_vehicle_timeline) {
            // The selection is reset to "0" each time, so no vehicle is preselected.
            vehicleDialog.setSelectedId("0")
            vehicleDialog.show()
        } else if (item == R.id.menu_refresh) {
            reloadReport()
        }
        return item
    }


    var viewMode = ReportViewMode()
    var reportSort = ReportSort()

    /**
     * Shows placeholders and empties both adapters; the new rows come back through
     * observerReportData, which hides the shimmer again.
     */
    open fun reloadReport() {
        // The search text of the old rows is dropped with them.
        executeWhenActive(ClearSearchAction(this))
        showHideShimmerView(true)
        tableAdapter?.clearData()
        recyclerAdapter?.clearAll()
    }

    /**
     * The cast is unchecked, so the element type is not verified; any value that is not an
     * ArrayList yields an empty list.
     */
    open fun toArrayList(data: Any): ArrayList<T> {
        return data as? ArrayList<T> ?: ArrayList()
    }

    /**
     * The extras carry both calendars as epoch milliseconds plus datePosition, so the opened
     * screen can reuse the current period.
     */
    fun createReportIntent(activity: Class<*>): Intent {
        return Intent(
            Intent(requireActivity(), activity)
        ).apply {
            putExtra("from", startCalendar.time.time)
            putExtra("to", endCalendar.time.time)
            putExtra("datePosition", datePosition)
        }
    }

    fun updateDateFilterVisibility() {
        binding.reportDateFilter.root.setVisible(dateFilterVisible)
    }

    /**
     * Showable headers whose TitleItem is marked sortingCard; used by the sort dialog and the sort
     * item's visibility.
     */
    private val sortableTitles: List<TitleItem>
        get() = createTitleItems(headers.filter { it.showable })
            .filter { it.sortingCard }

    /**
     * Mode 0 shows the table panel and any other mode the card panel, except that mode 1 without a
     * card adapter falls back to the table; for example mode 1 with getAdapter() null shows the
     * table.
     */
    internal fun updatePanelVisibility() {
        val isTable = viewMode.reportMode == 0
        binding.reportCardView.root.setVisible(!isTable)
        binding.reportTableView.root.setVisible(isTable)
        if (getAdapter() == null && viewMode.reportMode == 1) {
            binding.reportTableView.root.setVisible(true)
            binding.reportCardView.root.setVisible(false)
        }
    }

    var status = "Open"
    var scheduleEnabled: Boolean = false

    /**
     * Pulls are throttled: a pull 5 seconds after the last reload only stops the spinner, one
     * after 11 seconds reloads.
     */
    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.isEnabled = refreshEnabled
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (System.currentTimeMillis() - lastRefreshTime > 10_000) {
                reloadReport()
                lastRefreshTime = System.currentTimeMillis()
            }
            // The spinner is stopped at once in every case; loading progress is shown by the
            // shimmer instead.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Parses the stored rights JSON and returns a default item when this screen id is not listed,
     * as for a corner text that is no number (the holiday list's).
     */
    private fun getScreenRightsItem(): ScreenRightsItem {
        // The TypeToken keeps the generic list type that erasure would otherwise lose for Gson.
        val type = object : TypeToken<ArrayList<ScreenRightsItem>>() {}.type
        val allRights =
            Gson().fromJson<ArrayList<ScreenRightsItem>>(sessionHelper.getRestrictScreenRights(), type)
        return allRights.find { it.screenId == getScreenId().toIntOrNull() } ?: ScreenRightsItem()
    }

    private val showableHeaders: List<TitleItem>
        get() = createTitleItems(headers.filter { it.showable })

    private fun initBaseTableAdapter(alHeader: ArrayList<Header>) {
        // sortedBy is stable, so headers with equal index keep their received order.
        headers = alHeader.sortedBy { it.index }
        val fixTableLayout = binding.reportTableView.tableLayout
        // The table starts with showable columns only and no rows; a null corner text becomes an
        // empty string.
        tableAdapter = createTableAdapter(
            fixTableLayout,
            createTitleItems(headers.filter { it.showable }),
            arrayListOf(),
            getTableCornerText().orEmpty()
        )

        val dateFormat = sessionHelper.getUserDateFormat()
        DateUtility.timeFormatPattern(sessionHelper)
        tableAdapter?.setDateFormat(dateFormat)
        reportChart = createReportChart()
        // Vehicles are fetched only when required and none are cached in renameLabelMap under this
        // screen id, so a later load of the same screen skips straight to refresh.
        if (vehicleLoadRequired && VTSApplication.getInstance().renameLabelMap[getScreenId().toInt()] == null) {
            reportViewModel.getFilterVehicle(getScreenId())
            showHideShimmerView(true)
        } else {
            // The dialog is created first and the menu rebuilt so that the filter item's
            // visibility reflects it.
            filterDialog = createFilterDialog()
            requireActivity().invalidateOptionsMenu()
            refresh()
        }
        // Runs on every header load and replaces the previous refresh listener.
        setupSwipeRefresh()

        // On sortable screens a row tap first clears the search query, focus and keyboard; the row
        // is cast unchecked to T.
        tableAdapter?.setLeftClickListener { pos, item ->
            if (isSortable()) {
                binding.searchView.searchView.clearFocus()
                binding.searchView.searchView.setQuery("", false)
                Utility.hideKeyboard(baseActivity, binding.searchView.searchView)
            }
            onItemSelected(item as T)
            onItemClick(item as T)
        }
        // A card's tap reaches the screen as a row's does: the screens handle it as onItemClick.
        recyclerAdapter?.setOnItemClick { _, item ->
            onItemSelected(item)
            onItemClick(item)
        }
        reportChart?.let {
            binding.linearLayout1.addView(it)
        }
        // Any collapse of the app bar disables pull to refresh, so scrolling the report does not
        // start a reload.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            appBarExpanded = verticalOffset == 0
            binding.swipeRefreshLayout.isEnabled = appBarExpanded && refreshEnabled
        })

        // A sort picked from a table header is only saved here; the card list is not re-sorted in
        // this listener.
        tableAdapter?.setSortListener { _, keyItem, ascending ->
            reportSort.sortBy = keyItem
            reportSort.ascending = ascending
            reportViewModel.updateReportSort(reportSort)
        }
    }

    var exportListener: ((String) -> Unit)? = null
    /**
     * The JvmName keeps this method from clashing with the setter generated for the exportListener
     * property, which has the same JVM signature.
     */
    @JvmName("updateExportListener")
    fun setExportListener(listener: (String) -> Unit) {
        exportListener = listener
    }
    /**
     * Default does nothing; both the table's row taps and the card taps call it after
     * onItemSelected.
     */
    open fun onItemClick(item: T) = Unit

    private fun observeSaveCloudDownload() {
        // Observed with viewLifecycleOwner, so this observer is removed together with the view.
        reportViewModel.holidayLiveData.observe(viewLifecycleOwner) { result ->
            hideProgress()
            // hideProgress runs for every emission, including ones that are neither success nor
            // error.
            when (result) {
                is Result.Success -> {
                    showMessage(getString(R.string.report_download_requested))
                }

                is Result.Error -> {
                    result.showResultError(requireActivity())
                }

                else -> {}
            }
        }
    }

    private fun observerCustomizedReportData() {
        // The value is reset to null after handling, so a recreated view's observer does not rerun
        // initBaseTableAdapter on the stale result that LiveData would redeliver.
        reportViewModel.customizedReportData.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                when (result) {
                    is Result.Success -> {
                        initBaseTableAdapter(result.data)
                    }

                    is Result.Error -> {
                        result.showResultError(requireActivity())
                    }

                    else -> {}
                }
                reportViewModel.customizedReportData.value = null
            }
        }
    }

    private fun observerFilterVehicleData() {
        reportViewModel.fuelUsageDetailData.observe(viewLifecycleOwner) { result ->
            filterDialog = createFilterDialog()
            when (result) {
                is Result.Success -> {
                    val list = ArrayList<FilterItems>()
                    result.data.forEach { item ->
                        list.add(
                            FilterItems(
                                item.vehicleNo,
                                item.vehicleId,
                                item.companyId,
                                item.branchId,
                                item.vehicleStatus
                            )
                        )
                    }
                    // The cache key is this screen's id, the same key initBaseTableAdapter checks
                    // before fetching.
                    VTSApplication.getInstance().renameLabelMap[getScreenId().toInt()] = list
                    filterDialog = createFilterDialog()

                }

                is Result.Error -> {
                    result.showResultError(requireActivity())
                }

                else -> return@observe
            }
            // Both a success and an error continue to refresh, so the report loads even when the
            // vehicle fetch fails.
            refresh()
        }
    }

    private fun observerReportData() {
        reportViewModel.reportData.observe(viewLifecycleOwner) { result ->
            showHideShimmerView(false)
            if (result != null) {
                when (result) {
                    is Result.Success -> {
                        val reportData = toArrayList(result.data.data)
                        // The table receives the rows through addData, while the card list gets
                        // them through setItems; reloadReport empties both beforehand.
                        tableAdapter?.addData(ArrayList<ITableData>(reportData))
                        recyclerAdapter?.setItems(reportData)
                        // The saved sort is applied again to the new rows of both adapters.
                        tableAdapter?.sortColumn(
                            tableAdapter?.indexOfTitle(reportSort.sortBy) ?: -1,
                            reportSort.ascending
                        )
                        recyclerAdapter?.sortByColumn(
                            tableAdapter?.indexOfTitle(reportSort.sortBy) ?: -1,
                            reportSort.ascending
                        )
                    }

                    is Result.Error -> {
                        result.showResultError(requireActivity())
                    }

                    else -> {}
                }
                // Called after each non-null result has been handled.
                reportViewModel.clearAdasResult()
            }
        }

    }

    private fun observerPortsData() {
        reportViewModel.reportLiveData.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                when (result) {
                    is Result.Success -> {
                        val portItems = result.data.data as? ArrayList<PortDataBean>
                        if (portItems != null) {
                            // The ports are written to the database in the background while the
                            // dialog opens at once from the in-memory list.
                            CoroutineScope(Dispatchers.Default).launch {
                                database.portsDetailDao().insertAll(portItems)
                            }
                            showPortSelectionDialog(portItems)
                        } else {
                            toArrayList(result.data)
                        }
                    }

                    is Result.Error -> {
                        result.showResultError(requireActivity())
                    }

                    else -> {}
                }
                setProgressVisible(false)
                // Reset to null so the dialog is not shown again when the observer is re-attached.
                reportViewModel.reportLiveData.value = null
            }
        }
        reportViewModel.idleSummaryData.observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result != null) {
                when (result) {
                    is Result.Success -> {
                        // A success only redraws both adapters; no rows are added or replaced
                        // here.
                        recyclerAdapter?.notifyDataSetChanged()
                        tableAdapter?.notifyDataSetChanged()
                    }

                    is Result.Error -> {
                        result.showResultError(requireActivity())
                    }

                    else -> {}
                }

            }

        }

    }

    /**
     * Sent as the showTime extra of the date filter activity.
     */
    open val shouldShowTime: Boolean
        get() = true

    /**
     * tireChartDateRange is true only for screen 3513; the current period and datePosition are
     * passed along.
     */
    private fun openDateFilter() {
        val intent = Intent(requireActivity(), ReportDateDialogFilter::class.java).apply {
            putExtra("from", startCalendar.time.time)
            putExtra("to", endCalendar.time.time)
            putExtra("tireChartDateRange", getScreenId() == "3513")
            putExtra("datePosition", datePosition)
            putExtra(
                "showTime",
                shouldShowTime
            )
        }
        filterLauncher.launch(intent)
    }

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires before the
     * fragment starts.
     */
    private val filterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.apply {

                    // Missing extras fall back to the current time, and datePosition falls back to
                    // 1.
                    startCalendar.timeInMillis = getLongExtra(
                        "from",
                        Calendar.getInstance().timeInMillis
                    )
                    endCalendar.timeInMillis = getLongExtra("to", Calendar.getInstance().timeInMillis)

                    datePosition = getIntExtra("datePosition", 1)
                    requireActivity().invalidateOptionsMenu()

                    // The header text is rebuilt from the returned period, and status switches to
                    // "Filter" before the reload.
                    binding.reportDateFilter.dateText.text = getHeaderText(
                        datePosition,
                        startCalendar,
                        endCalendar,
                        getScreenId() == "3513"
                    )
                    status = "Filter"
                    reloadReport()
                }
            }
        }

    /**
     * A new Calendar on each read: screen 4452 goes back 6 days and other screens 3 months, then
     * hour and minute are set to 0 while seconds keep their current value.
     */
    private val defaultStartDate
        get() = Calendar.getInstance().apply {
            if (getScreenId() == "4452") {
                add(Calendar.DAY_OF_YEAR, -6)
            } else {
                add(Calendar.MONTH, -3)
            }
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
        }

    /**
     * Closes the picker, reloads the report and shows calFrom in the user's date format.
     */
    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        startCalendar = calFrom
        endCalendar = calFrom
        startDatePicker.close()
        reloadReport()
        binding.reportDateFilter.dateText.text =
            DateUtility.formatDate(sessionHelper.getUserDateFormat(), calFrom.time)
    }

    override fun onPickerCancelled() {

    }

    override fun onDialogClosed() {
        startDatePicker.close()
    }

    /**
     * A new day-only picker is built on each call, with the earliest date taken from
     * defaultStartDate.
     */
    private fun showDateTimePicker() {
        startDatePicker = DateTimePickDialog(requireContext())
        startDatePicker.displayDays(true)
        startDatePicker.displayHours(false)
        startDatePicker.displayMinutes(false)
        startDatePicker.title(getString(R.string.select_date))
        startDatePicker.setClickIntegration(this, 31)
        startDatePicker.minDateRange(defaultStartDate.time)
        startDatePicker.setDateRange(startCalendar, startCalendar)
        startDatePicker.display()
    }

    /**
     * Sets up the view models and adapters first, since the listeners and observers registered
     * afterwards use them.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getToolbarTitle())
        binding.reportDateFilter.dateText.text =
            getHeaderText(datePosition, startCalendar, endCalendar)
        // The report view model is scoped to this fragment, while LiveTrackingViewModel is shared
        // through the activity.
        reportViewModel = ViewModelProvider(this)[BaseReportViewModel::class.java]
        mLiveTrackingViewModel = ViewModelProvider(requireActivity())[LiveTrackingViewModel::class.java]
        vehicleLoadRequired = isVehicleLoadRequired()
        recyclerAdapter = getAdapter()
        recyclerAdapter?.setTitleItems(ArrayList(showableHeaders))
        binding.reportCardView.recyclerView.adapter = recyclerAdapter
        binding.reportDateFilter.root.visibility = if (hasDateFilter()) View.VISIBLE else View.GONE
        binding.reportDateFilter.root.setOnClickListener {
            // Screens 3471 and 4452 use the single-date picker; every other screen opens the date
            // filter activity.
            if (getScreenId() != "3471" && getScreenId() != "4452") {
                openDateFilter()
            } else {
                showDateTimePicker()
            }
        }

        binding.searchView.startImage.setOnClickListener {
            Utility.hideKeyboard(requireActivity(), binding.root)
            filterDialog?.show()
        }
        binding.searchView.endImage.setOnClickListener {
            // The popup shows the same more-actions menu and hands its clicks to
            // PerformMenuItemAction with this fragment.
            PopUpMenu.createPopupMenu(
                baseActivity,
                R.menu.menu_report_more,
                it,
                Gravity.END,
                true,
                true,
                onItemClickListener = PerformMenuItemAction(this)
            )
        }
        vehicleDialog = SingleSelectionDialog(
            requireActivity(),
            R.style.SelectionDialogTheme
        )
        vehicleDialog.setDialogTitle(getString(R.string.select_vehicle))
        // Only the vehicles cached under key 3 are offered; when nothing is cached the dialog has
        // no items.
        val vehicle = VTSApplication.getInstance().renameLabelMap[3]
        vehicle?.forEach {
            if (!it.value.equals(getString(R.string.vehicle_status_excluded), ignoreCase = true)) {
                vehicleItems.add(SpinnerItem(it.id.toString(), it.name))
            }
        }
        vehicleDialog.setItems(vehicleItems, "0")
        vehicleDialog.integration = (object :
            DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                startActivity(
                    Intent(
                        requireActivity(), sessionHelper.isNewDesign.getTimeLineWidgetClass()
                    ).putExtra("vehicleId", checkId).putExtra("vehicleNo", checkName)
                )
            }

        })
        // toInt throws NumberFormatException for a non-numeric screen id; then the settings are
        // not loaded and the customized report data is requested directly.
        try {
            val screenId = getScreenId().toInt()
            CoroutineScope(Dispatchers.Main).launch {
                viewMode.screenId = screenId
                reportSort.screenId = screenId
                // The ids are set on the main thread before loadReportSettings runs on the Default
                // dispatcher; failures inside this coroutine are not caught by the surrounding
                // try.
                withContext(Dispatchers.Default) {
                    loadReportSettings()
                }
            }
        } catch (e: Exception) {
            reportViewModel.getCustomizedReportData(getScreenId(), getScreenType())
        }
        observerCustomizedReportData()
        observerFilterVehicleData()
        reportViewModel.utilizationSummaryData.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Error -> {
                    it.showResultError(requireActivity())
                }

                else -> {}
            }
        }
        observerReportData()
        observerPortsData()
        observeSaveCloudDownload()
        if (isSortable()) {

            binding.searchView.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // The Boolean is flipped, or set to true when it is not a Boolean, and then
                    // cleared to null, so observers see one change that is not redelivered later.
                    mLiveTrackingViewModel.vehicleDetail.value =
                        (mLiveTrackingViewModel.vehicleDetail.value as? Boolean)?.let { !it } ?: true
                    mLiveTrackingViewModel.vehicleDetail.value = null
                }
            }

            binding.searchView.searchView.setOnClickListener {
                mLiveTrackingViewModel.vehicleDetail.value =
                    (mLiveTrackingViewModel.vehicleDetail.value as? Boolean)?.let { !it } ?: true
                mLiveTrackingViewModel.vehicleDetail.value = null
            }

            // Observed with viewLifecycleOwner, so it is removed with this view. executeWhenActive
            // keeps binding from being touched once the view is gone.
            mLiveTrackingViewModel.filterUpdates.observe(viewLifecycleOwner) { state ->
                if (state == 4) {
                    executeWhenActive(ShowSearchOptionsAction(this))
                } else if (state == 3) {
                    executeWhenActive {
                        updatePanelVisibility()
                    }
                }
            }
        }
    }

    /**
     * Visibility is computed from the state at inflation time, so the invalidateOptionsMenu calls
     * elsewhere are what refresh it.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_report, menu)
        filterMenuItem = menu.findItem(R.id.menu_filter)
        sortMenuItem = menu.findItem(R.id.menu_sort)
        menu.findItem(R.id.menu_view_type).isVisible = sessionHelper.isReportViewOption()
        menu.findItem(R.id.menu_view_type).isVisible =
            sessionHelper.isReportViewOption() && getAdapter() != null && tableAdapter != null
        menu.findItem(R.id.menu_export).isVisible = tableAdapter != null
        // The filter item needs both an existing dialog and hasFilterMenu.
        filterMenuItem?.isVisible = filterDialog != null && hasFilterMenu()
        // Sorting is offered only in card mode, with a card adapter and at least one sortable
        // title.
        sortMenuItem?.isVisible =
            getAdapter() != null && viewMode.reportMode == 1 && sortableTitles.isNotEmpty()
        // Use the menu's search view when present, otherwise a detached one
        val searchItem = menu.findItem(R.id.menu_search)
        val mySearchView = (searchItem?.actionView as? MySearchView)
            ?: MySearchView(requireActivity())
        searchView = mySearchView
        mySearchView.adapter = tableAdapter
        // The menu search and the in-layout search each get their own listener instance; both
        // filter the adapter of the current mode.
        searchView?.setOnQueryTextListener(MySearchChangeListener())
        binding.searchView.searchView.setOnQueryTextListener(MySearchChangeListener())
        // Shown only when the project id is not 48 and the schedule screen list contains this
        // screen id.
        menu.findItem(R.id.menu_schedule)?.isVisible =
            !(sessionHelper.selectedProjectId == 48 || !sessionHelper.getScheduleScreen().contains(getScreenId()))
        menu.findItem(R.id.menu_ports)?.isVisible = getScreenId() == "2347"
        // The rights JSON is parsed again on every menu build.
        menu.findItem(R.id.menu_add).isVisible = getScreenRightsItem().isAddDelete
        menu.findItem(R.id.menu_calender).isVisible = getScreenId() == "4350"
    }

    /**
     * The result launcher is unregistered before the fragment is destroyed.
     */
    override fun onDestroy() {
        filterLauncher.unregister()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The filter dialog is dismissed so its window does not outlive the view.
        filterDialog?.dismiss()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The event is logged after every selected item, whatever its id.
        performMenuItemOperation(item.itemId)
        FirebaseScreenName.logSelectContent(requireActivity(), "report_sort", getReportTag())
        return super.onOptionsItemSelected(item)
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        /**
         * Returns true and clears the menu search view's focus.
         */
        override fun onQueryTextSubmit(query: String) = true.also {
            searchView?.clearFocus()
        }

        /**
         * Mode 0 filters the table and any other mode the card list; with no adapter for the mode
         * the text is ignored but still reported as handled.
         */
        override fun onQueryTextChange(newText: String): Boolean {
            val filter: Filter = if (viewMode.reportMode == 0) {
                tableAdapter?.filter ?: return true
            } else {
                recyclerAdapter?.filter ?: return true
            }
            filter.filter(newText)
            return true
        }
    }

    /**
     * The action is always "Open", independent of the status field.
     */
    override fun getUserActionItem() = UserActionItem(getScreenId(), "Open")

    internal fun showPortSelectionDialog(portItems: List<PortDataBean>) {
        FirebaseScreenName.logSelectContent(
            requireActivity(),
            "report_vehicle_status_port",
            getReportTag()
        )
        // Both limits are 6, so exactly six ports must be chosen.
        val portsDialog = MultiSelectionDialog(
            baseActivity, R.style.SelectionDialogTheme,
            minSelectionLimit = 6,
            selectionLimit = 6,
            minLimitMessage = getString(R.string.ports_selection_validation).format(6),
            maxLimitMessage = getString(R.string.ports_selection_validation).format(6)
        )
        portsDialog.setDialogTitle(getString(R.string.ports))
        portsDialog.setIntegration(object :
            DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                if (checkId.length < 6) {
                    showMessage(getString(R.string.ports_selection_validation).format(6))
                } else {
                    // The selection is saved both in the session and through the view model before
                    // navigation is cleared.
                    sessionHelper.setPortsData(checkId)
                    reportViewModel.savePortsData(checkId)
                    clearNavigation()
                }
            }
        })
        val list = ArrayList<SpinnerItem>()
        portItems.forEach {
            val item = SpinnerItem()
            item.spinnerId = it.portId
            item.spinnerText = it.portName
            list.add(item)
        }
        // The previously saved selection from the session is preselected.
        portsDialog.setItems(list, sessionHelper.getPortsData())
        portsDialog.setSelection(sessionHelper.getPortsData())
        portsDialog.show()
    }

    override fun onPause() {
        super.onPause()
        // Pull to refresh is off while paused; onResume restores it from the app bar state and
        // refreshEnabled.
        binding.swipeRefreshLayout.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        binding.swipeRefreshLayout.isEnabled = appBarExpanded && refreshEnabled
    }
}
