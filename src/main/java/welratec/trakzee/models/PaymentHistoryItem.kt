/*
 * Models one payment-history record read by Gson and turns it into a row for a report table. A
 * caller first builds the column list with getTitleItems, which stores the chosen columns in the
 * companion's shared alTitleItem. Each record's getTableRowData then reads that shared list to
 * pick its cells and set their order. createTitleItem and createTableRowData tag their entries
 * with the same key constants, and columns are matched to cells by key, not by position. A key
 * with no counterpart on the other side is dropped without notice.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

/**
 * Implements both Serializable and ITableData, so a record can be passed whole or shown as one
 * table row; all instances share the companion's column list.
 */
class PaymentHistoryItem : Serializable, ITableData {
    /**
     * Read from JSON only; no table key refers to it, so it never shows as a cell.
     */
    @Expose
    @SerializedName("payment_id")
    var paymentId: Long = 0

    @Expose
    @SerializedName("entity_name")
    var entityName: String = ""

    @Expose
    @SerializedName("recharge_date")
    var rechargeDate: String = ""

    @Expose
    @SerializedName("extended_date")
    var extendedDate: String = ""

    @Expose
    @SerializedName("payment_mode")
    var paymentMode = ""

    @Expose
    @SerializedName("payment_type")
    var paymentType = ""

    /**
     * Read from "plan" but shown under the PLAN_DURATION key, so JSON names and table keys cannot
     * be assumed equal.
     */
    @Expose
    @SerializedName("plan")
    var plan: String = ""

    /**
     * Shown through Double.toString, so 1500 becomes "1500.0" and the default shows as "0.0";
     * paidAmount and tax are shown the same way.
     */
    @Expose
    @SerializedName("billing_amount")
    var billingAmount  = 0.00

    @Expose
    @SerializedName("paid_amount")
    var paidAmount  = 0.00

    @Expose
    @SerializedName("billing_type")
    var billingType = ""

    @Expose
    @SerializedName("customer_name")
    var customerName = ""

    @Expose
    @SerializedName("email_id")
    var customerEmail = ""

    @Expose
    @SerializedName("customer_phone")
    var customerPhone = ""

    @Expose
    @SerializedName("payment_gateway")
    var paymentGateway = ""

    /**
     * Has no table key, and neither has objectList, so neither ever reaches the table.
     */
    @Expose
    @SerializedName("currency_unit")
    var currencyUnit: String = ""

    @Expose
    @SerializedName("total_objects")
    var totalObjects: Int = 0

    @Expose
    @SerializedName("tax")
    var tax = 0.00

    @Expose
    @SerializedName("ref_no")
    var referenceNumber = ""

    @Expose
    @SerializedName("object_list")
    var objectList: ArrayList<String> = ArrayList()

