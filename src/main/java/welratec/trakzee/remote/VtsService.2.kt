package welratec.trakzee.remote

import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import welratec.trakzee.base.RequestParam
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AccidentTypeItem
import welratec.trakzee.models.AdasDmsEventItem
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.AddAlertTypeBean
import welratec.trakzee.models.BaseLocationTripDetailItem
import welratec.trakzee.models.BatteryTemperatureSummaryItem
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.DashboardAdasDmsEventDistributionBean
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DeviceDataIntervalItem
import welratec.trakzee.models.DistanceClassificationBean
import welratec.trakzee.models.DriverFilterItem
import welratec.trakzee.models.ESimDataModel
import welratec.trakzee.models.EVParameterSummaryItem
import welratec.trakzee.models.EcoDrivingSummaryItem
import welratec.trakzee.models.ElockStatusItem
import welratec.trakzee.models.ExpenseSummaryItem
import welratec.trakzee.models.FuelExpenseSummaryItem
import welratec.trakzee.models.FuelFillDrainWithGraphItem
import welratec.trakzee.models.HistoryBean
import welratec.trakzee.models.ImmobilizeItem
import welratec.trakzee.models.InspectionSummaryBean
import welratec.trakzee.models.InvoiceDataModel
import welratec.trakzee.models.MaintenanceDetailItem
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.ObjectStatusItem
import welratec.trakzee.models.POIItem
import welratec.trakzee.models.PaymentVehicleItem
import welratec.trakzee.models.SchoolLiveTripDetailItem
import welratec.trakzee.models.SearchedPlaceCoordinatesBean
import welratec.trakzee.models.SnapshotListItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.StatusCommandBean
import welratec.trakzee.models.TPMSItem
import welratec.trakzee.models.TemperatureDailyDetailItem
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TripAttendanceDetailItem
import welratec.trakzee.models.VehicleActivationOverviewItem
import welratec.trakzee.models.VehicleHaltAreaWidgetBean
import welratec.trakzee.models.VehicleItems
import welratec.trakzee.models.VehicleRuntimeStatusWidgetBean
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.WidgetRightsItem
import welratec.trakzee.roomdatabase.expiredobjects.ObjectExpiryItem

/**
 * Retrofit interface for the app's server. Every relative path resolves against the Retrofit base
 * URL, and all of them hit the single "mobileservice" endpoint, with the operation chosen by the
 * method query parameter. Suspend functions declare a nullable result so that an empty response
 * body comes back as null instead of throwing; a non-2xx status still throws HttpException.
 * Functions returning Observable or Single are cold: nothing is sent until subscription, and each
 * new subscription sends the request again. They also need an RxJava 2 call adapter on the
 * Retrofit instance, or the method fails when it is first built. Retrofit checks each method's
 * annotations the first time that method is called, so a bad annotation only shows up then. The
 * geocoder call uses a full URL, which overrides the base URL, so that request goes to a separate
 * host while still passing through whatever the shared client adds to every request.
 */
interface VtsService {

    @POST("mobileservice?method=getStateList")
    suspend fun getStateList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>?

