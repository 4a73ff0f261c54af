/*
 * Picks and shows a single report or tool screen from the extras of the launching intent. onCreate
 * reads the extras into fields and lets a violation flag override the requested id and tag with
 * the parking-map screen. It calls showScreen only on first creation, and showScreen maps the id
 * string to a new fragment and swaps it into the binding's container under the tag. A handful of
 * ids start a separate activity and finish this one instead of attaching anything. A violation
 * intent delivered to a running instance goes through onNewIntent to the same showScreen path, and
 * a DialogViewModel close event ends the activity.
 */
package welratec.trakzee.reports

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityReportBinding
import welratec.trakzee.main.PrivacyPolicy
import welratec.trakzee.main.expense.ExpenseOverViewFragment
import welratec.trakzee.main.hubspot.SupportMainActivity
import welratec.trakzee.main.parkingmode.ParkingMapFragment
import welratec.trakzee.main.payment.PaymentActivity
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.reports.ac.AcSummary
import welratec.trakzee.reports.acmisused.AcMisUsedSummary
import welratec.trakzee.reports.adas.ADASSummary
import welratec.trakzee.reports.adas.AdasDmsDriverSummary
import welratec.trakzee.reports.adas.AdasDmsObjectSummary
import welratec.trakzee.reports.addalert.AddAlertOverViewFragment
import welratec.trakzee.reports.addannouncement.AnnouncementOverViewFragment
import welratec.trakzee.reports.addannouncement.AnnouncementOverViewSmartBusFragment
import welratec.trakzee.reports.addannouncement.AnnouncementOverViewWasteFragment
import welratec.trakzee.reports.addcompany.AddCompanyOverviewFragment
import welratec.trakzee.reports.adddriver.AddDriverOverviewFragment
import welratec.trakzee.reports.addgeofence.AddGeofenceSummary
import welratec.trakzee.reports.addobject.AddObjectOverviewFragment
import welratec.trakzee.reports.addpoi.AddPOISummary
import welratec.trakzee.reports.alert.AlertSummary
import welratec.trakzee.reports.alertstatus.AlertStatusSummary
import welratec.trakzee.reports.alternatorvoltage.AlternatorVoltageSummary
import welratec.trakzee.reports.analogdata.AnalogDataSummary
import welratec.trakzee.reports.batterychargedischarge.BatteryChargeDischargeSummary
import welratec.trakzee.reports.batteryfault.BatteryFaultSummary
import welratec.trakzee.reports.batterytemperature.BatteryTemperatureSummary
import welratec.trakzee.reports.canfuelconsumption.CanFuelConsumptionSummary
import welratec.trakzee.reports.chart.loadchart.LoadSensorChart
import welratec.trakzee.reports.chart.temperature.TemperatureChartActivity
import welratec.trakzee.reports.chart.tirepressure.TirePressureChart
import welratec.trakzee.reports.checkpointdistancebus.CheckpointDistanceBusReportFragment
import welratec.trakzee.reports.credit.Credit
import welratec.trakzee.reports.daywisedistance.DayWiseDistanceSummary
import welratec.trakzee.reports.daywisework.DayWiseWorkSummary
import welratec.trakzee.reports.debit.DebitSummary
import welratec.trakzee.reports.devicedata.DeviceDataIntervalReportFragment
import welratec.trakzee.reports.digitalport.DigitalPortSummary
import welratec.trakzee.reports.digitalportfuel.DigitalPortFuelSummary
import welratec.trakzee.reports.driveralert.DriverAlertSummary
import welratec.trakzee.reports.driverjob.DriverJobSummary
import welratec.trakzee.reports.ecodriving.EcoDrivingSummary
import welratec.trakzee.reports.efficiency.EfficiencySummary
import welratec.trakzee.reports.elockrequest.ElockRequest
import welratec.trakzee.reports.elockstatus.ElockStatusSummary
import welratec.trakzee.reports.enginetemperature.EngineTemperatureSummary
import welratec.trakzee.reports.eventwisefuelusage.EventWiseFuelUsageSummary
import welratec.trakzee.reports.evparameter.EVParameterSummary
import welratec.trakzee.reports.expense.ExpenseSummary
import welratec.trakzee.reports.expense.VehicleCostSummary
import welratec.trakzee.reports.fuelabnormal.FuelAbnormalSummary
import welratec.trakzee.reports.fuelconsumption.FuelConsumptionSummary
import welratec.trakzee.reports.fueldashboard.FuelDashboardSummary
import welratec.trakzee.reports.fueleconomy.FuelEconomySummary
import welratec.trakzee.reports.fuelevent.FuelEventSummary
import welratec.trakzee.reports.fuelexpense.FuelExpenseSummary
import welratec.trakzee.reports.fuelfilldrain.FuelFillDrainGraphActivity
import welratec.trakzee.reports.fuelfilldrain.FuelFillDrainSummary
import welratec.trakzee.reports.fuelstatus.FuelStatus
import welratec.trakzee.reports.fueltripcostsummary.FuelTripSummary
import welratec.trakzee.reports.fuelusage.FuelUsageSummary
import welratec.trakzee.reports.geofanceaddress.FenceInsideTravelSummery
import welratec.trakzee.reports.geofanceaddress.FenceOutSideTravelSummery
import welratec.trakzee.reports.geofanceaddress.GeofenceTripSummery
import welratec.trakzee.reports.geofanceaddress.addresswise.AddressWiseSummery
import welratec.trakzee.reports.geofanceaddress.baselocationtrip.BaseLocationTripSummery
import welratec.trakzee.reports.geofanceaddress.geofencetogeofence.GeoFenceToGeofenceSummery
import welratec.trakzee.reports.geofanceaddress.geofencevist.GeoFenceVisitSummery
import welratec.trakzee.reports.geofence.GeofenceSummary
import welratec.trakzee.reports.holidayadd.HolidayAddingOverviewFragment
import welratec.trakzee.reports.idle.IdleSummary
import welratec.trakzee.reports.ignition.IgnitionSummary
import welratec.trakzee.reports.immobilize.ImmobilizeSummary
import welratec.trakzee.reports.inactive.InactiveSummary
import welratec.trakzee.reports.job.JobSummary
import welratec.trakzee.reports.jobfuel.JobFuelSummary
import welratec.trakzee.reports.jobtemperaturesummary.JobTemperatureSummary
import welratec.trakzee.reports.jobwaste.JobSummaryWaste
import welratec.trakzee.reports.loadingunloading.LoadingUnLoadingSummary
import welratec.trakzee.reports.lockunlock.LockUnlockSummary
import welratec.trakzee.reports.maintenance.MaintenanceOverview
import welratec.trakzee.reports.maintenancehistory.MaintenanceHistory
import welratec.trakzee.reports.monthlytransportfees.MonthlyTransportFeesCollectionBusReportFragment
import welratec.trakzee.reports.objectchargingpattern.ObjectChargingPatternSummary
import welratec.trakzee.reports.objectexpiry.ObjectExpirySummary
import welratec.trakzee.reports.objectjob.ObjectJobSummary
import welratec.trakzee.reports.objectsummary.ObjectSummary
import welratec.trakzee.reports.overspeed.OverSpeedSummary
import welratec.trakzee.reports.payment.PaymentHistory
import welratec.trakzee.reports.poisummary.PoiSummary
import welratec.trakzee.reports.ragscore.RagScore
import welratec.trakzee.reports.reminder.ReminderOverviewFragment
import welratec.trakzee.reports.reminder.ReminderStatusReportFragment
import welratec.trakzee.reports.reminderacknowledgementhistory.AcknowledgementHistory
import welratec.trakzee.reports.reminderstatus.ReminderStatus
import welratec.trakzee.reports.rfid.RFID
import welratec.trakzee.reports.rpm.RPMStatus
import welratec.trakzee.reports.rpm.RPMSummary
import welratec.trakzee.reports.schedulecommand.ScheduleCommandFragment
import welratec.trakzee.reports.school.parentaccess.ParentAccessSummaryReport
import welratec.trakzee.reports.school.parentnotification.ParentNotificationSummaryReport
import welratec.trakzee.reports.school.studentdistance.FinalizeStudentDistanceInformationReport
import welratec.trakzee.reports.school.tripattendance.TripAttendanceSummaryReport
import welratec.trakzee.reports.school.tripfailure.TripFailureSummaryReport
import welratec.trakzee.reports.school.tripschedule.TripScheduleSummaryReport
import welratec.trakzee.reports.school.tripstatus.TripStatusSummaryReport
import welratec.trakzee.reports.school.unplannedusagesummary.UnplannedUsageSummaryReport
import welratec.trakzee.reports.school.vehicleTrips.VehicleTripsSummaryReport
import welratec.trakzee.reports.sendcommand.SendCommandSummary
import welratec.trakzee.reports.sendcommandais140.SendCommandDetailAis140Activity
import welratec.trakzee.reports.speedvsdistance.SpeedVSDistance
import welratec.trakzee.reports.smsemail.SMSEmailSummary
import welratec.trakzee.reports.stoppage.StoppageSummary
import welratec.trakzee.reports.subtype.CategoryWiseExpenseSummaryNew
import welratec.trakzee.reports.systemlog.SystemLogSummary
import welratec.trakzee.reports.temperature.TemperatureSummary
import welratec.trakzee.reports.temperaturedaily.TemperatureDailySummary
import welratec.trakzee.reports.temperaturedashboard.TemperatureDashboard
import welratec.trakzee.reports.temperaturestatus.TemperatureStatusSummary
import welratec.trakzee.reports.temperaturetrip.TemperatureTripSummary
import welratec.trakzee.reports.temporarytracking.TemporaryTrackingSummary
import welratec.trakzee.reports.tireevent.TireEventSummary
import welratec.trakzee.reports.tirepressure.ObjectTirePressureSummary
import welratec.trakzee.reports.tirestatus.TireStatus
import welratec.trakzee.reports.tirestatus.TireStatusNew
import welratec.trakzee.reports.todaysjobstatus.TodaysJobStatusSummary
import welratec.trakzee.reports.todaysjobsummary.TodaysJobSummary
import welratec.trakzee.reports.tolldistance.TollDistanceSummary
import welratec.trakzee.reports.trailer.TrailerActivitySummary
import welratec.trakzee.reports.travelsummary.TravelSummary
import welratec.trakzee.reports.tripev.TripEVSummary
import welratec.trakzee.reports.tripsummary.TripSummary
import welratec.trakzee.reports.school.tripssummary.TripsSummaryReport
import welratec.trakzee.reports.utilization.UtilizationSummary
import welratec.trakzee.reports.vehicleactivation.VehicleActivationOverviewFragment
import welratec.trakzee.reports.vehicledeactivation.VehicleDeactivationOverviewFragment
import welratec.trakzee.reports.vehicletireallocation.VehicleTireAllocationSummary
import welratec.trakzee.reports.violation.ViolationSummary
import welratec.trakzee.reports.workhoursummary.WorkHourSummary
import welratec.trakzee.reports.workhourvsfuel.WorkHourVsFuelMileageSummary
import welratec.trakzee.util.FragmentTransactionUtil
import welratec.trakzee.viewmodel.DialogViewModel
import welratec.trakzee.vor.reports.rentoverview.RentOverview
import welratec.trakzee.vor.reports.rentstatus.RentStatusSummary
import welratec.trakzee.vor.reports.rentsummary.RentSummary
import welratec.trakzee.vor.reports.vehicleutilization.VehicleUtilizationSummary
import welratec.trakzee.widget.BaseActivity

