/*
 * Stores one API log row and queues ApiLogWorker through WorkManager. It then checks that the
 * worker posts the row to the local BackendServer and clears it from the Room database. The test
 * reads what the server received by posting getMobileApiLog to the server. It uses the DAO's
 * deleteAll to see which rows remain. After the test the database is closed and the singleton
 * reset, so the next test opens a fresh one.
 */
package welratec.trakzee.extra.apilog

import android.app.Application
import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.roomdatabase.AppDatabase
import welratec.trakzee.roomdatabase.apilog.ApiLogItem

@RunWith(AppTestRunner::class)
class ApiLogWorkerTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Opened once per test instance and closed in stop(), which also clears AppDatabase.instance.
     */
    private val database = AppDatabase.getDatabase(context)
    private val server = BackendServer()

    @Before
    fun startServer() {
        // stub.ws.port and the server each get a free port from a short-lived ServerSocket.
        System.setProperty("stub.ws.port", ServerSocket(0).use { it.localPort }.toString())
        server.start(ServerSocket(0).use { it.localPort })
        // The worker sends to the session's base url, so that url must point at this server.
        SessionHelper.getInstance(context).setBaseUrl(server.baseUrl())
    }

    @After
    fun stop() {
        server.stop()
        database.close()
        AppDatabase.instance = null
    }

    @Test
    fun storedLogIsSentAndRemoved() = runBlocking {
        // A row as ApiLogUtility.addLogData stores it (user id in duration, project in errorCode).
        database.apiLogDao().insert(ApiLogItem().apply {
            requestUrl = "getLiveTrackingData"
            requestBody = "2025-01-01 10:00:00"
            duration = 7001
            errorCode = 4
        })

        // Android names the app's process after its package unless the manifest says otherwise;
        // Robolectric leaves it unset, and WorkManager runs work only in the default process.
        context.applicationInfo.processName = context.packageName
        // WorkManager is the one the manifest's androidx.startup provider set up at start.
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(ApiLogWorker::class.java))

        var sent: JsonObject? = null
        val deadline = System.currentTimeMillis() + 15_000
        // Polls every 50 ms for up to 15 s, idling the main looper so WorkManager's main-thread
        // steps run. It stops once the server's reply data is an object holding _body.
        while (sent == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            sent = post("getMobileApiLog").get("data").takeIf { it.isJsonObject && it.asJsonObject.has("_body") }
                ?.asJsonObject
        }
        // _body is an array. Its first entry carries requestUrl as method and duration as user_id,
        // so 7001 comes back as user_id.
        val row = sent!!.getAsJsonArray("_body")[0].asJsonObject
        assertEquals("getLiveTrackingData", row.get("method").asString)
        assertEquals(7001, row.get("user_id").asInt)
        // The DAO's deleteAll reads the rows not sent yet.
        while (database.apiLogDao().deleteAll().isNotEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        // Fails if the worker left any row behind.
        assertTrue(database.apiLogDao().deleteAll().isEmpty())
    }

    private fun post(method: String): JsonObject {
        // Posts an empty JSON object to mobileservice with the method in the query, and parses the
        // reply as a JSON object.
        val connection = URL(server.baseUrl() + "mobileservice?method=" + method).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{}".toByteArray()) }
        return connection.inputStream.use { JsonParser.parseString(it.reader().readText()).asJsonObject }
    }
}
