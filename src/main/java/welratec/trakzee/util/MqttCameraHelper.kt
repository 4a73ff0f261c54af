/*
 * Wraps one MQTT client for camera snapshots, and creates it only when the session holds parsable
 * broker info and both the MQTT and MQTT camera flags are on. The constructor reads that
 * configuration and prepares the client and its credentials. connect opens the link; once it
 * succeeds, it starts a fresh session id, reports onConnected and installs the message handler.
 * Each incoming message is parsed as an ApiResponse of SnapShotResponse and passed to
 * onSnapshotReceived, while publish and subscribeToTopic use topics the caller chooses. The
 * disconnectedByUser flag is cleared by connect, set by a confirmed disconnect and passed with
 * every onConnectionLost report.
 */
package welratec.trakzee.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import info.mqtt.android.service.MqttAndroidClient
import java.util.UUID
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.MqttInfo
import welratec.trakzee.models.SnapShotResponse
import welratec.trakzee.notification.NotificationUtils
import welratec.trakzee.remote.ApiResponse

class MqttCameraHelper(
    private val context: Context,
    private val connectionCallback: OnConnectionCallback,
) {

    companion object {
        private val tag: String = MqttCameraHelper::class.java.simpleName
    }

    /**
     * Every connect outcome, incoming snapshot and connection loss is reported to this listener.
     */
    private var callback: OnConnectionCallback = connectionCallback
    private var clientId: String? = null
    /**
     * Stays null when the configuration check in init fails. Every use below is a safe call, so
     * connect, disconnect, publish and subscribeToTopic then do nothing, no callback fires and
     * isConnected reports false.
     */
    private var client: MqttAndroidClient? = null
    private var connectOptions: MqttConnectOptions? = null
    /**
     * connect resets this to false and only a confirmed disconnect sets it to true.
     */
    private var disconnectedByUser = false

    /**
     * Empty until the first successful connect, then replaced by a new random UUID on each one.
     */
    var mSessionId: String = ""

    init {
        val sessionHelper = SessionHelper.getInstance(context)
        val dataFetchIntervalInMins = sessionHelper.getRabbitMqttInfo()
        val mqttInfo = Gson().fromJson(dataFetchIntervalInMins, MqttInfo::class.java)

        // A null mqttInfo or either flag turned off leaves client and connectOptions null.
        if (mqttInfo != null && sessionHelper.isMqttEnable() && sessionHelper.isMqttCameraEnable()) {
            val serverUrl = mqttInfo.serverIp + ":" + mqttInfo.serverPort

            clientId = MqttClient.generateClientId()
            client = MqttAndroidClient(
                context, "tcp://" + serverUrl,
                clientId!!
            )
            connectOptions = MqttConnectOptions()

            // A missing username or password falls back to an empty value rather than null.
            connectOptions!!.userName = mqttInfo.username ?: ""
            connectOptions?.password = (mqttInfo.password ?: "").toCharArray()
        }
    }

    interface OnConnectionCallback {
        fun onConnected()
        fun onConnectionFailed(exception: Throwable?)

        fun onSnapshotReceived(response: ApiResponse<SnapShotResponse>)
        fun onConnectionLost(disconnectByUser: Boolean)
    }

    fun connect() {
        try {
            disconnectedByUser = false
            // If client is null the safe call skips the whole call, including connectOptions!!, so
            // nothing is thrown or reported.
            client?.connect(connectOptions!!)
                ?.setActionCallback(object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        // onConnected runs before bindCallback, so the message and connection-loss
                        // handler is installed only after the listener has been told.
                        mSessionId = UUID.randomUUID().toString()
                        callback.onConnected()
                        bindCallback()
                    }

                    override fun onFailure(
                        asyncActionToken: IMqttToken?,
                        exception: Throwable?
                    ) {
                        exception?.printStackTrace()
                        callback.onConnectionFailed(exception)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure thrown synchronously by connect reaches the listener the same way as an
            // asynchronous one.
            callback.onConnectionFailed(e)
        }
    }

    fun disconnect() {
        client?.disconnect()?.setActionCallback(object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                // The flag is set only when the disconnect is confirmed, and a failed disconnect
                // leaves it unchanged.
                disconnectedByUser = true
                NotificationUtils(context).cancelNotification(3)
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            }
        })
    }

    val isConnected: Boolean
        get() = client?.isConnected ?: false

    private fun bindCallback() {
        client?.setCallback(object : MqttCallback {
            override fun connectionLost(cause: Throwable?) {
                // Reports the flag as it stands when the loss happens.
                if (client != null) callback.onConnectionLost(disconnectedByUser)
            }

            override fun messageArrived(topic: String?, message: MqttMessage?) {
                message?.payload?.let {
                    // The topic is not checked, so messages from every subscribed topic are
                    // treated as snapshots. The TypeToken keeps the generic type, so Gson builds
                    // SnapShotResponse inside ApiResponse.
                    val data = Gson().fromJson<ApiResponse<SnapShotResponse>>(
                        String(
                            it
                        ), object : TypeToken<ApiResponse<SnapShotResponse>>() {}.type
                    )
                    callback.onSnapshotReceived(data)
                }
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {
            }
        })
    }

    fun publish(topicName: String, payload: String) {
        val encodedPayload: ByteArray
        // Encodes the payload as UTF-8. The message keeps MqttMessage's default QoS and retain
        // settings.
        encodedPayload = payload.toByteArray(Charsets.UTF_8)
        val message = MqttMessage(encodedPayload)
        client?.publish(topicName, message)
    }

    fun subscribeToTopic(topicName: String) {
        // Subscribes at QoS 1. Success and failure are both ignored, so a rejected subscription
        // goes unreported.
        client?.subscribe(topicName, 1, context, object : IMqttActionListener {

            override fun onSuccess(asyncActionToken: IMqttToken?) {
            }

            override fun onFailure(
                asyncActionToken: IMqttToken?,
                exception: Throwable?
            ) {
            }
        })
    }
}
