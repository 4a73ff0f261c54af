package welratec.trakzee.remote

import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import welratec.trakzee.base.RequestParam
import welratec.trakzee.models.ActiveElockStatusBean
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.AddObjectOverview
import welratec.trakzee.models.AddressWiseDetailItem
import welratec.trakzee.models.AnalogDataDetailItem
import welratec.trakzee.models.AnalogDataSummaryItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.DashboardFleetUsageBean
import welratec.trakzee.models.DriverItem
import welratec.trakzee.models.EngineTemperatureDetailModel
import welratec.trakzee.models.FenceOutsideTravel
import welratec.trakzee.models.FenceTripSummery
import welratec.trakzee.models.FuelConsumptionItem
import welratec.trakzee.models.FuelExpenseDetailItem
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.models.GeofenceVisitDetailItem
import welratec.trakzee.models.HealthIssueItem
import welratec.trakzee.models.HolidayAddingOverviewItem
import welratec.trakzee.models.InactiveSummaryItem
import welratec.trakzee.models.JobDetailItem
import welratec.trakzee.models.JobLiveTrackingItems
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.models.JobWithMostMissedPointsItem
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.models.MaintenanceHistoryDetailItem
import welratec.trakzee.models.MonthlyTransportFeesCollectionItem
import welratec.trakzee.models.ObjectJobDetailItem
import welratec.trakzee.models.OverSpeedSummaryItem
import welratec.trakzee.models.PrimaryObjectItem
import welratec.trakzee.models.ScheduleCommandItem
import welratec.trakzee.models.SignUpItem
import welratec.trakzee.models.SpeedVsDistanceItem
import welratec.trakzee.models.TankMaterialItem
import welratec.trakzee.models.TemperatureTripDetailItem
import welratec.trakzee.models.TemporaryTrackingItem
import welratec.trakzee.models.TollDistanceDetailItem
import welratec.trakzee.models.TripsSummaryDetailItem
import welratec.trakzee.models.UnplannedUsageDetailItem
import welratec.trakzee.models.UserBean
import welratec.trakzee.models.VehicleItems
import welratec.trakzee.models.VideoListItem
import welratec.trakzee.models.ViolationSummaryItem
import welratec.trakzee.models.VorDashboardAndVehicleModel
import welratec.trakzee.models.WidgetBean

