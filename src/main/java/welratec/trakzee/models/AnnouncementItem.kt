/*
 * Holds one announcement that Gson fills from the JSON keys given in @SerializedName, plus a local
 * isExpand flag that defaults to false.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AnnouncementItem : Serializable {
    @SerializedName("subject")
    var subject:String = ""
    @SerializedName("summary")
    var summary:String = ""
    @SerializedName("message_url")
    var messageUrl:String = ""

    @SerializedName("announcement_id")
    @Expose
    var announcementId: Int = 0
    @SerializedName("millis")
    @Expose
    var millis: Long = 0
    @SerializedName("message")
    @Expose
    var message: String = ""
    @SerializedName("is_read")
    @Expose
    var isRead: Boolean = false

    var isExpand: Boolean = false
}
