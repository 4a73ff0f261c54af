/*
 * Gson-mapped, serializable list of drivers read from "driver_data", each with a name and ids for
 * driver, branch and company; the list starts empty, so an absent key leaves it empty.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DriverFilterItem : Serializable {
    @Expose
    @SerializedName("driver_data")
    var driver: List<Driver> = ArrayList()

    class Driver : Serializable {
        @SerializedName("driver_id")
        var driverId = 0

        @SerializedName("driver_name")
        var driverName = ""

        @SerializedName("branch_id")
        var branchId = 0

        @SerializedName("company_id")
        var companyId = 0
    }
}
