/*
 * Groups device commands by channel, with one list for GPRS and one for SMS. If a key is missing,
 * its list stays empty.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class DeviceCommandModel {
    @SerializedName("gprs")
    val gprs: ArrayList<ValueNameData> = arrayListOf()

    @SerializedName("sms")
    val sms: ArrayList<ValueNameData> = arrayListOf()
}
