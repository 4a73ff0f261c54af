package welratec.trakzee.reports.addcompany

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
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
import welratec.trakzee.models.AddCompanyItem
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.viewmodel.AddCompanyViewModel

/**
 * Adding a company: the form takes its admin, reseller, country and state from the backend, the
 * rights group to copy from its screen-access page, a user name and password; the saved company
 * is then in the company overview's answer. The overview lists the user's company, and one added
 * from it with the name and login entered.
 */
@RunWith(AppTestRunner::class)
class AddCompanyTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aCompanyIsAddedAndListed() {
        val controller = Robolectric.buildActivity(AddCompanyDetailActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val form = controller.setup().get()
        val company = ViewModelProvider(form)[AddCompanyViewModel::class.java].companyItem

        assertTrue("admin, reseller, country and state are chosen", settle {
            company.adminId != 0 && company.resellerId != 0 && company.countryId != 0 && company.stateId != 0
        })
        assertEquals("Gujarat", company.stateName)

        // The screen-access page takes the first rights group when its list arrives.
        form.binding.view8.performClick()
        assertTrue("the rights group is chosen", settle { company.copyFromGroupId == 3 })
        form.findNavController(R.id.gs).navigateUp()
        settle { form.findNavController(R.id.gs).currentDestination?.id == R.id.T }

        with(form.binding.layAddCompany) {
            editText1.setValueText("rivertransport")
            editText2.setValueText("rivertransport")
            editText3.setValueText("River Transport")
            editText4.setValueText("river2024pass")
            editText5.setValueText("river2024pass")
            editText6.setValueText("90")
        }
        shadowOf(form).clickMenuItem(R.id.Sr)

        assertTrue("the company is saved", settle { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        val listed = runBlocking {
            form.vtsService.getCompanyOverview(JsonObject().apply {
                addProperty("user_id", ReportTestSupport.session.userId)
                addProperty("country_id", "0")
                addProperty("state_id", "0")
            })
        }
        assertTrue(listed.isSuccess)
        assertTrue("the new company is listed", listed.data.orEmpty().any { it.shortName == "River Transport" && it.userName == "rivertransport" })
    }

    @Test
    fun theOverviewListsTheUsersCompanyAndTheOneAddedFromIt() {
        val report = ReportTestSupport.openReport("2301", "companyTag")
        val overview = report.supportFragmentManager.findFragmentByTag("companyTag") as AddCompanyOverviewFragment
        fun rows() = overview.tableAdapter?.getDataList().orEmpty().map { it as AddCompanyItem }
        assertTrue("the user's company is listed", settle { rows().isNotEmpty() })
        assertEquals(listOf("Demo Logistics Pvt Ltd" to "demo"), rows().map { it.shortName to it.userName })

        shadowOf(report).clickMenuItem(R.id.menu_add)
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        val form = Robolectric.buildActivity(AddCompanyDetailActivity::class.java, formIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val company = ViewModelProvider(form)[AddCompanyViewModel::class.java].companyItem
        assertTrue("admin, reseller, country and state are chosen", settle {
            company.adminId != 0 && company.resellerId != 0 && company.countryId != 0 && company.stateId != 0
        })
        form.binding.view8.performClick()
        assertTrue("the rights group is chosen", settle { company.copyFromGroupId == 3 })
        form.findNavController(R.id.gs).navigateUp()
        settle { form.findNavController(R.id.gs).currentDestination?.id == R.id.T }
        with(form.binding.layAddCompany) {
            editText1.setValueText("harbourlines")
            editText2.setValueText("harbourlines")
            editText3.setValueText("Harbour Lines")
            editText4.setValueText("harbour2024pass")
            editText5.setValueText("harbour2024pass")
            editText6.setValueText("90")
        }
        shadowOf(form).clickMenuItem(R.id.Sr)
        assertTrue("the company is saved", settle { form.isFinishing })
        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        assertTrue("the company added is listed", settle { rows().size == 2 })
        assertEquals("harbourlines" to "Gujarat", rows().first { it.shortName == "Harbour Lines" }.let { it.userName to it.state })
    }
}
