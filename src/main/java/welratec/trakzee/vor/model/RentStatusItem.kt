/*
 * Holds one vehicle and rent status record that Gson reads by its SerializedName keys, and turns
 * it into a fifteen-cell table row for the report overview. getTableTitles returns fifteen titles
 * in the same order, so the indexes must stay matched. The location cell sits under the location
 * title, and the last cell, the latitude,longitude string, sits under the map title. Fields are
 * either val or have private setters, so outside code can read them but not change them; Gson
 * fills them by reflection. rentStatusList lets one instance carry further records of the same
 * type.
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
import welratec.trakzee.extra.Utility

class RentStatusItem : ITableData, Serializable {

    @SerializedName("company") val company = ""
    @SerializedName("branch") val branch = ""
    @SerializedName("vehicle") val vehicle = ""
    @SerializedName("vehicle_type") val vehicleType = ""
    @SerializedName("sim_card_no") val simCardNo = ""
    @SerializedName("vehicle_model") val vehicleModel = ""
    @SerializedName("vehicle_status") val vehicleStatus = ""
    /**
     * These status flags default to "na" rather than an empty string. A record whose JSON lacks
     * gps, pwr or ign therefore still shows "na" in those cells.
     */
    @SerializedName("gps") val gps = "na"
    @SerializedName("pwr") val pwr = "na"
    @SerializedName("ign") val ign = "na"
    @SerializedName("data_time") val dataTime = ""
    /**
     * The private setter keeps outside code from changing the IMEI, while Gson still writes the
     * field through reflection. With no value present, the IMEI cell reads "0".
     */
    @SerializedName("imei_no") var imeiNo = 0L
        private set
    @SerializedName("location") val location = ""
    @SerializedName("rent_status") val rentStatus = ""
    /**
     * The coordinates feed two cells. The location cell uses them through Utility.formatLocation,
     * and the map cell uses them through latLng. For example, 12.5 and 77.25 give "12.5,77.25";
     * left at their defaults, they give "0.0,0.0".
     */
    @SerializedName("current_latitude") var currentLatitude = 0.0
        private set
    @SerializedName("current_longitude") var currentLongitude = 0.0
        private set
    // Read when needed, since the coordinates are filled in after construction
    private val latLng: String
        get() = currentLatitude.toString()+","+currentLongitude.toString()
    /**
     * vehicleId is parsed but not placed in the row.
     */
    @SerializedName("vehicle_id")
    var vehicleId = 0
        private set
    /**
     * Nested records of the same type are read from this key; they are not part of this instance's
     * own row.
     */
    @SerializedName("rent_status_summary")
    val rentStatusList = ArrayList<RentStatusItem>()


    /**
     * The order of this list is the column order, so a new cell must go in at the same index as
     * its title in getTableTitles.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        // The location cell is the only one built with two arguments: the raw location text, and
        // the result of Utility.formatLocation for that text and the current coordinates.
        return arrayListOf(
            TableRowData(company),
            TableRowData(branch),
            TableRowData(vehicle),
            TableRowData(vehicleType),
            TableRowData("$imeiNo"),
            TableRowData(vehicleModel),
            TableRowData(simCardNo),
            TableRowData(ign),
            TableRowData(pwr),
            TableRowData(gps),
            TableRowData(dataTime),
            TableRowData(location, Utility.formatLocation(location, currentLatitude, currentLongitude)),
            TableRowData(vehicleStatus),
            TableRowData(rentStatus),
            TableRowData(latLng)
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
                    context.getString(R.string.vehicle),
                    valueGravity = Gravity.START
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.vehicle_type),
                    valueGravity = Gravity.START
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.imei_no)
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
                    context.getString(R.string.sim_no)
                )
            )
            // The ign, pwr and gps columns, and vehicle status below, are set to width 80, while
            // location is set to 200.
            list.add(
                TitleItem(
                    context.getString(R.string.master_ign),
                    width = 80
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.master_pwr),
                    width = 80
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.master_gps),
                    width = 80
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.data_time),
                    width = 160
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.location),
                    width = 200
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.vehicle_status),
                    width = 80
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.rent_status)
                )
            )
            // The map title heads the latLng cell, which is the last entry in getTableRowData.
            list.add(
                TitleItem(
                    context.getString(R.string.map)
                )
            )
            return list
        }
    }
}
