/*
 * A Gson model pairing a name with a value, plus an optional message and an integer sorting key.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class ValueNameData(
  @SerializedName("name") val name: String,
  @SerializedName("value") val value: String,
  @SerializedName("message") val message: String = "",
  @SerializedName("sorting_key") val sortingKey: Int = 0,
)
