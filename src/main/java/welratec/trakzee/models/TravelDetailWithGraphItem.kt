/*
 * Gson wrapper that pairs the per-day report records with the distance values used for the graph.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class TravelDetailWithGraphItem {
    @SerializedName("report_data")
    lateinit var reportData: ArrayList<TravelDetailItem>
    @SerializedName("graph_data")
    lateinit var graphData: ArrayList<TravelDetailGraphData>

    /**
     * Holds one graph point: a date label and its distance.
     */
    class TravelDetailGraphData {
        @SerializedName("date")
        lateinit var rdate: String
        @SerializedName("distance")
        var distance = 0f
    }

}
