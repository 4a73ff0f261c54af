/*
 * Models one parent access report row that Gson fills from JSON, and lays out its table columns.
 * The companion's buildTitleItems rebuilds one shared column list from the server's header names.
 * School is always put first, and only keys that have a default title are kept. getTableRowData
 * reads that same shared list to pick and order each row's cells, so the columns must be built
 * before rows are drawn. The key constants tie the JSON names, column keys and cell keys together.
 */
package welratec.trakzee.reports.school.parentaccess

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import java.io.Serializable

import welratec.trakzee.R
import welratec.trakzee.models.Header

class ParentAccessItem : Serializable, ITableData {
    companion object {
        const val PARENT_ID = "parent_id"
        const val PID = "pid"
        const val SCHOOL = "school"
        const val BRANCH = "branch"
        const val PARENT_NAME = "parent_name"
        const val STUDENT_NAME = "student_name"
        const val GR_NUMBER = "gr_number"
        const val REGISTERED_NUMBER = "registered_number"
        const val DEVICES_REGISTERED = "devices_registered"
        const val LOGIN_DEVICES = "login_devices"
        const val LOGIN = "login"
        const val LOGOUT = "logout"
        const val APP_ACCESS = "app_access"

        /**
         * This list is shared by every instance. It sets the column order that getTableRowData
         * follows, and it stays empty until buildTitleItems runs.
         */
        private var alTitleItem = arrayListOf<TitleItem>()
        
        fun getAlTitleItem() = alTitleItem

        /**
         * Builds a fresh list of every titled column in a fixed order, reading each title from
         * string resources. parent_id and pid get no column.
         */
        private fun createDefaultTitleItems(context: Context) =
            arrayListOf<TitleItem>().apply {
                add(TitleItem(context.getString(R.string.school), keyItem = SCHOOL))
                add(TitleItem(context.getString(R.string.branch), keyItem = BRANCH))
                add(TitleItem(context.getString(R.string.parent_name), keyItem = PARENT_NAME))
                add(TitleItem(context.getString(R.string.student_name), keyItem = STUDENT_NAME))
                add(TitleItem(context.getString(R.string.gr_number), keyItem = GR_NUMBER))
                add(TitleItem(context.getString(R.string.registered_number), keyItem = REGISTERED_NUMBER))
                add(TitleItem(context.getString(R.string.no_of_devices_registered), keyItem = DEVICES_REGISTERED))
                add(TitleItem(context.getString(R.string.no_of_login_devices), keyItem = LOGIN_DEVICES))
                add(TitleItem(context.getString(R.string.login), keyItem = LOGIN))
                add(TitleItem(context.getString(R.string.logout), keyItem = LOGOUT))
                add(TitleItem(context.getString(R.string.app_access), keyItem = APP_ACCESS))
            }

        /**
         * Returns the shared list itself, not a copy, so a later call changes what earlier callers
         * hold. Example: headers named branch, school, login, foo give school, branch, login,
         * because school is forced first and foo has no default title.
         */
        fun buildTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing first stops columns from an earlier header set from piling up.
            getAlTitleItem().clear()
            val defaultTitleItems = createDefaultTitleItems(context)

            // Always add School as first column
            getAlTitleItem().add(TitleItem(context.getString(R.string.school), keyItem = SCHOOL))

            val alRawTitleItem = alCustomizedReportItem.map { it.name }.toMutableList()
            // Removes only the first school entry, so the forced first column is not added again.
            alRawTitleItem.remove(SCHOOL)

            val keyList = defaultTitleItems.map { it.keyItem }
            // Header order decides column order, and names with no default title are dropped.
            alRawTitleItem.forEach { key ->
                if (keyList.contains(key)) {
                    getAlTitleItem()
                        .add(defaultTitleItems[keyList.indexOf(key)])
                }
            }
            return getAlTitleItem()
        }
    }

    /**
     * Each serialized name reuses a key constant, so the JSON key, column key and cell key match.
     */
    @SerializedName(PARENT_ID)
    var parentId: Int = 0

    @SerializedName(PID)
    var pid: String = ""

    @SerializedName(SCHOOL)
    var school: String = ""

    @SerializedName(BRANCH)
    var branch: String = ""

    @SerializedName(PARENT_NAME)
    var parentName: String = ""

    @SerializedName(STUDENT_NAME)
    var studentName: String = ""

    @SerializedName(GR_NUMBER)
    var grNumber: String = ""

    @SerializedName(REGISTERED_NUMBER)
    var registeredNumber: String = ""

    @SerializedName(DEVICES_REGISTERED)
    var devicesRegistered: Int = 0

    @SerializedName(LOGIN_DEVICES)
    var loginDevices: Int = 0

    @SerializedName(LOGIN)
    var login: String = ""

    @SerializedName(LOGOUT)
    var logout: String = ""

    @SerializedName(APP_ACCESS)
    var appAccess: String = ""

    /**
     * Returns cells in the shared column order and skips any column this item has no cell for. If
     * no columns have been built, the row is empty. Example: columns school and login give this
     * item's school text, then its login text.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alData = arrayListOf<TableRowData>()
        
        val keyList = alTitleItem.map { it.keyItem }
        val tableRowData = createTableRowData()
        val tableDataList = arrayListOf<String>()
        tableRowData.forEach { tableDataList.add(it.keyItem) }
        
        keyList.forEach { key ->
            if (tableDataList.contains(key)) {
                alData.add(tableRowData[tableDataList.indexOf(key)])
            }
        }

        return alData
    }

    private fun createTableRowData() = arrayListOf(
        TableRowData(school, keyItem = SCHOOL),
        TableRowData(branch, keyItem = BRANCH),
        TableRowData(parentName, keyItem = PARENT_NAME),
        TableRowData(studentName, keyItem = STUDENT_NAME),
        TableRowData(grNumber, keyItem = GR_NUMBER),
        TableRowData(registeredNumber, keyItem = REGISTERED_NUMBER),
        TableRowData(devicesRegistered.toString(), keyItem = DEVICES_REGISTERED),
        TableRowData(loginDevices.toString(), keyItem = LOGIN_DEVICES),
        TableRowData(login, keyItem = LOGIN),
        TableRowData(logout, keyItem = LOGOUT),
        TableRowData(appAccess, keyItem = APP_ACCESS)
    )

    fun getGrNumbers(): String {
        // Commas become slashes, so "12,34" is shown as "12/34"; getStudents does the same for
        // names.
        return grNumber.replace(",", "/")
    }

    fun getStudents(): String {
        return studentName.replace(",", "/")
    }
}
