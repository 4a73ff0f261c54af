/*
 * Stands in for the backend's electric vehicle battery reports, for the vehicles with a traction
 * battery (sensors.json "ev_batteries": vehicle 1001). Along the vehicle's positions its state of
 * charge starts at the battery's start_soc two days before the server's start, falls 0.3 % a minute
 * running and 0.1 % idling and rises 0.5 % a minute while it stands switched off on charge (never above
 * 100 or below 0), as BatteryLevel.java draws the battery; its temperature is 25 + speed / 4 °C.
 * A charge is a run of standing still in which the charge rose. Faults: "battery_faults".
 *   getBatteryTemperatureReport (3508)   the distance and the least, average and greatest temperature
 *   getBatteryTripReport (3506)          travel, trips and charges
 *   getObjectChargingPatternReport (3512)  the charges by the charge they started at (0-10 % ... 90-100 %)
 *   getBatteryChargeDischargeHistoryReport (3514)  charges and discharges (the trips between them)
 *   getBatteryFaultReport (3516)         the faults counted
 * Asked by a row's detail (screen_id 3509 and the chart 3511, 3507, 3515, 3517), the same methods
 * give that vehicle's readings along its positions, trips with the charge at their ends, charging
 * and discharging runs, or faults.
 *   getEVParameterFaultList              the parameters the battery and motor report ("ev_parameters")
 *   getEVParameterReport (3463)          the vehicle's readings, one per data_interval seconds at most:
 *                                        its status and the asked parameters (parameter_ids, 0: all):
 *                                        charge, pack voltage 320 + 0.8 V per % of charge, current
 *                                        1.2 A per km/h running, 5 A idling, -30 A charging, the battery's
 *                                        temperature, the motor's 30 + speed / 2 °C and 45 rpm per km/h
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class EvBattery {
    private static final String TIME = "dd-MM-yyyy hh:mm a";
    private static final String[] BANDS = {"zero_to_ten", "ten_to_twenty", "twenty_to_thirty", "thirty_to_foruty", "forty_to_fifty",
            "fifty_to_sixty", "sixty_to_seventy", "seventy_to_eighty", "eighty_to_ninety", "ninety_to_hundred"};

    private final Records db;
    private final Fleet fleet;
    private final JsonObject data = PortSensors.data();

    EvBattery(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return Set.of("getBatteryTemperatureReport", "getBatteryTripReport", "getObjectChargingPatternReport",
                "getBatteryChargeDischargeHistoryReport", "getBatteryFaultReport", "getEVParameterFaultList",
                "getEVParameterReport").contains(method);
    }

    /** A run of charging (standing, the charge rising) or discharging (between charges). */
    private static final class Run {
        final long from, to;
        final double startSoc, endSoc;
        final boolean charging;

        Run(long from, long to, double startSoc, double endSoc, boolean charging) {
            this.from = from;
            this.to = to;
            this.startSoc = startSoc;
            this.endSoc = endSoc;
            this.charging = charging;
        }
    }

    JsonObject handle(MobileService.Call call, Fleet.Query q) {
        long to = q.to > 0 ? Math.min(q.to, fleet.now()) : fleet.now();
        long from = q.from > 0 ? q.from : to - 2 * Fleet.DAY;
        JsonArray rows = new JsonArray();
        if (call.method.equals("getEVParameterFaultList")) {
            for (JsonObject p : PortSensors.list(data, "ev_parameters")) rows.add(p);
            return MobileService.envelope(true, "", rows, "list");
        }
        if (call.method.equals("getEVParameterReport")) return parameters(call, q, from, to);
        for (JsonObject v : fleet.selected(q)) {
            JsonObject battery = null;
            for (JsonObject b : PortSensors.list(data, "ev_batteries")) if (b.get("vehicle_id").getAsInt() == v.get("vehicle_id").getAsInt()) battery = b;
            if (battery == null || Fleet.blocked(v)) continue;
            List<Fleet.Point> pts = fleet.points(v, from, to);
            if (pts.isEmpty()) continue;
            JsonObject usage = fleet.usage(v, from, to);
            List<Run> runs = runs(v, battery, from, to);
            JsonObject row = new JsonObject();
            row.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
            row.addProperty("object_id", v.get("vehicle_id").getAsInt());
            row.addProperty("vehicle_info", v.get("vehicle_number").getAsString());
            row.addProperty("vehicle_type", v.get("vehicle_type").getAsString());
            long charges = runs.stream().filter(r -> r.charging).count();
            String screen = MobileService.str(call.params, "screen_id");
            if (Set.of("3507", "3509", "3511", "3515", "3517").contains(screen)) {
                details(screen, q, v, battery, pts, runs, from, to).forEach(rows::add);
                continue;
            }
            switch (call.method) {
                case "getBatteryTemperatureReport": {
                    double min = Double.MAX_VALUE, max = 0, sum = 0;
                    for (Fleet.Point p : pts) {
                        min = Math.min(min, temperature(p));
                        max = Math.max(max, temperature(p));
                        sum += temperature(p);
                    }
                    row.addProperty("distance", usage.get("distance").getAsDouble());
                    row.addProperty("start_location", usage.get("start_location").getAsString());
                    row.addProperty("end_location", usage.get("end_location").getAsString());
                    row.addProperty("min_temperature", min + " °C");
                    row.addProperty("max_temperature", max + " °C");
                    row.addProperty("avg_temperature", Fleet.round(sum / pts.size()) + " °C");
                    break;
                }
                case "getBatteryTripReport": {
                    long charging = runs.stream().filter(r -> r.charging).mapToLong(r -> r.to - r.from).sum();
                    row.addProperty("total_running_km", usage.get("distance").getAsDouble());
                    row.addProperty("total_running_duration", usage.get("running_time").getAsString());
                    row.addProperty("total_idle_duration", usage.get("idle_time").getAsString());
                    row.addProperty("total_stop_duration", usage.get("stop_time").getAsString());
                    row.addProperty("inactive", usage.get("inactive_time").getAsString());
                    row.addProperty("avg_speed", usage.get("avg_speed").getAsDouble());
                    row.addProperty("max_speed", usage.get("max_speed").getAsDouble());
                    row.addProperty("no_of_trip", usage.get("trips").getAsInt());
                    row.addProperty("no_of_charging", charges);
                    row.addProperty("charging_duration", Fleet.hms(charging));
                    row.addProperty("alert_hidden", "0");
                    break;
                }
                case "getObjectChargingPatternReport": {
                    int[] bands = new int[BANDS.length];
                    for (Run r : runs) if (r.charging) bands[Math.min(9, (int) (r.startSoc / 10))]++;
                    for (int i = 0; i < BANDS.length; i++) row.addProperty(BANDS[i], String.valueOf(bands[i]));
                    break;
                }
                case "getBatteryChargeDischargeHistoryReport": {
                    double least = Double.MAX_VALUE, most = 0;
                    for (Run r : runs) {
                        if (!r.charging) continue;
                        least = Math.min(least, r.endSoc - r.startSoc);
                        most = Math.max(most, r.endSoc - r.startSoc);
                    }
                    row.addProperty("total_charging_event", String.valueOf(charges));
                    row.addProperty("total_discharging_event", String.valueOf(runs.size() - charges));
                    row.addProperty("distance", usage.get("distance").getAsDouble());
                    row.addProperty("running", usage.get("running_time").getAsString());
                    row.addProperty("idle", usage.get("idle_time").getAsString());
                    row.addProperty("stop", usage.get("stop_time").getAsString());
                    row.addProperty("inactive", usage.get("inactive_time").getAsString());
                    row.addProperty("min_charging_event", charges == 0 ? "--" : Fleet.round(least) + " %");
                    row.addProperty("max_charging_event", charges == 0 ? "--" : Fleet.round(most) + " %");
                    row.addProperty("total_charging_alarm", "0");
                    row.addProperty("total_discharging_alarm", String.valueOf(runs.stream().filter(r -> !r.charging && r.endSoc < 20).count()));
                    break;
                }
                case "getBatteryFaultReport": {
                    long faults = 0;
                    for (JsonObject f : PortSensors.list(data, "battery_faults")) {
                        long at = db.start - f.get("ago").getAsLong() * Fleet.MINUTE;
                        if (f.get("vehicle_id").getAsInt() == v.get("vehicle_id").getAsInt() && at >= from && at <= to) faults++;
                    }
                    if (faults == 0) continue;
                    row.addProperty("total_fault", String.valueOf(faults));
                    break;
                }
                default:
                    break;
            }
            rows.add(row);
        }
        return MobileService.envelope(true, "", rows, "list");
    }

    /** getEVParameterReport: the readings of the asked vehicles with a traction battery. */
    private JsonObject parameters(MobileService.Call call, Fleet.Query q, long from, long to) {
        Set<Integer> asked = Fleet.ids(call.params.get("parameter_ids"));
        long interval = Math.max(0, Records.asInt(call.params.get("data_interval"))) * 1000L;
        JsonArray rows = new JsonArray();
        for (JsonObject v : fleet.selected(q)) {
            JsonObject battery = null;
            for (JsonObject b : PortSensors.list(data, "ev_batteries")) if (b.get("vehicle_id").getAsInt() == v.get("vehicle_id").getAsInt()) battery = b;
            if (battery == null || Fleet.blocked(v)) continue;
            List<Fleet.Point> pts = fleet.points(v, db.start - 2 * Fleet.DAY, to);
            List<double[]> charge = charge(v, battery, to);
            long last = Long.MIN_VALUE;
            for (int i = 0; i < pts.size(); i++) {
                Fleet.Point p = pts.get(i);
                double soc = charge.get(i)[1];
                boolean charging = p.speed <= 3 && p.ignition == 0 && soc < 100;
                if (p.millis >= from && (last == Long.MIN_VALUE || p.millis - last >= interval)) {
                    last = p.millis;
                    JsonObject row = new JsonObject();
                    row.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
                    row.addProperty("vehicle", v.get("vehicle_number").getAsString());
                    row.addProperty("last_data", Records.format(p.millis, "dd-MM-yyyy HH:mm:ss"));
                    row.addProperty("location", fleet.place(p.lat, p.lng));
                    row.addProperty("ignition_status", p.ignition == 1 ? "ON" : "OFF");
                    row.addProperty("power_status", "ON");
                    row.addProperty("gps_status", "ON");
                    row.addProperty("speed", String.valueOf(p.speed));
                    row.addProperty("battery_percentage", "100");
                    row.addProperty("battery_voltage", p.ignition == 1 ? "13.8" : "12.6");
                    JsonObject values = new JsonObject();
                    for (JsonObject param : PortSensors.list(data, "ev_parameters")) {
                        int id = param.get("id").getAsInt();
                        if (!asked.isEmpty() && !asked.contains(0) && !asked.contains(id)) continue;
                        double value;
                        switch (param.get("reading").getAsString()) {
                            case "soc": value = Fleet.round(soc); break;
                            case "voltage": value = Fleet.round(320 + 0.8 * soc); break;
                            case "current": value = p.speed > 3 ? 1.2 * p.speed : p.ignition == 1 ? 5 : charging ? -30 : 0; break;
                            case "battery_temperature": value = temperature(p); break;
                            case "motor_temperature": value = 30 + p.speed / 2.0; break;
                            default: value = 45 * p.speed; break;
                        }
                        values.addProperty("param_" + id, Fleet.round(value) + " " + param.get("unit").getAsString());
                    }
                    row.add("parameter_data", values);
                    rows.add(row);
                }
            }
        }
        return MobileService.envelope(true, "", rows, "report");
    }

    /**
     * A row's detail, by the screen that asks: its readings along its positions (3509, and the
     * temperature chart 3511), its trips with the charge at their ends (3507), its charging and
     * discharging runs (3515) or its faults (3517).
     */
    private List<JsonObject> details(String screen, Fleet.Query q, JsonObject v, JsonObject battery, List<Fleet.Point> pts,
                                     List<Run> runs, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        List<double[]> charge = charge(v, battery, to);
        switch (screen) {
            case "3507": {
                Fleet.Query one = new Fleet.Query();
                one.user = q.user;
                one.vehicles = Set.of(v.get("vehicle_id").getAsInt());
                one.from = from;
                one.to = to;
                List<JsonObject> trips = fleet.source("trips", one);
                for (int i = 0; i < trips.size(); i++) {
                    JsonObject t = trips.get(i);
                    long start = t.get("start_millis").getAsLong(), end = t.get("end_millis").getAsLong();
                    long next = i + 1 < trips.size() ? trips.get(i + 1).get("start_millis").getAsLong() : to;
                    JsonObject parked = fleet.usage(v, end, next);
                    JsonObject row = new JsonObject();
                    row.addProperty("start_time", Records.format(start, TIME));
                    row.addProperty("start_location", t.get("start_location").getAsString());
                    row.addProperty("start_coordinate", t.get("start_lat").getAsDouble() + ", " + t.get("start_lng").getAsDouble());
                    row.addProperty("start_soc", Fleet.round(soc(charge, start)) + " %");
                    row.addProperty("reach_time", Records.format(end, TIME));
                    row.addProperty("reach_location", t.get("end_location").getAsString());
                    row.addProperty("reach_coordinate", t.get("end_lat").getAsDouble() + ", " + t.get("end_lng").getAsDouble());
                    row.addProperty("end_soc", Fleet.round(soc(charge, end)) + " %");
                    row.addProperty("travel_km", t.get("distance").getAsDouble());
                    row.addProperty("travel_time", t.get("duration").getAsString());
                    row.addProperty("idle_time", fleet.usage(v, start, end).get("idle_time").getAsString());
                    row.addProperty("park_duration", Fleet.hms(next - end));
                    row.addProperty("inactive", parked.get("inactive_time").getAsString());
                    row.addProperty("avg_speed", t.get("avg_speed").getAsDouble());
                    row.addProperty("max_speed", t.get("max_speed").getAsDouble());
                    row.addProperty("alert", "0");
                    row.addProperty("playback", "");
                    out.add(row);
                }
                break;
            }
            case "3515":
                for (Run r : runs) {
                    JsonObject use = fleet.usage(v, r.from, r.to);
                    int faults = 0;
                    for (JsonObject f : PortSensors.list(data, "battery_faults")) {
                        long at = db.start - f.get("ago").getAsLong() * Fleet.MINUTE;
                        if (f.get("vehicle_id").getAsInt() == v.get("vehicle_id").getAsInt() && at >= r.from && at <= r.to) faults++;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("event_type", r.charging ? "Charging" : "Discharging");
                    row.addProperty("date_and_time", Records.format(r.from, TIME));
                    row.addProperty("start_state_of_charge", Fleet.round(r.startSoc));
                    row.addProperty("end_state_of_charge", Fleet.round(r.endSoc));
                    row.addProperty("duration", Fleet.hms(r.to - r.from));
                    row.addProperty("soc_difference", Fleet.round(r.endSoc - r.startSoc) + " %");
                    row.addProperty("distance", String.valueOf(use.get("distance").getAsDouble()));
                    row.addProperty("running", use.get("running_time").getAsString());
                    row.addProperty("idle", use.get("idle_time").getAsString());
                    row.addProperty("stop", use.get("stop_time").getAsString());
                    row.addProperty("inactive", use.get("inactive_time").getAsString());
                    row.addProperty("fault_alarm", faults);
                    out.add(row);
                }
                break;
            case "3517":
                for (JsonObject f : PortSensors.list(data, "battery_faults")) {
                    long at = db.start - f.get("ago").getAsLong() * Fleet.MINUTE;
                    if (f.get("vehicle_id").getAsInt() != v.get("vehicle_id").getAsInt() || at < from || at > to) continue;
                    Fleet.Point p = pts.get(0);
                    for (Fleet.Point x : pts) if (x.millis <= at) p = x;
                    JsonObject row = new JsonObject();
                    row.addProperty("date_and_time", Records.format(at, TIME));
                    row.addProperty("event_name", f.get("event").getAsString());
                    row.addProperty("fault_name", f.get("fault").getAsString());
                    row.addProperty("location", fleet.place(p.lat, p.lng));
                    row.addProperty("lat", p.lat);
                    row.addProperty("lng", p.lng);
                    out.add(row);
                }
                break;
            default:
                for (int i = 0; i < pts.size(); i++) {
                    Fleet.Point p = pts.get(i);
                    JsonObject row = new JsonObject();
                    row.addProperty("index", i + 1);
                    row.addProperty("date_time_milis", p.millis);
                    row.addProperty("date_and_time", Records.format(p.millis, TIME));
                    row.addProperty("temperature_value", String.valueOf(temperature(p)));
                    row.addProperty("temperature_unit", "°C");
                    row.addProperty("speed", p.speed);
                    row.addProperty("speed_unit", "km/h");
                    row.addProperty("ign_status", p.ignition == 1 ? "ON" : "OFF");
                    row.addProperty("location", fleet.place(p.lat, p.lng));
                    row.addProperty("lat", p.lat);
                    row.addProperty("lng", p.lng);
                    out.add(row);
                }
        }
        return out;
    }

    /** The state of charge at each of the vehicle's positions up to [to]: {millis, charge}. */
    private List<double[]> charge(JsonObject v, JsonObject battery, long to) {
        List<Fleet.Point> pts = fleet.points(v, db.start - 2 * Fleet.DAY, to);
        List<double[]> out = new ArrayList<>();
        double soc = battery.get("start_soc").getAsDouble();
        for (int i = 0; i < pts.size(); i++) {
            Fleet.Point p = pts.get(i);
            out.add(new double[]{p.millis, soc});
            long next = i + 1 < pts.size() ? pts.get(i + 1).millis : to;
            double rate = p.speed > 3 ? -0.3 : p.ignition == 1 ? -0.1 : 0.5;
            soc = Math.max(0, Math.min(100, soc + rate * (next - p.millis) / (double) Fleet.MINUTE));
        }
        return out;
    }

    /** The charge at the last position at or before [millis]. */
    private static double soc(List<double[]> charge, long millis) {
        double soc = charge.isEmpty() ? 0 : charge.get(0)[1];
        for (double[] c : charge) if (c[0] <= millis) soc = c[1];
        return soc;
    }

    private static double temperature(Fleet.Point p) {
        return Fleet.round(25 + p.speed / 4.0);
    }

    /** The charging and discharging runs in the period, with the charge at their ends. */
    private List<Run> runs(JsonObject v, JsonObject battery, long from, long to) {
        List<Fleet.Point> pts = fleet.points(v, db.start - 2 * Fleet.DAY, to);
        List<Run> out = new ArrayList<>();
        double soc = battery.get("start_soc").getAsDouble();
        long runStart = pts.isEmpty() ? from : pts.get(0).millis;
        double runSoc = soc;
        boolean charging = false;
        for (int i = 0; i < pts.size(); i++) {
            Fleet.Point p = pts.get(i);
            long next = i + 1 < pts.size() ? pts.get(i + 1).millis : to;
            double minutes = (next - p.millis) / (double) Fleet.MINUTE;
            boolean charge = p.speed <= 3 && p.ignition == 0 && soc < 100;
            if (charge != charging) {
                if (p.millis > runStart && p.millis >= from) out.add(new Run(Math.max(runStart, from), p.millis, runSoc, soc, charging));
                runStart = p.millis;
                runSoc = soc;
                charging = charge;
            }
            double rate = p.speed > 3 ? -0.3 : p.ignition == 1 ? -0.1 : 0.5;
            soc = Math.max(0, Math.min(100, soc + rate * minutes));
        }
        if (to > runStart) out.add(new Run(Math.max(runStart, from), to, runSoc, soc, charging));
        return out;
    }
}
