/*
 * Backs a driver add/edit form. Each load method launches a coroutine in viewModelScope, calls
 * vtsService, converts the response with toResult and posts it into its own MutableLiveData; any
 * exception becomes Result.Error instead. The get...SpinnerItems methods read those values
 * synchronously and turn a Result.Success list into an ArrayList<SpinnerItem>. They return an
 * empty list while a load is pending or has failed, so they are only useful after the matching
 * LiveData has delivered. saveDriver combines the form item with the action and driverId fields
 * held here, and posts the outcome to saveDriverResult.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.AddEditDriverItem
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.VehicleItems

class AddDriverViewModel : BaseViewModel() {

    /**
     * Sent as driver_id by saveDriver, which reads it here rather than from the item being saved.
     */
    var driverId: Int = 0
    var companyId: Int = 0
    var branchId: Int = 0
    var isEditMode: Boolean = false
    var isFirstLoad: Boolean = true

    // Dropdown data
    val companies = MutableLiveData<Result<List<DefaultItem>>>()
    val branches = MutableLiveData<Result<List<BranchItem>>>()
    val shiftGroups = MutableLiveData<Result<ArrayList<SpinnerItem>>>()
    val shifts = MutableLiveData<Result<ArrayList<SpinnerItem>>>()
    val countries = MutableLiveData<Result<List<DefaultItem>>>()
    val states = MutableLiveData<Result<List<DefaultItem>>>()
    val defaultObjectNumbers = MutableLiveData<Result<List<SpinnerItem>>>()
    val licenseToDriveList = MutableLiveData<Result<List<SpinnerItem>>>()
    val timeZones = MutableLiveData<Result<List<SpinnerItem>>>()
    /**
     * Filled by loadVehicles and read back by getVehicleSpinnerItems.
     */
    val vehicles = MutableLiveData<Result<List<VehicleItems>>>()

    // Form fields
    var driverItem: AddEditDriverItem = AddEditDriverItem()

    // Results
    val saveDriverResult = MutableLiveData<Result<Any>>()
    /**
     * Filled by loadDriverDetail with the stored record for one driver.
     */
    val driverDetail = MutableLiveData<Result<AddEditDriverItem>>()

    /**
     * The session user id goes first, followed by the two ids passed through as strings.
     */
    fun loadVehicles(companyId: String, branchId: String) {
        viewModelScope.launch {
            try {
                vehicles.value =
                    sessionHelper.userId.let {
                        vtsService.getVehicleData(it, companyId, branchId)
                    }.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                vehicles.value = Result.Error(e)
            }
        }
    }

    /**
     * Success puts a synthetic "All" entry with id "0" at index 0, so two vehicles give three
     * items with "All" first. A pending or failed load gives an empty list with no "All" entry.
     */
    fun getVehicleSpinnerItems(): ArrayList<SpinnerItem> {
        return if (vehicles.value is Result.Success<List<VehicleItems>>) {
            ((vehicles.value) as Result.Success<List<VehicleItems>>).data.map {
                SpinnerItem(it.vehicleId, it.vehicleNo)
            }.toCollection(ArrayList()).apply { add(0, SpinnerItem("0", "All")) }
        } else {
            ArrayList()
        }
    }

    /**
     * Shifts are requested per shift group, so this is typically re-run whenever the chosen group
     * changes. Each call posts to shifts independently.
     */
    fun loadShifts(companyId: Int, shiftGroupId: String) {
        viewModelScope.launch {
            try {
                val params = buildRequestObject(
                    "company_id" to companyId,
                    "shift_group_id" to shiftGroupId
                )
                shifts.value = vtsService.getShiftList(params).toResult()
            } catch (e: Exception) {
                shifts.value = Result.Error(e)
            }
        }
    }

    fun loadShiftGroups(companyId: Int) {
        viewModelScope.launch {
            try {
                val params = buildRequestObject("company_id" to companyId)
                shiftGroups.value = vtsService.getShiftGroupList(params).toResult()
            } catch (e: Exception) {
                shiftGroups.value = Result.Error(e)
            }
        }
    }

    /**
     * Any request still in flight for an earlier country is cancelled first. If country 1 and then
     * country 2 are picked quickly, only country 2's list should reach states.
     */
    fun loadStates(countryId: Int) {
        statesJob?.cancel()
        statesJob = viewModelScope.launch {
            try {
                val params = buildRequestObject("country_id" to countryId)
                states.value = vtsService.getStateList(params).toResult()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                states.value = Result.Error(e)
            }
        }
    }

    /**
     * Holds the job from the most recent loadStates call, or null before the first call.
     */
    private var statesJob: Job? = null

    /**
     * Holds the job from the most recent loadBranches call, or null before the first call.
     */
    private var branchesJob: Job? = null

    /**
     * DefaultItem ids are numeric and become string spinner ids, so id 5 becomes "5".
     */
    fun getStateSpinnerItems(): ArrayList<SpinnerItem> {
        return if (states.value is Result.Success<List<DefaultItem>>) {
            ((states.value) as Result.Success<List<DefaultItem>>).data.map {
                SpinnerItem(it.id.toString(), it.name)
            }.toCollection(ArrayList())
        } else {
            ArrayList()
        }
    }

    /**
     * No extra keys are passed, only what buildRequestObject adds by itself.
     */
    fun loadTimeZones() {
        viewModelScope.launch {
            try {
                val params = buildRequestObject()
                timeZones.value = vtsService.getTimeZoneOffsetList(params).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                timeZones.value = Result.Error(e)
            }
        }
    }

    /**
     * The result is read back through getLicenseToDriveSpinnerItems.
     */
    fun loadLicenseToDriveList() {
        viewModelScope.launch {
            try {
                val params = buildRequestObject()
                licenseToDriveList.value = vtsService.getTrakzeeLicenseToDriverData(params).toResult()
            } catch (e: Exception) {
                licenseToDriveList.value = Result.Error(e)
            }
        }
    }

    /**
     * The request mixes three sources: action and driverId come from this view model, mode comes
     * from the caller, and every other field comes from addEditDriverItem. Before saving an edit,
     * action and driverId must already hold the right values.
     */
    fun saveDriver(addEditDriverItem: AddEditDriverItem, mode: Int) {
        viewModelScope.launch {
            try {
                val params = buildRequestObject(

                    "Action" to action,
                    "driver_id" to driverId,
                    "company_id" to addEditDriverItem.companyId,
                    "branch_id" to addEditDriverItem.branchId,
                    "first_name" to addEditDriverItem.firstName,
                    "last_name" to addEditDriverItem.lastName,
                    "employee_no" to addEditDriverItem.employeeNo,
                    "tag_via_id" to addEditDriverItem.tagViaId,
                    "tag_via" to addEditDriverItem.tagVia,
                    "rfidtag" to addEditDriverItem.rfidTag,
                    "shift_group_id" to addEditDriverItem.shiftGroupId,
                    "shift_id" to addEditDriverItem.shiftId,
                    "country_id" to addEditDriverItem.countryId,
                    "country_name" to addEditDriverItem.countryName,
                    "state_id" to addEditDriverItem.stateId,
                    "state" to addEditDriverItem.stateName,
                    "city" to addEditDriverItem.city,
                    "zip_code" to addEditDriverItem.zipCode,
                    "street" to addEditDriverItem.street,
                    "contact_no_1" to addEditDriverItem.contactNo1,
                    "contact_no_2" to addEditDriverItem.contactNo2,
                    "email_id" to addEditDriverItem.emailId,
                    "default_object_number_id" to addEditDriverItem.defaultObjectNumberId,
                    "default_object_number" to addEditDriverItem.defaultObjectNumber,
                    "is_driver_as_user" to addEditDriverItem.isDriverAsUser,
                    "active" to addEditDriverItem.active,
                    "date_of_birth" to addEditDriverItem.dateOfBirth,
                    "license_available" to addEditDriverItem.licenseAvailable,
                    "license_number" to addEditDriverItem.licenseNumber,
                    "licence_to_drive_id" to addEditDriverItem.licenseToDriveId,
                    "licence_to_drive" to addEditDriverItem.licenseToDriveName,
                    "license_issue_date" to addEditDriverItem.licenseIssueDate,
                    "license_expiry_date" to addEditDriverItem.licenseExpiryDate,
                    "username" to addEditDriverItem.userName,
                    "type" to addEditDriverItem.type,
                    "type_id" to addEditDriverItem.typeId,
                    "verification_password" to addEditDriverItem.verificationPassword,
                    "object_id" to addEditDriverItem.objectId,
                    "object_name" to addEditDriverItem.objectName,
                    "timezone_id" to addEditDriverItem.timeZoneId,
                    "timezone" to addEditDriverItem.timeZone,
                    "language" to addEditDriverItem.language,
                    "language_id" to addEditDriverItem.languageId,
                    "is_mobile_notification" to addEditDriverItem.isMobileNotification,
                    "mode" to mode
                )

                // A failed or thrown save is posted as Result.Error, so observers see exactly one
                // result per call either way.
                saveDriverResult.value = vtsService.saveTrakzeeDriverRegistrationDetail(params).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                saveDriverResult.value = Result.Error(e)
            }
        }
    }

    /**
     * Uses the same cancel-then-launch pattern as loadStates, so switching companies quickly
     * leaves only the latest company's request running.
     */
    fun loadBranches(companyId: String) {
        branchesJob?.cancel()
        branchesJob = viewModelScope.launch {
            try {
                branches.value = sessionHelper.userId.let {
                    vtsService.getBranch(it, companyId)
                }.toResult()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                branches.value = Result.Error(e)
            }
        }
    }

    /**
     * branchId and branchName go straight into the spinner item without conversion.
     */
    fun getBranchSpinnerItems(): ArrayList<SpinnerItem> {
        return if (branches.value is Result.Success<List<BranchItem>>) {
            ((branches.value) as Result.Success<List<BranchItem>>).data.map {
                SpinnerItem(it.branchId, it.branchName)
            }.toCollection(ArrayList())
        } else {
            ArrayList()
        }
    }

    fun loadCompanies() {
        viewModelScope.launch {
            try {
                // Takes no filter arguments; the request carries only what buildRequestObject
                // adds.
                companies.value = vtsService.getUserCompany(buildRequestObject()).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                companies.value = Result.Error(e)
            }
        }
    }

    /**
     * A pending or failed load gives an empty list. A successful one maps each company id to its
     * string form.
     */
    fun getCompanySpinnerItems(): ArrayList<SpinnerItem> {
        return if (companies.value is Result.Success<List<DefaultItem>>) {
            ((companies.value) as Result.Success<List<DefaultItem>>).data.map {
                SpinnerItem(it.id.toString(), it.name)
            }.toCollection(ArrayList())
        } else {
            ArrayList()
        }
    }

    fun loadCountries() {
        viewModelScope.launch {
            try {
                // Loads the country list; picking a country is what makes loadStates meaningful.
                countries.value = vtsService.getCountryList(buildRequestObject()).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                countries.value = Result.Error(e)
            }
        }
    }

    /**
     * A pending or failed load gives an empty list. A successful one maps each country id to its
     * string form.
     */
    fun getCountrySpinnerItems(): ArrayList<SpinnerItem> {
        return if (countries.value is Result.Success<List<DefaultItem>>) {
            ((countries.value) as Result.Success<List<DefaultItem>>).data.map {
                SpinnerItem(it.id.toString(), it.name)
            }.toCollection(ArrayList())
        } else {
            ArrayList()
        }
    }

    /**
     * The server already returns SpinnerItems, but each is copied into a new instance inside a
     * mutable ArrayList.
     */
    fun getDefaultObjectNumberSpinnerItems(): ArrayList<SpinnerItem> {
        return if (defaultObjectNumbers.value is Result.Success<List<SpinnerItem>>) {
            ((defaultObjectNumbers.value) as Result.Success<List<SpinnerItem>>).data.map {
                SpinnerItem(it.spinnerId, it.spinnerText)
            }.toCollection(ArrayList())
        } else {
            ArrayList()
        }
    }

    /**
     * Unlike loadVehicles, the ids are sent here as Ints.
     */
    fun loadDefaultObjectNumbers(companyId: Int, branchId: Int) {
        viewModelScope.launch {
            try {
                val params = buildRequestObject("company_id" to companyId, "branch_id" to branchId)
                defaultObjectNumbers.value = vtsService.getTrakzeeDefaultObjectNumber(params).toResult()
            } catch (e: Exception) {
                defaultObjectNumbers.value = Result.Error(e)
            }
        }
    }

    /**
     * Unlike the other loads, this one builds its parameters with BaseParameter.toJsonObject
     * and passes user_id explicitly. Ids go out as strings, so companyId 12 is sent as "12".
     */
    fun loadDriverDetail(companyId: Int, branchId: String, driverId: Int) {
        viewModelScope.launch {
            try {
                val params = BaseParameter.toJsonObject("user_id" to sessionHelper.userId,
                    "company_id" to companyId.toString(),
                    "branch_id" to branchId,
                    "driver_id" to driverId.toString())
                // The result is posted to driverDetail. Any exception, including one from building
                // the parameters, becomes Result.Error.
                driverDetail.value = vtsService.getTrakzeeDriverRegistrationDetail(params).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                driverDetail.value = Result.Error(e)
            }
        }
    }

    /**
     * Sent as the "Action" key by saveDriver. It starts as "Insert" and keeps whatever value was
     * last assigned, since saveDriver reads it at call time.
     */
    var action = "Insert"

    /**
     * Copies the loaded SpinnerItems into a fresh ArrayList, or returns an empty list when the
     * load is pending or has failed.
     */
    fun getLicenseToDriveSpinnerItems(): ArrayList<SpinnerItem> {
        return if (licenseToDriveList.value is Result.Success<List<SpinnerItem>>) {
            ((licenseToDriveList.value) as Result.Success<List<SpinnerItem>>).data.map {
                SpinnerItem(it.spinnerId, it.spinnerText)
            }.toCollection(ArrayList())
        } else {
            ArrayList()
        }
    }
}
