package welratec.trakzee.fragment.setting

import android.Manifest
import android.bluetooth.BluetoothManager
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.navigation.fragment.NavHostFragment
import java.net.InetSocketAddress
import java.net.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.config.Configuration
import org.osmdroid.views.MapView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.databinding.LayElockRequestItemBinding
import welratec.trakzee.fragment.LiveTrackingV2
import welratec.trakzee.fragment.dashboard.DashboardFragment
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.main.TooltipElockWidgetDetailActivity
import welratec.trakzee.main.tooltip.SingleVehicleActivityV2
import welratec.trakzee.models.ElockRequestItem
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.reports.PickerTestSupport
import welratec.trakzee.reports.PickerTestSupport.texts
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.elockrequest.ElockRequest

/**
 * E-locks of the demo company (vehicle 1002's locks): the settings drawer's e-lock entry offers the
 * vehicles with a lock and opens the lock sheet, which signs in to the lock service and loads the
 * locks; the e-lock request report lists a driver's pending request and approves it; on the new
 * design, the vehicle's e-lock widget opens its detail screen, whose unlock opens the lock sheet.
 * The lock service's address is the safelib's own (Links: the stand-in's default port).
 */
@RunWith(AppTestRunner::class)
class ELockTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        Configuration.getInstance().httpProxy = Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9))
        // The phone's Bluetooth is on and the app may use it and the phone's location.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        // The screen draws a frame when its time comes, as a phone's does: the sheet's pulse, which runs
        // until the request is answered, would otherwise draw its frames without end at one instant.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theDrawersElockEntryOpensTheLockOfAVehiclePicked() {
        val home = ReportTestSupport.loginToHome(server)
        // The e-lock entry offers the vehicles with a lock, once they have come.
        PickerTestSupport.choose("GJ01 CD 5678") { ReportTestSupport.tapDrawerRows(home, R.id.settingDrawerFragment) }
        val host = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        var sheet: ELockFragment? = null
        assertTrue("the lock sheet opens", settle {
            sheet = host.childFragmentManager.fragments.filterIsInstance<ELockFragment>().firstOrNull()
            sheet?.view != null
        })
        assertEquals("GJ01 CD 5678", sheet!!.binding.secondLabel.text.toString())
        // The sheet signs in to the lock service and loads the user's locks; a refusal would close it.
        assertTrue("the locks are loaded", settle(30) { !progressShowing() })
        assertTrue(sheet!!.isAdded && sheet!!.dialog?.isShowing == true)
        assertTrue(sheet!!.binding.button.isEnabled)

        // The driver asks to open it, from where the phone stands; the company approves the request in its report.
        sheet!!.binding.button.performClick()
        assertTrue("the sheet waits for approval", settle(30) { sheet!!.binding.button.visibility == View.INVISIBLE })
        val asked = approve(ReportTestSupport.openReport("4162", "4162"), "Demo Logistics")
        assertEquals(23.0365 to 72.5611, asked.latitude to asked.longitude)
        // The sheet learns of the approval; its lock icon opens the lock.
        assertTrue("the request is approved", settle(30) { sheet!!.binding.firstLabel.text.toString() == home.getString(R.string.La) })
        sheet!!.binding.fifthImageView.performClick()
        assertTrue("the lock opens", settle(30) { ShadowToast.getTextOfLatestToast() == "ELock Open Successfully" })
        assertTrue(settle { !sheet!!.isAdded })
    }

    @Test
    fun theRequestReportApprovesADriversPendingRequest() {
        val home = ReportTestSupport.loginToHome(server)
        val opened = ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "4162")
        val pending = approve(ReportTestSupport.build(ReportActivity::class.java, opened), "Dispatch Desk")
        assertEquals("GJ01 CD 5678", pending.vehicle)
    }

    /** In the e-lock request report, approves the pending request of [by]; gives it. */
    private fun approve(report: ReportActivity, by: String): ElockRequestItem {
        val requests = report.supportFragmentManager.fragments.filterIsInstance<ElockRequest>().first()
        fun shown() = requests.recyclerAdapter?.getItems().orEmpty().map { it as ElockRequestItem }
        assertTrue("the pending request is listed", settle(45) { shown().any { it.action == "0" && it.requestedBy == by } })
        val pending = shown().first { it.action == "0" && it.requestedBy == by }

        val list = requests.binding.reportCardView.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val card = (0 until list.childCount).map { LayElockRequestItemBinding.bind(list.getChildAt(it)) }
            .first { it.text3.text.toString() == by }
        assertEquals(View.VISIBLE, card.group.visibility)
        card.firstButton.performClick()
        assertTrue("the request is approved", settle(45) {
            shown().firstOrNull { it.elockRequestId == pending.elockRequestId }?.action == "1"
        })
        return pending
    }

    @Test
    fun onTheNewDesignTheVehiclesElockWidgetOpensItsLock() {
        val homeIntent = shadowOf(ReportTestSupport.login(server, "newdesign", "newdesign123")).nextStartedActivity
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java, homeIntent).setup().visible().get()
        settle { ReportTestSupport.shownScreen(home) is DashboardFragment }
        home.binding.bottomNav.selectedItemId = R.id.nav_live_tracking
        assertTrue("the fleet is on the map", settle(30) { ((ReportTestSupport.shownScreen(home) as? LiveTrackingV2)?.osmClusterer?.items?.size ?: 0) == 4 })
        val live = ReportTestSupport.shownScreen(home) as LiveTrackingV2
        @Suppress("DEPRECATION")
        val opened = ReportTestSupport.tapMarkers(home, live.mapObject as MapView, live.osmClusterer!!.items).first { (it.getSerializableExtra("openTooltipModel") as LiveTrackingModel).vehicleId == 1002 }
        val vehicle = ReportTestSupport.build(SingleVehicleActivityV2::class.java, opened)
        val blocks = vehicle.binding.customizeTooltip.detailsLayout
        assertTrue("the vehicle's widgets are shown", settle(30) {
            (0 until blocks.childCount).any { texts(blocks.getChildAt(it)).firstOrNull() == "E-Lock" }
        })
        (0 until blocks.childCount).map { blocks.getChildAt(it) }.first { texts(it).first() == "E-Lock" }.performClick()
        val detailIntent = shadowOf(vehicle).nextStartedActivity
        assertEquals(TooltipElockWidgetDetailActivity::class.java.name, detailIntent.component?.className)

        val detail = ReportTestSupport.build(TooltipElockWidgetDetailActivity::class.java, detailIntent)
        assertEquals("E-Lock", detail.binding.tooltipLabel1.text.toString())
        assertEquals("Locked", detail.binding.textView4.text.toString())
        assertEquals("86", detail.binding.textView2.text.toString())
        // Unlocking a Bluetooth lock opens the lock sheet for the vehicle.
        detail.binding.textView6.performClick()
        settle(2) { false }
        val sheet = detail.supportFragmentManager.findFragmentByTag("Elock") as ELockFragment
        assertEquals("GJ01 CD 5678", sheet.binding.secondLabel.text.toString())
    }

    /** Whether a progress spinner (the sheet's or the screen's) is showing. */
    private fun progressShowing() = ShadowDialog.getShownDialogs().any { dialog ->
        dialog.isShowing && (dialog.window?.decorView?.let { find(it) } != null)
    }

    private fun find(view: View): ProgressBar? = when (view) {
        is ProgressBar -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
