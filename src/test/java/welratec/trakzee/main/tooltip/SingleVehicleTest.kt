package welratec.trakzee.main.tooltip

import android.content.Intent
import java.net.ServerSocket
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.extension.getSingleVehicleClass
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.main.OBDParameterActivity
import welratec.trakzee.models.OptionMenuItem
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.reports.ReportTestSupport

/**
 * One vehicle's screen, opened as the live list opens it (the class from getSingleVehicleClass, the
 * vehicle as "openTooltipModel"): it shows the stand-in's tooltip for that vehicle and then follows
 * the positions the broker publishes on the vehicle's topic (mosquitto on stub.mqtt.host:port).
 */
@RunWith(AppTestRunner::class)
class SingleVehicleTest {

    private val server = BackendServer()
    private val broker = System.getProperty("mqtt.broker", "127.0.0.1:1883")
    private val tracker = MqttClient("tcp://$broker", MqttClient.generateClientId(), MemoryPersistence())

    @Before
    fun start() {
        // A free port (and the next one, its WebSocket's), so a stand-in of another run can't collide.
        val port = (0 until 20).map { ServerSocket(0).use { it.localPort } }
            .first { runCatching { ServerSocket(it + 1).close() }.isSuccess }
        server.start(port)
        ReportTestSupport.login(server)
        // Home, which login opens, keeps the stand-in's tooltip widget rights and arrangement in the session.
        Robolectric.buildActivity(BottomNavigationActivity::class.java).setup()
        assertTrue("home loads the tooltip settings", ReportTestSupport.settle {
            ReportTestSupport.session.getTooltipWidgetRights().isNotEmpty() &&
                ReportTestSupport.session.getTooltipConfigJson().isNotEmpty()
        })
    }

    @After
    fun stop() {
        if (tracker.isConnected) tracker.disconnect()
        server.stop()
    }

    @Test
    fun showsTheVehicleAndFollowsItsLivePositions() {
        val screenClass = ReportTestSupport.session.isNewDesign.getSingleVehicleClass()
        assertEquals(SingleVehicleActivity::class.java, screenClass)
        val model = LiveTrackingModel().apply {
            vehicleId = 1001
            vehicleNumber = "GJ01 AB 1234"
            vehicletype = "Car"
            vehiclestatus = "Running"
            lat = 23.0225
            lon = 72.5714
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), screenClass).putExtra("openTooltipModel", model)
        val controller = Robolectric.buildActivity(SingleVehicleActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()
        val toolbar = screen.binding.tooltipVehicleInfoToolbar

        assertTrue("the stand-in's tooltip is shown",
            ReportTestSupport.settle { toolbar.nameView.text.toString() == "GJ01 AB 1234" })

        // A position at a speed the stand-in never reports, on the vehicle's topic.
        tracker.connect()
        val live = """{"id":1001,"angle":90.0,"latlng":{"lat":23.0301,"lng":72.5802},"speed":77,""" +
            """"status":"Running","loc":"Navrangpura","time_inMillis":${System.currentTimeMillis()}}"""
        assertTrue("the live position reaches the screen", ReportTestSupport.settle(20) {
            tracker.publish("v_1001", live.toByteArray(), 1, false)
            screen.binding.titleText.text.toString() == "77"
        })
        controller.pause().stop().destroy()
    }

    @Test
    fun obdFromTheMoreOptionsAsksForThisVehicle() {
        val model = LiveTrackingModel().apply {
            vehicleId = 1001
            vehicleNumber = "GJ01 AB 1234"
            vehicletype = "Car"
            vehiclestatus = "Running"
            lat = 23.0225
            lon = 72.5714
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), SingleVehicleActivity::class.java).putExtra("openTooltipModel", model)
        val controller = Robolectric.buildActivity(SingleVehicleActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()
        assertTrue("the stand-in's tooltip is shown",
            ReportTestSupport.settle { screen.binding.tooltipVehicleInfoToolbar.nameView.text.toString() == "GJ01 AB 1234" })

        // The more-options entry 13 (no row of the more-options dialog offers it yet).
        SingleVehicleActivity::class.java.getDeclaredMethod("moreOptionItemClick", OptionMenuItem::class.java)
            .apply { isAccessible = true }.invoke(screen, OptionMenuItem(13, "Engine Parameters"))
        val obdIntent = shadowOf(screen).nextStartedActivity
        assertEquals(OBDParameterActivity::class.java.name, obdIntent?.component?.className)
        // The vehicle as the OBD screen reads it (getIntExtra).
        assertEquals(1001, obdIntent!!.getIntExtra("ObdParameterItem", 0))
        assertEquals("Engine Parameters", obdIntent.getStringExtra("ObdParameterTitle"))
        controller.pause().stop().destroy()
    }
}
