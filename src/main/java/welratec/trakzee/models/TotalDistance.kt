/*
 * Immutable label, unit and text value for a distance total; unlike Total, not Serializable.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class TotalDistance(

    @SerializedName("label")
    val label: String,

    @SerializedName("unit")
    val unit: String,

    @SerializedName("value")
    val value: String
)
