package welratec.trakzee.remote

import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import welratec.trakzee.base.RequestParam
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.AlertSummaryCardItem
import welratec.trakzee.models.AppRule
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.EventModel
import welratec.trakzee.models.FuelTripListItem
import welratec.trakzee.models.GeofenceVehicle
import welratec.trakzee.models.HistoryBean
import welratec.trakzee.models.JobSummaryDetailItem
import welratec.trakzee.models.LoadChartReportItem
import welratec.trakzee.models.LockUnlockDetailItem
import welratec.trakzee.models.MaintenanceHistoryItem
import welratec.trakzee.models.ObjectItem
import welratec.trakzee.models.ObjectSummaryItem
import welratec.trakzee.models.POISummaryItem
import welratec.trakzee.models.ParkingObjectBean
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.models.RegionData
import welratec.trakzee.models.ScheduleCommandHistoryItem
import welratec.trakzee.models.ScheduleCommandRawData
import welratec.trakzee.models.SearchedPlaceBean
import welratec.trakzee.models.SendOtpToUserModel
import welratec.trakzee.models.ShareJobHistoryItem
import welratec.trakzee.models.SignUpItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.SubLockDetailItem
import welratec.trakzee.models.TemperatureDailySummaryItem
import welratec.trakzee.models.TemperatureStatusItem
import welratec.trakzee.models.TimeLineSensorItem
import welratec.trakzee.models.TodaysJobDetailItem
import welratec.trakzee.models.TripStatusDetailItem
import welratec.trakzee.models.UnplannedUsageSummaryItem
import welratec.trakzee.models.VorLocationWiseModel
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.reports.school.parentnotification.ParentNotificationItem
import welratec.trakzee.reports.school.tripschedule.model.TripScheduleItem
import welratec.trakzee.vor.model.VehicleUtilizationDetailItem

/**
 * Every backend call posts to the same relative path "mobileservice", and the "method" query value
 * picks the server operation, so a typo there reaches the wrong or no handler without any compile
 * error. Suspend functions return the parsed body and throw on a non-2xx status. Observable and
 * Single calls run only when subscribed.
 */
interface VtsService {
    /**
     * The JsonObject is sent as the whole request body, so its key names and value types are
     * checked only by the server, not by the compiler.
     */
    @POST("mobileservice?method=getAppRule")
    suspend fun getAppRule(@Body jsonObject: JsonObject): ApiResponse<AppRule>

