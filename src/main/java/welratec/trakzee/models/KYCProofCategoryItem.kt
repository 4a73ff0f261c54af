/*
 * Models the three lists of KYC proof categories (address, identity, vehicle) parsed by Gson. Each
 * entry pairs a numeric category id with its type label, and both classes are Serializable.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KYCProofCategoryItem(
    @Expose
    @SerializedName("address_proof_type")
    var addressProofType: ArrayList<CategoryData> = arrayListOf(),

    @Expose
    @SerializedName("identity_proof_type")
    var identityProofType: ArrayList<CategoryData> = arrayListOf(),

    @Expose
    @SerializedName("vehicle_proof_type")
    var vehicleProofType: ArrayList<CategoryData> = arrayListOf()
) : Serializable {
    /**
     * Every parameter has a default, so a key missing from the JSON leaves 0 or an empty string
     * rather than null.
     */
    data class CategoryData(
        @Expose
        @SerializedName("category_id")
        var categoryId: Int = 0,

        @Expose
        @SerializedName("type")
        var type: String = ""
    ) : Serializable
}
