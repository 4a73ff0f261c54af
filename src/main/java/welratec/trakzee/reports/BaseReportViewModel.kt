package welratec.trakzee.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Calendar
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportResult
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.SaveAnnouncementItem

/**
 * Holds one LiveData per report request. Each field keeps only the latest Result, or null until
 * something has been posted, and it survives screen recreation because it lives in the ViewModel.
 */
class BaseReportViewModel : BaseViewModel() {
    val activationResult = MutableLiveData<Result<ActivationResponse>?>()
    val vehicleReportData = MutableLiveData<Result<VehicleListResponse>?>()
    val alertData = MutableLiveData<Result<AlertTypeResponse>?>()
    val acMisuseData = MutableLiveData<Result<AcSummaryResponse>?>()
    val adasDmsSummaryData = MutableLiveData<Result<AdasDmsSummaryResponse>?>()
    val adasResult = MutableLiveData<Result<AdasReportResponse>?>()
    /**
     * sharedLiveData is the same object as adasResult, exposed read-only. Observers of either one
     * see every value posted by getAcknowledgementHistoryDetail and by getEcoDrivingSummary,
     * because both write to adasResult.
     */
    val sharedLiveData: LiveData<Result<AdasReportResponse>?> = adasResult
    val alarmListData = MutableLiveData<Result<AlarmListResponse>?>()
    val vehicleReportData2 = MutableLiveData<Result<VehicleListResponse>?>()
    val alertResult = MutableLiveData<Result<AlertReportResponse>?>()
    val maintenanceData = MutableLiveData<Result<MaintenanceResponse>?>()
    val recoveryData = MutableLiveData<Result<RecoveryResponse>?>()
    val alertData2 = MutableLiveData<Result<AlertTypeResponse>?>()
    val branchLive = MutableLiveData<Result<BranchReportResponse>?>()
    val reportData = MutableLiveData<Result<AdasVehicleListResponse>?>()
    val commentResult2 = MutableLiveData<Result<AddExpensePartResponse>?>()
    val speedData2 = MutableLiveData<Result<OverSpeedRuleSummaryResponse>?>()
    val temperatureData = MutableLiveData<Result<TemperatureResponse>?>()
    val alertsData = MutableLiveData<Result<JobAlertResponse>?>()
    val distanceData2 = MutableLiveData<Result<JobDistanceReportResponse>?>()
    val tripData = MutableLiveData<Result<JobTripResponse>?>()
    val odometerData2 = MutableLiveData<Result<JobOdometerResponse>?>()
    val acSummaryData = MutableLiveData<Result<AcSummaryResponse>?>()
    val tripLiveData = MutableLiveData<Result<TripResponse>?>()
    val vehicleListData = MutableLiveData<Result<VehicleListResponse>?>()
    val speedReportLiveData = MutableLiveData<Result<SpeedReportResponse>?>()
    val commentResult = MutableLiveData<Result<SaveCommentResponse>?>()
    val alertSummaryData = MutableLiveData<Result<AlertSummaryResponse>?>()
    val fuelSummaryData = MutableLiveData<Result<FuelSummaryResponse>?>()
    val fromDateLiveData = MutableLiveData<String?>()
    val driverResult = MutableLiveData<Result<DriverJobListResponse>?>()
    val alertOverviewData = MutableLiveData<Result<AlertOverviewResponse>?>()
    val countryOverviewData = MutableLiveData<Result<CountryResponse>?>()
    val addDriverOverviewData = MutableLiveData<Result<AddDriverResponse>?>()
    val addressData = MutableLiveData<Result<AddressResponse>?>()
    val addressData2 = MutableLiveData<Result<AccessAddressResponse>?>()
    val alertTypeData = MutableLiveData<Result<AlertTypeResponse>?>()
    val alertLiveData = MutableLiveData<Result<AlertReportResponse>?>()
    val reportDataG = MutableLiveData<Result<HeaderResponse>?>()
    val mainData = MutableLiveData<Result<AddTyrePositionResponse>?>()
    val fuelData = MutableLiveData<Result<SensorList>?>()
    val sensorLiveData = MutableLiveData<Result<SensorDataResponse>?>()
    val sensorData = MutableLiveData<Result<TemperatureResponse>?>()
    val tierLiveData = MutableLiveData<Result<TierResponse>?>()
    val alertReport = MutableLiveData<Result<AlarmReportResponse>?>()
    val summaryReport = MutableLiveData<Result<StopReportResponse>?>()
    val vehicleStatusData = MutableLiveData<Result<VehicleStatusResponse>?>()
    val tripDetailData = MutableLiveData<Result<TripDetailResponse>?>()
    val filterOptionsData = MutableLiveData<Result<FilterOptionsResponse>?>()
    val dataSetData = MutableLiveData<Result<JobDetailResponse>?>()
    val detailLive = MutableLiveData<Result<GpsDetailResponse>?>()
    val distanceData = MutableLiveData<Result<DistanceReportResponse>?>()
    val configLiveData = MutableLiveData<Result<ConfigurationResponse>?>()
    val chartDetailResult = MutableLiveData<Result<SharedResponse>?>()
    val tripReportData = MutableLiveData<Result<AdasVehicleListResponse>?>()
    val tireBrandLive = MutableLiveData<Result<TireBrandResponse>?>()
    val canFuelData = MutableLiveData<Result<CanFuelResponse>?>()
    val speedData = MutableLiveData<Result<SpeedResponse>?>()
    val projectData = MutableLiveData<Result<ProjectResponse>?>()
    val jobReportData = MutableLiveData<Result<JobReportResponse>?>()
    val companyData = MutableLiveData<Result<SaveCompanyResponse>?>()
    val customizedData = MutableLiveData<Result<CustomizedAlertResponse>?>()
    val distanceResult = MutableLiveData<Result<ViewDistanceReportResponse>?>()
    val branchReportData = MutableLiveData<Result<BranchReportResponse>?>()
    val immobilizeData = MutableLiveData<Result<ImmobilizeResponse>?>()
    val routeLiveData = MutableLiveData<Result<AddRouteResponse>?>()
    val entityDetailLiveData = MutableLiveData<Result<EntityDetailResponse>?>()
    val elockRequestData = MutableLiveData<Result<ElockRequestResponse>?>()
    /**
     * This is a var, so the whole LiveData can be swapped out. An observer attached to the old
     * instance never sees values posted to a new one. The same applies to evFaultData and
     * pendingData.
     */
    var actionData = MutableLiveData<Result<ElockRequestStauts>?>()
    val detailLiveData = MutableLiveData<Result<ImmobilizeStatusResponse>?>()
    val driverSummaryData = MutableLiveData<Result<DriverAssignResponse>?>()
    val doorData = MutableLiveData<Result<DoorReportResponse>?>()
    val entityResult = MutableLiveData<Result<EntityListResponse>?>()
    val driverJobResult = MutableLiveData<Result<GetDriverJobResponse>?>()
    val entityData = MutableLiveData<Result<ElockEntityDataResponse>?>()
    val ecoDetailLiveData = MutableLiveData<Result<HarshDetailsResponse>?>()
    val speedDetailData = MutableLiveData<Result<SpeedReportDetailResponse>?>()
    val efficiencyReport = MutableLiveData<Result<FuelEfficiencyResponse>?>()
    val distanceReportData = MutableLiveData<Result<VehicleListResponse>?>()
    val adasDriverSummaryData = MutableLiveData<Result<AdasDriverSummaryResponse>?>()
    val elockStatusSummaryLiveData = MutableLiveData<Result<StatusLogResponse>?>()
    /**
     * Holds a PageState directly, not a Result, so a null here only means no state has been set
     * yet.
     */
    val pageStateLiveData = MutableLiveData<PageState?>()
    val engineResult = MutableLiveData<Result<EngineHrsDetailResponse>?>()
    val parameterReportData = MutableLiveData<Result<ParameterReportResponse>?>()
    val branchData = MutableLiveData<Result<GeoFenceListResponse>?>()
    val eventFuelDetailData = MutableLiveData<Result<AdasFuelEventDetailResponse>?>()
    val attendanceData = MutableLiveData<Result<AttendanceResponse>?>()
    val expenseDetail = MutableLiveData<Result<ExpenseReportDetailResponse>?>()
    val expenseCategoryData = MutableLiveData<Result<AddExpensePartResponse>?>()
    val subTypeLiveData = MutableLiveData<Result<SubTypeResponse>?>()
    val reportDataK = MutableLiveData<Result<EventReportResponse>?>()
    val fenceData = MutableLiveData<Result<GeofenceResponse>?>()
    val fenceOutSideData = MutableLiveData<Result<GeoFenceListResponse>?>()
    val filterLive = MutableLiveData<Result<Sample>?>()
    val dataLiveData = MutableLiveData<Result<HarshReportResponse>?>()
    val detailLiveDataT0 = MutableLiveData<Result<TowedDetailResponse>?>()
    val loadingUnLoadingDetailResult =
        MutableLiveData<Result<LoadingUnLoadingDetailResponse>?>()
    val vehicleDetailData = MutableLiveData<Result<VehicleDetailResponse>?>()
    val sensorData2 = MutableLiveData<Result<SensorReportResponse>?>()
    val fuelEventData = MutableLiveData<Result<FuelEventResponse>?>()
    val fuelSummaryData2 = MutableLiveData<Result<FuelSummaryReportResponse>?>()
    val fuelDetailLiveData = MutableLiveData<Result<FuelReportDetailResponse>?>()
    val temperatureReportData = MutableLiveData<Result<TemperatureReportResponse>?>()
    val doorReportData = MutableLiveData<Result<DoorEventReportResponse>?>()
    val ecoDrivingData = MutableLiveData<Result<HarshReportResponse>?>()
    val dayResult = MutableLiveData<Result<DayObject?>>()
    val adasEventData = MutableLiveData<Result<EventSummaryResponse>?>()
    val filterData = MutableLiveData<Result<AdasTypeFilterResponse?>>()
    val fuelData2 = MutableLiveData<Result<FuelResponse>?>()
    /**
     * Unlike most fields, this type has no outer nullable Result, so setting null on it does not
     * compile. fuelFillLiveData follows the same rule.
     */
    val driverData = MutableLiveData<Result<IgnitionDriverResponse>>()
    val panicData = MutableLiveData<Result<AdasPanicDetailResponse>?>()
    val scheduleData = MutableLiveData<Result<ReportScheduleResponse>?>()
    val typeData = MutableLiveData<Result<ReportTypeResponse>?>()
    val geofenceData = MutableLiveData<Result<GetWayPointResponse>?>()
    val subCategoryData = MutableLiveData<Result<SubCategoryResponse>?>()
    val extraData4 = MutableLiveData<Result<OverSpeedRuleByTypeResponse>?>()
    val routeData = MutableLiveData<Result<GetRouteMappingResponse>?>()
    val haltReportData = MutableLiveData<Result<TripReportResponse>?>()
    val overspeedReportData = MutableLiveData<Result<MoreInfoReportResponse>?>()
    val reportLiveDataR1 = MutableLiveData<Result<ReportInfoResponse>?>()
    val speedResult = MutableLiveData<Result<AlertSummaryFilterResponse>?>()
    val alertReportData = MutableLiveData<Result<AlertSettingParamResponse>?>()
    val batteryData = MutableLiveData<Result<SocketResponse>?>()
    val parkingData = MutableLiveData<Result<EntityContactResponse>?>()
    val gpsData = MutableLiveData<Result<EventListResponse>?>()
    val ignitionResult = MutableLiveData<Result<IgnitionAlertHistoryResponse>?>()
    val immobilizeResult = MutableLiveData<Result<ImmobilizeFilterTypeResponse>?>()
    val immobilizeLiveData = MutableLiveData<Result<IgnitionStartStopResponse>?>()
    val inActiveDetailResult = MutableLiveData<Result<InActiveDetailResponse>?>()
    val inActiveSummaryResult = MutableLiveData<Result<InActiveSummaryResponse>?>()
    val entityDetailData = MutableLiveData<Result<ViewEntityDetailResponse>?>()
    val documentReportData = MutableLiveData<Result<JobDocumentReportResponse>?>()
    val fuelFillLiveData = MutableLiveData<Result<FuelFillAttendanceResponse>>()
    val adasEventLiveData = MutableLiveData<Result<FatigueEventDetailResponse>?>()
    val jobResult = MutableLiveData<Result<DriverExpenseResponse>?>()
    val jobSummaryData = MutableLiveData<Result<ExpenseInfoResponse>?>()
    val jobSummaryData2 = MutableLiveData<Result<TripSheetSummaryResponse>?>()
    val maintenanceDataResult = MutableLiveData<Result<MaintenanceTypeResponse>?>()
    val jobSummaryFilterResultData = MutableLiveData<Result<ExpenseLogResponse>?>()
    val jobSummaryData3 = MutableLiveData<Result<JobSummaryResponse>?>()
    val reportLiveDataM1 = MutableLiveData<Result<ReportHeaderResponse>?>()
    /**
     * Kept in the ViewModel rather than the view, so it keeps its value when the screen is
     * recreated. It starts as true for each new ViewModel.
     */
    var firstLoad = true
    val reportDataQ = MutableLiveData<Result<ImmobilizeResponse>?>()
    val jobData = MutableLiveData<Result<JobImageActivityResponse>?>()
    val fuelConsumptionData = MutableLiveData<Result<FuelConsumptionResponse>?>()
    val routeLive = MutableLiveData<Result<PickupDeliveryResponse>?>()
    val sharedResultData = MutableLiveData<Result<SharedProfilePictureResponse>?>()
    val travelData = MutableLiveData<Result<TravelDistanceReportResponse>?>()
    val loadingDetailLiveData = MutableLiveData<Result<LoadingDetailResponse>?>()
    val vehicleTripData = MutableLiveData<Result<TripSummaryResponse>?>()
    val odometerData = MutableLiveData<Result<VehicleOdometerResponse>?>()
    val tollData = MutableLiveData<Result<TollReportResponse>?>()
    val adasDetailResult = MutableLiveData<Result<AdasDmsDetailResponse>?>()
    val adasDmsDriverData = MutableLiveData<Result<AdasDriverListResponse>?>()
    val adasDmsObjectLiveData = MutableLiveData<Result<AdasDetailResponse>?>()
    val courierReportData = MutableLiveData<Result<CourierReportResponse>?>()
    val basedOnFilterData = MutableLiveData<Result<BasedOnFilterResponse>?>()
    val appUsageLiveData = MutableLiveData<Result<ActivityReportResponse>?>()
    val commentReasonData = MutableLiveData<Result<AddCommentReasonResponse>?>()
    val customizedReportData = MutableLiveData<Result<CustomizedReportResponse>?>()
    val driverFilterData = MutableLiveData<Result<ReportDriverFilter>?>()
    var evFaultData = MutableLiveData<Result<EvChargerFaultResponse>?>()
    val driverData2 = MutableLiveData<Result<DriverDetailsResponse>?>()
    var pendingData = MutableLiveData<Result<JobPendingReminderResponse>?>()
    val tripDataSetData = MutableLiveData<Result<TripDetailResponse>?>()
    val extraData = MutableLiveData<Result<ReportResponse>?>()
    val downloadData = MutableLiveData<Result<ChartSetting>?>()
    val extraData8 = MutableLiveData<Result<TemperatureIdleTimeResponse>?>()


