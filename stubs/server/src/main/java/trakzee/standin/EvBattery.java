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
            double soc = battery.get("start_soc").getAsDouble();
            List<Fleet.Point> pts = fleet.points(v, db.start - 2 * Fleet.DAY, to);
            long last = Long.MIN_VALUE;
            for (int i = 0; i < pts.size(); i++) {
                Fleet.Point p = pts.get(i);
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
                long next = i + 1 < pts.size() ? pts.get(i + 1).millis : to;
                double rate = p.speed > 3 ? -0.3 : p.ignition == 1 ? -0.1 : 0.5;
                soc = Math.max(0, Math.min(100, soc + rate * (next - p.millis) / (double) Fleet.MINUTE));
            }
        }
        return MobileService.envelope(true, "", rows, "report");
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
