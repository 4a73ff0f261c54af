/*
 * Carries sign-up details as a Gson-mapped data class: each property binds to the snake_case JSON
 * key named in its @SerializedName. Serializable lets the whole object be written with Java
 * serialization, which also needs the nullable projects list's items to be serializable.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * imeiNumber has neither annotation, so Gson maps it under the key imeiNumber and drops it
 * entirely when excludeFieldsWithoutExposeAnnotation is on.
 */
data class SignUpItem(

        @Expose
        @SerializedName("admin_entity_id")
        var adminEntityId: Int,

        @Expose
        @SerializedName("country")
        var country: Int,

        @Expose
        @SerializedName("gps_device_model_id")
        var gpsDeviceModelId: Int,

        @Expose
        @SerializedName("reseller_entity_id")
        var resellerEntityId: Int,

        @Expose
        @SerializedName("sim_card")
        var simCard: Long,

        @Expose
        @SerializedName("state")
        var state: Int,

        @Expose
        @SerializedName("themeid")
        var themeid: String,

        @Expose
        @SerializedName("user_id")
        var userId: Int,

        @Expose
        @SerializedName("zone_name")
        var zoneName: String,

        @Expose
        @SerializedName("device_type")
        var deviceType: String,

         @Expose
        @SerializedName("is_kyc_enable")
        var isKycEnable: Boolean,

        @Expose
        @SerializedName("projects")
        var projects: ArrayList<ProjectsItem>?,

        var imeiNumber: Long

) : Serializable
