package welratec.trakzee.reports.addobject

import android.app.Activity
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
import welratec.trakzee.models.AddObjectOverview
import welratec.trakzee.reports.PickerTestSupport
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle

/**
 * Adding an object from the objects list as the settings drawer opens it: the form's general page
 * (its name, IMEI, SIM and plate number typed, company and device model picked) is saved after the
 * confirmation, and the object is then in the list.
 */
@RunWith(AppTestRunner::class)
class AddObjectTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun anObjectAddedFromTheListIsListed() {
        val report = ReportTestSupport.openReport("2253", "addObjectTag")
        val objects = report.supportFragmentManager.findFragmentByTag("addObjectTag") as AddObjectOverviewFragment
        fun rows() = objects.tableAdapter?.getDataList().orEmpty().map { it as AddObjectOverview }
        assertTrue("the objects are listed", settle { rows().isNotEmpty() })

        shadowOf(report).clickMenuItem(R.id.action_add)
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        val form = Robolectric.buildActivity(AddObjectDetailActivity::class.java, formIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // The general page: name, IMEI, SIM and plate typed, company and device model picked.
        with(form.binding.icGeneralLayout) {
            editText1.setValueText("Tata Ace")
            editText2.setValueText("358735070012399")
            editText3.setValueText("9879012399")
            editText8.setValueText("GJ01 CD 5678")
            PickerTestSupport.choose("Demo Logistics Pvt Ltd") { textView4.onValueTextViewClick!!.invoke() }
            PickerTestSupport.choose("FMB920") { textView6.onValueTextViewClick!!.invoke() }
        }
        shadowOf(form).clickMenuItem(R.id.action_save)
        PickerTestSupport.confirm()
        assertTrue("the object is saved", settle { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        assertTrue("the object added is listed", settle {
            rows().any { it.plateNumber == "GJ01 CD 5678" && it.imeiNumber == "358735070012399" }
        })
        val added = rows().single { it.imeiNumber == "358735070012399" }
        assertEquals("9879012399" to "FMB920", added.simNumber to added.deviceType)
    }
}
