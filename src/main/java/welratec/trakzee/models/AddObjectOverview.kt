/*
 * Models one tracked object for a tabular overview report, filled by Gson from snake_case JSON
 * keys, and supplies both the report's column titles and this object's cell values. The companion
 * holds one shared list of selected title columns. getTitleItems rebuilds that list from a header
 * list, and getTableRowData reads it to choose and order each object's cells. Titles and cells are
 * matched only by the key string constants, so the titles must be built before rows are requested,
 * and every instance follows the same column selection.
 */
package welratec.trakzee.models

import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.VTSApplication

class AddObjectOverview : Serializable, ITableData {

    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: String = "0"

    /**
     * The JSON key object_name fills this field, and it becomes the DEVICE_NAME cell in
     * createTableRowData.
     */
    @SerializedName("object_name")
    @Expose
    var vehicleNumber: String = ""

    @SerializedName("plate_number")
    @Expose
    var plateNumber: String = ""

    @SerializedName("imei_no")
    @Expose
    var imeiNumber: String = ""

    @SerializedName("sim_no")
    @Expose
    var simNumber: String = ""

    @SerializedName("gps_device_type")
    @Expose
    var deviceType: String = ""

    @SerializedName("time_zone")
    @Expose
    var timeZone: String = ""

    @SerializedName("created_date")
    @Expose
    var createdDate: String = ""

    @SerializedName("installation_date")
    @Expose
    var installationDate: String = ""

    /**
     * Although named sensor, this value fills the TOTAL_PORT cell.
     */
    @SerializedName("sensor")
    @Expose
    var sensor: String = ""

    @SerializedName("device_id")
    @Expose
    var deviceId: String = ""

    /**
     * Unlike the other fields this is an Int; createTableRowData converts it with toString, so the
     * default shows as "0".
     */
    @SerializedName("kyc_status")
    @Expose
    var kycStatus: Int = 0

    @SerializedName("device_specification")
    @Expose
    var deviceSpecification: String = ""

    @SerializedName("primary_vehicle")
    @Expose
    var primaryVehicle: String = ""

    @SerializedName("gps_tracker_id")
    @Expose
    var gpsTrackerId: String = ""

    @SerializedName("gps_tracker_serial_no")
    @Expose
    var gpsTrackerSrNo: String = ""

    @SerializedName("disposal_date")
    @Expose
    var disposalDate: String = ""

    @SerializedName("object_group")
    @Expose
    var objectGroup: String = ""

    @SerializedName("object_group_names")
    @Expose
    var objectGroupNames: ArrayList<String> = arrayListOf()