    // Only the cells whose keys appear in the current title row are returned, in the title order
    override fun getTableRowData(): ArrayList<TableRowData> {
        // The title keys decide both which cells appear and their order; if getTitleItems has not
        // filled alTitleItem yet, the row is empty.
        val alData = ArrayList<TableRowData>()
        val alKeyItem = alTitleItem.map {
            it.keyItem
        }
        val alKeyValueItem = createTableRowData()
        val alKeyValueKeyItem = alKeyValueItem.map {
            it.keyItem
        }
        // Example: titles keyed [entity_name, tax, total_object] give the cells entityName, tax
        // and totalObjects in that order and skip the other thirteen. If a key repeats in the
        // titles, indexOf finds the same first cell each time, so that cell is added again.
        alKeyItem.forEach {
            if (alKeyValueKeyItem.contains(it)) {
                alData.add(alKeyValueItem[alKeyValueKeyItem.indexOf(it)])
            }
        }
        return alData
    }

    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(rechargeDate, keyItem = RECHARGE_DATE),
            TableRowData(billingType, keyItem = BILLING_TYPE),
            TableRowData(entityName, keyItem = ENTITY_NAME),
            TableRowData(paymentMode, keyItem = PAYMENT_MODE),
            TableRowData(paymentType, keyItem = PAYMENT_TYPE),
            TableRowData(extendedDate, keyItem = EXTENDED_DATE),
            TableRowData(plan, keyItem = PLAN_DURATION),
            TableRowData(customerName, keyItem= CUSTOMER_NAME),
            TableRowData(customerEmail, keyItem = CUSTOMER_EMAIL),
            TableRowData(customerPhone, keyItem = CUSTOMER_CONTACT),
            TableRowData(paymentGateway, keyItem = PAYMENT_GATEWAY),
            TableRowData(referenceNumber, keyItem = REFERENCE_NUMBER),
            TableRowData(totalObjects.toString(), keyItem = TOTAL_OBJECT),
            TableRowData(tax.toString(), keyItem = TAX),
            TableRowData(paidAmount.toString(), keyItem = PAID_AMOUNT),
            TableRowData(billingAmount.toString(), keyItem = BILL_AMOUNT))
    }

    companion object {
        /**
         * Mutable and shared by every instance; getTitleItems rebuilds it in place, and
         * getTableRowData on each record reads its current contents, so changing it partway
         * through rendering changes the rows built after that.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * These are table-column keys; several differ from the JSON names above, for example
         * "customer_email" against "email_id".
         */
        const val ENTITY_NAME = "entity_name"
        const val RECHARGE_DATE = "recharge_date"
        const val PAYMENT_MODE = "payment_mode"
        const val PAYMENT_TYPE = "payment_type"
        const val EXTENDED_DATE = "extended_date"
        const val BILLING_TYPE = "billing_type"
        const val PLAN_DURATION = "plan_duration"
        const val CUSTOMER_NAME = "customer_name"
        const val CUSTOMER_EMAIL = "customer_email"
        const val CUSTOMER_CONTACT = "customer_contact"
        const val PAYMENT_GATEWAY = "payment_gateway"
        const val REFERENCE_NUMBER = "reference_number"
        const val TOTAL_OBJECT = "total_object"
        const val BILL_AMOUNT = "bill_amount"
        const val TAX = "tax"
        const val PAID_AMOUNT = "paid_amount"

        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): java.util.ArrayList<TitleItem> {
            // Cleared first so that repeated calls replace the columns instead of adding to them;
            // any list returned earlier is this same object and is emptied too.
            alTitleItem.clear()
            // The entity-name column always comes first, whatever the headers say; this entry
            // passes no numeric argument, unlike the ENTITY_NAME entry in createTitleItem.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.rj),
                    keyItem = ENTITY_NAME
                )
            )
            val alCustomItemKey = alCustomizedReportItem.map { it.name }.toMutableList()
            // remove takes out only the first header named entity_name, which keeps the fixed
            // first column from being matched again below.
            alCustomItemKey.remove(ENTITY_NAME)
            val createTitleItem = createTitleItem(context)
            val alOtherItemKey = createTitleItem.map {
                it.keyItem
            }
            // Header order sets column order, and names with no key in createTitleItem are
            // ignored. Example: headers [tax, entity_name, foo] give the columns entity name, then
            // tax.
            alCustomItemKey.forEach {
                if (alOtherItemKey.contains(it)) {
                    alTitleItem.add(createTitleItem[alOtherItemKey.indexOf(it)])
                }
            }
            // Returns the shared list itself, not a copy.
            return alTitleItem
        }

        /**
         * Built again on each call because the labels come from the context's string resources;
         * some entries add a numeric argument or end-aligned values, and the others take
         * TitleItem's defaults.
         */
        private fun createTitleItem(context: Context): java.util.ArrayList<TitleItem> {
            return arrayListOf(
                TitleItem(
                    context.getString(R.string.rj),
                    200,
                    keyItem = ENTITY_NAME
                ),
                TitleItem(
                    context.getString(R.string.GB),
                    keyItem = RECHARGE_DATE
                ),
                TitleItem(
                    context.getString(R.string.o9),
                    valueGravity = Gravity.END,
                    keyItem = BILLING_TYPE
                ),
                TitleItem(
                    context.getString(R.string.eC),
                    80,
                    valueGravity = Gravity.END,
                    keyItem = PLAN_DURATION
                ),
                TitleItem(
                     context.getString(R.string.EB),
                    keyItem = PAYMENT_MODE
                ),
                TitleItem(
                    context.getString(R.string.LB),
                    keyItem = PAYMENT_TYPE
                ),
                TitleItem(
                    context.getString(R.string.Yt),
                    keyItem = EXTENDED_DATE
                ),
                TitleItem(
                    context.getString(R.string.Ev),
                    120,
                    keyItem= PAYMENT_GATEWAY
                ),
                TitleItem(
                    context.getString(R.string.GF),
                    200,
                    valueGravity = Gravity.END,
                    keyItem= REFERENCE_NUMBER
                ),
                TitleItem(
                    context.getString(R.string.iy),
                    200,
                    keyItem= CUSTOMER_NAME
                ),
                TitleItem(
                    context.getString(R.string.ng),
                    200,
                    keyItem= CUSTOMER_EMAIL
                ),
                TitleItem(
                    context.getString(R.string.YB),
                    200,
                    keyItem= CUSTOMER_CONTACT),

                TitleItem(
                    context.getString(R.string.uO),
                    120,
                    keyItem= TOTAL_OBJECT),
                TitleItem(
                    context.getString(R.string.m9),
                    120,
                    keyItem= BILL_AMOUNT),
                TitleItem(
                    context.getString(R.string.XL),
                    120,
                    keyItem= TAX),
                TitleItem(
                    context.getString(R.string.ZA),
                    120,
                    keyItem= PAID_AMOUNT),
            )
        }
    }
}
