/*
 * Gson model pairing a sub-account name with an integer value.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class SubAccountModel(
    @field:SerializedName("name") val name: String,
    @field:SerializedName("value") val value: Int
)
