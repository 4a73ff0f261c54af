/*
 * Loads the lookup lists for an expense form (companies, branches, vehicles, expense types, jobs,
 * fuel sources, fuel types, fuel/toll extras) from vtsService, and sends an expense to the server
 * as a multipart request with an optional attachment. Every call launches in viewModelScope and
 * turns both an unsuccessful response and a thrown exception into Result.Error on its own
 * LiveData, so views only observe. Branch and vehicle loading take ids that the caller supplies,
 * such as ids chosen from earlier lists. Most loaders assign with setValue, but the fuel and
 * extra-data loaders use postValue.
 */
package welratec.trakzee.main.expense

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import id.zelory.compressor.Compressor
import java.io.File
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.AddExpenseItem
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.ExpenseCategoryTypeItem
import welratec.trakzee.models.FuelAndTollExtraItem
import welratec.trakzee.models.ExpenseOverViewItem
import welratec.trakzee.models.VehicleItem

class ExpenseDetailViewModel : BaseViewModel() {
    val companyList = MutableLiveData<Result<ArrayList<DefaultItem>>>()
    val branchList = MutableLiveData<Result<ArrayList<DefaultItem>>>()
    val vehicleList = MutableLiveData<Result<ArrayList<DefaultItem>>>()
    val saveStatusMessage = MutableLiveData<Result<String>>()
    /**
     * Set to the request mode only after a successful save, so observers can tell which operation
     * finished.
     */
    val saveStatusMode = MutableLiveData<Int>()
    /** Validation failure codes (0, 1, 2) for the form to show. */
    val validationLiveData = MutableLiveData<Int>()
    /**
     * Untyped result holder, filled with an ExpenseOverViewItem only by a successful mode 3 save;
     * it also receives any exception thrown during a save, whatever the mode.
     */
    val expenseOverviewLiveData = MutableLiveData<Result<*>>()
    val expenseTypes = MutableLiveData<Result<ArrayList<ExpenseCategoryTypeItem>>>()
    /**
     * These three backing fields stay private and are exposed read-only below, unlike the public
     * MutableLiveData fields above, which views could write to.
     */
    private val _fuelSourceLiveData = MutableLiveData<Result<ArrayList<DefaultItem>>>()
    private val _fuelTypeLiveData = MutableLiveData<Result<ArrayList<DefaultItem>>>()
    private val _extraDataLiveData = MutableLiveData<Result<FuelAndTollExtraItem>>()
    val expenseJobs = MutableLiveData<Result<ArrayList<DefaultItem>>>()

    val fuelSourceLiveData: LiveData<Result<ArrayList<DefaultItem>>> get() = _fuelSourceLiveData
    val fuelTypeLiveData: LiveData<Result<ArrayList<DefaultItem>>> get() = _fuelTypeLiveData
    val extraDataLiveData: LiveData<Result<FuelAndTollExtraItem>> get() = _extraDataLiveData

