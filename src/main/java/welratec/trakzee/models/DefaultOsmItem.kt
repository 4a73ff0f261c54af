/*
 * A selectable id and name pair; because it is a data class, isCheck is included in equals and
 * hashCode.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class DefaultOsmItem(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    var isCheck: Boolean = false
)
