package welratec.trakzee.reports.alert

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.config.Configuration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.databinding.FilterFragmentAlertStatusBinding
import welratec.trakzee.models.AlertDetailCardItem
import welratec.trakzee.models.AlertSummaryCardItem
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.alertstatus.AlertStatusSummary

/**
 * Alert history: the alert summary, opened from the report drawer, lists for its filter's vehicles
 * and range how many alerts of each kind each vehicle raised; a row opens that vehicle's alerts of
 * the kind (shared from its app bar), and an alert its place on the map. The alert status report's
 * filter names its severity tab.
 */
@RunWith(AppTestRunner::class)
class AlertHistoryTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        // The map's tile sources name outside tile servers: their downloads go to a closed local port.
        Configuration.getInstance().httpProxy = Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theSummaryCountsTheVehiclesAlertsInTheRangeAndARowOpensThem() {
        // The filter applies only on a network that has internet.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val home = ReportTestSupport.loginToHome(server)
        val opened = ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "2326")
        assertEquals("2326", opened.getStringExtra("screenId"))
        val report = Robolectric.buildActivity(ReportActivity::class.java, opened)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        lateinit var summary: AlertSummary
        assertTrue("the summary's filter is made", settle {
            summary = report.supportFragmentManager.fragments.filterIsInstance<AlertSummary>().firstOrNull() ?: return@settle false
            summary.filterDialog != null && summary.tableAdapter != null
        })

        // The filter opens with every vehicle and, once the alert types have come, every type
        // checked; applied, then over the last two days, each vehicle's alerts are counted.
        val dialog = summary.filterDialog!!
        assertTrue("the filter is shown", dialog.isShowing)
        assertTrue("the filter is applied", settle(45) {
            dialog.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.cr, 0)
            !dialog.isShowing
        })
        assertTrue("the filter's load ends", settle(45) { ReportTestSupport.loaded(summary) })
        pickRange(report, summary, days(-2), Calendar.getInstance())
        // demo's company has four vehicles (the other company's two don't show).
        val expected = mapOf(1001 to 16, 1002 to 13, 1003 to 12, 1004 to 2)
        settle(45) { counts(summary) == expected }
        assertEquals(expected, counts(summary))

        // A vehicle's row of one kind opens its alerts of that kind, and an alert its map.
        val row = rows(summary).first { it.vehicleId == 1001 && it.alertType == "Overspeed" }
        summary.onItemClick(row)
        val detailIntent = shadowOf(report).nextStartedActivity
        assertEquals(AlertDetailActivity::class.java.name, detailIntent.component!!.className)
        val detail = Robolectric.buildActivity(AlertDetailActivity::class.java, detailIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        assertTrue("the alerts are shown", settle(45) { (detail.tableAdapter?.getDataList()?.size ?: 0) > 0 })
        assertEquals(row.vehicleNo, detail.reportName)
        ReportTestSupport.appBar(detail).let { assertEquals("its app bar: title, up arrow", row.vehicleNo to true, it.title.toString() to (it.navigationIcon != null)) }
        val alerts = detail.tableAdapter!!.getDataList().map { it as AlertDetailCardItem }
        assertEquals(row.totalAlert.toInt(), alerts.size)
        ReportTestSupport.tapMenuItem(detail, R.id.action_export_pdf)
        assertTrue("its app bar shares them as a PDF", settle { shadowOf(detail).nextStartedActivity?.action == Intent.ACTION_CHOOSER })

        detail.onItemClick(alerts[0])
        val mapIntent = shadowOf(detail).nextStartedActivity
        assertEquals(AlertDetailMapActivity::class.java.name, mapIntent.component!!.className)
        val map = Robolectric.buildActivity(AlertDetailMapActivity::class.java, mapIntent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        settle(2) { false }
        assertEquals(alerts[0].location, map.binding.stopAlertPreview.addressText.text.toString())
        assertEquals(alerts[0].eventStartDateTime, map.binding.stopAlertPreview.timeText.text.toString())
        with(ReportTestSupport.appBar(map)) { assertTrue("the map shows its title and the up arrow", !title.isNullOrEmpty() && navigationIcon != null) }

        // A range in which the vehicles raised none: no rows.
        pickRange(report, summary, days(-30), days(-20))
        assertTrue("no alerts in the range", settle(45) { ReportTestSupport.loaded(summary) && rows(summary).isEmpty() })
    }

    @Test
    fun theAlertStatusFilterNamesItsSeverityTab() {
        val home = ReportTestSupport.loginToHome(server)
        val report = ReportTestSupport.build(ReportActivity::class.java, ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "2670"))
        var summary: AlertStatusSummary? = null
        assertTrue("the alert status filter is shown", settle {
            summary = report.supportFragmentManager.fragments.filterIsInstance<AlertStatusSummary>().firstOrNull()
            summary?.filterDialog?.isShowing == true
        })
        val filter = FilterFragmentAlertStatusBinding.bind(summary!!.filterDialog!!.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertEquals(report.getString(R.string.severity), filter.radioButton3.text.toString())
    }

    /** The report's placeholders are gone: its load has ended. */

    private fun counts(summary: AlertSummary) =
        rows(summary).groupBy { it.vehicleId }.mapValues { (_, r) -> r.sumOf { it.totalAlert.toInt() } }

    private fun days(offset: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }

    private fun rows(summary: AlertSummary) = summary.tableAdapter?.getDataList().orEmpty().map { it as AlertSummaryCardItem }

    /** Opens the report's date filter and answers it with the range, as the date screen does. */
    private fun pickRange(report: Activity, summary: AlertSummary, from: Calendar, to: Calendar) {
        summary.binding.reportDateFilter.root.performClick()
        val dateScreen = shadowOf(report).nextStartedActivityForResult.intent
        shadowOf(report).receiveResult(dateScreen, Activity.RESULT_OK, Intent()
            .putExtra("from", from.timeInMillis).putExtra("to", to.timeInMillis).putExtra("datePosition", 6))
    }
}
