/*
 * Runs the geofence trip summary through its filter, a date range and the card view. The fragment
 * is found by type inside the first wait, so it is read only once the report has added it. Cells
 * are read by column title key through indexOfTitle, so the checks do not depend on column order.
 * The last check compares the started activity with the playback class that the session's design
 * flag selects.
 */
package welratec.trakzee.reports.geofanceaddress

import android.app.Activity
import android.content.Intent
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.databinding.LayGeofenceTripSummaryCardItemBinding
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle

/**
 * The geofence trip summary (2749), from home's report drawer: its filter's vehicle tab lists the
 * user's vehicles, so the filter applies, and the last two days list each trip from leaving a
 * geofence to entering the next one; as cards, a trip's play button opens its playback.
 */
@RunWith(AppTestRunner::class)
class GeofenceTripSummaryTest {

    private val server = BackendServer()

    @Before
    fun start() = server.start(BackendServer.configuredPort())

    @After
    fun stop() = server.stop()

    @Test
    fun itsFilterListsTheVehiclesAndTheTripsBetweenGeofencesAreListed() {
        val home = ReportTestSupport.loginToHome(server)
        val report = ReportTestSupport.build(ReportActivity::class.java, ReportTestSupport.openDrawerEntry(home, R.id.reportDrawerFragment, "2749"))
        // Declared lateinit so the settle block can assign it. Returning false from that block
        // keeps polling until the fragment exists.
        lateinit var trips: GeofenceTripSummery
        assertTrue("its filter is shown", settle {
            trips = report.supportFragmentManager.fragments.filterIsInstance<GeofenceTripSummery>().firstOrNull() ?: return@settle false
            trips.filterDialog?.isShowing == true
        })
        val filter = trips.filterDialog!!
        // Switches the filter list to the tab that holds the vehicle numbers.
        filter.findViewById<RadioButton>(R.id.txtRadioButton4)!!.performClick()
        // Only waits for the vehicle to be listed. The returned row is not clicked.
        ReportTestSupport.filterRow(filter.findViewById<RecyclerView>(R.id.recyclerView)!!, "GJ01 GH 3456")
        filter.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_apply, 0)
        // Checked at once, without waiting, so the dialog is expected to close within the apply
        // call.
        assertFalse("the filter applies", filter.isShowing)

        // The filter's own load is let to finish before the date range changes, so its answer
        // cannot be taken for the range's answer.
        assertTrue("the filter's load is answered", settle(45) { ReportTestSupport.loaded(trips) })
        trips.binding.reportDateFilter.root.performClick()
        val dateScreen = shadowOf(report).nextStartedActivityForResult.intent
        val now = System.currentTimeMillis()
        // from is 2 × 86,400,000 = 172,800,000 ms before now.
        shadowOf(report).receiveResult(dateScreen, Activity.RESULT_OK, Intent()
            .putExtra("from", now - 2 * 86_400_000L).putExtra("to", now).putExtra("datePosition", 6))
        // Reads row 0 at the column whose title key is given. It throws while that row or column
        // is missing, which is why the wait wraps it in runCatching.
        fun cell(key: String) = ReportTestSupport.cell(trips, 0, trips.tableAdapter!!.indexOfTitle(key)).text.toString()
        assertTrue("the trips are listed", settle(45) { ReportTestSupport.loaded(trips) && runCatching { cell("start_fence") }.isSuccess })
        // GJ01 AB 1234 drives out of the Navrangpura school zone and back into it.
        assertEquals(listOf("GJ01 AB 1234", "Navrangpura School Zone", "Navrangpura School Zone"),
            listOf(cell("vehicle_information"), cell("start_fence"), cell("end_fence")))

        // As cards, a trip's play button opens its playback.
        ReportTestSupport.tapMenuItem(report, R.id.menu_card_view)
        // The card list shows the same rows as the table, so child 0 is trip 0.
        val cards = trips.binding.reportCardView.recyclerView
        assertTrue("the trips show as cards", settle { cards.childCount > 0 })
        // tapDrawn taps the first layout of the first card, whose play button opens that trip's
        // playback.
        ReportTestSupport.tapDrawn(LayGeofenceTripSummaryCardItemBinding.bind(cards.getChildAt(0)).firstLayout)
        // The expected class comes from getPlaybackClass on the session's isNewDesign, so the
        // check holds under either design.
        assertEquals(ReportTestSupport.session.isNewDesign.getPlaybackClass().name, shadowOf(report).nextStartedActivity?.component?.className)
    }
}
