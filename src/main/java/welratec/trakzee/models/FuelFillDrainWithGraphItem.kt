/*
 * Gson model for a fuel fill/drain detail response. It pairs the report rows with graph points,
 * and dateWiseData is available for grouping rows by date.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class FuelFillDrainWithGraphItem {

    @SerializedName("report_data")
    var reportData = ArrayList<FuelFillDrainDetailItem>()

    @SerializedName("graph_data")
    var graphData = ArrayList<FuelDetailGraphData>()

    /**
     * A val that starts empty, so it is filled by adding to it, never by reassigning it.
     */
    val dateWiseData = ArrayList<FuelFillDrainDateWiseItem>()

    /**
     * A date string, which may be null, with the detail rows listed under it.
     */
    class FuelFillDrainDateWiseItem(@SerializedName("date") var date:String?,@SerializedName("list") var reportData: ArrayList<FuelFillDrainDetailItem>)

    /**
     * One graph point: a fuel amount as a float, its date string and an event type.
     */
    class FuelDetailGraphData {

        @SerializedName("fuel_ltr")
        var fuelLtr = 0f

        @SerializedName("date")
        var rdate: String = ""

        @SerializedName("event_type")
        var eventType = ""
    }
}
