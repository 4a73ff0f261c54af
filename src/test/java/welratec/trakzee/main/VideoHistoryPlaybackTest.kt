/*
 * Opens SingleVehicleActivityV2 for a LiveTrackingModel, shows its options dialog and follows the
 * "Historical Video" row into the playback screen. It then fills that screen's fields and checks
 * the player screen that starts. Each field is filled by invoking its click callback and then
 * passing the picked value straight to onDateRangeSelected, so every such call follows the click
 * of the field it answers. row and find locate an option by its exact visible text. The player's
 * private field is read by reflection to see that it plays.
 */
package welratec.trakzee.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.nodemedia.NodePlayer
import java.util.Calendar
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
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.extension.getSingleVehicleClass
import welratec.trakzee.main.tooltip.SingleVehicleActivityV2
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.widget.SingleSelectionDialog
import welratec.trakzee.widget.TooltipOptionDialog
import welratec.trakzee.reports.PickerTestSupport.texts
import welratec.trakzee.reports.ReportTestSupport.build

/**
 * A camera's recorded video, opened from the single-vehicle screen's options (new design) as
 * "Historical Video": a channel and a time of yesterday are picked, the stand-in finds that
 * channel's recording over it, and its stream starts in the player (a plain stand-in).
 */
@RunWith(AppTestRunner::class)
class VideoHistoryPlaybackTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        // The stand-in's user on the new design.
        ReportTestSupport.login(server, "newdesign", "newdesign123")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun playsTheRecordingOfTheChosenChannelAndTime() {
        val model = LiveTrackingModel().apply {
            vehicleId = 1001
            vehicleNumber = "GJ01 AB 1234"
            vehicletype = "Car"
            vehiclestatus = "Running"
            lat = 23.0225
            lon = 72.5714
        }
        // The screen class comes from the session's design flag, so asserting V2 shows that the
        // newdesign login switched the design.
        val vehicleClass = ReportTestSupport.session.isNewDesign.getSingleVehicleClass()
        assertEquals(SingleVehicleActivityV2::class.java, vehicleClass)
        val vehicle = build(SingleVehicleActivityV2::class.java, Intent(RuntimeEnvironment.getApplication(), vehicleClass).putExtra("openTooltipModel", model))
        assertTrue("the vehicle and its options are loaded", ReportTestSupport.settle(30) {
            vehicle.binding.customizeTooltip.vehicleInfoV2.cardView.isEnabled && vehicle.binding.textFour.text.toString() == "GJ01 AB 1234"
        })
        vehicle.binding.cardFour.performClick()
        // A var, because the settle lambda assigns it on every poll; the value from the last,
        // successful poll is the one used below.
        var options: TooltipOptionDialog? = null
        assertTrue("the options show", ReportTestSupport.settle {
            options = vehicle.supportFragmentManager.fragments.filterIsInstance<TooltipOptionDialog>().firstOrNull()
            options?.view?.let { row(it, "Historical Video") } != null
        })
        // settle returned true only once the dialog and its row were both found, so neither is
        // null here.
        row(options!!.requireView(), "Historical Video")!!.performClick()
        val opened = shadowOf(vehicle).nextStartedActivity
        assertEquals(VideoHistoryPlaybackActivity::class.java.name, opened.component?.className)
        // The default of 0 makes a missing extra fail this check.
        assertEquals(1001, opened.getIntExtra("vehicleId", 0))

        val screen = build(VideoHistoryPlaybackActivity::class.java, opened)
        ReportTestSupport.appBar(screen).run { assertEquals(screen.getString(R.string.history_playback), title.toString()); assertNotNull(navigationIcon) }
        // Invoking this field's callback opens a SingleSelectionDialog that lists the channels.
        screen.binding.startTimeText.onValueTextViewClick!!.invoke()
        val channels = ShadowDialog.getLatestDialog() as SingleSelectionDialog
        // The list is measured and laid out by hand at 1080 by 1920 so that its rows exist as
        // children before childCount is read.
        val rows = channels.findViewById<RecyclerView>(R.id.recyclerView)!!.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        assertEquals(listOf("Road", "Cabin"), (0 until rows.childCount).map { texts(rows.getChildAt(it)).first() })
        // The first row is "Road", the channel the player intent must name later on.
        rows.getChildAt(0).performClick()

        // day is yesterday at the current time. at(hour) clones day so that day itself is never
        // changed; for example, at(10) is yesterday at 10:00.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        fun at(hour: Int) = (day.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0) }
        screen.binding.endTimeText.onValueTextViewClick!!.invoke()
        // The same day is passed as both ends of the range.
        screen.onDateRangeSelected(day, day)
        screen.binding.statusText.onValueTextViewClick!!.invoke()
        screen.onDateRangeSelected(at(10), at(10))
        screen.binding.durationText.onValueTextViewClick!!.invoke()
        screen.onDateRangeSelected(at(11), at(11))
        // This button sends the request for the channel's recording over the chosen hour.
        screen.binding.stopButton.performClick()

        // Waits for the player itself: the login's start of home is still among the started screens.
        assertTrue("the recording's stream opens", ReportTestSupport.settle(30) {
            shadowOf(screen).peekNextStartedActivity()?.component?.className == HistoryPlaybackVideoActivity::class.java.name
        })
        // Unlike peek above, this call removes the intent from the queue of started activities.
        val player: Intent? = shadowOf(screen).nextStartedActivity
        assertEquals("Road", player!!.getStringExtra("channelName"))
        // Yesterday 10:00-11:00 into channel 1's recording, which began two days before the stand-in started.
        val url = player!!.getStringExtra("channelUrl")!!
        // Only the prefix is checked, because the query after it carries the requested times.
        assertTrue(url, url.startsWith(server.baseUrl() + "playback/358735070012341_ch1.mp4?"))
        val video = build(HistoryPlaybackVideoActivity::class.java, player!!)
        assertEquals("Road", video.binding.ivFullScreen.text.toString())
        // The player is a private field, so it is made accessible before it is read.
        val stream = HistoryPlaybackVideoActivity::class.java.getDeclaredField("player").apply { isAccessible = true }
        assertTrue((stream.get(video) as NodePlayer).isPlaying)
    }


    /**
     * Returns null when no TextView carries the text. Otherwise it climbs from the match to its
     * first clickable ancestor, or to the topmost View parent if none is clickable.
     */
    private fun row(view: View, text: String): View? {
        var found: View = find(view, text) ?: return null
        while (!found.isClickable && found.parent is View) found = found.parent as View
        return found
    }

    /**
     * Searches depth first in child order and returns the first TextView whose whole text equals
     * the given one.
     */
    private fun find(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

}
