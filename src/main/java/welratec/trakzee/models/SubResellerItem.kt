/*
 * Gson model of a sub-reseller's id and name, both text, empty by default, and Serializable.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubResellerItem(
    @SerializedName("sub_reseller_id")
    @Expose
    val subResellerId: String = "",

    @SerializedName("sub_reseller_name")
    @Expose
    val subResellerName: String = ""
) : Serializable
