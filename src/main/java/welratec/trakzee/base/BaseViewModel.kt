/*
 * Gives view models shared access to the session, the Retrofit services, the Room database and
 * helpers that turn values into Gson JSON. The service and database getters look up their
 * singletons from the session and application on every call instead of holding them.
 * getCustomizedScreenData runs a request in viewModelScope, saves the returned header rows to the
 * database and reports the outcome through liveData. buildRequestObject starts every request with
 * the session's user, project and SubAction fields, while pairsToJsonObject converts the same kind
 * of pairs with no session fields.
 */
package welratec.trakzee.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import java.util.Locale
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.remote.MyRetrofitTicket
import welratec.trakzee.remote.VtsService
import welratec.trakzee.remote.VtsServiceTicket
import welratec.trakzee.roomdatabase.AppDatabase

open class BaseViewModel : ViewModel() {
    /**
     * Carries the latest customization outcome; getCustomizedScreenData sets it back to null after
     * every outcome, so observers must accept a null value.
     */
    private val liveData = MutableLiveData<Result<*>?>()
    fun getLiveDataValue() = liveData

    fun getSessionHelper() = SessionHelper.getInstance(VTSApplication.getInstance())

    // The same services under the property names the view models read them by.
    val sessionHelper: SessionHelper @JvmName("sessionHelperProperty") get() = getSessionHelper()
    /**
     * Each getter gets its own JVM name because the default one, such as getVtsService, would
     * clash with the function of the same signature declared in this class.
     */
    val vtsService: VtsService @JvmName("vtsServiceProperty") get() = getVtsService()
    val vtsServiceTicket: VtsServiceTicket @JvmName("vtsServiceTicketProperty") get() = getVtsServiceTicket()
    val appDatabase: AppDatabase @JvmName("appDatabaseProperty") get() = getAppDatabase()
    /**
     * Reads the base URL, user id and selected project from the session on each call and hands
     * them to MyRetrofit.getInstance, then creates the VtsService proxy from the Retrofit it
     * returns.
     */
    fun getVtsService(): VtsService {
        val retrofit = MyRetrofit.getInstance(
            getSessionHelper().getBaseUrl(),
            getSessionHelper().userId,
            getSessionHelper().selectedProjectId
        )
        return retrofit.create(VtsService::class.java)
    }
    fun getVtsServiceTicket(): VtsServiceTicket {
        val retrofit = MyRetrofitTicket.getInstance()
        return retrofit.create(VtsServiceTicket::class.java)
    }

    /**
     * Session values are read at call time, and the default extraFilter is a new empty JsonObject
     * on each call.
     */
    fun buildRequestParam(extraFilter: JsonObject = JsonObject()): RequestParam {
        val prep = RequestParam()
        prep.userId = getSessionHelper().userId
        prep.projectId = getSessionHelper().selectedProjectId
        prep.timeFormat = getSessionHelper().serverTimeFormat
        prep.dateFormat = getSessionHelper().getUserDateFormat()
        prep.extraFilter = extraFilter
        return prep
    }

    /**
     * Serializes the list through Gson as an ArrayList of nullable values and returns null only if
     * the resulting tree is not a JsonArray.
     */
    fun arrayListToJsonArray(list: List<Any>): JsonArray? {
        val element =
            Gson().toJsonTree(list, object : TypeToken<java.util.ArrayList<Any?>?>() {}.type)
        return if (element is JsonArray) {
            element
        } else {
            null
        }
    }
    fun getCustomizedScreenData(screenId: String, screenType: String) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getReportCustomization(
                    buildRequestObject(
                        "language_code" to getSessionHelper().getAppLanguage(),
                        "screen_id" to screenId,
                        "type" to screenType.lowercase(Locale.ENGLISH),
                        "user_level" to getSessionHelper().userLevel,
                        "sub_account_of" to getSessionHelper().getSubUserOf()
                    )
                )
                if (response.isSuccess) {
                    val data = response.data?.header
                    if (data != null) {
                        data.forEach {
                            // A screenId that is not an integer throws NumberFormatException here,
                            // and the catch below turns it into Result.Error before anything is
                            // stored.
                            it.screenId = screenId.toInt()
                        }
                        // Rows are stored only after every one has its screenId set, and then the
                        // same list is posted as Success.
                        getAppDatabase().reportCustomizationDao()
                            .insertAll(data)
                        liveData.value = Result.Success(data)
                    } else {
                        liveData.value = Result.Error(IllegalStateException(response.message))
                    }
                } else {
                    liveData.value = Result.Error(IllegalStateException(response.message))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                liveData.value = Result.Error(e)
            }
            // Runs after success, error and exception alike, clearing the value that was just
            // posted.
            liveData.value = null
        }
    }
    fun getAppDatabase() =
        AppDatabase.getDatabase(VTSApplication.getInstance())


    fun imagesToJsonArray(images: ArrayList<String>): JsonArray {
        val arr = JsonArray()
        if (images.size > 0) {
            for (str in images) {
                arr.add(str)
            }
        }
        return arr
    }
    fun buildRequestObject(vararg requestParams: Pair<String, Any?>): JsonObject {
        val jsonObject = JsonObject().apply {
            addProperty("user_id", getSessionHelper().userId)
            addProperty("project_id", getSessionHelper().selectedProjectId)
            addProperty("SubAction", getSessionHelper().getSubAction())
        }
        requestParams.forEach { pair ->
            val value = pair.second.toString()
            // Each value is typed by its runtime class. Numbers and booleans stay JSON primitives,
            // Gson elements are nested as they are, and anything else, including null, is added as
            // its toString text. For example, "count" to 3 gives "count":3, while "id" to null
            // gives "id":"null". A pair keyed user_id, project_id or SubAction replaces the
            // session value, because JsonObject keeps one value per key.
            when (pair.second) {
                is Int -> jsonObject.addProperty(pair.first, value.toInt())
                is Boolean -> jsonObject.addProperty(pair.first, value.toBoolean())
                is JsonArray -> jsonObject.add(pair.first, (pair.second as JsonArray))
                is JsonElement -> jsonObject.add(pair.first, (pair.second as JsonElement))
                is Double -> jsonObject.addProperty(pair.first, value.toDouble())
                is Float -> jsonObject.addProperty(pair.first, value.toFloat())
                is Long -> jsonObject.addProperty(pair.first, value.toLong())
                else -> jsonObject.addProperty(pair.first, value)
            }
        }
        return jsonObject
    }
    /**
     * Does the same conversion as buildRequestObject but adds no session fields, for nested
     * objects or bodies that must not carry them.
     */
    fun pairsToJsonObject(vararg requestParams: Pair<String, Any?>): JsonObject {
        val jsonObject = JsonObject()
        requestParams.forEach {pair->
            val value = pair.second.toString()
            when (pair.second) {
                is Int -> jsonObject.addProperty(pair.first, value.toInt())
                is Boolean -> jsonObject.addProperty(pair.first, value.toBoolean())
                is JsonArray -> jsonObject.add(pair.first, (pair.second as JsonArray))
                is JsonElement -> jsonObject.add(pair.first, (pair.second as JsonElement))
                is Double -> jsonObject.addProperty(pair.first, value.toDouble())
                is Float -> jsonObject.addProperty(pair.first, value.toFloat())
                is Long -> jsonObject.addProperty(pair.first, value.toLong())
                else -> jsonObject.addProperty(pair.first, value)
            }
        }

        return jsonObject
    }

    companion object
}
