/*
 * Pairs a weekly and a monthly list of chart points with their labels, as Gson reads them from the
 * JSON keys named below.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExpenseChartItem(
    @SerializedName("week_label")
    val weekLabel: String = "",
    @SerializedName("month_label")
    val monthLabel: String = "",
    @SerializedName("weekly_chart")
    val weeklyChartData: ArrayList<ExpenseChart>,
    @SerializedName("monthly_chart")
    val monthlyChartData: ArrayList<ExpenseChart>

) : Serializable
