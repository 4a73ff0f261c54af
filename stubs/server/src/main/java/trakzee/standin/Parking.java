/*
 * Stands in for the backend's parking mode (main/parkingmode, the single-vehicle screen's parking
 * switch, a parking violation's "view"): setParking and setParkingV2 keep the parking mode of each
 * vehicle in their "vehicle_data" (table parking), and getParkingMapObjectData lists the caller's
 * vehicles where they stand now, each with the mode last set for it.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class Parking {
    private final Records db;
    private final Fleet fleet;

    Parking(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return method.equals("setParking") || method.equals("setParkingV2") || method.equals("getParkingMapObjectData");
    }

    JsonObject handle(MobileService.Call call, JsonObject user) {
        if (user == null) return MobileService.envelope(false, "Session expired", null, "object");
        List<JsonObject> vehicles = fleet.vehiclesOf(user);
        if (call.method.equals("getParkingMapObjectData")) {
            JsonArray list = new JsonArray();
            for (JsonObject v : vehicles) {
                JsonObject s = fleet.state(v);
                JsonObject kept = db.find("parking", "vehicle_id", s.get("vehicle_id").getAsString());
                JsonObject row = new JsonObject();
                row.add("object_id", s.get("vehicle_id"));
                row.add("object_number", s.get("vehicle_number"));
                row.add("object_type", s.get("vehicle_type"));
                row.add("object_status", s.get("status"));
                row.add("lat", s.get("lat"));
                row.add("lon", s.get("lng"));
                row.add("angle", s.get("angle"));
                row.add("imei_no", s.get("imei"));
                row.add("location", s.get("location"));
                row.addProperty("is_parking", kept != null && Records.asInt(kept.get("parking_mode")) == 1);
                row.addProperty("is_allow_immobilize", false);
                list.add(row);
            }
            return MobileService.envelope(true, "", list, "list");
        }
        JsonElement data = call.params.get("vehicle_data");
        if (data == null || !data.isJsonArray() || data.getAsJsonArray().size() == 0) {
            return MobileService.envelope(false, "Select a vehicle", null, "object");
        }
        for (JsonElement e : data.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject v = db.find("vehicles", "vehicle_id", MobileService.str(item, "vehicle_id"));
            if (v == null || !vehicles.contains(v)) return MobileService.envelope(false, "Vehicle not found", null, "object");
            JsonObject record = new JsonObject();
            record.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
            record.addProperty("parking_mode", Records.asInt(item.get("parking_mode")));
            record.add("lat", item.get("lat"));
            record.add("lng", item.get("lng"));
            record.addProperty("user_id", user.get("USERID").getAsInt());
            db.put("parking", "vehicle_id", record);
        }
        return MobileService.envelope(true, "Parking mode updated", new JsonObject(), "object");
    }
}
