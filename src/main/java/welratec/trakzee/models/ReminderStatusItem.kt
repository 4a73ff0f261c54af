/*
 * Holds one maintenance reminder status record that Gson fills from snake_case JSON keys, and
 * feeds it to a report table through ITableData. The companion's getTitleItems builds eleven
 * column headers, and getTableRowData returns eleven cells in the same order, so adding, removing
 * or moving a column means editing both lists together. Most values stay strings and go into cells
 * exactly as received. Only the last maintenance mileage is numeric: it is kept as a Double and
 * rounded to two decimals both when read and when shown.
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
import java.util.Locale
import welratec.trakzee.R

class ReminderStatusItem : Serializable, ITableData {
    @SerializedName("status_id")
    @Expose
    var statusId: String = ""

    @SerializedName("status_name")
    @Expose
    var statusName: String = ""

    @SerializedName("notification")
    @Expose
    var notification: String = ""


    @SerializedName("rmn_work_hour")
    @Expose
    var remainingWorkHour: String = ""

    @SerializedName("rmn_days")
    @Expose
    var remainingDays: String = ""

    @SerializedName("rmn_mileage")
    @Expose
    var remainingMileage: String = ""

    @SerializedName("last_mnt_work_hour")
    @Expose
    var lastMaintenanceWorkHour: String = ""

    /**
     * Private Double, unlike the string fields around it, and it starts at 0.0. Code outside this
     * class reads it only through getLastMaintenanceMileage, which rounds it.
     */
    @SerializedName("last_mnt_mileage")
    @Expose
    private var lastMaintenanceMileage = 0.0

    /**
     * Numeric form of the last maintenance date; getTableRowData does not use it.
     */
    @SerializedName("last_mnt_date_milli")
    @Expose
    var lastMaintenanceDateMilli: Long = 0

    @SerializedName("last_mnt_date")
    @Expose
    var lastMaintenanceDate: String = ""

    @SerializedName("description")
    @Expose
    var description: String = ""

    @SerializedName("mnt_id")
    @Expose
    var maintenanceId: String = ""

    @SerializedName("mnt_type")
    @Expose
    var maintenanceType: String = ""

    @SerializedName("vehicle_number")
    @Expose
    var vehicleNumber: String = ""

    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: String = ""

    /**
     * statusTitle, statusValue and isCheck have no annotations and are neither read nor written by
     * any code in this class.
     */
    var statusTitle: String = ""

    var statusValue: String = ""

    var isCheck = false

    companion object {
        /**
         * Header order must match getTableRowData cell by cell. A Context is needed only to
         * resolve the string resources.
         */
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            val titleItem = ArrayList<TitleItem>()
            titleItem.add(TitleItem(context.getString(R.string.master_object)))
            titleItem.add(TitleItem(context.getString(R.string.master_maintance_type)))
            titleItem.add(TitleItem(context.getString(R.string.master_status)))
            titleItem.add(TitleItem(context.getString(R.string.master_description)))
            titleItem.add(TitleItem(context.getString(R.string.master_last_maintenance_date)))
            // The sixth column is the only one marked DOUBLE, matching the only cell built from a
            // Double.
            titleItem.add(TitleItem(context.getString(R.string.master_last_maintenance_mileage), fieldDataType = FieldDataType.DOUBLE))
            titleItem.add(TitleItem(context.getString(R.string.master_last_maintenance_work_hour)))
            titleItem.add(TitleItem(context.getString(R.string.master_remaining_mileage)))
            titleItem.add(TitleItem(context.getString(R.string.master_remaining_days)))
            titleItem.add(TitleItem(context.getString(R.string.master_remaining_work_hour)))
            titleItem.add(TitleItem(context.getString(R.string.master_notification)))
            return titleItem
        }

    }

    // Rounded to two decimals.
    fun getLastMaintenanceMileage(): Double {
        return String.format(Locale.ENGLISH, "%.2f", lastMaintenanceMileage).toDouble()
    }

    fun setLastMaintenanceMileage(lastMaintenanceMileage: Double) {
        this.lastMaintenanceMileage = lastMaintenanceMileage
    }

    /**
     * Builds one cell per header, in header order; empty strings give empty cells.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val data = ArrayList<TableRowData>()
        data.add(TableRowData(vehicleNumber))
        data.add(TableRowData(maintenanceType))
        data.add(TableRowData(statusName))
        data.add(TableRowData(description))
        // The cell holds the date text from lastMaintenanceDate.
        data.add(TableRowData(lastMaintenanceDate))
        // Uses the device locale because this text is only displayed and never parsed, so a comma
        // locale shows "1234,57".
        data.add(TableRowData(String.format(Locale.getDefault(), "%.2f", lastMaintenanceMileage)))
        data.add(TableRowData(lastMaintenanceWorkHour))
        data.add(TableRowData(remainingMileage))
        data.add(TableRowData(remainingDays))
        data.add(TableRowData(remainingWorkHour))
        data.add(TableRowData(notification))
        return data
    }
}