// Retrofit endpoint declarations of the mobile service: object, vehicle, fuel, report and widget calls.
interface VtsService {
    /**
     * Every endpoint posts to the same relative path and picks the server operation by the method
     * query value, so a mistyped value is not caught at compile time. vehicle_ids is a single
     * string, so several ids have to be joined into one value by the caller before the call.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getLiveTrackingData")
    suspend fun getLiveTrackingData(
        @Field("UserId") userId: Int,
        @Field("vehicle_ids") vehicleId: String,
        @Field("ProjectName") projectName: String
    ): ApiResponse<LiveTrackingItems>?


    @FormUrlEncoded
    @POST("mobileservice?method=getObjectDetail")
    suspend fun getObjectDetail(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int
    ): ApiResponse<AddEditObjectItem>?


    @POST("mobileservice?method=setRecordingStatus")
    suspend fun setRecordingStatus(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?


    @FormUrlEncoded
    @POST("mobileservice?method=getObjectOverview")
    suspend fun getObjectOverview(
        @Field("CompanyId") companyId: String?,
        @Field("branch_id") branchIds: String,
        @Field("DeviceTypeId") deviceTypeId: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String?
    ): ApiResponse<ArrayList<AddObjectOverview>>?


    @POST("mobileservice?method=getPrimaryObjectList")
    suspend fun getPrimaryObjectList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<PrimaryObjectItem>>?


    @POST("mobileservice?method=getTankMaterialList")
    suspend fun getTankMaterialList(): ApiResponse<ArrayList<TankMaterialItem>>?


    @FormUrlEncoded
    @POST("mobileservice?method=getUserData")
    fun getUserData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("VehicleId") vehicleId: String?,
        @Field("BranchId") branchId: String?
    ): Observable<ApiResponse<ArrayList<UserBean>>>


    @FormUrlEncoded
    @POST("mobileservice?method=getDriverData")
    fun getDriverData(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?
    ): Observable<ApiResponse<DriverItem>>


    /**
     * Int and Boolean fields are written with toString, so is_from_alert goes out as true or false
     * and EntityId as decimal text. Other methods declare EntityId as String?, so there it can be
     * omitted, while here it is always sent. Observable calls do not send the request until
     * subscribed, and each new subscription sends it again.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompanyRights")
    fun getCompanyRights(
        @Field("UserId") userId: Int,
        @Field("ScreenId") screenId: String,
        @Field("Action") action: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
        @Field("is_from_alert") isFromAlert: Boolean
    ): Observable<ApiResponse<ArrayList<CompanyDataItem>>?>

    @POST("mobileservice?method=getBatteryHealth")
    suspend fun getBatteryHealth(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getVehicleStatusWidgetData")
    suspend fun getVehicleStatusWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getFenceOutsideTravel")
    suspend fun getFenceOutsideTravel(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FenceOutsideTravel>>?

    @POST("mobileservice?method=getGeofenceTripReportData")
    suspend fun getGeofenceTripReportData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FenceTripSummery>>?

    @POST("mobileservice?method=sendElockAuthenticationOtp")
    suspend fun sendElockAuthenticationOtp(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?


    @FormUrlEncoded
    @POST("mobileservice?method=getSpeedvsDistanceReport")
    suspend fun getSpeedVsDistanceReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<SpeedVsDistanceItem>>?


    @FormUrlEncoded
    @POST("mobileservice?method=getAnalogDataDetailReport")
    suspend fun getAnalogDataDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("ai_port_id") aiPortId: Int,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<AnalogDataDetailItem>>?


    @POST("mobileservice?method=getTrakzeeFuelConsumption")
    suspend fun getTrakzeeFuelConsumption(@Body fuelConsumptionJson: JsonObject): ApiResponse<ArrayList<FuelConsumptionItem>>?


    @FormUrlEncoded
    @POST("mobileservice?method=getFuelExpenseDetailData")
    suspend fun getFuelExpenseDetailData(
        @Field("userId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: String?
    ): ApiResponse<ArrayList<FuelExpenseDetailItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureDetailReport")
    suspend fun getEngineTemperatureDetailReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("redirect_screen_id") redirectScreenId: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<EngineTemperatureDetailModel>?

    @FormUrlEncoded
    @POST("mobileservice?method=getAnalogDataSummaryReport")
    suspend fun getAnalogDataSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AnalogDataSummaryItem>>?


    @POST("mobileservice?method=getSWMLiveTrackingJobData")
    suspend fun getSwmLiveTrackingJobData(@Body jsonObject: JsonObject): ApiResponse<JobDetailItem>?


    @POST("mobileservice?method=getParentInformationChartWidgetData")
    suspend fun getParentInformationChartWidgetData(@Body jsonObject: JsonObject): ApiResponse<JobStatusItem>?


    @POST("mobileservice?method=getParentInformationWidgetData")
    suspend fun getParentInformationWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?


    @POST("mobileservice?method=getElockActiveStatus")
    suspend fun getElockActiveStatus(@Body jsonObject: JsonObject): ApiResponse<ActiveElockStatusBean>?


    @POST("mobileservice?method=closeTicket")
    suspend fun closeTicket(@Body dataJson: JsonObject): ApiResponse<JsonObject>?

    @POST("mobileservice?method=getTop5FaultsInBattery")
    suspend fun getTop5FaultsInBattery(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?


    @POST("mobileservice?method=getVehicleGeofenceDetail")
    suspend fun getVehicleGeofenceDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<GeofenceVisitDetailItem>>?


    @POST("mobileservice?method=getMonthlyTransportFeesCollectionReport")
    suspend fun getMonthlyTransportFeesCollectionReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<MonthlyTransportFeesCollectionItem>>?


    @POST("mobileservice?method=generateKeypadOTP")
    suspend fun generateKeypadOtp(@Body applyCommandObject: JsonObject): ApiResponse<JsonObject>?


    @POST("mobileservice?method=getSmartSchoolTripsDetailStartAndEndCode")
    suspend fun getSmartSchoolTripsDetailStartAndEndCode(@Body param: RequestParam): ReportApiWrapper<ArrayList<TripsSummaryDetailItem>>?


    @POST("mobileservice?method=getEngineParameter")
    fun getEngineParameter(@Body jsonObject: JsonObject): Observable<ApiResponse<HealthIssueItem>>


    /**
     * This method and the others typed with ReportApiWrapper decode into that envelope instead of
     * ApiResponse. The declared wrapper decides how the response body is parsed, so moving a
     * method between the two types changes which fields are read.
     */
    @POST("mobileservice?method=getTemperatureTripDetail")
    suspend fun getTemperatureTripDetail(@Body param: RequestParam): ReportApiWrapper<ArrayList<TemperatureTripDetailItem>>?


