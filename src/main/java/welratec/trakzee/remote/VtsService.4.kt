package welratec.trakzee.remote

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import welratec.trakzee.base.RequestParam
import welratec.trakzee.models.AdasVideoItem
import welratec.trakzee.models.AddDriverItem
import welratec.trakzee.models.AnnouncementOverViewWasteItem
import welratec.trakzee.models.BLEAccessoriesItem
import welratec.trakzee.models.BatteryChargeDischargeSummaryItem
import welratec.trakzee.models.BatteryFaultDetailItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.CreditItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DeviceCommandModel
import welratec.trakzee.models.DeviceTypeConfigurationItem
import welratec.trakzee.models.DriverJobDetailItem
import welratec.trakzee.models.EngineTempretureSummaryModel
import welratec.trakzee.models.EventWiseFuelUsageSummaryModel
import welratec.trakzee.models.ExpenseSubtypeSummaryItem
import welratec.trakzee.models.FuelEventDetailItem
import welratec.trakzee.models.GeofenceMapDetailItem
import welratec.trakzee.models.IdleDetailItem
import welratec.trakzee.models.InsideGeofenceItem
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.models.MasterTemperatureSummaryItem
import welratec.trakzee.models.NameValueModel
import welratec.trakzee.models.PathDataModel
import welratec.trakzee.models.PaymentHistoryItem
import welratec.trakzee.models.PoiFindNearByItem
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.models.SubWidgetV2
import welratec.trakzee.models.SubscriptionItem
import welratec.trakzee.models.SystemLogReportItem
import welratec.trakzee.models.TimeLineChartItem
import welratec.trakzee.models.TireStatusItem
import welratec.trakzee.models.TodaysJobWasteSummaryItem
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripClasiificationDetailItem
import welratec.trakzee.models.UtilizationSummaryItem
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.models.VehicleItems
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.reports.school.studentdistance.model.FinalizeStudentDistanceDetailItem
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * Retrofit builds the implementation of this interface. Each relative path, including its "method"
 * query, resolves against the client's base URL, so the query key is what selects the server
 * operation. suspend functions return the decoded body and throw on a non-2xx status. Observable
 * functions need an RxJava call adapter on the client and emit a single value.
 */
interface VtsService {

    @POST("mobileservice?method=getTransformedVideoUrl")
    suspend fun fetchTransformedVideoUrl(@Body jsonObject: JsonObject): ApiResponse<AdasVideoItem>

