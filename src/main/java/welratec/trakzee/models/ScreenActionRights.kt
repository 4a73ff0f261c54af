/*
 * Gson model of the add, edit and delete flags for one screen id. Absent keys default to false.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class ScreenActionRights(
    @SerializedName("screen_id")
    val screenId: Int = 0,

    @SerializedName("is_delete")
    val isDelete: Boolean = false,

    @SerializedName("is_add")
    val isAdd: Boolean = false,

    @SerializedName("is_edit")
    val isEdit: Boolean = false
)
