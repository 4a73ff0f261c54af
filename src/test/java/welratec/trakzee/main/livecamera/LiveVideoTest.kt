package welratec.trakzee.main.livecamera

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.databinding.LayPlayerItemBinding
import welratec.trakzee.main.livecamera.mdvr.LiveVideoChannelListActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoLandscapeActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoPortraitActivity
import welratec.trakzee.models.ConfigData
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.VideoData
import welratec.trakzee.reports.ReportTestSupport

/**
 * Live camera of an MDVR vehicle, opened as the single-vehicle screen opens it with the vehicle's
 * video settings: once the stand-in has started the channels, each gets a player on its stream
 * (the player a plain stand-in), a channel opens full screen on its own stream, and the menu lists
 * the channels.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LiveVideoTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun startsEachChannelAndOpensOneFullScreen() {
        val imei = 356938035643809L
        val video = VideoData().apply {
            totalChannel = 2
            streamingServer = "127.0.0.1:1935"
            storageServer = "127.0.0.1:6604"
            channelList = arrayListOf(
                VideoData.ChanelList().apply { channelNo = 1; channelName = "Road" },
                VideoData.ChanelList().apply { channelNo = 2; channelName = "Cabin" }
            )
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveVideoPortraitActivity::class.java)
            .putExtra("toolTipModel", SingleVehicleOptionItem(arrayListOf(), video, ConfigData()))
            .putExtra("vehicleId", 1001)
            .putExtra("imeiNo", imei)
            .putExtra("camera_type", "mdvr")
        val controller = Robolectric.buildActivity(LiveVideoPortraitActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()
        val list = screen.binding.recyclerView
        assertTrue("the channels play", ReportTestSupport.settle { list.adapter?.itemCount == 2 && list.childCount == 2 })

        val opened = (0 until 2).map { row ->
            LayPlayerItemBinding.bind(list.getChildAt(row)).overlay.performClick()
            shadowOf(screen).nextStartedActivity
        }
        assertTrue(opened.all { it.component?.className == LiveVideoLandscapeActivity::class.java.name })
        assertEquals(
            mapOf("Road" to "rtmp://127.0.0.1:1935/live/live_${imei}_01_00", "Cabin" to "rtmp://127.0.0.1:1935/live/live_${imei}_02_00"),
            opened.associate { it.getStringExtra("channelName") to it.getStringExtra("channelUrl") }
        )

        // The menu's channel list offers the channels started.
        shadowOf(screen).clickMenuItem(R.id.menu_channel_list)
        val channels = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(LiveVideoChannelListActivity::class.java.name, channels.component?.className)
        @Suppress("DEPRECATION")
        assertEquals(2, (channels.getSerializableExtra("liveVideoList") as ArrayList<*>).size)
    }
}
