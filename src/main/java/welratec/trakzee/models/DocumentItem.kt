/*
 * Gson-mapped, serializable holder for one document's URL, path and name, each starting as an
 * empty string.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DocumentItem : Serializable {
    @SerializedName("file_url")
    var fileUrl = ""

    @SerializedName("file_path")
    var filePath = ""

    @SerializedName("file_name")
    var fileName = ""
}
