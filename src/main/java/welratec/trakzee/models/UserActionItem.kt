/*
 * Carries one user action record: a screen id, an action that defaults to "Open", and a feature
 * name that defaults to empty, all under snake_case JSON keys.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserActionItem(
    @SerializedName("screen_id") val screenId: String,
    @SerializedName("action") val action: String = "Open",
    @SerializedName("feature_name") val featureName: String = ""
) : Serializable
