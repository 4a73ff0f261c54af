package welratec.trakzee.remote

import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Single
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
import retrofit2.http.Url
import welratec.trakzee.base.RequestParam
import welratec.trakzee.models.AboutUsItem
import welratec.trakzee.models.AddAlertOverViewItem
import welratec.trakzee.models.AlternateVoltageDetailModel
import welratec.trakzee.models.BatteryFaultSummaryItem
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.DayWiseDistanceItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.EmergencyBusListItem
import welratec.trakzee.models.ExpenseChartItem
import welratec.trakzee.models.FuelStatusItem
import welratec.trakzee.models.GeofenceBean
import welratec.trakzee.models.GeofenceTypeModel
import welratec.trakzee.models.IdleSummaryItem
import welratec.trakzee.models.JobFilterModel
import welratec.trakzee.models.JobFuelSummaryItem
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.models.JobSummaryWasteItem
import welratec.trakzee.models.JobWithMostMissedPointsItem
import welratec.trakzee.models.KYCDetailItem
import welratec.trakzee.models.LoadingUnloadingDetailItem
import welratec.trakzee.models.LoginBean
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.POIDetailItem
import welratec.trakzee.models.PaymentInfo
import welratec.trakzee.models.ReminderStatusReportItem
import welratec.trakzee.models.RenameLabelModel
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.ScheduleCommandEditData
import welratec.trakzee.models.ScheduleReportDetailItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.StatusCommandBean
import welratec.trakzee.models.SubAccountModel
import welratec.trakzee.models.SubResellerItem
import welratec.trakzee.models.SubWidgetV2
import welratec.trakzee.models.TPMSItem
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.TripStatusItem
import welratec.trakzee.models.WelratecTicket
import welratec.trakzee.models.VehicleDeactivationOverviewItem
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.models.ViolationDetailItem
import welratec.trakzee.models.VorGenerateInvoiceItem
import welratec.trakzee.models.VorRentDataModel
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.WorkHourDetailItem
import welratec.trakzee.vor.model.VehicleModelItem
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * Every call goes to the same relative path, mobileservice, and operations are told apart only by
 * the method query value. Suspend functions throw on a non-2xx reply, while the Observable and
 * Single ones report it through onError, so a caller moving between the two styles must change how
 * it catches errors.
 */
interface VtsService {

    /**
     * The return type is the FilterItems from the models package, written out in full because the
     * imported FilterItems is the reportfilter one. That imported type is what
     * getBasedOnFilterData and getTireModelData return.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakZeeFilterData")
    suspend fun getTrakZeeFilterData(
        @Field("UserId") userId: Int
    ): ApiResponse<ArrayList<welratec.trakzee.models.FilterItems>>

    /**
     * Form keys are sent exactly as written, and their casing differs between endpoints (userId,
     * UserId, user_id), so each key has to stay as it is rather than be unified. Retrofit leaves a
     * null vehicle_id out of the form instead of sending it empty. SubAction carries the argument
     * named customerId.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getIdleSummary")
    suspend fun getIdleSummary(
        @Field("userId") userId: Int,
        @Field("fromDate") formDate:String,
        @Field("toDate") toDate:String,
        @Field("vehicleId") vehicle_id: String?,
        @Field("SubAction") customerId:String,
        @Field("ScreenId") ScreenId: String,
        @Field("ScreenType") ScreenType: String,
        @Field("EntityId") EntityId: Int,
    ):ApiResponse<ArrayList<IdleSummaryItem>>


    /**
     * Like getJobFuelSummaryReport and getLoadUnloadDetail, this returns ReportApiWrapper instead
     * of ApiResponse, so the reply envelope is a different type from the other calls.
     */
    @POST("mobileservice?method=getSchoolBusActualTripSummaryStartAndEndCode")
    suspend fun getSchoolBusTripSummary(
        @Body params: RequestParam,
    ):ReportApiWrapper<ArrayList<TripStatusItem>>

    @POST("mobileservice?method=getImmobilizeConfigWidgetData")
    suspend fun getImmobilizeConfigWidgetData(
        @Body jsonObject: JsonObject
    ):ApiResponse<WidgetBean>

