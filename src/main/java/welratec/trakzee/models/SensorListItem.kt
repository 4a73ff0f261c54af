/*
 * Gson-mapped sensor entry with an id, a name and a color string; as a plain class, equality is by
 * identity.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SensorListItem(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("color")
    var color: String = "",
) : Serializable
