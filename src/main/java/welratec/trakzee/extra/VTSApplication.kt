/*
 * Acts as the process-wide Application object. Before the base context attaches, it applies the
 * saved app language. On creation it publishes itself as a static singleton, starts the Maps
 * renderer, fills lookup maps from string ids to tag names, enables Crashlytics and applies the
 * saved day/night theme. Other code reaches it through getInstance() and reads or changes its
 * public maps and lists directly, so those hold shared state for the whole process. The
 * companion's registry, lookup table and bitmap cache are likewise handed out as the live objects.
 */
package welratec.trakzee.extra

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.MapsInitializer
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welratec.report.detail.extra.BaseReportConstants
import java.util.Hashtable
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import welratec.trakzee.models.FilterItems
import welratec.trakzee.models.RenameLabelModel
import welratec.trakzee.models.hubspotTicket.Stages
import welratec.trakzee.widget.PopUpWindow
import welratec.trakzee.widget.PopUpWindowV2

class VTSApplication : Application() {

    /**
     * Maps string ids to report tag names. The setter is private because initTagMaps replaces the
     * whole map each time it runs.
     */
    var tagLabels: LinkedHashMap<String, String> = LinkedHashMap()
        private set
    /**
     * Unlike tagLabels this map is never replaced, so a repeated initTagMaps writes into the same
     * instance and keeps any earlier keys.
     */
    val chartLabels: LinkedHashMap<String, String> = LinkedHashMap()
    var formLabels: LinkedHashMap<String, String> = LinkedHashMap()
        private set
    /**
     * Filled only by updateStageLabels, which adds or overwrites entries; nothing in this class
     * removes them.
     */
    val stageLabels: LinkedHashMap<String, String> = LinkedHashMap()

    /**
     * The shared list that getFilterDataReady flags in place before returning it.
     */
    var filterData = ArrayList<FilterItems>()
    var maintenanceData = ArrayList<Any>()
    var tireBrandFilterData = ArrayList<Any>()
    /**
     * Holds the widget filter model's FilterItems, which is a different type from the
     * models.FilterItems stored in filterData.
     */
    val renameLabelMap = HashMap<Int, ArrayList<welratec.trakzee.widget.filter.reportfilter.model.FilterItems>>()

    /**
     * Hashtable synchronizes each single call and throws NullPointerException for a null key or
     * value.
     */
    val dataTable = Hashtable<String, Any>()


    companion object {

        // Assigned only in onCreate; reading it earlier throws
        // UninitializedPropertyAccessException.
        private lateinit var instance: VTSApplication
        private var mapsReady = false

        // Returned by getRegistry as the live table, so callers change this shared instance rather
        // than a copy.
        private var registry = Hashtable<String, String>()
        private val lookupTable = Hashtable<String, String>()

        // Entries stay until clearBitmapCache runs; putBitmap with an existing key replaces the
        // old bitmap.
        private val bitmapCache = ConcurrentHashMap<String, Bitmap>()
        fun putBitmap(key: String, bitmap: Bitmap) {
            bitmapCache[key] = bitmap
        }

        fun clearBitmapCache() {
            bitmapCache.clear()
        }

        // Returns null when the key was never stored or the cache was cleared since.
        fun getBitmap(key: String): Bitmap? {
            return bitmapCache[key]
        }

        fun getLookupTable(): Hashtable<String, String> {
            return lookupTable
        }

        fun getRegistry(): Hashtable<String, String> {
            return registry
        }

        /**
         * Returns the instance of the Application.
         *
         * @return instance
         */
        @Synchronized
        fun getInstance(): VTSApplication {
            return instance
        }

        /**
         * Returns the value of [mapsReady].
         *
         * @return [mapsReady]
         */
        fun isMapsReady(): Boolean {
            return mapsReady
        }

        /**
         * Sets the value of [mapsReady].
         *
         * @param mapsReady [mapsReady]
         */
        fun setMapsReady(mapsReady: Boolean) {
            // Inside the companion, this.mapsReady names the companion property, and the parameter
            // of the same name supplies the value.
            this.mapsReady = mapsReady
        }
    }

