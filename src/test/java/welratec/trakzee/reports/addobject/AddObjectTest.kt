/*
 * Tests the object report opened as "2253" against a local BackendServer; every test is logged in
 * from @Before. openForm opens the list, starts the add form from its menu and builds that form
 * from the captured intent. It also stores the report and the intent in lateinit fields, which
 * later result delivery needs. The form's port settings live in a NavHostFragment (viewPage). Its
 * NavController's current destination tells which page shows. The port list's rows are read by
 * rebinding the view holder at a given adapter position. Sensor pages are reached by
 * openSensorPage, and their saves are judged by whether navigation returns to the port's page or
 * stays with a toast.
 */
package welratec.trakzee.reports.addobject

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.databinding.LayLoadSensorDialogBinding
import welratec.trakzee.databinding.LaySensorItemBinding
import welratec.trakzee.databinding.LayTemperatureSensorDialogBinding
import welratec.trakzee.extra.Constants
import welratec.trakzee.models.AddObjectOverview
import welratec.trakzee.reports.PickerTestSupport
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.addobject.sensor.HarshSensorFragment
import welratec.trakzee.reports.addobject.sensor.HumiditySensorFragment
import welratec.trakzee.reports.addobject.sensor.LoadSensorFragment
import welratec.trakzee.reports.addobject.sensor.ObjectSensorDetailFragment
import welratec.trakzee.reports.addobject.sensor.ObjectSensorFragment
import welratec.trakzee.reports.addobject.sensor.RPMSensorFragment
import welratec.trakzee.reports.addobject.sensor.TemperatureSensorFragment
import welratec.trakzee.reports.addobject.sensor.fuelcalibration.FuelCalibrationFragment

/**
 * Adding an object from the objects list as the settings drawer opens it: the form's general page
 * (its name, IMEI, SIM and plate number typed, company and device model picked) is saved after the
 * confirmation, and the object is then in the list; one without its IMEI is refused with the
 * stand-in's message. A document of the object is saved only with its
 * expiry date. The port settings offer the device model's ports, and each sensor given to a port
 * opens its page; an RPM range with a decimal start, and a temperature calibration without a
 * duration, are saved from theirs.
 */
