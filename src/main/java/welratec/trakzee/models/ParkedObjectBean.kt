/*
 * Holds an object's id and number read from JSON, defaulting to 0 and empty.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ParkedObjectBean {

    @Expose
    @SerializedName("object_id")
    var objectId = 0

    @Expose
    @SerializedName("object_number")
    var objectNumber = ""
}
