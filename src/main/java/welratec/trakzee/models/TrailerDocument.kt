/*
 * Holds one trailer document record read from JSON, with Gson names mapping the snake-case keys
 * onto these properties.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * daysLeft defaults to -1, not 0, when no value is given.
 */
data class TrailerDocument(

    @SerializedName("file_path")
    var filePath: String = "",
    @SerializedName("path")
    var path: String = "",
    @SerializedName("issue_date")
    var issueDate: String = "",

    @SerializedName("expiry_date")
    var expiryDate: String = "",

    @SerializedName("document_id")
    var documentId: Int = 0,

    @SerializedName("document_type")
    var documentType: String = "",

    @SerializedName("days_left")
    var daysLeft: Int = -1

) : Serializable
