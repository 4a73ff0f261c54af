/*
 * Holds the counts of done and not-done inspections with their labels, filled from JSON by Gson,
 * and turns the two counts into chart values. The counts are private fields reached through
 * explicit getter and setter methods, while the labels are read-only. chartData reads the current
 * counts each time it is accessed.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class InspectionSummary {
    @SerializedName("inspection_not_done_count")
    private var inspectionNotDoneCount = 0

    @SerializedName("inspection_done_count")
    private var inspectionDoneCount = 0

    @SerializedName("inspection_done_label")
    val inspectionDoneLabel: String = ""

    @SerializedName("inspection_not_done_label")
    val inspectionNotDoneLabel: String = ""

    fun getInspectionNotDoneCount(): Int {
        return inspectionNotDoneCount
    }

    fun setInspectionNotDoneCount(inspectionNotDoneCount: Int) {
        this.inspectionNotDoneCount = inspectionNotDoneCount
    }

    fun getInspectionDoneCount(): Int {
        return inspectionDoneCount
    }

    fun setInspectionDoneCount(inspectionDoneCount: Int) {
        this.inspectionDoneCount = inspectionDoneCount
    }

    /**
     * Builds a new list on every read in fixed order, not-done at index 0 and done at index 1, so
     * counts 3 and 5 give [3.0, 5.0].
     */
    val chartData: ArrayList<Double>
        get() {
            val datas = ArrayList<Double>()
            datas.add(inspectionNotDoneCount.toDouble())
            datas.add(inspectionDoneCount.toDouble())
            return datas
        }
}
