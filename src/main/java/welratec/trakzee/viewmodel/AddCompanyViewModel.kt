/*
 * Loads the lookup lists and company details needed to add or edit a company, and submits the
 * finished form. Every fetch and save launches a coroutine in viewModelScope and builds its
 * request with buildRequestObject from key/value pairs. It passes the service response through
 * toResult and stores it in that call's own LiveData, or stores Result.Error if an exception is
 * thrown. countryItems and stateItems turn the latest successful country or state result into
 * spinner entries, so they stay empty until the matching fetch has succeeded. States depend on a
 * chosen country id, and the companyId and action fields must be set before a save is started.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.google.gson.JsonObject
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.AddEditCompanyItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.SpinnerItem

/**
 * Uses vtsService, sessionHelper and buildRequestObject without declaring them here, so they come
 * from BaseViewModel; sessionHelper supplies the user and project ids added to several requests.
 */
class AddCompanyViewModel : BaseViewModel() {
    /**
     * Raw country list; countryItems reads this rather than a separate spinner list, so any list
     * built from it reflects only the last Success stored here.
     */
    val countryData = MutableLiveData<Result<ArrayList<DefaultItem>>>()
    val stateData = MutableLiveData<Result<ArrayList<DefaultItem>>>()
    val timeZoneData = MutableLiveData<Result<ArrayList<SpinnerItem>>>()
    /**
     * Unlike the other lists, this one is private, typed as Any and set with postValue instead of
     * value.
     */
    private val fuelTypeData = MutableLiveData<Result<Any>>()
    val dateFormatData = MutableLiveData<Result<ArrayList<SpinnerItem>>>()
    val currencyData = MutableLiveData<Result<ArrayList<SpinnerItem>>>()
    val simProviderData = MutableLiveData<Result<ArrayList<SpinnerItem>>>()
    val copyFromGroupData = MutableLiveData<Result<ArrayList<SpinnerItem>>>()
    val alertData = MutableLiveData<Result<ArrayList<SpinnerItem>>>()
    /**
     * Receives the existing company's record from fetchCompanyDetailData, for filling the form
     * when editing.
     */
    val companyDetailData = MutableLiveData<Result<AddEditCompanyItem>>()
    val tirePressureUnitData = MutableLiveData<Result<ArrayList<SpinnerItem>>>()
    /**
     * Shared by saveCompanyData and saveCompanyDataSmartBus, so an observer sees the outcome of
     * whichever save finished last and cannot tell which one produced it.
     */
    val saveResult = MutableLiveData<Result<JsonObject>>()
    var companyItem = AddEditCompanyItem()
    /**
     * Sent as the "Action" key only by saveCompanyData; saveCompanyDataSmartBus does not send it.
     */
    var action = "Insert"
    /**
     * Sent as company_id by both save methods; the default 0 goes out unless a caller assigns a
     * real id first.
     */
    var companyId = 0

    fun fetchCountryData() {
        viewModelScope.launch {
            try {
                countryData.value =
                    vtsService.getCountryList(buildRequestObject()).toResult()
            } catch (e: Exception) {
                // Every fetch below follows this pattern: the error is stored in the same LiveData
                // that would hold the data, so an observer learns of the failure instead of
                // keeping an earlier value.
                e.printStackTrace()
                countryData.value = Result.Error(e)
            }
        }
    }

    //country spinner
    val countryItems: ArrayList<SpinnerItem>
        get() {
            // The safe cast yields null for an Error result or when nothing has been stored yet,
            // and the getter then returns an empty list rather than throwing.
            val allData = (countryData.value as? Result.Success)?.data
            val data = ArrayList<SpinnerItem>()
            allData?.forEach {
                // Each id becomes the spinner key as text: a country with id 5 gives an item whose
                // key is "5" and whose label is the country name.
                data.add(SpinnerItem(it.id.toString(), it.name))
            }
            // A fresh list is built on every read, so changes a caller makes to the returned list
            // are not kept.
            return data
        }

    /**
     * Call this again whenever the selected country changes; each response replaces the previous
     * state list.
     */
    fun fetchStateData(countryId: Int) {
        viewModelScope.launch {
            try {
                stateData.value =
                    vtsService.getStateList(buildRequestObject("country_id" to countryId))
                        .toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                stateData.value = Result.Error(e)
            }
        }
    }

    //state spinner
    val stateItems: ArrayList<SpinnerItem>
        get() {
            // Same mapping as countryItems, applied to the latest successful state result.
            val allData = (stateData.value as? Result.Success)?.data
            val data = ArrayList<SpinnerItem>()
            allData?.forEach {
                data.add(SpinnerItem(it.id.toString(), it.name))
            }
            return data
        }

