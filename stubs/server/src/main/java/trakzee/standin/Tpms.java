/*
 * Stands in for the backend's tyre pressure monitoring (main/TPMSActivity, reports/chart/tirepressure):
 * the tyres on a vehicle's axles (records.json and sensors.json "tyres": axle, position, the sensor's cold pressure
 * and its limits) read, at each of the vehicle's positions, a pressure and temperature that rise
 * with its speed (hot tyres): pressure = cold + speed / 20 psi, temperature = 30 + speed / 3 °C.
 *   getTpmsTabData    the vehicle's axles and wheels with their latest reading, flagged against
 *                     the tyre's limits (low or high pressure, high temperature above 70 °C)
 *   getTPMSChartData  the same, each wheel with its readings over the asked period (graph_data)
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Tpms {
    static final double HIGH_TEMPERATURE = 70;

    private final Records db;
    private final Fleet fleet;
    private final TyreReports tyres;

    Tpms(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
        this.tyres = new TyreReports(db, fleet);
    }

    static boolean handles(String method) {
        return method.equals("getTpmsTabData") || method.equals("getTPMSChartData");
    }

    JsonObject handle(MobileService.Call call, JsonObject user) {
        boolean chart = call.method.equals("getTPMSChartData");
        String shape = chart ? "list" : "object";
        JsonObject v = db.find("vehicles", "vehicle_id", MobileService.str(call.params, "vehicle_id"));
        if (user == null || v == null || !fleet.vehiclesOf(user).contains(v)) return MobileService.envelope(false, "Vehicle not found", JsonNull.INSTANCE, shape);
        long now = fleet.now();
        long to = chart ? MobileService.time(call.params.get("to_date"), true) : now;
        if (to <= 0 || to > now) to = now;
        long from = chart ? MobileService.time(call.params.get("from_date"), false) : to - 2 * Fleet.DAY;
        List<Fleet.Point> pts = Fleet.blocked(v) ? List.of() : fleet.points(v, from, to);
        Fleet.Point last = pts.isEmpty() ? null : pts.get(pts.size() - 1);
        Map<Integer, JsonObject> axles = new LinkedHashMap<>();
        for (JsonObject tyre : tyres.tyres()) {
            if (tyre.get("vehicle_id").getAsInt() != v.get("vehicle_id").getAsInt()) continue;
            boolean spare = tyre.get("is_spare").getAsBoolean();
            int axleNo = spare ? 0 : tyre.get("axle").getAsInt();
            JsonObject axle = axles.computeIfAbsent(axleNo, k -> {
                JsonObject a = new JsonObject();
                a.addProperty("is_spare_wheel", spare);
                a.addProperty("axles_number", k);
                a.addProperty("axles_name", spare ? "Spare" : tyre.get("axle_name").getAsString());
                a.addProperty("axles_iframe_id", k);
                a.addProperty("support_tires", 0);
                a.add("wheels", new JsonArray());
                return a;
            });
            double cold = tyre.get("cold_pressure").getAsDouble();
            double pressure = last == null || spare ? cold : pressure(cold, last.speed);
            double temperature = last == null || spare ? 30 : temperature(last.speed);
            JsonObject wheel = new JsonObject();
            wheel.addProperty("wheel_tire_id", tyre.get("tyre_id").getAsString());
            wheel.addProperty("distance", Fleet.round(fleet.usage(v, from, to).get("distance").getAsDouble()));
            wheel.addProperty("distance_unit", "km");
            wheel.addProperty("wheel_position_in_axle", tyre.get("position").getAsInt());
            wheel.addProperty("wheel_position_name", tyre.get("position_name").getAsString());
            wheel.addProperty("is_high_pressure", pressure > tyre.get("high_pressure").getAsDouble());
            wheel.addProperty("is_low_pressure", pressure < tyre.get("low_pressure").getAsDouble());
            wheel.addProperty("is_high_temperture", temperature > HIGH_TEMPERATURE);
            wheel.addProperty("is_low_battery", tyre.get("sensor_battery").getAsInt() < 20);
            wheel.addProperty("pressure", String.valueOf(Fleet.round(pressure)));
            wheel.addProperty("pressure_unit", "psi");
            wheel.addProperty("temperture", String.valueOf(Fleet.round(temperature)));
            wheel.addProperty("temperture_unit", "°C");
            wheel.addProperty("battery", tyre.get("sensor_battery").getAsString());
            wheel.addProperty("battery_unit", "%");
            wheel.addProperty("sensor_attached", true);
            wheel.addProperty("is_data_update_delay", last == null || now - last.millis > Fleet.HOUR);
            wheel.addProperty("data_updated_time", last == null ? "" : Records.format(last.millis, "dd-MM-yyyy hh:mm a"));
            JsonObject graph = new JsonObject();
            JsonArray readings = new JsonArray();
            if (chart) {
                int i = 0;
                for (Fleet.Point p : pts) {
                    JsonObject r = new JsonObject();
                    r.addProperty("militime", p.millis);
                    r.addProperty("index", ++i);
                    r.addProperty("pressure", String.valueOf(Fleet.round(spare ? cold : pressure(cold, p.speed))));
                    r.addProperty("ignition", p.ignition == 1 ? "ON" : "OFF");
                    r.addProperty("unit", "psi");
                    r.addProperty("speed", p.speed);
                    r.addProperty("temperature", String.valueOf(Fleet.round(spare ? 30 : temperature(p.speed))));
                    r.addProperty("dateTime", Records.format(p.millis, "dd-MM-yyyy hh:mm a"));
                    readings.add(r);
                }
            }
            graph.add("tire_data", readings);
            graph.addProperty("fuel_unit", "L");
            graph.addProperty("maxspeed", fleet.usage(v, from, to).get("max_speed").getAsDouble());
            graph.addProperty("speed_unit", "km/h");
            graph.addProperty("temperarture_unit", "°C");
            graph.addProperty("vehicle_no", v.get("vehicle_number").getAsString());
            graph.addProperty("tire_pressure_unit", "psi");
            wheel.add("graph_data", graph);
            axle.getAsJsonArray("wheels").add(wheel);
            axle.addProperty("support_tires", axle.getAsJsonArray("wheels").size());
        }
        JsonObject item = new JsonObject();
        item.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
        item.addProperty("vehicle_number", v.get("vehicle_number").getAsString());
        item.addProperty("vehicle_support_tpms_device", !axles.isEmpty());
        item.addProperty("live_data_available", last != null);
        item.addProperty("tire_management_available", !axles.isEmpty());
        JsonArray wheels = new JsonArray();
        axles.values().forEach(wheels::add);
        item.add("tpms_wheels", wheels);
        if (!chart) return MobileService.envelope(true, "", item, shape);
        JsonArray list = new JsonArray();
        if (!axles.isEmpty()) list.add(item);
        return MobileService.envelope(true, "", list, shape);
    }

    static double pressure(double cold, int speed) {
        return cold + speed / 20.0;
    }

    static double temperature(int speed) {
        return 30 + speed / 3.0;
    }
}
