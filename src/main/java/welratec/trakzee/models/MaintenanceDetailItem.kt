/*
 * Holds one maintenance record that Gson fills from JSON through the serialized names, and turns
 * it into report table data. Each instance gives its cell values through getTableRowData, and the
 * companion gives the column headers through getTitleItems. Both lists have ten entries in
 * matching order, so changing the order or length of one needs the same change in the other. Date
 * cells are formatted with the application instance as context, not a passed-in one.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.VTSApplication

/**
 * Serializable makes every field part of the serialized form, so any field added here must also be
 * serializable.
 */
data class MaintenanceDetailItem(
    @SerializedName("company_id")
    val companyId: Int,
    @SerializedName("company_name")
    val company: String,
    @SerializedName("branch_id")
    val branchId: Int,
    @SerializedName("branch_name")
    val branch: String,
    @SerializedName("vehicle_id")
    val vehicleId: Int,
    @SerializedName("vehicle_name")
    val vehicle: String="",
    @SerializedName("maintenance_id")
    val maintenanceId: Int,
    @SerializedName("maintenance_date")
    val maintenanceDate: String,
    @SerializedName("maintenance_date_millis")
    val maintenanceDateMillies: Long,
    @SerializedName("maintenance_for")
    val maintenanceType: String,
    @SerializedName("maintenance_for_id")
    val maintenanceTypeId:Int,
    @SerializedName("estimated_recovery_date")
    val estimateRecoveryDate: String,
    @SerializedName("estimated_recovery_date_millis")
    val estimateRecoveryMillies: Long,
    @SerializedName("recovery_date_millis")
    val recoveryDateMillies: Long,
    @SerializedName("recovery_date")
    val recoveryDate: String,
    @SerializedName("time_taken")
    val timeTaken: String,
    @SerializedName("is_vehicle_in_maintenance")
    val isVehicleInMaintenance: Boolean,
    @SerializedName("remarks")
    val remark: String,
    ) : ITableData, Serializable {

    /**
     * Builds the cells in column order: vehicle, company, branch, the in-maintenance flag as
     * "true" or "false", type, three dates, time taken and remarks.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val context = VTSApplication.getInstance()
        val listOfData: ArrayList<TableRowData> = arrayListOf()

        listOfData.add(TableRowData(vehicle))
        listOfData.add(TableRowData(company))
        listOfData.add(TableRowData(branch))
        listOfData.add(TableRowData(isVehicleInMaintenance.toString()))
        listOfData.add(TableRowData(maintenanceType))

        // A zero timestamp means the date is not set
        if (maintenanceDateMillies.toString() == "0") listOfData.add(TableRowData("")) else listOfData.add(TableRowData(
            DateUtility.formatDateTimeForSession(context, maintenanceDateMillies)))

        // The string check matches only exactly 0L, so 1700000000000 is formatted, and a negative
        // value also goes to the formatter rather than being blanked.
        if (estimateRecoveryMillies.toString() == "0") listOfData.add(TableRowData("")) else listOfData.add(TableRowData(
            DateUtility.formatDateTimeForSession(context, estimateRecoveryMillies)))

        if (recoveryDateMillies.toString() == "0") listOfData.add(TableRowData("")) else listOfData.add(TableRowData(
            DateUtility.formatDateTimeForSession(context, recoveryDateMillies)))

        // Time taken and remarks are copied as received, with no formatting.
        listOfData.add(TableRowData(timeTaken))
        listOfData.add(TableRowData(remark))

        return listOfData
    }

    companion object {

        /**
         * Returns the ten headers, each with a width and the gravity for its values; positions six
         * to eight are 200 wide and centred, above the three date cells.
         */
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            val list: ArrayList<TitleItem> = ArrayList()
            list.add(TitleItem(context.getString(R.string.KQ), 120,
                valueGravity = Gravity.START))
            list.add(TitleItem(context.getString(R.string.cb), 120,
                valueGravity = Gravity.START))
            list.add(TitleItem(context.getString(R.string.x9), 120,
                valueGravity = Gravity.START))
            list.add(TitleItem(context.getString(R.string.Cs), 200,
                valueGravity = Gravity.START))

            list.add(TitleItem(context.getString(R.string.Is), 120,
                valueGravity = Gravity.START))
            list.add(TitleItem(context.getString(R.string.Ds), 200, valueGravity = Gravity.CENTER))
            list.add(TitleItem(context.getString(R.string.gk), 200, valueGravity = Gravity.CENTER))
            list.add(TitleItem(context.getString(R.string.DF), 200, valueGravity = Gravity.CENTER))

            // The ninth column, the narrowest at 80, is end-aligned and sits above the time-taken
            // cell.
            list.add(TitleItem(context.getString(R.string.gN), 80, valueGravity = Gravity.END))
            list.add(TitleItem(context.getString(R.string.OF), 120,
                valueGravity = Gravity.START))

            return list
        }
    }
}
