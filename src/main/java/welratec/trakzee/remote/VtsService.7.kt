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
import retrofit2.http.Url

import welratec.trakzee.base.RequestParam
import welratec.trakzee.models.AcDetailItem
import welratec.trakzee.models.AddEditCompanyItem
import welratec.trakzee.models.AlertDetailCardItem
import welratec.trakzee.models.AlertGeofenceBean
import welratec.trakzee.models.AlternatorVoltageSummaryModel
import welratec.trakzee.models.AnnouncementItem
import welratec.trakzee.models.BatteryTemperatureDetailItem
import welratec.trakzee.models.DebitSummaryItem
import welratec.trakzee.models.DigitalPortFuelSummaryItem
import welratec.trakzee.models.EyeBeaconListItem
import welratec.trakzee.models.FindNearByAddress
import welratec.trakzee.models.FuelConsumptionFuelTypeItem
import welratec.trakzee.models.FuelEconomySummaryItem
import welratec.trakzee.models.GeofenceToGeofenceSummery
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.models.LoginBean
import welratec.trakzee.models.ObjectChargingPatternItem
import welratec.trakzee.models.ObjectEfficiencyDetailItem
import welratec.trakzee.models.ObjectItem
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.RPMSummaryItem
import welratec.trakzee.models.RTODataModel
import welratec.trakzee.models.RagScoreItem
import welratec.trakzee.models.RequestedVehicleDateItem
import welratec.trakzee.models.SMSEmailDetailModel
import welratec.trakzee.models.SendCommandSummaryItem
import welratec.trakzee.models.ShareLocationItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.TirePressureDetailItem
import welratec.trakzee.models.TireStatusNewItem
import welratec.trakzee.models.TripEVDetailItem
import welratec.trakzee.models.TripJobData
import welratec.trakzee.models.TripsSummaryItem
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.models.VehicleTripsDetailItem
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.WorkHourVsFuelMileageItem
import welratec.trakzee.models.hubspotTicket.EmailDetailProperties
import welratec.trakzee.vor.model.RentDetailItem

/**
 * Retrofit builds the implementation of this interface. Each path is relative to the base URL, and
 * the "method" query value picks the server action, so it must match the server's name exactly.
 * The field and part keys are sent as written and are case-sensitive: "UserId" and "user_id" are
 * different keys.
 */
