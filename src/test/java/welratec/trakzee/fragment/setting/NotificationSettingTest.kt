/*
 * Runs the notification settings screen against a local BackendServer with a fake media store.
 * Sounds answers queries for two ringtone URIs, ShadowMediaPlayer is told those URIs exist, and
 * sound 7 is made the notification default, all before the server starts and login runs. The test
 * seeds the session, opens the screen through the profile, and checks the switches and ringtone
 * title. It feeds a picker result back through the activity shadow and turns notifications off. It
 * then reopens the screen so a freshly created fragment must show the stored state.
 */
package welratec.trakzee.fragment.setting

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.reports.ReportTestSupport

/**
 * Notification settings, opened from the profile: the user's kept settings are shown (the custom
 * ringtone by its title), a ringtone picked in the system picker replaces it, and switching
 * notifications off turns sound and vibration off and is kept.
 */
@RunWith(AppTestRunner::class)
class NotificationSettingTest {

    private val server = BackendServer()
    /**
     * This is a getter, so every use returns the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The device's notification sounds, as the media store lists them (id to title). */
    class Sounds : ContentProvider() {
        override fun onCreate() = true
        // The id is the URI's last path segment, and an unknown or non-numeric id gives an empty
        // cursor with the requested columns. Example: a URI ending in /9 gives one row whose TITLE
        // column is "Bell" and whose other columns are all "9".
        override fun query(uri: Uri, columns: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            val title = TITLES[uri.lastPathSegment?.toLongOrNull()]
            // When no projection is given, only the id and title columns are returned.
            val names = columns ?: arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE)
            return MatrixCursor(names).apply {
                if (title != null) addRow(names.map { if (it == MediaStore.Audio.Media.TITLE) title else uri.lastPathSegment })
            }
        }
        override fun getType(uri: Uri) = "audio/ogg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * These URIs have the media authority, so queries on them reach the Sounds provider registered
     * in start.
     */
    private fun sound(id: Long) = Uri.parse("content://media/internal/audio/media/$id")

    @Before
    fun start() {
        // Registers Sounds under MediaStore.AUTHORITY so that title lookups for the sound URIs are
        // answered here.
        Robolectric.setupContentProvider(Sounds::class.java, MediaStore.AUTHORITY)
        // Each sound gets ShadowMediaPlayer media info, a 1200 ms duration with no preparation
        // delay, so the player shadow knows these data sources.
        for (id in TITLES.keys) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound(id)), ShadowMediaPlayer.MediaInfo(1200, 0))
        // Sound 7 becomes the device's notification default, the same URI seeded as the custom
        // sound below.
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION, sound(7))
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun showsKeepsAndChangesTheSettings() {
        val session = ReportTestSupport.session
        // What the user chose before: a custom ringtone (the device's default) and no vibration.
        session.setCustomSoundEnabled(true)
        session.setCustomSound(sound(7).toString())
        session.setVibrate(false)

        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        var screen = open(host)
        // The label is the title Sounds returns for the stored URI: id 7 maps to "Chime".
        assertEquals("Chime", screen.binding.alertSecondText.text.toString())
        assertTrue(screen.binding.alertSecondSwitch.isChecked && screen.binding.alertFirstSwitch.isChecked)
        assertEquals(View.VISIBLE, screen.binding.alertGroup.visibility)
        assertTrue(screen.binding.alertThirdSwitch.isChecked)
        assertFalse(screen.binding.alertFourthSwitch.isChecked)

        ReportTestSupport.tapDrawn(screen.binding.alertFifthView)
        // The shadow records the picker launch instead of running it. receiveResult then delivers
        // RESULT_OK with sound 9 as if the user had chosen it.
        val picker = shadowOf(home).nextStartedActivityForResult
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.action)
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK,
            android.content.Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, sound(9)))
        // Both the label, looked up as "Bell", and the session's stored URI follow the picked
        // sound.
        assertEquals("Bell", screen.binding.alertSecondText.text.toString())
        assertEquals(sound(9).toString(), session.getCustomSound())

        ReportTestSupport.tapDrawn(screen.binding.alertSecondView)
        // Turning off this one switch must clear all four flags. The assertion fails if any of
        // them stays set.
        assertFalse(session.isNotificationEnabled || session.isSound() || session.isVibrate() || session.isCustomSoundEnabled())

        // Popping back and opening again builds a new fragment, which can only show what the
        // session stored.
        host.navController.popBackStack()
        screen = open(host)
        // With notifications off, the main switch is unchecked and the third switch is also
        // disabled.
        assertFalse(screen.binding.alertSecondSwitch.isChecked || screen.binding.alertThirdSwitch.isEnabled)
        assertEquals(View.GONE, screen.binding.alertGroup.visibility)
    }

    /** Opens the profile, then its notification entry. */
    private fun open(host: NavHostFragment): NotificationSettingFragment {
        host.navController.navigate(R.id.iy)
        var profile: ProfileFragment? = null
        assertTrue("the profile is shown", ReportTestSupport.settle {
            profile = host.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()
            // The destination check makes the wait pass only once the new navigation has taken
            // effect, not on a profile left from earlier.
            host.navController.currentDestination?.id == R.id.iy && profile?.view != null
        })
        ReportTestSupport.tapScrolledTo(profile!!.binding.view33)
        var screen: NotificationSettingFragment? = null
        assertTrue("the notification settings open", ReportTestSupport.settle {
            screen = host.childFragmentManager.fragments.filterIsInstance<NotificationSettingFragment>().firstOrNull()
            screen?.view != null
        })
        return screen!!
    }

    companion object {
        /**
         * These ids are shared by the provider, the media-player setup and the sound URIs. 7 is
         * the default and seeded sound, and 9 is the picked one.
         */
        val TITLES = mapOf(7L to "Chime", 9L to "Bell")
    }
}
