/*
 * Covers MDVR live video. First, LiveVideoPortraitActivity is built from a hand-made VideoData
 * with two channels or with none. Those tests check the full-screen launch of each player, the
 * stream URLs and the channel chooser's Done result. Later tests log in as the newdesign user and
 * reach the same screen from SingleVehicleActivityV2's option dialog. They also reach each
 * vehicle's snapshot screen from the card view of the status tab. row and find locate option rows
 * by their visible text. Each test logs in for itself, since the tests use different users.
 */
package welratec.trakzee.main.livecamera

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import welratec.trakzee.databinding.LayChannelListItemBinding
import welratec.trakzee.databinding.LayPlayerItemBinding
import welratec.trakzee.main.tooltip.SingleVehicleActivityV2
import welratec.trakzee.models.ObjectStatusItem
import welratec.trakzee.reports.objectstatus.ObjectStatus
import welratec.trakzee.fragment.dashboard.DashboardFragment
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamSnapshotActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoSnapshotActivity
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.widget.TooltipOptionDialog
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
 * the channels, whose Done hands back those still ticked. From the single-vehicle screen's video option (the new design's user), vehicle
 * 1001's channels play the stand-in's loopback streams; its snapshot option opens each camera's snapshot.
 */
@RunWith(AppTestRunner::class)
class LiveVideoTest {

    private val server = BackendServer()

