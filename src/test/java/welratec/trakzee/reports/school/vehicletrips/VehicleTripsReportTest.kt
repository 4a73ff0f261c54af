package welratec.trakzee.reports.school.vehicletrips

import android.app.Activity
import android.content.Intent
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.models.VehicleTripsItem
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.school.vehicleTrips.VehicleTripsSummaryReport

/**
 * The school bus vehicle trips report (1996): of the vehicles picked, those that serve a school
 * trip, each with the trips it drove in the range, split into on time (started within its
 * schedules' windows) and delayed, and their distance; a range without travel gives none.
 */
@RunWith(AppTestRunner::class)
class VehicleTripsReportTest {

    private val server = BackendServer()

    @Before
    fun start() = server.start(BackendServer.configuredPort())

    @After
    fun stop() = server.stop()

    @Test
    fun theSchoolVehiclesPickedShowTheirTripsInTheRange() {
        val home = ReportTestSupport.loginToHome(server)
        val entry = ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "1996")
        val report = Robolectric.buildActivity(ReportActivity::class.java, entry).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val summary = report.supportFragmentManager.findFragmentByTag(entry.getStringExtra("screenTag")) as VehicleTripsSummaryReport
        fun rows() = summary.tableAdapter?.getDataList().orEmpty().map { it as VehicleTripsItem }
        assertTrue("the report's filter is made", settle { summary.filterDialog != null && summary.tableAdapter != null })

        // Three vehicles over the last two days: the car and the bus serve school trips, the truck none.
        summary.onFilterApplied("11", "21", "1001,1002,1003")
        assertTrue("the school vehicles are listed", settle(45) { rows().map { it.vehicle } == listOf("GJ01 AB 1234", "GJ01 EF 9012") })
        pickRange(report, summary, Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -2) }, Calendar.getInstance())
        assertTrue("they drove in the range", settle(45) { rows().size == 2 && rows().all { it.total > 0 } })
        for (row in rows()) {
            assertTrue("${row.vehicle} drove", row.total > 0 && row.totalDistance > 0)
            assertEquals(row.total, row.onTime.toInt() + row.delay.toInt())
        }
        // The bus has schedules (pick-ups from 07:00 and 08:00); the car none, so none of its trips is late.
        assertEquals("0", rows().first { it.vehicle == "GJ01 AB 1234" }.delay)
        assertEquals(listOf("vehicle", "plate_number", "on_time", "delay", "total"), rows()[0].getTableRowData().map { it.keyItem }.take(5))

        // A month back the vehicles drove nothing.
        pickRange(report, summary, Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -31) }, Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -30) })
        assertTrue("no trips then: ${rows().map { it.vehicle to it.total }}", settle(45) { rows().size == 2 && rows().all { it.total == 0 && it.totalDistance == 0.0 } })
    }

    /** Opens the report's date filter and answers it with the range, as the date screen does. */
    private fun pickRange(report: ReportActivity, summary: VehicleTripsSummaryReport, from: Calendar, to: Calendar) {
        summary.binding.reportDateFilter.root.performClick()
        val dateScreen = shadowOf(report).nextStartedActivityForResult.intent
        shadowOf(report).receiveResult(dateScreen, Activity.RESULT_OK, Intent()
            .putExtra("from", from.timeInMillis).putExtra("to", to.timeInMillis).putExtra("datePosition", 6))
    }
}
