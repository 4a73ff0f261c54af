/*
 * Holds one on-rent vehicle row and turns it into report cells. getFormatData returns four strings
 * in the same column order as the four headers from getTitleItems, so both must change together.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import java.util.Locale
import welratec.trakzee.R

class VorOnRentVehicleItem : Serializable {
    var vehicleId: Int = 0
    var vehicleName: String = ""
    var invoice: Double = 0.0
    var renting: String = ""
    var travelled: String = ""

    fun getFormatData(): Array<String> {
        val rowData = Array(4) { " " }
        rowData[0] = vehicleName
        // Locale.ENGLISH keeps a dot as the decimal separator, so 1234.5 becomes "1234.50" on any
        // device locale.
        rowData[1] = String.format(Locale.ENGLISH, "%.2f", invoice)
        rowData[2] = renting
        rowData[3] = travelled
        return rowData
    }

    companion object {
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            val items = ArrayList<TitleItem>()

            items.add(TitleItem(context.getString(R.string.Fw)))
            // Only this header is end-aligned, matching the numeric invoice cell at index 1.
            items.add(TitleItem(context.getString(R.string.Iw), valueGravity = Gravity.END))
            items.add(TitleItem(context.getString(R.string.Jw)))
            items.add(TitleItem(context.getString(R.string.Kw)))

            return items
        }
    }
}
