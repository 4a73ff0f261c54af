package welratec.trakzee.base

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import welratec.trakzee.AppTestRunner
import welratec.trakzee.remote.ApiResponse

/** A server envelope, read the way Retrofit's Gson converter reads it, turned into a Result. */
@RunWith(AppTestRunner::class)
class ApiResponseToResultTest {

    private fun response(json: String): ApiResponse<JsonObject> =
        Gson().fromJson(json, object : TypeToken<ApiResponse<JsonObject>>() {}.type)

    @Test
    fun successWithDataGivesItsData() {
        val result = response("""{"status":"SUCCESS","message":"ok","data":{"vehicle_id":7}}""").toResult()
        assertTrue(result is Result.Success)
        assertEquals(7, (result as Result.Success).data.get("vehicle_id").asInt)
    }

    @Test
    fun successWithoutDataIsAnErrorWithTheMessage() {
        val result = response("""{"status":"success","message":"No record found"}""").toResult()
        val error = result as Result.Error
        assertTrue(error.exception is IllegalStateException)
        assertEquals("No record found", error.message)
    }

    @Test
    fun failureWithAMessageCarriesIt() {
        val error = response("""{"status":"FAIL","message":"Invalid user"}""").toResult() as Result.Error
        assertTrue(error.exception is IllegalStateException)
        assertEquals("Invalid user", error.exception.message)
    }

    @Test
    fun failureWithoutAMessageIsAPlainException() {
        val error = response("""{"status":"FAIL"}""").toResult() as Result.Error
        assertEquals(Exception::class.java, error.exception.javaClass)
        assertEquals("", error.message)
    }
}