    @FormUrlEncoded
    @POST("mobileservice?method=sendSMSCommandToDevice")
    fun sendSmsCommandToDevice(
        @Field("gps_device_model_id") gpsDeviceModelId: String,
        @Field("admin_id") adminId: String,
        @Field("reseller_id") resellerId: String,
        @Field("company_id") companyId: String,
        @Field("apn") apn: String,
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("sim_number") simNumber: String
    ): Observable<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("mobileservice?method=getScheduleReport")
    fun getScheduleReport(
        @Field("screen_id") screen_id: Int,
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int
    ): Observable<ApiResponse<ArrayList<ScheduleReportDetailItem>>>

    /**
     * This is fully qualified although it names the imported type. It matches getBasedOnFilterData
     * and getTireModelData, not getTrakZeeFilterData.
     */
    @POST("mobileservice?method=getUserBranch")
    suspend fun getUserBranch(
        @Body loginRequestJson: JsonObject
    ):ApiResponse<ArrayList<welratec.trakzee.widget.filter.reportfilter.model.FilterItems>>

    @POST("mobileservice?method=getTpmsTabData")
    suspend fun getTpmsTabData(
        @Body jsonObject: JsonObject
    ):ApiResponse<TPMSItem>

    @FormUrlEncoded
    @POST("mobileservice?method=getDoorCommandStatus")
    fun getDoorCommandStatus(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int
    ): Single<ApiResponse<StatusCommandBean>>

    @POST("mobileservice?method=getObjectGroupWidgetData")
    suspend fun getObjectGroupWidgetData(
        @Body jsonObject: JsonObject
    ):ApiResponse<JobStatusItem>

    @FormUrlEncoded
    @POST("mobileservice?method=getResellers")
    suspend fun getResellers2(
        @Field("UserId") userId: Int,
        @Field("AdminId") adminId:String?,
    ): ApiResponse<ArrayList<ResellerItem>>

