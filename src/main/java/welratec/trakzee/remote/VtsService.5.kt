package welratec.trakzee.remote

import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import welratec.trakzee.base.RequestParam
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.AddressWiseItem
import welratec.trakzee.models.AlertPOIBean
import welratec.trakzee.models.AnnouncementOverViewItem
import welratec.trakzee.models.BatteryHealthAnalyzerBean
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CheckpointDistanceReportItem
import welratec.trakzee.models.DashboardStatusBean
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DigitalPortSummaryItem
import welratec.trakzee.models.DriverJobSummaryItem
import welratec.trakzee.models.ElockHistory
import welratec.trakzee.models.ElockRequestItem
import welratec.trakzee.models.FindNearByVehicle
import welratec.trakzee.models.FuelAndTollExtraItem
import welratec.trakzee.models.FuelDashboardItem
import welratec.trakzee.models.FuelEventSummaryItem
import welratec.trakzee.models.FuelPriceItem
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.GeofenceVisitSummeryItem
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.models.LabelReportCustomizeBean
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.models.MasterTemperatureDetailSummaryItem
import welratec.trakzee.models.NameValueModel
import welratec.trakzee.models.ObjectGroupItem
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.PortSpecificationItem
import welratec.trakzee.models.RPMDetailSummaryItem
import welratec.trakzee.models.RecordingSummaryItem
import welratec.trakzee.models.SchoolDetailModel
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.TireEventsModel
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.models.VehicleDateDeactivation
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.reports.school.studentdistance.model.FinalizeStudentDistanceItem
import welratec.trakzee.reports.school.tripfailure.model.TripFailureDetailItem
import welratec.trakzee.reports.school.tripfailure.model.TripFailureItem
import welratec.trakzee.roomdatabase.language.LanguageItem
import welratec.trakzee.vor.model.RentOverviewItem
import welratec.trakzee.vor.model.RentSummaryItem

// Retrofit endpoint declarations, each posting to one mobile service method.
interface VtsService {

    /**
     * Every path here is relative with no leading slash, so it resolves under the base URL's path,
     * and Retrofit requires that base URL to end with a slash. A suspend function returning the
     * body type directly throws HttpException on a non-2xx status instead of returning.
     */
    @POST("mobileservice?method=getObjectType")
    suspend fun getObjectTypeList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    @POST("mobileservice?method=getObjectGroupData")
    suspend fun getObjectGroupData(@Body param: JsonObject): ApiResponse<ArrayList<ObjectGroupItem>>

    @POST("mobileservice?method=getFuelPrice")
    suspend fun getFuelPrice(@Body jsonObject: JsonObject): ApiResponse<FuelPriceItem>

    @POST("mobileservice?method=getSchoolDetailsAnnouncement")
    suspend fun getSchoolDetailsAnnouncement(@Body jsonObject: JsonObject): ApiResponse<SchoolDetailModel>

    @POST("mobileservice?method=getTooltipOptions")
    suspend fun getTooltipOptions(@Body jsonObject: JsonObject): ApiResponse<SingleVehicleOptionItem>

