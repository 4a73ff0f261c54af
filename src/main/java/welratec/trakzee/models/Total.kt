/*
 * Holds one labelled total whose value is kept as text alongside its unit, all mapped from JSON.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Total : Serializable {

    @SerializedName("unit")
    var unit: String = ""

    @SerializedName("label")
    var label: String = ""

    @SerializedName("value")
    var value: String = ""
}
