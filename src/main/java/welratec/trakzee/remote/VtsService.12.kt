package welratec.trakzee.remote

import android.os.Build
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.Query

// Part of the VtsService Retrofit interface: endpoints whose trailing parameters
// (report id, view type, remark, page index and the like) have default values.
interface VtsService {
    /**
     * Kotlin fills in default arguments at the call site, before the Retrofit proxy sees the call.
     * So every non-null field here is always sent, with either the caller's value or the default.
     * A suspend call returning Response does not throw on a non-2xx reply; callers check
     * isSuccessful and the body. pageIndex stays 0 unless a paging caller passes it.
     */
    suspend fun getEventWiseFuelUsageDetail(
        @Field("companyId") id: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("IMEI") vehicleId: String,
        @Field("Vehicle") vehicleName: String,
        @Field("EventUnit") reportType: String = "detail",
        @Field("id") reportId: String = "2580",
        @Field("ViewType") viewType: String = "Overview",
        @Field("pageIndex") pageIndex: Int = 0,
    ): Response<EventWiseFuelUsageDetailResponse>

    /**
     * This returns an Observable, unlike the suspend calls. Nothing is sent until it is
     * subscribed, and each subscription sends a new request. A non-2xx reply arrives as an
     * onError, not as a Response. A null mode drops that field from the body.
     */
    fun stopMdvrLiveVideo(
        @Field("companyId") id: Int,
        @Field("IMEI") imei: String,
        @Field("channelNo") channel: Long,
        @Field("dataType") status: Int,
        @Field("streamType") sessionId: String,
        @Field("mode") mode: String? = "mdvr",
        @Field("remark") remark: String = "",
        @Field("protocol") protocol: Int = 0,
        @Field("action") quality: Int = 1000
    ): Observable<StopMdvrLiveVideoInfoResponse>

    /**
     * There is no EventUnit field here, unlike getEventWiseFuelUsageDetail.
     */
    suspend fun getEventWiseFuelUsageSummary(
        @Field("companyId") id: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("IMEI") vehicleId: String,
        @Field("Vehicle") vehicleName: String,
        @Field("id") reportId: String = "2576",
        @Field("ViewType") viewType: String = "Overview",
        @Field("pageIndex") pageIndex: Int = 0,
    ): Response<EventWiseFuelUsageSummaryResponse>

    suspend fun getFuelEventDetailData(
        @Field("companyId") id: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("IMEI") vehicleId: String,
        @Field("id") reportId: String = "1448",
        @Field("ViewType") viewType: String = "Overview",
        @Field("remark") remark: String = "",
        @Field("pageIndex") pageIndex: Int = 0,
    ): Response<FuelEventDetailResponse>

    /**
     * This shares its field set with the other summary calls; only the id default differs.
     */
    suspend fun getFuelEventSummaryData(
        @Field("companyId") id: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("IMEI") vehicleId: String,
        @Field("Vehicle") vehicleName: String,
        @Field("id") reportId: String = "1447",
        @Field("ViewType") viewType: String = "Overview",
        @Field("pageIndex") pageIndex: Int = 0,
    ): Response<FuelEventSummaryResponse>

    /**
     * vehicleId comes after the defaulted id, ViewType and remark. A caller that keeps those
     * defaults must pass vehicleId by name, or the positional value would land in id.
     */
    suspend fun getFuelExpenseDetailData(
        @Field("companyId") id: Int,
        @Field("userId") type: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("id") reportId: String = "3521",
        @Field("ViewType") viewType: String = "Overview",
        @Field("remark") remark: String = "",
        @Field("IMEI") vehicleId: String,
    ): Response<FuelExpenseSummaryResponse>

    suspend fun getFuelExpenseSummaryData(
        @Field("companyId") id: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("IMEI") vehicleId: String,
        @Field("Vehicle") vehicleName: String,
        @Field("id") reportId: String = "3520",
        @Field("ViewType") viewType: String = "Overview",
        @Field("pageIndex") pageIndex: Int = 0,
    ): Response<FuelExpenseSummaryResponse>

