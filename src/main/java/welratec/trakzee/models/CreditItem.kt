/*
 * Models one credit payment record read from JSON with Gson and shown as one row of a report
 * table. Each field starts at zero or an empty string, which stays in place when its JSON key is
 * missing. getTableRowData supplies the twelve cells of a row, and the companion's getTitleItems
 * supplies the twelve column headers. Both lists use the same order, so cell i sits under header
 * i, and a column added to one must be added at the same position in the other.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

/**
 * Serializable lets an item be passed whole through Java serialization, and ITableData lets the
 * report read its cells.
 */
class CreditItem: Serializable, ITableData {
    /**
     * The table does not show this value or extendedMillis; only the creditDate and extendedDate
     * texts appear.
     */
    @Expose
    @SerializedName("credit_millis")
    var creditMillis: Long = 0

    @Expose
    @SerializedName("credited_amount")
    var creditedAmount: Double = 0.0

    @Expose
    @SerializedName("extended_millis")
    var extendedMillis: Long = 0

    @Expose
    @SerializedName("tax_deducted")
    var taxDeducted: Double = 0.0

    @Expose
    @SerializedName("wallet_amount")
    var walletAmount: Double = 0.0

    @Expose
    @SerializedName("extended_date")
    var extendedDate: String = ""

    @Expose
    @SerializedName("payment_type")
    var paymentType: String = ""

    @Expose
    @SerializedName("payment_gateway")
    var paymentGateway: String = ""

    @Expose
    @SerializedName("transaction")
    var transaction: String = ""

    @Expose
    @SerializedName("payment_mode")
    var paymentMode: String = ""

    @Expose
    @SerializedName("phone_number")
    var phoneNumber: String = ""

    @Expose
    @SerializedName("email")
    var email: String = ""

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("credit_date")
    var creditDate: String = ""


    /**
     * Each call builds a new list with the date first, then the amounts, the contact details, the
     * payment details and the extended date. Doubles are turned into text with toString, so 1500.0
     * shows as "1500.0" and 1.0E7 shows in exponent form.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(creditDate),
            TableRowData(creditedAmount.toString()),
            TableRowData(walletAmount.toString()),
            TableRowData(taxDeducted.toString()),
            TableRowData(name),
            TableRowData(email),
            TableRowData(phoneNumber),
            TableRowData(paymentMode),
            TableRowData(transaction),
            TableRowData(paymentGateway),
            TableRowData(paymentType),
            TableRowData(extendedDate)
        )
    }

    companion object {
        /**
         * Reads the localized header text from string resources through the given Context, so it
         * needs a live Context. Each call returns a new list in the same order as getTableRowData.
         */
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            val data = arrayListOf<TitleItem>()
            data.add(TitleItem(context.getString(R.string.master_credit_date)))
            data.add(TitleItem(context.getString(R.string.master_credit_amount)))
            data.add(TitleItem(context.getString(R.string.master_wallet_amount)))
            data.add(TitleItem(context.getString(R.string.master_tax_deducted)))
            data.add(TitleItem(context.getString(R.string.master_name)))
            data.add(TitleItem(context.getString(R.string.master_email)))
            data.add(TitleItem(context.getString(R.string.master_phone_number)))
            data.add(TitleItem(context.getString(R.string.master_payment_mode)))
            data.add(TitleItem(context.getString(R.string.master_transaction)))
            data.add(TitleItem(context.getString(R.string.master_payment_gateway)))
            data.add(TitleItem(context.getString(R.string.master_payment_type)))
            data.add(TitleItem(context.getString(R.string.master_extended_date)))
            return data
        }
    }
}
