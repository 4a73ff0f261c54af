/*
 * Models one vehicle's lock/unlock totals, filled by Gson, as a report table row. It uses the same
 * column-key pattern as the detail item but has its own shared column list. getTitleItems must run
 * first to set the columns, and getTableRowData then orders this row's cells by them.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

/**
 * Only vehicle, the two durations and the lock/unlock count get table cells. entityId, lock and
 * unlock are read from JSON but never shown.
 */
class LockUnlockSummaryItem : Serializable, ITableData {

    @SerializedName("object")
    var vehicle: String = ""

    @SerializedName("vehicle_id")
    var entityId: String = ""

    @SerializedName("lock")
    var lock: String = ""

    @SerializedName("unlock")
    var unlock: String = ""
    @SerializedName("no_of_lock_unlock")
    var noOfLockUnlock: String = ""

    @SerializedName("lock_duration")
    var lockDuration: String = ""

    @SerializedName("unlock_duration")
    var unlockDuration: String = " "

    /**
     * Adds cells in the order of the shared column keys and skips any key with no cell. For
     * example, columns [object, lock] give only the vehicle cell.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        return ArrayList<TableRowData>().apply {
            val list = alTitleItem.map {
                it.keyItem
            }
            val dataList = createTableRowData().map {
                it.keyItem
            }
            for (key in list) {
                if (key in dataList) {
                    add(createTableRowData()[dataList.indexOf(key)])
                }
            }
        }

    }

    /**
     * The order here does not matter, because cells are reordered by key. This list has four keys,
     * so at most four cells come back.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(vehicle, keyItem = VEHICLE),
            TableRowData(lockDuration, keyItem = LOCK_DURATION),
            TableRowData(unlockDuration, keyItem = UN_LOCK_DURATION),
            TableRowData(noOfLockUnlock, keyItem = NO_OF_LOCK_UNLOCK),
        )
    }


    companion object {
        const val VEHICLE = "object"
        const val ENTITY_ID = "vehicle_id"
        const val LOCK = "lock"
        const val UNLOCK = "unlock"
        const val LOCK_DURATION = "lock_duration"
        const val UN_LOCK_DURATION = "unlock_duration"
        const val NO_OF_LOCK_UNLOCK = "no_of_lock_unlock"

        /**
         * Holds its own column list, separate from LockUnlockDetailItem's. It is cleared and
         * refilled in place by getTitleItems.
         */
        private var alTitleItem = arrayListOf<TitleItem>()

        fun getAlTitleItem() = alTitleItem

        fun setAlTitleItem(alTitleItem: ArrayList<TitleItem>) {
            this.alTitleItem = alTitleItem
        }

        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // The vehicle column is always first and has no width set.
            getAlTitleItem().clear()
            getAlTitleItem().add(
                TitleItem(
                    context.getString(R.string.master_object),
                    keyItem = VEHICLE
                )
            )
            val keyList = alCustomizedReportItem.map { it.name } as ArrayList<String?>
            // Removes the first "object" name so the vehicle column is not added twice. Names not
            // found in createTitleItem, such as "lock", are skipped in the loop below.
            keyList.remove(VEHICLE)
            val list = createTitleItem(context)
            val listItemType = list.map { it.keyItem }
            for (item in keyList) {
                if (item in listItemType) {
                    getAlTitleItem().add(list[listItemType.indexOf(item)])
                }
            }
            return getAlTitleItem()
        }

        /**
         * Defines the four columns a header list can select, each with its label.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return ArrayList<TitleItem>().apply {
                this.add(
                    TitleItem(
                        name = context.getString(R.string.master_object),
                        keyItem = VEHICLE
                    )
                )
                this.add(
                    TitleItem(
                        name = context.getString(R.string.lock_duration),
                        width = 80,
                        keyItem = LOCK_DURATION
                    )
                )
                this.add(
                    TitleItem(
                        name = context.getString(R.string.unlock_duration),
                        keyItem = UN_LOCK_DURATION
                    )
                )
                // Right-aligns the lock/unlock count in its column.
                this.add(
                    TitleItem(
                        name = context.getString(R.string.lock_unlock),
                        keyItem = NO_OF_LOCK_UNLOCK,
                        valueGravity = Gravity.END)
                )

            }
        }
    }
}
