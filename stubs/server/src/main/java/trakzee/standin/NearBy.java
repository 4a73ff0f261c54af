/*
 * Stands in for the backend's "find near by" searches of FindNearByFragment: getNearByVehiclesFromAddress
 * (the caller's vehicles within `range` of a point, the range in the unit `distance_unit_id` names: 0 km,
 * 1 miles, 2 nautical miles) and getFindNearByData (the caller's vehicles within `range` km of one of
 * them, that vehicle included). Each row carries the vehicle's current state and its distance, nearest first.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class NearBy {
    private final Fleet fleet;

    NearBy(Fleet fleet) {
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return method.equals("getNearByVehiclesFromAddress") || method.equals("getFindNearByData");
    }

    JsonObject handle(MobileService.Call call, JsonObject user) {
        if (user == null) return MobileService.envelope(false, "Session expired", new JsonArray(), "list");
        double rangeKm = number(call.params, "range");
        double lat, lng;
        if (call.method.equals("getNearByVehiclesFromAddress")) {
            int unit = (int) number(call.params, "distance_unit_id");
            rangeKm *= unit == 1 ? 1.609 : unit == 2 ? 1.852 : 1.0;
            lat = number(call.params, "latitude");
            lng = number(call.params, "longitude");
        } else {
            String id = MobileService.str(call.params, "vehicle_id");
            JsonObject from = null;
            for (JsonObject v : fleet.vehiclesOf(user)) if (v.get("vehicle_id").getAsString().equals(id)) from = fleet.state(v);
            if (from == null) return MobileService.envelope(false, "Vehicle not found", new JsonArray(), "list");
            lat = from.get("lat").getAsDouble();
            lng = from.get("lng").getAsDouble();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : fleet.vehiclesOf(user)) {
            JsonObject s = fleet.state(v);
            if (s.get("lat").getAsDouble() == 0 && s.get("lng").getAsDouble() == 0) continue;
            double km = Fleet.km(lat, lng, s.get("lat").getAsDouble(), s.get("lng").getAsDouble());
            if (km > rangeKm) continue;
            JsonObject row = new JsonObject();
            row.addProperty("vehicle_id", s.get("vehicle_id").getAsInt());
            row.addProperty("vehicle_number", s.get("vehicle_number").getAsString());
            row.addProperty("vehicle_type", s.get("vehicle_type").getAsString());
            row.addProperty("vehicle_status", s.get("status").getAsString());
            row.addProperty("angle", s.get("angle").getAsInt());
            row.addProperty("lat", s.get("lat").getAsDouble());
            row.addProperty("lon", s.get("lng").getAsDouble());
            row.addProperty("distance", (int) Math.round(km * 1000));
            row.addProperty("distance_target", String.format(Locale.US, "%.2f km", km));
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt(r -> r.get("distance").getAsInt()));
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        return MobileService.envelope(true, "", data, "list");
    }

    private static double number(JsonObject params, String key) {
        String value = MobileService.str(params, key);
        try {
            return value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
