/*
 * Turns one tire event record, filled from JSON by Gson through its SerializedName keys, into a
 * table row whose column order follows a caller-supplied header list. getTitleItems must run
 * first: it rebuilds the shared companion list alTitleItem, which getTableRowData on every
 * instance then reads to pick and order its cells. Titles and cells are matched by the same col
 * keys, so a key present on only one side is left out of the output.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class TireEventsModel : ITableData, Serializable {

    @SerializedName("tire_id")
    var tireId: Int = 0
        private set

    @SerializedName("total_tire_event")
    var totalTireEvent: Int = 0
        private set

    @SerializedName("axle_number")
    var axleNumber: Int = 0
        private set

    @SerializedName("tire_brand")
    val tireBrand: String = ""

    @SerializedName("tire_condition")
    val tireCondition: String = ""

    @SerializedName("tire_serial_no")
    val tireSerialNo: String = ""

    @SerializedName("mileage")
    var mileage: Double = 0.0
        private set

    @SerializedName("description")
    val description: String = ""

    @SerializedName("event_iframe_id")
    val eventIframeId: String = ""

    @SerializedName("tire_position")
    var tirePosition: Int = 0
        private set

    var vehicleId: Int = 0


    /**
     * Each key constant links a title in createTitleItem, a cell in createTableRowData and a
     * header name passed to getTitleItems; changing one value without the others drops that
     * column.
     */
    companion object {
        const val TIRE_EVENT = "col7"
        const val AXLE_NO = "col1"
        const val TIRE_BRAND = "col3"
        const val SERIAL_NO = "col4"
        const val MILEAGE = "col5"
        const val TIRE_CONDITION = "col6"
        const val DESCRIPTION = "event_description"

        /**
         * Shared by all instances and rewritten on each getTitleItems call, so rows built after a
         * later call follow the newest header order.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Lists each known column once with its label, alignment, data type and width;
         * getTitleItems looks items up here with indexOf on keyItem, so a repeated key would only
         * ever resolve to its first entry.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val dataList = ArrayList<TitleItem>()
            dataList.add(
                TitleItem(
                    context.getString(R.string.AO),
                    keyItem = TIRE_EVENT,
                    fieldDataType = FieldDataType.INT
                )
            )
            dataList.add(
                TitleItem(
                    context.getString(R.string.I8),
                    valueGravity = Gravity.END,
                    keyItem = AXLE_NO,
                    fieldDataType = FieldDataType.INT,
                    width = 80
                )
            )
            dataList.add(
                TitleItem(
                    context.getString(R.string.pN),
                    valueGravity = Gravity.START,
                    keyItem = TIRE_BRAND
                )
            )
            dataList.add(
                TitleItem(
                    context.getString(R.string.wN),
                    keyItem = SERIAL_NO
                )
            )
            dataList.add(
                TitleItem(
                    context.getString(R.string.cx),
                    valueGravity = Gravity.END,
                    keyItem = MILEAGE,
                    width = 80, fieldDataType = FieldDataType.DOUBLE
                )
            )
            dataList.add(
                TitleItem
                    (
                    context.getString(R.string.qN),
                    valueGravity = Gravity.START,
                    keyItem = TIRE_CONDITION
                )
            )
            dataList.add(
                TitleItem(
                    context.getString(R.string.td),
                    valueGravity = Gravity.START,
                    keyItem = DESCRIPTION, width = 160)
            )
            return dataList
        }

        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Cleared first so that repeated calls do not stack columns; the total-event column is
            // always placed first, under a label separate from the one createTitleItem gives it.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv),
                    keyItem = TIRE_EVENT
                )
            )
            val orderedKey =
                ArrayList(alCustomizedReportItem.map { it.name })
            // remove drops only the first occurrence of TIRE_EVENT, so a header list naming col7
            // twice also gets the createTitleItem version of that column appended.
            orderedKey.remove(TIRE_EVENT)
            val fullData: ArrayList<TitleItem> =
                createTitleItem(context)
            val orderedKeyData = ArrayList(fullData.map { it.keyItem })
            // Example: headers col5, col7, col1, xyz become col5, col1, xyz here; xyz has no
            // title, so the result is the fixed first title, then the mileage title, then the axle
            // title.
            orderedKey.filter {
                orderedKeyData.contains(it)
            }.forEach {
                alTitleItem.add(fullData[orderedKeyData.indexOf(it)])
            }
            return alTitleItem

        }

    }

    /**
     * Returns an empty list if getTitleItems has not run yet, because alTitleItem starts empty.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val list = ArrayList<TableRowData>()

        val keys: MutableList<String> = arrayListOf()
        alTitleItem.forEach { keys.add(it.keyItem) }

        val data = createTableRowData()

        val orderedKeyData = ArrayList(data.map { it.keyItem })

        // Follows the title order; with the example titles, the cells are totalTireEvent, then
        // mileage, then axleNumber. Keys with no cell are skipped, and map is used only for the
        // side effect of adding to list.
        keys.filter { orderedKeyData.contains(it) }.map {
            list.add(data[orderedKeyData.indexOf(it)])
        }
        return list

    }

    /**
     * Builds one text cell per known key; numbers are converted with toString, so a mileage of
     * 12.5 shows as "12.5", and an empty description shows as "--".
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val list: ArrayList<TableRowData> =
            arrayListOf(
                TableRowData(
                    totalTireEvent.toString(), keyItem = TIRE_EVENT
                ),
                TableRowData(
                    axleNumber.toString(),
                    keyItem = AXLE_NO
                ),
                TableRowData(
                    tireBrand,
                    keyItem = TIRE_BRAND
                ),
                TableRowData(
                    tireSerialNo,
                    keyItem = SERIAL_NO
                ),
                TableRowData(
                    mileage.toString(),
                    keyItem = MILEAGE
                ),
                TableRowData(
                    tireCondition,
                    keyItem = TIRE_CONDITION
                ),
                TableRowData(
                    description.ifEmpty { "--" },
                    keyItem = DESCRIPTION
                ),

                )

        return list
    }

}
