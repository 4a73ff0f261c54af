/*
 * Holds an immutable name with an integer value, read from the JSON keys name and value.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class NameValueModel(@SerializedName("name") val name: String, @SerializedName("value") val value: Int)
