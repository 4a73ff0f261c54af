/*
 * A Gson-mapped string pair; both parts stay empty when the JSON omits them.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LabelsKeyValue : Serializable {
    @SerializedName("key")
    var key: String = ""

    @SerializedName("value")
    var value: String = ""
}
