/*
 * Holds a mobile number and a list of RTO items, both parsed by Gson.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RTODataModel(
    @SerializedName("mobile_number")
    @Expose
    val mobileNumber: String = "",

    @SerializedName("rto_list")
    @Expose
    val rtoList: ArrayList<DefaultItem> = ArrayList(),

    )
