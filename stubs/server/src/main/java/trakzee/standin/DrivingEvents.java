/*
 * Stands in for the backend's ADAS/DMS and eco-driving reports: the camera events of the vehicles
 * with a driver-assistance (ADAS) or driver-monitoring (DMS) camera (sensors.json "driving_events":
 * vehicle, kind, event, minutes before the start and seconds it lasted), each put to the vehicle's
 * driver, and the drivers' driving worked out from the positions (speeding above the vehicle's
 * limit, harsh driving: a change of 30 km/h or more from one position to the next, idling runs).
 *   getSummaryVehicleEvent (3363) / getDetailVehicleEvent   each vehicle's ADAS and DMS events
 *   getSummaryDriverEvent (3366) / getDetailDriverEvent     the same by driver
 *   getADASEventSummary (2831)       each driver's events of each kind, counted, with their duration
 *   getADASEventDetail (2833)        a row's vehicle's (pid) events, the last 7 days (no dates asked)
 *   getEcoDrivingSummary (2811)      each driver's violations and penalty points (speeding 2, harsh
 *                                    driving 3, idling 1, an ADAS or DMS event 2), rated 5 down to 1
 *   getEcoDrivingDetail (2812)       a row's violations, each with its time, place and points
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class DrivingEvents {
    private static final String TIME = "dd-MM-yyyy hh:mm a";

    private final Records db;
    private final Fleet fleet;
    private final JsonObject data = PortSensors.data();

    DrivingEvents(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return Set.of("getSummaryVehicleEvent", "getDetailVehicleEvent", "getSummaryDriverEvent", "getDetailDriverEvent",
                "getADASEventSummary", "getEcoDrivingSummary", "getEcoDrivingDetail", "getADASEventDetail").contains(method);
    }

    JsonObject handle(MobileService.Call call, Fleet.Query q) {
        String m = call.method;
        long to = q.to > 0 ? Math.min(q.to, fleet.now()) : fleet.now();
        long from = q.from > 0 ? q.from : to - 2 * Fleet.DAY;
        if (m.equals("getEcoDrivingDetail") || m.equals("getADASEventDetail")) return ecoDetail(call, q, to);
        boolean byDriver = m.contains("Driver") || m.equals("getADASEventSummary") || m.equals("getEcoDrivingSummary");
        Set<Integer> drivers = Fleet.ids(call.params.get("driver_id"));
        Set<Integer> entity = Fleet.ids(call.params.get("entity_id"));
        String kind = MobileService.str(call.params, "event_type");
        JsonArray rows = new JsonArray();
        Map<Integer, List<JsonObject>> groups = new LinkedHashMap<>();
        Map<Integer, JsonObject> vehicleOf = new LinkedHashMap<>();
        // the driver summary and detail ask by driver: every vehicle of the caller, its driver picked
        Fleet.Query all = q;
        if (byDriver) {
            all = new Fleet.Query();
            all.user = q.user;
        }
        for (JsonObject v : fleet.selected(all)) {
            if (Fleet.blocked(v)) continue;
            int driver = v.get("driver_id").getAsInt();
            if (byDriver && !drivers.isEmpty() && !drivers.contains(driver)) continue;
            if (m.equals("getDetailDriverEvent") && !entity.isEmpty() && !entity.contains(driver)) continue;
            int key = byDriver ? driver : v.get("vehicle_id").getAsInt();
            vehicleOf.put(key, v);
            groups.computeIfAbsent(key, k -> new ArrayList<>()).addAll(events(v, from, to));
        }
        if (m.equals("getADASEventSummary")) {
            JsonArray summary = new JsonArray();
            for (Map.Entry<Integer, List<JsonObject>> g : groups.entrySet()) {
                JsonObject base = fleet.base(vehicleOf.get(g.getKey()));
                Map<String, long[]> byEvent = new LinkedHashMap<>();
                for (JsonObject e : g.getValue()) {
                    long[] c = byEvent.computeIfAbsent(e.get("event").getAsString(), k -> new long[2]);
                    c[0]++;
                    c[1] += e.get("seconds").getAsLong() * 1000;
                }
                for (Map.Entry<String, long[]> e : byEvent.entrySet()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("pid", base.get("vehicle_id").getAsString());
                    row.addProperty("company", base.get("company_name").getAsString());
                    row.addProperty("branch", base.get("branch_name").getAsString());
                    row.addProperty("driver", base.get("driver_name").getAsString());
                    row.addProperty("driver_id", g.getKey());
                    row.addProperty("adas_event", e.getKey());
                    row.addProperty("total_count", e.getValue()[0]);
                    row.addProperty("event_duration", Fleet.hms(e.getValue()[1]));
                    summary.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("adas_event_summary", summary);
            return MobileService.envelope(true, "", answer, "object");
        }
        if (m.equals("getEcoDrivingSummary")) {
            JsonArray summary = new JsonArray();
            for (Map.Entry<Integer, List<JsonObject>> g : groups.entrySet()) {
                JsonObject v = vehicleOf.get(g.getKey());
                summary.add(eco(v, g.getValue(), from, to));
            }
            JsonObject answer = new JsonObject();
            answer.add("eco_driving_summary", summary);
            return MobileService.envelope(true, "", answer, "object");
        }
        for (Map.Entry<Integer, List<JsonObject>> g : groups.entrySet()) {
            JsonObject v = vehicleOf.get(g.getKey());
            JsonObject base = fleet.base(v);
            String name = byDriver ? base.get("driver_name").getAsString() : v.get("vehicle_number").getAsString();
            if (m.startsWith("getDetail")) {
                for (JsonObject e : g.getValue()) {
                    if (!kind.isEmpty() && !kind.equals("0") && !kind.equalsIgnoreCase("ALL") && !kind.equalsIgnoreCase(e.get("kind").getAsString())) continue;
                    List<Fleet.Point> pts = fleet.points(v, e.get("millis").getAsLong() - Fleet.DAY, e.get("millis").getAsLong());
                    Fleet.Point p = pts.isEmpty() ? null : pts.get(pts.size() - 1);
                    JsonObject row = new JsonObject();
                    row.addProperty(byDriver ? "driver" : "vehicle_number", name);
                    row.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
                    row.addProperty("event_time", Records.format(e.get("millis").getAsLong(), TIME));
                    row.addProperty("event_type", e.get("kind").getAsString());
                    row.addProperty("event_name", e.get("event").getAsString());
                    row.addProperty("event_id", v.get("vehicle_id").getAsString() + "-" + e.get("ago").getAsString());
                    row.addProperty("video_url", "");
                    row.addProperty("location", p == null ? "--" : fleet.place(p.lat, p.lng));
                    row.addProperty("lat", p == null ? 0 : p.lat);
                    row.addProperty("lon", p == null ? 0 : p.lng);
                    row.add("image_link", new JsonArray());
                    rows.add(row);
                }
                continue;
            }
            if (g.getValue().isEmpty()) continue;
            JsonObject row = new JsonObject();
            row.addProperty(byDriver ? "driver_id" : "vehicle_id", g.getKey());
            row.addProperty(byDriver ? "driver" : "vehicle_number", name);
            row.addProperty("entity_id", String.valueOf(g.getKey()));
            row.addProperty(byDriver ? "driver_ids" : "vehicle_ids", v.get("vehicle_id").getAsString());
            row.addProperty("adas_event_count", g.getValue().stream().filter(e -> e.get("kind").getAsString().equals("ADAS")).count());
            row.addProperty("dms_event_count", g.getValue().stream().filter(e -> e.get("kind").getAsString().equals("DMS")).count());
            rows.add(row);
        }
        return MobileService.envelope(true, "", rows, "list");
    }

    /** A vehicle's camera events over the range, each with its time ("millis"). */
    private List<JsonObject> events(JsonObject v, long from, long to) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : PortSensors.list(data, "driving_events")) {
            long at = db.start - e.get("ago").getAsLong() * Fleet.MINUTE;
            if (e.get("vehicle_id").getAsInt() != v.get("vehicle_id").getAsInt() || at < from || at > to) continue;
            JsonObject ev = e.deepCopy();
            ev.addProperty("millis", at);
            list.add(ev);
        }
        return list;
    }

    /**
     * getEcoDrivingDetail (2812): the violations of the summary row's vehicle (pid), each with its
     * place; getADASEventDetail (2833): its camera events. The requests name no dates: the last 7 days.
     */
    private JsonObject ecoDetail(MobileService.Call call, Fleet.Query q, long to) {
        long from = q.from > 0 ? q.from : to - 7 * Fleet.DAY;
        Fleet.Query all = new Fleet.Query();
        all.user = q.user;
        JsonArray rows = new JsonArray();
        for (JsonObject v : fleet.selected(all)) {
            if (Fleet.blocked(v) || !v.get("vehicle_id").getAsString().equals(MobileService.str(call.params, "pid"))) continue;
            if (call.method.equals("getADASEventDetail")) {
                for (JsonObject e : events(v, from, to)) {
                    long at = e.get("millis").getAsLong(), end = at + e.get("seconds").getAsLong() * 1000;
                    List<Fleet.Point> pts = fleet.points(v, at - Fleet.DAY, at);
                    Fleet.Point p = pts.isEmpty() ? null : pts.get(pts.size() - 1);
                    JsonObject row = new JsonObject();
                    row.addProperty("vehicle_number", v.get("vehicle_number").getAsString());
                    row.addProperty("event_start_time", Records.format(at, TIME));
                    row.addProperty("event_end_time", Records.format(end, TIME));
                    row.addProperty("event_duration", Fleet.hms(end - at));
                    row.addProperty("event_start_millis", at);
                    row.addProperty("event_end_millis", end);
                    row.addProperty("location", p == null ? "--" : fleet.place(p.lat, p.lng));
                    row.addProperty("lat", p == null ? 0 : p.lat);
                    row.addProperty("lng", p == null ? 0 : p.lng);
                    rows.add(row);
                }
                continue;
            }
            for (JsonObject o : violations(v, events(v, from, to), from, to)) {
                o.addProperty("object_name", v.get("vehicle_number").getAsString());
                rows.add(o);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add(call.method.equals("getADASEventDetail") ? "adas_event_detail" : "eco_driving_detail", rows);
        return MobileService.envelope(true, "", answer, "object");
    }

    /**
     * A vehicle's violations over the range, in time order: from its positions speeding (2 points;
     * a run above its limit), harsh driving (3; a change of 30 km/h or more within 5 minutes) and
     * idling (1; a run standing with the engine on), and its camera events (2 each).
     */
    private List<JsonObject> violations(JsonObject v, List<JsonObject> events, long from, long to) {
        int limit = v.get("speed_limit").getAsInt();
        List<JsonObject> found = new ArrayList<>();
        List<Fleet.Point> pts = fleet.points(v, from, to);
        Fleet.Point prev = null, speeding = null, idling = null;
        for (Fleet.Point p : pts) {
            if (speeding != null && p.speed <= limit) {
                found.add(violation(speeding, p.millis, "Speeding", "Speeding", 2));
                speeding = null;
            }
            if (idling != null && (p.speed > 3 || p.ignition == 0)) {
                found.add(violation(idling, p.millis, "Idling", "Idling", 1));
                idling = null;
            }
            if (p.speed > limit && (prev == null || prev.speed <= limit)) speeding = p;
            if (prev != null && Math.abs(p.speed - prev.speed) >= 30 && p.millis - prev.millis <= 5 * Fleet.MINUTE)
                found.add(violation(p, p.millis + (p.millis - prev.millis), p.speed > prev.speed ? "Harsh acceleration" : "Harsh braking", "Harsh driving", 3));
            if (p.speed <= 3 && p.ignition == 1 && (prev == null || prev.speed > 3 || prev.ignition == 0)) idling = p;
            prev = p;
        }
        long end = prev == null ? to : prev.millis;
        if (speeding != null) found.add(violation(speeding, end, "Speeding", "Speeding", 2));
        if (idling != null) found.add(violation(idling, end, "Idling", "Idling", 1));
        for (JsonObject e : events) {
            long at = e.get("millis").getAsLong();
            Fleet.Point p = null;
            for (Fleet.Point q : pts) if (q.millis <= at) p = q;
            if (p == null) p = new Fleet.Point(at, 0, 0, 0, 0, 0);
            found.add(violation(new Fleet.Point(at, p.lat, p.lng, p.speed, p.angle, p.ignition),
                    at + e.get("seconds").getAsLong() * 1000, e.get("event").getAsString(), e.get("kind").getAsString(), 2));
        }
        found.sort(java.util.Comparator.comparingLong(o -> o.get("violation_timemillis").getAsLong()));
        return found;
    }

    private JsonObject violation(Fleet.Point at, long end, String name, String type, int points) {
        JsonObject o = new JsonObject();
        o.addProperty("violation_timemillis", at.millis);
        o.addProperty("date_time", Records.format(at.millis, TIME));
        o.addProperty("location", at.lat == 0 && at.lng == 0 ? "--" : fleet.place(at.lat, at.lng));
        o.addProperty("violation", name);
        o.addProperty("type", type);
        o.addProperty("duration", Fleet.hms(end - at.millis));
        o.addProperty("penalty_point", points);
        o.addProperty("lat", at.lat);
        o.addProperty("lng", at.lng);
        return o;
    }

    /** A driver's eco-driving row: violations from the vehicle's positions and its camera events. */
    private JsonObject eco(JsonObject v, List<JsonObject> events, long from, long to) {
        JsonObject base = fleet.base(v);
        JsonObject usage = fleet.usage(v, from, to);
        int speeding = 0, harsh = 0, idling = 0;
        for (JsonObject o : violations(v, events, from, to)) {
            String type = o.get("type").getAsString();
            if (type.equals("Speeding")) speeding++;
            if (type.equals("Harsh driving")) harsh++;
            if (type.equals("Idling")) idling++;
        }
        long adas = events.stream().filter(e -> e.get("kind").getAsString().equals("ADAS")).count();
        long dms = events.size() - adas;
        int total = speeding + harsh + idling + events.size();
        int penalty = speeding * 2 + harsh * 3 + idling + events.size() * 2;
        int rating = Math.max(1, 5 - penalty / 10);
        JsonObject row = new JsonObject();
        row.addProperty("pid", v.get("vehicle_id").getAsString());
        row.addProperty("driver", base.get("driver_name").getAsString());
        row.addProperty("adas_event", adas);
        row.addProperty("dms_event", dms);
        row.addProperty("rating", rating);
        row.addProperty("no_of_speeding", speeding);
        row.addProperty("no_of_harsh_driving", harsh);
        row.addProperty("no_of_idling", idling);
        row.addProperty("total_violation", total);
        row.addProperty("distance", usage.get("distance").getAsDouble());
        row.addProperty("distance_unit", "km");
        row.addProperty("running_time_millis", usage.get("running_seconds").getAsLong() * 1000);
        row.addProperty("running", usage.get("running_time").getAsString());
        row.addProperty("driving_behaviour", rating >= 4 ? "Good" : rating >= 3 ? "Average" : "Poor");
        row.addProperty("penalty_points", penalty);
        JsonArray popup = new JsonArray();
        popup.add(violation("Speeding", speeding, 2));
        popup.add(violation("Harsh driving", harsh, 3));
        popup.add(violation("Idling", idling, 1));
        popup.add(violation("ADAS/DMS", events.size(), 2));
        row.add("popup_data", popup);
        return row;
    }

    private static JsonObject violation(String name, int count, int points) {
        JsonObject o = new JsonObject();
        o.addProperty("violation_name", name);
        o.addProperty("total_violation", count);
        o.addProperty("average_penalty_point", count == 0 ? 0 : points);
        o.addProperty("total_penalty_point", count * points);
        return o;
    }
}
