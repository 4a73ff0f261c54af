package welratec.trakzee.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.RequestParam
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toReportResult
import welratec.trakzee.base.toResult
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DriverFilterItem
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.GeofenceMapDetailItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.models.TripJobData
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems
import welratec.trakzee.models.AdasVideoItem
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.AddExpenseItem
import welratec.trakzee.models.ExpenseDetail
import welratec.trakzee.models.RecordingSummaryItem
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.roomdatabase.reportsort.ReportSort
import welratec.trakzee.roomdatabase.reportview.ReportViewMode

/**
 * Holds one LiveData per report request. Each field keeps only the latest Result, or null until
 * something has been posted, and it survives screen recreation because it lives in the ViewModel.
 *
 * Report requests run on viewModelScope, so they are cancelled when the ViewModel is cleared.
 * Several reports share reportData, so the last request to finish overwrites earlier results,
 * whichever screen asked.
 *
 * Every fetch posts into LiveData held by BaseViewModel, mostly the shared reportData, so two
 * requests running at once overwrite each other and observers see whichever finishes last.
 *
 * Every request posts its outcome to a shared LiveData from BaseViewModel (reportData or
 * idleDetailData), so overlapping calls overwrite each other and the last one to finish wins.
 *
 * One view model serves several report screens. Most summary requests post to the base class's
 * shared live data, so an observer of sharedResult sees whichever request finished last.
 *
 * Report screens observe this view model. Most requests publish into the shared reportData, so
 * with overlapping calls an observer sees whichever response lands last.
 *
 * All report requests below run in viewModelScope, so they are cancelled when this ViewModel is
 * cleared, and each one publishes its outcome to speedData as a Result.
 *
 * Each loader builds a request, calls the VTS service in viewModelScope and posts a Result to the
 * shared reportLiveData. Any exception is posted as Result.Error rather than thrown. Concurrent
 * loads share that one LiveData, so observers see whichever finishes last.
 *
 * Every loader here posts to the same reportData, so an observer sees only the request that
 * finished last, whether success or Result.Error. Calls started close together can overwrite each
 * other's results.
 *
 * Most fetchers here publish to reportLiveData, so an observer sees the result of whichever
 * request finished last, not the one started last. Overlapping calls can therefore replace each
 * other's output.
 *
 * Every report call below posts into the one reportData, so overlapping calls race and whichever
 * response finishes last overwrites the others for every observer.
 *
 * Each loader runs in viewModelScope, so requests stop with the ViewModel and results arrive on
 * the main thread, where assigning LiveData.value is allowed.
 *
 * Each loader posts exactly one Result, either success or error, per call. Tire status goes to
 * getTireStatusResult(), and all other loaders post to reportData.
 *
 * Each method launches in viewModelScope, so its request is cancelled when the ViewModel is
 * cleared. Every method posts its outcome to the same reportData, so when calls overlap, observers
 * see whichever finishes last.
 *
 * Every request runs in viewModelScope and ends by writing one Result to the shared reportData.
 * Overlapping calls therefore overwrite each other, and observers see whichever finished last.
 *
 * Each loader runs in viewModelScope and catches every Exception. A failure is published as
 * Result.Error into the matching LiveData instead of escaping the coroutine.
 *
 * Every request below publishes into the shared reportResult, so only the latest value to
 * arrive is kept. Requests run in viewModelScope and are cancelled when the ViewModel is cleared.
 *
 * Every loader below reports into the shared reportData, so an observer of it cannot tell which
 * request a value came from, and when two requests overlap the one that finishes last sets the
 * final value.
 *
 * Most report loaders publish into the one shared reportData, so whichever request finishes
 * last decides what observers see. Each call starts its own coroutine, and earlier requests are
 * not cancelled.
 *
 * Each loader runs its request on viewModelScope and reports into the shared reportData, so
 * overlapping calls overwrite each other and the last one to finish decides what observers see.
 *
 * Every fetch runs in viewModelScope, so it is cancelled when the ViewModel is cleared. Failures
 * are caught and published as Result.Error on the same LiveData that carries success, so observers
 * handle both through one stream.
 *
 * Report loaders for trip summary, day-wise work hours, geofence summary, schedule history
 * and unplanned usage. Each loader publishes its result, or the error, to the shared report data.
 *
 * Each fetch runs on viewModelScope, so it is cancelled when the view model is cleared, and every
 * outcome, success or failure, lands in the single shared reportData.
 *
 * Each fetch publishes both its success and its Result.Error to the shared reportData, so
 * observers get a value on either path.
 *
 * Nearly every request here writes its outcome into the same shared reportData. The last
 * call to finish wins, and an observer cannot tell which request a value came from.
 *
 * All loaders run in viewModelScope, so pending requests are cancelled when the view model is
 * cleared, and results are set on the main thread.
 *
 * Each request runs in viewModelScope and publishes its outcome, success or Result.Error, to the
 * same shared reportData, so one observer receives every report type.
 *
 * Each report loader runs in viewModelScope and publishes to one shared reportData, so observers
 * get whichever request completes last.
 *
 * Every report call here writes to the shared reportData, so when two requests overlap,
 * observers see only the one that finishes last.
 *
 * Every report call here writes to the shared reportData, so when requests overlap, the one that
 * finishes last sets the value observers see.
 */
class BaseReportViewModel : BaseViewModel() {
    /**
     * Each field is a separate MutableLiveData, so observers of one never receive results posted
     * to another.
     */
    //region variables
    private val activationResult: MutableLiveData<Result<Any>> = MutableLiveData()
    // Multiple LiveData variables
    val vehicleReportData = MutableLiveData<Any?>()
    /**
     * Also exposed as utilizationSummaryData, whose getter returns this same instance.
     * updateReportMode publishes its failure here as a Result.Error, so observers of either name
     * receive it. getUtilizationSummary, despite its name, does not write here: it writes
     * reportData.
     */
    val alertData: MutableLiveData<Result<Any>> = MutableLiveData()
    /**
     * Private result of endRunningJob, handed out by getEndRunningJobResult(). It holds
     * Result.Success(true) after a successful response, and otherwise a Result.Error around an
     * IllegalStateException with an empty message. Its declared type is Any?, so readers must cast
     * to the Result they expect.
     */
    private val endRunningJobResult = MutableLiveData<Any?>()
    private val adasDmsSummaryData = MutableLiveData<Result<Any?>>()
    /**
     * This is the one LiveData behind reportData, sharedLiveData, speedData, adasData,
     * reportResult, sharedResult and dayWiseReportPendingData, and behind the private _data,
     * adasResultData and resultLiveData. All of those names read and write this same instance. Its
     * type allows null, which clearAdasResult and the start state both produce, so observers must
     * handle null as well as Success and Error.
     */
    val adasResult = MutableLiveData<Result<ReportResponseWrapper>?>()
    /**
     * This is not a second LiveData but adasResult under another name, and
     * getGeofenceSummaryData() with no arguments returns it. The temperature daily summary, engine
     * temperature summary, job fuel summary and object detail loaders assign it, so their results
     * land in the same stream that reportData observers watch and replace whatever report was
     * there.
     */
    val sharedLiveData = adasResult
    val alarmListData = MutableLiveData<Any?>()
    val vehicleReportData2 = MutableLiveData<Any?>()
    val alertResult: MutableLiveData<Result<Any>> = MutableLiveData()
    val maintenanceData = MutableLiveData<Result<Any>>()
    val recoveryData = MutableLiveData<Result<RecoveryResponse>?>()
    val alertData2 = MutableLiveData<Any?>()
    val branchLive = MutableLiveData<Any?>()
    /**
     * Alias of adasResult and the default destination of nearly every loader below. All those
     * loaders assign the same instance, so after overlapping calls the value is whichever request
     * completed last. A screen observing it cannot tell from the value alone which request
     * produced it. reportResult and resultLiveData are further aliases of this one.
     */
    val reportData = adasResult
    val commentResult2: MutableLiveData<Result<Any>> = MutableLiveData()
    ///Efficiency Summary
    val speedData2: MutableLiveData<Result<Any>> = MutableLiveData()
    val temperatureData = MutableLiveData<Any?>()
    val alertsData = MutableLiveData<Any>()
    val distanceData2 = MutableLiveData<Result<JobDistanceReportResponse>?>()
    val tripData = MutableLiveData<Any?>()
    val odometerData2 = MutableLiveData<Any>()
    val acSummaryData: MutableLiveData<Result<Any>> = MutableLiveData()
    val tripLiveData = MutableLiveData<Result<TripResponse>?>()
    val vehicleListData = MutableLiveData<Result<out Any>>()
    val speedReportLiveData = MutableLiveData<Result<SpeedReportResponse>?>()
    val commentResult: MutableLiveData<Result<Any>> = MutableLiveData()
    val alertSummaryData = MutableLiveData<Result<Any>>()
    val fuelSummaryData = MutableLiveData<Result<Any>>()
    val fromDateLiveData = MutableLiveData<String?>()
    val driverResult: MutableLiveData<Result<Any>> = MutableLiveData()
    val alertOverviewData = MutableLiveData<Result<Any>>()
    val countryOverviewData = MutableLiveData<Any>()
    val addDriverOverviewData = MutableLiveData<Any>()
    val addressData = MutableLiveData<Any?>()
    val addressData2 = MutableLiveData<Result<AccessAddressResponse>?>()
    val alertTypeData = MutableLiveData<Result<AlertTypeResponse>?>()
    val alertLiveData = MutableLiveData<Any>()
    var reportDataG = MutableLiveData<Result<Any>>()
    val mainData = MutableLiveData<Result<Any>>()
    val fuelData = MutableLiveData<Any?>()
    val sensorLiveData = MutableLiveData<Result<SensorDataResponse>?>()
    val sensorData = MutableLiveData<Any?>()
    val tierLiveData = MutableLiveData<Any>()
    val alertReport = MutableLiveData<Any>()
    val summaryReport = MutableLiveData<Any?>()
    val vehicleStatusData = MutableLiveData<Result<VehicleStatusResponse>?>()
    val tripDetailData = MutableLiveData<Any?>()
    val filterOptionsData = MutableLiveData<Result<FilterOptionsResponse>?>()
    val dataSetData = MutableLiveData<Any?>()
    val detailLive = MutableLiveData<Any?>()
    val distanceData: MutableLiveData<Result<Any>> = MutableLiveData()
    val configLiveData = MutableLiveData<Any?>()
    val chartDetailResult = MutableLiveData<Any?>()
    val tripReportData = MutableLiveData<Result<Any>>()
    val tireBrandLive = MutableLiveData<Any?>()
    val canFuelData = MutableLiveData<Result<CanFuelResponse>?>()
    /**
     * Another alias of adasResult. getEventWiseFuelUsageDetail, getEventWiseFuelUsageSummary and
     * getTemperatureStatus write here, so their results reach the same observers as reportData and
     * replace any report those observers currently hold.
     */
    val speedData = adasResult
    val projectData = MutableLiveData<Any?>()
    val jobReportData = MutableLiveData<Any?>()
    val companyData = MutableLiveData<Any?>()
    val customizedData = MutableLiveData<Result<Any?>>()
    var distanceResult = MutableLiveData<Result<Any>>()
    val branchReportData = MutableLiveData<Any?>()
    val immobilizeData = MutableLiveData<Result<ImmobilizeResponse>?>()
    val routeLiveData = MutableLiveData<Any?>()
    val entityDetailLiveData = MutableLiveData<Result<out Any>>()
    val elockRequestData = MutableLiveData<Any?>()
    /**
     * This is a var, so the whole LiveData can be swapped out. An observer attached to the old
     * instance never sees values posted to a new one. The same applies to vaFormDownloadResult and
     * pendingData.
     */
    var actionData = MutableLiveData<Any?>()
    val detailLiveData = MutableLiveData<Result<Any>>()
    val driverSummaryData = MutableLiveData<Any?>()
    val doorData = MutableLiveData<Any?>()
    val entityResult = MutableLiveData<Any?>()
    /**
     * Target of loadTireStatus, reached through getTireStatusResult(). It is typed Any rather than
     * Result, so observers cast what they read. loadTireStatus stores either Result.Success with
     * the response data or a Result.Error. getTireStatus, by contrast, writes reportData and never
     * touches this field.
     */
    private val tireStatusResult = MutableLiveData<Any>()
    val entityData = MutableLiveData<Result<ElockEntityDataResponse>?>()
    val ecoDetailLiveData = MutableLiveData<Result<HarshDetailsResponse>?>()
    val speedDetailData = MutableLiveData<Result<SpeedReportDetailResponse>?>()
    val efficiencyReport = MutableLiveData<Result<FuelEfficiencyResponse>?>()
    val distanceReportData = MutableLiveData<Result<VehicleListResponse>?>()
    val adasDriverSummaryData = MutableLiveData<Result<AdasDriverSummaryResponse>?>()
    val elockStatusSummaryLiveData = MutableLiveData<Result<StatusLogResponse>?>()
    val pageStateLiveData = MutableLiveData<PageState?>()
    val engineResult: MutableLiveData<Result<Any>> = MutableLiveData()
    private val parameterReportData = MutableLiveData<Any?>()
    val branchData = MutableLiveData<Any?>()
    val eventFuelDetailData = MutableLiveData<Result<Any>>()
    /**
     * Filled by addAlertComment through getAlertCommentResult(). A success carries the message
     * string from the response, or an empty string when that message is null. A failure carries
     * either the thrown exception or an IllegalStateException built from the response message.
     */
    private val alertCommentResult = MutableLiveData<Result<String>?>()
    val expenseDetail = MutableLiveData<Result<Any?>>()
    val expenseCategoryData = MutableLiveData<Result<AddExpensePartResponse>?>()
    val subTypeLiveData = MutableLiveData<Any>()
    val reportDataK = MutableLiveData<Result<EventReportResponse>?>()
    val fenceData = MutableLiveData<Result<Any>>()
    val fenceOutSideData = MutableLiveData<Result<GeoFenceListResponse>?>()
    val filterLive = MutableLiveData<Any?>()
    val dataLiveData = MutableLiveData<Any>()
    val detailLiveDataT0 = MutableLiveData<Result<TowedDetailResponse>?>()
    val loadingUnLoadingDetailResult =
        MutableLiveData<Result<LoadingUnLoadingDetailResponse>?>()
    val vehicleDetailData = MutableLiveData<Result<VehicleDetailResponse>?>()
    val sensorData2 = MutableLiveData<Result<SensorReportResponse>?>()
    val fuelEventData = MutableLiveData<Result<FuelEventResponse>?>()
    val fuelSummaryData2 = MutableLiveData<Result<FuelSummaryReportResponse>?>()
    val fuelDetailLiveData = MutableLiveData<Any?>()
    val temperatureReportData = MutableLiveData<Any?>()
    val doorReportData = MutableLiveData<Result<DoorEventReportResponse>?>()
    val ecoDrivingData = MutableLiveData<Result<Any>>()
    val dayResult = MutableLiveData<Any?>()
    val adasEventData = MutableLiveData<Any?>()
    var filterData = MutableLiveData<Any?>()
    val fuelData2 = MutableLiveData<Result<FuelResponse>?>()
    val driverData = MutableLiveData<Any?>()
    val panicData = MutableLiveData<Any?>()
    val scheduleData = MutableLiveData<Any?>()
    val typeData = MutableLiveData<Any?>()
    val geofenceData = MutableLiveData<Any?>()
    val subCategoryData = MutableLiveData<Result<SubCategoryResponse>?>()
    val extraData4 = MutableLiveData<Result<OverSpeedRuleByTypeResponse>?>()
    val routeData = MutableLiveData<Any?>()
    val haltReportData = MutableLiveData<Result<TripReportResponse>?>()
    val overspeedReportData = MutableLiveData<Result<MoreInfoReportResponse>?>()
    val reportLiveDataR1 = MutableLiveData<Result<ReportInfoResponse>?>()
    val speedResult: MutableLiveData<Result<Any>> = MutableLiveData()
    val alertReportData = MutableLiveData<Any>()
    val batteryData = MutableLiveData<Result<SocketResponse>?>()
    val parkingData = MutableLiveData<Result<EntityContactResponse>?>()
    val gpsData = MutableLiveData<Any>()
    val ignitionResult = MutableLiveData<Any>()
    val immobilizeResult = MutableLiveData<Result<ImmobilizeFilterTypeResponse>?>()
    val immobilizeLiveData = MutableLiveData<Result<AdasVideoItem>?>()
    val inActiveDetailResult = MutableLiveData<Result<InActiveDetailResponse>?>()
    val inActiveSummaryResult = MutableLiveData<Result<InActiveSummaryResponse>?>()
    val entityDetailData = MutableLiveData<Result<Any?>?>()
    val documentReportData = MutableLiveData<Any?>()
    val fuelFillLiveData = MutableLiveData<Result<FuelFillAttendanceResponse>>()
    val adasEventLiveData = MutableLiveData<Result<FatigueEventDetailResponse>?>()
    val jobResult = MutableLiveData<Result<DriverExpenseResponse>?>()
    val jobSummaryData = MutableLiveData<Result<Any?>>()
    val jobSummaryData2 = MutableLiveData<Any>()
    val maintenanceDataResult = MutableLiveData<Result<MaintenanceTypeResponse>?>()
    val jobSummaryFilterResultData = MutableLiveData<Any>()
    val jobSummaryData3 = MutableLiveData<Result<JobSummaryResponse>?>()
    val reportLiveDataM1 = MutableLiveData<Result<ReportHeaderResponse>?>()
    var firstLoad = true
    val reportDataQ = MutableLiveData<Result<Any>>()
    val jobData = MutableLiveData<Result<Any>>()
    /**
     * Despite its name, the writer here is getEvParameterFaultList, which stores the fault list
     * converted with toResult. A success therefore carries a list of DefaultItem, not fuel
     * consumption figures.
     */
    val fuelConsumptionData = MutableLiveData<Result<ArrayList<DefaultItem>>?>()
    val routeLive = MutableLiveData<Any?>()
    /**
     * Unrelated to sharedResult and sharedLiveData despite the similar name. Only
     * getJobSummaryFilter writes it, and getSharedResultData() exposes it, so job summary filter
     * options never overwrite the report held in reportData.
     */
    private val sharedResultData = MutableLiveData<Result<Any>>()
    /**
     * Written by getJobSummaryStatusFilter and exposed through getJobStatusFilterData(). That
     * loader also reaches it through the same getter on both its success and error paths, so every
     * reference points at this one instance.
     */
    private val jobStatusFilterData = MutableLiveData<Result<Any?>>()
    val loadingDetailLiveData = MutableLiveData<Result<LoadingDetailResponse>?>()
    val vehicleTripData = MutableLiveData<Any?>()
    val odometerData = MutableLiveData<Result<VehicleOdometerResponse>?>()
    val tollData = MutableLiveData<Result<TollReportResponse>?>()
    /**
     * Written only by loadAdasEventDetail. A success here always wraps a non-null ADASDetailModel,
     * because that loader turns a response without data into Result.Error before publishing
     * anything.
     */
    val adasDetailResult = MutableLiveData<Result<ADASDetailModel>>()
    //============Event Detail Reports
    val adasDmsDriverData = MutableLiveData<Result<AdasDriverListResponse>?>()
    val adasDmsObjectLiveData = MutableLiveData<Result<AdasDetailResponse>?>()
    val courierReportData: MutableLiveData<Result<Any>> = MutableLiveData()
    val basedOnFilterData = MutableLiveData<Result<Any>>()
    val appUsageLiveData = MutableLiveData<Any>()
    val commentReasonData = MutableLiveData<Any?>()
    /**
     * Written by getCustomizedReportData. That loader publishes the header list or an error and
     * then sets null in the same coroutine, so between calls the held value is null and observers
     * must skip it rather than treat it as an empty header list.
     */
    val customizedReportData = MutableLiveData<Result<ArrayList<Header>>?>()
    val driverFilterData = MutableLiveData<Result<Any>>()
    private var vaFormDownloadResult = MutableLiveData<Any?>()
    val driverData2 = MutableLiveData<Any?>()
    private var pendingData = MutableLiveData<Any?>()
    val tripDataSetData = MutableLiveData<Any?>()
    /**
     * Target of getJobs. Because it is a var, assigning a new MutableLiveData here would leave
     * existing observers on the old instance while getJobs writes to the new one.
     */
    var extraData = MutableLiveData<Result<ArrayList<TripJobData>>?>()
    /**
     * Written by getJobFilter and also returned by getImmobilizeLiveData(), so an observer
     * obtained through that getter receives job filter results. Its type is Any?, so readers cast
     * to the Result they expect.
     */
    val downloadData = MutableLiveData<Any?>()
    /**
     * The getter re-reads _extraData8 on every access, so declaring _extraData8 much further down
     * the class causes no initialization-order problem. This property holds no state of its own.
     */
    val extraData8: MutableLiveData<Any?>
        get() = _extraData8