    @POST("mobileservice?method=getS3ImageArrFromImagePath")
    suspend fun getS3ImagePaths(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ImagePathItem>>

    @POST("mobileservice?method=getAISFormDataVehicleDeactivation")
    suspend fun getVehicleDateDeactivation(@Body jsonObject: JsonObject): ApiResponse<VehicleDateDeactivation>

    @FormUrlEncoded
    @POST("mobileservice?method=getLiveTrackingData")
    fun getLiveTrackingData(
        @Field("UserId") userId: Int,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String?,
        @Field("ProjectName") projectName: String
    ): Observable<ApiResponse<LiveTrackingItems>>

    @POST("mobileservice?method=getSummaryDriverEvent")
    suspend fun getDriverEventSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<AdasDmsObjectSummaryItem>>

    /**
     * The body is a RequestParam rather than a raw JsonObject, so the converter serializes its
     * properties as the JSON keys. The result comes wrapped in ReportApiWrapper, not ApiResponse,
     * and callers must unwrap it accordingly.
     */
    @POST("mobileservice?method=getMobileTemperatureDetailSummaryFromStartCode")
    suspend fun getTemperatureDetailSummary(@Body param: RequestParam): ReportApiWrapper<ArrayList<MasterTemperatureDetailSummaryItem>>

    @POST("mobileservice?method=getUserLanguage")
    suspend fun getUserLanguages(@Body jsonObject: JsonObject): ApiResponse<ArrayList<LanguageItem>>

    /**
     * The response data stays an untyped JsonObject, as in the other JsonObject-returning calls
     * here. Callers read keys by name, so a renamed server key only fails at run time.
     */
    @POST("mobileservice?method=getHistoryPlaybackDownloadLink")
    suspend fun getHistoryPlaybackDownloadLink(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    @POST("mobileservice?method=getFuelAndTollExtraData")
    suspend fun getFuelAndTollExtraData(@Body jsonObject: JsonObject): ApiResponse<FuelAndTollExtraItem>

    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceData")
    suspend fun getGeofenceData(@Field("UserId") userId: Int): ApiResponse<ArrayList<GeofenceDataBean>>

    @POST("mobileservice?method=getTrakzeeToolTipWidgetRightsAndConfig")
    suspend fun getTooltipWidgetRightsAndConfig(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * This form uses lowercase userId and vehicleId alongside capitalised ScreenId and EntityId.
     * Every value is non-null, so every key is always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTravelDetailSummary")
    suspend fun getTravelDetailSummary(
        @Field("userId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<TravelDetailWithGraphItem>

    @POST("mobileservice?method=getHarshBrakingWidgetData")
    suspend fun getHarshBrakingWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    @POST("mobileservice?method=addELockUnlockLog")
    suspend fun addElockUnlockLog(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    @POST("mobileservice?method=getCheckPointDistanceReportOverview")
    suspend fun getCheckpointDistanceReportOverview(@Body jsonObject: JsonObject): ApiResponse<ArrayList<CheckpointDistanceReportItem>>

    @POST("mobileservice?method=getPressureGaugeData")
    suspend fun getPressureGaugeData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<WidgetTooltipDataV2>>

    @POST("mobileservice?method=getResponseOfVehicleActivationCommand")
    suspend fun getVehicleActivationCommandResponse(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    @POST("mobileservice?method=getVehicleGeofenceSummary")
    suspend fun getVehicleGeofenceSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<GeofenceVisitSummeryItem>>

    @POST("mobileservice?method=getSimproviderlist")
    suspend fun getSimProviderList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * This form uses snake_case keys, while most other endpoints use UserId or userId. The server
     * matches each key exactly, so a field list cannot be copied to another endpoint unchanged.
     * Null company, branch or model ids drop those keys from the form.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentSummaryReport")
    fun getVehicleOnRentSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date_time") fromDate: String,
        @Field("to_date_time") toDate: String,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?,
        @Field("vehicle_model_id") vehicleModelId: String?,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<RentSummaryItem>>

    @POST("mobileservice?method=getRPMDetailSummaryReport")
    suspend fun getRpmDetailSummaryReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<RPMDetailSummaryItem>>

    /**
     * This report endpoint returns ReportApiWrapper, like getTemperatureDetailSummary,
     * getTripFailedDetailData and getPointOfInterestSummary. The rest of this interface returns
     * ApiResponse.
     */
    @POST("mobileservice?method=getTrakzeeDriverJobSummaryReport")
    suspend fun getDriverJobSummaryReport(@Body param: JsonObject): ReportApiWrapper<ArrayList<DriverJobSummaryItem>>

    /**
     * A null companyId omits CompanyId from the form rather than sending it empty. The same
     * applies to getAlertPoiData and getDeviceBasedVehicles.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getBranchData")
    fun getBranchData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?
    ): Observable<ApiResponse<ArrayList<BranchItem>>>

    @POST("mobileservice?method=getElockHistory")
    suspend fun getElockHistory(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ElockHistory>>

    @POST("mobileservice?method=getMaxLoadObjectWidgetData")
    suspend fun getMaxLoadWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    @POST("mobileservice?method=stopVideoHistoryStreaming")
    suspend fun stopVideoHistoryStreaming(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    @POST("mobileservice?method=getTripFailedDetailBusData")
    suspend fun getTripFailedDetailData(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<TripFailureDetailItem>>

    @POST("mobileservice?method=getDriverStatusWidgetData")
    suspend fun getDriverStatusWidgetData(@Body jsonObject: JsonObject): ApiResponse<JobStatusItem>

    /**
     * Generic entry point. Retrofit appends the method query parameter to the relative path and
     * URL-encodes methodName, so any service method can be reached with a JsonObject body and an
     * untyped JsonObject result. A typed declaration catches shape changes earlier when the
     * response is known.
     */
    @POST("mobileservice")
    suspend fun callMobileService(@Query("method") methodName: String, @Body jsonObject: JsonObject): ApiResponse<JsonObject>

    @POST("mobileservice?method=getReportCustomization")
    suspend fun getReportCustomization(@Body jsonObject: JsonObject): ApiResponse<LabelReportCustomizeBean>

    /**
     * A Boolean field is sent as its string form, true or false. A null deviceModelId removes
     * device_model_id from the form.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPortSpecification")
    suspend fun getPortSpecification(
        @Field("UserId") userId: Int,
        @Field("device_model_id") deviceModelId: String?,
        @Field("is_analog_digital") isAnalogDigital: Boolean
    ): ApiResponse<ArrayList<PortSpecificationItem>>

    @POST("mobileservice?method=getCountryList")
    suspend fun getCountryList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * This is the overview counterpart of getVehicleOnRentSummaryReport, without branch and model
     * filters. Keep the shared keys spelled the same in both.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentOverViewReport")
    fun getVehicleOnRentOverviewReport(
        @Field("user_id") userId: Int,
        @Field("from_date_time") fromDate: String,
        @Field("to_date_time") toDate: String,
        @Field("company_id") companyId: String?,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<RentOverviewItem>>

    @POST("mobileservice?method=getDataFrequencyWidgetData")
    suspend fun getDataFrequencyWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>

    @POST("mobileservice?method=getWorkingModeList")
    suspend fun getWorkingModeList(@Body param: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    @POST("mobileservice?method=getFuelDashboard")
    suspend fun getFuelDashboard(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FuelDashboardItem>>

    @POST("mobileservice?method=getTrailerAllocationWidgetData")
    suspend fun getTrailerAllocationWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getRecordingUrl")
    suspend fun getRecordingUrl(@Body jsonObject: JsonObject): ApiResponse<RecordingSummaryItem>

    @FormUrlEncoded
    @POST("mobileservice?method=getAlertPOIData")
    fun getAlertPoiData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?
    ): Observable<ApiResponse<ArrayList<AlertPOIBean>>>

    @POST("mobileservice?method=getDocumentType")
    suspend fun getDocumentTypes(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * This is a multipart request with a single part named data. The RequestBody's own media type
     * becomes that part's content type, so the caller decides how the payload is encoded.
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun setAnnouncementData2(@Part("data") data: RequestBody): ApiResponse<ArrayList<AnnouncementOverViewItem>>

    @POST("mobileservice?method=getFinalizeStudentDistanceInformation")
    suspend fun getFinalizeStudentDistanceInfo(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FinalizeStudentDistanceItem>>

    @POST("mobileservice?method=getObjectTireEventSummaryReport")
    suspend fun getObjectTireEventSummaryReport(@Body vehicleTireEventsObject: JsonObject): ApiResponse<ArrayList<TireEventsModel>>

    @POST("mobileservice?method=getPointOfInterestSummary")
    suspend fun getPointOfInterestSummary(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<AddressWiseItem>>

    @POST("mobileservice?method=getBatteryHealthAnalyzerWidgetData")
    suspend fun getBatteryHealthWidgetData(@Body jsonObject: JsonObject): ApiResponse<BatteryHealthAnalyzerBean>

    @FormUrlEncoded
    @POST("mobileservice?method=getTripSummary")
    suspend fun getTripSummary(
        @Field("UserId") userId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int,
        @Field("trip_calculation_for") tripCalculationFor: String,
        @Field("distance_filter_condition") distanceType: String,
        @Field("distance_filter_value") distanceValue: String
    ): ApiResponse<ArrayList<TripSummaryItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getDeviceBasedVehicle")
    fun getDeviceBasedVehicles(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String?,
        @Field("device_type_id") deviceTypeId: Int
    ): Observable<ApiResponse<ArrayList<NameValueModel>>>

    @POST("mobileservice?method=getTripFailedSummaryBusData")
    suspend fun getTripFailedSummaryData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TripFailureItem>>

    @POST("mobileservice?method=getUnderWeightWidgetData")
    suspend fun getUnderWeightWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    @POST("mobileservice?method=addMobileTrakzeeModifiedUserToolTipConfig")
    suspend fun addModifiedUserTooltipConfig(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    @POST("mobileservice?method=getFleetStatusWidgetData")
    suspend fun getFleetStatusWidgetData(@Body jsonObject: JsonObject): ApiResponse<DashboardStatusBean>

    @POST("mobileservice?method=getAddressBookOverStayViolationWidgetData")
    suspend fun getAddressBookOverStayWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * A null alertId leaves AlarmSpecificationId out of the request entirely.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEditAlertData")
    fun getEditAlertData(
        @Field("UserId") userId: Int,
        @Field("AlarmSpecificationId") alertId: String?
    ): Observable<ApiResponse<AddAlertSaveBean>>

    /**
     * The Kotlin name vehicleIdS is sent under the key vehicleId. A null value omits the key.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDigitalPortSummary")
    suspend fun getDigitalPortSummary(
        @Field("UserId") userId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleIdS: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<DigitalPortSummaryItem>>

    /**
     * Unlike the other Observable endpoints, this one posts a JSON body rather than form fields.
     * The JsonObject goes through the converter, and no request is made until the Observable is
     * subscribed.
     */
    @POST("mobileservice?method=getNearByVehiclesFromAddress")
    fun getNearByVehiclesFromAddress(
        @Body findByVehicle: JsonObject
    ): Observable<ApiResponse<ArrayList<FindNearByVehicle>>>

    /**
     * This hits the same endpoint with the same form keys as getLiveTrackingData, but as a suspend
     * call. It runs when invoked and fails by throwing. The Observable version sends nothing until
     * subscribed and reports failures through onError. Keep the two field lists identical.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getLiveTrackingData")
    suspend fun fetchLiveTrackingData(
        @Field("UserId") userId: Int,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String?,
        @Field("ProjectName") projectName: String
    ): ApiResponse<LiveTrackingItems>

    @POST("mobileservice?method=getBizaoPaymentData")
    suspend fun getBizaoPaymentData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    @POST("mobileservice?method=getImmobilizePortWidgetData")
    suspend fun getImmobilizePortWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    @POST("mobileservice?method=setScheduleExpire")
    suspend fun setScheduleExpire(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    @POST("mobileservice?method=getInactiveDeviceWidgetData")
    suspend fun getInactiveDeviceWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * Keys here are snake_case for user, dates and vehicle, but ScreenId, ScreenType, SubAction
     * and EntityId keep the casing used by the other endpoints.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelEventSummaryReport")
    suspend fun getFuelEventSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleId: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<FuelEventSummaryItem>>

    /**
     * This takes a RequestParam body like getTemperatureDetailSummary, but the response is wrapped
     * in ApiResponse rather than ReportApiWrapper.
     */
    @POST("mobileservice?method=getElockRequestSummary")
    suspend fun getElockRequestSummary(@Body param: RequestParam): ApiResponse<ArrayList<ElockRequestItem>>

    @POST("mobileservice?method=getTimeZoneOffsetList")
    suspend fun getTimeZoneOffsetList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

}
