/*
 * Serializable trip reference holding an id and a name, read from the JSON keys id and name.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TripItem(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = ""
) : Serializable
