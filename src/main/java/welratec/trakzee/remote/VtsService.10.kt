package welratec.trakzee.remote

import com.google.gson.JsonObject

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

import welratec.trakzee.base.RequestParam
import welratec.trakzee.models.AcSummaryItem
import welratec.trakzee.models.AcknowledgementHistoryDetailItem
import welratec.trakzee.models.AdasDmsEventItem
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.AddAnnouncementItemNew
import welratec.trakzee.models.AddEditDriverItem
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.AllocateEmergencyVehicleItem
import welratec.trakzee.models.AuthenticationTypeItem
import welratec.trakzee.models.BatteryChargeDischargeDetailItem
import welratec.trakzee.models.BatteryGraphModel
import welratec.trakzee.models.CanFuelConsumptionSummaryItem
import welratec.trakzee.models.ChartBatteryUsage
import welratec.trakzee.models.CommandStatusAIS140
import welratec.trakzee.models.DashboardSOCBean
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DriverAlertDetailModel
import welratec.trakzee.models.DriverAlertSummaryModel
import welratec.trakzee.models.ElockViolationBean
import welratec.trakzee.models.FenceInsideTravel
import welratec.trakzee.models.IconItem
import welratec.trakzee.models.JobDetailSummaryItem
import welratec.trakzee.models.JobTemperatureDetailItem
import welratec.trakzee.models.JobTemperatureSummaryItem
import welratec.trakzee.models.MaintenanceModeItem
import welratec.trakzee.models.ObjectJobSummaryItem
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.POIDataBean
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.ReminderTypeItem
import welratec.trakzee.models.SMSEmailSummayModel
import welratec.trakzee.models.SchoolLiveTripItem
import welratec.trakzee.models.SendCommandItemAIS140
import welratec.trakzee.models.SensorListItem
import welratec.trakzee.models.ShareNearByLocationItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.StatusOfGPSModel
import welratec.trakzee.models.TemperatureGraphModel
import welratec.trakzee.models.TireBrandFilterItem
import welratec.trakzee.models.TireEventDetailItem
import welratec.trakzee.models.TireEventSummaryItem
import welratec.trakzee.models.TodayJobStatusDetailItem
import welratec.trakzee.models.TodaysJobSummaryItem
import welratec.trakzee.models.TrailerActivityDetailItem
import welratec.trakzee.models.TrailerActivitySummaryItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.UnitItem
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.models.VehicleRentItem
import welratec.trakzee.models.VehicleTireAllocationTireSummaryModel
import welratec.trakzee.models.VehicleTripsItem
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.models.WorkingModeConfigurationItem
import welratec.trakzee.reports.school.parentnotification.ParentNotificationDetailItem

/**
 * Retrofit interface in which every call is a POST to the same relative path, mobileservice,
 * resolved against the Retrofit base URL. Only the method query parameter picks the server
 * operation, so its value must match the server spelling exactly, including case. Requests go out
 * in three shapes, and each method must keep the one the server expects for that operation: form
 * fields, a JSON body, or multipart parts.
 */
interface VtsService {