    @Before
    fun start() {
        // No login here, as each test picks its own user.
        server.start(BackendServer.configuredPort())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun startsEachChannelAndOpensOneFullScreen() {
        ReportTestSupport.login(server)
        val imei = 356938035643809L
        // The stream URLs expected below are built from this streamingServer; storageServer is
        // never checked.
        val video = VideoData().apply {
            totalChannel = 2
            streamingServer = "127.0.0.1:1935"
            storageServer = "127.0.0.1:6604"
            channelList = arrayListOf(
                VideoData.ChanelList().apply { channelNo = 1; channelName = "Road" },
                VideoData.ChanelList().apply { channelNo = 2; channelName = "Cabin" }
            )
        }
        // The option item wraps an empty list, this VideoData and a default ConfigData.
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveVideoPortraitActivity::class.java)
            .putExtra("toolTipModel", SingleVehicleOptionItem(arrayListOf(), video, ConfigData()))
            .putExtra("vehicleId", 1001)
            .putExtra("imeiNo", imei)
            .putExtra("camera_type", "mdvr")
        val controller = Robolectric.buildActivity(LiveVideoPortraitActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()
        val list = screen.binding.recyclerView
        // The child count must also reach 2, so both rows exist as views before getChildAt reads
        // them.
        assertTrue("the channels play", ReportTestSupport.settle { list.adapter?.itemCount == 2 && list.childCount == 2 })
        ReportTestSupport.appBar(screen).run { assertEquals(screen.getString(R.string.live_video), title.toString()); assertNotNull(navigationIcon) }

        // Each player's overlay is tapped and the intent it started is captured.
        val opened = (0 until 2).map { row ->
            ReportTestSupport.tapDrawn(LayPlayerItemBinding.bind(list.getChildAt(row)).overlay)
            shadowOf(screen).nextStartedActivity
        }
        assertTrue(opened.all { it.component?.className == LiveVideoLandscapeActivity::class.java.name })
        assertEquals(
            mapOf("Road" to "rtmp://127.0.0.1:1935/live/live_${imei}_01_00", "Cabin" to "rtmp://127.0.0.1:1935/live/live_${imei}_02_00"),
            opened.associate { it.getStringExtra("channelName") to it.getStringExtra("channelUrl") }
        )

        // The menu's channel list offers the channels started.
        ReportTestSupport.tapMenuItem(screen, R.id.menu_channel_list)
        // The chooser is started for a result, so its Done can hand back the selection.
        val channels = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(LiveVideoChannelListActivity::class.java.name, channels.component?.className)
        // getSerializableExtra(String) is deprecated on newer APIs, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals(2, (channels.getSerializableExtra("liveVideoList") as ArrayList<*>).size)
        // Both play: the cabin's unticked, the app bar's Done hands back the road's alone.
        val chooser = ReportTestSupport.build(LiveVideoChannelListActivity::class.java, channels)
        ReportTestSupport.appBar(chooser).run { assertEquals(chooser.getString(R.string.channels), title.toString()); assertNotNull(navigationIcon) }
        val rows = chooser.binding.recyclerView
        // The chooser shows three child views for two channels; the tap below targets the one at
        // index 2.
        assertTrue("the channels are listed", ReportTestSupport.settle { rows.childCount == 3 })
        // Tapping that row's dividerTop unticks it.
        ReportTestSupport.tapDrawn(LayChannelListItemBinding.bind(rows.getChildAt(2)).dividerTop)
        ReportTestSupport.tapMenuItem(chooser, R.id.action_done)
        assertEquals(1001, shadowOf(chooser).resultCode)
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val chosen = shadowOf(chooser).resultIntent.getSerializableExtra("channelList") as ArrayList<VideoData>
        // Only channels still marked isSelected count, so the road channel must be the only one.
        assertEquals(listOf("Road"), chosen.filter { it.isSelected }.map { it.channelTitle })
    }

    @Test
    fun theChannelListOfAVehicleWithoutChannelsClosesOnBackAfterDone() {
        ReportTestSupport.login(server)
        val video = VideoData().apply {
            // With no channels and no channelList, the chooser has nothing to list.
            totalChannel = 0
            streamingServer = "127.0.0.1:1935"
            storageServer = "127.0.0.1:6604"
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveVideoPortraitActivity::class.java)
            .putExtra("toolTipModel", SingleVehicleOptionItem(arrayListOf(), video, ConfigData()))
            .putExtra("vehicleId", 1001)
            .putExtra("imeiNo", 356938035643809L)
            .putExtra("camera_type", "mdvr")
        val controller = Robolectric.buildActivity(LiveVideoPortraitActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()

        // The menu's channel list has nothing to offer; Done there confirms nothing.
        ReportTestSupport.tapMenuItem(screen, R.id.menu_channel_list)
        val channels = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(LiveVideoChannelListActivity::class.java.name, channels.component?.className)
        val chooser = ReportTestSupport.build(LiveVideoChannelListActivity::class.java, channels)
        ReportTestSupport.tapMenuItem(chooser, R.id.action_done)
        // Back still leaves the list.
        chooser.onBackPressedDispatcher.onBackPressed()
        assertTrue("back closes the channel list", chooser.isFinishing)
    }

    @Test
    fun theVehiclesVideoOptionPlaysItsChannelsOnTheStandIn() {
        ReportTestSupport.login(server, "newdesign", "newdesign123")
        // Only vehicleId 1001 ties this model to the backend's vehicle, whose camera has IMEI
        // 358735070012341.
        val model = LiveTrackingModel().apply {
            vehicleId = 1001
            vehicleNumber = "GJ01 AB 1234"
            vehicletype = "Car"
            vehiclestatus = "Running"
            lat = 23.0225
            lon = 72.5714
        }
        val vehicle = ReportTestSupport.build(SingleVehicleActivityV2::class.java,
            Intent(RuntimeEnvironment.getApplication(), SingleVehicleActivityV2::class.java).putExtra("openTooltipModel", model))
        assertTrue("the vehicle and its options are loaded", ReportTestSupport.settle(30) {
            // The card being enabled and the vehicle number in textFour show the options have
            // loaded.
            vehicle.binding.customizeTooltip.vehicleInfoV2.cardView.isEnabled && vehicle.binding.textFour.text.toString() == "GJ01 AB 1234"
        })
        // cardFour opens a TooltipOptionDialog.
        vehicle.binding.cardFour.performClick()
        var options: TooltipOptionDialog? = null
        // Each poll looks up the dialog again and stops once its view holds a Video row.
        assertTrue("the options show", ReportTestSupport.settle {
            options = vehicle.supportFragmentManager.fragments.filterIsInstance<TooltipOptionDialog>().firstOrNull()
            options?.view?.let { row(it, "Video") } != null
        })
        // row climbs from the label to its clickable ancestor, which is what handles the tap.
        row(options!!.requireView(), "Video")!!.performClick()
        val opened = shadowOf(vehicle).nextStartedActivity
        assertEquals(LiveVideoPortraitActivity::class.java.name, opened.component?.className)

        // The vehicle's two channels, each on its stream at the stand-in.
        val screen = ReportTestSupport.build(LiveVideoPortraitActivity::class.java, opened)
        val list = screen.binding.recyclerView
        assertTrue("the channels play", ReportTestSupport.settle(30) { list.adapter?.itemCount == 2 && list.childCount == 2 })
        val streams = (0 until 2).map { row ->
            ReportTestSupport.tapDrawn(LayPlayerItemBinding.bind(list.getChildAt(row)).overlay)
            shadowOf(screen).nextStartedActivity.let { it.getStringExtra("channelName") to it.getStringExtra("channelUrl") }
        }.toMap()
        // The port comes from the running server, so the streaming address comes from the
        // backend's options for vehicle 1001.
        val live = "rtmp://127.0.0.1:${server.port()}/live/live_358735070012341"
        assertEquals(mapOf("Road" to "${live}_01_00", "Cabin" to "${live}_02_00"), streams)
    }

    @Test
    fun theSnapshotOptionOpensEachVehiclesCameraSnapshot() {
        // The next activity the login started is the home screen.
        val homeIntent = shadowOf(ReportTestSupport.login(server, "newdesign", "newdesign123")).nextStartedActivity
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java, homeIntent).setup().visible().get()
        // The dashboard must show before the tab switch; otherwise the switch could race its first
        // load.
        ReportTestSupport.settle { ReportTestSupport.shownScreen(home) is DashboardFragment }
        // The status tab's cards, each opening its vehicle.
        home.binding.bottomNav.selectedItemId = R.id.objectStatus
        ReportTestSupport.settle { ReportTestSupport.shownScreen(home) is ObjectStatus }
        val tab = ReportTestSupport.shownScreen(home) as ObjectStatus
        fun cards() = tab.recyclerAdapter?.getItems().orEmpty().map { it as ObjectStatusItem }
        // The status tab must list exactly four vehicles.
        assertTrue("the fleet is listed", ReportTestSupport.settle(30) { cards().size == 4 })
        ReportTestSupport.tapMenuItem(home, R.id.menu_card_view)
        val list = tab.binding.reportCardView.recyclerView
        // Tall enough for every card to be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        @Suppress("DEPRECATION")
        val opened = cards().indices.map { at ->
            list.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
            shadowOf(home).nextStartedActivity
        }.associateBy { (it.getSerializableExtra("openTooltipModel") as LiveTrackingModel).vehicleId }
        // The options of each vehicle's screen, as its options button shows them.
        fun snapshot(id: Int): Pair<SingleVehicleActivityV2, View?> {
            val vehicle = ReportTestSupport.build(SingleVehicleActivityV2::class.java, opened.getValue(id))
            assertTrue("the vehicle and its options are loaded", ReportTestSupport.settle(30) {
                vehicle.binding.customizeTooltip.vehicleInfoV2.cardView.isEnabled && vehicle.binding.textFour.text.isNotEmpty()
            })
            vehicle.binding.cardFour.performClick()
            var options: TooltipOptionDialog? = null
            assertTrue("the options show", ReportTestSupport.settle {
                options = vehicle.supportFragmentManager.fragments.filterIsInstance<TooltipOptionDialog>().firstOrNull()
                options?.view?.let { row(it, "Share Location") } != null
            })
            return vehicle to row(options!!.requireView(), "SnapShot")
        }
        // 1001's MDVR lists its channels to snap; 1002's dash cam snaps its two cameras, named by the stand-in.
        val (car, mdvr) = snapshot(1001)
        mdvr!!.performClick()
        val snapshots = shadowOf(car).nextStartedActivity
        assertEquals(LiveVideoSnapshotActivity::class.java.name, snapshots?.component?.className)
        val channels = ReportTestSupport.build(LiveVideoSnapshotActivity::class.java, snapshots)
        ReportTestSupport.appBar(channels).run { assertEquals(channels.getString(R.string.snapshot), title.toString()); assertNotNull(navigationIcon) }
        val (truck, dashCam) = snapshot(1002)
        dashCam!!.performClick()
        val snap = ReportTestSupport.build(DashCamSnapshotActivity::class.java, shadowOf(truck).nextStartedActivity)
        // The two camera names are read from textView2 and textView1 of the dash cam snapshot
        // screen.
        assertEquals(listOf("Front", "Driver"), listOf(snap.binding.textView2.text.toString(), snap.binding.textView1.text.toString()))
        // 1003 has no camera: its options offer no snapshot.
        assertEquals(null, snapshot(1003).second)
    }

    /**
     * Finds a view showing exactly text and climbs to its nearest clickable ancestor. If none is
     * clickable, the climb ends at the top View; returns null only when no such text exists.
     */
    private fun row(view: View, text: String): View? {
        var found: View = find(view, text) ?: return null
        while (!found.isClickable && found.parent is View) found = found.parent as View
        return found
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given string exactly.
     */
    private fun find(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