    @POST("mobileservice?method=getTrips")
    suspend fun getTrips2(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>?

    @POST("mobileservice?method=getHarshCorneringWidgetData")
    suspend fun getHarshCorneringWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=expenseReport")
    suspend fun getExpenseReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ExpenseSummaryItem>>?

    @GET("https://geocode.arcgis.com/arcgis/rest/services/World/GeocodeServer/find")
    suspend fun findPlaceCoordinates(
        @Query("magicKey") magicKey: String,
        @Query("text") searchedText: String,
        @Query("outFields") fields: String,
        @Query("f") format: String
    ): SearchedPlaceCoordinatesBean?

    @POST("mobileservice?method=getModelWiseDeviceWidgetData")
    suspend fun getModelWiseDeviceWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=saveChangeVehicleDetail")
    suspend fun saveChangeVehicleDetail(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?

    @POST("mobileservice?method=getFleetDriverReminderWidgetData")
    suspend fun getFleetDriverReminderWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    /**
     * Get Eco Driving Summary
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEcoDrivingSummary")
    suspend fun getEcoDrivingSummary(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String,
        @Field("branch_id") branchId: String,
        @Field("driver_id") driverId: String,
        @Field("rating") rating: String,
        @Field("from_date_time") fromDateTime: String,
        @Field("to_date_time") toDateTime: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<EcoDrivingSummaryItem>?

    @POST("mobileservice?method=getMobileTooltipData")
    suspend fun getMobileTooltipData(@Body jsonObject: JsonObject): ApiResponse<TooltipBeanV2>?

    @POST("mobileservice?method=getImmobilizeOverview")
    suspend fun getImmobilizeOverview(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<ImmobilizeItem>>?

    @POST("mobileservice?method=getTripFailureRatioWidgetData")
    suspend fun getTripFailureRatioWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getUnwantedFleetUsage")
    suspend fun getUnwantedFleetUsage(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getBatteryTemperatureReport")
    suspend fun getBatteryTemperatureReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<BatteryTemperatureSummaryItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun setStreamingStatus(
        @Field("UserId") userId: Int,
        @Field("videotype") videoType: String,
        @Field("imeino") imeiNo: Long,
        @Field("vehicleid") vehicleId: Int,
        @Field("channelid") channelId: String?,
        @Field("device_type") deviceType: String?,
        @Field("event_by") eventBy: String?,
        @Field("request_id") requestId: Int,
        @Field("time") time: Int,
    ): Observable<ApiResponse<JsonObject>>

    /**
     * RequestParamFilter is serialized by the Retrofit converter as the whole JSON body, so
     * renaming or adding its serialized properties changes the keys the server receives.
     */
    @POST("mobileservice?method=saveCloudDownloadReport")
    suspend fun saveCloudDownloadReport(@Body param: RequestParamFilter): ApiResponse<JsonObject>?

    @POST("mobileservice?method=getFillDrainDetail")
    suspend fun getFillDrainDetail(@Body fuelFillDrainDetailJson: JsonObject): ApiResponse<FuelFillDrainWithGraphItem>?

    @FormUrlEncoded
    @POST("mobileservice?method=getPOISummary")
    suspend fun getPoiSummary(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("branch_id") branchId: String,
        @Field("PoiType") poiId: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String?
    ): ApiResponse<ArrayList<POIItem>>?

    @POST("mobileservice?method=getObjectStatusOverview")
    suspend fun getObjectStatusOverview(@Body param: JsonObject): ApiResponse<ArrayList<ObjectStatusItem>>?

    @POST("mobileservice?method=getOnOffJobWidgetData")
    suspend fun getOnOffJobWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getDistanceClassificationWidgetData")
    suspend fun getDistanceClassificationWidgetData(@Body jsonObject: JsonObject): ApiResponse<DistanceClassificationBean>?

    @POST("mobileservice?method=getEventTypeDropDown")
    fun getEventTypeDropDown(@Body jsonObject: JsonObject): Observable<ApiResponse<ArrayList<AccidentTypeItem>>>

    /**
     * Only the string in the annotation reaches the server. The Kotlin name may be renamed freely,
     * but the method value, including its capitals as in SWM, has to stay exact.
     */
    @POST("mobileservice?method=getSWMJobVehiclesStatus")
    suspend fun getSwmJobVehiclesStatus(@Body jsonObject: JsonObject): ApiResponse<VehicleRuntimeStatusWidgetBean>?

    @POST("mobileservice?method=getVehicleGeofenceTripDetail")
    suspend fun getVehicleGeofenceTripDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<BaseLocationTripDetailItem>>?

    @POST("mobileservice?method=getFuelWidgetData")
    suspend fun getFuelWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getTPMSChartData")
    suspend fun getTpmsChartData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TPMSItem>>?

    @POST("mobileservice?method=getDetailDriverEvent")
    suspend fun getDetailDriverEvent(@Body jsonObject: JsonObject): ApiResponse<ArrayList<AdasDmsObjectDetailItem>>?

    @POST("mobileservice?method=getElockStatusSummary")
    suspend fun getElockStatusSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ElockStatusItem>>?

    @POST("mobileservice?method=getMobileNotificationPrivacyPolicyURL")
    suspend fun getMobilePrivacyPolicyUrl(@Body jsonObject: JsonObject): ApiResponse<String>?

    @POST("mobileservice?method=acknowledgeReminder")
    suspend fun acknowledgeReminder(@Body applyCommandObject: JsonObject): ApiResponse<Any>?

    @FormUrlEncoded
    @POST("mobileservice?method=getFuelExpenseSummaryData")
    suspend fun getFuelExpenseSummaryData(
        @Field("userId") userId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<FuelExpenseSummaryItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getBranchData")
    suspend fun getBranchData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
    ): ApiResponse<ArrayList<BranchItem>>?

    @POST("mobileservice?method=getEsimData")
    suspend fun getEsimData(@Body jsonObject: JsonObject): ApiResponse<ESimDataModel>?

    @POST("mobileservice?method=getCopyFromGroup")
    suspend fun getCopyFromGroup(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>?

    @POST("mobileservice?method=getNonStopDrivingViolationWidgetData")
    suspend fun getNonStopDrivingViolationWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getUserDashboardWidgetRights")
    suspend fun getUserDashboardWidgetRights(@Body feedbackData: JsonObject): ApiResponse<WidgetRightsItem>?

    @FormUrlEncoded
    @POST("mobileservice?method=getInvoiceBillData")
    fun getInvoiceBillData(
        @Field("UserId") userId: Int,
        @Field("Invoice_no") invoice: Int,
        @Field("out_side_geofence_vehicle_id") vehicleIds: String
    ): Observable<ApiResponse<InvoiceDataModel>>

    /**
     * The body is a RequestParam and its JSON keys come from that class's serialization, not from
     * a hand-built JsonObject. Unlike the other RequestParam calls, this one expects the plain
     * ApiResponse envelope rather than ReportApiWrapper. Swapping the envelope type changes how
     * Gson maps the top-level fields.
     */
    @POST("mobileservice?method=getSmartBusTripData")
    suspend fun getSmartBusTripData(@Body param: RequestParam): ApiResponse<SchoolLiveTripDetailItem>?

    @FormUrlEncoded
    @POST("mobileservice?method=getImmobilizeAndSecurityHistory")
    fun getImmobilizeAndSecurityHistory2(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int,
        @Field("For") forWhich: String
    ): Single<ApiResponse<ArrayList<HistoryBean>>>

    /**
     * Gson ignores unknown keys and leaves missing ones at their defaults. If the declared bean
     * does not match the response shape, the fields come back empty rather than raising a parse
     * error.
     */
    @POST("mobileservice?method=getAdasDmsEventDistributionWidgetData")
    suspend fun getAdasDmsEventDistributionWidgetData(@Body jsonObject: JsonObject): ApiResponse<DashboardAdasDmsEventDistributionBean>?

    @POST("mobileservice?method=getFleetMaintenanceReminderWidgetData")
    suspend fun getFleetMaintenanceReminderWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getShiftList")
    suspend fun getShiftList(@Body param: JsonObject): ApiResponse<ArrayList<SpinnerItem>>?

    @POST("mobileservice?method=getSnapShotList")
    suspend fun getSnapShotList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SnapshotListItem>>?

    @POST("mobileservice?method=getDeviceDataIntervalUpdate")
    suspend fun getDeviceDataIntervalUpdate(@Body param: JsonObject): ApiResponse<ArrayList<DeviceDataIntervalItem>>?

    @POST("mobileservice?method=getDriverRatingDMSEvents")
    suspend fun getDriverRatingDmsEvents(@Body jsonObject: JsonObject): ApiResponse<AdasDmsEventItem>?

    @POST("mobileservice?method=getDriverBehaviorWidgetData")
    suspend fun getDriverBehaviorWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @FormUrlEncoded
    @POST("mobileservice?method=getAcMisusedDetailReport")
    suspend fun getAcMisusedDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("ac_misuse_based_on") acMisuseBasedOn: String?,
        @Field("ac_misuse_duration") acMisuseDuration: String?,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AcMisusedDetailItem>>?

    @POST("mobileservice?method=getEVParameterReport")
    suspend fun getEvParameterReport(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<EVParameterSummaryItem>>?

    @POST("mobileservice?method=getExpireVehicleData")
    suspend fun getExpireVehicleData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ObjectExpiryItem>>?

    @POST("mobileservice?method=getFuelType")
    suspend fun getFuelType(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>?

    @POST("mobileservice?method=getSchoolBusTripAttendanceDetailStartAndEndCode")
    suspend fun getSchoolBusTripAttendanceDetailStartAndEndCode(@Body param: RequestParam): ReportApiWrapper<ArrayList<TripAttendanceDetailItem>>?

    @POST("mobileservice?method=getDriverData")
    suspend fun getDriverData(@Body param: JsonObject): ApiResponse<DriverFilterItem>?

    @POST("mobileservice?method=getReminderConsiderationType")
    suspend fun getReminderConsiderationType(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>?

    @POST("mobileservice?method=sendVehicleActivationCommand")
    suspend fun sendVehicleActivationCommand(@Body jsonObject: JsonObject): ApiResponse<DefaultItem>?

    @POST("mobileservice?method=getSWMVehicleHaltArea")
    suspend fun getSwmVehicleHaltArea(@Body jsonObject: JsonObject): ApiResponse<VehicleHaltAreaWidgetBean>?

    @FormUrlEncoded
    @POST("mobileservice?method=getAlertTypeData")
    fun getAlertTypeData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("ProjectId") type: Int
    ): Observable<ApiResponse<java.util.ArrayList<AddAlertTypeBean>>>

    @FormUrlEncoded
    @POST("mobileservice?method=getTravelSummary")
    suspend fun getTravelSummary(
        @Field("userId") userId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int,
        @Field("distance_filter_condition") distanceType: String,
        @Field("distance_filter_value") distanceValue: String
    ): ApiResponse<ArrayList<TravelAndStopSummaryItem>>?

    @POST("mobileservice?method=getTemperatureDailySummaryDetail")
    suspend fun getTemperatureDailySummaryDetail(@Body param: RequestParam): ReportApiWrapper<ArrayList<TemperatureDailyDetailItem>>?

    @POST("mobileservice?method=getPaymentVehicle")
    suspend fun getPaymentVehicle(@Body jsonObject: JsonObject): ApiResponse<PaymentVehicleItem>?

    @POST("mobileservice?method=getViolationLogWidgetData")
    suspend fun getViolationLogWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>?

    @POST("mobileservice?method=updateFcmToken")
    suspend fun updateFcmToken(@Body param: RequestParam): ApiResponse<Any>?

    @POST("mobileservice?method=getMaintenanceData")
    suspend fun getMaintenanceData(@Body maintenanceDataJson: JsonObject): ApiResponse<ArrayList<MaintenanceDetailItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleData")
    suspend fun getVehicleData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("BranchId") type: String?,
    ): ApiResponse<ArrayList<VehicleItems>>?

    @POST("mobileservice?method=getAlertStatusReasons")
    suspend fun getAlertStatusReasons(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getCommandStatus")
    fun getCommandStatus(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int
    ): Single<ApiResponse<StatusCommandBean>>

    /**
     * The response is parsed as a list of VehicleActivationOverviewItem even though this call
     * posts data.
     */
    @POST("mobileservice?method=addVehicleActivationOverviewData")
    suspend fun addVehicleActivationOverviewData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<VehicleActivationOverviewItem>>?

    @POST("mobileservice?method=getInspectionSummary")
    suspend fun getInspectionSummary(@Body jsonObject: JsonObject): ApiResponse<InspectionSummaryBean>?

}
