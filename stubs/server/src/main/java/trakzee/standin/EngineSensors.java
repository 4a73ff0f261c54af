/*
 * Stands in for the backend's engine sensor reports: the engines of sensors_engine.json read, at
 * each of the vehicle's positions while the ignition is on, an RPM, a coolant temperature and an
 * alternator voltage that follow its speed (the coolant warming up from ambient after a start). For
 * the vehicles and period of the request:
 *   getRPMSummaryReport, getRPMDetailSummaryReport   engine time and distance in the RPM bands
 *                                                    (good/safe, operational, critical), per vehicle and per run
 *   getRPMStatusReport                                each engine's last RPM
 *   getEngineTemperatureSummaryReport                 coolant temperature, or with call_from "battery" the
 *                                                    alternator voltage: range and times outside the ideal
 *   getEngineTemperatureDetailReport                  the same, reading by reading
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class EngineSensors {
    private static final Set<String> METHODS = Set.of("getRPMSummaryReport", "getRPMDetailSummaryReport", "getRPMStatusReport",
            "getEngineTemperatureSummaryReport", "getEngineTemperatureDetailReport");
    private static final String USER_STAMP = "dd-MM-yyyy HH:mm:ss";

    private final Records db;
    private final Fleet fleet;
    private final JsonObject data;

    EngineSensors(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
        try (Reader in = new InputStreamReader(EngineSensors.class.getResourceAsStream("/backend/sensors_engine.json"), StandardCharsets.UTF_8)) {
            this.data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static boolean handles(String method) {
        return METHODS.contains(method);
    }

    /** One reading of a running engine. */
    static final class Reading {
        Fleet.Point p;
        int rpm, temperature;
        double volts;
    }

    JsonObject handle(MobileService.Call call, Fleet.Query q) {
        String m = call.method;
        String shape = db.shapes.getOrDefault(m, "object");
        if (q.user == null) return MobileService.envelope(false, "User not found", JsonNull.INSTANCE, shape);
        long now = fleet.now();
        long from = q.from > 0 ? q.from : Fleet.startOfDay(now), to = q.to > 0 ? Math.min(q.to, now) : now;
        boolean battery = "battery".equals(MobileService.str(call.params, "call_from"));
        if (m.equals("getEngineTemperatureDetailReport")) {
            JsonArray graph = new JsonArray();
            int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
            for (JsonObject v : engined(q)) {
                for (Reading r : readings(v, from, to)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("time_milli", r.p.millis);
                    row.addProperty("time", Records.format(r.p.millis, USER_STAMP));
                    if (battery) {
                        row.addProperty("voltage", r.volts);
                        row.addProperty("rpm", r.rpm);
                    } else {
                        row.addProperty("temperature", r.temperature);
                        row.addProperty("load", Math.min(100, r.p.speed));
                    }
                    int value = battery ? (int) Math.round(r.volts) : r.temperature;
                    min = Math.min(min, value);
                    max = Math.max(max, value);
                    graph.add(row);
                }
            }
            JsonObject out = new JsonObject();
            out.add("report_graph_data", graph);
            out.addProperty("min", graph.size() == 0 ? 0 : min);
            out.addProperty("max", graph.size() == 0 ? 0 : max);
            return MobileService.envelope(true, "", out, shape);
        }
        JsonArray out = new JsonArray();
        for (JsonObject v : engined(q)) {
            JsonObject engine = engine(v);
            switch (m) {
                case "getRPMSummaryReport": {
                    JsonObject u = fleet.usage(v, from, to);
                    JsonObject row = bands(v, from, to);
                    row.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
                    row.addProperty("vehicle", v.get("vehicle_number").getAsString());
                    row.addProperty("port", engine.get("rpm_port").getAsString());
                    row.addProperty("running", u.get("running_time").getAsString());
                    row.addProperty("stop", u.get("stop_time").getAsString());
                    row.addProperty("distance", u.get("distance").getAsDouble());
                    out.add(row);
                    break;
                }
                case "getRPMDetailSummaryReport":
                    for (long[] run : runs(v, from, to)) {
                        JsonObject row = bands(v, run[0], run[1]);
                        List<Fleet.Point> pts = fleet.points(v, run[0], run[0]);
                        row.addProperty("from_working_date", Records.format(run[0], USER_STAMP));
                        row.addProperty("to_working_date", Records.format(run[1], USER_STAMP));
                        row.addProperty("duration", Fleet.hms(run[1] - run[0]));
                        row.addProperty("location", pts.isEmpty() ? "" : fleet.place(pts.get(0).lat, pts.get(0).lng));
                        out.add(row);
                    }
                    break;
                case "getRPMStatusReport": {
                    List<Fleet.Point> pts = fleet.points(v, now - 2 * Fleet.DAY - Fleet.HOUR, now);
                    if (pts.isEmpty()) break;
                    Fleet.Point last = pts.get(pts.size() - 1);
                    JsonObject state = fleet.state(v);
                    JsonObject row = new JsonObject();
                    row.addProperty("rpm_calibration_id", String.valueOf(v.get("vehicle_id").getAsInt()));
                    row.addProperty("vehicle", v.get("vehicle_number").getAsString());
                    row.addProperty("vehicle_type", v.get("vehicle_type").getAsString());
                    row.addProperty("vehicle_status", state.get("status").getAsString());
                    row.addProperty("location", fleet.place(last.lat, last.lng));
                    row.addProperty("port", engine.get("rpm_port").getAsString());
                    row.addProperty("last_data_time", Records.format(last.millis, USER_STAMP));
                    row.addProperty("rpm_value", String.valueOf(last.ignition == 1 ? rpm(engine, last) : 0));
                    out.add(row);
                    break;
                }
                case "getEngineTemperatureSummaryReport": {
                    JsonObject u = fleet.usage(v, from, to);
                    List<Reading> rs = readings(v, from, to);
                    double low = engine.get(battery ? "volts_low" : "ideal_low").getAsDouble();
                    double high = engine.get(battery ? "volts_high" : "ideal_high").getAsDouble();
                    double min = rs.isEmpty() ? 0 : Double.MAX_VALUE, max = rs.isEmpty() ? 0 : -Double.MAX_VALUE;
                    int above = 0, below = 0;
                    for (Reading r : rs) {
                        double value = battery ? r.volts : r.temperature;
                        min = Math.min(min, value);
                        max = Math.max(max, value);
                        if (value > high) above++;
                        if (value < low) below++;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
                    row.addProperty("object", v.get("vehicle_number").getAsString());
                    row.addProperty("redirect_screen_id", battery ? "2681" : "2679");
                    row.addProperty("distance", u.get("distance").getAsDouble());
                    row.addProperty("running", u.get("running_time").getAsString());
                    row.addProperty("idle", u.get("idle_time").getAsString());
                    row.addProperty(battery ? "max_voltage" : "max_temperature", battery ? Fleet.round(max) : Math.round(max));
                    row.addProperty(battery ? "min_voltage" : "min_temperature", battery ? Fleet.round(min) : Math.round(min));
                    row.addProperty("no_above_ideal", above);
                    row.addProperty("no_below_ideal", below);
                    out.add(row);
                    break;
                }
                default:
                    break;
            }
        }
        return MobileService.envelope(true, "", out, shape);
    }

    private JsonObject engine(JsonObject v) {
        for (JsonElement e : data.getAsJsonArray("engines")) {
            if (e.getAsJsonObject().get("vehicle_id").getAsInt() == v.get("vehicle_id").getAsInt()) return e.getAsJsonObject();
        }
        return null;
    }

    private List<JsonObject> engined(Fleet.Query q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : fleet.selected(q)) if (engine(v) != null && !Fleet.blocked(v)) list.add(v);
        return list;
    }

    private static int rpm(JsonObject engine, Fleet.Point p) {
        return engine.get("idle_rpm").getAsInt() + (int) Math.round(p.speed * engine.get("rpm_per_kmh").getAsDouble());
    }

    /** The engine's readings at the positions of a period where the ignition is on (the coolant warming from the start before). */
    List<Reading> readings(JsonObject v, long from, long to) {
        JsonObject e = engine(v);
        List<Reading> list = new ArrayList<>();
        double ambient = e.get("ambient").getAsDouble(), temp = ambient;
        Fleet.Point prev = null;
        for (Fleet.Point p : fleet.points(v, 0, to)) {
            double minutes = prev == null ? 0 : (p.millis - prev.millis) / (double) Fleet.MINUTE;
            double target = e.get("warm_temp").getAsDouble() + p.speed * e.get("temp_per_kmh").getAsDouble();
            // warming while it runs, cooling a degree a minute once it stops
            temp = p.ignition == 1 ? Math.min(target, temp + e.get("warm_per_minute").getAsDouble() * minutes) : Math.max(ambient, temp - minutes);
            prev = p;
            if (p.ignition != 1 || p.millis < from) continue;
            Reading r = new Reading();
            r.p = p;
            r.rpm = rpm(e, p);
            r.temperature = (int) Math.round(temp);
            r.volts = Fleet.round(e.get("idle_volts").getAsDouble() + p.speed * e.get("volts_per_kmh").getAsDouble());
            list.add(r);
        }
        return list;
    }

    /** The engine's runs in a period: from the ignition on to off. */
    private List<long[]> runs(JsonObject v, long from, long to) {
        List<long[]> list = new ArrayList<>();
        long start = -1, prev = -1;
        for (Fleet.Point p : fleet.points(v, from, to)) {
            if (p.ignition == 1 && start < 0) start = p.millis;
            if (p.ignition != 1 && start >= 0) {
                list.add(new long[]{start, p.millis});
                start = -1;
            }
            prev = p.millis;
        }
        if (start >= 0 && prev > start) list.add(new long[]{start, prev});
        return list;
    }

    /** Engine time and distance in each RPM band over a period, each stretch between positions in its first position's band. */
    private JsonObject bands(JsonObject v, long from, long to) {
        JsonObject e = engine(v);
        long[] millis = new long[3];
        double[] km = new double[3];
        List<Fleet.Point> pts = fleet.points(v, from, to);
        for (int i = 0; i + 1 < pts.size(); i++) {
            Fleet.Point a = pts.get(i), b = pts.get(i + 1);
            if (a.ignition != 1) continue;
            int rpm = rpm(e, a);
            int band = rpm <= e.get("safe_rpm").getAsInt() ? 0 : rpm <= e.get("critical_rpm").getAsInt() ? 1 : 2;
            millis[band] += b.millis - a.millis;
            if (a.speed > 0 || b.speed > 0) km[band] += Fleet.km(a.lat, a.lng, b.lat, b.lng);
        }
        JsonObject row = new JsonObject();
        row.addProperty("working_duration", Fleet.hms(millis[0] + millis[1] + millis[2]));
        row.addProperty("good_safe_duration", Fleet.hms(millis[0]));
        row.addProperty("good_safe_distance", Fleet.round(km[0]));
        row.addProperty("operational_duration", Fleet.hms(millis[1]));
        row.addProperty("operational_distance", Fleet.round(km[1]));
        row.addProperty("critical_duration", Fleet.hms(millis[2]));
        row.addProperty("critical_distance", Fleet.round(km[2]));
        return row;
    }
}
