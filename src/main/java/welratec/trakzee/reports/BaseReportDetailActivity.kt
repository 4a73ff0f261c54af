/*
 * Hosts a report detail screen that shows the same rows either as a table (view mode 0) or as
 * cards in a list (any other mode), with an optional chart above them. onCreate wires the card
 * adapter and chart, then a coroutine reads the saved view mode, column customization and sort
 * from the Room database. The column headers reach the customizedReportData observer, either from
 * the database or from the view model, and that observer builds the table adapter. The reportData
 * observer fills both adapters and reapplies the saved sort. viewMode, reportSort, headers and the
 * calendarFrom and calendarTo date range are shared by the loading, menu, sort and export paths.
 */
package welratec.trakzee.reports

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TitleItem
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welratec.trakzee.R
import welratec.trakzee.base.BaseReportChart
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityBaseReportDetailBinding
import welratec.trakzee.databinding.LayReportTableShimmerItemBinding
import welratec.trakzee.exportdata.ExcelExportHelper
import welratec.trakzee.exportdata.PdfExportHelper
import welratec.trakzee.extension.setVisible
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.Header
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.roomdatabase.reportsort.ReportSort
import welratec.trakzee.roomdatabase.reportview.ReportViewMode
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.BaseRecyclerAdapter

/**
 * Generic over the row type, so one activity drives both the table adapter and the card adapter
 * for any report.
 */
