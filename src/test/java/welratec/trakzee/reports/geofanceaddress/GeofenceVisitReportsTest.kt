/*
 * Opens each visit report through openReport, using its screen id and fragment tag, and narrows it
 * to the last three days. Each test then calls the fragment's filter callback directly instead of
 * using the dialog, and reads the adapter rows once their count matches. The helpers only wait:
 * open waits for the first load or a shown filter, lastThreeDays and loaded wait for the date
 * change's answer, and rows waits for an exact count. Login happens in setup, so every test starts
 * logged in with its own server.
 */
package welratec.trakzee.reports.geofanceaddress

import android.app.Activity
import android.content.Intent
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.models.FenceInsideTravel
import welratec.trakzee.models.FenceOutsideTravel
import welratec.trakzee.models.GeofenceSummaryReportItem
import welratec.trakzee.models.GeofenceVisitSummeryItem
import welratec.trakzee.models.POISummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.geofanceaddress.geofencevist.GeoFenceVisitSummery
import welratec.trakzee.reports.geofence.GeofenceSummary
import welratec.trakzee.reports.poisummary.PoiSummary

/**
 * The geofence and POI visit reports, each opened as the report drawer opens it, for the last
 * three days and the vehicles their filter gives: the visits the vehicles' positions make to the
 * company's geofences and POIs, and the travel inside a geofence and between leaving and coming back.
 */
@RunWith(AppTestRunner::class)
class GeofenceVisitReportsTest {

    /**
     * Each test instance gets its own server, so data written by one test does not reach another.
     */
    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        // Login runs after the server starts, because it talks to that server.
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theGeofenceSummaryCountsEachVehiclesVisitsToEachGeofence() {
        val (report, summary) = open<GeofenceSummary>("2317", "GeofenceReportTag")
        lastThreeDays(report, summary)
        // Calling onFilterApplied directly skips the dialog. The POI summary takes the same five
        // arguments.
        summary.onFilterApplied("11", "21", "1002,1003", "", "vehicle")
        // rows waits for exactly five rows. Any other count times out and fails the assertion
        // inside rows.
        val rows = rows<GeofenceSummaryReportItem>(summary, 5)
        assertEquals(listOf("GJ01 CD 5678 Naroda Depot 3", "GJ01 CD 5678 Maninagar Bus Depot 1", "GJ01 CD 5678 Navrangpura School Zone 1",
            "GJ01 EF 9012 Maninagar Bus Depot 3", "GJ01 EF 9012 Navrangpura School Zone 2"),
            rows.map { "${it.vehicleNo} ${it.geofenceName} ${it.getTotalVisit()}" })
        // The value repeats within each vehicle: 3 on each GJ01 CD 5678 row and 2 on each GJ01 EF
        // 9012 row, which are the numbers of geofence rows each vehicle has above.
        assertEquals(listOf(3, 3, 3, 2, 2), rows.map { it.noOfGeofence })
    }

    @Test
    fun thePoiSummaryCountsEachVehiclesVisitsToEachPoi() {
        val (report, summary) = open<PoiSummary>("2316", "PoiTag")
        lastThreeDays(report, summary)
        summary.onFilterApplied("11", "21", "1002,1003", "", "vehicle")
        val rows = rows<POISummaryItem>(summary, 4)
        assertEquals(listOf("GJ01 CD 5678 Kalupur Warehouse 2", "GJ01 CD 5678 Sanand Plant 1", "GJ01 CD 5678 Bopal Service Centre 2", "GJ01 EF 9012 Kalupur Warehouse 4"),
            rows.map { "${it.vehicleNumber} ${it.poiName} ${it.visited}" })
    }

