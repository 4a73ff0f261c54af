package welratec.trakzee.interfaces

/**
 * A report row that can open the trip playback: the vehicle and the trip it points at.
 */
interface ITripPlayback {
    fun getActualTripId(): Int
    fun getVehicleId(): Int
}
