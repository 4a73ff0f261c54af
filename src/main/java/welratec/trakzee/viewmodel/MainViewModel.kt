package welratec.trakzee.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.AboutUsItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.models.POIItem
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.ShareJobHistoryItem
import welratec.trakzee.models.ShareJobItem
import welratec.trakzee.models.ShareLocationItem
import welratec.trakzee.models.ShareNearByLocationItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.WidgetRightsItem
import welratec.trakzee.roomdatabase.geofencedetail.GeofenceDetail
import welratec.trakzee.roomdatabase.geofencedetail.GeofencePoint
import welratec.trakzee.roomdatabase.screenlabel.ScreenLabelItem
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * The view model the main screens share (usually scoped to the activity): OTP before a delete,
 * location and job sharing, POI and geofence lists, live tracking, and the data reloaded when the
 * user switches app (labels, geofences, filters, tooltip settings).
 *
 * Several screens read the same stream under different names; those names are aliases of one
 * LiveData, so a result reaches every observer whichever name it used.
 */
class MainViewModel : BaseViewModel() {

    // ---------- OTP before a delete ----------

    /** Reply to the OTP request of a delete (sent to the user's registered contact). */
    @get:JvmName("otpForDeleteData")
    val otpForDelete = MutableLiveData<Result<JsonObject>>()
    val requestOtpLiveData: MutableLiveData<Result<JsonObject>> get() = otpForDelete
    val sendOtpResult: MutableLiveData<Result<JsonObject>> get() = otpForDelete
    val generateOtpResult: MutableLiveData<Result<JsonObject>> get() = otpForDelete
    fun getOtpForDelete(): LiveData<Result<JsonObject>> = otpForDelete

    /** Reply to the entered OTP; a success allows the delete. */
    @get:JvmName("otpAuthenticationData")
    val otpAuthentication = MutableLiveData<Result<JsonObject>>()
    val verifyOtpLiveData: MutableLiveData<Result<JsonObject>> get() = otpAuthentication
    val verifyOtpResult: MutableLiveData<Result<JsonObject>> get() = otpAuthentication
    fun getOtpAuthentication(): LiveData<Result<JsonObject>> = otpAuthentication

    /** Asks the server to send an OTP for deleting a record of screen [screenId]. */
    fun generateOtpForDelete(screenId: String) {
        viewModelScope.launch {
            otpForDelete.value = try {
                vtsService.generateOtpForDeleteAuthentication(buildRequestObject("screen_id" to screenId)).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }
        }
    }

    fun requestOtp(screenId: String) = generateOtpForDelete(screenId)
    fun sendOtp(screenId: String) = generateOtpForDelete(screenId)
    fun generateOtp(screenId: String) = generateOtpForDelete(screenId)