    @Test
    fun theVehicleGeofenceSummaryCountsAllTheirVisits() {
        val (report, summary) = open<GeoFenceVisitSummery>("1432", "geofencesummeryTag")
        lastThreeDays(report, summary)
        summary.onFilterApplied("11", "21", "1002,1003")
        val rows = rows<GeofenceVisitSummeryItem>(summary, 2)
        // These totals equal the sums of the geofence summary's visits for each vehicle: 3 + 1 + 1
        // = 5 for GJ01 CD 5678 and 3 + 2 = 5 for GJ01 EF 9012.
        assertEquals(listOf("GJ01 CD 5678" to 5, "GJ01 EF 9012" to 5), rows.map { it.vehicleName to it.noOfVisit })
    }

    @Test
    fun theTravelInsideAGeofenceIsEachStayInIt() {
        val (report, summary) = open<FenceInsideTravelSummery>("2686", "FenceInsideTravelTag")
        lastThreeDays(report, summary)
        // This report takes onFilterSelected with four ids, not onFilterApplied.
        summary.onFilterSelected("11", "21", "1003", "303")
        val rows = rows<FenceInsideTravel>(summary, 2)
        assertEquals(listOf("06:05:00", "05:05:00"), rows.map { it.durationTime })
        // Both stays cover the same distance, although their durations differ by an hour.
        assertEquals(listOf(2.08, 2.08), rows.map { it.distance })
    }

    @Test
    fun theTravelOutsideAGeofenceRunsFromLeavingItToComingBack() {
        val (report, summary) = open<FenceOutSideTravelSummery>("2689", "FenceOutsideTravelTag")
        lastThreeDays(report, summary)
        summary.onFilterSelected("11", "21", "1003", "303")
        val row = rows<FenceOutsideTravel>(summary, 1).single()
        // The odometer check that follows uses a 0.02 tolerance because all three values are
        // doubles.
        assertEquals("13:49:00", row.durationTime)
        // The odometer at the return less the one at leaving is the distance run outside.
        assertEquals(row.distance, row.fenceEnterOdometer - row.fenceExitOdometer, 0.02)
    }

    /**
     * The reified T lets the cast check the concrete fragment type. A wrong tag gives null, and
     * the cast then throws.
     */
    private inline fun <reified T : BaseReportFragment<*>> open(screenId: String, tag: String): Pair<ReportActivity, T> {
        val report = ReportTestSupport.openReport(screenId, tag)
        val summary = report.supportFragmentManager.findFragmentByTag(tag) as T
        assertTrue("the report is made", settle { summary.tableAdapter != null })
        // Its first answer, unless it asks for its filter first and loads nothing yet.
        settle(30) { summary.binding.linearLayout2.visibility != View.VISIBLE || summary.filterDialog?.isShowing == true }
        // This condition never holds, so the call only lets queued work run for the full length of
        // the wait.
        settle(2) { false }
        return report to summary
    }

    /** Picks the last three days in the report's date filter. */
    private fun lastThreeDays(report: ReportActivity, summary: BaseReportFragment<*>) {
        summary.binding.reportDateFilter.root.performClick()
        val dateScreen = shadowOf(report).nextStartedActivityForResult.intent
        val now = System.currentTimeMillis()
        // from is 3 × 86,400,000 = 259,200,000 ms before now.
        shadowOf(report).receiveResult(dateScreen, Activity.RESULT_OK, Intent()
            .putExtra("from", now - 3 * 86_400_000L).putExtra("to", now).putExtra("datePosition", 6))
        loaded(summary)
    }

    private inline fun <reified T> rows(summary: BaseReportFragment<*>, count: Int): List<T> {
        // While no adapter exists the size is null, which never equals count.
        assertTrue("the rows are given", settle(45) { summary.tableAdapter?.getDataList()?.size == count })
        // A row of any other type throws ClassCastException here.
        return summary.tableAdapter!!.getDataList().map { it as T }
    }

    /** Waits until the report has its answer, and a moment more for any earlier one. */
    private fun loaded(summary: BaseReportFragment<*>) {
        // The answer counts as in once linearLayout2 is no longer visible.
        settle(30) { summary.binding.linearLayout2.visibility != View.VISIBLE }
        settle(2) { false }
    }

}