    companion object {
        // Returns the shared list itself rather than a copy, so a caller that changes it changes
        // the columns used by every row.
        fun getAlTitleItem(): ArrayList<TitleItem> {
            return alTitleItem
        }

        // Rebuilds the shared column list in header order, keeping only names that match a column
        // key. For example, headers ["imei_no", "device_name", "kyc"] with KYC disabled give
        // [device name, IMEI]: device name is forced first, IMEI follows, and kyc matches nothing.
        // A name listed twice adds the same TitleItem twice.
        fun getTitleItems(alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing mutates the same list object earlier callers may hold, so their references
            // see the rebuilt contents.
            alTitleItem.clear()
            // The device-name column always comes first, even when the headers omit it. This
            // TitleItem sets no fieldDataType, unlike the catalogue entry with the same key.
            alTitleItem.add(
                TitleItem(
                    VTSApplication.getInstance().getString(R.string.fv),
                    keyItem = DEVICE_NAME
                )
            )

            val arrNames = ArrayList<String>()
            for (header in alCustomizedReportItem) {
                arrNames.add(header.name)
            }
            // Removes only the first DEVICE_NAME so the forced first column is not added again; a
            // second occurrence in the headers would still be added.
            arrNames.remove(DEVICE_NAME)
            // arrKeys runs parallel to arrTitleItem, so a key's index in arrKeys is the index of
            // its TitleItem.
            val arrTitleItem = createTitleItem()
            val arrKeys = ArrayList<String>()
            for (tableRowData in arrTitleItem) {
                arrKeys.add(tableRowData.keyItem)
            }

            arrNames.forEach { key ->
                if (arrKeys.contains(key)) {
                    // indexOf returns the first matching position, and each lookup is a linear
                    // scan of the catalogue.
                    alTitleItem.add(arrTitleItem[arrKeys.indexOf(key)])
                }
            }
            return getAlTitleItem()
        }

        // Replaces the shared reference. A later getTitleItems call clears the list passed in
        // here.
        fun setAlTitleItem(alTitleItem: ArrayList<TitleItem>) {
            AddObjectOverview.alTitleItem = alTitleItem
        }

        // One list shared by all instances; getTableRowData reads it for every row.
        private var alTitleItem = ArrayList<TitleItem>()
        // These strings serve as both column keys and cell keys, and they are compared against
        // Header.name. Several differ from the JSON field names, such as sim_card_no against
        // sim_no.
        const val DEVICE_NAME = "device_name"
        const val PLATE_NUMBER = "plate_number"
        const val IMEI_NO = "imei_no"
        const val SIM_CARD_NO = "sim_card_no"
        const val DEVICE_TYPE = "device_type"
        const val INPUT_TIMEZONE = "input_timezone"
        const val CREATED_DATE = "createddate"
        const val INSTALLATION_DATE = "installation_date"
        const val TOTAL_PORT = "total_port"
        const val DEVICE_ID = "device_id"
        const val KYC = "kyc"
        const val GPS_TRACKER_ID = "gps_tracker_id"
        const val GPS_TRACKER_SR_NO = "gps_tracker_serial_no"
        const val SATELLITE_IMEI = "satellite_imei"
        const val SPECIFICATION = "specification"
        const val PRIMARY_VEHICLE = "primary_vehicle"
        const val DISPOSAL_DATE = "disposal_date"
        const val OBJECT_GROUP = "object_group"

        // Builds the catalogue of every available column, with its label from app resources and
        // optional width, alignment and data type hints. The trailing index comments assume KYC is
        // present; when it is not, the later entries sit one position earlier.
        private fun createTitleItem(): ArrayList<TitleItem> {
            val context = VTSApplication.getInstance()
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv),
                    keyItem = DEVICE_NAME,
                    fieldDataType = FieldDataType.STRING
                )
            ) // 0
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Jv),
                    valueGravity = Gravity.START,
                    keyItem = PLATE_NUMBER,
                    fieldDataType = FieldDataType.STRING
                )
            ) // 1
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.zu),
                    width = 160,
                    valueGravity = Gravity.END,
                    keyItem = IMEI_NO,
                    fieldDataType = FieldDataType.INT
                )
            )// 2
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.bw),
                    width = 160,
                    valueGravity = Gravity.END,
                    keyItem = SIM_CARD_NO,
                    fieldDataType = FieldDataType.INT
                )
            )// 3
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.ku),
                    width = 160,
                    valueGravity = Gravity.START,
                    keyItem = DEVICE_TYPE
                )
            )// 4

            alTitleItem.add(TitleItem(context.getString(R.string.Aw), keyItem = INPUT_TIMEZONE))// 5
            alTitleItem.add(TitleItem(context.getString(R.string.mt), keyItem = CREATED_DATE))// 6
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Fu),
                    keyItem = INSTALLATION_DATE
                )
            ) // 7

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.aw),
                    width = 80, valueGravity = Gravity.CENTER, keyItem = TOTAL_PORT,
                    fieldDataType = FieldDataType.INT
                )
            ) // 8
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Gd),
                    width = 160, valueGravity = Gravity.END, keyItem = DEVICE_ID, fieldDataType = FieldDataType.STRING
                )
            )// 9

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Yn),
                    width = 160, valueGravity = Gravity.CENTER, keyItem = GPS_TRACKER_ID,
                    fieldDataType = FieldDataType.STRING
                )
            ) // 10
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Zn),
                    width = 160, valueGravity = Gravity.CENTER, keyItem = GPS_TRACKER_SR_NO,
                    fieldDataType = FieldDataType.STRING
                )
            ) // 11

            // The KYC column exists only when the app rule enables it. When it is off, a "kyc"
            // header is dropped, and the KYC cell that createTableRowData always builds is skipped
            // in getTableRowData.
            if (SessionHelper.getInstance(context).getAppRule().isKycEnable)
                alTitleItem.add(
                    TitleItem(
                        context.getString(R.string.Hu),
                        valueGravity = Gravity.CENTER, keyItem = KYC, fieldDataType = FieldDataType.INT
                    )
                ) // 12
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.jK),
                    width = 160, keyItem = SPECIFICATION, fieldDataType = FieldDataType.STRING
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.ZE),
                    width = 160, keyItem = PRIMARY_VEHICLE, fieldDataType = FieldDataType.STRING
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.de),
                    keyItem = DISPOSAL_DATE
                )
            )
            // The object group column is the only one that explicitly turns sorting off.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Fz),
                    sorting = false,
                    keyItem = OBJECT_GROUP
                )
            )

            return alTitleItem
        }
    }

    /**
     * Builds one cell for every known key in a fixed order, whatever columns are selected. Only
     * the objectGroup string is used; the list of group names is not turned into a cell.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableData = ArrayList<TableRowData>()

        alTableData.add(TableRowData(vehicleNumber, keyItem = DEVICE_NAME))
        alTableData.add(TableRowData(plateNumber, keyItem = PLATE_NUMBER))
        alTableData.add(TableRowData(imeiNumber, keyItem = IMEI_NO))
        alTableData.add(TableRowData(simNumber, keyItem = SIM_CARD_NO))
        alTableData.add(TableRowData(deviceType, keyItem = DEVICE_TYPE))
        alTableData.add(TableRowData(timeZone, keyItem = INPUT_TIMEZONE))
        alTableData.add(TableRowData(createdDate, keyItem = CREATED_DATE))
        alTableData.add(TableRowData(installationDate, keyItem = INSTALLATION_DATE))
        alTableData.add(TableRowData(sensor, keyItem = TOTAL_PORT))
        alTableData.add(TableRowData(deviceId, keyItem = DEVICE_ID))
        alTableData.add(TableRowData(kycStatus.toString(), keyItem = KYC))
        alTableData.add(TableRowData(deviceSpecification, keyItem = SPECIFICATION))
        alTableData.add(TableRowData(primaryVehicle, keyItem = PRIMARY_VEHICLE))
        alTableData.add(TableRowData(gpsTrackerId, keyItem = GPS_TRACKER_ID))
        alTableData.add(TableRowData(gpsTrackerSrNo, keyItem = GPS_TRACKER_SR_NO))
        alTableData.add(TableRowData(disposalDate, keyItem = DISPOSAL_DATE))
        alTableData.add(TableRowData(objectGroup, keyItem = OBJECT_GROUP))
        return alTableData
    }

    // Returns the row cells in the order of the currently selected title columns
    override fun getTableRowData(): ArrayList<TableRowData> {
        // Collects the keys of the shared title list, builds every cell, then picks cells in title
        // order. For example, titles [device_name, imei_no] give [vehicleNumber cell, imeiNumber
        // cell]. If the titles were never built, the list is empty and so is the row.
        val tempAl = ArrayList<TableRowData>()
        val arrNames = ArrayList<String>()
        for (titleItem in alTitleItem) {
            arrNames.add(titleItem.keyItem)
        }
        val whole = createTableRowData()
        val arrKeys = ArrayList<String>()
        for (tableRowData in whole) {

            arrKeys.add(tableRowData.keyItem)
        }

        arrNames.forEach { key ->
            if (arrKeys.contains(key))
                // A title key with no matching cell is skipped. That could only happen with a list
                // set through setAlTitleItem, and it would shift later cells away from their
                // columns.
                tempAl.add(whole[arrKeys.indexOf(key)])
        }
        return tempAl
    }
}
