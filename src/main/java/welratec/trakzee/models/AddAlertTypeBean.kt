/*
 * Gson maps two JSON keys here, but a Gson that requires @Expose skips both.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class AddAlertTypeBean {
    @SerializedName("connected_entity")
    var connectedEntity: String? = null

    @SerializedName("alarm_category_id")
    var alarmCategoryId = 0
}
