/*
 * Turns a point of interest into one row of a report table whose columns are chosen at run time.
 * getTitleItems builds the column list into the shared alTitleItem: it always leads with a name
 * column, then adds each known key in the given headers' order. getTableRowData later reads that
 * same list to pick and order this item's cells. So getTitleItems must run before rows are built,
 * and every row follows whichever list was built last.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.extra.VTSApplication

class POIItem : ITableData {
    @SerializedName("place_name")
    @Expose
    var placeName: String = ""

    @Expose
    @SerializedName("poi_type")
    var poiType: String = ""

    @Expose
    @SerializedName("poi_type_id")
    var poiTypeId: String = ""

    @Expose
    @SerializedName("poi_id")
    var poiId: String = ""

    @SerializedName("image")
    @Expose
    var image: String = ""

    @SerializedName("reseller_id")
    @Expose
    var resellerId: String = ""

    @SerializedName("company_id")
    @Expose
    var companyId: String = ""

    /**
     * The getter returns "--" when the stored text is "null" in any case, else its first 8
     * characters via %.8s, which cuts rather than rounds: "-122.419416" reads as "-122.419". The
     * setter stores the raw text.
     */
    @Expose
    @SerializedName("lat")
    var lat = ""
        get() {
            return if (field.equals("null", ignoreCase = true)) {
                "--"
            } else {
                String.format(Locale.ENGLISH, "%.8s", field)
            }
        }

    /**
     * Same rule as lat: "null" in any case shows as "--", anything else is cut to 8 characters.
     */
    @Expose
    @SerializedName("lng")
    var lng = ""
        get() {
            return if (field.equals("null", ignoreCase = true)) {
                "--"
            } else {
                String.format(Locale.ENGLISH, "%.8s", field)
            }
        }

    /**
     * Builds all four cells with the keys the title columns use; this order does not decide the
     * order shown, getTableRowData does.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val list = ArrayList<TableRowData>()
        list.add(TableRowData(placeName, keyItem = NAME))
        list.add(TableRowData(poiType, keyItem = TYPE))
        list.add(TableRowData(lat, keyItem = LATITUDE))
        list.add(TableRowData(lng, keyItem = LONGITUDE))
        return list
    }

    // Keeps only the cells whose key matches a shown title column, in column order
    override fun getTableRowData(): ArrayList<TableRowData> {
        val tableRowData = ArrayList<TableRowData>()
        val alReportTitleItemFilter = ArrayList<String?>()
        for (titleItem in alTitleItem) {
            alReportTitleItemFilter.add(titleItem.keyItem)
        }
        val alReportTableRowDataNew = createTableRowData()
        val alReportTableRowDataFilter = ArrayList<String?>()
        for (listData in alReportTableRowDataNew) {
            alReportTableRowDataFilter.add(listData.keyItem)
        }
        // If alTitleItem is empty, the row is empty. A key listed twice in the titles gets the
        // same cell twice, since indexOf returns its first match, so a row keeps the same length
        // as the titles.
        for (titleKey in alReportTitleItemFilter) {
            if (alReportTableRowDataFilter.contains(titleKey)) {
                tableRowData.add(
                    alReportTableRowDataNew[alReportTableRowDataFilter.indexOf(
                        titleKey
                    )]
                )
            }
        }
        return tableRowData
    }

    companion object {
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val NAME = "reference_name"
        const val TYPE = "address_subcategory"

        /**
         * Shared by every instance and caller. getTitleItems clears and refills this same list and
         * returns it, so a list returned earlier changes with each later call.
         */
        var alTitleItem = ArrayList<TitleItem>()

        private fun createTitleItem(): ArrayList<TitleItem> {
            val c: Context = VTSApplication.getInstance()
            val list = ArrayList<TitleItem>()

            // Name, latitude and longitude get width 160; the type column keeps the default width
            // but aligns its values to the start.
            list.add(TitleItem(c.getString(R.string.Uu), 160, keyItem = NAME))
            list.add(TitleItem(c.getString(R.string.Ew), valueGravity = Gravity.START, keyItem = TYPE))
            list.add(TitleItem(c.getString(R.string.jr), 160, keyItem = LATITUDE))
            list.add(TitleItem(c.getString(R.string.os), 160, keyItem = LONGITUDE))
            return list
        }

        fun getTitleItems(alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            // The first column is always a name column titled with R.string.fv on the default
            // width, whatever the headers hold.
            alTitleItem.add(
                TitleItem(
                    VTSApplication.getInstance().getString(R.string.fv),
                    keyItem = NAME
                )
            )
            val alReportTitleItemFilter = ArrayList<String?>()
            for (reportItem in alCustomizedReportItem) {
                alReportTitleItemFilter.add(reportItem.name)
            }
            // remove drops only the first NAME, so headers holding NAME twice add a second name
            // column, this time with the R.string.Uu title from createTitleItem.
            alReportTitleItemFilter.remove(NAME)
            val alReportTitleItemNew = createTitleItem()
            val alReportTitleFilter = ArrayList<String?>()
            for (title in alReportTitleItemNew) {
                alReportTitleFilter.add(title.keyItem)
            }
            // Header names with no matching key are skipped. For example, headers [latitude,
            // speed, address_subcategory] give the columns name, latitude, type.
            for (titleKey in alReportTitleItemFilter) {
                if (alReportTitleFilter.contains(titleKey)) {
                    alTitleItem.add(alReportTitleItemNew[alReportTitleFilter.indexOf(titleKey)])
                }
            }
            return alTitleItem
        }
    }
}
