/*
 * Holds a vehicle's digital port summary parsed by Gson, and turns each nested port into a row for
 * a report table. The column list is shared state in the Ports companion. getTitleItems rebuilds
 * it: the vehicle column comes first, then the columns named by the header list, in that order.
 * getTableRowData builds all six cells for a port and keeps only the cells whose key is a current
 * column, in column order. Because alTitleItem starts empty, getTitleItems must run before rows
 * are built, or every row comes back empty.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import java.io.Serializable

import welratec.trakzee.R

class DigitalPortSummaryItem : Serializable {
    @SerializedName("TOTAL_EVENTS")
    @Expose
    var totalEvents: String? = null

    @SerializedName("TOTAL_ATTACHED_PORTS")
    @Expose
    var totalAttachedPorts: String? = null
    @SerializedName("VEHICLE_ID")
    @Expose
    var vehicleId: Int = 0
    @SerializedName("VEHICLE_NO")
    @Expose
    var vehicleNo: String = ""
    @SerializedName("DRIVER_NAME")
    @Expose
    var driver: String = ""
    /**
     * Has no default value, so reading it throws UninitializedPropertyAccessException if nothing
     * assigns it, for example when the JSON has no PORTS key.
     */
    @SerializedName("PORTS")
    @Expose
    lateinit  var ports: ArrayList<Ports>

    class Ports : Serializable, ITableData {
        @SerializedName("EVENTS")
        @Expose
        var events: String? = null

        @SerializedName("NO_OF_CLOSE")
        @Expose
        var noOfClose: Int = 0

        @SerializedName("NO_OF_OPEN")
        @Expose
        var noOfOpen: Int = 0

        @SerializedName("PORT_NO")
        @Expose
        var portNo: String? = null

        // Orders the cells by the shared columns. For example, columns [vehicle_info,
        // duration_off, digital_port] give the vehicleNo, closeDuration and port cells in that
        // order. A column key with no matching cell is skipped.
        override fun getTableRowData(): ArrayList<TableRowData> {
            val alTableRowData = ArrayList<TableRowData>()
            val arrKey = alTitleItem.map { it.keyItem }
            val alAllTableRowData = createTableRowData()
            val arrExistKey = alAllTableRowData.map { it.keyItem }
            //by passing key item get its relevant value from TableRowData arraylist
            arrKey.forEach { key ->
                if (arrExistKey.contains(key))
                    alTableRowData.add(alAllTableRowData[arrExistKey.indexOf(key)])
            }

            return alTableRowData
        }

        // Has no @SerializedName, unlike the fields around it. createTableRowData reads it, so it
        // must be assigned before getTableRowData is called, or the call throws.
        lateinit var vehicleNo: String
        var vehicleId: Int=0

        // This field and openDuration are lateinit and are read by createTableRowData, so a row
        // without CLOSE_DURATION or OPEN_DURATION makes getTableRowData throw.
        @SerializedName("CLOSE_DURATION")
        @Expose
        lateinit var closeDuration: String

        @SerializedName("OPEN_DURATION")
        @Expose
        lateinit var openDuration: String

        @SerializedName("PORT")
        @Expose
        var port : String = ""

        // Unlike the other mapped fields, it has no @Expose; it is read only through getImage.
        @SerializedName("image")
        private val image: String = ""
        var driverName: String = ""

        companion object {
            const val VEHICLE = "vehicle_info"
            const val PORT = "digital_port"
            const val DURATION_ON = "duration_on"
            const val NO_OF_TIMES_ON = "no_of_times_on"
            const val DURATION_OFF = "duration_off"
            const val NO_OF_TIMES_OFF = "no_of_times_off"
            /**
             * Shared by every Ports instance, so rebuilding it through getTitleItems changes the
             * columns for all rows built afterwards.
             */
            var alTitleItem: ArrayList<TitleItem> = arrayListOf()
            /**
             * Builds the full set of six selectable columns. The two count columns are marked INT
             * and are right-aligned.
             */
            private fun createTitleItem(context: Context): ArrayList<TitleItem> {
                val titleItems = arrayListOf<TitleItem>()
                titleItems.add(
                    TitleItem(
                        context.getString(R.string.fv),
                        keyItem = VEHICLE
                    )
                )
                titleItems.add(
                    TitleItem(
                        context.getString(R.string.At),
                        keyItem = PORT,
                        valueGravity = Gravity.START
                    )
                )
                titleItems.add(TitleItem(context.getString(R.string.yv), keyItem = DURATION_ON))
                titleItems.add(
                    TitleItem(
                        context.getString(R.string.av),
                        keyItem = NO_OF_TIMES_ON, valueGravity = Gravity.END, fieldDataType = FieldDataType.INT
                    )
                )

                titleItems.add(TitleItem(context.getString(R.string.xv), keyItem = DURATION_OFF))
                titleItems.add(
                    TitleItem(
                        context.getString(R.string.Zu),
                        keyItem = NO_OF_TIMES_OFF, valueGravity = Gravity.END, fieldDataType = FieldDataType.INT
                    )
                )
                return titleItems
            }

            /**
             * Clears and refills the shared list. For example, headers [digital_port,
             * vehicle_info, no_of_times_off, other] give [vehicle_info, digital_port,
             * no_of_times_off]. Unknown names are dropped, and a name listed twice adds its column
             * twice.
             */
            fun getTitleItems(
                context: Context,
                alCustomizedReportItem: List<Header>
            ): ArrayList<TitleItem> {
                alTitleItem.clear()
                alTitleItem.add(
                    TitleItem(
                        context.getString(R.string.fv),
                        keyItem = VEHICLE
                    )
                )
                //check if activated text item is available or not
                val arrActivatedItem = alCustomizedReportItem.map { it.name }.toMutableList()
                // The vehicle column is already added first, and remove drops only its first
                // occurrence.
                arrActivatedItem.remove(VEHICLE) //remove vehicle

                val alConfigTextItem = createTitleItem(context)
                val arrKey = alConfigTextItem.map { it.keyItem }
                arrActivatedItem.forEach { configKey ->
                    //true if the active report item key is one of the configured title keys
                    if (arrKey.contains(configKey))
                        alTitleItem.add(alConfigTextItem[arrKey.indexOf(configKey)])
                }
                return alTitleItem
            }
        }

        fun getImage() = image

        // Open values fill the ON columns and close values fill the OFF columns.
        private fun createTableRowData(): ArrayList<TableRowData> {
            val alTableRowData = ArrayList<TableRowData>()

            alTableRowData.add(
                TableRowData(
                    rowValue = vehicleNo,
                    keyItem = VEHICLE
                )
            )
            alTableRowData.add(
                TableRowData(
                    rowValue = port,
                    keyItem = PORT
                )
            )
            alTableRowData.add(
                TableRowData(
                    rowValue = openDuration,
                    keyItem = DURATION_ON
                )
            )
            // Counts become strings here; the matching columns declare them INT.
            alTableRowData.add(
                TableRowData(
                    rowValue = noOfOpen.toString(),
                    keyItem = NO_OF_TIMES_ON
                )
            )
            alTableRowData.add(
                TableRowData(
                    rowValue = closeDuration,
                    keyItem = DURATION_OFF
                )
            )
            alTableRowData.add(
                TableRowData(
                    rowValue = noOfClose.toString(),
                    keyItem = NO_OF_TIMES_OFF

                )
            )
            return alTableRowData
        }
    }
}
