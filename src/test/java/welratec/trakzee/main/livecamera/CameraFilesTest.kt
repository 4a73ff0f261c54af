/*
 * Tests the dash cam and MDVR camera screens against BackendServer. Each test builds a camera
 * activity from an intent made by cameraIntent. That helper asks VtsService for the vehicle's
 * option item, as the single-vehicle screen would, and sends it with the vehicle id and IMEI. The
 * live view test checks the stream URLs that the player buttons hand to the landscape player. The
 * snapshot test asks again until an MQTT snapshot picture arrives. The recording test records
 * through the ruler dialog and finds the file in a rebuilt list. The playback test reads each
 * channel's file durations for a three-hour period.
 */
package welratec.trakzee.main.livecamera

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.databinding.LayPlaybackChannelListItemBinding
import welratec.trakzee.databinding.LayPlaybackVideoItemBinding
import welratec.trakzee.main.livecamera.dashcam.DashCamLandscapeActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamRecordActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamSnapshotActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamVideoActivity
import welratec.trakzee.main.livecamera.mdvr.PlaybackVideoActivity
import welratec.trakzee.main.livecamera.mdvr.PlaybackVideoChannelListActivity
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.remote.VtsService
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.build
import welratec.trakzee.reports.ReportTestSupport.settle
import trakzee.standin.BackendServer

/**
 * The camera screens with the vehicles' cameras as the single-vehicle screen hands them on (its
 * video options from the stand-in): the dash cam's live view plays each channel's stream on the
 * camera's streaming server; its snapshot is asked over MQTT and its picture,
 * of the channel's size, shown; a recording of the chosen channel is listed among the camera's
 * files; the MDVR's playback lists, per channel, what the camera recorded in the period.
 */
@RunWith(AppTestRunner::class)
class CameraFilesTest {

