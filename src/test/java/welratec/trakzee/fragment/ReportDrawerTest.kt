package welratec.trakzee.fragment

import android.app.Activity
import android.content.Intent
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Calendar
import androidx.core.view.isVisible
import org.junit.After
import welratec.trakzee.reports.monthlytransportfees.MonthlyTransportFeesCollectionBusReportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.config.Configuration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.extension.getTimeLineWidgetClass
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.ShareLocationActivity
import welratec.trakzee.models.StopSummaryItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.PickerTestSupport
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.ragscore.RagScore
import welratec.trakzee.reports.stoppage.StoppageDetailActivity
import welratec.trakzee.reports.stoppage.StoppageMapActivity
import welratec.trakzee.reports.stoppage.StoppageSummary
import welratec.trakzee.reports.travelsummary.TravelDetailActivity
import welratec.trakzee.reports.travelsummary.TravelSummary

/**
 * Home's report drawer: it lists the reports the user's rights give, and a report opened from it
 * (the stoppage summary) takes its filter's range and vehicles, asks the stand-in and shows its
 * rows; a row opens the vehicle's stops and a stop its map. The travel summary shows every column
 * of its screen, and a row opens the vehicle's days in the range. The stoppage summary's menu switches between
 * table and cards, shares the vehicles' locations and opens a vehicle's timeline. Reports with
 * items of their own (hidden ones, the RAG score's legend, the fees' month) open with them.
 */
