/*
 * Wraps a single string value read or written by Gson.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class Field(@SerializedName("") val x: String)
