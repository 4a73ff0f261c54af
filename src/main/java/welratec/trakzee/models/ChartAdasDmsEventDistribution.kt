package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class ChartAdasDmsEventDistribution {

    @SerializedName("count", alternate = ["amount"])
    var count: Double = 0.0

    @SerializedName("event", alternate = ["label"])
    var event: String = ""

    @SerializedName("percentage")
    var percentage: String = ""

    @SerializedName("color")
    var color: Int = 0

    val chartData: ArrayList<Double> get() {
        val chartData = ArrayList<Double>()
        // The exact string "0" or an empty string gives an empty list; "0.0" still adds 0.0.
        if (percentage != "0" && percentage.isNotEmpty()) chartData.add(percentage.toDouble())
        return chartData
    }
}
