/*
 * Tracks one vehicle live over MQTT: it publishes start, keepalive and stop control messages to
 * /config and listens on the vehicle's own topic. init fixes the client, credentials, topic and
 * keepalive lambda. connect opens the link and, on success, creates a session id and calls
 * initListening, which installs the message handler, publishes start and subscribes. stopListening
 * reverses this: it publishes stop, unsubscribes and, once the unsubscribe succeeds, disconnects.
 * The disconnectedByUser flag is shared across these steps, so a stop during a pending connect
 * still tears the link down, and the flag is passed with every onConnectionLost report.
 */
package welratec.trakzee.util

import android.content.Context
import com.google.gson.Gson
import info.mqtt.android.service.MqttAndroidClient
import io.reactivex.disposables.Disposable
import java.util.UUID
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.json.JSONArray
import org.json.JSONObject
import welratec.trakzee.models.MqttLiveData
import welratec.trakzee.notification.NotificationUtils

class MqttHelper(
    private val context: Context,
    private val serverUrl: String,
    private val userName: String,
    private val password: String,
    private val vehicleId: Int,
    private val connectionCallback: OnConnectionCallback,
) {

    companion object {
        private val tag: String = MqttHelper::class.java.simpleName
    }

    private var callback: OnConnectionCallback = connectionCallback
    private var clientId: String? = null
    private var client: MqttAndroidClient? = null
    /**
     * Regenerated as a UUID on every successful connect and written into each start, keepalive and
     * stop message, so all of them for one connection carry the same id.
     */
    private var sessionId = ""
    private var connectOptions: MqttConnectOptions? = null
    /**
     * Set by stopListening and by a confirmed disconnect, and cleared by connect. connect's
     * success handler reads it to abort, and onConnectionLost receives it.
     */
    private var disconnectedByUser = false
    private var disposable: Disposable? = null

    /**
     * Built once in init and never called by this class itself. It sends a keepalive only while
     * connected.
     */
    var keepAliveTimer: (() -> Unit)? = null
        private set
    private var vehicleTopic: String


    init {
        // For vehicleId 42 the topic is v_42. It is both the subscription topic and the topic
        // field of every control message.
        vehicleTopic = "v_$vehicleId"
        clientId = MqttClient.generateClientId()
        client = MqttAndroidClient(
            context, "tcp://" + serverUrl,
            clientId!!
        )
        connectOptions = MqttConnectOptions()
        connectOptions!!.userName = userName
        connectOptions?.password = password.toCharArray()
        setupKeepAliveTimer()
    }

    interface OnConnectionCallback {
        fun onLiveDataReceived(response: MqttLiveData)
        fun onConnectionLost(disconnectByUser: Boolean)
    }

    /**
     * Used to abort a connect that finishes after stopListening, and as the last step after a
     * successful unsubscribe.
     */
    private fun disconnectClient() {
        try {
            client?.disconnect()?.setActionCallback(object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    // Notification 3 is cancelled only on a confirmed disconnect.
                    disconnectedByUser = true
                    NotificationUtils(context).cancelNotification(3)
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun buildPublishMessage(
        vehicleMessageTopic: String,
        actionMessageValue: String,
        sessionId: String,
    ): JSONObject {
        // For vehicleId 42 and start, this gives vehicle_id 42, topic v_42, type live, track_type
        // singlevehicle, action start and the session id. stop differs only in the action value.
        return when (actionMessageValue) {
            "start",
            "stop" -> {
                JSONObject()
                    .put("vehicle_id", vehicleId)
                    .put("topic", vehicleMessageTopic)
                    .put("type", "live")
                    .put("track_type", "singlevehicle")
                    .put("action", actionMessageValue)
                    .put("session_id", sessionId)
            }

            "keepalive" -> {
                // Unlike start and stop, keepalive sends vehicle_id as a one-element array such as
                // [42], uses type keepalive and has no action field.
                val keepAliveObject = JSONObject()
                val array = JSONArray()
                array.put(vehicleId)
                keepAliveObject.put("vehicle_id", array)
                keepAliveObject.put("topic", vehicleMessageTopic)
                keepAliveObject.put("type", "keepalive")
                keepAliveObject.put("track_type", "singlevehicle")
                keepAliveObject.put("session_id", sessionId)
                keepAliveObject
            }

            else -> {
                // Any other action is built exactly like start and stop.
                JSONObject()
                    .put("vehicle_id", vehicleId)
                    .put("topic", vehicleMessageTopic)
                    .put("type", "live")
                    .put("track_type", "singlevehicle")
                    .put("action", actionMessageValue)
                    .put("session_id", sessionId)
            }
        }
    }

    private fun setupKeepAliveTimer() {
        keepAliveTimer = {
            // We check first if the mqtt connection is still active
            if (isConnected()) {

                // Because of the check above, a run of the lambda between connections sends
                // nothing.
                publishAction("keepalive")
            }
        }
    }

    fun connect() {
        try {
            disconnectedByUser = false
            // The options are fixed in init, so every reconnect reuses the same credentials and
            // client id.
            client?.connect(connectOptions!!)
                ?.setActionCallback(object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        // A screen that stopped listening while the connection was made leaves it.
                        if (disconnectedByUser) {
                            disconnectClient()
                            return
                        }
                        // Each successful connect replaces the id, so the start sent next and the
                        // later keepalives and stop carry this new value.
                        sessionId = UUID.randomUUID().toString()
                        initListening()
                    }

                    override fun onFailure(
                        asyncActionToken: IMqttToken?,
                        exception: Throwable?
                    ) {
                        exception?.printStackTrace()
                        // The callback has no separate failure method, so a failed connect is
                        // reported as a connection loss. The flag is false here unless
                        // stopListening ran in the meantime.
                        callback.onConnectionLost(disconnectedByUser)
                    }
                })
        } catch (e: Exception) {
            // Errors thrown synchronously by connect are only printed, and the listener is not
            // told.
            e.printStackTrace()
        }
    }

    private fun initListening() {
        try {
            // The handler is installed before start is published and before the subscribe call, so
            // messages on the vehicle topic are handled as soon as the subscription takes effect.
            client?.setCallback(object : MqttCallback {
                override fun connectionLost(cause: Throwable?) {
                    if (client != null) callback.onConnectionLost(disconnectedByUser)
                }

                override fun messageArrived(topic: String?, message: MqttMessage?) {
                    message?.payload?.let {
                        val payload = String(it)
                        // Payloads must be JSON objects for this parse to succeed. Only those with
                        // a latlng key become MqttLiveData, and all others are dropped.
                        val jsonObject = JSONObject(payload)
                        if (jsonObject.has("latlng")) {
                            val data =
                                Gson().fromJson(payload, MqttLiveData::class.java)
                            callback.onLiveDataReceived(data)
                        }
                    }
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) {
                }
            })
            publishAction("start")
            subscribeToTopic()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun publishAction(actionMessageValue: String) {
        try {
            // Every known action is published to /config, and any other value publishes nothing.
            when (actionMessageValue) {
                "stop",
                "start" -> {
                    // The message keeps MqttMessage's default QoS and retain settings.
                    val message = MqttMessage(
                        buildPublishMessage(
                            vehicleTopic,
                            actionMessageValue,
                            sessionId
                        ).toString().toByteArray(Charsets.UTF_8)
                    )
                    client?.publish("/config", message)
                }

                "keepalive" -> {
                    val message = MqttMessage(
                        buildPublishMessage(
                            vehicleTopic,
                            actionMessageValue,
                            sessionId
                        ).toString().toByteArray(Charsets.UTF_8)
                    )
                    client?.publish("/config", message)
                }
            }
        } catch (e: Exception) {
            // Any error while building or publishing is printed and dropped, so a failed start,
            // keepalive or stop is not reported.
            e.printStackTrace()
        }
    }

    private fun subscribeToTopic() {
        try {
            // Subscribes at QoS 1, and the outcome is ignored.
            client?.subscribe(vehicleTopic, 1, context, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                }

                override fun onFailure(
                    asyncActionToken: IMqttToken?,
                    exception: Throwable?
                ) {
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun unsubscribeFromTopic() {
        try {
            // Disconnecting is chained to the unsubscribe's success. If the unsubscribe fails, the
            // client stays connected and no callback fires.
            client?.unsubscribe(vehicleTopic, context, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    disconnectClient()
                }

                override fun onFailure(
                    asyncActionToken: IMqttToken?,
                    exception: Throwable?
                ) {
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopListening() {
        // Set first, so a connect still in progress disconnects itself when it succeeds, and any
        // later connection loss is reported with true.
        disconnectedByUser = true
        // When not connected, neither stop nor unsubscribe is sent. A pending connect is handled
        // by the flag set above instead.
        if (isConnected()) {
            publishAction("stop")
            unsubscribeFromTopic()
        }
        disposable?.dispose()
    }

    /**
     * Returns false when client is null or when its isConnected throws.
     */
    fun isConnected(): Boolean {
        return try {
            client?.isConnected ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
