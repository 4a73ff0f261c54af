/*
 * Binds one payment gateway option from JSON through Gson, and Serializable lets it go through
 * Java serialization.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.HashMap

class PaymentTypeItem : Serializable {
    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("payment_gateway_param_id")
    var paymentGatewayParamId: Int = 0

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("key")
    var key: String = ""

    /**
     * An absent gateway_details leaves an empty map, and each JSON value inside it must be a
     * string.
     */
    @Expose
    @SerializedName("gateway_details")
    var gatewayDetails: HashMap<String, String> = HashMap()
}
