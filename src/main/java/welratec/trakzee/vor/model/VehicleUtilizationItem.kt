/*
 * Models one summary row of the vehicle utilization report, grouped by company, branch and vehicle
 * model, and read from JSON by Gson field names. getTableRowData turns the row into nine table
 * cells. buildTitleItems gives the nine headers in the same order, so both lists must change
 * together. The class is also Serializable, so a row can be written out with Java serialization.
 */
package welratec.trakzee.vor.model

import android.content.Context
import android.view.Gravity

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import java.io.Serializable

import welratec.trakzee.R

class VehicleUtilizationItem : ITableData, Serializable {

    @SerializedName("company_id")
    var companyId: Int = 0
        private set

    /**
     * The name fields are val with defaults and have no setter, so only deserialization puts
     * values in them.
     */
    @SerializedName("company")
    val company: String = ""

    @SerializedName("branch_id")
    var branchId: Int = 0
        private set

    @SerializedName("branch")
    val branch: String = ""

    @SerializedName("vehicle_model_id")
    var vehicleModelId: Int = 0
        private set

    @SerializedName("vehicle_model")
    val vehicleModel: String = ""

    @SerializedName("no_of_vehicle")
    var noOfVehicles: Int = 0
        private set

    @SerializedName("no_of_time_rent")
    var noOfTimeRent: Int = 0
        private set

    @SerializedName("longest_rent_duration")
    val longestRentDuration: String = ""

    @SerializedName("total_rent_duration")
    val totalRentDuration: String = ""

    @SerializedName("longest_distance")
    var longestDistance: Double = 0.0
        private set

    @SerializedName("total_distance")
    var totalDistance: Double = 0.0
        private set

    /**
     * Nested summary rows of this same type, read from the same JSON object.
     */
    @SerializedName("vehicle_utilization_summary")
    val vehicleUtilization: ArrayList<VehicleUtilizationItem> = arrayListOf()

    /**
     * Builds the cells in header order: three text cells, then the vehicle and rental counts, the
     * two rent durations as received, and the two distances as Double text. A longest distance of
     * 40.0 shows as "40.0".
     */
    override fun getTableRowData(): ArrayList<TableRowData> {

        val list = arrayListOf(
            TableRowData(company),
            TableRowData(branch),
            TableRowData(vehicleModel),
            TableRowData(noOfVehicles.toString()),
            TableRowData(noOfTimeRent.toString()),
            TableRowData(longestRentDuration),
            TableRowData(totalRentDuration),
            TableRowData(longestDistance.toString().toString()),
            TableRowData(totalDistance.toString().toString()),
        )
        return list
    }

    companion object {
        /**
         * Headers match the cell order of getTableRowData. The count and distance columns are 80
         * wide and end-aligned for numbers, while branch and model align to the start.
         */
        fun buildTitleItems(context: Context): ArrayList<TitleItem> {

            val list = arrayListOf<TitleItem>().apply {
                add(TitleItem(context.getString(R.string.company)))
                add(TitleItem(context.getString(R.string.branch), valueGravity = Gravity.START))
                add(TitleItem(context.getString(R.string.master_vehicle_model), valueGravity = Gravity.START))
                add(TitleItem(context.getString(R.string.no_of_vehicles), width = 80, valueGravity = Gravity.END))
                add(TitleItem(context.getString(R.string.no_of_time_rented), width = 80, valueGravity = Gravity.END))
                add(TitleItem(context.getString(R.string.longest_rent_duration)))
                add(TitleItem(context.getString(R.string.total_rent_duration)))
                add(TitleItem(context.getString(R.string.longest_distance), width = 80, valueGravity = Gravity.END))
                add(TitleItem(context.getString(R.string.total_distance), width = 80, valueGravity = Gravity.END))
            }
            return list
        }
    }
}
