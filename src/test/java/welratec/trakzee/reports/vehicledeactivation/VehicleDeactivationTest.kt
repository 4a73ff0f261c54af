/*
 * Each test starts the BackendServer on its configured port and logs in, then drives the real
 * screens under Robolectric and stops the server afterwards. Forms are built from the intent that
 * the report screen started. They are filled through their bindings and saved from the menu. The
 * test then hands RESULT_OK back to the report as the system would, and reads the overview's table
 * rows. Waits for the server's answers go through ReportTestSupport.settle, so each assertion
 * depends on those answers having arrived.
 */
package welratec.trakzee.reports.vehicledeactivation

import android.app.Activity
import android.content.Intent
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.dialog.VehicleAuthenticationOTPBottomSheet
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.main.LoginActivity
import welratec.trakzee.models.VehicleActivationOverviewItem
import welratec.trakzee.models.VehicleDeactivationOverviewItem
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.vehicleactivation.AddVehicleActivationDetailActivity
import welratec.trakzee.reports.vehicleactivation.VehicleActivationOverviewFragment

/**
 * Vehicle deactivation: the device's form is found by its IMEI and filled in, the vehicle is
 * deactivated, and a second deactivation of the same device is refused; the overview lists the
 * deactivations. The activation form finds a device by its IMEI or serial number; from the
 * settings drawer, vehicles are activated (owner's OTP, health check, activation) and listed, and a
 * row's receipt opens the receipt of that activation's upload.
 */
@RunWith(AppTestRunner::class)
class VehicleDeactivationTest {

    /**
     * JUnit makes one instance per test method, so each test gets its own server.
     */
    private val server = BackendServer()
    /**
     * Set in start(). The last test reads the intent this login screen started, to open the home
     * screen.
     */
    private lateinit var login: LoginActivity

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        login = ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    /**
     * Opens a deactivation form with no intent, types the IMEI into editText7 and taps the search
     * icon. The lookup answers later, so callers wait on the filled fields.
     */
    private fun openForm(imei: String): VehicleDeActivationDetailActivity {
        val screen = Robolectric.buildActivity(VehicleDeActivationDetailActivity::class.java).setup().get()
        screen.binding.distributorLayout.editText7.setValueText(imei)
        ReportTestSupport.tapDrawn(screen.binding.distributorLayout.imageView)
        return screen
    }

