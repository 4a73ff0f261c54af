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
import welratec.trakzee.models.AddAnnouncementItem
import welratec.trakzee.models.AddCompanyItem
import welratec.trakzee.models.CanFuelConsumptionDetailItem
import welratec.trakzee.models.ChannelStatusXML
import welratec.trakzee.models.CommandHistory
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DeviceTypeItem
import welratec.trakzee.models.DigitalPortFuelDetailsItem
import welratec.trakzee.models.EfficiencySummaryItem
import welratec.trakzee.models.ExpenseCategoryTypeItem
import welratec.trakzee.models.FindNearByVehicle
import welratec.trakzee.models.FuelAbnormalDetailsItem
import welratec.trakzee.models.FuelEconomyDetailsItem
import welratec.trakzee.models.FuelSensorDetailItem
import welratec.trakzee.models.FuelUsageDetailItem
import welratec.trakzee.models.GeofenceCategoryModel
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.JobInformationBean
import welratec.trakzee.models.JobSummaryItem
import welratec.trakzee.models.KYCProofCategoryItem
import welratec.trakzee.models.LabelReportCustomizeBean
import welratec.trakzee.models.Live2g4gImageItem
import welratec.trakzee.models.NotificationSoundBean
import welratec.trakzee.models.ObjectDetailItem
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.RPMStatusItem
import welratec.trakzee.models.RecordingWidgetItem
import welratec.trakzee.models.SchoolDetailModel
import welratec.trakzee.models.ShareJobItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.TemperatureTripSummaryItem
import welratec.trakzee.models.TollDistanceItem
import welratec.trakzee.models.TripAttendanceItem
import welratec.trakzee.models.TripListItem
import welratec.trakzee.models.VorGenerateInvoiceItem
import welratec.trakzee.models.VorVehicleUtilizationModel
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.vor.model.RentStatusItem

// Endpoint declarations for fuel, engine, school, camera, streaming and report data.
interface VtsService {

    /**
     * A JsonObject body is sent as built, so the caller decides every key. On a non-2xx status,
     * Retrofit suspend functions throw HttpException rather than returning an error body.
     */
    @POST("mobileservice?method=getFuelEconomyDetail")
    suspend fun getFuelEconomyDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FuelEconomyDetailsItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getIgnitionDigitalPortDetailReport")
    suspend fun getIgnitionDigitalPortDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<IgnitionDetailItem>>?

    @POST("mobileservice?method=getSchoolDetails")
    suspend fun getSchoolDetails(@Body jsonObject: JsonObject): ApiResponse<SchoolDetailModel>?

    @POST("mobileservice?method=getCompanyOverview")
    suspend fun getCompanyOverview(@Body jsonObject: JsonObject): ApiResponse<ArrayList<AddCompanyItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getProofCategoryDropdownData")
    fun getProofCategoryDropdownData(
        @Field("user_id") userId: Int
    ): Observable<ApiResponse<KYCProofCategoryItem>>

    /**
     * The form keys mix styles ("UserId" next to "vehicle_id", "fromDate" where other endpoints
     * use "from_date"). Each key must keep its exact spelling, because the server reads them
     * literally.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTripDetail")
    suspend fun getTripDetail(
        @Field("UserId") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
        @Field("trip_calculation_for") tripCalculationFor: String
    ): ApiResponse<ArrayList<TripListItem>>?

    @POST("mobileservice?method=getCameraImages")
    fun getCameraImages(@Body jsonObject: JsonObject): Observable<ApiResponse<Live2g4gImageItem>>

    /**
     * If resellerId or subResellerId is null, that field is left out of the form entirely.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGPSDeviceModel")
    fun getGPSDeviceModel(
        @Field("UserId") userId: Int,
        @Field("reseller_id") resellerId: String?,
        @Field("SubResellerId") subResellerId: String?
    ): Observable<ApiResponse<ArrayList<DeviceTypeItem>>>

    /**
     * The command payload passes through unchanged, and the result comes back as raw JSON inside
     * ApiResponse for the caller to read.
     */
    @POST("mobileservice?method=sendElockCommand")
    suspend fun sendElockCommand(@Body applyCommandObject: JsonObject): ApiResponse<JsonObject>?

    @POST("mobileservice?method=getCanFuelConsumptionDetail")
    suspend fun getCanFuelConsumptionDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<CanFuelConsumptionDetailItem>>?