    private val server = BackendServer()
    /**
     * A getter, so the application is looked up again each time it is used.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        // Login must come first, since cameraIntent reads the session's base URL, user id and
        // project.
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theDashCamsLiveViewPlaysEachChannelsStream() {
        // The dash cam extras are added on top of the three extras that cameraIntent always sets.
        val intent = cameraIntent(DashCamVideoActivity::class.java, 1002, 358735070012342L)
            .putExtra("camera_type", "dashcam").putExtra("device_type", "JC400D").putExtra("model_id", "1533")
        val screen = build(DashCamVideoActivity::class.java, intent)
        // The predicate never holds, so settle runs to its full limit of 2, giving the screen's
        // loads time to finish before the buttons are tapped.
        settle(2) { false }
        ReportTestSupport.appBar(screen).run { assertEquals(screen.getString(R.string.live_video), title.toString()); assertNotNull(navigationIcon) }
        // Each player's primary button is tapped in turn, player 1 then player 2, and the intent
        // it started is captured.
        val opened = listOf(screen.binding.playerView1.primaryButton, screen.binding.playerView2.primaryButton).map {
            ReportTestSupport.tapDrawn(it)
            shadowOf(screen).nextStartedActivity
        }
        // distinct collapses the class names, so a single entry means both buttons open
        // DashCamLandscapeActivity.
        assertEquals(listOf(DashCamLandscapeActivity::class.java.name), opened.map { it.component?.className }.distinct())
        assertEquals(listOf("01" to "rtmp://127.0.0.1:${server.port()}/live/live_358735070012342_01_00", "02" to "rtmp://127.0.0.1:${server.port()}/live/live_358735070012342_02_00"),
            opened.map { it.getStringExtra("channelNumber") to it.getStringExtra("channelUrl") })
    }

    @Test
    fun aDashCamSnapshotAskedOverMqttShowsTheChannelsPicture() {
        val intent = cameraIntent(DashCamSnapshotActivity::class.java, 1002, 358735070012342L)
        val screen = build(DashCamSnapshotActivity::class.java, intent)
        ReportTestSupport.appBar(screen).run { assertEquals(screen.getString(R.string.snapshot), title.toString()); assertNotNull(navigationIcon) }
        // The first channel of the camera names the view that asks for channel 02.
        assertEquals("Front", screen.binding.textView2.text.toString())
        // A visible group means the request is open; until it is, each poll taps textView1 again.
        assertTrue("the snapshot is asked once the camera's MQTT is up", settle(30) {
            if (screen.binding.group.visibility != View.VISIBLE) screen.binding.textView1.performClick()
            screen.binding.group.visibility == View.VISIBLE
        })
        // A tap in the moment between the connection and its subscription goes unanswered: as a
        // user would, the test goes back and asks again.
        var asked = System.nanoTime()
        assertTrue("the picture is shown", settle(60) {
            // After 10,000,000,000 ns (10 s) with no picture, the test backs out of an open
            // request and taps again, then restarts the clock.
            if (System.nanoTime() - asked > 10_000_000_000L) {
                if (screen.binding.group.visibility == View.VISIBLE) screen.onBackPressed()
                screen.binding.textView1.performClick()
                asked = System.nanoTime()
            }
            // The picture counts as shown once the progress bar is gone and the image is visible.
            screen.binding.progressBar.visibility == View.GONE && screen.binding.imageView.visibility == View.VISIBLE
        })
        val picture = screen.binding.zoomImageView.drawable
        // A BitmapDrawable means a decoded picture rather than the placeholder drawable.
        assertTrue("a picture, not the placeholder: $picture", picture is BitmapDrawable)
        // Channel 01, the front camera: 1920 x 1080 (scaled to the view).
        assertEquals(16f / 9f, picture.intrinsicWidth.toFloat() / picture.intrinsicHeight, 0.05f)
    }

    @Test
    fun aRecordingOfTheChosenChannelIsListedWithTheCamerasFiles() {
        // The device's player reads each file's length; here every file plays 20 s.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(20_000, 0) }
        val intent = cameraIntent(DashCamRecordActivity::class.java, 1002, 358735070012342L)
        val screen = build(DashCamRecordActivity::class.java, intent)
        // Before anything is recorded, the empty state must show.
        assertTrue("no files yet", settle { screen.binding.noData.root.visibility == View.VISIBLE })
        ReportTestSupport.appBar(screen).run { assertEquals(screen.getString(R.string.recording), title.toString()); assertNotNull(navigationIcon) }

        ReportTestSupport.tapMenuItem(screen, R.id.action_record)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.rightButton).performClick()
        // After a 19-step drag the label must read 20, the length asked for.
        drag(dialog.findViewById(R.id.rulerPicker), 19)
        assertEquals("20", dialog.findViewById<TextView>(R.id.labelText).text.toString())
        dialog.findViewById<View>(R.id.saveButton).performClick()
        // Another fixed wait with no condition, so the recording request can complete.
        settle(3) { false }

        // A second screen is built from the same intent so the file list is loaded fresh,
        // including the new recording.
        val again = build(DashCamRecordActivity::class.java, intent)
        val list = again.binding.recyclerView
        assertTrue("the recording is listed", settle(30) { (list.adapter?.itemCount ?: 0) == 1 })
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Tapping the first row's layout opens the file in DashCamLandscapeActivity.
        LayPlaybackVideoItemBinding.bind(list.getChildAt(0)).layout.performClick()
        val player = shadowOf(again).nextStartedActivity
        assertEquals(DashCamLandscapeActivity::class.java.name, player.component?.className)
        // The file of channel 02, recorded on the stand-in's storage.
        assertTrue(player.getStringExtra("channelUrl")!!.matches(Regex("${server.baseUrl()}recording/358735070012342_02_\\d+\\.mp4")))
    }

    @Test
    fun thePlaybackListsWhatEachChannelRecordedInThePeriod() {
        // The period is 3 × 3,600,000 = 10,800,000 ms long and ends now.
        val now = System.currentTimeMillis()
        val intent = cameraIntent(PlaybackVideoChannelListActivity::class.java, 1001, 358735070012341L)
            .putExtra("vehicle_id", 1001).putExtra("from", now - 3 * 3_600_000L).putExtra("to", now)
        val channels = build(PlaybackVideoChannelListActivity::class.java, intent)
        val rows = channels.binding.recyclerView
        // Without a measure and layout, getChildAt finds no rows to bind.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        assertEquals(2, rows.adapter!!.itemCount)
        ReportTestSupport.appBar(channels).run { assertEquals(channels.getString(R.string.playback_video), title.toString()); assertNotNull(navigationIcon) }

        // For each channel row, the test taps its name, builds the playback screen and checks its
        // title equals the channel name. It then waits for the files and collects every row's
        // label.
        val durations = (0 until 2).map { row ->
            val name = LayPlaybackChannelListItemBinding.bind(rows.getChildAt(row)).channelName
            name.performClick()
            val playback = build(PlaybackVideoActivity::class.java, shadowOf(channels).nextStartedActivity)
            ReportTestSupport.appBar(playback).run { assertEquals(name.text.toString(), title.toString()); assertNotNull(navigationIcon) }
            val files = playback.binding.recyclerView
            assertTrue("the channel's files are listed", settle(45) { (files.adapter?.itemCount ?: 0) > 0 })
            files.measure(0, 0)
            files.layout(0, 0, 1080, 1920)
            (0 until files.adapter!!.itemCount).map { LayPlaybackVideoItemBinding.bind(files.getChildAt(it)).label.text.toString() }
        }
        // Channel 01 recorded until an hour before the stand-in's start (about 2 h of the 3),
        // channel 02 for an hour.
        assertEquals(listOf(1, 1), durations.map { it.size })
        // Channel 01's end is fixed relative to the server's start while the period moves with the
        // test clock, so its label may read anywhere from 01:59:00 to 02:00:00.
        assertTrue(durations[0][0], durations[0][0].matches(Regex("01:59:\\d\\d|02:00:00")))
        assertEquals("01:00:00", durations[1][0])
    }

    /** The intent the single-vehicle screen gives a camera screen, with the vehicle's video options. */
    private fun cameraIntent(screen: Class<*>, vehicle: Int, imei: Long): Intent {
        val session = ReportTestSupport.session
        // A Retrofit service is built from the same session values the app uses.
        val service = MyRetrofit.createRetrofit(session.getBaseUrl(), session.userId, session.selectedProjectId).create(VtsService::class.java)
        // runBlocking waits for the suspend call to finish; data!! throws if the response carries
        // no data.
        val options: SingleVehicleOptionItem = runBlocking {
            service.fetchActivityList(JsonObject().apply {
                addProperty("user_id", session.userId)
                addProperty("vehicle_id", vehicle)
            }).data!!
        }
        // The options travel under toolTipModel, next to vehicleId and imeiNo, the keys every
        // camera screen here reads.
        return Intent(app, screen).putExtra("toolTipModel", options).putExtra("vehicleId", vehicle).putExtra("imeiNo", imei)
    }

    /** Drags the ruler [steps] steps up. */
    private fun drag(ruler: View, steps: Int) {
        // One step is 12 dp in pixels; at density 1.0 that is 12 px, so 19 steps move 228 px.
        val step = 12 * ruler.resources.displayMetrics.density
        val t = SystemClock.uptimeMillis()
        // The events go straight to onTouchEvent, 10 ms apart, with x falling from 2000 by steps ×
        // step.
        ruler.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2000f, 10f, 0))
        ruler.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 2000f - steps * step, 10f, 0))
        ruler.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 2000f - steps * step, 10f, 0))
    }
}
