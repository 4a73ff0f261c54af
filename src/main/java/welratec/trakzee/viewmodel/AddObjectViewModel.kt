/*
 * Backs the add and edit form for a tracked object as an Android ViewModel. Each load or check
 * method launches a coroutine in viewModelScope, calls vtsService, and publishes the reply
 * (through toResult, or a Result.Error on an exception) into its own MutableLiveData for the
 * screen to observe. The get...List methods read the latest Success out of those LiveData and map
 * it to SpinnerItem lists, so they return data only after the matching load has published.
 * Dropdowns depend on each other: the admin id feeds the reseller load, admin and reseller feed
 * sub-resellers, and reseller and sub-reseller feed companies and device models. The form state
 * (addEditObjectItem, port lists and port id tables) stays here until the view model is cleared,
 * and onAlertConfirmed serializes addEditObjectItem through saveObject.
 */
package welratec.trakzee.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.Hashtable
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import welratec.trakzee.R
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.extra.Constants
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.ObjectItem
import welratec.trakzee.models.StatusOfGPSModel
import welratec.trakzee.models.SubAccountModel
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DeviceTimezoneItem
import welratec.trakzee.models.DeviceTypeItem
import welratec.trakzee.models.FuelCalibration
import welratec.trakzee.models.FuelConsumptionFuelTypeItem
import welratec.trakzee.models.FuelSensorDropDownItem
import welratec.trakzee.models.ObjectGroupItem
import welratec.trakzee.models.PortSpecification
import welratec.trakzee.models.PortSpecificationItem
import welratec.trakzee.models.PrimaryObjectItem
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.SignUpItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.SubResellerItem
import welratec.trakzee.models.TankMaterialItem
import welratec.trakzee.models.TemperatureCalibration
import welratec.trakzee.models.UnitItem

class AddObjectViewModel : BaseViewModel() {

