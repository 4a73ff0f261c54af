/*
 * Shows one school trip and keeps it current while the screen is visible. launch passes the trip,
 * vehicle, report flag and job schedule id as extras, and onCreate reads them back. Each
 * trip-detail result goes through showTrip, which fills the header, the counters and both list
 * adapters. One RecyclerView is shared by the two tabs, which swap adapters. In live mode, onStart
 * starts polling the vehicle, and every successful vehicle update asks for the trip again; onStop
 * ends the polling. The floating button loads the trip's schedules into a bottom sheet, and
 * picking one opens AllocateEmergencyVehicleActivity.
 */
package welratec.trakzee.school

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivitySchoolTripDetailBinding
import welratec.trakzee.dialog.ScheduleBottomSheet
import welratec.trakzee.extension.setVisible
import welratec.trakzee.extension.showResultError
import welratec.trakzee.main.AllocateEmergencyVehicleActivity
import welratec.trakzee.models.SchoolLiveTripDetailItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.school.adapter.SchoolCheckPointAdapter
import welratec.trakzee.school.adapter.SchoolCheckPointStudentAdapter
import welratec.trakzee.viewmodel.SchoolTrackingViewModel
import welratec.trakzee.widget.BaseActivity

/**
 * One school trip of a vehicle: its name, estimated and actual times, alerts, checkpoint counts
 * (visited, upcoming, unwanted, missed) and, in two tabs, its checkpoints and its students. From
 * live tracking the trip keeps refreshing with the vehicle; from a report it is shown as it ended.
 */
