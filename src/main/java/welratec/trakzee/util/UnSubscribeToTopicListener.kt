/*
 * Disconnects the attached MqttCameraHelper once an MQTT unsubscribe succeeds and ignores
 * failures. helper must be assigned before the listener fires.
 */
package welratec.trakzee.util

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

class UnSubscribeToTopicListener : IMqttActionListener {

    lateinit var helper: MqttCameraHelper
    override fun onSuccess(asyncActionToken: IMqttToken?) {
        helper.disconnect()
    }

    override fun onFailure(
        asyncActionToken: IMqttToken?,
        exception: Throwable?
    ) {
    }
}