    /**
     * The init block runs during construction, so vector support is enabled before
     * attachBaseContext and onCreate.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

    }

    /**
     * Builds an empty Configuration carrying only the locale from the session's language tag, then
     * wraps base with it. All resources resolved through this application then use that language.
     */
    override fun attachBaseContext(base: Context) {
        val config = Configuration()
        config.setLocale(Locale.forLanguageTag(SessionHelper.getInstance(base).getAppLanguage()))
        super.attachBaseContext(base.createConfigurationContext(config))
        // Called after super.attachBaseContext so that this Application already has its base
        // context when SplitCompat installs into it.
        SplitCompat.install(this)
    }


    override fun onCreate() {
        super.onCreate()
        // Set first, so getInstance() works for everything later in onCreate, including
        // applyDefaultTimeZone.
        instance = this

        // The callback only maps the chosen renderer to its name; that result is not used.
        MapsInitializer.initialize(
            applicationContext,
            MapsInitializer.Renderer.LATEST) { renderer -> renderer.name }

        initTagMaps()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // Both sides are string literals, so the branch is fixed. With these literals the else
        // branch runs, and toInt() throws NumberFormatException if the saved theme is not numeric.
        if ("trakzee".equals("Waste", ignoreCase = true)) {
            applyAppTheme(1)
        } else {
            applyAppTheme(SessionHelper.getInstance(this).getUserTheme().toInt())
        }
    }

