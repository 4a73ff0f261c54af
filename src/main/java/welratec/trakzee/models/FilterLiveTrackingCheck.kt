/*
 * Pairs a nullable vehicle id and a status with a checked flag.
 */
package welratec.trakzee.models

class FilterLiveTrackingCheck(
  var vehicleId: String?,
  var isChecked: Boolean,
  var vehicleStatus: String
)
