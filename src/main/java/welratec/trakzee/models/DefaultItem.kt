/*
 * A general selectable list entry that Gson fills from several JSON shapes through alternate key
 * names. It can hold an optional nested list of sub-entries of the same type.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DefaultItem(
    @SerializedName(value = "id", alternate = ["fix_port_id", "task_id", "send_command_id"])
    var id: Int,
    @SerializedName(value = "name", alternate = ["parameter_name", "job_name"])
    val name: String,
    var isCheck: Boolean = false,
    @SerializedName("lng_code")
    var lngCode: String = "",
    @SerializedName("show_sub_type")
    var showSubType: Boolean = false,
    @SerializedName("sub_type")
    var subType: ArrayList<DefaultItem>? = null,
    var typeId: Int = 0,
    var typeName: String = "",
    @SerializedName("image_url")
    var imageUrl: String = "",
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("vehicle_ids")
    var vehicleIds: String = ""
) : Serializable