    /**
     * Both conditions compare fixed literals; with "vor" not matching "trakzee", the else branch
     * fills the maps. Putting a key again replaces its value but keeps its first insertion
     * position in the LinkedHashMap.
     */
    private fun initTagMaps() {
        tagLabels = LinkedHashMap()
        formLabels = LinkedHashMap()
        tagLabels = LinkedHashMap()
        if ("trakzee".equals("vor", ignoreCase = true)) {
            // Only this branch changes Constants.appType and registers just five tags.
            Constants.appType = 47
            tagLabels["1228"] = "TravelTag"
            tagLabels["1217"] = "StoppageTag"
            tagLabels["2737"] = "rentOverviewTag"
            tagLabels["2738"] = "rentTag"
            tagLabels["2741"] = "vehicleUtilizationTag"
        } else {
            tagLabels["2326"] = "ALertTag"
            tagLabels["1228"] = "TravelTag"
            tagLabels["1374"] = "TripTag"
            tagLabels["3287"] = "FuelTripTag"
            tagLabels["1217"] = "StoppageTag"
            tagLabels["1611"] = "TemperatureTag"
            tagLabels["1246"] = "IdleTag"
            tagLabels["3353"] = "EfficiencyTag"
            tagLabels["1328"] = "InactiveTag"
            tagLabels["1285"] = "DigitalPortTag"
            tagLabels["1288"] = "SystemLogTag"
            tagLabels["1865"] = "RPMTag"
            tagLabels["1864"] = "RPMStatusTag"
            tagLabels["2316"] = "PoiTag"
            tagLabels["2317"] = "GeofenceReportTag"
            tagLabels["1259"] = "SpeedVsDistanceTag"
            tagLabels["1785"] = "RFIDTag"
            tagLabels["2205"] = "RagScoreTag"

            tagLabels["1443"] = "FuelStatusTag"//FUEL
            tagLabels["1970"] = "FuelUsageTag"

            tagLabels["2459"] = "CreditReportTag"//ACCOUNT
            tagLabels["2450"] = "DebitReportTag"

            tagLabels["2671"] = "TireEventReportTag"//Tire
            tagLabels["1760"] = "TireStatusReportTag"

            tagLabels["1427"] = "IgnitionReportTag"//DETAIL
            tagLabels["1429"] = "AcReportTag"
            tagLabels["1361"] = "AcMisusedReportTag"
            tagLabels["1397"] = "AnalogDataReportTag"
            tagLabels["2329"] = "DriverAlertReportTag"
            tagLabels["1244"] = "SmsEmailReportTag"
            tagLabels["1447"] = "FuelEventReportTag"
            tagLabels["2576"] = "EventWiseFuelUsageReportTag"
            tagLabels["2678"] = "EngineTemperatureReportTag"
            tagLabels["2680"] = "AlternatorVoltageReportTag"

            tagLabels["2811"] = "ecoDrivingSummaryTag"
            tagLabels["2831"] = "adasReportTag"
            tagLabels["2927"] = "vehicleTireTag"
            tagLabels["3455"] = "FuelConsumptionSummaryTag"
            tagLabels["2903"] = "FuelFillDrainSummaryTag"
            tagLabels["3471"] = "WorkHourVsFuelMileage"
            tagLabels["3030"] = "ExpenseSummaryTag"
            tagLabels["3031"] = "VehicleCostSummaryTag"
            tagLabels["3213"] = "SubTypeTag"
            tagLabels["0000"] = "expiryObjectTag"
            tagLabels["3230"] = "violationSummaryReportTag"
            tagLabels["3229"] = "elockStatusSummaryReportTag"
            tagLabels["4410"] = "finalize_student_distance_summary_tag"
            tagLabels["3026"] = "reminderStatusReport"

            tagLabels["3232"] = "lockUnlockTag"
            tagLabels["2818"] = "Payment"
            tagLabels["3363"] = "object_adas_dms_tag"
            tagLabels["3366"] = "driver_adas_dms_tag"
            tagLabels["2670"] = "alert_status"
            tagLabels["3465"] = "toll_information"
            tagLabels["3096"] = "TireStatusSummary"
            tagLabels["3036"] = "fuel_economy_summery"
            tagLabels["3459"] = "fuel_abnormal_summery"
            tagLabels["2883"] = "utilization_summary"
            tagLabels["3150"] = "work_hour_summary"
            tagLabels["1936"] = "day_wise_distance_summary"
            tagLabels["3453"] = "day_wise_work_hour_summary"
            tagLabels["2655"] = "overspeed_summary_summary"
            tagLabels["1613"] = "temperature_status"
            tagLabels["3291"] = "temperature_daily_summary"
            tagLabels["2966"] = "job_summary"//Job
            tagLabels["3699"] = "job_temperature_summary"
            tagLabels["2971"] = "today_job_summary"
            tagLabels["2958"] = "object_job_summary"
            tagLabels["3307"] = "job_fuel_summary"
            tagLabels["2969"] = "driver_job_summary"
            tagLabels["2998"] = "tire_pressure_summary"

            tagLabels["2686"] = "FenceInsideTravelTag"
            tagLabels["2689"] = "FenceOutsideTravelTag"
            tagLabels["2983"] = "GeofenceToGeoFenceTag"

            tagLabels["1432"] = "geofencesummeryTag"
            tagLabels["3009"] = "baselocationsummeryTag"
            tagLabels["1230"] = "addresswisesummeryTag"
            tagLabels["2749"] = "geofencetripsummeryTag"
            tagLabels["2394"] = "immobilizesummeryTag"
            tagLabels["3025"] = "acknowledgementhistoryTag"//Ack
            tagLabels["2940"] = "maintenance_historytag"
            tagLabels["3412"] = "digital_port_fuel_summarytag"
            tagLabels["3700"] = "fuel_dashboard"

            // chartLabels is filled only on this branch and is never cleared here.
            chartLabels["3513"] = "tire_chart"
            chartLabels["3547"] = "load_sensor_chart"
            chartLabels["2923"] = "fuel_fill_drain_chart"
            chartLabels["3157"] = "temperature_chart"

            tagLabels["3465"] = "toll_information"
            tagLabels["3036"] = "fuel_economy_summery"
            tagLabels["3459"] = "fuel_abnormal_summery"
            tagLabels["3520"] = "fuel_expense_summery"

            tagLabels["3508"] = "battery_temperature_tag"
            //EV
            tagLabels["3506"] = "TripEvSummaryData"
            tagLabels["3512"] = "objectChargingPatternData"
            tagLabels["3514"] = "batteryChargeDischargeData"
            tagLabels["3516"] = "batteryFaultSummaryData"
            tagLabels["3463"] = "evParameterStatus"
            tagLabels["3539"] = "loadingUnloadingSummary"
            tagLabels["3544"] = "sendCommandReport"
            tagLabels["3236"] = "todaysJobSummaryTag"
            tagLabels["3263"] = "job_summary"
            tagLabels["3240"] = "objectSummaryData"

            // These ids are stored with the id itself as the tag name.
            tagLabels["1998"] = "1998"
            tagLabels["1985"] = "1985"
            tagLabels["1996"] = "1996"
            tagLabels["2002"] = "2002"
            tagLabels["1986"] = "1986"
            tagLabels["3786"] = "3786"
            tagLabels["3478"] = "3478"
            tagLabels["4259"] = "4259"
            tagLabels["3889"] = "3889"
            tagLabels["4162"] = "4162"
            tagLabels["4350"] = "4350"
            tagLabels["4383"] = "checkpointOverviewTag"
            tagLabels["2006"] = "2006"
            tagLabels["4107"] = "4107"
            tagLabels["3816"] = "3816"
            tagLabels["3751"] = "3751"
            tagLabels["4452"] = "4452"

            // Keys are matched as exact strings, so a zero-padded key such as "008800" never
            // matches a lookup for "8800".
            formLabels["2436"] = "Recharge"
            formLabels["2436"] = "Recharge"
            formLabels["2301"] = "addCompanyTag"
            formLabels["2343"] = "addDriverTag"
            formLabels["2253"] = "addObjectTag"
            formLabels["3194"] = "GeoFenceTag"
            formLabels["3193"] = "AddPoiTag"
            formLabels["2258"] = "AddAlertTag"
            formLabels["3023"] = "addExpenseTag"
            formLabels["2745"] = "addScheduleCommandTag"
            formLabels["4286"] = "addScheduleCommandAisTag"
            formLabels["008800"] = "parkingTag"
            formLabels["001110"] = "maintenanceDetailTag"
            formLabels["2910"] = "announcementDetailTag"
            formLabels["3021"] = "reminderOverviewTag"
            formLabels["3948"] = "vehicleActivationTag"
            formLabels["3956"] = "3956"
            formLabels["000011"] = "elockUnlockTag"
            formLabels["00002"] = "supportTag"
            formLabels["3828"] = "temporaryTrackingTag"
            formLabels["2028"] = "holidayAddingTag"
        }
    }