    @FormUrlEncoded
    @POST("mobileservice?method=getAcDigitalInputSummaryReport")
    suspend fun getAcDigitalInputSummaryReport(
        @Field("user_id") userId: Int, @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String, @Field("vehicle_id") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AcSummaryItem>>?

    @POST("mobileservice?method=getDriverAlertReport")
    suspend fun getDriverAlertReport(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<DriverAlertSummaryModel>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getDriverAlertDetailReport")
    suspend fun getDriverAlertDetailReport(
        @Field("user_id") userId: Int,
        @Field("driver_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("alarm_category_id") alarmCategoryId: Int,
        @Field("company_id") companyId: Int,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<DriverAlertDetailModel>>?

    @POST("mobileservice?method=getBatteryTemperatureReport")
    suspend fun getBatteryTemperatureReport3(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<BatteryGraphModel>>?

    @POST("mobileservice?method=getTemperatureChartData")
    suspend fun getTemperatureDetailsByImeiBetweenDate2(
        @Body jsonObject: JsonObject
    ): ApiResponse<TemperatureGraphModel>?

    @POST("mobileservice?method=getTrailerActivityDetailResponse")
    suspend fun getTrailerActivityDetailResponse(
        @Body param: RequestParam
    ): ReportApiWrapper<ArrayList<TrailerActivityDetailItem>>?

    @POST("mobileservice?method=getTrailerActivitySummaryResponse")
    suspend fun getTrailerActivitySummaryResponse(
        @Body param: RequestParam
    ): ReportApiWrapper<ArrayList<TrailerActivitySummaryItem>>?

    @POST("mobileservice?method=getTripVsTimeWidgetData")
    suspend fun getStopDurationWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ObjectModeBean>?

    @POST("mobileservice?method=getWorkingModeConfigurationData")
    suspend fun getWorkingModeConfigurationData(
        @Body param: JsonObject
    ): ApiResponse<WorkingModeConfigurationItem>?

    @FormUrlEncoded
    @POST("mobileservice?method=getMobiGpsImeiNo")
    suspend fun getMobiGpsImeiNo(
        @Field("UserId") userId: Int
    ): ApiResponse<JsonObject>?

    @POST("mobileservice?method=getJobTemperatureSummaryReport")
    suspend fun getJobTemperatureSummaryReport(
        @Body param: JsonObject
    ): ReportApiWrapper<ArrayList<JobTemperatureSummaryItem>>?

    @POST("mobileservice?method=getJobTemperatureDetailReport")
    suspend fun getJobTemperatureDetailReport(
        @Body param: JsonObject
    ): ReportApiWrapper<ArrayList<JobTemperatureDetailItem>>?

    @POST("mobileservice?method=getDriverRatingADASEvents")
    suspend fun getEventOfSelectedFilter(
        @Body jsonObject: JsonObject
    ): ApiResponse<AdasDmsEventItem>?

    @FormUrlEncoded
    @POST("mobileservice?method=getTireBrandData")
    suspend fun getTireBrandData(@Field("UserId") userId: Int): ApiResponse<ArrayList<TireBrandFilterItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getTireEventDetail")
    suspend fun getTireEventDetailData(
        @Field("TireId") tireId: Int,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String?
    ): ApiResponse<ArrayList<TireEventDetailItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getTireEventSummary")
    suspend fun getTireEventSummary(
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String,
        @Field("TireBrand") tireBrand: Int,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("EntityId") entityId: String?
    ): ApiResponse<ArrayList<TireEventSummaryItem>>?

    @POST("mobileservice?method=getObjectTireReport")
    suspend fun getVehicleOfCompany(
        @Body vehicleTireObject: JsonObject
    ): ApiResponse<ArrayList<VehicleTireAllocationTireSummaryModel>>?

    @POST("mobileservice?method=getSchoolBusVehicleTripSummaryStartAndEndCode")
    suspend fun getVehicleTripSummary(
        @Body param: RequestParam
    ): ReportApiWrapper<ArrayList<VehicleTripsItem>>?

    @POST("mobileservice?method=getAllSmartBusTripData")
    suspend fun getAllTripReport(
        @Body param: RequestParam
    ): ApiResponse<SchoolLiveTripItem>?

    @POST("mobileservice?method=getParentNotificationDetailData")
    suspend fun getParentNotificationDetailData(
        @Body jsonObject: JsonObject
    ): ReportApiWrapper<ArrayList<ParentNotificationDetailItem>>?

    @POST("mobileservice?method=getTrakzeeJobStatusSummaryReport")
    suspend fun getJobStatusSummaryListByImeiWithPagination(
        @Body param: JsonObject
    ): ReportApiWrapper<ArrayList<TodaysJobSummaryItem>>?

    @POST("mobileservice?method=getTrakzeeJobCheckPointStatusReport")
    suspend fun getTodayJobStatusDetailByImeiWithPagination(
        @Body param: JsonObject
    ): ReportApiWrapper<ArrayList<TodayJobStatusDetailItem>>?

    @POST("mobileservice?method=getTrakzeeVehicleJobSummaryReport")
    suspend fun getObjectJobSummaryList(
        @Body param: JsonObject
    ): ReportApiWrapper<ArrayList<ObjectJobSummaryItem>>?

    @POST("mobileservice?method=getSpeedVsDistance")
    suspend fun getSpeedVsDistanceWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getBatteryChargeDischargeHistoryReport ")
    suspend fun getBatteryChargeDischargeHistoryReport(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<BatteryChargeDischargeDetailItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getSmsMailSummaryReport")
    suspend fun getSMSEmailRecordSummaryByImei(
        @Field("user_id") userId: Int, @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String, @Field("vehicle_id") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<SMSEmailSummayModel>>?

    @POST("mobileservice?method=getCanFuelConsumptionSummary")
    suspend fun getCanFuelConsumptionSummary(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<CanFuelConsumptionSummaryItem>>?

    @POST("mobileservice?method=getUserCompany")
    suspend fun getUserCompany(@Body loginRequestJson: JsonObject): ApiResponse<ArrayList<DefaultItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getUnitData")
    suspend fun getUnitData(@Field("UserId") userId: Int): ApiResponse<UnitItem>?

    @POST("mobileservice?method=addEditCompanyDetail")
    suspend fun addEditCompanyDetail(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?

    @POST("mobileservice?method=setUserWiseVehicleTypeIcon")
    suspend fun saveSelectedIcon(@Body jsonObject: JsonObject): ApiResponse<ArrayList<IconItem>>?

    @POST("mobileservice?method=getResponseOfSendCommandAIS140")
    suspend fun getResponseOfSendCommand(
        @Body jsonObject: JsonObject
    ): ApiResponse<CommandStatusAIS140>?

    @POST("mobileservice?method=getVehicleTripData")
    suspend fun getLastTripSummary(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<WidgetTooltipDataV2>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getStatusOfGPSModelCommand")
    suspend fun getStatusOfGPSModel(
        @Field("gps_device_model_id") gpsDeviceModelId: String
    ): ApiResponse<StatusOfGPSModel>?

    @POST("mobileservice?method=sendCommandAIS140")
    suspend fun sendFinalCommand(@Body jsonObject: JsonObject): ApiResponse<SendCommandItemAIS140>?

    @POST("mobileservice?method=getSOCStatus")
    suspend fun getSOCStatus(
        @Body jsonObject: JsonObject
    ): ApiResponse<DashboardSOCBean>?

    @FormUrlEncoded
    @POST("mobileservice?method=getChargesOfRent")
    fun getChargesOfRent(
        @Field("UserId") userId: Int,
        @Field("vehicle_id") vehicleIds: String,
        @Field("type") type: String,
        @Field("calculate_for_invoice") calculateForInvoice: Boolean,
        @Field("duration") duration: Int
    ): Observable<ApiResponse<VehicleRentItem>>

    /**
     * Suspend methods like this one run the HTTP call off the caller's thread, so they can be
     * called from the main dispatcher. A non-2xx status throws HttpException instead of returning
     * null, so callers need a try/catch, not just a null check. The nullable return type lets a
     * successful response with an empty body come back as null rather than throw.
     */
    @POST("mobileservice?method=getExpenseJob")
    suspend fun getExpenseJob(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>?

    @POST("mobileservice?method=addEditMaintenance")
    fun addEditMaintenance(
        @Body addMaintenance: JsonObject
    ): Observable<ApiResponse<JsonObject>>

    /**
     * The JsonObject is serialized as the whole request body by the configured converter. Nothing
     * here checks its keys, so a misspelled key still goes out and only the server decides what,
     * if anything, it deletes.
     */
    @POST("mobileservice?method=deleteUserData")
    suspend fun deleteUserData(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>?

    @FormUrlEncoded
    @POST("mobileservice?method=sendEmailInvoice")
    fun sendEmailInvoice(
        @Field("UserId") userId: Int,
        @Field("email") email: String,
        @Field("invoice_no") invoiceNumber: Int
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Methods returning Observable need an RxJava call adapter registered on the Retrofit
     * instance; suspend methods do not. Each returned Observable is cold: no request is sent until
     * it is subscribed, and subscribing twice sends the request twice. A non-2xx status arrives
     * through onError, not as an emitted item. A null poiId leaves the PoiId field out of the form
     * body.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPOIData")
    fun getPOIData(
        @Field("PoiId") poiId: String?
    ): Observable<ApiResponse<POIDataBean>>

    /**
     * EntityId is an Int here but a nullable String in the tire calls. A non-null value reaches
     * the server as the same text either way, but a null String drops the field entirely. Unlike
     * the tire calls, all four screen fields here are non-null, so they are always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPOISummaryFilterData")
    fun getPOISummaryFilterData(
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<ArrayList<POITypeBean>>>

    @POST("mobileservice?method=getTrakzeeDefaultObjectNumber")
    suspend fun getTrakzeeDefaultObjectNumber(
        @Body param: JsonObject
    ): ApiResponse<ArrayList<SpinnerItem>>?

    @POST("mobileservice?method=getSWMJobDetailSummary")
    suspend fun getSWMJobDetailSummary(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<JobDetailSummaryItem>>?

    @POST("mobileservice?method=getRunningTripWidgetData")
    suspend fun getMovingParkedIdleWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=shareLocation")
    suspend fun shareLocation(
        @Body jsonObject: JsonObject
    ): ApiResponse<ShareNearByLocationItem>?

    @POST("mobileservice?method=updateReminderCountForPassword")
    suspend fun updateReminderCountForPassword(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?

    @POST("mobileservice?method=getBatteryLevelChartData")
    suspend fun getBatteryLevelChartData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ChartBatteryUsage>?

    @POST("mobileservice?method=getAuthenticationType")
    suspend fun getAuthenticationType(
        @Body jsonObject: JsonObject
    ): ApiResponse<AuthenticationTypeItem>?

    @POST("mobileservice?method=authenticateOTP")
    suspend fun authenticateOTP(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?

    @POST("mobileservice?method=getAnnouncementDropdownData")
    suspend fun getAnnouncementDropdownData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<AddAnnouncementItemNew>>?

    @POST("mobileservice?method=getTrakzeeDriverRegistrationDetail")
    suspend fun getTrakzeeDriverRegistrationDetail(
        @Body jsonObject: JsonObject
    ): ApiResponse<AddEditDriverItem>?

    @POST("mobileservice?method=getNewExpenseDetailReport")
    suspend fun getNewExpenseDetailReport(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>?

    @POST("mobileservice?method=getFenceOverstayStatus")
    suspend fun getFenceOverstayStatus(): ApiResponse<ArrayList<SpinnerItem>>?

    @POST("mobileservice?method=getAcknowledgementHistoryDetail")
    suspend fun getAcknowledgementHistoryDetail(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<AcknowledgementHistoryDetailItem>>?

    @POST("mobileservice?method=getDetailVehicleEvent")
    suspend fun getDetailVehicleEvent(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<AdasDmsObjectDetailItem>>?

    @POST("mobileservice?method=getReportVehicle")
    suspend fun getReportVehicle(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<VehicleItem>>?

    @POST("mobileservice?method=getSensorsList")
    suspend fun getSensorsList(): ApiResponse<ArrayList<SensorListItem>>?

    @POST("mobileservice?method=getChangeVehicleDetail")
    suspend fun getChangeVehicleDetail(
        @Body jsonObject: JsonObject
    ): ApiResponse<AllocateEmergencyVehicleItem>?

    @FormUrlEncoded
    @POST("mobileservice?method=getAdmin")
    suspend fun getAdmin(@Field("UserId") userId: Int): ApiResponse<ArrayList<AdminItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getReplay")
    fun getReplay(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("project_id") projectId: Int,
        @Field("from_date_time") fromDateTime: Long,
        @Field("to_date_time") toDateTime: Long,
        @Field("advance_tracking") advanceTracking: String
    ): Observable<ApiResponse<TripWisePlaybackItem>>

    @POST("mobileservice?method=getFenceInsideTravel")
    suspend fun getFenceInsideTravel(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<FenceInsideTravel>>?

    @POST("mobileservice?method=getElockViolation")
    suspend fun getElockViolation(
        @Body jsonObject: JsonObject
    ): ApiResponse<ElockViolationBean>?

    @POST("mobileservice?method=getMiniReminderType")
    suspend fun getMiniReminderType(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<ReminderTypeItem>>?

    // The attachment part is optional; a null part is left out of the request.
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun setAnnouncementData(
        @Part("Action") action: String,
        @Part("data") data: RequestBody,
        @Part attachmentFile: MultipartBody.Part?
    ): ApiResponse<Any>?

    @POST("mobileservice?method=verifyOtpAIS")
    suspend fun verifyOtpAIS(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>?

    @POST("mobileservice?method=getMaintenanceMode")
    fun getMaintenanceMode(
        @Body maintenanceTypeJson: JsonObject
    ): Observable<ApiResponse<ArrayList<MaintenanceModeItem>>>
}
