/*
 * Sends the approve broadcast to ELockRequestReceiver and checks two effects: the request's
 * notification is cancelled at once, and the receiver's call reaches the local BackendServer.
 * Before each test, stub.ws.port and the server get free ports and the approving admin logs in.
 * After each test the server stops. The server only logs the calls it answers, so the test copies
 * System.out into a buffer and polls it for the call name.
 */
package welratec.trakzee.extra

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.ServerSocket
import org.apache.commons.io.output.TeeOutputStream
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.reports.ReportTestSupport

@RunWith(AppTestRunner::class)
class ELockRequestReceiverTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = BackendServer()

    @Before
    fun startServer() {
        // ServerSocket(0) takes a free port and closes it straight away, leaving it free to reuse.
        // The two calls can give different ports.
        System.setProperty("stub.ws.port", ServerSocket(0).use { it.localPort }.toString())
        server.start(ServerSocket(0).use { it.localPort })
        // The company admin who approves, logged in.
        ReportTestSupport.login(server)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun approveDismissesTheRequestAndReachesTheServer() {
        val manager = context.getSystemService(NotificationManager::class.java)
        // The notification is posted with id 6101, the same as the request id in the broadcast,
        // and the check below expects the receiver to remove it.
        manager.notify(
            6101, NotificationCompat.Builder(context, "elock").setSmallIcon(R.mipmap.a).build()
        )
        // The stand-in logs each call it answers.
        val log = ByteArrayOutputStream()
        val out = System.out
        // TeeOutputStream keeps writing to the console while copying into log. Autoflush pushes
        // each println through.
        System.setOut(PrintStream(TeeOutputStream(out, log), true))
        try {
            // The broadcast that the request notification's approve button sends.
            context.sendBroadcast(
                Intent(context, ELockRequestReceiver::class.java)
                    .setAction("com.welratec.app.action.approve_elock_request")
                    // The driver's request pending at the stand-in.
                    .putExtra("elock_request_id", 6101)
                    .putExtra("vehicle_id", 1002)
            )
            // Idling delivers the broadcast on the main looper, so the cancel has happened before
            // the check.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(shadowOf(manager).allNotifications.isEmpty())

            val deadline = System.currentTimeMillis() + 10_000
            // The server call finishes later, so the test polls up to 10 s for its name in the
            // log.
            while (!log.toString().contains("sendElockRequestAction") && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
            }
        } finally {
            // System.out is restored in finally, so a failure does not leave later output going
            // into the buffer.
            System.setOut(out)
        }
        // Passing the log as the message shows what the server answered if the result is not
        // SUCCESS.
        assertTrue(log.toString(), log.toString().contains("[stand-in] sendElockRequestAction -> SUCCESS"))
    }
}