    @POST("mobileservice?method=saveTemporaryTracking")
    suspend fun saveTemporaryTracking(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    @POST("mobileservice?method=getApplicationUsageWidgetData")
    suspend fun getApplicationUsageWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>

    @FormUrlEncoded
    @POST("mobileservice?method=getRentData")
    fun getRentData(
        @Field("UserId") UserId: Int,@Field("from_date") fromDate: String, @Field("to_date") toDate: String): Observable<ApiResponse<ArrayList<VorRentDataModel>>>

    @POST("mobileservice?method=getEVParameterFaultList")
    suspend fun getEvParameterFaultList(@Body jsonObject: JsonObject):ApiResponse<ArrayList<DefaultItem>>

    /**
     * getVehicleTooltipData below posts to this same method value. The only difference is whether
     * the reply is read into TooltipBeanV2 or TooltipBean, so the same JSON has to fit whichever
     * model the caller picks.
     */
    @POST("mobileservice?method=getVehicleToolTipDataForMobile")
    fun getVehicleTooltipDataV2(@Body data: JsonObject): Observable<ApiResponse<TooltipBeanV2>>

    /**
     * The last five fields are nullable, and each is omitted from the form when null. company_id
     * and branch_id are always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAddAlertDataOverview")
    suspend fun getAddAlertDataOverview(
        @Field("UserId") userId: Int,
        @Field("company_id") companyId:String,
        @Field("branch_id") branchId: String,
        @Field("AlertId") alert_id: String?,
        @Field("ScreenId") ScreenId: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("SubAction") SubAction: String?,
        @Field("EntityId") EntityId: String?,
    ): ApiResponse<ArrayList<AddAlertOverViewItem>>

    @POST("mobileservice?method=getTickets")
    suspend fun getTickets(@Body dataJson: JsonObject): ApiResponse<WelratecTicket>

    @POST("mobileservice?method=getVehicleDeactivationOverviewData")
    suspend fun getVehicleDeactivationOverviewData(@Body jsonObject: JsonObject):ApiResponse<ArrayList<VehicleDeactivationOverviewItem>>

    @POST("mobileservice?method=getSmartWasteJobStatus")
    suspend fun getSmartWasteJobStatus(@Body jsonObject: JsonObject):ApiResponse<JobStatusItem>

    @POST("mobileservice?method=getMissedStudentWidgetData")
    suspend fun getMissedStudentWidgetData(@Body jsonObject: JsonObject):ApiResponse<WidgetBean>

    /**
     * Either id may be null, in which case that key is left out of the form entirely.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSubUser")
    suspend fun getSubUsers(
        @Field("company_id") companyId:String?,
        @Field("location_id") locationId: String?
    ): ApiResponse<ArrayList<SubAccountModel>>

    @POST("mobileservice?method=getGeofenceGroupData")
    suspend fun getGeofenceGroupData(@Body jsonObject: JsonObject):ApiResponse<ArrayList<DefaultItem>>

    @POST("mobileservice?method=getAboutUsInfo")
    suspend fun getAboutUsInfo(@Body jsonObject: JsonObject):ApiResponse<AboutUsItem>

    @POST("mobileservice?method=getDriverElockVehicle")
    suspend fun getDriverElockVehicles(@Body jsonObject: JsonObject): ApiResponse<ArrayList<VehicleItem>>

    @POST("mobileservice?method=getFaultyBattery")
    suspend fun getFaultyBatteryData(@Body jsonObject: JsonObject):ApiResponse<WidgetBean>

    @POST("mobileservice?method=getSecurityData")
    suspend fun getSecurityData(@Body jsonObject: JsonObject): ApiResponse<SubWidgetV2>

    @FormUrlEncoded
    @POST("mobileservice?method=getUserDefinedLabels")
    suspend fun getUserDefinedLabels(
        @Field("UserId") userId: Int,
    ): ApiResponse<ArrayList<RenameLabelModel>>

    @FormUrlEncoded
    @POST("mobileservice?method=getHelpVideo")
    suspend fun getHelpVideo(
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int,
        @Field("screen_id") screenId: Int,
        @Field("language_code") languageCode: String,
    ):ApiResponse<JsonObject>

    /**
     * Each named part becomes its own multipart section. The unnamed file part must be a
     * MultipartBody.Part that carries its own name, and when it is null Retrofit skips it, so the
     * invoice can be sent with no file. UserId, duration, charges, initial_payment and company_id
     * are plain numbers, so they go through the configured request-body converter instead of being
     * built as RequestBody by the caller.
     */
    @Multipart
    @POST("mobileservice?method=saveRentInvoice")
    fun saveRentInvoice(
        @Part("UserId") userId: Int,
        @Part filePart: MultipartBody.Part?,
        @Part("Name") requestNameBody: RequestBody,
        @Part("email") requestEmailBody: RequestBody,
        @Part("contact_no") requestContactNoBody: RequestBody,
        @Part("address") requestAddressBody: RequestBody,
        @Part("type") requestTypeBody: RequestBody,
        @Part("duration") requestDurationTypeBody: Int,
        @Part("charges") requestChargesBody: Double,
        @Part("initial_payment") requestInitialPaymentBody: Double,
        @Part("Id_proof") requestIdProofBody: RequestBody,
        @Part("vehicle_id") requestVehicleIdBody: RequestBody,
        @Part("company_id") requestCompanyIdBody: Int,
        @Part("out_side_geofence_vehicle_id") requestOutsideGeofenceId: RequestBody,
    ): Observable<ApiResponse<VorGenerateInvoiceItem>>

    @POST("mobileservice?method=getEmergencyVehicles")
    suspend fun getEmergencyVehicles(@Body jsonObject: JsonObject): ApiResponse<ArrayList<EmergencyBusListItem>>

    @POST("mobileservice?method=getTrakzeeWorkHourReportDetail")
    suspend fun getWorkHourReportDetail(@Body param: JsonObject): ApiResponse<ArrayList<WorkHourDetailItem>>

    @POST("mobileservice?method=getAlertList")
    suspend fun getAlertList(@Body jsonObject: JsonObject):ApiResponse<ArrayList<SpinnerItem>>

    @POST("mobileservice?method=getExpenseChartData")
    suspend fun getExpenseChartData(@Body jsonObject: JsonObject):ApiResponse<ExpenseChartItem>

    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleKycData")
    fun getVehicleKycData(
        @Field("user_id") userId: Int,
        @Field("ProjectId") projectId: Int,
        @Field("vehicle_id") vehicleId: Int
    ): Observable<ApiResponse<KYCDetailItem>>

    @POST("mobileservice?method=reminderReport")
    suspend fun getReminderReport(@Body jsonObject: JsonObject):ApiResponse<ArrayList<ReminderStatusReportItem>>

    @POST("mobileservice?method=generateOtpForDeleteAuthentication")
    suspend fun generateOtpForDeleteAuthentication(@Body jsonObject:JsonObject):ApiResponse<JsonObject>

    @POST("mobileservice?method=getTrakzeeActualJobFuelSummaryReport")
    suspend fun getJobFuelSummaryReport(@Body param: JsonObject): ReportApiWrapper<ArrayList<JobFuelSummaryItem>>

    @POST("mobileservice?method=getBasedOnFilterData")
    suspend fun getBasedOnFilterData():ApiResponse<ArrayList<FilterItems>>

    @POST("mobileservice?method=getTireModelData")
    suspend fun getTireModelData(@Body param: JsonObject): ApiResponse<ArrayList<FilterItems>>

    @FormUrlEncoded
    @POST("mobileservice?method=getFuelStatusReport")
    suspend fun getFuelStatusReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate:String,
        @Field("ToDate") toDate:String,
        @Field("VehicleId") vehicle_id: String?,
        @Field("SubAction") customerId:String,
        @Field("ScreenId") ScreenId: String,
        @Field("ScreenType") ScreenType: String,
        @Field("EntityId") EntityId: Int,
    ):ApiResponse<ArrayList<FuelStatusItem>>

