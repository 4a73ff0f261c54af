/*
 * Stands in for the backend's temperature sensor reports: the sensors of sensors_temperature.json
 * read, at each of the vehicle's positions, the unit's set point (a degree either way) while the
 * ignition is on, and once it is off a temperature that warms towards ambient. For the vehicles and
 * period of the request:
 *   getMobileTemperatureSummaryFromStartCode, getMobileTemperatureDetailFromStartCode   per sensor, per day
 *   getTemperatureStatus                    each sensor's last reading
 *   getTemperatureDailySummary, getTemperatureDailySummaryDetail   per sensor and day, its readings
 *   getTemperatureTripSummary, getTemperatureTripDetail            trips with their temperatures
 *   getTemperatureDashboard                 a card per vehicle with its sensors, flagged against their limits
 *   getTemperatureChartData                 a vehicle's readings with speed and ignition
 * A summary row's entity id (<vehicle>_<port>_<from>_<to>) names the sensor and period its detail lists.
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

final class TemperatureSensors {
    private static final Set<String> METHODS = Set.of("getMobileTemperatureSummaryFromStartCode",
            "getMobileTemperatureDetailFromStartCode", "getTemperatureStatus", "getTemperatureDailySummary",
            "getTemperatureDailySummaryDetail", "getTemperatureTripSummary", "getTemperatureTripDetail",
            "getTemperatureDashboard", "getTemperatureChartData");
    private static final String USER_STAMP = "dd-MM-yyyy HH:mm:ss";

    private final Records db;
    private final Fleet fleet;
    private final JsonObject data;

    TemperatureSensors(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
        try (Reader in = new InputStreamReader(TemperatureSensors.class.getResourceAsStream("/backend/sensors_temperature.json"), StandardCharsets.UTF_8)) {
            this.data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static boolean handles(String method) {
        return METHODS.contains(method);
    }

    /** One reading: a position and the sensor's temperature and humidity there. */
    static final class Reading {
        Fleet.Point p;
        double temperature;
        int humidity;
    }

    JsonObject handle(MobileService.Call call, Fleet.Query q) {
        String m = call.method;
        String shape = db.shapes.getOrDefault(m, "object");
        if (q.user == null) return MobileService.envelope(false, "User not found", JsonNull.INSTANCE, shape);
        long now = fleet.now();
        long from = q.from > 0 ? q.from : Fleet.startOfDay(now), to = q.to > 0 ? Math.min(q.to, now) : now;
        String entity = MobileService.str(call.params, "entity_id");
        JsonArray out = new JsonArray();
        switch (m) {
            case "getTemperatureChartData":
                return chart(q, from, to);
            case "getMobileTemperatureDetailFromStartCode":
            case "getTemperatureDailySummaryDetail": {
                String[] e = entity.split("_");
                if (e.length < 4) return MobileService.envelope(true, "", out, shape);
                JsonObject v = db.find("vehicles", "vehicle_id", e[0]);
                JsonObject sensor = v == null || !fleet.vehiclesOf(q.user).contains(v) ? null : sensor(v);
                if (sensor == null) return MobileService.envelope(true, "", out, shape);
                long a = Long.parseLong(e[2]), b = Long.parseLong(e[3]);
                if (m.equals("getTemperatureDailySummaryDetail")) {
                    for (Reading r : readings(v, a, b)) out.add(readingRow(v, r));
                } else {
                    for (long day = Fleet.startOfDay(a); day < b; day += Fleet.DAY) {
                        JsonObject row = period(v, Math.max(day, a), Math.min(day + Fleet.DAY - 1000, b));
                        if (row != null) out.add(detailRow(row));
                    }
                }
                return MobileService.envelope(true, "", out, shape);
            }
            case "getTemperatureTripDetail":
                for (JsonObject v : sensed(q)) {
                    int n = 0;
                    for (JsonObject trip : trips(q, v, from, to)) out.add(tripRow(v, trip, ++n));
                }
                return MobileService.envelope(true, "", out, shape);
            default:
                break;
        }
        for (JsonObject v : sensed(q)) {
            switch (m) {
                case "getMobileTemperatureSummaryFromStartCode": {
                    JsonObject row = period(v, from, to);
                    if (row != null) out.add(summaryRow(row));
                    break;
                }
                case "getTemperatureDailySummary":
                    for (long day = Fleet.startOfDay(from); day < to; day += Fleet.DAY) {
                        JsonObject row = period(v, Math.max(day, from), Math.min(day + Fleet.DAY - 1000, to));
                        if (row != null) out.add(dailyRow(row));
                    }
                    break;
                case "getTemperatureStatus":
                case "getTemperatureDashboard": {
                    List<Reading> rs = readings(v, now - 2 * Fleet.DAY - Fleet.HOUR, now);
                    if (rs.isEmpty()) break;
                    Reading last = rs.get(rs.size() - 1);
                    if (m.equals("getTemperatureStatus")) out.add(statusRow(v, last));
                    else if (dashboardWanted(q, v)) out.add(dashboardRow(v, last));
                    break;
                }
                case "getTemperatureTripSummary":
                    out.add(tripSummary(q, v, from, to));
                    break;
                default:
                    break;
            }
        }
        return MobileService.envelope(true, "", out, shape);
    }

    // ---- the sensors' readings ----

    JsonObject sensor(JsonObject v) {
        for (JsonElement e : data.getAsJsonArray("temperature_sensors")) {
            if (e.getAsJsonObject().get("vehicle_id").getAsInt() == v.get("vehicle_id").getAsInt()) return e.getAsJsonObject();
        }
        return null;
    }

    /** The request's vehicles that have a temperature sensor (and data). */
    private List<JsonObject> sensed(Fleet.Query q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : fleet.selected(q)) if (sensor(v) != null && !Fleet.blocked(v)) list.add(v);
        return list;
    }

    /** The sensor's readings at the vehicle's positions in a period (warming counted from the ignition's last off before it). */
    List<Reading> readings(JsonObject v, long from, long to) {
        JsonObject s = sensor(v);
        List<Reading> list = new ArrayList<>();
        if (s == null || Fleet.blocked(v)) return list;
        double set = s.get("set_point").getAsDouble(), ambient = s.get("ambient").getAsDouble(), warm = s.get("warm_per_hour").getAsDouble();
        long off = Long.MIN_VALUE;
        for (Fleet.Point p : fleet.points(v, 0, to)) {
            if (p.ignition == 1) off = Long.MIN_VALUE;
            else if (off == Long.MIN_VALUE) off = p.millis;
            if (p.millis < from) continue;
            Reading r = new Reading();
            r.p = p;
            long minute = p.millis / Fleet.MINUTE;
            r.temperature = p.ignition == 1 ? set + (minute % 3) - 1
                    : Fleet.round(Math.min(ambient, set + warm * (p.millis - off) / (double) Fleet.HOUR));
            r.humidity = s.get("humidity").isJsonNull() ? 0 : s.get("humidity").getAsInt() + (int) (minute % 5) - 2;
            list.add(r);
        }
        return list;
    }

    /** A sensor's figures over a period, or null when it read nothing then. */
    private JsonObject period(JsonObject v, long from, long to) {
        List<Reading> rs = readings(v, from, to);
        if (rs.isEmpty()) return null;
        JsonObject s = sensor(v);
        JsonObject row = fleet.usage(v, from, to);
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE, sum = 0;
        int hMin = Integer.MAX_VALUE, hMax = 0, hSum = 0;
        for (Reading r : rs) {
            min = Math.min(min, r.temperature);
            max = Math.max(max, r.temperature);
            sum += r.temperature;
            hMin = Math.min(hMin, r.humidity);
            hMax = Math.max(hMax, r.humidity);
            hSum += r.humidity;
        }
        Reading first = rs.get(0), last = rs.get(rs.size() - 1);
        boolean humid = !s.get("humidity").isJsonNull();
        row.addProperty("entity", v.get("vehicle_id").getAsInt() + "_" + s.get("port_id").getAsInt() + "_" + from + "_" + to);
        row.addProperty("port_id", s.get("port_id").getAsInt());
        row.addProperty("port_name", s.get("port_name").getAsString());
        row.addProperty("min_temp", min);
        row.addProperty("max_temp", max);
        row.addProperty("avg_temp", Fleet.round(sum / rs.size()));
        row.addProperty("min_humidity", humid ? String.valueOf(hMin) : "NA");
        row.addProperty("max_humidity", humid ? String.valueOf(hMax) : "NA");
        row.addProperty("avg_humidity", humid ? String.valueOf(Math.round(hSum / (double) rs.size())) : "NA");
        row.addProperty("first_lat", first.p.lat);
        row.addProperty("first_lng", first.p.lng);
        row.addProperty("last_lat", last.p.lat);
        row.addProperty("last_lng", last.p.lng);
        row.addProperty("first_place", fleet.place(first.p.lat, first.p.lng));
        row.addProperty("last_place", fleet.place(last.p.lat, last.p.lng));
        return row;
    }

    private static JsonObject summaryRow(JsonObject f) {
        JsonObject row = new JsonObject();
        row.addProperty("temprature_summary_pk", f.get("entity").getAsString());
        row.addProperty("object_id", f.get("vehicle_id").getAsString());
        row.addProperty("object_name", f.get("vehicle_number").getAsString());
        row.addProperty("vehicle_info", f.get("vehicle_number").getAsString());
        row.addProperty("port_id", f.get("port_id").getAsInt());
        row.addProperty("port", f.get("port_name").getAsString());
        row.addProperty("humidity_port_name", f.get("avg_humidity").getAsString().equals("NA") ? "" : "Humidity");
        row.addProperty("average_temperature", f.get("avg_temp").getAsDouble());
        row.addProperty("min_temprature", f.get("min_temp").getAsDouble());
        row.addProperty("max_temprature", f.get("max_temp").getAsDouble());
        row.addProperty("distance", f.get("distance").getAsDouble());
        places(row, f);
        row.addProperty("temperature_unit", "°C");
        row.addProperty("distance_unit", "km");
        return row;
    }

    private static void places(JsonObject row, JsonObject f) {
        row.addProperty("start_location", f.get("first_place").getAsString());
        row.addProperty("end_location", f.get("last_place").getAsString());
        row.addProperty("start_lat", f.get("first_lat").getAsDouble());
        row.addProperty("start_lng", f.get("first_lng").getAsDouble());
        row.addProperty("end_lat", f.get("last_lat").getAsDouble());
        row.addProperty("end_lng", f.get("last_lng").getAsDouble());
    }

    private static JsonObject detailRow(JsonObject f) {
        JsonObject row = new JsonObject();
        row.addProperty("temprature_detail_summary_pk", f.get("entity").getAsString());
        row.addProperty("date", f.get("date_user").getAsString());
        row.addProperty("distance", f.get("distance").getAsDouble());
        row.addProperty("distance_unit", "km");
        row.addProperty("average_temperature", f.get("avg_temp").getAsDouble());
        row.addProperty("min_temperature", f.get("min_temp").getAsDouble());
        row.addProperty("max_temperature", f.get("max_temp").getAsDouble());
        row.addProperty("port_id", f.get("port_id").getAsInt());
        row.addProperty("port_name", f.get("port_name").getAsString());
        places(row, f);
        row.addProperty("average_humidity", f.get("avg_humidity").getAsString());
        row.addProperty("min_humidity", f.get("min_humidity").getAsString());
        row.addProperty("max_humidity", f.get("max_humidity").getAsString());
        row.addProperty("temperature_unit", "°C");
        return row;
    }

    private static JsonObject dailyRow(JsonObject f) {
        JsonObject row = new JsonObject();
        row.addProperty("temprature_detail_summary_pk", f.get("entity").getAsString());
        row.addProperty("vehicle_id", f.get("vehicle_id").getAsInt());
        row.addProperty("vehicle_number", f.get("vehicle_number").getAsString());
        row.addProperty("port", f.get("port_name").getAsString());
        row.addProperty("date", f.get("date_user").getAsString());
        row.addProperty("distance", f.get("distance").getAsDouble());
        row.addProperty("start_location", f.get("first_place").getAsString());
        row.addProperty("end_location", f.get("last_place").getAsString());
        row.addProperty("average_temperature", f.get("avg_temp").getAsDouble());
        row.addProperty("min_temperature", f.get("min_temp").getAsDouble());
        row.addProperty("max_temperature", f.get("max_temp").getAsDouble());
        row.addProperty("temperature_unit", "°C");
        return row;
    }

    /** A reading of the daily detail. */
    private JsonObject readingRow(JsonObject v, Reading r) {
        JsonObject row = new JsonObject();
        row.addProperty("date_n_time", Records.format(r.p.millis, USER_STAMP));
        row.addProperty("temperature_value", r.temperature);
        row.addProperty("ac_status", r.p.ignition == 1 ? "ON" : "OFF");
        row.addProperty("ignition_status", r.p.ignition == 1 ? "ON" : "OFF");
        row.addProperty("speed", r.p.speed);
        row.addProperty("lat", r.p.lat);
        row.addProperty("lon", r.p.lng);
        row.addProperty("start_location", fleet.place(r.p.lat, r.p.lng));
        row.addProperty("temperature_unit", "°C");
        return row;
    }

    private JsonObject statusRow(JsonObject v, Reading last) {
        JsonObject row = new JsonObject();
        row.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
        row.addProperty("vehicle_information", v.get("vehicle_number").getAsString());
        row.addProperty("location", fleet.place(last.p.lat, last.p.lng));
        row.addProperty("port", sensor(v).get("port_name").getAsString());
        row.addProperty("temprature_value", last.temperature);
        row.addProperty("last_update_time", Records.format(last.p.millis, USER_STAMP));
        row.addProperty("temperature_unit", "°C");
        return row;
    }

    /** Whether the dashboard's status filter (0: all, else Fleet's status id) takes the vehicle. */
    private boolean dashboardWanted(Fleet.Query q, JsonObject v) {
        int status = Records.asInt(q.params.get("status_filter"));
        return status == 0 || fleet.state(v).get("status_id").getAsInt() == status;
    }

    private JsonObject dashboardRow(JsonObject v, Reading last) {
        JsonObject s = sensor(v);
        JsonObject state = fleet.state(v);
        double low = s.get("low").getAsDouble(), high = s.get("high").getAsDouble();
        JsonObject row = new JsonObject();
        row.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
        row.addProperty("plate_no", v.get("vehicle_number").getAsString());
        row.addProperty("vehicle_name", v.get("brand").getAsString() + " " + v.get("model").getAsString());
        row.addProperty("object_type", v.get("vehicle_type").getAsString());
        row.addProperty("object_status", state.get("status").getAsString());
        row.addProperty("last_update_time", Records.format(last.p.millis, USER_STAMP));
        row.addProperty("location", fleet.place(last.p.lat, last.p.lng));
        JsonObject port = new JsonObject();
        port.addProperty("port", s.get("port_name").getAsString());
        port.addProperty("temperature_high", high);
        port.addProperty("temperature_low", low);
        port.addProperty("temperature_value", last.temperature);
        port.addProperty("temperature_status", last.temperature > high ? "High" : last.temperature < low ? "Low" : "Normal");
        port.addProperty("temperature_unit", "°C");
        port.addProperty("humidity_value", last.humidity);
        port.addProperty("humidity_unit", "%");
        JsonArray ports = new JsonArray();
        ports.add(port);
        row.add("port_data", ports);
        JsonObject sensorPort = new JsonObject();
        sensorPort.addProperty("port_id", s.get("port_id").getAsString());
        sensorPort.addProperty("port_name", s.get("port_name").getAsString());
        sensorPort.addProperty("port_status", last.p.ignition == 1 ? "ON" : "OFF");
        JsonArray sensorPorts = new JsonArray();
        sensorPorts.add(sensorPort);
        row.add("sensor_port", sensorPorts);
        return row;
    }

    // ---- trips ----

    private List<JsonObject> trips(Fleet.Query q, JsonObject v, long from, long to) {
        Fleet.Query one = new Fleet.Query();
        one.user = q.user;
        one.vehicles = Set.of(v.get("vehicle_id").getAsInt());
        one.from = from;
        one.to = to;
        return fleet.source("trips", one);
    }

    private JsonObject tripSummary(Fleet.Query q, JsonObject v, long from, long to) {
        JsonObject u = fleet.usage(v, from, to);
        List<JsonObject> trips = trips(q, v, from, to);
        List<Reading> rs = readings(v, from, to);
        JsonObject row = new JsonObject();
        row.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
        row.addProperty("vehicle_info", v.get("vehicle_number").getAsString());
        row.addProperty("vehicle_type", v.get("vehicle_type").getAsString());
        row.addProperty("driver_name", u.get("driver_name").getAsString());
        row.addProperty("no_of_trip", trips.size());
        row.addProperty("total_running_km", u.get("distance").getAsDouble());
        row.addProperty("distance_unit", "km");
        row.addProperty("total_running_duration", u.get("running_time").getAsString());
        row.addProperty("total_stop_duration", u.get("stop_time").getAsString());
        row.addProperty("total_idle_duration", u.get("idle_time").getAsString());
        JsonObject first = trips.isEmpty() ? null : trips.get(0), last = trips.isEmpty() ? null : trips.get(trips.size() - 1);
        row.addProperty("first_ignition_time", first == null ? "" : Records.format(first.get("start_millis").getAsLong(), USER_STAMP));
        row.addProperty("first_ignition_on", first == null ? "" : first.get("start_location").getAsString());
        row.addProperty("last_ignition_time", last == null ? "" : Records.format(last.get("end_millis").getAsLong(), USER_STAMP));
        row.addProperty("last_ignition_off", last == null ? "" : last.get("end_location").getAsString());
        row.addProperty("avg_speed", (int) Math.round(u.get("avg_speed").getAsDouble()));
        row.addProperty("max_speed", u.get("max_speed").getAsInt());
        row.addProperty("overspeed", u.get("overspeed_count").getAsInt());
        row.addProperty("alert", "0");
        row.addProperty("sped_unit", "km/h");
        temperatures(row, rs);
        return row;
    }

    private static void temperatures(JsonObject row, List<Reading> rs) {
        double min = rs.isEmpty() ? 0 : Double.MAX_VALUE, max = rs.isEmpty() ? 0 : -Double.MAX_VALUE, sum = 0;
        for (Reading r : rs) {
            min = Math.min(min, r.temperature);
            max = Math.max(max, r.temperature);
            sum += r.temperature;
        }
        row.addProperty("min_temp", min);
        row.addProperty("max_temp", max);
        row.addProperty("avg_temp", rs.isEmpty() ? 0 : Fleet.round(sum / rs.size()));
    }

    private JsonObject tripRow(JsonObject v, JsonObject trip, int n) {
        long a = trip.get("start_millis").getAsLong(), b = trip.get("end_millis").getAsLong();
        JsonObject u = fleet.usage(v, a, b);
        JsonObject row = new JsonObject();
        row.addProperty("start_mtime", a);
        row.addProperty("end_mtime", b);
        row.addProperty("start_date", Records.format(a, "dd-MM-yyyy"));
        row.addProperty("start_time", Records.format(a, USER_STAMP));
        row.addProperty("reach_time", Records.format(b, USER_STAMP));
        row.addProperty("start_location", trip.get("start_location").getAsString());
        row.addProperty("reach_location", trip.get("end_location").getAsString());
        row.addProperty("start_coordinate", trip.get("start_lat").getAsDouble() + ", " + trip.get("start_lng").getAsDouble());
        row.addProperty("reach_coordinate", trip.get("end_lat").getAsDouble() + ", " + trip.get("end_lng").getAsDouble());
        row.addProperty("lat", trip.get("start_lat").getAsDouble());
        row.addProperty("lon", trip.get("start_lng").getAsDouble());
        row.addProperty("day_start_odom", u.get("start_odometer").getAsDouble());
        row.addProperty("trip_wise_end_odom_reset", String.valueOf(u.get("end_odometer").getAsDouble()));
        row.addProperty("driver_name", trip.get("driver_name").getAsString());
        row.addProperty("total_distance", String.valueOf(trip.get("distance").getAsDouble()));
        row.addProperty("distance_unit", "km");
        row.addProperty("travel_time", u.get("running_time").getAsString());
        row.addProperty("idle_time", u.get("idle_time").getAsString());
        row.addProperty("park_duration", u.get("stop_time").getAsString());
        row.addProperty("avg_speed", (int) Math.round(trip.get("avg_speed").getAsDouble()));
        row.addProperty("max_speed", trip.get("max_speed").getAsInt());
        row.addProperty("overspeed", u.get("overspeed_count").getAsInt());
        row.addProperty("alert", "0");
        row.addProperty("name", "Trip " + n);
        temperatures(row, readings(v, a, b));
        return row;
    }

    // ---- the chart ----

    private JsonObject chart(Fleet.Query q, long from, long to) {
        List<JsonObject> vehicles = fleet.selected(q);
        if (q.vehicles == null || vehicles.isEmpty()) return MobileService.envelope(false, "Vehicle not found", JsonNull.INSTANCE, "object");
        JsonObject v = vehicles.get(0);
        JsonObject s = sensor(v);
        if (s == null) return MobileService.envelope(false, "This vehicle has no temperature sensor", JsonNull.INSTANCE, "object");
        if (Fleet.blocked(v)) return MobileService.envelope(false, "The subscription of this vehicle has expired", JsonNull.INSTANCE, "object");
        JsonArray points = new JsonArray();
        int max = 0;
        double km = 0;
        Fleet.Point prev = null;
        for (Reading r : readings(v, from, to)) {
            if (prev != null && (prev.speed > 0 || r.p.speed > 0)) km += Fleet.km(prev.lat, prev.lng, r.p.lat, r.p.lng);
            prev = r.p;
            max = Math.max(max, r.p.speed);
            JsonObject p = new JsonObject();
            p.addProperty("sr_no", points.size() + 1);
            p.addProperty("millis", r.p.millis);
            p.addProperty("date_time", Records.format(r.p.millis, "dd-MM-yyyy hh:mm a"));
            p.addProperty("gps", "ON");
            p.addProperty("port", String.valueOf(r.temperature));
            p.addProperty("speed", r.p.speed);
            p.addProperty("humidity", r.humidity);
            p.addProperty("ignition", r.p.ignition == 1 ? "ON" : "OFF");
            p.addProperty("ac", r.p.ignition == 1 ? "ON" : "OFF");
            p.addProperty("door", "Close");
            p.addProperty("location", fleet.place(r.p.lat, r.p.lng));
            p.addProperty("distance", String.valueOf(Fleet.round(km)));
            points.add(p);
        }
        JsonObject port = new JsonObject();
        port.addProperty("port_id", s.get("port_id").getAsInt());
        port.addProperty("port_name", s.get("port_name").getAsString());
        port.add("temperature_data", points);
        JsonArray ports = new JsonArray();
        ports.add(port);
        JsonObject out = new JsonObject();
        out.addProperty("max_speed", max);
        out.addProperty("vehicle_no", v.get("vehicle_number").getAsString());
        out.addProperty("speed_unit", "km/h");
        out.addProperty("temperature_unit", "°C");
        out.addProperty("humidity_unit", "%");
        out.addProperty("min_limit", String.valueOf(s.get("low").getAsDouble()));
        out.addProperty("max_limit", String.valueOf(s.get("high").getAsDouble()));
        out.addProperty("distance_unit", "km");
        out.add("port_detail", ports);
        return MobileService.envelope(true, "", out, "object");
    }
}
