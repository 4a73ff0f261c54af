/*
 * Holds one report column setting read from JSON: its position numbers, whether it is shown, and
 * its name.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CustomizedReportItem : Serializable {
    @SerializedName("index")
    var index = 0

    @SerializedName("order")
    var order = 0

    @SerializedName("showable")
    var showable: Boolean = false

    @SerializedName("sort_index")
    var sortIndex = 0

    @SerializedName("name")
    var name: String = ""
}
