/*
 * Holds one device's parent app usage record, read by Gson under the serialized field names, and
 * turns it into table rows whose order follows one column list shared by every instance.
 * loadCustomizedTitleItems has to run first to fill that list from the customized report headers.
 * getTableRowData then gives one cell per selected column, in column order, and drops fields whose
 * key is not selected. pid has a key constant but is never offered as a column.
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

class ParentAppUsageItem : Serializable, ITableData {
    @SerializedName("pid")
    var pid = 0

    @SerializedName("model")
    var model = ""

    @SerializedName("login")
    var login = ""

    @SerializedName("logout")
    var logout = ""

    @SerializedName("login_from")
    var loginFrom = ""

    @SerializedName("installed_version")
    var installedVersion = ""

    @SerializedName("device_uid")
    var deviceUid = ""

    /**
     * Builds one cell per shown field, each tagged with the key that getTableRowData matches
     * against the shared column list.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(model, keyItem = MODEL),
            TableRowData(login, keyItem = LOGIN),
            TableRowData(logout, keyItem = LOGOUT),
            TableRowData(loginFrom, keyItem = LOGIN_FROM),
            TableRowData(installedVersion, keyItem = INSTALLED_VERSION),
            TableRowData(deviceUid, keyItem = DEVICE_UID),
        )
    }

    // Rows follow the order of the currently selected title items
    override fun getTableRowData(): ArrayList<TableRowData> {
        val newRowItem = ArrayList<TableRowData>()
        val alTitleItemName = alTitleItem.map { it.keyItem }
        val tableRowItemList = createTableRowData()
        val tableRowItemName = tableRowItemList.map { it.keyItem }
        // Columns with no matching cell are skipped, and an empty column list gives an empty row.
        // For example, columns [model, logout] give the cells model and then logout.
        alTitleItemName.forEach {
            if (tableRowItemName.contains(it))
                newRowItem.add(tableRowItemList[tableRowItemName.indexOf(it)])
        }
        return newRowItem
    }

    companion object {
        const val MODEL = "model"
        const val LOGIN = "login"
        const val LOGOUT = "logout"
        const val LOGIN_FROM = "login_from"
        const val INSTALLED_VERSION = "installed_version"
        const val DEVICE_UID = "device_uid"
        const val PID = "pid"

        /**
         * Shared by all instances. It is refilled in place by loadCustomizedTitleItems and
         * returned by reference from getAlTitleItem, so callers holding it see later reloads.
         */
        private var alTitleItem = arrayListOf<TitleItem>()
        private fun createTitleItems(context: Context): ArrayList<TitleItem> {
            return arrayListOf<TitleItem>().apply {
                add(TitleItem(context.getString(R.string.Hx), keyItem = MODEL, isSearchable = true))
                add(TitleItem(context.getString(R.string.`is`), keyItem = LOGIN))
                add(TitleItem(context.getString(R.string.ks), keyItem = LOGOUT))
                add(TitleItem(context.getString(R.string.hs), keyItem = LOGIN_FROM))
                add(TitleItem(context.getString(R.string.Sp), keyItem = INSTALLED_VERSION))
                add(TitleItem(context.getString(R.string.Nd), keyItem = DEVICE_UID))
            }
        }

        fun getAlTitleItem() = alTitleItem

        // Model column always comes first, the rest follow the customized report order
        fun loadCustomizedTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing first makes every call rebuild the list instead of appending to it.
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.Hx), keyItem = MODEL, isSearchable = true))
            val alCustomizedReportItemName = alCustomizedReportItem.map { it.name }.toMutableList()
            // Model is already placed first, so only the first "model" header is removed here; any
            // further "model" entries each add another model column.
            alCustomizedReportItemName.remove(MODEL)
            val alTitleItems = createTitleItems(context)
            val alTitleItemName = alTitleItems.map { it.keyItem }
            // Header names with no matching title are ignored. For example, headers [logout, pid,
            // model, login] give the columns model, logout, login.
            alCustomizedReportItemName.forEach {
                if (alTitleItemName.contains(it))
                    alTitleItem.add(alTitleItems[alTitleItemName.indexOf(it)])
            }
            return getAlTitleItem()
        }
    }
}