    @Test
    fun aVehicleFoundByItsImeiIsDeactivatedOnce() {
        val form = openForm("358735070012343").binding.distributorLayout
        // editText4 turning non-empty shows the lookup has answered. The vehicle number and
        // company come from the same answer.
        assertTrue("the device's form is filled", ReportTestSupport.settle { !form.editText4.getValueText().isNullOrEmpty() })
        assertEquals("GJ01 EF 9012", form.editText5.getValueText())
        assertEquals("Demo Logistics Pvt Ltd", form.editText2.getValueText())

        // The binding's root was inflated with the activity as its context, so the cast gives back
        // the form's screen for the menu tap and the finish check.
        val screen = form.root.context as Activity
        ReportTestSupport.tapMenuItem(screen, R.id.action_save)
        assertTrue("the vehicle is deactivated", ReportTestSupport.settle { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // A fresh form for the same IMEI. The refusal comes as a toast on lookup, without any
        // save.
        openForm("358735070012343")
        assertTrue("a second deactivation is refused",
            ReportTestSupport.settle { ShadowToast.getTextOfLatestToast() == "This vehicle is already deactivated" })
    }

    @Test
    fun theVehiclesDeactivatedFromTheOverviewAreListedThere() {
        val report = ReportTestSupport.openReport("3956", "deactivationTag")
        val overview = report.supportFragmentManager.findFragmentByTag("deactivationTag") as VehicleDeactivationOverviewFragment
        // Reads the adapter again on each call. A null adapter before the first load gives an
        // empty list, and each row is cast to the deactivation item type.
        fun rows() = overview.tableAdapter?.getDataList().orEmpty().map { it as VehicleDeactivationOverviewItem }
        assertTrue("the overview is shown", ReportTestSupport.settle { overview.tableAdapter != null })

        for (imei in listOf("358735070012342", "358735070012344")) {
            ReportTestSupport.tapMenuItem(report, R.id.action_add)
            // nextStartedActivityForResult takes the intent off the shadow's queue, so each loop
            // round reads the intent of its own tap.
            val formIntent = shadowOf(report).nextStartedActivityForResult.intent
            // Building the form from that intent keeps whatever extras the report passed.
            val screen = Robolectric.buildActivity(VehicleDeActivationDetailActivity::class.java, formIntent).setup().get()
            val form = screen.binding.distributorLayout
            form.editText7.setValueText(imei)
            ReportTestSupport.tapDrawn(form.imageView)
            assertTrue("the device's form is filled", ReportTestSupport.settle { !form.editText4.getValueText().isNullOrEmpty() })
            ReportTestSupport.tapMenuItem(screen, R.id.action_save)
            assertTrue("the vehicle is deactivated", ReportTestSupport.settle { screen.isFinishing })
            // receiveResult matches formIntent to the request it was started with and delivers
            // RESULT_OK to the report, as returning from the form would.
            shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        }
        // Newest first, each with its vehicle, device and who deactivated it.
        assertTrue("the deactivations are listed", ReportTestSupport.settle { rows().size == 2 })
        // 342 was deactivated first and 344 second, so newest first puts 344's row at index 0.
        assertEquals(listOf("GJ01 GH 3456" to "358735070012344", "GJ01 CD 5678" to "358735070012342"),
            rows().map { it.registrationNo to it.imeiNo })
        // Both rows were made under the one login from start().
        assertEquals(listOf("demo", "demo"), rows().map { it.deletedBy })
    }

    @Test
    fun theActivationFormFindsTheDeviceByItsImeiOrSerialNumber() {
        val report = ReportTestSupport.openReport("3948", "activationTag")
        // Waits for the overview fragment by its tag before using the add menu.
        assertTrue("the overview is shown", ReportTestSupport.settle { report.supportFragmentManager.findFragmentByTag("activationTag") != null })
        ReportTestSupport.tapMenuItem(report, R.id.action_add)
        // The theme is set on the not-yet-created activity before setup(), so it is in place when
        // onCreate inflates the layout.
        val screen = Robolectric.buildActivity(AddVehicleActivationDetailActivity::class.java, shadowOf(report).nextStartedActivityForResult.intent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val form = screen.binding.viewEstablishieViewing

        // By the IMEI entered: the truck's device and registration.
        form.vehicleInput9.setValueText("358735070012342")
        // fourthIcon searches by the IMEI in vehicleInput9. The answer fills in the registration
        // and the serial number in vehicleInput3.
        ReportTestSupport.tapDrawn(form.fourthIcon)
        assertTrue("the device is found", ReportTestSupport.settle { form.vehicleInput26.getValueText() == "GJ01 CD 5678" })
        assertEquals("FMB125-012342", form.vehicleInput3.getValueText())

        // By the serial number entered: the car's.
        form.vehicleInput3.setValueText("FMB920-012341")
        // thirdIcon searches by the serial number instead. The same form now shows the other
        // device, with its IMEI written back into vehicleInput9.
        ReportTestSupport.tapDrawn(form.thirdIcon)
        assertTrue("the device is found", ReportTestSupport.settle { form.vehicleInput26.getValueText() == "GJ01 AB 1234" })
        assertEquals("358735070012341", form.vehicleInput9.getValueText())
    }

    @Test
    fun theOtpSheetClosedWhileItsResendCountsDownLeavesTheFormWorking() {
        val report = ReportTestSupport.openReport("3948", "activationTag")
        assertTrue("the overview is shown", settle { report.supportFragmentManager.findFragmentByTag("activationTag") != null })
        ReportTestSupport.tapMenuItem(report, R.id.action_add)
        val screen = ReportTestSupport.build(AddVehicleActivationDetailActivity::class.java, shadowOf(report).nextStartedActivityForResult.intent)
        val form = screen.binding.viewEstablishieViewing
        form.vehicleInput9.setValueText("358735070012342")
        ReportTestSupport.tapDrawn(form.fourthIcon)
        // vehicleInput5 being filled marks the lookup's answer, eSIM included.
        assertTrue("the device and its eSIM are found", settle { !form.vehicleInput5.getValueText().isNullOrEmpty() })
        // Each drag runs from y 2400 to y 300, an upward swipe of 2100 pixels that scrolls the
        // form down. Two of them reach the mobile field at its foot.
        repeat(2) { ReportTestSupport.drag(screen, 2400f, 300f) }
        ReportTestSupport.tapDrawn(form.detailTitle)
        var sheet: VehicleAuthenticationOTPBottomSheet? = null
        assertTrue("the OTP is asked", settle {
            sheet = screen.supportFragmentManager.findFragmentByTag("VehicleAuthenticationOTPBottomSheet") as? VehicleAuthenticationOTPBottomSheet
            sheet?.view != null
        })
        // Resend starts the countdown, and the sheet is closed while the countdown is still
        // running.
        sheet!!.binding.resendText.performClick()
        sheet!!.binding.closeIcon.performClick()
        // The condition never holds, so settle only lets time and queued work pass before the
        // check.
        settle(3) { false }
        // A null view means the sheet was dismissed. detailTitle still enabled means the mobile is
        // unverified, because verifying it disables detailTitle.
        assertTrue("the sheet is closed and the mobile still unverified", sheet!!.view == null && form.detailTitle.isEnabled)
    }

    @Test
    fun vehiclesActivatedFromTheSettingsDrawerAreListedWithTheirReceipts() {
        // The home screen opens from the intent the login screen started in start().
        // nextStartedActivity consumes that intent.
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        // openDrawerEntry gives the intent the settings drawer entry starts, and the report is
        // built from it.
        val report = ReportTestSupport.build(ReportActivity::class.java,
            ReportTestSupport.openDrawerEntry(home, R.id.settingDrawerFragment, "3948"))
        // Opened from the drawer, the overview carries the tag vehicleActivationTag, not the
        // activationTag used with openReport.
        val overview = report.supportFragmentManager.findFragmentByTag("vehicleActivationTag") as VehicleActivationOverviewFragment
        fun rows() = overview.tableAdapter?.getDataList().orEmpty().map { it as VehicleActivationOverviewItem }
        // One activation, GJ01 AB 1234, is listed before the two added below. One plus two is why
        // three rows are expected at the end.
        assertTrue("the activations are listed", settle { rows().isNotEmpty() })

        // The truck's owner first types a wrong OTP, which is refused.
        for ((imei, otps) in listOf("358735070012342" to listOf("9999", "1234"), "358735070012344" to listOf("1234"))) {
            ReportTestSupport.tapMenuItem(report, R.id.action_add)
            val formIntent = shadowOf(report).nextStartedActivityForResult.intent
            val screen = ReportTestSupport.build(AddVehicleActivationDetailActivity::class.java, formIntent)
            val form = screen.binding.viewEstablishieViewing
            // The RTO is filled in once the form loads, before any IMEI is typed.
            assertTrue("the company's RTO is chosen", settle { form.detailLabel5.getValueText() == "GJ01 Ahmedabad" })
            form.vehicleInput9.setValueText(imei)
            ReportTestSupport.tapDrawn(form.fourthIcon)
            assertTrue("the device and its eSIM are found", settle { !form.vehicleInput5.getValueText().isNullOrEmpty() })

            // The owner's OTP is asked at the form's foot: a finger scrolls down to it.
            repeat(2) { ReportTestSupport.drag(screen, 2400f, 300f) }
            ReportTestSupport.tapDrawn(form.detailTitle)
            var sheet: VehicleAuthenticationOTPBottomSheet? = null
            assertTrue("the OTP is asked", settle {
                sheet = screen.supportFragmentManager.findFragmentByTag("VehicleAuthenticationOTPBottomSheet") as? VehicleAuthenticationOTPBottomSheet
                sheet?.view != null
            })
            // For 342 the loop submits 9999 and then 1234; for 344 it submits only 1234. Only 1234
            // is accepted, so after 9999 the toast shows and detailTitle stays enabled for another
            // try.
            for (otp in otps) {
                sheet!!.binding.otpView.setText(otp)
                sheet!!.binding.submitButton.performClick()
                if (otp != "1234") assertTrue("a wrong OTP is refused", settle { ShadowToast.getTextOfLatestToast() == "Invalid OTP" } && form.detailTitle.isEnabled)
            }
            // detailTitle disabled means the mobile was verified and cannot be asked for again.
            assertTrue("the owner's mobile is verified", settle { !form.detailTitle.isEnabled })

            // secondButton holds the health check and firstButton the activation. The health check
            // runs first.
            assertEquals("its buttons say what they do", listOf(R.string.health_check, R.string.activate_device).map { screen.getString(it) },
                listOf(form.secondButton, form.firstButton).map { it.text.toString() })
            form.secondButton.performClick()
            // A shown secondIcon marks a passed health check; firstIcon below marks the
            // activation.
            assertTrue("the health check passes", settle { form.secondIcon.visibility == View.VISIBLE })
            form.firstButton.performClick()
            assertTrue("the device is activated", settle { form.firstIcon.visibility == View.VISIBLE })
            ReportTestSupport.tapMenuItem(screen, R.id.action_save)
            assertTrue("the activation is saved", settle { screen.isFinishing })
            shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        }
        // Newest first, each with its chassis and eSIM.
        assertTrue("the activations are listed", settle { rows().size == 3 })
        assertEquals(listOf("GJ01 GH 3456", "GJ01 CD 5678", "GJ01 AB 1234"), rows().map { it.registrationNumber })
        // Only the two new rows are checked. take(2) leaves out the row that was listed before the
        // test.
        assertEquals(listOf("MC2BFNRC0012344", "MAT44812300123422"), rows().take(2).map { it.chassisNumber })
        assertEquals(listOf("Jio", "Jio"), rows().take(2).map { it.simProviderOne })

        // A row's receipt opens the link of its upload's receipt; 1001's was never uploaded here, so it has none.
        fun tapReceipt(row: Int) = (ReportTestSupport.cell(overview, row, overview.tableAdapter!!.indexOfTitle("download_receipt")).parent as View)
            .findViewById<View>(android.R.id.icon).performClick()
        // tapReceipt finds the row's cell in the download_receipt column, goes up to its parent
        // and clicks the icon view there. Row 0 is the newest: GJ01 GH 3456, with IMEI 344.
        tapReceipt(0)
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        assertTrue("the receipt is opened", settle { shadowOf(report).peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
        val link = shadowOf(report).nextStartedActivity.data.toString()
        // The link must point at this server, so readText below fetches the receipt from it.
        assertTrue(link, link.startsWith(server.baseUrl()))
        val receipt = java.net.URL(link).readText()
        assertTrue(receipt, receipt.contains("358735070012344") && receipt.contains("GJ01 GH 3456"))
        // Row 2 is the oldest, GJ01 AB 1234, which had no upload in this run.
        tapReceipt(2)
        assertTrue("a vehicle without an upload has no receipt",
            settle { ShadowToast.getTextOfLatestToast() == "No receipt was uploaded for this activation" })
        // The first receipt's intent was taken off the queue above, so anything queued now came
        // from this second tap.
        assertTrue("nothing is opened", shadowOf(report).peekNextStartedActivity()?.action != Intent.ACTION_VIEW)
    }
}
