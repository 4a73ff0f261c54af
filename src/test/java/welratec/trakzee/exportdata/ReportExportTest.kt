/*
 * Checks exported files by their bytes. Each test runs an export, waits for the share chooser the
 * screen starts, follows its stream uri to a file under the external files dir and parses that
 * file with jxl or iText. Two tests call the export helpers directly on a bare Host activity with
 * two fixed rows. The others log in to a local BackendServer, open report screens and tap their
 * export menu items. Those tests start and stop their own server in try/finally.
 */
package welratec.trakzee.exportdata

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.io.File
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.util.concurrent.TimeUnit
import jxl.Workbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import welratec.trakzee.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import trakzee.standin.BackendServer
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.R
import welratec.trakzee.databinding.LayGeofenceTitleBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.stoppage.StoppageSummary
import welratec.trakzee.widget.BaseActivity

/**
 * A report exported from a screen is shared as an .xls and as a .pdf file that open and hold the
 * title, the column names and the rows given, in order; a report summary's menu exports its rows
 * so.
 */
@RunWith(AppTestRunner::class)
class ReportExportTest {

    /**
     * A minimal themed BaseActivity for the export helpers to run on. Its default action item has
     * an empty name.
     */
    class Host : BaseActivity<LayGeofenceTitleBinding>(LayGeofenceTitleBinding::inflate) {
        override fun getDefaultActionItem() = UserActionItem("")
    }

    /**
     * Each vararg string becomes one TableRowData cell, in order, so Row("TRUCK-7", "120.5") gives
     * two cells matching the two headers.
     */
    class Row(private vararg val cells: String) : ITableData {
        override fun getTableRowData() = ArrayList(cells.map { TableRowData(it) })
    }

    /**
     * Two headers and two rows. The sheet should hold the title on row 0, the headers on row 1 and
     * the data from row 2.
     */
    private val headers = arrayListOf(TitleItem("Vehicle"), TitleItem("Distance"))
    private val rows = arrayListOf(Row("TRUCK-7", "120.5"), Row("VAN-2", "33.0"))

