package welratec.trakzee.reports.analogdata

import android.content.Intent
import android.view.View
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.models.AnalogDataSummaryItem
import welratec.trakzee.reports.ReportTestSupport

/**
 * A report's detail: opened for one vehicle's analog port and a date range, it asks the stand-in
 * for that port's readings and shows them in its table (the stand-in keeps no analog readings, so
 * the table is empty and says so).
 */
@RunWith(AppTestRunner::class)
class AnalogDataDetailTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun detailOfAVehiclesPortShowsItsTableForTheRange() {
        val to = Calendar.getInstance()
        val from = (to.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -1) }
        val row = AnalogDataSummaryItem().apply {
            vehicleId = 1001
            vehicleNo = "GJ01AB1001"
            aiPortId = 1
            aiPortNo = "AI 1"
            currentVal = "12.5"
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), AnalogDataDetailActivity::class.java)
            .putExtra("AnalogDataSummaryData", row)
            .putExtra("from", from.timeInMillis)
            .putExtra("to", to.timeInMillis)
            .putExtra("datePosition", 1)
        val controller = Robolectric.buildActivity(AnalogDataDetailActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val detail = controller.setup().get()

        // The columns come from the report customization, then the rows from the range's request.
        assertTrue("the detail's table is made", ReportTestSupport.settle { detail.tableAdapter != null })
        assertTrue("the rows' request is answered", ReportTestSupport.settle { detail.binding.shimmerLayout.visibility == View.GONE })
        // The vehicle and range are the ones the summary row passed.
        assertEquals(1001, detail.selectedRow)
        assertEquals("GJ01AB1001", detail.reportName)
        assertEquals(from.timeInMillis, detail.calendarFrom.timeInMillis)
        assertEquals(to.timeInMillis, detail.calendarTo.timeInMillis)
        assertNotNull(detail.tableAdapter)
        assertEquals(0, detail.tableAdapter!!.getDataList().size)
        assertEquals(View.VISIBLE, detail.binding.tableView.root.visibility)
    }
}
