package welratec.trakzee.main

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.dialog.ShareLocationBottomSheet
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.reports.PickerTestSupport.choose
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.viewmodel.MainViewModel

/**
 * Sharing a vehicle's location, opened as the single-vehicle screen opens it: the share goes to
 * the stand-in for that vehicle, and the link it answers is shown in the share sheet, lasting the
 * validity chosen.
 */
@RunWith(AppTestRunner::class)
class ShareLocationTest {

    /**
     * JUnit builds a new instance for each test, so each test starts and stops its own server.
     */
    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
        // A fresh MainViewModel is used only to trigger loading the filter data; the wait that
        // follows watches the application singleton, not the view model.
        MainViewModel().loadFilterData()
        ReportTestSupport.settle { VTSApplication.getInstance().renameLabelMap[3] != null }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun sharesTheVehiclesLocationAndShowsTheLink() {
        // Constants.loading is shared static state, so it is reset here and each test starts from
        // the same value whatever an earlier test left.
        Constants.loading = false
        val intent = Intent(RuntimeEnvironment.getApplication(), ShareLocationActivity::class.java)
            .putExtra("vehicleId", "1001")
            .putExtra("location", "Ring Road")
            .putExtra("is_from_multiple_vehicle", false)
        val controller = Robolectric.buildActivity(ShareLocationActivity::class.java, intent)
        // The theme is set on the activity before setup creates its views, so inflation uses the
        // app theme.
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()
        ReportTestSupport.appBar(screen).run { assertEquals(screen.getString(R.string.share_loaction), title.toString()); assertNotNull(navigationIcon) }

        ReportTestSupport.tapMenuItem(screen, R.id.action_share)
        // The sheet is added asynchronously, and it counts only once its view exists, because the
        // binding is read next.
        assertTrue("the share sheet opens", ReportTestSupport.settle {
            screen.supportFragmentManager.fragments.any { it is ShareLocationBottomSheet && it.view != null }
        })
        val sheet = screen.supportFragmentManager.fragments.first { it is ShareLocationBottomSheet } as ShareLocationBottomSheet
        val link = sheet.binding.label5Text.text.toString()
        assertTrue("the stand-in's link for the vehicle: $link", link.startsWith(server.baseUrl() + "share?vehicle=1001&"))
        assertEquals("the vehicle's driver", "Ramesh Patel", sheet.binding.label3Text.text.toString())
    }

    @Test
    fun theLinkLastsTheValidityChosen() {
        Constants.loading = false
        val intent = Intent(RuntimeEnvironment.getApplication(), ShareLocationActivity::class.java)
            .putExtra("vehicleId", "1002")
            .putExtra("location", "Naroda")
            .putExtra("is_from_multiple_vehicle", false)
        val controller = Robolectric.buildActivity(ShareLocationActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()
        // This is a local function, so it queries again on each call; each tap adds a new sheet
        // and earlier sheets may still be attached.
        fun sheets() = screen.supportFragmentManager.fragments.filterIsInstance<ShareLocationBottomSheet>().filter { it.view != null }

        // The offered two hours, then one day.
        val links = listOf(null, "oneday").map { validity ->
            validity?.let { choose(it) { screen.binding.eighthTextView.onValueTextViewClick!!.invoke() } }
            // For null no choice is made, so the first link carries the default validity; for
            // "oneday", choose picks that entry through the validity field's picker before the
            // tap. The sheet count taken before the tap tells the new sheet apart, and last() then
            // reads the newest one.
            val before = sheets().size
            ReportTestSupport.tapMenuItem(screen, R.id.action_share)
            assertTrue("the share sheet opens", ReportTestSupport.settle { sheets().size > before })
            sheets().last().binding.label5Text.text.toString()
        }
        // The validity is in minutes: the default two hours gives 120, and one day gives 24 × 60 =
        // 1440.
        assertEquals(listOf(server.baseUrl() + "share?vehicle=1002&validity=120", server.baseUrl() + "share?vehicle=1002&validity=1440"), links)
    }
}
