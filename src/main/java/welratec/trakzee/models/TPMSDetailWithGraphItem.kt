/*
 * Pairs TPMS report rows with their tire graph data, both filled by Gson.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class TPMSDetailWithGraphItem {
    @SerializedName("report_data")
    lateinit var reportData: ArrayList<TPMSDetailItem>

    @SerializedName("graph_data")
    lateinit var graphData: TireGraphModel

}