    suspend fun getFuelStatus(
        @Field("companyId") id: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("IMEI") vehicleId: String,
        @Field("Vehicle") vehicleName: String,
        @Field("id") reportId: String = "1443",
        @Field("ViewType") viewType: String = "Overview",
        @Field("pageIndex") pageIndex: Int = 0,
    ): Response<FuelStatusResponse>

    /**
     * There is no IMEI field here. This detail call is keyed by userId and the date range, unlike
     * the matching summary call.
     */
    suspend fun getFuelTripDetail(
        @Field("companyId") id: Int,
        @Field("userId") type: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("id") reportId: String = "3288",
        @Field("ViewType") viewType: String = "Overview",
        @Field("remark") remark: String = "",
        @Field("pageIndex") pageIndex: Int = 0,
    ): Response<FuelTripSummaryResponse>

    /**
     * Driver and TripType have no defaults, so every caller supplies both along with the vehicle.
     */
    suspend fun getFuelTripSummary(
        @Field("companyId") id: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("IMEI") vehicleId: String,
        @Field("Vehicle") vehicleName: String,
        @Field("Driver") driverName: String,
        @Field("TripType") tripType: String,
        @Field("id") reportId: String = "3287",
        @Field("ViewType") viewType: String = "Overview",
        @Field("pageIndex") pageIndex: Int = 0,
    ): Response<FuelTripSummaryResponse>

    suspend fun getFuelUsageDetail(
        @Field("companyId") id: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("IMEI") vehicleId: String,
        @Field("id") reportId: String = "1971",
        @Field("ViewType") viewType: String = "Overview",
        @Field("remark") remark: String = "",
        @Field("pageIndex") pageIndex: Int = 0,
    ): Response<FuelUsageSummaryResponse>

    suspend fun getFuelUsageSummary(
        @Field("companyId") id: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("IMEI") vehicleId: String,
        @Field("Vehicle") vehicleName: String,
        @Field("id") reportId: String = "1970",
        @Field("ViewType") viewType: String = "Overview",
        @Field("pageIndex") pageIndex: Int = 0,
    ): Response<FuelUsageSummaryResponse>

    suspend fun getGeofenceDetailDetail(
        @Field("companyId") id: Int,
        @Field("userId") type: Int,
        @Field("geofenceid") geofenceId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("IMEI") vehicleId: String,
        @Field("id") reportId: String = "2318",
        @Field("ViewType") viewType: String = "Overview",
        @Field("remark") remark: String = "",
        @Field("pageIndex") pageIndex: Int = 0,
    ): Response<GeofenceDetailSummaryResponse>

    /**
     * GeofenceName and Driver are required, and they are sent even when the vehicle fields narrow
     * the result.
     */
    suspend fun getGeofenceSummaryReportData(
        @Field("companyId") id: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("IMEI") vehicleId: String,
        @Field("Vehicle") vehicleName: String,
        @Field("GeofenceName") geofenceName: String,
        @Field("Driver") driverName: String,
        @Field("id") reportId: String = "2317",
        @Field("ViewType") viewType: String = "Overview",
        @Field("pageIndex") pageIndex: Int = 0,
    ): Response<GeofenceSummaryReportResponse>

    /**
     * Like the other detail calls, this one sends userId instead of IMEI and Vehicle.
     */
    suspend fun getIdleDetailSummaryReport(
        @Field("companyId") id: Int,
        @Field("userId") type: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("id") reportId: String = "1247",
        @Field("ViewType") viewType: String = "Overview",
        @Field("remark") remark: String = "",
        @Field("pageIndex") pageIndex: Int = 0,
    ): Response<IdleDetailSummaryResponse>

    suspend fun getIdleSummary(
        @Field("companyId") id: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("IMEI") vehicleId: String,
        @Field("Vehicle") vehicleName: String,
        @Field("id") reportId: String = "1246",
        @Field("ViewType") viewType: String = "Overview",
        @Field("pageIndex") pageIndex: Int = 0,
    ): Response<IdleSummaryResponse>

