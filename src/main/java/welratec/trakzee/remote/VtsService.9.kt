package welratec.trakzee.remote

import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import welratec.trakzee.base.RequestParam
import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.models.ADASSummaryModel
import welratec.trakzee.models.AlertTypeBean
import welratec.trakzee.models.AllocateEmergencyVehicleItem
import welratec.trakzee.models.AnnouncementOverViewSmartBusItem
import welratec.trakzee.models.AnnouncementReadItem
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CitizenAnnouncementItemNew
import welratec.trakzee.models.CloudDownloadItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DeviceTypeItem
import welratec.trakzee.models.DigitalPortDetailItem
import welratec.trakzee.models.EcoDrivingDetailItem
import welratec.trakzee.models.EventWiseFuelUsageDetailModel
import welratec.trakzee.models.ExpenseSubTypeSummaryDetail
import welratec.trakzee.models.FuelAbnormalSummaryItem
import welratec.trakzee.models.FuelDrainGraphModel
import welratec.trakzee.models.FuelTripSummaryItem
import welratec.trakzee.models.FuelUsageSummaryItem
import welratec.trakzee.models.GeofenceSummaryReportItem
import welratec.trakzee.models.IgnitionSummaryItem
import welratec.trakzee.models.InactiveDetailItem
import welratec.trakzee.models.JobFilterItem
import welratec.trakzee.models.JobFilterModel
import welratec.trakzee.models.JobFuelDetailItem
import welratec.trakzee.models.MasterTemperatureDetailItem
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.ObjectTirePressureSummaryItem
import welratec.trakzee.models.OverSpeedDetailItem
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.PortDataBean
import welratec.trakzee.models.ReminderStatusAckItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.StopSummaryItem
import welratec.trakzee.models.TemperatureDashboardItem
import welratec.trakzee.models.TollTaxWidgetBean
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.VorInvoiceModel
import welratec.trakzee.models.VorVehiclePositionItem
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.reports.school.parentaccess.ParentAppUsageItem

/**
 * Every call posts to the same relative path, and the server picks the operation from the method
 * query value. That string, not the Kotlin name, is what must match, for example
 * getStopSummaryReport sends getStopPageSummary and getPOIFilterData sends
 * getPOISummaryFilterData. Three call styles coexist. Suspend functions run the request when
 * called and throw HttpException on a non-2xx status, so callers must catch it. Observable and
 * Call methods send nothing until subscribed or executed.
 */
interface VtsService {

    /**
     * The body goes out as a serialized request body rather than as form fields, so it depends on
     * the body converter the Retrofit instance was built with.
     */
    @POST("mobileservice?method=endRunningJob")
    suspend fun endRunningJob(@Body param: RequestParam): ApiResponse<JsonObject>?

    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun setStreamingStatus(
        @Field("vehicleid") vehicleId: Int,
        @Field("videotype") videoType: String,
        @Field("device_type") deviceType: String?,
        @Field("imeino") imeiNo: Long,
        @Field("channelid") channelid: String,
        @Field("event_by") eventBy: String?,
        @Field("request_id") requestId: Int,
        @Field("time") time: Int
    ): Observable<ApiResponse<JsonObject>>

    /**
     * The JsonObject is sent as built by the caller. Nothing here checks its keys, so they must
     * already be the exact names the server reads for this method.
     */
    @POST("mobileservice?method=getTollTaxInformation")
    suspend fun getTollTaxInformation(@Body jsonObject: JsonObject): ApiResponse<TollTaxWidgetBean>

    /**
     * Like endRunningJob and getMobileTemperatureDetailFromStartCode, this takes a RequestParam
     * while most neighbouring calls take a raw JsonObject. The two body types are not
     * interchangeable at call sites.
     */
    @POST("mobileservice?method=getCloudDownloadSummary")
    suspend fun getCloudDownloadSummary(@Body param: RequestParam): ApiResponse<ArrayList<CloudDownloadItem>>?

