/*
 * Holds Gson-parsed drivers, each with company, branch and driver IDs and a name; both classes are
 * Serializable.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DriverItem : Serializable {

    @SerializedName("driver_data")
    var driverData: ArrayList<Driver> = ArrayList()

    class Driver : Serializable {
        @SerializedName("company_id")
        var companyId: Int = 0

        @SerializedName("branch_id")
        var branchId: Int = 0

        @SerializedName("driver_id")
        var driverId: Int = 0

        @SerializedName("driver_name")
        var driverName: String = ""

        // Has no SerializedName, so Gson matches this field by its own name.
        var isCheck: Boolean = false

        var isAdded: Boolean = false
    }
}
