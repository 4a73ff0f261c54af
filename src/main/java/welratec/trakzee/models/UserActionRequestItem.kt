/*
 * A Gson record of one user action on a screen. Every field has a default, so any of them can be
 * left out when an instance is built.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements java.io.Serializable as well as carrying Gson field names.
 */
data class UserActionRequestItem(
        @SerializedName("screen_id") var screenId: String = "",
        @SerializedName("action") var action: String = "Open",
        @SerializedName("feature_name") var featureName: String = "",
        @SerializedName("date_time") var dateTime: String = "",
        @SerializedName("project_id") var projectId: Int = 0,
        @SerializedName("user_access_id") var userAccessId: Int = 0,
        @SerializedName("user_id") var userId: Int = 0

) : Serializable