    /**
     * Every LiveData here holds a nullable Result. Null stands for nothing loaded yet, or a value
     * that was cleared or reset, so observers must accept null alongside Success and Error.
     */
    val helpVideoData = MutableLiveData<Result<JsonObject>?>()
    val deviceTimezoneData = MutableLiveData<Result<List<DeviceTimezoneItem>>?>()
    val unitData = MutableLiveData<Result<UnitItem>?>()
    val adminData = MutableLiveData<Result<List<AdminItem>>?>()
    val resellerData = MutableLiveData<Result<List<ResellerItem>>?>()
    val subResellerData = MutableLiveData<Result<List<SubResellerItem>>?>()
    val companyData = MutableLiveData<Result<List<CompanyDataItem>>?>()
    val branchData = MutableLiveData<Result<List<BranchItem>>?>()
    val vehicleTypeData = MutableLiveData<Result<List<SubAccountModel>>?>()
    val gpsDeviceModelData = MutableLiveData<Result<List<DeviceTypeItem>>?>()
    val mobiGpsImeiData = MutableLiveData<Result<JsonObject>?>()
    /**
     * The Success payload is itself nullable here, unlike most of the list holders above, so a
     * successful reply can still carry no list.
     */
    val portSpecificationData =
        MutableLiveData<Result<ArrayList<PortSpecificationItem>?>?>()
    val objectDocumentTypeData =
        MutableLiveData<Result<List<DefaultItem>?>?>()
    val imeiAvailabilityData = MutableLiveData<Result<SignUpItem>?>()
    val gpsCommandStatusData =
        MutableLiveData<Result<StatusOfGPSModel>?>()
    val objectDetailData =
        MutableLiveData<Result<AddEditObjectItem>?>()
    val saveObjectData = MutableLiveData<Result<JsonObject>?>()
    val fuelSensorDropDownData =
        MutableLiveData<Result<FuelSensorDropDownItem>?>()
    val formulaValidationData = MutableLiveData<Result<JsonObject>?>()
    val fuelConsumptionFuelTypeData =
        MutableLiveData<Result<List<FuelConsumptionFuelTypeItem>?>?>()
    val primaryObjectData =
        MutableLiveData<Result<List<PrimaryObjectItem>?>?>()
    val tankTypeData = MutableLiveData<Result<List<DefaultItem>?>?>()
    val swapIconData = MutableLiveData<Result<List<ObjectItem>>?>()
    val objectGroupData =
        MutableLiveData<Result<List<ObjectGroupItem>?>?>()
    /**
     * The item the form fills in. onAlertConfirmed sends it exactly as it stands, so every field
     * set on it by the screen ends up in the saved JSON.
     */
    var addEditObjectItem: AddEditObjectItem = AddEditObjectItem()
    /**
     * getAnalogPortList reads this list, not portSpecificationData. Analog choices therefore
     * reflect whatever the screen last placed here.
     */
    var portSpecificationItems = ArrayList<PortSpecificationItem>()
    var portSpecificationBackup = ArrayList<PortSpecificationItem>()
    val colorsData = MutableLiveData<Result<List<DefaultItem>?>?>()
    var portSpecification: PortSpecification = PortSpecification()
    val clearTokenData = MutableLiveData<Result<JsonObject>?>()
    /**
     * Sets keep one copy of each id, so adding the same id twice leaves a single entry.
     */
    val fuelSensorIds = HashSet<Int>()
    val installationPortIds = HashSet<Int>()
    val tankMaterialIds = HashSet<Int>()
    val tankMaterialData = MutableLiveData<Result<List<TankMaterialItem>?>?>()
    /**
     * checkPortAssigned treats both the keys and the values of these four tables as port ids.
     * Hashtable rejects null keys and values with a NullPointerException. containsValue compares
     * by equals, so a stored value matches only if it is a boxed Int equal to the port id; a Long
     * or String holding the same digits does not match.
     */
    val analogPortIds = Hashtable<Int, Any>()
    val digitalPortIds = Hashtable<Int, Any>()
    val relayPortIds = Hashtable<Int, Any>()
    val sensorPortIds = Hashtable<Int, Any>()
    /** Calibration, config and setting data, kept by saved port id and by model port id. */
    val calibrationDataById = Hashtable<Int, Any>()
    val configDataById = Hashtable<Int, Any>()
    val settingDataById = Hashtable<Int, Any>()
    val calibrationDataByPort = Hashtable<Int, Any>()
    val configDataByPort = Hashtable<Int, Any>()
    val settingDataByPort = Hashtable<Int, Any>()
    /**
     * Both calibrations start as null until the screen sets them.
     */
    var fuelCalibration: FuelCalibration? = null
    var temperatureCalibration: TemperatureCalibration? = null
    var itemList: List<Any> = emptyList()
    var currentPosition: Int = 0

    /**
     * Runs once when the view model is created. The help video is fetched only when the session's
     * app rule enables it, and the screen can call loadHelpVideo again itself.
     */
    init {
        if (sessionHelper.getAppRule().isHelpVideo) {
            loadHelpVideo()
        }
    }

    fun loadHelpVideo() {
        viewModelScope.launch {
            try {
                // The service call is an Observable; its single reply is awaited off the main thread.
                helpVideoData.value = withContext(Dispatchers.IO) {
                    vtsService.getHelpVideo(
                        sessionHelper.userId,
                        Constants.appProjectId,
                        "2249".toInt(),
                        sessionHelper.getAppLanguage()
                    ).blockingFirst()
                }.toResult()
            } catch (e: Exception) {
                // RxJava's blockingFirst throws NoSuchElementException if the Observable completes
                // without emitting, and rethrows an emitted error. Both cases are caught here and
                // published as Result.Error.
                e.printStackTrace()
                helpVideoData.value = Result.Error(e)
            }
        }
    }

    /**
     * getDistanceCounterList, getUnitOfDistanceList and getSpeedDetectionList all read the single
     * UnitItem published here.
     */
    fun loadUnits() {
        viewModelScope.launch {
            try {
                unitData.value = vtsService.getUnitData(sessionHelper.userId).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                unitData.value = Result.Error(e)
            }
        }
    }

