/*
 * Describes a serializable Gson model for a nested JSON tree: a top-level item holds resellers,
 * each reseller holds companies, then towns, zones, wards and finally jobs. Every level carries an
 * id and a name. Every list starts empty, so a JSON key that is absent leaves an empty list rather
 * than null.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CitizenAnnouncementItemNew : Serializable {
    /**
     * The setter is private, so outside code cannot change the id; Gson assigns the field by
     * reflection during parsing.
     */
    @SerializedName("id")
    var id = 0
        private set

    @SerializedName("name")
    val name = ""

    @SerializedName("reseller")
    val reseller: List<ResellerItem> = ArrayList<ResellerItem>()

    class ResellerItem : Serializable {
        @SerializedName("id")
        var id = 0
            private set

        @SerializedName("name")
        val name = ""
        @SerializedName("company")
        val company: List<CompanyItem> = ArrayList<CompanyItem>()
    }

    class CompanyItem : Serializable {
        @SerializedName("id")
        var id = 0
            private set

        @SerializedName("name")
        val name = ""
        /**
         * This JSON key is capitalized "Town", unlike every other key here, so the payload must
         * use exactly that case.
         */
        @SerializedName("Town")
        val town: List<TownItem> = ArrayList<TownItem>()
    }

    class TownItem : Serializable {
        @SerializedName("id")
        var id = 0
            private set

        @SerializedName("name")
        val name = ""

        @SerializedName("zone")
        val zone: List<ZoneItem> = ArrayList<ZoneItem>()
    }

    class ZoneItem : Serializable {
        @SerializedName("id")
        var id = 0
            private set

        @SerializedName("name")
        val name = ""

        @SerializedName("ward")
        val ward: List<WardItem> = ArrayList<WardItem>()
    }

    class WardItem : Serializable {
        @SerializedName("id")
        var id = 0
            private set

        @SerializedName("name")
        val name = ""

        @SerializedName("job")
        val job: List<JobItem> = ArrayList<JobItem>()
    }

    /**
     * This is the leaf level and has no nested list.
     */
    class JobItem : Serializable {
        @SerializedName("id")
        var id = 0
            private set

        @SerializedName("name")
        val name = ""
    }
}
