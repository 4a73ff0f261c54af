/*
 * Holds the filter ids and form state for creating, editing and deleting holidays, and loads the
 * trip and school-detail data that fill the form's selection lists. Each network method launches
 * in viewModelScope, builds a request from either the stored ids or holidayItem, and publishes a
 * Result into its own LiveData, with an Error on any exception. The spinner builders then read the
 * latest LiveData values, so the matching load must have succeeded before they are called. Across
 * ids and spinners, "0" stands for the All choice.
 */
package welratec.trakzee.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.trakzee.R
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.extension.hasId
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DivisionData
import welratec.trakzee.models.HolidayAddingOverviewItem
import welratec.trakzee.models.SchoolDetailModel
import welratec.trakzee.models.SpinnerItem

class HolidayViewModel : BaseViewModel() {
    
    private var schoolId: String? = null
    /**
     * Branch, division, class and trip ids start at "0", the same id the spinners give their
     * leading All entry, while schoolId stays null until a setter runs.
     */
    private var branchId: String? = "0"
    private var divisionId: String = "0"
    private var selectedClassId: String = "0"
    private var tripId: String = "0"
    
    val holidayTrips = MutableLiveData<Result<ArrayList<DefaultItem>>>()
    val schoolDetail = MutableLiveData<Result<SchoolDetailModel>>()
    val saveHolidayResult = MutableLiveData<Result<Any>>()
    val deleteHolidayResult = MutableLiveData<Result<Any>>()
    
    /**
     * Form state that the UI fills in; saveHoliday and deleteHoliday read it when they run, not
     * when it is assigned.
     */
    var holidayItem: HolidayAddingOverviewItem = HolidayAddingOverviewItem()
    
    /**
     * Rebuilt on every getDivisionSpinnerItems call, so it always reflects the class selection at
     * that moment.
     */
    private val divisionList = arrayListOf<DivisionData>()
    
    fun setSchoolId(schoolId: String?) {
        this.schoolId = schoolId
    }
    
    fun setBranchId(branchId: String?) {
        this.branchId = branchId
    }
    
    fun setDivisionId(divisionId: String) {
        this.divisionId = divisionId
    }
    
    fun setSelectedClassId(selectedClassId: String) {
        this.selectedClassId = selectedClassId
    }
    
    fun setTripId(tripId: String) {
        this.tripId = tripId
    }
    
    /**
     * Uses the stored schoolId and branchId, so setSchoolId and setBranchId should run first; the
     * outcome reaches observers only through holidayTrips.
     */
    fun loadHolidayTrips() {
        viewModelScope.launch {
            try {
                val params = buildRequestObject(
                    "school_id" to "$schoolId",
                    "branch_id" to "$branchId"
                )
                val response = vtsService.getTrips2(params)
                holidayTrips.value = response.toResult()
                
            } catch (e: Exception) {
                e.printStackTrace()
                holidayTrips.value = Result.Error(e)
            }
        }
    }
    
    /**
     * Takes the ids as arguments rather than using the stored fields; the result feeds both the
     * class and division spinners.
     */
    fun loadSchoolDetail(schoolId: String, branchId: String) {
        viewModelScope.launch {
            try {
                val params = buildRequestObject(
                    "school_id" to schoolId,
                    "branch_id" to branchId
                )
                val response = vtsService.getSchoolDetails(params)
                schoolDetail.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                schoolDetail.value = Result.Error(e)
            }
        }
    }
    
