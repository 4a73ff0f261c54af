package welratec.trakzee.reports.addcompany

import android.app.Activity
import android.content.Intent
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
import welratec.trakzee.models.AddCompanyItem
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.viewmodel.AddCompanyViewModel

/**
 * Adding a company from the company overview: the form takes its admin, reseller, country and
 * state from the backend, the rights group that its screen-access page shows, a user name and
 * password; the overview lists the user's company, and then the one added with the name and login
 * entered.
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
    fun theOverviewListsTheUsersCompanyAndTheOneAddedFromIt() {
        val report = ReportTestSupport.openReport("2301", "companyTag")
        val overview = report.supportFragmentManager.findFragmentByTag("companyTag") as AddCompanyOverviewFragment
        fun rows() = overview.tableAdapter?.getDataList().orEmpty().map { it as AddCompanyItem }
        assertTrue("the user's company is listed", settle { rows().isNotEmpty() })
        assertEquals(listOf("Demo Logistics Pvt Ltd" to "demo"), rows().map { it.shortName to it.userName })

        ReportTestSupport.tapMenuItem(report, R.id.menu_add)
        val formIntent = shadowOf(report).nextStartedActivityForResult.intent
        val form = openForm(formIntent)
        assertEquals("Gujarat", ViewModelProvider(form)[AddCompanyViewModel::class.java].companyItem.stateName)

        // The screen-access page, from its link below the form (scrolled to), shows the first rights
        // group; its own save keeps what it shows and goes back to the company.
        ReportTestSupport.tapScrolledTo(form.binding.view8)
        var page: ScreenAccessFragment? = null
        assertTrue("the page shows the first rights group", settle {
            page = form.supportFragmentManager.findFragmentById(R.id.gs)?.childFragmentManager?.primaryNavigationFragment as? ScreenAccessFragment
            page?.binding?.textView?.getValueText() == "Company rights"
        })
        ReportTestSupport.tapMenuItem(form, R.id.Sr)
        assertTrue("back on the company", settle { form.findNavController(R.id.gs).currentDestination?.id == R.id.T })
        assertEquals(3, ViewModelProvider(form)[AddCompanyViewModel::class.java].companyItem.copyFromGroupId)

        fillAndSave(form, "Harbour Lines", "harbourlines")
        shadowOf(report).receiveResult(formIntent, Activity.RESULT_OK, null)
        assertTrue("the company added is listed", settle { rows().size == 2 })
        assertEquals("harbourlines" to "Gujarat", rows().first { it.shortName == "Harbour Lines" }.let { it.userName to it.state })
    }

    /** The company form, once its admin, reseller, country and state are chosen. */
    private fun openForm(intent: Intent): AddCompanyDetailActivity {
        val form = Robolectric.buildActivity(AddCompanyDetailActivity::class.java, intent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val company = ViewModelProvider(form)[AddCompanyViewModel::class.java].companyItem
        assertTrue("admin, reseller, country and state are chosen", settle {
            company.adminId != 0 && company.resellerId != 0 && company.countryId != 0 && company.stateId != 0
        })
        return form
    }

    /** Types the company's name, login and storage days and saves it; the form takes it. */
    private fun fillAndSave(form: AddCompanyDetailActivity, name: String, user: String) {
        with(form.binding.layAddCompany) {
            editText1.setValueText(user)
            editText2.setValueText(user)
            editText3.setValueText(name)
            editText4.setValueText("river2024pass")
            editText5.setValueText("river2024pass")
            editText6.setValueText("90")
        }
        ReportTestSupport.tapMenuItem(form, R.id.Sr)

        assertTrue("the company is saved", settle { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
    }
}
