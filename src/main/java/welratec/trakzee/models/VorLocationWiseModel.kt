/*
 * Gson model of one invoice amount for a named area.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VorLocationWiseModel {
    /**
     * Stays 0.0 when the key is absent, unlike VorInvoiceModel's nullable invoice.
     */
    @SerializedName("Invoice")
    @Expose
    var invoice: Double = 0.0

    @SerializedName("Area")
    @Expose
    var area: String = ""
}
