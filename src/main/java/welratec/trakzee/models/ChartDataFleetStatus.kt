/*
 * Holds fleet status counts, percentages and labels filled by Gson from JSON, and derives three
 * parallel lists for a chart: values, labels and tooltip text. All three list the five categories
 * in the same order (running, idle, stop, inactive, no data), so index i refers to the same
 * category in each. The total fields are not charted.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class ChartDataFleetStatus {
    @SerializedName("idle_vehicle_count")
    var idleVehicleCount: Int = 0

    @SerializedName("idle_vehicle_percentage")
    var idleVehiclePercentage: Double = 0.0

    @SerializedName("inactive_vehicle_count")
    var inactiveVehicleCount: Int = 0

    @SerializedName("inactive_vehicle_percentage")
    var inactiveVehiclePercentage: Double = 0.0

    @SerializedName("no_data_vehicle_count")
    var noDataVehicleCount: Int = 0

    @SerializedName("no_data_vehicle_percentage")
    var noDataVehiclePercentage: Double = 0.0

    @SerializedName("running_vehicle_count")
    var runningVehicleCount: Int = 0

    @SerializedName("running_vehicle_percentage")
    var runningVehiclePercentage: Double = 0.0

    @SerializedName("stop_vehicle_count")
    var stopVehicleCount: Int = 0

    @SerializedName("stop_vehicle_percentage")
    var stopVehiclePercentage: Double = 0.0

    @SerializedName("total_vehicle")
    var totalVehicle: Int = 0

    @SerializedName("idle_label")
    val idleLabel: String = ""

    @SerializedName("inactive_label")
    val inactiveLabel: String = ""

    @SerializedName("no_data_label")
    val noDataLabel: String = ""

    @SerializedName("running_label")
    val runningLabel: String = ""

    @SerializedName("stop_label")
    val stopLabel: String = ""

    @SerializedName("total_label")
    val totalLabel: String = ""

    /**
     * Holds percentages only, never counts. Reordering this list without changing chartLabelData
     * and tooltipData in the same way would attach labels and tooltips to the wrong slice.
     */
    val chartData: ArrayList<Double>
        get() {
            val list = arrayListOf<Double>()
            list.add(runningVehiclePercentage)
            list.add(idleVehiclePercentage)
            list.add(stopVehiclePercentage)
            list.add(inactiveVehiclePercentage)
            list.add(noDataVehiclePercentage)
            return list
        }

    /**
     * Built from the label fields as they arrive, so a missing key gives an empty string at that
     * index rather than a shorter list.
     */
    val chartLabelData: ArrayList<String>
        get() {
            val list = arrayListOf<String>()
            list.add(runningLabel)
            list.add(idleLabel)
            list.add(stopLabel)
            list.add(inactiveLabel)
            list.add(noDataLabel)
            return list
        }

    /**
     * Each entry joins the count with its percentage as Double text, so count 4 and percentage
     * 40.0 give "4 (40.0%)". A percentage of 12.5 prints as "12.5", since no rounding is applied
     * here.
     */
    val tooltipData: ArrayList<String>
        get() {
            val list = arrayListOf<String>()
            list.add("$runningVehicleCount ($runningVehiclePercentage%)")
            list.add("$idleVehicleCount ($idleVehiclePercentage%)")
            list.add("$stopVehicleCount ($stopVehiclePercentage%)")
            list.add("$inactiveVehicleCount ($inactiveVehiclePercentage%)")
            list.add("$noDataVehicleCount ($noDataVehiclePercentage%)")
            return list
        }
}
