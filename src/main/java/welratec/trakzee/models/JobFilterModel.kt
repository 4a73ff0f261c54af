package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/**
 * The waste-collection filter tree of getSWMFilter: towns hold zones, zones hold wards, wards hold
 * jobs. getSWMStatusFilter answers a flat list of Status.
 */
class JobFilterModel(
    @SerializedName("town") val town: ArrayList<Town> = ArrayList()
) {
    class Town(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("name") val name: String = "",
        @SerializedName("zone") val zone: ArrayList<Zone> = ArrayList()
    )

    class Zone(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("name") val name: String = "",
        @SerializedName("ward") val ward: ArrayList<Ward> = ArrayList()
    )

    class Ward(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("name") val name: String = "",
        @SerializedName("job") val job: ArrayList<Job> = ArrayList()
    )

    class Job(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("name") val name: String = ""
    )

    class Status(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("name") val name: String = ""
    )
}
