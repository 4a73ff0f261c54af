/*
 * A selectable e-lock status filter entry: Gson fills the id and status text, while isChecked
 * tracks selection and starts false.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class ElockStatusFilterItem() {
    @SerializedName("status_id")
    var statusId = 0

    @SerializedName("status")
    var status: String? = null

    var isChecked: Boolean = false

    constructor(id: Int, text: String) : this() {
        statusId = id
        status = text
    }
}
