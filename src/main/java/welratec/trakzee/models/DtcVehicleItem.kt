/*
 * Maps a diagnostic trouble code payload through Gson into three nested levels. Each DtcData is
 * one vehicle with a count and a list of DtcSecondLevel entries. Each entry has a port id, a
 * description and optionally a DtcThirdLevel holding symptom and cause strings. The first two
 * levels implement ITableData with two-cell rows that line up, by position only, with the two
 * headers from their own companion getTitleItems. Header order and cell order must therefore be
 * changed together.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class DtcVehicleItem {

    @SerializedName("dtc_data")
    @Expose
    val dtcData = ArrayList<DtcData>()


    class DtcData: Serializable, ITableData {
        @SerializedName("object")
        @Expose
        var vehicleName = ""

        @SerializedName("count")
        @Expose
        var dtcCount = 0

        @SerializedName("second_level")
        @Expose
        val secondLevel = ArrayList<DtcSecondLevel>()

        // Cells carry no key, so their order must match the two headers from this class's
        // getTitleItems.
        override fun getTableRowData(): ArrayList<TableRowData> {
            return arrayListOf(
                TableRowData(vehicleName),
                TableRowData(dtcCount.toString())
            )
        }

        class DtcSecondLevel: Serializable, ITableData {
            @SerializedName("port_id")
            @Expose
            val portId = ""

            /**
             * The JSON key is matched exactly as spelled, so it must stay in step with the
             * payload.
             */
            @SerializedName("discription")
            @Expose
            val description = ""

            @SerializedName("third_level")
            @Expose
            val thirdLevel: DtcThirdLevel? = null

            override fun getTableRowData(): ArrayList<TableRowData> {
                return arrayListOf(
                    TableRowData(portId),
                    TableRowData(description)
                )
            }


            class DtcThirdLevel: Serializable{
                @SerializedName("symptoms")
                @Expose
                val symptoms = ArrayList<String>()

                @SerializedName("causes")
                @Expose
                val causes = ArrayList<String>()
            }

            companion object {
                /**
                 * Two headers, positioned to line up with the two cells from getTableRowData
                 * above.
                 */
                fun getTitleItems(context: Context): ArrayList<TitleItem> {
                    val list = ArrayList<TitleItem>()
                    list.add(TitleItem(context.getString(R.string.Zt), 200))
                    list.add(TitleItem(context.getString(R.string.Gu),230))
                    return list
                }
            }
        }

        companion object {
            fun getTitleItems(context: Context): ArrayList<TitleItem> {
                val list = ArrayList<TitleItem>()
                list.add(TitleItem(context.getString(R.string.fv), 200))
                list.add(TitleItem(context.getString(R.string.Bw),230))
                return list
            }
        }

    }
}
