package welratec.trakzee.extra

import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.roomdatabase.AppDatabase
import welratec.trakzee.roomdatabase.markericon.MarkerIcon

/**
 * The demo account loads its vehicles' markers from the server: its login queues the marker
 * worker, which fetches the icon of each of the fleet's vehicle types and keeps it, in memory for
 * the maps and in the database for the next start.
 */
@RunWith(AppTestRunner::class)
class MarkerWorkerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        // Android names the app's process after its package; Robolectric leaves it unset, and
        // WorkManager runs work only in the default process.
        app.applicationInfo.processName = app.packageName
    }

    @After
    fun stop() {
        server.stop()
        AppDatabase.getDatabase(app).close()
        AppDatabase.instance = null
    }

    @Test
    fun theLoginQueuesTheWorkerThatKeepsTheFleetsIcons() {
        ReportTestSupport.login(server)
        assertTrue("the icons are fetched and kept", settle(45) { ReportTestSupport.session.isMarkerAdded() })
        // Room keeps its queries off the main thread.
        val kept = Executors.newSingleThreadExecutor().submit<List<MarkerIcon>> { AppDatabase.getDatabase(app).markerDao().getAll() }.get()
        assertEquals(setOf("Car", "Truck", "Bus"), kept.map { it.name }.toSet())
        assertTrue(kept.all { !it.data.isNullOrEmpty() })
        assertNotNull(VTSApplication.getBitmap("Truck"))
    }
}
