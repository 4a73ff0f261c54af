/*
 * Drives the emergency-bus allocation end to end against a local BackendServer. A bare activity
 * launches SchoolTripDetailActivity, whose fourth FAB opens the schedule sheet, and picking the
 * Mon-Fri pick-up row starts AllocateEmergencyVehicleActivity with schedule 851. The test then
 * picks a bus and a validity window and saves. It then builds the screen again from the same
 * intent and reads the saved allocation back from the server. Each step waits on settle, which
 * polls until its condition holds, so a step only runs once the previous answer has arrived.
 */
package welratec.trakzee.main

import android.app.Activity
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.adapter.EmergencyBusListAdapter
import welratec.trakzee.dialog.ScheduleBottomSheet
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.school.SchoolTripDetailActivity
import welratec.trakzee.reports.PickerTestSupport.texts
import welratec.trakzee.reports.PickerTestSupport.rows
import welratec.trakzee.reports.PickerTestSupport.choose
import welratec.trakzee.reports.ReportTestSupport.build

/**
 * An emergency bus for a school trip's schedule, opened from the trip (as the school live tracking
 * opens it) and the schedule picked from the stand-in's list: the schedule's details load, a bus
 * and its validity are chosen and saved, and the stand-in lists the allocation when the screen
 * opens again.
 */
@RunWith(AppTestRunner::class)
class EmergencyBusAllocationTest {

    /**
     * A new server for each test instance; JUnit creates one instance per test method, so no
     * server state carries from one test to the next.
     */
    private val server = BackendServer()

    @Before
    fun start() {
        // Started before login because ReportTestSupport.login talks to it, on the port
        // BackendServer.configuredPort reports.
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun anEmergencyBusIsAllocatedToASchedule() {
        // A bare Activity acts as the caller, so SchoolTripDetailActivity.launch runs as it would
        // from another screen and its started intent can be read back from the shadow.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SchoolTripDetailActivity.launch(from, 701, 1003, false, 0)
        val trip = build(SchoolTripDetailActivity::class.java, shadowOf(from).nextStartedActivity)
        // Waiting for a non-empty title keeps the FAB tap from racing the trip load.
        assertTrue("the trip is loaded", settle { trip.binding.schoolTripDetail.titleText.text.isNotEmpty() })
        ReportTestSupport.tapDrawn(trip.binding.fabFour)
        var sheet: ScheduleBottomSheet? = null
        // The sheet is looked up inside the poll because it is only added after the tap is
        // processed. The check passes only with exactly two rows, so a third schedule at the
        // server fails here.
        assertTrue("the trip's schedules are offered", settle {
            sheet = trip.supportFragmentManager.findFragmentByTag("ScheduleBottomSheet") as? ScheduleBottomSheet
            (sheet?.view?.let { rows(it) }?.childCount ?: 0) == 2
        })
        // The row is found by its text, not its position, so the order of the two schedules does
        // not matter; its click must start the allocation screen.
        val schedules = rows(sheet!!.requireView())!!
        (0 until schedules.childCount).map { schedules.getChildAt(it) }.first { "Mon-Fri pick-up" in texts(it) }.performClick()
        val intent = shadowOf(trip).nextStartedActivity
        // The schedule id travels as a string extra, not a number.
        assertEquals("851", intent.getStringExtra("schedule_id"))

        // The allocation screen gets the very intent the trip started, so it sees the same extras
        // as in the app.
        val screen = build(AllocateEmergencyVehicleActivity::class.java, intent)
        val buses = screen.binding.recyclerView.adapter as EmergencyBusListAdapter
        // The schedule's name in textView6 marks that its details arrived; textView9 then shows a
        // vehicle number taken from those details.
        assertTrue("the schedule is loaded", settle { screen.binding.textView6.getValueText() == "Mon-Fri pick-up" })
        assertEquals("GJ01 EF 9012", screen.binding.textView9.getValueText())
        ReportTestSupport.appBar(screen).run { assertEquals("Mon-Fri pick-up", title.toString()); assertNotNull(navigationIcon) }
        // No emergency bus is listed yet, which the later itemCount of 1 depends on.
        assertEquals(0, buses.itemCount)

        // The bus picker is opened through the field's click callback, and choose picks the named
        // row, with atLeast = 2 passed to it.
        choose("GJ01 CD 5678", atLeast = 2) { screen.binding.textView1.onValueTextViewClick!!.invoke() }
        // One hour ahead with seconds cleared. At 10:15:42 the start is 11:15:00 and the end is
        // 11:15:00 the next day, which keeps both sides of the later to-the-second comparison
        // equal.
        val validFrom = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 1); set(Calendar.SECOND, 0) }
        val validTo = (validFrom.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
        // The date-time pickers answer as a user's pick does.
        screen.binding.textView11.onValueTextViewClick!!.invoke()
        // The field's click callback runs before onDateRangeSelected, as in the user's flow, and
        // the same Calendar is passed as both ends of the range.
        screen.onDateRangeSelected(validFrom, validFrom)
        screen.binding.textView12.onValueTextViewClick!!.invoke()
        screen.onDateRangeSelected(validTo, validTo)
        // A successful save finishes the screen, so isFinishing is the sign that the server
        // accepted the allocation.
        ReportTestSupport.tapMenuItem(screen, R.id.action_save)
        assertTrue("the stand-in takes the allocation", settle { screen.isFinishing })

        // A second screen built from the same intent reloads from the server, so the listing shows
        // the allocation was stored and not only held in memory.
        val again = build(AllocateEmergencyVehicleActivity::class.java, intent)
        val listed = again.binding.recyclerView.adapter as EmergencyBusListAdapter
        assertTrue("the allocation is listed", settle { listed.itemCount == 1 })
        assertEquals("GJ01 CD 5678", listed.getItems()[0].emergencyBus)
        // The expected times use the same dd-MM-yyyy HH:mm:ss pattern as the list, so a time like
        // 11:15:00 reads the same on both sides.
        assertEquals(DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", validFrom.time), listed.getItems()[0].validFrom)
        assertEquals(DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", validTo.time), listed.getItems()[0].validTo)
    }




}
