package welratec.trakzee.main

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.main.expense.filter.dialog.SingleSelectionDialog
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.models.WidgetsV2
import welratec.trakzee.reports.PickerTestSupport
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.build
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.addobject.ObjectDocumentDialogActivity

/**
 * A vehicle's documents from its tooltip: adding one asks the stand-in for the document types,
 * and the document form offers them, the first chosen, any other taken.
 */
@RunWith(AppTestRunner::class)
class TooltipDocumentTest {

    private val server = BackendServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aDocumentAddedFromTheTooltipOffersTheDocumentTypes() {
        // The tooltip's document widget, as the vehicle's tooltip hands it on (no documents yet).
        val widget = WidgetTooltipDataV2(widgets = arrayListOf(WidgetsV2()))
        val documents = build(TooltipDocumentDetailActivity::class.java, Intent(app, TooltipDocumentDetailActivity::class.java)
            .putExtra("tooltipWidgetData", widget))
        documents.binding.imageSecond.performClick()
        var form: Intent? = null
        assertTrue("the document form opens", settle(30) {
            form = generateSequence { shadowOf(documents).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == ObjectDocumentDialogActivity::class.java.name }
            form != null
        })
        val dialog = build(ObjectDocumentDialogActivity::class.java, form!!)
        assertEquals("Registration Certificate", dialog.binding.secondLabel.getValueText())
        // The document type list is the expense filter's own single-selection dialog.
        dialog.binding.secondLabel.onValueTextViewClick!!.invoke()
        val picker = ShadowDialog.getLatestDialog() as SingleSelectionDialog
        val rows = PickerTestSupport.rows(picker.window!!.decorView)!!
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        assertEquals(5, rows.adapter!!.itemCount)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { "Insurance" in PickerTestSupport.texts(it) }.performClick()
        settle(1) { false }
        assertEquals("Insurance", dialog.binding.secondLabel.valueTextView!!.text.toString())
    }
}