    @POST("mobileservice?method=isVehicleInMaintenance")
    fun isVehicleInMaintenance(@Body isMaintenanceJson: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * Whatever the saved object is, it goes back as an untyped JsonObject inside ApiResponse, and
     * the caller has to pull out any ids itself.
     */
    @POST("mobileservice?method=saveVehicleData")
    suspend fun saveVehicleData(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?

    @POST("mobileservice?method=getRPMStatusReport")
    suspend fun getRPMStatusReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<RPMStatusItem>>?

    @POST("mobileservice?method=getDigitalPortFuelDailySummary")
    suspend fun getDigitalPortFuelDailySummary(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<DigitalPortFuelDetailsItem>>?

    @POST("mobileservice?method=shareJob")
    suspend fun shareJob(@Body jsonObject: JsonObject): ApiResponse<ShareJobItem>?

    @POST("mobileservice?method=getFindNearByData")
    fun getFindNearByData(@Body findByVehicle: JsonObject): Observable<ApiResponse<ArrayList<FindNearByVehicle>>>

    /**
     * The RequestParam body is serialized by the configured converter, so its field names become
     * the JSON keys. The reply uses ReportApiWrapper, not ApiResponse, so parse it with the report
     * wrapper.
     */
    @POST("mobileservice?method=getTemperatureTripSummary")
    suspend fun getTemperatureTripSummary(@Body param: RequestParam): ReportApiWrapper<ArrayList<TemperatureTripSummaryItem>>?

    @POST("mobileservice?method=getFuelAbnormalDetail")
    suspend fun getFuelAbnormalDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FuelAbnormalDetailsItem>>?

    @POST("mobileservice?method=expenseType")
    suspend fun getExpenseType(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ExpenseCategoryTypeItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentVehicleStatusReport")
    fun getVehicleOnRentVehicleStatusReport(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?,
        @Field("rent_status") rentStatus: String?,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<RentStatusItem>>

    /**
     * Widget endpoints each take a caller-built JsonObject and decode into the widget model named
     * in the return type. A change to that model's fields changes how the reply is parsed.
     */
    @POST("mobileservice?method=getWebVsMobileUsersWidgetData")
    suspend fun getWebVsMobileUsersWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>?

    @POST("mobileservice?method=getServiceProvider")
    suspend fun getServiceProvider(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>?

    @POST("mobileservice?method=getJobInformationWidgetData")
    suspend fun getJobInformationWidgetData(@Body jsonObject: JsonObject): ApiResponse<JobInformationBean>?

    @POST("mobileservice?method=getInspectionSubmission")
    suspend fun getInspectionSubmission(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getSWMVehicleJobDetailSummary")
    suspend fun getSWMVehicleJobDetailSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ObjectDetailItem>>?

    @Multipart
    @POST("mobileservice?method=saveEditRentInvoice")
    fun saveEditRentInvoice(
        @Part("invoice_number") invoiceNumber: Int,
        @Part("rent_time") rentTime: RequestBody,
        @Part("return_time") returnTime: RequestBody,
        @Part("total_amount") totalAmount: Double,
        @Part("vehicle_data") vehicleData: RequestBody,
        @Part("company_logo_image_id") companyLogoImageId: Int,
        @Part("address") address: RequestBody,
        @Part("initial_rent_duration") initialRentDuration: RequestBody,
        @Part("tax") tax: Double,
        @Part("type") type: RequestBody,
        @Part("travel_duration") travelDuration: RequestBody,
        @Part("charges") charges: Double,
        @Part("contact_no") contactNo: RequestBody,
        @Part("diffrence_amount") diffrenceAmount: Double,
        @Part("name") name: RequestBody,
        @Part("initial_payment") initialPayment: Double,
        @Part("no_of_vehicles") noOfVehicles: Int,
        @Part("email") email: RequestBody,
        @Part("travel_distance") travelDistance: RequestBody,
        @Part("vehicle_name") vehicleName: RequestBody,
        @Part file: MultipartBody.Part?,
        @Part("duration") duration: RequestBody
    ): Observable<ApiResponse<VorGenerateInvoiceItem>>

    /**
     * The reply decodes into ObjectModeBean, the same model the web-vs-mobile widget uses.
     */
    @POST("mobileservice?method=dashboardExpense")
    suspend fun dashboardExpense(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>?

    @POST("mobileservice?method=getDeviceCommunicationLog")
    suspend fun getDeviceCommunicationLog(@Body jsonObject: JsonObject): ApiResponse<ArrayList<CommandHistory>>?

    @POST("mobileservice?method=getAnnouncementSubLevelData")
    fun getAnnouncementSubLevelData(@Body subLevelUser: JsonObject): Observable<ApiResponse<ArrayList<AddAnnouncementItem>>>

    /**
     * The reply is raw JSON in ApiResponse, and no typed model is applied.
     */
    @POST("mobileservice?method=addWorkingModeConfigurationData")
    suspend fun addWorkingModeConfigurationData(@Body param: JsonObject): ApiResponse<JsonObject>?

    @POST("mobileservice?method=getSchoolBusTripAttendanceSummaryStartAndEndCode")
    suspend fun getSchoolBusTripAttendanceSummaryStartAndEndCode(@Body param: RequestParam): ReportApiWrapper<ArrayList<TripAttendanceItem>>?

    @POST("mobileservice?method=getRecordingWidgetData")
    suspend fun getRecordingWidgetData(@Body jsonObject: JsonObject): ApiResponse<RecordingWidgetItem>?

    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun setStreamingStatus(
        @Field("vehicleid") vehicleId: Int,
        @Field("videotype") videoType: String,
        @Field("channelid") channelId: String,
        @Field("ip_device_media_service") receiverIp: String,
        @Field("device_type") deviceType: String,
        @Field("time") time: Int,
        @Field("imeino") imeiNo: Long
    ): Observable<JsonObject>

    /**
     * The response list decodes into EfficiencySummaryItem. An empty array gives an empty list,
     * not an error.
     */
    @POST("mobileservice?method=getEfficiencySummary")
    suspend fun getEfficiencySummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<EfficiencySummaryItem>>?

    @POST("mobileservice?method=getHarshAccelerationWidgetData")
    suspend fun getHarshAccelerationWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getTariffWidgetData")
    suspend fun getTariffWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getAcMisUsedWidgetData")
    suspend fun getAcMisUsedWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @FormUrlEncoded
    @POST("mobileservice?method=getFuelUsageDetailReport")
    suspend fun getFuelUsageDetailReport(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: String?,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<FuelUsageDetailItem>>?

    @POST("mobileservice?method=getDateFormatList")
    suspend fun getDateFormatList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleUtilization")
    fun getVehicleUtilization(
        @Field("UserId") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String
    ): Observable<ApiResponse<ArrayList<VorVehicleUtilizationModel>>>

    /**
     * Form-encoded with a single "user_id" field. The Observable emits one response, then
     * completes, or it emits an error if the request fails.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceCategories")
    fun getGeofenceCategories(@Field("user_id") userId: Int): Observable<ApiResponse<ArrayList<GeofenceCategoryModel>>>

    @GET
    fun fetchJsonFromUrl(@Url url: String): Observable<JsonObject>

    /**
     * The schedule list uses SpinnerItem, the same model as the date format list, so both can fill
     * the same kind of dropdown.
     */
    @POST("mobileservice?method=getScheduleList")
    suspend fun getScheduleList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>?

    @POST("mobileservice?method=getFleetBatteryStatus")
    suspend fun getFleetBatteryStatus(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getTrakzeeActualJobSummaryReport")
    suspend fun getTrakzeeActualJobSummaryReport(@Body param: JsonObject): ReportApiWrapper<ArrayList<JobSummaryItem>>?

    @POST("mobileservice?method=getFuelSensorDetailData")
    suspend fun getFuelSensorDetailData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FuelSensorDetailItem>>?

    @POST("mobileservice?method=getReportCustomization")
    suspend fun getReportCustomization2(@Body jsonObject: JsonObject): ApiResponse<LabelReportCustomizeBean>?

    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun setStreamingStatusWithUserId(
        @Field("vehicleid") vehicleId: Int,
        @Field("videotype") videoType: String,
        @Field("channelid") channelId: String?,
        @Field("ip_device_media_service") receiverIp: String?,
        @Field("device_type") deviceType: String?,
        @Field("imeino") imeiNo: Long,
        @Field("UserId") userId: Int
    ): Observable<ApiResponse<JsonObject>>

    /**
     * The reply decodes into a list of TollDistanceItem wrapped in ApiResponse.
     */
    @POST("mobileservice?method=getTollTravelDistanceSummary")
    suspend fun getTollTravelDistanceSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TollDistanceItem>>?

    @GET
    fun fetchXmlFromUrl(@Url url: String): Observable<ChannelStatusXML>

    @FormUrlEncoded
    @POST("mobileservice?method=addNewGeofenceData")
    fun addNewGeofenceData(
        @Field("UserId") userId: Int,
        @Field("GeofenceName") geofenceName: String?,
        @Field("GeofenceAccess") geofenceAccess: String?,
        @Field("Description") description: String?,
        @Field("Tolerance") tolerance: String?,
        @Field("GeofencePoint") geofencePoints: String?,
        @Field("GeofenceType") geofenceType: String?,
        @Field("Region") region: String?,
        @Field("GeofenceID") geofenceId: String?,
        @Field("CompanyId") companyId: String?,
        @Field("Mode") mode: String,
        @Field("geofence_color_code") geofenceColorCode: String?,
        @Field("group_id") groupId: Int,
        @Field("group_name") groupName: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("geofence_category_id") geofenceCategoryId: String?,
        @Field("geofence_type_id") geofenceTypeId: String,
        @Field("contact_no") contactNo: String?,
        @Field("address") address: String?,
        @Field("ResellerId") resellerId: String?
    ): Single<ApiResponse<Any>>

    /**
     * Uses the snake_case key "user_id", not "UserId", and the server expects exactly that
     * spelling.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertSound")
    fun getAlertSound(
        @Field("user_id") userId: Int
    ): Observable<ApiResponse<ArrayList<NotificationSoundBean>>>

    /**
     * The expression to check goes in the caller-built JsonObject. The verdict comes back as raw
     * JSON inside ApiResponse.
     */
    @POST("mobileservice?method=validateExpression")
    suspend fun validateExpression(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?
}