    suspend fun getIgnitionDetail(
        @Field("companyId") id: Int,
        @Field("userId") type: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("id") reportId: String = "1971",
        @Field("ViewType") viewType: String = "Overview",
        @Field("remark") remark: String = "",
        @Field("pageIndex") pageIndex: Int = 0,
    ): Response<IgnitionDetailResponse>

    /**
     * PortNo defaults to 0 and is sent on every call. A caller reading another port passes it
     * explicitly.
     */
    suspend fun getIgnitionSummaryData(
        @Field("companyId") id: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("IMEI") vehicleId: String,
        @Field("Vehicle") vehicleName: String,
        @Field("PortNo") portNo: Int = 0,
        @Field("id") reportId: String = "1427",
        @Field("ViewType") viewType: String = "Overview",
        @Field("pageIndex") pageIndex: Int = 0,
    ): Response<IgnitionSummaryResponse>

    suspend fun getInactiveDetailData(
        @Field("companyId") id: Int,
        @Field("userId") type: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("id") reportId: String = "1327",
        @Field("ViewType") viewType: String = "Overview",
        @Field("remark") remark: String = "",
        @Field("pageIndex") pageIndex: Int = 0,
    ): Response<InactiveDetailResponse>

    suspend fun getInactiveSummary(
        @Field("companyId") id: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("IMEI") vehicleId: String,
        @Field("Vehicle") vehicleName: String,
        @Field("id") reportId: String = "1328",
        @Field("ViewType") viewType: String = "Overview",
        @Field("pageIndex") pageIndex: Int = 0,
    ): Response<InactiveSummaryResponse>

    /**
     * A null source leaves TabName out of the request. getLiveTrackingNewData cannot do that,
     * because its source is non-null.
     */
    fun getLiveTrackingData(
        @Field("CompanyId") companyId: Int,
        @Field("UserName") userName: String,
        @Field("Password") password: String,
        @Field("AppId") appId: String,
        @Field("DeviceModel") deviceModel: String,
        @Field("Language") language: String,
        @Field("TabName") source: String? = "demofleet"
    ): Observable<LiveTrackingResponse>

    /**
     * These are the same fields as getLiveTrackingData, but this is a suspend call returning
     * Response. An HTTP failure comes back as a value to inspect, not as an Observable error.
     */
    suspend fun getLiveTrackingNewData(
        @Field("CompanyId") companyId: Int,
        @Field("UserName") userName: String,
        @Field("Password") password: String,
        @Field("AppId") appId: String,
        @Field("DeviceModel") deviceModel: String,
        @Field("Language") language: String,
        @Field("TabName") source: String = "demofleet"
    ): Response<LiveTrackingNewResponse>

    suspend fun getPOISummaryDetail(
        @Field("companyId") id: Int,
        @Field("userId") name: String,
        @Field("fromDate") code: String,
        @Field("toDate") categoryId: Int,
        @Field("id") subCategoryId: Int,
        @Field("ViewType") type: String,
        @Field("IMEI") groupId: String = "0",
        @Field("pageIndex") viewType: String = "Overview",
        reportId: String = "",
        pageIndex: Int = 0,
    ): Response<PoiSummaryDetailResponse>

    /**
     * All but FilterBy have defaults, so a one-argument call sends all four fields.
     */
    fun getPOISummaryFilterData(
        @Field("FilterBy") query: String,
        @Field("ID") searchType: String = "Detail",
        @Field("VehicleID") filter: String = "",
        @Field("SubResellerId") limit: Int = 0
    ): Observable<PoiSummaryFilterResponse>

    /**
     * A Single gives exactly one reply or one error per subscription. The twelve POI fields are
     * required and come first, so positional calls can stop before the defaulted tail.
     */
    fun addPoiData(
        @Field("Name") name: String,
        @Field("Address") address: String,
        @Field("Latitude") latitude: String,
        @Field("Longitude") longitude: String,
        @Field("Category") category: String,
        @Field("Description") description: String,
        @Field("Radius") radius: String,
        @Field("Colour") colour: String,
        @Field("Icon") icon: String,
        @Field("Remark") remark: String,
        @Field("ContactNo") contact: String,
        @Field("MobileNo") mobile: String,
        @Field("CompanyId") groupId: String = "1199",
        @Field("id") mode: String = "Detail",
        @Field("ViewType") extra: String = ""
    ): Single<UpdatePOIResponse>