interface VtsService {
    @GET
    suspend fun fetchJobStatus(@Url url: String): ApiResponse<JobStatusItem>
    @Multipart
    @POST("mobileservice?method=uploadMiniImage")
    suspend fun uploadVehicleDocument(
        @Part("vehicle_id") vehicleId: Int,
        @Part("company_id") companyId: Int,
        @Part("document_type_id") documentTypeId: Int,
        @Part("upload_file_name") fileName: RequestBody,
        @Part("path") filePath: RequestBody,
        @Part("userdate_format") userDateFormat: RequestBody,
        @Part("issue_date") issueDate: RequestBody,
        @Part("expiry_date") expiryDate: RequestBody,
        @Part("document_name") documentName: RequestBody,
        @Part vehicleDocumentFile: MultipartBody.Part?
    ): ApiResponse<JsonObject>
    /**
     * The JsonObject is sent as the body exactly as the caller built it, so this interface checks
     * no keys.
     */
    @POST("mobileservice?method=saveAllocatedEmergencyBusDetail")
    suspend fun saveAllocatedEmergencyBusDetail(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>
    /**
     * The reply is read into ReportApiWrapper, not ApiResponse. The envelope type decides how the
     * JSON is parsed, so it must match what the server sends for this method.
     */
    @POST("mobileservice?method=getVehicleAlertDetail")
    suspend fun getVehicleAlertDetail(@Body param: JsonObject): ReportApiWrapper<ArrayList<AlertDetailCardItem>>
    @FormUrlEncoded
    @POST("mobileservice?method=addPOIData")
    fun addPoi(@Field("CompanyId") companyId: String?,
               @Field("PoiTypeId") poiTypeId: String?,
               @Field("PlaceName") placeName: String?,
               @Field("Description") description: String?,
               @Field("Latitude") lattitude: String?,
               @Field("Longitude") longitude: String?,
               @Field("Tolerance") tolerance: String?,
               @Field("Mode") mode: String?,
               @Field("PoiId") poiID: String?,
               @Field("ResellerId") resellerId: String?,
               @Field("Action") action: String?,
               @Field("EntityId") entityId: String?,
               @Field("ScreenId") screenId: String?,
               @Field("ScreenType") screenType: String?,
               @Field("SubAction") subAction: String?
    ): Single<ApiResponse<Any>>


    /**
     * Retrofit runs a suspend call on the coroutine. A non-2xx reply throws HttpException instead
     * of returning a body, so callers must catch it.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getACDigitalInputDetailReport")
    suspend fun getAcDigitalInputDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AcDetailItem>>

    /**
     * RequestParam is turned into the JSON body by the converter, so its field names become the
     * request keys.
     */
    @POST("mobileservice?method=getSmartSchoolTripsSummaryStartAndEndCode")
    suspend fun getSmartSchoolTripsSummary(
        @Body param: RequestParam
    ): ReportApiWrapper<ArrayList<TripsSummaryItem>>

    @POST("mobileservice?method=getBeaconData")
    suspend fun getBeaconData(
        @Body jsonObject: JsonObject
    ): ApiResponse<EyeBeaconListItem>

    @POST("mobileservice?method=getVehicleTirePressureDetail")
    suspend fun getVehicleTirePressureDetail(@Body param: JsonObject): ReportApiWrapper<ArrayList<TirePressureDetailItem>>

    /**
     * Each proof file is optional: a null part is left out and the rest of the request still goes.
     * The three files are unnamed because each MultipartBody.Part carries its own form name.
     */
    @Multipart
    @POST("mobileservice?method=updateVehicleKycData")
    fun updateVehicleKyc(
        @Part("user_id") userId: Int,
        @Part("ProjectId") projectId: Int,
        @Part("vehicle_id") vehicleId: Int,
        @Part("address_proof_type") addressProofType: Int,
        @Part("address_proof_proof_no") addressProofNo: RequestBody,
        @Part("identity_proof_type") identityProofType: Int,
        @Part("identity_proof_proof_no") identityProofNo: RequestBody,
        @Part("vehicle_proof_type") vehicleProofType: Int,
        @Part("vehicle_proof_proof_no") vehicleProofNo: RequestBody,
        @Part addressProofFile: MultipartBody.Part?,
        @Part identityProofFile: MultipartBody.Part?,
        @Part vehicleProofFile: MultipartBody.Part?
    ): Observable<ApiResponse<Any>>

    @POST("mobileservice?method=getShiftGroupList")
    suspend fun getShiftGroupList(
        @Body param: JsonObject
    ): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Nothing is sent until the Observable is subscribed, and each new subscription sends the
     * request again. An HTTP error arrives through onError.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getToConnectStatus")
    fun getToConnectStatus(@Field("activationkey") activationKey: String): Observable<ApiResult>

    @POST("mobileservice?method=getDigitalPortFuelSummary")
    suspend fun getDigitalPortFuelSummary(
        @Body jsonObject: JsonObject
    ): ReportApiWrapper<ArrayList<DigitalPortFuelSummaryItem>>

    @POST("mobileservice?method=getElockUnlockSummary")
    suspend fun getElockUnlockSummary(
        @Body jsonObject: JsonObject
    ): ReportApiWrapper<ArrayList<LockUnlockSummaryItem>>

    /**
     * This is a cold Observable, so a second subscriber repeats the request. from_date_time and
     * to_date_time are sent as the caller formats them.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentDetailReport")
    fun getVehicleOnRentDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("company_id") companyId: Int,
        @Field("from_date_time") fromDate: String,
        @Field("to_date_time") toDate: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<RentDetailItem>>

    @POST("mobileservice?method=addMiniReminder")
    suspend fun addMiniReminder2(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    @POST("mobileservice?method=sendUnlockRequest")
    suspend fun sendUnlockRequest(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    @POST("mobileservice?method=getCompanyDetail")
    suspend fun getCompanyDetail(@Body jsonObject: JsonObject): ApiResponse<AddEditCompanyItem>

    @POST("mobileservice?method=getUserVehicle")
    suspend fun getUserVehicle(@Body userVehicleJson: JsonObject): ApiResponse<ArrayList<VehicleItem>>

    /**
     * Both passwords are sent as plain form fields. is_encrypted_password goes with them as "true"
     * or "false".
     */
    @FormUrlEncoded
    @POST("mobileservice?method=changePassword")
    suspend fun changePassword(
        @Field("user_id") userId: Int,
        @Field("user_name") userName: String,
        @Field("old_password") oldPassword: String,
        @Field("new_password") newPassword: String,
        @Field("EntityId") entityId: Int,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("device_id") deviceId: String,
        @Field("is_encrypted_password") isEncryptedPassword: Boolean
    ): ApiResponse<Any>

    @POST("mobileservice?method=getRPMSummaryReport")
    suspend fun getRpmSummaryReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<RPMSummaryItem>>

    @POST("mobileservice?method=getEmailDetail")
    suspend fun getEmailDetail(@Body dataJson: JsonObject): ApiResponse<ArrayList<EmailDetailProperties>>

    @FormUrlEncoded
    @POST("mobileservice?method=getSmsEmailDetailReport")
    suspend fun getSmsEmailDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<SMSEmailDetailModel>>

    /**
     * This report uses capitalised keys (UserId, FromDate, ToDate), unlike the snake_case report
     * calls above.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDebitReport")
    fun getDebitReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<ArrayList<DebitSummaryItem>>>

    @POST("mobileservice?method=getFuelTypes")
    suspend fun getFuelTypes(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<FuelConsumptionFuelTypeItem>>

    /**
     * The reply uses the ReportApiWrapper envelope, like the other report list calls.
     */
    @POST("mobileservice?method=getTireStatus")
    suspend fun getTireStatus(@Body param: JsonObject): ReportApiWrapper<ArrayList<TireStatusNewItem>>

    @POST("mobileservice?method=getBatteryTemperature")
    suspend fun getBatteryTemperature(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getCompanyBranchWiseTripsInArray")
    suspend fun getCompanyBranchWiseTripsInArray(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<TripJobData>>

    @POST("mobileservice?method=getSendCommandData")
    suspend fun getSendCommandData(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<SendCommandSummaryItem>>

    @POST("mobileservice?method=getObjectChargingPatternReport ")
    suspend fun getObjectChargingPatternReport(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<ObjectChargingPatternItem>>

    /**
     * The body is built from RequestParam like the trips summary call above. The reply uses the
     * ReportApiWrapper envelope.
     */
    @POST("mobileservice?method=getSchoolBusVehicleTripDetailStartAndEndCode")
    suspend fun getSchoolBusVehicleTripDetail(@Body param: RequestParam): ReportApiWrapper<ArrayList<VehicleTripsDetailItem>>

    @POST("mobileservice?method=getBatteryTemperatureReport")
    suspend fun getBatteryTemperatureReport2(@Body jsonObject: JsonObject): ApiResponse<ArrayList<BatteryTemperatureDetailItem>>

    @POST("mobileservice?method=sendLocationOfMultipleVehicle")
    suspend fun sendLocationOfMultipleVehicle(
        @Body jsonObject: JsonObject
    ): ApiResponse<ShareLocationItem>

    @POST("mobileservice?method=getPointNotAllocatedWidgetData")
    suspend fun getPointNotAllocatedWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * This call returns an Observable, unlike most JsonObject calls here, so the request waits
     * until subscription.
     */
    @POST("mobileservice?method=getPOIInRange")
    fun getPoiInRange(
        @Body findByAddress: JsonObject
    ): Observable<ApiResponse<ArrayList<FindNearByAddress>>>

    @POST("mobileservice?method=getBatteryTripReport")
    suspend fun getBatteryTripReport2(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<TripEVDetailItem>>

    /**
     * CompanyId is left out of the form when null, while UserId and alert_type_id are always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertGeofenceData")
    fun getAlertGeofenceData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("alert_type_id") alertTypeId: Int
    ): Observable<ApiResponse<ArrayList<AlertGeofenceBean>>>

    @POST("mobileservice?method=setUserMapType")
    suspend fun setUserMapType(@Body jsonObject: JsonObject): ApiResponse<Any>

    /**
     * The five nullable filters are left out one by one when null. The reply list stays in the
     * order the server gives it.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getRagScoreReport")
    suspend fun getRagScoreReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("company_id") companyIds: String?,
        @Field("branch_id") branchIds: String?,
        @Field("RagScoreConsiderFor") ragConsiderFor: String?,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("driver_ids") driverIds: String?,
        @Field("selection_on") selectionOn: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<RagScoreItem>>

    @POST("mobileservice?method=getRTOData")
    suspend fun getRtoData(
        @Body jsonObject: JsonObject
    ): ApiResponse<RTODataModel>

    /**
     * UserId is the only field. The result is emitted once, when the request completes.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeObjectList")
    fun getTrakzeeObjectList(
        @Field("UserId") userId: Int
    ): Observable<ApiResponse<ArrayList<ObjectItem>>>


    @POST("mobileservice?method=getWorkHourVsFuelMileage")
    suspend fun getWorkHourVsFuelMileage(
        @Body param: JsonObject
    ): ApiResponse<ArrayList<WorkHourVsFuelMileageItem>>

    @POST("mobileservice?method=getScheduleReportStatusWidgetData")
    suspend fun getScheduleReportStatusWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * The IMEI is a Long because a 15-digit IMEI is larger than Int.MAX_VALUE (2147483647) and
     * cannot be held in an Int.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getClassifyTripStatus")
    fun getClassifyTripStatus(
        @Field("imei_no") imeiNo: Long,
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int
    ): Observable<ApiResponse<JsonObject>>


    /**
     * The caller builds the JSON body. The reply is an untyped JsonObject.
     */
    @POST("mobileservice?method=clearToken")
    suspend fun clearToken(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * The widget rights go as the JSON body, as built by the caller.
     */
    @POST("mobileservice?method=addModifiedUserDashboardConfig")
    suspend fun addModifiedUserDashboardConfig(
        @Body dashboardWidgetRights: JsonObject,
    ): ApiResponse<JsonObject>

    /**
     * This returns a bare Call, so nothing is sent until the caller runs execute() or enqueue().
     * One Call instance can be run only once; clone() gives a fresh one for a retry.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPlayBackDataFlion")
    fun getPlayBackDataFlion(
        @Field("UserId") userId: Int, @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String, @Field("toDate") toDate: String
    ): Call<ApiResult>


    /**
     * The whole schedule goes as one form field, so the caller must serialise it into the "data"
     * string first.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=saveSchedule")
    fun saveSchedule(
        @Field("data") data: String
    ): Observable<ApiResponse<Any>>

    /**
     * The reply list is read into AnnouncementItem models through the ApiResponse envelope.
     */
    @POST("mobileservice?method=getAnnouncementData")
    suspend fun getAnnouncementData(
        @Body announcementDataJson: JsonObject
    ): ApiResponse<ArrayList<AnnouncementItem>>

    @POST("mobileservice?method=getFuelEconomySummary")
    suspend fun getFuelEconomySummary(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<FuelEconomySummaryItem>>

    @POST("mobileservice?method=getEfficiencyDetailReport")
    suspend fun getEfficiencyDetailReport(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<ObjectEfficiencyDetailItem>>

    /**
     * Every Boolean and Int here is sent as its toString() text, such as "true" or "42". The two
     * nullable keys, FCMKEY and MobileIMEI, are dropped when null, and every other field is always
     * sent. The reply is read into ApiResponseLogin, not ApiResponse.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=doLogin")
    suspend fun doLogin(
        @Field("UserName") userName: String,
        @Field("Password") password: String,
        @Field("FCMKEY") fcmKey: String?,
        @Field("MobileIMEI") mobileIMEI: String?,
        @Field("project_id") projectId: Int,
        @Field("insert_fcm") insertFcm: Boolean,
        @Field("version") version: String,
        @Field("package") sPackage: String,
        @Field("devicetype") deviceType: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("is_access_token_required") isAccessTokenRequired: Boolean,
        @Field("is_encrypted_password") isEncryptedPassword: Boolean,
        @Field("first_time_login") firstTimeLogin: Boolean,
        @Field("EntityId") entityId: Int,
        @Field("sso_login_token") ssoLoginToken: String,
        @Field("separate_app_rules") separateAppRules: Boolean,
        @Field("device_model") deviceModel: String,
        @Field("device") device: String,
        @Field("application_name") appName: String,
        @Field("is_user_need_to_register") userNeedToRegister: Boolean
    ): ApiResponseLogin<ArrayList<LoginBean>>

    @POST("mobileservice?method=getTransporterList")
    suspend fun getTransporterList(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<SpinnerItem>>

    @POST("mobileservice?method=getRequestedVehicleData")
    suspend fun getRequestedVehicleData(
        @Body jsonObject: JsonObject
    ): ApiResponse<RequestedVehicleDateItem>

    @POST("mobileservice?method=deactivateVehicle")
    suspend fun deactivateVehicle(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * vehicle_id is left out of the form when null. The reply is read as
     * AlternatorVoltageSummaryModel rows.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureSummaryReport")
    suspend fun getEngineTemperatureSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("call_from") callFrom: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AlternatorVoltageSummaryModel>>

    @POST("mobileservice?method=getGeofenceToGeofenceTripSummary")
    suspend fun getGeofenceToGeofenceTripSummary(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<GeofenceToGeofenceSummery>>

    /**
     * This is a cold Observable, and the JsonObject reply is passed on without a typed model.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVideoHistoryFileList")
    fun getVideoHistoryFileList(
        @Field("request_id") requestId: Int,
        @Field("UserId") userId: Int
    ): Observable<ApiResponse<JsonObject>>
}
