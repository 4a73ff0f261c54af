/*
 * Holds one tire's status record as Gson reads it from snake_case JSON keys, and shows it as a
 * report table row whose columns follow a user's selection. The companion's getTitleItems turns a
 * list of selected headers into column titles, always starting with the vehicle column, and stores
 * them in the shared alTitleItem list. Each instance's getTableRowData then reads that same shared
 * list to pick and order its cells by key. So getTitleItems must run before rows are built, and a
 * later call with another selection changes the columns of every item at once.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class TireStatusNewItem : Serializable, ITableData {

    @SerializedName("vehicle_id")
    var vehicleId: Int = 0

    @SerializedName("vehicle")
    var vehicle: String = ""

    @SerializedName("tire_brand")
    var tireBrand: String = ""

    @SerializedName("tire_model")
    var tireModel: String = ""

    @SerializedName("serial_no")
    var serialNo: String = ""

    @SerializedName("size")
    var tireSize: String = ""

    @SerializedName("tire_position")
    var tirePosition: String = ""

    @SerializedName("fit_date")
    var fitDate: String = ""

    @SerializedName("inspection_date")
    var lastInspectionDate: String = ""

    @SerializedName("distance_covered")
    var distanceCovered: Double = 0.0

    @SerializedName("o_nsd")
    var originalNsd: Double = 0.0

    @SerializedName("c_nsd")
    var currentNsd: Double = 0.0

    @SerializedName("tread_loss")
    var treadLoss: Double = 0.0

    @SerializedName("distance_mm")
    var distanceMM: Double = 0.0

    @SerializedName("projected_mileage")
    var projectedMileage: Double = 0.0

    /**
     * Each key constant equals its field's JSON name and is the string that selected header names
     * are matched against, so a selected header yields a column only when its name equals one of
     * these keys.
     */
    companion object {
        const val VEHICLE = "vehicle"
        const val TIRE_BRAND = "tire_brand"
        const val TIRE_MODEL = "tire_model"
        const val TIRE_SERIAL_NUMBER = "serial_no"
        const val TIRE_SIZE = "size"
        const val TIRE_POSITION = "tire_position"
        const val FIT_DATE = "fit_date"
        const val LAST_INSPECTION_DATE = "inspection_date"
        const val DISTANCE_COVERED = "distance_covered"
        const val ORIGINAL_NSD = "o_nsd"
        const val CURRENT_NSD = "c_nsd"
        const val TREAD_LOSS = "tread_loss"
        const val DISTANCE_MM = "distance_mm"
        const val PROJECTED_MILEAGE = "projected_mileage"

        /**
         * Shared by all instances and rebuilt in place by getTitleItems; it starts empty, so
         * getTableRowData returns no cells until getTitleItems has run.
         */
        var alTitleItem = ArrayList<TitleItem>()
        /**
         * Builds the full catalog of selectable columns with localized titles; it serves only as a
         * lookup by keyItem, and its order does not decide column order, which comes from the
         * selection.
         */
        private fun createTitleItem(mContext: Context): ArrayList<TitleItem> {
            val al = ArrayList<TitleItem>()
            al.add(
                TitleItem(
                    mContext.getString(R.string.object_no),
                    keyItem = VEHICLE,
                    fieldDataType = FieldDataType.INT
                )
            )
            al.add(
                TitleItem(
                    mContext.getString(R.string.tire_brand),
                    keyItem = TIRE_BRAND
                )
            )

            al.add(
                TitleItem(
                    mContext.getString(R.string.tire_model),
                    keyItem = TIRE_MODEL
                )
            )
            al.add(
                TitleItem(
                    mContext.getString(R.string.tire_serial_no),
                    keyItem = TIRE_SERIAL_NUMBER,
                    fieldDataType = FieldDataType.INT
                )
            )
            al.add(
                TitleItem(
                    mContext.getString(R.string.tire_size),
                    keyItem = TIRE_SIZE,
                    fieldDataType = FieldDataType.INT
                )
            )
            al.add(
                TitleItem(
                    mContext.getString(R.string.tire_position),
                    keyItem = TIRE_POSITION
                )
            )
            al.add(
                TitleItem(
                    mContext.getString(R.string.fit_date),
                    keyItem = FIT_DATE
                )
            )
            al.add(
                TitleItem(
                    mContext.getString(R.string.last_inspection_date),
                    keyItem = LAST_INSPECTION_DATE
                )
            )
            // The six numeric columns are tagged DOUBLE, matching the Double fields whose text
            // they show.
            al.add(
                TitleItem(
                    mContext.getString(R.string.distance_covered),
                    keyItem = DISTANCE_COVERED,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            al.add(
                TitleItem(
                    mContext.getString(R.string.original_nsd),
                    keyItem = ORIGINAL_NSD,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            al.add(
                TitleItem(
                    mContext.getString(R.string.current_nsd),
                    keyItem = CURRENT_NSD,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            al.add(
                TitleItem(
                    mContext.getString(R.string.tread_loss),
                    keyItem = TREAD_LOSS,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            al.add(
                TitleItem(
                    mContext.getString(R.string.distance_mm),
                    keyItem = DISTANCE_MM,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            al.add(
                TitleItem(
                    mContext.getString(R.string.projected_mileage),
                    keyItem = PROJECTED_MILEAGE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            return al
        }

        /**
         * Rebuilds alTitleItem from the selection: vehicle first, then each selected header whose
         * name matches a catalog key, in selection order, skipping names with no match. For
         * headers named tire_brand, vehicle, c_nsd and xyz, the result is vehicle, tire brand and
         * current NSD.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing in place keeps the same list object, so a list returned by an earlier call
            // shows the new columns too.
            alTitleItem.clear()
            // The vehicle column is always added first, whether or not it was selected, and
            // without the INT type that its catalog entry carries.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.object_no),
                    keyItem = VEHICLE)
            )
            val alSelectedName = ArrayList<String>(alCustomizedReportItem.size)
            alCustomizedReportItem.forEach {
                alSelectedName.add(it.name)
            }
            // Keeps the column added above from appearing twice; remove drops only the first
            // occurrence of the name.
            alSelectedName.remove(VEHICLE)
            val alSOSTitleItem = createTitleItem(context)
            // Parallel key list, so indexOf gives a catalog entry's position by key; catalog keys
            // are distinct, so the first match is the only one.
            val tempListDeviceKey = ArrayList<String>(alSOSTitleItem.size)
            alSOSTitleItem.forEach {
                tempListDeviceKey.add(it.keyItem)
            }
            // A selected name that appears twice adds the same TitleItem twice, giving a repeated
            // column.
            alSelectedName.forEach {
                if (tempListDeviceKey.contains(it)) {
                    alTitleItem.add(alSOSTitleItem[tempListDeviceKey.indexOf(it)])
                }
            }
            // Returns the shared list itself, not a copy.
            return alTitleItem
        }
    }

    /**
     * Builds one cell per catalog key, turning Double fields into text with toString; for example
     * 7.5 becomes "7.5" and 12000000.0 becomes "1.2E7".
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(rowValue = vehicle, keyItem = VEHICLE),
            TableRowData(rowValue = tireBrand, keyItem = TIRE_BRAND),
            TableRowData(rowValue = tireModel, keyItem = TIRE_MODEL),
            TableRowData(rowValue = serialNo, keyItem = TIRE_SERIAL_NUMBER),
            TableRowData(rowValue = tireSize, keyItem = TIRE_SIZE),
            TableRowData(rowValue = tirePosition, keyItem = TIRE_POSITION),
            TableRowData(rowValue = fitDate, keyItem = FIT_DATE),
            TableRowData(rowValue = lastInspectionDate, keyItem = LAST_INSPECTION_DATE),
            TableRowData(
                rowValue = distanceCovered.toString(),
                keyItem = DISTANCE_COVERED
            ),
            TableRowData(
                rowValue = originalNsd.toString(),
                keyItem = ORIGINAL_NSD
            ),
            TableRowData(
                rowValue = currentNsd.toString(),
                keyItem = CURRENT_NSD
            ),
            TableRowData(
                rowValue = treadLoss.toString(),
                keyItem = TREAD_LOSS
            ),
            TableRowData(
                rowValue = distanceMM.toString(),
                keyItem = DISTANCE_MM
            ),
            TableRowData(
                rowValue = projectedMileage.toString(),
                keyItem = PROJECTED_MILEAGE
            )
        )
    }

    /**
     * Filters and orders this item's cells to match alTitleItem, so cell i lines up with title i.
     * With titles for vehicle, tire_brand and c_nsd, the row holds vehicle, tireBrand and
     * currentNsd as text, and any title key with no cell is skipped.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val tempData = ArrayList<TableRowData>()
        // Reads the shared companion list, so the columns are whatever the last getTitleItems call
        // chose.
        val alTitle = ArrayList<String>(alTitleItem.size)
        alTitleItem.forEach {
            alTitle.add(it.keyItem)
        }
        val alData = createTableRowData()
        val alDataTitle = ArrayList<String>(alData.size)
        alData.forEach {
            alDataTitle.add(it.keyItem)
        }
        alTitle.forEach {
            if (alDataTitle.contains(it)) {
                // Cell keys are distinct, so indexOf maps each title to exactly one cell.
                tempData.add(alData[alDataTitle.indexOf(it)])
            }
        }
        return tempData
    }

}
