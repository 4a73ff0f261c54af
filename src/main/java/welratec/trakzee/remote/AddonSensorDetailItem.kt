package welratec.trakzee.remote

/**
 * One add-on sensor of getAddonSensorData. No caller reads a field of it yet.
 */
class AddonSensorDetailItem