    /** Runs the export on a screen and returns the bytes of the file it shares. */
    private fun exported(export: (Host) -> Unit): ByteArray {
        // The theme is set before setup, so the layout inflates with AppTheme's attributes.
        val host = Robolectric.buildActivity(Host::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        export(host)
        return shared(host)
    }

    /** The bytes of the file that [screen] shares next. */
    private fun shared(screen: Activity): ByteArray {
        var chooser: Intent? = null
        // The export may finish off the main thread. The loop idles the main looper and polls for
        // up to 20 s, sleeping 50 ms after each miss.
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20)
        while (chooser == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Only a chooser intent counts. Any other started intent is taken from the queue and
            // dropped.
            chooser = shadowOf(screen).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }
                ?: run { Thread.sleep(50); null }
        }
        // If the deadline passes with no chooser, the !! throws here and fails the test.
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared uri names the file under the provider's app_files root (the external files).
        assertEquals("welratec.trakzee.provider", uri.authority)
        // A uri path such as /app_files/x.pdf maps to x.pdf under getExternalFilesDir(null).
        return File(screen.getExternalFilesDir(null), uri.path!!.removePrefix("/app_files/")).readBytes()
    }

    @Test
    fun excelHoldsTheRows() {
        // ArrayList(rows) passes a new list, so the field's list is left as it is.
        val bytes = exported { ExcelExportHelper<Row>(it).exportReport("Travel", "", "travel", headers, ArrayList(rows)) }
        val sheet = Workbook.getWorkbook(bytes.inputStream()).getSheet(0)
        // getCell takes the column first, then the row: the title is at (0,0), and rows 1 to 3
        // hold the headers and the two data rows.
        assertEquals("Travel", sheet.getCell(0, 0).contents)
        assertEquals(listOf("Vehicle", "Distance"), (0..1).map { sheet.getCell(it, 1).contents })
        assertEquals(listOf("TRUCK-7", "120.5"), (0..1).map { sheet.getCell(it, 2).contents })
        assertEquals(listOf("VAN-2", "33.0"), (0..1).map { sheet.getCell(it, 3).contents })
    }

    @Test
    fun pdfHoldsTheRows() {
        val bytes = exported { PdfExportHelper<Row>(it).exportReport("Travel", "", "travel", headers, ArrayList(rows)) }
        val text = PdfTextExtractor.getTextFromPage(PdfReader(bytes), 1)
        // Each expected string's index in the page text. A -1 means it is missing, and a sorted
        // list means the strings appear in this order.
        val order = listOf("Travel", "Vehicle", "Distance", "TRUCK-7", "120.5", "VAN-2", "33.0").map { text.indexOf(it) }
        assertTrue(text, order.all { it >= 0 } && order == order.sorted())
    }

    @Test
    fun aSummaryIsExportedFromItsMenuAsPdfAndXls() {
        // Only this test needs the server, so it starts it here and stops it in finally.
        val server = BackendServer()
        server.start(BackendServer.configuredPort())
        try {
            ReportTestSupport.login(server)
            val report = ReportTestSupport.openReport("1217", "StoppageTag")
            val summary = report.supportFragmentManager.findFragmentByTag("StoppageTag") as StoppageSummary
            assertTrue("the summary's filter is made", settle { summary.filterDialog != null && summary.tableAdapter != null })
            // Filtering to vehicles 1001 and 1002 should give two rows.
            summary.onFilterApplied("11", "21", "1001,1002")
            assertTrue("the vehicles' rows are shown", settle { (summary.tableAdapter?.getDataList()?.size ?: 0) == 2 })
            val vehicles = listOf("GJ01 AB 1234", "GJ01 CD 5678")

            // The export entries are offered only while this menu item is visible.
            assertTrue("the summary offers its export", ReportTestSupport.appBar(report).menu.findItem(R.id.menu_export).isVisible)
            ReportTestSupport.tapMenuItem(report, R.id.menu_export_pdf)
            // shared(report) takes this tap's chooser off the queue, so the next tap's chooser is
            // the one found.
            val text = PdfTextExtractor.getTextFromPage(PdfReader(shared(report)), 1)
            assertTrue(text, vehicles.all { it in text })

            ReportTestSupport.tapMenuItem(report, R.id.menu_export_xls)
            val sheet = Workbook.getWorkbook(shared(report).inputStream()).getSheet(0)
            // Flattens every cell of the sheet, so the vehicle numbers are found wherever the
            // layout puts them.
            val cells = (0 until sheet.rows).flatMap { row -> (0 until sheet.columns).map { sheet.getCell(it, row).contents } }
            assertTrue("$cells", vehicles.all { it in cells })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aReportUnderTheDownloadManagerIsAskedOfTheServer() {
        val server = BackendServer()
        server.start(BackendServer.configuredPort())
        try {
            // helpdesk's rights put the driver alert report (2329) under the download manager.
            val homeIntent = shadowOf(ReportTestSupport.login(server, "helpdesk", "helpdesk123")).nextStartedActivity
            val home = ReportTestSupport.build(BottomNavigationActivity::class.java, homeIntent)
            // Builds the ReportActivity that the drawer entry opens and waits until its report
            // fragment has a table adapter.
            fun open(screenId: String): ReportActivity {
                val report = ReportTestSupport.build(ReportActivity::class.java, ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, screenId))
                val summary = report.supportFragmentManager.fragments.first { it is BaseReportFragment<*> } as BaseReportFragment<*>
                assertTrue("the report is made", settle { summary.tableAdapter != null })
                return report
            }
            val alerts = open("2329")
            ReportTestSupport.tapMenuItem(alerts, R.id.menu_export_pdf)
            // A longer wait is given here, since the request goes to the server. The toast
            // confirms the server accepted it.
            assertTrue("the server takes the request", settle(30) { ShadowToast.getTextOfLatestToast() == alerts.getString(R.string.report_download_requested) })
            // A queued download starts no share chooser.
            assertEquals(null, shadowOf(alerts).nextStartedActivity)

            // A report its rights leave out (the day-wise distance, 1936) is built on the phone:
            // exported before its filter loaded any rows, it has none to give.
            val distance = open("1936")
            ReportTestSupport.tapMenuItem(distance, R.id.menu_export_pdf)
            // With no rows, the export shows the no-data toast and shares nothing.
            assertEquals(distance.getString(R.string.no_data_found), ShadowToast.getTextOfLatestToast())
        } finally {
            server.stop()
        }
    }
}