abstract class BaseReportDetailActivity<T : ITableData> :
    BaseActivity<ActivityBaseReportDetailBinding>(ActivityBaseReportDetailBinding::inflate),
    IBaseReportData<T> {
    /**
     * Stays null until customized headers arrive; until then every tableAdapter call is skipped
     * through ?. and the export menu item stays hidden.
     */
    var tableAdapter: BaseTableAdapter<T>? = null
        private set
    /**
     * Null when the subclass has no card view; the view mode is then forced to table mode (0)
     * unless getDefaultViewMode gives a non-negative mode.
     */
    var recyclerAdapter: BaseRecyclerAdapter<T, *>? = null
        private set
    var reportChart: BaseReportChart<*>? = null
        private set
    var selectedRow: Int = 0
    var isRefreshing: Boolean = false

    private var sortMenuItem: MenuItem? = null
    /**
     * Kept with the date range and passed through intents; a missing extra falls back to 1.
     */
    var datePosition = 1
    /**
     * Starts as "Open" and becomes "Filter" once a date range comes back from the picker.
     */
    var filterLabel = "Open"
        private set
    var reportKey = ""
    var reportName = ""
    var groupName = ""
    var filterValue = ""
    var selectedVehicle = ""
    /**
     * reportMode 0 shows the table panel and any other value shows the card panel; the sort menu
     * item needs exactly 1.
     */
    var viewMode = ReportViewMode()
    /**
     * Holds only showable headers sorted by index once initBaseTableAdapter has run; empty before
     * that, so every header-based list is empty too.
     */
    private var headers = ArrayList<Header>()
    var reportSort: ReportSort = ReportSort()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        refresh()

        setActionBarTitle(getToolbarTitle())
        recyclerAdapter = getAdapter()
        recyclerAdapter?.setTitleItems(getShowableHeaders())
        reportChart = createReportChart()
        reportChart?.apply { binding.contentLayout.addView(this) }
        binding.cardView.recyclerView.adapter = recyclerAdapter

        // Restore the saved view mode, column customization and sort order of this report
        CoroutineScope(Dispatchers.Main).launch {

            // The view mode is keyed by the screen id and the sort by the report id; these differ
            // only when getReportId is overridden. Both ids must be numeric strings, because toInt
            // throws otherwise.
            viewMode.screenId = getScreenId().toInt()
            reportSort.screenId = getReportId().toInt()
            withContext(Dispatchers.IO) {
                // A negative default view mode means the saved view mode, if any, is used. A
                // value of zero or more is used directly as the mode.
                if (getDefaultViewMode() < 0) {
                    val savedMode = appDatabase.reportViewModeDao()
                        .getByScreenId(viewMode.screenId)

                    // A saved mode is ignored without a card adapter. For example, a saved mode of
                    // 1 becomes mode 0 when getAdapter() is null.
                    savedMode?.let {
                        viewMode = if (getAdapter() == null) {
                            ReportViewMode(viewMode.screenId, 0)
                        } else {
                            it
                        }
                    } ?: run {
                        // With nothing saved, the session's default view is used, but only if
                        // cards exist.
                        viewMode.reportMode =
                            if (getAdapter() != null) sessionHelper.getDefaultReportView() else 0
                    }

                } else {
                    // A default of 0 or more wins even over a saved mode and even when no card
                    // adapter exists.
                    viewMode.reportMode = getDefaultViewMode()
                }

                withContext(Dispatchers.IO) {
                    val customDAO = appDatabase.reportCustomizationDao()
                    // Customized columns are looked up by report id; an empty or missing list
                    // means the view model has to fetch them.
                    var headerList = customDAO.getByScreenId(getReportId().toInt())
                    // The switch to the main thread is needed because views are touched here and
                    // LiveData.value may only be set on the main thread.
                    withContext(Dispatchers.Main) {
                        showLoading(true)
                        if (headerList?.isNotEmpty() == true) {
                            // Setting the value directly sends stored headers down the same
                            // observer path as fetched ones, which leads to initBaseTableAdapter.
                            reportViewModel.customizedReportData.value =
                                Result.Success(headerList as ArrayList<Header>)
                        } else {
                            reportViewModel.getCustomizedReportData(getReportId(), getScreenType())
                            showLoading(true)
                        }
                    }
                }

                // The stored sort is loaded after the header request has been dispatched. The
                // reportData observer reads reportSort only when rows arrive, so it applies to
                // rows that arrive later.
                val savedReportSort = appDatabase.reportSortDao()
                    .getByScreenId(reportSort.screenId)
                if (savedReportSort != null) {
                    reportSort = savedReportSort
                }

            }
        }
        // Both observers are registered before the launched coroutine runs, because
        // Dispatchers.Main queues the coroutine instead of running it at once.
        observeCustomizedReportData()
        observeReportData()
    }

    /**
     * true hides both panels behind shimmer placeholders; false stops the shimmer and shows only
     * the panel that matches the current view mode.
     */
    fun showLoading(isShowHide: Boolean) {
        if (isShowHide) {
            showShimmerRows()
            binding.cardView.root.setVisible(false)
            binding.tableView.root.setVisible(false)
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.shimmerLayout.startShimmer()
        } else {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.visibility = View.GONE
            updatePanelVisibility()
        }
    }

    /**
     * Clears footerLayout first, so repeated calls replace the placeholders instead of stacking
     * them. Table mode gets 30 shimmer rows. Card mode inflates getPlaceholderLayout().first the
     * number of times given by .second. Errors are printed and swallowed.
     */
    private fun showShimmerRows() {
        try {
            binding.footerLayout.removeAllViews()
            if (viewMode.reportMode == 0) {
                val rowCount = 30
                for (i in 0 until rowCount) {
                    val binding = LayReportTableShimmerItemBinding.inflate(
                        LayoutInflater.from(this)
                    )
                    this.binding.footerLayout.addView(binding.root)
                }
            } else {
                val placeholder = getPlaceholderLayout().second
                for (i in 0 until placeholder) {
                    val binding = LayoutInflater.from(this).inflate(
                        getPlaceholderLayout().first, null
                    )
                    this.binding.footerLayout.addView(binding)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem(getReportId(), "Open")
    }

    fun applyViewMode(mode: Int) {
        viewMode.reportMode = mode
        updatePanelVisibility()
    }

    /**
     * The date bar include2 is hidden in both modes.
     */
    private fun updatePanelVisibility() {
        val isTableMode = viewMode.reportMode == 0
        binding.cardView.root.setVisible(!isTableMode)
        binding.tableView.root.setVisible(isTableMode)
        binding.include2.root.setVisible(false)
    }

    /**
     * Keeps only the showable columns whose sortingCard flag is set; the sort dialog offers these,
     * and the sort menu item needs at least one.
     */
    private fun getSortableTitleItems(): ArrayList<TitleItem> {
        return ArrayList<TitleItem>(
            createTitleItems(headers.filter { it.showable }).filter { it.sortingCard })
    }

    /**
     * Registered as a property initializer, because the result API requires registration before
     * the activity is started. On RESULT_OK, missing from or to extras fall back to the current
     * time and datePosition falls back to 1, then the label is updated and the data reloaded.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts
            .StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val data: Intent? = result.data
            data?.let {
                calendarFrom.setTimeInMillis(it.getLongExtra("from", Calendar.getInstance().timeInMillis))
                calendarTo.setTimeInMillis(it.getLongExtra("to", Calendar.getInstance().timeInMillis))
                datePosition = it.getIntExtra("datePosition", 1)
                binding.include2.dateText.text = Utility.getDateFilterLabel(
                    this, datePosition,
                    calendarFrom,
                    calendarTo,
                    getReportId() == "3510"
                )
                filterLabel = "Filter"
                reloadData()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_report_detail, menu)
        sortMenuItem = menu?.findItem(R.id.action_sort)
        // The sort item needs all three: a card adapter, card mode 1 and at least one sortable
        // column. Export appears only once the table adapter exists.
        sortMenuItem?.isVisible =
            getAdapter() != null && viewMode.reportMode == 1 && getSortableTitleItems().isNotEmpty()

        val item = menu?.findItem(R.id.action_export)
        item?.isVisible =
            tableAdapter != null
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, while the activity still owns the launcher.
        activityResultLauncher.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Export title built from the report title and both ends of the range, each formatted as
        // dd-MM-yyyy.
        val title =
            getReportTitle() + " ${getString(R.string.label_from)} ${
                DateUtility.formatDate(
                    "dd-MM-yyyy",
                    calendarFrom.time
                )
            } ${getString(R.string.label_to)} ${DateUtility.formatDate("dd-MM-yyyy", calendarTo.time)}"
        when (item.itemId) {
            R.id.action_export_pdf -> {
                // Both exports pass every header plus the table's current rows; the rows are null
                // while no table adapter exists.
                PdfExportHelper<T>(this).exportReport(
                    getHeaderText(),
                    title,
                    getReportTag(),
                    createTitleItems(headers),
                    tableAdapter?.getDataList()
                )
            }

            R.id.action_export_excel -> {
                ExcelExportHelper<T>(this).exportReport(
                    getHeaderText(),
                    title,
                    getReportTag(),
                    createTitleItems(headers),
                    tableAdapter?.getDataList()
                )
            }

            R.id.action_sort -> {
                // Preselects the column whose key matches the stored sort; with no match the
                // dialog gets an empty name.
                val selectedColumn = getShowableHeaders().firstOrNull { it.keyItem == reportSort.sortBy }
                val selectedColumnName = selectedColumn?.name ?: ""
                SortDialog(
                    this,
                    selectedColumnName,
                    reportSort.ascending,
                    reportSort.sortBy,
                    getSortableTitleItems()
                ) { ascending, sortByKey ->

                    reportSort.sortBy = sortByKey
                    // The chosen sort is saved and then applied to both views. The column index
                    // comes from the table's titles; for example, a key missing from the table
                    // gives -1, and so does a missing table adapter.
                    reportSort.ascending = ascending
                    reportViewModel.updateReportSort(reportSort)
                    tableAdapter?.sortColumn(
                        tableAdapter?.indexOfTitle(reportSort.sortBy) ?: -1,
                        reportSort.ascending
                    )
                    recyclerAdapter?.sortByColumn(
                        tableAdapter?.indexOfTitle(reportSort.sortBy) ?: -1,
                        reportSort.ascending
                    )
                }.show(supportFragmentManager, "sort")
            }
        }
        // Returns the superclass result for every item, including those handled above.
        return super.onOptionsItemSelected(item)

    }

    open fun onDataReady() {}

    /** The footer names the report: it is the report name, shown once refresh() has run. */
    fun setFooterText(text: String) {
        reportName = text
    }

    open fun onTableAdapterCreated() {}

    /**
     * -1 means the saved view mode, or the session default, decides the mode.
     */
    open fun getDefaultViewMode(): Int = -1

    /**
     * first is the card placeholder layout resource and second is how many copies showShimmerRows
     * inflates.
     */
    open fun getPlaceholderLayout(): Pair<Int, Int> = getShimmerConfig()

    /**
     * Keys the column customization and sort records, and the header fetch.
     */
    open fun getReportId(): String = getScreenId()

    open fun onRowClick(pos: Int, item: T?) {}

    open fun onItemClick(item: T) {}

    /**
     * Carries the current range and datePosition under the same extra keys that the result
     * callback and initBaseTableAdapter read back.
     */
    fun createDateIntent(activity: Class<*>): Intent {
        val intent = Intent(Intent(this, activity))
        intent.putExtra("from", calendarFrom.time.time)
        intent.putExtra("to", calendarTo.time.time)
        intent.putExtra("datePosition", datePosition)
        return intent
    }

    private fun initBaseTableAdapter(alHeader: ArrayList<Header>) {
        // Drops hidden columns and orders the rest by index. For example, showable indexes 3, 1, 2
        // become the column order 1, 2, 3.
        headers = ArrayList(alHeader.filter { it.showable }.sortedBy { it.index })
        // The table starts with no rows; rows are added when reportData succeeds.
        tableAdapter = createTableAdapter(
            binding.tableView.tableLayout,
            createTitleItems(headers),
            arrayListOf(), getTableCornerText().orEmpty()
        )
        val isMonthFormat = sessionHelper.getUserDateFormat()
        tableAdapter?.setDateFormat(isMonthFormat)
        // The menu was built before the table adapter and headers existed: rebuilt, it offers the
        // export and, in card mode, the sort.
        invalidateOptionsMenu()
        onTableAdapterCreated()
        reloadData()
        setActionBarTitle(getToolbarTitle())
        binding.include2.dateText.text = Utility.getDateFilterLabel(
            this, datePosition, calendarFrom, calendarTo, getReportId() == "3510"
        )
        // Runs on every customization success and overwrites the range from the launching intent.
        // Missing extras give 0 millis and position 1.
        calendarFrom.setTimeInMillis(intent.getLongExtra("from", 0L))
        calendarTo.setTimeInMillis(intent.getLongExtra("to", 0L))
        datePosition = intent.getIntExtra("datePosition", 1)
        setSubtitle(Utility.getDateFilterLabel(this, datePosition, calendarFrom, calendarTo, getReportId() == "3510"))

        // Table row clicks also reach onRowClick and onItemClick; card clicks only select the row.
        tableAdapter?.setLeftClickListener { position, data ->
            updateSelectedTitle(data)
            // Table rows carry ITableData, so the row is cast to T before it reaches the subclass
            // hooks.
            onItemSelected(data as T)
            onRowClick(position, data)
            onItemClick(data)
        }
        recyclerAdapter?.setOnItemClick { _, data ->
            updateSelectedTitle(data)
            onItemSelected(data)
        }
        // A header tap only records and saves the key and direction; the data observer reapplies
        // them when rows next arrive.
        tableAdapter?.setSortListener { _, keyItem, ascending ->
            reportSort.sortBy = keyItem
            reportSort.ascending = ascending
            reportViewModel.updateReportSort(reportSort)
        }

    }

    /** Shows the tapped row's first cell as the screen's title text. */
    private fun updateSelectedTitle(data: ITableData) {
        binding.titleText.text = data.tableRowData.firstOrNull()?.rowValue.orEmpty()
    }

    private fun getShowableHeaders() = createTitleItems(headers.filter { it.showable })

    /**
     * Each success rebuilds the table adapter from the new headers, which also triggers
     * reloadData.
     */
    private fun observeCustomizedReportData() {
        reportViewModel.customizedReportData.observe(this) { data ->
            when (data) {
                is Result.Success -> {
                    initBaseTableAdapter(data.data)
                }

                is Result.Error -> data.showResultError(this)
                else -> {}
            }
        }
    }

    private fun observeReportData() {
        reportViewModel.reportData.observe(this) { data ->
            hideProgress()
            when (data) {
                is Result.Success -> {
                    // Rows are converted once and shared by both adapters. The saved sort is then
                    // reapplied to both through the table's column index.
                    val headerList = toHeaderList(data.data.data)
                    tableAdapter?.addData(ArrayList<ITableData>(headerList))
                    recyclerAdapter?.setItems(headerList)
                    tableAdapter?.sortColumn(
                        tableAdapter?.indexOfTitle(reportSort.sortBy) ?: -1,
                        reportSort.ascending
                    )
                    recyclerAdapter?.sortByColumn(
                        tableAdapter?.indexOfTitle(reportSort.sortBy) ?: -1,
                        reportSort.ascending
                    )
                }

                is Result.Error -> data.showResultError(this)
                else -> {}
            }
        }
    }

    /**
     * Replaces the left-column binder with one that only sets a platform text colour; it does
     * nothing before the table adapter exists.
     */
    fun clearLeftViewColor() {
        tableAdapter?.setLeftItemBinder { _, textView, _, _ ->
            textView.setTextColor(
                ContextCompat.getColor(
                    this, android.R.color.tab_indicator_text
                )
            )
        }
    }

    /**
     * Shows the shimmer and empties both adapters, so the next successful load starts from no rows
     * instead of appending to old ones.
     */
    open fun reloadData() {
        showLoading(true)
        tableAdapter?.clearData()
        recyclerAdapter?.clearAll()
    }

    open fun toHeaderList(data: Any): ArrayList<T> {
        // A payload that is not an ArrayList, such as some other List type, yields an empty list
        // instead of throwing.
        return data as? ArrayList<T> ?: arrayListOf()
    }

    /**
     * Extends the base progress hiding so that it also stops the shimmer and restores the panel
     * for the current mode.
     */
    override fun hideProgress() {
        super.hideProgress()
        showLoading(false)
    }

    /**
     * Used as the start of the export title.
     */
    abstract fun getReportTitle(): String
}
