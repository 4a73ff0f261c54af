/*
 * Shows alternator voltage details for one vehicle: a sortable table whose columns come from a
 * customized report header request, a two-page graph pager, and PDF or Excel export of the table
 * rows. onCreate runs initialize, which starts the header load, reads the vehicle and date range
 * from the launching intent and attaches the pager. When the headers arrive, the table adapter is
 * built, and export becomes possible. The pager adapter and the page-change listener share the
 * companion list of graph fragments, so a page has to be instantiated before it is selected.
 */
package welratec.trakzee.reports.alternatorvoltage

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extra.Utility
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityMasterReportObdDetailBinding
import welratec.trakzee.exportdata.ExcelExportHelper
import welratec.trakzee.exportdata.PdfExportHelper
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.AlternateVoltageDetailModel
import welratec.trakzee.models.AlternatorVoltageSummaryModel
import welratec.trakzee.models.Header
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.reports.enginetemperature.EngineTemperatureGraphFragment
import welratec.trakzee.viewmodel.CustomizedReportViewModel
import welratec.trakzee.widget.BaseActivity

class AlternatorVoltageDetailActivity :
    BaseActivity<ActivityMasterReportObdDetailBinding>(ActivityMasterReportObdDetailBinding::inflate) {

    private lateinit var adViewPagerGraph: PagerAdapter
    private var currentPage: Int = 0
    private var objectNumber: String? = null
    private var vehicleId = 0
    private lateinit var adapter: BaseTableAdapter<AlternateVoltageDetailModel.ReportGraphData>
    private var detailModel: AlternateVoltageDetailModel? = null
    private lateinit var mCustomizedReportViewModel: CustomizedReportViewModel
    private var redirectScreenId = ""
    /**
     * Date filter choice used for the summary label; it stays 1 when the intent carries none.
     */
    private var datePosition: Int = 1

    companion object {
        /**
         * It lives in the companion, so it is shared by every instance of the activity. The pager
         * adapter writes into it and onPageSelected reads from it by page index.
         */
        val alFragment = ArrayList<Fragment>()
        /**
         * getCount returns the size of this array, so initialize must assign it before the pager
         * adapter is attached.
         */
        private lateinit var tabTitleGraph: Array<String>

        /**
         * Grows the list until the index exists, then stores the fragment there. For an empty list
         * and position 1, the loop adds the fragment twice (size 0 to 2), so index 0 holds it as a
         * filler before index 1 is set.
         */
        private fun putFragment(position: Int, fragment: Fragment) {
            while (alFragment.size <= position) alFragment.add(fragment)
            alFragment[position] = fragment
        }
    }

    private fun initialize() {
        mCustomizedReportViewModel = ViewModelProvider(this)[CustomizedReportViewModel::class.java]
        // Requests the header layout for report 2681 in detail mode; the result arrives through
        // headerData, which observerCustomizedReportData watches.
        mCustomizedReportViewModel.loadCustomizedReport("2681", "Detail")
        setupToolbar()
        observerCustomizedReportData()
        setupActionViews()
        tabTitleGraph = arrayOf(getString(R.string.voltage_vs_RPM), getString(R.string.voltage_vs_time))
        if (intent != null) {
            // API 33 and later use the typed getSerializableExtra overload, while earlier versions
            // use the untyped one with a safe cast. The outer cast throws when the extra is
            // missing or of another type.
            val model = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("EngineTemperatureDetailData", AlternatorVoltageSummaryModel::class.java)
            } else {
                intent.getSerializableExtra("EngineTemperatureDetailData") as? AlternatorVoltageSummaryModel
            }) as AlternatorVoltageSummaryModel
            vehicleId = model.vehicleId
            objectNumber = model.objectNumber
            redirectScreenId = model.redirectScreenId
            // Missing from or to extras default to 0, which sets that calendar to the epoch.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
            setActionBarTitle(objectNumber!!)
        }

        setupDateViews()
        adViewPagerGraph = PagerAdapter(supportFragmentManager)
        binding.pager.adapter = adViewPagerGraph
        // With two titles, a limit of 4 keeps both pages within the offscreen range.
        binding.pager.offscreenPageLimit = 4
        binding.pager.addOnPageChangeListener(pageChangeListener)
    }

    /** Shows the selected range above the table. */
    private fun setupDateViews() {
        binding.summaryText.text =
            Utility.getDateFilterLabel(this, datePosition, calendarFrom, calendarTo, false)
    }

    private fun setupActionViews() {
        enableHomeButton()
    }

    private fun initBaseTableDataAdapter(list: ArrayList<Header>) {
        // Hidden columns are dropped and the rest are ordered by index; for example, showable
        // headers with index 2, 0 and 1 end up in the order 0, 1, 2.
        val alHeader = list.filter { it.showable }.sortedBy { it.index }
        // The table starts with an empty row list, and the corner cell shows the time label.
        adapter = BaseTableAdapter(
            binding.reportTable.tableLayout,
            AlternateVoltageDetailModel.ReportGraphData.getTitleItems(
                this, alHeader
            ), ArrayList(), getString(R.string.time)
        )
        // The menu is rebuilt now that the adapter exists, since export in onOptionsItemSelected
        // depends on it.
        invalidateOptionsMenu()
        setTitleSorting()
    }

    private fun setTitleSorting() {
        // Sorts rows by the key of the tapped header column; any key other than rpm,
        // battery_voltage or time makes rows compare as equal.
        adapter.setSortHeaderListener { position, _, keyItem, _ ->
            adapter.sortByColumn(position) { first, second ->
                first as AlternateVoltageDetailModel.ReportGraphData
                second as AlternateVoltageDetailModel.ReportGraphData
                when (keyItem) {
                    "rpm" -> compareValues(first.rpm, second.rpm)
                    "battery_voltage" -> compareValues(first.voltage, second.voltage)
                    "time" -> compareValues(first.timeMilli, second.timeMilli)
                    else -> 0
                }
            }
        }

    }

    private fun observerCustomizedReportData() {
        // Progress is hidden when the observer is registered, not when data arrives.
        hideProgress()
        mCustomizedReportViewModel.headerData.observe(this) {
            // Only Success and Error are acted on; any other state is ignored.
            when (it) {
                is Result.Success -> {
                    initBaseTableDataAdapter(it.data as ArrayList<Header>)
                }
                is Result.Error -> {
                    it.showResultError(this)
                }
                else -> {
                }
            }
        }
    }


    /**
     * Every page is an EngineTemperatureGraphFragment, and each created or restored fragment is
     * recorded in alFragment.
     */
    class PagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return tabTitleGraph.size
        }

        /**
         * Creates a new fragment on every call and stores it at this position.
         */
        override fun getItem(position: Int): Fragment {
            val fragment = EngineTemperatureGraphFragment()
            putFragment(position, fragment)
            return fragment
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The restored or newly created fragment is recorded so that onPageSelected can reach
            // it by position.
            val fragment = super.instantiateItem(container, position) as EngineTemperatureGraphFragment
            putFragment(position, fragment)
            return super.instantiateItem(container, position)
        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            currentPage = position
            // The graph fragment of the selected page gets detailModel, which may be null, along
            // with the page title and index.
            val fragment = alFragment[position] as EngineTemperatureGraphFragment
            fragment.showGraph(
                detailModel,
                tabTitleGraph[position],
                position
            )
        }
    }

    override fun getDefaultActionItem(): UserActionItem {
        // Uses report 2681, the same id as the header request.
        return UserActionItem("2681")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The subtitle is the object number followed by the from and to dates in dd-MM-yyyy form.
        val subTitle =
            "$objectNumber ${getString(R.string.from)} ${
                DateUtility.formatDate(
                    "dd-MM-yyyy",
                    calendarFrom.time
                )
            } ${getString(R.string.to)} ${
                DateUtility.formatDate(
                    "dd-MM-yyyy",
                    calendarTo.time
                )
            }"
        // Until the headers load there is no table, so export is skipped and only the base
        // handling runs.
        if (!::adapter.isInitialized) return super.onOptionsItemSelected(item)
        when (item.itemId) {
            R.id.action_pdf -> {
                // Exports the rows currently held by the table adapter under the
                // battery_voltage_detail tag, with alTitleItem as columns.
                val pdfExportHelper = PdfExportHelper<AlternateVoltageDetailModel.ReportGraphData>(this)
                pdfExportHelper.exportReport(
                    getString(R.string.alternator_voltage_detail),
                    subTitle,
                    "battery_voltage_detail",
                    AlternateVoltageDetailModel.ReportGraphData.alTitleItem,
                    adapter.getDataList()
                )
            }
            R.id.action_excel -> {
                val excelExportHelper = ExcelExportHelper<AlternateVoltageDetailModel.ReportGraphData>(this)
                excelExportHelper.exportReport(
                    getString(R.string.alternator_voltage_detail),
                    subTitle,
                    "battery_voltage_detail",
                    AlternateVoltageDetailModel.ReportGraphData.alTitleItem,
                    adapter.getDataList()
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
