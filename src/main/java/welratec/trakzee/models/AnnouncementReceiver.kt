package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class AnnouncementReceiver(
    var receiver: String,
    var ids: String
){
    /**
     * mReceiver and mIds copy the constructor values once, so later changes to receiver or ids do
     * not update them.
     */
    @SerializedName("receiver")
    var mReceiver = receiver
    @SerializedName("ids")
    var mIds = ids

}
