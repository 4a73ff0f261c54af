/*
 * Holds one driver record that Gson reads and writes through its exposed, serialized-name fields,
 * and turns that record into rows for a configurable report table. The column layout lives in the
 * shared companion list alTitleItem. getTitleItems fills that list from Header entries, and
 * getTableRowData on any instance then emits only the rows whose key appears there, in the same
 * order. getTitleItems must therefore run before rows are built; until it does, alTitleItem is
 * empty and every instance yields no rows.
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

/**
 * Every field has a default of zero or an empty string, so the class has a no-arg constructor and
 * a JSON key that is absent leaves that default in place.
 */
class AddDriverItem : Serializable, ITableData {
    @Expose
    @SerializedName("company_id")
    var companyId = 0

    @Expose
    @SerializedName("driver_id")
    var driverId = 0

    @Expose
    @SerializedName("short_name")
    var company = ""

    @Expose
    @SerializedName("branch_id")
    var branchId = ""

    @Expose
    @SerializedName("location_name")
    var branch = ""

    @Expose
    @SerializedName("first_last_name")
    var employee = ""

    @Expose
    @SerializedName("first_name")
    var firstName = ""

    @Expose
    @SerializedName("last_name")
    var lastName = ""

    @Expose
    @SerializedName("employee_no")
    var employeeNumber = ""

    @Expose
    @SerializedName("tag_via")
    var tagVia = ""

    @Expose
    @SerializedName("rfidtag")
    var rfidTag = ""

    @Expose
    @SerializedName("designation")
    var designation = ""

    @Expose
    @SerializedName("state")
    var state = ""

    @Expose
    @SerializedName("age")
    var age = ""

    @Expose
    @SerializedName("driving_experience_since")
    var drivingExperience = ""

    @Expose
    @SerializedName("licence_to_drive")
    var licenseToDrive = ""

    @Expose
    @SerializedName("has_user")
    var hasUser = ""

    @Expose
    @SerializedName("type")
    var type = ""

    @Expose
    @SerializedName("user_name")
    var userName = ""

    @Expose
    @SerializedName("password")
    var password = ""

    @Expose
    @SerializedName("mobile_no")
    var mobileNumber = ""

    @Expose
    @SerializedName("email_id")
    var emailId = ""

    @Expose
    @SerializedName("active")
    var active = ""

    /**
     * The report shows this list as documents.toString(), so an empty list displays as "[]".
     */
    @Expose
    @SerializedName("attach_document_list")
    var documents: ArrayList<Attachment> = ArrayList()


    /**
     * Builds every possible row on each call, each tagged with its column key; the order here is
     * irrelevant because getTableRowData reorders the rows. companyId, driverId, branchId,
     * firstName and lastName get no row, so they can never appear as columns.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(company, keyItem = COMPANY),
            TableRowData(branch, keyItem = BRANCH),
            TableRowData(employee, keyItem = EMPLOYEE),
            TableRowData(employeeNumber, keyItem = EMPLOYEE_NUMBER),
            TableRowData(tagVia, keyItem = TAG_VIA),
            TableRowData(rfidTag, keyItem = RFID_BEACON_TAG),
            TableRowData(designation, keyItem = DESIGNATION),
            TableRowData(state, keyItem = STATE),
            TableRowData(age, keyItem = AGE),
            TableRowData(drivingExperience, keyItem = DRIVING_EXPERIENCE),
            TableRowData(licenseToDrive, keyItem = LICENSE_TO_DRIVE),
            TableRowData(hasUser, keyItem = HAS_USER),
            TableRowData(type, keyItem = TYPE),
            TableRowData(userName, keyItem = USER_NAME),
            TableRowData(password, keyItem = PASSWORD),
            TableRowData(mobileNumber, keyItem = MOBILE_NUMBER),
            TableRowData(emailId, keyItem = EMAIL_ID),
            TableRowData(active, keyItem = ACTIVE),
            TableRowData(documents.toString(), keyItem = ATTACH_DOCUMENT_LIST),
        )
    }

    override fun getTableRowData(): ArrayList<TableRowData> {
            val list = arrayListOf<TableRowData>()
            // Rows follow this column order, not the order used in createTableRowData.
            val keyList = alTitleItem.map { it.keyItem }
            val tableRowDataList = createTableRowData()
            val dataKeyList = tableRowDataList.map { it.keyItem }
            // A title with no matching row produces no cell. If a key appears twice in
            // alTitleItem, the same row object is added twice.
            keyList.forEach { key ->
                if (dataKeyList.contains(key)) {
                    val index = dataKeyList.indexOf(key)
                    list.add(tableRowDataList[index])
                }
            }
            return list
        }

    companion object {
        /**
         * Shared by all instances and rebuilt by each getTitleItems call, so a single call changes
         * the columns that every record reports.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Column keys match titles, rows and Header names by string equality. Most equal the JSON
         * names, but DESIGNATION ("name"), AGE ("date_of_birth") and ATTACH_DOCUMENT_LIST
         * ("image_gallary") do not, so a header must use these strings to select those columns.
         */
        const val COMPANY_ID = "company_id"
        const val DRIVER_ID = "driver_id"
        const val COMPANY = "short_name"
        const val BRANCH_ID = "branch_id"
        const val BRANCH = "location_name"
        const val EMPLOYEE = "first_last_name"
        const val FIRST_NAME = "first_name"
        const val LAST_NAME = "last_name"
        const val EMPLOYEE_NUMBER = "employee_no"
        const val TAG_VIA = "tag_via"
        const val RFID_BEACON_TAG = "rfidtag"
        const val DESIGNATION = "name"
        const val STATE = "state"
        const val AGE = "date_of_birth"
        const val DRIVING_EXPERIENCE = "driving_experience_since"
        const val LICENSE_TO_DRIVE = "licence_to_drive"
        const val HAS_USER = "has_user"
        const val TYPE = "type"
        const val USER_NAME = "user_name"
        const val PASSWORD = "password"
        const val MOBILE_NUMBER = "mobile_no"
        const val EMAIL_ID = "email_id"
        const val ACTIVE = "active"
        const val ATTACH_DOCUMENT_LIST = "image_gallary"

