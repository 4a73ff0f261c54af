/*
 * Holds the already formatted text shown in one chart marker tooltip, one string per reading, with
 * no parsing or formatting logic of its own.
 */
package welratec.trakzee.models

/**
 * Every field defaults to an empty string except humidity and bleVoltage, which default to "NA".
 * As a data class, copy() can change single readings and leave the rest unchanged.
 */
data class ChartMarkerTooltipModel(
    val tooltipTime: String = "",
    val tooltipFuel: String = "",
    val tooltipRawData: String = "",
    val tooltipSpeed: String = "",
    val tooltipIgnition: String = "",
    val tooltipGps: String = "",
    val tooltipPwr: String = "",
    val objetBatteryTooltip: String = "",
    val deviceBatteryTooltip: String = "",
    val voltageTooltip: String = "",
    val ambientTemperatureTooltip: String = "",
    val fuelImpurityTooltip: String = "",
    val angleTooltip: String = "",
    val distanceTooltip: String = "",
    val locationTooltip: String = "",
    val errorMessage: String = "",
    val humidity: String = "NA",
    val bleVoltage: String = "NA",
    val tooltipFuelPercentage: String = ""
)
