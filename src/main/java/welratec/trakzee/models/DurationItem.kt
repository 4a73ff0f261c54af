/*
 * An id and name pair read from JSON by Gson.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class DurationItem(@SerializedName("id")
                   val id: String, @SerializedName("name")
                   val name: String) {
}