    /**
     * The mode string is passed straight through, and the server decides from it what to do with
     * the record; every holidayItem field is sent.
     */
    fun saveHoliday(mode: String) {
        viewModelScope.launch {
            try {
                val params = buildRequestObject(
                    "holiday_id" to "${holidayItem.holidayId}",
                    "school_id" to "${holidayItem.schoolId}",
                    "branch_id" to "${holidayItem.branchId}",
                    "class_id" to holidayItem.classId,
                    "division_id" to holidayItem.divisionId,
                    "trip_id" to holidayItem.tripsId,
                    "holiday_name" to holidayItem.holidayName,
                    "description" to holidayItem.description,
                    "holiday_start_date" to holidayItem.holidayStartFrom,
                    "holiday_end_date" to holidayItem.holidayEndOn,
                    "holiday_allocation" to "${holidayItem.holidayAllocation}",
                    "mode" to mode
                )
                val response = vtsService.saveHoliday(params)
                saveHolidayResult.value = response.toResult()
                
            } catch (e: Exception) {
                e.printStackTrace()
                saveHolidayResult.value = Result.Error(e)
            }
        }
    }
    
    /**
     * Calls the same saveHoliday service as saving, but sends only the three ids plus mode, and
     * reports into deleteHolidayResult so observers of saving and deleting stay separate.
     */
    fun deleteHoliday(mode: String) {
        viewModelScope.launch {
            try {
                val params = buildRequestObject(
                    "holiday_id" to "${holidayItem.holidayId}",
                    "school_id" to "${holidayItem.schoolId}",
                    "branch_id" to "${holidayItem.branchId}",
                    "mode" to mode
                )
                val response = vtsService.saveHoliday(params)
                deleteHolidayResult.value = response.toResult()
                
            } catch (e: Exception) {
                e.printStackTrace()
                deleteHolidayResult.value = Result.Error(e)
            }
        }
    }
    
    /**
     * Returns an empty list while schoolDetail is null, loading or failed; on success the All
     * entry comes first, followed by one entry per class in server order.
     */
    fun getClassSpinnerItems(context: Context): ArrayList<SpinnerItem> {
        val list = arrayListOf<SpinnerItem>()
        
        when (val result = schoolDetail.value) {
            is Result.Success -> {
                val classList = result.data
                list.add(SpinnerItem("0", context.getString(R.string.all)))
                
                val items = classList.classDataList.map {
                    SpinnerItem("${it.id}", it.name)
                }
                list.addAll(items)
            }
            else -> {}
        }
        
        return list
    }
    
    /**
     * Clearing first keeps divisions from earlier class selections from piling up. For example,
     * with selectedClassId "0" and two classes holding two and three divisions, the result has six
     * entries: All plus five divisions.
     */
    fun getDivisionSpinnerItems(context: Context): ArrayList<SpinnerItem> {
        val list = arrayListOf<SpinnerItem>()
        divisionList.clear()
        
        when (val result = schoolDetail.value) {
            is Result.Success -> {
                val classList = result.data
                
                // Divisions of the selected classes, or of all classes when "0" is selected
                divisionList.addAll(
                    classList.classDataList.filter {
                        // hasId is tried against each class id, and the "0" check lets every class
                        // through.
                        selectedClassId.hasId("${it.id}") || selectedClassId == "0"
                    }.flatMap { it.divisionData }
                )
                
                list.add(SpinnerItem("0", context.getString(R.string.all)))
                
                val items = divisionList.map {
                    SpinnerItem("${it.id}", it.name)
                }
                list.addAll(items)
            }
            else -> {}
        }
        
        return list
    }
    
    /**
     * Callers must make sure holidayTrips already holds a Success, since this cast expects that
     * state and the method has no fallback branch.
     */
    fun getHolidayTripItems(context: Context): ArrayList<SpinnerItem> {
        val list = arrayListOf<SpinnerItem>()
        
        val result = holidayTrips.value as Result.Success<ArrayList<DefaultItem>>
        val tripList = result.data
        
        // The All entry has id "0", matching the default tripId.
        list.add(SpinnerItem("0", context.getString(R.string.all)))
        
        val items = tripList.map {
            SpinnerItem("${it.id}", it.name)
        }
        list.addAll(items)
        
        return list
    }
    
    fun getSchoolId(): String? = schoolId
    fun getDivisionId(): String = divisionId
    fun getBranchId(): String? = branchId
    fun getSelectedClassId(): String = selectedClassId
    fun getTripId(): String = tripId
}
