/*
 * Holds a Gson-parsed dashboard response: vehicle counts per status, a vehicle list, and location,
 * utilization, invoice and rent lists that start empty. Vehicle rows reach a report table through
 * ITableData, where the cells from getTableRowData must follow the order of the titles from the
 * companion getTitleItems. The vehicleDataOnRent getter serializes vehicleData back to JSON and
 * parses it into VehicleDataEntityOnRent. That class reads the same keys but fills vehicle,
 * invoice and duration columns instead of vehicle and model.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import welratec.trakzee.R

class VorDashboardAndVehicleModel {
    @SerializedName("status")
    @Expose
    var status: StatusEntity? = null

    @SerializedName("vehicle_data")
    @Expose
    var vehicleData: ArrayList<VehicleDataEntity>? = null
    /**
     * These lists have no JSON annotations and start as empty lists rather than null, so callers
     * can iterate them without a null check.
     */
    var alLocationWiseData: ArrayList<VorLocationWiseModel> = arrayListOf()
    var alVehicleUtilizationData: ArrayList<VorVehicleUtilizationModel> = arrayListOf()
    var alInvoiceData: ArrayList<VorInvoiceModel> = arrayListOf()
    var alRentData: ArrayList<VorRentDataModel> = arrayListOf()

    // Re-reads the vehicle list as the rent view of the same JSON fields
    val vehicleDataOnRent: ArrayList<VehicleDataEntityOnRent>?
        get() {
            // Gson writes each field under its SerializedName key, and VehicleDataEntityOnRent
            // declares the same keys, so every value lands in the matching property. A null
            // vehicleData serializes to null and gives a null result.
            val json = Gson().toJson(vehicleData)
            val listType = object : TypeToken<ArrayList<VehicleDataEntityOnRent>>() {}.type

            // Every read parses a fresh list, so edits to the returned objects never reach
            // vehicleData, and repeated reads repeat the full round trip.
            return Gson().fromJson<ArrayList<VehicleDataEntityOnRent>>(
                json,
                listType
            )
        }

    /**
     * Each property holds the count for one status key. The properties have initializers and the
     * class has a no-argument constructor, so a key missing from the response leaves its count at
     * 0.
     */
    class StatusEntity {
        @SerializedName("Available")
        @Expose
        var available: Int = 0

        @SerializedName("IDLE")
        @Expose
        var idle: Int = 0

        @SerializedName("INACTIVE")
        @Expose
        var inactive: Int = 0

        @SerializedName("NODATA")
        @Expose
        var nodata: Int = 0

        @SerializedName("Rent")
        @Expose
        var rent: Int = 0

        @SerializedName("RUNNING")
        @Expose
        var running: Int = 0

        @SerializedName("STOP")
        @Expose
        var stop: Int = 0
    }

    /**
     * One vehicle record from the vehicle_data array, shown in a report table as a vehicle-number
     * column followed by a model column.
     */
    class VehicleDataEntity : ITableData {
        @SerializedName("ANGLE")
        @Expose
        var angle: Int = 0

        @SerializedName("COMPANYID")
        @Expose
        var companyid: Int = 0

        @SerializedName("COMPANYNAME")
        @Expose
        var companyname: String? = null

        @SerializedName("INVOICE_NO")
        @Expose
        var invoiceNo: Int = 0

        @SerializedName("INVOICE_RELATED_VEHICLES_ID")
        @Expose
        var invoiceRelatedVehiclesId: String? = null

        @SerializedName("LASTUPDATED")
        @Expose
        var lastupdated: String? = null

        @SerializedName("LATITUDE")
        @Expose
        var latitude: Double = 0.0

        @SerializedName("LOCATION")
        @Expose
        var location: String? = null

        @SerializedName("LOCATIONID")
        @Expose
        var locationid: Int = 0

        @SerializedName("LOCATIONNAME")
        @Expose
        var locationname: String? = null

        @SerializedName("LONGITUDE")
        @Expose
        var longitude: Double = 0.0

        @SerializedName("MODEL_NAME")
        @Expose
        var modelName: String? = null

        @SerializedName("RENT_DURATION")
        @Expose
        var rentDuration: String? = null

        @SerializedName("SPEED")
        @Expose
        var speed: Int = 0

        @SerializedName("STATUS")
        @Expose
        var status: String? = null

        @SerializedName("TRAVEL_STATUS")
        @Expose
        var travelStatus: String? = null

        @SerializedName("UNIT")
        @Expose
        var unit: String? = null

        @SerializedName("VEHICLEID")
        @Expose
        var vehicleid: Int = 0

        @SerializedName("VEHICLENAME")
        @Expose
        var vehiclename: String? = null

        @SerializedName("VEHICLENO")
        @Expose
        var vehicleno: String? = null

        @SerializedName("VEHICLETYPE")
        @Expose
        var vehicletype: String? = null

        /**
         * Cell order must match getTitleItems: vehicle number first, model second. Both fields are
         * required here, because the not-null assertion throws NullPointerException if either is
         * null.
         */
        override fun getTableRowData(): ArrayList<TableRowData> {
            return arrayListOf(
                TableRowData(vehicleno!!),
                TableRowData(modelName!!)
            )
        }

        companion object {
            /**
             * Only the first column, the vehicle, is marked searchable. The second title passes
             * 230 as TitleItem's second argument, as getTableRowData's second cell expects.
             */
            fun getTitleItems(context: Context): ArrayList<TitleItem> {
                return ArrayList<TitleItem>().apply {
                    add(TitleItem(context.getString(R.string.master_vehicle), isSearchable = true))
                    add(TitleItem(context.getString(R.string.master_vehicle_model), 230))
                }
            }
        }
    }

    /**
     * Every constructor parameter has a default, so Kotlin also generates a no-argument
     * constructor. Keys missing from the JSON therefore keep these defaults, for example 0 for
     * invoiceNo.
     */
    class VehicleDataEntityOnRent(
        @SerializedName("LATITUDE")
        @Expose
        var latitude: Double = 0.0,

        @SerializedName("VEHICLETYPE")
        @Expose
        var vehicletype: String? = null,

        @SerializedName("COMPANYID")
        @Expose
        var companyid: Int = 0,

        @SerializedName("VEHICLENO")
        @Expose
        var vehicleno: String? = null,

        @SerializedName("COMPANYNAME")
        @Expose
        var companyname: String? = null,

        @SerializedName("VEHICLEID")
        @Expose
        var vehicleid: Int = 0,

        @SerializedName("STATUS")
        @Expose
        var status: String? = null,

        @SerializedName("LOCATIONNAME")
        @Expose
        var locationname: String? = null,

        @SerializedName("SPEED")
        @Expose
        var speed: Int = 0,

        @SerializedName("INVOICE_NO")
        @Expose
        var invoiceNo: Int = 0,

        @SerializedName("ANGLE")
        @Expose
        var angle: Int = 0,

        @SerializedName("RENT_DURATION")
        @Expose
        var rentDuration: String? = null,

        @SerializedName("LASTUPDATED")
        @Expose
        var lastupdated: String? = null,

        @SerializedName("TRAVEL_STATUS")
        @Expose
        var travelStatus: String? = null,

        @SerializedName("LONGITUDE")
        @Expose
        var longitude: Double = 0.0,

        @SerializedName("MODEL_NAME")
        @Expose
        var modelName: String? = null,

        @SerializedName("UNIT")
        @Expose
        var unit: String? = null,

        @SerializedName("INVOICE_RELATED_VEHICLES_ID")
        @Expose
        var invoiceRelatedVehiclesId: String? = null,

        @SerializedName("LOCATION")
        @Expose
        var location: String? = null,

        @SerializedName("VEHICLENAME")
        @Expose
        var vehiclename: String? = null,

        @SerializedName("LOCATIONID")
        @Expose
        var locationid: Int = 0
    ) : ITableData {

        // Three cells in the same order as getTitleItems. invoiceNo is an Int and is shown as its
        // decimal text, for example 1042 becomes "1042". vehicleno and rentDuration must be
        // non-null, or the assertion throws.
        override fun getTableRowData(): ArrayList<TableRowData> {
            return arrayListOf(
                TableRowData(vehicleno!!),
                TableRowData(invoiceNo.toString()),
                TableRowData(rentDuration!!)
            )
        }

        companion object {
            fun getTitleItems(context: Context): ArrayList<TitleItem> {
                return ArrayList<TitleItem>().apply {
                    add(TitleItem(context.getString(R.string.master_vehicle), isSearchable = true))
                    // The invoice column aligns its values to Gravity.END, the trailing edge of
                    // the cell.
                    add(
                        TitleItem(
                            context.getString(R.string.master_vor_invoice),
                            80,
                            valueGravity = Gravity.END
                        )
                    )
                    // The duration column uses TitleItem's defaults for every option but the
                    // title.
                    add(TitleItem(context.getString(R.string.master_duration)))
                }
            }
        }
    }
}