    /** Drops the admin, reseller and sub-reseller lists loaded so far; a new form starts without them. */
    fun clearData() {
        // Null rather than Error is published, so observers see "nothing loaded" and getAdminList,
        // getResellerList and getSubResellerList return empty lists until the next load.
        adminData.value = null
        resellerData.value = null
        subResellerData.value = null
    }

    fun loadAdminData() {
        viewModelScope.launch {
            try {
                adminData.value = vtsService.getAdmin(sessionHelper.userId).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                adminData.value = Result.Error(e)
            }
        }
    }

    /**
     * adminId is expected to be one of the ids that getAdminList produced from adminData.
     * isInstallationDateMandatory also reads this result.
     */
    fun loadResellerData(adminId: String) {
        viewModelScope.launch {
            try {
                resellerData.value =
                    vtsService.getResellers(sessionHelper.userId, adminId).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                resellerData.value = Result.Error(e)
            }
        }
    }

    /**
     * Requires both parent ids, so it runs after an admin and a reseller have been chosen.
     */
    fun loadSubResellers(adminId: String, resellerId: String) {
        viewModelScope.launch {
            try {
                subResellerData.value =
                    vtsService.getSubResellers(sessionHelper.userId, adminId, resellerId).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                subResellerData.value = Result.Error(e)
            }
        }
    }

    /**
     * Companies are narrowed by reseller and sub-reseller. The company id chosen from this list
     * feeds loadObjectGroups and loadColors.
     */
    fun loadCompanyData(resellerId: String, subResellerId: String) {
        viewModelScope.launch {
            try {
                companyData.value =
                    vtsService.getCompanies(sessionHelper.userId, resellerId, subResellerId).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                companyData.value = Result.Error(e)
            }
        }
    }

