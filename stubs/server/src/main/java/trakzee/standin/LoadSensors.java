/*
 * Stands in for the backend's load sensor chart (reports/chart/loadchart/LoadSensorChart, 3547):
 * for a vehicle with a load sensor (records.json "load_sensors"), its positions over the asked range,
 * one every data interval (seconds) at most, each with the load last weighed by then
 * ("load_weighings"), and the sensor's capacity and least payload.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class LoadSensors {
    private final Records db;
    private final Fleet fleet;

    LoadSensors(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return method.equals("getLoadChartData");
    }

    JsonObject handle(MobileService.Call call, Fleet.Query q) {
        JsonObject v = db.find("vehicles", "vehicle_id", MobileService.str(call.params, "vehicle_id"));
        if (q.user == null || v == null || !fleet.vehiclesOf(q.user).contains(v)) return fail("Vehicle not found");
        if (Fleet.blocked(v)) return fail("The subscription of this vehicle has expired");
        JsonObject sensor = db.find("load_sensors", "vehicle_id", v.get("vehicle_id").getAsString());
        if (sensor == null) return fail("This vehicle has no load sensor");
        long now = fleet.now();
        long from = q.from > 0 ? q.from : Fleet.startOfDay(now), to = q.to > 0 ? Math.min(q.to, now) : now;
        long interval = Math.max(0, Records.asInt(call.params.get("data_interval"))) * 1000L;
        JsonArray rows = new JsonArray();
        long last = Long.MIN_VALUE;
        for (Fleet.Point p : fleet.points(v, from, to)) {
            if (last != Long.MIN_VALUE && p.millis - last < interval) continue;
            last = p.millis;
            double load = 0;
            long weighed = Long.MIN_VALUE;
            for (JsonObject w : db.table("load_weighings")) {
                long at = w.get("millis").getAsLong();
                if (w.get("vehicle_id").getAsInt() == v.get("vehicle_id").getAsInt() && at <= p.millis && at > weighed) {
                    weighed = at;
                    load = w.get("load").getAsDouble();
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("index", rows.size() + 1);
            row.addProperty("date_time", Records.format(p.millis, Records.STAMP));
            row.addProperty("user_date_time", Records.format(p.millis, "dd-MM-yyyy hh:mm a"));
            row.addProperty("millis", p.millis);
            row.addProperty("speed", p.speed);
            row.addProperty("ignition", p.ignition == 1 ? "ON" : "OFF");
            row.addProperty("location", fleet.place(p.lat, p.lng));
            row.addProperty("actual_load", load);
            row.addProperty("unit", sensor.get("unit").getAsString());
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("vehicle_no", v.get("vehicle_number").getAsString());
        data.addProperty("speed_unit", "km/h");
        data.addProperty("load_capacity", sensor.get("load_capacity").getAsDouble());
        data.addProperty("min_load", sensor.get("min_load").getAsDouble());
        data.add("load_data", rows);
        return MobileService.envelope(true, "", data, "object");
    }

    private static JsonObject fail(String message) {
        return MobileService.envelope(false, message, JsonNull.INSTANCE, "object");
    }
}
