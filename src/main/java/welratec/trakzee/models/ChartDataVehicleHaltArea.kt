/*
 * Holds a fleet's halt-area breakdown as parsed by Gson, with a count and a percentage for each
 * area: dump yard, transfer station, parking station, undeployed, in transit and no data. It also
 * holds display labels and a total vehicle count. The chartData getter gathers the six percentages
 * into a list for a chart.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class ChartDataVehicleHaltArea {


    /**
     * Counts and percentages are mutable and start at zero, so Gson leaves a field at 0 or 0.0
     * when its key is missing from the JSON.
     */
    @SerializedName("dumpyard_halt_percentage")
    var dumpYardHaltPercentage : Double = 0.0

    @SerializedName("dumpyard_halt_count")
    var dumpyardHaltCount : Int = 0

    @SerializedName("in_transit_halt_count")
    var inTransitHaltCount : Int = 0

    @SerializedName("in_transit_halt_percentage")
    var inTransitHaltPercentage : Double = 0.0

    @SerializedName("no_data_vehicle_count")
    var noDataVehicleCount : Int = 0

    @SerializedName("no_data_vehicle_percentage")
    var noDataVehiclePercentage : Double = 0.0

    @SerializedName("parking_station_count")
    var parkingStationCount : Int = 0

    @SerializedName("parking_station_percentage")
    var parkingStationPercentage : Double = 0.0

    /**
     * Only the percentages feed chartData, so this total and the per-area counts are not part of
     * the chart list.
     */
    @SerializedName("total_vehicle")
    var totalVehicle : Int = 0

    @SerializedName("transfer_station_count")
    var transferStationCount : Int = 0

    @SerializedName("transfer_station_percentage")
    var transferStationPercentage : Double = 0.0

    @SerializedName("undeployed_count")
    var undeployedCount : Int = 0

    @SerializedName("undeployed_percentage")
    var undeployedPercentage : Double = 0.0

    /**
     * The labels are read-only in Kotlin, but Gson sets them through reflection when their keys
     * are present.
     */
    @SerializedName("dumpyard_label")
    val dumpYardLabel : String = ""

    @SerializedName("transfer_station_label")
    val transferStationLabel : String = ""

    @SerializedName("parking_station_label")
    val parkingStationLabel : String = ""

    @SerializedName("undeployed_label")
    val undeployedLabel : String = ""

    @SerializedName("in_transit_label")
    val inTransitLabel : String = ""

    @SerializedName("no_data_label")
    val nodataLabel : String = ""

    @SerializedName("total_label")
    val totalLabel : String = ""

    /**
     * Each read builds a new list, so changing the returned list never changes these fields. The
     * order is fixed: dump yard, transfer, parking, undeployed, in transit, no data. For example,
     * percentages of 40.0, 10.0, 20.0, 5.0, 15.0 and 10.0 give [40.0, 10.0, 20.0, 5.0, 15.0,
     * 10.0].
     */
    val chartData : ArrayList<Double>
    get() {
        val chartData = ArrayList<Double>()
        chartData.add(dumpYardHaltPercentage)
        chartData.add(transferStationPercentage)
        chartData.add(parkingStationPercentage)
        chartData.add(undeployedPercentage)

        // Index 4 is in transit and index 5 is no data. Any labels shown beside the chart must
        // follow this same order.
        chartData.add(inTransitHaltPercentage)
        chartData.add(noDataVehiclePercentage)


        return chartData
    }
}
