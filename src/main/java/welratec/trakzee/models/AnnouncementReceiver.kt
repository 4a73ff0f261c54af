/*
 * Gson serializes only mReceiver and mIds, copied once from the transient constructor fields.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class AnnouncementReceiver(
    @Transient var receiver: String,
    @Transient var ids: String
){
    @SerializedName("receiver")
    var mReceiver = receiver
    @SerializedName("ids")
    var mIds = ids

}