    /**
     * Takes no arguments; the request carries only what buildRequestObject adds by default.
     */
    fun fetchTimeZoneList() {
        viewModelScope.launch {
            try {
                timeZoneData.value = vtsService.getTimeZoneOffsetList(buildRequestObject())
                    .toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                timeZoneData.value = Result.Error(e)
            }
        }
    }

    fun fetchFuelTypes() {
        viewModelScope.launch {
            try {
                // postValue hands the value to the main thread asynchronously, so observers get it
                // slightly later than the value assignments used by the other fetches.
                fuelTypeData.postValue(
                    vtsService.getFuelTypes(buildRequestObject())
                        .toResult()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                fuelTypeData.postValue(Result.Error(e))
            }
        }
    }

    fun fetchDateFormatList() {
        viewModelScope.launch {
            try {
                dateFormatData.value = vtsService.getDateFormatList(buildRequestObject())
                    .toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                dateFormatData.value = Result.Error(e)
            }
        }
    }

    fun fetchCurrencyList() {
        viewModelScope.launch {
            try {
                currencyData.value = vtsService.getCurrencyUnits(buildRequestObject())
                    .toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                currencyData.value = Result.Error(e)
            }
        }
    }

    fun fetchSimProviderList() {
        viewModelScope.launch {
            try {
                simProviderData.value = vtsService.getSimProviderList(buildRequestObject())
                    .toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                simProviderData.value = Result.Error(e)
            }
        }
    }

    /**
     * The groups are scoped by reseller as well as by the session's user and selected project, so
     * a different project can return a different list.
     */
    fun fetchCopyFromGroupList(resellerId: Int) {
        viewModelScope.launch {
            try {
                copyFromGroupData.value =
                    vtsService.getCopyFromGroup(
                        buildRequestObject(
                            "reseller_id" to resellerId,
                            "user_id" to sessionHelper.userId,
                            "project_id" to sessionHelper.selectedProjectId
                        )
                    )
                        .toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                copyFromGroupData.value = Result.Error(e)
            }
        }
    }

    /**
     * Uses the same reseller, user and project scoping as fetchCopyFromGroupList.
     */
    fun fetchAlertList(resellerId: Int) {
        viewModelScope.launch {
            try {
                alertData.value =
                    vtsService.getAlertList(
                        buildRequestObject(
                            "reseller_id" to resellerId,
                            "user_id" to sessionHelper.userId,
                            "project_id" to sessionHelper.selectedProjectId
                        )
                    )
                        .toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                alertData.value = Result.Error(e)
            }
        }
    }

    /**
     * The companyId parameter shadows the field of the same name, so loading details does not
     * change the id that a later save will send.
     */
    fun fetchCompanyDetailData(resellerId: Int, companyId: Int) {
        viewModelScope.launch {
            try {
                companyDetailData.value =
                    vtsService.getCompanyDetail(
                        buildRequestObject(
                            "user_id" to sessionHelper.userId,
                            "company_id" to companyId,
                            "reseller_id" to resellerId
                        )
                    )
                        .toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                companyDetailData.value = Result.Error(e)
            }
        }
    }

    /**
     * Results arrive as SpinnerItem lists, ready for a spinner without the mapping used for
     * countries and states.
     */
    fun fetchTirePressureUnitList() {
        viewModelScope.launch {
            try {
                tirePressureUnitData.value = vtsService.getTirePressureUnit(buildRequestObject())
                    .toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                tirePressureUnitData.value = Result.Error(e)
            }
        }
    }

    /**
     * Sends action and companyId from this view model's fields, and every other value from the
     * item passed in.
     */
    fun saveCompanyData(addEditCompanyItem: AddEditCompanyItem) {
        viewModelScope.launch {
            try {
                // The whole submission is one flat request: each form value is a key/value pair,
                // with each selection sent both as its id and as its display text.
                saveResult.value = vtsService.addEditCompanyDetail(
                    buildRequestObject(
                        "Action" to action,
                        "company_id" to companyId,
                        "user_id" to sessionHelper.userId,
                        "admin_id" to addEditCompanyItem.adminId,
                        "admin_name" to addEditCompanyItem.adminName,
                        "reseller_id" to addEditCompanyItem.resellerId,
                        "reseller_name" to addEditCompanyItem.resellerName,
                        "country_id" to addEditCompanyItem.countryId,
                        "country_name" to addEditCompanyItem.countryName,
                        "state_id" to addEditCompanyItem.stateId,
                        "state_name" to addEditCompanyItem.stateName,
                        "short_name" to addEditCompanyItem.shortName,
                        "user_name" to addEditCompanyItem.userName.trim(),
                        "data_storage" to addEditCompanyItem.dataStorage,
                        "time_zone_id" to addEditCompanyItem.timeZoneId,
                        "time_zone" to addEditCompanyItem.timeZone,
                        "date_format_id" to addEditCompanyItem.dateFormatId,
                        "date_format" to addEditCompanyItem.dateFormat,
                        "time_format_id" to addEditCompanyItem.timeFormatId,
                        "time_format" to addEditCompanyItem.timeFormat,
                        "week_start_day" to addEditCompanyItem.weekStartDay,
                        "units_of_distance" to addEditCompanyItem.unitOfDistance,
                        "unit_of_distance_id" to addEditCompanyItem.unitOfDistanceId,
                        "currency_unit_id" to addEditCompanyItem.currencyUnitId,
                        "currency_unit" to addEditCompanyItem.currencyUnit,
                        "fuel_output_unit" to addEditCompanyItem.fuelOutputUnit,
                        "fuel_economy_scaling" to addEditCompanyItem.fuelEconomyScaling,
                        "copy_from_user_group_id" to addEditCompanyItem.copyFromGroupId,
                        "copy_from_user_group" to addEditCompanyItem.copyFromGroup,
                        "alarm_category_id" to addEditCompanyItem.alertId,
                        "sim_providers_id" to addEditCompanyItem.simProviderId,
                        "password" to addEditCompanyItem.password,
                        "sub_reseller_id" to addEditCompanyItem.subResellerId,
                        "tire_pressure_unit_id" to addEditCompanyItem.tirePressureUnitId,
                        "tire_pressure_unit" to addEditCompanyItem.tirePressureUnit
                    )
                ).toResult()
            } catch (e: Exception) {
                // A failed save becomes Result.Error in saveResult, the same LiveData that carries
                // a successful response.
                e.printStackTrace()
                saveResult.value = Result.Error(e)
            }
        }
    }

    /**
     * Calls the same addEditCompanyDetail endpoint but sends no Action key and no tire pressure
     * fields. It adds city, zip code, street lines, latitude, longitude and registration number
     * instead, and sends userName untrimmed.
     */
    fun saveCompanyDataSmartBus(addEditCompanyItem: AddEditCompanyItem) {
        viewModelScope.launch {
            try {
                saveResult.value = vtsService.addEditCompanyDetail(
                    buildRequestObject(
                        "company_id" to companyId,
                        "user_id" to sessionHelper.userId,
                        "admin_id" to addEditCompanyItem.adminId,
                        "admin_name" to addEditCompanyItem.adminName,
                        "reseller_id" to addEditCompanyItem.resellerId,
                        "reseller_name" to addEditCompanyItem.resellerName,
                        "country_id" to addEditCompanyItem.countryId,
                        "country_name" to addEditCompanyItem.countryName,
                        "state_id" to addEditCompanyItem.stateId,
                        "state_name" to addEditCompanyItem.stateName,
                        "short_name" to addEditCompanyItem.shortName,
                        "user_name" to addEditCompanyItem.userName,
                        "data_storage" to addEditCompanyItem.dataStorage,
                        "time_zone_id" to addEditCompanyItem.timeZoneId,
                        "time_zone" to addEditCompanyItem.timeZone,
                        "date_format_id" to addEditCompanyItem.dateFormatId,
                        "date_format" to addEditCompanyItem.dateFormat,
                        "time_format_id" to addEditCompanyItem.timeFormatId,
                        "time_format" to addEditCompanyItem.timeFormat,
                        "week_start_day" to addEditCompanyItem.weekStartDay,
                        "units_of_distance" to addEditCompanyItem.unitOfDistance,
                        "unit_of_distance_id" to addEditCompanyItem.unitOfDistanceId,
                        "currency_unit_id" to addEditCompanyItem.currencyUnitId,
                        "currency_unit" to addEditCompanyItem.currencyUnit,
                        "fuel_output_unit" to addEditCompanyItem.fuelOutputUnit,
                        "fuel_economy_scaling" to addEditCompanyItem.fuelEconomyScaling,
                        "copy_from_user_group_id" to addEditCompanyItem.copyFromGroupId,
                        "copy_from_user_group" to addEditCompanyItem.copyFromGroup,
                        "alarm_category_id" to addEditCompanyItem.alertId,
                        "sim_providers_id" to addEditCompanyItem.simProviderId,
                        "password" to addEditCompanyItem.password,
                        "sub_reseller_id" to addEditCompanyItem.subResellerId,
                        "city_name" to addEditCompanyItem.cityName,
                        "zip_code" to addEditCompanyItem.zipCode,
                        "street_one" to addEditCompanyItem.streetOne,
                        "street_two" to addEditCompanyItem.streetTwo,
                        "latitude" to addEditCompanyItem.latitude,
                        "longitude" to addEditCompanyItem.longitude,
                        "registration_no" to addEditCompanyItem.registrationNo,
                    )
                ).toResult()
            } catch (e: Exception) {
                // Errors go to the same saveResult as saveCompanyData, so the observer handles
                // both save paths in one place.
                e.printStackTrace()
                saveResult.value = Result.Error(e)
            }
        }
    }
}
