/*
 * Holds vehicle list filter choices; the defaults are the ALL entries of both enums and vehicleIds
 * "0".
 */
package welratec.trakzee.models

import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.extra.StatusSince

data class StatusFilterItem(
    var vehicleStatus: EnumVehicleStatus= EnumVehicleStatus.ALL,
    var statusSince: StatusSince= StatusSince.ALL,
    var vehicleIds: String = "0",
)