    @POST("mobileservice?method=getSchoolBusUnplandeUsageDetailStartAndEndCode")
    suspend fun getSchoolBusUnplannedUsageDetailStartAndEndCode(@Body param: RequestParam): ReportApiWrapper<ArrayList<UnplannedUsageDetailItem>>?


    @POST("mobileservice?method=getUnplannedTripWidgetData")
    suspend fun getUnplannedTripWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?


    @POST("mobileservice?method=getEmergencyTripWidgetData")
    suspend fun getEmergencyTripWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?


    @POST("mobileservice?method=getAddressWiseDetail")
    suspend fun getAddressWiseDetail(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<AddressWiseDetailItem>>?

    @POST("mobileservice?method=getTripNotAllocatedWidgetData")
    suspend fun getTripNotAllocatedWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?


    @POST("mobileservice?method=getFleetRenewalReminderWidgetData")
    suspend fun getFleetRenewalReminderWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?


    @POST("mobileservice?method=getAlertCountWidgetData")
    suspend fun getAlertCountWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?


    @POST("mobileservice?method=getLiveStreamingVideoList")
    suspend fun getLiveStreamingVideoList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<VideoListItem>>?


    @POST("mobileservice?method=generateTripStatusInformation")
    suspend fun generateTripStatusInformation(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?


    @POST("mobileservice?method=getSWMAllJobData")
    fun getSwmAllJobData(@Body jsonObject: JsonObject): Observable<ApiResponse<JobLiveTrackingItems>>


    @POST("mobileservice?method=resendOTP")
    suspend fun resendOtp(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?


    @POST("mobileservice?method=getElockViolationSummary")
    suspend fun getElockViolationSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ViolationSummaryItem>>?


    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceSummaryData")
    suspend fun getGeofenceSummaryData(
        @Field("UserId") userId: Int,
        @Field("company_id") companyId: String,
        @Field("branch_id") branchId: String,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String?
    ): ApiResponse<ArrayList<GeofenceSummaryItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getInactiveSummary")
    suspend fun getInactiveSummary(
        @Field("userId") userId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleIdS: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int): ApiResponse<ArrayList<InactiveSummaryItem>>?


    @POST("mobileservice?method=getMaintenanceHistoryDetail")
    suspend fun getMaintenanceHistoryDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<MaintenanceHistoryDetailItem>>?

    @POST("mobileservice?method=updateReadStatusOfAnnouncement")
    fun updateReadStatusOfAnnouncement(@Body readAnnouncement: JsonObject): Observable<ApiResponse<Any?>>


    /**
     * Single delivers exactly one ApiResponse or an error, never a stream of items. Mode is the
     * only non-null string among these fields, so it is always sent, while the nullable ids are
     * dropped when null. AlarmSpecificationId is filled from the alertId parameter. The payload is
     * typed Any, so the body is not mapped to a specific model.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDuplicateVehicleAlertType")
    fun getDuplicateVehicleAlertType(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("BranchId") branchId: String?,
        @Field("VehicleId") vehicleId: String?,
        @Field("AlarmCategoryId") alarmCategoryId: String?,
        @Field("Mode") mode: String,
        @Field("AlarmSpecificationId") alertId: String?
    ): Single<ApiResponse<Any>>


    /**
     * The same server method is declared twice. This variant returns a Retrofit Call, so it can be
     * executed or enqueued from code outside a coroutine. An HTTP error status does not throw
     * here, so the caller must check isSuccessful and a possibly null body itself.
     */
    @POST("mobileservice?method=sendElockRequestAction")
    fun sendElockRequestActionCall(@Body param: RequestParam): Call<ApiResponse<JsonObject>>

    /**
     * Suspend variant of sendElockRequestAction. A non-2xx status is thrown as an HttpException
     * from the call. The nullable return type lets a successful response with an empty body come
     * back as null instead of failing. Keep the path and body type in step with the Call variant
     * above.
     */
    @POST("mobileservice?method=sendElockRequestAction")
    suspend fun sendElockRequestAction(@Body param: RequestParam): ApiResponse<JsonObject>?


    @POST("mobileservice?method=getFleetUsagesWidgetData")
    suspend fun getFleetUsagesWidgetData(@Body jsonObject: JsonObject): ApiResponse<DashboardFleetUsageBean>?


    @POST("mobileservice?method=getVehicleByMaintenance")
    fun getVehicleByMaintenance(@Body vehicleBymaintenanceDataJson: JsonObject): Observable<ApiResponse<ArrayList<VehicleItems>>>


    @POST("mobileservice?method=getTollTravelDistanceDetail")
    suspend fun getTollTravelDistanceDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TollDistanceDetailItem>>?


    @FormUrlEncoded
    @POST("mobileservice?method=getOverviewData")
    suspend fun getOverviewData(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String?,
        @Field("device_type_id") deviceTypeId: String?,
        @Field("status") status: Int,
        @Field("validity_from") validityFrom: String?,
        @Field("validity_to") validiTo: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<ScheduleCommandItem>>?


    @POST("mobileservice?method=getSmartWasteTodayJobMostAlert")
    suspend fun getSmartWasteTodayJobMostAlert(@Body jsonObject: JsonObject): ApiResponse<JobWithMostMissedPointsItem>?


    @POST("mobileservice?method=getTemporaryTrackingOverview")
    suspend fun getTemporaryTrackingOverview(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TemporaryTrackingItem>>?


    @POST("mobileservice?method=saveTooltipCustomization")
    fun saveTooltipCustomization(@Body jsonObject: JsonObject): Observable<ApiResponse<JsonObject>>


    @POST("mobileservice?method=getHolidayOverview")
    suspend fun getHolidayOverview(@Body jsonObject: JsonObject): ApiResponse<ArrayList<HolidayAddingOverviewItem>>?


    @FormUrlEncoded
    @POST("mobileservice?method=checkInventoryIMEIAvailability")
    fun checkInventoryImeiAvailability(
        @Field("imei_no") imeiNumber: Long,
        @Field("subreseller_id") subResellerId: String
    ): Observable<ApiResponse<SignUpItem>>


    @POST("mobileservice?method=getOverSpeedSummary")
    suspend fun getOverSpeedSummary(@Body param: JsonObject): ApiResponse<ArrayList<OverSpeedSummaryItem>>?


    @POST("mobileservice?method=getTrakzeeVehicleJobDetailReport")
    suspend fun getTrakzeeVehicleJobDetailReport(@Body param: JsonObject): ReportApiWrapper<ArrayList<ObjectJobDetailItem>>?


    @FormUrlEncoded
    @POST("mobileservice?method=LiveTrackingOnVehicleOnRent")
    fun liveTrackingOnVehicleOnRent(
        @Field("UserId") userId: Int,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String?
    ): Observable<ApiResponse<VorDashboardAndVehicleModel>>


    @POST("mobileservice?method=saveChangeTimeDetail")
    suspend fun saveChangeTimeDetail(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?
}
