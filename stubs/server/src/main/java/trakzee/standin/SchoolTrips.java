/*
 * Stands in for the backend's school bus vehicle trips summary (reports/school/vehicleTrips,
 * getSchoolBusVehicleTripSummaryStartAndEndCode): for each asked vehicle that serves a school trip
 * (records school_trips, school_schedules), the trips it drove in the asked period (worked out
 * from its positions), how many of them started within one of its schedules' pick-up or drop
 * windows (on time) and how many outside them (delayed; a vehicle without a schedule is never
 * late), their distance and the vehicle's alerts in the period. Its detail
 * (getSchoolBusVehicleTripDetailStartAndEndCode, 1997) lists a row's trips: the school trip whose run
 * each was (records school_trip_runs, else unplanned), its checkpoints visited and missed, and the
 * minutes it started outside the schedules' windows; the row's id carries its vehicle and period.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class SchoolTrips {
    private final Records db;
    private final Fleet fleet;

    SchoolTrips(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return method.equals("getSchoolBusVehicleTripSummaryStartAndEndCode") || method.equals("getSchoolBusVehicleTripDetailStartAndEndCode");
    }

    JsonObject handle(Fleet.Query q) {
        if (!MobileService.str(q.params, "entity_id").isEmpty()) return detail(q);
        JsonArray rows = new JsonArray();
        for (JsonObject v : fleet.selected(q)) {
            String id = v.get("vehicle_id").getAsString();
            List<int[]> windows = new ArrayList<>();
            if (!serves(id, windows)) continue;
            Fleet.Query one = new Fleet.Query();
            one.user = q.user;
            one.vehicles = java.util.Set.of(v.get("vehicle_id").getAsInt());
            one.from = q.from;
            one.to = q.to;
            List<JsonObject> trips = fleet.source("trips", one);
            int onTime = 0;
            double distance = 0;
            for (JsonObject t : trips) {
                distance += t.get("distance").getAsDouble();
                if (late(t, windows) == 0) onTime++;
            }
            JsonObject base = fleet.base(v);
            JsonObject row = new JsonObject();
            row.addProperty("actual_Trip_id_pk", id + "~" + q.from + "~" + q.to);
            row.addProperty("vehicle", base.get("vehicle_number").getAsString());
            row.addProperty("plate_number", base.get("vehicle_number").getAsString());
            row.addProperty("total", trips.size());
            row.addProperty("on_time", String.valueOf(onTime));
            row.addProperty("delay", String.valueOf(trips.size() - onTime));
            row.addProperty("total_distance", Fleet.round(distance));
            row.addProperty("total_alert", String.valueOf(fleet.source("alerts", one).size()));
            row.addProperty("col1", base.get("company_name").getAsString());
            row.addProperty("locationName", base.get("branch_name").getAsString());
            row.addProperty("col4", base.get("driver_name").getAsString());
            rows.add(row);
        }
        return MobileService.envelope(true, "", rows, "report");
    }

    /** Whether the vehicle serves a school trip; adds its schedules' pick-up and drop windows. */
    private boolean serves(String id, List<int[]> windows) {
        boolean serves = false;
        for (JsonObject t : db.table("school_trips")) serves |= Fleet.ids(t.get("vehicle_ids")).contains(Integer.parseInt(id));
        for (JsonObject s : db.table("school_schedules")) {
            if (!MobileService.str(s, "vehicle_id").equals(id)) continue;
            serves = true;
            for (String[] w : new String[][]{{"pickup_time_from", "pickup_time_to"}, {"drop_time_from", "drop_time_to"}}) {
                int from = minutes(MobileService.str(s, w[0])), to = minutes(MobileService.str(s, w[1]));
                if (from >= 0 && to >= from) windows.add(new int[]{from, to});
            }
        }
        return serves;
    }

    /** The minutes a trip started outside the nearest window (0: within one, or no windows). */
    private static int late(JsonObject trip, List<int[]> windows) {
        int start = minutes(trip.get("start_clock").getAsString());
        int late = windows.isEmpty() ? 0 : Integer.MAX_VALUE;
        for (int[] w : windows) late = Math.min(late, start < w[0] ? w[0] - start : Math.max(0, start - w[1]));
        return late;
    }

    /** A row's trips (1997), its id "vehicle~from~to". */
    private JsonObject detail(Fleet.Query q) {
        String[] key = MobileService.str(q.params, "entity_id").split("~", -1);
        JsonArray rows = new JsonArray();
        List<int[]> windows = new ArrayList<>();
        if (!key[0].matches("\\d+") || !serves(key[0], windows)) return MobileService.envelope(true, "", rows, "report");
        Fleet.Query one = new Fleet.Query();
        one.user = q.user;
        one.vehicles = java.util.Set.of(Integer.parseInt(key[0]));
        one.from = key.length > 1 ? Long.parseLong(key[1]) : 0;
        one.to = key.length > 2 ? Long.parseLong(key[2]) : 0;
        int n = 0;
        for (JsonObject t : fleet.source("trips", one)) {
            long start = t.get("start_millis").getAsLong(), end = t.get("end_millis").getAsLong();
            JsonObject run = null;
            for (JsonObject r : db.table("school_trip_runs")) {
                long at = db.start - r.get("ago").getAsLong() * Fleet.MINUTE;
                if (r.get("vehicle_id").getAsString().equals(key[0]) && at >= start - 10 * Fleet.MINUTE && at <= end) run = r;
            }
            JsonObject trip = run == null ? null : db.find("school_trips", "trip_id", run.get("trip_id").getAsString());
            int total = 0, visited = 0;
            if (trip != null) {
                List<Fleet.Point> pts = fleet.points(db.find("vehicles", "vehicle_id", key[0]), start, end);
                for (JsonObject stop : SchoolReports.checkpoints(db, trip.get("trip_id").getAsInt())) {
                    total++;
                    if (SchoolReports.visit(pts, stop) > 0) visited++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("trip_no", String.valueOf(++n));
            row.addProperty("trip_name_type", trip == null ? "Unplanned" : trip.get("name").getAsString() + " - " + run.get("trip_type").getAsString().toUpperCase());
            row.addProperty("driver", t.get("driver_name").getAsString());
            row.addProperty("trip_start_time", Records.format(start, "dd-MM-yyyy hh:mm a"));
            row.addProperty("trip_start_location", t.get("start_location").getAsString());
            row.addProperty("trip_end_time", Records.format(end, "dd-MM-yyyy hh:mm a"));
            row.addProperty("trip_end_location", t.get("end_location").getAsString());
            row.addProperty("missed", total - visited);
            row.addProperty("attended", visited);
            row.addProperty("total", total);
            row.addProperty("unauthorized_stop", 0);
            row.addProperty("trip_distance", String.valueOf(t.get("distance").getAsDouble()));
            row.addProperty("trip_delay", String.valueOf(late(t, windows)));
            row.addProperty("trip_status", "Completed");
            row.addProperty("trip_status_id", 2);
            row.addProperty("playback", key[0] + "~" + t.get("imei").getAsString() + "~" + t.get("vehicle_number").getAsString() + "~" + start + "~" + end
                    + "~" + (run == null ? "" : run.get("run_id").getAsString()) + "~" + (trip == null ? "" : trip.get("trip_id").getAsString()));
            row.addProperty("trip_slot", run == null ? "" : run.get("slot").getAsString());
            rows.add(row);
        }
        return MobileService.envelope(true, "", rows, "report");
    }

    /** Minutes into the day of "HH:mm" or "HH:mm:ss"; -1 for none. */
    private static int minutes(String clock) {
        String[] p = clock.trim().split(":");
        if (p.length < 2) return -1;
        try {
            return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
