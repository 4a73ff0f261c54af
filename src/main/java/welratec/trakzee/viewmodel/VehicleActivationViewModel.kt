/*
 * Fetches the vehicle-activation and deactivation data from vtsService and publishes each result
 * into its own MutableLiveData. Every request method launches a coroutine in viewModelScope and
 * builds its request from its arguments, the session user id or both. It then stores either
 * response.toResult() or Result.Error in the matching live data. The build*SpinnerItems methods
 * read the latest value of a list-holding live data and turn a Success into SpinnerItem rows, so
 * they give items only after the matching fetch has succeeded. A few plain fields hold form state
 * that this class never writes, leaving their contents to callers.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DeviceTypeItem
import welratec.trakzee.models.ESimDataModel
import welratec.trakzee.models.RTODataModel
import welratec.trakzee.models.RequestedVehicleDateItem
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.SaveVehicleActivationItem
import welratec.trakzee.models.SendOtpToUserModel
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.VehicleDateDeactivation

/**
 * All requests depend on vtsService, sessionHelper and buildRequestObject, which come from
 * BaseViewModel. No method cancels an earlier call of the same kind, so two overlapping calls both
 * write their live data, and whichever finishes last is the value observers keep.
 */
class VehicleActivationViewModel : BaseViewModel() {

    /**
     * There is one live data per request, and each method writes only its own. The one shared
     * target is saveVehicleData, which both saveVehicleData and downloadVAFormData write. A value
     * is Error when the call or the request building throws, and otherwise whatever toResult()
     * makes of the response.
     */
    val adminList = MutableLiveData<Result<ArrayList<AdminItem>>>()
    val resellerData = MutableLiveData<Result<ArrayList<ResellerItem>>>()
    val companyData = MutableLiveData<Result<ArrayList<CompanyDataItem>>>()
    val gpsDeviceModelData = MutableLiveData<Result<ArrayList<DeviceTypeItem>>>()
    val rtoData = MutableLiveData<Result<RTODataModel>>()
    val serviceProviderList = MutableLiveData<Result<ArrayList<DefaultItem>>>()
    val requestedVehicleData = MutableLiveData<Result<RequestedVehicleDateItem>>()
    val esimData = MutableLiveData<Result<ESimDataModel>>()
    val vehicleActivationData = MutableLiveData<Result<DefaultItem>>()
    val vehicleActivationCommandStatus = MutableLiveData<Result<JsonObject>>()
    val verifyOtpData = MutableLiveData<Result<JsonObject>>()
    val uploadVehicleData = MutableLiveData<Result<JsonObject>>()
    val sendOtpData = MutableLiveData<Result<SendOtpToUserModel>>()
    val saveVehicleData = MutableLiveData<Result<JsonObject>>()
    /**
     * Nothing in this class assigns or reads these four fields, so the screens that use them
     * decide when they are filled and cleared. The three var fields can be swapped for new
     * objects, while saveVehicleActivationItem can only be changed in place.
     */
    val saveVehicleActivationItem: SaveVehicleActivationItem = SaveVehicleActivationItem()
    var requestedVehicleDateItem = RequestedVehicleDateItem()
    var eSimDataModel = ESimDataModel()
    var pendingText = ""
    /**
     * Deactivation uses its own pair of live data: one for looking up the vehicle and one for the
     * deactivate request itself.
     */
    val vehicleDataDeactivation = MutableLiveData<Result<VehicleDateDeactivation>>()
    val deactivateVehicleData = MutableLiveData<Result<JsonObject>>()

    fun getAdminData() {
        // viewModelScope runs on the main dispatcher, which is why the result can be set through
        // .value rather than postValue right after the suspend call returns.
        viewModelScope.launch {
            try {
                // The user id always comes from sessionHelper, so the admin list depends on the
                // session in use, not on any argument.
                val response = vtsService.getAdmin(sessionHelper.userId)
                adminList.value = response.toResult()
            } catch (e: Exception) {
                // The exception is logged and also published, so an observer gets an Error rather
                // than the previous value. This catch-and-publish shape repeats in every request
                // method below.
                e.printStackTrace()
                adminList.value = Result.Error(e)
            }
        }
    }

    /**
     * Returns an empty list, never null, while adminList is unset, loading or failed. A spinner
     * built before getAdminData succeeds is therefore empty, not broken.
     */
    fun buildAdminSpinnerItems(): ArrayList<SpinnerItem> {
        // The unchecked cast assumes a Success here carries a list of AdminItem. For example, a
        // Success holding two admins yields two SpinnerItems, each with adminId as the id and
        // adminName as the text; any non-Success value falls through to arrayListOf().
        return (adminList.value as? Result.Success<*>)?.let { output ->
            (output.data as Iterable<AdminItem>).map {
                SpinnerItem(spinnerId = it.adminId, spinnerText = it.adminName)
            }
        }?.let { ArrayList(it) } ?: arrayListOf()
    }

