/*
 * Stands in for the backend's school bus vehicle trips summary (reports/school/vehicleTrips,
 * getSchoolBusVehicleTripSummaryStartAndEndCode): for each asked vehicle that serves a school trip
 * (records school_trips, school_schedules), the trips it drove in the asked period (worked out
 * from its positions), how many of them started within one of its schedules' pick-up or drop
 * windows (on time) and how many outside them (delayed; a vehicle without a schedule is never
 * late), their distance and the vehicle's alerts in the period.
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
        return method.equals("getSchoolBusVehicleTripSummaryStartAndEndCode");
    }

    JsonObject handle(Fleet.Query q) {
        JsonArray rows = new JsonArray();
        for (JsonObject v : fleet.selected(q)) {
            String id = v.get("vehicle_id").getAsString();
            boolean serves = false;
            for (JsonObject t : db.table("school_trips")) serves |= Fleet.ids(t.get("vehicle_ids")).contains(v.get("vehicle_id").getAsInt());
            List<int[]> windows = new ArrayList<>();
            for (JsonObject s : db.table("school_schedules")) {
                if (!MobileService.str(s, "vehicle_id").equals(id)) continue;
                serves = true;
                for (String[] w : new String[][]{{"pickup_time_from", "pickup_time_to"}, {"drop_time_from", "drop_time_to"}}) {
                    int from = minutes(MobileService.str(s, w[0])), to = minutes(MobileService.str(s, w[1]));
                    if (from >= 0 && to >= from) windows.add(new int[]{from, to});
                }
            }
            if (!serves) continue;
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
                int start = minutes(t.get("start_clock").getAsString());
                boolean in = windows.isEmpty();
                for (int[] w : windows) in |= start >= w[0] && start <= w[1];
                if (in) onTime++;
            }
            JsonObject base = fleet.base(v);
            JsonObject row = new JsonObject();
            row.addProperty("actual_Trip_id_pk", id);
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
