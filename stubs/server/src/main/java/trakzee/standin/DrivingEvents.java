/*
 * Stands in for the backend's ADAS/DMS and eco-driving reports: the camera events of the vehicles
 * with a driver-assistance (ADAS) or driver-monitoring (DMS) camera (sensors.json "driving_events":
 * vehicle, kind, event, minutes before the start and seconds it lasted), each put to the vehicle's
 * driver, and the drivers' driving worked out from the positions (speeding above the vehicle's
 * limit, harsh driving: a change of 30 km/h or more from one position to the next, idling runs).
 *   getSummaryVehicleEvent (3363) / getDetailVehicleEvent   each vehicle's ADAS and DMS events
 *   getSummaryDriverEvent (3366) / getDetailDriverEvent     the same by driver
 *   getADASEventSummary (2831)       each driver's events of each kind, counted, with their duration
 *   getEcoDrivingSummary (2811)      each driver's violations and penalty points (speeding 2, harsh
 *                                    driving 3, idling 1, an ADAS or DMS event 2), rated 5 down to 1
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
                "getADASEventSummary", "getEcoDrivingSummary").contains(method);
    }

    JsonObject handle(MobileService.Call call, Fleet.Query q) {
        String m = call.method;
        long to = q.to > 0 ? Math.min(q.to, fleet.now()) : fleet.now();
        long from = q.from > 0 ? q.from : to - 2 * Fleet.DAY;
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
            List<JsonObject> list = groups.computeIfAbsent(key, k -> new ArrayList<>());
            for (JsonObject e : PortSensors.list(data, "driving_events")) {
                long at = db.start - e.get("ago").getAsLong() * Fleet.MINUTE;
                if (e.get("vehicle_id").getAsInt() != v.get("vehicle_id").getAsInt() || at < from || at > to) continue;
                JsonObject ev = e.deepCopy();
                ev.addProperty("millis", at);
                list.add(ev);
            }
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
                    if (!kind.isEmpty() && !kind.equals("0") && !kind.equalsIgnoreCase(e.get("kind").getAsString())) continue;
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

    /** A driver's eco-driving row: violations from the vehicle's positions and its camera events. */
    private JsonObject eco(JsonObject v, List<JsonObject> events, long from, long to) {
        JsonObject base = fleet.base(v);
        JsonObject usage = fleet.usage(v, from, to);
        int limit = v.get("speed_limit").getAsInt();
        int speeding = 0, harsh = 0, idling = 0;
        Fleet.Point prev = null;
        for (Fleet.Point p : fleet.points(v, from, to)) {
            if (p.speed > limit && (prev == null || prev.speed <= limit)) speeding++;
            if (prev != null && Math.abs(p.speed - prev.speed) >= 30 && p.millis - prev.millis <= 5 * Fleet.MINUTE) harsh++;
            if (p.speed <= 3 && p.ignition == 1 && (prev == null || prev.speed > 3 || prev.ignition == 0)) idling++;
            prev = p;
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
