/*
 * One status entry with its count and selection flag; status must be given, while id has no JSON
 * annotation.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StatusItem(
    @Expose
    @SerializedName("status")
    var status: String,

    @Expose
    @SerializedName("status_count")
    var statusCount: Int = 0,

    @Expose
    @SerializedName("is_selected")
    var isSelected: Boolean = false,

    var id: Int = 0
    )