    fun getResellerData(adminId: String) {
        viewModelScope.launch {
            try {
                // The reseller list is filtered by both the session user and the chosen admin.
                // Call this again after the admin changes, because the old list stays in
                // resellerData until the new result arrives.
                val response = vtsService.getResellers(sessionHelper.userId, adminId)
                resellerData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                resellerData.value = Result.Error(e)
            }
        }
    }

    /**
     * This works like buildAdminSpinnerItems, but reads resellerData, so its items reflect the
     * admin passed to the last getResellerData call that finished.
     */
    fun buildResellerSpinnerItems(): ArrayList<SpinnerItem> {
        return (resellerData.value as? Result.Success<*>)?.let { output ->
            (output.data as Iterable<ResellerItem>).map {
                SpinnerItem(spinnerId = it.resellerId, spinnerText = it.resellerName)
            }
        }?.let { ArrayList(it) } ?: arrayListOf()
    }

    /**
     * Both reseller ids are passed alongside the session user. If this is called again before the
     * first response arrives, the later-finishing response decides companyData, whichever call was
     * made last.
     */
    fun getCompanyData(resellerId: String, subResellerId: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.getCompanies(
                    sessionHelper.userId,
                    resellerId,
                    subResellerId
                )
                companyData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                companyData.value = Result.Error(e)
            }
        }
    }

    /**
     * This reads whatever company list companyData holds now, which may still belong to an earlier
     * reseller selection until the new fetch returns.
     */
    fun buildCompanySpinnerItems(): ArrayList<SpinnerItem> {
        return (companyData.value as? Result.Success<*>)?.let { output ->
            (output.data as Iterable<CompanyDataItem>).map {
                SpinnerItem(spinnerId = it.companyId, spinnerText = it.companyName)
            }
        }?.let { ArrayList(it) } ?: arrayListOf()
    }

    /**
     * This uses the same three identifiers as getCompanyData, so the two can run together after a
     * reseller is chosen. No spinner builder exists for device models, so callers read
     * gpsDeviceModelData themselves.
     */
    fun getGPSDeviceModelData(resellerId: String, subResellerId: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.getGPSDeviceModel(
                    sessionHelper.userId,
                    resellerId,
                    subResellerId
                )
                gpsDeviceModelData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                gpsDeviceModelData.value = Result.Error(e)
            }
        }
    }

    fun getRTOData(companyID: String) {
        viewModelScope.launch {
            try {
                // The company id comes from the caller here; the admin,
                // reseller, company and device-model requests send the session user instead.
                val response = vtsService.getRtoData(buildRequestObject("company_id" to companyID))
                rtoData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                rtoData.value = Result.Error(e)
            }
        }
    }

    /**
     * Here the Success holds an RTODataModel rather than a list, so the rows come from its rtoList
     * field.
     */
    fun buildRtoSpinnerItems(): ArrayList<SpinnerItem> {
        return (rtoData.value as? Result.Success<*>)?.let { output ->
            (output.data as RTODataModel).rtoList.map {
                SpinnerItem(spinnerId = it.id.toString(), spinnerText = it.name)
            }
        }?.let { ArrayList(it) } ?: arrayListOf()
    }

    /**
     * This request is built with no extra pairs, so the provider list does not depend on anything
     * chosen earlier in the form.
     */
    fun getServiceProviderData() {
        viewModelScope.launch {
            try {
                val response = vtsService.getServiceProvider(buildRequestObject())
                serviceProviderList.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                serviceProviderList.value = Result.Error(e)
            }
        }
    }

    /**
     * Service providers arrive as DefaultItem, whose numeric id is stringified the same way as the
     * RTO ids.
     */
    fun buildServiceProviderSpinnerItems(): ArrayList<SpinnerItem> {
        return (serviceProviderList.value as? Result.Success<*>)?.let { output ->
            (output.data as Iterable<DefaultItem>).map {
                SpinnerItem(spinnerId = it.id.toString(), spinnerText = it.name)
            }
        }?.let { ArrayList(it) } ?: arrayListOf()
    }

    /**
     * basedOn is sent as "based_on" to name the kind of lookup, and basedOnValue is sent as
     * "value" for that lookup. The result lands in requestedVehicleData only; the
     * requestedVehicleDateItem field is left unchanged.
     */
    fun getRequestedVehicleData(
        basedOn: String,
        basedOnValue: String,
        adminId: String,
    ) {
        viewModelScope.launch {
            try {
                val response = vtsService.getRequestedVehicleData(
                    buildRequestObject(
                        "based_on" to basedOn,
                        "value" to basedOnValue,
                        "adminId" to adminId
                    )
                )
                requestedVehicleData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                requestedVehicleData.value = Result.Error(e)
            }
        }
    }

    /**
     * The lookup is keyed by provider and ICCID. As with the requested-vehicle data, the result
     * goes only into esimData and the eSimDataModel field is not touched.
     */
    fun getESIMData(m2mServiceProvider: String, iccId: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.getEsimData(
                    buildRequestObject(
                        "m2m_service_provider" to m2mServiceProvider,
                        "iccid" to iccId
                    )
                )
                esimData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                esimData.value = Result.Error(e)
            }
        }
    }

    /**
     * The command is sent with the IMEI and device model id, and its outcome is published as a
     * DefaultItem. Polling for the device's reply is a separate call,
     * getVehicleActivationCommandStatus.
     */
    fun sendVehicleActivation(imeiNo: String, deviceModelId: String, command: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.sendVehicleActivationCommand(
                    buildRequestObject(
                        "imei_no" to imeiNo,
                        "device_model_id" to deviceModelId,
                        "command" to command
                    )
                )
                vehicleActivationData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                vehicleActivationData.value = Result.Error(e)
            }
        }
    }

    /**
     * This uses the same "otp_id" key that verifyOTP sends, and adds the admin id.
     */
    fun uploadVehicleData(
        otpId: String,
        adminId: String,
        registrationNo: String,
        registrationDate: String,
        deviceSerialNo: String,
        activationDate: String,
        expiryDate: String,
        mobileNo: String
    ) {
        viewModelScope.launch {
            try {
                // The vehicle fields are grouped in their own JsonObject and sent nested under
                // "upload_data", not flattened into the top-level request.
                val mUploadData = JsonObject()
                mUploadData.addProperty("registration_no", registrationNo)
                mUploadData.addProperty("registration_date", registrationDate)
                mUploadData.addProperty("device_serial_no", deviceSerialNo)
                mUploadData.addProperty("activation_date", activationDate)
                mUploadData.addProperty("expiry_date", expiryDate)
                mUploadData.addProperty("mobile_number", mobileNo)
                val response = vtsService.uploadVehicleData(
                    buildRequestObject(
                        "otp_id" to otpId,
                        "adminId" to adminId,
                        "upload_data" to mUploadData
                    )
                )
                uploadVehicleData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                uploadVehicleData.value = Result.Error(e)
            }
        }
    }

    /**
     * The request sends both the OTP id and the code typed by the user. The raw JsonObject reply
     * is published without being parsed here.
     */
    fun verifyOTP(otpId: String, otp: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.verifyOtpAIS(
                    buildRequestObject(
                        "otp" to otp,
                        "otp_id" to otpId
                    )
                )
                verifyOtpData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                verifyOtpData.value = Result.Error(e)
            }
        }
    }

    fun getVehicleDataDeactivation(imeiNo: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.getVehicleDateDeactivation(
                    buildRequestObject("imei_no" to imeiNo.toLong())
                )
                vehicleDataDeactivation.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                vehicleDataDeactivation.value = Result.Error(e)
            }
        }
    }

    /**
     * This looks up the reply to an earlier command by IMEI and send_command_id. Each call makes a
     * single request, so repeated checking is up to the caller.
     */
    fun getVehicleActivationCommandStatus(imeiNo: String, sendCommandId: String) {
        viewModelScope.launch {
            try {
                val response =
                    vtsService.getVehicleActivationCommandResponse(
                        buildRequestObject(
                            "imei_no" to imeiNo,
                            "send_command_id" to sendCommandId
                        )
                    )
                vehicleActivationCommandStatus.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                vehicleActivationCommandStatus.value = Result.Error(e)
            }
        }
    }


    /**
     * mode defaults to "insert" and certificateValidYear defaults to "1", so callers only pass
     * these when they need other values. All other arguments are required strings and are sent as
     * given.
     */
    fun saveVehicleData(
        action: String,
        companyID: String,
        registrationNo: String,
        imeiNo: String,
        chassisNo: String,
        engineNo: String,
        simNumberOne: String,
        simNumberTwo: String,
        esimActivationDate: String,
        esimExpiryDate: String,
        deviceModel: String,
        mode: String = "insert",
        certificateValidYear: String = "1",
        receiptNo: String,
        makerCenterName: String,
        fitmentCenterName: String,
        gnsConstellationCode: String,
        deviceActivationStatus: String,
        manufacturedBy: String,
        tacValidity: String,
        tacNo: String,
        esimApiCredentialId: String,
        iccidNo: String,
        deviceSerialNo: String,
        rtoId: String,
        registrationDate: String,
        mobileNo: String,
        ownerName: String,
        resellerEntityId: String,
        adminEntityId: String,
        simProviderOne: String,
        simProviderTwo: String
    ) {
        viewModelScope.launch {
            try {
                // The key strings are the names written into the request, so renaming one changes
                // what is sent. vehicle_model, vehicle_brand and vehicle_type are always sent as
                // "Default", whatever the caller supplied elsewhere.
                val response = vtsService.saveVehicleData(
                    buildRequestObject(
                        "Action" to action,
                        "company_id" to companyID,
                        "registration_no" to registrationNo,
                        "imei_no" to imeiNo,
                        "chasis_no" to chassisNo,
                        "engine_no" to engineNo,
                        "sim_number_one" to simNumberOne,
                        "sim_number_two" to simNumberTwo,
                        "esim_activation_date" to esimActivationDate,
                        "esim_expiry_date" to esimExpiryDate,
                        "device_model" to deviceModel,
                        "mode" to mode,
                        "certificate_valid_year" to certificateValidYear,
                        "reciept_no" to receiptNo,
                        "maker_center_name" to makerCenterName,
                        "fitment_center_name" to fitmentCenterName,
                        "gns_constellation_code" to gnsConstellationCode,
                        "device_activation_status" to deviceActivationStatus,
                        "manufactured_by" to manufacturedBy,
                        "tac_validity" to tacValidity,
                        "tac_no" to tacNo,
                        "esim_api_credential_id" to esimApiCredentialId,
                        "iccid_no" to iccidNo,
                        "device_serial_no" to deviceSerialNo,
                        "rto_id" to rtoId,
                        "registration_date" to registrationDate,
                        "vehicle_model" to "Default",
                        "vehicle_brand" to "Default",
                        "vehicle_type" to "Default",
                        "mobile_no" to mobileNo,
                        "owner_name" to ownerName,
                        "reseller_entity_id" to resellerEntityId,
                        "admin_entity_id" to adminEntityId,
                        "sim_provider_one" to simProviderOne,
                        "sim_provider_two" to simProviderTwo
                    )
                )
                saveVehicleData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                saveVehicleData.value = Result.Error(e)
            }
        }
    }


    fun sendOtpToUser(
        adminId: String,
        companyID: String,
        mobileNo: String,
        imeiNo: String,
        registrationNo: String,
        simOne: String,
        simTwo: String,
        chassisNo: String
    ) {
        viewModelScope.launch {
            try {
                // The reply is typed as SendOtpToUserModel rather than a raw JsonObject, so
                // sendOtpData observers get parsed fields. The same IMEI, registration and chassis
                // values are also sent when the vehicle is saved.
                val response = vtsService.sendOtpToUser(
                    buildRequestObject(
                        "company_id" to companyID,
                        "adminId" to adminId,
                        "mobile_no" to mobileNo,
                        "imei_no" to imeiNo,
                        "registration_no" to registrationNo,
                        "sim_one" to simOne,
                        "sim_two" to simTwo,
                        "chasis_no" to chassisNo
                    )
                )
                sendOtpData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                sendOtpData.value = Result.Error(e)
            }
        }
    }


    // The form download result is delivered through the same live data as saving
    fun downloadVAFormData(imeiNo: String, aisFormId: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.downloadFormData(
                    buildRequestObject(
                        "imei_no" to imeiNo,
                        "ais_form_id" to aisFormId
                    )
                )
                // The download reply overwrites any save reply still held in saveVehicleData, and
                // vice versa, so an observer sees whichever of the two finished last.
                saveVehicleData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                saveVehicleData.value = Result.Error(e)
            }
        }
    }

    fun deactivateVehicle(
        adminId: String, adminName: String, resellerName: String,
        companyName: String, ownerName: String, registrationNo: String,
        deviceSerialNo: String, imeiNo: String
    ) {
        viewModelScope.launch {
            try {
                // Only the registration number, serial number and IMEI go inside the nested
                // "vaahan_data" object. The names and admin id stay at the top level of the
                // request.
                val vaahanData = JsonObject()
                vaahanData.addProperty("registration_no", registrationNo)
                vaahanData.addProperty("device_serial_no", deviceSerialNo)
                // The IMEI is stored as a number, so a non-numeric value throws here, inside the
                // try. In that case no request is sent and deactivateVehicleData becomes
                // Result.Error.
                vaahanData.addProperty("imei_no", imeiNo.toLong())
                // "Action" is always "Insert" for this request. The caller has no argument to
                // change it.
                val response = vtsService.deactivateVehicle(
                    buildRequestObject(
                        "vaahan_data" to vaahanData,
                        "admin_name" to adminName,
                        "adminId" to adminId,
                        "reseller_name" to resellerName,
                        "company_name" to companyName,
                        "owner_name" to ownerName,
                        "Action" to "Insert"
                    )
                )
                deactivateVehicleData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                deactivateVehicleData.value = Result.Error(e)
            }
        }
    }
}