    fun getAcknowledgementHistoryDetail(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        // viewModelScope runs on the main dispatcher, so assigning .value here is allowed. The
        // scope is cancelled when the ViewModel is cleared, so a response that arrives after that
        // is never posted.
        viewModelScope.launch {
            try {
                // Both report calls write to adasResult. If they overlap, the observer keeps
                // whichever response arrives last, and nothing tells it which request that
                // response came from.
                adasResult.value = toReportResult(
                    vtsService.getAcknowledgementHistoryDetail(
                        buildRequestObject(
                            "vehicle_id" to vehicleId
                        )
                    )
                )

            } catch (e: Exception) {
                // Any exception from the service call or from toReportResult ends up here. The
                // trace is logged and Result.Error is posted to the same LiveData, so every call
                // ends with exactly one value for the observer.
                e.printStackTrace()
                adasResult.value = Result.Error(e)
            }
        }
    }

    fun getEcoDrivingSummary(
        companyId: String,
        brandId: String,
        driverIds: String,
        rating: String,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            try {
                // The arguments are positional, and most of them are Strings. Swapping companyId,
                // brandId, driverIds or rating still compiles but sends the wrong fields, so keep
                // this order in line with the vtsService signature.
                adasResult.value = toReportResult(
                    vtsService.getEcoDrivingSummary(
                        sessionHelper.getUserId(),
                        companyId,
                        brandId,
                        driverIds,
                        rating,
                        DateUtility.formatMillis("yyyy-MM-dd HH:mm:ss", calFrom.timeInMillis),
                        DateUtility.formatMillis("yyyy-MM-dd HH:mm:ss", calTo.timeInMillis),
                        sessionHelper.getTimeZone()
                    )
                )

            } catch (e: Exception) {
                e.printStackTrace()
                adasResult.value = Result.Error(e)
            }
        }
    }





    /**
     * Turns a SaveAnnouncementItem into the JSON request body. The keys are the names the server
     * expects, so renaming a property must not change a key string.
     */
    private fun announcementToJson(announcement: SaveAnnouncementItem): JsonObject {
        val receiverArray = JsonArray()

        // Adds one object per receiverData entry, in list order. An empty list still sends
        // "receiver_data" as an empty array, and the key is not dropped.
        announcement.receiverData.forEach { receiver ->
            receiverArray.add(
                buildRequestObject(
                    "receiver" to receiver.receiver,
                    "ids" to receiver.ids
                )
            )
        }

        // receiverArray is fully built before it goes into the outer object. That way the body
        // never carries a partly filled receiver list.
        return buildRequestObject(
            "mode" to announcement.mode,
            "sender_user_structure_level" to announcement.userLevelId,
            "priority" to announcement.priority,
            "announcement_via" to announcement.announcementVia,
            "subject" to announcement.subject,
            "summary" to announcement.summary,
            "message" to announcement.message,
            "schedule" to announcement.schedule,
            "days" to announcement.days,
            "start_date" to announcement.startDate,
            "end_date" to announcement.endDate,
            "announcement_id" to announcement.announcementId,
            "receiver_data" to receiverArray
        )
    }

    /**
     * Sends the raw string as a text/plain body, with no JSON quoting. OkHttp encodes it as UTF-8
     * and appends charset=utf-8 to the media type, because none is given here.
     */
    private fun String.plainTextBody(): RequestBody =
        toRequestBody("text/plain".toMediaType())

}
