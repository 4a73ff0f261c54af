/*
 * Stands in for the backend's travel and usage reports that the answers' templates don't give, worked
 * out from each vehicle's positions in the asked period (Fleet) and the records of general.json:
 *   getEfficiencySummary (3353)           work time (running and idle) and distance against the
 *   getEfficiencyDetailReport             vehicle's daily minimum (work_targets); the detail by day
 *   getSpeedvsDistanceReport (1259)       the distance driven in each 20 km/h band of speed
 *   getRagScoreReport (2205)              each driver's harsh events (driving_events) and time over
 *                                         the speed limit, scored per 100 km (rag_config), of
 *                                         those driven past its distance
 *   getUtilizationReport (2883)           engine hours and distance against the defined ones, at the
 *                                         vehicle's last position
 *   getTrakzeeWorkHourReport (3150)       work hours (ignition on); the detail: each spell of them
 *   getTrakzeeWorkHourReportDetail
 *   getDaywiseWorkHourReport (3453)       work hours per day of the period (NA past its end)
 *   getSmsMailSummaryReport (1244)        the alerts sent by SMS and by e-mail; the detail lists them
 *   getSmsEmailDetailReport
 *   getTollTravelDistanceSummary (3465)   the toll plazas passed (toll_plazas, a position within
 *   getTollTravelDistanceDetail           their tolerance), their cost, and each leg between two
 *   getDeviceDataIntervalUpdate (4452)    the gaps of more than 10 minutes in a device's data while
 *   getDeviceDataIntervalChart            its ignition was on; the chart counts the gaps by length
 *   getSystemLogSummaryData (1288)        the packets that came with errors (system_logs)
 * At the start it adds the web's immobilize commands and the scheduled commands that went out
 * (general.json commands, command_schedules) to the records that the immobilize (2394) and send
 * command (3544) reports read.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class TravelReports {
    private static final long GAP = 10 * Fleet.MINUTE;
    private static final String STAMP = "dd-MM-yyyy HH:mm:ss";

    private final Records db;
    private final Fleet fleet;
    private final JsonObject data;

    TravelReports(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
        this.data = read();
        for (JsonElement e : data.getAsJsonArray("commands")) db.put("commands", "command_id", db.resolveTimes(e.getAsJsonObject().deepCopy()));
        for (JsonElement e : data.getAsJsonArray("command_schedules")) {
            JsonObject s = db.resolveTimes(e.getAsJsonObject().deepCopy());
            s.addProperty("creation_date", Records.format(s.get("millis").getAsLong(), "dd-MM-yyyy HH:mm"));
            db.put("command_schedules", "schedule_command_id", s);
        }
    }

    /** general.json, which AccountReports reads too. */
    static JsonObject read() {
        try (InputStreamReader in = new InputStreamReader(TravelReports.class.getResourceAsStream("/backend/general.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    static boolean handles(String method) {
        return Set.of("getEfficiencySummary", "getEfficiencyDetailReport", "getSpeedvsDistanceReport", "getRagScoreReport",
                "getUtilizationReport", "getTrakzeeWorkHourReport", "getTrakzeeWorkHourReportDetail", "getDaywiseWorkHourReport",
                "getSmsMailSummaryReport", "getSmsEmailDetailReport", "getTollTravelDistanceSummary", "getTollTravelDistanceDetail",
                "getDeviceDataIntervalUpdate", "getDeviceDataIntervalChart", "getSystemLogSummaryData").contains(method);
    }

    JsonObject handle(MobileService.Call call, Fleet.Query q) {
        if (q.user == null) return MobileService.envelope(false, "User not found", null, "list");
        long to = q.to > 0 ? Math.min(q.to, fleet.now()) : fleet.now();
        long from = q.from > 0 ? q.from : to - 2 * Fleet.DAY;
        if (call.method.equals("getDeviceDataIntervalChart")) return chart(call, q, from, to);
        JsonArray rows = new JsonArray();
        for (JsonObject v : vehicles(call, q)) {
            if (Fleet.blocked(v)) continue;
            JsonObject base = fleet.base(v);
            switch (call.method) {
                case "getEfficiencySummary":
                    rows.add(efficiency(v, from, to, true));
                    break;
                case "getEfficiencyDetailReport":
                    for (long day = Fleet.startOfDay(from); day < to; day += Fleet.DAY) {
                        rows.add(efficiency(v, Math.max(day, from), Math.min(day + Fleet.DAY, to), false));
                    }
                    break;
                case "getSpeedvsDistanceReport":
                    rows.add(speedBands(v, base, from, to));
                    break;
                case "getRagScoreReport": {
                    // only a driver who drove past the configured distance (operator ">") is scored
                    JsonObject rag = ragScore(v, base, from, to);
                    if (rag.get("distance").getAsDouble() > data.getAsJsonObject("rag_config").get("distance").getAsDouble()) rows.add(rag);
                    break;
                }
                case "getUtilizationReport":
                    rows.add(utilization(v, base, from, to));
                    break;
                case "getTrakzeeWorkHourReport": {
                    JsonObject use = fleet.usage(v, from, to);
                    JsonObject row = new JsonObject();
                    row.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
                    row.addProperty("pid", v.get("vehicle_id").getAsString());
                    row.addProperty("object", v.get("vehicle_number").getAsString());
                    row.addProperty("driver", base.get("driver_name").getAsString());
                    row.addProperty("distance", use.get("distance").getAsDouble());
                    row.addProperty("work_hour", Fleet.hms(work(use)));
                    row.addProperty("distance_unit", "km");
                    rows.add(row);
                    break;
                }
                case "getTrakzeeWorkHourReportDetail":
                    for (long[] spell : spells(v, from, to)) rows.add(spell(v, base, spell));
                    break;
                case "getDaywiseWorkHourReport": {
                    JsonObject row = new JsonObject();
                    JsonArray days = new JsonArray();
                    for (long day = Fleet.startOfDay(from); day < to; day += Fleet.DAY) {
                        days.add(Fleet.hm(work(fleet.usage(v, Math.max(day, from), Math.min(day + Fleet.DAY, to)))));
                    }
                    while (days.size() < 31) days.add("NA");
                    row.addProperty("vehicle_id", v.get("vehicle_id").getAsString());
                    row.addProperty("object", v.get("vehicle_number").getAsString());
                    row.addProperty("total_work_hour", Fleet.hm(work(fleet.usage(v, from, to))));
                    row.add("day_wise_distance", days);
                    row.addProperty("distance_unit", "km");
                    rows.add(row);
                    break;
                }
                case "getSmsMailSummaryReport": {
                    int sms = 0, mail = 0;
                    for (JsonObject a : alerts(v, from, to)) {
                        if (MobileService.bool(a.get("sms"))) sms++;
                        if (MobileService.bool(a.get("email"))) mail++;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
                    row.addProperty("object", v.get("vehicle_number").getAsString());
                    row.addProperty("sent_sms", sms);
                    row.addProperty("sent_email", mail);
                    row.addProperty("object_brand", v.get("brand").getAsString());
                    row.addProperty("object_model", v.get("model").getAsString());
                    rows.add(row);
                    break;
                }
                case "getSmsEmailDetailReport":
                    for (JsonObject a : alerts(v, from, to)) {
                        if (!MobileService.bool(a.get("sms")) && !MobileService.bool(a.get("email"))) continue;
                        JsonObject row = new JsonObject();
                        row.addProperty("alert_type", a.get("alert").getAsString());
                        row.addProperty("alert_time", Records.format(a.get("millis").getAsLong(), STAMP));
                        row.addProperty("sms_send", MobileService.bool(a.get("sms")) ? "1" : "0");
                        row.addProperty("sms", MobileService.bool(a.get("sms")));
                        row.addProperty("email", MobileService.bool(a.get("email")));
                        rows.add(row);
                    }
                    break;
                case "getTollTravelDistanceSummary":
                case "getTollTravelDistanceDetail":
                    tolls(v, base, from, to, call.method.endsWith("Detail"), rows);
                    break;
                case "getDeviceDataIntervalUpdate": {
                    List<String> gaps = new ArrayList<>();
                    for (long[] gap : gaps(v, from, to)) gaps.add(Records.format(gap[0], STAMP) + " - " + Records.format(gap[1], STAMP));
                    JsonObject row = new JsonObject();
                    row.addProperty("pid", v.get("vehicle_id").getAsString());
                    row.addProperty("company", base.get("company_name").getAsString());
                    row.addProperty("branch", base.get("branch_name").getAsString());
                    row.addProperty("object_brand", v.get("brand").getAsString());
                    row.addProperty("object_model", v.get("model").getAsString());
                    row.addProperty("imei_number", v.get("imei").getAsString());
                    row.addProperty("problematic_duration", String.join(",", gaps));
                    rows.add(row);
                    break;
                }
                case "getSystemLogSummaryData":
                    for (JsonElement e : data.getAsJsonArray("system_logs")) {
                        JsonObject log = e.getAsJsonObject();
                        if (log.get("vehicle_id").getAsInt() != v.get("vehicle_id").getAsInt()) continue;
                        long made = db.start - log.get("ago").getAsLong() * Fleet.MINUTE;
                        long came = made + log.get("delay_seconds").getAsLong() * 1000;
                        JsonObject row = new JsonObject();
                        row.addProperty("VEHICLE_ID", v.get("vehicle_id").getAsString());
                        row.addProperty("VEHICLE_NO", v.get("vehicle_number").getAsString());
                        row.addProperty("VEHICLE_TYPE", v.get("vehicle_type").getAsString());
                        row.addProperty("DATA_ACTUAL_DATE", Records.format(made, "dd-MM-yyyy"));
                        row.addProperty("DATA_ACTUAL_TIME", Records.format(made, "HH:mm:ss"));
                        row.addProperty("DATA_RECEIVED_DATE", Records.format(came, "dd-MM-yyyy"));
                        row.addProperty("DATA_RECEIVED_TIME", Records.format(came, "HH:mm:ss"));
                        row.addProperty("DATA_STRING", log.get("data").getAsString());
                        JsonArray errors = new JsonArray();
                        for (JsonElement x : log.getAsJsonArray("errors")) {
                            JsonObject err = new JsonObject();
                            err.addProperty("ERROR_ID", x.getAsJsonObject().get("id").getAsString());
                            err.addProperty("ERROR_MSG", x.getAsJsonObject().get("msg").getAsString());
                            errors.add(err);
                        }
                        row.add("ERROR_STATUS", errors);
                        row.add("ERROR_ID", errors.get(0).getAsJsonObject().get("ERROR_ID"));
                        row.add("ERROR_MSG", errors.get(0).getAsJsonObject().get("ERROR_MSG"));
                        rows.add(row);
                    }
                    break;
                default:
                    break;
            }
        }
        return MobileService.envelope(true, "", rows, "list");
    }

    /** The request's vehicles; the RAG score's, when chosen by driver, those the drivers drive. */
    private List<JsonObject> vehicles(MobileService.Call call, Fleet.Query q) {
        List<JsonObject> list = fleet.selected(q);
        Set<Integer> drivers = Fleet.ids(call.params.get("driver_ids"));
        if (MobileService.str(call.params, "selection_on").equalsIgnoreCase("driver") && !drivers.isEmpty()) {
            list = fleet.vehiclesOf(q.user);
            list.removeIf(v -> !drivers.contains(v.get("driver_id").getAsInt()));
        }
        return list;
    }

    private static long work(JsonObject usage) {
        return (usage.get("running_seconds").getAsLong() + usage.get("idle_seconds").getAsLong()) * 1000;
    }

    private JsonObject target(JsonObject v) {
        for (JsonElement e : data.getAsJsonArray("work_targets")) {
            if (e.getAsJsonObject().get("vehicle_id").getAsInt() == v.get("vehicle_id").getAsInt()) return e.getAsJsonObject();
        }
        JsonObject none = new JsonObject();
        none.addProperty("min_working_hours", 8);
        none.addProperty("min_distance_km", 50);
        return none;
    }

    /** Days a period counts, part days whole (at least one). */
    private static long days(long from, long to) {
        return Math.max(1, (to - from + Fleet.DAY - 1000) / Fleet.DAY);
    }

    private JsonObject efficiency(JsonObject v, long from, long to, boolean summary) {
        JsonObject use = fleet.usage(v, from, to);
        long days = days(from, to), work = work(use);
        long minWork = days * (long) (target(v).get("min_working_hours").getAsDouble() * Fleet.HOUR);
        double dist = use.get("distance").getAsDouble(), minDist = days * target(v).get("min_distance_km").getAsDouble();
        long down = to - from - work;
        JsonObject row = new JsonObject();
        row.addProperty("vehicle_id", v.get("vehicle_id").getAsString());
        row.addProperty("vehicle_no", v.get("vehicle_number").getAsString());
        row.addProperty("distance", dist);
        row.addProperty("idle_time", use.get("idle_time").getAsString());
        row.addProperty("min_working_hrs", Fleet.hm(minWork));
        row.addProperty("min_distance_travel", Fleet.round(minDist) + " km");
        row.addProperty("diff_working_hrs", (work < minWork ? "-" : "") + Fleet.hm(Math.abs(work - minWork)));
        row.addProperty("diff_distance_travel", Fleet.round(dist - minDist) + " km");
        row.addProperty("eff_working_hrs", Fleet.round(work * 100.0 / minWork) + " %");
        row.addProperty("eff_distance_travel", Fleet.round(dist * 100 / minDist) + " %");
        row.addProperty("efficiency", Fleet.round(work * 100.0 / minWork) + " %");
        if (summary) {
            row.addProperty("vehicle_name", v.get("vehicle_number").getAsString());
            row.addProperty("vehicle_type", v.get("vehicle_type").getAsString());
            row.addProperty("vehicle_category", v.get("vehicle_type").getAsString());
            row.addProperty("imei_no", v.get("imei").getAsString());
            row.addProperty("stop_duration", use.get("stop_time").getAsString());
            row.addProperty("running_duration", use.get("running_time").getAsString());
            // a day's down time and work time, on average
            row.addProperty("working_time", Fleet.hm(down / days));
            row.addProperty("avg_working_time", Fleet.hm(work / days));
        } else {
            row.addProperty("date", Records.format(from, "dd-MM-yyyy"));
            row.addProperty("working_time", Fleet.hm(work));
            row.addProperty("stop_time", Fleet.hm(down));
            row.addProperty("travel_time", Fleet.hm(use.get("running_seconds").getAsLong() * 1000));
            row.addProperty("idle_time", Fleet.hm(use.get("idle_seconds").getAsLong() * 1000));
        }
        return row;
    }

    private JsonObject speedBands(JsonObject v, JsonObject base, long from, long to) {
        double[] bands = new double[10];
        double total = 0;
        List<Fleet.Point> pts = fleet.points(v, from, to);
        for (int i = 0; i + 1 < pts.size(); i++) {
            Fleet.Point a = pts.get(i), b = pts.get(i + 1);
            if (a.speed == 0 && b.speed == 0) continue;
            double km = Fleet.km(a.lat, a.lng, b.lat, b.lng);
            int speed = (a.speed + b.speed) / 2;
            bands[Math.min(9, Math.max(0, (speed - 1) / 20))] += km;
            total += km;
        }
        JsonObject row = new JsonObject();
        row.addProperty("vehicle_id", v.get("vehicle_id").getAsString());
        row.addProperty("vehicle_number", v.get("vehicle_number").getAsString());
        row.addProperty("driver_name", base.get("driver_name").getAsString());
        row.addProperty("total_distance", Fleet.round(total));
        for (int i = 0; i < 10; i++) row.addProperty("speed_" + (i == 0 ? 0 : i * 20 + 1) + "_" + (i + 1) * 20, Fleet.round(bands[i]));
        return row;
    }

    private JsonObject ragScore(JsonObject v, JsonObject base, long from, long to) {
        JsonObject config = data.getAsJsonObject("rag_config");
        JsonObject points = config.getAsJsonObject("points");
        JsonObject use = fleet.usage(v, from, to);
        int limit = v.get("speed_limit").getAsInt();
        long over = 0;
        List<Fleet.Point> pts = fleet.points(v, from, to);
        for (int i = 0; i + 1 < pts.size(); i++) if (pts.get(i).speed > limit) over += pts.get(i + 1).millis - pts.get(i).millis;
        int accel = 0, brake = 0, corner = 0;
        for (JsonElement e : data.getAsJsonArray("driving_events")) {
            JsonObject ev = e.getAsJsonObject();
            long at = db.start - ev.get("ago").getAsLong() * Fleet.MINUTE;
            if (ev.get("vehicle_id").getAsInt() != v.get("vehicle_id").getAsInt() || at < from || at > to) continue;
            switch (ev.get("event").getAsString()) {
                case "harsh_accel": accel++; break;
                case "harsh_brake": brake++; break;
                default: corner++; break;
            }
        }
        double dist = use.get("distance").getAsDouble();
        double per100 = dist > 0 ? 100 / dist : 0;
        long driving = use.get("running_seconds").getAsLong() * 1000;
        double overPct = driving > 0 ? Fleet.round(over * 100.0 / driving) : 0;
        double accelScore = Fleet.round(accel * points.get("harsh_accel").getAsDouble() * per100);
        double brakeScore = Fleet.round(brake * points.get("harsh_brake").getAsDouble() * per100);
        double cornerScore = Fleet.round(corner * points.get("harsh_cornering").getAsDouble() * per100);
        double overScore = Fleet.round(overPct * points.get("over_speeding").getAsDouble());
        JsonObject rag = new JsonObject();
        rag.addProperty("is_Error", false);
        rag.addProperty("error_tag", "");
        for (String k : new String[]{"green_threshold", "amber_threshold", "red_threshold", "distance"}) rag.add(k, config.get(k));
        rag.add("distance_operator", config.get("distance_operator"));
        rag.addProperty("is_rag_configuration_found", true);
        JsonObject row = new JsonObject();
        row.addProperty("driver_name", base.get("driver_name").getAsString());
        row.addProperty("vehicle_id", v.get("vehicle_id").getAsString());
        row.addProperty("vehicle_number", v.get("vehicle_number").getAsString());
        row.add("rag_config_data", rag);
        row.addProperty("distance", dist);
        row.addProperty("driving_time", Fleet.hms(driving));
        row.addProperty("harsh_accel_o", accel);
        row.addProperty("harsh_accel_vs", accelScore);
        row.addProperty("harsh_break_o", brake);
        row.addProperty("deceleration_vs", brakeScore);
        row.addProperty("harsh_cornering_o", corner);
        row.addProperty("harsh_cornering_vs", cornerScore);
        row.addProperty("highest_speed", use.get("max_speed").getAsInt());
        row.addProperty("over_speeding_time", Fleet.hms(over));
        row.addProperty("overspeed", overPct);
        row.addProperty("over_speeding_vs", overScore);
        row.addProperty("total_score", Fleet.round(accelScore + brakeScore + cornerScore + overScore));
        return row;
    }

    private JsonObject utilization(JsonObject v, JsonObject base, long from, long to) {
        JsonObject use = fleet.usage(v, from, to);
        long days = days(from, to);
        List<Fleet.Point> pts = fleet.points(v, 0, to);
        Fleet.Point last = pts.isEmpty() ? null : pts.get(pts.size() - 1);
        JsonObject row = new JsonObject();
        row.addProperty("vehicle_no", v.get("vehicle_number").getAsString());
        row.addProperty("tracking_device_name", v.get("vehicle_number").getAsString());
        row.addProperty("imei_no", Long.parseLong(v.get("imei").getAsString()));
        row.addProperty("tracking_device_branch", base.get("branch_name").getAsString());
        row.addProperty("total_engine_hours", Fleet.hm(work(use)));
        row.addProperty("total_km", use.get("distance").getAsDouble());
        row.addProperty("total_engine_hours_define", Fleet.hm(days * (long) (target(v).get("min_working_hours").getAsDouble() * Fleet.HOUR)));
        row.addProperty("total_gps_distance", Fleet.round(days * target(v).get("min_distance_km").getAsDouble()));
        row.addProperty("location", last == null ? "" : fleet.place(last.lat, last.lng));
        row.addProperty("lat", last == null ? 0 : last.lat);
        row.addProperty("lng", last == null ? 0 : last.lng);
        row.addProperty("duration", Fleet.hms(to - from));
        row.addProperty("distance_unit", "km");
        return row;
    }

    /** The spells of ignition on: from a position with the ignition on to the first one after with it off. */
    private List<long[]> spells(JsonObject v, long from, long to) {
        List<long[]> out = new ArrayList<>();
        List<Fleet.Point> pts = fleet.points(v, from, to);
        long start = -1;
        for (Fleet.Point p : pts) {
            if (p.ignition == 1 && start < 0) start = p.millis;
            if (p.ignition == 0 && start >= 0) {
                out.add(new long[]{start, p.millis});
                start = -1;
            }
        }
        if (start >= 0 && !pts.isEmpty() && pts.get(pts.size() - 1).millis > start) out.add(new long[]{start, pts.get(pts.size() - 1).millis});
        return out;
    }

    private JsonObject spell(JsonObject v, JsonObject base, long[] spell) {
        List<Fleet.Point> pts = fleet.points(v, spell[0], spell[1]);
        Fleet.Point a = pts.get(0), b = pts.get(pts.size() - 1);
        JsonObject row = new JsonObject();
        row.addProperty("start_millis", spell[0]);
        row.addProperty("end_millis", spell[1]);
        row.addProperty("start_datetime", Records.format(spell[0], STAMP));
        row.addProperty("end_datetime", Records.format(spell[1], STAMP));
        row.addProperty("start_location", fleet.place(a.lat, a.lng));
        row.addProperty("start_lat", a.lat);
        row.addProperty("start_lon", a.lng);
        row.addProperty("end_location", fleet.place(b.lat, b.lng));
        row.addProperty("end_lat", b.lat);
        row.addProperty("end_lon", b.lng);
        row.addProperty("work_hour", Fleet.hms(spell[1] - spell[0]));
        row.addProperty("distance", Fleet.round(Fleet.distance(pts, spell[0], spell[1])));
        row.addProperty("driver", base.get("driver_name").getAsString());
        JsonObject driver = db.find("drivers", "driver_id", v.get("driver_id").getAsString());
        row.addProperty("employee_no", driver == null ? "" : MobileService.str(driver, "employee_no"));
        row.addProperty("show_path", "");
        return row;
    }

    /** The vehicle's alerts in the period. */
    private List<JsonObject> alerts(JsonObject v, long from, long to) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : db.table("alerts")) {
            long at = a.get("millis").getAsLong();
            if (a.get("vehicle_id").getAsInt() == v.get("vehicle_id").getAsInt() && at >= from && at <= to) list.add(a);
        }
        return list;
    }

    /** The toll plazas the vehicle passed, in time order: one pass a run of positions near one plaza. */
    private void tolls(JsonObject v, JsonObject base, long from, long to, boolean legs, JsonArray rows) {
        List<JsonObject> passed = new ArrayList<>();
        List<Long> at = new ArrayList<>();
        JsonObject near = null;
        for (Fleet.Point p : fleet.points(v, from, to)) {
            JsonObject plaza = null;
            for (JsonElement e : data.getAsJsonArray("toll_plazas")) {
                JsonObject t = e.getAsJsonObject();
                if (Fleet.km(p.lat, p.lng, t.get("lat").getAsDouble(), t.get("lng").getAsDouble()) * 1000 <= t.get("tolerance").getAsDouble()) plaza = t;
            }
            if (plaza != null && plaza != near) {
                passed.add(plaza);
                at.add(p.millis);
            }
            near = plaza;
        }
        if (passed.isEmpty()) return;
        double cost = 0, km = 0;
        for (JsonObject t : passed) cost += t.get("cost").getAsDouble();
        for (int i = 0; i + 1 < passed.size(); i++) {
            double leg = fleet.usage(v, at.get(i), at.get(i + 1)).get("distance").getAsDouble();
            km += leg;
            if (!legs) continue;
            JsonObject row = new JsonObject();
            row.addProperty("sr_no", i + 1);
            row.addProperty("travel_distance", leg);
            row.add("arrival_info", tollInfo(passed.get(i), at.get(i)));
            row.add("departure_info", tollInfo(passed.get(i + 1), at.get(i + 1)));
            row.addProperty("distance_unit", "km");
            row.addProperty("travel_time", Fleet.hms(at.get(i + 1) - at.get(i)));
            row.addProperty("approx_total_cost", String.valueOf(passed.get(i).get("cost").getAsDouble() + passed.get(i + 1).get("cost").getAsDouble()));
            row.addProperty("cost_unit", "INR");
            rows.add(row);
        }
        if (legs) return;
        JsonObject row = new JsonObject();
        row.addProperty("company", base.get("company_name").getAsString());
        row.addProperty("vehicle_id", v.get("vehicle_id").getAsString());
        row.addProperty("vehicle_no", v.get("vehicle_number").getAsString());
        row.addProperty("driver", base.get("driver_name").getAsString());
        row.addProperty("distance_unit", "km");
        row.addProperty("toll_station_visited", passed.size());
        row.addProperty("toll_total_cost", String.valueOf(cost));
        row.addProperty("cost_unit", "INR");
        row.addProperty("toll_distance", Fleet.round(km));
        rows.add(row);
    }

    private static JsonObject tollInfo(JsonObject plaza, long at) {
        JsonObject info = new JsonObject();
        info.addProperty("date", Records.format(at, "dd-MM-yyyy"));
        info.addProperty("time", Records.format(at, "HH:mm:ss"));
        info.addProperty("address", plaza.get("name").getAsString());
        return info;
    }

    /** The gaps of more than GAP between two positions while the ignition was on. */
    private List<long[]> gaps(JsonObject v, long from, long to) {
        List<long[]> out = new ArrayList<>();
        List<Fleet.Point> pts = fleet.points(v, from, to);
        for (int i = 0; i + 1 < pts.size(); i++) {
            Fleet.Point a = pts.get(i), b = pts.get(i + 1);
            if ((a.ignition == 1 || b.ignition == 1) && b.millis - a.millis > GAP) out.add(new long[]{a.millis, b.millis});
        }
        return out;
    }

    /** How long the device took between two positions while the ignition was on: how many times each length in minutes. */
    private JsonObject chart(MobileService.Call call, Fleet.Query q, long from, long to) {
        JsonObject v = db.find("vehicles", "vehicle_id", MobileService.str(call.params, "entity_id"));
        if (v == null || !fleet.vehiclesOf(q.user).contains(v)) return MobileService.envelope(false, "Vehicle not found", null, "object");
        Map<Long, Integer> counts = new TreeMap<>();
        List<Fleet.Point> pts = Fleet.blocked(v) ? List.of() : fleet.points(v, from, to);
        for (int i = 0; i + 1 < pts.size(); i++) {
            Fleet.Point a = pts.get(i), b = pts.get(i + 1);
            if (a.ignition == 1 || b.ignition == 1) counts.merge(Math.max(1, Math.round((b.millis - a.millis) / (double) Fleet.MINUTE)), 1, Integer::sum);
        }
        JsonArray chart = new JsonArray();
        for (Map.Entry<Long, Integer> e : counts.entrySet()) {
            JsonObject bar = new JsonObject();
            bar.addProperty("minutes", String.valueOf(e.getKey()));
            bar.addProperty("data_per_minutes", e.getValue());
            chart.add(bar);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("vehicle_name", v.get("vehicle_number").getAsString());
        answer.add("data_chart", chart);
        return MobileService.envelope(true, "", answer, "object");
    }
}
