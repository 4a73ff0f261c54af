/*
 * Maps one immobilize event from JSON and turns it into report table cells whose columns are
 * chosen at run time. getTitleItems rebuilds the column list held in the companion: the action
 * column always comes first, then each requested header whose name equals a known column key, in
 * the caller's order. getTableRowData reads that same shared list, so it gives the intended
 * columns only after getTitleItems has run, and it returns one cell per column in matching order.
 * Because the list lives in the companion, all instances share it, and each later getTitleItems
 * call replaces it.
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

class ImmobilizeDetailItem : Serializable, ITableData {
    @SerializedName(IMMOBILIZE_ACTION)
    var immobilizeAction: String = ""

    @SerializedName(EVENT_DATE)
    var eventDate: String = ""

    @SerializedName(EVENT_BY)
    var eventBy: String = ""

    @SerializedName(IMMOBILIZE_VIA)
    var immobilizeVai: String = ""

    @SerializedName(SMS_RECEIVER)
    var smsReceiver: String = ""

    @SerializedName(EMAIL_RECEIVER)
    var emailReceiver: String = ""

    /**
     * Builds every cell in a fixed order and tags each with its JSON key, so getTableRowData can
     * pick cells by key rather than by position.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf<TableRowData>().apply {
            add(TableRowData(immobilizeAction, keyItem = IMMOBILIZE_ACTION))
            add(TableRowData(eventDate, keyItem = EVENT_DATE))
            add(TableRowData(eventBy, keyItem = EVENT_BY))
            add(TableRowData(immobilizeVai, keyItem = IMMOBILIZE_VIA))
            add(TableRowData(smsReceiver, keyItem = SMS_RECEIVER))
            add(TableRowData(emailReceiver, keyItem = EMAIL_RECEIVER))
        }
    }

    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = arrayListOf<TableRowData>()
        // Column order comes from the shared alTitleItem; if getTitleItems was never called, the
        // list is empty and no cells are returned.
        val alTempKey = alTitleItem.map { it.keyItem }
        val alTableItem = createTableRowData()
        val alTempTableItemKey = alTableItem.map { it.keyItem }
        alTempKey.forEach {
            // Cells without a matching column are dropped. For example, columns keyed
            // immobilize_action and event_by yield just those two cells, in that order.
            if (alTempTableItemKey.contains(it)) {
                alTableRowData.add(alTableItem[alTempTableItemKey.indexOf(it)])
            }
        }
        return alTableRowData
    }

    companion object {
        const val IMMOBILIZE_ACTION = "immobilize_action"
        const val EVENT_DATE = "event_date"
        const val EVENT_BY = "event_by"
        const val IMMOBILIZE_VIA = "immobilize_via"
        const val SMS_RECEIVER = "sms_receiver"
        const val EMAIL_RECEIVER = "email_receiver"

        /**
         * Shared by every instance and refilled in place by getTitleItems; it holds the columns
         * currently shown.
         */
        var alTitleItem = arrayListOf<TitleItem>()

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return arrayListOf<TitleItem>().apply {
                add(
                    TitleItem(
                        context.getString(R.string.action),
                        fieldName = IMMOBILIZE_ACTION
                    )
                )
                add(TitleItem(context.getString(R.string.event_date), fieldName = EVENT_DATE))
                add(
                    TitleItem(
                        context.getString(R.string.event_by),
                        200,
                        valueGravity = Gravity.START,
                        fieldName = EVENT_BY
                    )
                )
                add(TitleItem(context.getString(R.string.immobilize_vai), fieldName = IMMOBILIZE_VIA))
                add(
                    TitleItem(
                        context.getString(R.string.sms_receiver),
                        200,
                        valueGravity = Gravity.START,
                        fieldName = SMS_RECEIVER
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.email_receiver),
                        200,
                        valueGravity = Gravity.START,
                        fieldName = EMAIL_RECEIVER
                    )
                )

            }
        }

        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first makes repeated calls replace the columns instead of appending; action
            // is added before any requested header so it stays first.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.action),
                    fieldName = IMMOBILIZE_ACTION
                )
            )

            val alCustomizedItemsKey = alCustomizedReportItem.map { it.name }.toMutableList()
            // Keeps action from being added a second time; remove drops only its first occurrence.
            alCustomizedItemsKey.remove(IMMOBILIZE_ACTION)

            val alOverViewItem = createTitleItem(context)
            val alTempKey = alOverViewItem.map { it.keyItem }

            // Output follows the requested order, not createTitleItem's order, and unknown names
            // are skipped. For example, names [sms_receiver, foo, event_date] give action, SMS
            // receiver, event date. A name given twice adds its column twice.
            alCustomizedItemsKey.forEach {
                if (alTempKey.contains(it)) {
                    alTitleItem.add(alOverViewItem[alTempKey.indexOf(it)])
                }
            }
            return alTitleItem
        }
    }
}
