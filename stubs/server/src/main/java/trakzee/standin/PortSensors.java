/*
 * Stands in for the backend's digital and analog port reports: the sensors wired to the vehicles'
 * ports (sensors.json "digital_ports", "analog_ports") read from the vehicles' positions. A port of
 * source "ignition" is on while the engine runs (less its "off" windows, minutes before the start),
 * one of source "windows" only in its "on" windows; an analog port reads base + speed x per_kmh.
 *   getDigitalPortSummary (1285) / getDigitalPortDetail       each port's on and off times / periods by day
 *   getIgnitionDigitalPortSummaryReport (1427) / ...DetailReport  the ignition's on and off periods
 *   getAcDigitalInputSummaryReport (1429) / getACDigitalInputDetailReport  the AC port's periods
 *   getAcMisusedSummaryReport (1361) / getAcMisusedDetailReport   AC on while the vehicle stood with
 *                                      its engine running for ac_misuse_duration minutes or more (10)
 *   getAnalogDataSummaryReport (1397) / getAnalogDataDetailReport  each analog port's readings
 *   getRfidDataReport (1785)           the RFID cards swiped in the vehicles ("rfid_swipes")
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PortSensors {
    private static final String TIME = "dd-MM-yyyy hh:mm a";

    private final Records db;
    private final Fleet fleet;
    private final JsonObject data = data();

    PortSensors(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return Set.of("getDigitalPortSummary", "getDigitalPortDetail", "getIgnitionDigitalPortSummaryReport",
                "getIgnitionDigitalPortDetailReport", "getAcDigitalInputSummaryReport", "getACDigitalInputDetailReport",
                "getAcMisusedSummaryReport", "getAcMisusedDetailReport", "getAnalogDataSummaryReport",
                "getAnalogDataDetailReport", "getRfidDataReport").contains(method);
    }

    /** A run of one state of a port, within the asked period. */
    static final class Span {
        final long from, to;
        final boolean on;
        final Fleet.Point start, end;
        double km;

        Span(long from, long to, boolean on, Fleet.Point start, Fleet.Point end) {
            this.from = from;
            this.to = to;
            this.on = on;
            this.start = start;
            this.end = end;
        }
    }

    JsonObject handle(MobileService.Call call, Fleet.Query q) {
        long to = q.to > 0 ? Math.min(q.to, fleet.now()) : fleet.now();
        long from = q.from > 0 ? q.from : to - 2 * Fleet.DAY;
        JsonArray rows = new JsonArray();
        for (JsonObject v : fleet.selected(q)) {
            if (Fleet.blocked(v)) continue;
            JsonObject base = fleet.base(v);
            int id = v.get("vehicle_id").getAsInt();
            switch (call.method) {
                case "getDigitalPortSummary": {
                    JsonArray ports = new JsonArray();
                    int events = 0;
                    for (JsonObject port : ports(id)) {
                        List<Span> spans = spans(v, port, from, to);
                        JsonObject p = new JsonObject();
                        p.addProperty("PORT_NO", port.get("port_no").getAsString());
                        p.addProperty("PORT", port.get("port").getAsString());
                        p.addProperty("NO_OF_OPEN", count(spans, true));
                        p.addProperty("NO_OF_CLOSE", count(spans, false));
                        p.addProperty("OPEN_DURATION", Fleet.hms(total(spans, true)));
                        p.addProperty("CLOSE_DURATION", Fleet.hms(total(spans, false)));
                        p.addProperty("EVENTS", String.valueOf(spans.size()));
                        events += spans.size();
                        ports.add(p);
                    }
                    if (ports.size() == 0) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("VEHICLE_ID", id);
                    row.addProperty("VEHICLE_NO", v.get("vehicle_number").getAsString());
                    row.addProperty("DRIVER_NAME", base.get("driver_name").getAsString());
                    row.addProperty("TOTAL_ATTACHED_PORTS", String.valueOf(ports.size()));
                    row.addProperty("TOTAL_EVENTS", String.valueOf(events));
                    row.add("PORTS", ports);
                    rows.add(row);
                    break;
                }
                case "getDigitalPortDetail": {
                    JsonObject port = port(id, MobileService.str(call.params, "PropertyId"), null);
                    if (port == null) continue;
                    Map<String, JsonArray> days = new LinkedHashMap<>();
                    for (Span s : spans(v, port, from, to)) {
                        JsonObject e = period(s);
                        e.addProperty("ON_TIME", s.on ? Records.format(s.from, TIME) : "--");
                        e.addProperty("ON_LOCATION", s.on ? place(s.start) : "--");
                        e.addProperty("OFF_TIME", s.on ? "--" : Records.format(s.from, TIME));
                        e.addProperty("OFF_LOCATION", s.on ? "--" : place(s.start));
                        e.addProperty("DURATION", Fleet.hms(s.to - s.from));
                        e.addProperty("is_off_event", !s.on);
                        e.addProperty("PORT", port.get("port").getAsString());
                        e.addProperty("driver", base.get("driver_name").getAsString());
                        e.addProperty("vehicle_type", v.get("vehicle_type").getAsString());
                        e.addProperty("speed_unit", "km/h");
                        e.addProperty("playback", "Playback");
                        e.addProperty("playback_start_millis", s.from);
                        e.addProperty("playback_end_millis", s.to);
                        days.computeIfAbsent(Records.format(s.from, "dd-MM-yyyy"), k -> new JsonArray()).add(e);
                    }
                    for (Map.Entry<String, JsonArray> day : days.entrySet()) {
                        JsonObject row = new JsonObject();
                        row.addProperty("DATE", day.getKey());
                        row.add("EVENTS", day.getValue());
                        rows.add(row);
                    }
                    break;
                }
                case "getIgnitionDigitalPortSummaryReport":
                case "getAcDigitalInputSummaryReport": {
                    boolean ac = call.method.startsWith("getAc");
                    JsonObject port = port(id, null, ac ? "AC" : "Ignition");
                    if (port == null) continue;
                    List<Span> spans = spans(v, port, from, to);
                    JsonObject usage = fleet.usage(v, from, to);
                    JsonObject row = new JsonObject();
                    row.addProperty("vehicle_id", id);
                    row.addProperty("object", v.get("vehicle_number").getAsString());
                    row.addProperty("imei_no", v.get("imei").getAsLong());
                    row.addProperty("on_times", count(spans, true));
                    row.addProperty("off_times", count(spans, false));
                    row.addProperty("on_duration", Fleet.hms(total(spans, true)));
                    row.addProperty("off_duration", Fleet.hms(total(spans, false)));
                    row.addProperty("duration", Fleet.hms(to - from));
                    row.addProperty("on_distance", String.valueOf(Fleet.round(km(spans, true))));
                    row.addProperty("off_distance", String.valueOf(Fleet.round(km(spans, false))));
                    row.addProperty("distance_unit", "km");
                    row.addProperty("running", usage.get("running_time").getAsString());
                    row.addProperty("idle", usage.get("idle_time").getAsString());
                    row.addProperty("driver", base.get("driver_name").getAsString());
                    row.addProperty("current_status", spans.isEmpty() ? "NODATA" : spans.get(spans.size() - 1).on ? "ON" : "OFF");
                    rows.add(row);
                    break;
                }
                case "getIgnitionDigitalPortDetailReport":
                case "getACDigitalInputDetailReport": {
                    JsonObject port = port(id, null, call.method.startsWith("getAC") ? "AC" : "Ignition");
                    if (port == null) continue;
                    for (Span s : spans(v, port, from, to)) {
                        JsonObject row = period(s);
                        JsonObject usage = fleet.usage(v, s.from, s.to);
                        row.addProperty("running", usage.get("running_time").getAsString());
                        row.addProperty("idle", usage.get("idle_time").getAsString());
                        row.addProperty("show_path", s.on);
                        rows.add(row);
                    }
                    break;
                }
                case "getAcMisusedSummaryReport":
                case "getAcMisusedDetailReport": {
                    JsonObject port = port(id, null, "AC");
                    if (port == null) continue;
                    int limit = Records.asInt(call.params.get("ac_misuse_duration"));
                    if (limit <= 0) limit = 10;
                    List<Span> misuses = misuses(v, port, from, to, limit);
                    if (call.method.equals("getAcMisusedDetailReport")) {
                        int n = 0;
                        for (Span s : misuses) {
                            JsonObject row = new JsonObject();
                            row.addProperty("no", ++n);
                            row.addProperty("from_time", Records.format(s.from, TIME));
                            row.addProperty("to_time", Records.format(s.to, TIME));
                            row.addProperty("duration", Fleet.hms(s.to - s.from));
                            row.addProperty("MISUSE_LIMIT", limit + " min");
                            row.addProperty("location", place(s.start));
                            row.addProperty("lat", s.start.lat);
                            row.addProperty("lng", s.start.lng);
                            row.addProperty("map", "Map");
                            rows.add(row);
                        }
                        break;
                    }
                    if (misuses.isEmpty()) continue;
                    long all = total(misuses, true), longest = 0;
                    for (Span s : misuses) longest = Math.max(longest, s.to - s.from);
                    JsonObject row = new JsonObject();
                    row.addProperty("vehicle_id", id);
                    row.addProperty("object", v.get("vehicle_number").getAsString());
                    row.addProperty("total_duration", Fleet.hms(all));
                    row.addProperty("no_of_times", String.valueOf(misuses.size()));
                    row.addProperty("lng_duration", Fleet.hms(longest));
                    row.addProperty("avg_duration", Fleet.hms(all / misuses.size()));
                    row.addProperty("driver", base.get("driver_name").getAsString());
                    row.addProperty("imei_no", v.get("imei").getAsLong());
                    rows.add(row);
                    break;
                }
                case "getAnalogDataSummaryReport":
                case "getAnalogDataDetailReport": {
                    int asked = Records.asInt(call.params.get("ai_port_id"));
                    List<Fleet.Point> pts = fleet.points(v, from, to);
                    for (JsonObject port : list("analog_ports")) {
                        if (port.get("vehicle_id").getAsInt() != id || pts.isEmpty()) continue;
                        int portId = port.get("ai_port_id").getAsInt();
                        if (call.method.equals("getAnalogDataDetailReport")) {
                            if (asked > 0 && asked != portId) continue;
                            Fleet.Point prev = null;
                            for (Fleet.Point p : pts) {
                                JsonObject row = new JsonObject();
                                row.addProperty("ap_port_no", port.get("port_no").getAsString());
                                row.addProperty("current_val", String.valueOf(value(port, p)));
                                row.addProperty("data_time", Records.format(p.millis, TIME));
                                row.addProperty("speed", p.speed);
                                row.addProperty("distance", prev == null ? 0 : Fleet.round(Fleet.km(prev.lat, prev.lng, p.lat, p.lng)));
                                row.addProperty("ign", p.ignition == 1 ? "ON" : "OFF");
                                row.addProperty("SPEEDUNIT", "km/h");
                                row.addProperty("distance_unit", "km");
                                rows.add(row);
                                prev = p;
                            }
                            continue;
                        }
                        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
                        for (Fleet.Point p : pts) {
                            min = Math.min(min, value(port, p));
                            max = Math.max(max, value(port, p));
                        }
                        Fleet.Point last = pts.get(pts.size() - 1);
                        JsonObject row = new JsonObject();
                        row.addProperty("vehicle_id", id);
                        row.addProperty("ai_port_id", portId);
                        row.addProperty("object", v.get("vehicle_number").getAsString());
                        row.addProperty("imei_no", v.get("imei").getAsString());
                        row.addProperty("device_type", v.get("device_model").getAsString());
                        row.addProperty("ai_port_no", port.get("port_no").getAsString() + " (" + port.get("name").getAsString() + ")");
                        row.addProperty("max_val", max + " " + port.get("unit").getAsString());
                        row.addProperty("min_val", min + " " + port.get("unit").getAsString());
                        row.addProperty("current_val", value(port, last) + " " + port.get("unit").getAsString());
                        row.addProperty("last_data_time", Records.format(last.millis, TIME));
                        rows.add(row);
                    }
                    break;
                }
                case "getRfidDataReport":
                    for (JsonObject swipe : list("rfid_swipes")) {
                        long at = db.start - swipe.get("ago").getAsLong() * Fleet.MINUTE;
                        if (swipe.get("vehicle_id").getAsInt() != id || at < from || at > to) continue;
                        Fleet.Point p = at(v, at);
                        JsonObject row = new JsonObject();
                        row.addProperty("vehicle_id", String.valueOf(id));
                        row.addProperty("vehicle_number", v.get("vehicle_number").getAsString());
                        row.addProperty("driver", base.get("driver_name").getAsString());
                        row.addProperty("rfid_tag", swipe.get("rfid_tag").getAsString());
                        row.addProperty("allocated_to", swipe.get("allocated_to").getAsString());
                        row.addProperty("step_in_out", swipe.get("step").getAsString());
                        row.addProperty("time", Records.format(at, TIME));
                        row.addProperty("millis", at);
                        row.addProperty("location", p == null ? "" : place(p));
                        row.addProperty("lat", p == null ? 0 : p.lat);
                        row.addProperty("lng", p == null ? 0 : p.lng);
                        rows.add(row);
                    }
                    break;
                default:
                    break;
            }
        }
        return MobileService.envelope(true, "", rows, "list");
    }

    /** The sensors' data file, sensors.json, which the other sensor reports read too. */
    static JsonObject data() {
        try (Reader in = new InputStreamReader(PortSensors.class.getResourceAsStream("/backend/sensors.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static List<JsonObject> list(JsonObject data, String name) {
        List<JsonObject> out = new ArrayList<>();
        data.getAsJsonArray(name).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private List<JsonObject> list(String name) {
        return list(data, name);
    }

    private List<JsonObject> ports(int vehicle) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list("digital_ports")) if (p.get("vehicle_id").getAsInt() == vehicle) out.add(p);
        return out;
    }

    /** The vehicle's digital port of a port number, or of a sensor name. */
    private JsonObject port(int vehicle, String portNo, String name) {
        for (JsonObject p : ports(vehicle)) {
            if (portNo != null && p.get("port_no").getAsString().equals(portNo)) return p;
            if (name != null && p.get("port").getAsString().equals(name)) return p;
        }
        return null;
    }

    private boolean within(JsonObject port, String key, long t) {
        if (!port.has(key)) return false;
        for (var w : port.getAsJsonArray(key)) {
            long a = db.start - w.getAsJsonArray().get(0).getAsLong() * Fleet.MINUTE;
            long b = db.start - w.getAsJsonArray().get(1).getAsLong() * Fleet.MINUTE;
            if (t >= a && t < b) return true;
        }
        return false;
    }

    private boolean on(JsonObject port, Fleet.Point p) {
        if (port.get("source").getAsString().equals("ignition")) return p.ignition == 1 && !within(port, "off", p.millis);
        return within(port, "on", p.millis);
    }

    /** The port's on and off runs in the period, from the vehicle's positions (each holds until the next). */
    List<Span> spans(JsonObject v, JsonObject port, long from, long to) {
        if (port.get("source").getAsString().equals("windows")) return windows(v, port, from, to);
        List<Fleet.Point> pts = fleet.points(v, from - Fleet.DAY, to);
        List<Span> out = new ArrayList<>();
        for (int i = 0; i < pts.size(); i++) {
            Fleet.Point p = pts.get(i);
            long a = Math.max(p.millis, from), b = Math.min(i + 1 < pts.size() ? pts.get(i + 1).millis : to, to);
            if (b <= a) continue;
            boolean on = on(port, p);
            Fleet.Point next = i + 1 < pts.size() ? pts.get(i + 1) : p;
            double km = p.speed > 0 || next.speed > 0 ? Fleet.km(p.lat, p.lng, next.lat, next.lng) : 0;
            Span last = out.isEmpty() ? null : out.get(out.size() - 1);
            Span s = last != null && last.on == on ? new Span(last.from, b, on, last.start, next) : new Span(a, b, on, p, next);
            s.km = (last != null && last.on == on ? last.km : 0) + km;
            if (last != null && last.on == on) out.set(out.size() - 1, s);
            else out.add(s);
        }
        return out;
    }

    /** A port switched in its windows: on in each, off between them, within the period. */
    private List<Span> windows(JsonObject v, JsonObject port, long from, long to) {
        List<Span> out = new ArrayList<>();
        long at = from;
        for (var w : port.getAsJsonArray("on")) {
            long a = Math.max(from, db.start - w.getAsJsonArray().get(0).getAsLong() * Fleet.MINUTE);
            long b = Math.min(to, db.start - w.getAsJsonArray().get(1).getAsLong() * Fleet.MINUTE);
            if (b <= a) continue;
            if (a > at) out.add(span(v, at, a, false));
            out.add(span(v, a, b, true));
            at = b;
        }
        if (at < to && !out.isEmpty()) out.add(span(v, at, to, false));
        return out;
    }

    private Span span(JsonObject v, long a, long b, boolean on) {
        Fleet.Point start = at(v, a), end = at(v, b);
        Span s = new Span(a, b, on, start == null ? end : start, end == null ? start : end);
        s.km = Fleet.distance(fleet.points(v, a, b), a, b);
        return s;
    }

    /** The AC's on runs while the vehicle stood with its engine running, of limit minutes or more. */
    private List<Span> misuses(JsonObject v, JsonObject port, long from, long to, int limit) {
        List<Fleet.Point> pts = fleet.points(v, from - Fleet.DAY, to);
        List<Span> out = new ArrayList<>();
        Fleet.Point start = null;
        long a = 0;
        for (int i = 0; i <= pts.size(); i++) {
            Fleet.Point p = i < pts.size() ? pts.get(i) : null;
            boolean misuse = p != null && p.speed <= 3 && p.ignition == 1 && on(port, p);
            if (misuse && start == null) {
                start = p;
                a = Math.max(p.millis, from);
            } else if (!misuse && start != null) {
                long b = Math.min(p == null ? to : p.millis, to);
                if (b - a >= limit * Fleet.MINUTE) out.add(new Span(a, b, true, start, p == null ? start : p));
                start = null;
            }
        }
        return out;
    }

    private static int count(List<Span> spans, boolean on) {
        int n = 0;
        for (Span s : spans) if (s.on == on) n++;
        return n;
    }

    private static long total(List<Span> spans, boolean on) {
        long t = 0;
        for (Span s : spans) if (s.on == on) t += s.to - s.from;
        return t;
    }

    private static double km(List<Span> spans, boolean on) {
        double d = 0;
        for (Span s : spans) if (s.on == on) d += s.km;
        return d;
    }

    /** A run's row as the ignition and AC details read it. */
    private JsonObject period(Span s) {
        JsonObject row = new JsonObject();
        row.addProperty("status", s.on ? "ON" : "OFF");
        row.addProperty("port_status", s.on ? "ON" : "OFF");
        row.addProperty("start_time", Records.format(s.from, TIME));
        row.addProperty("end_time", Records.format(s.to, TIME));
        row.addProperty("start_location", place(s.start));
        row.addProperty("end_location", place(s.end));
        row.addProperty("start_lat", s.start.lat);
        row.addProperty("start_lng", s.start.lng);
        row.addProperty("end_lat", s.end.lat);
        row.addProperty("end_lng", s.end.lng);
        row.addProperty("on_duration", s.on ? Fleet.hms(s.to - s.from) : "--");
        row.addProperty("off_duration", s.on ? "--" : Fleet.hms(s.to - s.from));
        row.addProperty("on_time", s.on ? Fleet.hms(s.to - s.from) : "--");
        row.addProperty("off_time", s.on ? "--" : Fleet.hms(s.to - s.from));
        row.addProperty("start_millis", s.from);
        row.addProperty("end_millis", s.to);
        row.addProperty("distance", Fleet.round(s.km));
        row.addProperty("distance_unit", "km");
        return row;
    }

    private static double value(JsonObject port, Fleet.Point p) {
        return Fleet.round(port.get("base").getAsDouble() + p.speed * port.get("per_kmh").getAsDouble());
    }

    /** The vehicle's last position at or before a time. */
    private Fleet.Point at(JsonObject v, long t) {
        List<Fleet.Point> pts = fleet.points(v, t - Fleet.DAY, t);
        return pts.isEmpty() ? null : pts.get(pts.size() - 1);
    }

    private String place(Fleet.Point p) {
        return fleet.place(p.lat, p.lng);
    }
}
