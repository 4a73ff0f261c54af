/*
 * Wraps KYC proof details under the JSON key kyc_data. For each of address, identity and vehicle
 * proof, it holds a type code, a proof number and an attachment string, plus a remark.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class KYCDetailItem(
    @SerializedName("kyc_data")
    @Expose
    var kycData: KYCData
) : Serializable {
    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a key
     * missing from the JSON keeps its default of -1 or an empty string.
     */
    data class KYCData(
        @SerializedName("address_proof_type")
        @Expose
        var addressProofType: Int = -1,

        @SerializedName("address_proof_proof_no")
        @Expose
        var addressProofProofNo: String = "",

        @SerializedName("address_proof_attachment")
        @Expose
        var addressProofAttachment: String = "",

        @SerializedName("identity_proof_type")
        @Expose
        var identityProofType: Int = -1,

        @SerializedName("identity_proof_proof_no")
        @Expose
        var identityProofProofNo: String = "",

        @SerializedName("identity_proof_attachment")
        @Expose
        var identityProofAttachment: String = "",

        @SerializedName("vehicle_proof_type")
        @Expose
        var vehicleProofType: Int = -1,

        @SerializedName("vehicle_proof_proof_no")
        @Expose
        var vehicleProofProofNo: String = "",

        @SerializedName("vehicle_proof_attachment")
        @Expose
        var vehicleProofAttachment: String = "",

        @SerializedName("remark")
        @Expose
        var remark: String = ""
    ) : Serializable
}
