/*
 * Holds one per-vehicle rent count record that Gson reads by its SerializedName keys, and renders
 * it as a five-cell table row for the report overview. getTableTitles returns five titles in the
 * same order. Both lists place vehicle model before vehicle, so a change to one order must be
 * repeated in the other. companyId and vehicleId are parsed but not shown in the row.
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

class RentSummaryItem : Serializable, ITableData {

    @SerializedName("company_name") val company = ""
    @SerializedName("branch_name") val branch = ""
    @SerializedName("vehicle") val vehicle = ""
    @SerializedName("vehicle_model") val vehicleModel = ""
    /**
     * With no key present, the count defaults to 0 and the last cell reads "0". The private setter
     * leaves outside code able only to read it.
     */
    @SerializedName("no_of_time_rented") var noOfTimeRented = 0
        private set
    @SerializedName("company_id")
    var companyId = 0
        private set
    @SerializedName("vehicle_id")
    var vehicleId = 0
        private set
    /**
     * Nested records of the same type are read from this key; they are not included in this
     * instance's row.
     */
    @SerializedName("rent_summary")
    val rentSummary = ArrayList<RentSummaryItem>()

    override fun getTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(company),
            TableRowData(branch),
            TableRowData(vehicleModel),
            TableRowData(vehicle),
            TableRowData("$noOfTimeRented")
        )
    }

    companion object {
        fun getTableTitles(context: Context): ArrayList<TitleItem> {
            val list = ArrayList<TitleItem>()
            list.add(
                TitleItem(
                    context.getString(R.string.company)
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.branch),
                    valueGravity = Gravity.START
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.master_vehicle_model),
                    valueGravity = Gravity.START
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.vehicle),
                    valueGravity = Gravity.START
                )
            )
            // The count column is narrow at 80 and end-aligned, and it pairs with the
            // "$noOfTimeRented" cell.
            list.add(
                TitleItem(
                    context.getString(R.string.no_of_time_rented),
                    width = 80,
                    valueGravity = Gravity.END
                )
            )
            return list
        }
    }


}
