/*
 * Stands in for the backend's waste collection job reports (reports/todaysjobsummary, jobwaste,
 * objectsummary): from the waste jobs and their bins (records.json "waste_jobs", "waste_checkpoints":
 * when a job started, its plan, how it ended, when each bin was planned and reached) it answers
 *   getSWMStatusFilter                    the job statuses a filter offers
 *   getSWMTodayJobSummary (3236)          today's jobs (started today, or still running) of the asked town,
 *                                         zone, ward and status: bins visited on time, early (more than 5
 *                                         minutes before their plan), late, missed; distance against the plan
 *   getSWMJobDetailSummary (3238)         a job summary row's jobs (its id "job~from~to": the jobs of that
 *                                         job's name and ward in the period)
 *   getSWMVehicleJobSummary (3240)        each vehicle's jobs in the period, per ward, by outcome
 *   getSWMVehicleJobDetailSummary (3241)  a vehicle row's jobs
 *   getSWMCheckpointStatus (3325)         a job's bins: planned and actual arrival, status
 * The other waste answers (the filter's towns, the job summary, the live job) are templates of answers.json.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class WasteJobs {
    private static final String SHOWN = "dd-MM-yyyy hh:mm a";
    /** The status filter's ids, by status. */
    private static final String[] STATUSES = {"", "", "Running", "Completed", "Completed with issues", "Failed"};
    private final Records db;
    private final Fleet fleet;

    WasteJobs(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return Set.of("getSWMStatusFilter", "getSWMTodayJobSummary", "getSWMJobDetailSummary", "getSWMVehicleJobSummary",
                "getSWMVehicleJobDetailSummary", "getSWMCheckpointStatus").contains(method);
    }

    /** A waste job with its bins counted. */
    private final class Job {
        final JsonObject record, base;
        final long start, plannedEnd, end;
        final List<JsonObject> bins = new ArrayList<>();
        int visited, onTime, early, late, missed;

        Job(JsonObject record) {
            this.record = record;
            base = fleet.base(db.find("vehicles", "vehicle_id", record.get("vehicle_id").getAsString()));
            start = record.get("millis").getAsLong();
            plannedEnd = start + record.get("planned_minutes").getAsLong() * Fleet.MINUTE;
            end = record.has("end_minutes") ? start + record.get("end_minutes").getAsLong() * Fleet.MINUTE : 0;
            for (JsonObject bin : db.table("waste_checkpoints")) {
                if (bin.get("job_id").getAsInt() != record.get("job_id").getAsInt()) continue;
                bins.add(bin);
                if (bin.get("status").getAsString().equals("Missed")) missed++;
                if (!bin.has("visit_minutes")) continue;
                visited++;
                long off = bin.get("visit_minutes").getAsLong() - bin.get("plan_minutes").getAsLong();
                if (off < -5) early++;
                else if (off > 5) late++;
                else onTime++;
            }
        }

        int id() {
            return record.get("job_id").getAsInt();
        }

        String status() {
            return record.get("status_label").getAsString();
        }

        double km() {
            return record.get("km").getAsDouble();
        }

        long until() {
            return end > 0 ? end : fleet.now();
        }

        int alerts() {
            int n = 0;
            for (JsonObject a : db.table("alerts")) {
                long t = a.get("millis").getAsLong();
                if (a.get("vehicle_id").getAsInt() == record.get("vehicle_id").getAsInt() && t >= start && t <= until()) n++;
            }
            return n;
        }

        String completed() {
            return String.valueOf(bins.isEmpty() ? 0 : visited * 100 / bins.size());
        }

        String kmDone() {
            return String.valueOf(Math.round(km() * 100 / record.get("planned_km").getAsDouble()));
        }

        /** The fields every job row carries. */
        JsonObject row() {
            JsonObject row = new JsonObject();
            row.addProperty("entity_id", String.valueOf(id()));
            row.addProperty("job_name", record.get("name").getAsString());
            row.addProperty("status", status());
            row.addProperty("job_date", Records.format(start, "dd-MM-yyyy"));
            row.addProperty("town_name", record.get("town").getAsString());
            row.addProperty("zone_name", record.get("zone").getAsString());
            row.addProperty("ward_name", record.get("ward").getAsString());
            row.addProperty("vehicle_id", base.get("vehicle_id").getAsString());
            row.addProperty("object", base.get("vehicle_number").getAsString());
            row.addProperty("vehicle", base.get("vehicle_number").getAsString());
            row.addProperty("job_category", record.get("job_category").getAsString());
            row.addProperty("planned_start_time", Records.format(start, SHOWN));
            row.addProperty("actual_start_time", Records.format(start, SHOWN));
            row.addProperty("planned_end_time", Records.format(plannedEnd, SHOWN));
            row.addProperty("actual_end_time", end > 0 ? Records.format(end, SHOWN) : "--");
            row.addProperty("planned_checkpoints", bins.size());
            row.addProperty("total_checkpoints", bins.size());
            row.addProperty("visited_checkpoints", visited);
            row.addProperty("missed_checkpoints", missed);
            row.addProperty("ontime_visited_checkpoints", onTime);
            row.addProperty("early_visited_checkpoints", early);
            row.addProperty("delayed_visited_checkpoints", late);
            row.addProperty("checkpoints_complete_status", completed());
            row.addProperty("distance", km());
            row.addProperty("distance_completed", kmDone());
            row.addProperty("helper_assigned_count", record.get("helpers_assigned").getAsInt());
            row.addProperty("helper_present_count", record.get("helpers_present").getAsInt());
            row.add("helpers", new JsonArray());
            row.addProperty("show_incident_count", missed);
            row.addProperty("alerts", alerts());
            row.addProperty("preview", "");
            return row;
        }
    }

    /** The caller's vehicles' jobs, of the asked towns, zones, wards and vehicles. */
    private List<Job> jobs(MobileService.Call call, Fleet.Query q) {
        Set<Integer> towns = Fleet.ids(call.params.get("town_id")), zones = Fleet.ids(call.params.get("zone_id")), wards = Fleet.ids(call.params.get("ward_id"));
        List<Job> jobs = new ArrayList<>();
        for (JsonObject record : db.table("waste_jobs")) {
            JsonObject v = db.find("vehicles", "vehicle_id", record.get("vehicle_id").getAsString());
            if (v == null || !fleet.selected(q).contains(v) || Fleet.blocked(v) || record.get("millis").getAsLong() > fleet.now()) continue;
            if (!towns.isEmpty() && !towns.contains(record.get("town_id").getAsInt())) continue;
            if (!zones.isEmpty() && !zones.contains(record.get("zone_id").getAsInt())) continue;
            if (!wards.isEmpty() && !wards.contains(record.get("ward_id").getAsInt())) continue;
            jobs.add(new Job(record));
        }
        return jobs;
    }

    private static long part(String[] key, int i, long otherwise) {
        return key.length > i && key[i].matches("\\d+") ? Long.parseLong(key[i]) : otherwise;
    }

    JsonObject handle(MobileService.Call call, Fleet.Query q) {
        JsonArray rows = new JsonArray();
        String[] key = MobileService.str(call.params, "entity_id").split("~", -1);
        switch (call.method) {
            case "getSWMStatusFilter":
                for (int i = 2; i < STATUSES.length; i++) {
                    JsonObject s = new JsonObject();
                    s.addProperty("id", i);
                    s.addProperty("name", STATUSES[i]);
                    rows.add(s);
                }
                break;
            case "getSWMTodayJobSummary": {
                int status = Records.asInt(call.params.get("status_filter"));
                long today = Fleet.startOfDay(fleet.now());
                for (Job job : jobs(call, q)) {
                    if (job.end > 0 && job.start < today) continue;
                    if (status > 1 && status < STATUSES.length && !STATUSES[status].equals(job.status())) continue;
                    rows.add(job.row());
                }
                break;
            }
            case "getSWMJobDetailSummary": {
                JsonObject named = db.find("waste_jobs", "job_id", key[0]);
                long from = part(key, 1, 0), to = part(key, 2, fleet.now());
                if (named == null) break;
                for (Job job : jobs(call, q)) {
                    if (!job.record.get("name").getAsString().equals(named.get("name").getAsString())
                            || job.record.get("ward_id").getAsInt() != named.get("ward_id").getAsInt() || job.start < from || job.start > to) continue;
                    rows.add(job.row());
                }
                break;
            }
            case "getSWMVehicleJobSummary": {
                long to = q.to > 0 ? Math.min(q.to, fleet.now()) : fleet.now();
                long from = q.from > 0 ? q.from : to - 2 * Fleet.DAY;
                Map<String, JsonObject> groups = new LinkedHashMap<>();
                for (Job job : jobs(call, q)) {
                    if (job.start < from || job.start > to) continue;
                    String id = job.base.get("vehicle_id").getAsString() + "~" + job.record.get("ward_id").getAsString();
                    JsonObject row = groups.computeIfAbsent(id, k -> {
                        JsonObject o = new JsonObject();
                        o.addProperty("entity_id", k + "~" + from + "~" + to);
                        o.addProperty("company", job.base.get("company_name").getAsString());
                        o.addProperty("branch", job.base.get("branch_name").getAsString());
                        o.addProperty("town_name", job.record.get("town").getAsString());
                        o.addProperty("zone_name", job.record.get("zone").getAsString());
                        o.addProperty("ward_name", job.record.get("ward").getAsString());
                        o.addProperty("object", job.base.get("vehicle_number").getAsString());
                        for (String c : new String[]{"total_jobs", "total_checkpoints", "visited_checkpoints", "ontime_visited_checkpoints",
                                "early_visited_checkpoints", "delayed_visited_checkpoints", "completed_without_error", "completed_with_error",
                                "failed", "total_alerts", "planned_km"}) o.addProperty(c, 0);
                        o.addProperty("distance", 0.0);
                        return o;
                    });
                    add(row, "total_jobs", 1);
                    add(row, "total_checkpoints", job.bins.size());
                    add(row, "visited_checkpoints", job.visited);
                    add(row, "ontime_visited_checkpoints", job.onTime);
                    add(row, "early_visited_checkpoints", job.early);
                    add(row, "delayed_visited_checkpoints", job.late);
                    add(row, "completed_without_error", job.status().equals("Completed") ? 1 : 0);
                    add(row, "completed_with_error", job.status().equals("Completed with issues") ? 1 : 0);
                    add(row, "failed", job.status().equals("Failed") ? 1 : 0);
                    add(row, "total_alerts", job.alerts());
                    add(row, "planned_km", (int) job.record.get("planned_km").getAsDouble());
                    row.addProperty("distance", Fleet.round(row.get("distance").getAsDouble() + job.km()));
                }
                for (JsonObject row : groups.values()) {
                    int total = row.get("total_checkpoints").getAsInt(), planned = row.remove("planned_km").getAsInt();
                    row.addProperty("checkpoints_complete_status", total == 0 ? 0 : row.get("visited_checkpoints").getAsInt() * 100 / total);
                    row.addProperty("distance_completed", planned == 0 ? 0 : Math.round(row.get("distance").getAsDouble() * 100 / planned));
                    row.addProperty("failed", row.get("failed").getAsString());
                    rows.add(row);
                }
                break;
            }
            case "getSWMVehicleJobDetailSummary": {
                long from = part(key, 2, 0), to = part(key, 3, fleet.now());
                for (Job job : jobs(call, q)) {
                    if (!job.base.get("vehicle_id").getAsString().equals(key[0]) || key.length > 1 && !job.record.get("ward_id").getAsString().equals(key[1])
                            || job.start < from || job.start > to) continue;
                    JsonObject row = job.row();
                    row.addProperty("imei_no", Long.parseLong(job.base.get("imei").getAsString()));
                    row.addProperty("duration", Fleet.hms(job.until() - job.start));
                    row.addProperty("total_distance", job.km());
                    row.addProperty("unauthorized_distance", 0.0);
                    row.addProperty("driver", job.base.get("driver_name").getAsString());
                    row.addProperty("job_authenticity", job.visited > 0 ? "Authorized" : "UnAuthorized");
                    row.addProperty("playback_start_millis", job.start);
                    row.addProperty("playback_end_millis", job.until());
                    row.addProperty("vehicle_type", job.base.get("vehicle_type").getAsString());
                    row.addProperty("speed_unit", "km/h");
                    row.addProperty("vehicle_id", job.base.get("vehicle_id").getAsInt());
                    rows.add(row);
                }
                break;
            }
            case "getSWMCheckpointStatus": {
                JsonObject record = db.find("waste_jobs", "job_id", key[0]);
                if (record == null) break;
                Job job = new Job(record);
                for (JsonObject bin : job.bins) {
                    JsonObject row = new JsonObject();
                    row.addProperty("checkpoint", bin.get("name").getAsString());
                    row.addProperty("point_type", "poi");
                    row.addProperty("status", bin.get("status").getAsString());
                    row.addProperty("lat", bin.get("lat").getAsDouble());
                    row.addProperty("lon", bin.get("lon").getAsDouble());
                    row.addProperty("location", fleet.place(bin.get("lat").getAsDouble(), bin.get("lon").getAsDouble()));
                    row.add("geofence_point", new JsonArray());
                    row.addProperty("vehicle_no", job.base.get("vehicle_number").getAsString());
                    row.addProperty("estimated_arrival", Records.format(job.start + bin.get("plan_minutes").getAsLong() * Fleet.MINUTE, SHOWN));
                    long at = bin.has("visit_minutes") ? job.start + bin.get("visit_minutes").getAsLong() * Fleet.MINUTE : 0;
                    row.addProperty("actual_arrival", at > 0 ? Records.format(at, SHOWN) : "--");
                    row.addProperty("actual_departure", "--");
                    row.addProperty("permisable_halt", "--");
                    row.addProperty("actual_halt", "--");
                    row.addProperty("weight", 0.0);
                    row.addProperty("weight_unit", "kg");
                    row.addProperty("operation_type", "");
                    row.addProperty("visit_type", "");
                    row.addProperty("collector_name", "");
                    row.addProperty("qr_details", "");
                    row.addProperty("proof_image_url", "");
                    row.addProperty("before_image_url", "");
                    rows.add(row);
                }
                break;
            }
            default:
                break;
        }
        return MobileService.envelope(true, "", rows, "list");
    }

    private static void add(JsonObject row, String key, int n) {
        row.addProperty(key, row.get(key).getAsInt() + n);
    }
}