    @POST("mobileservice?method=getRequestStatus")
    suspend fun fetchRequestStatus(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    @POST("mobileservice?method=getUserCompany")
    suspend fun fetchUserCompanies(@Body loginRequestJson : JsonObject): ApiResponse<ArrayList<FilterItems>>

    @POST("mobileservice?method=getMobileTemperatureSummaryFromStartCode")
    suspend fun fetchMobileTemperatureSummary(@Body param: RequestParam): ReportApiWrapper<ArrayList<MasterTemperatureSummaryItem>>

    @POST("mobileservice?method=getTimelineChartData")
    suspend fun fetchTimelineChartData(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<TimeLineChartItem>>

    /**
     * Form keys are matched by the server exactly as written, and their casing differs between
     * operations (user_id, UserId, userId). Copy the key from the same operation rather than from
     * a neighbouring one.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPathData")
    fun fetchPathData(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String
    ): Observable<ApiResponse<PathDataModel>>

    /**
     * Retrofit leaves out a form field whose value is null. A null vehicleIds therefore sends no
     * vehicle_id key at all, not an empty one.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEventWiseFuelUsageSummaryReport")
    suspend fun fetchEventWiseFuelUsageSummary(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<EventWiseFuelUsageSummaryModel>>

    @POST("mobileservice?method=getWorkEfficiencyWidget")
    suspend fun fetchWorkEfficiencyWidget(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getSubscriptions")
    suspend fun fetchSubscriptions(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SubscriptionItem>>

    @POST("mobileservice?method=getIdleWidgetData")
    suspend fun fetchIdleWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getVehicleWithMoreAlertsWidgetData")
    suspend fun fetchVehicleWithMoreAlertsWidget(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getBatteryFaultReport ")
    suspend fun fetchBatteryFaultReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<BatteryFaultDetailItem>>

    @POST("mobileservice?method=getTrakzeeDriverRegistrationOverview")
    suspend fun fetchDriverRegistrationOverview(@Body jsonObject: JsonObject): ApiResponse<ArrayList<AddDriverItem>>

    /**
     * This operation uses camel-case keys (userId, vehicleId), unlike the snake-case keys of the
     * fuel and temperature reports.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSystemLogSummaryData")
    suspend fun fetchSystemLogSummary(
        @Field("userId") userId: Int,
        @Field("vehicleId") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<SystemLogReportItem>>

    @POST("mobileservice?method=getSeatBeltViolationWidgetData")
    suspend fun fetchSeatBeltViolationWidget(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureSummaryReport")
    suspend fun fetchEngineTemperatureSummary(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<EngineTempretureSummaryModel>>

    @POST("mobileservice?method=getDeviceConfigurationData")
    suspend fun fetchDeviceConfiguration(@Body param: JsonObject): ApiResponse<DeviceTypeConfigurationItem>

    @POST("mobileservice?method=getBatteryChargeDischargeHistoryReport ")
    suspend fun fetchBatteryChargeDischargeHistory(@Body jsonObject: JsonObject): ApiResponse<ArrayList<BatteryChargeDischargeSummaryItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getCreditReport")
    fun fetchCreditReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<ArrayList<CreditItem>>>

    /**
     * Arrival and departure are sent as Long values, not formatted date strings like most reports
     * here. "DepartureTIme" must keep its exact casing, because the server matches the key string.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeGeofenceDetailMapData")
    suspend fun fetchGeofenceDetailMapData(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int,
        @Field("GeofenceId") geofenceId: Int,
        @Field("ArrivalTime") arrivalTime: Long,
        @Field("DepartureTIme") departureTIme: Long
    ): ApiResponse<GeofenceMapDetailItem>

    @POST("mobileservice?method=isValidScheduleForSaveChangeVehicle")
    suspend fun checkScheduleForSaveChangeVehicle(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    @FormUrlEncoded
    @POST("mobileservice?method=getIdleDetailSummary")
    suspend fun fetchIdleDetailSummary(
        @Field("UserId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<IdleDetailItem>>

    /**
     * A null companyId drops the company_id field from the request.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDeviceType")
    fun fetchDeviceTypes(
        @Field("company_id") companyId: String?
    ): Observable<ApiResponse<ArrayList<NameValueModel>>>

    @POST("mobileservice?method=getFuelSources")
    suspend fun fetchFuelSources(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    @POST("mobileservice?method=uploadVehicleData")
    suspend fun uploadVehicleData(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    @POST
    suspend fun postJsonArrayToUrl(@Url url: String, @Body jsonArray: JsonArray): ApiResponse<Any>

    @POST("mobileservice?method=getSmartWasteCheckPointStatus")
    suspend fun fetchSmartWasteCheckPointStatus(@Body jsonObject: JsonObject): ApiResponse<JobStatusItem>

    /**
     * BranchId is bound to the parameter named type. When it is null, the BranchId field is left
     * out.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleData")
    fun fetchVehicleData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("BranchId") type: String?
    ): Observable<ApiResponse<ArrayList<VehicleItems>>>

    @POST("mobileservice?method=getFuelSensorDetailDataV2")
    suspend fun fetchFuelSensorDetailDataV2(@Body jsonObject: JsonObject): ApiResponse<SubWidgetV2>

    @FormUrlEncoded
    @POST("mobileservice?method=getDeviceCommand")
    fun fetchDeviceCommand(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String?,
        @Field("device_type_id") deviceTypeId: Int
    ): Observable<ApiResponse<DeviceCommandModel>>

    @POST("mobileservice?method=getSWMTodayJobSummary")
    suspend fun fetchSwmTodayJobSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TodaysJobWasteSummaryItem>>

    @POST("mobileservice?method=getBleAccessoriesData")
    suspend fun fetchBleAccessoriesData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<BLEAccessoriesItem>>

    /**
     * branch_id is the only non-null field here. Every nullable field that is null is omitted from
     * the form.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTireStatusData")
    suspend fun fetchTireStatusData(
        @Field("CompanyId") companyId: String?,
        @Field("branch_id") branchId: String,
        @Field("TireBrand") tireId: Int,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("EntityId") entityId: String?
    ): ApiResponse<ArrayList<TireStatusItem>>

    @POST("mobileservice?method=getTrackingWidgets")
    suspend fun fetchTrackingWidgets(@Body jsonObject: JsonObject): ApiResponse<TooltipBean>

    @POST("mobileservice?method=saveUserCustomization")
    suspend fun saveUserCustomization(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * imeiNo is a Long, so a 15-digit IMEI fits, since Long holds up to 19 digits. It is sent as
     * its plain decimal value.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun setStreamingStatus(
        @Field("vehicleid") vehicleId: Int,
        @Field("videotype") videoType: String,
        @Field("fromtime") fromTime: Long,
        @Field("totime") toTime: Long,
        @Field("channelid") channelId: String,
        @Field("ip_device_media_service") receiverIp: String,
        @Field("device_type") deviceType: String,
        @Field("imeino") imeiNo: Long,
        @Field("UserId") userId: Int
    ): Observable<ApiResponse<JsonObject>>

    @POST("mobileservice?method=getUserVehicle")
    suspend fun fetchUserVehicles(@Body loginRequestJson: JsonObject): ApiResponse<ArrayList<VehicleItem>>

    @POST("mobileservice?method=getUtilizationReport")
    suspend fun fetchUtilizationReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<UtilizationSummaryItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getFuelEventDetailReport")
    suspend fun fetchFuelEventDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: String,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<FuelEventDetailItem>>

    @Multipart
    @POST("mobileservice?method=addReplyTicket")
    suspend fun addReplyTicket(
        @Part("user_id") userId: Int,
        @Part("project_id") projectId: Int,
        @Part("ticket_id") ticketId: Int,
        @Part("is_add_ticket") isAddTicket: Boolean,
        @Part("email") email: RequestBody?,
        @Part("subject") subject: RequestBody?,
        @Part("content") content: RequestBody?,
        @Part("path") filePath: RequestBody?,
        @Part("image_name") fileName: RequestBody?,
        @Part file: MultipartBody.Part?
    ): ApiResponse<JsonObject>

    /**
     * The whole payload travels as one multipart part named "data".
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun setAnnouncementData(@Part("data") data: RequestBody): ApiResponse<ArrayList<AnnouncementOverViewWasteItem>>

    /**
     * Coordinates fill the path in the order start lat, start lng, end lat, end lng, and swapping
     * any of them changes the route requested. Doubles are written with toString, so a value such
     * as 0.0001 appears as "1.0E-4". Boolean queries are sent as "true" or "false". The result is
     * raw JSON, not an ApiResponse wrapper.
     */
    @GET("driving/{startLat},{startLng};{endLat},{endLng}")
    fun fetchDrivingRoute(
        @Path("startLat") startLat: Double,
        @Path("startLng") startLng: Double,
        @Path("endLat") endLat: Double,
        @Path("endLng") endLng: Double,
        @Query("overview") overview: Boolean,
        @Query("alternatives") alternatives: Boolean,
        @Query("steps") steps: Boolean,
        @Query("continue_straight") continueStraight: Boolean
    ): Observable<JsonObject>

    /**
     * Unlike most operations, this report is decoded into ReportApiWrapper rather than
     * ApiResponse.
     */
    @POST("mobileservice?method=getTrakzeeDriverJobDetailReport")
    suspend fun fetchDriverJobDetailReport(@Body param: JsonObject): ReportApiWrapper<ArrayList<DriverJobDetailItem>>

    /**
     * A null resellerId or subResellerId omits that field from the form.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompany")
    suspend fun fetchCompanies(
        @Field("userId") userId: Int,
        @Field("reseller_id") resellerId: String?,
        @Field("SubResellerId") subResellerId: String?
    ): ApiResponse<ArrayList<CompanyDataItem>>

    @POST("mobileservice?method=getShareLocationRights")
    suspend fun fetchShareLocationRights(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    @POST("mobileservice?method=getColorList")
    suspend fun fetchColorList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    @POST("mobileservice?method=getMiniReminder")
    suspend fun fetchMiniReminders(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ReminderOverviewItem>>

    @POST("mobileservice?method=getActivityList")
    suspend fun fetchActivityList(@Body jsonObject: JsonObject): ApiResponse<SingleVehicleOptionItem>

    @POST("mobileservice?method=getExpenseSubTypeSummary")
    suspend fun fetchExpenseSubTypeSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ExpenseSubtypeSummaryItem>>

    @POST("mobileservice?method=getShareLocationRawData")
    suspend fun fetchShareLocationRawData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    @POST("mobileservice?method=getObjectTypeWidgetData")
    suspend fun fetchObjectTypeWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getFinalizeStudentDistanceDetail")
    suspend fun fetchFinalizeStudentDistanceDetail(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<FinalizeStudentDistanceDetailItem>>

    @POST("mobileservice?method=getPaymentDetailReport")
    suspend fun fetchPaymentDetailReport(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<PaymentHistoryItem>>

    @POST("mobileservice?method=getLiveTrackingDataV2")
    suspend fun fetchLiveTrackingDataV2(@Body jsonObject: JsonObject): ApiResponse<LiveTrackingItems>

    @POST("mobileservice?method=addMiniReminder")
    suspend fun addMiniReminder(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    @POST("mobileservice?method=isVehicleInsideGeofence")
    suspend fun checkVehicleInsideGeofence(@Body jsonObject: JsonObject): ApiResponse<InsideGeofenceItem>

    /**
     * This call is Observable-based, so its result arrives through the Rx chain rather than a
     * coroutine.
     */
    @POST("mobileservice?method=getPOICategory")
    fun fetchPoiCategories(@Body poiType: JsonObject): Observable<ApiResponse<ArrayList<PoiFindNearByItem>>>

    /**
     * This POST has no parameters. Retrofit still sends it, with an empty request body.
     */
    @POST("mobileservice?method=getSeverityTypes")
    suspend fun fetchSeverityTypes(): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Keys here mix camel case (userId, fromDate) with capitalised screen keys (ScreenId,
     * SubAction), and both must stay as written.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getStopPageDetailSummary")
    suspend fun fetchStopPageDetailSummary(
        @Field("userId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<StoppageDetailItem>>

    @POST("mobileservice?method=verifyImmobilizePassword")
    suspend fun verifyImmobilizePassword(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * imei_no is sent as a Long and trip_id as an Int. location is passed through as a plain
     * string.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getClassifyTripData")
    fun fetchClassifyTripData(
        @Field("imei_no") imeiNo: Long,
        @Field("trip_id") tripId: Int,
        @Field("location") location: String,
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int
    ): Observable<ApiResponse<TripClasiificationDetailItem>>

    @POST("mobileservice?method=getHistoryPlaybackStreamingLink")
    suspend fun fetchHistoryPlaybackStreamingLink(@Body jsonObject: JsonObject): ApiResponse<AdasVideoItem>

    /**
     * This endpoint returns an Observable, unlike the neighbouring suspend streaming calls, so
     * callers must subscribe for the request to be sent.
     */
    @POST("mobileservice?method=setLiveStreamingHistory")
    fun setLiveStreamingHistory(@Body jsonObject: JsonObject): Observable<ApiResponse<JsonObject>>

    @POST("mobileservice?method=getLoadInTransitWidgetData")
    suspend fun fetchLoadInTransitWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>
}
