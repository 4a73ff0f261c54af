/*
 * Mutable Gson model of one stage whose fields are all nullable and default to null, except
 * metadata, which starts as an empty Metadata.
 */
package welratec.trakzee.models.hubspotTicket

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a JSON
 * object missing a key keeps that field's default.
 */
data class Stages(
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("displayOrder")
    var displayOrder: Int? = null,
    @SerializedName("metadata")
    var metadata: Metadata? = Metadata(),
    @SerializedName("stageId")
    var stageId: String? = null,
    @SerializedName("createdAt")
    var createdAt: Long? = null,
    @SerializedName("updatedAt")
    var updatedAt: Long? = null,
    @SerializedName("active")
    var active: Boolean? = null
)
