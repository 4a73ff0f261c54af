/*
 * Holds battery health counts, percentages and labels filled by Gson from JSON keys, and exposes
 * the four category percentages as one chart series. Because the class has a no-argument
 * constructor, a key missing from the response leaves that field at its zero or empty default.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class ChartDataBatteryHealthAnalyzer {
    @SerializedName("fair_count")
    var fairCount: Int = 0

    @SerializedName("fair_percentage")
    var fairPercentage: Double = 0.0

    @SerializedName("good_count")
    var goodCount: Int = 0

    @SerializedName("good_percentage")
    var goodPercentage: Double = 0.0

    @SerializedName("replacement_count")
    var replacementCount: Int = 0

    @SerializedName("replacement_percentage")
    var replacementPercentage: Double = 0.0

    @SerializedName("unknown_count")
    var unknownCount: Int = 0

    @SerializedName("unknown_percentage")
    var unknownPercentage: Double = 0.0

    @SerializedName("total_count")
    var totalCount: Int = 0

    @SerializedName("good_label")
    var goodLabel: String = ""

    @SerializedName("fair_label")
    var fairLabel: String = ""

    @SerializedName("replacement_label")
    var replacementLabel: String = ""

    @SerializedName("unknown_label")
    var unknownLabel: String = ""

    @SerializedName("total_label")
    val totalLabel: String = ""

    /**
     * Returns a new list of percentages in the fixed order good, fair, replacement, unknown.
     * Counts and totalCount are not used. No matching label list is built here, so a caller
     * pairing labels with values must follow this same order.
     */
    val chartData: ArrayList<Double>
        get() {
            val list = arrayListOf<Double>()
            list.add(goodPercentage)
            list.add(fairPercentage)
            list.add(replacementPercentage)
            list.add(unknownPercentage)
            return list
        }
}
