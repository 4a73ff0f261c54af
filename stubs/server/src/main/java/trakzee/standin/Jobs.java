/*
 * Stands in for the backend's delivery job reports (reports/job, jobfuel, jobtemperaturesummary,
 * todaysjobstatus, objectjob, driverjob): each job run (jobs.json "job_runs": a job of "jobs", its
 * vehicle and driver, its planned start and minutes) is read against its vehicle's positions: it
 * starts when the vehicle first moves from half an hour before its planned start on, visits a
 * checkpoint ("job_checkpoints", in their order) when the vehicle comes within 500 m of it, and ends
 * at its last checkpoint. Ended with a checkpoint missed: completed with error; never started by its
 * planned end: failed; else on job (or upcoming). Its distance, duration and alerts are those of the
 * vehicle between its start and end; its temperatures are the reefer sensor's readings
 * ("job_temperatures").
 *   getTrakzeeJobList                          the company's jobs (the filters)
 *   getTrakzeeActualJobSummaryReport (2966)    each job's runs in the period, by outcome, and their cost
 *   getTrakzeeActualJobDetailReport (2967)     a job row's runs
 *   getTrakzeeActualJobFuelSummaryReport (3307) the same with the fuel planned and used (distance / mileage)
 *   getTrakzeeActualJobFuelDetailReport (3308) a job row's runs with their fuel
 *   getJobTemperatureSummaryReport (3699)      each run of a vehicle with a sensor on the asked port: its temperatures
 *                                              at start and end, and the average
 *   getJobTemperatureDetailReport (3698)       a run's checkpoints with the temperatures there
 *   getTrakzeeJobStatusSummaryReport (2971)    the runs of the period (today's)
 *   getTrakzeeJobCheckPointStatusReport (2956) a run's checkpoints: planned and actual arrival and departure, halt
 *   getTrakzeeVehicleJobSummaryReport (2958)   each vehicle's runs in the period, by outcome
 *   getTrakzeeVehicleJobDetailReport (2957)    a vehicle's runs (the screen sends only the vehicle: all of them)
 *   getTrakzeeDriverJobSummaryReport (2969)    each driver's runs in the period, by outcome
 *   getTrakzeeDriverJobDetailReport (2970)     a driver row's runs
 * A run is in a period when it overlaps it. status_filter: 0 all, 1 completed with error, 2 completed
 * without error, 3 failed. A summary row's id carries its period and status filter ("id~from~to~status"),
 * as the detail screens send only that id.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Jobs {
    private static final String SHOWN = "dd-MM-yyyy hh:mm a";
    private final Records db;
    private final Fleet fleet;

    Jobs(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return Set.of("getTrakzeeJobList", "getTrakzeeActualJobSummaryReport", "getTrakzeeActualJobDetailReport", "getTrakzeeActualJobFuelSummaryReport",
                "getTrakzeeActualJobFuelDetailReport", "getJobTemperatureSummaryReport", "getJobTemperatureDetailReport", "getTrakzeeJobStatusSummaryReport",
                "getTrakzeeJobCheckPointStatusReport", "getTrakzeeVehicleJobSummaryReport", "getTrakzeeVehicleJobDetailReport",
                "getTrakzeeDriverJobSummaryReport", "getTrakzeeDriverJobDetailReport").contains(method);
    }

    /** A checkpoint of a run: planned and actual arrival (0: not reached) and departure. */
    private static final class Stop {
        JsonObject point;
        long planned, arrival, departure;
        String status;
    }

    /** A job run as its vehicle drove it. */
    private final class Run {
        final JsonObject record, job, v, base;
        final long plannedStart, plannedEnd;
        long start, end;
        final List<Stop> stops = new ArrayList<>();
        final String status;

        Run(JsonObject record) {
            this.record = record;
            job = db.find("jobs", "job_id", record.get("job_id").getAsString());
            v = db.find("vehicles", "vehicle_id", record.get("vehicle_id").getAsString());
            base = fleet.base(v);
            JsonObject driver = db.find("drivers", "driver_id", record.get("driver_id").getAsString());
            base.addProperty("driver_name", driver == null ? "" : driver.get("driver_name").getAsString());
            plannedStart = record.get("millis").getAsLong();
            plannedEnd = plannedStart + record.get("planned_minutes").getAsLong() * Fleet.MINUTE;
            long now = fleet.now();
            List<Fleet.Point> pts = Fleet.blocked(v) ? List.of() : fleet.points(v, plannedStart - 30 * Fleet.MINUTE, now);
            int first = -1;
            for (int i = 0; i < pts.size() && first < 0; i++) if (pts.get(i).speed > 3) first = i;
            if (first >= 0) start = pts.get(first).millis;
            int cursor = first;
            for (JsonObject c : db.table("job_checkpoints")) {
                if (c.get("job_id").getAsInt() != job.get("job_id").getAsInt()) continue;
                Stop stop = new Stop();
                stop.point = c;
                stop.planned = plannedStart + c.get("plan_minutes").getAsLong() * Fleet.MINUTE;
                for (int i = Math.max(cursor, 0); first >= 0 && i < pts.size() && stop.arrival == 0; i++) {
                    if (!near(pts.get(i), c)) continue;
                    stop.arrival = pts.get(i).millis;
                    int j = i;
                    while (j + 1 < pts.size() && near(pts.get(j + 1), c)) j++;
                    stop.departure = j + 1 < pts.size() ? pts.get(j + 1).millis : 0;
                    cursor = i;
                }
                stops.add(stop);
            }
            Stop last = stops.get(stops.size() - 1);
            if (last.arrival > 0) end = last.arrival;
            int missed = 0;
            for (int i = 0; i < stops.size(); i++) {
                Stop s = stops.get(i);
                boolean later = false;
                for (int k = i + 1; k < stops.size(); k++) later |= stops.get(k).arrival > 0;
                s.status = s.arrival > 0 ? "Visited" : end > 0 || later || start == 0 && now > plannedEnd ? "Missed" : "Upcoming";
                if (s.status.equals("Missed")) missed++;
            }
            if (start == 0) status = now > plannedEnd ? "Failed" : "Upcoming";
            else if (end == 0) status = "On Job";
            else status = missed > 0 ? "Completed With Error" : "Completed Without Error";
        }

        private boolean near(Fleet.Point p, JsonObject c) {
            return Fleet.km(p.lat, p.lng, c.get("lat").getAsDouble(), c.get("lng").getAsDouble()) <= 0.5;
        }

        /** The status filter's id of its outcome (0: still to come or going on). */
        int statusId() {
            switch (status) {
                case "Completed With Error": return 1;
                case "Completed Without Error": return 2;
                case "Failed": return 3;
                default: return 0;
            }
        }

        /** Until when it counts: its end, now while it goes on, its planned end when it never started. */
        long until() {
            return end > 0 ? end : start > 0 ? fleet.now() : plannedEnd;
        }

        double km() {
            return start == 0 ? 0 : fleet.usage(v, start, until()).get("distance").getAsDouble();
        }

        int visited() {
            int n = 0;
            for (Stop s : stops) if (s.arrival > 0) n++;
            return n;
        }

        int missed() {
            int n = 0;
            for (Stop s : stops) if (s.status.equals("Missed")) n++;
            return n;
        }

        int alerts() {
            int n = 0;
            for (JsonObject a : db.table("alerts")) {
                if (start > 0 && a.get("vehicle_id").getAsInt() == v.get("vehicle_id").getAsInt()
                        && a.get("millis").getAsLong() >= start && a.get("millis").getAsLong() <= until()) n++;
            }
            return n;
        }

        double fuelUsed() {
            return Fleet.round(km() / v.get("mileage").getAsDouble());
        }

        String startTime() {
            return start == 0 ? "--" : Records.format(start, SHOWN);
        }

        String endTime() {
            return end == 0 ? "--" : Records.format(end, SHOWN);
        }

        String duration() {
            return start == 0 ? "00:00:00" : Fleet.hms(until() - start);
        }
    }

    /** How far an actual time was from the planned one: "00:07 Late", "00:03 Early", "On time", or "--". */
    private static String difference(long planned, long actual) {
        if (actual == 0) return "--";
        long d = actual - planned;
        if (Math.abs(d) < Fleet.MINUTE) return "On time";
        return Fleet.hm(Math.abs(d)) + (d > 0 ? " Late" : " Early");
    }

    /** The runs of the caller's vehicles that overlap the period, of the jobs, vehicles, drivers and outcome asked. */
    private List<Run> runs(Fleet.Query q, long from, long to, Set<Integer> jobs, Set<Integer> drivers, int status) {
        List<Run> runs = new ArrayList<>();
        for (JsonObject record : db.table("job_runs")) {
            JsonObject v = db.find("vehicles", "vehicle_id", record.get("vehicle_id").getAsString());
            if (v == null || !fleet.selected(q).contains(v)) continue;
            if (!jobs.isEmpty() && !jobs.contains(record.get("job_id").getAsInt())) continue;
            if (!drivers.isEmpty() && !drivers.contains(record.get("driver_id").getAsInt())) continue;
            Run run = new Run(record);
            if (run.plannedStart > to || run.until() < from) continue;
            if (status > 0 && run.statusId() != status) continue;
            runs.add(run);
        }
        return runs;
    }

    JsonObject handle(MobileService.Call call, Fleet.Query q) {
        if (call.method.equals("getTrakzeeJobList")) return jobList(call, q);
        String entity = MobileService.str(call.params, "entity_id");
        String[] key = entity.split("~", -1);
        boolean detail = call.method.endsWith("DetailReport") || call.method.equals("getTrakzeeJobCheckPointStatusReport");
        long to, from;
        int status;
        if (detail) {
            from = part(key, 1, 0);
            to = part(key, 2, fleet.now());
            status = (int) part(key, 3, 0);
        } else {
            to = q.to > 0 ? Math.min(q.to, fleet.now()) : fleet.now();
            from = q.from > 0 ? q.from : to - 2 * Fleet.DAY;
            status = Records.asInt(call.params.get("status_filter"));
        }
        String tail = "~" + from + "~" + to + "~" + status;
        Set<Integer> jobs = Fleet.ids(call.params.get("job_ids")), drivers = Fleet.ids(call.params.get("driver_ids"));
        Set<Integer> companies = Fleet.ids(call.params.get("company_ids")), branches = Fleet.ids(call.params.get("branch_ids"));
        JsonArray rows = new JsonArray();
        switch (call.method) {
            case "getTrakzeeActualJobSummaryReport":
            case "getTrakzeeActualJobFuelSummaryReport":
            case "getTrakzeeVehicleJobSummaryReport":
            case "getTrakzeeDriverJobSummaryReport": {
                String by = call.method.contains("Vehicle") ? "vehicle_id" : call.method.contains("Driver") ? "driver_id" : "job_id";
                Map<Integer, JsonObject> groups = new LinkedHashMap<>();
                for (Run run : runs(q, from, to, jobs, drivers, status)) {
                    if (!companies.isEmpty() && !companies.contains(run.job.get("company_id").getAsInt())) continue;
                    if (!branches.isEmpty() && !branches.contains(run.job.get("branch_id").getAsInt())) continue;
                    int id = run.record.get(by).getAsInt();
                    JsonObject row = groups.computeIfAbsent(id, k -> group(run, by, k, tail));
                    add(row, "total_jobs", 1);
                    add(row, "allocated_job", 1);
                    if (run.end > 0) add(row, "completed", 1);
                    if (run.statusId() == 1) add(row, "completed_with_error", 1);
                    if (run.statusId() == 2) add(row, "completed_without_error", 1);
                    if (run.statusId() == 3) add(row, "failed", 1);
                    add(row, "total_alert", run.alerts());
                    add(row, "job_cost", run.job.get("job_cost").getAsDouble());
                    add(row, "distance", run.km());
                    add(row, "approx_distance", run.job.get("approx_distance").getAsDouble());
                    add(row, "approx_total_load", run.job.get("load").getAsDouble());
                    add(row, "est_fuel_consumption", run.job.get("est_fuel").getAsDouble());
                    add(row, "actual_fuel_consumption", run.fuelUsed());
                    add(row, "est_fuel_cost", run.job.get("est_fuel").getAsDouble() * run.job.get("fuel_price").getAsDouble());
                }
                groups.values().forEach(rows::add);
                break;
            }
            case "getTrakzeeActualJobDetailReport":
            case "getTrakzeeActualJobFuelDetailReport":
            case "getTrakzeeVehicleJobDetailReport":
            case "getTrakzeeDriverJobDetailReport": {
                Set<Integer> one = Fleet.ids(new com.google.gson.JsonPrimitive(key[0]));
                boolean byVehicle = call.method.contains("Vehicle"), byDriver = call.method.contains("Driver");
                Fleet.Query all = new Fleet.Query();
                all.user = q.user;
                if (byVehicle) all.vehicles = one;
                for (Run run : runs(all, byVehicle ? 0 : from, byVehicle ? fleet.now() : to, byVehicle || byDriver ? Set.of() : one,
                        byDriver ? one : Set.of(), status)) rows.add(runRow(run));
                break;
            }
            case "getJobTemperatureSummaryReport":
            case "getTrakzeeJobStatusSummaryReport":
                for (Run run : runs(q, from, to, jobs, drivers, status)) {
                    if (!companies.isEmpty() && !companies.contains(run.job.get("company_id").getAsInt())) continue;
                    int port = Math.max(1, Records.asInt(call.params.get("temperature_port")));
                    boolean temperatures = call.method.equals("getJobTemperatureSummaryReport");
                    if (temperatures && !sensor(run, port)) continue;
                    JsonObject row = runRow(run);
                    if (temperatures) {
                        row.addProperty("pid", run.record.get("run_id").getAsString() + "~" + port);
                        row.addProperty("vehicle_load_state", run.end > 0 ? "Unloaded" : "Loaded");
                        row.addProperty("start_temperature", temperature(run, port, run.start));
                        row.addProperty("end_temperature", temperature(run, port, run.end));
                        row.addProperty("avg_temperature", average(run, port));
                        row.addProperty("start_time_millis", run.start);
                        row.addProperty("end_time_millis", run.end);
                        row.addProperty("start_odometer", odometer(run, run.start));
                        row.addProperty("end_odometer", odometer(run, run.end));
                        row.addProperty("temperature_unit", "°C");
                    } else {
                        row.addProperty("pid", run.record.get("run_id").getAsString() + "_" + run.job.get("job_id").getAsString());
                        row.addProperty("object_id", run.v.get("vehicle_id").getAsInt());
                        row.addProperty("object_type", run.v.get("vehicle_type").getAsString());
                        row.addProperty("total", run.stops.size());
                        row.addProperty("visited", run.visited());
                        row.addProperty("missed", run.missed());
                        row.addProperty("job_close_status", (run.end > 0 ? "yes" : "no") + "~~~" + run.job.get("job_name").getAsString());
                    }
                    rows.add(row);
                }
                break;
            case "getTrakzeeJobCheckPointStatusReport":
            case "getJobTemperatureDetailReport": {
                JsonObject record = db.find("job_runs", "run_id", key[0].split("_")[0]);
                if (record == null) break;
                Run run = new Run(record);
                int port = (int) part(key, 1, 1);
                for (Stop s : run.stops) {
                    JsonObject c = s.point;
                    JsonObject row = new JsonObject();
                    long halt = s.arrival > 0 && s.departure > 0 ? s.departure - s.arrival : 0;
                    long allowed = c.get("halt_minutes").getAsLong() * Fleet.MINUTE;
                    row.addProperty("pid", run.record.get("run_id").getAsString());
                    row.addProperty("check_point", c.get("name").getAsString());
                    row.addProperty("lat", c.get("lat").getAsDouble());
                    row.addProperty("lng", c.get("lng").getAsDouble());
                    row.addProperty("location_name", fleet.place(c.get("lat").getAsDouble(), c.get("lng").getAsDouble()));
                    row.addProperty("status", s.status);
                    row.addProperty("checkpoint_state", s.status);
                    row.addProperty("estimated_arrival", Records.format(s.planned, SHOWN));
                    row.addProperty("actual_arrival", s.arrival == 0 ? "--" : Records.format(s.arrival, SHOWN));
                    row.addProperty("arrival_difference", difference(s.planned, s.arrival));
                    row.addProperty("estimated_departure", Records.format(s.planned + allowed, SHOWN));
                    row.addProperty("actual_departure", s.departure == 0 ? "--" : Records.format(s.departure, SHOWN));
                    row.addProperty("departure_difference", difference(s.planned + allowed, s.departure));
                    row.addProperty("permisable_halt", Fleet.hms(allowed));
                    row.addProperty("actual_halt", Fleet.hms(halt));
                    row.addProperty("halt_difference", s.departure == 0 ? "--" : (halt > allowed ? "+" : "-") + Fleet.hms(Math.abs(halt - allowed)));
                    row.addProperty("event", s.arrival == 0 ? "" : "Arrived");
                    row.addProperty("checkpoint_qr_code", "");
                    row.addProperty("driver_name", run.base.get("driver_name").getAsString());
                    row.addProperty("show_map", "");
                    row.addProperty("map", c.get("lat").getAsDouble() + "," + c.get("lng").getAsDouble());
                    if (call.method.equals("getJobTemperatureDetailReport")) {
                        double at = temperature(run, port, s.arrival), leaving = temperature(run, port, s.departure);
                        row.addProperty("arrival_temperature", String.valueOf(at));
                        row.addProperty("departure_temperature", leaving);
                        row.addProperty("difference_of_temperature", Fleet.round(leaving - at));
                        row.addProperty("arrival", String.valueOf(at));
                        row.addProperty("departure", leaving);
                        row.addProperty("difference", Fleet.round(leaving - at));
                        row.addProperty("temperature_unit", "°C");
                        row.addProperty("load_unit", "kg");
                    }
                    rows.add(row);
                }
                break;
            }
            default:
                break;
        }
        String shape = call.method.equals("getTrakzeeActualJobDetailReport") ? "list" : "report";
        return MobileService.envelope(true, "", rows, shape);
    }

    private static void add(JsonObject row, String key, int n) {
        row.addProperty(key, row.get(key).getAsInt() + n);
    }

    private static void add(JsonObject row, String key, double value) {
        row.addProperty(key, Fleet.round(row.get(key).getAsDouble() + value));
    }

    /** Part i of a row id, a number, else the default. */
    private static long part(String[] key, int i, long otherwise) {
        return key.length > i && key[i].matches("\\d+") ? Long.parseLong(key[i]) : otherwise;
    }

    /** A summary row of a job, vehicle or driver, its counts at zero. */
    private JsonObject group(Run run, String by, int id, String tail) {
        JsonObject job = run.job;
        JsonObject row = new JsonObject();
        row.addProperty("pid", by.equals("vehicle_id") ? String.valueOf(id) : id + tail);
        row.addProperty("job_name", job.get("job_name").getAsString());
        row.addProperty("object", run.base.get("vehicle_number").getAsString());
        row.addProperty("object_type", run.v.get("vehicle_type").getAsString());
        row.addProperty("driver", run.base.get("driver_name").getAsString());
        for (String k : new String[]{"total_jobs", "allocated_job", "completed", "completed_with_error", "completed_without_error", "failed", "total_alert"}) {
            row.addProperty(k, 0);
        }
        for (String k : new String[]{"job_cost", "distance", "approx_distance", "approx_total_load", "est_fuel_consumption", "actual_fuel_consumption", "est_fuel_cost"}) {
            row.addProperty(k, 0.0);
        }
        papers(row, job);
        return row;
    }

    /** The job's papers and units, as each job row carries them. */
    private static void papers(JsonObject row, JsonObject job) {
        for (String k : new String[]{"job_no", "invoice_no", "shipment_no", "product", "consignee_name"}) row.addProperty(k, job.get(k).getAsString());
        row.addProperty("product_qty", job.get("product_qty").getAsInt());
        row.addProperty("distance_unit", "km");
        row.addProperty("speed_unit", "km/h");
        row.addProperty("currency_unit", "INR");
        row.addProperty("fuel_unit", "ltr");
        row.addProperty("total_expense", "0");
        row.addProperty("document", "");
        row.add("document_path", new JsonArray());
    }

    /** One run, in the fields the job rows and details read. */
    private JsonObject runRow(Run run) {
        JsonObject row = new JsonObject();
        String name = run.job.get("job_name").getAsString();
        row.addProperty("pid", run.record.get("run_id").getAsString());
        row.addProperty("job_id", run.job.get("job_id").getAsInt());
        row.addProperty("job_name", name);
        row.addProperty("job", name);
        row.addProperty("status", run.status);
        row.addProperty("estimated_start", Records.format(run.plannedStart, SHOWN));
        row.addProperty("actual_start_time", run.startTime());
        row.addProperty("actual_start", run.startTime());
        row.addProperty("start_diffrence", difference(run.plannedStart, run.start));
        row.addProperty("estimated_end", Records.format(run.plannedEnd, SHOWN));
        row.addProperty("work_end_time", run.endTime());
        row.addProperty("actual_end", run.endTime());
        row.addProperty("end_diffrence", difference(run.plannedEnd, run.end));
        row.addProperty("start_millis", run.start);
        row.addProperty("end_millis", run.until());
        row.addProperty("playback_start_millis", run.start);
        row.addProperty("playback_end_millis", run.until());
        row.addProperty("distance", run.km());
        row.addProperty("duration", run.duration());
        row.addProperty("cost", run.job.get("job_cost").getAsDouble());
        row.addProperty("job_cost", run.job.get("job_cost").getAsDouble());
        row.addProperty("total_checkpoints", run.stops.size());
        row.addProperty("visited_checkpoints", run.visited());
        row.addProperty("missed_checkpoints", run.missed());
        row.addProperty("vehicle", run.base.get("vehicle_number").getAsString());
        row.addProperty("vehicle_id", run.v.get("vehicle_id").getAsInt());
        row.addProperty("vehicle_type", run.v.get("vehicle_type").getAsString());
        row.addProperty("driver", run.base.get("driver_name").getAsString());
        row.addProperty("alerts", run.alerts());
        row.addProperty("total_load", run.job.get("load").getAsDouble());
        row.addProperty("est_fuel_consumption", run.job.get("est_fuel").getAsDouble());
        row.addProperty("actual_fuel_consumption", run.fuelUsed());
        row.addProperty("est_fuel_cost", Fleet.round(run.job.get("est_fuel").getAsDouble() * run.job.get("fuel_price").getAsDouble()));
        row.addProperty("preview", "");
        papers(row, run.job);
        return row;
    }

    /** Whether the run's vehicle has a temperature sensor on the port. */
    private boolean sensor(Run run, int port) {
        for (JsonObject r : db.table("job_temperatures")) {
            if (r.get("vehicle_id").getAsInt() == run.v.get("vehicle_id").getAsInt() && r.get("port").getAsInt() == port) return true;
        }
        return false;
    }

    /** The sensor's temperature at a time (its last reading before it), or 0 for none. */
    private double temperature(Run run, int port, long at) {
        double value = 0;
        long latest = Long.MIN_VALUE;
        for (JsonObject r : db.table("job_temperatures")) {
            long t = r.get("millis").getAsLong();
            if (r.get("vehicle_id").getAsInt() != run.v.get("vehicle_id").getAsInt() || r.get("port").getAsInt() != port) continue;
            if (at > 0 && t <= at && t > latest) {
                latest = t;
                value = r.get("temperature").getAsDouble();
            }
        }
        return value;
    }

    /** The average of the temperatures the run went through: at its start and each reading until its end. */
    private double average(Run run, int port) {
        if (run.start == 0) return 0;
        double sum = temperature(run, port, run.start);
        int n = 1;
        for (JsonObject r : db.table("job_temperatures")) {
            long t = r.get("millis").getAsLong();
            if (r.get("vehicle_id").getAsInt() == run.v.get("vehicle_id").getAsInt() && r.get("port").getAsInt() == port && t > run.start && t <= run.until()) {
                sum += r.get("temperature").getAsDouble();
                n++;
            }
        }
        return Fleet.round(sum / n);
    }

    private double odometer(Run run, long at) {
        if (at == 0) return 0;
        return fleet.usage(run.v, at, at).get("start_odometer").getAsDouble();
    }

    /** The jobs of the asked companies (company_ids), by company. */
    private JsonObject jobList(MobileService.Call call, Fleet.Query q) {
        Set<Integer> companies = Fleet.ids(call.params.get("company_ids"));
        Map<Integer, JsonObject> perCompany = new LinkedHashMap<>();
        for (JsonObject job : db.table("jobs")) {
            int company = job.get("company_id").getAsInt();
            if (!companies.isEmpty() && !companies.contains(company)) continue;
            if (q.user != null && company != q.user.get("company_id").getAsInt()) continue;
            JsonObject row = perCompany.computeIfAbsent(company, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("company_id", k);
                JsonObject c = db.find("companies", "company_id", String.valueOf(k));
                o.addProperty("company_name", c == null ? "" : c.get("company_name").getAsString());
                o.add("job", new JsonArray());
                return o;
            });
            JsonObject j = new JsonObject();
            j.addProperty("job_id", job.get("job_id").getAsInt());
            j.addProperty("job_name", job.get("job_name").getAsString());
            row.getAsJsonArray("job").add(j);
        }
        JsonArray rows = new JsonArray();
        perCompany.values().forEach(rows::add);
        return MobileService.envelope(true, "", rows, "list");
    }
}
