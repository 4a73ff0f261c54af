/*
 * Holds one rent overview record that Gson reads from JSON by its SerializedName keys, and turns
 * it into a table row for the report overview. getTableRowData builds twelve cells, and the
 * companion getTableTitles builds twelve column titles in the same order, so the cell at index i
 * sits under the title at index i. Adding, removing or moving a column means changing both lists
 * together. The class is Serializable, so an instance can be passed whole in an Intent extra or a
 * Bundle, together with its nested list.
 */
package welratec.trakzee.vor.model

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class RentOverviewItem : Serializable,ITableData{

    /**
     * Every field starts as an empty string or zero, and the class has a no-argument constructor,
     * so a key missing from the JSON leaves that default in place.
     */
    @SerializedName("company_name") var company = ""
    @SerializedName("vehicle") var vehicle = ""
    @SerializedName("rent_date_time") var rentDateTime = ""
    @SerializedName("rent_duration") var rentDuration = ""
    @SerializedName("name") var name = ""
    @SerializedName("email") var email = ""
    @SerializedName("contact_no") var contactNo = ""
    @SerializedName("attachment_path") var attachmentPath = ""
    @SerializedName("invoice_attachment_path") var invoiceAttachmentPath = ""
    @SerializedName("attachment_type") var attachmentType = ""
    @SerializedName("invoice_download") var invoiceDownload = ""
    @SerializedName("rent_overview_summary")
    var rentOverView = ArrayList<RentOverviewItem>()
    @SerializedName("total_payment")
    var totalPayment = 0.0
    @SerializedName("initial_payment")
    var intialPayment = 0.0
    @SerializedName("invoice_no")
    var invoiceNo = 0L
    @SerializedName("vehicle_id")
    var vehicleId = 0


    /**
     * Each cell is a plain string built from a field. Numbers go through string templates with no
     * rounding, grouping or currency symbol applied here.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(company),
            TableRowData("$invoiceNo"),
            TableRowData(vehicle),
            TableRowData(rentDateTime),
            TableRowData(rentDuration),
            TableRowData("$totalPayment"),
            TableRowData("$intialPayment"),
            TableRowData(name),
            TableRowData(email),
            TableRowData(contactNo),
            TableRowData(attachmentType),
            TableRowData(invoiceDownload)
        )
    }

    companion object {
        /**
         * Each title is resolved from string resources through the given Context, so the labels
         * follow the current locale. Only some columns set width or valueGravity; the rest take
         * the defaults of TitleItem.
         */
        fun getTableTitles(context: Context) : ArrayList<TitleItem> {
            val list = ArrayList<TitleItem>()
            list.add(
                TitleItem(
                    context.getString(R.string.company)
                )
            )
            // The invoice number and both payment columns align their values to Gravity.END, which
            // keeps the digits lined up at the end edge.
            list.add(
                TitleItem(
                    context.getString(R.string.invoice_no),
                    width = 160,
                    valueGravity = Gravity.END
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.vehicle),
                    width = 160,
                    valueGravity = Gravity.START
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.rent_date_time),
                    width = 160
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.rent_duration)
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.total_payment),
                    valueGravity = Gravity.END
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.initial_payment),
                    valueGravity = Gravity.END
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.name),
                    valueGravity = Gravity.START
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.email),
                    width = 200
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.contact_no)
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.attachment)
                )
            )
            // This last title pairs with the invoiceDownload cell, which is the final entry of
            // getTableRowData.
            list.add(
                TitleItem(
                    context.getString(R.string.invoice_download),
                    width = 80
                )
            )
            return list
        }
    }

}
