/*
 * Gson model of one invoice entry paired with its week-day label.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VorInvoiceModel {
    @SerializedName("Invoice")
    @Expose
    var invoice: Double? = null

    /**
     * The JSON key contains a space, so the name must be given explicitly.
     */
    @SerializedName("Week Days")
    @Expose
    var weekDays: String = ""
}