    suspend fun getPOISummaryReport(
        @Field("companyId") id: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("typeid") poiType: String,
        @Field("categoryid") categoryId: Int,
        @Field("type") poiName: String,
        @Field("PoiName") address: String,
        @Field("Tag") tag: String,
        @Field("id") reportId: String = "2316",
        @Field("ViewType") viewType: String = "Overview",
        @Field("pageIndex") pageIndex: Int = 0,
    ): Response<TrakzeePoiSummaryResponse>

    suspend fun getPlaceCoordinates(
        @Query("SingleLine") street: String,
        @Query("city") city: String,
        @Query("outFields") outFields: String = "Subregion, Region, PlaceName, Match_addr, Country, Addr_type, City, Place_addr",
        @Query("f") format: String = "json",
    ): Response<PlaceAddressResponse>

    fun addUpdateGeofenceData(
        @Field("zoneId") id: Int,
        @Field("Name") name: String,
        @Field("Description") description: String,
        @Field("Colour") colour: String,
        @Field("Shape") shape: String,
        @Field("Latitude") latitude: String,
        @Field("Longitude") longitude: String,
        @Field("PolygonGeofencePoints") polygon: String? = null,
        @Field("RouteGeofencePoints") route: String? = null,
        @Field("AssignVehilce") vehicleId: String,
        @Field("ZoneType") zoneType: String,
        @Field("ZoneName") zoneName: String,
        @Field("Speed") speed: Int,
        @Field("FromTime") fromTime: String,
        @Field("ToTime") toTime: String,
        @Field("Remark") remark: String? = null,
        @Field("CategoryId") category: String,
        @Field("id") reportId: String = "1205",
        @Field("ViewType") viewType: String = "Detail",
        @Field("companyId") groupId: String,
        @Field("userId") userId: String,
        @Field("CreatedBy") createdBy: String,
        @Field("UpdatedBy") updatedBy: String,
        @Field("Status") status: String
    ): Single<AddUpdateGeofenceResponse>

    /**
     * remark has no default and follows several defaulted fields, so it is passed by name unless
     * every field before it is given.
     */
    suspend fun changePassword(
        @Field("companyId") id: Int,
        @Field("UserName") userName: String,
        @Field("CurrentPassword") oldPassword: String,
        @Field("NewPassword") newPassword: String,
        @Field("UserType") userType: Int = 0,
        @Field("action") action: String = "Update",
        @Field("Status") status: String = "0",
        @Field("id") mode: String = "Detail",
        @Field("ViewType") source: String = "From Tree",
        @Field("remark") remark: String,
        isSelf: Boolean = false
    ): Response<ChangePasswordResponse>

    suspend fun getRIFDData(
        @Field("companyId") id: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("IMEI") vehicleId: String,
        @Field("Vehicle") vehicleName: String,
        @Field("id") reportId: String = "1785",
        @Field("ViewType") viewType: String = "Overview",
        @Field("pageIndex") pageIndex: Int = 0,
    ): Response<RIFDDataResponse>

    /**
     * The request is made on subscription. Each new subscriber checks availability again, not a
     * cached result.
     */
    fun checkInventoryIMEIAvailability(
        @Field("imei_no") imeiNumber: Long,
        @Field("subreseller_id") subResellerId: String = ""
    ): Observable<ApiResponse<SignUpItem>>

    /**
     * All nine score fields are required Strings and are sent as given. The id, ViewType and
     * pageIndex defaults come after them.
     */
    suspend fun getRagScore(
        @Field("companyId") id: Int,
        @Field("idlingharshacceleration") idlingHarshAcceleration: String,
        @Field("harshacceleration") harshAcceleration: String,
        @Field("harshbreak") harshBreak: String,
        @Field("callwhiledriving") callWhileDriving: String,
        @Field("routedeviation") routeDeviation: String,
        @Field("fuelutilization") fuelUtilization: String,
        @Field("speeding") speeding: String,
        @Field("seatbeltviolation") seatBeltViolation: String,
        @Field("mobileusageduringdriving") mobileUsageDuringDriving: String,
        @Field("id") reportId: String = "2205",
        @Field("ViewType") viewType: String = "Overview",
        @Field("pageIndex") pageIndex: Int = 0
    ): Response<RagScoreResponse>

