/*
 * Pairs a duration type id and name from JSON with a selection flag. The constructor sets all
 * three, and @JvmOverloads lets Java callers omit the flag, which then defaults to true.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VehicleCostBean {
    var isCheck: Boolean

    @Expose
    @SerializedName("duration_type_id")
    var durationTypeId: Int = 0

    @Expose
    @SerializedName("duration_type")
    var durationType: String

    @JvmOverloads
    constructor(alertId: Int, typeName: String, isCheck: Boolean = true) {
        durationTypeId = alertId
        durationType = typeName
        this.isCheck = isCheck
    }


}
