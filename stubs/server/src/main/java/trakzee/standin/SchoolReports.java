/*
 * Stands in for the backend's school trip reports (reports/school): the runs of the schools' trips
 * (records.json "school_trip_runs": which trip, which bus, when it set off) are read against the
 * bus's positions: a run lasts until the bus next stands still, and its distance, start and end
 * places come from the positions in between; it is on time when it took no longer than its
 * scheduled minutes.
 *   getSmartSchoolTripsSummaryStartAndEndCode (2002)        each trip's runs in the period: on time,
 *                                                           delayed, all, distance
 *   getSchoolBusTripAttendanceSummaryStartAndEndCode (1986) each run with its bus, times, places and
 *                                                           the trip's attendance (present, absent, allocated)
 *   getTripFailedSummaryBusData (3816)                      each trip of the asked schools and branches whose
 *                                                           runs failed in the period (took longer than scheduled,
 *                                                           or the bus never moved): how often, its buses, and
 *                                                           the validity of its schedules
 * For the vehicles (vehicle_ids) or trips (extra_filter job_ids, when selection_on is "job") and
 * the trip type (Pickup, Drop, or all) asked.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SchoolReports {
    private final Records db;
    private final Fleet fleet;

    SchoolReports(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return method.equals("getSmartSchoolTripsSummaryStartAndEndCode") || method.equals("getSchoolBusTripAttendanceSummaryStartAndEndCode")
                || method.equals("getTripFailedSummaryBusData");
    }

    JsonObject handle(MobileService.Call call, Fleet.Query q) {
        JsonObject filter = call.params.has("extra_filter") && call.params.get("extra_filter").isJsonObject()
                ? call.params.getAsJsonObject("extra_filter") : new JsonObject();
        String type = MobileService.str(filter, "trip_type");
        Set<Integer> trips = MobileService.str(filter, "selection_on").equalsIgnoreCase("job") ? Fleet.ids(filter.get("job_ids")) : Set.of();
        long to = q.to > 0 ? Math.min(q.to, fleet.now()) : fleet.now();
        long from = q.from > 0 ? q.from : to - 2 * Fleet.DAY;
        boolean summary = call.method.equals("getSmartSchoolTripsSummaryStartAndEndCode");
        boolean failures = call.method.equals("getTripFailedSummaryBusData");
        Set<Integer> schools = Fleet.ids(call.params.get("company_id")), branches = Fleet.ids(call.params.get("branch_id"));
        Map<Integer, JsonObject> perTrip = new LinkedHashMap<>();
        JsonArray rows = new JsonArray();
        for (JsonObject run : db.table("school_trip_runs")) {
            long start = db.start - run.get("ago").getAsLong() * Fleet.MINUTE;
            if (start < from || start > to) continue;
            if (!type.isEmpty() && !type.equalsIgnoreCase("all") && !type.equalsIgnoreCase(run.get("trip_type").getAsString())) continue;
            int tripId = run.get("trip_id").getAsInt();
            if (!trips.isEmpty() && !trips.contains(tripId)) continue;
            JsonObject v = db.find("vehicles", "vehicle_id", run.get("vehicle_id").getAsString());
            if (v == null || !fleet.selected(q).contains(v) || Fleet.blocked(v)) continue;
            JsonObject trip = db.find("school_trips", "trip_id", String.valueOf(tripId));
            JsonObject base = fleet.base(v);
            List<Fleet.Point> pts = fleet.points(v, start, to);
            long end = start;
            boolean moved = false;
            for (Fleet.Point p : pts) {
                end = p.millis;
                if (p.speed > 3) moved = true;
                else if (moved) break;
            }
            Fleet.Point first = pts.isEmpty() ? null : pts.get(0);
            Fleet.Point last = null;
            for (Fleet.Point p : pts) if (p.millis <= end) last = p;
            String startPlace = first == null ? "" : fleet.place(first.lat, first.lng);
            String endPlace = last == null ? "" : fleet.place(last.lat, last.lng);
            double km = fleet.usage(v, start, end).get("distance").getAsDouble();
            boolean onTime = end - start <= run.get("scheduled_minutes").getAsLong() * Fleet.MINUTE;
            String school = name("companies", "company_id", trip.get("school_id").getAsString(), "company_name");
            String branch = name("branches", "branch_id", trip.get("branch_id").getAsString(), "branch_name");
            String slot = run.get("slot").getAsString();
            if (failures) {
                if (!schools.isEmpty() && !schools.contains(trip.get("school_id").getAsInt())) continue;
                if (!branches.isEmpty() && !branches.contains(trip.get("branch_id").getAsInt())) continue;
                if (moved && onTime) continue;
                JsonObject row = perTrip.get(tripId);
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("pid", String.valueOf(tripId));
                    row.addProperty("school", school);
                    row.addProperty("branch", branch);
                    row.addProperty("trip_name", trip.get("name").getAsString());
                    row.addProperty("trip_type", run.get("trip_type").getAsString());
                    row.addProperty("vehicle_info", v.get("vehicle_number").getAsString());
                    String validFrom = "", validTo = "";
                    for (JsonObject s : db.table("school_schedules")) {
                        if (s.get("trip_id").getAsInt() != tripId) continue;
                        if (validFrom.isEmpty()) validFrom = s.get("valid_from").getAsString();
                        validTo = s.get("valid_to").getAsString();
                    }
                    row.addProperty("valid_from", validFrom);
                    row.addProperty("valid_to", validTo);
                    row.addProperty("no_of_time_fail", 0);
                    perTrip.put(tripId, row);
                }
                String bus = v.get("vehicle_number").getAsString();
                if (!row.get("vehicle_info").getAsString().contains(bus)) row.addProperty("vehicle_info", row.get("vehicle_info").getAsString() + ", " + bus);
                row.addProperty("no_of_time_fail", row.get("no_of_time_fail").getAsInt() + 1);
            } else if (summary) {
                JsonObject row = perTrip.get(tripId);
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("pid", String.valueOf(tripId));
                    row.addProperty("col1", school);
                    row.addProperty("col2", branch);
                    row.addProperty("col3", trip.get("name").getAsString() + " (" + run.get("trip_type").getAsString() + ")");
                    row.addProperty("col4", base.get("driver_name").getAsString());
                    row.addProperty("start_location", startPlace);
                    row.addProperty("end_location", endPlace);
                    row.addProperty("col7", 0);
                    row.addProperty("col8", 0);
                    row.addProperty("col9", 0);
                    row.addProperty("col10", 0.0);
                    row.addProperty("alert_info", "0");
                    row.addProperty("trip_slot", slot);
                    row.addProperty("output_scaling", "");
                    perTrip.put(tripId, row);
                }
                row.addProperty(onTime ? "col7" : "col8", row.get(onTime ? "col7" : "col8").getAsInt() + 1);
                row.addProperty("col9", row.get("col9").getAsInt() + 1);
                row.addProperty("col10", Fleet.round(row.get("col10").getAsDouble() + km));
            } else {
                int present = 0, absent = 0, allocated = 0;
                for (JsonObject a : db.table("trip_attendance")) {
                    if (a.get("trip_id").getAsInt() != tripId) continue;
                    allocated++;
                    if (a.get("status").getAsString().equalsIgnoreCase("Present")) present++;
                    else absent++;
                }
                JsonObject row = new JsonObject();
                row.addProperty("trip_atttendance_id", String.valueOf(tripId));
                row.addProperty("vehicle", v.get("vehicle_number").getAsString());
                row.addProperty("trip_type", trip.get("name").getAsString() + " (" + run.get("trip_type").getAsString() + ")");
                row.addProperty("attendence_trip_start", Records.format(start, "dd-MM-yyyy hh:mm a"));
                row.addProperty("start_location", startPlace);
                row.addProperty("attendence_trip_end", Records.format(end, "dd-MM-yyyy hh:mm a"));
                row.addProperty("end_location", endPlace);
                row.addProperty("driver", base.get("driver_name").getAsString());
                row.addProperty("total_present", present);
                row.addProperty("total_absent", absent);
                row.addProperty("attendance", allocated);
                row.addProperty("playback", "");
                row.addProperty("school", school);
                row.addProperty("branch", branch);
                row.addProperty("trip_slot", slot);
                rows.add(row);
            }
        }
        perTrip.values().forEach(rows::add);
        return MobileService.envelope(true, "", rows, failures ? "list" : "report");
    }

    private String name(String table, String key, String id, String field) {
        JsonObject row = db.find(table, key, id);
        return row == null ? "" : row.get(field).getAsString();
    }
}
