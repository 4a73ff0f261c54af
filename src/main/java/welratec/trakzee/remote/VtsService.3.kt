package welratec.trakzee.remote

import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Single
import java.util.ArrayList
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url
import welratec.trakzee.masteradapter.LiveVehicleResponse
import welratec.trakzee.models.AcknowledgementHistoryItem
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.AnnouncementForItem
import welratec.trakzee.models.BaseLocationTripItem
import welratec.trakzee.models.CanFuelConsumptionGraphModel
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.DashCamSnapshotItem
import welratec.trakzee.models.DayWiseWorkHourItem
import welratec.trakzee.models.DebitDetailItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DeviceDataGraphItem
import welratec.trakzee.models.DeviceTimezoneItem
import welratec.trakzee.models.ElockBatteryStatusBean
import welratec.trakzee.models.ExpenseOverViewItem
import welratec.trakzee.models.FindNearByAddress
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.FuelSensorDropDownItem
import welratec.trakzee.models.GeofenceReportDetailItem
import welratec.trakzee.models.GeofenceToGeofenceDetailItem
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.ImmobilizeDetailItem
import welratec.trakzee.models.LoadingUnloadingSummaryItem
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.RecordingSummaryItem
import welratec.trakzee.models.RegistrationItem
import welratec.trakzee.models.ReminderStatusItem
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.SendCommandHistoryAIS140Item
import welratec.trakzee.models.ShareLocationItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.TripEVSummaryItem
import welratec.trakzee.models.VehicleCostSummaryItem
import welratec.trakzee.models.VehicleRentItem
import welratec.trakzee.models.WayPointItem
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.WorkHourSummaryItem
import welratec.trakzee.reports.alertstatus.AlertStatusItem
import welratec.trakzee.reports.school.parentaccess.ParentAccessItem
import welratec.trakzee.vor.model.VehicleUtilizationItem

/**
 * Retrofit service definition. Most endpoints share one relative path, and the server action is
 * picked by the "method" query parameter, so a typo there still compiles. These paths resolve
 * against the base URL of the Retrofit instance that creates this interface. Methods come in three
 * styles: suspend, RxJava Observable/Single, and a raw Call. Error handling differs between them.
 */
interface VtsService {

    @FormUrlEncoded
    @POST("mobileservice?method=getAddAlertData")
    fun loadAddAlertData(
        @Field("Mode") mode: String,
        @Field("AlarmSpecificationId") alertId: String?,
        @Field("UserLoginId") userId: Int,
        @Field("Action") actionName: String,
        @Field("EntityId") entityId: String?,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
    ): Single<ApiResponse<Any>>

    /**
     * For suspend methods that return a body type, a non-2xx HTTP status throws HttpException
     * instead of returning. A malformed body surfaces as the converter's exception. The JsonObject
     * keys are not checked at compile time.
     */
    @POST("mobileservice?method=getDeviceDataIntervalChart")
    suspend fun getDeviceDataIntervalChart(
        @Body param: JsonObject,
    ): ApiResponse<DeviceDataGraphItem>

    @POST("mobileservice?method=setSortedObdConfig")
    suspend fun saveSortedObdConfig(
        @Body jsonObject: JsonObject,
    ): ApiResponse<JsonObject>

    @POST("mobileservice?method=setUserLanguages")
    suspend fun saveUserLanguages(
        @Body jsonObject: JsonObject,
    ): ApiResponse<JsonObject>

