/*
 * Stands in for the backend's fuel sensor reports: the tanks of sensors_fuel.json read, at each of
 * the vehicle's positions, a level that falls as the vehicle runs (distance / its mileage) and idles
 * (idle_rate litres an hour), and that the fuel events of records.json (fuel) fill or drain: between
 * two events the level runs from the first's level after to the second's level before. From those
 * readings, for the vehicles and period of the request:
 *   getFuelLevelChartData      the fill/drain graph: a vehicle's level, raw reading, speed and ignition
 *   getFillDrainDetail         a vehicle's fills and drains, with the graph of their litres by day
 *   getFuelStatusReport        each tank's last reading
 *   getFuelUsageSummaryReport, getFuelUsageDetailReport          fuel used, per vehicle and per trip
 *   getFuelEventSummaryReport, getFuelEventDetailReport          fills and drains, per vehicle and each
 *   getEventWiseFuelUsageSummaryReport                           the same, summary or detail (report_type)
 *   getFuelTripSummary, getFuelTripDetail                        trips with the fuel they used
 *   getTrakzeeFuelConsumption  fuel used by distance and by engine hours, idle waste, cost and CO2
 *   getWorkHourVsFuelMileage   per vehicle and day, engine hours (by two-hour slot) against fuel used
 *   getFuelEconomySummary, getFuelEconomyDetail                  per vehicle and per day
 *   getFuelAbnormalSummary, getFuelAbnormalDetail                mileage against the expected, per trip
 *   getFuelDashboard           a card per tank
 *   getDigitalPortFuelSummary, getDigitalPortFuelDailySummary    engines on digital ports: runs and litres
 *   getCanFuelConsumptionSummary, getCanFuelConsumptionDetail, getFuelConsumptionChartData   CAN bus fuel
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
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class FuelSensors {
    private static final Set<String> METHODS = Set.of("getFuelLevelChartData", "getFillDrainDetail", "getFuelStatusReport",
            "getFuelUsageSummaryReport", "getFuelUsageDetailReport", "getFuelEventSummaryReport", "getFuelEventDetailReport",
            "getEventWiseFuelUsageSummaryReport", "getFuelTripSummary", "getFuelTripDetail", "getTrakzeeFuelConsumption",
            "getWorkHourVsFuelMileage", "getFuelEconomySummary", "getFuelEconomyDetail", "getFuelAbnormalSummary",
            "getFuelAbnormalDetail", "getFuelDashboard", "getDigitalPortFuelSummary", "getDigitalPortFuelDailySummary",
            "getCanFuelConsumptionSummary", "getCanFuelConsumptionDetail");
    private static final String USER_TIME = "dd-MM-yyyy hh:mm a";
    private static final String USER_STAMP = "dd-MM-yyyy HH:mm:ss";

    private final Records db;
    private final Fleet fleet;
    private final JsonObject data;

    FuelSensors(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
        try (Reader in = new InputStreamReader(FuelSensors.class.getResourceAsStream("/backend/sensors_fuel.json"), StandardCharsets.UTF_8)) {
            this.data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static boolean handles(String method) {
        return METHODS.contains(method);
    }

    JsonObject handle(MobileService.Call call, Fleet.Query q) {
        String m = call.method;
        String shape = db.shapes.getOrDefault(m, "object");
        if (q.user == null) return MobileService.envelope(false, "User not found", JsonNull.INSTANCE, shape);
        switch (m) {
            case "getFuelLevelChartData":
                return chart(q);
            case "getFillDrainDetail":
                return fillDrainDetail(q);
            case "getEventWiseFuelUsageSummaryReport":
                return MobileService.envelope(true, "", "detail".equals(MobileService.str(call.params, "report_type"))
                        ? eventWiseDetail(q) : rows(m, q), shape);
            case "getDigitalPortFuelDailySummary":
                return MobileService.envelope(true, "", engineEvents(q, Records.asInt(call.params.get("entity_id"))), shape);
            default:
                return MobileService.envelope(true, "", rows(m, q), shape);
        }
    }

    /** The rows of a report method, for the request's vehicles and period. */
    private JsonArray rows(String m, Fleet.Query q) {
        long from = from(q), to = to(q);
        JsonArray out = new JsonArray();
        switch (m) {
            case "getFuelStatusReport":
                for (JsonObject v : tanks(q)) out.add(status(v, to));
                return out;
            case "getFuelDashboard":
                for (JsonObject v : tanks(q)) out.add(dashboard(v, from, to));
                return out;
            case "getFuelUsageSummaryReport":
            case "getFuelEventSummaryReport":
            case "getFuelTripSummary":
            case "getTrakzeeFuelConsumption":
            case "getFuelEconomySummary":
            case "getFuelAbnormalSummary":
            case "getEventWiseFuelUsageSummaryReport":
                for (JsonObject v : tanks(q)) out.add(summary(m, v, from, to));
                return out;
            case "getFuelUsageDetailReport":
            case "getFuelAbnormalDetail":
                for (JsonObject v : tanks(q)) for (JsonObject trip : trips(v, from, to)) out.add(tripRow(m, v, trip));
                return out;
            case "getFuelTripDetail":
                for (JsonObject v : tanks(q)) tripDays(v, from, to, out);
                return out;
            case "getFuelEventDetailReport":
                for (JsonObject v : tanks(q)) for (JsonObject e : eventRows(v, from, to)) out.add(eventRow(e));
                return out;
            case "getWorkHourVsFuelMileage":
            case "getFuelEconomyDetail":
                for (JsonObject v : tanks(q)) {
                    for (long day = Fleet.startOfDay(from); day < to; day += Fleet.DAY) {
                        JsonObject row = dayRow(m, v, Math.max(day, from), Math.min(day + Fleet.DAY - 1000, to));
                        if (row != null) out.add(row);
                    }
                }
                return out;
            case "getDigitalPortFuelSummary":
                for (JsonObject v : fleet.selected(q)) {
                    if (engines(v).isEmpty() || Fleet.blocked(v)) continue;
                    ranges.put(v.get("vehicle_id").getAsInt(), new long[]{from, to});
                    out.add(engineSummary(v, from, to));
                }
                return out;
            case "getCanFuelConsumptionSummary":
                for (JsonObject v : tanks(q)) if (can(v) != null) out.add(canRow(v, figures(v, from, to), true));
                return out;
            case "getCanFuelConsumptionDetail":
                for (JsonObject v : tanks(q)) {
                    if (can(v) == null) continue;
                    for (JsonObject trip : trips(v, from, to)) {
                        JsonObject row = canRow(v, figures(v, trip.get("start_millis").getAsLong(), trip.get("end_millis").getAsLong()), false);
                        row.addProperty("start_time", trip.get("start_time").getAsString());
                        row.addProperty("end_time", trip.get("end_time").getAsString());
                        out.add(row);
                    }
                }
                return out;
            default:
                return out;
        }
    }

    // ---- the tank's readings ----

    /** One reading of a tank: at a position, its level, the fuel used and the distance run since the first position. */
    static final class Reading {
        Fleet.Point p;
        double level, used, km;
        /** A fuel event between the position before and this one (records.json fuel), or null. */
        JsonObject event;
    }

    /** The vehicle's tank, or null. */
    JsonObject sensor(JsonObject v) {
        for (JsonElement e : data.getAsJsonArray("fuel_sensors")) {
            if (e.getAsJsonObject().get("vehicle_id").getAsInt() == v.get("vehicle_id").getAsInt()) return e.getAsJsonObject();
        }
        return null;
    }

    /** The vehicles of the request that have a tank sensor. */
    List<JsonObject> tanks(Fleet.Query q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : fleet.selected(q)) if (sensor(v) != null && !Fleet.blocked(v)) list.add(v);
        return list;
    }

    /** The vehicle's fuel events (records.json fuel) up to a time, oldest first. */
    List<JsonObject> events(JsonObject v, long to) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : db.table("fuel")) {
            if (e.get("vehicle_id").getAsInt() == v.get("vehicle_id").getAsInt() && e.get("millis").getAsLong() <= Math.min(to, fleet.now())) list.add(e);
        }
        list.sort((a, b) -> Long.compare(a.get("millis").getAsLong(), b.get("millis").getAsLong()));
        return list;
    }

    /** The tank's readings at each of the vehicle's positions up to a time (from its first one, so that levels carry over). */
    List<Reading> readings(JsonObject v, long to) {
        JsonObject sensor = sensor(v);
        List<Reading> list = new ArrayList<>();
        if (sensor == null || Fleet.blocked(v)) return list;
        List<Fleet.Point> pts = fleet.points(v, 0, to);
        double mileage = v.get("mileage").getAsDouble(), idleRate = sensor.get("idle_rate").getAsDouble();
        for (int i = 0; i < pts.size(); i++) {
            Reading r = new Reading();
            r.p = pts.get(i);
            if (i > 0) {
                Fleet.Point a = pts.get(i - 1), b = pts.get(i);
                double d = a.speed > 0 || b.speed > 0 ? Fleet.km(a.lat, a.lng, b.lat, b.lng) : 0;
                double idle = a.speed <= 3 && a.ignition == 1 ? (b.millis - a.millis) / (double) Fleet.HOUR * idleRate : 0;
                Reading prev = list.get(i - 1);
                r.km = prev.km + d;
                r.used = prev.used + d / mileage + idle;
            }
            list.add(r);
        }
        List<JsonObject> events = events(v, to);
        for (Reading r : list) {
            JsonObject before = null, after = null;
            for (JsonObject e : events) {
                if (e.get("millis").getAsLong() <= r.p.millis) before = e;
                else if (after == null) after = e;
            }
            if (before == null && after == null) {
                r.level = sensor.get("level").getAsDouble() - r.used;
            } else if (before == null) {
                r.level = after.get("before").getAsDouble() + usedAt(list, after) - r.used;
            } else if (after == null) {
                r.level = before.get("after").getAsDouble() - (r.used - usedAt(list, before));
            } else {
                double span = usedAt(list, after) - usedAt(list, before);
                double part = span > 0 ? (r.used - usedAt(list, before)) / span
                        : (r.p.millis - before.get("millis").getAsDouble()) / (after.get("millis").getAsDouble() - before.get("millis").getAsDouble());
                double start = before.get("after").getAsDouble();
                r.level = start - (start - after.get("before").getAsDouble()) * part;
            }
            r.level = Fleet.round(Math.max(0, Math.min(sensor.get("capacity").getAsDouble(), r.level)));
        }
        for (JsonObject e : events) {
            for (Reading r : list) {
                if (r.p.millis >= e.get("millis").getAsLong()) {
                    r.event = e;
                    break;
                }
            }
        }
        return list;
    }

    /** The fuel used up to an event's time, by the last reading at or before it. */
    private static double usedAt(List<Reading> list, JsonObject event) {
        double used = 0;
        for (Reading r : list) if (r.p.millis <= event.get("millis").getAsLong()) used = r.used;
        return used;
    }

    /**
     * The fuel used between two readings, as the sensor tells it: the fall of the level, with what
     * was filled in between added and what was drained taken off.
     */
    double consumed(JsonObject v, Reading a, Reading b) {
        double used = a.level - b.level;
        for (JsonObject e : events(v, b.p.millis)) {
            if (e.get("millis").getAsLong() > a.p.millis) used += e.get("type").getAsString().equals("Fill") ? e.get("quantity").getAsDouble() : -e.get("quantity").getAsDouble();
        }
        return Fleet.round(Math.max(0, used));
    }

    /** The readings within a period. */
    static List<Reading> within(List<Reading> all, long from, long to) {
        List<Reading> list = new ArrayList<>();
        for (Reading r : all) if (r.p.millis >= from && r.p.millis <= to) list.add(r);
        return list;
    }

    private long from(Fleet.Query q) {
        return q.from > 0 ? q.from : Fleet.startOfDay(fleet.now());
    }

    private long to(Fleet.Query q) {
        return q.to > 0 ? Math.min(q.to, fleet.now()) : fleet.now();
    }

    private String unit(JsonObject v) {
        JsonObject s = sensor(v);
        return s == null ? "L" : s.get("unit").getAsString();
    }

    // ---- the fill/drain graph and detail ----

    private JsonObject chart(Fleet.Query q) {
        List<JsonObject> vehicles = fleet.selected(q);
        if (q.vehicles == null || vehicles.isEmpty()) return fail("Vehicle not found", "object");
        JsonObject v = vehicles.get(0);
        JsonObject sensor = sensor(v);
        if (sensor == null) return fail("This vehicle has no fuel sensor", "object");
        if (Fleet.blocked(v)) return fail("The subscription of this vehicle has expired", "object");
        long from = from(q), to = to(q);
        List<Reading> rs = within(readings(v, to), from, to);
        int max = 0;
        for (Reading r : rs) max = Math.max(max, r.p.speed);
        JsonArray points = new JsonArray();
        double startKm = rs.isEmpty() ? 0 : rs.get(0).km;
        double capacity = sensor.get("capacity").getAsDouble(), offset = sensor.get("raw_offset").getAsDouble();
        for (Reading r : rs) {
            JsonObject p = new JsonObject();
            p.addProperty("index", points.size() + 1);
            p.addProperty("algorithm", String.valueOf(r.level));
            // the unfiltered reading wavers about the level
            p.addProperty("rawdata", String.valueOf(Fleet.round(Math.max(0, r.level + offset * (((r.p.millis / Fleet.MINUTE) % 5) - 2) / 2))));
            p.addProperty("datetime", Records.format(r.p.millis, Records.STAMP));
            p.addProperty("userdatetime", Records.format(r.p.millis, USER_TIME));
            p.addProperty("militime", r.p.millis);
            p.addProperty("speed", r.p.speed);
            p.addProperty("maxspeed", max);
            p.addProperty("unit", "km/h");
            p.addProperty("ignition", r.p.ignition == 1 ? "On" : "Off");
            p.addProperty("pwr", "On");
            p.addProperty("gps_port_value", "On");
            p.addProperty("object_battery", r.p.ignition == 1 ? 13.8 : 12.6);
            p.addProperty("device_battery", 4.1);
            p.addProperty("voltage", String.valueOf(r.p.ignition == 1 ? 13.8 : 12.6));
            p.addProperty("angle", String.valueOf(r.p.angle));
            p.addProperty("distance", Fleet.round(r.km - startKm));
            p.addProperty("location", fleet.place(r.p.lat, r.p.lng));
            p.addProperty("fuel_percentage", Math.round(r.level * 100 / capacity) + " %");
            if (r.event != null && r.event.get("millis").getAsLong() >= from) {
                p.addProperty("event", r.event.get("type").getAsString().toLowerCase());
                p.addProperty("event_value", r.event.get("quantity").getAsDouble() + " " + unit(v));
            }
            points.add(p);
        }
        JsonObject port = new JsonObject();
        port.addProperty("port_id", sensor.get("port_id").getAsInt());
        port.addProperty("port_name", sensor.get("port_name").getAsString());
        port.add("fuel_data", points);
        JsonArray ports = new JsonArray();
        ports.add(port);
        JsonObject out = new JsonObject();
        out.add("fuel_info", ports);
        out.addProperty("fuel_unit", unit(v));
        out.addProperty("maxspeed", max);
        out.addProperty("speed_unit", "km/h");
        out.addProperty("vehicle_no", v.get("vehicle_number").getAsString());
        return MobileService.envelope(true, "", out, "object");
    }

    /** A vehicle's fuel events in the period, each with its levels, odometer, and the distance and mileage since the one before. */
    private List<JsonObject> eventRows(JsonObject v, long from, long to) {
        JsonObject sensor = sensor(v);
        List<JsonObject> rows = new ArrayList<>();
        if (sensor == null || Fleet.blocked(v)) return rows;
        List<Reading> all = readings(v, to);
        if (all.isEmpty()) return rows;
        // the level and distance after the event before (at first, the first reading's)
        double lastLevel = all.get(0).level, lastKm = 0;
        for (Reading r : all) {
            if (r.event == null) continue;
            JsonObject e = r.event;
            long at = e.get("millis").getAsLong();
            double before = e.get("before").getAsDouble(), after = e.get("after").getAsDouble();
            double run = r.km - lastKm, burnt = Math.max(0, lastLevel - before);
            if (at >= from) {
                JsonObject row = new JsonObject();
                row.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
                row.addProperty("type", e.get("type").getAsString());
                row.addProperty("millis", at);
                row.addProperty("end_millis", at + 10 * Fleet.MINUTE);
                row.addProperty("before", before);
                row.addProperty("after", after);
                row.addProperty("quantity", e.get("quantity").getAsDouble());
                row.addProperty("location", e.get("location").getAsString());
                row.addProperty("lat", e.get("lat").getAsDouble());
                row.addProperty("lng", e.get("lng").getAsDouble());
                row.addProperty("odometer", Fleet.round(v.get("odometer").getAsDouble() + r.km));
                row.addProperty("distance", Fleet.round(run));
                row.addProperty("mileage", burnt > 0 ? Fleet.round(run / burnt) : 0);
                row.addProperty("used", Fleet.round(burnt));
                row.addProperty("percent_before", (int) Math.round(before * 100 / sensor.get("capacity").getAsDouble()));
                row.addProperty("percent_after", (int) Math.round(after * 100 / sensor.get("capacity").getAsDouble()));
                rows.add(row);
            }
            lastLevel = after;
            lastKm = r.km;
        }
        return rows;
    }

    private JsonObject fillDrainDetail(Fleet.Query q) {
        long from = from(q), to = to(q);
        JsonArray report = new JsonArray(), graph = new JsonArray();
        for (JsonObject v : tanks(q)) {
            JsonObject sensor = sensor(v);
            for (JsonObject e : eventRows(v, from, to)) {
                long at = e.get("millis").getAsLong(), end = e.get("end_millis").getAsLong();
                JsonObject row = new JsonObject();
                row.addProperty("fuel_port_name", sensor.get("port_name").getAsString());
                row.addProperty("event_type", e.get("type").getAsString());
                row.addProperty("date_time", Records.format(at, USER_STAMP));
                row.addProperty("end_time", Records.format(end, USER_STAMP));
                row.addProperty("distance", String.valueOf(e.get("distance").getAsDouble()));
                row.addProperty("event_odometer_value", String.valueOf(e.get("odometer").getAsDouble()));
                row.addProperty("refill_mileage", String.valueOf(e.get("mileage").getAsDouble()));
                row.addProperty("location", e.get("location").getAsString());
                row.addProperty("before_event_fuel_level", e.get("before").getAsDouble());
                row.addProperty("after_event_fuel_level", e.get("after").getAsDouble());
                row.addProperty("diff", e.get("quantity").getAsDouble());
                row.addProperty("fuel_consumed", e.get("used").getAsDouble());
                JsonObject when = new JsonObject();
                when.addProperty("start_date", Records.format(at, "dd-MM-yyyy"));
                when.addProperty("start_time", Records.format(at, "hh:mm a"));
                when.addProperty("end_date", Records.format(end, "dd-MM-yyyy"));
                when.addProperty("end_time", Records.format(end, "hh:mm a"));
                row.add("event_date_time", when);
                report.add(row);
                JsonObject point = new JsonObject();
                point.addProperty("fuel_ltr", e.get("quantity").getAsDouble());
                point.addProperty("date", Records.format(at, "dd-MM-yyyy"));
                point.addProperty("event_type", e.get("type").getAsString());
                graph.add(point);
            }
        }
        JsonObject out = new JsonObject();
        out.add("report_data", report);
        out.add("graph_data", graph);
        return MobileService.envelope(true, "", out, "object");
    }

    // ---- a vehicle's fuel over a period ----

    /** The tank's reading at a time: its last one then, or its first. */
    private static Reading at(List<Reading> all, long t) {
        Reading r = all.get(0);
        for (Reading x : all) if (x.p.millis <= t) r = x;
        return r;
    }

    /**
     * A vehicle's travel over a period (Fleet.usage) with its tank's figures: the levels at the start
     * and the end, what was filled and drained, the fuel used (the sensor's), the fuel burnt idling,
     * the engine hours, and the mileages by distance (km/L) and by engine hours (L/h).
     */
    JsonObject figures(JsonObject v, long from, long to) {
        JsonObject row = fleet.usage(v, from, to);
        JsonObject sensor = sensor(v);
        List<Reading> all = readings(v, to);
        double start = 0, end = 0, fill = 0, drain = 0, used = 0;
        int fills = 0, drains = 0;
        if (!all.isEmpty()) {
            Reading a = at(all, from), b = at(all, to);
            start = a.level;
            end = b.level;
            used = consumed(v, a, b);
        }
        for (JsonObject e : events(v, to)) {
            if (e.get("millis").getAsLong() < from) continue;
            if (e.get("type").getAsString().equals("Fill")) {
                fill += e.get("quantity").getAsDouble();
                fills++;
            } else {
                drain += e.get("quantity").getAsDouble();
                drains++;
            }
        }
        long workSeconds = row.get("running_seconds").getAsLong() + row.get("idle_seconds").getAsLong();
        double hours = workSeconds / 3600.0, distance = row.get("distance").getAsDouble();
        double idleUsed = Math.min(used, row.get("idle_seconds").getAsLong() / 3600.0 * sensor.get("idle_rate").getAsDouble());
        double price = data.get("fuel_price").getAsDouble();
        row.addProperty("port_name", sensor.get("port_name").getAsString());
        row.addProperty("tank_number", sensor.get("tank_number").getAsInt());
        row.addProperty("capacity", sensor.get("capacity").getAsInt());
        row.addProperty("start_level", start);
        row.addProperty("end_level", end);
        row.addProperty("fill", Fleet.round(fill));
        row.addProperty("drain", Fleet.round(drain));
        row.addProperty("fill_count", fills);
        row.addProperty("drain_count", drains);
        row.addProperty("used", used);
        row.addProperty("idle_used", Fleet.round(idleUsed));
        row.addProperty("work_hours", Fleet.hms(workSeconds * 1000));
        row.addProperty("work_seconds", workSeconds);
        row.addProperty("km_per_litre", used > 0 ? Fleet.round(distance / used) : 0);
        row.addProperty("litre_per_hour", hours > 0 ? Fleet.round(used / hours) : 0);
        row.addProperty("per_100_km", distance > 0 ? Fleet.round(used * 100 / distance) : 0);
        row.addProperty("cost", Fleet.round(used * price));
        row.addProperty("idle_cost", Fleet.round(idleUsed * price));
        row.addProperty("unit", sensor.get("unit").getAsString());
        row.addProperty("currency_unit", data.get("currency_unit").getAsString());
        return row;
    }

    /** The vehicle's trips in a period (Fleet's), oldest first. */
    private List<JsonObject> trips(JsonObject v, long from, long to) {
        Fleet.Query q = new Fleet.Query();
        q.user = db.find("users", "USERNAME", "demo");
        for (JsonObject u : db.table("users")) {
            for (JsonElement id : u.getAsJsonArray("vehicles")) if (id.getAsInt() == v.get("vehicle_id").getAsInt()) q.user = u;
        }
        q.vehicles = Set.of(v.get("vehicle_id").getAsInt());
        q.from = from;
        q.to = to;
        return fleet.source("trips", q);
    }

    private static double variation(double actual, double expected) {
        return expected > 0 ? Fleet.round((actual - expected) * 100 / expected) : 0;
    }

    /** A vehicle's row of a summary. */
    private JsonObject summary(String m, JsonObject v, long from, long to) {
        JsonObject f = figures(v, from, to);
        JsonObject sensor = sensor(v);
        JsonObject row = new JsonObject();
        int id = v.get("vehicle_id").getAsInt();
        String number = v.get("vehicle_number").getAsString();
        double used = f.get("used").getAsDouble(), distance = f.get("distance").getAsDouble();
        switch (m) {
            case "getFuelUsageSummaryReport":
                row.addProperty("vehicle_id", String.valueOf(id));
                row.addProperty("vehicle_number", number);
                row.addProperty("start_fuel", f.get("start_level").getAsDouble());
                row.addProperty("ending_fuel", f.get("end_level").getAsDouble());
                row.addProperty("fuel_used", used);
                row.addProperty("distance", distance);
                row.addProperty("idle", f.get("idle_time").getAsString());
                row.addProperty("fuel_mileage", f.get("km_per_litre").getAsDouble());
                row.addProperty("fuel_hour", String.valueOf(f.get("litre_per_hour").getAsDouble()));
                return row;
            case "getFuelEventSummaryReport":
                row.addProperty("vehicle_id", id);
                row.addProperty("object", number);
                row.addProperty("tank_no", f.get("tank_number").getAsInt());
                row.addProperty("tank_capacity", f.get("capacity").getAsInt() + " " + f.get("unit").getAsString());
                row.addProperty("starting_fuel", f.get("start_level").getAsDouble());
                row.addProperty("ending_fuel", f.get("end_level").getAsDouble());
                row.addProperty("refill", String.valueOf(f.get("fill").getAsDouble()));
                row.addProperty("pilfrage", String.valueOf(f.get("drain").getAsDouble()));
                row.addProperty("distance", distance);
                row.addProperty("fuel_mileage", f.get("km_per_litre").getAsDouble());
                row.addProperty("running", f.get("running_time").getAsString());
                row.addProperty("idle", f.get("idle_time").getAsString());
                return row;
            case "getEventWiseFuelUsageSummaryReport":
                row.addProperty("vehicle_id", id);
                row.addProperty("object", number);
                row.addProperty("start_fuel", f.get("start_level").getAsDouble());
                row.addProperty("refill_volume", f.get("fill").getAsDouble());
                row.addProperty("pilfrage_volume", f.get("drain").getAsDouble());
                row.addProperty("ending_volume", f.get("end_level").getAsDouble());
                row.addProperty("fuel_usage", used);
                row.addProperty("distance_covered", distance);
                row.addProperty("fuel_mileage", f.get("km_per_litre").getAsDouble());
                return row;
            case "getFuelTripSummary": {
                List<JsonObject> trips = trips(v, from, to);
                int alerts = 0;
                for (JsonObject a : db.table("alerts")) {
                    long at = a.has("millis") ? a.get("millis").getAsLong() : 0;
                    if (a.get("vehicle_id").getAsInt() == id && at >= from && at <= to) alerts++;
                }
                row.addProperty("vehicle_id", id);
                row.addProperty("vehicle_no", number);
                row.addProperty("vehicle_type", v.get("vehicle_type").getAsString());
                row.addProperty("driver", f.get("driver_name").getAsString());
                row.addProperty("imei_no", v.get("imei").getAsString());
                row.addProperty("total_trips", trips.size());
                row.addProperty("distance", String.valueOf(distance));
                row.addProperty("running_time", f.get("running_time").getAsString());
                row.addProperty("idle_time", f.get("idle_time").getAsString());
                row.addProperty("stop_time", f.get("stop_time").getAsString());
                row.addProperty("avg", f.get("avg_speed").getAsDouble());
                row.addProperty("max", f.get("max_speed").getAsDouble());
                row.addProperty("sped_unit", "km/h");
                row.addProperty("overspeed", f.get("overspeed_count").getAsDouble());
                row.addProperty("alerts", alerts);
                JsonObject first = trips.isEmpty() ? null : trips.get(0), last = trips.isEmpty() ? null : trips.get(trips.size() - 1);
                row.addProperty("first_ignition", first == null ? "" : Records.format(first.get("start_millis").getAsLong(), USER_STAMP));
                row.addProperty("last_ignition", last == null ? "" : Records.format(last.get("end_millis").getAsLong(), USER_STAMP));
                row.addProperty("first_location", first == null ? "" : first.get("start_location").getAsString());
                row.addProperty("last_location", last == null ? "" : last.get("end_location").getAsString());
                row.addProperty("fuel_usage", String.valueOf(used));
                row.addProperty("fuel_cost", String.valueOf(f.get("cost").getAsDouble()));
                row.addProperty("mileage", f.get("km_per_litre").getAsDouble());
                row.addProperty("mileage_unit", "km/L");
                row.addProperty("fuel_unit", f.get("unit").getAsString());
                row.addProperty("distance_unit", "km");
                row.addProperty("currency_unit", f.get("currency_unit").getAsString());
                row.addProperty("from_millis", from);
                row.addProperty("to_millis", to);
                return row;
            }
            case "getTrakzeeFuelConsumption": {
                double byDistance = Fleet.round(distance / v.get("mileage").getAsDouble());
                double byDuration = Fleet.round(f.get("work_seconds").getAsLong() / 3600.0 * sensor.get("duration_mileage").getAsDouble());
                double waste = f.get("idle_used").getAsDouble(), price = data.get("fuel_price").getAsDouble();
                double carbon = data.get("carbon_kg_per_litre").getAsDouble();
                row.addProperty("vehicle_id", id);
                row.addProperty("vehicle_number", number);
                row.addProperty("distance", distance);
                row.addProperty("fuel_distance", distance);
                row.addProperty("working_duration", f.get("work_hours").getAsString());
                row.addProperty("idle_duration", f.get("idle_time").getAsString());
                row.addProperty("fuel_waste", waste);
                row.addProperty("fuel_waste_cost", String.valueOf(Fleet.round(waste * price)));
                row.addProperty("fuel_waste_carbon_emission", String.valueOf(Fleet.round(waste * carbon)));
                row.addProperty("distance_based_mileage", v.get("mileage").getAsDouble());
                row.addProperty("consumption_based_on_distance_mileage", byDistance);
                row.addProperty("distance_based_fuel_cons_cost", String.valueOf(Fleet.round(byDistance * price)));
                row.addProperty("distance_based_carbon_emission", String.valueOf(Fleet.round(byDistance * carbon)));
                row.addProperty("hour_based_mileage", sensor.get("duration_mileage").getAsDouble());
                row.addProperty("consumption_based_on_duration_mileage", byDuration);
                row.addProperty("duration_based_fuel_cons_cost", String.valueOf(Fleet.round(byDuration * price)));
                row.addProperty("duration_based_carbon_emission", String.valueOf(Fleet.round(byDuration * carbon)));
                row.addProperty("total_consuption", String.valueOf(used));
                row.addProperty("total_cost", String.valueOf(f.get("cost").getAsDouble()));
                row.addProperty("total_carbon_emission", String.valueOf(Fleet.round(used * carbon)));
                return row;
            }
            case "getFuelEconomySummary":
                economy(row, f);
                row.addProperty("vehicle_id", id);
                row.addProperty("vehicle_no", number);
                row.addProperty("vehicle_type", v.get("vehicle_type").getAsString());
                row.addProperty("sped_unit", "km/h");
                row.addProperty("avg_speed", String.valueOf(f.get("avg_speed").getAsDouble()));
                row.addProperty("max_speed", String.valueOf(f.get("max_speed").getAsInt()));
                row.addProperty("no_fill", f.get("fill_count").getAsInt());
                row.addProperty("no_drain", f.get("drain_count").getAsInt());
                return row;
            case "getFuelAbnormalSummary": {
                double expectedKm = v.get("mileage").getAsDouble(), expectedHour = sensor.get("duration_mileage").getAsDouble();
                int varied = 0;
                for (JsonObject trip : trips(v, from, to)) {
                    JsonObject t = figures(v, trip.get("start_millis").getAsLong(), trip.get("end_millis").getAsLong());
                    if (Math.abs(variation(t.get("km_per_litre").getAsDouble(), expectedKm)) > 20) varied++;
                }
                row.addProperty("vehicle_id", id);
                row.addProperty("vehicle_no", number);
                row.addProperty("vehicle_type", v.get("vehicle_type").getAsString());
                row.addProperty("distance", distance);
                row.addProperty("speed_unit", "km/h");
                row.addProperty("work_hours", f.get("work_hours").getAsString());
                row.addProperty("consumption", used);
                row.addProperty("fuel_unit", f.get("unit").getAsString());
                row.addProperty("distance_unit", "km");
                row.addProperty("predefine_mileage_distance", expectedKm);
                row.addProperty("predefine_mileage_duration", expectedHour);
                row.addProperty("actual_distance_mileage", f.get("km_per_litre").getAsDouble());
                row.addProperty("actual_duration_mileage", f.get("litre_per_hour").getAsDouble());
                row.addProperty("no_variation", varied);
                row.addProperty("distance_variation_percentage", variation(f.get("km_per_litre").getAsDouble(), expectedKm));
                row.addProperty("duration_variation_percentage", variation(f.get("litre_per_hour").getAsDouble(), expectedHour));
                row.addProperty("total_load", 0);
                return row;
            }
            default:
                return row;
        }
    }

    /** The fuel economy's own fields, as the summary and the daily detail share them. */
    private static void economy(JsonObject row, JsonObject f) {
        row.addProperty("fuel_unit", f.get("unit").getAsString());
        row.addProperty("distance_unit", "km");
        row.addProperty("mileage_unit", "km/L");
        row.addProperty("duration_mileage_unit", "L/h");
        row.addProperty("running", f.get("running_time").getAsString());
        row.addProperty("idle", f.get("idle_time").getAsString());
        row.addProperty("work_hours", f.get("work_hours").getAsString());
        row.addProperty("distance", f.get("distance").getAsDouble());
        row.addProperty("start_level", f.get("start_level").getAsDouble());
        row.addProperty("end_level", f.get("end_level").getAsDouble());
        row.addProperty("fill", f.get("fill").getAsDouble());
        row.addProperty("drain", f.get("drain").getAsDouble());
        row.addProperty("consumption", f.get("used").getAsDouble());
        row.addProperty("mileage_distance", f.get("km_per_litre").getAsDouble());
        row.addProperty("mileage_duration", f.get("litre_per_hour").getAsDouble());
        row.addProperty("total_load", 0);
        row.addProperty("avg_consumption_per_100_km", f.get("per_100_km").getAsDouble());
    }

    /** A trip's row of a detail: where and when it ran, and its tank's figures over it. */
    private JsonObject tripRow(String m, JsonObject v, JsonObject trip) {
        long a = trip.get("start_millis").getAsLong(), b = trip.get("end_millis").getAsLong();
        JsonObject f = figures(v, a, b);
        JsonObject row = new JsonObject();
        if (m.equals("getFuelUsageDetailReport")) {
            row.addProperty("start_time", Records.format(a, USER_STAMP));
            row.addProperty("reach_time", Records.format(b, USER_STAMP));
            row.addProperty("start_millis", a);
            row.addProperty("reach_millis", b);
            row.addProperty("start_location", trip.get("start_location").getAsString());
            row.addProperty("reach_location", trip.get("end_location").getAsString());
            row.addProperty("start_lat", trip.get("start_lat").getAsDouble());
            row.addProperty("start_lng", trip.get("start_lng").getAsDouble());
            row.addProperty("end_lat", trip.get("end_lat").getAsDouble());
            row.addProperty("end_lng", trip.get("end_lng").getAsDouble());
            row.addProperty("distance", trip.get("distance").getAsDouble());
            row.addProperty("idle", f.get("idle_time").getAsString());
            row.addProperty("start_fuel", String.valueOf(f.get("start_level").getAsDouble()));
            row.addProperty("ending_fuel", String.valueOf(f.get("end_level").getAsDouble()));
            row.addProperty("fuel_used", String.valueOf(f.get("used").getAsDouble()));
            row.addProperty("fuel_mileage", String.valueOf(f.get("km_per_litre").getAsDouble()));
            row.addProperty("fuel_hour", String.valueOf(f.get("litre_per_hour").getAsDouble()));
            row.addProperty("show_path", true);
            return row;
        }
        row.addProperty("trip_id", trip.get("trip_no").getAsInt());
        row.addProperty("start_time", Records.format(a, USER_STAMP));
        row.addProperty("end_time", Records.format(b, USER_STAMP));
        row.addProperty("from_millis", a);
        row.addProperty("to_millis", b);
        row.addProperty("start_location", trip.get("start_location").getAsString());
        row.addProperty("end_location", trip.get("end_location").getAsString());
        row.addProperty("driver", trip.get("driver_name").getAsString());
        row.addProperty("distance", trip.get("distance").getAsDouble());
        row.addProperty("running", f.get("running_time").getAsString());
        row.addProperty("idle", f.get("idle_time").getAsString());
        row.addProperty("stop", f.get("stop_time").getAsString());
        row.addProperty("work_duration", f.get("work_hours").getAsString());
        row.addProperty("consumption", f.get("used").getAsDouble());
        row.addProperty("mileage_distance", f.get("km_per_litre").getAsDouble());
        row.addProperty("mileage_duration", f.get("litre_per_hour").getAsDouble());
        row.addProperty("mileage_distance_variation", variation(f.get("km_per_litre").getAsDouble(), v.get("mileage").getAsDouble()));
        row.addProperty("mileage_duration_variation", variation(f.get("litre_per_hour").getAsDouble(), sensor(v).get("duration_mileage").getAsDouble()));
        row.addProperty("fuel_unit", f.get("unit").getAsString());
        row.addProperty("distance_unit", "km");
        row.addProperty("total_load", 0);
        return row;
    }

    /** The fuel trip detail: the vehicle's trips by day, each with its fuel, as the trip detail lists them. */
    private void tripDays(JsonObject v, long from, long to, JsonArray out) {
        double total = 0;
        JsonObject day = null;
        for (JsonObject trip : trips(v, from, to)) {
            long a = trip.get("start_millis").getAsLong(), b = trip.get("end_millis").getAsLong();
            String date = Records.format(a, "dd-MM-yyyy");
            if (day == null || !day.get("date").getAsString().equals(date)) {
                day = new JsonObject();
                day.addProperty("date", date);
                day.addProperty("m_date", Fleet.startOfDay(a));
                day.addProperty("total_travel_distance", 0.0);
                day.add("trip_data", new JsonArray());
                out.add(day);
            }
            JsonObject f = figures(v, a, b);
            total += f.get("used").getAsDouble();
            JsonObject row = new JsonObject();
            row.addProperty("start_location", trip.get("start_location").getAsString());
            row.addProperty("end_location", trip.get("end_location").getAsString());
            row.addProperty("start_date", date);
            row.addProperty("end_date", Records.format(b, "dd-MM-yyyy"));
            row.addProperty("start_time", Records.format(a, "HH:mm:ss"));
            row.addProperty("end_time", Records.format(b, "HH:mm:ss"));
            row.addProperty("start_mtime", a);
            row.addProperty("end_mtime", b);
            row.addProperty("start_lat", trip.get("start_lat").getAsDouble());
            row.addProperty("start_lng", trip.get("start_lng").getAsDouble());
            row.addProperty("end_lat", trip.get("end_lat").getAsDouble());
            row.addProperty("end_lng", trip.get("end_lng").getAsDouble());
            row.addProperty("travel_distance", trip.get("distance").getAsDouble());
            row.addProperty("travel_duration", trip.get("duration").getAsString());
            row.addProperty("running_time", f.get("running_time").getAsString());
            row.addProperty("idle_time", f.get("idle_time").getAsString());
            row.addProperty("stop_time", f.get("stop_time").getAsString());
            row.addProperty("max_speed", String.valueOf(trip.get("max_speed").getAsInt()));
            row.addProperty("avrage_speed", String.valueOf(trip.get("avg_speed").getAsDouble()));
            row.addProperty("over_speed", f.get("overspeed_count").getAsDouble());
            row.addProperty("alerts", "0");
            row.addProperty("day_start_odom", f.get("start_odometer").getAsDouble());
            row.addProperty("day_end_odom", f.get("end_odometer").getAsDouble());
            row.addProperty("driver_name", trip.get("driver_name").getAsString());
            row.addProperty("mileage", f.get("km_per_litre").getAsDouble());
            row.addProperty("fuel_usage", String.valueOf(f.get("used").getAsDouble()));
            row.addProperty("total_fuel_usage", String.valueOf(Fleet.round(total)));
            row.addProperty("fuel_cost", String.valueOf(f.get("cost").getAsDouble()));
            row.addProperty("currency_unit", f.get("currency_unit").getAsString());
            row.addProperty("fuel_unit", f.get("unit").getAsString());
            row.addProperty("mileage_unit", "km/L");
            row.addProperty("speed_unit", "km/h");
            row.addProperty("distance_unit", "km");
            day.getAsJsonArray("trip_data").add(row);
            day.addProperty("total_travel_distance", Fleet.round(day.get("total_travel_distance").getAsDouble() + trip.get("distance").getAsDouble()));
        }
    }

    /** A fill or drain of the fuel event detail. */
    private static JsonObject eventRow(JsonObject e) {
        JsonObject row = new JsonObject();
        row.addProperty("action", e.get("type").getAsString());
        row.addProperty("date_time", Records.format(e.get("millis").getAsLong(), USER_STAMP));
        row.addProperty("location", e.get("location").getAsString());
        row.addProperty("lat", e.get("lat").getAsDouble());
        row.addProperty("lng", e.get("lng").getAsDouble());
        row.addProperty("start_percentage", e.get("percent_before").getAsInt());
        row.addProperty("end_percentage", e.get("percent_after").getAsInt());
        row.addProperty("diff_percentage", Math.abs(e.get("percent_after").getAsInt() - e.get("percent_before").getAsInt()));
        row.addProperty("start_val", e.get("before").getAsDouble());
        row.addProperty("end_val", e.get("after").getAsDouble());
        row.addProperty("difference", e.get("quantity").getAsDouble());
        return row;
    }

    /** The event-wise fuel usage detail: each fill or drain with the fuel used and distance run since the one before. */
    private JsonArray eventWiseDetail(Fleet.Query q) {
        JsonArray out = new JsonArray();
        long from = from(q), to = to(q);
        for (JsonObject v : tanks(q)) {
            for (JsonObject e : eventRows(v, from, to)) {
                boolean fill = e.get("type").getAsString().equals("Fill");
                JsonObject row = new JsonObject();
                row.addProperty("event", e.get("type").getAsString());
                row.addProperty("event_time", Records.format(e.get("millis").getAsLong(), USER_STAMP));
                row.addProperty("location", e.get("location").getAsString());
                row.addProperty("lat", e.get("lat").getAsDouble());
                row.addProperty("lng", e.get("lng").getAsDouble());
                row.addProperty("start_fuel", String.valueOf(e.get("before").getAsDouble()));
                row.addProperty("refill_volume", String.valueOf(fill ? e.get("quantity").getAsDouble() : 0));
                row.addProperty("pilfrage_volume", String.valueOf(fill ? 0 : e.get("quantity").getAsDouble()));
                row.addProperty("ending_fuel", String.valueOf(e.get("after").getAsDouble()));
                row.addProperty("fuel_usage", String.valueOf(e.get("used").getAsDouble()));
                row.addProperty("distance_covered", String.valueOf(e.get("distance").getAsDouble()));
                out.add(row);
            }
        }
        return out;
    }

    /** A vehicle's day: work hours by two-hour slot against the fuel used, or its fuel economy; null for a day without positions. */
    private JsonObject dayRow(String m, JsonObject v, long from, long to) {
        if (fleet.points(v, from, to).isEmpty()) return null;
        JsonObject f = figures(v, from, to);
        JsonObject row = new JsonObject();
        if (m.equals("getFuelEconomyDetail")) {
            economy(row, f);
            row.addProperty("date", Records.format(from, "dd-MM-yyyy"));
            row.addProperty("start_location", f.get("start_location").getAsString());
            row.addProperty("end_location", f.get("end_location").getAsString());
            row.addProperty("day_load", 0);
            row.addProperty("mileage_distance_variation", String.valueOf(variation(f.get("km_per_litre").getAsDouble(), v.get("mileage").getAsDouble())));
            row.addProperty("mileage_duration_variation", String.valueOf(variation(f.get("litre_per_hour").getAsDouble(), sensor(v).get("duration_mileage").getAsDouble())));
            row.addProperty("from_millis", from);
            row.addProperty("to_millis", to);
            return row;
        }
        row.addProperty("date", Records.format(from, "dd-MM-yyyy"));
        row.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
        row.addProperty("vehicle_information", v.get("vehicle_number").getAsString());
        row.addProperty("work_hour", f.get("work_hours").getAsString());
        row.addProperty("fuel_consumption", f.get("used").getAsDouble());
        row.addProperty("avg", f.get("litre_per_hour").getAsDouble());
        long day = Fleet.startOfDay(from);
        for (int slot = 0; slot < 12; slot++) {
            long a = Math.max(from, day + slot * 2 * Fleet.HOUR), b = Math.min(to, day + (slot + 1) * 2 * Fleet.HOUR);
            JsonObject u = b > a ? fleet.usage(v, a, b) : null;
            long seconds = u == null ? 0 : u.get("running_seconds").getAsLong() + u.get("idle_seconds").getAsLong();
            row.addProperty("work_hour_" + slot, Fleet.hms(seconds * 1000));
        }
        return row;
    }

    /** A tank's last reading. */
    private JsonObject status(JsonObject v, long to) {
        JsonObject sensor = sensor(v);
        List<Reading> all = readings(v, to);
        JsonObject state = fleet.state(v);
        JsonObject row = new JsonObject();
        Reading last = all.isEmpty() ? null : all.get(all.size() - 1);
        row.addProperty("vehicle_id", v.get("vehicle_id").getAsString());
        row.addProperty("vehicle_number", v.get("vehicle_number").getAsString());
        row.addProperty("vehicle_type", v.get("vehicle_type").getAsString());
        row.addProperty("status", state.get("status").getAsString());
        row.addProperty("port", sensor.get("port_name").getAsString());
        row.addProperty("tank_number", sensor.get("tank_number").getAsInt());
        row.addProperty("tank_capacity", sensor.get("capacity").getAsInt());
        row.addProperty("approx_fuel", last == null ? 0 : last.level);
        row.addProperty("fuel_level", last == null ? 0 : Fleet.round(last.level * 100 / sensor.get("capacity").getAsDouble()));
        row.addProperty("last_data_time_milli", last == null ? 0 : last.p.millis);
        row.addProperty("last_data_time", last == null ? "" : Records.format(last.p.millis, USER_STAMP));
        row.addProperty("lat", last == null ? 0 : last.p.lat);
        row.addProperty("lng", last == null ? 0 : last.p.lng);
        row.addProperty("location", last == null ? "" : fleet.place(last.p.lat, last.p.lng));
        return row;
    }

    /** A tank's card of the fuel dashboard. */
    private JsonObject dashboard(JsonObject v, long from, long to) {
        JsonObject f = figures(v, from, to);
        JsonObject state = fleet.state(v);
        JsonObject row = new JsonObject();
        row.addProperty("vehicle_no", v.get("vehicle_number").getAsString());
        row.addProperty("vehicle_name", v.get("brand").getAsString() + " " + v.get("model").getAsString());
        row.addProperty("vehicle_icon", "");
        row.addProperty("vehicle_type", v.get("vehicle_type").getAsString());
        row.addProperty("vehicle_status", state.get("status").getAsString());
        row.addProperty("current_speed", state.get("speed").getAsInt());
        row.addProperty("speed_unit", "km/h");
        row.addProperty("current_location", state.get("location").getAsString());
        row.addProperty("latitude", state.get("lat").getAsDouble());
        row.addProperty("longitude", state.get("lng").getAsDouble());
        row.addProperty("data_recive_time", state.get("time_user").getAsString());
        row.addProperty("ignition_status", state.get("ignition_name").getAsString());
        row.addProperty("gps_status", "ON");
        row.addProperty("power_status", "ON");
        row.addProperty("fuel_type", "Diesel");
        row.addProperty("fuel_unit", f.get("unit").getAsString());
        row.addProperty("fuel_unit_type", f.get("unit").getAsString());
        row.addProperty("distance_unit", "km");
        row.addProperty("map", "");
        row.addProperty("end_fuel_level", (int) Math.round(f.get("end_level").getAsDouble()));
        row.addProperty("total_tank_capacity", f.get("capacity").getAsInt());
        row.addProperty("total_distance", f.get("distance").getAsDouble());
        row.addProperty("total_refill", f.get("fill").getAsDouble());
        row.addProperty("total_refill_count", f.get("fill_count").getAsInt());
        row.addProperty("total_drain", f.get("drain").getAsDouble());
        row.addProperty("total_drain_count", f.get("drain_count").getAsInt());
        row.addProperty("total_work_hours", f.get("work_hours").getAsString());
        row.addProperty("consumption_based_on_distance", f.get("used").getAsDouble());
        row.addProperty("consumption_based_on_duration", f.get("used").getAsDouble());
        row.addProperty("mileage_based_on_distance", f.get("km_per_litre").getAsDouble());
        row.addProperty("mileage_based_on_duration", f.get("litre_per_hour").getAsDouble());
        return row;
    }

    // ---- engines on digital ports ----

    /** The period of the last digital port summary per vehicle, that its rows' detail (by vehicle id) lists. */
    private final Map<Integer, long[]> ranges = new ConcurrentHashMap<>();

    private List<JsonObject> engines(JsonObject v) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("engines")) {
            if (e.getAsJsonObject().get("vehicle_id").getAsInt() == v.get("vehicle_id").getAsInt()) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** An engine's runs in a period: while the ignition is on (on "ignition"), or while the vehicle stands with its engine on ("idle"). */
    private List<long[]> runs(JsonObject v, JsonObject engine, long from, long to) {
        List<long[]> list = new ArrayList<>();
        boolean idleOnly = engine.get("on").getAsString().equals("idle");
        long start = -1, prev = -1;
        for (Fleet.Point p : fleet.points(v, from, to)) {
            boolean on = p.ignition == 1 && (!idleOnly || p.speed <= 3);
            if (on && start < 0) start = p.millis;
            if (!on && start >= 0) {
                list.add(new long[]{start, p.millis});
                start = -1;
            }
            prev = p.millis;
        }
        if (start >= 0 && prev > start) list.add(new long[]{start, prev});
        return list;
    }

    private JsonObject engineSummary(JsonObject v, long from, long to) {
        JsonObject u = fleet.usage(v, from, to);
        JsonObject row = new JsonObject();
        row.addProperty("vehicle_id", v.get("vehicle_id").getAsString());
        row.addProperty("object", v.get("vehicle_number").getAsString());
        row.addProperty("driver_name", u.get("driver_name").getAsString());
        row.addProperty("imei_no", v.get("imei").getAsString());
        row.addProperty("running_km", u.get("distance").getAsDouble());
        long total = 0;
        double litres = 0;
        for (JsonObject engine : engines(v)) {
            int n = engine.get("engine").getAsInt();
            long millis = 0;
            List<long[]> runs = runs(v, engine, from, to);
            for (long[] r : runs) millis += r[1] - r[0];
            double used = Fleet.round(millis / (double) Fleet.HOUR * engine.get("rate").getAsDouble());
            row.addProperty("no_of_times_on_engine" + n, runs.size());
            row.addProperty("fuel_consumption_engine" + n, used);
            row.addProperty("duration_cost_engine" + n, Fleet.hms(millis));
            total += millis;
            litres += used;
        }
        row.addProperty("total_duration", Fleet.hms(total));
        row.addProperty("total_consumption", Fleet.round(litres));
        row.addProperty("output_scaling", "1");
        return row;
    }

    /** The digital port detail: each run of the vehicle's engines in the period of its last summary, with the pause before it. */
    private JsonArray engineEvents(Fleet.Query q, int vehicleId) {
        JsonArray out = new JsonArray();
        JsonObject v = db.find("vehicles", "vehicle_id", String.valueOf(vehicleId));
        if (v == null || !fleet.vehiclesOf(q.user).contains(v) || Fleet.blocked(v)) return out;
        long[] range = ranges.getOrDefault(vehicleId, new long[]{Fleet.startOfDay(fleet.now()), fleet.now()});
        for (JsonObject engine : engines(v)) {
            long last = range[0];
            for (long[] r : runs(v, engine, range[0], range[1])) {
                JsonObject row = new JsonObject();
                row.addProperty("event_name", engine.get("name").getAsString());
                row.addProperty("event_start_time", Records.format(r[0], USER_STAMP));
                row.addProperty("end_time", Records.format(r[1], USER_STAMP));
                row.addProperty("duration_show", Fleet.hms(r[1] - r[0]));
                row.addProperty("inactive_duration", Fleet.hms(r[0] - last));
                row.addProperty("fuel_consumption_show", String.valueOf(Fleet.round((r[1] - r[0]) / (double) Fleet.HOUR * engine.get("rate").getAsDouble())));
                out.add(row);
                last = r[1];
            }
        }
        return out;
    }

    // ---- CAN bus fuel ----

    private JsonObject can(JsonObject v) {
        for (JsonElement e : data.getAsJsonArray("can")) {
            if (e.getAsJsonObject().get("vehicle_id").getAsInt() == v.get("vehicle_id").getAsInt()) return e.getAsJsonObject();
        }
        return null;
    }

    /** A CAN fuel row over a period (a vehicle's summary, or one trip of its detail). */
    private JsonObject canRow(JsonObject v, JsonObject f, boolean summary) {
        JsonObject can = can(v);
        double used = f.get("used").getAsDouble(), idle = f.get("idle_used").getAsDouble(), price = data.get("fuel_price").getAsDouble();
        double hours = f.get("work_seconds").getAsLong() / 3600.0;
        JsonObject row = new JsonObject();
        if (summary) {
            row.addProperty("fuel_pk", v.get("vehicle_id").getAsInt());
            row.addProperty("object", v.get("vehicle_number").getAsString());
            row.addProperty("object_type", v.get("vehicle_type").getAsString());
            row.addProperty("port_name", can.get("port_name").getAsString());
        } else {
            row.addProperty("driver_name", f.get("driver_name").getAsString());
        }
        row.addProperty("distance_km", f.get("distance").getAsDouble());
        row.addProperty("running_duration", f.get("running_time").getAsString());
        row.addProperty("idle_duration", f.get("idle_time").getAsString());
        row.add("start_fuel", f.get("start_level"));
        row.add("end_fuel", f.get("end_level"));
        row.addProperty("start_location", f.get("start_location").getAsString());
        row.addProperty("end_location", f.get("end_location").getAsString());
        row.addProperty("running_fuel_consumption", Fleet.round(used - idle));
        row.addProperty("idle_fuel_consumption", idle);
        row.addProperty("theoratical_fuel_wastage", idle);
        row.addProperty("total_fuel_consumed", used);
        row.addProperty("avg_consumption_per_hour", hours > 0 ? Fleet.round(used / hours) : 0);
        row.addProperty("avg_consumption_per_100_km", f.get("per_100_km").getAsDouble());
        row.addProperty("running_cost", Fleet.round((used - idle) * price));
        row.addProperty("idle_cost", Fleet.round(idle * price));
        row.addProperty("total_cost", Fleet.round(used * price));
        row.addProperty("mileage", f.get("km_per_litre").getAsDouble());
        double rate = hours > 0 ? Fleet.round(used / hours) : 0;
        double rpm = can.get("idle_rpm").getAsDouble() + f.get("avg_speed").getAsDouble() * can.get("rpm_per_kmh").getAsDouble();
        row.addProperty("avg_fuel_flow_rate", rate);
        row.addProperty("avg_eng_rpm", Math.round(rpm));
        row.addProperty("max_speed", f.get("max_speed").getAsInt());
        row.addProperty("graph11", "");
        row.addProperty("speed_unit", "km/h");
        row.addProperty("distance_unit", "km");
        row.addProperty("fuel_unit", f.get("unit").getAsString());
        row.addProperty("currency_unit", f.get("currency_unit").getAsString());
        return row;
    }

    private static JsonObject fail(String message, String shape) {
        return MobileService.envelope(false, message, JsonNull.INSTANCE, shape);
    }
}
