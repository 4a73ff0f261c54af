/*
 * Stands in for the backend's loading/unloading and trailer activity reports (reports/loadingunloading,
 * reports/trailer):
 *   getLoadUnloadSummary (3539)               each asked vehicle with a load sensor (records.json
 *                                             "load_sensors"): what was loaded and unloaded in the period
 *                                             (each weighing, "load_weighings", that raised or lowered the load
 *                                             of the one before), how often, and its travel (positions)
 *   getLoadUnloadDetail (3545)                a vehicle row's weighings in the period: the loading or unloading,
 *                                             then the load carried until the next one, where, and the travel
 *                                             in between (its row id "vehicle~from~to")
 *   getTrailerActivitySummaryResponse (3786)  each trailer (jobs.json "trailers") attached to an asked vehicle
 *                                             in the period ("trailer_attachments"): how often, and the towing
 *                                             vehicle's travel while attached (whatever consider_for)
 *   getTrailerActivityDetailResponse (3787)   a trailer's attachments in the period, each with its travel
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class LoadsTrailers {
    private static final String SHOWN = "dd-MM-yyyy hh:mm a";
    private final Records db;
    private final Fleet fleet;

    LoadsTrailers(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return Set.of("getLoadUnloadSummary", "getLoadUnloadDetail", "getTrailerActivitySummaryResponse", "getTrailerActivityDetailResponse").contains(method);
    }

    JsonObject handle(MobileService.Call call, Fleet.Query q) {
        JsonArray rows = new JsonArray();
        long to = q.to > 0 ? Math.min(q.to, fleet.now()) : fleet.now();
        long from = q.from > 0 ? q.from : to - 2 * Fleet.DAY;
        switch (call.method) {
            case "getLoadUnloadSummary":
                for (JsonObject v : fleet.selected(q)) {
                    JsonObject sensor = db.find("load_sensors", "vehicle_id", v.get("vehicle_id").getAsString());
                    if (sensor == null || Fleet.blocked(v)) continue;
                    double loaded = 0, unloaded = 0;
                    int loads = 0, unloads = 0;
                    for (JsonObject w : weighings(v, from, to)) {
                        double change = w.get("change").getAsDouble();
                        if (change > 0) {
                            loaded += change;
                            loads++;
                        } else if (change < 0) {
                            unloaded -= change;
                            unloads++;
                        }
                    }
                    JsonObject usage = fleet.usage(v, from, to);
                    JsonObject row = new JsonObject();
                    row.addProperty("pid", v.get("vehicle_id").getAsString() + "~" + from + "~" + to);
                    row.addProperty("object_name", v.get("vehicle_number").getAsString());
                    row.addProperty("loading_value", String.valueOf((long) loaded));
                    row.addProperty("unloading_value", String.valueOf((long) unloaded));
                    row.addProperty("loading_event", String.valueOf(loads));
                    row.addProperty("unloading_event", String.valueOf(unloads));
                    row.addProperty("load_unit", sensor.get("unit").getAsString());
                    travel(row, usage, v, from, to);
                    row.addProperty("distance", Math.round(usage.get("distance").getAsDouble()));
                    row.addProperty("output_scaling", "Km");
                    rows.add(row);
                }
                break;
            case "getLoadUnloadDetail": {
                String[] key = MobileService.str(call.params, "pid").split("~", -1);
                JsonObject v = db.find("vehicles", "vehicle_id", key[0]);
                if (v == null || !fleet.vehiclesOf(q.user).contains(v) || Fleet.blocked(v) || key.length < 3) break;
                JsonObject sensor = db.find("load_sensors", "vehicle_id", key[0]);
                long start = Long.parseLong(key[1]), end = Math.min(Long.parseLong(key[2]), fleet.now());
                List<JsonObject> list = weighings(v, start, end);
                for (int i = 0; i < list.size(); i++) {
                    JsonObject w = list.get(i);
                    long at = w.get("millis").getAsLong(), until = i + 1 < list.size() ? list.get(i + 1).get("millis").getAsLong() : end;
                    double change = w.get("change").getAsDouble();
                    JsonObject usage = fleet.usage(v, at, until);
                    List<Fleet.Point> pts = fleet.points(v, at - Fleet.DAY, at);
                    Fleet.Point where = pts.isEmpty() ? null : pts.get(pts.size() - 1);
                    JsonObject row = new JsonObject();
                    row.addProperty("sr_no", String.valueOf(i + 1));
                    row.addProperty("event", change > 0 ? "Loading" : change < 0 ? "Unloading" : "Weighing");
                    row.addProperty("event_start_date", Records.format(at, SHOWN));
                    row.addProperty("event_end_date", Records.format(until, SHOWN));
                    travel(row, usage, v, at, until);
                    row.addProperty("distance", usage.get("distance").getAsDouble());
                    row.addProperty("load_unit", sensor == null ? "kg" : sensor.get("unit").getAsString());
                    row.addProperty("load_value", String.valueOf((long) w.get("load").getAsDouble()));
                    row.addProperty("location", where == null ? "" : fleet.place(where.lat, where.lng));
                    row.addProperty("lat", where == null ? 0 : where.lat);
                    row.addProperty("lng", where == null ? 0 : where.lng);
                    rows.add(row);
                }
                break;
            }
            case "getTrailerActivitySummaryResponse":
                for (JsonObject trailer : db.table("trailers")) {
                    if (q.user != null && trailer.get("company_id").getAsInt() != q.user.get("company_id").getAsInt()) continue;
                    List<JsonObject> stays = attachments(trailer, q, from, to);
                    if (stays.isEmpty()) continue;
                    double km = 0;
                    long running = 0, idle = 0, stop = 0;
                    int max = 0, overspeed = 0, alerts = 0;
                    for (JsonObject stay : stays) {
                        km += stay.get("distance").getAsDouble();
                        running += stay.get("running_seconds").getAsLong();
                        idle += stay.get("idle_seconds").getAsLong();
                        stop += stay.get("stop_seconds").getAsLong();
                        max = Math.max(max, stay.get("max").getAsInt());
                        overspeed += stay.get("over_speed").getAsInt();
                        alerts += stay.get("total_alert").getAsInt();
                    }
                    JsonObject company = db.find("companies", "company_id", trailer.get("company_id").getAsString());
                    JsonObject branch = db.find("branches", "branch_id", trailer.get("branch_id").getAsString());
                    JsonObject row = new JsonObject();
                    row.addProperty("trailer_id", trailer.get("trailer_id").getAsString());
                    row.addProperty("trailer", trailer.get("name").getAsString());
                    row.addProperty("rfid_tag", trailer.get("rfid_tag").getAsString());
                    row.addProperty("beacon_tag", trailer.get("beacon_tag").getAsString());
                    row.addProperty("distance", Fleet.round(km));
                    row.addProperty("running", Fleet.hms(running * 1000));
                    row.addProperty("idle", Fleet.hms(idle * 1000));
                    row.addProperty("stop", Fleet.hms(stop * 1000));
                    row.addProperty("avg", running > 0 ? (int) Math.round(km / (running / 3600.0)) : 0);
                    row.addProperty("max", max);
                    row.addProperty("over_speed", overspeed);
                    row.addProperty("alert", alerts);
                    row.addProperty("attachment", stays.size());
                    row.addProperty("company", company == null ? "" : company.get("company_name").getAsString());
                    row.addProperty("branch", branch == null ? "" : branch.get("branch_name").getAsString());
                    row.addProperty("distance_unit", "km");
                    row.addProperty("speed_unit", "km/h");
                    rows.add(row);
                }
                break;
            case "getTrailerActivityDetailResponse": {
                JsonObject trailer = db.find("trailers", "trailer_id", MobileService.str(call.params, "entity_id"));
                if (trailer == null || q.user == null || trailer.get("company_id").getAsInt() != q.user.get("company_id").getAsInt()) break;
                attachments(trailer, q, from, to).forEach(rows::add);
                break;
            }
            default:
                break;
        }
        return MobileService.envelope(true, "", rows, "report");
    }

    /** The running, idle, stop and inactive time of a usage, and the vehicle's alerts in the period. */
    private void travel(JsonObject row, JsonObject usage, JsonObject v, long from, long to) {
        row.addProperty("running_time", usage.get("running_time").getAsString());
        row.addProperty("idle_time", usage.get("idle_time").getAsString());
        row.addProperty("stop_time", usage.get("stop_time").getAsString());
        row.addProperty("inactive_time", usage.get("inactive_time").getAsString());
        row.addProperty("alert", String.valueOf(alerts(v, from, to)));
    }

    private int alerts(JsonObject v, long from, long to) {
        int n = 0;
        for (JsonObject a : db.table("alerts")) {
            long t = a.get("millis").getAsLong();
            if (a.get("vehicle_id").getAsInt() == v.get("vehicle_id").getAsInt() && t >= from && t <= to) n++;
        }
        return n;
    }

    /** A vehicle's weighings in the period, oldest first, each with its change from the one before ("change"). */
    private List<JsonObject> weighings(JsonObject v, long from, long to) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject w : db.table("load_weighings")) if (w.get("vehicle_id").getAsInt() == v.get("vehicle_id").getAsInt()) all.add(w);
        all.sort((a, b) -> Long.compare(a.get("millis").getAsLong(), b.get("millis").getAsLong()));
        List<JsonObject> out = new ArrayList<>();
        for (int i = 1; i < all.size(); i++) {
            long at = all.get(i).get("millis").getAsLong();
            if (at < from || at > to) continue;
            JsonObject w = all.get(i).deepCopy();
            w.addProperty("change", w.get("load").getAsDouble() - all.get(i - 1).get("load").getAsDouble());
            out.add(w);
        }
        return out;
    }

    /** A trailer's attachments to the asked vehicles that overlap the period, with the towing vehicle's travel in the overlap. */
    private List<JsonObject> attachments(JsonObject trailer, Fleet.Query q, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : db.table("trailer_attachments")) {
            if (!a.get("trailer_id").getAsString().equals(trailer.get("trailer_id").getAsString())) continue;
            JsonObject v = db.find("vehicles", "vehicle_id", a.get("vehicle_id").getAsString());
            if (v == null || !fleet.selected(q).contains(v) || Fleet.blocked(v)) continue;
            long attached = a.get("millis").getAsLong();
            long detached = a.has("detached_ago") ? db.start - a.get("detached_ago").getAsLong() * Fleet.MINUTE : fleet.now();
            long start = Math.max(attached, from), end = Math.min(detached, to);
            if (start >= end) continue;
            JsonObject usage = fleet.usage(v, start, end);
            JsonObject driver = db.find("drivers", "driver_id", a.get("driver_id").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("trailer_id", trailer.get("trailer_id").getAsString());
            row.addProperty("object", v.get("vehicle_number").getAsString());
            row.addProperty("driver", driver == null ? "" : driver.get("driver_name").getAsString());
            row.addProperty("shift_name", a.get("shift_name").getAsString());
            row.addProperty("allocation_via", a.get("allocation_via").getAsString());
            row.addProperty("attach_time", Records.format(attached, SHOWN));
            row.addProperty("attach_location", place(v, attached));
            row.addProperty("detach_time", a.has("detached_ago") ? Records.format(detached, SHOWN) : "--");
            row.addProperty("detach_location", a.has("detached_ago") ? place(v, detached) : "--");
            row.addProperty("distance", usage.get("distance").getAsDouble());
            row.addProperty("running", usage.get("running_time").getAsString());
            row.addProperty("idle", usage.get("idle_time").getAsString());
            row.addProperty("stop", usage.get("stop_time").getAsString());
            row.addProperty("running_seconds", usage.get("running_seconds").getAsLong());
            row.addProperty("idle_seconds", usage.get("idle_seconds").getAsLong());
            row.addProperty("stop_seconds", usage.get("stop_seconds").getAsLong());
            row.addProperty("avg", (int) Math.round(usage.get("avg_speed").getAsDouble()));
            row.addProperty("max", usage.get("max_speed").getAsInt());
            row.addProperty("over_speed", usage.get("overspeed_count").getAsInt());
            row.addProperty("total_alert", alerts(v, start, end));
            row.addProperty("distance_unit", "km");
            row.addProperty("speed_unit", "km/h");
            out.add(row);
        }
        return out;
    }

    /** Where the vehicle was at a time (its last position by then). */
    private String place(JsonObject v, long at) {
        List<Fleet.Point> pts = fleet.points(v, at - Fleet.DAY, at);
        if (pts.isEmpty()) return "";
        Fleet.Point p = pts.get(pts.size() - 1);
        return fleet.place(p.lat, p.lng);
    }
}
