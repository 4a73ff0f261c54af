/*
 * Carries the MQTT server address, port and login as nullable strings read from snake_case JSON
 * keys; the port stays a string, not a number.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MqttInfo(
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("server_ip")
    var serverIp: String? = null,
    @SerializedName("server_port")
    var serverPort: String? = null,
    @SerializedName("username")
    var username: String? = null
) : Serializable
