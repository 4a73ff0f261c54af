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
 * Adding an object from the objects list as the settings drawer opens it: the form's item (its
 * company, branch, device model, IMEI, SIM and plate number) is saved after the confirmation, and
 * the object is then in the list.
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
        with(form.viewModel.addEditObjectItem) {
            companyId = 11
            branchId = 21
            name = "Tata Ace"
            plateNumber = "GJ01 CD 5678"
            deviceModelId = 7
            deviceModel = "FMB920"
            imeiNumber = 358735070012399
            simNumber = "9879012399"
        }
        shadowOf(form).clickMenuItem(R.id.action_save)
        PickerTestSupport.confirm()
        assertTrue("the object is saved", settle { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        assertTrue("the object added is listed", settle {
            rows().any { it.plateNumber == "GJ01 CD 5678" && it.imeiNumber == "358735070012399" }
        })
    }
}