    fun getVehicleData(companyId: String, branchId: String) {
        viewModelScope.launch {
            try {
                // is_map_data is sent as false, and the request object comes from BaseViewModel's
                // buildRequestObject.
                val res = vtsService.getUserVehicle(buildRequestObject("company_id" to companyId, "is_map_data" to false, "branch_id" to branchId))
                val data = if (res.isSuccess) {
                    // The payload is cast without a check; a failed response or a null payload
                    // both lead to the error branch below, which carries the server message.
                    res.getData() as ArrayList<VehicleItem>?
                } else null
                if (data != null) {
                    // Sorts in place by the trimmed, lowercased vehicle number using
                    // Locale.ENGLISH, so the order does not depend on device locale; for example "
                    // b12" and "A7" compare as "b12" and "a7", giving A7 first.
                    data.sortBy { it.vehicleNo.trim().lowercase(Locale.ENGLISH) }
                    val arr = arrayListOf<DefaultItem>()
                    for (i in data) {
                        arr.add(DefaultItem(i.vehicleId, i.vehicleNo))
                    }
                    vehicleList.value = Result.Success(arr)
                } else {
                    vehicleList.value = Result.Error(IllegalStateException(res.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                vehicleList.value = Result.Error(e)
            }
        }
    }

    /**
     * mode 0, 1 and 2 map to Insert, Update and Delete; mode 3 gets an empty mode name but is the
     * only mode that publishes an overview item from the response.
     */
    fun insertUpdateExpense(context: Context, mode: Int, data: AddExpenseItem) {
        viewModelScope.launch {
            try {
                var requestImageFileBody: MultipartBody.Part? = null
                var filename: RequestBody? = null
                var filePath: RequestBody? = null

                // The attachment parts are built only when a file path is present; otherwise
                // filename, filePath and the file part stay null when passed to saveExpense.
                if (!data.fileAbsolutePath.equals("", true)) {
                    val imageFile = File(data.fileAbsolutePath)

                    // The server path is the fromDate day in yyyy-MM-dd, a slash, then the file
                    // name; a file r.jpg is stored under that day's folder as r.jpg.
                    val serverPath = buildString {
                        append(DateUtility.formatMillis("yyyy-MM-dd", data.fromDate))
                        append("/")
                        append(data.fileName)
                    }
                    if (data.isImage.not()) {
                        requestImageFileBody = MultipartBody.Part.createFormData(
                            "data",
                            imageFile.name,
                            imageFile.asRequestBody((if (data.isImage) "image/*" else "*/*").toMediaType())
                        )
                    } else {
                        // Images are compressed on the IO dispatcher before upload
                        val compressFileForCamera = withContext(Dispatchers.IO) {
                            // Compression runs off the main thread; the compressed copy, not the
                            // original file, becomes the request body.
                            Compressor.compress(context, imageFile)
                        }
                        // If compression yields null, no file part is attached, yet the filename
                        // and path parts are still sent.
                        compressFileForCamera?.let {
                            requestImageFileBody = MultipartBody.Part.createFormData(
                                "data",
                                imageFile.name,
                                it.asRequestBody("image/*".toMediaType())
                            )
                        }
                    }
                    filePath = serverPath.toRequestBody("text/plain".toMediaType())
                    filename = data.fileName.toRequestBody("text/plain".toMediaType())
                }

                // Only String fields are wrapped as text/plain parts; the numeric fields go to
                // saveExpense directly.
                val strTextMedia = "text/plain".toMediaType()
                val description = data.description.toRequestBody(strTextMedia)
                val objectId = data.objectId.toRequestBody(strTextMedia)
                val branchId = data.branchId.toRequestBody(strTextMedia)
                val companyId = data.companyId.toRequestBody(strTextMedia)
                val referenceNumber = data.referenceNumber.toRequestBody(strTextMedia)
                val locationAddress = data.locationAddress.toRequestBody(strTextMedia)
                val subTypeName = data.subTypeName.toRequestBody(strTextMedia)
                val fuelSourceName = data.fuelSourceName.toRequestBody(strTextMedia)
                val modeName = when (mode) {
                    0 -> "Insert"
                    1 -> "Update"
                    2 -> "Delete"
                    else -> ""
                }

                val res = vtsService.saveExpense(
                    modeName, data.userId, data.projectId, mode, companyId, branchId, objectId,
                    data.categoryId, data.typeId, data.subTypeId, subTypeName, data.amount,
                    description, data.fromDate, data.toDate, data.workHour, data.odometer,
                    data.filledLiter, data.expenseId, referenceNumber, data.fuelSourceId,
                    fuelSourceName, data.fuelTypeId, data.expenseJobId, data.jobAllocation,
                    locationAddress, filename, filePath, requestImageFileBody
                )
                // saveStatusMode is assigned before the message, so an observer of the message
                // reading saveStatusMode.value on the main thread sees the current mode.
                if (res.isSuccess) {
                    saveStatusMode.value = mode
                    saveStatusMessage.value = Result.Success(res.message ?: "")
                    if (mode == 3) {
                        // A null overview payload leaves expenseOverviewLiveData unchanged, so
                        // observers get no update in that case.
                        val item = res.getData() as ExpenseOverViewItem?
                        if (item != null) expenseOverviewLiveData.value = Result.Success(item)
                    }
                } else {
                    saveStatusMessage.value = Result.Error(IllegalStateException(res.message))
                    if (mode == 3) expenseOverviewLiveData.value = Result.Error(IllegalStateException(res.message))
                }
            } catch (e: Exception) {
                // An exception is published to both save status and overview, regardless of mode.
                e.printStackTrace()
                saveStatusMessage.value = Result.Error(e)
                expenseOverviewLiveData.value = Result.Error(e)
            }
        }
    }

    fun getBranchData(companyId: String) {
        viewModelScope.launch {
            try {
                // This service call returns a stream that is blocked on with blockingFirst, so it
                // runs on the IO dispatcher to keep the main thread free; the user id comes from
                // sessionHelper.
                val res = withContext(Dispatchers.IO) { vtsService.getBranchData(sessionHelper.userId, companyId).blockingFirst() }
                val data: ArrayList<BranchItem>? = if (res.isSuccess) {
                    // This call reads res.data directly rather than getData().
                    res.data as ArrayList<BranchItem>?
                } else null
                if (data != null) {
                    // Same locale-stable, trimmed, case-insensitive ordering as the vehicle list,
                    // applied by branch name.
                    data.sortBy { it.branchName.trim().lowercase(Locale.ENGLISH) }
                    val arr: ArrayList<DefaultItem> = arrayListOf()
                    // branchId is converted with toInt for DefaultItem's id; any exception thrown
                    // here replaces the whole list with Result.Error.
                    for (i in data) arr.add(DefaultItem(i.branchId.toInt(), i.branchName))
                    branchList.value = Result.Success(arr)
                } else {
                    branchList.value = Result.Error(IllegalStateException(res.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                branchList.value = Result.Error(e)
            }
        }
    }

    fun getCompanyData() {
        viewModelScope.launch {
            try {
                // The request carries only what buildRequestObject adds by default.
                val res = vtsService.getUserCompany(buildRequestObject())
                val data: ArrayList<DefaultItem>? = if (res.isSuccess) {
                    res.getData() as ArrayList<DefaultItem>?
                } else null
                if (data != null) {
                    // The received list is sorted in place and published as-is, without mapping.
                    data.sortBy { it.name.trim().lowercase(Locale.ENGLISH) }
                    companyList.value = Result.Success(data)
                } else {
                    companyList.value = Result.Error(IllegalStateException(res.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                companyList.value = Result.Error(e)
            }
        }
    }

    fun getExpenseJob(vehicleId: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                // The job window is sent as two epoch-millisecond values taken from the calendars;
                // the list is published in server order.
                val res = vtsService.getExpenseJob(buildRequestObject("vehicle_id" to vehicleId, "from_date" to calFrom.timeInMillis, "to_date" to calTo.timeInMillis))
                val data: ArrayList<DefaultItem>? = if (res.isSuccess) {
                    res.getData() as ArrayList<DefaultItem>?
                } else null
                if (data != null) {
                    expenseJobs.value = Result.Success(data)
                } else {
                    expenseJobs.value = Result.Error(IllegalStateException(res.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                expenseJobs.value = Result.Error(e)
            }
        }
    }

    fun getExpenseType(company: Int) {
        viewModelScope.launch {
            try {
                val request = buildRequestObject("company_id" to company)
                val res = vtsService.getExpenseType(request)
                val data: ArrayList<ExpenseCategoryTypeItem>? = if (res.isSuccess) {
                    // The element type is inferred from the declared variable, so no cast is
                    // needed here.
                    res.getData()
                } else null
                if (data != null) {
                    expenseTypes.value = Result.Success(data)
                } else {
                    expenseTypes.value = Result.Error(IllegalStateException(res.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                expenseTypes.value = Result.Error(e)
            }
        }
    }

    fun getExtraDataOnFuelAndTollDateSelect(
        selectedDate: String,
        expenseTypeId: Int,
        vehicleId: Int
    ) {
        viewModelScope.launch {
            try {
                // The date is sent as the caller's string, unparsed, together with the expense
                // type and vehicle ids.
                val request = buildRequestObject("date_time" to selectedDate, "expense_type_id" to expenseTypeId, "vehicle_id" to vehicleId)
                val res = vtsService.getFuelAndTollExtraData(request)
                // toResult converts the whole response, so success and failure both arrive through
                // this single post.
                val data = res.toResult()
                // postValue delivers later on the main thread, and if several posts happen before
                // delivery only the latest value reaches observers.
                _extraDataLiveData.postValue(data)
            } catch (e: Exception) {
                e.printStackTrace()
                _extraDataLiveData.postValue(Result.Error(e))
            }
        }
    }
    fun getFuelSource(companyId: Int) {
        viewModelScope.launch {
            try {
                val request = buildRequestObject("company_id" to companyId)
                // The result is posted the same way as the extra data, so fuel sources follow the
                // same delivery rules.
                val res = vtsService.fetchFuelSources(request)
                val data = res.toResult()
                _fuelSourceLiveData.postValue(data)
            } catch (e: Exception) {
                e.printStackTrace()
                _fuelSourceLiveData.postValue(Result.Error(e))
            }
        }
    }

    fun getFuelTypes() {
        viewModelScope.launch {
            try {
                // Fuel types need no parameters beyond the default request object.
                val res = vtsService.getFuelType(buildRequestObject())
                val data = res.toResult()
                _fuelTypeLiveData.postValue(data)
            } catch (e: Exception) {
                e.printStackTrace()
                _fuelTypeLiveData.postValue(Result.Error(e))
            }
        }
    }

}
