package welratec.trakzee.remote

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.Query

// Service endpoints with default report ids, page names, search text and paging values.
interface VtsService {

    /**
     * Classes that implement this interface may not restate these defaults in Kotlin, so the
     * values here apply to every implementation. Several adjacent String parameters share a type,
     * and swapping them still compiles, so named arguments are the safer way to call.
     */
    fun getRentOverviewData(
        userId: Int,
        fromDate: String,
        toDate: String,
        vehicleId: String,
        reportId: String = "2737",
        reportName: String = "Overview",
        sortingColumn: String = "",
        pageIndex: Int = 0
    ): Observable<Any>

    suspend fun getAcDetail(userId: Int,
                            reportId : Int,
                            fromDate: String,
                            toDate: String,
                            rId: String = "1430",
                            reportCode: String = "Overview",
                            sortColumn: String = "",
                            pageNumber: Int = 0
    ): Any

    fun getRentStatus(userId: Int,
                      fromDate: String,
                      toDate: String,
                      vehicleId: String,
                      reportId: String = "2743",
                      reportName: String = "Overview",
                      sortingColumn: String = "",
                      pageIndex: Int = 0
    ): Observable<Any>

    suspend fun getAcMisusedDetail(
        userId: Int,
        deviceId: Int,
        fromDate: String,
        toDate: String,
        vehicleId: String,
        rId: String,
        reportId: String = "1363",
        reportCode: String = "Overview",
        sortColumn: String = "",
        pageNumber: Int = 0
    ): Any

    fun getRentSummary(
        userId: Int,
        sDate: String,
        eDate: String,
        ddlValue: String,
        ddlDetailValue: String,
        OperatorSign: String,
        pReportId: String = "2738",
        pReportName: String = "Overview",
        sortColumn: String = "",
        pageNumber: Int = 0
    ): Observable<Any>

    /**
     * reportId and sortColumn are required Strings. reportId2 and the Int sortColumn2 are separate
     * defaulted parameters, so setting one of a pair leaves the other as it is.
     */
    suspend fun getAcMisusedSummary(
        userId: Int,
        fromDate: String,
        toDate: String,
        rId: String,
        reportId: String,
        reportCode: String,
        sortColumn: String,
        reportId2 : String = "1361",
        reportName : String = "Overview",
        sortColumn2 : Int = 0
    ): Any

    suspend fun getScheduleCommandSummaryData(
        userId: Int,
        fromDate: String,
        toDate: String,
        communicationId: Int,
        rId: String,
        reportId: String,
        reportType: String,
        sortColumn: String = "",
        pReportId : String = "2745",
        pPageName : String = "Overview",
        pSortColumn : Int = 0
    ): Any

    suspend fun getAcSummary(
        userId: Int,
        fromDate: String,
        toDate: String,
        rId: String,
        reportId: String,
        reportId2 : String = "1374",
        reportName : String = "Overview",
        sortColumn2 : Int = 0
    ): Any

    suspend fun getSchoolLiveVehicleData(
        @Field("UserId") userId: Int,
        @Field("vehicle_ids") vehicleId: String = "0",
        @Field("ProjectName") projectName: String = "School"
    ): ApiResponse<LiveTrackingItems>

    suspend fun getAdasDetailData(
        lDid: String,
        ddlValue: String = "2833",
        ddlDetailValue: String = "Overview",
        PageName: String = "",
        sortingColumn: Int = 0
    ): Any

    /**
     * Unless the caller overrides it, the request always carries f=json next to the searched text.
     */
    suspend fun getSearchedPlace(
        @Query("text") searchedText: String,
        @Query("f") format: String = "json",
    ): SearchedPlaceBean

    suspend fun getAlternateVoltageDetail(
        userId: Int,
        fromDate: String,
        toDate: String,
        ddlGroupValue: String,
        ddlVehicleValue: String,
        pOperatorSign: String,
        ddlValue: String = "battery",
        PageId: String = "2681",
        pPageName: String = "Overview",
        sortingColumn: Int = 0
    ): Any

    /**
     * fromDate and toDate accept null here, as they also do in getSmsEmailSummary.
     */
    suspend fun getSmsEmailDetail(
        userId: Int,
        iCommunicationId: Int,
        fromDate: String?,
        toDate: String?,
        sRIDs: String = "",
        PageId: String = "1245",
        pPageName: String = "Overview",
        sortingColumn: Int = 0
    ): Any

