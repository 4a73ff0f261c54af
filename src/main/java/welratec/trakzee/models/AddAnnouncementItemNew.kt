/*
 * Gson model for a nested tree of recipients: an admin with direct sub-users and resellers, each
 * reseller with its own sub-users and companies, and each company with drivers and sub-users.
 * Every class has a no-argument constructor, so keys absent from the JSON keep the initial 0,
 * empty string or empty list.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddAnnouncementItemNew {
    @SerializedName("id")
    @Expose
    var adminId = 0

    @SerializedName("name")
    @Expose
    var adminName = ""

    @SerializedName("sub_user")
    @Expose
    var subUser: MutableList<SubUser> = ArrayList()

    @SerializedName("reseller")
    @Expose
    var reseller: MutableList<Reseller> = ArrayList()

    class Reseller {
        @SerializedName("id")
        @Expose
        var id = 0
        @SerializedName("name")
        @Expose
        var name = ""

        @SerializedName("sub_user")
        @Expose
        var subUser: MutableList<SubUser> = ArrayList()

        @SerializedName("company")
        @Expose
        var company: MutableList<Company> = ArrayList()
    }

    class SubUser {
        @SerializedName("id")
        @Expose
        var id = 0
        @SerializedName("name")
        @Expose
        var name = ""
    }

    /**
     * Driver is reached only through Company.driver, never at admin or reseller level.
     */
    class Driver {
        @SerializedName("id")
        @Expose
        var id = 0
        @SerializedName("name")
        @Expose
        var name = ""
    }

    class Company {
        @SerializedName("id")
        @Expose
        var id = 0

        @SerializedName("name")
        @Expose
        var name = ""

        @SerializedName("driver")
        @Expose
        var driver: MutableList<Driver> = ArrayList()

        @SerializedName("sub_user")
        @Expose
        var subUser: MutableList<SubUser> = ArrayList()
    }
}
