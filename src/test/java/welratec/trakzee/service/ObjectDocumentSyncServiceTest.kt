/*
 * Queues one attachment row that points at a small file, starts ObjectDocumentSyncService and
 * waits until the row counts as synced. The BackendServer runs on a free port, and SessionHelper's
 * base URL is pointed at it so the service's upload goes there. The upload is then checked from
 * the server's side in two ways: post() makes a raw HTTP call to the tooltip method, and the
 * stored file is downloaded. After the test, the database is closed and its instance field is
 * cleared.
 */
package welratec.trakzee.service

import android.app.Application
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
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
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.roomdatabase.AppDatabase
import welratec.trakzee.roomdatabase.attachement.AttachmentItem

@RunWith(AppTestRunner::class)
class ObjectDocumentSyncServiceTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val database = AppDatabase.getDatabase(context)
    private val server = BackendServer()

    @Before
    fun startServer() {
        // ServerSocket(0) gets a free port from the OS. The socket is closed at once and only the
        // number is kept, once for the stub.ws.port property and once for the server.
        System.setProperty("stub.ws.port", ServerSocket(0).use { it.localPort }.toString())
        server.start(ServerSocket(0).use { it.localPort })
        SessionHelper.getInstance(context).setBaseUrl(server.baseUrl())
    }

    @After
    fun stop() {
        server.stop()
        database.close()
        AppDatabase.instance = null
    }

    @Test
    fun queuedDocumentIsUploadedAndMarkedSynced() = runBlocking {
        // The file holds only a PDF header line, so the download at the end can be compared with
        // what was written.
        val document = File(context.filesDir, "insurance.pdf").apply { writeText("%PDF-1.4") }
        database.attachmentDao().insertAll(arrayListOf(AttachmentItem().apply {
            vehicleId = 1002
            companyId = 11
            attachmentType = 3
            attachmentDocumentType = 1
            documentName = "Insurance"
            attachmentName = "insurance"
            attachmentPath = document.path
            attachmentIssueDate = "01-01-2025"
            attachmentExpireDate = "01-01-2026"
        }))

        // Calls create() and then startCommand with flags 0 and start id 1, as the system would
        // start the service.
        Robolectric.buildService(ObjectDocumentSyncService::class.java).create().startCommand(0, 1)

        // The DAO's deleteAll reads the rows not synced yet (is_sync == 0).
        val deadline = System.currentTimeMillis() + 10_000
        // Checks every 50 ms for up to 10 seconds, about 200 checks, and stops as soon as no
        // unsynced row is left.
        while (database.attachmentDao().deleteAll().isNotEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        // Fails if the deadline ran out while the row was still unsynced.
        assertTrue(database.attachmentDao().deleteAll().isEmpty())
        // The stand-in lists the upload among the vehicle's documents in its tooltip, and serves the file.
        val categories = post("getVehicleToolTipDataForMobile").getAsJsonObject("data").getAsJsonArray("widget_data")
        // Takes the category with category_id 73, then its first widget's first document. first()
        // throws if no such category comes back.
        val kept = categories.map { it.asJsonObject }.first { it.get("category_id").asInt == 73 }
            .getAsJsonArray("widgets")[0].asJsonObject.getAsJsonArray("documents")[0].asJsonObject
        assertEquals("Pollution Certificate", kept.get("document_type").asString)
        assertEquals("insurance.pdf", kept.get("file_path").asString)
        // The served file must hold exactly the text written above.
        assertEquals("%PDF-1.4", URL(kept.get("path").asString).readText())
    }

    private fun post(method: String): JsonObject {
        // Posts a JSON body with user_id 101 and vehicle_id 1002, the vehicle of the queued row,
        // and parses the reply as a JSON object.
        val connection = URL(server.baseUrl() + "mobileservice?method=" + method).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"user_id": 101, "vehicle_id": 1002}""".toByteArray()) }
        return connection.inputStream.use { JsonParser.parseString(it.reader().readText()).asJsonObject }
    }
}