    @POST("mobileservice?method=getBatteryTripReport")
    suspend fun getBatteryTripReport(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ArrayList<TripEVSummaryItem>>

    @POST("mobileservice?method=getElockBatteryStatus")
    suspend fun getElockBatteryStatus(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ElockBatteryStatusBean>

    /**
     * An Observable call is cold. Nothing is sent until subscription, and each new subscription
     * sends the request again. HTTP errors arrive through onError.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCameraFileList")
    fun getCameraFileList(
        @Field("userId") userId: Int, @Field("date") date: String, @Field("imeiNo") imeiNo: Long, @Field("type") type: String
    ): Observable<ApiResponse<DashCamSnapshotItem>>

    @POST("mobileservice?method=saveHoliday")
    suspend fun saveHoliday(
        @Body jsonObject: JsonObject,
    ): ApiResponse<JsonObject>

    @POST("mobileservice?method=updateScreenProject")
    suspend fun updateScreenProject(
        @Body jsonObject: JsonObject,
    ): ApiResponse<JsonObject>

    /**
     * The nullable filters here, StatusId, MaintenanceId and VehicleId, are omitted from the body
     * entirely when null. Non-null values are sent as their toString text.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getReminderStatusReport")
    suspend fun getReminderStatusReport(
        @Field("UserId") userId: Int,
        @Field("StatusId") statusId: String?,
        @Field("MaintenanceId") maintenanceId: String?,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<ReminderStatusItem>>

    @POST("mobileservice?method=getOverSpeedWidgetData")
    suspend fun getOverSpeedWidgetData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<WidgetBean>

    /**
     * This response is parsed into ReportApiWrapper, not ApiResponse. Callers read rows from that
     * wrapper's shape, and the two wrappers cannot be swapped without changing the JSON mapping.
     */
    @POST("mobileservice?method=getAlertStatusReport")
    suspend fun getAlertStatusReport(
        @Body jsonObject: JsonObject,
    ): ReportApiWrapper<ArrayList<AlertStatusItem>>

    @POST("mobileservice?method=vehicleCostReport")
    suspend fun getVehicleCostReport(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ArrayList<VehicleCostSummaryItem>>

    @POST("mobileservice?method=getEmailLogWidgetData")
    suspend fun getEmailLogWidgetData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ObjectModeBean>

    @POST("mobileservice?method=getDevicesVsProjectWidgetData")
    suspend fun getDevicesVsProjectWidgetData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ObjectModeBean>

    @POST("mobileservice?method=getRecordingHistory")
    suspend fun getRecordingHistory(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ArrayList<RecordingSummaryItem>>

    /**
     * Like getAlertStatusReport, this returns ReportApiWrapper rather than ApiResponse.
     */
    @POST("mobileservice?method=getImmobilizeDetail")
    suspend fun getImmobilizeDetail(
        @Body jsonObject: JsonObject,
    ): ReportApiWrapper<ArrayList<ImmobilizeDetailItem>>

    /**
     * An absolute URL here replaces the configured base URL for this call only. The request goes
     * to that host regardless of which base URL the Retrofit instance was built with.
     */
    @GET("https://build.example:8443/CERP/jsp/GetHubspotID.jsp")
    suspend fun getHubspotId(@Query("customer_name") name: String): ApiResponse<JsonObject>

    @FormUrlEncoded
    @POST("mobileservice?method=getResellers")
    suspend fun getResellers(
        @Field("UserId") userId: Int, @Field("AdminId") adminId: String?,
    ): ApiResponse<ArrayList<ResellerItem>>

    @POST("mobileservice?method=getSensorDetailData")
    suspend fun getSensorDetailData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<FuelSensorDropDownItem>

    @POST("mobileservice?method=getAttendantData")
    suspend fun getAttendantData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ArrayList<DefaultItem>>

    /**
     * "json" has no leading slash, so it is appended to the base URL's path. This only reaches the
     * directions endpoint when this interface is created with a base URL whose path leads there.
     * The key travels as a query parameter on every request.
     */
    @GET("json")
    fun getDirections(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("sensor") sensor: String,
        @Query("mode") mode: String,
        @Query("alternatives") alternatives: String,
        @Query("key") key: String,
    ): Observable<WayPointItem>

    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeGeofenceDetailSummaryData")
    suspend fun getTrakzeeGeofenceDetailSummaryData(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int,
        @Field("GeofenceId") geofenceId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("PId") pId: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<GeofenceReportDetailItem>>

    @POST("mobileservice?method=getTrakzeeWorkHourReport")
    suspend fun getTrakzeeWorkHourReport(
        @Body param: JsonObject,
    ): ApiResponse<ArrayList<WorkHourSummaryItem>>

    @POST("mobileservice?method=getFleetWorkLoadWidgetData")
    suspend fun getFleetWorkLoadWidgetData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ObjectModeBean>

    /**
     * Parts that are not RequestBody or MultipartBody.Part, such as the String, Int, Double and
     * Long ones, are encoded by the converter registered on the Retrofit instance. Their wire form
     * therefore depends on that converter, while the RequestBody parts are sent exactly as built
     * by the caller. Nullable parts that are null are left out of the request instead of being
     * sent empty.
     */
    @Multipart
    @POST("mobileservice?method=expense")
    suspend fun saveExpense(
        @Part("Action") action: String,
        @Part("user_id") userId: Int,
        @Part("project_id") projectId: Int,
        @Part("mode") mode: Int,
        @Part("company_id") companyId: RequestBody,
        @Part("branch_id") branchId: RequestBody,
        @Part("vehicle_id") vehicleId: RequestBody,
        @Part("category_id") categoryId: Int,
        @Part("type_id") typeId: Int,
        @Part("sub_type_id") subTypeId: Int,
        @Part("sub_type_name") subTypeName: RequestBody,
        @Part("amount") amount: Double,
        @Part("description") description: RequestBody,
        @Part("from_date") fromDate: Long,
        @Part("to_date") toDate: Long,
        @Part("engine_hour") workHour: Int,
        @Part("odometer") odometer: Double,
        @Part("filled_liter") filledLiter: Double,
        @Part("expense_id") expenseId: Int,
        @Part("reference_no") referenceNumber: RequestBody,
        @Part("fuel_source_id") fuelSourceId: Int,
        @Part("fuel_source_name") fuelSourceName: RequestBody,
        @Part("fuel_type_id") fuelTypeId: Int,
        @Part("job_id") jobId: Int,
        @Part("job_allocation") jobAllocationId: Int,
        @Part("location") location: RequestBody,
        @Part("image_name") fileName: RequestBody?,
        @Part("path") filePath: RequestBody?,
        @Part expenseDocumentFile: MultipartBody.Part?,
    ): ApiResponse<ExpenseOverViewItem>

    /**
     * The response again uses ReportApiWrapper rather than ApiResponse.
     */
    @POST("mobileservice?method=getLoadUnloadSummary")
    suspend fun getLoadUnloadSummary(
        @Body jsonObject: JsonObject,
    ): ReportApiWrapper<ArrayList<LoadingUnloadingSummaryItem>>

    /**
     * A null resellerId or subResellerId drops that key from the form rather than sending an empty
     * filter.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompany")
    suspend fun getCompanies(
        @Field("userId") userId: Int, @Field("reseller_id") resellerId: String?,
        @Field("SubResellerId") subResellerId: String?,
    ): ApiResponse<ArrayList<CompanyDataItem>>

    @POST("mobileservice?method=getSOSViolationWidgetData")
    suspend fun getSosViolationWidgetData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getSharePlaybackLink")
    suspend fun getSharePlaybackLink(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ShareLocationItem>

    @POST("mobileservice?method=getOnOffJobDistanceWidgetData")
    suspend fun  getOnOffJobDistanceWidgetData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getCanFuelChartData")
    suspend fun getCanFuelChartData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<CanFuelConsumptionGraphModel>

    @POST("mobileservice?method=getAnnouncementFor")
    suspend fun getAnnouncementFor(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ArrayList<AnnouncementForItem>>

    @POST("mobileservice?method=setResponseOfOTA")
    suspend fun setResponseOfOta(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ArrayList<SendCommandHistoryAIS140Item>>

    @POST("mobileservice?method=getAttendanceWidgetData")
    suspend fun getAttendanceWidgetData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<WidgetBean>

    /**
     * The single Int is sent under the form key vehicle_id, whatever the parameter is called.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSingleVehicleLiveData")
    suspend fun getSingleVehicleLiveData(
        @Field("vehicle_id") userId: Int,
    ): ApiResponse<LiveVehicleResponse>

    @POST("mobileservice?method=getIvrProvider")
    suspend fun getIvrProvider(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ArrayList<SpinnerItem>>

    @POST("mobileservice?method=getAverageDrivingWidgetData")
    suspend fun getAverageDrivingWidgetData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<WidgetBean>

    /**
     * The null company, branch or model ids are omitted from the form body when null. This method
     * returns Observable, so the request runs per subscription.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentVehicleUtilizationSummaryReport")
    fun getVehicleOnRentUtilizationSummary(
        @Field("user_id") userId: Int,
        @Field("from_date_time") fromDate: String,
        @Field("to_date_time") toDate: String,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?,
        @Field("vehicle_model_id") vehicleModelId: String?,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
    ): Observable<ApiResponse<VehicleUtilizationItem>>

    @POST("mobileservice?method=getS3ImageFromImagePath")
     suspend fun imagePath(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ImagePathItem>

    @FormUrlEncoded
    @POST("mobileservice?method=addEditObjectDetail")
    suspend fun addEditObjectDetail(
        @Field("UserId") userId: Int,
        @Field("Data") data: String,
    ): ApiResponse<JsonObject>

    @POST("mobileservice?method=getParentAccessSummaryData")
    suspend fun getParentAccessSummaryData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ArrayList<ParentAccessItem>>

    @POST("mobileservice?method=getAcknowledgementHistory")
    suspend fun getAcknowledgementHistory(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ArrayList<AcknowledgementHistoryItem>>

    @POST("mobileservice?method=getGeofenceToGeofenceTripDetail")
    suspend fun getGeofenceToGeofenceTripDetail(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ArrayList<GeofenceToGeofenceDetailItem>>

    @POST("mobileservice?method=getTemperatureWidgetData")
    suspend fun getTemperatureWidgetData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getVehicleGeofenceTripSummary")
    suspend fun getVehicleGeofenceTripSummary(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ArrayList<BaseLocationTripItem>>

    @POST("mobileservice?method=getFillDrain")
    suspend fun getFillDrain(
        @Body fuelFillDrainJson: JsonObject,
    ): ApiResponse<ArrayList<FuelFillDrainSummaryItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getHelpVideo")
    fun getHelpVideo(
        @Field("user_id") userId: Int, @Field("project_id") projectId: Int, @Field("screen_id") screenId: Int, @Field("language_code") languageCode: String
    ): Observable<ApiResponse<JsonObject>>

    @POST("mobileservice?method=authenticateOTP")
    suspend fun authenticateOtp(
        @Body jsonObject: JsonObject,
    ): ApiResponse<JsonObject>

    @POST("mobileservice?method=getInactiveAlertWidgetData")
    suspend fun getInactiveAlertWidgetData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getDaywiseWorkHourReport")
    suspend fun getDaywiseWorkHourReport(
        @Body param: JsonObject,
    ): ApiResponse<ArrayList<DayWiseWorkHourItem>>

    /**
     * imei_no and sim_card are Long, so numbers beyond the Int range, such as 15-digit IMEIs, are
     * sent as full decimal text.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addInventoryCompanyObject")
    suspend fun addInventoryCompanyObject(
        @Field("user_id") userId: Int,
        @Field("imei_no") imeiNumber: Long,
        @Field("admin_entity_id") adminEntityId: Int,
        @Field("reseller_entity_id") resellerEntityId: Int,
        @Field("object_name") objectName: String,
        @Field("name") name: String,
        @Field("user_name") userName: String,
        @Field("password") password: String,
        @Field("mobile") mobileNumber: String,
        @Field("country") country: Int,
        @Field("state") state: Int,
        @Field("zone_name") zoneName: String,
        @Field("sim_card") simCard: Long,
        @Field("gps_device_model_id") gpsDeviceModelId: Int,
    ): ApiResponse<RegistrationItem>

    @FormUrlEncoded
    @POST("mobileservice?method=getDebitDetailReport")
    fun getDebitDetailReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
    ): Observable<ApiResponse<ArrayList<DebitDetailItem>>>

    @FormUrlEncoded
    @POST("mobileservice?method=getCompanyRights")
    fun getCompanyRights(
        @Field("UserId") userId: Int,
        @Field("ResellerId") resellerId: Int,
    ): Observable<ApiResponse<ArrayList<CompanyDataItem>>>

    @GET
    fun fetchUrl(@Url url: String): Call<JsonObject>

    /**
     * The Long imei_no is written as plain decimal text with no grouping.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getClassifyTripStatus")
    fun getClassifyTripStatus(
        @Field("imei_no") imeiNo: Long, @Field("trip_status") tripStatus: Int, @Field("location") location: String, @Field("trip_name") tripName: String, @Field("user_id") userId: Int, @Field("project_id") projectId: Int
    ): Observable<ApiResponse<JsonObject>>

    @FormUrlEncoded
    @POST("mobileservice?method=getAdmin")
    suspend fun getAdmins(
        @Field("UserId") userId: Int,
    ): ApiResponse<ArrayList<AdminItem>>

    @POST("mobileservice?method=isValidScheduleForSaveChangeTime")
    suspend fun isValidScheduleForSaveChangeTime(
        @Body jsonObject: JsonObject,
    ): ApiResponse<JsonObject>

    @POST("mobileservice?method=getPOIByCategory")
    fun getPoiByCategory(
        @Body findByPoi: JsonObject
    ): Observable<ApiResponse<ArrayList<FindNearByAddress>>>

    @POST("mobileservice?method=getUserCustomization")
    suspend fun getUserCustomization(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    @FormUrlEncoded
    @POST("mobileservice?method=getTimeZoneData")
    suspend fun getTimeZoneData(
        @Field("UserId") userId: Int,
    ): ApiResponse<ArrayList<DeviceTimezoneItem>>

    /**
     * calculate_for_invoice is sent as the text "true" or "false". initial_payment is sent as the
     * Double's toString, so 1500.0 goes out as "1500.0".
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getChargesOfRent")
    fun getChargesOfRent(
        @Field("UserId") userId: Int, @Field("vehicle_id") vehicleIds: String, @Field("type") type: String, @Field("calculate_for_invoice") calculateForInvoice: Boolean, @Field("invoice_no") invoiceNumber: Int, @Field("return_time") returnTime: String, @Field(
            "rent_time"
        ) rentTime: String, @Field("duration_date") durationDate: String, @Field("initial_payment") initialAmount: Double, @Field("duration") duration: String
    ): Observable<ApiResponse<VehicleRentItem>>
}
