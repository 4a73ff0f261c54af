/*
 * Wraps one playback marker: a timestamp, a type, an index, an optional flag name and a payload of
 * type T. The typed getters cast the payload at runtime, so calling one that does not match the
 * payload, or any of them on a null payload, throws.
 */
package welratec.trakzee.models

class PlayBackMarkerDetail<T>(
    var date: Long,
    type: String,
    var index: Int,
    var data: T?,
    var flagName: String?
) {
    // Falls back to a stop marker when no type is set
    var type: String? = null
        get() = field ?: "typeStop"
    var isShowAlert = false

    init {
        // Goes through the property setter, since the constructor's type parameter is not itself
        // stored.
        this.type = type
    }

    val trip: TripWisePlaybackItem.Trip
        get() = data as TripWisePlaybackItem.Trip
    val idleItem: TripWisePlaybackItem.Trip.Idle
        get() = data as TripWisePlaybackItem.Trip.Idle
    val tollItem: TripWisePlaybackItem.TollInfo
        get() = data as TripWisePlaybackItem.TollInfo

    val inactiveItem: TripWisePlaybackItem.Inactive
        get() = data as TripWisePlaybackItem.Inactive

    val alertDetail: TripWisePlaybackItem.Trip.Alert
        get() = data as TripWisePlaybackItem.Trip.Alert

    val stopItem: TripWisePlaybackItem.Stoppage
        get() = data as TripWisePlaybackItem.Stoppage

    val dataPointItem: TripWisePlaybackItem.Trip.Path
        get() = data as TripWisePlaybackItem.Trip.Path

    /**
     * Same cast as dataPointItem; the two getters differ only in name.
     */
    val flagItem: TripWisePlaybackItem.Trip.Path
        get() = data as TripWisePlaybackItem.Trip.Path

    val loadEvent: TripWisePlaybackItem.Trip.LoadEvent
        get() = data as TripWisePlaybackItem.Trip.LoadEvent

    val binItem: JobDetailItem.Checkpoint
        get() = data as JobDetailItem.Checkpoint
}
