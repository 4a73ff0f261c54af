/*
 * Builds the column headers and matching row cells for a per-vehicle summary table of sent SMS and
 * email counts, with fields filled from JSON by Gson. getTitleItems resets the companion list
 * alTitleItem, puts the vehicle column first and then appends the known columns in the order the
 * given headers name them. getTableRowData reads that shared list to choose and order each row's
 * cells, so it depends on getTitleItems having run. All instances use the most recent column set.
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
import welratec.trakzee.R
import java.io.Serializable

class SMSEmailSummayModel : Serializable,
    ITableData {
    companion object {
        const val SENT_SMS = "sms"
        const val SENT_EMAIL = "email"
        const val VEHICLE = "vehicleinfo"
        const val MODEL = "vehicle_model_name"
        const val BRAND = "vehicle_brnad_name"

        var alTitleItem = ArrayList<TitleItem>()
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))
            val customReportKeyList = alCustomizedReportItem.map { it.name }.toMutableList()
            // Vehicle is already the first column, so its key is removed from the requested order;
            // only its first occurrence goes.
            customReportKeyList.remove(VEHICLE)
            val titleItems = createTitleItem(context)
            val titleItemKeyList = titleItems.map { it.keyItem }
            // Unknown header names are skipped and the rest keep header order; headers sms,
            // vehicle_model_name, vehicleinfo give columns keyed vehicleinfo, sms,
            // vehicle_model_name.
            customReportKeyList.forEach { key ->
                if (titleItemKeyList.contains(key)) {
                    alTitleItem.add(titleItems[titleItemKeyList.indexOf(key)])
                }
            }
            return alTitleItem
        }

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))
            // The two count columns are marked as integer data and aligned to the end, unlike the
            // start-aligned brand and model text columns.
            alTitleItem.add(TitleItem(context.getString(R.string.iJ), valueGravity = Gravity.END, width = 80, keyItem = SENT_SMS, fieldDataType = FieldDataType.INT))
            alTitleItem.add(TitleItem(context.getString(R.string.hJ), valueGravity = Gravity.END, width = 80, keyItem = SENT_EMAIL, fieldDataType = FieldDataType.INT))
            alTitleItem.add(TitleItem(context.getString(R.string.zz), valueGravity = Gravity.START, keyItem = BRAND))
            alTitleItem.add(TitleItem(context.getString(R.string.Lz), valueGravity = Gravity.START, keyItem = MODEL))
            return alTitleItem
        }
    }

    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: Int = 0

    @SerializedName("object")
    @Expose
    var objectNumber: String = ""

    @SerializedName("sent_sms")
    @Expose
    var sentSms: Int = 0

    @SerializedName("sent_email")
    @Expose
    var sentEmail: Int = 0

    @SerializedName("object_brand")
    @Expose
    var objectBrand: String = "--"

    @SerializedName("object_model")
    @Expose
    var objectModel: String = "--"


    // Rows follow the order of the currently selected title columns
    override fun getTableRowData() = ArrayList<TableRowData>().apply {
        val customReportKeyList = alTitleItem.map { it.keyItem }
        val rowData = createTableRowData()
        val rowKeyList = rowData.map { it.keyItem }
        // Each cell is looked up by column key, so the row's cells match the order and count of
        // the selected columns.
        customReportKeyList.forEach { key ->
            if (rowKeyList.contains(key)) {
                add(rowData[rowKeyList.indexOf(key)])
            }
        }
    }

    /**
     * Counts are turned into text here; the vehicle cell shows objectNumber, which defaults to an
     * empty string, while brand and model default to --.
     */
    private fun createTableRowData(): ArrayList<TableRowData> = arrayListOf(
        TableRowData(objectNumber, keyItem = VEHICLE),
        TableRowData(sentSms.toString(), keyItem = SENT_SMS),
        TableRowData(sentEmail.toString(), keyItem = SENT_EMAIL),
        TableRowData(objectBrand, keyItem = BRAND),
        TableRowData(objectModel, keyItem = MODEL),
    )
}
