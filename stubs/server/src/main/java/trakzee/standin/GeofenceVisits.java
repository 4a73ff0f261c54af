/*
 * Stands in for the backend's geofence and POI visit reports: from each vehicle's positions in the
 * asked period it works out when the vehicle was inside a geofence of its company (a circle of the
 * geofence's radius, or inside its polygon's points) or near a POI (within the POI's tolerance), and
 * answers:
 *   getTrakzeeGeofenceSummaryData (2317)  visits of each vehicle to each geofence
 *   getTrakzeePOISummaryData (2316)       visits of each vehicle to each POI (of a POI type, or all)
 *   getVehicleGeofenceSummary (1432)      each vehicle's visits to all geofences and the time inside
 *   getFenceInsideTravel                  each visit: entry, exit, and the running, idle, stop and
 *                                         inactive time and distance inside
 *   getFenceOutsideTravel                 each time between leaving a geofence and coming back:
 *                                         the same, with the odometer at the exit and the re-entry
 *   getGeofenceVehicleList                the vehicles inside a geofence now (its status screen),
 *                                         counted by their status
 * Vehicles, period, geofences: the request's vehicle ids and dates (MobileService.query) and
 * geofence_ids (none or "0": all of the company's).
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class GeofenceVisits {
    private final Records db;
    private final Fleet fleet;

    GeofenceVisits(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return method.equals("getTrakzeeGeofenceSummaryData") || method.equals("getTrakzeePOISummaryData")
                || method.equals("getVehicleGeofenceSummary") || method.equals("getFenceInsideTravel")
                || method.equals("getFenceOutsideTravel") || method.equals("getGeofenceVehicleList");
    }

    /** A stay inside a fence: from its entry to its exit (the period's end while still inside). */
    private static final class Visit {
        final long enter, exit;
        final boolean left;

        Visit(long enter, long exit, boolean left) {
            this.enter = enter;
            this.exit = exit;
            this.left = left;
        }
    }

    JsonObject handle(MobileService.Call call, Fleet.Query q) {
        if (call.method.equals("getGeofenceVehicleList")) return inside(call, q);
        long to = q.to > 0 ? Math.min(q.to, fleet.now()) : fleet.now();
        long from = q.from > 0 ? q.from : to - 2 * Fleet.DAY;
        JsonArray rows = new JsonArray();
        if (q.user == null) return MobileService.envelope(true, "", rows, "list");
        boolean pois = call.method.equals("getTrakzeePOISummaryData");
        int poiType = Records.asInt(call.params.get("PoiTypeId"));
        Set<Integer> chosen = Fleet.ids(call.params.get("geofence_ids"));
        for (JsonObject v : fleet.selected(q)) {
            if (Fleet.blocked(v)) continue;
            JsonObject base = fleet.base(v);
            List<Fleet.Point> pts = fleet.points(v, from, to);
            int visitsAll = 0, fencesVisited = 0;
            long inside = 0;
            List<JsonObject> perFence = new ArrayList<>();
            for (JsonObject fence : db.table(pois ? "pois" : "geofences")) {
                if (Records.asInt(fence.get("company_id")) != v.get("company_id").getAsInt()) continue;
                int id = fence.get(pois ? "poi_id" : "geofence_id").getAsInt();
                if (pois && poiType > 0 && fence.get("poi_type_id").getAsInt() != poiType) continue;
                if (!chosen.isEmpty() && !chosen.contains(id)) continue;
                List<Visit> visits = visits(fence, pois, pts, to);
                if (visits.isEmpty()) continue;
                visitsAll += visits.size();
                fencesVisited++;
                for (Visit visit : visits) inside += visit.exit - visit.enter;
                switch (call.method) {
                    case "getTrakzeeGeofenceSummaryData": {
                        JsonObject row = new JsonObject();
                        row.addProperty("geofence_id", id);
                        row.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
                        row.addProperty("vehicle_no", v.get("vehicle_number").getAsString());
                        row.addProperty("geofence_name", fence.get("name").getAsString());
                        row.addProperty("geofence_type_id", Records.asInt(fence.get("category_id")));
                        row.addProperty("geofence_type", MobileService.str(fence, "category"));
                        row.addProperty("driver_name", base.get("driver_name").getAsString());
                        row.addProperty("pid", v.get("vehicle_id").getAsString());
                        row.addProperty("total_visit", visits.size());
                        perFence.add(row);
                        break;
                    }
                    case "getTrakzeePOISummaryData": {
                        JsonObject row = new JsonObject();
                        row.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
                        row.addProperty("poi_id", id);
                        row.addProperty("poi_type_id", fence.get("poi_type_id").getAsInt());
                        row.addProperty("poi_name", fence.get("place_name").getAsString());
                        row.addProperty("poi_type", fence.get("poi_type").getAsString());
                        row.addProperty("vehicle_number", v.get("vehicle_number").getAsString());
                        row.addProperty("image", "");
                        row.addProperty("visited", String.valueOf(visits.size()));
                        row.addProperty("driver_name", base.get("driver_name").getAsString());
                        row.addProperty("pid", v.get("vehicle_id").getAsString());
                        rows.add(row);
                        break;
                    }
                    case "getFenceInsideTravel":
                        for (Visit visit : visits) {
                            JsonObject row = travel(v, base, fence, visit.enter, visit.exit);
                            row.addProperty("fence_enter_time", Records.format(visit.enter, "dd-MM-yyyy hh:mm a"));
                            row.addProperty("fence_exit_time", visit.left ? Records.format(visit.exit, "dd-MM-yyyy hh:mm a") : "");
                            row.addProperty("duration", Fleet.hms(visit.exit - visit.enter));
                            rows.add(row);
                        }
                        break;
                    case "getFenceOutsideTravel":
                        for (int i = 0; i + 1 < visits.size(); i++) {
                            long out = visits.get(i).exit, back = visits.get(i + 1).enter;
                            JsonObject row = travel(v, base, fence, out, back);
                            row.addProperty("fence_exit_time", Records.format(out, "dd-MM-yyyy hh:mm a"));
                            row.addProperty("fence_enter_time", Records.format(back, "dd-MM-yyyy hh:mm a"));
                            row.addProperty("out_duration", Fleet.hms(back - out));
                            row.addProperty("fence_exit_odometer", Fleet.round(fleet.usage(v, from, out).get("end_odometer").getAsDouble()));
                            row.addProperty("fence_enter_odometer", Fleet.round(fleet.usage(v, from, back).get("end_odometer").getAsDouble()));
                            rows.add(row);
                        }
                        break;
                    default:
                        break;
                }
            }
            for (JsonObject row : perFence) {
                row.addProperty("no_of_geofence", fencesVisited);
                rows.add(row);
            }
            if (call.method.equals("getVehicleGeofenceSummary")) {
                JsonObject row = new JsonObject();
                row.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
                row.addProperty("vehicle_information", v.get("vehicle_number").getAsString());
                row.addProperty("vehicle_type", v.get("vehicle_type").getAsString());
                row.addProperty("no_of_visits", visitsAll);
                row.addProperty("geofence_duration", Fleet.hms(inside));
                rows.add(row);
            }
        }
        return MobileService.envelope(true, "", rows, "list");
    }

    /** The user's vehicles standing inside the geofence now, with how many are in each status. */
    private JsonObject inside(MobileService.Call call, Fleet.Query q) {
        JsonObject fence = db.find("geofences", "geofence_id", MobileService.str(call.params, "geofence_id"));
        if (q.user == null || fence == null) return MobileService.envelope(false, "Geofence not found", null, "object");
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        int total = 0;
        java.util.Map<String, Integer> counts = new java.util.HashMap<>();
        for (JsonObject v : fleet.source("vehicles", q)) {
            if (v.get("millis").getAsLong() == 0) continue;
            boolean in;
            try {
                in = inside(fence, false, v.get("lat").getAsDouble(), v.get("lng").getAsDouble());
            } catch (RuntimeException e) {
                in = false;
            }
            if (!in) continue;
            JsonObject row = new JsonObject();
            row.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
            row.addProperty("vehicle_number", v.get("vehicle_number").getAsString());
            row.addProperty("vehicle_type", v.get("vehicle_type").getAsString());
            row.addProperty("angle", v.get("angle").getAsInt());
            row.addProperty("vehicle_status", v.get("status").getAsString());
            row.addProperty("lat", v.get("lat").getAsDouble());
            row.addProperty("lon", v.get("lng").getAsDouble());
            list.add(row);
            total++;
            counts.merge(v.get("status").getAsString(), 1, Integer::sum);
        }
        data.addProperty("running_vehicle_count", counts.getOrDefault("RUNNING", 0));
        data.addProperty("stop_vehicle_count", counts.getOrDefault("STOP", 0));
        data.addProperty("idle_vehicle_count", counts.getOrDefault("IDLE", 0));
        data.addProperty("inactive_vehicle_count", counts.getOrDefault("INACTIVE", 0));
        data.addProperty("total_vehicle_count", total);
        data.add("vehicle_list", list);
        return MobileService.envelope(true, "", data, "object");
    }

    /** The vehicle's travel between two times: running, idle, stop and inactive time, distance. */
    private JsonObject travel(JsonObject v, JsonObject base, JsonObject fence, long from, long to) {
        JsonObject usage = fleet.usage(v, from, to);
        JsonObject row = new JsonObject();
        row.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
        row.addProperty("vehicle_information", v.get("vehicle_number").getAsString());
        row.addProperty("vehicle_type", v.get("vehicle_type").getAsString());
        row.addProperty("fence_name", fence.get("name").getAsString());
        row.addProperty("running_duration", usage.get("running_time").getAsString());
        row.addProperty("idle_duration", usage.get("idle_time").getAsString());
        row.addProperty("total_stop_duration", usage.get("stop_time").getAsString());
        row.addProperty("inactive_duration", usage.get("inactive_time").getAsString());
        row.addProperty("running_km", usage.get("distance").getAsDouble());
        row.addProperty("distance_unit", "km");
        row.addProperty("driver_name", base.get("driver_name").getAsString());
        return row;
    }

    /** The stays inside a fence among the positions, in time order. */
    private static List<Visit> visits(JsonObject fence, boolean poi, List<Fleet.Point> pts, long end) {
        List<Visit> out = new ArrayList<>();
        long enter = -1;
        for (Fleet.Point p : pts) {
            boolean in;
            try {
                in = inside(fence, poi, p.lat, p.lng);
            } catch (RuntimeException e) {
                return out;                 // a fence without its shape (one added without points)
            }
            if (in && enter < 0) enter = p.millis;
            if (!in && enter >= 0) {
                out.add(new Visit(enter, p.millis, true));
                enter = -1;
            }
        }
        if (enter >= 0) out.add(new Visit(enter, Math.max(enter, end), false));
        return out;
    }

    static boolean inside(JsonObject fence, boolean poi, double lat, double lng) {
        if (poi) return Fleet.km(lat, lng, fence.get("lat").getAsDouble(), fence.get("lng").getAsDouble()) * 1000 <= fence.get("tolerance").getAsDouble();
        if (fence.get("type").getAsString().equalsIgnoreCase("Circle")) {
            return Fleet.km(lat, lng, fence.get("lat").getAsDouble(), fence.get("lng").getAsDouble()) * 1000 <= fence.get("radius").getAsDouble();
        }
        JsonArray points = fence.getAsJsonArray("points");
        boolean in = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            double yi = coord(points.get(i), "LAT"), xi = coord(points.get(i), "LON");
            double yj = coord(points.get(j), "LAT"), xj = coord(points.get(j), "LON");
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) in = !in;
        }
        return in;
    }

    private static double coord(JsonElement point, String key) {
        return point.getAsJsonObject().get(key).getAsDouble();
    }
}