    /**
     * Sets isCompany on every filter item and isVehicle on each of its vehicles, changing the
     * shared list in place; nothing here sets them back to false.
     */
    private fun markFilterSelected() {
        filterData.forEach {
            it.isCompany = true
            it.vehicleData.forEach { vehicle ->
                vehicle.isVehicle = true
            }
        }
    }

    /**
     * Reads the zone id from the session. TimeZone.getTimeZone returns GMT for an unknown id, and
     * setDefault changes the default for the whole process.
     */
    fun applyDefaultTimeZone() {
        val timeZone: TimeZone = TimeZone.getTimeZone(SessionHelper.getInstance(getInstance()).timeZone)
        TimeZone.setDefault(timeZone)

    }

    /**
     * Only 1 (light), 2 (dark) and 3 (follow system) change the mode; any other value leaves the
     * current night mode as it is.
     */
    fun applyAppTheme(theme: Int) {
        when (theme) {
            1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            3 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

    }

    /**
     * Returns the same list object it flagged, not a copy.
     */
    fun getFilterDataReady(): ArrayList<FilterItems> {
        markFilterSelected()
        return filterData
    }

    var popUpWindow: PopUpWindow? = null
        private set
    var popUpWindowV2: PopUpWindowV2? = null
        private set

    /**
     * Builds a SessionHelper from this application on each call and returns its selected map
     * provider.
     */
    fun getMapProvider() = SessionHelper(this).getSelectedMapProvider()

    /**
     * Only popUpWindow is checked, but both windows are created together. Later calls keep the
     * windows built with the first activity passed in.
     */
    fun initPopUpWindows(context: FragmentActivity) {
        if (popUpWindow == null) {
            popUpWindow = PopUpWindow(context)
            popUpWindowV2 = PopUpWindowV2(context)
        }
    }

    /**
     * Activities are only appended; nothing in this class removes them, so the list holds strong
     * references to every added activity.
     */
    val activities = ArrayList<FragmentActivity>()
    fun addActivity(activity: FragmentActivity) {
        activities.add(activity)
    }

    /**
     * A null stageId becomes the key "" and a null label becomes "". Example: stages (null,"A")
     * then (null,"B") leave one entry "" -> "B".
     */
    fun updateStageLabels(alLabel: ArrayList<Stages>) {
        alLabel.forEach {
            stageLabels[it.stageId ?: ""] = it.label ?: ""
        }
    }

    /**
     * The local map shadows the renameLabelMap property. Each call builds a fresh table and
     * replaces BaseReportConstants.renamedLabels wholesale, and a repeated name keeps its last
     * value.
     */
    fun sendRenameLabels(alLabel: ArrayList<RenameLabelModel>) {
        val renameLabelMap = Hashtable<String, String>()
        alLabel.forEach {
            renameLabelMap[it.name] = it.value
        }
        BaseReportConstants.renamedLabels = renameLabelMap
    }

}