    @POST("mobileservice?method=getOverSpeedDetail")
    suspend fun getOverSpeedDetail(@Body param: JsonObject): ApiResponse<ArrayList<OverSpeedDetailItem>>?

    @POST("mobileservice?method=getMobileTemperatureDetailFromStartCode")
    suspend fun getMobileTemperatureDetailFromStartCode(@Body param: RequestParam): ReportApiWrapper<ArrayList<MasterTemperatureDetailItem>>

    // Add Device Configuration
    @POST("mobileservice?method=addDeviceConfigurationData")
    suspend fun addDeviceConfigurationData(@Body param: JsonObject): ApiResponse<JsonObject>?

    @POST("mobileservice?method=getTemperatureDashboard")
    suspend fun getTemperatureDashboard(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TemperatureDashboardItem>>


    /**
     * ObjectModeBean is shared with getFaultyDeviceWidgetData, so a field change in that model
     * alters how both replies are read.
     */
    @POST("mobileservice?method=getSMSLogWidgetData")
    suspend fun getSMSLogWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>?

    @POST("mobileservice?method=getTirePressureUnit")
    suspend fun getTirePressureUnit(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    @POST("mobileservice?method=getVehicleTirePressureReport")
    suspend fun getVehicleTirePressureReport(@Body param: JsonObject): ApiResponse<ArrayList<ObjectTirePressureSummaryItem>>


    @POST("mobileservice?method=getReminderData")
    suspend fun getReminderData(@Body jsonObject: JsonObject): ApiResponse<ReminderStatusAckItem>?


    @POST("mobileservice?method=getAlertRoadFenceData")
    suspend fun getAlertRoadFenceData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>?



    @POST("mobileservice?method=getTrakzeeJobList")
    suspend fun getTrakzeeJobList(@Body param: JsonObject): ApiResponse<ArrayList<JobFilterItem>>?


    @FormUrlEncoded
    @POST("mobileservice?method=getDigitalPortDetail")
    suspend fun getDigitalPortDetail(
        @Field("UserId") userId: Int,
        @Field("vehicle_id") vehicleIds: Int?,
        @Field("PropertyId") propertyId: String?,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<DigitalPortDetailItem>>?


    @FormUrlEncoded
    @POST("mobileservice?method=getBranch")
    fun getBranch(@Field("UserId") userId: Int,@Field("CompanyId") companyId: String?): Observable<ApiResponse<ArrayList<BranchItem>>>



    /**
     * Form field names differ in case between methods, such as userId here and UserId or user_id
     * elsewhere. Each name is sent exactly as written, so copy the spelling that method already
     * uses when adding a parameter. The non-null Int fields are always sent. A nullable field
     * elsewhere, such as vehicleIds: String?, is left out of the form body when null rather than
     * sent empty.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getInactiveDetailData")
    suspend fun getInactiveDetailData(
        @Field("userId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate : String,
        @Field("toDate") toDate : String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ) : ApiResponse<ArrayList<InactiveDetailItem>>?


    @POST("mobileservice?method=getSendCommandResponse")
    suspend fun getSendCommandResponse(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?

    @FormUrlEncoded
    @POST("mobileservice?method=getGPSDeviceModel")
    suspend fun getGPSDeviceModel(
        @Field("UserId") userId: Int,
        @Field("reseller_id") resellerId: String?,
        @Field("SubResellerId") subResellerId : String?
    ): ApiResponse<ArrayList<DeviceTypeItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getFuelUsageSummaryReport")
    suspend fun getFuelUsageSummaryReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<FuelUsageSummaryItem>>?


    @POST("mobileservice?method=getFuelVsDistanceWidgetData")
    suspend fun getFuelVsDistanceWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getFaultyDeviceWidgetData")
    suspend fun getFaultyDeviceWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>?

    @POST("mobileservice?method=getIdleAlertWidgetData")
    suspend fun getIdleAlertWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getDriverWithMoreAlertsWidgetData")
    suspend fun getDriverWithMoreAlertsWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getTripCompletionRatioWidgetData")
    suspend fun getTripCompletionRatioWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getNightDrivingViolationWidgetData")
    suspend fun getNightDrivingViolationWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @FormUrlEncoded
    @POST("mobileservice?method=getStopPageSummary")
    suspend fun getStopSummaryReport(
        @Field("userId") userId : Int,
        @Field("fromDate") fromDate : String,
        @Field("toDate") toDate : String,
        @Field("vehicleId") vehicleIds : String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ) : ApiResponse<ArrayList<StopSummaryItem>>?


    @FormUrlEncoded
    @POST("mobileservice?method=getFuelTripSummary")
    suspend fun getFuelTripSummary(
        @Field("UserId") userId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("trip_calculation_for") mode: String,
        @Field("fuel_calculation_mode") fuelCalculationMode: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<FuelTripSummaryItem>>?


    @FormUrlEncoded
    @POST("mobileservice?method=getIgnitionDigitalPortSummaryReport")
    suspend fun getIgnitionSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate : String,
        @Field("to_date") toDate : String,
        @Field("vehicle_id") vehicleId : String?,
        @Field("SubAction") subAction: String,
        @Field("based_on") baseOn: Int,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ) : ApiResponse<ArrayList<IgnitionSummaryItem>>?


    @POST("mobileservice?method=getFuelAbnormalSummary")
    suspend fun getFuelAbnormalSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FuelAbnormalSummaryItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getEventWiseFuelUsageSummaryReport")
    suspend fun getEventWiseFuelUsageSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("report_type") reportType: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<EventWiseFuelUsageDetailModel>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getADASEventSummary")
    suspend fun getADASSummaryReport(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?,
        @Field("driver_id") driverId: String?,
        @Field("adas_event_id") adasEventId: String?,
        @Field("from_date") fromDateTime: String,
        @Field("to_date") toDateTime: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ADASSummaryModel>?


    @FormUrlEncoded
    @POST("mobileservice?method=getADASEventDetail")
    suspend fun getADASEventDetail(@Field("pid") vehicleId: String,
                                   @Field("ScreenId") screenId: String,
                                   @Field("ScreenType") screenType: String,
                                   @Field("SubAction") subAction: String,
                                   @Field("EntityId") entityId: Int): ApiResponse<ADASDetailModel>


    /**
     * ScreenId, ScreenType, SubAction and EntityId recur on most form methods here and are
     * non-null, so every such request carries them. Here pid is a String, while
     * getInactiveDetailData takes its vehicle as an Int.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEcoDrivingDetail")
    suspend fun getEcoDrivingDetail(
        @Field("pid") pId: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<EcoDrivingDetailItem>?


    @POST("mobileservice?method=getFuelLevelChartData")
    suspend fun getFuelLevelChartData(@Body jsonObject: JsonObject): ApiResponse<FuelDrainGraphModel>?

    @POST("mobileservice?method=getVehicleLiveTrackingData")
    suspend fun getVehicleLiveTrackingData(@Body jsonObject: JsonObject): ApiResponse<TooltipBeanV2>?

    @POST("mobileservice?method=getTankType")
    suspend fun getTankType(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getPOISummaryFilterData")
    suspend fun getPOIFilterData(@Field("UserId") userId: Int): ApiResponse<ArrayList<POITypeBean>>?

    @POST("mobileservice?method=getOverWeightWidgetData")
    suspend fun getOverWeightWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getSWMStatusFilter")
    suspend fun getSWMStatusFilter(@Body jsonObject: JsonObject): ApiResponse<ArrayList<JobFilterModel.Status>>?



    @POST("mobileservice?method=getSensorPortsList")
    suspend fun getSensorPortsList(): ApiResponse<ArrayList<PortDataBean>>?

    @POST("mobileservice?method=getTrakzeeActualJobFuelDetailReport")
    suspend fun getTrakzeeActualJobFuelDetailReport(@Body param: JsonObject): ReportApiWrapper<ArrayList<JobFuelDetailItem>>


    //Expense Subtype Summary Report

    @POST("mobileservice?method=getExpenseSubTypeDetail")
    suspend fun getExpenseSubTypeDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem>>?


    @POST("mobileservice?method=getParentAppUsageDetailData")
    suspend fun getParentAppUsageDetailData(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<ParentAppUsageItem>>


    @FormUrlEncoded
    @POST("mobileservice?method=getAlertFilterData")
    fun getAlertFilterData(@Field("userId") userId: Int): Observable<ApiResponse<ArrayList<AlertTypeBean>>>


    //VOR
    @FormUrlEncoded
    @POST("mobileservice?method=getVehiclesCurrentPossition")
    fun getVehiclesCurrentPosition(@Field("UserId") userId: Int,@Field("ProjectId") projectId: String,@Field("vehicle_id") vehicleId: String): Observable<ApiResponse<VorVehiclePositionItem>>

    /**
     * The request is sent on subscribe. Subscribing again, for example through a retry operator,
     * sends it again. Dates travel as plain strings, so their format is whatever the caller
     * builds.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getInvoiceData")
    fun getInvoiceData(
        @Field("UserId") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String
    ): Observable<ApiResponse<ArrayList<VorInvoiceModel>>>

    /**
     * The reply is decoded as ApiResponse<String>, so its payload is read as a single JSON string
     * rather than an object.
     */
    @POST("mobileservice?method=getSSOLogin")
    suspend fun getSSOLogin(@Body jsonObject: JsonObject): ApiResponse<String>?

    @FormUrlEncoded
    @POST("mobileservice?method=doLogout")
    fun doLogout(
        @Field("MobileIMEI") mobileImei: String,
        @Field("FCMKEY") fcmKey: String,
        @Field("AppName") appName: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
        @Field("sso_login_token") ssoLoginToken: String
    ): Call<ApiResult>

    @POST("mobileservice?method=getTrakzeeAnnouncementReadStatus")
    suspend fun getTrakzeeAnnouncementReadStatus(@Body jsonObject: JsonObject): ApiResponse<AnnouncementReadItem>?

    @POST("mobileservice?method=getTrakzeeLicenseToDriverData")
    suspend fun getTrakzeeLicenseToDriverData(@Body param: JsonObject): ApiResponse<ArrayList<SpinnerItem>>?

    @POST("mobileservice?method=saveUserDashboardDateFilter")
    suspend fun saveUserDashboardDateFilter(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?

    @POST("mobileservice?method=getCitizienAnnouncementDropDown")
    suspend fun getCitizenAnnouncementDropDown(@Body jsonObject: JsonObject): ApiResponse<ArrayList<CitizenAnnouncementItemNew>>?

    @POST("mobileservice?method=downloadFormData")
    suspend fun downloadFormData(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?

    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun setAnnouncementData(@Part("data") data: RequestBody): ApiResponse<ArrayList<AnnouncementOverViewSmartBusItem>>?

    @POST("mobileservice?method=getAllocatedEmergencyBusDetail")
    suspend fun getAllocatedEmergencyBusDetail(@Body jsonObject: JsonObject): ApiResponse<AllocateEmergencyVehicleItem>?

    @POST("mobileservice?method=deleteEmergencyBusFromSchedule")
    suspend fun deleteEmergencyBusFromSchedule(@Body jsonObject: JsonObject): ApiResponse<String>?

    @POST("mobileservice?method=getBillingAmount")
    suspend fun getBillingAmount(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?

    @POST("mobileservice?method=saveUserFeedBack")
    suspend fun saveUserFeedBack(@Body feedbackData: JsonObject): ApiResponse<JsonObject>?

    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeGeofenceSummaryData")
    suspend fun getTrakzeeGeofenceSummaryData(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleId: String?,
        @Field("driver_ids") driverIds: String?,
        @Field("selection_on") selectionOn: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<GeofenceSummaryReportItem>>?

    @POST("mobileservice?method=saveTrakzeeDriverRegistrationDetail")
    suspend fun saveTrakzeeDriverRegistrationDetail(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?
}