    /**
     * As a Single, this sends one request per subscription, so subscribing twice sends the delete
     * twice.
     */
    fun deletePoiData(
        @Field("POIId") poiId: String,
        @Field("CompanyId") companyId: String,
        @Field("UserId") userId: String,
        @Field("action") action: String = "Delete",
        @Field("id") reportId: String = "1199",
        @Field("ViewType") viewType: String = "Detail",
        @Field("remark") remark: String = ""
    ): Single<UpdatePOIResponse>

    /**
     * FilterBy carries reminderType, and this field has no default.
     */
    suspend fun getReminderStatus(
        @Field("companyId") id: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("IMEI") vehicleId: String,
        @Field("Vehicle") vehicleName: String,
        @Field("Dirver") driverName: String,
        @Field("FilterBy") reminderType: String,
        @Field("id") reportId: String = "2055",
        @Field("ViewType") viewType: String = "Overview",
        @Field("pageIndex") pageIndex: Int = 0,
    ): Response<TrakzeeReminderStatusResponse>

    /**
     * Build.MODEL and Build.BRAND are read from the running device each time a caller relies on
     * these defaults. AppVersion and packageName stay the fixed strings written here, whatever
     * build is installed. isTest and token have no default and come after defaulted fields, so a
     * caller that wants the earlier defaults must pass them by name.
     */
    suspend fun doLogin(
        @Field("UserName") userName: String,
        @Field("Password") password: String,
        @Field("Imei") imei: String,
        @Field("DeviceToken") deviceToken: String,
        @Field("CompanyId") companyId: Int,
        @Field("keepSignedIn") keepSession: Boolean = true,
        @Field("AppVersion") appVersion: String = "2.92.2",
        @Field("packageName") packageName: String = "com.example.fleetclient",
        @Field("Platform") platform: String = "android",
        @Field("action") action: String = "Login",
        @Field("Status") status: String = "0",
        @Field("id") mode: String = "Detail",
        @Field("remark") remark: String = "",
        @Field("rememberMe") rememberMe: Boolean = true,
        @Field("forceLogin") forceLogin: Boolean = false,
        @Field("IsTestNotification") isTest: Boolean,
        @Field("TimeZoneOffset") timeZone: Int = 0,
        @Field("BrowserData") token: String,
        @Field("IsSendNotification") notify: Boolean = true,
        @Field("device_model") model: String = Build.MODEL,
        @Field("device_brand") brand: String = Build.BRAND,
        @Field("AppName") appName: String = "fleetsuite",
        @Field("IsAdmin") isAdmin: Boolean = true,
    ): Observable<Response<LoginResponse>>

    /**
     * As an Observable, a non-2xx reply surfaces as onError. vehicleNo is the only filter with a
     * default, and it is sent even when left at that default.
     */
    fun getRentDetail(
        @Field("companyId") id: Int,
        @Field("assetType") type: Int,
        @Field("status") status: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("IMEI") vehicleNo: String = "",
        @Field("id") reportId: String = "2739",
        @Field("ViewType") viewType: String = "Detail",
        @Field("pageIndex") pageIndex: Int = 0,
    ): Observable<VehicleOnRentDetailResponse>

    /**
     * Driver and ADASEvent must be supplied. remark sits between ViewType and pageIndex, so a
     * caller changing only pageIndex passes it by name.
     */
    suspend fun getADASEventSummary(
        @Field("companyId") id: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("IMEI") vehicleId: String,
        @Field("Vehicle") vehicleName: String,
        @Field("Driver") driverName: String,
        @Field("ADASEvent") eventType: String,
        @Field("id") reportId: String = "2831",
        @Field("ViewType") viewType: String = "Overview",
        @Field("remark") remark: String = "",
        @Field("pageIndex") pageIndex: Int = 0
    ): Response<ADASEventSummaryResponse>
}
