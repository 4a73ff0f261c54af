/*
 * Describes one Gson-parsed form field: its type code, bounds, label, validation codes, choice
 * values, default, hint and request key, all mutable with zero, empty-string or empty-list
 * defaults.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TableFormItem: Serializable {

    @SerializedName("element_type")
    var elementType = 0

    /**
     * max and min are Long, so bounds past the Int range still parse exactly.
     */
    @SerializedName("max")
    var max:Long = 0

    @SerializedName("max_length")
    var maxLength = 0

    @SerializedName("min")
    var min:Long = 0

    @SerializedName("label")
    var label: String = ""

    @SerializedName("validation")
    var validation = arrayListOf<Int>()

    @SerializedName("values")
    var values = arrayListOf<String>()

    @SerializedName("default_value")
    var defaultValue: String = ""

    @SerializedName("hint")
    var hint: String = ""

    @SerializedName("request_key")
    var requestKey: String = ""

}