    /**
     * The reply is published as is. Copying it into portSpecificationItems for the analog and port
     * checks is left to the caller.
     */
    fun loadPortSpecification(deviceTypeId: String) {
        viewModelScope.launch {
            try {
                portSpecificationData.value =
                    vtsService.getPortSpecification(
                        sessionHelper.userId,
                        deviceTypeId,
                        true
                    ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                portSpecificationData.value = Result.Error(e)
            }
        }
    }

    /**
     * Device models carry capability flags that getDeviceModelList copies onto each spinner entry.
     */
    fun loadGpsDeviceModels(resellerId: String, subResellerId: String) {
        viewModelScope.launch {
            try {
                gpsDeviceModelData.value =
                    vtsService.getGPSDeviceModel(sessionHelper.userId, resellerId, subResellerId)
                        .toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                gpsDeviceModelData.value = Result.Error(e)
            }
        }
    }

    fun loadSwapIcons(vehicleTypeId: Int, vehicleType: String) {
        viewModelScope.launch {
            try {
                val jsonRequest = buildRequestObject(
                    "vehicle_type_id" to vehicleTypeId,
                    "vehicle_type" to vehicleType
                )
                
                val result = vtsService.getSwapIconList(jsonRequest)
                // On success the value is posted with postValue, so it reaches observers on a
                // later main-loop pass, while the error path below sets the value at once.
                swapIconData.postValue(result.toResult())
            } catch (e: Exception) {
                swapIconData.value = Result.Error(e)
            }
        }

    }


    fun loadObjectGroups(companyId: String) {
        viewModelScope.launch {
            try {
                val jsonRequest = buildRequestObject(
                    "company_id" to companyId
                )
                
                val result = vtsService.getObjectGroupData(jsonRequest)
                // getObjectGroupList reads this value, and company_id is the only request key
                // sent.
                objectGroupData.value = result.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                objectGroupData.value = Result.Error(e)
            }
        }
    }

    fun loadColors(companyId: Int) {
        viewModelScope.launch {
            try {
                val jsonRequest = buildRequestObject(
                    "company_id" to companyId
                )
                
                val result = vtsService.fetchColorList(jsonRequest)
                // setValue hands the value to active observers synchronously, before the reset
                // below runs. An observer that is active at this moment sees the Result and then
                // null. One that becomes active later finds only null, so the list is not
                // delivered again.
                colorsData.value = result.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                colorsData.value = Result.Error(e)
            }
            // Reset so the result is consumed only once
            colorsData.value = null
        }

    }

    fun loadMobiGpsImeiNumber() {
        viewModelScope.launch {
            try {
                mobiGpsImeiData.value =
                    vtsService.getMobiGpsImeiNo(sessionHelper.userId).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                mobiGpsImeiData.value = Result.Error(e)
            }
        }
    }

    fun loadDeviceTimezone() {
        viewModelScope.launch {
            try {
                deviceTimezoneData.value =
                    vtsService.getTimeZoneData(sessionHelper.userId).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                deviceTimezoneData.value = Result.Error(e)
            }
        }
    }

    fun loadTankTypes() {
        viewModelScope.launch {
            try {
                // The request is built with no extra keys, as in the other parameterless list
                // loads below.
                val jsonObject = buildRequestObject()
                
                val result = vtsService.getTankType(jsonObject)
                tankTypeData.value = result.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                tankTypeData.value = Result.Error(e)
            }
        }
    }

    fun loadObjectDocumentTypes() {
        viewModelScope.launch {
            try {
                val jsonObject = buildRequestObject()
                
                val result = vtsService.getDocumentTypes(jsonObject)
                // The document types list is published as the raw DefaultItem list; no getter in
                // this class maps it to spinner items.
                objectDocumentTypeData.value = result.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                objectDocumentTypeData.value = Result.Error(e)
            }
        }
    }

    fun loadFuelSensorDropDown() {
        viewModelScope.launch {
            try {
                val jsonObject = buildRequestObject()
                
                val result = vtsService.getSensorDetailData(jsonObject)
                // One reply fills several dropdowns: EuroSense mode, sensor brand and model,
                // output unit, sensor type and load sensor unit are all read from this value.
                fuelSensorDropDownData.value = result.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                fuelSensorDropDownData.value = Result.Error(e)
            }
        }
    }

    fun loadFuelConsumptionFuelTypes() {
        viewModelScope.launch {
            try {
                val jsonObject = buildRequestObject()
                
                val result = vtsService.getFuelTypes(jsonObject)
                // postValue is used on both paths, so observers receive the fuel types, or the
                // error, on a later main-loop pass rather than at once.
                fuelConsumptionFuelTypeData.postValue(result.toResult())
            } catch (e: Exception) {
                e.printStackTrace()
                fuelConsumptionFuelTypeData.postValue(Result.Error(e))
            }
        }
    }

    /**
     * All four ids are sent as numbers. The reply backs getPrimaryObjectList, whose spinner
     * entries also carry each object's plate number.
     */
    fun loadPrimaryObjectList(
        resellerId: Int,
        companyId: Int,
        branchId: Int,
        primaryVehicleId: Int
    ) {
        viewModelScope.launch {
            try {
                val jsonRequest = buildRequestObject(
                    "reseller_id" to resellerId,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "primary_vehicle_id" to primaryVehicleId
                )
                
                val result = vtsService.getPrimaryObjectList(jsonRequest)
                primaryObjectData.value = result.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                primaryObjectData.value = Result.Error(e)
            }
        }
    }

    fun loadObjectDetail(vehicleId: Int) {
        viewModelScope.launch {
            try {
                // Fills objectDetailData for the edit case; the returned AddEditObjectItem is not
                // copied into addEditObjectItem here.
                objectDetailData.value =
                    vtsService.getObjectDetail(sessionHelper.userId, vehicleId).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                objectDetailData.value = Result.Error(e)
            }
        }
    }

    fun loadTankMaterials() {
        viewModelScope.launch {
            try {
                // getTankMaterialList and getSensorMountingList both read this result; mountings
                // are nested under each material.
                tankMaterialData.value = vtsService.getTankMaterialList().toResult()
            } catch (e: Exception) {
                tankMaterialData.value = Result.Error(e)

            }
        }
    }

    fun checkInventoryImeiAvailability(imeiNumber: String, subResellerId: String) {
        viewModelScope.launch {
            try {
                // imeiNumber is parsed with toLong, so text that is not a whole number, or one
                // beyond the Long range, throws NumberFormatException. The catch below publishes
                // that as Result.Error.
                val response =
                    vtsService.checkInventoryImeiAvailability(imeiNumber.toLong(), subResellerId)
                val signUpItem = response.data
                // The typed number is written onto the returned item before the success check, so
                // a successful result carries the IMEI the user entered.
                signUpItem?.imeiNumber = imeiNumber.toLong()
                // Success needs both the flag and a non-null item. For example, isSuccess true
                // with null data becomes an Error built from the response message.
                if (response.isSuccess && signUpItem != null)
                    imeiAvailabilityData.value = Result.Success(signUpItem)
                else imeiAvailabilityData.value =
                    Result.Error(IllegalStateException(response.messageOrEmpty))
            } catch (e: Exception) {
                e.printStackTrace()
                imeiAvailabilityData.value = Result.Error(e)
            }
        }
    }

    fun clearTokenMobiGps(imeiNumber: Long) {
        viewModelScope.launch {
            try {
                // The IMEI is sent as a number under the key imei; the reply is published
                // unchanged.
                val jsonRequest = buildRequestObject(
                    "imei" to imeiNumber
                )
                
                val result = vtsService.clearToken(jsonRequest)
                clearTokenData.value = result.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                clearTokenData.value = Result.Error(e)
            }
        }
    }

    fun getStatusOfGPSModelCommand(gpsDeviceModeId: String) {
        viewModelScope.launch {
            try {
                // The device model id goes to the service as a string; the reply is wrapped by
                // toResult like the other direct loads.
                gpsCommandStatusData.value =
                    vtsService.getStatusOfGPSModelCommand(gpsDeviceModeId).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                gpsCommandStatusData.value = Result.Error(e)
            }
        }
    }

    fun validateFuelFormula(formula: String) {
        viewModelScope.launch {
            try {
                val jsonRequest = buildRequestObject(
                    "formula" to formula
                )
                
                val response = vtsService.validateExpression(jsonRequest)
                val data = response.data
                // The branches are tried in order. A failed flag wins first, a missing payload
                // second, and only a successful reply with data becomes Success.
                formulaValidationData.value = when {
                    !response.isSuccess -> Result.Error(IllegalStateException(response.messageOrEmpty))
                    data == null -> Result.Error(IllegalStateException(response.messageOrEmpty))
                    else -> Result.Success(data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                formulaValidationData.value = Result.Error(e)
            }
            // Reset so the result is consumed only once
            formulaValidationData.value = null

        }
    }

    fun saveObject(objectData: String) {
        viewModelScope.launch {
            try {
                // objectData is an already serialized JSON string; onAlertConfirmed builds it from
                // addEditObjectItem.
                saveObjectData.value = vtsService.addEditObjectDetail(
                    sessionHelper.userId,
                    objectData
                ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                saveObjectData.value = Result.Error(e)
            }
        }
    }

    /** The form's save, once its alert is confirmed: the item is sent as it stands. */
    fun onAlertConfirmed() = saveObject(Gson().toJson(addEditObjectItem))

    /**
     * The as? check only confirms that the value is a Success, because the list's element type is
     * erased at runtime. Null, Error or a cleared value all give a new empty list, and each call
     * builds a fresh ArrayList that the caller may change.
     */
    fun getAdminList(): ArrayList<SpinnerItem> {
        val success = adminData.value as? Result.Success<List<AdminItem>>
        return success?.data?.mapTo(ArrayList()) { SpinnerItem(it.adminId, it.adminName) } ?: ArrayList()
    }

    fun getResellerList(): ArrayList<SpinnerItem> {
        val success = resellerData.value as? Result.Success<List<ResellerItem>>
        return success?.data?.mapTo(ArrayList()) { SpinnerItem(it.resellerId, it.resellerName) } ?: ArrayList()
    }

    fun getSubResellerList(): ArrayList<SpinnerItem> {
        val success = subResellerData.value as? Result.Success<List<SubResellerItem>>
        return success?.data?.mapTo(ArrayList()) {
            SpinnerItem(it.subResellerId, it.subResellerName)
        } ?: ArrayList()
    }

    fun getCompanyList(): ArrayList<SpinnerItem> {
        val success = companyData.value as? Result.Success<List<CompanyDataItem>>
        return success?.data?.mapTo(ArrayList()) { SpinnerItem(it.companyId, it.companyName) } ?: ArrayList()
    }

    fun getBranchList(): ArrayList<SpinnerItem> {
        val success = branchData.value as? Result.Success<List<BranchItem>>
        return success?.data?.mapTo(ArrayList()) { SpinnerItem(it.branchId, it.branchName) } ?: ArrayList()
    }

    fun getDeviceTimezoneList(): ArrayList<SpinnerItem> {
        val success = deviceTimezoneData.value as? Result.Success<List<DeviceTimezoneItem>>
        return success?.data?.mapTo(ArrayList()) {
            SpinnerItem(it.deviceTimezoneId, it.deviceTimezoneName)
        } ?: ArrayList()
    }

    /**
     * Three getters share the one UnitItem result, each mapping a different list inside it. A
     * missing list gives an empty result.
     */
    fun getDistanceCounterList(): ArrayList<SpinnerItem> {
        val success = unitData.value as? Result.Success<UnitItem>
        return success?.data?.distanceCounterEntity?.mapTo(ArrayList()) {
            SpinnerItem(it.value, it.name)
        } ?: ArrayList()
    }

    fun getUnitOfDistanceList(): ArrayList<SpinnerItem> {
        val success = unitData.value as? Result.Success<UnitItem>
        return success?.data?.unitOfDistanceEntity?.mapTo(ArrayList()) {
            SpinnerItem(it.value, it.name)
        } ?: ArrayList()
    }

    fun getSpeedDetectionList(): ArrayList<SpinnerItem> {
        val success = unitData.value as? Result.Success<UnitItem>
        return success?.data?.speedDetectionEntity?.mapTo(ArrayList()) {
            SpinnerItem(it.value, it.name)
        } ?: ArrayList()
    }

    /**
     * The fuel sensor getters turn numeric ids into strings, because SpinnerItem is built here
     * from a string id and a name.
     */
    fun getEuroSenseModeList(): ArrayList<SpinnerItem> {
        val success = fuelSensorDropDownData.value as? Result.Success<FuelSensorDropDownItem>
        return success?.data?.euroSenseMode?.mapTo(ArrayList()) {
            SpinnerItem(it.id.toString(), it.name)
        } ?: ArrayList()
    }

    fun getSensorBrandList(): ArrayList<SpinnerItem> {
        val success = fuelSensorDropDownData.value as? Result.Success<FuelSensorDropDownItem>
        return success?.data?.sensorBrand?.mapTo(ArrayList()) {
            SpinnerItem(it.id.toString(), it.name)
        } ?: ArrayList()
    }

    /**
     * Returns empty when the dropdown data is not loaded or no brand has the given id. For
     * example, with brands 1 and 2 loaded, asking for brand 3 gives an empty list.
     */
    fun getSensorModelList(sensorBrandId: Int): ArrayList<SpinnerItem> {
        val success = fuelSensorDropDownData.value as? Result.Success<FuelSensorDropDownItem>
            ?: return ArrayList()
        val brand = success.data.sensorBrand.firstOrNull { it.id == sensorBrandId } ?: return ArrayList()
        return brand.sensorModel.mapTo(ArrayList()) { SpinnerItem(it.id.toString(), it.name) }
    }

    fun getSensorOutputUnitList(): ArrayList<SpinnerItem> {
        val success = fuelSensorDropDownData.value as? Result.Success<FuelSensorDropDownItem>
        return success?.data?.sensorOutputUnit?.mapTo(ArrayList()) {
            SpinnerItem(it.id.toString(), it.name)
        } ?: ArrayList()
    }

    fun getSensorTypeList(): ArrayList<SpinnerItem> {
        val success = fuelSensorDropDownData.value as? Result.Success<FuelSensorDropDownItem>
        return success?.data?.sensorType?.mapTo(ArrayList()) {
            SpinnerItem(it.id.toString(), it.name)
        } ?: ArrayList()
    }

    fun getLoadSensorUnitList(): ArrayList<SpinnerItem> {
        val success = fuelSensorDropDownData.value as? Result.Success<FuelSensorDropDownItem>
        return success?.data?.loadSensorUnit?.mapTo(ArrayList()) {
            SpinnerItem(it.id.toString(), it.name)
        } ?: ArrayList()
    }

    /**
     * Group ids are numeric and turned into strings for the spinner.
     */
    fun getObjectGroupList(): ArrayList<SpinnerItem> {
        val success = objectGroupData.value as? Result.Success<List<ObjectGroupItem>?>
            ?: return ArrayList()
        return success.data!!.mapTo(ArrayList()) {
            SpinnerItem(it.objectGroupId.toString(), it.objectGroupName)
        }
    }

    fun getFuelTypeList(): ArrayList<SpinnerItem> {
        val success = fuelConsumptionFuelTypeData.value as? Result.Success<List<FuelConsumptionFuelTypeItem>?>
            ?: return ArrayList()
        return success.data!!.mapTo(ArrayList()) { SpinnerItem(it.value, it.label) }
    }

    /**
     * Each entry copies the model's capability flags, so the screen can read them straight from
     * the selected spinner item. The model's events go into eventsAdasDms.
     */
    fun getDeviceModelList(): ArrayList<SpinnerItem> {
        val success = gpsDeviceModelData.value as? Result.Success<List<DeviceTypeItem>>
            ?: return ArrayList()
        return success.data.mapTo(ArrayList()) { item ->
            val spinnerItem = SpinnerItem(item.deviceModelId.toString(), item.deviceModel)
            spinnerItem.isAlphanumeric = item.isAlphanumeric
            spinnerItem.isDeviceTypeCamera = item.isDeviceTypeCamera
            spinnerItem.isSatelliteImei = item.isSatelliteImei
            spinnerItem.noOfChannels = item.noOfChannels
            spinnerItem.isSnapshot = item.isSnapshot
            spinnerItem.isIntercom = item.isIntercom
            spinnerItem.eventsAdasDms = item.events
            spinnerItem.isStaticLatLong = item.isStaticLatLong
            spinnerItem
        }
    }

    /**
     * The plate number rides along on each entry so it can be shown once a primary object is
     * picked.
     */
    fun getPrimaryObjectList(): ArrayList<SpinnerItem> {
        val success = primaryObjectData.value as? Result.Success<List<PrimaryObjectItem>?>
            ?: return ArrayList()
        return success.data!!.mapTo(ArrayList()) { item ->
            val spinnerItem = SpinnerItem(item.vehicleId.toString(), item.objectName)
            spinnerItem.primaryObjectPlateNo = item.plateNumber
            spinnerItem
        }
    }

    fun getTankMaterialList(): ArrayList<SpinnerItem> {
        val success = tankMaterialData.value as? Result.Success<List<TankMaterialItem>?>
            ?: return ArrayList()
        return success.data!!.mapTo(ArrayList()) { SpinnerItem(it.id.toString(), it.name) }
    }

    /**
     * Empty when tank materials are not loaded, no material has this id, or its mounting list is
     * null. Each mounting keeps its filterValue on the spinner item.
     */
    fun getSensorMountingList(tankMaterialId: Int): ArrayList<SpinnerItem> {
        val success = tankMaterialData.value as? Result.Success<List<TankMaterialItem>?>
            ?: return ArrayList()
        val tankMaterial = success.data!!.firstOrNull { it.id == tankMaterialId }
        return tankMaterial?.sensorMounting?.mapTo(ArrayList()) { mounting ->
            val spinnerItem = SpinnerItem(mounting.id.toString(), mounting.name)
            spinnerItem.filterValue = mounting.filterValue
            spinnerItem
        } ?: ArrayList()
    }

    fun getTankTypeList(): ArrayList<SpinnerItem> {
        val success = tankTypeData.value as? Result.Success<List<DefaultItem>?>
            ?: return ArrayList()
        // Each entry carries its image URL so the spinner can show a picture of the tank type.
        return success.data!!.mapTo(ArrayList()) { item ->
            val spinnerItem = SpinnerItem(item.id.toString(), item.name)
            spinnerItem.imageUrl = item.imageUrl
            spinnerItem
        }
    }

    /**
     * Only items whose category is exactly "Analog" are kept; the match is case-sensitive. The
     * spinner id is the model port specification id.
     */
    fun getAnalogPortList(): ArrayList<SpinnerItem> {
        return portSpecificationItems
            .filter { it.propertyCategory == "Analog" }
            .mapTo(ArrayList()) { SpinnerItem(it.modelPortSpecificationId, it.propertyName) }
    }

    fun getChannelList(noOfChannel: Int): ArrayList<SpinnerItem> {
        val list = ArrayList<SpinnerItem>()
        // The range is inclusive and starts at 1. For example, 4 gives channels 1, 2, 3 and 4,
        // while 0 or a negative count gives an empty list.
        for (i in 1..noOfChannel) {
            list.add(SpinnerItem(i))
        }
        return list
    }

    fun getChannelListWithZero(noOfChannel: Int): ArrayList<SpinnerItem> {
        val list = ArrayList<SpinnerItem>()
        // The range also includes 0. For example, 4 gives five entries, 0 through 4, and 0 gives
        // the single entry 0.
        for (i in 0..noOfChannel) {
            list.add(SpinnerItem(i))
        }
        return list
    }

    fun getClassificationTypeList(context: Context): ArrayList<SpinnerItem> {
        val classificationTypeArrayValue =
            context.resources.getStringArray(R.array.classification_type_array)
        val list = ArrayList<SpinnerItem>()
        // Each string is used as both the id and the label, in resource order.
        for (i in classificationTypeArrayValue.indices) {
            list.add(SpinnerItem(classificationTypeArrayValue[i], classificationTypeArrayValue[i]))
        }
        return list
    }

    /**
     * Returns false when resellers are not loaded or the id is not among them.
     */
    fun isInstallationDateMandatory(resellerId: String): Boolean {
        val success = resellerData.value as? Result.Success<List<ResellerItem>> ?: return false
        return success.data.firstOrNull { resellerId == it.resellerId }?.isInstallationDateMandatory ?: false
    }

    /**
     * Tells whether the port is already taken, together with the message to show.
     */
    fun checkPortAssigned(
        context: Context,
        portSpecificationItem: PortSpecificationItem
    ): Pair<Boolean, String> {
        // The id is parsed with toInt, so a non-numeric id throws NumberFormatException to the
        // caller.
        val portId = portSpecificationItem.modelPortSpecificationId.toInt()
        // A match among the values is checked first. For example, with analogPortIds holding 5 to
        // 12, port 12 is reported as already assigned.
        if (analogPortIds.containsValue(portId) || digitalPortIds.containsValue(portId)
            || relayPortIds.containsValue(portId) || sensorPortIds.containsValue(portId)
        ) {
            return Pair(
                true,
                context.getString(R.string.port_already_assigned, portSpecificationItem.propertyName)
            )
        }
        // The port appears in no key and no value, so it is free and the message is empty. With
        // the same table, port 7 lands here.
        if (!analogPortIds.keys.contains(portId) && !digitalPortIds.keys.contains(portId)
            && !relayPortIds.keys.contains(portId) && !sensorPortIds.keys.contains(portId)
        ) {
            return Pair(false, "")
        }
        // Reached only when the port is a key but not a value. With analogPortIds holding 5 to 12,
        // port 5 is reported as already configured.
        return Pair(
            true,
            context.getString(R.string.port_already_configured, portSpecificationItem.propertyName)
        )
    }
}
