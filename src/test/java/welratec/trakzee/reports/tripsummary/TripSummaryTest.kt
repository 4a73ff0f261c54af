/*
 * Follows one vehicle's trips from the trip summary down to playback, against a local
 * BackendServer. The summary fragment is found among ReportActivity's fragments, filtered as its
 * dialog opens, and then given a two-day range. The first vehicle with trips is tapped, its first
 * trip opens the map, and the map's full-screen item must start PlaybackActivity with that
 * vehicle's id and the trip's start and end millis. Each screen is built from the intent its
 * predecessor started, so the steps only work in this order.
 */
package welratec.trakzee.reports.tripsummary

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import java.net.InetSocketAddress
import java.net.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.config.Configuration
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.main.PlaybackActivity
import welratec.trakzee.models.TripListItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle

/**
 * The trip summary, from home's report drawer: a vehicle's row opens its trips, a trip its map,
 * whose app bar shows the vehicle and the up arrow and whose full-screen item plays the trip back.
 */
@RunWith(AppTestRunner::class)
class TripSummaryTest {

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
    fun aTripsMapPlaysTheTripBackFromItsAppBar() {
        val home = ReportTestSupport.loginToHome(server)
        val report = ReportTestSupport.build(ReportActivity::class.java, ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "1374"))
        // lateinit because the fragment may not be attached yet; returning false from the settle
        // block keeps polling until it is.
        lateinit var summary: TripSummary
        assertTrue("the summary's filter is made", settle {
            summary = report.supportFragmentManager.fragments.filterIsInstance<TripSummary>().firstOrNull() ?: return@settle false
            summary.filterDialog != null && summary.tableAdapter != null
        })
        // The filter, from the report's app bar, applied as it opens (every vehicle); then, once that
        // load is answered, the last two days, which hold the stand-in's trips.
        ReportTestSupport.tapMenuItem(report, R.id.menu_filter)
        val dialog = summary.filterDialog!!
        // Apply is pressed on every poll until the dialog closes, so an early press that does not
        // close it is simply repeated.
        assertTrue("the filter is applied", settle(45) {
            ReportTestSupport.views(dialog.window!!.decorView).filterIsInstance<Toolbar>().first().menu.performIdentifierAction(R.id.action_apply, 0)
            !dialog.isShowing
        })
        // The filter's own load is waited for first so that its answer cannot be taken for the
        // two-day one.
        assertTrue("the filter's load is answered", settle(45) { ReportTestSupport.loaded(summary) })
        summary.binding.reportDateFilter.root.performClick()
        val dateScreen = shadowOf(report).nextStartedActivityForResult.intent
        val now = System.currentTimeMillis()
        shadowOf(report).receiveResult(dateScreen, Activity.RESULT_OK, Intent()
            .putExtra("from", now - 2 * 86_400_000L).putExtra("to", now).putExtra("datePosition", 6))
        fun rows() = summary.tableAdapter?.getDataList().orEmpty().map { it as TripSummaryItem }
        assertTrue("the vehicles' trips are summed", settle(45) { ReportTestSupport.loaded(summary) && rows().any { it.totalTrips > 0 } })
        // Only a vehicle with at least one trip can open a non-empty detail, so the first such row
        // is chosen and then tapped by its index.
        val vehicle = rows().first { it.totalTrips > 0 }

        ReportTestSupport.tapRow(summary, rows().indexOf(vehicle))
        val detail = ReportTestSupport.build(TripDetailActivity::class.java, shadowOf(report).nextStartedActivity)
        fun trips() = detail.tableAdapter?.getDataList().orEmpty().map { it as TripListItem.TripData }
        assertTrue("its trips are listed", settle(45) { trips().isNotEmpty() })
        // Row 0 is the trip whose start and end millis are compared with the playback extras at
        // the end.
        ReportTestSupport.tapRow(detail.binding.tableView.tableLayout, 0)
        val map = ReportTestSupport.build(TripDetailMapActivity::class.java, shadowOf(detail).nextStartedActivity)
        with(ReportTestSupport.appBar(map)) {
            // The map's title must be the vehicle number of the summary row that was tapped.
            assertEquals(vehicle.vehicleNo, title.toString())
            assertTrue("the map's app bar goes back", navigationIcon != null)
        }

        ReportTestSupport.tapMenuItem(map, R.id.menu_full_screen)
        val playback = shadowOf(map).nextStartedActivity
        assertEquals(PlaybackActivity::class.java.name, playback?.component?.className)
        // All four extras are compared as one list; the defaults 0 and false make a missing extra
        // fail rather than pass.
        assertEquals(listOf(vehicle.vehicleId, trips()[0].startMillis, trips()[0].endMillis, true),
            listOf(playback.getIntExtra("vehicleId", 0), playback.getLongExtra("from", 0), playback.getLongExtra("to", 0), playback.getBooleanExtra("fromTripDetail", false)))
    }
}
