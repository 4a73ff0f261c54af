/*
 * A Gson-mapped file entry with a name and a link, both kept empty when absent from JSON.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ImagePathItem : Serializable {
    @SerializedName("file_name")
    @Expose
    var fileName = ""

    @SerializedName("file_link")
    @Expose
    var fileLink = ""
}
