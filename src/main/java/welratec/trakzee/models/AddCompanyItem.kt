/*
 * Company records are read from JSON and also feed a customizable report table through ITableData.
 * getTitleItems builds the shared alTitleItem column list from the report's Header names, and
 * getTableRowData on each instance then picks its cells in that same order, so titles and cells
 * line up by column key. The column keys in the companion are separate from the JSON field names
 * and only link a TitleItem to its TableRowData. getTitleItems has to run before rows are read,
 * since rows follow whatever columns it last stored.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.VTSApplication

class AddCompanyItem : Serializable, ITableData {
    /**
     * companyId has no column key, so it never appears in the table.
     */
    @SerializedName("company_id")
    @Expose
    var companyId = 0

    @SerializedName("reseller_name")
    @Expose
    var reseller = ""

    @SerializedName("short_name")
    @Expose
    var shortName = ""

    @SerializedName("user_name")
    @Expose
    var userName = ""

    @SerializedName("password")
    @Expose
    var password = ""

    @SerializedName("application_rights")
    @Expose
    var application = ""

    @SerializedName("group_name")
    @Expose
    var groupName = ""

    @SerializedName("mobile_no")
    @Expose
    var mobileNumber = ""

    @SerializedName("country_name")
    @Expose
    var countryName = ""

    @SerializedName("state_name")
    @Expose
    var state = ""

    @SerializedName("monthly_sms_limit")
    @Expose
    var monthlySmsLimit = ""

    @SerializedName("daily_sms_limit")
    @Expose
    var dailySmsLimit = ""

    /**
     * Read from login_history and shown under a column key with the same value.
     */
    @SerializedName("login_history")
    @Expose
    var lastLoginTime = ""

    @SerializedName("time_zone")
    @Expose
    var userTimeZone = ""

    /**
     * Its column key, PAYMENT_STATUS, differs from its JSON name, as several other column keys
     * here do.
     */
    @SerializedName("payment_status")
    @Expose
    var paymentStatus = ""

    @SerializedName("created_date")
    @Expose
    var createdDate = ""

    @SerializedName("expiry_date")
    @Expose
    var expiryDate = ""

    @SerializedName("extended_expiry_date")
    @Expose
    var extendedExpiryDate = ""

    /**
     * getTitleItems compares Header names against these keys, and a header name equal to none of
     * them is dropped from the table.
     */
    companion object {
        const val COMPANY_ID = "company_id"
        /**
         * RESELLER is the fixed first column: getTitleItems adds it itself and removes it from the
         * header names.
         */
        const val RESELLER = "col10"
        const val SHORT_NAME = "short_name"
        const val USER_NAME = "username"
        const val PASSWORD = "password"
        const val APPLICATION = "applicationid"
        const val GROUP_NAME = "group_name"
        const val MOBILE_NUMBER = "emergency_contact_no"
        const val COUNTRY = "country_id"
        const val STATE = "state_id"
        const val MONTHLY_SMS_LIMIT = "monthly_sms_limit"
        const val DAILY_SMS_LIMIT = "daily_sms_limit"
        const val LAST_LOGIN_TIME = "login_history"
        const val USER_TIME_ZONE = "user_time_zone"
        const val PAYMENT_STATUS = "recharge_amount"
        const val CREATED_DATE = "company_created_date_time"
        const val EXPIRY_DATE = "expiry_date"
        const val EXTENDED_EXPIRY_DATE = "extended_date"

        /**
         * Shared by every instance, because getTitleItems clears and refills it and
         * getTableRowData on every AddCompanyItem reads it, so all rows follow the most recent
         * call. Before the first call it is empty, and every row comes out empty.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * The full catalogue of selectable columns, each typed as STRING with a localized title,
         * from which getTitleItems picks by key. Its order does not affect the result, since
         * selection follows the header order.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val type = FieldDataType.STRING
            val list = arrayListOf(
                TitleItem(
                    context.getString(R.string.reseller),
                    keyItem = RESELLER,
                    fieldDataType = type
                ),
                TitleItem(
                    context.getString(R.string.short_name),
                    keyItem = SHORT_NAME,
                    fieldDataType = type
                ),
                TitleItem(
                    context.getString(R.string.user_name),
                    keyItem = USER_NAME,
                    fieldDataType = type
                ),
                TitleItem(
                    context.getString(R.string.password),
                    keyItem = PASSWORD,
                    fieldDataType = type
                ),
                TitleItem(
                    context.getString(R.string.application),
                    keyItem = APPLICATION,
                    fieldDataType = type
                ),
                TitleItem(
                    context.getString(R.string.user_group),
                    keyItem = GROUP_NAME,
                    fieldDataType = type
                ),
                TitleItem(
                    context.getString(R.string.mobile_number),
                    keyItem = MOBILE_NUMBER,
                    fieldDataType = type
                ),
                TitleItem(
                    context.getString(R.string.country),
                    keyItem = COUNTRY,
                    fieldDataType = type
                ),
                TitleItem(
                    context.getString(R.string.state),
                    keyItem = STATE,
                    fieldDataType = type
                ),
                TitleItem(
                    context.getString(R.string.monthly_sms_limit),
                    keyItem = MONTHLY_SMS_LIMIT,
                    fieldDataType = type
                ),
                TitleItem(
                    context.getString(R.string.daily_sms_limit),
                    keyItem = DAILY_SMS_LIMIT,
                    fieldDataType = type
                ),
                TitleItem(
                    context.getString(R.string.last_login_time),
                    keyItem = LAST_LOGIN_TIME,
                    fieldDataType = type
                ),
                TitleItem(
                    context.getString(R.string.user_time_zone),
                    keyItem = USER_TIME_ZONE,
                    fieldDataType = type
                ),
                TitleItem(
                    context.getString(R.string.payment_status),
                    keyItem = PAYMENT_STATUS,
                    fieldDataType = type
                ),
                TitleItem(
                    context.getString(R.string.master_created_date),
                    keyItem = CREATED_DATE,
                    fieldDataType = type
                ),
                TitleItem(
                    context.getString(R.string.expire_date),
                    keyItem = EXPIRY_DATE,
                    fieldDataType = type
                ),
                TitleItem(
                    context.getString(R.string.extended_expiry_date),
                    keyItem = EXTENDED_EXPIRY_DATE,
                    fieldDataType = type
                )
            )
            return list as ArrayList<TitleItem>
        }

        /**
         * Example: headers named ["username", "col10", "foo", "short_name"] give reseller, user
         * name, short name. "col10" is removed because reseller is already first, and "foo"
         * matches no key. A header name listed twice gives that column twice.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            // This reseller title takes its text from the application instance rather than the
            // passed context, and unlike the catalogue entries it gets no fieldDataType argument.
            alTitleItem.add(
                TitleItem(
                    VTSApplication.getInstance().getString(R.string.reseller),
                    keyItem = RESELLER
                )
            )
            // Header names are copied in order. The remove below drops only the first "col10", so
            // a second one would match the catalogue and add another reseller column.
            val tableHeaderString = ArrayList<String>()
            for (customizedItem in alCustomizedReportItem) {
                tableHeaderString.add(customizedItem.name)
            }
            // The reseller column is always added first above
            tableHeaderString.remove(RESELLER)
            // The catalogue is rebuilt on every call, so its titles come from the given context's
            // current resources.
            val tempTitleItem = createTitleItem(context)
            val titleHeaderString = tempTitleItem.map { it.keyItem }
            // indexOf returns the first catalogue entry with that key, and catalogue keys are
            // distinct, so each matching name maps to exactly one title.
            for (headString in tableHeaderString) {
                if (titleHeaderString.contains(headString)) {
                    alTitleItem.add(tempTitleItem[titleHeaderString.indexOf(headString)])
                }
            }
            return alTitleItem
        }
    }

    /**
     * Builds one cell per catalogue column with the same key, so getTableRowData can match cells
     * to title keys.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
       return arrayListOf<TableRowData>(
            TableRowData(reseller, keyItem = RESELLER),
            TableRowData(shortName, keyItem = SHORT_NAME),
            TableRowData(userName, keyItem = USER_NAME),
            TableRowData(password, keyItem = PASSWORD),
            TableRowData(application, keyItem = APPLICATION),
            TableRowData(groupName, keyItem = GROUP_NAME),
            TableRowData(mobileNumber, keyItem = MOBILE_NUMBER),
            TableRowData(countryName, keyItem = COUNTRY),
            TableRowData(state, keyItem = STATE),
            TableRowData(monthlySmsLimit, keyItem = MONTHLY_SMS_LIMIT),
            TableRowData(dailySmsLimit, keyItem = DAILY_SMS_LIMIT),
            TableRowData(lastLoginTime, keyItem = LAST_LOGIN_TIME),
            TableRowData(userTimeZone, keyItem = USER_TIME_ZONE),
            TableRowData(paymentStatus, keyItem = PAYMENT_STATUS),
            TableRowData(createdDate, keyItem = CREATED_DATE),
            TableRowData(expiryDate, keyItem = EXPIRY_DATE),
            TableRowData(extendedExpiryDate, keyItem = EXTENDED_EXPIRY_DATE)
        )
    }

    /**
     * Walks the title keys in order and takes the cell with the same key, so cell i belongs to
     * title i. A title key with no cell would be skipped and shift later cells left, but every key
     * getTitleItems can store has a cell here.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val filterData = ArrayList<TableRowData>()
        //alTitleItem
        val titleHeaderString = alTitleItem.map { it.keyItem }
        //TempArray
        val tempTableRowItem = createTableRowData()
        val tempTableHeaderString = tempTableRowItem.map { it.keyItem }
        // Duplicate title keys produce duplicate cells, which keeps the row the same length as the
        // titles.
        for (headString in titleHeaderString) {
            if (tempTableHeaderString.contains(headString)) {
                filterData.add(tempTableRowItem[tempTableHeaderString.indexOf(headString)])
            }
        }
        return filterData
    }
}
