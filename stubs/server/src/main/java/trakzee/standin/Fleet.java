/*
 * Stands in for the backend's tracking engine: from the vehicles and their two days of positions
 * in the data files it works out what the app's reports and screens read (each vehicle's current
 * status, trips, stops, daily travel, overspeed events), for the vehicles and dates that a request
 * names. Vehicle 1001 keeps driving its loop while the server runs (fleet.json "live"), so its
 * live position, its history and the MQTT feed go on moving.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class Fleet {
    static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    /** What a request asks for: whose vehicles, which of them, which period. */
    static final class Query {
        JsonObject user;
        Set<Integer> vehicles;    // null: all of the user's vehicles
        long from, to;            // 0: not given
        JsonObject params = new JsonObject();
    }

    static final class Point {
        final long millis;
        final double lat, lng;
        final int speed, angle, ignition;

        Point(long millis, double lat, double lng, int speed, int angle, int ignition) {
            this.millis = millis;
            this.lat = lat;
            this.lng = lng;
            this.speed = speed;
            this.angle = angle;
            this.ignition = ignition;
        }

        String status() {
            return speed > 3 ? "RUNNING" : ignition == 1 ? "IDLE" : "STOP";
        }
    }

    private final Records db;
    private final JsonObject live;
    private final List<double[]> loop = new ArrayList<>();
    private final List<Double> loopKm = new ArrayList<>();

    Fleet(Records db) {
        this.db = db;
        this.live = db.fleet.getAsJsonObject("live");
        double total = 0;
        double[] prev = null;
        for (JsonElement e : live.getAsJsonArray("route")) {
            double[] p = {e.getAsJsonArray().get(0).getAsDouble(), e.getAsJsonArray().get(1).getAsDouble()};
            if (prev != null) total += km(prev[0], prev[1], p[0], p[1]);
            loop.add(p);
            loopKm.add(total);
            prev = p;
        }
        double[] first = loop.get(0);
        loop.add(first);
        loopKm.add(total + km(prev[0], prev[1], first[0], first[1]));
    }

    long now() {
        return System.currentTimeMillis();
    }

    // ---- vehicles and their state ----

    List<JsonObject> vehiclesOf(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        if (user == null) return list;
        for (JsonElement id : user.getAsJsonArray("vehicles")) {
            JsonObject v = db.find("vehicles", "vehicle_id", id.getAsString());
            if (v != null) list.add(v);
        }
        return list;
    }

    List<JsonObject> selected(Query q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : vehiclesOf(q.user)) {
            if (q.vehicles == null || q.vehicles.contains(v.get("vehicle_id").getAsInt())) list.add(v);
        }
        return list;
    }

    static int expiryDays(JsonObject v) {
        return v.get("expires_in_days").getAsInt();
    }

    /** A subscription whose days have run out: the backend keeps back its data. */
    static boolean blocked(JsonObject v) {
        return expiryDays(v) <= 0 || v.get("suspended").getAsBoolean();
    }

    /** The vehicle's own fields, with company, branch, driver, e-lock (its first lock) and subscription joined in. */
    JsonObject base(JsonObject v) {
        JsonObject row = v.deepCopy();
        JsonObject company = db.find("companies", "company_id", v.get("company_id").getAsString());
        JsonObject branch = db.find("branches", "branch_id", v.get("branch_id").getAsString());
        JsonObject driver = db.find("drivers", "driver_id", v.get("driver_id").getAsString());
        row.addProperty("company_name", company == null ? "" : company.get("company_name").getAsString());
        row.addProperty("branch_name", branch == null ? "" : branch.get("branch_name").getAsString());
        row.addProperty("driver_name", driver == null ? "" : driver.get("driver_name").getAsString());
        row.addProperty("driver_mobile", driver == null ? "" : driver.get("mobile").getAsString());
        JsonObject lock = db.find("locks", "vehicle_id", v.get("vehicle_id").getAsString());
        row.addProperty("lock_data", lock == null ? "" : lock.get("lockData").getAsString());
        row.addProperty("mac_id", lock == null ? "" : lock.get("lockMac").getAsString());
        int days = expiryDays(v);
        long expiry = db.start + days * DAY;
        row.addProperty("expiry_date", Records.format(expiry, "dd-MM-yyyy"));
        row.addProperty("expiry_millis", expiry);
        row.addProperty("remaining_days", Math.max(0, days));
        row.addProperty("expired", days <= 0);
        // 0 expired, 2 about to expire (15 days or fewer), 1 active
        row.addProperty("expiry_status", days <= 0 ? 0 : days <= 15 ? 2 : 1);
        row.addProperty("expiry_status_name", days <= 0 ? "Expired" : days <= 15 ? "About to expire" : "Active");
        return row;
    }

    /** The vehicle row with its current state (status, position, since when). */
    JsonObject state(JsonObject v) {
        JsonObject row = base(v);
        long now = now();
        List<Point> pts = blocked(v) ? List.of() : points(v, now - 2 * DAY - HOUR, now);
        String status = "NODATA";
        Point last = pts.isEmpty() ? null : pts.get(pts.size() - 1);
        long since = now;
        if (last != null) {
            status = now - last.millis > DAY ? "INACTIVE" : last.status();
            since = last.millis;
            for (int i = pts.size() - 1; i >= 0 && pts.get(i).status().equals(last.status()); i--) since = pts.get(i).millis;
            if (status.equals("INACTIVE")) since = last.millis;
        }
        row.addProperty("status", status);
        row.addProperty("status_lower", status.toLowerCase());
        row.addProperty("status_id", statusId(status));
        row.addProperty("lat", last == null ? 0 : last.lat);
        row.addProperty("lng", last == null ? 0 : last.lng);
        row.addProperty("angle", last == null ? 0 : last.angle);
        row.addProperty("speed", last == null || status.equals("INACTIVE") ? 0 : last.speed);
        row.addProperty("ignition", last == null ? 0 : last.ignition);
        row.addProperty("ignition_name", last != null && last.ignition == 1 ? "ON" : "OFF");
        row.addProperty("location", last == null ? "" : place(last.lat, last.lng));
        row.addProperty("millis", last == null ? 0 : last.millis);
        row.addProperty("time", last == null ? "" : Records.format(last.millis, Records.STAMP));
        row.addProperty("time_user", last == null ? "" : Records.format(last.millis, "dd-MM-yyyy hh:mm a"));
        row.addProperty("since_minutes", (now - since) / MINUTE);
        row.addProperty("since", hm(now - since));
        row.addProperty("today_distance", round(distance(pts, startOfDay(now), now)));
        row.addProperty("odometer_now", round(v.get("odometer").getAsDouble() + distance(pts, 0, now)));
        // trip status of the live map: 1 on trip, 2 off trip, 0 no trip today
        row.addProperty("trip_status", status.equals("RUNNING") ? 1 : row.get("today_distance").getAsDouble() > 0 ? 2 : 0);
        return row;
    }

    static int statusId(String status) {
        switch (status) {
            case "RUNNING": return 5;
            case "IDLE": return 4;
            case "STOP": return 3;
            case "INACTIVE": return 2;
            default: return 1;
        }
    }

    // ---- positions ----

    /** The vehicle's positions between two times, oldest first (none while its subscription is out). */
    List<Point> points(JsonObject v, long from, long to) {
        List<Point> list = new ArrayList<>();
        JsonArray raw = db.history.getAsJsonArray(v.get("vehicle_id").getAsString());
        if (raw != null) {
            for (JsonElement e : raw) {
                JsonArray a = e.getAsJsonArray();
                long millis = db.start - a.get(0).getAsLong() * MINUTE;
                if (millis >= from && millis <= to) {
                    list.add(new Point(millis, a.get(1).getAsDouble(), a.get(2).getAsDouble(), a.get(3).getAsInt(),
                            a.get(4).getAsInt(), a.get(5).getAsInt()));
                }
            }
        }
        if (v.get("vehicle_id").getAsInt() == live.get("vehicle_id").getAsInt()) {
            // after the start it keeps driving: a position a minute, and one for the end of the period
            long end = Math.min(to, now());
            for (long t = db.start + MINUTE; t < end; t += MINUTE) {
                if (t >= from) list.add(livePoint(t));
            }
            if (end > db.start && end >= from) list.add(livePoint(end));
        }
        return list;
    }

    int liveVehicle() {
        return live.get("vehicle_id").getAsInt();
    }

    /** Where the live vehicle is at a time after the start: it drives its loop at a steady speed. */
    Point livePoint(long millis) {
        double speed = live.get("speed").getAsDouble();
        double total = loopKm.get(loopKm.size() - 1);
        double at = (speed * (millis - db.start) / HOUR) % total;
        int i = 1;
        while (i < loopKm.size() - 1 && loopKm.get(i) < at) i++;
        double[] a = loop.get(i - 1), b = loop.get(i);
        double seg = loopKm.get(i) - loopKm.get(i - 1);
        double f = seg == 0 ? 0 : (at - loopKm.get(i - 1)) / seg;
        int wobble = (int) ((millis / MINUTE) % 7) - 3;
        return new Point(millis, a[0] + (b[0] - a[0]) * f, a[1] + (b[1] - a[1]) * f, (int) speed + wobble,
                bearing(a[0], a[1], b[0], b[1]), 1);
    }

    // ---- sources that templates read ----

    /** Rows of a named source for a query; entity tables are joined with their vehicle and filtered. */
    List<JsonObject> source(String name, Query q) {
        long now = now();
        long from = q.from > 0 ? q.from : now - 2 * DAY;
        long to = q.to > 0 ? Math.min(q.to, now) : now;
        List<JsonObject> out = new ArrayList<>();
        switch (name) {
            case "vehicles":
                for (JsonObject v : selected(q)) out.add(state(v));
                return out;
            case "points":
                for (JsonObject v : selected(q)) {
                    JsonObject base = base(v);
                    List<Point> pts = blocked(v) ? List.<Point>of() : points(v, from, to);
                    double odo = v.get("odometer").getAsDouble() + distance(points(v, 0, from), 0, from);
                    Point prev = null;
                    for (Point p : pts) {
                        if (prev != null && (prev.speed > 0 || p.speed > 0)) odo += km(prev.lat, prev.lng, p.lat, p.lng);
                        JsonObject row = pointRow(base, p);
                        row.addProperty("odometer_now", round(odo));
                        out.add(row);
                        prev = p;
                    }
                }
                return out;
            case "trips":
            case "stops":
            case "idles":
                for (JsonObject v : selected(q)) {
                    if (!blocked(v)) segments(base(v), points(v, from - DAY, to), name, from, to, out);
                }
                return out;
            case "segments":
                // A day's timeline: the trips (running), stops and idles of each vehicle in time order.
                for (JsonObject v : selected(q)) {
                    if (blocked(v)) continue;
                    List<JsonObject> rows = new ArrayList<>();
                    segments(base(v), points(v, from - DAY, to), "trips", from, to, rows);
                    for (JsonObject r : rows) {
                        r.addProperty("event_type", "Running");
                        r.addProperty("lat", r.get("start_lat").getAsDouble());
                        r.addProperty("lng", r.get("start_lng").getAsDouble());
                        r.addProperty("location", r.get("start_location").getAsString());
                    }
                    List<JsonObject> still = new ArrayList<>();
                    segments(base(v), points(v, from - DAY, to), "stops", from, to, still);
                    for (JsonObject r : still) {
                        r.addProperty("event_type", r.get("type").getAsString());
                        r.addProperty("distance", 0);
                        r.addProperty("max_speed", 0);
                    }
                    rows.addAll(still);
                    rows.sort((a, b) -> Long.compare(a.get("start_millis").getAsLong(), b.get("start_millis").getAsLong()));
                    out.addAll(rows);
                }
                return out;
            case "inactive":
                // The spans of the period that no position stands for (share), as usage() counts inactive time,
                // at the vehicle's last position before them (its first after them when there is none)
                for (JsonObject v : selected(q)) {
                    if (blocked(v)) continue;
                    List<Point> pts = points(v, from - DAY, to + DAY);
                    long covered = from;
                    Point at = null;
                    for (int i = 0; i <= pts.size(); i++) {
                        long[] part = i < pts.size() && pts.get(i).millis <= to ? share(pts, i, from, to) : new long[]{to, to};
                        if (part[1] <= part[0] && part[0] < to) {
                            at = pts.get(i);
                            continue;
                        }
                        if (part[0] - covered >= 1000) {
                            Point p = at != null ? at : i < pts.size() ? pts.get(i) : null;
                            JsonObject row = base(v);
                            span(row, covered, part[0]);
                            row.addProperty("location", p == null ? "" : place(p.lat, p.lng));
                            row.addProperty("lat", p == null ? 0 : p.lat);
                            row.addProperty("lng", p == null ? 0 : p.lng);
                            out.add(row);
                        }
                        if (i == pts.size() || pts.get(i).millis > to) break;
                        covered = Math.max(covered, part[1]);
                        at = pts.get(i);
                    }
                }
                return out;
            case "overspeed":
                for (JsonObject v : selected(q)) {
                    JsonObject base = base(v);
                    int limit = v.get("speed_limit").getAsInt();
                    if (blocked(v)) continue;
                    for (Point p : points(v, from, to)) {
                        if (p.speed > limit) {
                            JsonObject row = pointRow(base, p);
                            row.addProperty("speed_limit", limit);
                            row.addProperty("excess", p.speed - limit);
                            out.add(row);
                        }
                    }
                }
                return out;
            case "daily":
                for (JsonObject v : selected(q)) {
                    for (long day = startOfDay(from); day < to; day += DAY) {
                        out.add(usage(v, Math.max(day, from), Math.min(day + DAY, to)));
                    }
                }
                return out;
            case "usage":
                for (JsonObject v : selected(q)) out.add(usage(v, from, to));
                return out;
            case "geofence_points":
                // Each geofence's points (LAT, LON), one row a point, with its geofence_id: the
                // shape the app saved last ("(lat,lng)@(lat,lng)..."), else the record's points.
                for (JsonObject g : db.table("geofences")) {
                    JsonArray points = g.has("points") ? g.getAsJsonArray("points") : new JsonArray();
                    String saved = g.has("points_text") && !g.get("points_text").isJsonNull() ? g.get("points_text").getAsString() : "";
                    if (!saved.isBlank()) {
                        points = new JsonArray();
                        for (String pair : saved.replaceAll("[()\\s]", "").split("@")) {
                            String[] ll = pair.split(",");
                            if (ll.length != 2) continue;
                            JsonObject p = new JsonObject();
                            p.addProperty("LAT", Double.parseDouble(ll[0]));
                            p.addProperty("LON", Double.parseDouble(ll[1]));
                            points.add(p);
                        }
                    }
                    for (JsonElement p : points) {
                        JsonObject row = p.getAsJsonObject().deepCopy();
                        row.add("geofence_id", g.get("geofence_id"));
                        out.add(row);
                    }
                }
                return out;
            default:
                for (JsonObject row : db.table(name)) {
                    if (row.has("user_id") && q.user != null && row.get("user_id").getAsInt() != q.user.get("USERID").getAsInt()) continue;
                    if (row.has("vehicle_id")) {
                        JsonObject v = db.find("vehicles", "vehicle_id", row.get("vehicle_id").getAsString());
                        if (v == null || !selected(q).contains(v)) continue;
                        if (row.has("millis") && blocked(v)) continue;
                        JsonObject joined = base(v);
                        for (String k : row.keySet()) joined.add(k, row.get(k));
                        row = joined;
                    } else if (row.has("branch_id") && !row.has("branch_name")) {
                        // a record of no vehicle (a driver without one) names its branch as the vehicles' do
                        JsonObject branch = db.find("branches", "branch_id", row.get("branch_id").getAsString());
                        row = row.deepCopy();
                        row.addProperty("branch_name", branch == null ? "" : branch.get("branch_name").getAsString());
                    }
                    if (row.has("millis") && q.from > 0 && row.get("millis").getAsLong() < q.from) continue;
                    if (row.has("millis") && q.to > 0 && row.get("millis").getAsLong() > q.to) continue;
                    if (row.has("millis") && row.get("millis").getAsLong() > now) continue;
                    out.add(row);
                }
                return out;
        }
    }

    private JsonObject pointRow(JsonObject base, Point p) {
        JsonObject row = base.deepCopy();
        row.addProperty("millis", p.millis);
        row.addProperty("time", Records.format(p.millis, Records.STAMP));
        row.addProperty("time_user", Records.format(p.millis, "dd-MM-yyyy hh:mm a"));
        row.addProperty("lat", p.lat);
        row.addProperty("lng", p.lng);
        row.addProperty("speed", p.speed);
        row.addProperty("angle", p.angle);
        row.addProperty("ignition", p.ignition);
        row.addProperty("ignition_name", p.ignition == 1 ? "ON" : "OFF");
        row.addProperty("status", p.status());
        row.addProperty("location", place(p.lat, p.lng));
        return row;
    }

    /**
     * Cuts positions into trips (moving runs) and stops (still runs of one ignition; idle when the engine ran).
     * The positions are usage()'s, from a day before the period to its end: a trip is cut from those in the
     * period, a stop spans the part of the period that its positions stand for (share), as usage() counts it.
     */
    private void segments(JsonObject base, List<Point> pts, String kind, long from, long end, List<JsonObject> out) {
        if (kind.equals("trips")) pts = pts.stream().filter(p -> p.millis >= from).collect(Collectors.toList());
        int n = 0;
        int i = 0;
        while (i < pts.size()) {
            boolean moving = pts.get(i).speed > 3;
            int j = i;
            // a still run ends where the ignition changes, as usage() counts idle point by point
            while (j + 1 < pts.size() && (pts.get(j + 1).speed > 3) == moving
                    && (moving || pts.get(j + 1).ignition == pts.get(i).ignition)) j++;
            Point first = pts.get(i);
            Point last = j + 1 < pts.size() ? pts.get(j + 1) : pts.get(j);
            long until = j + 1 < pts.size() ? last.millis : moving ? last.millis : end;
            if (moving && kind.equals("trips")) {
                Point startPt = i > 0 ? pts.get(i - 1) : first;
                JsonObject row = base.deepCopy();
                double dist = 0;
                int max = 0;
                for (int k = Math.max(i - 1, 0); k < Math.min(j + 1, pts.size() - 1); k++) {
                    dist += km(pts.get(k).lat, pts.get(k).lng, pts.get(k + 1).lat, pts.get(k + 1).lng);
                }
                for (int k = i; k <= j; k++) max = Math.max(max, pts.get(k).speed);
                long startMillis = startPt.millis;
                row.addProperty("trip_no", ++n);
                span(row, startMillis, until);
                row.addProperty("start_location", place(startPt.lat, startPt.lng));
                row.addProperty("end_location", place(last.lat, last.lng));
                row.addProperty("start_lat", startPt.lat);
                row.addProperty("start_lng", startPt.lng);
                row.addProperty("end_lat", last.lat);
                row.addProperty("end_lng", last.lng);
                row.addProperty("distance", round(dist));
                row.addProperty("max_speed", max);
                row.addProperty("avg_speed", until > startMillis ? round(dist / ((until - startMillis) / (double) HOUR)) : 0);
                out.add(row);
            } else if (!moving && !kind.equals("trips")) {
                boolean idle = first.ignition == 1;
                long start = share(pts, i, from, end)[0];
                until = share(pts, j, from, end)[1];
                if ((kind.equals("stops") || idle) && until > start) {
                    JsonObject row = base.deepCopy();
                    row.addProperty("stop_no", ++n);
                    span(row, start, until);
                    row.addProperty("arrival_time", row.get("start_time").getAsString());
                    row.addProperty("departure_time", row.get("end_time").getAsString());
                    row.addProperty("location", place(first.lat, first.lng));
                    row.addProperty("lat", first.lat);
                    row.addProperty("lng", first.lng);
                    row.addProperty("type", idle ? "Idle" : "Stop");
                    row.addProperty("ignition_name", idle ? "ON" : "OFF");
                    out.add(row);
                }
            }
            i = j + 1;
        }
    }

    private static void span(JsonObject row, long from, long to) {
        row.addProperty("start_time", Records.format(from, Records.STAMP));
        row.addProperty("end_time", Records.format(to, Records.STAMP));
        row.addProperty("start_millis", from);
        row.addProperty("end_millis", to);
        row.addProperty("date", Records.format(from, "yyyy-MM-dd"));
        row.addProperty("start_date_user", Records.format(from, "dd-MM-yyyy"));
        row.addProperty("end_date_user", Records.format(to, "dd-MM-yyyy"));
        row.addProperty("start_clock", Records.format(from, "HH:mm:ss"));
        row.addProperty("end_clock", Records.format(to, "HH:mm:ss"));
        row.addProperty("duration", hms(to - from));
        row.addProperty("duration_seconds", (to - from) / 1000);
        row.addProperty("duration_minutes", (to - from) / MINUTE);
    }

    /** The part of a period that position i stands for: from it (or the period's start) to the next one (or the period's end). */
    private static long[] share(List<Point> pts, int i, long from, long to) {
        Point p = pts.get(i);
        long a = Math.max(p.millis, from);
        long b = Math.min(i + 1 < pts.size() ? pts.get(i + 1).millis : to, to);
        // a device silent for more than a day was inactive all that time
        if ((i + 1 == pts.size() || pts.get(i + 1).millis > to) && to - p.millis > DAY) b = a;
        return new long[]{a, b};
    }

    /** Travel of one vehicle in a period: distance, running, idle, stop and inactive time. */
    JsonObject usage(JsonObject v, long from, long to) {
        JsonObject row = base(v);
        // with the first point after the period, whose segment's part in the period counts
        List<Point> pts = blocked(v) ? List.of() : points(v, from - DAY, to + DAY);
        long running = 0, idle = 0, stop = 0;
        double dist = 0;
        int max = 0, overspeed = 0, trips = 0;
        Point firstIn = null, lastIn = null;
        int limit = v.get("speed_limit").getAsInt();
        for (int i = 0; i < pts.size(); i++) {
            Point p = pts.get(i);
            if (p.millis > to) break;
            long[] part = share(pts, i, from, to);
            long a = part[0], b = part[1];
            if (p.millis >= from && p.millis <= to) {
                if (firstIn == null) firstIn = p;
                lastIn = p;
                max = Math.max(max, p.speed);
                if (p.speed > limit) overspeed++;
                if (p.speed > 3 && (i == 0 || pts.get(i - 1).speed <= 3)) trips++;
            }
            if (b <= a) continue;
            if (p.speed > 3) running += b - a;
            else if (p.ignition == 1) idle += b - a;
            else stop += b - a;
            if (i + 1 < pts.size() && (p.speed > 0 || pts.get(i + 1).speed > 0)) {
                Point q = pts.get(i + 1);
                double seg = km(p.lat, p.lng, q.lat, q.lng);
                double share = (double) (b - a) / Math.max(1, q.millis - p.millis);
                dist += seg * Math.min(1, share);
            }
        }
        // in whole seconds, so that the parts shown add up to the whole
        long inactive = Math.max(0, ((to - from) / 1000 - running / 1000 - idle / 1000 - stop / 1000) * 1000);
        row.addProperty("millis", from);
        row.addProperty("date", Records.format(from, "yyyy-MM-dd"));
        row.addProperty("date_user", Records.format(from, "dd-MM-yyyy"));
        row.addProperty("from_time", Records.format(from, Records.STAMP));
        row.addProperty("to_time", Records.format(to, Records.STAMP));
        row.addProperty("distance", round(dist));
        row.addProperty("running_time", hms(running));
        row.addProperty("idle_time", hms(idle));
        row.addProperty("stop_time", hms(stop));
        row.addProperty("inactive_time", hms(inactive));
        row.addProperty("total_time", hms(to - from));
        row.addProperty("running_seconds", running / 1000);
        row.addProperty("idle_seconds", idle / 1000);
        row.addProperty("stop_seconds", stop / 1000);
        row.addProperty("inactive_seconds", inactive / 1000);
        row.addProperty("max_speed", max);
        row.addProperty("avg_speed", running > 0 ? round(dist / (running / (double) HOUR)) : 0);
        row.addProperty("overspeed_count", overspeed);
        row.addProperty("trips", trips);
        row.addProperty("start_location", firstIn == null ? "" : place(firstIn.lat, firstIn.lng));
        row.addProperty("end_location", lastIn == null ? "" : place(lastIn.lat, lastIn.lng));
        row.addProperty("first_time", firstIn == null ? "" : Records.format(firstIn.millis, Records.STAMP));
        row.addProperty("last_time", lastIn == null ? "" : Records.format(lastIn.millis, Records.STAMP));
        double start = v.get("odometer").getAsDouble() + distance(pts, 0, from);
        row.addProperty("start_odometer", round(start));
        row.addProperty("end_odometer", round(start + dist));
        double mileage = v.get("mileage").getAsDouble();
        row.addProperty("fuel_consumed", round(dist / mileage));
        row.addProperty("mileage", mileage);
        return row;
    }

    // ---- geometry and places ----

    static double distance(List<Point> pts, long from, long to) {
        double d = 0;
        for (int i = 0; i + 1 < pts.size(); i++) {
            Point a = pts.get(i), b = pts.get(i + 1);
            if (a.millis >= from && b.millis <= to && (a.speed > 0 || b.speed > 0)) d += km(a.lat, a.lng, b.lat, b.lng);
        }
        return d;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static int bearing(double lat1, double lng1, double lat2, double lng2) {
        double y = Math.sin(Math.toRadians(lng2 - lng1)) * Math.cos(Math.toRadians(lat2));
        double x = Math.cos(Math.toRadians(lat1)) * Math.sin(Math.toRadians(lat2))
                - Math.sin(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(lng2 - lng1));
        return (int) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    /** The address of a position: the nearest named place of the data, "Near" it when further than 500 m. */
    String place(double lat, double lng) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject p : db.table("places")) {
            double d = km(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
            if (d < bestKm) {
                bestKm = d;
                best = p;
            }
        }
        if (best == null) return "";
        String name = best.get("name").getAsString() + ", " + best.get("city").getAsString() + ", " + best.get("state").getAsString();
        return bestKm > 0.5 ? String.format("%.1f km from %s", bestKm, name) : name;
    }

    static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static String hms(long millis) {
        long s = Math.max(0, millis / 1000);
        return String.format("%02d:%02d:%02d", s / 3600, (s / 60) % 60, s % 60);
    }

    static String hm(long millis) {
        long m = Math.max(0, millis / MINUTE);
        return String.format("%02d:%02d", m / 60, m % 60);
    }

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static Set<Integer> ids(JsonElement e) {
        Set<Integer> set = new LinkedHashSet<>();
        if (e == null || e.isJsonNull()) return set;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) set.addAll(ids(x));
            return set;
        }
        if (e.isJsonObject()) return set;
        for (String part : e.getAsString().split("[,\\s]+")) {
            try {
                int id = (int) Double.parseDouble(part.trim());
                if (id > 0) set.add(id);
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return set;
    }
}
