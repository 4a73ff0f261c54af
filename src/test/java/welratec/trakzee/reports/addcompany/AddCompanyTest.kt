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
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.viewmodel.AddCompanyViewModel

/**
 * Adding a company: the form takes its admin, reseller, country and state from the backend, the
 * rights group to copy from its screen-access page, a user name and password; the saved company
 * is then in the company overview's answer.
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
        val form = openForm()
        val company = ViewModelProvider(form)[AddCompanyViewModel::class.java].companyItem
        assertEquals("Gujarat", company.stateName)

        // The screen-access page takes the first rights group when its list arrives.
        form.binding.view8.performClick()
        assertTrue("the rights group is chosen", settle { company.copyFromGroupId == 3 })
        form.findNavController(R.id.gs).navigateUp()
        settle { form.findNavController(R.id.gs).currentDestination?.id == R.id.T }

        fillAndSave(form, "River Transport", "rivertransport")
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
    fun theGroupTheScreenAccessPageShowsIsSavedWithIt() {
        val form = openForm()
        form.binding.view8.performClick()
        var page: ScreenAccessFragment? = null
        assertTrue("the page shows the first rights group", settle {
            page = form.supportFragmentManager.findFragmentById(R.id.gs)?.childFragmentManager?.primaryNavigationFragment as? ScreenAccessFragment
            page?.binding?.textView?.getValueText() == "Company rights"
        })
        // The page's own save keeps what it shows and goes back to the company.
        shadowOf(form).clickMenuItem(R.id.Sr)
        assertTrue("back on the company", settle { form.findNavController(R.id.gs).currentDestination?.id == R.id.T })
        assertEquals(3, ViewModelProvider(form)[AddCompanyViewModel::class.java].companyItem.copyFromGroupId)

        fillAndSave(form, "Lake Logistics", "lakelogistics")
    }

    /** The company form, once its admin, reseller, country and state are chosen. */
    private fun openForm(): AddCompanyDetailActivity {
        val controller = Robolectric.buildActivity(AddCompanyDetailActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val form = controller.setup().get()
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
        shadowOf(form).clickMenuItem(R.id.Sr)

        assertTrue("the company is saved", settle { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
    }
}
