/*
 * Maps one JSON icon entry, putting icon_url into iconItem beside its key.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Properties are val, so callers cannot reassign them; both default to empty strings.
 */
data class IconItem (
    @SerializedName("icon_url")
    @Expose
    val iconItem: String = "",

    @SerializedName("key")
    @Expose
    val key: String = "",
)
