package welratec.trakzee.main.singlevehicle

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.adapter.EyeBeaconLiveDataAdapter
import welratec.trakzee.adapter.card.BleAccessoriesCardAdapter
import welratec.trakzee.databinding.LayBleAccessoriesCardBinding
import welratec.trakzee.dialog.ImmobilizeAuthenticationBottomSheet
import welratec.trakzee.reports.ReportTestSupport

/**
 * A vehicle's BLE accessories and beacons, opened as the tooltip's widgets open them: the stand-in's
 * accessories are listed, the immobilizer's lock asks for the user's security PIN before the
 * command goes to the device, and the beacons are listed live.
 */
@RunWith(AppTestRunner::class)
class BLEAccessoriesTest {

    private val server = BackendServer()

    @Before
    fun start() {
        // The server has to be up first because login calls it on the configured port.
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun listsTheAccessoriesAndImmobilizesWithTheSecurityPin() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BLEAccessoriesActivity::class.java)
            .putExtra("vehicleId", 1001).putExtra("imeiNo", 356938035643809L)
        val controller = Robolectric.buildActivity(BLEAccessoriesActivity::class.java, intent)
        // The theme is set before setup, so the views are inflated with the app's theme.
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()
        val list = screen.binding.deviceList
        val accessories = list.adapter as BleAccessoriesCardAdapter
        assertTrue("the accessories are listed", ReportTestSupport.settle { accessories.itemCount > 0 })
        // The order matters: row 0, whose lock is tapped below, must be the immobilizer relay.
        assertEquals(listOf("Immobilizer relay", "Cargo beacon"), accessories.getItems().map { it.accessoriesName })

        // Both rows must exist as laid-out child views before getChildAt(0) can be bound.
        assertTrue(ReportTestSupport.settle(2) { list.childCount == 2 })
        val lock = LayBleAccessoriesCardBinding.bind(list.getChildAt(0)).iconImage12
        ReportTestSupport.tapDrawn(lock)
        // The sheet is added asynchronously, so it is looked up by tag inside the polling lambda;
        // a non-null view means it has been created.
        var sheet: ImmobilizeAuthenticationBottomSheet? = null
        assertTrue("the PIN is asked", ReportTestSupport.settle {
            sheet = screen.supportFragmentManager.findFragmentByTag("ImmobilizeAuthenticationBottomSheet") as ImmobilizeAuthenticationBottomSheet?
            sheet?.view != null
        })
        assertEquals(screen.getString(R.string.on), sheet!!.binding.actionText.text.toString())
        sheet!!.binding.passwordField.setText("1111")
        ReportTestSupport.tapDrawn(sheet!!.binding.actionText)
        // The stand-in refuses the wrong PIN, and the sheet shows its message.
        assertTrue("a wrong PIN is refused", ReportTestSupport.settle { ShadowToast.getTextOfLatestToast() == "Wrong security PIN" })
        // After the refusal, the same sheet stays open, so the next PIN is typed into it without
        // reopening.
        assertTrue(sheet!!.isVisible)
        assertFalse(screen.isFinishing)

        sheet!!.binding.passwordField.setText("2580")
        ReportTestSupport.tapDrawn(sheet!!.binding.actionText)
        // Only an accepted PIN finishes the screen, so finishing marks that the command was taken.
        assertTrue("the command is taken", ReportTestSupport.settle { screen.isFinishing })
        assertEquals(screen.getString(R.string.command_added_successfully), ShadowToast.getTextOfLatestToast())
        // The relay is flagged as locked once the command succeeds.
        assertTrue(accessories.getItems()[0].isImmobilizeLock)
    }

    @Test
    fun listsTheVehiclesBeaconsLive() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EyeBeaconLiveDataActivity::class.java)
            .putExtra("vehicleId", 1001).putExtra("imeiNo", 356938035643809L)
        val controller = Robolectric.buildActivity(EyeBeaconLiveDataActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()
        val beacons = screen.binding.recyclerView.adapter as EyeBeaconLiveDataAdapter
        assertTrue("the beacons are listed", ReportTestSupport.settle { beacons.itemCount > 0 })
        assertEquals(listOf("Cargo beacon"), beacons.getItems().map { it.beaconName })
        assertEquals("f7826da6-4fa2-4e98-8024-bc5b71e0893e", beacons.getItems()[0].uuid)
        // The intent carries no vehicle number, so the title GJ01 AB 1234 must be found for id
        // 1001.
        ReportTestSupport.appBar(screen).run { assertEquals("GJ01 AB 1234", title.toString()); assertNotNull(navigationIcon) }
    }
}
