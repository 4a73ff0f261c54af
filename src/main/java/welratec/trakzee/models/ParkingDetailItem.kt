/*
 * Pairs a vehicle id with its number; equality compares both fields.
 */
package welratec.trakzee.models

data class ParkingDetailItem(
    var vehicleId: Int,
    var vehicleNo: String
)
