/*
 * Holds one POI type read from JSON together with a selection flag, which starts true for the
 * no-argument and two-argument constructors and is set explicitly by the three-argument one.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class POITypeBean {

    @Expose
    @SerializedName("poi_type_id")
    var poiTypeId = 0

    @Expose
    @SerializedName("poi_type")
    var poiType = ""

    var isCheck = true

    fun getIsCheck(): Boolean {
        return isCheck
    }

    fun setIsCheck(isCheck: Boolean) {
        this.isCheck = isCheck
    }

    constructor()

    constructor(alertId: Int, typeName: String, isCheck: Boolean) {
        poiTypeId = alertId
        poiType = typeName
        this.isCheck = isCheck
    }

    constructor(alertId: Int, typeName: String) {
        poiType = typeName
        isCheck = true
        poiTypeId = alertId
    }
}