        /**
         * Pairs each column key with its localized title, all typed as strings. It has no entry
         * for the id, first-name or last-name keys, so headers naming them are dropped.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val dataType = FieldDataType.STRING
            return arrayListOf(
                TitleItem(context.getString(R.string.cb), keyItem = COMPANY, fieldDataType = dataType),
                TitleItem(context.getString(R.string.x9), keyItem = BRANCH, fieldDataType = dataType),
                TitleItem(context.getString(R.string.wg), keyItem = EMPLOYEE, fieldDataType = dataType),
                TitleItem(context.getString(R.string.xg), keyItem = EMPLOYEE_NUMBER, fieldDataType = dataType),
                TitleItem(context.getString(R.string.ML), keyItem = TAG_VIA, fieldDataType = dataType),
                TitleItem(context.getString(R.string.vG), keyItem = RFID_BEACON_TAG, fieldDataType = dataType),
                TitleItem(context.getString(R.string.wd), keyItem = DESIGNATION, fieldDataType = dataType),
                TitleItem(context.getString(R.string.NK), keyItem = STATE, fieldDataType = dataType),
                TitleItem(context.getString(R.string.D6), keyItem = AGE, fieldDataType = dataType),
                TitleItem(context.getString(R.string.uf), keyItem = DRIVING_EXPERIENCE, fieldDataType = dataType),
                TitleItem(context.getString(R.string.rr), keyItem = LICENSE_TO_DRIVE, fieldDataType = dataType),
                TitleItem(context.getString(R.string.xo), keyItem = HAS_USER, fieldDataType = dataType),
                TitleItem(context.getString(R.string.LP), keyItem = TYPE, fieldDataType = dataType),
                TitleItem(context.getString(R.string.nr), keyItem = USER_NAME, fieldDataType = dataType),
                TitleItem(context.getString(R.string.pB), keyItem = PASSWORD, fieldDataType = dataType),
                TitleItem(context.getString(R.string.Cx), keyItem = MOBILE_NUMBER, fieldDataType = dataType),
                TitleItem(context.getString(R.string.pg), keyItem = EMAIL_ID, fieldDataType = dataType),
                TitleItem(context.getString(R.string.y0), keyItem = ACTIVE, fieldDataType = dataType),
                TitleItem(context.getString(R.string.xe), keyItem = ATTACH_DOCUMENT_LIST, fieldDataType = dataType)
            )
        }

        // Company column always comes first, the rest follow the customized report order
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first makes each call replace the previous layout instead of appending to
            // it.
            alTitleItem.clear()
            // The company title always comes first. Its text comes from the application instance
            // rather than the passed context, and it is built without the explicit fieldDataType
            // that the other titles get.
            alTitleItem.add(
                TitleItem(
                    VTSApplication.getInstance().getString(R.string.cb),
                    keyItem = COMPANY
                )
            )
            val headerList = ArrayList<String>()
            alCustomizedReportItem.forEach { headerData ->
                headerList.add(headerData.name)
            }
            // Removes only the first "short_name" header so company is not added twice; any
            // further duplicate would still be added again below.
            headerList.remove(COMPANY)
            val titleItemList = createTitleItem(context)
            val keyList = titleItemList.map { it.keyItem }
            // Header order decides column order, and names with no matching title are skipped.
            // Example: headers "mobile_no", "short_name", "state", "foo" give the titles company,
            // mobile number and state, and getTableRowData then returns the company, mobileNumber
            // and state rows in that order.
            headerList.forEach { key ->
                if (keyList.contains(key)) {
                    val index = keyList.indexOf(key)
                    alTitleItem.add(titleItemList[index])
                }
            }
            // Returns the shared list itself, so a caller holding it sees its contents replaced by
            // the next getTitleItems call.
            return alTitleItem
        }
    }
}
