/*
 * Gson-mapped suggestion entry holding a text, a magic key and a collection flag, each defaulting
 * to empty or false.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class SuggestionsItem(
    @SerializedName("magicKey")
    val magicKey: String = "",
    @SerializedName("isCollection")
    val isCollection: Boolean = false,
    @SerializedName("text")
    val text: String = "",
)
