/*
 * Holds the amount, bill amount and total tax from a billing response as doubles, each 0.0 when
 * absent.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentBillingAmount {

    @Expose
    @SerializedName("amount")
    var amount = 0.0

    @Expose
    @SerializedName("bill_amount")
    var billAmount = 0.0

    @Expose
    @SerializedName("total_tax")
    var totalTax = 0.0
}
