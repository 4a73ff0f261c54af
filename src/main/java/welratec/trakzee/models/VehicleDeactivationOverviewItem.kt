/*
 * Describes one row of the vehicle deactivation report and the columns it can show. Gson fills the
 * nine string fields, whose JSON keys equal the companion key constants. getTitleItems builds the
 * shared column list from the report's customized headers, and getTableRowData then picks this
 * item's cells in that same column order. The column list lives in the companion, so every item
 * shares it, and getTitleItems must run before rows are read or each row comes back empty.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.VTSApplication

class VehicleDeactivationOverviewItem : Serializable, ITableData {
    /**
     * The JSON key differs from the property name; the same string is ADMIN_NAME, which links this
     * field to its column.
     */
    @Expose
    @SerializedName(value = "manufacturer")
    var adminName: String = ""

    @Expose
    @SerializedName(value = "dealer")
    var resellerName: String = ""

    @Expose
    @SerializedName(value = "vehicle_owner")
    var companyName: String = ""

    @Expose
    @SerializedName(value = "owner_name")
    var ownerName: String = ""

    @Expose
    @SerializedName(value = "imei_no")
    var imeiNo: String = ""

    @Expose
    @SerializedName(value = "device_serial_no")
    var deviceSerialNo: String = ""

    @Expose
    @SerializedName(value = "registration_no")
    var registrationNo: String = ""

    @Expose
    @SerializedName(value = "deleted_by")
    var deletedBy: String = ""

    @Expose
    @SerializedName(value = "deleted_date")
    var deletedDate: String = ""

    /**
     * Pairs every field with its column key in a fixed order; each key appears once, so a lookup
     * by key finds exactly one cell.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRowItem: ArrayList<TableRowData> = ArrayList()
        alTableRowItem.add(TableRowData(adminName, keyItem = ADMIN_NAME))
        alTableRowItem.add(TableRowData(resellerName, keyItem = RESELLER_NAME))
        alTableRowItem.add(TableRowData(companyName, keyItem = COMPANY_NAME))
        alTableRowItem.add(TableRowData(ownerName, keyItem = OWNER_NAME))
        alTableRowItem.add(TableRowData(imeiNo, keyItem = IMEI_NO))
        alTableRowItem.add(TableRowData(deviceSerialNo, keyItem = DEVICE_SERIAL_NO))
        alTableRowItem.add(TableRowData(registrationNo, keyItem = REGISTRATION_NO))
        alTableRowItem.add(TableRowData(deletedBy, keyItem = DELETED_BY))
        alTableRowItem.add(TableRowData(deletedDate, keyItem = DELETED_DATE))
        return alTableRowItem
    }

    /**
     * Projects this item onto the current columns: a cell is kept only if its key is in
     * alTitleItem, and cells follow title order, not field order. For titles [manufacturer,
     * imei_no] the result is [adminName, imeiNo]; an empty title list yields an empty row.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alCommon: ArrayList<TableRowData> = ArrayList()

        val alTitleKey: ArrayList<String> = ArrayList()
        for (t in alTitleItem) {
            alTitleKey.add(t.keyItem)
        }
        val alTempTableRowData = createTableRowData()
        val alTableRowDataKey: ArrayList<String> = ArrayList()
        for (t in alTempTableRowData) {
            alTableRowDataKey.add(t.keyItem)
        }
        // Keep only the rows whose key is among the current title columns, in title order
        for (key in alTitleKey) {
            // Title keys with no matching field produce no cell, so the row can be shorter than
            // the title list.
            if (alTableRowDataKey.contains(key)) {
                val tableRowData = alTempTableRowData[alTableRowDataKey.indexOf(key)]
                alCommon.add(tableRowData)
            }
        }

        return alCommon
    }

    companion object {
        const val ADMIN_NAME = "manufacturer"
        const val RESELLER_NAME = "dealer"
        const val COMPANY_NAME = "vehicle_owner"
        const val OWNER_NAME = "owner_name"
        const val IMEI_NO = "imei_no"
        const val DEVICE_SERIAL_NO = "device_serial_no"
        const val REGISTRATION_NO = "registration_no"
        const val DELETED_BY = "deleted_by"
        const val DELETED_DATE = "deleted_date"
        /**
         * Current column list shared by all items; getTitleItems clears and refills it in place
         * and returns this same list rather than a copy, so a list returned earlier changes with
         * each call.
         */
        var alTitleItem: ArrayList<TitleItem> = ArrayList()

        /**
         * Builds all nine searchable string columns, one per key, with labels read from the
         * application's resources; owner_name uses the owner information label and deleted_date
         * the plain date label. The list is rebuilt and the labels read again on each
         * getTitleItems call.
         */
        private fun createTitleItem(): ArrayList<TitleItem> {
            val context = VTSApplication.getInstance()
            val alTitleItem: ArrayList<TitleItem> = ArrayList()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.manufacturer),
                    keyItem = ADMIN_NAME,
                    fieldDataType = FieldDataType.STRING,
                    isSearchable = true
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.dealer),
                    keyItem = RESELLER_NAME,
                    fieldDataType = FieldDataType.STRING,
                    isSearchable = true
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.vehicle_owner),
                    keyItem = COMPANY_NAME,
                    fieldDataType = FieldDataType.STRING,
                    isSearchable = true
                )
            )
            alTitleItem.add(TitleItem(context.getString(R.string.owner_information), keyItem = OWNER_NAME, fieldDataType = FieldDataType.STRING, isSearchable = true))
            alTitleItem.add(TitleItem(context.getString(R.string.device_imei_number), keyItem = IMEI_NO, fieldDataType = FieldDataType.STRING, isSearchable = true))
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.device_serial_number),
                    keyItem = DEVICE_SERIAL_NO,
                    fieldDataType = FieldDataType.STRING,
                    isSearchable = true
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.registration_number),
                    keyItem = REGISTRATION_NO,
                    fieldDataType = FieldDataType.STRING,
                    isSearchable = true
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.deleted_by),
                    keyItem = DELETED_BY,
                    fieldDataType = FieldDataType.STRING,
                    isSearchable = true
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.date),
                    keyItem = DELETED_DATE,
                    fieldDataType = FieldDataType.STRING,
                    isSearchable = true
                )
            )
            return alTitleItem
        }

        /**
         * Sets the report columns: manufacturer always comes first, then each header whose name
         * matches a known key, in header order, and names with no known key are dropped. For
         * headers [imei_no, manufacturer, deleted_date, foo] the columns are manufacturer,
         * imei_no, deleted_date.
         */
        fun getTitleItems(alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()

            // Added without a fieldDataType, so it takes whatever default TitleItem has, unlike
            // the copies built by createTitleItem.
            alTitleItem.add(
                TitleItem(
                    VTSApplication.getInstance().getString(R.string.manufacturer),
                    keyItem = ADMIN_NAME,
                    isSearchable = true
                )
            )

            val alCustomizedReportKey: ArrayList<String> = ArrayList()
            for (item in alCustomizedReportItem) {
                alCustomizedReportKey.add(item.name)
            }
            // Keeps manufacturer from appearing twice; ArrayList.remove drops only the first
            // occurrence, so a header list naming it twice still adds a second manufacturer
            // column, and any other repeated name repeats its column.
            alCustomizedReportKey.remove(ADMIN_NAME)

            val alTempTitleItem = createTitleItem()
            val alTempTitleItemKey: ArrayList<String> = ArrayList()
            for (t in alTempTitleItem) {
                alTempTitleItemKey.add(t.keyItem)
            }
            for (key in alCustomizedReportKey) {
                // indexOf returns the first match, which is the only one because createTitleItem
                // uses each key once.
                if (alTempTitleItemKey.contains(key)) {
                    alTitleItem.add(alTempTitleItem[alTempTitleItemKey.indexOf(key)])
                }
            }
            return alTitleItem
        }
    }
}
