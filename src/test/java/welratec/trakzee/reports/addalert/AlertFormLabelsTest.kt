package welratec.trakzee.reports.addalert

import android.graphics.Rect
import android.os.Looper
import android.view.View
import com.welratec.report.detail.componentes.ReportDetailCheckBox
import com.welratec.report.detail.componentes.ReportDetailEditText
import com.welratec.report.detail.componentes.ReportDetailRadioButton
import com.welratec.report.detail.componentes.ReportDetailTextView
import com.welratec.report.detail.core.ReportTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.views

/**
 * The alert form's fields say what they hold: opened from the settings drawer's alerts and their
 * add action, none of the fields drawn on the screen reads "null" beside its value, and the limits
 * of the abnormal halt, AC and battery alerts are labelled so.
 */
@RunWith(AppTestRunner::class)
class AlertFormLabelsTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theFieldsOnTheScreenSayWhatTheyHold() {
        val home = ReportTestSupport.loginToHome(server)
        val alerts = ReportTestSupport.build(ReportActivity::class.java,
            ReportTestSupport.openDrawerEntry(home, R.id.settingDrawerFragment, "2258"))
        ReportTestSupport.tapMenuItem(alerts, R.id.action_add_alert)
        val form = ReportTestSupport.build(AddAlertActivity::class.java, shadowOf(alerts).nextStartedActivityForResult.intent)
        shadowOf(Looper.getMainLooper()).idle()

        // The label is the first text a field draws, left of its value.
        val seen = Rect()
        val labels = views(form.window.decorView)
            .filter { it is ReportDetailEditText || it is ReportDetailTextView || it is ReportDetailRadioButton || it is ReportDetailCheckBox }
            .filter { it.isShown && it.getGlobalVisibleRect(seen) }
            .map { field -> views(field).filterIsInstance<ReportTextView>().first { it.visibility == View.VISIBLE }.text.toString() }
        assertTrue("the screen shows the form's fields: $labels", labels.size >= 5)
        assertEquals("no field reads null: $labels", emptyList<String>(), labels.filter { it.isEmpty() || it.startsWith("null") })
        for (label in listOf(R.string.permissible_halt, R.string.master_ac_status, R.string.battery_with_percentage)) {
            assertTrue("a field reads ${form.getString(label)}: $labels", form.getString(label) in labels)
        }
    }
}
