/*
 * Holds a maintenance mode's id and name read from JSON, plus an isChecked flag, which has no
 * Expose or SerializedName mark, for tracking selection.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MaintenanceModeItem : Serializable {
    @Expose
    @SerializedName("mode_id")
    var modeId : Int = 0
    @Expose
    @SerializedName("mode_name")
    var modeName : String = ""

    var isChecked = false
}
