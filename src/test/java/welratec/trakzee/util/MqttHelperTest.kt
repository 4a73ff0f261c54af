/*
 * Plays the tracking server with a plain Paho client on the broker named by mqtt.broker. It waits
 * for MqttHelper's start request on /config, then publishes a position on the vehicle's topic
 * until the helper's callback receives it. Each wait idles the main looper, so work the helper
 * posts there gets to run. Both waits share one 10-second deadline.
 */
package welratec.trakzee.util

import android.content.Context
import android.os.Looper
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import welratec.trakzee.AppTestRunner
import welratec.trakzee.models.MqttLiveData

/** Needs an MQTT broker (mosquitto in CI) at the address of property mqtt.broker. */
@RunWith(AppTestRunner::class)
class MqttHelperTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val broker = System.getProperty("mqtt.broker", "127.0.0.1:1883")
    /**
     * A generated client id with in-memory persistence, so the client writes nothing to disk.
     */
    private val tracker = MqttClient("tcp://$broker", MqttClient.generateClientId(), MemoryPersistence())

    @After
    fun disconnect() {
        // Only a connected client is disconnected. A test that failed before connect() leaves
        // nothing to close.
        if (tracker.isConnected) tracker.disconnect()
    }

    @Test
    fun livePositionPublishedOnTheVehicleTopicReachesTheListener() {
        // The tracking server's side: it hears the helper's start request on /config.
        val config = LinkedBlockingQueue<String>()
        tracker.connect()
        tracker.subscribe("/config") { _, message -> config.add(String(message.payload)) }

        val received = ArrayList<MqttLiveData>()
        val helper = MqttHelper(context, broker, "user", "secret", 1002, object : MqttHelper.OnConnectionCallback {
            override fun onLiveDataReceived(response: MqttLiveData) {
                received.add(response)
            }

            override fun onConnectionLost(disconnectByUser: Boolean) {}
        })
        helper.connect()

        val deadline = System.currentTimeMillis() + 10_000
        var start: JSONObject? = null
        while (start == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // poll waits up to 50 ms and returns null when nothing came, which keeps the loop
            // going.
            start = config.poll(50, TimeUnit.MILLISECONDS)?.let(::JSONObject)
        }
        assertNotNull("no start request on /config", start)
        assertEquals("start", start!!.getString("action"))
        // The start request names the topic v_1002, built from the vehicle id 1002 given to the
        // helper.
        assertEquals("v_1002", start.getString("topic"))

        // The position is published until the helper's subscription (made after the start) takes it.
        val position = """{"id":1002,"latlng":{"lat":23.5859,"lng":58.4059},"speed":42,"status":"running","loc":"Muscat"}"""
        while (received.isEmpty() && System.currentTimeMillis() < deadline) {
            // Sent at QoS 1 and not retained, so a message published before the helper subscribes
            // is not kept for it. That is why it repeats every 100 ms.
            tracker.publish("v_1002", position.toByteArray(), 1, false)
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Listening stops before the checks. first() throws if nothing arrived before the
        // deadline.
        helper.stopListening()

        val live = received.first()
        assertEquals(1002, live.id)
        assertEquals(23.5859, live.latlng.lat, 1e-9)
        assertEquals(58.4059, live.latlng.lng, 1e-9)
        assertEquals(42, live.speed)
    }
}