    suspend fun getAlternateVoltageSummary(
        userId: Int,
        fromDate: String,
        toDate: String,
        ddlGroupValue: String,
        ddlVehicleValue: String,
        ddlValue: String = "battery",
        PageId: String = "2680",
        pPageName: String = "Overview",
        sortingColumn: Int = 0
    ): Any

    suspend fun getSmsEmailSummary(
        userId: Int,
        fromDate: String?,
        toDate: String?,
        groupId: String?,
        deviceId: String?,
        ddlValue: String = "1244",
        ddlDetailValue: String = "Overview",
        sortColumn: Int = 0
    ): Any

    suspend fun getAnalogDataDetail(
        userId: Int,
        sensorId: Int,
        bDate: String,
        eDate: String,
        ddlDetailValue: Int,
        PageId: String = "1398",
        pPageName: String = "Overview",
        ddlValue: String = "",
        sortBy: Int = 0
    ): Any

    suspend fun getSpeedVSDistance(
        userId: Int,
        sDate: String,
        eDate: String,
        deviceNo: String,
        ddlDetailValue: String,
        PageId: String = "1259",
        sName: String = "Overview",
        sortingColumn: Int = 0
    ): Any

    suspend fun getAnalogDataSummary(
        userId: Int,
        fromDate: String,
        toDate: String,
        sIds: String,
        grpId: String,
        PageId: String = "1397",
        pPageName: String = "Overview",
        sortingColumn: Int = 0
    ): Any

    suspend fun getStopPageDetailSummary(
        userId: Int,
        deviceId: Int,
        fromDate: String,
        toDate: String,
        reportId: String = "1218",
        pageNameKey: String = "Overview",
        searchText: String = "",
        sortOrder: Int = 0
    ): Any

    /**
     * Overloaded with the getCompanyData below. getCompanyData(id) and getCompanyData(id, 5)
     * resolve here, because only this one lacks a second required parameter and takes an Int
     * second argument. A String second argument picks the other one.
     */
    fun getCompanyData(
        @Field("UserId") userId: Int,
        @Field("ResellerId") resellerId: Int = 0
    ): Observable<ApiResponse<ArrayList<CompanyDataItem>>>

    suspend fun getStoppageSummary(
        userId: Int,
        fromDate: String,
        toDate: String,
        rId: String,
        ddlDetailValue: String,
        reportId: String = "1217",
        ddlValue: String = "Overview",
        sortingColumn: Int = 0
    ): Any

    /**
     * sUserPermission is required and is a String, which sets this overload apart from the Int
     * resellerId one above. A call with only a user id never reaches this method.
     */
    fun getCompanyData(
        sUserId: Int,
        sUserPermission: String,
        sUnits: String = "Open",
        sRecordsPerPage: String = "Detail",
        sSearch: String = "",
        pageIndex: Int = 0,
        isTrial: Boolean = false
    ): Observable<Any>

    suspend fun getSystemLogReportData(
        iUserId: Int,
        fromDate: String,
        toDate: String,
        ddlPageId : String = "1288",
        ddlPageName : String = "Overview",
        sortingColumn: Int = 0
    ): Any

    /**
     * getDebitSummary and getTravelSummary also default to "1228", but each default is written
     * separately, so changing this one leaves the others alone.
     */
    fun getCredit(
        userId: Int,
        fromDate: String,
        toDate: String,
        groupId: String,
        reportId : String = "1228",
        reportName : String = "Overview",
        sortColumn: Int = 0
    ): Observable<Any>

    suspend fun getTireEventDetailData(
        userId: Int,
        tId: String = "2672",
        pPageName: String = "Overview",
        pSearch: String = "",
        sortingColumn: String = "0",
    ): Any

    /**
     * Every parameter has a default, so getDashCamLiveVideo() compiles with no arguments and sends
     * these values. deviceId is a Long because 862798050145099 is larger than Int.MAX_VALUE
     * (2,147,483,647).
     */
    fun getDashCamLiveVideo(
        userId: Int = 121231,
        fromDate: String = "live",
        toDate: String = "dashcam",
        deviceId: Long = 862798050145099,
        ddlValue: String = "01",
        ddlDetailValue: String = "",
        sortColumn: Int = 0,
        TraffStrType: Int = 1000
    ): Observable<Any>

    /**
     * The first two parameters are dates, not a user id, so a caller used to the userId-first
     * order will still compile with misplaced arguments.
     */
    suspend fun getTireEventSummaryData(
        fromDate: String,
        toDate: String,
        vehicleuserId: Int,
        vehicleId: String,
        deviceName: String = "2671",
        driverId: String = "Overview",
        sortingColumn: String = "0",
    ): Any

