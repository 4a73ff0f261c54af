/*
 * Gson model for an admin entry, where id and name default to empty strings but isInventory must
 * always be passed.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AdminItem(@Expose @SerializedName("admin_id") val adminId: String = "", @Expose @SerializedName("admin_name") val adminName: String = "", @Expose @SerializedName("is_inventory") val isInventory: Boolean) :
    Serializable
