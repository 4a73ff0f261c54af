/*
 * Gson model for one pipeline with its stages, read from JSON keys named in the annotations. Every
 * field has a default, so Kotlin gives it a no-argument constructor and Gson keeps these defaults
 * for keys the JSON leaves out.
 */
package welratec.trakzee.models.hubspotTicket

import com.google.gson.annotations.SerializedName

/**
 * stages starts as an empty list, and pipelineId starts as "-1" rather than null.
 */
data class HubspotStagesResult(
    @SerializedName("label")
    var label: String? = null,

    @SerializedName("displayOrder")
    var displayOrder: Int? = null,

    @SerializedName("active")
    var active: Boolean? = null,

    @SerializedName("stages")
    var stages: ArrayList<Stages> = arrayListOf(),

    @SerializedName("objectType")
    var objectType: String? = null,

    @SerializedName("objectTypeId")
    var objectTypeId: String? = null,

    @SerializedName("pipelineId")
    var pipelineId: String? = "-1",

    @SerializedName("createdAt")
    var createdAt: Long? = null,

    @SerializedName("updatedAt")
    var updatedAt: Long? = null,

    @SerializedName("default")
    var default: Boolean? = null
)
