/*
 * Room stores this as a row keyed by portId, and Gson parses it from the port_id and port_name
 * JSON keys.
 */
package welratec.trakzee.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity
data class PortDataBean(
    @PrimaryKey
    @SerializedName("port_id")
    val portId: String = "",

    @SerializedName("port_name")
    val portName: String = ""
) : Serializable