    /**
     * Retrofit Observables are cold: each subscription sends a new request, so subscribing twice
     * sends the command to the device twice.
     */
    @POST("mobileservice?method=sendCommand")
    fun sendCommand(@Body applyCommandObject: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * Each call asks the server for a new OTP, so retries can produce several OTPs for one
     * announcement.
     */
    @POST("mobileservice?method=generateOtpForAnnouncement")
    suspend fun generateOtpForAnnouncement(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Widget endpoints return a nullable WidgetBean, so callers must handle a successful response
     * that carries no widget data.
     */
    @POST("mobileservice?method=getObjectModeWidgetData")
    suspend fun getObjectModeWidget(@Body jsonObject: JsonObject): ApiResponse<WidgetBean?>

    @POST("mobileservice?method=getShareJobHistory")
    suspend fun getShareJobHistory(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ShareJobHistoryItem?>>

    @POST("mobileservice?method=getStayAwayZoneWidgetData")
    suspend fun getStayAwayZoneWidget(@Body jsonObject: JsonObject): ApiResponse<WidgetBean?>

    @POST("mobileservice?method=getSWMVehicleJobSummary")
    suspend fun getSwmVehicleJobSummary(@Body param: JsonObject): ApiResponse<ArrayList<ObjectSummaryItem?>?>?

    @POST("mobileservice?method=getSWMCheckpointStatus")
    suspend fun getSwmCheckpointStatus(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TodaysJobDetailItem?>?>?

    @POST("mobileservice?method=getElockUnlockDetail")
    suspend fun getElockUnlockDetail(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<LockUnlockDetailItem?>?>

    @POST("mobileservice?method=getSubLockDetailData")
    suspend fun getSubLockDetailData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SubLockDetailItem?>?>?

    @POST("mobileservice?method=getSchoolBusActualTripDetailStartAndEndCode")
    suspend fun getSchoolBusActualTripDetail(@Body param: RequestParam): ReportApiWrapper<ArrayList<TripStatusDetailItem?>?>?

    @POST("mobileservice?method=getSchoolBusUnplandeUsageSummaryStartAndEndCode")
    suspend fun getSchoolBusUnplannedUsageSummary(@Body param: RequestParam): ReportApiWrapper<ArrayList<UnplannedUsageSummaryItem?>?>

    @POST("mobileservice?method=getTrakzeeActualJobDetailReport")
    suspend fun getTrakzeeActualJobDetailReport(@Body param: JsonObject): ApiResponse<ArrayList<JobSummaryDetailItem?>?>?

    @POST("mobileservice?method=getMaintenanceHistory")
    suspend fun getMaintenanceHistory(@Body jsonObject: JsonObject): ApiResponse<ArrayList<MaintenanceHistoryItem?>?>?

    @POST("mobileservice?method=getTimelineSensorData")
    suspend fun getTimelineSensorData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TimeLineSensorItem?>?>?

    @POST("mobileservice?method=checkDeviceData")
    suspend fun checkDeviceData(@Body jsonObject: JsonObject): ApiResponse<CommonStatusModel?>?

    @POST("mobileservice?method=setParking")
    fun setParking(@Body parkingJson: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * This takes the same body type as setParking but calls a separate server method, so which
     * fields are expected depends on the method name, not on the Kotlin signature.
     */
    @POST("mobileservice?method=setParkingV2")
    fun setParkingV2(@Body parkingJson: JsonObject): Observable<ApiResponse<JsonObject>>

    @POST("mobileservice?method=getSwapIconList")
    suspend fun getSwapIconList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ObjectItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getScheduleHistoryData")
    suspend fun getScheduleHistory(
        @Field("user_id") userId: Int,
        @Field("schedule_command_id") scheduleCommandId: Int,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?
    ): ApiResponse<ArrayList<ScheduleCommandHistoryItem?>?>

    /**
     * Unlike most lists here, the element type is non-null, so a null entry in the JSON array is
     * not expected by callers.
     */
    @POST("mobileservice?method=getTrips")
    suspend fun getTrips(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>?>?

    @POST("mobileservice?method=saveUserWiseSensorPortsList")
    suspend fun saveUserWiseSensorPorts(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?

    @POST("mobileservice?method=checkObjectDigitalSensorData")
    suspend fun checkObjectDigitalSensorData(@Body jsonObject: JsonObject): ApiResponse<CommonStatusModel?>?

    @POST("mobileservice?method=checkObjectTemperatureSensorData")
    suspend fun checkObjectTemperatureSensorData(@Body jsonObject: JsonObject): ApiResponse<CommonStatusModel?>?

    @POST("mobileservice?method=checkObjectFuelSensorData")
    suspend fun checkObjectFuelSensorData(@Body jsonObject: JsonObject): ApiResponse<CommonStatusModel?>?

    @POST("mobileservice?method=checkObjectAddonSensorData")
    suspend fun checkObjectAddonSensorData(@Body jsonObject: JsonObject): ApiResponse<CommonStatusModel?>?

    @POST("mobileservice?method=getObjectMaxMinEventReport")
    suspend fun getObjectMaxMinEventReport(@Body jsonObject: JsonObject): ApiResponse<List<AcMisusedDetailItem>?>?

    @POST("mobileservice?method=getEventReport")
    suspend fun getObjectSummaryEventReport(@Body jsonObject: JsonObject): ApiResponse<List<AcMisusedSummaryItem?>?>?

    @POST("mobileservice?method=getObjectTireEventReport")
    fun getObjectTireEventReport(@Body vehicleTireEventsObject: JsonObject): Observable<ApiResponse<ArrayList<EventModel>>>

    @POST("mobileservice?method=addAlertComment")
    suspend fun addAlertComment(@Body jsonObject: JsonObject): ApiResponse<JsonObject?>?

    @POST("mobileservice?method=getSummaryVehicleEvent")
    suspend fun getSummaryVehicleEvent(@Body jsonObject: JsonObject): ApiResponse<ArrayList<AdasDmsObjectSummaryItem?>?>?

    @POST("mobileservice?method=getNewCardViewAlertData")
    suspend fun getNewCardViewAlertData(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<AlertSummaryCardItem?>?>

    @POST("mobileservice?method=getEricssonPaymentData")
    suspend fun getEricssonPaymentData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>?>?
    @POST("mobileservice?method=getAddonSensorData")
    suspend fun getAddonSensorData(@Body jsonObject: JsonObject): ApiResponse<MutableList<AddonSensorDetailItem?>?>?

    @POST("mobileservice?method=getCurrencyUnit")
    suspend fun getCurrencyUnits(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>?>

    @POST("mobileservice?method=setReportViewSelection")
    suspend fun setReportViewSelection(@Body jsonObject: JsonObject): ApiResponse<Any?>?

    @POST("mobileservice?method=getRegion")
    suspend fun getRegions(@Body jsonObject: JsonObject): ApiResponse<ArrayList<RegionData>?>
    /**
     * This POST has no parameters, so it is sent with an empty body and no user or filter values.
     */
    @POST("mobileservice?method=getOverstayStatus")
    suspend fun getOverstayStatus(): ApiResponse<ArrayList<SpinnerItem>?>

    /**
     * The wrapper, the payload and the list elements may all be null, so each level needs its own
     * check.
     */
    @POST("mobileservice?method=getAcMisusedSummaryData")
    suspend fun getAcMisusedSummary(@Body jsonObject: JsonObject): ApiResponse<AcMisusedResponse?>?

    @POST("mobileservice?method=getGeofenceVehicleList")
    suspend fun getGeofenceVehicleList(@Body geofenceVehicle: JsonObject): ApiResponse<GeofenceVehicle?>?

    @POST("mobileservice?method=getTemperatureStatus")
    suspend fun getTemperatureStatus(@Body param: JsonObject): ApiResponse<ArrayList<TemperatureStatusItem?>?>
    /**
     * This report returns a ReportApiWrapper rather than an ApiResponse and takes a RequestParam
     * body, so its result is read differently from the JsonObject calls above.
     */
    @POST("mobileservice?method=getTemperatureDailySummary")
    suspend fun getTemperatureDailySummary(@Body param: RequestParam): ReportApiWrapper<ArrayList<TemperatureDailySummaryItem?>?>


    /**
     * The four widget calls below share WidgetBean as the payload type, so one parser and view can
     * serve all of them.
     */
    @POST("mobileservice?method=getMinLoadObjectWidgetData")
    suspend fun getMinLoadObjectWidget(@Body jsonObject: JsonObject): ApiResponse<WidgetBean?>

    @POST("mobileservice?method=getZoneOverSpeedWidgetData")
    suspend fun getZoneOverSpeedWidget(@Body jsonObject: JsonObject): ApiResponse<WidgetBean?>

    @POST("mobileservice?method=getOverstay")
    suspend fun getOverstay(@Body jsonObject: JsonObject): ApiResponse<WidgetBean?>

    @POST("mobileservice?method=getAcademicYearTransferPendingWidgetData")
    suspend fun getAcademicYearTransferPendingWidget(@Body jsonObject: JsonObject): ApiResponse<WidgetBean?>

    @POST("mobileservice?method=getContactDetail")
    suspend fun getContactDetail(@Body jsonObject: JsonObject): ApiResponse<List<ContactDetailItem?>?>

    @POST("mobileservice?method=getLoadChartData")
    suspend fun getLoadChartData(@Body jsonObject: JsonObject): ApiResponse<LoadChartReportItem?>

    /**
     * Single emits exactly one result or one error. The "For" value tells the server which history
     * to return.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getImmobilizeAndSecurityHistory")
    fun getImmobilizeAndSecurityHistory(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int,
        @Field("For") forWhich: String
    ): Single<ApiResponse<ArrayList<HistoryBean>>>

    /**
     * fcmKey is non-null and is always sent. A null ScreenId, ScreenType, SubAction or EntityId is
     * left out of the form.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getParkingMapObjectData")
    fun getParkingMapObjects(
        @Field("UserId") userId: Int,
        @Field("fcm_key") fcmKey: String,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: Int?
    ): Observable<ApiResponse<ArrayList<ParkingObjectBean>>>

    /**
     * An absolute URL replaces the base URL, so this request goes to the ArcGIS geocoder instead
     * of "mobileservice". It still uses the same HTTP client and its interceptors. The caller
     * chooses the response format through "f".
     */
    @GET("https://geocode.arcgis.com/arcgis/rest/services/World/GeocodeServer/suggest")
    suspend fun suggestGeocodePlaces(
        @Query("text") searchedText: String,
        @Query("f") format: String
    ): SearchedPlaceBean?

    @FormUrlEncoded
    @POST("mobileservice?method=addPOIData")
    fun addPoiData(
        @Field("Mode") mode: String,
        @Field("PoiId") poiID: String?,
        @Field("EntityId") entityId: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?
    ): Single<ApiResponse<Any?>>

    @FormUrlEncoded
    @POST("mobileservice?method=getAddAlertData")
    fun getAddAlertData(
        @Field("Mode") mode: String,
        @Field("AlarmSpecificationId") alertId: String?,
        @Field("UserLoginId") userId: Int,
        @Field("CompanyId") companyId: String,
        @Field("BranchId") branchId: String,
        @Field("VehicleId") vehicleId: String,
        @Field("AlarmCategoryId") alertTypeId: String,
        @Field("GeofenceDataId") geofenceId: String,
        @Field("AddressBookId") poiId: String,
        @Field("DigitalType") digitalType: String,
        @Field("LimitType") limitType: String,
        @Field("MinLimit") minLimit: String,
        @Field("LimitType2") limitType2: String,
        @Field("MinLimit2") minLimit2: String,
        @Field("consider_break") considerBreak: String,
        @Field("DeviationBasedOn") deviationBasedOn: String,
        @Field("MaxLimit") maxLimit: String,
        @Field("AlertAction") action: String,
        @Field("MobileNo") mobileNo: String,
        @Field("Email") email: String,
        @Field("Alertpertrip") alertPerTrip: String,
        @Field("LimitValue") limitValue: String,
        @Field("SpecificationName") alertName: String,
        @Field("notification_userId") selectedUserId: String,
        @Field("AlarmContent") alarmContent: String,
        @Field("SubCategoryId") subCategoryId: String,
        @Field("valid_day") validDay: String,
        @Field("valid_start_time") validStartTime: String,
        @Field("valid_end_time") validEndTime: String,
        @Field("alert_generation_on") alertGenerationOn: String,
        @Field("Action") actionName: String,
        @Field("EntityId") entityId: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("notification_sound_id") soundId: String?,
        @Field("based_on") basedOn: String,
        @Field("vehicle_group_ids") vehicleGroupIds: String,
        @Field("vehicle_type_ids") vehicleTypeIds: String,
        @Field("queue_duration") queueDuration: Int,
        @Field("eye_sensors_ids") eyeSensorsIds: String,
        @Field("digital_type_2") digitalType2: String,
        @Field("digital_type_3") digitalType3: String,
        @Field("g_sensor") gSensor: String,
        @Field("duration_value") durationValue: String,
        @Field("geofence_data_base_on") geofenceDataBaseOn: String,
        @Field("area_type") areaType: String,
        @Field("night_driving_speed") nightDrivingSpeed: String,
        @Field("severity_type_id") severityTypeId: String,
        @Field("overspeed_from_api") overSpeedFromApi: String,
        @Field("send_command_type") sendCommandType: Int,
        @Field("send_command_message") sendCommandMessage: String,
        @Field("immobilize_command") immobilizeCommand: String,
        @Field("buzzer_command") buzzerCommand: String,
        @Field("ivr_provider_id") ivrProviderId: String,
        @Field("ivr_mobile_no") ivrMobileNo: String,
        @Field("checkpoint_value") checkPointValue: String,
        @Field("alert_mode") alertMode: String
    ): Single<ApiResponse<Any>>

    /**
     * Key spellings mix PascalCase and snake_case, for example "UserId" next to "driver_ids", and
     * each must match the server exactly. VehicleId, driver_ids and selection_on are left out when
     * null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeePOISummaryData")
    suspend fun getTrakzeePoiSummary(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleId: String?,
        @Field("PoiTypeId") poiTypeId: Int,
        @Field("driver_ids") driverIds: String?,
        @Field("selection_on") selectionOn: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<POISummaryItem>?>

    /**
     * The vehicle_id form field takes a String, so several ids can be sent in one value. The
     * ac_misuse_* fields are left out when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAcMisusedSummaryReport")
    suspend fun getAcMisusedSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ac_misuse_based_on") acMisuseBasedOn: String?,
        @Field("ac_misuse_duration") acMisuseDuration: String?,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AcMisusedSummaryItem?>?>?

    @FormUrlEncoded
    @POST("mobileservice?method=getRfidDataReport")
    suspend fun getRfidDataReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<RFIDDataItem?>?>?

    @FormUrlEncoded
    @POST("mobileservice?method=getFuelTripDetail")
    suspend fun getFuelTripDetail(
        @Field("UserId") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<FuelTripListItem?>?>

    /**
     * The payload is a single VehicleUtilizationDetailItem, not a list.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentVehicleUtilizationDetailReport")
    fun getVehicleUtilizationDetailReport(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: Int,
        @Field("branch_id") branchId: Int,
        @Field("vehicle_model_id") vehicleModelId: Int,
        @Field("from_date_time") fromDate: String,
        @Field("to_date_time") toDate: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<VehicleUtilizationDetailItem>>

    /**
     * Only the user and a date range are sent, so no screen or entity fields reach the server for
     * this chart.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getLocationWiseChart")
    fun getLocationWiseChart(
        @Field("UserId") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String
    ): Observable<ApiResponse<ArrayList<VorLocationWiseModel>>>

    /**
     * The value passed here is sent under the form key "language_code", whatever the parameter is
     * named.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getRawData")
    fun getRawData(
        @Field("language_code") userId: String
    ): Observable<ApiResponse<ScheduleCommandRawData>>

    /**
     * Each subscription sends a new request, so a resubscribe after an error triggers another
     * password-reset request.
     */
    @POST("mobileservice?method=forgotPassword")
    fun forgotPassword(
        @Body forgotPasswordObject: JsonObject
    ): Observable<ApiResponse<JsonObject>>

    /**
     * The wrapper and the JsonObject payload are both nullable, so a success with no body has to
     * be handled.
     */
    @POST("mobileservice?method=authenticateDeleteOTP")
    suspend fun authenticateDeleteOtp(@Body jsonObject: JsonObject): ApiResponse<JsonObject?>?

    @POST("mobileservice?method=sendOtpToUser")
    suspend fun sendOtpToUser(
        @Body jsonObject: JsonObject
    ): ApiResponse<SendOtpToUserModel?>?

    @FormUrlEncoded
    @POST("mobileservice?method=checkInventoryIMEIAvailability")
    suspend fun checkInventoryImeiAvailability(
        @Field("imei_no") imeiNumber: Long,
        @Field("subreseller_id") subResellerId: String
    ): ApiResponse<SignUpItem>

    /**
     * This sends only the user id, so the server decides which maintenance types to return.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getMaintenanceType")
    suspend fun getMaintenanceTypes(@Field("UserId") userId: Int): ApiResponse<ArrayList<SpinnerItem>?>

    /**
     * The result is a list of spinner entries. A null list means there are no device types to
     * show.
     */
    @POST("mobileservice?method=getDeviceTypeData")
    suspend fun getDeviceTypes(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<SpinnerItem>?>

    /**
     * The list and its elements are both nullable, so callers filter out null items before
     * display.
     */
    @POST("mobileservice?method=getTripScheduleSummaryBusData")
    suspend fun getTripScheduleSummaryBus(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TripScheduleItem?>?>

    /**
     * The list and its elements are both nullable, so callers filter out null items before
     * display.
     */
    @POST("mobileservice?method=getParentNotificationSummaryData")
    suspend fun getParentNotificationSummary(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<ParentNotificationItem?>?>
}
