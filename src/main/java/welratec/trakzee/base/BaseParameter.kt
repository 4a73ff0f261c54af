/*
 * Builds Gson request bodies. toJsonObject turns key-value pairs into a JsonObject and keeps
 * numbers and booleans typed. buildParkingArray uses it to make parking entries either for a whole
 * list or for one vehicle.
 */
package welratec.trakzee.base

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import welratec.trakzee.models.ParkingDetailItem
import welratec.trakzee.roomdatabase.parkingdetail.ParkingObjectDetail

open class BaseParameter {
    companion object {
        /**
         * Returns a JsonObject representing the request parameters.
         */
        fun toJsonObject(vararg requestParams: Pair<String, Any?>): JsonObject {
            val obj = JsonObject()

            for (param in requestParams) {
                // Each value is turned into a string first and parsed back by type. A null value
                // falls to the else branch and is stored as the string "null".
                val value = param.second.toString()

                // Numbers and booleans keep their JSON type and a JsonArray is nested as it is.
                // Anything else, including a JsonObject, is added as its toString text.
                when (param.second) {
                    is Int -> obj.addProperty(param.first, value.toInt())
                    is Long -> obj.addProperty(param.first, value.toLong())
                    is Float -> obj.addProperty(param.first, value.toFloat())
                    is Double -> obj.addProperty(param.first, value.toDouble())
                    is Boolean -> obj.addProperty(param.first, value.toBoolean())
                    is JsonArray -> obj.add(param.first, param.second as JsonArray)
                    else -> obj.addProperty(param.first, value)
                }
            }

            return obj
        }

        fun buildParkingArray(
            parkingList: ArrayList<ParkingDetailItem>, vehicleId: Int = 0, parkingItem: ParkingObjectDetail? = null
        ): JsonArray {
            val parkingArray = JsonArray()

            // Without a single vehicle, every listed vehicle is sent with parking mode off
            if (parkingList.size > 0 && vehicleId == 0) {
                // Items with vehicleId 0 are skipped, so a list with ids [0, 12] gives one entry
                // {vehicle_id:12, lng:0, lat:0, parking_mode:0}.
                parkingList.forEach {
                    if (it.vehicleId != 0) {
                        val param = toJsonObject(
                            "vehicle_id" to it.vehicleId, "lng" to 0, "lat" to 0, "parking_mode" to 0
                        )
                        parkingArray.add(param)
                    }
                }
            } else if (vehicleId != 0) {
                // A non-zero vehicleId requires parkingItem, and its objectId is sent instead of
                // vehicleId. An empty list with vehicleId 0 returns an empty array.
                val param = toJsonObject(
                    "vehicle_id" to parkingItem!!.objectId,
                    "lng" to parkingItem.lon,
                    "lat" to parkingItem.lat,
                    "parking_mode" to if (parkingItem.isParkingStatus) 1 else 0
                )
                parkingArray.add(param)
            }

            return parkingArray
        }
    }
}
