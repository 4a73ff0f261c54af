/*
 * Holds per-vehicle violation counts, parsed from JSON as strings, and lays them out as a report
 * table row. getTitleItems in the companion rebuilds the shared alTitleItem list from a list of
 * Header entries, keeping the vehicle column first. getTableRowData on each instance reads that
 * list to choose and order its cells by key. getTitleItems therefore has to run before any rows
 * are requested, and all instances share whichever column set it built last.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import java.io.Serializable

@Keep
class ViolationSummaryItem : Serializable, ITableData {

    @SerializedName("vehicle_id")
    var vehicleId = ""

    @SerializedName("vehicle_name")
    var vehicleName = ""

    @SerializedName("tamper_event")
    val tamper = ""

    @SerializedName("unlock_attempts")
    var unlockAttempts = ""

    @SerializedName("open_back_cap_attempts")
    var openBackCapAttempts = ""

    @SerializedName("wrong_password_attempts")
    var wrongPassword = ""

    @SerializedName("steel_pipe_cut_attempts")
    var steelPipeCut = ""

    @SerializedName("unauthorized_password_attempts")
    var unauthorizedPassword = ""

    @SerializedName("motor_fault")
    var elockMotorFault = ""

    companion object {
        /**
         * This is the same list object across calls: getTitleItems clears it, refills it and
         * returns it, so a caller still holding an earlier result sees that result change.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()
        /**
         * Header names are compared against these keys, not against the JSON names above. For
         * example, the header for wrong password counts must be wrong_pass_attempts, while the
         * JSON field is wrong_password_attempts.
         */
        const val VEHICLE = "vehicle_no"
        const val TAMPER = "tampre_event"
        const val UNLOCK_ATTEMPTS = "unlock_attempts"
        const val OPEN_BACK_CAP_ATTEMPTS = "open_backcap_attempts"
        const val WRONG_PASSWORD = "wrong_pass_attempts"
        const val STEEL_PIPE_CUT = "steel_pipecut_attempts"
        const val UNAUTHORIZED_PASSWORD = "unauthorized_pass_attempts"
        const val ELOCK_MOTOR = "motor_fault"

        // The vehicle column always comes first; the rest follow the customized report order.
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))
            val headerNames = alCustomizedReportItem.map { it.name }.toMutableList()
            // VEHICLE was already added with the fv title, so its first occurrence in the headers
            // is removed to avoid a second vehicle column. For example, headers [motor_fault,
            // vehicle_no, unlock_attempts] give vehicle, motor fault and unlock attempts.
            headerNames.remove(VEHICLE)
            val tempItem = createTitleItem(context)
            val check = tempItem.map { it.keyItem }
            for (item in headerNames) {
                if (check.contains(item)) {
                    // indexOf returns the first match, and the keys in createTitleItem are unique,
                    // so each known header maps to one TitleItem.
                    val index = check.indexOf(item)
                    alTitleItem.add(tempItem[index])
                }
            }
            return alTitleItem
        }

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val temp = arrayListOf<TitleItem>()
            // Every column other than vehicle is right-aligned through Gravity.END, and only the
            // tamper column sets a width, 160.
            temp.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))
            temp.add(TitleItem(context.getString(R.string.NL), width = 160, valueGravity = Gravity.END, keyItem = TAMPER))
            temp.add(TitleItem(context.getString(R.string.OS), valueGravity = Gravity.END, keyItem = WRONG_PASSWORD))
            temp.add(TitleItem(context.getString(R.string.ZP), valueGravity = Gravity.END, keyItem = UNLOCK_ATTEMPTS))
            temp.add(TitleItem(context.getString(R.string.SP), valueGravity = Gravity.END, keyItem = UNAUTHORIZED_PASSWORD))
            temp.add(TitleItem(context.getString(R.string.AA), valueGravity = Gravity.END, keyItem = OPEN_BACK_CAP_ATTEMPTS))
            temp.add(TitleItem(context.getString(R.string.RK), valueGravity = Gravity.END, keyItem = STEEL_PIPE_CUT))
            temp.add(TitleItem(context.getString(R.string.ig), valueGravity = Gravity.END, keyItem = ELOCK_MOTOR))
            return temp
        }
    }

    // Rows are returned in the order of the currently selected title columns.
    override fun getTableRowData(): ArrayList<TableRowData> {
        val temp = arrayListOf<TableRowData>()
        val titleKeys = alTitleItem.map { it.keyItem }
        val tempTableRowData = createTableRowData()
        // createTableRowData lists its cells in a different order from createTitleItem, so this
        // lookup by key is what lines each cell up under its column.
        val check = tempTableRowData.map { it.keyItem }
        for (item in titleKeys) {
            if (check.contains(item)) {
                val index = check.indexOf(item)
                temp.add(tempTableRowData[index])
            }
        }
        return temp
    }

    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(vehicleName, keyItem = VEHICLE),
            TableRowData(tamper, keyItem = TAMPER),
            TableRowData(unlockAttempts, keyItem = UNLOCK_ATTEMPTS),
            TableRowData(steelPipeCut, keyItem = STEEL_PIPE_CUT),
            TableRowData(openBackCapAttempts, keyItem = OPEN_BACK_CAP_ATTEMPTS),
            TableRowData(wrongPassword, keyItem = WRONG_PASSWORD),
            TableRowData(unauthorizedPassword, keyItem = UNAUTHORIZED_PASSWORD),
            TableRowData(elockMotorFault, keyItem = ELOCK_MOTOR)
        )
    }
}
