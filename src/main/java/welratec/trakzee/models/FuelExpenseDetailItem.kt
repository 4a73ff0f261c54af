/*
 * Holds one fuel expense record read from JSON and turns it into report table columns and cells.
 * The companion keeps a shared, mutable list of column titles. getTitleItems fills that list from
 * the user's chosen headers, and each item's getTableRowData then reads it to pick and order its
 * cells. So getTitleItems must run before rows are built, and calling it again changes the columns
 * for every item. getPosition turns the stored coordinates into a map point.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class FuelExpenseDetailItem : Serializable, ITableData {

    /**
     * Has no JSON key annotation and starts false for every new instance.
     */
    var isExpand = false
    /**
     * These default values stay in place when the JSON lacks the key, because the class has a
     * no-argument constructor that Gson can call.
     */
    @Expose
    @SerializedName("latitude")
    var lat: Double = 0.0

    @Expose
    @SerializedName("longitude")
    var lng: Double = 0.0

    @SerializedName("expense_date")
    var expenseDate = ""

    @SerializedName("expense_by")
    var expenseBy = ""

    @SerializedName("expense_amount")
    var amount: String = "0.0"

    @SerializedName("reference_no")
    var referenceNumber = ""

    @SerializedName("fuel_source")
    var fuelSource = ""

    @SerializedName("description")
    var description = ""

    @SerializedName("travelled_distance")
    var distance: String = "0.0"

    @SerializedName("odometer_gps")
    var odometerGps = ""

    @SerializedName("odometer_expense")
    var odometerExpense = ""

    @SerializedName("work_hour")
    var workHour = ""

    @SerializedName("filled_quantity")
    var filledQty: String = "0.0"

    @SerializedName("per_unit_cost")
    var perUnitCost: String = "0.0"

    @SerializedName("download_bill")
    var downloadBill = ""

    /**
     * The JSON key here differs from COST_PER_MILE, so a header must be named "cost_per" for this
     * column to appear.
     */
    @SerializedName("cost_Per_Mile_Or_Kilometer")
    var costPerMile: String = "0.0"

    @SerializedName("location_address")
    var locationAddress = ""

    /**
     * The unit fields have keys but no title or cell entries, so they never become table columns.
     */
    @SerializedName("fuel_unit")
    var fuelUnit = "ltr"

    @SerializedName("distance_unit")
    var distanceUnit = "km"

    @SerializedName("currency_unit")
    var currencyUnit = "INR"


    companion object {
        /**
         * Shared by every instance; getTableRowData reads it, so its contents set the columns of
         * all rows until the next getTitleItems call.
         */
        var alTitleItem = arrayListOf<TitleItem>()
        const val EXPENSE_DATE = "expense_date"
        const val EXPENSE_BY = "expense_by"
        const val AMOUNT = "expense_amount"
        const val CURRENCY_UNIT = "currency_unit"
        const val FUEL_UNIT = "fuel_unit"
        const val DISTANCE_UNIT = "distance_unit"
        const val REFERENCE_NO = "reference_no"
        const val FUEL_SOURCE = "fuel_source"
        const val DESCRIPTION = "description"
        const val DISTANCE = "travelled_distance"
        const val ODOMETER_GPS = "odometer_gps"
        const val ODOMETER_EXPENSE = "odometer_expense"
        const val WORK_HOUR = "work_hour"
        const val FILLED_QTY = "filled_quantity"
        const val PER_UNIT_COST = "per_unit_cost"
        const val DOWNLOAD_BILL = "download_bill"
        const val COST_PER_MILE = "cost_per"
        const val LOCATION_ADDRESS = "location_address"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"

        /**
         * Lists every column a header can select, each paired with its localized label; only the
         * location address column gets a width of 200.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val titleItems = arrayListOf<TitleItem>()
            titleItems.add(TitleItem(context.getString(R.string.expense_date),
                keyItem = EXPENSE_DATE
            ))
            titleItems.add(TitleItem(context.getString(R.string.master_expense_by), keyItem = EXPENSE_BY))
            titleItems.add(TitleItem(context.getString(R.string.amount), keyItem = AMOUNT))
            titleItems.add(TitleItem(context.getString(R.string.reference_number), keyItem = REFERENCE_NO))
            titleItems.add(TitleItem(context.getString(R.string.fuel_source), keyItem = FUEL_SOURCE))
            titleItems.add(TitleItem(context.getString(R.string.description), keyItem = DESCRIPTION))
            titleItems.add(TitleItem(context.getString(R.string.distance), keyItem = DISTANCE))
            titleItems.add(TitleItem(context.getString(R.string.odometer_based_on_gps), keyItem = ODOMETER_GPS))
            titleItems.add(TitleItem(context.getString(R.string.odometer_based_on_expense), keyItem = ODOMETER_EXPENSE))
            titleItems.add(TitleItem(context.getString(R.string.work_hour), keyItem = WORK_HOUR))
            titleItems.add(TitleItem(context.getString(R.string.filled_quantity), keyItem = FILLED_QTY))
            titleItems.add(TitleItem(context.getString(R.string.master_per_liter_cost), keyItem = PER_UNIT_COST))
            titleItems.add(TitleItem(context.getString(R.string.downlaod_bill), keyItem = DOWNLOAD_BILL))
            titleItems.add(TitleItem(context.getString(R.string.cost_per_mile), keyItem = COST_PER_MILE))
            titleItems.add(TitleItem(context.getString(R.string.location_address), keyItem = LOCATION_ADDRESS, width = 200))
            return titleItems
        }

        /**
         * Expense date always comes first, then the header names in their given order, keeping
         * only those with a known title. For example, headers [fuel_source, expense_date,
         * expense_amount] give [expense_date, fuel_source, expense_amount]. Unknown names are
         * dropped, and a repeated known name adds the same title twice.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing here means earlier callers holding the returned list see it change, since
            // the same list is reused.
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.expense_date), keyItem = EXPENSE_DATE))

            val list = arrayListOf<String>()
            alCustomizedReportItem.forEach {
                list.add(it.name)
            }
            // remove(Object) drops only the first expense_date entry, so a second one would add
            // the date column again after the pinned first column.
            list.remove(EXPENSE_DATE)

            val mTitleItem = createTitleItem(context)
            val items2 = mTitleItem.map { it.keyItem }

            list.forEach {
                if (items2.contains(it)) {
                    alTitleItem.add(mTitleItem[items2.indexOf(it)])
                }
            }
            return alTitleItem
        }
    }


    /**
     * Builds one cell per possible column, using the same keys as createTitleItem so that the two
     * lists can be matched by key.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val items = arrayListOf<TableRowData>()
        items.add(TableRowData(expenseDate, keyItem = EXPENSE_DATE))
        items.add(TableRowData(expenseBy, keyItem = EXPENSE_BY))
        items.add(TableRowData(amount.toString(), keyItem = AMOUNT))
        items.add(TableRowData(referenceNumber, keyItem = REFERENCE_NO))
        items.add(TableRowData(fuelSource, keyItem = FUEL_SOURCE))
        items.add(TableRowData(description, keyItem = DESCRIPTION))
        items.add(TableRowData(distance.toString(), keyItem = DISTANCE))
        items.add(TableRowData(odometerGps, keyItem = ODOMETER_GPS))
        items.add(TableRowData(odometerExpense, keyItem = ODOMETER_EXPENSE))
        items.add(TableRowData(workHour, keyItem = WORK_HOUR))
        items.add(TableRowData(filledQty.toString(), keyItem = FILLED_QTY))
        items.add(TableRowData(perUnitCost.toString(), keyItem = PER_UNIT_COST))
        items.add(TableRowData(downloadBill, keyItem = DOWNLOAD_BILL))
        items.add(TableRowData(costPerMile.toString(), keyItem = COST_PER_MILE))
        items.add(TableRowData(locationAddress, keyItem = LOCATION_ADDRESS))
        return items
    }

    /**
     * Orders this record's cells by the shared title keys. If titles are [expense_date,
     * expense_amount], the result is the date cell, then the amount cell. An empty title list
     * gives an empty row.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val items = arrayListOf<TableRowData>()
        val items2 = alTitleItem.map { it.keyItem }

        val mTableRowData = createTableRowData()
        val items3 = mTableRowData.map { it.keyItem }

        // Keys without a matching cell are skipped, and indexOf takes the first cell with that
        // key.
        items2.forEach {
            if (items3.contains(it)) {
                items.add(mTableRowData[items3.indexOf(it)])
            }
        }
        return items
    }

    /**
     * Returns (0.0, 0.0) when the JSON gave no coordinates, since those are the field defaults.
     */
    fun getPosition() = LatLng(lat, lng)
}