/**
 * Hosts one report or tool screen, chosen by the "screenId" extra and shown in
 * the binding's fragmentContainer. Some ids instead hand off to another activity and close this one.
 */
class ReportActivity : BaseActivity<ActivityReportBinding>(ActivityReportBinding::inflate) {

    /**
     * Copied from the "isFromNotification" extra in onCreate, false when the extra is absent, and
     * passed on only in the alert summary's arguments.
     */
    private var isFromNotification: Boolean = false
    /**
     * Copied from the "isFromDashboard" extra, false when absent. Like isFromNotification, it
     * reaches only the alert summary screen.
     */
    private var isFromDashboard: Boolean = false
    /**
     * The last fragment chosen by showScreen. Hand-off branches set it to null so nothing is
     * attached. An id with no branch leaves whatever value it already had, which on the first call
     * is null.
     */
    private var currentFragment : Fragment? = null
    /**
     * Read from the "tabPosition" extra, 0 when the extra is missing.
     */
    private var tabPosition = 0;
    /**
     * Read from the "vehicleId" extra and stays null when the extra is missing.
     */
    private var vehicleId : String ?=null
    /**
     * Implements the base activity's hook for a default action item by returning a new
     * UserActionItem on each call.
     */
    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("")
    }

    /**
     * Order matters here: the base setup, the toolbar and the utility preparation all run before
     * the intent is read, so the screen chosen below is built after them. The close observer is
     * registered last and on every creation, including recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        utility.prepare()
        // The safe call skips screen selection entirely when there is no intent. The close
        // observer below is still registered.
        intent?.let { intent ->
            var id = intent.getStringExtra("screenId") ?: "";
            // Defaults to an empty tag when absent. showScreen attaches nothing for an empty tag,
            // so a caller that sets screenId must also set screenTag for anything to appear.
            var tag = intent.getStringExtra("screenTag") ?: "";
            tabPosition = intent.getIntExtra("tabPosition", 0)
            // These flags must be read before showScreen runs, because the alert summary branch
            // copies them into its arguments at creation time.
            isFromDashboard = intent.getBooleanExtra("isFromDashboard",false)
            isFromNotification = intent.getBooleanExtra("isFromNotification",false)
            vehicleId = intent.getStringExtra("vehicleId")

            // A violation opens the parking map for the given objects
            var bnd: Bundle? = null
            // This flag wins over screenId and screenTag. For example, an intent with screenId
            // "1217" and isFromViolation true still ends up on the parking map with tag
            // "parkingTag".
            if (intent.getBooleanExtra("isFromViolation", false)) {
                // Null when the extra is absent. It is put into the bundle as-is, so the parking
                // fragment then receives the key with a null array.
                var objectDBIds = intent.getIntArrayExtra("violationObjectId")
                // bnd stays null for every non-violation launch. showScreen uses it only in the
                // parking-map branch.
                bnd = Bundle().apply {
                    putIntArray("violationObjectId", objectDBIds)
                }
                // Uses the same id and tag that onNewIntent uses, so both paths reach the same
                // branch of showScreen.
                id = "008800"
                // The tag must be non-empty for showScreen to attach the map, and "parkingTag"
                // satisfies that.
                tag = "parkingTag"
            }

            // On recreation the fragment manager restores the attached fragment, so the screen
            // is only built on the first creation.
            if (savedInstanceState == null) {
                // bnd is null unless the violation branch ran, so only violation launches give the
                // parking fragment arguments.
                showScreen(id, tag, bnd)
            }
        }


        // ViewModelProvider with this activity as owner returns one instance per activity that
        // survives recreation. Any code that obtains DialogViewModel with the same owner therefore
        // shares this closeEvent and can close the screen through it.
        val dialogViewModel = ViewModelProvider(this).get(DialogViewModel::class.java)
        // The observer is bound to this activity as its lifecycle owner.
        dialogViewModel.closeEvent.observe(this) {
            // Only a true value closes the screen; a false value is ignored.
            if (it) {
                finish()
            }
        }
    }

    /**
     * Builds a new fragment for the given id and stores it in currentFragment. When the tag is not
     * empty, it replaces the content of fragmentContainer with that fragment under the tag. extras
     * are applied only in the parking-map branch and every other branch ignores them. It is called
     * from onCreate on first creation and from onNewIntent.
     */
    private fun showScreen(
        id: String,
        tag: String,
        extras: Bundle?
    ) {
        // Ids are compared as exact strings, so leading zeros are part of the key: "008800" does
        // not match "8800", and "0000", "00002" and "001110" are each separate keys.
        when (id) {
            "2253" -> {
                // Each branch creates a fresh instance, so calling showScreen again with the same
                // id replaces the shown fragment rather than reusing it.
                currentFragment = AddObjectOverviewFragment()
            }
            "2343" -> {
                currentFragment = AddDriverOverviewFragment()
            }
            "2258" -> {
                currentFragment = AddAlertOverViewFragment()
            }
            "1244" -> {
                currentFragment = SMSEmailSummary()
            }
            "1259" -> {
                currentFragment = SpeedVSDistance()
            }
            "2326" -> {
                currentFragment = AlertSummary()
                // Alert summary is the only fragment branch here that receives the dashboard and
                // notification flags. They are packed as its arguments before it is attached.
                val bundle = Bundle()
                bundle.putBoolean("isFromDashboard", isFromDashboard)
                bundle.putBoolean("isFromNotification", isFromNotification)
                // The safe call acts on the value assigned just above, so these arguments always
                // land on the new AlertSummary.
                currentFragment?.arguments = bundle
            }
            "2655" -> {
                currentFragment = OverSpeedSummary()
            }
            "0000" -> {
                currentFragment = ObjectExpirySummary()
            }
            "1217" -> {
                currentFragment = StoppageSummary()
            }
            "2450" -> {
                currentFragment = DebitSummary()
            }
            "1328" -> {
                currentFragment = InactiveSummary()
            }
            "1246" -> {
                currentFragment = IdleSummary()
            }
            "1374" -> {
                currentFragment = TripSummary()
            }
            "1228" -> {
                currentFragment = TravelSummary()
            }
            "2055" -> {
                currentFragment = ReminderStatus()
            }
            "3230" -> {
                currentFragment = ViolationSummary()
            }
            "1427" -> {
                currentFragment = IgnitionSummary()
            }
            "1443" -> {
                currentFragment = FuelStatus()
            }
            "1447" -> {
                currentFragment = FuelEventSummary()
            }
            "1361" -> {
                currentFragment = AcMisUsedSummary()
            }
            "3547" -> {
                currentFragment = LoadSensorChart()
            }
            "1397" -> {
                currentFragment = AnalogDataSummary()
            }
            "1288" -> {
                currentFragment = SystemLogSummary()
            }
            "2459" -> {
                currentFragment = Credit()
            }
            "1611" -> {
                currentFragment = TemperatureSummary()
            }
            "1613" -> {
                currentFragment = TemperatureStatusSummary()
            }
            "2966" -> {
                currentFragment = JobSummary()
            }
            "2969" -> {
                currentFragment = DriverJobSummary()
            }
            "2317" -> {
                currentFragment = GeofenceSummary()
            }
            "3194" -> {
                currentFragment = AddGeofenceSummary()
            }
            "2316" -> {
                currentFragment = PoiSummary()
            }
            "3193" -> {
                currentFragment = AddPOISummary()
            }
            "2394" -> {
                currentFragment = ImmobilizeSummary()
            }
            "1285" -> {
                currentFragment = DigitalPortSummary()
            }
            "2301" -> {
                currentFragment = AddCompanyOverviewFragment()
            }
            "2958" -> {
                currentFragment = ObjectJobSummary()
            }
            "2910" -> {
                // The announcement screen depends on the app variant
                currentFragment = if ("trakzee".equals("Waste", ignoreCase = true)) {
                    AnnouncementOverViewWasteFragment()
                } else if ("trakzee".equals("school", ignoreCase = true)) {
                    AnnouncementOverViewSmartBusFragment()
                } else {
                    AnnouncementOverViewFragment()
                }
            }
            "4259" -> {
                currentFragment = TemperatureDashboard()
            }
            "3700" -> {
                currentFragment = FuelDashboardSummary()
            }
            "3021" -> {
                currentFragment = ReminderOverviewFragment()
            }
            "3229" -> {
                currentFragment = ElockStatusSummary()
            }
            "3025" -> {
                currentFragment = AcknowledgementHistory()
            }
            "3026" -> {
                currentFragment = ReminderStatusReportFragment()
            }
            "4162" -> {
                currentFragment = ElockRequest()
            }
            "2737" -> {
                currentFragment = RentOverview()
            }
            "2738" -> {
                currentFragment = RentSummary()
            }
            "2743" -> {
                currentFragment = RentStatusSummary()
            }
            "2028" -> {
                currentFragment = HolidayAddingOverviewFragment()
            }
            "3023" -> {
                currentFragment = ExpenseOverViewFragment()
            }
            "3030" -> {
                currentFragment = ExpenseSummary()
            }
            "3031" -> {
                currentFragment = VehicleCostSummary()
            }
            "2749" -> {
                currentFragment = GeofenceTripSummery()
            }
            "1230" -> {
                currentFragment = AddressWiseSummery()
            }
            "3463" -> {
                currentFragment = EVParameterSummary()
            }
            "2680" -> {
                currentFragment = AlternatorVoltageSummary()
            }
            "2678" -> {
                currentFragment = EngineTemperatureSummary()
            }
            "3465" -> {
                currentFragment = TollDistanceSummary()
            }
            "3412" -> {
                currentFragment = DigitalPortFuelSummary()
            }
            "3236" -> {
                currentFragment = TodaysJobSummary()
            }
            "1936" -> {
                currentFragment = DayWiseDistanceSummary()
            }
            "3453" -> {
                currentFragment = DayWiseWorkSummary()
            }
            "3287" -> {
                currentFragment = FuelTripSummary()
            }
            "1760" -> {
                currentFragment = TireStatus()
            }
            "2576" -> {
                currentFragment = EventWiseFuelUsageSummary()
            }
            "3471" -> {
                currentFragment = WorkHourVsFuelMileageSummary()
            }
            "3786" -> {
                currentFragment = TrailerActivitySummary()
            }
            "3520" -> {
                currentFragment = FuelExpenseSummary()
            }
            "2811" -> {
                currentFragment = EcoDrivingSummary()
            }
            "2927" -> {
                currentFragment = VehicleTireAllocationSummary()
            }
            "2670" -> {
                currentFragment = AlertStatusSummary()
            }
            "2741" -> {
                currentFragment = VehicleUtilizationSummary()
            }
            "3544" -> {
                currentFragment = SendCommandSummary()
            }
            "4286" -> {
                // Hand-off branch. Clearing currentFragment keeps the attach step at the end from
                // adding anything. finish() only marks the activity to close, so the startActivity
                // call below still runs from this context.
                currentFragment = null
                finish()
                // No extras are passed on, so the new activity receives none of this intent's
                // data.
                val intent = Intent(
                    this@ReportActivity,
                    SendCommandDetailAis140Activity::class.java
                )
                startActivity(intent)
            }
            "2745" -> {
                currentFragment = ScheduleCommandFragment()
            }
            "3459" -> {
                currentFragment = FuelAbnormalSummary()
            }
            "3213" -> {
                currentFragment = CategoryWiseExpenseSummaryNew()
            }
            "1865" -> {
                currentFragment = RPMSummary()
            }
            "1864" -> {
                currentFragment = RPMStatus()
            }
            "2436" -> {
                // Follows the same hand-off pattern as the branch above: the attach step is
                // skipped, this activity is finished and the payment activity is started without
                // extras.
                currentFragment = null
                finish()
                val intent = Intent(
                    this@ReportActivity,
                    PaymentActivity::class.java
                )
                startActivity(intent)
            }
            "2971" -> {
                currentFragment = TodaysJobStatusSummary()
            }
            "1429" -> {
                currentFragment = AcSummary()
            }
            "9999" -> {
                currentFragment = PrivacyPolicy()
            }
            "1785" -> {
                currentFragment = RFID()
            }
            "2329" -> {
                currentFragment = DriverAlertSummary()
            }
            "3508" -> {
                currentFragment = BatteryTemperatureSummary()
            }
            "2998" -> {
                currentFragment = ObjectTirePressureSummary()
            }
            "3307" -> {
                currentFragment = JobFuelSummary()
            }
            "3828" -> {
                currentFragment = TemporaryTrackingSummary()
            }
            "3363" -> {
                currentFragment = AdasDmsObjectSummary()
            }
            "3366" -> {
                currentFragment = AdasDmsDriverSummary()
            }
            "3699" -> {
                currentFragment = JobTemperatureSummary()
            }
            "1432" -> {
                currentFragment = GeoFenceVisitSummery()
            }
            "4383" -> {
                currentFragment = CheckpointDistanceBusReportFragment()
            }
            "4410" -> {
                currentFragment = FinalizeStudentDistanceInformationReport()
            }
            "3751" -> {
                currentFragment = ParentAccessSummaryReport()
            }
            "1998" -> {
                currentFragment = UnplannedUsageSummaryReport()
            }
            "2006" -> {
                currentFragment = ParentNotificationSummaryReport()
            }
            "4107" -> {
                currentFragment = TripScheduleSummaryReport()
            }
            "3816" -> {
                currentFragment = TripFailureSummaryReport()
            }
            "1985" -> {
                currentFragment = TripStatusSummaryReport()
            }
            "1986" -> {
                currentFragment = TripAttendanceSummaryReport()
            }
            "1996" -> {
                currentFragment = VehicleTripsSummaryReport()
            }
            "2002" -> {
                currentFragment = TripsSummaryReport()
            }
            "4452" -> {
                currentFragment = DeviceDataIntervalReportFragment()
            }
            "4350" -> {
                currentFragment = MonthlyTransportFeesCollectionBusReportFragment()
            }
            "008800" -> {
                // This branch can be reached from a plain screenId as well as from the violation
                // paths, but only the violation paths supply extras.
                currentFragment = ParkingMapFragment()
                // Arguments are set only when a bundle exists, so a direct launch by screenId
                // attaches the map without any violation object ids.
                if (extras != null) {
                    currentFragment?.setArguments(extras)
                }
            }
            "3506" -> {
                currentFragment = TripEVSummary();
            }

            "3455" -> {
                currentFragment = FuelConsumptionSummary();
            }
            "3353" -> {
                currentFragment = EfficiencySummary()
            }

            "3889" -> {
                currentFragment = CanFuelConsumptionSummary()
            }

            "3948" -> {
                currentFragment = VehicleActivationOverviewFragment()
            }
            "3956" -> {
                currentFragment = VehicleDeactivationOverviewFragment()
            }

            "3478" -> {
                currentFragment = TemperatureTripSummary()
            }

            "001110" -> {
                currentFragment = MaintenanceOverview()
            }

            "2940" -> {
                currentFragment = MaintenanceHistory()
            }
            "3514" -> {
                currentFragment = BatteryChargeDischargeSummary()
            }

            "3539" -> {
                currentFragment = LoadingUnLoadingSummary()
            }

            "1970" -> {
                currentFragment = FuelUsageSummary()
            }
            "3157" -> {
                // Hand-off to the temperature chart activity. As in the other hand-offs, nothing
                // is attached here and this activity is finished.
                currentFragment = null
                finish()
                val intent = Intent(
                    this@ReportActivity,
                    TemperatureChartActivity::class.java
                )
                startActivity(intent)
            }
            "3513" -> {
                currentFragment = TirePressureChart()
            }
            "3516" -> {
                currentFragment = BatteryFaultSummary()
            }

            "00002" -> {
                // Hand-off to the support activity, started without extras after this activity is
                // marked to finish.
                currentFragment = null
                finish()
                val intent = Intent(
                    this@ReportActivity,
                    SupportMainActivity::class.java
                )
                startActivity(intent)
            }
            "3512" -> {
                currentFragment = ObjectChargingPatternSummary()
            }

            "2903" -> {
                currentFragment = FuelFillDrainSummary()
            }

            "2923" -> {
                // Hand-off branch. It clears the fragment, finishes this activity and opens the
                // fill and drain graph.
                currentFragment = null
                finish()
                // Unlike the other hand-offs, this one passes data: the boolean extra
                // "is_from_chart" set to true.
                val intent = Intent(
                    this@ReportActivity,
                    FuelFillDrainGraphActivity::class.java
                ).putExtra("is_from_chart", true)
                startActivity(intent)
            }

            "2983" -> {
                currentFragment = GeoFenceToGeofenceSummery()
            }

            "2686" -> {
                currentFragment = FenceInsideTravelSummery()
            }
            "2689" -> {
                currentFragment = FenceOutSideTravelSummery()
            }
            "2205" -> {
                currentFragment = RagScore()
            }
            "3036" -> {
                currentFragment = FuelEconomySummary()
            }
            "3096" -> {
                currentFragment = TireStatusNew()
            }
            "3009" -> {
                currentFragment = BaseLocationTripSummery()
            }
            "3150" -> {
                currentFragment = WorkHourSummary()
            }
            "3291" -> {
                currentFragment = TemperatureDailySummary()
            }
            "3263" -> {
                currentFragment = JobSummaryWaste()
            }
            "2671" -> {
                currentFragment = TireEventSummary()
            }
            "2818" -> {
                currentFragment = PaymentHistory()
            }
            "2831" -> {
                currentFragment = ADASSummary()
            }
            "2883" -> {
                currentFragment = UtilizationSummary()
            }
            "3232" -> {
                currentFragment = LockUnlockSummary()
            }
            "3240" -> {
                currentFragment = ObjectSummary()
            }
        }
        // An empty tag leaves the fragment unattached
        currentFragment?.let {
            // The tag is the screenTag extra, or "parkingTag" on violation paths. A launch that
            // supplies an id but no screenTag builds the fragment and then never attaches it.
            if (!tag.equals("", ignoreCase = true)) {
                // Uses the activity's support fragment manager and the container id from the view
                // binding, and hands the tag on with the fragment.
                FragmentTransactionUtil.replaceFragment(
                    supportFragmentManager,
                    it,
                    binding.fragmentContainer.id,
                    tag,
                    false
                )
            }
        }

    }

    /**
     * Handles a new intent delivered to a running instance. Only violation intents have any
     * effect, and any screenId or screenTag in a new intent is ignored. setIntent is not called,
     * so the activity's intent property still holds the launching intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Without the violation flag, the method does nothing beyond the base call.
        if (intent.getBooleanExtra("isFromViolation", false)) {
            // May be null when the extra is missing, and it is stored unchanged, as in onCreate.
            var objectDBIds = intent.getIntArrayExtra("violationObjectId")

            val bnd: Bundle? = Bundle().apply {
                putIntArray("violationObjectId", objectDBIds)
            }

            // Always builds a new ParkingMapFragment and replaces whatever is shown, even an
            // existing parking map, so the map is rebuilt with the object ids from this intent.
            showScreen("008800", "parkingTag", bnd)
        }
    }


}