    /** Checks the OTP the user typed for a delete on screen [screenId]. */
    fun authenticateOtp(otp: String, screenId: String) {
        viewModelScope.launch {
            otpAuthentication.value = try {
                val response = vtsService.authenticateDeleteOtp(buildRequestObject("otp" to otp, "screen_id" to screenId))
                when {
                    !response.isSuccess -> Result.Error(IllegalStateException(response.messageOrEmpty))
                    else -> Result.Success(response.data ?: JsonObject())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }
        }
    }

    fun verifyOtp(otp: String, screenId: String) = authenticateOtp(otp, screenId)

    // ---------- location sharing ----------

    /** The user's share-location rights (is_share_location ...). */
    private val shareRights = MutableLiveData<Result<JsonObject>>()
    fun getShareLocationResult(): LiveData<Result<JsonObject>> = shareRights
    fun getShareRights(): LiveData<Result<JsonObject>> = shareRights

    fun fetchShareLocationRights() {
        viewModelScope.launch {
            shareRights.value = try {
                vtsService.fetchShareLocationRights(buildRequestObject()).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }
        }
    }

    fun fetchShareLocationSetting() = fetchShareLocationRights()
    fun loadShareLocationRights() = fetchShareLocationRights()

    /** The week-day names the share form offers. */
    private val shareLocationRaw = MutableLiveData<Result<ArrayList<SpinnerItem>>>()
    fun getShareLocationRaw(): LiveData<Result<ArrayList<SpinnerItem>>> = shareLocationRaw

    fun loadShareLocationRawData() {
        viewModelScope.launch {
            shareLocationRaw.value = try {
                vtsService.fetchShareLocationRawData(
                    buildRequestObject("language_code" to sessionHelper.getAppLanguage())
                ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }
        }
    }

    /** Link sent for several vehicles (SMS and e-mail statuses). */
    private val sharedLocations = MutableLiveData<Result<ShareLocationItem>>()
    fun getShareLocation(): LiveData<Result<ShareLocationItem>> = sharedLocations

    /**
     * Shares the live location of [vehicleIds] (comma separated) with [mobile] and [email]
     * for [validity] minutes or until the validity rule ([validityType]: 0 custom, geofence or
     * address, 1 till the next stop, 2 fixed duration) ends. Dates are epoch millis; 0 or ""
     * means not chosen.
     */
    fun shareMultipleVehicleLocation(
        vehicleIds: String, mobile: String, email: String, validity: Int, validityType: Int,
        chatId: String, message: String, code: String, validityId: Int, scheduleAreaId: Int,
        scheduleStartDate: Long, scheduleEndDate: Long, relativeSchedule: String,
        startTime: String, endTime: String, validityStartDate: Long, validityEndDate: Long,
        weekDays: String, day: String
    ) {
        viewModelScope.launch {
            sharedLocations.value = try {
                vtsService.sendLocationOfMultipleVehicle(
                    buildRequestObject(
                        "vehicle_ids" to vehicleIds, "mobile_number" to mobile, "email" to email,
                        "validity_duration" to validity, "validity_type" to validityType,
                        "chat_id" to chatId, "message" to message, "validity_code" to code,
                        "validity_id" to validityId, "schedule_area_id" to scheduleAreaId,
                        "schedule_start_date" to scheduleStartDate, "schedule_end_date" to scheduleEndDate,
                        "relative_schedule" to relativeSchedule, "start_time" to startTime,
                        "end_time" to endTime, "validity_start_date" to validityStartDate,
                        "validity_end_date" to validityEndDate, "week_days" to weekDays, "day" to day
                    )
                ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }
        }
    }

    /** A point shared with a person by SMS and e-mail. */
    val shareNearby = MutableLiveData<Result<ShareNearByLocationItem>>()

    fun shareLocation(
        email: String, name: String, phone: String, latitude: Double, longitude: Double,
        companyId: String, resellerId: String
    ) {
        viewModelScope.launch {
            shareNearby.value = try {
                vtsService.shareLocation(
                    buildRequestObject(
                        "email" to email, "name" to name, "mobile_number" to phone,
                        "latitude" to latitude, "longitude" to longitude,
                        "company_id" to companyId, "reseller_id" to resellerId
                    )
                ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }
        }
    }

    // ---------- geofences and POIs ----------

    private val geofenceSummary = MutableLiveData<Result<ArrayList<GeofenceSummaryItem>>>()
    fun getGeofenceSummary(): LiveData<Result<ArrayList<GeofenceSummaryItem>>> = geofenceSummary

    /**
     * The geofences the share form can tie a validity to. [action] is not sent; screen,
     * screen type, sub action and entity go with the request for the server's action log.
     */
    fun shareLocation(
        companyId: String, branchId: String, action: String?, screenId: String?,
        screenType: String?, subAction: String?, entityId: String?
    ) {
        viewModelScope.launch {
            geofenceSummary.value = try {
                vtsService.getGeofenceSummaryData(
                    sessionHelper.userId, companyId, branchId, screenId, screenType, subAction, entityId
                ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }
        }
    }

    @get:JvmName("poiFilterData")
    val poiFilter = MutableLiveData<Result<ArrayList<POITypeBean>>>()
    fun getPoiFilter(): LiveData<Result<ArrayList<POITypeBean>>> = poiFilter

    fun loadPoiFilterData() {
        viewModelScope.launch {
            poiFilter.value = try {
                vtsService.getPOIFilterData(sessionHelper.userId).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }
        }
    }

    private val poiItems = MutableLiveData<Result<ArrayList<POIItem>>>()
    fun getPoiItemsLive(): LiveData<Result<ArrayList<POIItem>>> = poiItems

    /** POIs of the types [poiType] (comma separated ids); [action] is not sent. */
    fun loadPoiSummaryData(
        companyId: String, branchId: String, poiType: String, action: String?, screenId: String?,
        screenType: String?, subAction: String?, entityId: String?
    ) {
        viewModelScope.launch {
            poiItems.value = try {
                vtsService.getPoiSummary(
                    sessionHelper.userId, companyId, branchId, poiType, screenId, screenType, subAction, entityId
                ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }
        }
    }

    val geofenceGroupData = MutableLiveData<Result<ArrayList<DefaultItem>>>()

    fun loadGeofenceGroups(companyId: Int, resellerId: Int, categoryId: Int) {
        viewModelScope.launch {
            geofenceGroupData.value = try {
                vtsService.getGeofenceGroupData(
                    buildRequestObject(
                        "company_id" to companyId, "reseller_id" to resellerId,
                        "geofence_category_id" to categoryId
                    )
                ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }
        }
    }

    // ---------- live tracking ----------

    private val liveTrackingResult = MutableLiveData<Result<LiveTrackingItems>?>()
    fun getLiveTrackingResult(): LiveData<Result<LiveTrackingItems>?> = liveTrackingResult

    /**
     * The vehicles of the live-tracking screen. The first load of the screen ([isFirstLoad])
     * is sent as the screen's "Open" action for the server's action log; refreshes are not.
     */
    fun getLiveTrackingData(isFirstLoad: Boolean) {
        viewModelScope.launch {
            liveTrackingResult.value = try {
                val response = withContext(Dispatchers.IO) {
                    vtsService.getLiveTrackingData(
                        sessionHelper.userId,
                        if (isFirstLoad) "Open" else null,
                        if (isFirstLoad) "2032" else null,
                        if (isFirstLoad) "Overview" else null,
                        if (isFirstLoad) sessionHelper.getSubAction() else null,
                        if (isFirstLoad) "0" else null
                    ).blockingFirst()
                }
                response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }
        }
    }

    private val liveTracking = MutableLiveData<Result<LiveTrackingItems>?>()
    fun getLiveTracking(): LiveData<Result<LiveTrackingItems>?> = liveTracking

    /** Vehicles of [vehicleIds] (comma separated, "0" all) in status [statusId] for [statusSinceId]. */
    fun loadLiveTrackingDataV2(statusId: Int, vehicleIds: String, statusSinceId: Int) {
        viewModelScope.launch {
            liveTracking.value = try {
                vtsService.fetchLiveTrackingDataV2(
                    buildRequestObject(
                        "vehicle_ids" to vehicleIds, "status_filter" to statusId,
                        "status_since_filter" to statusSinceId
                    )
                ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }
        }
    }

    // ---------- job sharing ----------

    private val jobLink = MutableLiveData<Result<ShareJobItem>>()
    fun getJobLink(): LiveData<Result<ShareJobItem>> = jobLink

    fun loadJobLink(vehicleId: String, mobileNumber: String, email: String, chatId: String, jobId: String) {
        viewModelScope.launch {
            jobLink.value = try {
                vtsService.shareJob(
                    buildRequestObject(
                        "vehicle_id" to vehicleId, "mobile_number" to mobileNumber,
                        "email" to email, "chat_id" to chatId, "job_id" to jobId
                    )
                ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }
        }
    }

    private val jobHistory = MutableLiveData<Result<ArrayList<ShareJobHistoryItem?>>>()
    fun getJobHistory(): LiveData<Result<ArrayList<ShareJobHistoryItem?>>> = jobHistory

    /** Shares of job [jobId] of [vehicleId] between [fromDate] and [toDate] ("yyyy-MM-dd HH:mm:ss"). */
    fun loadJobHistory(vehicleId: String, jobId: String, fromDate: String, toDate: String) {
        viewModelScope.launch {
            jobHistory.value = try {
                vtsService.getShareJobHistory(
                    buildRequestObject(
                        "vehicle_id" to vehicleId, "job_id" to jobId,
                        "from_date" to fromDate, "to_date" to toDate
                    )
                ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }
        }
    }

    // ---------- data reloaded after an app switch ----------

    private var screenLabelJob: Job? = null

    /**
     * Dashboard labels (screen 3015) into the screen_label table, and the user's renamed labels
     * into VTSApplication. The table is emptied first.
     */
    fun loadScreenLabelData() {
        screenLabelJob = viewModelScope.launch {
            try {
                val labels = fetchLabels("3015", "overview")
                appDatabase.screenLabelDao().insertLabels(labels)
                val renamed = vtsService.getUserDefinedLabels(sessionHelper.userId)
                if (renamed.isSuccess) renamed.data?.let { VTSApplication.getInstance().sendRenameLabels(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Tooltip labels (live-tracking screen 2032), added after the ones loadScreenLabelData stores. */
    fun loadUserTooltipLabel() {
        val previous = screenLabelJob
        viewModelScope.launch {
            try {
                previous?.join()
                appDatabase.screenLabelDao().insertAll(fetchLabels("2032", "tooltip"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private suspend fun fetchLabels(screenId: String, type: String): ArrayList<ScreenLabelItem> {
        val response = vtsService.getReportCustomization(
            buildRequestObject(
                "screen_id" to screenId, "language_code" to sessionHelper.getAppLanguage(), "type" to type
            )
        )
        val labels = arrayListOf<ScreenLabelItem>()
        if (response.isSuccess) {
            response.data?.header?.forEach {
                labels.add(ScreenLabelItem(screenId = screenId.toInt(), label = it.name, value = it.caption))
            }
        }
        return labels
    }

    /** The user's geofences, with their points, into the geofence tables (replacing them). */
    fun loadGeoFenceData() {
        viewModelScope.launch {
            try {
                val response = vtsService.getGeofenceData(sessionHelper.userId)
                val data = response.data
                if (!response.isSuccess || data == null) return@launch
                appDatabase.geofenceDetailDao().deleteAll()
                appDatabase.geofencePointDao().deleteAll()
                val points = ArrayList<GeofencePoint>()
                data.forEach { bean ->
                    appDatabase.geofenceDetailDao().insert(
                        GeofenceDetail(
                            geofenceId = bean.geofenceId, geoName = bean.geoname, geoType = bean.geotype,
                            region = bean.region, fillColor = bean.fillColor, strokeColor = bean.strokeColor,
                            geofenceTypeId = bean.geofenceTypeId, geofenceTypeName = bean.geofenceTypeName,
                            contactNo = bean.contactNo, address = bean.address,
                            geofenceCategoryName = bean.geofenceCategoryName, description = bean.description
                        )
                    )
                    bean.geopoint.forEach { points.add(GeofencePoint(geoFenceId = bean.geofenceId, lat = it.lat, lng = it.lon)) }
                }
                appDatabase.geofencePointDao().insertAll(points)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Companies, branches and vehicles the filters offer: the report filters' lists in
     * VTSApplication.renameLabelMap (1 companies, 2 branches, 3 vehicles) and, by company,
     * VTSApplication.filterData; the maintenance types the reminder status filter offers, in
     * VTSApplication.maintenanceData.
     */
    fun loadFilterData() {
        viewModelScope.launch {
            try {
                val lists = VTSApplication.getInstance().renameLabelMap
                vtsService.fetchUserCompanies(buildRequestObject()).data?.let { lists[1] = it }
                vtsService.getUserBranch(buildRequestObject()).data?.let { lists[2] = it }
                vtsService.fetchUserVehicles(buildRequestObject()).data?.let { vehicles ->
                    lists[3] = vehicles.mapTo(ArrayList()) {
                        FilterItems(it.vehicleNo, it.vehicleId, it.companyId, it.branchId, it.vehicleStatus)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val response = vtsService.getTrakZeeFilterData(sessionHelper.userId)
                val data = response.data
                if (response.isSuccess && data != null) VTSApplication.getInstance().filterData = data
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                vtsService.getMaintenanceTypes(sessionHelper.userId).data?.let { VTSApplication.getInstance().maintenanceData = ArrayList<Any>(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Per-app data the screens cache: the lists kept for the previous app are dropped (they are
     * fetched again when a screen needs them) and the sensor ports are reloaded.
     */
    fun loadInitialData() {
        VTSApplication.getInstance().tireBrandFilterData = ArrayList()
        viewModelScope.launch {
            try {
                val response = vtsService.getSensorPortsList()
                if (response.isSuccess) response.data?.let { appDatabase.portsDetailDao().insertAll(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Tooltip widget rights and the user's arrangement of them, kept in the session as JSON. */
    fun loadTrakzeeToolTipConfig() {
        viewModelScope.launch {
            try {
                val response = vtsService.getTooltipWidgetRightsAndConfig(buildRequestObject())
                val data = response.data
                if (response.isSuccess && data != null) {
                    data.get("widget_rights")?.let { sessionHelper.setTooltipWidgetRights(it.toString()) }
                    data.get("config_json")?.let { sessionHelper.setTooltipConfigJson(it.toString()) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Tire brands for the tire filters, kept in VTSApplication.tireBrandFilterData; [onLoaded] runs
     * once they are kept.
     */
    fun loadTireBrandFilterData(onLoaded: () -> Unit = {}) {
        viewModelScope.launch {
            try {
                val response = vtsService.getTireBrandData(sessionHelper.userId)
                val data = response.data
                if (response.isSuccess && data != null) {
                    VTSApplication.getInstance().tireBrandFilterData = ArrayList<Any>(data)
                    onLoaded()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // ---------- dashboard and menus ----------

    /** Widget rights of one dashboard. */
    val dashboardWidgetRights = MutableLiveData<Result<WidgetRightsItem>>()

    fun getFilterList(dashboardId: Int) {
        viewModelScope.launch {
            dashboardWidgetRights.value = try {
                vtsService.getUserDashboardWidgetRights(buildRequestObject("dashboard_id" to dashboardId)).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }
        }
    }

    /** Whether the user's dashboard has widgets (screens republish it after a setting changes). */
    val branchData = MutableLiveData<Boolean>()

    fun hasWidgetAccess(): Boolean = sessionHelper.getDashboardWidgetArrangementJson().isNotEmpty()

    /** Screen picked in the smart-theme menu (2323 dashboard, 2032 live tracking, ...). */
    private val selectedScreen = MutableLiveData(2323)
    fun getSelectedId(): Int = selectedScreen.value ?: 2323
    fun setSelectedId(id: Int) {
        selectedScreen.value = id
    }

    /**
     * About-us details; the first observer's read loads them, and a read after a failed load
     * loads them again.
     */
    internal val alertState = MutableLiveData<Result<AboutUsItem>>()

    fun getAlertState(): LiveData<Result<AboutUsItem>> {
        if (alertState.value is Result.Error) alertState.value = null
        if (alertState.value == null) viewModelScope.launch { getAboutUsInformation() }
        return alertState
    }
}