@RunWith(AppTestRunner::class)
class ReportDrawerTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        // The map's tile sources name outside tile servers: their downloads go to a closed local port.
        Configuration.getInstance().httpProxy = Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theDrawerListsTheReportsOfTheRightsAndAReportShowsItsRowsForTheFilter() {
        val home = ReportTestSupport.loginToHome(server)
        val opened = ReportTestSupport.drawerEntries(home, R.id.reportDrawerFragment)
        assertEquals(listOf(ReportActivity::class.java.name), opened.map { it.component!!.className }.distinct())
        val entries = opened.map { it.getStringExtra("screenId") to it.getStringExtra("screenTag") }
        assertTrue(entries.containsAll(listOf("1228" to "TravelTag", "1217" to "StoppageTag")))
        // Forms are the settings drawer's, not reports.
        assertTrue(entries.none { it.first == "3193" })

        // The stoppage summary, filtered to two vehicles, then to the last two days.
        val report = Robolectric.buildActivity(ReportActivity::class.java, opened.first { it.getStringExtra("screenId") == "1217" })
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val summary = report.supportFragmentManager.findFragmentByTag("StoppageTag") as StoppageSummary
        assertTrue("the summary's filter is made", settle { summary.filterDialog != null && summary.tableAdapter != null })
        summary.onFilterApplied("11", "21", "1001,1002")
        assertTrue("the vehicles' rows are shown", settle { rows(summary).size == 2 })
        assertEquals(setOf("GJ01 AB 1234", "GJ01 CD 5678"), rows(summary).map { it.vehicleNumber }.toSet())
        pickRange(report, summary, days(-2), Calendar.getInstance())
        assertTrue("the vehicles stopped in the range", settle { rows(summary).size == 2 && rows(summary).any { it.totalstop.toInt() > 0 } })

        // A vehicle's row opens its stops for the range, and a stop opens its map.
        val row = rows(summary).first { it.totalstop.toInt() > 0 }
        summary.onItemClick(row)
        val detailIntent = shadowOf(report).nextStartedActivity
        assertEquals(StoppageDetailActivity::class.java.name, detailIntent.component!!.className)
        val detail = Robolectric.buildActivity(StoppageDetailActivity::class.java, detailIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        assertTrue("the stops are shown", settle { (detail.tableAdapter?.getDataList()?.size ?: 0) > 0 })
        assertEquals(row.vehicleNumber, detail.reportName)
        val stops = detail.tableAdapter!!.getDataList().map { it as StoppageDetailItem }
        assertEquals(row.totalstop.toInt(), stops.size)

        detail.onItemClick(stops[0])
        val mapIntent = shadowOf(detail).nextStartedActivity
        assertEquals(StoppageMapActivity::class.java.name, mapIntent.component!!.className)
        val map = Robolectric.buildActivity(StoppageMapActivity::class.java, mapIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        settle(2) { false }
        assertEquals(stops[0].location, map.binding.titleText.text.toString())
        assertEquals(stops[0].parking, map.binding.detailText.text.toString())

        // A range in which the vehicles sent nothing: the same vehicles, with no stops.
        pickRange(report, summary, days(-30), days(-20))
        assertTrue("the vehicles are shown without stops", settle { rows(summary).size == 2 && rows(summary).all { it.totalstop == "0" } })
    }

    @Test
    fun aReportShowsTheColumnsOfItsScreenAndARowOpensItsDays() {
        val home = ReportTestSupport.loginToHome(server)
        val report = Robolectric.buildActivity(ReportActivity::class.java, ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "1228"))
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val summary = report.supportFragmentManager.findFragmentByTag("TravelTag") as TravelSummary
        assertTrue("the summary's filter is made", settle { summary.filterDialog != null && summary.tableAdapter != null })

        // Two vehicles over the last two days: each row has every column of the travel summary.
        summary.onFilterApplied("11", "21", "1001,1002", "", "")
        fun rows() = summary.tableAdapter?.getDataList().orEmpty().map { it as TravelAndStopSummaryItem }
        assertTrue("the vehicles' rows are shown", settle(45) { rows().size == 2 })
        pickRange(report, summary, days(-2), Calendar.getInstance())
        assertTrue("the vehicles travelled in the range", settle(45) { rows().size == 2 && rows().all { it.runningDistance > 0 } })
        val columns = listOf("vehicle_information", "start_location", "start_odometer", "running_km", "running_duration", "idle_duration",
            "stop_duration", "inactive_duration", "avg_spped", "max_speed", "driver_name", "toll_cost", "end_location", "end_odometer")
        for (row in rows()) {
            val cells = row.getTableRowData()
            assertEquals(columns, cells.map { it.keyItem }.take(columns.size))
            assertEquals(String.format(java.util.Locale.ENGLISH, "%.2f", row.runningDistance), cells.first { it.keyItem == "running_km" }.rowValue)
        }
        assertTrue(summary.tableAdapter!!.indexOfTitle("end_odometer") > 0)

        // Each row opens its vehicle's days: one per day of the range, their distances adding up to the row's.
        for (row in rows()) {
            summary.onItemClick(row)
            val detail = Robolectric.buildActivity(TravelDetailActivity::class.java, shadowOf(report).nextStartedActivity)
                .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
            fun daysShown() = detail.tableAdapter?.getDataList().orEmpty().map { it as TravelDetailItem }
            assertTrue("the days are shown", settle(45) { daysShown().size == 3 })
            assertEquals(row.runningDistance.toDouble(), daysShown().sumOf { it.runningdistance.toDouble() }, 0.05)
            assertTrue(daysShown().all { it.vehicleNumber == row.vehicleNumber })
            assertEquals(listOf("travel_date", "driver_name", "first_ignition_on", "running_km"),
                daysShown()[0].getTableRowData().map { it.keyItem }.take(4))
        }
    }

    @Test
    fun theSummarysMenuSwitchesItsViewSharesLocationsAndOpensAVehiclesTimeline() {
        // Home gives the fleet's vehicles that the timeline offers.
        ReportTestSupport.loginToHome(server)
        assertTrue("home has the vehicles", settle { VTSApplication.getInstance().renameLabelMap[3].orEmpty().isNotEmpty() })
        val report = ReportTestSupport.openReport("1217", "StoppageTag")
        val summary = report.supportFragmentManager.findFragmentByTag("StoppageTag") as StoppageSummary
        assertTrue("the summary's filter is made", settle { summary.filterDialog != null && summary.tableAdapter != null })
        // The view type's entries show the rows as a table, or as cards.
        assertTrue("the summary offers its views", settle { ReportTestSupport.appBar(report).menu.findItem(R.id.menu_view_type).isVisible })
        ReportTestSupport.tapMenuItem(report, R.id.menu_card_view)
        assertEquals(1, summary.viewMode.reportMode)
        assertTrue(summary.binding.reportCardView.root.isVisible && !summary.binding.reportTableView.root.isVisible)
        ReportTestSupport.tapMenuItem(report, R.id.menu_table_view)
        assertEquals(0, summary.viewMode.reportMode)
        assertTrue(summary.binding.reportTableView.root.isVisible && !summary.binding.reportCardView.root.isVisible)

        // Sharing the vehicles' locations opens the share screen for several vehicles.
        ReportTestSupport.tapMenuItem(report, R.id.menu_share_location)
        val share = shadowOf(report).nextStartedActivity
        assertEquals(ShareLocationActivity::class.java.name, share.component!!.className)
        assertTrue(share.getBooleanExtra("is_from_multiple_vehicle", false))

        // The timeline asks for a vehicle and opens its timeline.
        ReportTestSupport.tapMenuItem(report, R.id.menu_vehicle_timeline)
        PickerTestSupport.choose("GJ01 AB 1234") {}
        val timeline = shadowOf(report).nextStartedActivity
        assertEquals(ReportTestSupport.session.isNewDesign.getTimeLineWidgetClass().name, timeline.component!!.className)
        assertEquals("1001", timeline.getStringExtra("vehicleId"))
    }

    @Test
    fun reportsOpenWithTheirOwnMenuItems() {
        ReportTestSupport.login(server)
        // Items that a report only hides are in its menu: today's job status, the temperature and
        // fuel dashboards open with them hidden.
        listOf("2971" to R.id.action_report_menu, "4259" to R.id.menu_date_filter, "3700" to R.id.menu_switch_view)
            .forEach { (screen, item) ->
                val report = ReportTestSupport.openReport(screen, screen)
                assertTrue("$screen's menu is made", settle { ReportTestSupport.appBar(report).menu.findItem(item) != null })
                assertFalse(ReportTestSupport.appBar(report).menu.findItem(item).isVisible)
            }

        // The RAG score's legend is shown and hidden from the menu.
        val rag = ReportTestSupport.openReport("2205", "RagScoreTag")
        val score = rag.supportFragmentManager.findFragmentByTag("RagScoreTag") as RagScore
        assertTrue("the RAG score's menu is made", settle { ReportTestSupport.appBar(rag).menu.findItem(R.id.menu_show_rag_score) != null })
        ReportTestSupport.tapMenuItem(rag, R.id.menu_show_rag_score)
        assertTrue(score.binding.ragScoreLine.isVisible && score.binding.cvRagScoreToolbar.isVisible)
        ReportTestSupport.tapMenuItem(rag, R.id.menu_hide_rag_score)
        assertFalse(score.binding.ragScoreLine.isVisible || score.binding.cvRagScoreToolbar.isVisible)

        // The monthly transport fees ask for the month.
        val fees = ReportTestSupport.openReport("4350", "4350")
        val months = fees.supportFragmentManager.findFragmentByTag("4350") as MonthlyTransportFeesCollectionBusReportFragment
        // The months are offered once the report has its filter (refresh lists them).
        assertTrue("the fees' menu is made", settle { ReportTestSupport.appBar(fees).menu.findItem(R.id.action_select_month) != null && months.filterDialog != null })
        ReportTestSupport.tapMenuItem(fees, R.id.action_select_month)
        assertTrue((ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.isShowing == true)
    }

    private fun days(offset: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }

    private fun rows(summary: StoppageSummary) = summary.tableAdapter?.getDataList().orEmpty().map { it as StopSummaryItem }

    /** Opens the report's date filter and answers it with the range, as the date screen does. */
    private fun pickRange(report: Activity, summary: BaseReportFragment<*>, from: Calendar, to: Calendar) {
        summary.binding.reportDateFilter.root.performClick()
        val dateScreen = shadowOf(report).nextStartedActivityForResult.intent
        shadowOf(report).receiveResult(dateScreen, Activity.RESULT_OK, Intent()
            .putExtra("from", from.timeInMillis).putExtra("to", to.timeInMillis).putExtra("datePosition", 6))
    }
}
