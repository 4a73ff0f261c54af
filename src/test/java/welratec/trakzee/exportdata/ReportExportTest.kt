package welratec.trakzee.exportdata

import android.content.Intent
import android.net.Uri
import android.os.Looper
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import welratec.trakzee.R
import welratec.trakzee.databinding.LayNoDataBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

/**
 * A report exported from a screen is shared as an .xls and as a .pdf file that open and hold the
 * title, the column names and the rows given, in order.
 */
@RunWith(RobolectricTestRunner::class)
class ReportExportTest {

    class Host : BaseActivity<LayNoDataBinding>(LayNoDataBinding::inflate) {
        override fun getDefaultActionItem() = UserActionItem("")
    }

    class Row(private vararg val cells: String) : ITableData {
        override fun getTableRowData() = ArrayList(cells.map { TableRowData(it) })
    }

    private val headers = arrayListOf(TitleItem("Vehicle"), TitleItem("Distance"))
    private val rows = arrayListOf(Row("TRUCK-7", "120.5"), Row("VAN-2", "33.0"))

    /** Runs the export on a screen and returns the bytes of the file it shares. */
    private fun exported(export: (Host) -> Unit): ByteArray {
        val host = Robolectric.buildActivity(Host::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        export(host)
        var chooser: Intent? = null
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20)
        while (chooser == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            chooser = shadowOf(host).nextStartedActivity ?: run { Thread.sleep(50); null }
        }
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        return host.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
    }

    @Test
    fun excelHoldsTheRows() {
        val bytes = exported { ExcelExportHelper<Row>(it).exportReport("Travel", "", "travel", headers, ArrayList(rows)) }
        val sheet = Workbook.getWorkbook(bytes.inputStream()).getSheet(0)
        assertEquals("Travel", sheet.getCell(0, 0).contents)
        assertEquals(listOf("Vehicle", "Distance"), (0..1).map { sheet.getCell(it, 1).contents })
        assertEquals(listOf("TRUCK-7", "120.5"), (0..1).map { sheet.getCell(it, 2).contents })
        assertEquals(listOf("VAN-2", "33.0"), (0..1).map { sheet.getCell(it, 3).contents })
    }

    @Test
    fun pdfHoldsTheRows() {
        val bytes = exported { PdfExportHelper<Row>(it).exportReport("Travel", "", "travel", headers, ArrayList(rows)) }
        val text = PdfTextExtractor.getTextFromPage(PdfReader(bytes), 1)
        val order = listOf("Travel", "Vehicle", "Distance", "TRUCK-7", "120.5", "VAN-2", "33.0").map { text.indexOf(it) }
        assertTrue(text, order.all { it >= 0 } && order == order.sorted())
    }
}
