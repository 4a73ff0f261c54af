/*
 * Models one vehicle activation record read from JSON and turns it into report table cells whose
 * order follows a chosen column list. getTitleItems in the companion takes a header list and
 * always puts the manufacturer column first. It keeps only the headers it has a label for and
 * stores the result in the shared alTitleItem. getTableRowData on each record then walks
 * alTitleItem and picks the matching cell, so titles must be built before rows, and rows follow
 * whichever header list was applied last. The JSON key constants double as column keys, which is
 * how headers, titles and cells line up.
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

class VehicleActivationOverviewItem: Serializable, ITableData {
    /**
     * The setter is private, so outside code can only read these two flags; their values come from
     * the JSON keys named below.
     */
    @Expose
    @SerializedName(VA_IS_DEVICE_STATUS_CHECK)
    var isDeviceStatusCheck: Boolean = false
        private set

    @Expose
    @SerializedName(VA_IS_HEALTH_CHECK)
    var isHealthCheck: Boolean = false
        private set

    @Expose
    @SerializedName(AIS_VEHICLE_ACTIVATION_FORM_ID)
    var aisVehicleActivationFormId: Int = 0

    @Expose
    @SerializedName(ADMIN_NAME)
    var adminName: String = ""

    @Expose
    @SerializedName(RESELLER_NAME)
    var resellerName: String = ""

    @Expose
    @SerializedName(COMPANY_NAME)
    var companyName: String = ""

    @Expose
    @SerializedName(RTO_NAME)
    var rtoName: String = ""

    @Expose
    @SerializedName(REGISTRATION_NUMBER)
    var registrationNumber: String = ""

    @Expose
    @SerializedName(CHASIS_NO)
    var chassisNumber: String = ""

    @Expose
    @SerializedName(DEVICE_SERIAL_NO)
    var deviceSerialNo: String = ""

    @Expose
    @SerializedName(IMEI_NO)
    var imeiNo: String = ""

    @Expose
    @SerializedName(ICCID_NO)
    var iccidNo: String = ""

    @Expose
    @SerializedName(SIM_PROVIDER_ONE)
    var simProviderOne: String = ""

    @Expose
    @SerializedName(SIM_PROVIDER_TWO)
    var simProviderTwo: String = ""

    @Expose
    @SerializedName(DEVICE_ACTIVATION_STATUS)
    var deviceActivationStatus: String = ""

    @Expose
    @SerializedName(FITMENT_CENTER_NAME)
    var fitmentCenterName: String = ""

    @Expose
    @SerializedName(MARKER_CENTER_NAME)
    var markerCenterName: String = ""

    @Expose
    @SerializedName(DOWNLOAD_RECEIPT)
    var downloadReceipt: String = ""

    /**
     * These are vals, so Kotlin code cannot change them after construction; they keep the empty
     * default unless JSON deserialization fills them.
     */
    @Expose
    @SerializedName(VA_VEHICLE_INFO)
    val vehicleInfo: String = ""

    @Expose
    @SerializedName(VA_REGISTRATION_DATE)
    val registrationDate: String = ""

    @Expose
    @SerializedName(VA_ENGINE_NO)
    val engineNo: String = ""

    @Expose
    @SerializedName(VA_DEVICE_MODEL)
    val deviceModel: String = ""

    @Expose
    @SerializedName(VA_SIM_NUMBER_ONE)
    val simNumberOne: String = ""

    @Expose
    @SerializedName(VA_SIM_NUMBER_TWO)
    val simNumberTwo: String = ""

    @Expose
    @SerializedName(VA_ESIM_ACTIVATION_DATE)
    val esimActivationDate: String = ""

    @Expose
    @SerializedName(VA_ESIM_EXPIRY_DATE)
    val esimExpiryDate: String = ""

    @Expose
    @SerializedName(VA_TAC_NO)
    val tacNo: String = ""

    @Expose
    @SerializedName(VA_TAC_VALIDITY)
    val tacValidUpTo: String = ""

    @Expose
    @SerializedName(VA_MANUFACTURED_BY)
    val manufacturedBy: String = ""

    @Expose
    @SerializedName(VA_GNS_CONSTELLATION_CODE)
    val gnsConstellationCode: String = ""

    @Expose
    @SerializedName(VA_M2M_SERVICE_PROVIDER)
    val m2mServiceProvider: String = ""

    @Expose
    @SerializedName(VA_OWNER_NAME)
    val ownerName: String = ""

    @Expose
    @SerializedName(VA_MOBILE_NO)
    val mobileNo: String = ""

    /**
     * Builds one cell for each of the fifteen tabulated fields in a fixed order, each tagged with
     * the same key used as its JSON name, and getTableRowData then filters and reorders them. The
     * form id, the two flags and the val fields never become cells.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val list: ArrayList<TableRowData> = arrayListOf()
        list.add(TableRowData(adminName, keyItem = ADMIN_NAME))
        list.add(TableRowData(resellerName, keyItem = RESELLER_NAME))
        list.add(TableRowData(companyName, keyItem = COMPANY_NAME))
        list.add(TableRowData(rtoName, keyItem = RTO_NAME))
        list.add(TableRowData(registrationNumber, keyItem = REGISTRATION_NUMBER))
        list.add(TableRowData(chassisNumber, keyItem = CHASIS_NO))
        list.add(TableRowData(deviceSerialNo, keyItem = DEVICE_SERIAL_NO))
        list.add(TableRowData(imeiNo, keyItem = IMEI_NO))
        list.add(TableRowData(iccidNo, keyItem = ICCID_NO))
        list.add(TableRowData(simProviderOne, keyItem = SIM_PROVIDER_ONE))
        list.add(TableRowData(simProviderTwo, keyItem = SIM_PROVIDER_TWO))
        list.add(TableRowData(deviceActivationStatus, keyItem = DEVICE_ACTIVATION_STATUS))
        list.add(TableRowData(fitmentCenterName, keyItem = FITMENT_CENTER_NAME))
        list.add(TableRowData(markerCenterName, keyItem = MARKER_CENTER_NAME))
        list.add(TableRowData(downloadReceipt, keyItem = DOWNLOAD_RECEIPT))
        return list
    }

    override fun getTableRowData(): ArrayList<TableRowData> {
        // Column order comes from the shared alTitleItem; if getTitleItems has not run yet, this
        // list is empty and so is the result.
        val listCustomizedReport: MutableList<String> = alTitleItem.map { it.keyItem }.toMutableList()
        val listTableRowData: ArrayList<TableRowData> = createTableRowData()
        val alKeyTableRowData: MutableList<String> = listTableRowData.map { it.keyItem }.toMutableList()
        val newListTableRowData: ArrayList<TableRowData> = arrayListOf()
        // Example: with titles [admin_name, rto_name, imei_no], the result holds the cells for
        // adminName, rtoName and imeiNo in that order. A title key with no cell here is skipped,
        // so the row can be shorter than the title list.
        listCustomizedReport.forEach {
            if(alKeyTableRowData.contains(it))
                // indexOf returns the first match, and each key appears once in
                // createTableRowData, so this picks the single cell for that key.
                newListTableRowData.add(listTableRowData[alKeyTableRowData.indexOf(it)])
        }
        return newListTableRowData
    }

    companion object{
        const val VA_IS_DEVICE_STATUS_CHECK = "is_device_status_check"
        const val VA_IS_HEALTH_CHECK = "is_health_check"
        const val ADMIN_NAME = "admin_name"
        const val RESELLER_NAME = "reseller_name"
        const val COMPANY_NAME = "company_name"
        const val RTO_NAME = "rto_name"
        const val REGISTRATION_NUMBER = "registration_number"
        const val CHASIS_NO = "chasis_no"
        const val DEVICE_SERIAL_NO = "device_serial_no"
        const val IMEI_NO = "imei_no"
        const val ICCID_NO = "iccid_no"
        const val SIM_PROVIDER_ONE = "sim_provider_one"
        const val SIM_PROVIDER_TWO = "sim_provider_two"
        const val DEVICE_ACTIVATION_STATUS = "device_activation_status"
        const val FITMENT_CENTER_NAME = "fitment_center_name"
        /**
         * The constant name and its JSON key are spelled differently. The key string is what has
         * to match the incoming data and the header names.
         */
        const val MARKER_CENTER_NAME = "maker_center_name"
        const val DOWNLOAD_RECEIPT = "download_receipt"
        const val AIS_VEHICLE_ACTIVATION_FORM_ID = "ais_form_id"
        const val VA_VEHICLE_INFO = "vehicle_info"
        const val VA_REGISTRATION_DATE = "registration_date"
        const val VA_ENGINE_NO = "engine_no"
        const val VA_DEVICE_MODEL = "device_model"
        const val VA_SIM_NUMBER_ONE = "sim_number_one"
        const val VA_SIM_NUMBER_TWO = "sim_number_two"
        const val VA_ESIM_ACTIVATION_DATE = "esim_activation_date"
        const val VA_ESIM_EXPIRY_DATE = "esim_expiry_date"
        const val VA_TAC_NO = "tac_no"
        const val VA_TAC_VALIDITY = "tac_validity"
        const val VA_MANUFACTURED_BY = "manufactured_by"
        const val VA_GNS_CONSTELLATION_CODE = "gns_constellation_code"
        const val VA_M2M_SERVICE_PROVIDER = "m2m_service_provider"
        const val VA_OWNER_NAME = "owner_name"
        const val VA_MOBILE_NO = "mobile_no"

        /**
         * Shared by all instances and rewritten by every getTitleItems call. The list returned
         * there is this same object, so callers that kept it see later changes.
         */
        var alTitleItem: ArrayList<TitleItem> = ArrayList()

        /**
         * Needs VTSApplication.getInstance() to be ready. Labels are looked up from resources again on
         * every call.
         */
        private fun createTitleItem(): ArrayList<TitleItem> {
            val context = VTSApplication.getInstance()
            val list = ArrayList<TitleItem>()
            // This admin_name entry is never chosen by getTitleItems, which removes that key
            // before matching and adds its own manufacturer title instead.
            list.add(TitleItem(context.getString(R.string.manufacturer), keyItem = ADMIN_NAME, fieldDataType = FieldDataType.STRING))
            list.add(TitleItem(context.getString(R.string.dealer), keyItem = RESELLER_NAME, fieldDataType = FieldDataType.STRING))
            list.add(TitleItem(context.getString(R.string.vehicle_owner), keyItem = COMPANY_NAME, fieldDataType = FieldDataType.STRING))
            list.add(TitleItem(context.getString(R.string.rto), keyItem = RTO_NAME, fieldDataType = FieldDataType.STRING))
            list.add(TitleItem(context.getString(R.string.registration_number), keyItem = REGISTRATION_NUMBER, fieldDataType = FieldDataType.STRING))
            list.add(TitleItem(context.getString(R.string.chassis_number), keyItem = CHASIS_NO, fieldDataType = FieldDataType.STRING))
            list.add(TitleItem(context.getString(R.string.device_serial_number), keyItem = DEVICE_SERIAL_NO, fieldDataType = FieldDataType.STRING))
            list.add(TitleItem(context.getString(R.string.imei_label), keyItem = IMEI_NO, fieldDataType = FieldDataType.STRING))
            list.add(TitleItem(context.getString(R.string.iccid), keyItem = ICCID_NO, fieldDataType = FieldDataType.STRING))
            list.add(TitleItem(context.getString(R.string.sim_provider_one), keyItem = SIM_PROVIDER_ONE, fieldDataType = FieldDataType.STRING))
            list.add(TitleItem(context.getString(R.string.sim_provider_two), keyItem = SIM_PROVIDER_TWO, fieldDataType = FieldDataType.STRING))
            list.add(TitleItem(context.getString(R.string.device_activation_status), keyItem = DEVICE_ACTIVATION_STATUS, fieldDataType = FieldDataType.STRING))
            list.add(TitleItem(context.getString(R.string.fitment_center_name), keyItem = FITMENT_CENTER_NAME, fieldDataType = FieldDataType.STRING))
            list.add(TitleItem(context.getString(R.string.marker_center_name), keyItem = MARKER_CENTER_NAME, fieldDataType = FieldDataType.STRING))
            list.add(TitleItem(context.getString(R.string.download), keyItem = DOWNLOAD_RECEIPT, fieldDataType = FieldDataType.STRING))

            return list
        }

        /**
         * Each Header's name is matched against the title keys, and the order of
         * alCustomizedReportItem sets the column order after the fixed first column.
         */
        fun getTitleItems(alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            // The manufacturer column is always added first, even when the headers do not ask for
            // it. It has no fieldDataType, so it takes whatever TitleItem defaults to.
            alTitleItem.add(TitleItem(VTSApplication.getInstance().getString(R.string.manufacturer), keyItem = ADMIN_NAME))
            val axleItems = alCustomizedReportItem.map { it.name }.toMutableList()
            // remove drops only the first admin_name, so it is not added a second time below; a
            // header list naming it twice would still add it again.
            axleItems.remove(ADMIN_NAME)
            val titleItem = createTitleItem()
            val alKeyTitleItem:List<String> = titleItem.map { it.keyItem }

            // Example: header names [rto_name, admin_name, imei_no, foo] give titles [admin_name,
            // rto_name, imei_no], and foo has no label so it is dropped. A name listed twice
            // yields two identical titles.
            axleItems.forEach {
                if(alKeyTitleItem.contains(it)) {
                    alTitleItem.add(titleItem[alKeyTitleItem.indexOf(it)])
                }
            }
            return alTitleItem
        }
    }
}