    fun getDebitDetail(
        iUserId: Int,
        fromDate: String,
        toDate: String,
        PageId: String = "1327",
        sName: String = "Overview",
        sSearch: String = "",
        sortingColumn: Int = 0
    ): Observable<Any>

    /**
     * The parameter order matches getTireEventSummaryData, with dates first and vehicleuserId
     * third.
     */
    suspend fun getTireStatusData(
        fromDate: String,
        toDate: String,
        vehicleuserId: Int,
        vehicleId: String,
        deviceName: String = "1760",
        driverId: String = "Overview",
        sortingColumn: String = "0",
    ): Any

    fun getDebitSummary(
        userId: Int,
        fromDate: String,
        toDate: String,
        groupId: String,
        reportId: String = "1228",
        reportName: String = "Overview",
        sortColumn: Int = 0
    ): Observable<Any>

    suspend fun getTravelDetailData(
        userId: Int,
        pDeviceId: Int,
        fromDate: String,
        toDate: String,
        ddlValue: String = "1229",
        PageName: String = "Overview",
        pDeviceNo: String = "",
        sortingColumn: Int = 0
    ): Any

    /**
     * ind_Port_Bit_id is nullable, so callers may pass null when no port bit is chosen.
     */
    suspend fun getDigitalPortDetailItem(
        iUserId: Int,
        ind_Port_Bit_id: Int?,
        fromDate: String,
        toDate: String,
        deviceId: String,
        PageId: String = "1286",
        pPageName: String = "Overview",
        sSearch: String = "",
        sortingColumn: Int = 0
    ): Any

    /**
     * Defaults sit before the required operatorSign and units, so a positional call must also pass
     * every defaulted parameter before them. Otherwise, name operatorSign and units, which keeps
     * reportId, ddlDetailValue and sortColumn at their defaults.
     */
    suspend fun getTravelSummary(
        userId: Int,
        bDate: String,
        eDate: String,
        ddlGroupValue: String,
        ddlVehicleValue: String,
        reportId: String = "1228",
        ddlDetailValue: String = "Overview",
        sortColumn: Int = 0,
        operatorSign: String,
        units: String
    ): Any

    suspend fun getDigitalPortSummary(
        userId: Int,
        fromDate: String,
        toDate: String,
        ddlGroupValue: String,
        ddlVehicleValue: String,
        PageId: String = "1285",
        PageAccessName: String = "Overview",
        sortingColumn: Int = 0
    ): Any

    suspend fun getTripDetail(
        userId: Int,
        sDeviceId: Int,
        fromDate: String,
        toDate: String,
        ddlPageId: String = "1362",
        PageAccessName: String = "Overview",
        sddlValue: String = "",
        sortingColumn: Int = 0,
        searchString: String = ""
    ): Any

    /**
     * skip and pageSize have no defaults, unlike the pageIndex or pageNumber of most other
     * methods, so every caller chooses its own paging.
     */
    suspend fun getDriverAlertDetail(
        userId: Int,
        sDeviceId: Int,
        fromDate: String,
        toDate: String,
        skip: Int,
        pageSize: Int,
        ddlPageId: String = "2333",
        PageAccessName: String = "Overview",
        searchString: String = "",
        sortingColumn: Int = 0
    ): Any

    /**
     * As in getTravelSummary, operatorSign and units come after defaulted parameters, so they must
     * be passed by name unless every earlier argument is given too.
     */
    suspend fun getTripSummary(
        userId: Int,
        bDate: String,
        eDate: String,
        ddlGroupValue: String,
        ddlVehicleValue: String,
        reportId: String = "1374",
        ddlDetailValue: String = "Overview",
        sortColumn: Int = 0,
        sSearch: String = "",
        operatorSign: String,
        units: String
    ): Any

    suspend fun getEcoDrivingDetail(
        lDid: String,
        ddlValue: String = "",
        PageId: String = "2812",
        PageName: String = "Overview",
        sortingColumn: Int = 0
    ): Any

    /**
     * Here fromDate and toDate are Ints, while the other methods take Strings, so date strings
     * cannot be passed through unchanged.
     */
    fun getVehicleUtilizationDetail(
        userId: Int,
        pDeviceId: Int,
        fromDate: Int,
        toDate: Int,
        ddlGroupValue: String,
        ddlVehicleValue: String,
        searchString: String = "",
        reportId: String = "2742",
        pageAccessName: String = "Detail",
        pageIndex: Int = 0
    ): Observable<Any>

}
