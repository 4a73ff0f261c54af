package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/**
 * The answer of generating a rent invoice: the number the server gave it.
 */
class VorGenerateInvoiceItem(
    @SerializedName("invoice_number") val invoiceNumber: Int = 0
)