    @POST("mobileservice?method=getGeofenceTypeData")
    fun getGeofenceTypeData(@Body data: JsonObject): Observable<ApiResponse<ArrayList<GeofenceTypeModel>>>

    /**
     * A null AdminId or ResellerId is dropped from the form rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSubReseller")
    suspend fun getSubResellers(
        @Field("UserId") userId: Int,
        @Field("AdminId") adminId:String?,
        @Field("ResellerId") resellerId: String?
    ): ApiResponse<ArrayList<SubResellerItem>>

    /**
     * The reply is read through ApiResponseLogin rather than ApiResponse, and its list holds
     * LoginBean entries.
     */
    @POST("mobileservice?method=authenticateOTPV2")
    suspend fun authenticateOtpV2(@Body jsonObject: JsonObject): ApiResponseLogin<ArrayList<LoginBean>>

    @POST("mobileservice?method=getSWMFilter")
    suspend fun getSwmFilter(@Body jsonObject: JsonObject):ApiResponse<ArrayList<JobFilterModel>>

    /**
     * data is one form string, so any structure inside it must be encoded by the caller before the
     * call. entityId may be null and is then left out.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=saveCommandSchedule")
    fun saveCommandSchedule(
        @Field("data") data: String,
        @Field("Action") actionName: String,
        @Field("EntityId") entityId: String?,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String
    ): Observable<ApiResponse<Any>>

    @POST("mobileservice?method=getStayInZoneWidgetData")
    suspend fun getStayInZoneWidgetData(@Body jsonObject: JsonObject):ApiResponse<WidgetBean>

    @POST("mobileservice?method=getDaywiseDistanceOverview")
    suspend fun getDaywiseDistanceOverview(@Body param: JsonObject): ApiResponse<ArrayList<DayWiseDistanceItem>>

    @POST("mobileservice?method=getSWMJobSummary")
    suspend fun getSwmJobSummary(@Body param: JsonObject): ApiResponse<ArrayList<JobSummaryWasteItem>>

    /**
     * The method value is the generic getData. Only the schedule_command_id field ties the call to
     * schedule commands.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getData")
    fun getScheduleCommandEditData(@Field("schedule_command_id") scheduleId: Int): Observable<ApiResponse<ScheduleCommandEditData>>

    @POST("mobileservice?method=getBatteryFaultReport ")
    suspend fun getBatteryFaultReport(@Body jsonObject: JsonObject):ApiResponse<ArrayList<BatteryFaultSummaryItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getBranch")
    suspend fun getBranch(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId:String?,
    ): ApiResponse<ArrayList<BranchItem>>

    @POST("mobileservice?method=redirectToOnlinePayment")
    suspend fun redirectToOnlinePayment(@Body jsonObject: JsonObject):ApiResponse<JsonObject>

    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceRecord")
    fun getGeofenceRecord(
        @Field("UserId") userId: Int,
        @Field("GeofenceId") geofenceId: String
    ): Observable<ApiResponse<GeofenceBean>>

    @POST("mobileservice?method=getZoneOverStayViolationWidgetData")
    suspend fun getZoneOverStayViolationWidgetData(@Body jsonObject: JsonObject):ApiResponse<WidgetBean>

    @POST("mobileservice?method=getVehicleToolTipDataForMobile")
    fun getVehicleTooltipData(@Body data: JsonObject): Observable<ApiResponse<TooltipBean>>

    /**
     * As with getBasedOnFilterData, this POST goes out with an empty body, and the result arrives
     * through an Observable.
     */
    @POST("mobileservice?method=getVehicleModel")
    fun getVehicleModel(): Observable<ApiResponse<VehicleModelItem>>

