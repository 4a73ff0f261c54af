/*
 * Read state of announcements; by default all are read and the latest id is -1.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class AnnouncementReadItem {
    @SerializedName("is_all_announcement_read")
    var isAllAnnouncementRead: Boolean = true

    @SerializedName("latest_announcement_id")
    var announcementId = -1
}
