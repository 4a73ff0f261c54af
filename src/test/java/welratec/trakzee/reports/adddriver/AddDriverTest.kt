package welratec.trakzee.reports.adddriver

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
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
import welratec.trakzee.models.AddDriverItem
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.viewmodel.AddDriverViewModel

/**
 * Adding a driver from the drivers list as the settings drawer opens it: the form takes the
 * user's first company and branch, the name, beacon tag (the first tag via) and contact number;
 * the saved driver is then in the list.
 */
@RunWith(AppTestRunner::class)
class AddDriverTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aDriverAddedFromTheListIsListed() {
        val report = ReportTestSupport.openReport("2343", "addDriverTag")
        val drivers = report.supportFragmentManager.findFragmentByTag("addDriverTag") as AddDriverOverviewFragment
        fun names() = drivers.tableAdapter?.getDataList().orEmpty().map { (it as AddDriverItem).employee }
        assertTrue("the drivers are listed", settle { names().isNotEmpty() })

        ReportTestSupport.tapMenuItem(report, R.id.action_add)
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        val form = Robolectric.buildActivity(AddDriverDetailActivity::class.java, formIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val driver = ViewModelProvider(form)[AddDriverViewModel::class.java]
        assertTrue("the company and branch are chosen", settle { driver.driverItem.companyId == 11 && driver.driverItem.branchId != 0 })

        with(form.binding.layAddDriver) {
            editText6.setValueText("Vikram")
            editText7.setValueText("Desai")
            editText8.setValueText("BCN-7781")
            editText2.setValueText("9824510099")
        }
        ReportTestSupport.tapMenuItem(form, R.id.action_modify)
        assertTrue("the driver is saved", settle { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        assertTrue("the driver added is listed", settle { "Vikram Desai" in names() })
    }

    @Test
    fun theFormsLinksOpenTheAdditionalInfoAndTheUserSettings() {
        val form = Robolectric.buildActivity(AddDriverDetailActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val pages = form.findNavController(R.id.nav_host_fragment_content_main_add_driver_detail_host)

        form.binding.view5.performClick()
        assertTrue("the additional info opens", settle { pages.currentDestination?.id == R.id.driverAdditionalInfoFragment })
        pages.navigateUp()
        // A driver who is also a user has user settings.
        form.binding.layAddDriver.checkBox2.setCheckBoxChecked(0, true)
        assertEquals(android.view.View.VISIBLE, form.binding.viewUserSettings.visibility)
        form.binding.viewUserSettings.performClick()
        assertTrue("the user settings open", settle { pages.currentDestination?.id == R.id.driverUserSettingsFragment })
    }
}
