/*
 * Holds a vehicle's id, name and model, and supplies the two titled columns of a simple report
 * table.
 */
package welratec.trakzee.models

import android.content.Context
import androidx.annotation.Keep
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import java.io.Serializable

@Keep
class VorAvailableVehicleItem : Serializable {
    var vehicleId: Int  = 0
    var vehicleName: String = ""
    var vehicleModel: String = ""

    /**
     * The order matches getTitleItems: the name goes under the first title and the model under the
     * second, wider one; vehicleId is left out.
     */
    fun getFormatData(): Array<String> = arrayOf(this.vehicleName, this.vehicleModel)

    companion object {
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            return arrayListOf<TitleItem>().apply {
                add(TitleItem(context.getString(R.string.Fw)))
                add(TitleItem(context.getString(R.string.Gw), width = 230))
            }
        }
    }
}
