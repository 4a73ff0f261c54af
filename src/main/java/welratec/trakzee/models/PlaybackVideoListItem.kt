/*
 * Mutable holder for one playback video entry, where every field defaults to empty or zero and
 * Java serialization is supported.
 */
package welratec.trakzee.models

import java.io.Serializable

class PlaybackVideoListItem(
    var duration: String = "",
    var fromDateTime: String = "",
    var toDateTime: String = "",
    var fileName: String = "",
    var fromTime: Long = 0,
    var toTime: Long = 0,
    var videoUrl: String = "",
    var channelNumber: String = "",
    var channelStatusUrl: String = "",
) : Serializable {
}
