/*
 * Keeps the selections for a temporary tracking form and turns server responses into spinner
 * choices and save or delete requests. fetchSchoolDetail fills schoolDetailLiveData, and the
 * class, division and student spinner lists are built from it in that order:
 * getDivisionSpinnerItems refills divisionList, which getStudentSpinnerItems then filters, so
 * divisions must be built before students. fetchTempTrips feeds the trip spinner and
 * updateVehicleIds, which stores the joined vehicle ids in temporaryTrackingItem.
 * saveTemporaryTrip and deleteTemporaryTrip send fields of temporaryTrackingItem to the same
 * service call, told apart by mode, and each network method reports success or failure through its
 * own LiveData.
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
import welratec.trakzee.models.SchoolDetailModel
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.StudentData
import welratec.trakzee.models.TemporaryTrackingItem

class TemporaryTrackingViewModel : BaseViewModel() {
    private var schoolId: String? = null
    /**
     * Unlike schoolId this starts at "0"; a null value still reaches requests as the text "null",
     * since toString() on a null reference returns "null".
     */
    private var branchId: String? = "0"
    /**
     * "0" matches the id of the leading "All" entry that every spinner list gets, so it means no
     * filter.
     */
    private var classId = "0"
    private var divisionId = "0"
    private var studentId = "0"
    private var tripId = "0"
    /**
     * Comma-separated weekday abbreviations, defaulting to Monday through Friday.
     */
    private var validDays = "Mon,Tue,Wed,Thu,Fri"
    /**
     * The record that saveTemporaryTrip and deleteTemporaryTrip read from; updateVehicleIds writes
     * its vehicleId.
     */
    private var temporaryTrackingItem = TemporaryTrackingItem()

    /**
     * Stays "0" when no trip is chosen or trips have not loaded successfully.
     */
    private var vehicleIds = "0"
    /**
     * Recreated on every updateVehicleIds call, so ids never carry over between calls.
     */
    private var vehicleIdsBuilder: StringBuilder? = null

    fun getSchoolId(): String? {
        return schoolId
    }


    fun setSchoolId(schoolId: String?) {
        this.schoolId = schoolId
    }


    fun getBranchId(): String? {
        return branchId
    }


    fun setBranchId(branchId: String?) {
        this.branchId = branchId
    }


    fun getClassId(): String {
        return classId
    }


    fun setClassId(classId: String) {
        this.classId = classId
    }


    fun getDivisionId(): String {
        return divisionId
    }


    fun setDivisionId(divisionId: String) {
        this.divisionId = divisionId
    }


    fun getStudentId(): String {
        return studentId
    }


    fun setStudentId(studentId: String) {
        this.studentId = studentId
    }


    fun getTripId(): String {
        return tripId
    }


    fun setTripId(tripId: String) {
        this.tripId = tripId
    }


    fun getValidDays(): String {
        return validDays
    }


    fun setValidDays(validDays: String) {
        this.validDays = validDays
    }


    fun getTemporaryTrackingItem(): TemporaryTrackingItem {
        return temporaryTrackingItem
    }


    fun setTemporaryTrackingItem(temporaryTrackingItem: TemporaryTrackingItem) {
        this.temporaryTrackingItem = temporaryTrackingItem
    }


    fun getVehicleIds(): String {
        return vehicleIds
    }


    fun setVehicleIds(vehicleIds: String) {
        this.vehicleIds = vehicleIds
    }


    private val schoolDetailLiveData = MutableLiveData<Result<Any>>()
    private val tempTripsLiveData = MutableLiveData<Result<Any>>()
    private val saveTripLiveData = MutableLiveData<Result<Any>>()
    private val deleteLiveData = MutableLiveData<Result<Any>>()


    /**
     * Filled by getDivisionSpinnerItems and read by getStudentSpinnerItems, so it links the two
     * calls.
     */
    private val divisionList = ArrayList<DivisionData>()
    private val studentList = ArrayList<StudentData>()

    fun getSchoolDetailLiveData(): MutableLiveData<Result<Any>> {
        return schoolDetailLiveData
    }


    fun fetchSchoolDetail() {
        viewModelScope.launch {
            try {
                val requestObject = buildRequestObject(
                    "school_id" to getSchoolId().toString(),
                    "branch_id" to getBranchId().toString()
                )
                // Any exception from building or sending the request is caught below and posted as
                // Result.Error instead of crashing the coroutine.
                val response = vtsService.getSchoolDetails(requestObject)
                schoolDetailLiveData.value = response.toResult()

            } catch (ex: Exception) {
                ex.printStackTrace()
                schoolDetailLiveData.value = Result.Error(ex)
            }
        }
    }

    /**
     * Until the school detail call has succeeded this returns an empty list, not even the "All"
     * entry. With three classes the result has four items: "All" with id "0", then each class.
     */
    fun getClassSpinnerItems(context: Context): ArrayList<SpinnerItem> {
        return when (schoolDetailLiveData.value) {
            is Result.Success -> {
                val result = schoolDetailLiveData.value as Result.Success
                val list = ArrayList<SpinnerItem>()
                list.add(SpinnerItem("0", context.getString(R.string.all)))
                // A Success here must carry a SchoolDetailModel, or the cast throws.
                val classList = result.data as SchoolDetailModel
                list.addAll(classList.classDataList.map {
                    SpinnerItem(it.id.toString(), it.name)
                })
                list
            }

            else -> ArrayList()
        }
    }

    fun getDivisionSpinnerItems(context: Context): ArrayList<SpinnerItem> {
        // Clearing first keeps repeated calls from adding the same divisions twice; on a
        // non-success value the list is left empty, so students come out empty too.
        divisionList.clear()

        return when (schoolDetailLiveData.value) {
            is Result.Success -> {
                val result = schoolDetailLiveData.value as Result.Success

                val list = ArrayList<SpinnerItem>()

                // "0" keeps every class. Otherwise a class is kept when its id is one of the
                // comma-separated ids in classId, which may list several ids.
                val classList = (result.data as SchoolDetailModel).classDataList.filter {
                    classId.hasId(it.id.toString()) || classId == "0"
                }.toList()

                // Example: classId "0" with classes holding 2 and 3 divisions gives 5 divisions
                // and a spinner list of 6 items.
                divisionList.addAll(classList.flatMap { it.divisionData })

                list.add(SpinnerItem("0", context.getString(R.string.all)))
                list.addAll(divisionList.map {
                    SpinnerItem(it.id.toString(), it.name)
                })
                list
            }

            else -> ArrayList()
        }
    }

    /**
     * Works from divisionList as the last getDivisionSpinnerItems call left it, so call that first
     * after changing classId; otherwise the result is only "All".
     */
    fun getStudentSpinnerItems(context: Context): ArrayList<SpinnerItem> {
        studentList.clear()

        return when (schoolDetailLiveData.value) {
            is Result.Success -> {
                // The same rule as for classes: divisionId "0" keeps every division, any other
                // value keeps the divisions whose id hasId matches.
                studentList.addAll(divisionList.filter {
                    divisionId.hasId(it.id.toString()) || divisionId == "0"
                }.flatMap {
                    it.studentData
                })

                val list = ArrayList<SpinnerItem>()
                list.add(SpinnerItem("0", context.getString(R.string.all)))
                list.addAll(studentList.map {
                    SpinnerItem(it.id.toString(), it.name)
                })
                list
            }

            else -> ArrayList()
        }
    }

    fun getTempTripsLiveData(): MutableLiveData<Result<Any>> {
        return tempTripsLiveData
    }

    fun fetchTempTrips() {
        viewModelScope.launch {
            try {
                val requestObject = buildRequestObject(
                    "school_id" to getSchoolId().toString(),
                    "branch_id" to getBranchId().toString()
                )
                val response = vtsService.getTrips(requestObject)
                tempTripsLiveData.value = response.toResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                tempTripsLiveData.value = Result.Error(ex)
            }
        }
    }

    fun getTripSpinnerItems(context: Context): ArrayList<SpinnerItem> {
        // Like the class list, this is empty until fetchTempTrips succeeds, then starts with "All"
        // and id "0".
        return when (tempTripsLiveData.value) {
            is Result.Success -> {
                val result = tempTripsLiveData.value as Result.Success
                val list = ArrayList<SpinnerItem>()
                list.add(SpinnerItem("0", context.getString(R.string.all)))
                // A successful trips response must hold a list of DefaultItem; each gives a
                // spinner id, name and, in updateVehicleIds, its vehicleIds.
                val tripList = result.data as List<DefaultItem>
                list.addAll(tripList.map {
                    SpinnerItem(it.id.toString(), it.name)
                })
                list
            }

            else -> ArrayList()
        }
    }

    fun getSaveTripLiveData(): MutableLiveData<Result<Any>> {
        return saveTripLiveData
    }

    fun getDeleteLiveData(): MutableLiveData<Result<Any>> {
        return deleteLiveData
    }

    // Joins the vehicle ids of the selected trips into a comma-separated list
    fun updateVehicleIds(): String {
        // Resetting both values first means a failed or missing trips response leaves vehicleIds
        // at "0" rather than an older result.
        vehicleIdsBuilder = StringBuilder()
        vehicleIds = "0"

        when (tempTripsLiveData.value) {
            is Result.Success -> {
                val result = tempTripsLiveData.value as Result.Success
                val tripList = result.data as List<DefaultItem>
                // With "All" chosen the vehicle ids of the trips are not joined and vehicleIds
                // stays "0".
                if (tripId != "0") {
                    tripList.forEach {
                        if (tripId.hasId(it.id.toString())) {
                            // A comma is added only once the builder is non-empty. Example:
                            // matching trips with vehicleIds "12" and "14" produce "12,14".
                            vehicleIdsBuilder?.append(if (vehicleIdsBuilder.toString().isEmpty()) it.vehicleIds else ",${it.vehicleIds}")
                        }
                    }
                    // If tripId matches no loaded trip, the builder is still empty and vehicleIds
                    // becomes an empty string, not "0".
                    vehicleIds = vehicleIdsBuilder.toString()
                }
            }

            else -> {
            }
        }
        // Runs on every path, so the item's vehicleId always equals the value returned.
        temporaryTrackingItem.vehicleId = vehicleIds
        return vehicleIds
    }

    /**
     * Every field comes from temporaryTrackingItem, not from the id fields of this class, so the
     * item must be filled before calling; "vehicle" is whatever updateVehicleIds or a caller last
     * stored.
     */
    fun saveTemporaryTrip(mode: String) {
        viewModelScope.launch {
            try {
                val requestObject = buildRequestObject(
                    "temp_track_id" to getTemporaryTrackingItem().tempTrackId.toString(),
                    "school_id" to getTemporaryTrackingItem().schoolId.toString(),
                    "branch_id" to getTemporaryTrackingItem().branchId.toString(),
                    "class_id" to getTemporaryTrackingItem().classId,
                    "division_id" to getTemporaryTrackingItem().divisionId,
                    "student_id" to getTemporaryTrackingItem().studentsId,

                    "vehicle" to getTemporaryTrackingItem().vehicleId,
                    "trip" to getTemporaryTrackingItem().tripsId,
                    "name" to getTemporaryTrackingItem().name,
                    "valid_from" to getTemporaryTrackingItem().validFrom,
                    "valid_to" to getTemporaryTrackingItem().validTo,

                    "temporary_trip_allocation" to getTemporaryTrackingItem().temporaryTripAllocation.toString(),
                    "valid_days" to getTemporaryTrackingItem().validDays,
                    "tracking_duration" to getTemporaryTrackingItem().trackingDuration.toString(),

                    "start_duration" to getTemporaryTrackingItem().startDuration,
                    "end_duration" to getTemporaryTrackingItem().endDuration,

                    "mode" to mode,

                    "is_temp_tracking_announcement" to getTemporaryTrackingItem().isTempTrackingAnnouncement,
                    "announcement_message" to getTemporaryTrackingItem().announcementMessage
                )
                // The outcome goes only to saveTripLiveData, which the screen observes through
                // getSaveTripLiveData.
                val response = vtsService.saveTemporaryTracking(requestObject)
                saveTripLiveData.value = response.toResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                saveTripLiveData.value = Result.Error(ex)
            }
        }
    }

    /**
     * Sends only the ids that identify the record and the mode; the mode passed in is what makes
     * this a delete rather than a save.
     */
    fun deleteTemporaryTrip(mode: String) {
        viewModelScope.launch {
            try {
                val requestObject = buildRequestObject(
                    "school_id" to getTemporaryTrackingItem().schoolId.toString(),
                    "branch_id" to getTemporaryTrackingItem().branchId.toString(),
                    "temp_track_id" to getTemporaryTrackingItem().tempTrackId.toString(),
                    "mode" to mode
                )
                // The same service call as saving, but the result goes to deleteLiveData so the
                // two outcomes can be observed apart.
                val response = vtsService.saveTemporaryTracking(requestObject)
                deleteLiveData.value = response.toResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                deleteLiveData.value = Result.Error(ex)
            }
        }
    }
}
