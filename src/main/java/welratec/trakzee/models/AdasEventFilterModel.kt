/*
 * Holds one selectable ADAS event type for a filter. isCheck defaults to true, so an entry starts
 * selected unless the three-argument constructor sets it.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class AdasEventFilterModel() {

    constructor(adasEventId: Int, adasEvent: String, isCheck: Boolean) : this() {
        this.adasEvent = adasEvent
        this.adasEventId = adasEventId
        this.isCheck = isCheck
    }

    @SerializedName("adas_event")
    var adasEvent: String = ""

    @SerializedName("adas_event_id")
    var adasEventId: Int = 0

    var isCheck = true
}