    /**
     * Acknowledgement history detail for one vehicle, with both range ends formatted by
     * formatDateTime(). The result goes to adasResult, the same instance reportData names, so it
     * replaces any report on screen. action is accepted but not sent. Failures are printed and
     * then published as Result.Error.
     */
    fun getAcknowledgementHistoryDetail(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            try {
                adasResult.value = (vtsService.getAcknowledgementHistoryDetail(
                        buildRequestObject(
                            "vehicle_id" to vehicleId,
                            "from_date" to calFrom.timeInMillis.formatDateTime(),
                            "to_date" to calTo.timeInMillis.formatDateTime()
                        )
                    )).toReportResult()

            } catch (e: Exception) {
                e.printStackTrace()
                adasResult.value = Result.Error(e)
            }
        }
    }

    /**
     * Passes its arguments to the service by position. They are the sessionHelper user id, the
     * four filter strings, both range ends as yyyy-MM-dd HH:mm:ss text, the session sub-action and
     * then three fixed literals. The year-first pattern differs from the dd-MM-yyyy HH:mm:ss
     * strings most other loaders send. action is not sent, and the outcome goes to adasResult.
     */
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
                adasResult.value = (vtsService.getEcoDrivingSummary(
                        sessionHelper.userId,
                        companyId,
                        brandId,
                        driverIds,
                        rating,
                        DateUtility.formatMillis("yyyy-MM-dd HH:mm:ss", calFrom.timeInMillis),
                        DateUtility.formatMillis("yyyy-MM-dd HH:mm:ss", calTo.timeInMillis),
                        sessionHelper.getSubAction(), "2811", "Overview", 0
                    )).toReportResult()

            } catch (e: Exception) {
                e.printStackTrace()
                adasResult.value = Result.Error(e)
            }
        }
    }

    /**
     * Builds the JSON that the three announcement senders transmit. Each receiverData entry
     * becomes one object holding its receiver and ids, kept in list order under receiver_data, so
     * an empty receiver list yields an empty array. The other fields are copied under snake_case
     * keys, with userLevelId stored as sender_user_structure_level.
     */
    private fun announcementToJson(announcement: SaveAnnouncementItem): JsonObject {
        val receiverArray = JsonArray()

        announcement.receiverData.forEach { receiver ->
            receiverArray.add(
                buildRequestObject(
                    "receiver" to receiver.receiver,
                    "ids" to receiver.ids
                )
            )
        }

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
     * Wraps a string as an OkHttp request body with media type text/plain, which toRequestBody
     * encodes as UTF-8. getAnnouncementSmartBusList and getAnnouncementWasteList use it, while
     * loadAnnouncement calls toRequestBody() with no media type at all.
     */
    private fun String.plainTextBody(): RequestBody =
        toRequestBody("text/plain".toMediaType())

    /**
     * One more name for adasResult, so anything assigned through it reaches every reportData
     * observer.
     */
    val adasData = adasResult
    private val aisFormData = MutableLiveData<Result<out Any>>()
    private val announcementSaveData = MutableLiveData<Result<out Any>>()
    private val announcementDeleteData = MutableLiveData<Result<out Any>>()
    private val parameterGraphData = MutableLiveData<Result<out Any>>()
    private val summaryReportData = MutableLiveData<Result<out Any>>()
    private val detailReportData = MutableLiveData<Result<out Any>>()
    private val chartData = MutableLiveData<Any?>()
    private val tableData = MutableLiveData<Any?>()
    private val exportData = MutableLiveData<Any?>()
    private val driverListData = MutableLiveData<Result<out Any>>()
    private val statusData = MutableLiveData<Any?>()
    private val countData = MutableLiveData<Any?>()
    private val historyData = MutableLiveData<Any?>()
    private val eventData = MutableLiveData<Any?>()
    private val settingsData = MutableLiveData<Result<out Any>>()
    private val trendData = MutableLiveData<Result<out Any>>()

    /**
     * Inactivity detail for one vehicle. Both ends are formatted from calFrom.time and calTo.time
     * with the dd-MM-yyyy HH:mm:ss pattern, and the user id and sub-action come from
     * sessionHelper. action is unused. The error path publishes without printing the stack trace,
     * unlike most loaders here.
     */
    fun getInActiveDetail(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: Int,
        action: String
    ) {
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getInactiveDetailData(
                    userId = sessionHelper.userId,
                    vehicleId = sVehicleIds,
                    from = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    to = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    subAction = sessionHelper.getSubAction()
                ).toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Unlike most loaders, it takes the user id and language from the caller instead of
     * sessionHelper. vehicleIds goes out under the singular key vehicle_id, no date range is sent,
     * and the result replaces the shared reportData value.
     */
    fun getMaintenanceData(
        userId: Int,
        appLanguage: String,
        vehicleIds: String,
        selectedProjectId: Int
    ) {
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getMaintenanceData(
                    buildRequestObject(
                        "user_id" to userId,
                        "language_code" to appLanguage,
                        "vehicle_id" to vehicleIds,
                        "project_id" to selectedProjectId
                    )
                ).toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Stoppage summary over the range, with dd-MM-yyyy HH:mm:ss dates and session user id and
     * sub-action. sVehicleIds is nullable and is passed straight through, whereas several other
     * loaders swap null for an empty string or "0" first. action is unused.
     */
    fun getStoppageSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getStoppageSummary(
                    userId = sessionHelper.userId,
                    from = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    to = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    vehicleId = sVehicleIds,
                    subAction = sessionHelper.getSubAction()
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Sets adasResult to null. reportData, reportResult, sharedLiveData, speedData and the other
     * aliases are this same instance, so every report observer that is active is called with null
     * at once and must treat it as a cleared state.
     */
    fun clearAdasResult() {
        adasResult.value = null
    }

    /**
     * Fetches one ADAS event by pId, passing the session sub-action; action is unused. It
     * publishes only to adasDetailResult, so reportData is left alone. A response not marked
     * successful, or a successful one without data, becomes a Result.Error wrapping the response
     * message.
     */
    fun loadAdasEventDetail(pId: String, action: String) {
        viewModelScope.launch {
            try {
                val response: ApiResponse<ADASDetailModel> = vtsService.getAdasDetailData(
                    pId,
                    sessionHelper.getSubAction()
                )
                // A successful response without a model is reported as an error
                val model: ADASDetailModel? = if (response.isSuccess) response.data else null
                if (model != null) {
                    adasDetailResult.value = Result.Success(model)
                } else {
                    adasDetailResult.value = Result.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                adasDetailResult.value = Result.Error(e)
            }
        }
    }

    /**
     * Efficiency detail. A null sVehicleIds is sent as an empty string. The range ends go out as
     * raw epoch milliseconds rather than formatted text, and the sub-action travels under the key
     * SubAction. The outcome replaces the shared reportData value.
     */
    fun getEfficiencyDetailReport(calFrom: Calendar, sVehicleIds: String?, calTo: Calendar) {
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getEfficiencyDetailReport(
                    buildRequestObject(
                        "vehicle_id" to (sVehicleIds ?: ""),
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis,
                        "SubAction" to sessionHelper.getSubAction()
                    )
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Summary counterpart of getInActiveDetail. It uses the same dd-MM-yyyy HH:mm:ss dates and
     * session values, and passes the nullable sVehicleIds unchanged. action is unused, and errors
     * are published without printing.
     */
    fun getInActiveSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getInactiveSummary(
                    userId = sessionHelper.userId,
                    from = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    to = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    vehicleId = sVehicleIds,
                    subAction = sessionHelper.getSubAction()
                ).toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    private val maintenanceHistoryData: MutableLiveData<Result<MaintenanceHistoryModel?>> =
        MutableLiveData<Result<MaintenanceHistoryModel?>>()
    private val sessionModelData: MutableLiveData<Result<SessionModel?>> =
        MutableLiveData<Result<SessionModel?>>()
    private val startSessionData: MutableLiveData<Result<StartSessionModel?>> =
        MutableLiveData<Result<StartSessionModel?>>()
    private val configMobileResponse: MutableLiveData<Result<ConfigMobileResponse?>> = MutableLiveData<Result<ConfigMobileResponse?>>()

    private val holidayData: MutableLiveData<Result<HolidayModel?>> =
        MutableLiveData<Result<HolidayModel?>>()
    private val tpmsTabData: MutableLiveData<Result<TPMSTabResult?>> =
        MutableLiveData<Result<TPMSTabResult?>>()

    /**
     * Sends the company, branch and vehicle id strings as given, with both ends formatted by
     * formatDateTime(). data is only a local reference to reportData; the catch writes reportData
     * directly because data is scoped to the try, and both reach the same instance.
     */
    fun getMaintenanceHistory(
        calFrom: Calendar,
        calTo: Calendar,
        sCompanyIds: String,
        branchIds: String,
        sVehicleIds: String
    ) {
        viewModelScope.launch {
            try {
                val data = reportData
                val obj =
                    buildRequestObject(
                        "company_ids" to sCompanyIds,
                        "branch_ids" to branchIds,
                        "vehicle_ids" to sVehicleIds,
                        "from_date" to calFrom.timeInMillis.formatDateTime(),
                        "to_date" to calTo.timeInMillis.formatDateTime(),
                    )
                data.value = getVtsService().getMaintenanceHistory(obj).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value =  Result.Error(e)
            }
        }
    }

    /**
     * Detail for one student, tagged with a fixed ScreenId and ScreenType Detail. It converts with
     * toReportApiResult instead of toReportResult and publishes to reportData, so the student
     * detail replaces any report currently held there.
     */
    fun getStudentDistanceDetailData(
        companyId: String,
        branchId: String,
        studentId: Int
    ) {
        viewModelScope.launch {
            try {
                val data = reportData
                val obj =
                    buildRequestObject(
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "student_id" to studentId,
                        "ScreenId" to "4411",
                        "ScreenType" to "Detail"
                    )
                data.value = getVtsService().fetchFinalizeStudentDistanceDetail(obj).toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value =  Result.Error(e)
            }
        }
    }

    /**
     * Carries saveCloudDownloadReport's outcome despite its name. Each call leaves it null once
     * the Result has been delivered, so only observers active at that moment see whether the
     * download request succeeded.
     */
    val holidayLiveData = MutableLiveData<Result<JsonObject>?>()

    /**
     * Fills the caller's RequestParamFilter before sending it. Start, end and both date filters
     * receive the session-formatted calendars, format receives type and screenId receives
     * mScreenId. These writes happen on the calling thread before the coroutine starts and stay on
     * the object afterwards, so a caller that reuses the filter keeps the new values.
     */
    fun saveCloudDownloadReport(
        calFrom: Calendar,
        calTo: Calendar,
        type: String,
        mScreenId: String,
        requestParamFilter: RequestParamFilter
    ) {
        // Each end is formatted once, and the same string fills both the range field and the
        // matching date filter, so the two can never disagree.
        val startDate =
            DateUtility.formatCalendarWithSession(calFrom)
        val endDate =
            DateUtility.formatCalendarWithSession(calTo)
        requestParamFilter.startDateTime = startDate
        requestParamFilter.endDateTime = endDate
        requestParamFilter.fromDateFilter = startDate
        requestParamFilter.toDateFilter = endDate
        requestParamFilter.format = type
        requestParamFilter.screenId = mScreenId
        viewModelScope.launch {
            try {
                val data = holidayLiveData
                data.value = getVtsService().saveCloudDownloadReport(requestParamFilter).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                holidayLiveData.value =  Result.Error(e)
            }
            // Runs after both the success and the error path. LiveData hands setValue to active
            // observers immediately, so they receive the Result and then null. An observer that
            // becomes active later receives only the null.
            holidayLiveData.value = null
        }
    }

    /** A report's export as its summaries call it: the server builds the file (cloud download). */
    fun exportReport(
        startCalendar: Calendar,
        endCalendar: Calendar,
        format: String,
        reportName: String,
        requestParamFilter: RequestParamFilter
    ) = saveCloudDownloadReport(startCalendar, endCalendar, format, reportName, requestParamFilter)

    /**
     * Driver-level ADAS/DMS detail. sDriverId is sent as entity_id and the dates as raw
     * milliseconds. The outcome goes to tpmsTabLiveData, declared further down, rather than
     * reportData, so report observers are unaffected. action is unused.
     */
    fun getAdasDmsDriverDetailsSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sDriverId: String,
        action: String,
        sVehicleIds: String
    ) {
        viewModelScope.launch {
            try {
                // The catch block fetches tpmsTabLiveData again rather than reusing data,
                // because data is not in scope there.
                val data = tpmsTabLiveData
                val obj =
                    buildRequestObject(
                        "vehicle_ids" to sVehicleIds,
                        "entity_id" to sDriverId,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis,
                    )
                data.value = getVtsService().getDetailDriverEvent(obj).toResult()
            } catch (e: Exception) {
                tpmsTabLiveData.value =  Result.Error(e)
            }
        }
    }

    /**
     * Efficiency summary that sends the distance filter condition and value exactly as given. A
     * null sVehicleIds becomes an empty string, and the range goes out as raw milliseconds. data
     * aliases reportData, so the result replaces the shared report.
     */
    fun getEfficiencySummary(calFrom:Calendar,calTo:Calendar,sVehicleIds:String?,sDistanceType:String,sDistanceValue:String) {
        viewModelScope.launch {
            try {
                val data = reportData
                data.value = getVtsService().getEfficiencySummary(
                    buildRequestObject(
                        "vehicle_id" to (sVehicleIds ?: ""),
                        "from_date" to calFrom.timeInMillis,
                        "distance_filter_condition" to sDistanceType,
                        "distance_filter_value" to sDistanceValue,
                        "to_date" to calTo.timeInMillis
                    )
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value =  Result.Error(e)
            }
        }
    }

    //Job Detail
    fun getJobDetail(entityId: String) {
        // Loads the actual job detail for one entity_id through getTrakzeeActualJobDetailReport
        // and publishes it to reportData. The error is published without printing the stack trace.
        viewModelScope.launch {
            try {
                val data = reportData
                data.value =  getVtsService().getTrakzeeActualJobDetailReport(buildRequestObject("entity_id" to entityId)).toReportResult()
            } catch (e: Exception) {
                reportData.value =  Result.Error(e)
            }
        }
    }

    private val errorData: MutableLiveData<Error> = MutableLiveData<Error>()
    private val requestResultData = MutableLiveData<Result<Any?>?>()
    private val responseResultData = MutableLiveData<Result<Any?>?>()

    /**
     * Alias of reportData and therefore of adasResult. The loaders that assign reportResult share
     * the stream every other report loader uses: travel, battery temperature chart, fuel
     * fill-drain detail, RAG score, driver alert and holiday loaders, plus
     * getVehicleTierDetailData.
     */
    val reportResult = reportData

    private val geofenceColorData = MutableLiveData<Any?>()

    private var adasDmsDetailData = MutableLiveData<Any?>()

    private val jobForm = MutableLiveData<Any?>()

    private val systemLogData = MutableLiveData<Any?>()

    private val reminderData = MutableLiveData<Any?>()

    private val portData = MutableLiveData<Any?>()

    private val jobFilterData = MutableLiveData<Any?>()

    /**
     * Maintenance history detail for one branch id, with the range formatted by formatDateTime().
     * The raw response is held in request before conversion. action is unused, and the outcome
     * replaces the shared reportData value.
     */
    fun getMaintenanceHistoryDetail(
        branchId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val request = vtsService.getMaintenanceHistoryDetail(
                    buildRequestObject(
                        "branch_id" to branchId,
                        "from_date" to calFrom.timeInMillis.formatDateTime(),
                        "to_date" to calTo.timeInMillis.formatDateTime()
                    )
                )
                reportData.value = request.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * System log for the given vehicles, using the sessionHelper user id and time zone. vehicleIds
     * may be null and is passed unchanged. action is unused.
     */
    fun getSystemLogReportData(vehicleIds: String?, action: String) {
        viewModelScope.launch {
            try {
                val request = vtsService.getSystemLogReportData(
                    iMasterUserId = sessionHelper.userId,
                    iVehicleId = vehicleIds,
                    tTimeZone = sessionHelper.timeZone
                )
                reportData.value = request.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Carries savePortsData's outcome. Each savePortsData call follows its Result with null in the
     * same coroutine, so the held value between calls is null.
     */
    val idleSummaryData = MutableLiveData<Result<JsonObject>?>()

    /**
     * Saves the user's sensor port choice, sending checkPortIds unchanged as port_ids. Because the
     * value is reset to null right after the Result, an observer that is inactive at that moment
     * never learns whether the save succeeded.
     */
    fun savePortsData(checkPortIds: String) {
        viewModelScope.launch {
            try {
                val request = vtsService.saveUserWiseSensorPorts(
                    buildRequestObject(
                        "port_ids" to checkPortIds
                    )
                )
                idleSummaryData.value = request.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                idleSummaryData.value = Result.Error(e)
            }
            // Clear the result after it has been posted
            idleSummaryData.value = null
        }
    }

    /**
     * sDriverIds!! throws NullPointerException when the id list is null. The catch turns that into
     * Result.Error on reportData, so a null list yields an error result and the service is never
     * called. Dates are raw milliseconds, and action is unused.
     */
    fun getAdasDmsDriverSummary(calFrom: Calendar, calTo: Calendar, sDriverIds: String?, action: String) {
        viewModelScope.launch {
            try {
                val request = vtsService.getDriverEventSummary(
                    buildRequestObject(
                        "driver_id" to sDriverIds!!,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis
                    )
                )
                reportData.value = request.toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Takes epoch milliseconds rather than Calendars and formats them with formatDateTime() into a
     * RequestParam, along with the sessionHelper user id. Errors are published to reportData
     * without printing.
     */
    fun getElockRequest(vehicleIds: String, startDateTime: Long, endDateTime: Long) {
        viewModelScope.launch {
            try {
                reportData.value =
                    vtsService.getElockRequestSummary(
                        RequestParam(
                            userId = sessionHelper.userId,
                            vehicleIds = vehicleIds,
                            startDateTime = startDateTime.formatDateTime(),
                            endDateTime = endDateTime.formatDateTime()
                        )
                    ).toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Job list for the given companies, published to downloadData instead of reportData, so it
     * does not disturb a report on screen. getImmobilizeLiveData() returns the same LiveData, so
     * its observers receive this list too.
     */
    fun getJobFilter(companyIds: String) {
        viewModelScope.launch {
            try {
                val request = vtsService.getTrakzeeJobList(
                    buildRequestObject(
                        "company_ids" to companyIds
                    )
                )
                downloadData.value = request.toResult()
            } catch (e: Exception) {
                downloadData.value = Result.Error(e)
            }
        }
    }

    /**
     * Calls buildRequestObject with no pairs, so the request holds only what that helper adds
     * itself. The reminders replace the shared reportData value, and failures are printed first.
     */
    fun getMiniReminder() {
        viewModelScope.launch {
            try {
                val request = vtsService.fetchMiniReminders(
                    buildRequestObject()
                )
                reportData.value = request.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Temperature chart for one vehicle. minLimit and maxLimit are sent as the caller's strings
     * and the range as raw milliseconds. action is unused, and the chart replaces the shared
     * report value.
     */
    fun getTemperatureChartData(
        vehicleId: Int,
        minLimit: String,
        maxLimit: String,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val params = buildRequestObject(
                    Pair("vehicle_id", vehicleId),
                    Pair("min_limit", minLimit),
                    Pair("max_limit", maxLimit),
                    Pair("from_date", calFrom.timeInMillis),
                    Pair("to_date", calTo.timeInMillis),
                )
                val response = vtsService.getTemperatureChartData(params)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Sends the IMEI as a Long and the two date strings unchanged, tagged with ScreenType
     * Overview, to setResponseOfOta. It then publishes the converted response to reportData, where
     * it replaces any report on screen.
     */
    fun sendCommandHistoryAis140(imeiNo: Long, fromDate: String, toDate: String) {
        viewModelScope.launch {
            try {
                val params = buildRequestObject(
                    Pair("imei_no", imeiNo),
                    Pair("from_date", fromDate),
                    Pair("to_date", toDate),
                    Pair("ScreenType", "Overview"),
                )
                val response = vtsService.setResponseOfOta(params)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Event detail for one vehicle and event type. driver_id is fixed at 0 and EntityId identifies
     * the record. User and project ids come from sessionHelper, and the dates are raw
     * milliseconds. Failures are published without printing.
     */
    fun getAdasDmsObjectDetail(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: Int,
        mEventType: String,
        EntityId: String
    ) {
        viewModelScope.launch {
            try {
                val params = buildRequestObject(
                    Pair("user_id", sessionHelper.userId),
                    Pair("project_id", sessionHelper.selectedProjectId),
                    Pair("event_type", mEventType),
                    Pair("vehicle_id", sVehicleIds),
                    Pair("driver_id", 0),
                    Pair("entity_id", EntityId),
                    Pair("from_date", calFrom.timeInMillis),
                    Pair("to_date", calTo.timeInMillis)
                )
                val response = vtsService.getDetailVehicleEvent(params)
                // This result goes to rpmStatusLiveData through toResult, not to
                // reportData, so observers of reportData never see ADAS/DMS details.
                rpmStatusLiveData.value = response.toResult()
            } catch (ex: Exception) {
                rpmStatusLiveData.value = Result.Error(ex)
            }
        }
    }

    /**
     * A null vehicleId is sent as "0", so a caller with no selection still produces a request. The
     * range goes out as raw milliseconds under from_date_time and to_date_time. action is unused.
     */
    fun getElockStatusSummaryData(vehicleId: String?, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                val params = buildRequestObject(
                    Pair("vehicle_id", vehicleId ?: "0"),
                    Pair("from_date_time", calFrom.timeInMillis),
                    Pair("to_date_time", calTo.timeInMillis),
                )
                val response = vtsService.getElockStatusSummary(params)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Both dates are strings passed through unchanged, so the caller decides their format. The
     * screen id and ScreenType Overview are fixed, and the result replaces the shared reportData
     * value.
     */
    fun getMonthlyTransportFeesCollectionData(
        companyIds: String,
        branchIds: String,
        fromDate: String,
        toDate: String
    ) {
        viewModelScope.launch {
            try {
                val params = buildRequestObject(
                    Pair("ScreenId", "4350"),
                    Pair("ScreenType", "Overview"),
                    Pair("company_ids", companyIds),
                    Pair("branch_ids", branchIds),
                    Pair("from_date", fromDate),
                    Pair("to_date", toDate)
                )
                val response = vtsService.getMonthlyTransportFeesCollectionReport(params)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    val getjobfulResult = MutableLiveData<Any?>()
    val getActivityHistoryResult = MutableLiveData<Any?>()
    val getLiveResult = MutableLiveData<Any?>()
    val getJobDashbordResult = MutableLiveData<Any?>()
    val getAllJobForAdminResult = MutableLiveData<Any?>()
    /**
     * Read-only view whose getter re-reads _reportStatusData, which is declared later in the
     * class, on every access.
     */
    val reportStatus: LiveData<Result<Any>> get() = _reportStatusData
    val getJobRequetResult = MutableLiveData<Any?>()
    val getDirectionResult = MutableLiveData<Any?>()
    val getMaterialResult = MutableLiveData<Any?>()
    val getDeleteMaterialResult = MutableLiveData<Any?>()
    val getHelperDataResult = MutableLiveData<Any?>()
    val getAllJobForCSCResult = MutableLiveData<Any?>()
    val getAllJobForAdminRealResult = MutableLiveData<Any?>()
    val getActualJobFullReportResult = MutableLiveData<Any?>()
    val getActualFulCompareDataResult = MutableLiveData<Any?>()
    val getTrakzzDashbordResult = MutableLiveData<Any?>()
    val getOutofCoverageResult = MutableLiveData<Any?>()
    val getSummaryDashbordResult = MutableLiveData<Any?>()
    val getSummaryJobDetailFullResult = MutableLiveData<Any?>()
    val getActivityHistoryResult1 = MutableLiveData<Any?>()
    val getLiveResult1 = MutableLiveData<Any?>()
    val getCetpartResult = MutableLiveData<Any?>()
    val getHelperDataResult1 = MutableLiveData<Any?>()
    val getAdministratorResult = MutableLiveData<Any?>()
    val getUterizatiDetailResult = MutableLiveData<Any?>()
    val postAccuresuResult = MutableLiveData<Any?>()

    /**
     * Daily temperature detail for one entity. The extra filter sets data_interval to the string
     * "0", a JSON string rather than a number. The user, project and screen ids come from the
     * caller instead of the session, and errors are not printed.
     */
    fun getTemperatureDailyDetail(
        userId: Int,
        projectId: Int,
        entityId: String,
        screenId: String,
    ) {
        viewModelScope.launch {
            try {
                val params = JsonObject().apply {
                    addProperty("data_interval", "0")
                }
                val response = getVtsService().getTemperatureDailySummaryDetail(
                    RequestParam(
                        userId = userId,
                        projectId = projectId,
                        screenId = screenId,
                        entityId = entityId,
                        extraFilter = params
                    )
                )
                reportData.value = response.toReportApiResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Carries sendElockRequestAction's outcome. Each call follows its Result with null, so the
     * value does not linger between calls.
     */
    val idleDetailData = MutableLiveData<Result<JsonObject>?>()

    /**
     * Sends an e-lock request decision. elockRequestId and the integer action go inside
     * extraFilter and vehicleId goes in vehicleIds, with user and project ids from sessionHelper.
     * The Result is followed by null, so observers that attach later see nothing stale.
     */
    fun sendElockRequestAction(elockRequestId: String, vehicleId: String, action: Int) {
        viewModelScope.launch {
            try {
                val params = JsonObject().apply {
                    addProperty("elock_request_id", elockRequestId)
                    addProperty("action", action)
                }

                val response = getVtsService().sendElockRequestAction(
                    RequestParam(
                        userId = sessionHelper.userId,
                        projectId = sessionHelper.selectedProjectId,
                        vehicleIds = vehicleId,
                        extraFilter = params
                    )
                )
                idleDetailData.value = response.toResult()
            } catch (e: Exception) {
                idleDetailData.value = Result.Error(e)
            }
            idleDetailData.value = null
        }
    }

    /**
     * sVehicleIds!! throws when the ids are null, and the catch publishes that as Result.Error
     * without calling the service. User and project come from sessionHelper, the dates are raw
     * milliseconds, and action is unused.
     */
    fun getAdasDmsObjectSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String?,
        action: String,
    ) {
        viewModelScope.launch {
            try {
                val requestBody = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "project_id" to sessionHelper.selectedProjectId,
                    "vehicle_id" to sVehicleIds!!,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val response = getVtsService().getSummaryVehicleEvent(requestBody)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }
    /**
     * Passes the caller's user id, range strings, vehicle ids, redirect screen id and subAction to
     * the service by position. action is unused, and the detail replaces the shared reportData
     * value after printing any failure.
     */
    fun getEngineTemperaturesDetail(userId:Int,calFrom:String,calTo:String,sVehicleIds:String?,redirectScreenId:String,action:String,subAction:String) {
         viewModelScope.launch {
             try {
                 val response = getVtsService().getEngineTemperaturesDetail(
                     userId, calFrom, calTo, sVehicleIds, redirectScreenId, subAction
                 )
                 reportData.value = response.toReportResult()
             } catch (e: Exception) {
                 e.printStackTrace()
                 reportData.value = Result.Error(e)
             }
         }
     }

    /**
     * Fuel detail for one job entity, converted with toReportApiResult rather than toReportResult.
     * Errors are published to reportData without printing.
     */
    fun getJobFuelDetail(entityId: String) {
        viewModelScope.launch {
            try {
                val requestObject = buildRequestObject("entity_id" to entityId)
                val response = getVtsService().getTrakzeeActualJobFuelDetailReport(requestObject)
                reportData.value = response.toReportApiResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Charging pattern summary. is_time_frame is fixed to false, and the range is sent as raw
     * milliseconds along with the caller's screen id and vehicle id string.
     */
    fun getObjectChargingPatternSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String,
        sScreenId: String,
    ) {
        viewModelScope.launch {
            try {
                val requestBody = buildRequestObject(
                    "vehicle_ids" to sVehicleIds,
                    "screen_id" to sScreenId,
                    "is_time_frame" to false,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val response = getVtsService().getObjectChargingPatternReport(requestBody)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Another name for sharedLiveData, and therefore for adasResult.
     */
    val sharedResult = sharedLiveData
    val summaryResult: MutableLiveData<Result<Any>> = MutableLiveData()

    /**
     * Writes to sharedLiveData, which is adasResult, so the result replaces whatever reportData
     * held. All ids and both date strings come from the caller and are sent unchanged in a
     * RequestParam. The error is published without printing.
     */
    fun getTemperatureDailySummary(
        userId: Int,
        projectId: Int,
        screenId: String,
        companyId: String,
        vehicleIds: String,
        branchId: String,
        startDateTime: String,
        endDateTime: String
    ) {
        viewModelScope.launch {
            try {
                sharedLiveData.value = vtsService.getTemperatureDailySummary(
                    RequestParam(
                        userId = userId,
                        projectId = projectId,
                        screenId = screenId,
                        companyId = companyId,
                        branchIds = branchId,
                        vehicleIds = vehicleIds,
                        startDateTime = startDateTime,
                        endDateTime = endDateTime
                    )
                ).toReportApiResult()

            } catch (e: Exception) {
                sharedLiveData.value = Result.Error(e)
            }
        }
    }

    // Stores the mode locally first, then sends it to the server.
    fun updateReportMode(reportViewMode: ReportViewMode) {
        viewModelScope.launch {
            try {
                // If the Room insert throws, the service call is skipped and the exception is only
                // printed, so nothing is published and the local and server copies can differ.
                appDatabase.reportViewModeDao().insert(reportViewMode)
                // The array holds a single element: the mode serialised by Gson into a JSON
                // string. data is therefore sent as an array containing one string, not an array
                // of objects.
                val arrStringJson = JsonArray().apply {
                    add(Gson().toJson(reportViewMode))
                }
                val response = vtsService.setReportViewSelection(
                    buildRequestObject("data" to arrStringJson)
                )
                // Only a failure is published, as an IllegalStateException with no message. It
                // lands in alertData, because utilizationSummaryData returns that instance. A
                // successful save publishes nothing.
                if (response.isSuccess().not()) {
                    utilizationSummaryData.value = Result.Error(IllegalStateException())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Requests a transformed video URL for eventId with the chosen downloadOption. The result,
     * converted with toResult, is published without touching reportData, and failures are printed
     * first.
     */
    fun getAdasDmsTransformedVideoUrl(eventId: String, downloadOption: String) {
        viewModelScope.launch {
            // Both the URL result and any error end up on the live data from
            // immobilizeLiveData.
            val sharedResource = immobilizeLiveData
            try {
                val responseWrapper =
                    vtsService.fetchTransformedVideoUrl(
                        buildRequestObject(
                            "event_id" to eventId,
                            "download_option" to downloadOption
                        )
                    )

                sharedResource.value = responseWrapper.toResult()

            } catch (e: Exception) {
                e.printStackTrace()
                immobilizeLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Engine temperature summary with the caller's user id, range strings, vehicle ids and
     * subAction. action is unused.
     */
    fun getEngineTemperaturesSummary(
        userId: Int,
        calFrom: String,
        calTo: String,
        sVehicleIds: String?,
        action: String,
        subAction: String
    ) {
        viewModelScope.launch {
            // This local var shadows the property of the same name but refers to the same
            // adasResult, so assigning it updates the shared report stream.
            var sharedLiveData = this@BaseReportViewModel.sharedLiveData
            try {
                val response = vtsService.getEngineTemperaturesSummary(
                    userId, calFrom, calTo, sVehicleIds, subAction
                )
                sharedLiveData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                sharedLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Job fuel summary for the given job ids. status_filter is the caller's integer and the range
     * is raw milliseconds. Errors are published without printing, to the shadowing local, which is
     * adasResult.
     */
    fun getJobFuelSummary(
        calFrom: Calendar,
        calTo: Calendar,
        jobId: String,
        jobStatus: Int
    ) {
        viewModelScope.launch {
            var sharedLiveData = this@BaseReportViewModel.sharedLiveData
            try {
                val response = vtsService.getJobFuelSummaryReport(
                    buildRequestObject(
                        "job_ids" to jobId,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis,
                        "status_filter" to jobStatus
                    )
                )
                sharedLiveData.value = response.toReportApiResult()
            } catch (e: Exception) {
                sharedLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Detail for one entity through getSWMVehicleJobDetailSummary, published to adasResult through
     * the shadowing local sharedLiveData after printing any failure.
     */
    fun getObjectDetail(entityID: String) {
        viewModelScope.launch {
            var sharedLiveData = this@BaseReportViewModel.sharedLiveData
            try {
                val response = vtsService.getSWMVehicleJobDetailSummary(
                    buildRequestObject("entity_id" to entityID)
                )

                sharedLiveData.value = response.toReportResult()

            } catch (e: Exception) {
                e.printStackTrace()
                sharedLiveData.value = Result.Error(e)
            }
        }
    }

    private val responseData: MutableLiveData<Any?> = MutableLiveData()
    /**
     * Read-only LiveData view of responseData, so outside callers can observe it but cannot assign
     * through this reference.
     */
    val responseLiveData: LiveData<Any?> = responseData

    /**
     * Target of loadFilterData. A success holds the list of FilterItems, and a failure holds the
     * caught exception.
     */
    val summaryData = MutableLiveData<Result<ArrayList<FilterItems>>?>()

    private val detailData = MutableLiveData<Any?>()

    private val listData = MutableLiveData<Any?>()

    private val overviewData = MutableLiveData<Result<Any>>()

    private val dashboardData = MutableLiveData<Result<Any>>()

    private val parameterData = MutableLiveData<Any?>()

    private val settingData = MutableLiveData<Any?>()

    /**
     * Temperature dashboard. User and project ids come from sessionHelper, while the company,
     * branch and vehicle ids and statusFilter come from the caller. The range is formatted by
     * formatDateTime(), and the dashboard replaces the shared report value.
     */
    fun getTemperatureDashboard(
        calFrom: Calendar, calTo: Calendar, companyId: String,
        branchId: String, sVehicleIds: String, statusFilter: Int
    ) {
        viewModelScope.launch {
            try {
                val request = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "project_id" to sessionHelper.selectedProjectId,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to sVehicleIds,
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime(),
                    "status_filter" to statusFilter,
                )
                reportData.value =
                    vtsService.getTemperatureDashboard(request).toReportResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                reportData.value = Result.Error(ex)
            }
        }
    }

    /**
     * Only writes the sort choice through reportSortDao. No service call is made and nothing is
     * published; an insert failure is printed and otherwise ignored.
     */
    fun updateReportSort(reportSort: ReportSort) {
        viewModelScope.launch {
            try {
                appDatabase.reportSortDao().insert(reportSort)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    // The action argument is accepted but not sent with the request.
    fun getAddAlertDataOverview(
        userId: Int,
        companyId: String,
        branchId: String,
        alertId: String?,
        action: String?,
        screenId: String?,
        screenType: String?,
        subAction: String?,
        entityId: String?,
    ) {
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getAddAlertDataOverview(
                    userId,
                    companyId,
                    branchId,
                    alertId,
                    screenId,
                    screenType,
                    subAction,
                    entityId
                ).toReportResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                reportData.value = Result.Error(ex)
            }
        }
    }

    /**
     * dataInteval.toLong() throws NumberFormatException for text that is not a whole number, such
     * as an empty string, and the catch publishes that as Result.Error; "30" becomes 30.
     * is_time_frame is fixed to false. The result is converted with toReportApiResult.
     */
    fun getEvParameterReport(
        calFrom: Calendar, calTo: Calendar, sVehicleIds: String,
        parameterIds: String, dataInteval: String, sScreenId: String
    ) {
        viewModelScope.launch {
            try {
                // Dates are sent as raw epoch milliseconds here.
                val request = buildRequestObject(
                    "vehicle_ids" to sVehicleIds,
                    "screen_id" to sScreenId,
                    "is_time_frame" to false,
                    "parameter_ids" to parameterIds,
                    "data_interval" to dataInteval.toLong(),
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis,
                )
                reportData.value =
                    vtsService.getEvParameterReport(request).toReportApiResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                reportData.value = Result.Error(ex)
            }
        }
    }

    /**
     * Job summary across companies and branches. status_filter is the caller's integer and the
     * range is formatted by formatDateTime(). The result is converted with toReportApiResult, and
     * errors are published without printing.
     */
    fun getJobSummary(
        calFrom: Calendar, calTo: Calendar, jobId: String,
        scompanyIds: String, sbranchIds: String, jobStatus: Int
    ) {
        viewModelScope.launch {
            try {
                val request = buildRequestObject(
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime(),
                    "job_ids" to jobId,
                    "company_ids" to scompanyIds,
                    "branch_ids" to sbranchIds,
                    "status_filter" to jobStatus,
                )
                reportData.value =
                    vtsService.getJobSummary(request).toReportApiResult()
            } catch (ex: Exception) {
                reportData.value = Result.Error(ex)
            }
        }
    }

    /**
     * Job detail for one entity through getObjectJobDetail, converted with toReportApiResult and
     * published to reportData. Errors are not printed.
     */
    fun getObjectJobDetail(entityId: String) {
        viewModelScope.launch {
            try {
                val request = buildRequestObject(
                    "entity_id" to entityId,
                )
                reportData.value =
                    vtsService.getObjectJobDetail(request).toReportApiResult()
            } catch (ex: Exception) {
                reportData.value = Result.Error(ex)
            }
        }
    }

    /**
     * Temperature detail from a RequestParam holding only the caller's ids, with no extraFilter.
     * getTemperatureDetailSummary, by contrast, adds data_interval.
     */
    fun getTemperatureDetail(
        userId: Int,
        projectId: Int,
        entityId: String,
        screenId: String,
    ) {
        viewModelScope.launch {
            try {
                val result =
                    RequestParam(
                        userId = userId,
                        projectId = projectId,
                        screenId = screenId,
                        entityId = entityId
                    )
                val response =
                    vtsService.getMobileTemperatureDetailFromStartCode(result)
                reportData.value = response.toReportApiResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Company overview for a country and state, tagged with the session sub-action and a fixed
     * screen id. action is accepted but never sent.
     */
    fun getAddCompanyOverview(
        action: String,
        countryId: String,
        stateId: String,
    ) {
        viewModelScope.launch {
            try {
                val result = buildRequestObject(
                    Pair("country_id", countryId),
                    Pair("state_id", stateId),
                    Pair("SubAction", sessionHelper.getSubAction()),
                    Pair("ScreenId", "2301"),
                    Pair("ScreenType", "Overview")
                )
                val response =
                    vtsService.getCompanyOverview(result)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Filter options for the job summary, published to sharedResultData rather than reportData and
     * read back through getSharedResultData(). Failures are printed and stored there as
     * Result.Error.
     */
    fun getJobSummaryFilter(companyId: String, branchId: String) {
        viewModelScope.launch {
            try {
                val result = buildRequestObject(
                    Pair("company_ids", companyId),
                    Pair("branch_ids", branchId)
                )
                val response = vtsService.getSwmFilter(result)
                sharedResultData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                sharedResultData.value = Result.Error(e)
            }
        }
    }

    /**
     * Job summary per vehicle. The range is formatted by formatDateTime() and the caller's integer
     * goes under status_filter. The result is converted with toReportApiResult, and errors are not
     * printed.
     */
    fun getObjectJobSummary(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleIds: String,
        jobStatus: Int
    ) {
        viewModelScope.launch {
            try {
                val result = buildRequestObject(
                    Pair("vehicle_ids", vehicleIds),
                    Pair("from_date", calFrom.timeInMillis.formatDateTime()),
                    Pair("to_date", calTo.timeInMillis.formatDateTime()),
                    Pair("status_filter", jobStatus)
                )
                val response = vtsService.getTrakzeeVehicleJobSummaryReport(result)
                reportData.value = response.toReportApiResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Like getTemperatureDetail, but the RequestParam also carries data_interval "0" in
     * extraFilter, stored as a JSON string.
     */
    fun getTemperatureDetailSummary(
        userId: Int,
        projectId: Int,
        entityId: String,
        screenId: String,
    ) {
        viewModelScope.launch {
            try {
                val extraJsonObject = JsonObject()
                extraJsonObject.addProperty("data_interval", "0")

                val result =
                    RequestParam(
                        userId = userId,
                        projectId = projectId,
                        screenId = screenId,
                        entityId = entityId,
                        extraFilter = extraJsonObject
                    )
                val response =
                    vtsService.getTemperatureDetailSummary(result)
                reportData.value = response.toReportApiResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * companyId.toString() turns a null companyId into the four-letter text "null", and that text
     * is what gets sent. branchIds.toString() changes nothing, since it is already a String.
     * action is unused.
     */
    fun getAddDriverOverview(
        companyId: String?,
        branchIds: String,
        action: String,
    ) {
        viewModelScope.launch {
            try {
                val result = buildRequestObject(
                    Pair("company_id", companyId.toString()),
                    Pair("branch_id", branchIds.toString()),
                    Pair("user_id", sessionHelper.userId),
                    Pair("ScreenId", "2343"),
                    Pair("ScreenType", "Overview")
                )
                val response =
                    vtsService.fetchDriverRegistrationOverview(result)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Writes to speedData, the adasResult alias. It passes the caller-supplied user id, range
     * strings, vehicle ids and subAction; action is unused.
     */
    fun getEventWiseFuelUsageDetail(
        userId: Int,
        calFrom: String,
        calTo: String,
        sVehicleIds: String,
        action: String,
        subAction: String
    ) {
        viewModelScope.launch {
            try {
                val response = vtsService.getEventWiseFuelUsageDetail(
                    userId,
                    calFrom,
                    calTo,
                    sVehicleIds,
                    subAction,
                )
                speedData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                speedData.value = Result.Error(e)
            }
        }
    }

    /**
     * Object overview with every filter passed by position. action is accepted but not sent, and
     * the overview replaces the shared report value.
     */
    fun getObjectOverviewData(
        companyId: String?,
        branchIds: String,
        deviceTypeId: String?,
        action: String?,
        screenId: String?,
        screenType: String?,
        subAction: String?,
        entityId: String?
    ) {
        viewModelScope.launch {
            try {
                val response = vtsService.getObjectOverview(
                    companyId,
                    branchIds,
                    deviceTypeId,
                    screenId,
                    screenType,
                    subAction,
                    entityId
                )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /** <br> temeprature status information **/
    fun getTemperatureStatus(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleIds: String
    ) {
        // Temperature status for the given vehicles over the formatDateTime() range. The result
        // goes to speedData, which is adasResult, and errors are published without printing.
        viewModelScope.launch {
            try {
                val requestObject = buildRequestObject(
                    "vehicle_ids" to vehicleIds,
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime()
                )
                val response = vtsService.getTemperatureStatus(requestObject)
                speedData.value = response.toReportResult()
            } catch (e: Exception) {
                speedData.value = Result.Error(e)
            }
        }
    }

    /**
     * Point-of-interest summary across companies, branches and POI types, with the range formatted
     * by formatDateTime(). The result is converted with toReportApiResult.
     */
    fun getAddressWise(
        calFrom: Calendar,
        calTo: Calendar,
        sCompanyIds: String,
        sBranchIds: String,
        sTypeIds: String
    ) {
        viewModelScope.launch {
            try {
                val requestObject = buildRequestObject(
                    "company_ids" to sCompanyIds,
                    "branch_ids" to sBranchIds,
                    "type_ids" to sTypeIds,
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime()
                )
                val response = vtsService.getPointOfInterestSummary(requestObject)
                reportData.value  = response.toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value  = Result.Error(e)
            }
        }
    }

    /**
     * Summary counterpart of getEventWiseFuelUsageDetail. It accepts nullable vehicle ids and
     * writes to speedData, the shared adasResult.
     */
    fun getEventWiseFuelUsageSummary(
        userId: Int,
        calFrom: String,
        calTo: String,
        sVehicleIds: String?,
        action: String,
        subAction: String
    ) {
        viewModelScope.launch {
            try {
                val response = vtsService.getEventWiseFuelUsageSummary(
                    userId,
                    calFrom,
                    calTo,
                    sVehicleIds,
                    subAction,
                )
                speedData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                speedData.value = Result.Error(e)
            }
        }
    }

    /**
     * Hands out the private sharedResultData as a MutableLiveData, so callers can assign it as
     * well as observe it. It is not sharedResult, which is adasResult.
     */
    fun getSharedResultData(): MutableLiveData<Result<Any>> {
        return sharedResultData
    }

    /**
     * Object status overview. The status and status-since filters are integers, duration and its
     * unit are strings sent unchanged, and no date range is part of the request.
     */
    fun loadObjectStatusSummary(
        statusFilter: Int,
        statusSinceFilter: Int,
        vehicleIds: String,
        duration: String,
        durationUnit: String,
    ) {
        viewModelScope.launch {
            val result = reportData
            try {
                val service = getVtsService()
                val requestObj = buildRequestObject(
                    "vehicle_ids" to vehicleIds,
                    "status_filter" to statusFilter,
                    "status_since_filter" to statusSinceFilter,
                    "duration" to duration,
                    "duration_unit" to durationUnit
                )
                val response = service.getObjectStatusOverview(requestObj)
                result.value = response.toReportResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                reportData.value = Result.Error(ex)
            }
        }
    }

    /**
     * Same RequestParam shape as getTemperatureDailySummary, but it calls
     * fetchMobileTemperatureSummary and writes reportData. Both destinations are the same
     * adasResult instance.
     */
    fun loadTemperatureSummary(
        userId: Int,
        projectId: Int,
        screenId: String,
        companyId: String,
        branchId: String,
        vehicleIds: String,
        startDateTime: String,
        endDateTime: String,
    ) {
        viewModelScope.launch {
            val result = reportData
            try {
                val service = getVtsService()
                val requestParam = RequestParam(
                    userId = userId,
                    projectId = projectId,
                    screenId = screenId,
                    companyId = companyId,
                    branchIds = branchId,
                    vehicleIds = vehicleIds,
                    startDateTime = startDateTime,
                    endDateTime = endDateTime
                )
                val response = service.fetchMobileTemperatureSummary(requestParam)
                result.value = response.toReportApiResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Address-wise detail for one address type id over the formatDateTime() range. action is
     * unused, and failures are printed before being published.
     */
    fun loadAddressWiseDetail(addressId: Int, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            val result = reportData
            try {
                val service = getVtsService()
                val requestObj = buildRequestObject(
                    "address_type_id" to addressId,
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime()
                )
                val response = service.getAddressWiseDetail(requestObj)
                result.value = response.toReportApiResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                reportData.value = Result.Error(ex)
            }
        }
    }

    /**
     * Only starts getExpenseData in viewModelScope. There is no try/catch here, so this method
     * does not turn an exception thrown by getExpenseData into a Result.
     */
    fun loadExpenseData(data: AddExpenseItem) {
        viewModelScope.launch { getExpenseData(data) }
    }

    /**
     * Returns the private jobStatusFilterData itself, mutable, so callers can assign it as well as
     * observe it.
     */
    fun getJobStatusFilterData() = jobStatusFilterData

    /**
     * Besides the empty case, text that is not a whole number, such as "15m", makes toLong throw
     * and ends as Result.Error; "15" becomes 15.
     */
    fun loadObjectTirePressure(calFrom: Calendar, calTo: Calendar, vehicleId: String, dataInterval: String) {
        viewModelScope.launch {
            val result = reportData
            try {
                val service = getVtsService()
                // An empty interval is sent as 0
                val requestObj = buildRequestObject(
                    "vehicle_ids" to vehicleId,
                    "data_interval" to (if (dataInterval.isNotEmpty()) dataInterval else "0").toLong(),
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime()
                )
                val response = service.getVehicleTirePressureReport(requestObj)
                result.value = response.toReportResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                reportData.value = Result.Error(ex)
            }
        }
    }

    /**
     * Trip temperature detail. It sends the session user and project ids, the caller's screen and
     * vehicle ids, the two millisecond ends formatted by formatDateTime(), and
     * trip_calculation_for inside extraFilter. Errors are not printed.
     */
    fun loadTemperatureTripDetail(
        screenId: String,
        vehicleIds: String,
        startDateTime: Long,
        endDateTime: Long,
        tripCalculationId: String,
    ) {
        viewModelScope.launch {
            val result = reportData
            try {
                val service = getVtsService()
                val userId = getSessionHelper().userId
                val projectId = getSessionHelper().selectedProjectId
                val requestParam = RequestParam(
                    userId = userId,
                    projectId = projectId,
                    screenId = screenId,
                    vehicleIds = vehicleIds,
                    startDateTime = startDateTime.formatDateTime(),
                    endDateTime = endDateTime.formatDateTime(),
                    extraFilter = JsonObject().apply {
                        addProperty("trip_calculation_for", tripCalculationId)
                    }
                )
                val response = service.getTemperatureTripDetail(requestParam)
                result.value = response.toReportApiResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    // Loads report data in coroutines and posts the results to live data.
    private val _activationResult = MutableLiveData<Result<Any>>()

    private val _vehicleReportData = MutableLiveData<Result<Any>>()
    private val _alertData = MutableLiveData<Result<Any>>()

    private val _acMisuseData = MutableLiveData<Result<Any>>()
    private val _adasDmsSummaryData = MutableLiveData<Result<Any>>()
    private val _alarmListData = MutableLiveData<Result<Any>>()
    private val _vehicleReportData2 = MutableLiveData<Result<Any>>()
    private val _alertData2 = MutableLiveData<Result<Any>>()
    private val _speedData2 = MutableLiveData<Result<Any>>()

    private val _alertsData = MutableLiveData<Result<Any>>()
    private val _distanceData2 = MutableLiveData<Result<Any>>()
    private val _alertTypeData = MutableLiveData<Result<Any>>()
    private val _projectData = MutableLiveData<Result<Any>>()
    private val _parameterReportData = MutableLiveData<Result<Any>>()
    private val _expenseCategoryData = MutableLiveData<Result<Any>>()
    private val _adasEventData = MutableLiveData<Result<Any>>()
    private val _geofenceData = MutableLiveData<Result<Any>>()
    private val _routeData = MutableLiveData<Result<Any>>()
    private val _reportListData = MutableLiveData<Result<Any>>()
    private val _reportDetailData = MutableLiveData<Result<Any>>()
    private val _reportSummaryData = MutableLiveData<Result<Any>>()
    private val _reportFilterData = MutableLiveData<Result<Any>>()
    private val _reportStatusData = MutableLiveData<Result<Any>>()
    private val _reportExtraData = MutableLiveData<Result<Any>>()

    /**
     * Alert detail for one vehicle and alert type over the formatDateTime() range, under
     * from_date_time and to_date_time. action is unused, and the result is converted with
     * toReportApiResult.
     */
    fun getAlertDetailData(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleId: Int,
        alertTypeId: Int,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val result = reportData

                val apiService = getVtsService()

                val requestObj = buildRequestObject(
                    "from_date_time" to calFrom.timeInMillis.formatDateTime(),
                    "to_date_time" to calTo.timeInMillis.formatDateTime(),
                    "vehicle_id" to vehicleId,
                    "alert_id" to alertTypeId
                )

                val response = apiService.getVehicleAlertDetail(requestObj)

                result.value = response.toReportApiResult()

            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Expense detail for one vehicle and category with millisecond ends. Instead of a converter,
     * it reads expense_data from the response data itself and wraps the parsed list in
     * ReportResponseWrapper. An unsuccessful response becomes Result.Error carrying its message.
     */
    fun getExpenseDetailData(
        vehicleId: Int,
        categoryId: Int,
        from: Long,
        to: Long
    ) {
        viewModelScope.launch {
            try {
                val apiService = getVtsService()
                val requestObj = buildRequestObject(
                    "vehicle_id" to vehicleId,
                    "expense_category" to categoryId,
                    "from_date" to from,
                    "to_date" to to,
                )

                val response = apiService.getNewExpenseDetailReport(requestObj)
                val result = reportData
                when {
                    response.isSuccess() -> {
                        val typeToken = object : TypeToken<ArrayList<ExpenseDetail>>() {}
                        // If expense_data is absent, data is null and its toString() gives "null".
                        // Gson parses that text to null and the cast to ArrayList then throws, so
                        // the catch publishes Result.Error.
                        val data = response.getData()?.get("expense_data")
                        val gson = Gson()
                        // The local reportData shadows the property here. result, taken before the
                        // when, still points at the shared LiveData, so the success is published
                        // there.
                        val reportData = gson.fromJson<Any>(data.toString(), typeToken.type) as ArrayList<ExpenseDetail>
                        result.value = Result.Success(ReportResponseWrapper(reportData))
                    }
                    else -> result.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }

            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getJobSummaryStatusFilter() {
        viewModelScope.launch {
            try {
                // Status filter results go to jobStatusFilterData, not the report stream. They
                // are converted with toResult rather than toReportApiResult.
                val result = getJobStatusFilterData()

                val apiService = getVtsService()
                val requestObj = buildRequestObject()
                val response = apiService.getSWMStatusFilter(requestObj)

                result.value = response.toResult()

            } catch (e: Exception) {
                e.printStackTrace()
                getJobStatusFilterData().value = Result.Error(e)
            }
        }
    }

    /**
     * Unlike loadObjectTirePressure, this has no empty-string fallback. dataInterval.toLong()
     * throws for "" or any non-numeric text, and the catch publishes Result.Error without
     * printing.
     */
    fun getObjectTirePressureDetail(
        calFrom: Calendar,
        calTo: Calendar,
        entityId: String,
        dataInterval: String
    ) {
        viewModelScope.launch {
            try {
                val result = reportData

                val apiService = getVtsService()

                val requestObj = buildRequestObject(
                    "entity_id" to entityId,
                    "data_interval" to dataInterval.toLong(),
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime()
                )

                val response = apiService.getVehicleTirePressureDetail(requestObj)

                result.value = response.toReportApiResult()

            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Trip temperature summary. extraFilter carries the trip calculation id and the distance
     * filter condition and value, and the millisecond ends are formatted with formatDateTime().
     * Errors are not printed.
     */
    fun getTemperatureTripSummary(
        screenId: String,
        vehicleIds :String,
        startDateTime: Long,
        endDateTime: Long,
        tripCalculationId: String,
        sDistanceType: String,
        sDistanceValue: String
    ) {

        viewModelScope.launch {
            try {
                val result = reportData

                val apiService = getVtsService()

                val projectId = getSessionHelper().selectedProjectId
                val userId = getSessionHelper().userId
                val fromDateTime = startDateTime.formatDateTime()
                val toDateTime = endDateTime.formatDateTime()
                val extraFilter = JsonObject()
                extraFilter.addProperty("trip_calculation_for", tripCalculationId)
                extraFilter.addProperty("distance_filter_condition", sDistanceType)
                extraFilter.addProperty("distance_filter_value", sDistanceValue)
                val requestParam = RequestParam(
                    projectId = projectId,
                    userId = userId,
                    screenId = screenId,
                    vehicleIds = vehicleIds,
                    startDateTime = fromDateTime,
                    endDateTime = toDateTime,
                    extraFilter = extraFilter
                )

                val resp = apiService.getTemperatureTripSummary(requestParam)
                result.value = resp.toReportApiResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Alert status over the range, with a fixed ScreenType and ScreenId. extraFilter carries the
     * alarm category ids, the severity id and new_call set to true. Errors are published without
     * printing.
     */
    fun loadAlertStatusSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sAlertId: String,
        vehicleId: String,
        sSeverityId: String
    ) {
        viewModelScope.launch {
            try {
                val result = reportData
                val extraFilterObj = JsonObject().apply {
                    addProperty("alarm_category_ids", sAlertId)
                    addProperty("severity_type_id", sSeverityId)
                    addProperty("new_call", true)
                }
                val response = vtsService.getAlertStatusReport(
                    buildRequestObject(
                        "start_date_time" to calFrom.timeInMillis.formatDateTime(),
                        "end_date_time" to calTo.timeInMillis.formatDateTime(),
                        "ScreenType" to "Overview",
                        "ScreenId" to "2670",
                        "vehicle_id" to vehicleId,
                        "extra_filter" to extraFilterObj
                    )
                )
                result.value = response.toReportApiResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Expense sub-type summary with integer category, type and sub-type ids. The ends are the
     * caller's epoch milliseconds, sent unformatted.
     */
    fun loadExpenseSubTypeSummary(
        vehicleIds: String,
        expenseCategoryID: Int,
        expenseTypeID: Int,
        subTypeID: Int,
        fromDate: Long,
        toDate: Long,
    ) {
        viewModelScope.launch {
            try {
                val result = reportData
                val response = vtsService.fetchExpenseSubTypeSummary(
                    buildRequestObject(
                        "vehicle_id" to vehicleIds,
                        "expense_category_id" to expenseCategoryID,
                        "expense_type_id" to expenseTypeID,
                        "sub_type_id" to subTypeID,
                        "from_date_time" to fromDate,
                        "to_date_time" to toDate,
                    )
                )
                result.value = response.toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Temperature detail for one job entity, with session project and user ids, converted with
     * toReportApiResult.
     */
    fun loadJobTemperatureDetail(entityId: String) {
        viewModelScope.launch {
            try {
                val result = reportData
                val response = vtsService.getJobTemperatureDetailReport(
                    buildRequestObject(
                        "project_id" to getSessionHelper().selectedProjectId,
                        "user_id" to getSessionHelper().userId,
                        "entity_id" to entityId,
                    )
                )
                result.value = response.toReportApiResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Waste collection summary per vehicle. The range is sent as raw milliseconds under
     * from_date_time and to_date_time.
     */
    fun loadObjectWasteSummary(
        companyIds: String,
        locationId: String,
        vehicleIds: String,
        calFrom: Calendar,
        calTo: Calendar
    ) {
        viewModelScope.launch {
            try {
                val result = reportData
                val response = vtsService.getSwmVehicleJobSummary(
                    buildRequestObject(
                        "company_ids" to companyIds,
                        "location_ids" to locationId,
                        "vehicle_ids" to vehicleIds,
                        "from_date_time" to calFrom.timeInMillis,
                        "to_date_time" to calTo.timeInMillis,
                    )
                )
                result.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Temporary tracking overview for a school and branch, with a fixed ScreenId and ScreenType
     * Overview.
     */
    fun loadTemporaryTrackingOverview(schoolId: String, branchId: String) {
        viewModelScope.launch {
            try {
                val result = reportData
                val response = vtsService.getTemporaryTrackingOverview(
                    buildRequestObject(
                        "school_id" to schoolId,
                        "branch_id" to branchId,
                        "ScreenId" to "3828",
                        "ScreenType" to "Overview"
                    )
                )
                result.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    val alertExpenseResult =
        MutableLiveData<Result<Any>>()
    val projectLiveData = MutableLiveData<Result<Any>>()
    /**
     * A separate LiveData with the same type as reportData, not an alias. Only loadPortsData
     * writes it, so report observers never receive the port list.
     */
    val reportLiveData = MutableLiveData<Result<ReportResponseWrapper>?>()
    val expenseLiveData = MutableLiveData<Result<Any>>()
    val summaryLiveData = MutableLiveData<Result<Any>>()

    val lnAndPackageLiveData = MutableLiveData<Result<Any>>()
    val eventLiveData = MutableLiveData<Result<Any>>()
    val listLiveData = MutableLiveData<Result<Any>>()
    val graphLiveData = MutableLiveData<Result<Any>>()
    val statusLiveData = MutableLiveData<Result<Any>>()
    val exportLiveData = MutableLiveData<Result<Any>>()

    /**
     * Alert summary that, unlike most loaders here, sends action under the key Action. Severity
     * and alarm category ids travel inside extra_filter, and the screen id is fixed.
     */
    fun fetchAlertSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String,
        action: String,
        sSeverity: String,
        sTypeId: String
    ) {
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getNewCardViewAlertData(
                    buildRequestObject(
                        "start_date_time" to calFrom.timeInMillis.formatDateTime(),
                        "end_date_time" to calTo.timeInMillis.formatDateTime(),
                        "Action" to action,
                        "vehicle_id" to sVehicleIds,
                        "SubAction" to sessionHelper.getSubAction(),
                        "ScreenType" to "Overview",
                        "ScreenId" to "2326",
                        "extra_filter" to JsonObject().apply {
                            addProperty(
                                "severity_type_id",
                                sSeverity,
                            )
                            addProperty("alarm_category_ids", sTypeId)
                        }
                    )
                ).toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }

        }
    }

    /**
     * Expense summary. Null vehicle ids become an empty string, the range is raw milliseconds, and
     * the session sub-action and a fixed screen id are attached. action is unused.
     */
    fun fetchExpenseSummary(
        calFrom: Calendar,
        calTo: Calendar, sVehicleIds: String?, action: String
    ) {
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getExpenseReport(
                    buildRequestObject(
                        "vehicle_id" to (sVehicleIds ?: ""),
                        "SubAction" to sessionHelper.getSubAction(),
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis,
                        "ScreenId" to "3030",
                        "ScreenType" to "Overview"
                    )
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }

        }
    }

    /**
     * Temperature summary per job, with session project and user ids. The temperature port and the
     * integer status filter come from the caller. Errors are not printed.
     */
    fun fetchJobTemperatureSummary(
        calFrom: Calendar, calTo: Calendar, jobId: String,
        scompanyIds: String, sbranchIds: String,
        sTemperaturePort: String, jobStatus: Int
    ) {
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getJobTemperatureSummaryReport(
                    buildRequestObject(
                        "project_id" to sessionHelper.selectedProjectId,
                        "user_id" to sessionHelper.userId,
                        "from_date" to calFrom.timeInMillis.formatDateTime(),
                        "to_date" to calTo.timeInMillis.formatDateTime(),
                        "job_ids" to jobId,
                        "company_ids" to scompanyIds,
                        "branch_ids" to sbranchIds,
                        "temperature_port" to sTemperaturePort,
                        "status_filter" to jobStatus
                    )
                ).toReportApiResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Over-speed detail for one vehicle. The limit and the limit value are the caller's strings,
     * and the range is formatted by formatDateTime(). Errors are not printed.
     */
    fun fetchOverSpeedDetail(
        calFrom: Calendar, calTo: Calendar, vehicleIds: Int,
        speedLimit: String, speedLimitValue: String
    ) {
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getOverSpeedDetail(
                    buildRequestObject(
                        "vehicle_id" to vehicleIds,
                        "speed_limit" to speedLimit,
                        "speed_limit_value" to speedLimitValue,
                        "from_date" to calFrom.timeInMillis.formatDateTime(),
                        "to_date" to calTo.timeInMillis.formatDateTime()
                    )
                ).toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }

        }
    }

    /**
     * Tire event detail for one tire id. That integer is the only argument sent, and action is
     * unused.
     */
    fun fetchTireEventDetail(tireId: Int, action: String) {
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getTireEventDetailData(tireId).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }

        }
    }

    private val driverReportData = MutableLiveData<Any?>()
    /**
     * Alternate voltage detail with the caller's user id, range strings, vehicle ids, redirect
     * screen id and subAction passed by position. action is unused.
     */
    fun getAlternateVoltageDetail(
        userId: Int, calFrom: String, calTo: String, sVehicleIds: String?,
        redirectScreenId: String, action: String, subAction: String
    ) {
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getAlternateVoltageDetail(
                    userId, calFrom, calTo, sVehicleIds,
                    redirectScreenId, subAction
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Travel inside the selected geofences for the given vehicles over the formatDateTime() range.
     */
    fun getFenceInsideTravel(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String,
        sGeoFenceIds: String
    ) {
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getFenceInsideTravel(
                    buildRequestObject(
                        "vehicle_ids" to sVehicleIds,
                        "geofence_ids" to sGeoFenceIds,
                        "from_date" to calFrom.timeInMillis.formatDateTime(),
                        "to_date" to calTo.timeInMillis.formatDateTime(),
                    )
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Waste job detail for one entity through getSWMJobDetailSummary.
     */
    fun getJobWasteDetailItem(entityID: String) {
        viewModelScope.launch {
            try {
                reportData.value =
                    vtsService.getSWMJobDetailSummary(buildRequestObject("entity_id" to entityID))
                        .toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Over-speed summary with the speed limit and distance filter values passed as the caller's
     * strings. Errors are not printed.
     */
    fun getOverSpeedSummary(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleIds: String,
        speedLimit: String,
        speedLimitValue: String,
        sDistanceType: String,
        sDistanceValue: String
    ) {
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getOverSpeedSummary(
                    buildRequestObject(
                        "vehicle_ids" to vehicleIds,
                        "speed_limit" to speedLimit,
                        "speed_limit_value" to speedLimitValue,
                        "from_date" to calFrom.timeInMillis.formatDateTime(),
                        "to_date" to calTo.timeInMillis.formatDateTime(),
                        "distance_filter_condition" to sDistanceType,
                        "distance_filter_value" to sDistanceValue
                    )
                ).toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Tire event summary. The session sub-action is sent while action is ignored. brandId is a
     * String and tireBrand an Int, and both reach the service by position.
     */
    fun getTireEventSummaryData(
        companyId: String?,
        brandId: String,
        tireBrand: Int,
        action: String
    ) {
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getTireEventSummaryData(
                    companyId,
                    brandId,
                    tireBrand,
                    sessionHelper.getSubAction()
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Alternate voltage summary; sVehicleIds is passed under the parameter name senId. action is
     * unused.
     */
    fun getAlternateVoltageSummary(
        userId: Int,
        calFrom: String,
        calTo: String,
        sVehicleIds: String?,
        action: String,
        subAction: String
    ) {

        viewModelScope.launch {
            try {
                reportData.value = vtsService.getAlternateVoltageSummary(
                    userId,
                    calFrom = calFrom,
                    calTo = calTo,
                    senId = sVehicleIds,
                    subAction
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Mirror of getFenceInsideTravel for travel outside the geofences, calling
     * getFenceOutsideTravel with the same keys.
     */
    fun getFenceOutSideTravel(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String,
        sGeoFenceIds: String,
    ) {

        viewModelScope.launch {
            try {
                reportData.value = vtsService.getFenceOutsideTravel(
                    buildRequestObject(
                        Pair("vehicle_ids", sVehicleIds),
                        Pair("geofence_ids", sGeoFenceIds),
                        Pair("from_date", calFrom.timeInMillis.formatDateTime()),
                        Pair("to_date", calTo.timeInMillis.formatDateTime()),
                    )
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Waste job summary with company, location, town, zone and ward filters and a raw millisecond
     * range.
     */
    fun getJobWasteSummary(
        companyId: String,
        locationId: String,
        townId: String,
        zoneId: String,
        wardId: String,
        calFrom: Calendar,
        calTo: Calendar,
    ) {

        viewModelScope.launch {
            try {
                reportData.value = vtsService.getSwmJobSummary(
                    buildRequestObject(
                        Pair("company_ids", companyId),
                        Pair("location_ids", locationId),
                        Pair("town_id", townId),
                        Pair("zone_id", zoneId),
                        Pair("ward_id", wardId),
                        Pair("from_date_time", calFrom.timeInMillis),
                        Pair("to_date_time", calTo.timeInMillis),
                    )
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * POI visit detail for one vehicle and POI, with dd-MM-yyyy HH:mm:ss dates and the session app
     * language. action is unused, and errors are not printed.
     */
    fun getPOIDetail(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: Int,
        poiID: Int,
        pId: String,
        action: String
    ) {
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getPOISummaryDetail(
                    sessionHelper.userId,
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    sVehicleIds,
                    poiID,
                    pId,
                    sessionHelper.getAppLanguage()
                ).toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Target of getTireModelFilterData, and also what getParameterResult() returns.
     */
    private val tireModelResult = MutableLiveData<Result<ArrayList<FilterItems>>?>()

    /**
     * Tire model filter list fetched with an empty request object and published to
     * tireModelResult. Errors are not printed.
     */
    fun getTireModelFilterData() {
        viewModelScope.launch {
            try {
                tireModelResult.value = vtsService.getTireModelData(
                    buildRequestObject()
                ).toResult()
            } catch (e: Exception) {
                tireModelResult.value = Result.Error(e)
            }
        }
    }

    /**
     * Target of getFilterVehicle. getFuelUsageDetailData() does not return this field; it returns
     * vehicleReportData.
     */
    val fuelUsageDetailData = MutableLiveData<Result<ArrayList<VehicleItem>>?>()

    /**
     * Analog data detail for one vehicle and analog port, with dd-MM-yyyy HH:mm:ss dates. action
     * is unused.
     */
    fun getAnalogDetail(vehicleId: Int, calFrom: Calendar, calTo: Calendar, aiPortId: Int, action: String) {
        viewModelScope.launch {
            try {
                reportData.value = (vtsService.getAnalogDataDetail(
                        sessionHelper.userId,
                        vehicleId,
                        DateUtility.formatDate(
                            "dd-MM-yyyy HH:mm:ss",
                            calFrom.time
                        ),
                        DateUtility.formatDate(
                            "dd-MM-yyyy HH:mm:ss",
                            calTo.time
                        ), aiPortId
                    )).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Vehicles for a report screen's filter, published to fuelUsageDetailData. An unsuccessful
     * response and a successful one without data both become Result.Error.
     */
    fun getFilterVehicle(screenId: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.getReportVehicle(
                    buildRequestObject(
                        "screen_id" to screenId
                    )
                )
                fuelUsageDetailData.value =
                    if (response.isSuccess()) {
                        if (response.getData() != null) {
                            Result.Success(response.getData() as ArrayList<VehicleItem>)
                        } else {
                            Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                        }
                    } else {
                        Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                fuelUsageDetailData.value = Result.Error(e)
            }
        }
    }

    /**
     * Company and branch trip list fetched with an empty request and published to extraData.
     */
    fun getJobs() {
        viewModelScope.launch {
            try {
                extraData.value =
                    (vtsService.getCompanyBranchWiseTripsInArray(
                            buildRequestObject()
                        )).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                extraData.value = Result.Error(e)
            }
        }
    }

    /**
     * POI summary over the range with dd-MM-yyyy HH:mm:ss dates. poiTypeId, the driver ids and the
     * selection mode are sent by position along with the session sub-action. action is unused.
     */
    fun getPOISummary(calFrom: Calendar, calTo: Calendar, sVehicleIds: String?, poiTypeId: Int, sDriverIds: String, mSelectionOn: String, action: String) {
        viewModelScope.launch {
            try {
                reportData.value = (vtsService.getPOISummaryReport(
                        sessionHelper.userId,
                        DateUtility.formatDate(
                            "dd-MM-yyyy HH:mm:ss",
                            calFrom.time
                        ),
                        DateUtility.formatDate(
                            "dd-MM-yyyy HH:mm:ss",
                            calTo.time
                        ),
                        sVehicleIds,
                        poiTypeId,
                        sDriverIds,
                        mSelectionOn,
                        sessionHelper.getSubAction()
                    )).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Tire status by brand and model ids, published to reportData through toReportApiResult.
     * loadTireStatus, not this method, writes tireStatusResult.
     */
    fun getTireStatus(companyIds: String, branchIds: String, tireBrand: Int, tireModel: Int) {
        viewModelScope.launch {
            try {
                val response = vtsService.getTireStatus(
                    buildRequestObject(
                        "company_ids" to companyIds,
                        "branch_ids" to branchIds,
                        "tire_brand_id" to tireBrand,
                        "tire_model_id" to tireModel
                    )
                )
                reportData.value = response.toReportApiResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Analog data summary for the nullable vehicle ids, with dd-MM-yyyy HH:mm:ss dates. action is
     * unused.
     */
    fun getAnalogSummary(calFrom: Calendar, calTo: Calendar, sVehicleIds: String?, action: String) {
        viewModelScope.launch {
            try {
                reportData.value = (vtsService.getAnalogDataSummary(
                        sessionHelper.userId,
                        DateUtility.formatDate(
                            "dd-MM-yyyy HH:mm:ss",
                            calFrom.time
                        ),
                        DateUtility.formatDate(
                            "dd-MM-yyyy HH:mm:ss",
                            calTo.time
                        ),
                        sVehicleIds,
                        sessionHelper.getSubAction()
                    )).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /** Student distance information overview for the given company and branch ids. */
    fun loadFinalizeStudentDistanceInformation(companyIds: String, branchIds: String) {
        // Sends the ids under the singular keys company_id and branch_id, with a fixed ScreenId
        // and ScreenType Overview.
        viewModelScope.launch {
            try {
                val response = getVtsService().getFinalizeStudentDistanceInfo(
                    buildRequestObject(
                        "company_id" to companyIds,
                        "branch_id" to branchIds,
                        "ScreenId" to "4410",
                        "ScreenType" to "Overview"
                    )
                )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /** POI summary; the user id from the session comes first, action is not sent. */
    fun loadPoiSummary(branchId: String, companyId: String, poiTypeId: String, action: String?, screenId: String?, screenType: String?, subAction: String?, entityId: String?) {
        // Arguments go out in the order user id, company, branch and POI type. Errors are not
        // printed.
        viewModelScope.launch {
            try {
                val response = getVtsService().getPoiSummary(
                    getSessionHelper().userId,
                    companyId,
                    branchId,
                    poiTypeId,
                    screenId,
                    screenType,
                    subAction,
                    entityId
                )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /** Tire status; an unsuccessful response or one without data is posted as an error. */
    fun loadTireStatus(companyId: String, branchId: String, tierId: Int, action: String) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getTireStatusData(
                    companyId,
                    branchId,
                    tierId,
                    getSessionHelper().getSubAction()
                )
                // return@launch ends the coroutine straight after the success, so the error line
                // below runs only when the response was unsuccessful or carried null data.
                if (response.isSuccess) {
                    response.data?.let {
                        getTireStatusResult().value = Result.Success(it)
                        return@launch
                    }
                }
                getTireStatusResult().value = Result.Error(IllegalStateException(response.message))
            } catch (e: Exception) {
                e.printStackTrace()
                getTireStatusResult().value = Result.Error(e)
            }
        }
    }

    /** Announcement request built from the item's JSON. */
    fun loadAnnouncement(item: SaveAnnouncementItem) {
        viewModelScope.launch {
            try {
                val jsonData = announcementToJson(item).toString().trim()
                // toRequestBody() with no media type leaves the body without a content type,
                // unlike the plainTextBody calls in the other two announcement senders.
                val response = getVtsService().setAnnouncementData2(jsonData.toRequestBody())
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
                "getAnnouncement: err${e.message}"
            }
        }
    }

    /** Fuel abnormal events detail; action is not sent. */
    fun loadFuelAbnormalDetail(vehicleId: Int, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getFuelAbnormalDetail(buildRequestObject(
                    "vehicle_id" to vehicleId, "from_date" to calFrom.timeInMillis, "to_date" to calTo.timeInMillis
                ))
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /** Vehicle load chart data; action is not sent. */
    fun loadLoadChartData(vehicleId: Int, dataInterval: Int, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                // data_interval is the caller's Int here, so no string parsing is involved.
                val response = getVtsService().getLoadChartData(buildRequestObject(
                    "vehicle_id" to vehicleId, "data_interval" to dataInterval,
                    "from_date" to calFrom.timeInMillis, "to_date" to calTo.timeInMillis
                ))
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    // Report loaders that fetch data on the view model scope and post the outcome to reportData,
    // which their report screens read. viewModelScope runs on the main dispatcher, which is why
    // value is set directly.
    fun getParentAccessSummaryData(companyId: String, branchId: String) {
        viewModelScope.launch {
            try {
                val status = getVtsService().getParentAccessSummaryData(buildRequestObject(
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "ScreenType" to "Overview",
                    "ScreenId" to "3751"
                ))
                reportData.value = status.toReportResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                reportData.value = Result.Error(exception)
            }
        }
    }

    /**
     * Checkpoint status for one job entity through getSwmCheckpointStatus.
     */
    fun getTodaysJobDetailData(entityID: String) {
        viewModelScope.launch {
            try {
                val status = getVtsService().getSwmCheckpointStatus(buildRequestObject(
                    "entity_id" to entityID
                ))
                reportData.value = status.toReportResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                reportData.value = Result.Error(exception)
            }
        }
    }

    /**
     * Sends the announcement JSON, trimmed of surrounding whitespace, as a text/plain body to
     * setAnnouncementData3.
     */
    fun getAnnouncementSmartBusList(item: SaveAnnouncementItem) {
        viewModelScope.launch {
            try {
                val status = getVtsService().setAnnouncementData3(
                    announcementToJson(item).toString().trim().plainTextBody()
                )
                reportData.value = status.toReportResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                reportData.value = Result.Error(exception)
            }
        }
    }

    /**
     * Fuel abnormal summary. A null vehicle id becomes "0" and the range is raw milliseconds.
     * action is unused.
     */
    fun getFuelAbnormalSummary(
        calFrom: Calendar, calTo: Calendar, sVehicleIds: String?, action: String
    ) {
        viewModelScope.launch {
            try {
                val status = getVtsService().getFuelAbnormalSummary(buildRequestObject(
                    "vehicle_id" to (sVehicleIds ?: "0"),
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                ))
                reportData.value = status.toReportResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                reportData.value = Result.Error(exception)
            }
        }
    }

    /**
     * Loading and unloading detail for one record, sent under the lower-case key pid and converted
     * with toReportApiResult.
     */
    fun getLoadingUnLoadingDetailData(pId: String) {
        viewModelScope.launch {
            try {
                val status = getVtsService().getLoadUnloadDetail(buildRequestObject(
                    "pid" to pId
                ))
                reportData.value = status.toReportApiResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                reportData.value = Result.Error(exception)
            }
        }
    }

    /**
     * App usage detail for one entity, with a fixed ScreenType Detail and ScreenId.
     */
    fun getParentAppUsageDetailData(entityId: String) {
        viewModelScope.launch {
            try {
                val status = getVtsService().getParentAppUsageDetailData(buildRequestObject(
                    "entity_id" to entityId,
                    "ScreenType" to "Detail",
                    "ScreenId" to "3752"
                ))
                reportData.value = status.toReportApiResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                reportData.value = Result.Error(exception)
            }
        }
    }

    /**
     * Job status summary over the range formatted by formatDateTime(). Errors are published
     * without printing.
     */
    fun getTodaysJobStatus(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val status = getVtsService().getTrakzeeJobStatusSummaryReport(buildRequestObject(
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime()
                ))
                reportData.value = status.toReportApiResult()
            } catch (exception: Exception) {
                reportData.value = Result.Error(exception)
            }
        }
    }

    private val baseLocationData = MutableLiveData<Any?>()
    /**
     * Sends the announcement JSON as text/plain to setAnnouncementData, the third sender alongside
     * setAnnouncementData2 and setAnnouncementData3.
     */
    fun getAnnouncementWasteList(item: SaveAnnouncementItem) {
        viewModelScope.launch {
            try {
                reportData.value =
                    vtsService.setAnnouncementData(
                        announcementToJson(item).toString().trim().plainTextBody()
                    ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Fuel consumption summary with session user and project ids. The range uses formatMillis with
     * dd-MM-yyyy HH:mm:ss rather than formatDateTime().
     */
    fun getFuelConsumptionSummaryData(
        calFrom: Calendar,
        calTo: Calendar,
        companyId: String,
        branchId: String,
        sVehicleIds: String,
    ) {
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getTrakzeeFuelConsumption(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "project_id" to sessionHelper.selectedProjectId,
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to sVehicleIds,
                        "from_date" to DateUtility.formatMillis(
                            "dd-MM-yyyy HH:mm:ss",
                            calFrom.timeInMillis
                        ),
                        "to_date" to DateUtility.formatMillis(
                            "dd-MM-yyyy HH:mm:ss",
                            calTo.timeInMillis
                        )
                    )
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Loading and unloading summary for the vehicles with a raw millisecond range, converted with
     * toReportApiResult.
     */
    fun getLoadingUnLoadingSummaryData(calFrom: Calendar, calTo: Calendar, sVehicleIds: String) {
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getLoadUnloadSummary(
                    buildRequestObject(
                        "vehicle_ids" to sVehicleIds,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis
                    )
                ).toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Parent notification summary. fromDate and toDate are strings passed unchanged, with a fixed
     * ScreenType and ScreenId.
     */
    fun getParentNotificationData(
        companyId: String,
        branchId: String,
        fromDate: String,
        toDate: String
    ) {
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getParentNotificationSummary(
                    buildRequestObject(
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "from_date" to fromDate,
                        "to_date" to toDate,
                        "ScreenType" to "Overview",
                        "ScreenId" to "2006",
                    )
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Checkpoint status report for one job entity, converted with toReportApiResult. Failures are
     * published without printing.
     */
    fun getTodaysJobStatusDetail(entityId: String) {
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getTrakzeeJobCheckPointStatusReport(
                    buildRequestObject(
                        "entity_id" to entityId,
                    )
                ).toReportApiResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Geofence trip summary over the formatDateTime() range, with the vehicle ids sent under the
     * singular key vehicle_id.
     */
    fun getBaseLocationSummery(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String
    ) {
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getVehicleGeofenceTripSummary(
                    buildRequestObject(
                        "vehicle_id" to sVehicleIds,
                        "from_date" to calFrom.timeInMillis.formatDateTime(),
                        "to_date" to calTo.timeInMillis.formatDateTime(),
                    )
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Fuel dashboard for the session user and project, filtered by the caller's company, branch
     * and vehicle id strings. The outcome replaces the shared report value, and failures are
     * printed first.
     */
    fun getFuelDashboard(
        calFrom: Calendar,
        calTo: Calendar,
        companyId: String,
        branchId: String,
        sVehicleIds: String
    ) {
        viewModelScope.launch {
            try {
                // Dates are formatted with an explicit "dd-MM-yyyy HH:mm:ss" pattern here, while
                // the other reports use ().formatDateTime().
                val requestVehicleObject = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "project_id" to sessionHelper.selectedProjectId,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to sVehicleIds,
                    "from_date" to DateUtility.formatMillis(
                        "dd-MM-yyyy HH:mm:ss",
                        calFrom.timeInMillis
                    ),
                    "to_date" to DateUtility.formatMillis(
                        "dd-MM-yyyy HH:mm:ss",
                        calTo.timeInMillis
                    )
                )
                val data = vtsService.getFuelDashboard(requestVehicleObject).toReportResult()
                reportData.value = data
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * E-lock unlock summary over the formatDateTime() range, keyed from_date_time and
     * to_date_time, converted with toReportApiResult.
     */
    fun getLockUnlockData(calFrom: Calendar, calTo: Calendar, sVehicleIds: String) {
        viewModelScope.launch {
            try {
                val requestVehicleObject = buildRequestObject(
                    "vehicle_ids" to sVehicleIds,
                    "from_date_time" to calFrom.timeInMillis.formatDateTime(),
                    "to_date_time" to calTo.timeInMillis.formatDateTime(),
                )
                val data = vtsService.getElockUnlockSummary(requestVehicleObject).toReportApiResult()
                reportData.value = data
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Parent notification detail for one entity, with a fixed ScreenType Detail and ScreenId.
     */
    fun getParentNotificationDetailData(entityId: String) {
        viewModelScope.launch {
            try {
                val requestVehicleObject = buildRequestObject(
                    "entity_id" to entityId,
                    "ScreenType" to "Detail",
                    "ScreenId" to "1979"
                )
                val data =
                    vtsService.getParentNotificationDetailData(requestVehicleObject).toReportApiResult()
                reportData.value = data
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Delegates to todaysJobSummary with statusID moved to the first position, ahead of town, zone
     * and ward. There is no try/catch here, so error handling rests with that function.
     */
    fun getTodaysJobSummary(townId: String, zoneId: String, wardId: String, statusID: String) {
        viewModelScope.launch {
            todaysJobSummary(statusID, townId, zoneId, wardId)
        }
    }

    /**
     * Geofence trip detail for one vehicle and entity over the formatDateTime() range.
     */
    fun getBaseLocationTripDetails(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        entityId: String
    ) {
        viewModelScope.launch {
            try {
                val requestVehicleObject = buildRequestObject(
                    "vehicle_id" to vehicleId,
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime(),
                    "entity_id" to entityId
                )
                val data =
                    vtsService.getVehicleGeofenceTripDetail(requestVehicleObject).toReportResult()
                reportData.value = data
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Fuel economy detail for one vehicle over a raw millisecond range. action is unused.
     */
    fun getFuelEconomyDetail(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val requestVehicleObject = buildRequestObject(
                    "vehicle_id" to vehicleId,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val data = vtsService.getFuelEconomyDetail(requestVehicleObject).toReportResult()
                reportData.value = data
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * E-lock unlock detail for one entity, converted with toReportApiResult.
     */
    fun getLockUnlockDetailData(entityId: String) {
        viewModelScope.launch {
            try {
                val requestVehicleObject = buildRequestObject(
                    "entity_id" to entityId,
                )
                val data =
                    vtsService.getElockUnlockDetail(requestVehicleObject).toReportApiResult()
                reportData.value = data
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    private val walletData = MutableLiveData<Result<Any>>()

    /**
     * Returns the private walletData as a mutable LiveData.
     */
    fun getWalletData() = walletData

    /**
     * Based-on filter options fetched with no request object and published to summaryData. Errors
     * are not printed.
     */
    fun loadFilterData() {
        viewModelScope.launch {
            try {
                summaryData.value = (getVtsService().run {
                    getBasedOnFilterData()
                }.toResult())

            } catch (e: Exception) {
                summaryData.value = Result.Error(e)
            }
        }
    }

    /**
     * Sensor port list published to reportLiveData, which is separate from reportData, so the port
     * list never replaces a report.
     */
    fun loadPortsData() {
        viewModelScope.launch {
            try {
                reportLiveData.value = (getVtsService().run {
                    getSensorPortsList()
                }.toReportResult())
            } catch (e: Exception) {
                e.printStackTrace()
                reportLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Payment history with the recharge type, entity ids and company id as given and the caller's
     * millisecond range. The result is converted with toReportApiResult.
     */
    fun getPaymentHistory(
        rechargeFor: String,
        admin_entity_id: String,
        reseller_entity_id: String,
        company_id: String,
        from_date: Long,
        to_date: Long
    ) {
        viewModelScope.launch {
            try {
                reportData.value = (getVtsService().run {
                    fetchPaymentDetailReport(
                        buildRequestObject(
                            "recharge_for" to rechargeFor,
                            "admin_entity_id" to admin_entity_id,
                            "reseller_entity_id" to reseller_entity_id,
                            "company_id" to company_id,
                            "from_date" to from_date,
                            "to_date" to to_date
                        )
                    )
                }.toReportApiResult())

            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }

        }
    }

    /**
     * Fuel economy summary. A null vehicle id becomes "0" and the range is raw milliseconds.
     * action is unused.
     */
    fun getFuelEconomySummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                reportData.value = getVtsService().run {
                    getFuelEconomySummary(
                        buildRequestObject(
                            "vehicle_id" to (sVehicleIds ?: "0"),
                            "from_date" to calFrom.timeInMillis,
                            "to_date" to calTo.timeInMillis
                        )
                    )
                }.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }

    }

    /**
     * Toll travel distance summary. companyIds goes under company_id and vehicleIds under
     * vehicle_id, with a raw millisecond range. Errors are not printed.
     */
    fun getTollDistanceSummary(companyIds:String,vehicleIds:String,calFrom:Calendar,calTo:Calendar) {
        viewModelScope.launch {
            try{
                reportData.value = getVtsService().run {
                    getTollTravelDistanceSummary(   buildRequestObject(
                        "company_id" to companyIds,
                        "vehicle_id" to vehicleIds,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis
                    ))

                }.toReportResult()
            }catch (e:Exception){
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Per-vehicle toll distance detail over a raw millisecond range. Errors are not printed.
     */
    fun getTollDistanceDetail(vehicleIds:String,calFrom:Calendar,calTo:Calendar) {
        viewModelScope.launch {
            try{
                reportData.value = getVtsService().run {
                    getTollTravelDistanceDetail(buildRequestObject(
                        "vehicle_id" to vehicleIds,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis
                    ))

                }.toReportResult()
            }catch (e:Exception){
                reportData.value = Result.Error(e)
            }
        }
    }

    // Live data fields and the coroutine-backed loaders for battery, fuel, RFID and TPMS report data.
    private val movementData = MutableLiveData<Any?>()
    private val deviceConfigData = MutableLiveData<Any?>()
    private val rtsaDetailLiveData = MutableLiveData<Any?>()
    private val adasmarkers = MutableLiveData<Any?>()
    /**
     * Battery charge and discharge history for one vehicle. The Int id is turned into a string for
     * vehicle_ids, so 42 is sent as "42", and is_time_frame is false.
     */
    fun loadBatteryChargeDischargeDetail(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleId: Int,
        sScreenId: String
    ) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val params = buildRequestObject(
                    "vehicle_ids" to sVehicleId.toString(),
                    "screen_id" to sScreenId,
                    "is_time_frame" to false,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val response = vtsService.getBatteryChargeDischargeHistoryReport(params)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }
    /**
     * Fuel event detail with the caller's user id, range strings, vehicle ids and subAction.
     * action is unused.
     */
    fun loadFuelEventDetailData(
        userId: Int,
        calFrom: String,
        calTo: String,
        sVehicleIds: String,
        action: String,
        subAction: String
    ) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()

                val response = vtsService.getFuelEventDetailData(
                    userId,
                    calFrom,
                    calTo,
                    sVehicleIds,
                    subAction
                )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }
    /**
     * Written by getAdasDmsDriverDetailsSummary. loadTpmsTabData, despite its name, writes
     * reportData instead.
     */
    val tpmsTabLiveData = MutableLiveData<Result<ArrayList<AdasDmsObjectDetailItem>>?>()
    /**
     * RFID data with dd-MM-yyyy HH:mm:ss ends and the session sub-action. action is unused.
     */
    fun loadRifdData(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()

                val fromDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time)
                val toDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time)

                val response = vtsService.getRIFDData(
                    sessionHelper.userId,
                    fromDate,
                    toDate,
                    sVehicleIds,
                    sessionHelper.getSubAction(),
                )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }
    /**
     * TPMS chart for one vehicle over a raw millisecond range, published to reportData rather than
     * tpmsTabLiveData. action is unused.
     */
    fun loadTpmsTabData(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()

                val params = buildRequestObject(
                    "vehicle_id" to vehicleId,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val response = vtsService.getTpmsChartData(params)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }
    /**
     * Fleet version of loadBatteryChargeDischargeDetail. It takes several vehicle ids as one
     * string and calls fetchBatteryChargeDischargeHistory.
     */
    fun loadBatteryChargeDischargeSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String,
        sScreenId: String
    ) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val params = buildRequestObject(
                    "vehicle_ids" to sVehicleIds,
                    "screen_id" to sScreenId,
                    "is_time_frame" to false,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val response = vtsService.fetchBatteryChargeDischargeHistory(params)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    private val graphData = MutableLiveData<Any?>()
    private val columnData = MutableLiveData<Any?>()
    private val vehicleData = MutableLiveData<Any?>()
    private val locationData = MutableLiveData<Any?>()
    private val notificationData = MutableLiveData<Any?>()
    private val deleteData = MutableLiveData<Any?>()

    /**
     * Fuel event summary with the caller's user id, range strings, nullable vehicle ids and
     * subAction.
     */
    fun getFuelEventSummaryData(
        userId: Int,
        calFrom: String,
        calTo: String,
        sVehicleIds: String?,
        subAction: String,
    ) {
        viewModelScope.launch {
            try {
                val result = vtsService.getFuelEventSummaryData(
                    userId,
                    calFrom,
                    calTo,
                    sVehicleIds,
                    subAction
                )
                reportData.value = result.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Written by getAdasDmsObjectDetail. getRPMStatus, despite its name, writes reportData
     * instead.
     */
    val rpmStatusLiveData = MutableLiveData<Result<ArrayList<AdasDmsObjectDetailItem>>?>()

    /**
     * RPM status for the given vehicle ids, published to reportData. Errors are not printed.
     */
    fun getRPMStatus(vehicleIDs: String) {
        viewModelScope.launch {
            try {
                val requestObject = buildRequestObject("vehicle_id" to vehicleIDs)
                val result = vtsService.getRPMStatusReport(requestObject)
                reportData.value = result.toReportResult()
            } catch (exception: Exception) {
                reportData.value = Result.Error(exception)
            }
        }
    }

    /**
     * The RequestParam is built before the try, so anything thrown while reading the session or
     * formatting the range escapes this coroutine instead of becoming Result.Error. extraFilter is
     * an empty object.
     */
    fun getTrailerActivityDetailData(
        calFrom: Calendar,
        calTo: Calendar,
        entityId: String
    ) {
        viewModelScope.launch {

            val validUserId = sessionHelper.userId
            val validProjectId = sessionHelper.selectedProjectId

            val requestParam = RequestParam(
                entityId = entityId,
                startDateTime = calFrom.timeInMillis.formatDateTime(),
                endDateTime = calTo.timeInMillis.formatDateTime(),
                userId = validUserId,
                projectId = validProjectId,
                extraFilter = JsonObject()
            )

            try {
                val result = vtsService.getTrailerActivityDetailResponse(requestParam)
                reportData.value = result.toReportApiResult()

            } catch (exception: Exception) {
                exception.printStackTrace()
                reportData.value = Result.Error(exception)
            }
        }
    }

    /**
     * Battery fault report for one vehicle, with the Int id turned into a string, is_time_frame
     * false and raw millisecond ends.
     */
    fun getBatteryFaultDetail(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleId: Int,
        sScreenId: String
    ) {
        viewModelScope.launch {
            try {
                val requestObject = buildRequestObject(
                    "vehicle_ids" to sVehicleId.toString(),
                    "screen_id" to sScreenId,
                    "is_time_frame" to false,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val result = vtsService.fetchBatteryFaultReport(requestObject)
                reportData.value = result.toReportResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                reportData.value = Result.Error(exception)
            }
        }
    }

    /**
     * Fuel expense detail for one vehicle and entity, with dd-MM-yyyy HH:mm:ss ends and the
     * sessionHelper user id. action is unused.
     */
    fun getFuelExpenseDetailData(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String,
        mEntityId: String
    ) {

        viewModelScope.launch {
            try {
                val userId = sessionHelper.userId
                val fromDate =
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time)
                val toDate =
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time)

                val result = vtsService.getFuelExpenseDetailData(
                    userId,
                    vehicleId,
                    fromDate,
                    toDate,
                    entityId = mEntityId
                )
                reportData.value = result.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Returns alertCommentResult itself, mutable.
     */
    fun getAlertCommentResult() = alertCommentResult

    /**
     * RPM summary for the given vehicles over a raw millisecond range.
     */
    fun loadRpmSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String
    ) {
        viewModelScope.launch {
            try {
                val service = getVtsService()
                val requestObject = buildRequestObject(
                    "vehicle_id" to sVehicleIds,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val response = service.getRpmSummaryReport(requestObject)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Trailer activity summary. It sends the session user and project ids by position, a fixed
     * screen id, the company, branch and vehicle ids, the formatDateTime() range and consider_for
     * inside extraFilter, and converts with toReportApiResult.
     */
    fun loadTrailerActivitySummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String,
        mCompanyId: String,
        mBranchId: String,
        mConsiderFor: String
    ) {
        viewModelScope.launch {
            // Built outside the try block: failures here are not reported as Result.Error
            val request = RequestParam(
                getSessionHelper().userId,
                getSessionHelper().selectedProjectId,
                "3786",
                companyId = mCompanyId,
                branchIds = mBranchId,
                vehicleIds = sVehicleIds,
                startDateTime = calFrom.timeInMillis.formatDateTime(),
                endDateTime = calTo.timeInMillis.formatDateTime(),
                extraFilter = JsonObject().apply {
                    addProperty("consider_for", mConsiderFor)
                }
            )
            try {
                val service = getVtsService()
                val response = service.getTrailerActivitySummaryResponse(request)
                reportData.value = response.toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Battery fault summary for several vehicles, with is_time_frame false and raw millisecond
     * ends.
     */
    fun loadBatteryFaultSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String,
        sScreenId: String
    ) {
        viewModelScope.launch {
            try {
                val service = getVtsService()
                val requestObject = buildRequestObject(
                    "vehicle_ids" to sVehicleIds,
                    "screen_id" to sScreenId,
                    "is_time_frame" to false,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val response = service.getBatteryFaultReport(requestObject)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Fuel expense summary with dd-MM-yyyy HH:mm:ss ends and the session currency unit as the last
     * argument. action is unused.
     */
    fun loadFuelExpenseSummary(
       calFrom: Calendar,
       calTo: Calendar,
       sVehicleIds: String?,
       action: String
    ) {
       viewModelScope.launch {
           try {
               val service = getVtsService()
               val response = service.getFuelExpenseSummaryData(
                   getSessionHelper().userId,
                   DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                   DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                   sVehicleIds,
                   getSessionHelper().getCurrencyUnit()
               )
               reportData.value = response.toReportResult()
           } catch (e: Exception) {
               e.printStackTrace()
               reportData.value = Result.Error(e)
           }
       }
    }


    /**
     * RPM detail summary for one vehicle id string over a raw millisecond range.
     */
    fun loadRpmSummaryDetail(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleId: String
    ) {
        viewModelScope.launch {
            try {
                val service = getVtsService()
                val requestObject = buildRequestObject(
                    "vehicle_id" to vehicleId,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val response = service.getRpmDetailSummaryReport(requestObject)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    private val vtsResult = MutableLiveData<Any?>()
    private val vehicleDropDownResult = MutableLiveData<Any?>()
    private val commandList = MutableLiveData<Any?>()
    private val driverDropDownData = MutableLiveData<Any?>()
    /**
     * Travel detail for one vehicle with dd-MM-yyyy HH:mm:ss ends, written to reportResult, the
     * adasResult alias. action is unused.
     */
    fun getTravelDetailData(vehicleId: Int, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                reportResult.value = vtsService.getTravelDetail(
                    sessionHelper.userId,
                    vehicleId,
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time)
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportResult.value = Result.Error(e)
            }
        }
    }

    /**
     * Battery temperature chart for one vehicle, with the Int id turned into a string, written to
     * reportResult.
     */
    fun getBatteryTemperatureChartDetail(sVehicleIds: Int, calFrom: Calendar, calTo: Calendar, sScreenId: String) {
        viewModelScope.launch {
            try {
                reportResult.value = vtsService.getBatteryTemperatureChart(
                    buildRequestObject(
                        "vehicle_ids" to sVehicleIds.toString(),
                        "screen_id" to sScreenId,
                        "is_time_frame" to false,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis
                    )
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportResult.value = Result.Error(e)
            }
        }
    }

    /**
     * Uses the date-only pattern dd-MM-yyyy, so the hours and minutes of calFrom and calTo are
     * dropped and two calendars on the same day produce the same string. isGraphData is sent as a
     * boolean.
     */
    fun getFuelFillDrainDetailData(userId: Int, selectedProjectId: Int, calFrom: Calendar, calTo: Calendar, sVehicleIds: Int, isGraphData: Boolean) {
        viewModelScope.launch {
            try {
                reportResult.value = vtsService.getFillDrainDetail(
                    buildRequestObject(
                        "user_id" to userId,
                        "project_id" to selectedProjectId,
                        "vehicle_id" to sVehicleIds,
                        "is_graph_data" to isGraphData,
                        "from_date" to DateUtility.formatMillis("dd-MM-yyyy", calFrom.timeInMillis),
                        "to_date" to DateUtility.formatMillis("dd-MM-yyyy", calTo.timeInMillis)
                    )
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportResult.value = Result.Error(e)
            }
        }
    }

    /**
     * Returns the private endRunningJobResult, mutable.
     */
    fun getEndRunningJobResult(): MutableLiveData<Any?> {
        return endRunningJobResult
    }

    /**
     * RAG score summary. calFrom goes to todaysDate and calTo to dateTo, both as dd-MM-yyyy
     * HH:mm:ss, and the session sub-action goes to reportType. action is unused.
     */
    fun getRagScoreSummary(calFrom: Calendar, calTo: Calendar, sRagScore: String, companyId: String, branchId: String, sVehicleIds: String?, sDriverIds: String, mSelectionOn: String, action: String) {
        viewModelScope.launch {
            try {
                reportResult.value = vtsService.getRagScore(
                    userId = sessionHelper.userId,
                    todaysDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    dateTo = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    companyId = companyId,
                    branchIds = branchId,
                    ragScore = sRagScore,
                    vehicleIds = sVehicleIds,
                    driverIds = sDriverIds,
                    mSelectionOn = mSelectionOn,
                    reportType = sessionHelper.getSubAction()
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportResult.value = Result.Error(e)
            }
        }
    }

    /**
     * Travel summary with the same date mapping as getRagScoreSummary and the distance filter type
     * and value as given. action is unused.
     */
    fun getTravelSummaryData(calFrom: Calendar, calTo: Calendar, sVehicleIds: String?, action: String, sDistanceType: String, sDistanceValue: String) {
        viewModelScope.launch {
            try {
                reportResult.value = vtsService.getTravelSummary(
                    userId = sessionHelper.userId,
                    todaysDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    dateTo = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    vehicleIds = sVehicleIds,
                    reportType = sessionHelper.getSubAction(),
                    distanceType = sDistanceType,
                    distanceValue = sDistanceValue,
                ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportResult.value = Result.Error(e)
            }
        }
    }

    /**
     * Target of getCommentReason, exposed mutable through getCommentReasons().
     */
    private val commentReasons = MutableLiveData<Result<ArrayList<SpinnerItem>>?>()
    private var isFirstLoad = true

    /**
     * Battery temperature report for one vehicle through getBatteryTemperatureReport2, with
     * is_time_frame false and raw millisecond ends.
     */
    fun getBatteryTemperatureDetail(
        sVehicleIds: Int,
        calFrom: Calendar,
        calTo: Calendar,
        sScreenId: String
    ) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val sendObj = buildRequestObject(
                    Pair("vehicle_ids", sVehicleIds.toString()),
                    Pair("screen_id", sScreenId),
                    Pair("is_time_frame", false),
                    Pair("from_date", calFrom.timeInMillis),
                    Pair("to_date", calTo.timeInMillis)
                )
                val result = vtsService.getBatteryTemperatureReport2(sendObj).toReportResult()
                reportData.value = result
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Fill and drain summary with session user and project ids. Its dd-MM-yyyy HH:mm:ss ends come
     * from formatMillis and keep the time of day, unlike getFuelFillDrainDetailData.
     */
    fun getFuelFillDrainSummaryData(
        calFrom: Calendar,
        calTo: Calendar,
        companyId: String,
        branchId: String,
        sVehicleIds: String
    ) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val sendObj = buildRequestObject(
                    Pair("user_id", sessionHelper.userId),
                    Pair("project_id", sessionHelper.selectedProjectId),
                    Pair("company_id", companyId),
                    Pair("branch_id", branchId),
                    Pair("vehicle_id", sVehicleIds),
                    Pair(
                        "from_date",
                        DateUtility.formatMillis("dd-MM-yyyy HH:mm:ss", calFrom.timeInMillis)
                    ),
                    Pair(
                        "to_date",
                        DateUtility.formatMillis("dd-MM-yyyy HH:mm:ss", calTo.timeInMillis)
                    )
                )

                val result = vtsService.getFillDrain(sendObj).toReportResult()
                reportData.value = result

            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * This exposes commentReasons as mutable, so callers can also write to it.
     */
    fun getCommentReasons() = commentReasons

    /**
     * Passes the whole RecordingSummaryItem to the service and publishes the converted details to
     * reportData.
     */
    fun getRecordingDetails(item: RecordingSummaryItem) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val result = vtsService.getRecordingDetails(item).toReportResult()
                reportData.value = result
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Trip detail for one vehicle with dd-MM-yyyy HH:mm:ss ends and the trip calculation id,
     * passed as named arguments.
     */
    fun getTripDetailData(vehicleId: Int, calFrom: Calendar, calTo: Calendar, tripCalculationId: String) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()

                val payload = vtsService.getTripDetail(
                    user_id = sessionHelper.userId,
                    vehicle_id = vehicleId,
                    from_date = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    to_date = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    trip_calculation_id = tripCalculationId
                )

                reportData.value = payload.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Battery temperature report for several vehicles through getBatteryTemperatureReport, where
     * getBatteryTemperatureDetail calls getBatteryTemperatureReport2.
     */
    fun getBatteryTemperatureSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String,
        sScreenId: String
    ) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()
                val sendObj = buildRequestObject(
                    Pair("vehicle_ids", sVehicleIds),
                    Pair("screen_id", sScreenId),
                    Pair("is_time_frame", false),
                    Pair("from_date", calFrom.timeInMillis),
                    Pair("to_date", calTo.timeInMillis)
                )
                val result = vtsService.getBatteryTemperatureReport(sendObj).toReportResult()
                reportData.value = result

            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Fuel status with the caller's user id, range strings and nullable vehicle ids, passed as
     * named arguments.
     */
    fun getFuelStatus(
        userId: Int,
        calFrom: String,
        calTo: String,
        sVehicleIds: String?,
        subAction: String
    ) {
        viewModelScope.launch {
            try {
                val vtsService = getVtsService()

                val result = vtsService.getFuelStatus(
                    user_id = userId,
                    from_date = calFrom,
                    to_date = calTo,
                    vehicle_id = sVehicleIds,
                    sub_action = subAction
                ).toReportResult()

                reportData.value = result

            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Returns activationResult itself, mutable.
     */
    fun getActivationResult() = activationResult

    private val _speedResult = MutableLiveData<Result<*>>()
    private val _routeResult = MutableLiveData<Result<Any>>()
    private val _routeSummaryResult = MutableLiveData<Result<Any>>()
    private val _alertResult = MutableLiveData<Result<Any>>()
    private val _data = adasResult
    private val _parameterReportResult = MutableLiveData<Result<Any>>()
    private val _extraResult = MutableLiveData<Result<Any>>()
    private val _actionResult = MutableLiveData<Result<Any>>()
    private val _panicResult = MutableLiveData<Result<Any>>()
    private val _addressResult = MutableLiveData<Result<Any>>()
    private val _adasEventResult = MutableLiveData<Result<Any>>()
    private val _canFuelResult = MutableLiveData<Result<Any>>()
    private val _driverFilterResult = MutableLiveData<Result<Any>>()
    private var _fuelResult = MutableLiveData<Result<Any>>()
    private val _reportResult2 = MutableLiveData<Result<Any>>()
    private val _routeSummaryResult2 = MutableLiveData<Result<Any>>()
    private val _vehicleResult = MutableLiveData<Result<Any>>()
    private val _geofenceResult = MutableLiveData<Result<Any>>()
    private val _summaryResult = MutableLiveData<Result<Any>>()
    private val _detailResult = MutableLiveData<Result<Any>>()
    private val _historyResult = MutableLiveData<Result<Any>>()
    private val _exportResult = MutableLiveData<Result<Any>>()
    private val _statusResult = MutableLiveData<Result<Any>>()

    /**
     * Returns the private _detailResult, mutable.
     */
    fun getDetailResult(): MutableLiveData<Result<Any>> = _detailResult

    /**
     * The recording URL goes to recordingUrlData, not reportData, so it never replaces a
     * report list that is on screen.
     */
    val recordingUrlData = MutableLiveData<Result<RecordingSummaryItem>?>()

    /**
     * Recording URL for one item. It sends the item's date-time, session id and vehicle id with
     * the session sub-action and a fixed screen id, and converts with toResult.
     */
    fun getRecordingUrl(item: RecordingSummaryItem) {
        viewModelScope.launch {
            try {
                val jsonObject = buildRequestObject(
                    "date_time" to item.dateTime,
                    "session_id" to item.sessionId,
                    "vehicle_id" to item.vehicleId,
                    "SubAction" to sessionHelper.getSubAction(),
                    "ScreenType" to "Overview",
                    "ScreenId" to "0000"
                )
                val result = vtsService.getRecordingUrl(jsonObject)
                recordingUrlData.value = result.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                recordingUrlData.value = Result.Error(e)
            }
        }
    }

    /**
     * Recording history. sModeId may be null; addProperty stores a JSON null in that case, so
     * recording_mode_id is still present in extra_filter.
     */
    fun getRecordingHistory(
        calFrom: Calendar,
        calTo: Calendar,
        sModeId: String?,
        sVehicleId: String,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val extraFilter = JsonObject()
                extraFilter.addProperty("recording_mode_id", sModeId)
                val jsonObject = buildRequestObject(
                    "start_date_time" to calFrom.timeInMillis.formatDateTime(),
                    "end_date_time" to calTo.timeInMillis.formatDateTime(),
                    "vehicle_id" to sVehicleId,
                    "SubAction" to sessionHelper.getSubAction(),
                    "ScreenType" to "Overview",
                    "ScreenId" to "0000",
                    "extra_filter" to extraFilter
                )
                val result = vtsService.getRecordingHistory(jsonObject)
                reportData.value = result.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * EV trip report for one vehicle through getBatteryTripReport2, with the Int id turned into a
     * string.
     */
    fun getTripEVDetail(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleId: Int,
        sScreenId: String
    ) {
        viewModelScope.launch {
            try {
                val jsonObject = buildRequestObject(
                    "vehicle_ids" to sVehicleId.toString(),
                    "screen_id" to sScreenId,
                    "is_time_frame" to false,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val result = vtsService.getBatteryTripReport2(jsonObject)
                reportData.value = result.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * EV trip summary for several vehicles through getBatteryTripReport.
     */
    fun getTripEVSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String,
        sScreenId: String
    ) {
        viewModelScope.launch {
            try {
                val jsonObject = buildRequestObject(
                    "vehicle_ids" to sVehicleIds,
                    "screen_id" to sScreenId,
                    "is_time_frame" to false,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val result = vtsService.getBatteryTripReport(jsonObject)
                reportData.value = result.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * CAN fuel consumption detail for one vehicle over raw millisecond ends. action is unused.
     */
    fun getCanFuelConsumptionDetail(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val jsonObject = buildRequestObject(
                    "vehicle_id" to vehicleId,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val result = vtsService.getCanFuelConsumptionDetail(jsonObject)
                reportData.value = result.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Fuel trip detail with dd-MM-yyyy HH:mm:ss ends. action is unused.
     */
    fun getFuelTripDetail(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            try {
                // Remaining service parameters keep their defaults
                val result = vtsService.getFuelTripDetail(
                    sessionHelper.userId,
                    vehicleId,
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time)
                )
                reportData.value = result.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    // Report fields and the functions that load fuel, reminder, trip and checkpoint report data
    // through the service.
    private val adasResultData = adasResult
    private val overviewReportData = MutableLiveData<Any?>()
    private val tripSummaryData = MutableLiveData<Any?>()
    private val alertDetailData = MutableLiveData<Any?>()
    private val stoppageData = MutableLiveData<Any?>()
    private val idleData = MutableLiveData<Any?>()
    private var announcementData = MutableLiveData<Any?>()
    private val busTripData = MutableLiveData<Any?>()

    /**
     * Returns alarmListData under a different name.
     */
    fun getUserAlertData() = alarmListData

    /**
     * Reminder report for one vehicle, maintenance id and status id, all sent as strings.
     */
    fun getReminderStateReportData(vehicleId: String, maintenanceId: String, statusId: String) {
        viewModelScope.launch {
            try {
                reportData.value =
                    (vtsService.getReminderReport(buildRequestObject("vehicle_id" to vehicleId, "maintenance_id" to maintenanceId, "status_id" to statusId))).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Fuel trip summary with dd-MM-yyyy HH:mm:ss ends, passing by position the session sub-action,
     * the mode and the fuel calculation mode id. action is unused.
     */
    fun getFuelTripSummary(calFrom: Calendar, calTo: Calendar, sVehicleIds: String?, action: String, sMode: String, sFuelCalculationModeId: String) {
        viewModelScope.launch {
            try {
                reportData.value = (vtsService.getFuelTripSummary(sessionHelper.userId, DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time), DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time), sVehicleIds, sessionHelper.getSubAction(), sMode, sFuelCalculationModeId)).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * sMode is sent as trip_calculation_for, and the range is raw milliseconds. action is unused.
     */
    fun getCanFuelConsumptionSummary(calFrom: Calendar, calTo: Calendar, sVehicleIds: String, action: String, sMode: String) {
        viewModelScope.launch {
            try {
                reportData.value = (vtsService.getCanFuelConsumptionSummary(buildRequestObject("from_date" to calFrom.timeInMillis, "to_date" to calTo.timeInMillis, "vehicle_id" to sVehicleIds, "trip_calculation_for" to sMode))).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Failed trip detail for one entity, with a fixed ScreenType Detail and ScreenId, converted
     * with toReportApiResult.
     */
    fun getTripFailedDetailBusData(entityId: String) {
        viewModelScope.launch {
            try {
                reportData.value = (vtsService.getTripFailedDetailData(buildRequestObject("ScreenType" to "Detail", "ScreenId" to "3817", "entity_id" to entityId))).toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Checkpoint distance overview for companies, branches and trips, with a fixed screen id.
     */
    fun getCheckpointDistanceBusData(companyIds: String, branchIds: String, tripIds: String) {
        viewModelScope.launch {
            try {
                reportData.value = (vtsService.getCheckpointDistanceReportOverview(buildRequestObject("company_ids" to companyIds, "branch_ids" to branchIds, "trip_ids" to tripIds, "ScreenId" to "4383", "ScreenType" to "Overview"))).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Passes vehicleIds ahead of the range strings, an order the other fuel usage loaders do not
     * use. action and subAction are accepted but neither is sent, and errors are not printed.
     */
    fun getFuelUsageDetail(userId: Int, vehicleIds: String, calFrom: String, calTo: String, action: String, subAction: String) {
        viewModelScope.launch {
            try {
                reportData.value = (vtsService.getFuelUsageDetail(userId, vehicleIds, calFrom, calTo)).toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * The JvmName keeps this function apart on the JVM from getFuelUsageDetailData, the getter
     * generated for the fuelUsageDetailData property. It returns vehicleReportData, not that
     * property.
     */
    @JvmName("getFuelUsageDetailDataHolder")
    fun getFuelUsageDetailData() = vehicleReportData

    private val detailResult = MutableLiveData<Result<Any?>>()
    private val chartResult = MutableLiveData<Result<Any?>>()
    private val listResult = MutableLiveData<Result<Any?>>()
    private val countResult = MutableLiveData<Result<Any?>>()
    private val statusResult = MutableLiveData<Result<Any?>>()
    private val filterResult = MutableLiveData<Result<Any?>>()
    private val exportResult = MutableLiveData<Result<Any?>>()
    private val historyResult = MutableLiveData<Result<Any?>>()
    private val overviewResult = MutableLiveData<Result<Any?>>()
    private val trendResult = MutableLiveData<Result<Any?>>()
    private val graphResult = MutableLiveData<Result<Any?>>()
    private val tableResult = MutableLiveData<Result<Any?>>()
    private val vehicleResult = MutableLiveData<Result<Any?>>()
    private val tripResult = MutableLiveData<Result<Any?>>()
    private val eventResult = MutableLiveData<Result<Any?>>()
    private val reminderResult = MutableLiveData<Result<Any?>>()
    private var requestResult = MutableLiveData<Result<Any?>>()
    private val downloadResult = MutableLiveData<Result<Any?>>()
    private val scheduleResult = MutableLiveData<Result<Any?>>()

    /**
     * Overload without parameters that returns customizedData. The loader of the same name below
     * writes reportData instead.
     */
    fun getTripSummaryData(): MutableLiveData<Result<Any?>> = customizedData

    /**
     * Trip schedule summary. Job ids, trip type, validity and selection mode go inside
     * extra_filter, and the caller's date strings are sent unchanged with a fixed screen id.
     */
    fun getTripScheduleSummaryBusData(
        companyId: String,
        branchId: String,
        startDateTime: String,
        endDateTime: String,
        vehicleIds: String,
        jobIds: String,
        tripType: String,
        validity: String,
        selectionOn: String
    ) {
        viewModelScope.launch {
            try {
                val extraFilter = JsonObject().apply {
                    addProperty("job_ids", jobIds)
                    addProperty("trip_type", tripType)
                    addProperty("validity", validity)
                    addProperty("selection_on", selectionOn)
                }
                val objectJson = buildRequestObject(
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "start_date_time" to startDateTime,
                    "end_date_time" to endDateTime,
                    "vehicle_ids" to vehicleIds,
                    "ScreenType" to "Overview",
                    "ScreenId" to "4107",
                    "extra_filter" to extraFilter
                )
                val response = vtsService.getTripScheduleSummaryBus(objectJson)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Failed trip summary with the same extra_filter as getTripScheduleSummaryBusData, minus
     * validity.
     */
    fun getTripFailedSummaryBusData(
        companyId: String,
        branchId: String,
        startDateTime: String,
        endDateTime: String,
        vehicleIds: String,
        jobIds: String,
        tripType: String,
        selectionOn: String
    ) {
        viewModelScope.launch {
            try {
                val extraFilter = JsonObject().apply {
                    addProperty("job_ids", jobIds)
                    addProperty("trip_type", tripType)
                    addProperty("selection_on", selectionOn)
                }
                val objectJson = buildRequestObject(
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "start_date_time" to startDateTime,
                    "end_date_time" to endDateTime,
                    "vehicle_ids" to vehicleIds,
                    "ScreenType" to "Overview",
                    "ScreenId" to "3816",
                    "extra_filter" to extraFilter
                )
                val response = vtsService.getTripFailedSummaryData(objectJson)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Reminder status. The nullable status, maintenance and vehicle ids are passed as they are,
     * and errors are not printed.
     */
    fun getReminderStatus(
        userId: Int,
        statusId: String?,
        maintenanceId: String?,
        calFrom: String,
        calTo: String,
        vehicleIds: String?,
        action: String,
        subAction: String
    ) {
                viewModelScope.launch {
            try {
                // Only subAction is sent; action is not part of the request.
                val response = vtsService.getReminderStatus(
                    userId,
                    statusId,
                    maintenanceId,
                    calFrom,
                    calTo,
                    vehicleIds,
                    subAction
                )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Cloud download summary for one request type, sent inside extraFilter with the session user
     * and project ids.
     */
    fun getCloudDownloadSummary(downloadRequestForType: String) {
        viewModelScope.launch {
            try {
                val extraFilter = JsonObject().apply {
                    addProperty("download_request_for", downloadRequestForType)
                }
                val param = RequestParam(
                    sessionHelper.userId, sessionHelper.selectedProjectId, extraFilter = extraFilter)
                val response = vtsService.getCloudDownloadSummary(param)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getFuelUsageSummary(
        userId: Int,
        calFrom: String,
        calTo: String,
        vehicleIds: String,
        action: String,
        subAction: String,
    ) {
        viewModelScope.launch {
            try {
                // Only subAction is sent; action is not part of the request.
                val response = vtsService.getFuelUsageSummary(
                    userId,
                    calFrom,
                    calTo,
                    vehicleIds,
                    subAction
                )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                // Failures here are reported only through reportData; nothing is printed.
                reportData.value = Result.Error(e)
            }
        }
    }

    // Live data fields and the coroutine-backed report loaders for comment reasons, geofence details,
    // S3 image paths, trip status and customized report headers.
    fun getCommentReason(companyId: Int) {
        // companyId is an Int here and is sent as company_id.
        viewModelScope.launch {
            try {
                // Comment reasons are published into the comment-reasons LiveData, so its observers
                // receive them.
                val data = getCommentReasons()
                val apiResponse =
                    getVtsService().getAlertStatusReasons(
                        buildRequestObject(
                            "company_id" to companyId
                        )
                    )
                data.value = apiResponse.toResult()
            } catch (error: Exception) {
                error.printStackTrace()
                getCommentReasons().value = Result.Error(error)
            }
        }
    }

    /**
     * Geofence detail for one vehicle and geofence, with dd-MM-yyyy HH:mm:ss ends, pId and the
     * session time zone. action is unused.
     */
    fun getGeofenceDetail(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: Int,
        geofenceID: Int,
        pId: String,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val data = reportData
                val apiResponse = getVtsService().getGeofenceDetailDetail(
                    getSessionHelper().userId,
                    sVehicleIds,
                    geofenceID,
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    pId,
                    getSessionHelper().timeZone,
                    )
                data.value = apiResponse.toReportResult()
            } catch (error: Exception) {
                // The error goes to the same reportData that receives the success value.
                reportData.value = Result.Error(error)
            }
        }
    }

    /**
     * downloadVAFormData reads and writes the form result through this getter.
     */
    fun getVaFormDownloadResult(): MutableLiveData<Any?> {
        return vaFormDownloadResult
    }

    /**
     * Target of getS3ImageArrayFromImagePath despite its name; it holds the resolved image paths.
     */
    val geofenceVisitData = MutableLiveData<Result<ArrayList<ImagePathItem>>?>()

    /**
     * Sends the image list under images, converted by imagesToJsonArray, and publishes the
     * resolved paths to geofenceVisitData. Errors are not printed.
     */
    fun getS3ImageArrayFromImagePath(images: ArrayList<String>) {
        viewModelScope.launch {
            try {
                val data = geofenceVisitData
                val apiResponse = getVtsService().getS3ImagePaths(
                    buildRequestObject(
                        "images" to imagesToJsonArray(images)
                    )
                )
                data.value = apiResponse.toResult()
            } catch (error: Exception) {
                geofenceVisitData.value = Result.Error(error)
            }
        }
    }

    /**
     * The RequestParam is built before the try, so a failure there is not published. Job ids, trip
     * type and selection mode go in extraFilter, and empty strings fill the positional slots
     * around the vehicle ids.
     */
    fun getTripStatus(
        startDateTime: String,
        endDateTime: String,
        sVehicleIds: String,
        mTripType: String,
        mJobIds: String,
        mSelectionOn: String
    ) {
        viewModelScope.launch {
            val body = RequestParam(
                getSessionHelper().userId,
                getSessionHelper().selectedProjectId,
                "1985",
                "",
                "",
                sVehicleIds,
                "",
                startDateTime,
                endDateTime,
                extraFilter = JsonObject().apply {
                    addProperty("job_ids", mJobIds)
                    addProperty("trip_type", mTripType)
                    addProperty("selection_on", mSelectionOn)
                }

            )

            try {
                val data = reportData
                val apiResponse = getVtsService().getSchoolBusTripSummary(body)
                data.value = apiResponse.toReportApiResult()
            } catch (error: Exception) {
                error.printStackTrace()
                reportData.value = Result.Error(error)
            }
        }
    }

    /**
     * Report column headers for a screen. screenType is lower-cased with Locale.ENGLISH, so the
     * request does not depend on the device locale.
     */
    fun getCustomizedReportData(screenId: String, screenType: String) {
        viewModelScope.launch {
            try {
                val apiResponse = getVtsService()
                    .getReportCustomization(
                        buildRequestObject(
                            "language_code" to getSessionHelper().getAppLanguage(),
                            "screen_id" to screenId,
                            "type" to screenType.lowercase(Locale.ENGLISH)
                        )
                    )
                if (apiResponse.isSuccess) {
                    val data = apiResponse.data?.header
                    if (data == null) {
                        customizedReportData.value = Result.Error(IllegalStateException(apiResponse.messageOrEmpty))
                    } else {
                        // Stamps every header in place with the numeric screen id.
                        // screenId.toInt() throws for non-numeric ids before insertAll runs, so
                        // nothing is stored and Result.Error is published.
                        data.map {
                            it.screenId = screenId.toInt()
                        }
                        // Headers are saved to Room before the Success is published, so the stored
                        // copy exists by the time observers receive the list.
                        getAppDatabase().reportCustomizationDao().insertAll(data)
                        customizedReportData.value = Result.Success(data)
                    }
                } else {
                    customizedReportData.value = Result.Error(IllegalStateException(apiResponse.messageOrEmpty))
                }
            } catch (error: Exception) {
                error.printStackTrace()
                customizedReportData.value = Result.Error(error)
            }
            // Cleared after every outcome, so active observers receive the Result and then null.
            customizedReportData.value = null
        }
    }

    // Read-only view of the mutable result data
    private val resultLiveData = reportData
    private val geofenceSummaryData = MutableLiveData<Any?>()
    val geofenceMapDetailsData = MutableLiveData<Result<GeofenceMapDetailItem>?>()

    /**
     * Map data for one geofence visit. The arrival and departure times are Longs passed unchanged,
     * with the session user id.
     */
    fun getGeofenceMapDetails(vehicleId: Int, geofenceID: Int, ArrivalTime: Long, DepartureTIme: Long) {
        viewModelScope.launch {
            try {
                val data = geofenceMapDetailsData
                val result = getVtsService().fetchGeofenceDetailMapData(
                    getSessionHelper().userId, vehicleId, geofenceID, ArrivalTime, DepartureTIme
                )
                data.value = result.toResult()

            } catch (e: Exception) {
                geofenceMapDetailsData.value = Result.Error(e)
            }
        }
    }

    /**
     * Returns adasDmsSummaryData, mutable.
     */
    fun getAdasDmsSummaryData() = adasDmsSummaryData

    /**
     * Target of getS3ImageFromImagePath.
     */
    val s3ImageData = MutableLiveData<Result<ImagePathItem>?>()

    /**
     * Resolves one image path, sent under the key image. Errors are not printed.
     */
    fun getS3ImageFromImagePath(image: String) {
        viewModelScope.launch {
            try {
                val data = s3ImageData
                val result =
                    getVtsService().getS3ImageFromImagePath(buildRequestObject(Pair("image",image)))
                data.value = result.toResult()

            } catch (e: Exception) {
                s3ImageData.value = Result.Error(e)
            }
        }
    }

    /**
     * School bus actual trip detail for one entity, from a RequestParam with the session user id
     * and a fixed screen id but no project id.
     */
    fun getTripStatusDetail(entityId:String) {
        viewModelScope.launch {
            try {
                val result = getVtsService().getSchoolBusActualTripDetail(
                    RequestParam(
                        userId = getSessionHelper().userId,
                        screenId = "2001",
                        entityId = entityId
                    )
                )
                // Every report call here writes to reportData, so when two overlap,
                // whichever finishes last decides what observers see.
                reportData.value = result.toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Day-wise distance with the distance filter condition and value over a raw millisecond range.
     * Errors are not printed.
     */
    fun getDayWiseDistance(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleIds: String,
        sDistanceType:String,
        sDistanceValue:String

        ) {
        viewModelScope.launch {
            try {
                val result  = getVtsService().getDaywiseDistanceOverview(
                    buildRequestObject(
                        Pair("vehicle_ids", vehicleIds),
                        Pair("from_date", calFrom.timeInMillis),
                        Pair("to_date", calTo.timeInMillis),
                        Pair("distance_filter_condition", sDistanceType),
                        Pair("distance_filter_value", sDistanceValue),
                    )
                )
                reportData.value = result.toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Geofence summary with dd-MM-yyyy HH:mm:ss ends, nullable vehicle ids, driver ids, selection
     * mode and the session sub-action. action is unused.
     */
    fun getGeofenceSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String?,
        sDriverIds:String,
        mSelectionOn:String,
        action:String
    ) {
        viewModelScope.launch {
            try {
                val result  = getVtsService().getGeofenceSummaryReportData(
                    getSessionHelper().userId,
                    DateUtility.formatDate(
                        "dd-MM-yyyy HH:mm:ss",
                        calFrom.time
                    ),
                    DateUtility.formatDate(
                        "dd-MM-yyyy HH:mm:ss",
                        calTo.time
                    ),
                    sVehicleIds,
                    sDriverIds,
                    mSelectionOn,
                    getSessionHelper().getSubAction()
                )
                reportData.value = result.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Returns parameterReportData, mutable.
     */
    fun getParameterReportData() = parameterReportData

    /**
     * The named arguments rename the inputs: deviceTypeIds goes to actionID, status to reportID
     * and subAction to titleID. action is unused.
     */
    fun getScheduleCommandSummaryData(
        userId: Int,
        companyId: String,
        deviceTypeIds: String,
        status: Int,
        action: String,
        subAction: String,
        fromDate: String,
        toDate: String
    ) {
        viewModelScope.launch {
            try {
                val result  = getVtsService().getScheduleCommandSummaryData(
                    appUserId = userId,
                    companyID = companyId,
                    actionID = deviceTypeIds,
                    reportID = status,
                    fromDate = fromDate,
                    toDate = toDate,
                    titleID = subAction
                )
                reportData.value = result.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /** The runs of one scheduled command between the two dates, as the history table's rows. */
    fun getScheduleCommandHistory(userId: Int, scheduleCommandId: Int, fromDate: String, toDate: String) {
        // Same getScheduleHistory call and destination as getScheduleHistoryData, except that this
        // one prints errors.
        viewModelScope.launch {
            try {
                reportData.value = getVtsService()
                    .getScheduleHistory(userId, scheduleCommandId, fromDate, toDate).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    private val screenData = MutableLiveData<Any?>()
    private val workHourData = MutableLiveData<Any?>()
    private var selectionData = MutableLiveData<Any?>()
    private val usageData = MutableLiveData<Any?>()
    private val formData = MutableLiveData<Any?>()

    /**
     * Trip summary with dd-MM-yyyy HH:mm:ss ends and the session time zone. sDistanceType is sent
     * as distanceUOM and sDistanceValue as maxParkingDuration.
     */
    fun getTripSummaryData(calFrom: Calendar, calTo: Calendar, sVehicleIds: String?, tripCalculationId: String, sDistanceType: String, sDistanceValue: String) {
        viewModelScope.launch {
            try {
                reportData.value =
                    vtsService.getTripSummary(
                        sessionHelper.userId,
                        DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                        DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                        sVehicleIds,
                        sessionHelper.timeZone,
                        tripCalculationId = tripCalculationId,
                        distanceUOM = sDistanceType,
                        maxParkingDuration = sDistanceValue
                    ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Day-wise work hours over a raw millisecond range. Errors are not printed.
     */
    fun getDayWiseWorkHour(calFrom: Calendar, calTo: Calendar, vehicleIds: String) {
        viewModelScope.launch {
            try {
                reportData.value = vtsService.getDaywiseWorkHourReport(
                        buildRequestObject(
                            "vehicle_ids" to vehicleIds,
                            "from_date" to calFrom.timeInMillis,
                            "to_date" to calTo.timeInMillis
                        )
                    ).toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Loader overload of getGeofenceSummaryData. The no-argument version returns sharedLiveData,
     * the very LiveData this one writes. action is unused.
     */
    fun getGeofenceSummaryData(
        branchId: String,
        companyId: String,
        action: String?,
        screenId: String?,
        screenType: String?,
        subAction: String?,
        entityId: String?
    ) {
        viewModelScope.launch {
            try {
                reportData.value =
                    vtsService.getGeofenceSummaryData(
                        sessionHelper.userId,
                        companyId,
                        branchId,
                        screenId,
                        screenType,
                        subAction,
                        entityId
                    ).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Schedule history with the caller's strings. Errors are not printed.
     */
    fun getScheduleHistoryData(
        userId: Int,
        scheduleId: Int,
        calFrom: String,
        calTo: String
    ) {
        viewModelScope.launch {
            try {
                reportData.value =
                    vtsService.getScheduleHistory(userId, scheduleId, calFrom, calTo).toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Unplanned usage detail for one entity. The RequestParam, with a fixed screen id, is built
     * before the try, so a failure there is not published.
     */
    fun getUnplannedUsageDetail(entityId: String) {
        viewModelScope.launch {
            val param = RequestParam(
                userId = sessionHelper.userId,
                projectId = sessionHelper.selectedProjectId,
                screenId = "1999",
                entityId = entityId
            )
            try {
                reportData.value = vtsService.getSchoolBusUnplannedUsageDetailStartAndEndCode(param).toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Backing field read by the extraData8 getter.
     */
    private val _extraData8 = MutableLiveData<Any?>()

    /**
     * Device data interval overview for company, branch and vehicle ids, with the caller's date
     * strings unchanged and a fixed screen id. Errors are not printed.
     */
    fun getDeviceDataIntervalUpdate(mCompanyId: String, mBranchId: String, mVehicleId: String, fromDate: String, toDate: String) {
        viewModelScope.launch {
            try {
                val requestBody = buildRequestObject(
                    "company_ids" to mCompanyId,
                    "branch_ids" to mBranchId,
                    "vehicle_ids" to mVehicleId,
                    "from_date" to fromDate,
                    "to_date" to toDate,
                    "ScreenId" to "4452",
                    "ScreenType" to "Overview"
                )
                val body = vtsService.getDeviceDataIntervalUpdate(requestBody).toReportResult()
                reportData.value = body
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Geofence-to-geofence trip detail for one vehicle, with the Int id turned into a string. The
     * catch names java.lang.Exception, which Kotlin's Exception aliases, so it catches the same
     * exceptions as the other loaders.
     */
    fun getGeofenceToGeofenceDetail(vehicleId: Int, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                val requestBody = buildRequestObject(
                    "vehicle_ids" to vehicleId.toString(),
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime()
                )
                reportData.value = vtsService.getGeofenceToGeofenceTripDetail(requestBody).toReportResult()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Trip attendance detail for one entity, from a RequestParam with session user and project ids
     * and a fixed screen id, converted with toReportApiResult.
     */
    fun getSchoolBusTripAttendanceDetailStartAndEndCode(entityId: String) {
        viewModelScope.launch {
            // Built outside the try block: failures here are not reported through reportData
            val request = RequestParam(userId = sessionHelper.userId, projectId = sessionHelper.selectedProjectId, screenId = "1990", entityId = entityId)
            try {
                reportData.value = vtsService.getSchoolBusTripAttendanceDetailStartAndEndCode(request).toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Unplanned usage summary with the caller's date strings and vehicle ids, a fixed screen id
     * and session ids.
     */
    fun getUnplannedUsageSummary(startDateTime: String, endDateTime: String, vehicleIds: String) {
        viewModelScope.launch {
            // Built outside the try block: failures here are not reported through reportData
            val request = RequestParam(userId = sessionHelper.userId, projectId = sessionHelper.selectedProjectId, screenId = "1998", startDateTime = startDateTime, endDateTime = endDateTime, vehicleIds = vehicleIds)
            try {
                reportData.value = vtsService.getSchoolBusUnplannedUsageSummary(request).toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Digital port detail. propertyId is sent as columnField and may be null. action is unused.
     */
    fun getDigitalPortDetailItem(
        vehicleId: Int,
        propertyId: String?,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val body = vtsService.getDigitalPortDetailItem(
                    userId = sessionHelper.userId,
                    vehicleId = vehicleId,
                    columnField = propertyId,
                    fromDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    toDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                ).toReportResult()
                reportData.value = body
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    private val customerProfilesId: MutableLiveData<Any?> = MutableLiveData()
    private val schoolBusStartEndSummaryData: MutableLiveData<Any?> = MutableLiveData()
    private val geofenceTripData: MutableLiveData<Any?> = MutableLiveData()
    private val itemData: MutableLiveData<Any?> = MutableLiveData()
    private val recordData: MutableLiveData<Any?> = MutableLiveData()
    private val entryData: MutableLiveData<Any?> = MutableLiveData()
    /**
     * Geofence-to-geofence summary with the based-on selection id and the formatDateTime() range.
     */
    fun getGeofenceToGeofenceSummery(calFrom: Calendar, calTo: Calendar, sVehicleIds: String, selectedBasedOnId: String) {
        viewModelScope.launch {
            try {
                val result = reportData

                val jsonObject = buildRequestObject(
                    "vehicle_ids" to sVehicleIds,
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime(),
                    "based_on_id" to selectedBasedOnId
                )

                result.value = vtsService.getGeofenceToGeofenceTripSummary(jsonObject).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                // result is scoped inside the try, so the error path asks reportData again for
                // the target LiveData.
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Returns sharedLiveData, which is adasResult, so it carries every report loader's output, not
     * only the geofence summary.
     */
    fun getGeofenceSummaryData() = sharedLiveData

    /**
     * Trip attendance summary. The request, with a fixed screen id and job ids, trip type and
     * selection mode in extraFilter, is built before the try.
     */
    fun getSchoolBusTripAttendanceSummaryStartAndEndCode(
        startDateTime: String,
        endDateTime: String,
        sVehicleIds: String,
        mTripType: String,
        mJobIds: String,
        mSelectionOn: String
    ) {
        viewModelScope.launch {
            val requestData = JsonObject()
            requestData.addProperty("job_ids", mJobIds)
            requestData.addProperty("trip_type", mTripType)
            requestData.addProperty("selection_on", mSelectionOn)
            val param = RequestParam(
                sessionHelper.userId, sessionHelper.selectedProjectId, "1986",
                vehicleIds = sVehicleIds,
                startDateTime = startDateTime,
                endDateTime = endDateTime,
                extraFilter = requestData
            )
            try {
                val data = reportData

                data.value = vtsService.getSchoolBusTripAttendanceSummaryStartAndEndCode(param).toReportApiResult()

            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Writes reportData, not utilizationSummaryData, which is alertData. Errors are not printed.
     */
    fun getUtilizationSummary(calFrom: Calendar, calTo: Calendar, sVehicleIds: String) {
        viewModelScope.launch {
            try {
                val data = reportData
                val jsonObject = buildRequestObject(
                    "vehicle_ids" to sVehicleIds,
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime()
                )
                 data.value = vtsService.fetchUtilizationReport(jsonObject).toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    private val digitalPortFuelData: MutableLiveData<Any?>  = MutableLiveData()

    /**
     * Digital port fuel daily summary for one entity, converted with toReportApiResult.
     */
    fun getDigitalPortFuelDetail(entityId: String) {
        viewModelScope.launch {
            try {
                val data = reportData
                val jsonObject = buildRequestObject(
                    "entity_id" to entityId
                )
                data.value = vtsService.getDigitalPortFuelDailySummary(jsonObject).toReportApiResult()

            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Geofence trip report, with the vehicle ids under vehicle_id.
     */
    fun getGeofenceTrip(calFrom: Calendar, calTo: Calendar, sVehicleIds: String) {
        viewModelScope.launch {
            try {
                val data = reportData
                val jsonObject = buildRequestObject(
                    "vehicle_id" to sVehicleIds,
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime()
                )
                data.value = vtsService.getGeofenceTripReportData(jsonObject).toReportResult()

            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * A getter that returns alertData on every access; it adds no storage of its own.
     */
    val utilizationSummaryData get() = alertData

    // API call for Vehicle Trip Detail
    private val schoolBusVehicleTripDetailData: MutableLiveData<Any?> = MutableLiveData()

    /**
     * Vehicle trip detail. The RequestParam, with a fixed screen id, is built before the try.
     */
    fun getSchoolBusVehicleTripDetailStartAndEndCode(entityId: String) {
        viewModelScope.launch {
            val param = RequestParam(
                sessionHelper.userId, sessionHelper.selectedProjectId, "1997",
                entityId = entityId
            )
            try {
                val data = reportData
                data.value = vtsService.getSchoolBusVehicleTripDetail(param).toReportApiResult()

            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    private val reportLiveData2 = MutableLiveData<Any>()
    private val overviewLiveData = MutableLiveData<Any>()
    private val chartLiveData = MutableLiveData<Any>()
    private val filterLiveData = MutableLiveData<Any>()
    private val countLiveData = MutableLiveData<Any>()
    private val historyLiveData = MutableLiveData<Any>()
    private val settingLiveData = MutableLiveData<Any>()
    private val typeLiveData = MutableLiveData<Any>()
    private val optionLiveData = MutableLiveData<Any>()
    private val trendLiveData = MutableLiveData<Any>()
    private val locationLiveData = MutableLiveData<Any>()

    /**
     * reportData is captured before launch; since it is a val, the coroutine writes the same
     * instance either way. The request is an empty object.
     */
    fun getVehicleActivation() {
        val liveData = reportData
        viewModelScope.launch {
            try {
                val dataResult = getVtsService().addVehicleActivationOverviewData(buildRequestObject())
                liveData.value = dataResult.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                liveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Posts an alert comment with its reason, company, status and two flags, and sends the outcome
     * to alertCommentResult rather than reportData.
     */
    fun addAlertComment(comment: String, alert_id: String, reason_id: Int, companyId: Int, reasonName: String, isEdit: Boolean, considerComment:Boolean, status: String)  {
        viewModelScope.launch {
            try {
                val dataResult = getVtsService().addAlertComment(buildRequestObject(
                    "comment" to comment,
                    "alert_id" to alert_id,
                    "reason_id" to reason_id,
                    "company_id" to companyId,
                    "reason_name" to reasonName,
                    "is_reason_edit" to isEdit,
                    "consider_comment" to considerComment,
                    "status" to status
                ))
                // This result goes to the alert-comment LiveData, not the shared one. A null
                // success message becomes "". A failure wraps the server message, which may be
                // null, in an IllegalStateException.
                getAlertCommentResult().value = if (dataResult.isSuccess()) Result.Success(dataResult.message ?: "") else Result.Error(
                    IllegalStateException(
                        dataResult.message
                    )
                )
            } catch (e: Exception) {
                getAlertCommentResult().value = Result.Error(e)
            }
        }
    }   

    /**
     * Digital port fuel summary over the formatDateTime() range, converted with toReportApiResult.
     */
    fun getDigitalPortFuelSummary(calFrom: Calendar, calTo: Calendar, sVehicleIds: String, action: String) {
        val liveData = reportData
        viewModelScope.launch {
            try {
                val dataResult = getVtsService().getDigitalPortFuelSummary(buildRequestObject(
                    "vehicle_ids" to sVehicleIds,
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime()))
                liveData.value = dataResult.toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                liveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Geofence visit detail for one vehicle, with the Int id sent as a string.
     */
    fun getGeofenceVisitDetail(vehicleId:Int, calFrom: Calendar, calTo : Calendar, action:String){
        val liveData = reportData
        viewModelScope.launch {
            try {
                val dataResult = getVtsService().getVehicleGeofenceDetail(buildRequestObject(
                    "vehicle_ids" to vehicleId.toString(),
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime()))
                liveData.value = dataResult.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                liveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Vehicle trip summary. Empty strings fill the two positional slots after the fixed screen id,
     * and the RequestParam is built outside the try.
     */
    fun getSchoolBusVehicleTripSummaryStartAndEndCode(startDateTime: String, endDateTime: String, vehicleIds: String) {
        val liveData = reportData
        viewModelScope.launch {
            val projectId = getSessionHelper().selectedProjectId
            val userId = getSessionHelper().userId
            val param = RequestParam(userId, projectId, "1996", "", "", vehicleIds, startDateTime = startDateTime, endDateTime = endDateTime)
            try {
                liveData.value = getVtsService().getSchoolBusVehicleTripSummaryStartAndEndCode(param).toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                liveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Vehicle cost report. Null ids become "", dates are raw milliseconds, durationType is sent as
     * time_frame and the caller's subAction under SubAction. action is unused.
     */
    fun getVehicleCostData(vehicleIds: String?, fromDate: Long, toDate: Long, action: String, subAction: String, durationType: String) {
        val liveData = reportData
        viewModelScope.launch {
            try {
                liveData.value = getVtsService().getVehicleCostReport(buildRequestObject(
                    "vehicle_id" to (vehicleIds ?: ""), "SubAction" to subAction,
                    "from_date" to fromDate, "to_date" to toDate,
                    "ScreenId" to "3031", "ScreenType" to "Overview",
                    "time_frame" to durationType)).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                liveData.value = Result.Error(e)
            }
        }
    }

    private val trackData = MutableLiveData<Result<Any>>()
    private val durationData = MutableLiveData<Result<Any>>()
    private val completionData = MutableLiveData<Result<Any>>()
    private val previewData = MutableLiveData<Result<Any>>()
    /**
     * Downloads form data for an IMEI and form id into vaFormDownloadResult through its getter, so
     * the write targets whichever instance the var holds at that moment.
     */
    fun downloadVAFormData(aisFormId: String, imeiNo: String) {
       viewModelScope.launch {
          try {
             val temp = getVaFormDownloadResult()
             val vtsService = getVtsService()
             val requestUrl =
                buildRequestObject(Pair("imei_no", imeiNo), Pair("ais_form_id", aisFormId))
             val response = vtsService.downloadFormData(requestUrl)
             temp.value = response.toResult()
          } catch (throwable: Exception) {
             throwable.printStackTrace()
             getVaFormDownloadResult().value = Result.Error(throwable)
          }
       }
    }

    /**
     * Digital port summary with dd-MM-yyyy HH:mm:ss ends and the session sub-action. action is
     * unused.
     */
    fun getDigitalPortSummary(calFrom: Calendar, calTo: Calendar, sVehicleIds: String?, action: String) {
       viewModelScope.launch {
          try {
             val temp = reportData
             val vtsService = getVtsService()
             val userId = getSessionHelper().userId
             val sFromDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time)
             val sToDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time)
             val sActionId = getSessionHelper().getSubAction()
             val response = vtsService.getDigitalPortSummary(userId, sFromDate, sToDate, sVehicleIds, sActionId)
             temp.value = response.toReportResult()
          } catch (throwable: Exception) {
             throwable.printStackTrace()
             reportData.value = Result.Error(throwable)
          }
       }
    }

    /**
     * Geofence visit summary for the vehicles over the formatDateTime() range.
     */
    fun getGeofenceVisitSummery(calFrom: Calendar, calTo: Calendar, sVehicleIds: String) {
       viewModelScope.launch {
          try {
             val temp = reportData
             val vtsService = getVtsService()
             val requestObject = buildRequestObject(
                   Pair("vehicle_id", sVehicleIds),
                   Pair("from_date", calFrom.timeInMillis.formatDateTime()),
                   Pair("to_date", calTo.timeInMillis.formatDateTime())
             )
             val response = vtsService.getVehicleGeofenceSummary(requestObject)
             temp.value = response.toReportResult()
          } catch (throwable: Exception) {
             throwable.printStackTrace()
             reportData.value = Result.Error(throwable)
          }
       }
    }

    // Command Report
    fun getSendCommandData(calFrom: Calendar, calTo: Calendar, sVehicleIds: String, gpsDeviceTypeIds: String) {
       // Command log per vehicle and GPS device type over raw millisecond ends, converted with
       // toReportApiResult.
       viewModelScope.launch {
          try {
             val temp = reportData
             val vtsService = getVtsService()
             val requestObject = buildRequestObject(
                   Pair("vehicle_ids", sVehicleIds),
                   Pair("from_date", calFrom.timeInMillis),
                   Pair("to_date", calTo.timeInMillis),
                   Pair("gps_device_type_ids", gpsDeviceTypeIds),
             )
             val response = vtsService.getSendCommandData(requestObject)
             temp.value = response.toReportApiResult()
          } catch (throwable: Exception) {
             throwable.printStackTrace()
             reportData.value = Result.Error(throwable)
          }
       }
    }

    /**
     * Vehicle deactivation overview requested with an empty request object.
     */
    fun getVehicleDeactivation() {
       viewModelScope.launch {
          try {
             val temp = reportData
             val vtsService = getVtsService()
             val requestObject: JsonObject = buildRequestObject()
             val response = vtsService.getVehicleDeactivationOverviewData(requestObject)
             temp.value = response.toReportResult()
          } catch (throwable: Exception) {
             throwable.printStackTrace()
             reportData.value = Result.Error(throwable)
          }
       }
    }

    /**
     * Ends a running job by its actual task id. A successful response publishes
     * Result.Success(true). An unsuccessful response and a thrown exception both publish an
     * IllegalStateException with an empty message, so the caught exception is not passed on.
     */
    fun endRunningJob(actualTaskId: String) {
       viewModelScope.launch {
          try {
             val projectId = getSessionHelper().selectedProjectId
             val userId = getSessionHelper().userId
             val extra = JsonObject().apply { addProperty("actual_task_id", actualTaskId) }
             val requestUrl = RequestParam(userId, projectId, extraFilter = extra)
             val vtsService = getVtsService()
             val response = vtsService.endRunningJob(requestUrl)
             if (response.isSuccess) {
                getEndRunningJobResult().value = Result.Success(true)
             } else {
                getEndRunningJobResult().value = Result.Error(IllegalStateException(""))
             }
          } catch (e: Exception) {
             getEndRunningJobResult().value = Result.Error(IllegalStateException(""))
          }
       }
    }

    // Live data fields and the report request functions for driver alerts, holidays, severity
    // types, tiers and ADAS events.
    private val reportData2 = MutableLiveData<Any?>()
    /**
     * Driver alert detail with dd-MM-yyyy HH:mm:ss ends and the alarm category and company ids,
     * written to reportResult. action is unused.
     */
    fun getDriverAlertDetail(
        driverId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        alarmCategoryId: Int,
        companyId: Int,
        action: String
    ) {
        viewModelScope.launch {
            try {
                reportResult.value = (vtsService.getDriverAlertDetail(
                        sessionHelper.userId,
                        driverId,
                        DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                        DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                        alarmCategoryId,
                        companyId
                    )).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportResult.value = Result.Error(e)
            }
        }
    }

    /**
     * Holiday overview for a school, branch, class and division, with the session sub-action and a
     * fixed screen id.
     */
    fun getHolidayOverview(schoolId: String, branchId: String, classId: String, divisionId: String) {
        viewModelScope.launch {
            try {
                val body = buildRequestObject(
                    "school_id" to schoolId,
                    "branch_id" to branchId,
                    "class_id" to classId,
                    "division_id" to divisionId,
                    "SubAction" to sessionHelper.getSubAction(),
                    "ScreenId" to "2028",
                    "ScreenType" to "Overview"
                )
                reportResult.value = (vtsService.getHolidayOverview(body)).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportResult.value = Result.Error(e)
            }
        }
    }


    /**
     * Target of getSeverityTypesData; a success holds a list of SpinnerItem.
     */
    val severityTypes = MutableLiveData<Result<ArrayList<SpinnerItem>>?>()

    fun getSeverityTypesData() {
        viewModelScope.launch {
            try {
                // Results go through severityTypes rather than reportResult, and errors are not
                // printed.
                severityTypes.value = vtsService.fetchSeverityTypes().toResult()
            } catch (e: Exception) {
                severityTypes.value = Result.Error(e)
            }
        }
    }

    /**
     * Tire event summary for one vehicle, written to reportResult.
     */
    fun getVehicleTierDetailData(vehicleId: Int) {
        viewModelScope.launch {
            try {
                val body = buildRequestObject("vehicle_id" to vehicleId)
                reportResult.value = (vtsService.getObjectTireEventSummaryReport(body)).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportResult.value = Result.Error(e)
            }
        }
    }

    /**
     * ADAS event summary with the caller's filters passed by position. subAction is sent and
     * action is unused.
     */
    fun getADASEventSummary(
        userId: Int,
        companyId: String?,
        branchId: String?,
        driverIds: String?,
        adasEventId: String?,
        calFrom: String,
        calTo: String,
        action: String,
        subAction: String
    ) {
        viewModelScope.launch {
            try {
                reportResult.value = (vtsService.getADASEventSummary(
                        userId,
                        companyId,
                        branchId,
                        driverIds,
                        adasEventId,
                        calFrom,
                        calTo,
                        subAction
                    )).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportResult.value = Result.Error(e)
            }
        }
    }

    /**
     * Driver alert summary. Driver ids, alarm categories, severity and new_call true go inside
     * extra_filter. Errors are not printed.
     */
    fun getDriverAlertSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sDriverIds: String,
        sTypeIds: String,
        sSeverityId: String,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val extraFilter = JsonObject().apply {
                    addProperty("alarm_category_ids", sTypeIds)
                    addProperty("severity_type_id", sSeverityId)
                    addProperty("driver_ids", sDriverIds)
                    addProperty("new_call", true)
                }
                val body = buildRequestObject(
                    "start_date_time" to calFrom.timeInMillis.formatDateTime(),
                    "end_date_time" to calTo.timeInMillis.formatDateTime(),
                    "SubAction" to getSessionHelper().getSubAction(),
                    "ScreenType" to "Overview",
                    "ScreenId" to "2329",
                    "extra_filter" to extraFilter
                )
                reportResult.value = (vtsService.getDriverAlertReport(body)).toReportApiResult()
            } catch (e: Exception) {
                reportResult.value = Result.Error(e)
            }
        }
    }

    /**
     * Idle summary with dd-MM-yyyy HH:mm:ss ends and the session time zone. action is unused, and
     * errors are not printed.
     */
    fun loadIdleSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String,
        action: String
    ) {
        viewModelScope.launch {
            try {
                reportData.value = (getVtsService().getIdleSummaryReport(
                        getSessionHelper().userId,
                        DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                        DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                        sVehicleIds,
                        getSessionHelper().timeZone
                    )).toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }


    /**
     * Idle detail for one vehicle, with the same date pattern and time zone as loadIdleSummary.
     */
    fun loadIdleDetail(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: Int,
        action: String
    ) {
        viewModelScope.launch {
            try {
                reportData.value = (getVtsService().getIdleDetailSummaryReport(
                        getSessionHelper().userId,
                        sVehicleIds,
                        DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                        DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                        getSessionHelper().timeZone
                    )).toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }


    /**
     * Smart school trip detail. The RequestParam holds a fixed screen id, three empty strings and
     * the entity id, and it is built before the try.
     */
    fun loadSmartSchoolTripsDetail(entityId: String) {
        viewModelScope.launch {
            val requestParam = RequestParam(
                getSessionHelper().userId,
                getSessionHelper().selectedProjectId,
                "2003",
                "",
                "",
                "",
                entityId
            )
            try {
                reportData.value = (getVtsService().getSmartSchoolTripsDetailStartAndEndCode(requestParam)).toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Tire report for the given companies, branches and vehicles, sent under singular keys.
     */
    fun loadVehicleTierSummary(companyIds: String, branchIds: String, vehicleIds: String) {
        viewModelScope.launch {
            try {
                val jsonObject = buildRequestObject(
                    "company_id" to companyIds,
                    "vehicle_id" to vehicleIds,
                    "branch_id" to branchIds
                )
                reportData.value = (getVtsService().getObjectTireReport(jsonObject)).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * AC detail for one vehicle, with dd-MM-yyyy HH:mm:ss ends. action is unused.
     */
    fun loadAcDetail(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            try {
                reportData.value =
                    (getVtsService().getAcDetail(
                            getSessionHelper().userId,
                            vehicleId,
                            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time)
                        )).toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Despite its name, this is the target of loadDriverFilter; a success holds a
     * DriverFilterItem.
     */
    val recordingUrlResult = MutableLiveData<Result<DriverFilterItem>?>()

    fun loadDriverFilter() {
        viewModelScope.launch {
            try {
                // The driver list goes to recordingUrlResult, not reportData, so report
                // observers never see it.
                recordingUrlResult.value = (getVtsService().getDriverData(buildRequestObject())).toResult()
            } catch (e: Exception) {
                recordingUrlResult.value = Result.Error(e)
            }
        }
    }

    private val companyListData = MutableLiveData<Any?>()
    private val branchListData = MutableLiveData<Any?>()
    private val tripListData = MutableLiveData<Any?>()
    /**
     * Alias of adasResult.
     */
    val dayWiseReportPendingData = adasResult
    private val parameterListData = MutableLiveData<Any?>()
    private val actionResultData = MutableLiveData<Any?>()

    /**
     * Smart school trip summary. extraFilter sets trip to an empty string alongside trip_type, no
     * project id is passed, and the request is built before the try.
     */
    fun getSmartSchoolTripsSummaryStartAndEndCode(
        startDateTime: String,
        endDateTime: String,
        vehicleIds: String,
        tripType: String
    ) {
        viewModelScope.launch {
            val queryParams = JsonObject().apply {
                addProperty("trip", "")
                addProperty("trip_type", tripType)
            }
            val requestParam = RequestParam(
                userId = sessionHelper.userId,
                screenId = "2002",
                vehicleIds = vehicleIds,
                startDateTime = startDateTime,
                endDateTime = endDateTime,
                extraFilter = queryParams
            )
            try {
                reportData.apply {
                    value = vtsService.getSmartSchoolTripsSummary(requestParam).toReportApiResult()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * E-lock violation detail. The Int vehicle id is sent under vehicle_ids, the ends are raw
     * milliseconds, and the caller's subAction is included.
     */
    fun getViolationDetailData(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        subAction: String
    ) {
        viewModelScope.launch {
            try {
                reportData.apply {
                    value = vtsService.getElockViolationDetail(
                        buildRequestObject(
                            Pair("vehicle_ids", vehicleId),
                            Pair("from_date_time", calFrom.timeInMillis),
                            Pair("to_date_time", calTo.timeInMillis),
                            Pair("SubAction", subAction)
                        )
                    ).toReportResult()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * AC misuse detail with a limit type and a duration, both of which may be null.
     */
    fun getAcMisusedDetail(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        limitType: String?,
        duration: String?
    ) {
        viewModelScope.launch {
            try {
                reportData.apply {
                    value = vtsService.getAcMisusedDetail(
                        sessionHelper.userId,
                        vehicleId,
                        DateUtility.formatDate(
                            "dd-MM-yyyy HH:mm:ss",
                            calFrom.time
                        ),
                        DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                        limitType,
                        duration
                    ).toReportResult()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Driver job detail for one entity, converted with toReportApiResult. Errors are not printed.
     */
    fun getDriverJobDetailData(entityId: String) {
        viewModelScope.launch {
            try {
                reportData.apply {
                    value = vtsService.fetchDriverJobDetailReport(
                        buildRequestObject(
                            Pair("entity_id",entityId),
                        )
                    ).toReportApiResult()
                }
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Ignition detail for one vehicle. action is unused.
     */
    fun getIgnitionDetail(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            try {
                reportData.apply {
                    value = vtsService.getIgnitionDetail(
                        sessionHelper.userId,
                        vehicleId,
                        DateUtility.formatDate(
                            "dd-MM-yyyy HH:mm:ss",
                            calFrom.time
                        ),
                        DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    ).toReportResult()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Returns the instance pendingData currently holds.
     */
    fun getPendingData(): MutableLiveData<Any?> {
        return pendingData
    }

    //endregion
    fun getTireStatusResult() = tireStatusResult

    //region alert email & sms
    fun getSmsEmailDetail(
        vehicleId: Int, calFrom: Calendar, calTo: Calendar, action: String
    ) {
        // SMS and e-mail detail for one vehicle, using the user date format from the session.
        // action is unused.
        viewModelScope.launch {
            try {
                val response = vtsService.getSmsEmailDetail(
                    userID = sessionHelper.userId,
                    vehicleId = vehicleId,
                    fromDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    toDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    dateFormat = sessionHelper.getUserDateFormat()
                )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }
    //endregion
    //region Violation Summary
    fun getViolationSummaryData(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String
    ) {
        // E-lock violation summary over raw millisecond ends.
        viewModelScope.launch {
            try {
                val reqObj = buildRequestObject(
                    "vehicle_ids" to sVehicleIds,
                    "from_date_time" to calFrom.timeInMillis,
                    "to_date_time" to calTo.timeInMillis
                )
                val response =
                    vtsService.getElockViolationSummary(reqObj)
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }
    //endregion
    //region AC Misused Summary
    fun getAcMisusedSummaryData(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String?,
        limitType: String?,
        duration: String?
    ) {
        // AC misuse summary with the session date format, the limit type and the duration.
        viewModelScope.launch {
            try {
                val response = vtsService.getAcMisusedSummary(
                    userId = sessionHelper.userId,
                    fromDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    toDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    vehicleID = sVehicleIds,
                    dateFormat = sessionHelper.getUserDateFormat(),
                    limitType = limitType,
                    duration = duration
                )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }
    //endregion
    //region Driver Job Summary
    fun getDriverJobSummary(
        calFrom: Calendar,
        calTo: Calendar,
        driverIds: String,
        jobStatus: Int
    ) {
        // Driver job summary with an integer status filter, converted with toReportApiResult.
        viewModelScope.launch {
            try {
                val reqObj = buildRequestObject(
                    "driver_ids" to driverIds,
                    "from_date" to calFrom.timeInMillis.formatDateTime(),
                    "to_date" to calTo.timeInMillis.formatDateTime(),
                    "status_filter" to jobStatus
                )
                val response =
                    vtsService.getDriverJobSummaryReport(reqObj)
                reportData.value = response.toReportApiResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }
    //endregion
    //region Ignition Summary
    fun getIgnitionSummaryData(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String?,
        action: String
    ) {
        // Ignition summary using the session user date format. action is unused.
        viewModelScope.launch {
            try {
                val response = vtsService.getIgnitionSummaryData(
                    userID = sessionHelper.userId,
                    fromDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    toDate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    vehicleID = sVehicleIds,
                    dateFormat = sessionHelper.getUserDateFormat()
                )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }
    //endregion

    fun getSmsEmailSummary(calFrom:Calendar,calTo:Calendar,sVehicleIds:String?,action:String) {
        // SMS and e-mail summary; unlike most loaders, action is sent here along with the session
        // sub-action.
        viewModelScope.launch {
            try {
                val data = reportData
                val response = vtsService.getSmsEmailSummary(
                    sessionHelper.userId,
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    sVehicleIds,
                    action,
                    sessionHelper.getSubAction()
                )
                data.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }

    }
    /**
     * AC summary with dd-MM-yyyy HH:mm:ss ends. action is unused.
     */
    fun getAcSummaryData(calFrom:Calendar,calTo:Calendar,sVehicleIds:String?,action:String) {
        viewModelScope.launch {
            try {
                val data = reportData
                val response = vtsService.getAcSummary(
                    sessionHelper.userId,
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    sVehicleIds,
                    sessionHelper.getSubAction()
                )
                data.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }

    }

    /**
     * Returns tireModelResult, the list loaded by getTireModelFilterData, under a different name.
     */
    fun getParameterResult(): MutableLiveData<Result<ArrayList<FilterItems>>?> {
        return tireModelResult
    }

    /**
     * Immobilize detail for one entity, converted with toReportApiResult.
     */
    fun getImmobilizeDetail(entityId:String) {
        viewModelScope.launch {
            try {
                val data = reportData
                val requestObj: JsonObject = buildRequestObject(
                    Pair("entity_id", entityId)
                )
                val response = vtsService.getImmobilizeDetail(requestObj)
                data.value = response.toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }

    }
    /**
     * Work hour detail for one vehicle over the formatDateTime() range. Errors are not printed.
     */
    fun getWorkHourDetail(calFrom: Calendar, calTo: Calendar, vehicleId:Int) {
        viewModelScope.launch {
            try {
                val data = reportData
                val requestObj: JsonObject = buildRequestObject(
                    Pair("vehicle_id",vehicleId),
                    Pair("from_date", calFrom.timeInMillis.formatDateTime()),
                    Pair("to_date", calTo.timeInMillis.formatDateTime()),
                )
                val response = vtsService.getWorkHourReportDetail(requestObj)
                data.value = response.toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }

    }

    /**
     * The fault list goes to its own LiveData, so it never replaces a report held in
     * reportData. It sends only what buildRequestObject adds by itself.
     */
    fun getEvParameterFaultList() {
        viewModelScope.launch {
            try {
                val data = fuelConsumptionData
                val requestObj: JsonObject = buildRequestObject()
                val response = vtsService.getEvParameterFaultList(requestObj)
                data.value = response.toResult()
            } catch (e: Exception) {
                fuelConsumptionData.value = Result.Error(e)
            }
        }
    }

    /**
     * Speed against distance with dd-MM-yyyy HH:mm:ss ends. action is unused.
     */
    fun getSpeedVsDistance(calFrom: Calendar, calTo: Calendar, sVehicleIds:String?, action:String) {
        viewModelScope.launch {
            try {
                val data = reportData
                val response=vtsService.getSpeedVSDistance(
                    sessionHelper.userId,
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    sVehicleIds,
                    sessionHelper.getSubAction()
                )
                data.value = response.toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    private val mapData = MutableLiveData<Any?>()
    private val totalData = MutableLiveData<Any?>()
    private val mileageData = MutableLiveData<Any?>()
    /**
     * Work hour summary for the given vehicles over the formatDateTime() range.
     */
    fun getWorkHourSummary(calFrom: Calendar, calTo: Calendar, sVehicleIds: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.getTrakzeeWorkHourReport(
                    buildRequestObject(
                        "vehicle_ids" to sVehicleIds,
                        "from_date" to calFrom.timeInMillis.formatDateTime(),
                       "to_date" to calTo.timeInMillis.formatDateTime()
                    )
                )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Acknowledgement history summary for several vehicles. getAcknowledgementHistoryDetail writes
     * adasResult directly, which is this same destination.
     */
    fun getAcknowledgementHistory(calFrom: Calendar, calTo: Calendar, sVehicleIds: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.getAcknowledgementHistory(
                    buildRequestObject(
                        "vehicle_ids" to sVehicleIds,
                        "from_date" to calFrom.timeInMillis.formatDateTime(),
                        "to_date" to calTo.timeInMillis.formatDateTime(),
                    )
                )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }
    /**
     * Eco driving detail by pId, passing the session user name. action is unused.
     */
    fun getEcoDrivingDetail(pId: String, action: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.getEcoDrivingDetail(pId, sessionHelper.getUserName())
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Immobilize overview, converted with toReportApiResult.
     */
    fun getImmobilizeSummery(calFrom: Calendar, calTo: Calendar, sVehicleIds: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.getImmobilizeOverview(
                    buildRequestObject(
                        "vehicle_ids" to sVehicleIds,
                        "from_date" to calFrom.timeInMillis.formatDateTime(),
                        "to_date" to calTo.timeInMillis.formatDateTime()
                    )
                )
                reportData.value = response.toReportApiResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * The JvmName separates this function on the JVM from the getter of the immobilizeLiveData
     * property. It returns downloadData, not immobilizeLiveData.
     */
    @JvmName("getImmobilizeLiveDataHolder")
    fun getImmobilizeLiveData(): MutableLiveData<Any?> {
        return downloadData
    }

    /**
     * Stoppage detail for one vehicle. action is unused.
     */
    fun getStoppageDetail(calFrom: Calendar, calTo: Calendar, vehicleId: Int, action: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.getStopPageDetailSummary(
                    sessionHelper.userId,
                    vehicleId,
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time), )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }
    }

    /**
     * Work hour against fuel mileage over a raw millisecond range. Errors are not printed.
     */
    fun getWorkHourVsMileage(calFrom: Calendar, calTo: Calendar, vehicleIds: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.getWorkHourVsFuelMileage(
                    buildRequestObject(
                        "vehicle_ids" to vehicleIds,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis,
                    )
                )
                reportData.value = response.toReportResult()
            } catch (e: Exception) {
                reportData.value = Result.Error(e)
            }
        }
    }

}
