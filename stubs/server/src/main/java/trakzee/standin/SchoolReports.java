/*
 * Stands in for the backend's school trip reports (reports/school): the runs of the schools' trips
 * (records.json "school_trip_runs": which trip, which bus, when it set off) are read against the
 * bus's positions: a run lasts until the bus next stands still, and its distance, start and end
 * places come from the positions in between; it is on time when it took no longer than its
 * scheduled minutes. A trip's checkpoints are its students' stops (student_stops, with where they
 * are); a run visited a checkpoint when its bus came within 500 m of it.
 *   getSmartSchoolTripsSummaryStartAndEndCode (2002)        each trip's runs in the period: on time,
 *                                                           delayed, all, distance
 *   getSmartSchoolTripsDetailStartAndEndCode (2003)         a trip row's runs
 *   getSchoolBusTripAttendanceSummaryStartAndEndCode (1986) each run with its bus, times, places and
 *                                                           the trip's attendance (present, absent, allocated)
 *   getSchoolBusActualTripSummaryStartAndEndCode (1985)     each run's status: checkpoints visited and
 *                                                           missed, students missed, distance, delay
 *   getSchoolBusActualTripDetailStartAndEndCode (2001)      a run's checkpoints: visited when, its students
 *   getTripFailedSummaryBusData (3816)                      each trip of the asked schools and branches whose
 *                                                           runs failed in the period (took longer than scheduled,
 *                                                           or the bus never moved): how often, its buses, and
 *                                                           the validity of its schedules
 *   getTripFailedDetailBusData (3817)                       a trip row's failed runs and why
 *   getSchoolBusUnplandeUsageSummaryStartAndEndCode (1998)  each school bus's trips in the period that were
 *                                                           no run of a school trip: how many, distance, time
 *   getSchoolBusUnplandeUsageDetailStartAndEndCode (1999)   a bus row's unplanned trips
 *   getParentNotificationDetailData (1979)                  a student row's notifications to the parent
 *   getFinalizeStudentDistanceInformation (4410)            each student of the asked schools with stops: their
 *                                                           distance from the school, measured and finalized
 *   getCheckPointDistanceReportOverview (4383)              each checkpoint of the asked trips: where it is, its
 *                                                           students and its distance from the school
 *   getMonthlyTransportFeesCollectionReport (4350)          each school branch's transport fees of the asked
 *                                                           month (transport_fees: each student's monthly fee and
 *                                                           the months paid, counted back from the current one)
 * For the vehicles (vehicle_ids) or trips (extra_filter job_ids, when selection_on is "job") and
 * the trip type (Pickup, Drop, or all) asked. A summary row's id carries its period and vehicles
 * ("id~from~to~vehicles"), as the detail screens send only that id.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SchoolReports {
    private static final String SHOWN = "dd-MM-yyyy hh:mm a";
    private final Records db;
    private final Fleet fleet;

    SchoolReports(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return method.equals("getSmartSchoolTripsSummaryStartAndEndCode") || method.equals("getSchoolBusTripAttendanceSummaryStartAndEndCode")
                || method.equals("getTripFailedSummaryBusData") || method.equals("getSchoolBusActualTripSummaryStartAndEndCode")
                || method.equals("getSmartSchoolTripsDetailStartAndEndCode") || method.equals("getSchoolBusActualTripDetailStartAndEndCode")
                || method.equals("getTripFailedDetailBusData") || method.equals("getSchoolBusUnplandeUsageSummaryStartAndEndCode")
                || method.equals("getSchoolBusUnplandeUsageDetailStartAndEndCode") || method.equals("getParentNotificationDetailData")
                || method.equals("getFinalizeStudentDistanceInformation") || method.equals("getCheckPointDistanceReportOverview")
                || method.equals("getMonthlyTransportFeesCollectionReport");
    }

    /** A run of a school trip as its bus drove it. */
    private final class Run {
        final JsonObject record, trip, v;
        final long start;
        long end;
        boolean moved;
        final List<Fleet.Point> pts = new ArrayList<>();

        Run(JsonObject record, long to) {
            this.record = record;
            this.trip = db.find("school_trips", "trip_id", record.get("trip_id").getAsString());
            this.v = db.find("vehicles", "vehicle_id", record.get("vehicle_id").getAsString());
            this.start = db.start - record.get("ago").getAsLong() * Fleet.MINUTE;
            end = start;
            for (Fleet.Point p : fleet.points(v, start, to)) {
                end = p.millis;
                pts.add(p);
                if (p.speed > 3) moved = true;
                else if (moved) break;
            }
        }

        boolean onTime() {
            return end - start <= record.get("scheduled_minutes").getAsLong() * Fleet.MINUTE;
        }

        boolean failed() {
            return !moved || !onTime();
        }

        String place(boolean first) {
            if (pts.isEmpty()) return "";
            Fleet.Point p = pts.get(first ? 0 : pts.size() - 1);
            return fleet.place(p.lat, p.lng);
        }

        double km() {
            return fleet.usage(v, start, end).get("distance").getAsDouble();
        }

        String type() {
            return record.get("trip_type").getAsString();
        }

        /** The minutes it took over its scheduled ones. */
        String delay() {
            return String.valueOf(Math.max(0, (end - start) / Fleet.MINUTE - record.get("scheduled_minutes").getAsLong()));
        }

        long visit(JsonObject stop) {
            return SchoolReports.visit(pts, stop);
        }

        /** The absent students of the trip (its attendance). */
        int absent() {
            int n = 0;
            for (JsonObject a : db.table("trip_attendance")) {
                if (a.get("trip_id").getAsInt() == trip.get("trip_id").getAsInt() && !a.get("status").getAsString().equalsIgnoreCase("Present")) n++;
            }
            return n;
        }

        String playback() {
            return v.get("vehicle_id").getAsString() + "~" + v.get("imei").getAsString() + "~" + v.get("vehicle_number").getAsString()
                    + "~" + start + "~" + end + "~" + record.get("run_id").getAsString() + "~" + trip.get("trip_id").getAsString();
        }
    }

    /** The runs of the period for the vehicles, trip type and trips asked. */
    private List<Run> runs(Fleet.Query q, long from, long to, String type, Set<Integer> trips) {
        List<Run> runs = new ArrayList<>();
        for (JsonObject record : db.table("school_trip_runs")) {
            long start = db.start - record.get("ago").getAsLong() * Fleet.MINUTE;
            if (start < from || start > to) continue;
            if (!type.isEmpty() && !type.equalsIgnoreCase("all") && !type.equalsIgnoreCase(record.get("trip_type").getAsString())) continue;
            if (!trips.isEmpty() && !trips.contains(record.get("trip_id").getAsInt())) continue;
            JsonObject v = db.find("vehicles", "vehicle_id", record.get("vehicle_id").getAsString());
            if (v == null || !fleet.selected(q).contains(v) || Fleet.blocked(v)) continue;
            runs.add(new Run(record, to));
        }
        return runs;
    }

    /** When positions came within 500 m of a checkpoint, or 0. */
    static long visit(List<Fleet.Point> pts, JsonObject stop) {
        for (Fleet.Point p : pts) {
            if (Fleet.km(p.lat, p.lng, stop.get("lat").getAsDouble(), stop.get("lng").getAsDouble()) <= 0.5) return p.millis;
        }
        return 0;
    }

    /** A trip's checkpoints: its students' stops, one per place, in their order. */
    static List<JsonObject> checkpoints(Records db, int tripId) {
        Map<String, JsonObject> stops = new LinkedHashMap<>();
        for (JsonObject s : db.table("student_stops")) {
            if (s.get("trip_id").getAsInt() != tripId) continue;
            JsonObject stop = stops.computeIfAbsent(s.get("checkpoint_name").getAsString(), k -> {
                JsonObject o = s.deepCopy();
                o.add("students", new JsonArray());
                return o;
            });
            stop.getAsJsonArray("students").add(s.get("student_id"));
        }
        return new ArrayList<>(stops.values());
    }

    JsonObject handle(MobileService.Call call, Fleet.Query q) {
        switch (call.method) {
            case "getSmartSchoolTripsDetailStartAndEndCode":
            case "getTripFailedDetailBusData":
            case "getSchoolBusUnplandeUsageDetailStartAndEndCode":
                return runDetail(call, q);
            case "getSchoolBusActualTripDetailStartAndEndCode":
                return runCheckpoints(call);
            case "getSchoolBusUnplandeUsageSummaryStartAndEndCode":
                return unplanned(q);
            case "getParentNotificationDetailData":
                return notifications(call);
            case "getFinalizeStudentDistanceInformation":
                return studentDistances(call, q);
            case "getCheckPointDistanceReportOverview":
                return checkpointDistances(call, q);
            case "getMonthlyTransportFeesCollectionReport":
                return fees(call, q);
            default:
                break;
        }
        JsonObject filter = call.params.has("extra_filter") && call.params.get("extra_filter").isJsonObject()
                ? call.params.getAsJsonObject("extra_filter") : new JsonObject();
        String type = MobileService.str(filter, "trip_type");
        Set<Integer> trips = MobileService.str(filter, "selection_on").equalsIgnoreCase("job") ? Fleet.ids(filter.get("job_ids")) : Set.of();
        long to = q.to > 0 ? Math.min(q.to, fleet.now()) : fleet.now();
        long from = q.from > 0 ? q.from : to - 2 * Fleet.DAY;
        boolean summary = call.method.equals("getSmartSchoolTripsSummaryStartAndEndCode");
        boolean failures = call.method.equals("getTripFailedSummaryBusData");
        boolean status = call.method.equals("getSchoolBusActualTripSummaryStartAndEndCode");
        Set<Integer> schools = Fleet.ids(call.params.get("company_id")), branches = Fleet.ids(call.params.get("branch_id"));
        String key = "~" + from + "~" + to + "~" + (q.vehicles == null ? "" : String.join(",", q.vehicles.stream().map(String::valueOf).toList()));
        Map<Integer, JsonObject> perTrip = new LinkedHashMap<>();
        JsonArray rows = new JsonArray();
        for (Run run : runs(q, from, to, type, trips)) {
            JsonObject v = run.v, trip = run.trip;
            int tripId = trip.get("trip_id").getAsInt();
            JsonObject base = fleet.base(v);
            String startPlace = run.place(true), endPlace = run.place(false);
            double km = run.km();
            boolean onTime = run.onTime();
            String school = name("companies", "company_id", trip.get("school_id").getAsString(), "company_name");
            String branch = name("branches", "branch_id", trip.get("branch_id").getAsString(), "branch_name");
            String slot = run.record.get("slot").getAsString();
            if (failures) {
                if (!schools.isEmpty() && !schools.contains(trip.get("school_id").getAsInt())) continue;
                if (!branches.isEmpty() && !branches.contains(trip.get("branch_id").getAsInt())) continue;
                if (!run.failed()) continue;
                JsonObject row = perTrip.get(tripId);
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("pid", tripId + key + "~" + run.type());
                    row.addProperty("school", school);
                    row.addProperty("branch", branch);
                    row.addProperty("trip_name", trip.get("name").getAsString());
                    row.addProperty("trip_type", run.type());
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
                    row.addProperty("pid", tripId + key + "~" + run.type());
                    row.addProperty("col1", school);
                    row.addProperty("col2", branch);
                    row.addProperty("col3", trip.get("name").getAsString() + " (" + run.type() + ")");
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
            } else if (status) {
                List<JsonObject> stops = checkpoints(db, tripId);
                int visited = 0;
                for (JsonObject stop : stops) if (run.visit(stop) > 0) visited++;
                JsonObject row = new JsonObject();
                row.addProperty("pid", run.record.get("run_id").getAsString());
                row.addProperty("vehicle", v.get("vehicle_number").getAsString());
                row.addProperty("col4", v.get("vehicle_number").getAsString() + " - " + run.type().toUpperCase());
                row.addProperty("col5", Records.format(run.start, SHOWN));
                row.addProperty("col6", startPlace);
                row.addProperty("col7", Records.format(run.end, SHOWN));
                row.addProperty("col8", endPlace);
                row.addProperty("col9", stops.size() - visited);
                row.addProperty("missed_student", run.absent());
                row.addProperty("col10", visited);
                row.addProperty("col11", stops.size());
                row.addProperty("col12", 0);
                row.addProperty("col13", km);
                row.addProperty("col14", run.delay());
                row.addProperty("col15", run.moved ? "Auto Complete" : "Fail");
                row.addProperty("trip_status_id", run.moved ? 2 : 4);
                row.addProperty("col16", "No");
                row.addProperty("col18", run.playback());
                row.addProperty("school", school);
                row.addProperty("branch", branch);
                row.addProperty("trip_slot", slot);
                rows.add(row);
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
                row.addProperty("trip_type", trip.get("name").getAsString() + " (" + run.type() + ")");
                row.addProperty("attendence_trip_start", Records.format(run.start, SHOWN));
                row.addProperty("start_location", startPlace);
                row.addProperty("attendence_trip_end", Records.format(run.end, SHOWN));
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

    /** The query a summary row's id ("id~from~to~vehicles~...") stands for. */
    private static Fleet.Query keyQuery(String[] key, Fleet.Query q) {
        Fleet.Query one = new Fleet.Query();
        one.user = q.user;
        one.from = key.length > 1 ? Long.parseLong(key[1]) : 0;
        one.to = key.length > 2 ? Long.parseLong(key[2]) : 0;
        Set<Integer> vehicles = key.length > 3 ? Fleet.ids(new com.google.gson.JsonPrimitive(key[3])) : Set.of();
        one.vehicles = vehicles.isEmpty() ? null : vehicles;
        return one;
    }

    /** The runs of a trip row (2003, 3817: its failed ones) or a bus row's unplanned trips (1999). */
    private JsonObject runDetail(MobileService.Call call, Fleet.Query q) {
        String[] key = MobileService.str(call.params, "entity_id").split("~", -1);
        Fleet.Query one = keyQuery(key, q);
        long to = one.to > 0 ? Math.min(one.to, fleet.now()) : fleet.now();
        long from = one.from > 0 ? one.from : to - 2 * Fleet.DAY;
        JsonArray rows = new JsonArray();
        if (call.method.equals("getSchoolBusUnplandeUsageDetailStartAndEndCode")) {
            int n = 0;
            for (JsonObject t : unplannedTrips(one, from, to)) {
                JsonObject row = new JsonObject();
                row.addProperty("trip_no", ++n);
                row.addProperty("trip_start_time", Records.format(t.get("start_millis").getAsLong(), SHOWN));
                row.addProperty("trip_start_location", t.get("start_location").getAsString());
                row.addProperty("trip_end_time", Records.format(t.get("end_millis").getAsLong(), SHOWN));
                row.addProperty("trip_end_location", t.get("end_location").getAsString());
                row.addProperty("distance", t.get("distance").getAsDouble());
                row.addProperty("duration", t.get("duration").getAsString());
                row.addProperty("trip_start_time_millis", t.get("start_millis").getAsLong());
                row.addProperty("trip_end_time_millis", t.get("end_millis").getAsLong());
                row.addProperty("playback", t.get("vehicle_id").getAsString() + "~" + t.get("imei").getAsString() + "~" + t.get("vehicle_number").getAsString());
                row.addProperty("output_scaling", "");
                rows.add(row);
            }
            return MobileService.envelope(true, "", rows, "report");
        }
        boolean failures = call.method.equals("getTripFailedDetailBusData");
        String type = key.length > 4 ? key[4] : "";
        int n = 0;
        for (Run run : runs(one, from, to, type, Fleet.ids(new com.google.gson.JsonPrimitive(key[0])))) {
            if (failures && !run.failed()) continue;
            JsonObject row = new JsonObject();
            if (failures) {
                row.addProperty("sr_no", ++n);
                row.addProperty("pid", run.record.get("run_id").getAsString());
                row.addProperty("start_date", Records.format(run.start, "dd-MM-yyyy"));
                row.addProperty("start_time", Records.format(run.start, "hh:mm a"));
                row.addProperty("start_location", run.place(true));
                row.addProperty("end_time", Records.format(run.end, "hh:mm a"));
                row.addProperty("end_location", run.place(false));
                row.addProperty("vehicle", run.v.get("vehicle_number").getAsString());
                row.addProperty("fail_reason", !run.moved ? "The bus never moved"
                        : "Took " + (run.end - run.start) / Fleet.MINUTE + " of its " + run.record.get("scheduled_minutes").getAsLong() + " minutes");
            } else {
                List<JsonObject> stops = checkpoints(db, run.trip.get("trip_id").getAsInt());
                int visited = 0;
                for (JsonObject stop : stops) if (run.visit(stop) > 0) visited++;
                row.addProperty("trip_no", String.valueOf(++n));
                row.addProperty("col2", run.v.get("vehicle_number").getAsString());
                row.addProperty("col3", Records.format(run.start, SHOWN));
                row.addProperty("col4", run.place(true));
                row.addProperty("col5", Records.format(run.end, SHOWN));
                row.addProperty("col6", run.place(false));
                row.addProperty("col7", stops.size() - visited);
                row.addProperty("col8", visited);
                row.addProperty("col17", 0);
                row.addProperty("col9", stops.size());
                row.addProperty("col10", 0);
                row.addProperty("col11", run.km());
                row.addProperty("col12", run.delay());
                row.addProperty("status", run.moved ? "Auto Complete" : "Fail");
                row.addProperty("trip_status_id", run.moved ? 2 : 4);
                row.addProperty("playback", run.playback());
                row.addProperty("output_scaling", "");
            }
            rows.add(row);
        }
        return MobileService.envelope(true, "", rows, "report");
    }

    /** A run's checkpoints (2001): visited or missed, when, and its students there. */
    private JsonObject runCheckpoints(MobileService.Call call) {
        JsonObject record = db.find("school_trip_runs", "run_id", MobileService.str(call.params, "entity_id"));
        JsonArray rows = new JsonArray();
        if (record == null) return MobileService.envelope(true, "", rows, "report");
        Run run = new Run(record, fleet.now());
        List<JsonObject> stops = checkpoints(db, record.get("trip_id").getAsInt());
        long scheduled = record.get("scheduled_minutes").getAsLong() * Fleet.MINUTE;
        for (int i = 0; i < stops.size(); i++) {
            JsonObject stop = stops.get(i);
            long at = run.visit(stop);
            int present = 0;
            for (JsonElement student : stop.getAsJsonArray("students")) {
                for (JsonObject a : db.table("trip_attendance")) {
                    if (a.get("trip_id").getAsInt() == record.get("trip_id").getAsInt() && a.get("student_id").getAsInt() == student.getAsInt()
                            && a.get("status").getAsString().equalsIgnoreCase("Present")) present++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("col1", String.valueOf(i + 1));
            row.addProperty("col2", stop.get("checkpoint_name").getAsString());
            row.addProperty("col3", at > 0 ? "Visited" : "Missed");
            row.addProperty("checkpoint_status_id", at > 0 ? 1 : 3);
            row.addProperty("col4", Records.format(run.start + scheduled * (i + 1) / (stops.size() + 1), "hh:mm a"));
            row.addProperty("col5", at > 0 ? Records.format(at, "hh:mm a") : "--");
            row.addProperty("col7", "00:00:00");
            row.addProperty("col11", String.valueOf(stop.getAsJsonArray("students").size()));
            row.addProperty("col8", String.valueOf(present));
            row.addProperty("col9", stop.get("lat").getAsDouble() + "," + stop.get("lng").getAsDouble() + "---" + stop.get("checkpoint_name").getAsString());
            rows.add(row);
        }
        return MobileService.envelope(true, "", rows, "report");
    }

    /** The trips of a school bus in the period (its positions) that no run of a school trip made. */
    private List<JsonObject> unplannedTrips(Fleet.Query q, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : fleet.source("trips", q)) {
            if (!servesSchool(t.get("vehicle_id").getAsInt())) continue;
            boolean run = false;
            for (JsonObject r : db.table("school_trip_runs")) {
                long start = db.start - r.get("ago").getAsLong() * Fleet.MINUTE;
                run |= r.get("vehicle_id").getAsInt() == t.get("vehicle_id").getAsInt()
                        && start >= t.get("start_millis").getAsLong() - 10 * Fleet.MINUTE && start <= t.get("end_millis").getAsLong();
            }
            if (!run) out.add(t);
        }
        return out;
    }

    private boolean servesSchool(int vehicleId) {
        for (JsonObject t : db.table("school_trips")) if (Fleet.ids(t.get("vehicle_ids")).contains(vehicleId)) return true;
        return false;
    }

    /** Each school bus with unplanned trips in the period (1998). */
    private JsonObject unplanned(Fleet.Query q) {
        long to = q.to > 0 ? Math.min(q.to, fleet.now()) : fleet.now();
        long from = q.from > 0 ? q.from : to - 2 * Fleet.DAY;
        JsonArray rows = new JsonArray();
        for (JsonObject v : fleet.selected(q)) {
            Fleet.Query one = new Fleet.Query();
            one.user = q.user;
            one.vehicles = Set.of(v.get("vehicle_id").getAsInt());
            one.from = from;
            one.to = to;
            List<JsonObject> trips = unplannedTrips(one, from, to);
            if (trips.isEmpty()) continue;
            double km = 0;
            long millis = 0;
            for (JsonObject t : trips) {
                km += t.get("distance").getAsDouble();
                millis += t.get("end_millis").getAsLong() - t.get("start_millis").getAsLong();
            }
            JsonObject base = fleet.base(v);
            JsonObject row = new JsonObject();
            row.addProperty("actual_Trip_id_pk", v.get("vehicle_id").getAsString() + "~" + from + "~" + to + "~" + v.get("vehicle_id").getAsString());
            row.addProperty("vehicle", base.get("vehicle_number").getAsString());
            row.addProperty("driver", base.get("driver_name").getAsString());
            row.addProperty("distance", Fleet.round(km));
            row.addProperty("duration", Fleet.hms(millis));
            row.addProperty("total_trips", trips.size());
            row.addProperty("output_scaling", "");
            rows.add(row);
        }
        return MobileService.envelope(true, "", rows, "report");
    }

    /** A student's notifications (1979); the row's id is "student~from~to". */
    private JsonObject notifications(MobileService.Call call) {
        String[] key = MobileService.str(call.params, "entity_id").split("~", -1);
        long from = key.length > 1 ? MobileService.time(new com.google.gson.JsonPrimitive(key[1]), false) : 0;
        long to = key.length > 2 ? MobileService.time(new com.google.gson.JsonPrimitive(key[2]), true) : 0;
        JsonArray rows = new JsonArray();
        int n = 0;
        for (JsonObject note : db.table("parent_notifications")) {
            long at = note.get("millis").getAsLong();
            if (!note.get("student_id").getAsString().equals(key[0]) || at > fleet.now() || from > 0 && at < from || to > 0 && at > to) continue;
            JsonObject row = new JsonObject();
            row.addProperty("alert_no", ++n);
            row.addProperty("pid", note.get("notification_id").getAsInt());
            row.addProperty("type", note.get("category").getAsString());
            row.addProperty("generated_time", Records.format(at, SHOWN));
            row.addProperty("description", note.get("message").getAsString());
            rows.add(row);
        }
        return MobileService.envelope(true, "", rows, "report");
    }

    /** Where a school's branch is (school_locations), or null. */
    private JsonObject school(int schoolId, int branchId) {
        for (JsonObject s : db.table("school_locations")) {
            if (s.get("school_id").getAsInt() == schoolId && s.get("branch_id").getAsInt() == branchId) return s;
        }
        return null;
    }

    private boolean asked(Set<Integer> ids, JsonObject row, String key) {
        return ids.isEmpty() || ids.contains(row.get(key).getAsInt());
    }

    /** Each student of the asked schools and branches with their stops' distance from the school (4410). */
    private JsonObject studentDistances(MobileService.Call call, Fleet.Query q) {
        Set<Integer> schools = Fleet.ids(call.params.get("company_id")), branches = Fleet.ids(call.params.get("branch_id"));
        JsonArray rows = new JsonArray();
        for (JsonObject student : db.table("students")) {
            JsonObject klass = db.find("school_classes", "class_id", student.get("class_id").getAsString());
            if (klass == null || !asked(schools, klass, "school_id") || !asked(branches, klass, "branch_id")) continue;
            if (q.user != null && klass.get("school_id").getAsInt() != q.user.get("company_id").getAsInt()) continue;
            JsonObject school = school(klass.get("school_id").getAsInt(), klass.get("branch_id").getAsInt());
            int stops = 0;
            double measured = 0, finalized = 0;
            for (JsonObject s : db.table("student_stops")) {
                if (s.get("student_id").getAsInt() != student.get("student_id").getAsInt()) continue;
                stops++;
                if (school != null) measured = Math.max(measured, Fleet.km(school.get("lat").getAsDouble(), school.get("lng").getAsDouble(),
                        s.get("lat").getAsDouble(), s.get("lng").getAsDouble()));
                finalized = Math.max(finalized, s.get("distance_from_school").getAsDouble());
            }
            if (stops == 0) continue;
            JsonObject child = db.find("parent_children", "student_id", student.get("student_id").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("student_id", student.get("student_id").getAsInt());
            row.addProperty("student_distance_id", student.get("student_id").getAsString());
            row.addProperty("school", name("companies", "company_id", klass.get("school_id").getAsString(), "company_name"));
            row.addProperty("branch", name("branches", "branch_id", klass.get("branch_id").getAsString(), "branch_name"));
            row.addProperty("student_name", student.get("name").getAsString());
            row.addProperty("gr_number", child == null ? "" : child.get("gr_number").getAsString());
            row.addProperty("total_checkpoint", stops);
            row.addProperty("distance", String.valueOf(Fleet.round(measured)));
            row.addProperty("final_distance", String.valueOf(finalized));
            rows.add(row);
        }
        return MobileService.envelope(true, "", rows, "list");
    }

    /** Each checkpoint of the asked trips, with its students and distance from the school (4383). */
    private JsonObject checkpointDistances(MobileService.Call call, Fleet.Query q) {
        Set<Integer> schools = Fleet.ids(call.params.get("company_ids")), branches = Fleet.ids(call.params.get("branch_ids"));
        Set<Integer> trips = Fleet.ids(call.params.get("trip_ids"));
        JsonArray rows = new JsonArray();
        int n = 0;
        for (JsonObject trip : db.table("school_trips")) {
            if (!asked(schools, trip, "school_id") || !asked(branches, trip, "branch_id") || !asked(trips, trip, "trip_id")) continue;
            if (q.user != null && trip.get("school_id").getAsInt() != q.user.get("company_id").getAsInt()) continue;
            JsonObject school = school(trip.get("school_id").getAsInt(), trip.get("branch_id").getAsInt());
            for (JsonObject stop : checkpoints(db, trip.get("trip_id").getAsInt())) {
                JsonObject row = new JsonObject();
                row.addProperty("checkpoint_id", ++n);
                row.addProperty("school", name("companies", "company_id", trip.get("school_id").getAsString(), "company_name"));
                row.addProperty("branch", name("branches", "branch_id", trip.get("branch_id").getAsString(), "branch_name"));
                row.addProperty("trip_name", trip.get("name").getAsString());
                row.addProperty("checkpoint_name", stop.get("checkpoint_name").getAsString());
                row.addProperty("school_latitude", school == null ? 0 : school.get("lat").getAsDouble());
                row.addProperty("school_longitude", school == null ? 0 : school.get("lng").getAsDouble());
                row.addProperty("checkpoint_latitude", stop.get("lat").getAsDouble());
                row.addProperty("checkpoint_longitude", stop.get("lng").getAsDouble());
                row.addProperty("student_count", stop.getAsJsonArray("students").size());
                row.addProperty("osm_distance", school == null ? 0 : Fleet.round(Fleet.km(school.get("lat").getAsDouble(), school.get("lng").getAsDouble(),
                        stop.get("lat").getAsDouble(), stop.get("lng").getAsDouble())));
                rows.add(row);
            }
        }
        return MobileService.envelope(true, "", rows, "list");
    }

    /** Each school branch's transport fees of the month of from_date (4350): due, collected, the share collected. */
    private JsonObject fees(MobileService.Call call, Fleet.Query q) {
        Set<Integer> schools = Fleet.ids(call.params.get("company_ids")), branches = Fleet.ids(call.params.get("branch_ids"));
        Calendar asked = Calendar.getInstance(), current = Calendar.getInstance();
        asked.setTimeInMillis(q.from > 0 ? q.from : fleet.now());
        current.setTimeInMillis(fleet.now());
        int monthsBack = (current.get(Calendar.YEAR) - asked.get(Calendar.YEAR)) * 12 + current.get(Calendar.MONTH) - asked.get(Calendar.MONTH);
        Map<String, JsonObject> perBranch = new LinkedHashMap<>();
        for (JsonObject fee : db.table("transport_fees")) {
            if (!asked(schools, fee, "school_id") || !asked(branches, fee, "branch_id")) continue;
            if (q.user != null && fee.get("school_id").getAsInt() != q.user.get("company_id").getAsInt()) continue;
            if (monthsBack < 0 || monthsBack >= fee.get("months_enrolled").getAsInt()) continue;
            JsonObject row = perBranch.computeIfAbsent(fee.get("school_id").getAsString() + "/" + fee.get("branch_id").getAsString(), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("transport_fees_id", fee.get("branch_id").getAsInt());
                o.addProperty("school", name("companies", "company_id", fee.get("school_id").getAsString(), "company_name"));
                o.addProperty("branch", name("branches", "branch_id", fee.get("branch_id").getAsString(), "branch_name"));
                o.addProperty("total", 0.0);
                o.addProperty("collected", 0.0);
                return o;
            });
            double amount = fee.get("monthly_fee").getAsDouble();
            boolean paid = false;
            for (JsonElement m : fee.getAsJsonArray("paid_months_back")) paid |= m.getAsInt() == monthsBack;
            row.addProperty("total", row.get("total").getAsDouble() + amount);
            if (paid) row.addProperty("collected", row.get("collected").getAsDouble() + amount);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject o : perBranch.values()) {
            double total = o.remove("total").getAsDouble(), collected = o.remove("collected").getAsDouble();
            o.addProperty("total_fees", String.format("%.2f", total));
            o.addProperty("due_fees", String.format("%.2f", total - collected));
            o.addProperty("collected_fees", String.format("%.2f", collected));
            o.addProperty("currency_code", "INR");
            o.addProperty("percentage_collection", String.format("%.2f", total == 0 ? 0 : 100 * collected / total));
            rows.add(o);
        }
        return MobileService.envelope(true, "", rows, "list");
    }

    private String name(String table, String key, String id, String field) {
        JsonObject row = db.find(table, key, id);
        return row == null ? "" : row.get(field).getAsString();
    }
}
