/*
 * Gathers the fields of one announcement to be saved, such as its receivers, schedule and date
 * range. Every property is mutable and defaults to zero, an empty string or an empty list, so an
 * instance can start empty and be filled one property at a time.
 */
package welratec.trakzee.models

import java.util.ArrayList

class SaveAnnouncementItem(
    var userId: Int = 0,
    var projectId: Int = 0,
    var announcementId: Int = 0,
    var userLevelId: Int = 0,
    var priority: String = "",
    var announcementVia: String = "",
    var subject: String = "",
    var summary: String = "",
    var message: String = "",
    var schedule: Int = 0,
    var days: String = "",
    var startDate: Long = 0,
    var endDate: Long = 0,
    var mode: Int = 0,
    var fileAbsolutePath: String = "",
    var receiverData: ArrayList<AnnouncementReceiver> = ArrayList(),
    var announcementFor: String = ""
)
