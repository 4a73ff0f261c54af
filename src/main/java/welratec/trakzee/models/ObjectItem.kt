/*
 * Describes a vehicle type as read by Gson; alternate names let one class accept either
 * vehicle_type_id or vehicle_model_id, and either vehicle_type or type_name. Brands arrive as a
 * list of SpinnerItem, empty by default.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ObjectItem(
    @Expose
    @SerializedName(
        value = "vehicle_type_id",
        alternate = ["vehicle_model_id"],
    )
    var vehicleTypeId: String? = null,

    @Expose
    @SerializedName(
        value = "vehicle_type",
        alternate = ["type_name"]
    )
    var vehicleType: String? = null,

    @Expose
    @SerializedName("category_id")
    var categoryId: Int = 0,

    @Expose
    @SerializedName("vehicle_brand")
    var vehicleBrand: ArrayList<SpinnerItem> = arrayListOf(),

    @Expose
    @SerializedName("image_url")
    var imageUrl: String = ""
) : Serializable
