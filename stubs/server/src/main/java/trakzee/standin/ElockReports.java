/*
 * Stands in for the backend's e-lock reports: the events of the vehicles' e-locks (sensors.json
 * "elock_events": vehicle, minutes before the start, event, the lock's battery then; vehicle 1002's
 * lock), placed where the vehicle stood then. Lock and Unlock switch the lock; the others are
 * violations: Tamper, Wrong Password, Unlock Attempt, Unauthorized Password, Back Cap Open, Steel
 * Pipe Cut, Motor Fault.
 *   getElockViolationSummary (3230) / getElockViolationDetail   each lock's violations, counted / listed
 *   getElockStatusSummary (3229)     each lock's last event: locked or not, its battery, where
 *   getElockUnlockSummary (3232) / getElockUnlockDetail   the time locked and unlocked, and each switch
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class ElockReports {
    private static final String TIME = "dd-MM-yyyy hh:mm a";
    private static final List<String> VIOLATIONS = List.of("Tamper", "Wrong Password", "Unlock Attempt", "Unauthorized Password",
            "Back Cap Open", "Steel Pipe Cut", "Motor Fault");

    private final Records db;
    private final Fleet fleet;
    private final JsonObject data = PortSensors.data();

    ElockReports(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return Set.of("getElockViolationSummary", "getElockViolationDetail", "getElockStatusSummary", "getElockUnlockSummary",
                "getElockUnlockDetail").contains(method);
    }

    JsonObject handle(MobileService.Call call, Fleet.Query q) {
        String m = call.method;
        long to = q.to > 0 ? Math.min(q.to, fleet.now()) : fleet.now();
        long from = q.from > 0 ? q.from : to - 2 * Fleet.DAY;
        Set<Integer> entity = Fleet.ids(call.params.get("entity_id"));
        JsonArray rows = new JsonArray();
        for (JsonObject v : fleet.selected(q)) {
            if (Fleet.blocked(v) || !entity.isEmpty() && !entity.contains(v.get("vehicle_id").getAsInt())) continue;
            List<JsonObject> events = new ArrayList<>();
            for (JsonObject e : PortSensors.list(data, "elock_events")) {
                long at = db.start - e.get("ago").getAsLong() * Fleet.MINUTE;
                if (e.get("vehicle_id").getAsInt() != v.get("vehicle_id").getAsInt() || at > to) continue;
                JsonObject ev = e.deepCopy();
                ev.addProperty("millis", at);
                List<Fleet.Point> pts = fleet.points(v, at - Fleet.DAY, at);
                Fleet.Point p = pts.isEmpty() ? null : pts.get(pts.size() - 1);
                ev.addProperty("location", p == null ? "" : fleet.place(p.lat, p.lng));
                ev.addProperty("lat", p == null ? 0 : p.lat);
                ev.addProperty("lon", p == null ? 0 : p.lng);
                events.add(ev);
            }
            events.sort((a, b) -> Long.compare(a.get("millis").getAsLong(), b.get("millis").getAsLong()));
            List<JsonObject> inRange = new ArrayList<>();
            for (JsonObject e : events) if (e.get("millis").getAsLong() >= from) inRange.add(e);
            String vehicle = v.get("vehicle_number").getAsString();
            String id = v.get("vehicle_id").getAsString();
            switch (m) {
                case "getElockViolationSummary": {
                    if (inRange.stream().noneMatch(ElockReports::violation)) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("vehicle_id", id);
                    row.addProperty("vehicle_name", vehicle);
                    row.addProperty("tamper_event", count(inRange, "Tamper"));
                    row.addProperty("wrong_password_attempts", count(inRange, "Wrong Password"));
                    row.addProperty("unlock_attempts", count(inRange, "Unlock Attempt"));
                    row.addProperty("unauthorized_password_attempts", count(inRange, "Unauthorized Password"));
                    row.addProperty("open_back_cap_attempts", count(inRange, "Back Cap Open"));
                    row.addProperty("steel_pipe_cut_attempts", count(inRange, "Steel Pipe Cut"));
                    row.addProperty("motor_fault", count(inRange, "Motor Fault"));
                    rows.add(row);
                    break;
                }
                case "getElockViolationDetail":
                    for (JsonObject e : inRange) {
                        if (!violation(e)) continue;
                        JsonObject row = new JsonObject();
                        row.addProperty("date", Records.format(e.get("millis").getAsLong(), "dd-MM-yyyy"));
                        row.addProperty("time", Records.format(e.get("millis").getAsLong(), "hh:mm a"));
                        row.addProperty("event_name", e.get("event").getAsString());
                        row.addProperty("event_type_id", VIOLATIONS.indexOf(e.get("event").getAsString()) + 1);
                        row.addProperty("location", e.get("location").getAsString());
                        row.addProperty("lat", e.get("lat").getAsDouble());
                        row.addProperty("lon", e.get("lon").getAsDouble());
                        row.addProperty("duration", Fleet.hms(e.get("seconds").getAsLong() * 1000));
                        row.addProperty("object_status", locked(events, e.get("millis").getAsLong()) ? "Locked" : "Unlocked");
                        rows.add(row);
                    }
                    break;
                case "getElockStatusSummary": {
                    if (events.isEmpty()) continue;
                    JsonObject last = events.get(events.size() - 1);
                    JsonObject row = new JsonObject();
                    row.addProperty("vehicle_id", id);
                    row.addProperty("vehicle_name", vehicle);
                    row.addProperty("date", Records.format(last.get("millis").getAsLong(), "dd-MM-yyyy"));
                    row.addProperty("time", Records.format(last.get("millis").getAsLong(), "hh:mm a"));
                    row.addProperty("location", last.get("location").getAsString());
                    row.addProperty("lat", last.get("lat").getAsDouble());
                    row.addProperty("lon", last.get("lon").getAsDouble());
                    row.addProperty("battery_status", last.get("battery").getAsString());
                    row.addProperty("battery_status_percentage", last.get("battery").getAsString());
                    row.addProperty("lock_status", locked(events, to) ? 1 : 0);
                    rows.add(row);
                    break;
                }
                case "getElockUnlockSummary":
                case "getElockUnlockDetail": {
                    long lockedFor = 0, unlockedFor = 0;
                    int switches = 0;
                    List<JsonObject> changes = new ArrayList<>();
                    for (JsonObject e : events) if (!violation(e)) changes.add(e);
                    for (int i = 0; i < changes.size(); i++) {
                        JsonObject e = changes.get(i);
                        long a = Math.max(from, e.get("millis").getAsLong());
                        long b = i + 1 < changes.size() ? changes.get(i + 1).get("millis").getAsLong() : to;
                        if (b <= a) continue;
                        boolean lock = e.get("event").getAsString().equals("Lock");
                        if (lock) lockedFor += b - a;
                        else unlockedFor += b - a;
                        if (e.get("millis").getAsLong() < from) continue;
                        switches++;
                        if (m.equals("getElockUnlockDetail")) {
                            JsonObject row = new JsonObject();
                            row.addProperty("date_time", Records.format(e.get("millis").getAsLong(), TIME));
                            row.addProperty("event_type", e.get("event").getAsString());
                            row.addProperty("elock_status", lock ? "Locked" : "Unlocked");
                            row.addProperty("location", e.get("location").getAsString());
                            row.addProperty("lat", e.get("lat").getAsDouble());
                            row.addProperty("lon", e.get("lon").getAsDouble());
                            row.addProperty("battery", e.get("battery").getAsString() + " %");
                            row.addProperty("duration", Fleet.hms(b - a));
                            row.addProperty("platform", e.get("platform").getAsString());
                            row.addProperty("rfid_no", e.get("rfid_no").getAsString());
                            rows.add(row);
                        }
                    }
                    if (m.equals("getElockUnlockDetail") || switches == 0) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("vehicle_id", id);
                    row.addProperty("object", vehicle);
                    row.addProperty("lock", String.valueOf(changes.stream().filter(e -> e.get("millis").getAsLong() >= from
                            && e.get("event").getAsString().equals("Lock")).count()));
                    row.addProperty("unlock", String.valueOf(changes.stream().filter(e -> e.get("millis").getAsLong() >= from
                            && e.get("event").getAsString().equals("Unlock")).count()));
                    row.addProperty("no_of_lock_unlock", String.valueOf(switches));
                    row.addProperty("lock_duration", Fleet.hms(lockedFor));
                    row.addProperty("unlock_duration", Fleet.hms(unlockedFor));
                    rows.add(row);
                    break;
                }
                default:
                    break;
            }
        }
        return MobileService.envelope(true, "", rows, m.equals("getElockUnlockSummary") || m.equals("getElockUnlockDetail") ? "report" : "list");
    }

    private static boolean violation(JsonObject e) {
        String event = e.get("event").getAsString();
        return !event.equals("Lock") && !event.equals("Unlock");
    }

    private static String count(List<JsonObject> events, String event) {
        return String.valueOf(events.stream().filter(e -> e.get("event").getAsString().equals(event)).count());
    }

    /** Whether the lock was locked at a time: its last Lock or Unlock by then. */
    private static boolean locked(List<JsonObject> events, long at) {
        boolean locked = false;
        for (JsonObject e : events) {
            if (e.get("millis").getAsLong() > at || violation(e)) continue;
            locked = e.get("event").getAsString().equals("Lock");
        }
        return locked;
    }
}
