/*
 * Holds payment details read by Gson: payer contact fields, amounts and tax as Doubles, an Int
 * billing history id, lists of online and offline payment methods, and duration choices. The
 * property initializers give empty strings, zeros and empty lists until values are assigned.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentInfo : Serializable {
    @Expose
    @SerializedName("name")
    var name = ""

    @Expose
    @SerializedName("email")
    var email = ""

    @Expose
    @SerializedName("mobile_no")
    var mobileNo = ""

    @Expose
    @SerializedName("amount")
    var amount = 0.0

    @Expose
    @SerializedName("bill_amount")
    var billAmount = 0.0


    @Expose
    @SerializedName("billing_history_id")
    var billingHistoryId = 0

    @Expose
    @SerializedName("secrete_key")
    var secreteKey = ""

    /**
     * Read from "payment_method", so the property name differs from its JSON key.
     */
    @Expose
    @SerializedName("payment_method")
    var paymentType: ArrayList<PaymentTypeItem> = ArrayList()

    @Expose
    @SerializedName("duration")
    var duration: ArrayList<SpinnerItem> = ArrayList()

    @Expose
    @SerializedName("total_tax")
    var totalTax = 0.0

    @Expose
    @SerializedName("terms_and_condition")
    var termsAndCondition = ""

    /**
     * Uses the same item type as paymentType but keeps the offline choices in a separate list.
     */
    @Expose
    @SerializedName("payment_method_offline")
    var paymentMethodOffline: ArrayList<PaymentTypeItem> = ArrayList()

    @Expose
    @SerializedName("ericsson_payer_id_type")
    var ericssonPayerIdType: String = ""

    @Expose
    @SerializedName("ericsson_payer_id")
    var ericssonPayerId: String = ""
}
