/*
 * Handles sign-in and the setup that follows it. doLogin or authenticateOtp sends the credentials
 * to vtsService. createLoginSession then branches on the response status, copies the first
 * LoginBean's settings into sessionHelper and the Room database, resets Retrofit and posts the
 * outcome to loginResult. After a successful login it starts follow-up fetches for labels, app
 * rules, widget rights and ports, whose results land in the database, the application object or
 * the other LiveData fields. sessionHelper is the shared state: later requests read the user id,
 * project id and language that the login step wrote.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.extension.convertToBitmap
import welratec.trakzee.extension.isNavigationEnabled
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.MarkerWorker
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.extra.apilog.ApiLogUtility
import welratec.trakzee.models.AppRule
import welratec.trakzee.models.AuthenticationTypeItem
import welratec.trakzee.models.LoginBean
import welratec.trakzee.models.RegionData
import welratec.trakzee.models.WidgetRightsItem
import welratec.trakzee.remote.ApiResponseLogin
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.roomdatabase.screenlabel.ScreenLabelItem
import welratec.trakzee.util.WelratecEncoder

class LoginViewModel : BaseViewModel() {

    /**
     * Set only by createLoginSession after a SUCCESS status, from response.message; the private
     * setter keeps outside code from overwriting it.
     */
    var token:String? = null
        private set

    /**
     * The Pair carries the raw response plus the status string "BLOCK", "SUCCESS" or "UPDATE"; any
     * other status and any thrown exception arrive as Result.Error.
     */
    val loginResult = MutableLiveData<Result<Pair<ApiResponseLogin<ArrayList<LoginBean>>, String>>>()
    val widgetRightsData = MutableLiveData<Result<WidgetRightsItem>>()
    /**
     * Nullable because fetchUserLabelAndDashboardLabelData clears it to null right after posting
     * each result.
     */
    val userLabelAndDashboardLabelData = MutableLiveData<Result<Boolean>?>()
    val regionData = MutableLiveData<Result<ArrayList<RegionData>>>()
    /**
     * Nullable for the same reason: fetchPrivacyPolicy sets it back to null once the result has
     * been delivered.
     */
    val privacyPolicyData = MutableLiveData<Result<String>?>()
    val otpVerificationData = MutableLiveData<Result<Boolean>>()
    val resendOtpData = MutableLiveData<Result<JsonObject>>()
    val authenticationTypeData = MutableLiveData<Result<AuthenticationTypeItem>>()
    val ssoLoginData = MutableLiveData<Result<String>>()

    /**
     * Starts its own coroutine, so it returns before the request finishes; it stores hubspot_id as
     * a Long, or -1 when the key is absent from the response.
     */
    private suspend fun fetchHubspotId() {
        viewModelScope.launch {
            try {
                val response = vtsService.getHubspotId(sessionHelper.getAdminShortName())
                if (response.isSuccess) {
                    response.data?.let { json ->
                        sessionHelper.setHubspotId(json.get("hubspot_id")?.asLong ?: -1L)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Unique work under one name with REPLACE, so a second login replaces any still-pending
     * MarkerWorker request instead of queuing another; it runs only with a connected network.
     */
    private suspend fun enqueueMarkerWorker() {
        val workManager: WorkManager = WorkManager.getInstance()
        val mWorkRequest = OneTimeWorkRequest.Builder(MarkerWorker::class.java)
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .build()
        workManager.enqueueUniqueWork(
            "Marker_worker",
            ExistingWorkPolicy.REPLACE, mWorkRequest
        )
    }

    /**
     * Ports are written to portsDetailDao only on a successful response with data; failures are
     * just printed and leave the table as it was.
     */
    private fun fetchPortsData() {
        viewModelScope.launch {
            try {
                val response = vtsService.getSensorPortsList()
                if (response.isSuccess) {
                    response.data?.let {
                        appDatabase.portsDetailDao().insertAll(it)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each header's name and caption becomes one ScreenLabelItem under screen id 3015; a null
     * header list still inserts an empty list. Errors are swallowed so that callers go on to their
     * next step.
     */
    private suspend fun fetchUserDashboardLabel() {
        try {
            val param = BaseParameter.toJsonObject(
                "user_id" to sessionHelper.userId,
                "project_id" to sessionHelper.selectedProjectId,
                "screen_id" to "3015",
                "language_code" to sessionHelper.getAppLanguage(),
                "type" to "Overview".lowercase()
            )
            val response = vtsService.getReportCustomization(param)
            val result = response.toResult()
            if (result is Result.Success) {
                val labelList = arrayListOf<ScreenLabelItem>()
                // Example: headers [(name "speed", caption "Speed")] give one row with label
                // "speed" and value "Speed".
                result.data.header?.let {
                    it.forEach { header ->
                        labelList.add(ScreenLabelItem(screenId = "3015".toInt(), label = header.name, value = header.caption))
                    }
                }
                appDatabase.screenLabelDao().insertLabels(labelList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts Success only when the response is successful and carries data; a missing body or a
     * failed status becomes Result.Error with the server message.
     */
    private suspend fun fetchUserDashboardWidgetsRights() {
        try {
            val response = vtsService.getUserDashboardWidgetRights(buildRequestObject())
            if (response.isSuccess) {
                response.data?.let {
                    widgetRightsData.value = Result.Success(it)
                } ?: run {
                    widgetRightsData.value = Result.Error(IllegalStateException(response.message))
                }
            } else {
                widgetRightsData.value = Result.Error(IllegalStateException(response.message))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            widgetRightsData.value = Result.Error(e)
        }
    }

    /**
     * The order is dashboard labels, then user-defined labels, then app rule and widget rights.
     */
    private fun fetchUserLabelData() {
        viewModelScope.launch {
            try {
                fetchUserDashboardLabel()
                val response = vtsService.getUserDefinedLabels(sessionHelper.userId)
                if (response.isSuccess) {
                    response.data?.let {
                        VTSApplication.getInstance().sendRenameLabels(it)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Outside the try, so the app rule and widget rights are still fetched when either
            // label step throws; fetchAppRule launches separately, while the widget call suspends
            // this coroutine.
            fetchAppRule()
            fetchUserDashboardWidgetsRights()
        }
    }

    private fun performLoginOperation(
        userName: String,
        password: String,
        utility: Utility,
        token: String
    ) {
        viewModelScope.launch {
            try {
                // Username and password go through WelratecEncoder, hence isEncryptedPassword =
                // true; the FCM token is whatever doLogin left in sessionHelper.
                val response = vtsService.doLogin(
                    WelratecEncoder.encode(userName),
                    WelratecEncoder.encode(password),
                    sessionHelper.getFcmToken(),
                    sessionHelper.getDeviceId(),
                    sessionHelper.selectedProjectId,
                    isEncryptedPassword = true,
                    firstTimeLogin = sessionHelper.isFirstTimeLogin,
                    accessToken = token
                )

                createLoginSession(response, userName, password, utility)
            } catch (e: Exception) {
                e.printStackTrace()
                loginResult.value = Result.Error(e)
            }
        }
    }

    /**
     * restoreMapProvider runs even when the bean has no maps, so it works from whatever provider
     * data was stored before.
     */
    private fun saveMapData(loginBean: LoginBean, utility: Utility) {
        loginBean.maps?.let {
            val mapDetailJsonString = Gson().toJson(it)
            sessionHelper.setMapProviderData(mapDetailJsonString)
        }
        utility.restoreMapProvider()
    }

    private fun saveMqttCameraSettings(loginBean: LoginBean) {
        sessionHelper.setMqttCameraEnable(loginBean.isMqttCameraEnable)
        sessionHelper.setMqttLiveTrackingEnable(loginBean.isMqttLiveTrackingEnable)
    }

    /**
     * Projects JSON is stored only when the list is non-null, but the selected project id is
     * always overwritten; the follow-up label and app-rule requests read that id.
     */
    private fun saveProjectsData(loginBean: LoginBean) {
        val jsonString = Gson().toJson(loginBean.projects)

        loginBean.projects?.let { sessionHelper.projects = jsonString }
        sessionHelper.selectedProjectId = loginBean.selectedProject
        sessionHelper.setStartUpPosition(loginBean.selectedScreen.toString())

        if ("trakzee".contains("vor", true))
            sessionHelper.selectedProjectId = 47
    }

    private fun saveMqttInfo(loginBean: LoginBean) {
        sessionHelper.setMqttEnable(loginBean.isMqttInfoEnable)
        loginBean.mqttInfo?.let {
            val mqttJson = Gson().toJson(it)
            sessionHelper.setRabbitMqttInfo(mqttJson)
        }
    }

    /**
     * Example: userrights {"sUserDateFormate":"yyyy/MM/dd"} stores "yyyy/MM/dd", and company
     * rights "0" since sCompanyRigts is absent. A null userrights stores "dd-MM-yyyy" and leaves
     * company rights unchanged. A non-object value throws out to the caller's catch.
     */
    private fun saveUserDateFormat(loginBean: LoginBean) {
        val dateTimeFormat = loginBean.userrights?.let {
            val dateFormat = if (it.asJsonObject.has("sUserDateFormate")) it.asJsonObject.get("sUserDateFormate").asString
            else "dd-MM-yyyy"
            sessionHelper.setCompanyRights(if (it.asJsonObject.has("sCompanyRigts")) it.asJsonObject.get("sCompanyRigts").asString else "0")
            dateFormat
        } ?: "dd-MM-yyyy"
        sessionHelper.setUserDateFormat(dateTimeFormat)
    }

    /**
     * Keeps only the part before the first hyphen, then maps legacy codes. Examples: "en-US" gives
     * "en", "HE-il" gives "iw", "id" gives "in"; codes that are not mapped keep their original
     * case.
     */
    private fun saveLanguage(language: String) {
        try {
            var languageCode = language
            val array = language.split("-")

            if (array.size > 1) {
                languageCode = array[0]
            }
            val lowerCaseCode = languageCode.lowercase(Locale.ENGLISH)
            if (lowerCaseCode == "he") { /* Android uses the legacy locale code "iw" for Hebrew */
                languageCode = "iw"
            } else if (lowerCaseCode == "id") { /* Android uses the legacy locale code "in" for Indonesian */
                languageCode = "in"
            }
            sessionHelper.setAppLanguage(languageCode)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * SUCCESS with null, non-ArrayList or empty data posts nothing to loginResult, so observers
     * receive no result for that attempt.
     */
    private suspend fun createLoginSession(
        response: ApiResponseLogin<ArrayList<LoginBean>>, userName: String, password: String, utility: Utility
    ) {

        when (response.status) {
            "BLOCK" -> {
                loginResult.value = Result.Success(Pair(response, "BLOCK"))
                return
            }

            "SUCCESS" -> {
                val loginBeanList = response.data as? ArrayList<LoginBean> ?: return
                if (loginBeanList.size > 0) {

                    val loginBean = loginBeanList[0]

                    Constants.privacyPolicyUrl = loginBean.privacypolicyurl.toString()
                    sessionHelper.setPortInfo(loginBean.portinfo)
                    sessionHelper.setDefaultReportView(loginBean.defaultReportView)
                    sessionHelper.setReportViewOption(loginBean.reportViewOption)
                    sessionHelper.setPaymentType(loginBean.paymentType)
                    sessionHelper.setPaymentMode(loginBean.paymentMode)
                    sessionHelper.setGatewayCategoryId(loginBean.gatewayCategoryId)
                    sessionHelper.setRechargeFor(loginBean.rechargeFor)
                    sessionHelper.setTariffPlanId(loginBean.tariffPlanId)
                    sessionHelper.setCurrencyUnit(loginBean.currencyUnit)
                    sessionHelper.setPaymentExpire(loginBean.isPaymentExpire)
                    sessionHelper.setShowTodayPath(loginBean.showTodayPath)
                    sessionHelper.setShowChangePassword(loginBean.isShowChangePassword)
                    sessionHelper.setForceChangePassword(loginBean.isForceChangePassword)
                    sessionHelper.setDataStorageDays(loginBean.dataStorageDays)
                    sessionHelper.setLoadMarkerFromUrl(loginBean.isLoadMarkerFromUrl)
                    sessionHelper.setShowShowCrm(loginBean.showCrm)
                    sessionHelper.setShowChatbot(loginBean.showChatbot)
                    sessionHelper.setVerifyOtp(loginBean.isOtp)
                    sessionHelper.setVerifyAnnouncementOtp(loginBean.verifyAnnouncementOtp)
                    sessionHelper.setSmooth(loginBean.isSmooth)
                    sessionHelper.setElockAvailable(loginBean.isElockAvailable)
                    sessionHelper.setSubscriptionModel(loginBean.isSubscriptionModel)

                    sessionHelper.setNewDesign(if (
                        "trakzee".contains("school", true)
                        || "afaqyoman".isNavigationEnabled()
                    ) {
                        false
                    } else {
                        loginBean.isNewDesign
                    })
                    sessionHelper.setLiveTrackingInterval(loginBean.liveTrackingInterval)
                    sessionHelper.setAllowCheckCategoryOld(loginBean.allowCheckCategoryOld)
                    sessionHelper.setUserAccessId(loginBean.userAccessId)
                    sessionHelper.setWebSocketUrl(loginBean.webSocketUrl)

                    // On a first login the PIN setup dialog is shown only when no OTP step is
                    // required (isFirstTimeLogin true and isOtp true gives false); on any later
                    // login it is true.
                    val showPinSetupDialog = if (sessionHelper.isFirstTimeLogin) !loginBean.isOtp else true

                    // The password is stored as passed in, not in its encoded form.
                    sessionHelper.saveUserSession(
                        loginBean.userid,
                        loginBean.username,
                        password,
                        loginBean.timeZone,
                        loginBean.timeformat,
                        loginBean.userLevel,
                        loginBean.showSupportDetail,
                        loginBean.supportName,
                        loginBean.supportEmail,
                        loginBean.supportMobile,
                        loginBean.supportWhatsAppNumber,
                        loginBean.supportLogo,
                        loginBean.enableSecurityPin,
                        loginBean.adminEntityId,
                        loginBean.subUserOf,
                        showPinSetupDialog
                    )

                    /**Add marker work when load marker from url enable in login*/
                    if (sessionHelper.isLoadMarkerFromUrl() && !sessionHelper.isMarkerAdded()) {
                        // Marker images are fetched in the background until one has been stored.
                        // After that, the stored rows are decoded into VTSApplication's bitmap
                        // cache on a scope not tied to viewModelScope, so decoding continues if
                        // the ViewModel is cleared.
                        enqueueMarkerWorker()
                    } else if (sessionHelper.isMarkerAdded() && sessionHelper.isLoadMarkerFromUrl()) {
                        CoroutineScope(Dispatchers.Default).launch {
                            appDatabase.markerDao().getAll().forEach {
                                it.data?.convertToBitmap()?.let { bitmap -> VTSApplication.putBitmap(it.name, bitmap) }
                            }
                        }
                    }

                    if (loginBean.selectedProject != 72)
                        // Mutates the bean's screeninfo list before it is saved, and does nothing
                        // when that list is null.
                        loginBean.screeninfo?.add("0000")
                    sessionHelper.setScreenRights(loginBean.screeninfo)
                    sessionHelper.setScheduleScreen(loginBean.scheduleScreenList)
                    sessionHelper.setPortsData(loginBean.portIds)
                    sessionHelper.setChangePassword(loginBean.isChangePassword)
                    sessionHelper.setRemindMeCount(loginBean.remindMeCount)
                    sessionHelper.setAdminShortName(loginBean.adminShortName)
                    sessionHelper.setStartDayOfWeek(loginBean.startDayOfWeek)

                    sessionHelper.setHeaderData(loginBean.headerData)
                    sessionHelper.setRestrictScreenRights(Gson().toJson(loginBean.screenRights))

                    // This runs after setAdminShortName above; moving it earlier would test the
                    // previous session's short name.
                    if (sessionHelper.getAdminShortName().isNotEmpty() && (sessionHelper.userLevel == 2 || sessionHelper.isAdminUser)) {
                        fetchHubspotId()
                        if (VTSApplication.getInstance().stageLabels.isEmpty()) fetchPipeline()
                    }

                    // These save after saveUserSession, and saveProjectsData replaces
                    // selectedProjectId, which fetchUserLabelData and fetchAppRule then send.
                    saveUserDateFormat(loginBean)
                    saveMapData(loginBean, utility)
                    saveProjectsData(loginBean)
                    saveMqttInfo(loginBean)
                    saveMqttCameraSettings(loginBean)
                    loginBean.serverIp?.let { sessionHelper.setIpAddress(it) }

                    appDatabase.reportViewModeDao().insertAll(loginBean.reportViewMode)

                    /**
                     * Reset Retrofit after a successful login
                     * */
                    MyRetrofit.resetRetrofit()

                    // Saved before loginResult is posted and before fetchUserLabelData, because
                    // the dashboard label request sends getAppLanguage.
                    response.language?.let { saveLanguage(it) }
                    token = response.message
                    loginResult.value = Result.Success(Pair(response, "SUCCESS"))

                    // Started after the result is posted, so the UI reacts to login without
                    // waiting for these requests.
                    fetchUserLabelData()
                    fetchPortsData()
                }
            }

            "UPDATE" -> loginResult.value = Result.Success(Pair(response, "UPDATE"))

            else -> loginResult.value = Result.Error(IllegalStateException(response.message ?: ""))
        }
    }

    /**
     * Asks the server which authentication applies to these credentials, using the same
     * encoded-credential and device fields as login; toResult turns the response into the posted
     * Result.
     */
    fun getAuthenticationType(username: String, password: String) {
        viewModelScope.launch {
            try {
                authenticationTypeData.value = vtsService.getAuthenticationType(
                    buildRequestObject(
                        "user_name" to WelratecEncoder.encode(username),
                        "password" to WelratecEncoder.encode(password),
                        "uu_id" to sessionHelper.getDeviceId(),
                        "device_type" to "android",
                        "package" to "com.tracking.afaqyoman",
                        "version" to 266,
                        "is_encrypted_password" to true
                    )
                ).toResult()
            } catch (e: Exception) {
                authenticationTypeData.value = Result.Error(e)
                e.printStackTrace()
            }
        }
    }

    fun fetchRegion() {
        viewModelScope.launch {
            try {
                val response = vtsService.getRegions(
                    buildRequestObject(
                        "package_name" to "com.tracking.afaqyoman"
                    )
                ).toResult()
                regionData.value = response
            } catch (e: Exception) {
                e.printStackTrace()
                // The exception is wrapped in IllegalStateException rather than posted as is.
                regionData.value = Result.Error(IllegalStateException(e))
            }
        }
    }

    fun fetchPrivacyPolicy() {
        viewModelScope.launch {
            try {
                val response = vtsService.getMobilePrivacyPolicyUrl(
                    buildRequestObject(
                        "package_name" to "com.tracking.afaqyoman"
                    )
                ).toResult()
                privacyPolicyData.value = response
            } catch (e: Exception) {
                e.printStackTrace()
                privacyPolicyData.value = Result.Error(IllegalStateException(e))
            }
            // Runs after both the success and the error path, so a later observer sees null
            // instead of an old policy result.
            privacyPolicyData.value = null
        }
    }

    fun fetchPipeline() {
        viewModelScope.launch {
            try {
                vtsServiceTicket.getTicketStages()?.let {
                    // Matches by substring, so a pipelineId such as "10" qualifies too; the first
                    // match wins, and no match passes an empty list to updateStageLabels.
                    val pipeLines = it.results.find { result -> result.pipelineId?.contains("0") == true }
                    val stages = pipeLines?.stages ?: arrayListOf()
                    VTSApplication.getInstance().updateStageLabels(stages)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun fetchSSOLogin(userName: String) {
        viewModelScope.launch {
            try {
                ssoLoginData.value = vtsService.getSSOLogin(
                    buildRequestObject(
                        "user_name" to userName, "package_name" to "com.tracking.afaqyoman"
                    )
                ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                ssoLoginData.value = Result.Error(e)
            }
        }
    }

    /**
     * Same label steps as fetchUserLabelData, but it reports the outcome and does not chain the
     * app-rule or widget requests.
     */
    fun fetchUserLabelAndDashboardLabelData() {
        viewModelScope.launch {
            try {
                fetchUserDashboardLabel()
                val response = vtsService.getUserDefinedLabels(sessionHelper.userId)
                if (response.isSuccess) {
                    response.data?.let {
                        VTSApplication.getInstance().sendRenameLabels(it)
                    }
                    // Success is posted even when the response has no data to forward.
                    userLabelAndDashboardLabelData.value = Result.Success(true)
                } else {
                    userLabelAndDashboardLabelData.value = Result.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                userLabelAndDashboardLabelData.value = Result.Error(IllegalStateException(e))
            }
            userLabelAndDashboardLabelData.value = null
        }
    }

    /**
     * Errors are posted to resendOtpData without being printed.
     */
    fun resendOtp() {
        viewModelScope.launch {
            try {
                resendOtpData.value = vtsService.resendOtp(buildRequestObject("mobile_imei" to sessionHelper.getDeviceId())).toResult()
            } catch (e: Exception) {
                resendOtpData.value = Result.Error(e)
            }
        }
    }

    /**
     * The Firebase token lookup is not awaited, so the request uses whatever fcmToken holds when
     * it is built. Errors are printed and posted to loginResult.
     */
    fun authenticateOtp(otp: Int, username: String, password: String, utility: Utility) {
        viewModelScope.launch {
            try {
                // Both listeners sit on the same token Task. The failure listener writes
                // "FCM_ISSUE" only if no token was stored in the meantime.
                if (sessionHelper.getFcmToken().isEmpty()) firebaseMessaging()?.let { messaging ->
                    messaging.token.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            sessionHelper.setFcmToken(task.result)
                        }
                    }

                    messaging.token.addOnFailureListener {
                        it.printStackTrace()
                        if (sessionHelper.getFcmToken().isEmpty()) sessionHelper.setFcmToken("FCM_ISSUE")
                    }
                }

                val response = vtsService.loginWithOtp(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "user_name" to WelratecEncoder.encode(username),
                        "password" to WelratecEncoder.encode(password),
                        "otp" to otp,
                        "uu_id" to sessionHelper.getDeviceId(),
                        "first_time_login" to sessionHelper.isFirstTimeLogin,
                        "fcm_key" to sessionHelper.getFcmToken(),
                        "insert_fcm" to true,
                        "authentication_via" to sessionHelper.getAuthenticationVia(),
                        "is_access_token_required" to true,
                        "is_encrypted_password" to true,
                        "device_type" to "android",
                        "package" to "com.tracking.afaqyoman",
                        "version" to 266,
                        "separate_app_rules" to true
                    )
                )
                // It reuses the password-login session path, so an OTP login yields the same
                // loginResult statuses and follow-up fetches.
                createLoginSession(response, username, password, utility)
            } catch (e: Exception) {
                e.printStackTrace()
                loginResult.value = Result.Error(e)
            }
        }
    }

    /**
     * Without a Firebase configuration in this build there is no default FirebaseApp and so no
     * FCM token to wait for: null, and the login goes on without one.
     */
    private fun firebaseMessaging(): FirebaseMessaging? = try {
        FirebaseMessaging.getInstance()
    } catch (e: IllegalStateException) {
        e.printStackTrace()
        null
    }

    /**
     * The token defaults to the stored SSO login token. The catch covers only this synchronous
     * setup, because performLoginOperation posts its own errors.
     */
    fun doLogin(username: String, password: String, utility: Utility, token: String = sessionHelper.getSsoLoginToken()) {
        try {
            ApiLogUtility.addLogData("doLogin")
            // Null when a token is already stored or Firebase is unavailable; both cases go
            // straight to login.
            val messaging = if (sessionHelper.getFcmToken().isEmpty()) firebaseMessaging() else null
            if (messaging != null) {
                // On success the new token is saved first, so performLoginOperation sends it; an
                // unsuccessful task skips this and the failure listener below does the login.
                messaging.token.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        sessionHelper.setFcmToken(task.result)
                        performLoginOperation(username, password, utility, token)
                    }
                }

                messaging.token.addOnFailureListener {
                    it.printStackTrace()
                    if (sessionHelper.getFcmToken().isEmpty()) sessionHelper.setFcmToken("FCM_ISSUE")
                    performLoginOperation(username, password, utility, token)
                }
            } else {
                performLoginOperation(username, password, utility, token)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            loginResult.value = Result.Error(e)
        }
    }

    /**
     * A failed response or data that is not an AppRule stores an empty AppRule(); a thrown
     * exception leaves the previously stored rule in place.
     */
    fun fetchAppRule() {
        viewModelScope.launch {
            try {
                val response = vtsService.getAppRule(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId, "project_id" to sessionHelper.selectedProjectId, "screen_id" to "2249"
                    )
                )
                if (response.isSuccess) {
                    val appRule = (response.data as? AppRule)
                    sessionHelper.setAppRule(appRule ?: AppRule())
                } else {
                    sessionHelper.setAppRule(AppRule())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
