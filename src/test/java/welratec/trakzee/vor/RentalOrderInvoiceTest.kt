package welratec.trakzee.vor

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.reports.PickerTestSupport
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.vor.activity.InvoiceActivity
import welratec.trakzee.vor.activity.PlaceOrderActivity
import welratec.trakzee.vor.activity.VorVehicleActivity
import welratec.trakzee.vor.fragment.VorAvailableVehicleFragment

/**
 * Rental: a vehicle is rented through the order screen (its charges asked for the chosen
 * duration) and is then on rent in the fleet's rent status; the order's invoice is opened, its
 * charges worked out for the rent period and the invoice generated as a PDF that goes up to the
 * backend.
 */
@RunWith(AppTestRunner::class)
class RentalOrderInvoiceTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aVehicleIsRentedAndItsInvoiceGeneratedAsPdf() {
        val app = RuntimeEnvironment.getApplication()
        // The fleet's available tab: GJ01 AB 1234's check box tapped, then its place-order button.
        val fleetScreen = Robolectric.buildActivity(VorVehicleActivity::class.java).setup()
        // Once its pager holds its pages, the screen is resumed again, as a user returning to it:
        // a first answer can come before the pages are attached.
        ReportTestSupport.settle(2) { false }
        val fleet = fleetScreen.pause().resume().get()
        val available = fleet.supportFragmentManager.fragments.filterIsInstance<VorAvailableVehicleFragment>().first().binding
        val table = available.reportTableBinding.tableLayout
        var row: View? = null
        assertTrue("the available vehicles are listed", ReportTestSupport.settle(45) {
            row = ReportTestSupport.shownRows(table).firstOrNull { it.findViewById<TextView>(android.R.id.text1).text == "GJ01 AB 1234" }; row != null })
        ReportTestSupport.tapRow(table, table.binding.leftViews.getChildAdapterPosition(row!!), table.binding.rightRecycler)
        assertTrue("the place-order button is shown", available.button.isShown)
        available.button.performClick()
        val order = Robolectric.buildActivity(PlaceOrderActivity::class.java, shadowOf(fleet).nextStartedActivity!!).setup().get()
        with(ReportTestSupport.appBar(order)) { assertEquals(order.getString(R.string.place_order), title.toString()); assertTrue("the app bar goes back", navigationIcon != null) }
        // Its twelve fields lie one below another below the app bar, no label over another.
        assertEquals(12, ReportTestSupport.shownLabels(order).size)
        order.binding.firstEditText.setValueText("Asha Patel")
        order.binding.secondEditText.setValueText("9876543210")
        order.binding.thirdEditText.setValueText("asha@mail.test")
        order.binding.fifthEditText.setValueText("asha@mail.test")
        order.onFileReady(File.createTempFile("id_proof", ".jpg"), false)
        // Two units of the first duration scale (hours): the charges come back with the tax.
        order.binding.sixthEditText.setValueText("2")
        assertTrue("the charges are asked for", ReportTestSupport.settle { order.binding.secondTextView.getValueText() != "0" })
        assertEquals(354.0, order.binding.secondTextView.getValueText()!!.toDouble(), 0.001)

        ReportTestSupport.tapMenuItem(order, R.id.action_save)
        ReportTestSupport.settle(2) { false }
        PickerTestSupport.confirm()
        assertTrue("the order is placed", ReportTestSupport.settle { order.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(order).resultCode)
        val invoiceNumber = ShadowToast.getTextOfLatestToast().substringAfterLast(' ').toInt()

        // Back on the fleet screen: the rented vehicle is now on rent, the other three still available.
        fleetScreen.pause().resume()
        assertTrue("the fleet's rent status is loaded", ReportTestSupport.settle(45) { fleet.binding.tabLayout.getTabAt(1)?.text == "on_rent [1]" })
        assertEquals("available [3]", fleet.binding.tabLayout.getTabAt(0)?.text)
        ReportTestSupport.appBar(fleet).let { assertEquals("its app bar: title, up arrow", fleet.getString(R.string.vehicle) to true, it.title.toString() to (it.navigationIcon != null)) }

        val bill = Intent(app, InvoiceActivity::class.java)
            .putExtra("vehicle_number", "GJ01 AB 1234")
            .putExtra("vehicle_id", "1001")
            .putExtra("invoice", invoiceNumber)
        val invoice = Robolectric.buildActivity(InvoiceActivity::class.java, bill).setup().get()
        ReportTestSupport.appBar(invoice).let { assertEquals("its app bar: title, up arrow", invoice.getString(R.string.invoice) to true, it.title.toString() to (it.navigationIcon != null)) }
        assertTrue("the order's bill and charges are loaded", ReportTestSupport.settle { invoice.binding.editTextC.getValueText() != "0" })
        assertEquals(invoiceNumber.toString(), invoice.binding.textViewN.getValueText())
        assertEquals("Asha Patel", invoice.binding.textViewO.getValueText())

        ReportTestSupport.tapMenuItem(invoice, R.id.action_generate_invoice)
        PickerTestSupport.confirm()
        assertTrue("the invoice is generated and sent", ReportTestSupport.settle { shadowOf(invoice).resultCode == Activity.RESULT_OK })
        val pdf = File(File(app.getExternalFilesDir(".trakzee")!!.path, app.getString(R.string.NB)), "Invoice$invoiceNumber.pdf")
        assertTrue("the PDF is written", pdf.isFile)
        assertEquals("%PDF", pdf.readBytes().copyOf(4).toString(Charsets.US_ASCII))
    }

    @Test
    fun anOrderWithAPhoneNumberAsItsContactIsPlaced() {
        // The order screen as the fleet's place-order button opens it for GJ01 AB 1234: a phone
        // number in the contact field, the e-mail in the e-mail field.
        val rent = Intent(RuntimeEnvironment.getApplication(), PlaceOrderActivity::class.java)
            .putExtra("vehicle_id", "1001")
            .putExtra("vehicle_number", "GJ01 AB 1234")
        val order = Robolectric.buildActivity(PlaceOrderActivity::class.java, rent).setup().get()
        order.binding.firstEditText.setValueText("Asha Patel")
        order.binding.secondEditText.setValueText("12 Park Street")
        order.binding.thirdEditText.setValueText("9876543210")
        order.binding.fifthEditText.setValueText("asha@mail.test")
        order.onFileReady(File.createTempFile("id_proof", ".jpg"), false)
        order.binding.sixthEditText.setValueText("2")
        assertTrue("the charges are asked for", ReportTestSupport.settle { order.binding.secondTextView.getValueText() != "0" })

        ReportTestSupport.tapMenuItem(order, R.id.action_save)
        ReportTestSupport.settle(2) { false }
        PickerTestSupport.confirm()
        assertTrue("the order is placed (${ShadowToast.getTextOfLatestToast()})", ReportTestSupport.settle { order.isFinishing })
    }
}