    /**
     * The caller passes the whole target. Retrofit resolves a relative value against the base URL
     * and uses an absolute one as given. The reply must still deserialize as
     * ApiResponse<JobWithMostMissedPointsItem>.
     */
    @GET
    suspend fun getFromUrl(@Url url: String): ApiResponse<JobWithMostMissedPointsItem>

    @POST("mobileservice?method=getPaymentInfo")
    suspend fun getPaymentInfo(@Body jsonObject: JsonObject):ApiResponse<PaymentInfo>

    /**
     * The payload type is nullable, so callers must check for a null model. vehicle_id and
     * redirect_screen_id are dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureDetailReport")
    suspend fun getEngineTemperatureDetailReport(
        @Field("user_id") user_id:Int,
        @Field("from_date") from_date: String,
        @Field("to_date") to_date: String,
        @Field("vehicle_id") vehicle_id: String?,
        @Field("redirect_screen_id") redirect_screen_id: String?,
        @Field("SubAction") customerId:String,
        @Field("call_from") callFrom:String,
        @Field("ScreenId") ScreenId: String,
        @Field("ScreenType") ScreenType: String,
        @Field("EntityId") EntityId: Int,
    ):ApiResponse<AlternateVoltageDetailModel?>

    @POST("mobileservice?method=getSmartWasteTodayJobMissedPoint")
    suspend fun getSmartWasteTodayJobMissedPoint(@Body jsonObject: JsonObject):ApiResponse<JobWithMostMissedPointsItem?>

    @POST("mobileservice?method=getVehicleMaintenanceDate")
    fun getVehicleMaintenanceDate(
        @Body maintenanceDate: JsonObject
    ): Observable<ApiResponse<JsonObject>>

    /**
     * The list itself is typed nullable, so callers must handle both a null list and an empty one.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeePOIDetailSummaryData")
    suspend fun getTrakzeePoiDetailSummaryData(
        @Field("UserId") userId: Int,
        @Field("FromDate") startDate:String,
        @Field("ToDate") endDate:String,
        @Field("VehicleId") vehicleId: Int,
        @Field("PoiId") poiId: Int,
        @Field("PId") pid: String,
        @Field("ScreenId") ScreenId: String,
        @Field("ScreenType") ScreenType: String,
        @Field("SubAction") customerId:String,
        @Field("EntityId") EntityId: Int,
    ):ApiResponse<ArrayList<POIDetailItem>?>

    /**
     * The same rule as saveRentInvoice applies. settingsPartFile names itself and is left out when
     * null, so maintenance_id, breakdown_type_id, path and name can be sent without an image.
     */
    @Multipart
    @POST("mobileservice?method=breakdownUploadImages")
    suspend fun uploadBreakdownImages(
        @Part("maintenance_id") maintenanceId: Int,
        @Part("breakdown_type_id") breakDownTypeId: Int,
        @Part("path") pathRequestBody: RequestBody,
        @Part("name") nameRequestBody: RequestBody,
        @Part settingsPartFile: MultipartBody.Part?,
    ):ApiResponse<JsonObject?>

    @POST("mobileservice?method=getElockViolationDetail")
    suspend fun getElockViolationDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ViolationDetailItem>?>

    @POST("mobileservice?method=getLoadUnloadDetail")
    suspend fun getLoadUnloadDetail(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<LoadingUnloadingDetailItem>?>
}