@RunWith(AppTestRunner::class)
class AddObjectTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        // Each test starts logged in, because every test here goes through the report.
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    /**
     * Set only by openForm. A test that skips openForm must not read these fields, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var report: ReportActivity
    private lateinit var formIntent: Intent

    /** Opens the objects list as the drawer does and the object form from its add action. */
    private fun openForm(): AddObjectDetailActivity {
        // Waiting for rows makes sure the list's data has arrived before its add action is used.
        report = ReportTestSupport.openReport("2253", "addObjectTag")
        val objects = report.supportFragmentManager.findFragmentByTag("addObjectTag") as AddObjectOverviewFragment
        assertTrue("the objects are listed", settle { rows(objects).isNotEmpty() })
        ReportTestSupport.tapMenuItem(report, R.id.action_add)
        // The intent is kept so the result can later be delivered for this same request.
        formIntent = shadowOf(report).nextStartedActivityForResult.intent
        return ReportTestSupport.build(AddObjectDetailActivity::class.java, formIntent)
    }

    /**
     * Casts each row to AddObjectOverview; before the adapter exists the result is empty.
     */
    private fun rows(objects: AddObjectOverviewFragment) =
        objects.tableAdapter?.getDataList().orEmpty().map { it as AddObjectOverview }

    @Test
    fun anObjectAddedFromTheListIsListed() {
        val form = openForm()
        // The report field was set by openForm just above, so the same list fragment is found by
        // its tag.
        val objects = report.supportFragmentManager.findFragmentByTag("addObjectTag") as AddObjectOverviewFragment
        fun rows() = rows(objects)
        // The form's tabs: the tyres tab leaves the general page, whose tab brings it back; the
        // camera tab is only for a camera device.
        assertFalse(form.binding.imgIcon.isShown)
        ReportTestSupport.tapDrawn(form.binding.imgTyresTab)
        // isShown is false once the tyres tab replaces the general page.
        assertFalse(form.binding.icGeneralLayout.root.isShown)
        ReportTestSupport.tapDrawn(form.binding.imgObjectGeneral)
        assertTrue(form.binding.icGeneralLayout.root.isShown)
        // The general page: name, IMEI, SIM and plate typed, company and device model picked.
        with(form.binding.icGeneralLayout) {
            editText1.setValueText("Tata Ace")
            editText2.setValueText("358735070012399")
            editText3.setValueText("9879012399")
            editText8.setValueText("GJ01 CD 5678")
            PickerTestSupport.choose("Demo Logistics Pvt Ltd") { textView4.onValueTextViewClick!!.invoke() }
            // The company is picked before the device model, in the order the form's pickers are
            // used here.
            PickerTestSupport.choose("FMB920") { textView6.onValueTextViewClick!!.invoke() }
        }
        ReportTestSupport.tapMenuItem(form, R.id.action_save)
        // Saving first asks for confirmation. Without confirm() the form would not finish, and the
        // settle below would fail.
        PickerTestSupport.confirm()
        assertTrue("the object is saved", settle { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        assertTrue("the object added is listed", settle {
            rows().any { it.plateNumber == "GJ01 CD 5678" && it.imeiNumber == "358735070012399" }
        })
        // single fails if the IMEI is in no row or in more than one, so a repeated row after the
        // reload also fails the test.
        val added = rows().single { it.imeiNumber == "358735070012399" }
        assertEquals("9879012399" to "FMB920", added.simNumber to added.deviceType)
    }

    @Test
    fun anObjectWithoutItsImeiIsRefusedWithTheServersMessage() {
        // This test does not call openForm, so it never touches the report and formIntent fields.
        val report = ReportTestSupport.openReport("2253", "addObjectTag")
        assertTrue("the objects are listed", settle { report.supportFragmentManager.findFragmentByTag("addObjectTag") != null })
        ReportTestSupport.tapMenuItem(report, R.id.action_add)
        val form = Robolectric.buildActivity(AddObjectDetailActivity::class.java, shadowOf(report).nextStartedActivityForResult.intent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // The view model's item is filled directly, bypassing the pickers, with everything but the
        // IMEI. This lets the backend's own check reject the save.
        with(form.viewModel.addEditObjectItem) {
            companyId = 11
            branchId = 21
            name = "Tata Ace"
            plateNumber = "GJ01 XY 4321"
            deviceModelId = 7
            deviceModel = "FMB920"
            simNumber = "9879012398"
        }
        ReportTestSupport.tapMenuItem(form, R.id.action_save)
        PickerTestSupport.confirm()
        // The refusal text comes from the backend's reply and is shown as a toast. The form stays
        // open.
        assertTrue("the server's refusal is shown", settle { ShadowToast.getTextOfLatestToast() == "Please enter IMEI number" })
        assertFalse(form.isFinishing)
    }

    @Test
    fun aDocumentIsSavedOnlyWithItsExpiryDateAndIsListed() {
        val form = openForm()
        // The documents screen is started plainly, not for a result, so it is read with
        // nextStartedActivity.
        ReportTestSupport.tapDrawn(form.binding.button)
        val documentsIntent = shadowOf(form).nextStartedActivity
        val documents = Robolectric.buildActivity(ObjectDocumentActivity::class.java, documentsIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // The toolbar is searched out of the decor view, because this activity is built directly
        // with Robolectric.
        val bar = toolbar(documents.window.decorView)!!
        assertTrue("the documents' menu offers adding", settle { bar.menu.findItem(R.id.br)?.isVisible == true })
        // performIdentifierAction runs the item's handler as a menu selection would.
        bar.menu.performIdentifierAction(R.id.br, 0)
        var dialogIntent: Intent? = null
        assertTrue("the document form opens", settle {
            // Each call takes the next started intent off the queue. Intents for other activities
            // are dropped until the dialog's intent appears.
            dialogIntent = shadowOf(documents).nextStartedActivityForResult?.intent
                ?.takeIf { it.component?.className == ObjectDocumentDialogActivity::class.java.name }
            dialogIntent != null
        })
        val dialog = Robolectric.buildActivity(ObjectDocumentDialogActivity::class.java, dialogIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

        // A named document with its file, but no expiry date: the date is asked for.
        assertTrue("the form's save is shown", settle { toolbar(dialog.window.decorView)!!.menu.findItem(R.id.action_save)?.isVisible == true })
        // The type label is already filled, so the name, file and date are all that is left to
        // give.
        assertEquals("Registration Certificate", dialog.binding.secondLabel.getValueText())
        dialog.binding.editText.setValueText("Insurance 2027")
        // The file picker is skipped: a real file is written into cacheDir and handed to
        // onFileReady as if it had been picked.
        dialog.onFileReady(File(dialog.cacheDir, "policy.pdf").apply { writeText("policy") }, true)
        ReportTestSupport.tapMenuItem(dialog, R.id.action_save)
        // With no expiry date, the save is refused with this toast and the form stays open.
        assertEquals(dialog.getString(R.string.select_expiry_date), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isFinishing)

        // With the expiry date it is saved and listed.
        dialog.binding.thirdLabel.valueTextView!!.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the date picker takes the date it shows by default, so the label only has to
        // become non-empty.
        assertTrue("the expiry date is taken", settle { dialog.binding.thirdLabel.getValueText().orEmpty().isNotEmpty() })
        ReportTestSupport.tapMenuItem(dialog, R.id.action_save)
        // There is no settle here: the save finishes the dialog within the menu tap itself.
        assertTrue("the document is saved", dialog.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).resultCode)
        shadowOf(documents).receiveResult(dialogIntent!!, Activity.RESULT_OK, null)
        // The saved document is looked up in Constants.attachmentItems by name. single also fails
        // if the name was added twice.
        val saved = Constants.attachmentItems.single { it.documentName == "Insurance 2027" }
        assertEquals(dialog.binding.thirdLabel.getValueText(), saved.attachmentExpireDate)
        assertTrue(saved.attachmentExpireDate.isNotEmpty())
    }

    /** A document form left by its up arrow with an expiry date picked asks first, and on yes closes unsaved. */
    @Test
    fun aDocumentFormLeftByItsUpArrowAsksToDiscardIt() {
        val form = openForm()
        ReportTestSupport.tapDrawn(form.binding.button)
        val documents = ReportTestSupport.build(ObjectDocumentActivity::class.java, shadowOf(form).nextStartedActivity)
        // The add item becomes visible only after the screen has set up its menu, so it is awaited
        // before the tap.
        assertTrue("the documents' menu offers adding", settle { ReportTestSupport.appBar(documents).menu.findItem(R.id.br)?.isVisible == true })
        ReportTestSupport.tapMenuItem(documents, R.id.br)
        var opened: Intent? = null
        assertTrue("the document form opens", settle {
            shadowOf(documents).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == ObjectDocumentDialogActivity::class.java.name }?.also { opened = it } != null
        })
        val dialog = ReportTestSupport.build(ObjectDocumentDialogActivity::class.java, opened!!)
        // Picking a date gives the form a change, which is what makes leaving it ask first.
        dialog.binding.thirdLabel.valueTextView!!.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val bar = ReportTestSupport.appBar(dialog)
        // The up arrow is found as the toolbar's ImageButton whose drawable is its navigation
        // icon, and it is tapped like a user would.
        ReportTestSupport.tapDrawn(ReportTestSupport.views(bar).first { it is ImageButton && it.drawable == bar.navigationIcon })
        assertFalse("the form asks before it closes", dialog.isFinishing)
        PickerTestSupport.confirm()
        assertTrue("the form closes", settle { dialog.isFinishing })
        // Leaving after the confirmation ends with RESULT_CANCELED, so nothing is passed back to
        // the documents screen.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).resultCode)
    }

    @Test
    fun eachSensorOfTheModelsPortsOpensItsSettingsPage() {
        val form = openForm()
        // The device model is chosen first, because the port settings list that model's ports.
        PickerTestSupport.choose("FMB920") { form.binding.icGeneralLayout.textView6.onValueTextViewClick!!.invoke() }
        val host = form.supportFragmentManager.findFragmentById(R.id.viewPage) as NavHostFragment
        fun shown() = host.navController.currentDestination?.id

        // The port settings list the model's ports; a port checked and given a sensor opens the
        // port's page, whose calibration opens the sensor's own page.
        ReportTestSupport.tapDrawn(form.binding.imgSetting)
        assertTrue("the port settings open", settle { shown() == R.id.objectSensorFragment })
        // Each entry gives the row index of the port, the sensor to give it, and the destination
        // its calibration must open. For example, 2 with "Battery" expects
        // analogPortConfigurationFragment.
        listOf(
            Triple(0, "Tank Fuel", R.id.fuelCalibrationFragment),
            Triple(0, "Temperature", R.id.temperatureSensorFragment),
            Triple(0, "RPM", R.id.rpmSensorFragment),
            Triple(0, "Load Sensor", R.id.loadSensorFragment),
            Triple(0, "Ambient Temperature", R.id.ambientTemperatureSensorFragment),
            Triple(0, "Harsh Acceleration", R.id.harshSensorFragment),
            Triple(1, "BLE Temperature", R.id.bleSensorFragment),
            Triple(1, "Eye Beacon", R.id.eyeBeaconSensorFragment),
            Triple(1, "EuroSense", R.id.euroSenseSensorFragment),
            Triple(1, "Humidity", R.id.humiditySensorFragment),
            Triple(2, "Battery", R.id.analogPortConfigurationFragment)
        ).forEach { (port, sensor, page) ->
            val ports = host.childFragmentManager.primaryNavigationFragment as ObjectSensorFragment
            val list = ports.binding.rvSensorList
            // The port's row as the list shows it now (a checked or renamed port's row is drawn anew).
            fun row(): LaySensorItemBinding {
                assertTrue("the port's row is shown", settle { list.findViewHolderForAdapterPosition(port)?.itemView?.isShown == true })
                return LaySensorItemBinding.bind(list.findViewHolderForAdapterPosition(port)!!.itemView)
            }
            // The box is tapped only when unchecked, because a port row used on an earlier pass
            // may still be checked, and a tap would clear it.
            if (!row().selectCheckBox.isChecked) ReportTestSupport.tapDrawn(row().selectCheckBox)
            PickerTestSupport.choose(sensor) { ReportTestSupport.tapDrawn(row().nameText) }
            ReportTestSupport.tapDrawn(row().actionButton)
            assertTrue("$sensor's port page opens", settle { shown() == R.id.objectSensorDetailFragment })
            val detail = host.childFragmentManager.primaryNavigationFragment as ObjectSensorDetailFragment
            // The condition is always false and the result is ignored. The call is there only for
            // the waiting settle does before the next tap.
            settle(1) { false }
            // The port page's calibration field is what opens the sensor's own page.
            ReportTestSupport.tapDrawn(detail.binding.batteryLevelTextView.valueTextView!!)
            assertTrue("$sensor's page opens", settle { shown() == page })
            // inclusive=false keeps the port list on the stack, so the next pass starts from it.
            host.navController.popBackStack(R.id.objectSensorFragment, false)
            settle(1) { false }
        }
    }

    /** Gives the model's port in [row] [sensor] and opens its page from the port's calibration field. */
    private fun openSensorPage(sensor: String, page: Int, row: Int = 0): Pair<AddObjectDetailActivity, NavHostFragment> {
        val form = openForm()
        PickerTestSupport.choose("FMB920") { form.binding.icGeneralLayout.textView6.onValueTextViewClick!!.invoke() }
        val host = form.supportFragmentManager.findFragmentById(R.id.viewPage) as NavHostFragment
        ReportTestSupport.tapDrawn(form.binding.imgSetting)
        assertTrue("the port settings open", settle { host.navController.currentDestination?.id == R.id.objectSensorFragment })
        val list = (host.childFragmentManager.primaryNavigationFragment as ObjectSensorFragment).binding.rvSensorList
        fun row(): LaySensorItemBinding {
            assertTrue("the port's row is shown", settle { list.findViewHolderForAdapterPosition(row)?.itemView?.isShown == true })
            return LaySensorItemBinding.bind(list.findViewHolderForAdapterPosition(row)!!.itemView)
        }
        if (!row().selectCheckBox.isChecked) ReportTestSupport.tapDrawn(row().selectCheckBox)
        PickerTestSupport.choose(sensor) { ReportTestSupport.tapDrawn(row().nameText) }
        ReportTestSupport.tapDrawn(row().actionButton)
        assertTrue("the port's page opens", settle { host.navController.currentDestination?.id == R.id.objectSensorDetailFragment })
        val detail = host.childFragmentManager.primaryNavigationFragment as ObjectSensorDetailFragment
        settle(1) { false }
        ReportTestSupport.tapDrawn(detail.binding.batteryLevelTextView.valueTextView!!)
        assertTrue("$sensor's page opens", settle { host.navController.currentDestination?.id == page })
        // The form is returned for its save menu and the host for checking which page shows.
        return form to host
    }

    @Test
    fun anRpmRangeWithADecimalStartIsSaved() {
        val (form, host) = openSensorPage("RPM", R.id.rpmSensorFragment)
        val rpm = host.childFragmentManager.primaryNavigationFragment as RPMSensorFragment
        rpm.binding.editText11.setValueText("1")
        // The range start has a decimal part (600.5). A save that stays on the RPM page would mean
        // the decimal was refused.
        rpm.binding.editText12.setValueText("600.5")
        rpm.binding.editText13.setValueText("4000")
        rpm.binding.editText5.setValueText("3500")
        rpm.binding.editText8.setValueText("800")
        ReportTestSupport.tapMenuItem(form, R.id.action_save)
        // A successful save pops back to the port's page; a refused one leaves the sensor page
        // showing.
        assertTrue("the calibration is taken and the port's page is back",
            settle { host.navController.currentDestination?.id == R.id.objectSensorDetailFragment })
    }

    @Test
    fun aTemperatureCalibrationWithoutADurationIsSaved() {
        val (form, host) = openSensorPage("Temperature", R.id.temperatureSensorFragment)
        val temperature = host.childFragmentManager.primaryNavigationFragment as TemperatureSensorFragment
        temperature.binding.editText.setValueText("1")
        // The duration field is left empty to show that the save does not require it.
        temperature.binding.editTextSecond.setValueText("")
        ReportTestSupport.tapMenuItem(form, R.id.action_save)
        assertTrue("the calibration is taken and the port's page is back",
            settle { host.navController.currentDestination?.id == R.id.objectSensorDetailFragment })
    }

    /** A humidity calibration of two ascending voltage ranges, the voltage box checked, is saved and its page closes. */
    @Test
    fun aHumidityCalibrationOfAscendingRangesIsSaved() {
        // Humidity is offered on row 1, as in the list of ports above.
        val (form, host) = openSensorPage("Humidity", R.id.humiditySensorFragment, row = 1)
        val page = host.childFragmentManager.primaryNavigationFragment as HumiditySensorFragment
        page.binding.editText.setValueText("1")
        // The box at index 0 is checked, which the test's doc names as the voltage box.
        page.binding.checkBox.setCheckBoxChecked(0, true)
        for ((from, to, humidity) in listOf(Triple("100", "200", "30"), Triple("300", "400", "60"))) {
            // Each tap opens one entry dialog, which takes a from-voltage, a to-voltage and a
            // humidity; the two ranges go up (100–200, then 300–400).
            ReportTestSupport.tapDrawn(page.binding.button)
            val dialog = ShadowDialog.getLatestDialog()
            val entry = LayTemperatureSensorDialogBinding.bind((dialog.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
            entry.editText2.setText(from)
            entry.editText3.setText(to)
            entry.editText1.setText(humidity)
            // The dialog's cancelButton is what submits the entry here. In the load test the same
            // button runs the voltage check.
            entry.cancelButton.performClick()
        }
        ReportTestSupport.tapMenuItem(form, R.id.action_save)
        assertTrue("the calibration is saved and its page closes (${ShadowToast.getTextOfLatestToast()})", settle { host.navController.currentDestination?.id == R.id.objectSensorDetailFragment })
    }

    /** A load point whose voltage is typed as only a decimal point is refused as an invalid voltage. */
    @Test
    fun aLoadPointOfOnlyADecimalPointIsRefused() {
        val (_, host) = openSensorPage("Load Sensor", R.id.loadSensorFragment)
        val page = host.childFragmentManager.primaryNavigationFragment as LoadSensorFragment
        ReportTestSupport.tapDrawn(page.binding.button)
        // The dialog's first content child is bound as the load entry's layout.
        val entry = LayLoadSensorDialogBinding.bind(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        entry.sensorValueInput.setText(".")
        entry.sensorNameInput.setText("100")
        ReportTestSupport.tapDrawn(entry.cancelButton)
        // A voltage of only "." is refused with the invalid-voltage toast.
        assertEquals(page.getString(R.string.invalid_voltage), ShadowToast.getTextOfLatestToast())
        // After the refusal the same dialog is still showing, so the point was not taken.
        assertTrue("the point's dialog stays open", ShadowDialog.getLatestDialog().isShowing)
    }

    /** A multiplication factor (the RPM page's RPM factor) typed as only a decimal point is refused, and the sensor's page stays. */
    @Test
    fun aMultiplicationFactorOfOnlyADecimalPointIsRefused() {
        // Each case pairs a sensor and its page with the message its refusal must show.
        for ((sensor, page, message) in listOf(
            Triple("Temperature", R.id.temperatureSensorFragment, R.string.multiplication_factor_zero),
            Triple("Harsh Acceleration", R.id.harshSensorFragment, R.string.sM),
            Triple("Humidity", R.id.humiditySensorFragment, R.string.multiplication_factor_must_not_be_zero),
            Triple("RPM", R.id.rpmSensorFragment, R.string.EG))) {
            // Humidity is on row 1 and every other sensor here is on row 0, matching the port list
            // above.
            val (form, host) = openSensorPage(sensor, page, row = if (sensor == "Humidity") 1 else 0)
            val factor = when (val shown = host.childFragmentManager.primaryNavigationFragment) {
                is TemperatureSensorFragment -> shown.binding.editText
                is HarshSensorFragment -> shown.binding.editText
                is RPMSensorFragment -> shown.binding.editText11.also { shown.binding.editText12.setValueText("600"); shown.binding.editText13.setValueText("4000") }
                else -> (shown as HumiditySensorFragment).binding.editText
            }
            factor.setValueText(".")
            ReportTestSupport.tapMenuItem(form, R.id.action_save)
            // The sensor name is the assertion message, so a failure tells which case broke.
            assertEquals(sensor, form.getString(message), ShadowToast.getTextOfLatestToast())
            // The page must still be showing after the refusal.
            assertEquals(sensor, page, host.navController.currentDestination?.id)
        }
    }

    /** The fuel calibration's sensor detail opens when the conversion factor is left empty. */
    @Test
    fun theFuelSensorDetailOpensWithAnEmptyConversionFactor() {
        val (_, host) = openSensorPage("Tank Fuel", R.id.fuelCalibrationFragment)
        val fuel = host.childFragmentManager.primaryNavigationFragment as FuelCalibrationFragment
        // The conversion factor is cleared to show that the sensor detail still opens without it.
        fuel.binding.editTextFifth.setValueText("")
        // The link is scrolled into view before the tap.
        ReportTestSupport.tapScrolledTo(fuel.binding.appTextThird)
        assertTrue("the sensor detail opens", settle { host.navController.currentDestination?.id == R.id.fuelSensorDetailFragment })
    }

    /**
     * Searches the view tree depth first and returns the first Toolbar found, or null when there
     * is none.
     */
    private fun toolbar(view: View): Toolbar? = view as? Toolbar ?: (view as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { toolbar(group.getChildAt(it)) }
    }
}