class SchoolTripDetailActivity :
    BaseActivity<ActivitySchoolTripDetailBinding>(ActivitySchoolTripDetailBinding::inflate) {

    companion object {
        private const val TRIP_ID = "tripId"
        private const val VEHICLE_ID = "vehicleId"
        private const val FROM_REPORT = "isFromReport"
        private const val JOB_SCHEDULE_ID = "jobScheduleId"

        /**
         * jobScheduleId defaults to 0 when the caller has none; it is later passed to the schedule
         * list and to the allocation screen.
         */
        fun launch(
            context: Context,
            tripId: Int,
            vehicleId: Int,
            isFromReport: Boolean,
            jobScheduleId: Int = 0
        ) {
            context.startActivity(
                Intent(context, SchoolTripDetailActivity::class.java)
                    .putExtra(TRIP_ID, tripId)
                    .putExtra(VEHICLE_ID, vehicleId)
                    .putExtra(FROM_REPORT, isFromReport)
                    .putExtra(JOB_SCHEDULE_ID, jobScheduleId)
            )
        }
    }

    private val viewModel: SchoolTrackingViewModel by viewModels()
    /**
     * Both adapters are created once, and switching tabs only swaps which one the list shows, so
     * each keeps its items.
     */
    private val checkPointAdapter = SchoolCheckPointAdapter()
    private val studentAdapter = SchoolCheckPointStudentAdapter()
    private var tripId = 0
    private var vehicleId = 0
    private var isFromReport = false
    private var jobScheduleId = 0

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("School Trip Detail")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        tripId = intent.getIntExtra(TRIP_ID, 0)
        vehicleId = intent.getIntExtra(VEHICLE_ID, 0)
        isFromReport = intent.getBooleanExtra(FROM_REPORT, false)
        jobScheduleId = intent.getIntExtra(JOB_SCHEDULE_ID, 0)

        val detail = binding.schoolTripDetail
        detail.recyclerView.layoutManager = LinearLayoutManager(this)
        detail.recyclerView.adapter = checkPointAdapter
        // Tab order matters: position 0 is checkpoints and any other tab shows students.
        detail.tabLayout.addTab(detail.tabLayout.newTab().setText(R.string.check_points))
        detail.tabLayout.addTab(detail.tabLayout.newTab().setText(R.string.students))
        detail.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                detail.recyclerView.adapter = if (tab.position == 0) checkPointAdapter else studentAdapter
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        binding.playbackControls.root.setVisible(false)

        // The shimmer is hidden for every result, not only success; a success whose data is not a
        // SchoolLiveTripDetailItem shows nothing.
        viewModel.schoolTripDetailData.observe(this) { result ->
            detail.shimmerLayout.setVisible(false)
            when (result) {
                is Result.Success -> (result.data as? SchoolLiveTripDetailItem)?.let { showTrip(it) }
                is Result.Error -> result.showResultError(this)
                else -> Unit
            }
        }
        // Live, each refresh of the vehicle reloads the trip, so visited points and students move on.
        viewModel.liveVehicleInfoData.observe(this) { result ->
            if (result is Result.Success) viewModel.getSchoolTripDetail(tripId, vehicleId)
        }
        // An emergency bus is allocated to one of the trip's schedules, picked from its list.
        binding.fabFour.setOnClickListener { viewModel.getScheduleList(vehicleId, tripId, jobScheduleId) }
        // Picking a schedule closes the sheet and passes its text and id, together with the
        // vehicle, the trip as job_id, and the job schedule id.
        viewModel.scheduleList.observe(this) { result ->
            when (result) {
                is Result.Success -> ScheduleBottomSheet(result.data as ArrayList<*>, tripId, vehicleId, jobScheduleId, R.id.fabFour).also { sheet ->
                    sheet.onItemSelected = { schedule ->
                        sheet.dismiss()
                        startActivity(Intent(this, AllocateEmergencyVehicleActivity::class.java)
                            .putExtra("schedule", schedule.spinnerText).putExtra("schedule_id", schedule.spinnerId)
                            .putExtra("vehicle_id", vehicleId).putExtra("job_id", tripId).putExtra("job_schedule_id", jobScheduleId))
                    }
                }.show(supportFragmentManager, "ScheduleBottomSheet")
                is Result.Error -> result.showResultError(this)
                else -> Unit
            }
        }
        // The first load; in live mode, later reloads come from the vehicle updates.
        loadTrip()
    }

    private fun loadTrip() {
        // Offline, no request goes out and the shimmer stays hidden, though onStart still starts
        // polling in live mode.
        if (!isNetworkAvailable()) {
            openNetworkSettings()
            return
        }
        binding.schoolTripDetail.shimmerLayout.setVisible(true)
        viewModel.getSchoolTripDetail(tripId, vehicleId)
    }

    override fun onStart() {
        super.onStart()
        // Report trips never poll, so they stay as first loaded; polling starts and stops with
        // onStart and onStop, so it runs only while the screen is visible.
        if (!isFromReport) viewModel.startPolling(vehicleId)
    }

    override fun onStop() {
        viewModel.stopPolling()
        super.onStop()
    }

    private fun showTrip(trip: SchoolLiveTripDetailItem) {
        setActionBarTitle(trip.tripName)
        // A trip with no vehicle detail passes a null subtitle.
        setSubtitle(trip.vehicleDetail?.vehicleName)
        val detail = binding.schoolTripDetail
        detail.titleText.text = trip.tripName
        // Each line shows a start, an end and a duration in parentheses, first for the estimated
        // trip and then for the actual one.
        detail.firstInfoText.text =
            "${getString(R.string.estimated_visited_time)}: ${trip.estStartTime} - ${trip.estEndTime} (${trip.estDuration})"
        detail.secondInfoText.text =
            "${getString(R.string.actual_start_time)}: ${trip.actStartTime} - ${trip.actEndTime} (${trip.actDuration})"
        detail.thirdInfoText.text = "${getString(R.string.total_alerts)}: ${trip.totalAlerts}"
        // The four counters show visited, upcoming, unwanted and missed, in that order.
        detail.firstCheckPoint.setValue(trip.totalVisited.toString())
        detail.secondCheckPoint.setValue(trip.totalUpcoming.toString())
        detail.thirdCheckPoint.setValue(trip.totalUnwantedPoint.toString())
        detail.fourthCheckPoint.setValue(trip.totalMissed.toString())
        // Both lists are replaced on every refresh, so the tab not in view is also kept current.
        checkPointAdapter.setItems(trip.checkpoints)
        studentAdapter.setItems(trip.studentList)
    }
}
