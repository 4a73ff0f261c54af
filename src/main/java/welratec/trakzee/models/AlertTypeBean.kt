/*
 * An alert type entry parsed from JSON, with a selection flag that defaults to true unless the
 * JSON or a constructor sets it otherwise.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class AlertTypeBean() {

    @SerializedName("alarm")
    var typeName: String? = null

    var isCheck: Boolean = true

    @SerializedName("alarm_category_id")
    var alertId  : Int = 0
    /**
     * This overload always marks the type as checked.
     */
    constructor(alertId: Int, typeName: String) : this() {
        this.typeName = typeName
        this.isCheck = true
        this.alertId = alertId
    }
    constructor(alertId: Int, typeName: String, isCheck: Boolean) : this() {
        this.alertId = alertId
        this.typeName = typeName
        this.isCheck = isCheck
    }

}
