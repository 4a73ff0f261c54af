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
 *   getTrakzeePOIDetailSummaryData,       a vehicle's visits to one POI or geofence (entry, exit,
 *   getTrakzeeGeofenceDetailSummaryData   time and distance inside)
 *   getVehicleGeofenceDetail              a vehicle's visits to all geofences, in time order
 *   getBasedOnFilterData                  what the geofence to geofence trips are named by: the
 *                                         geofences (1) or their categories (2)
 *   getGeofenceToGeofenceTripSummary,     the trips between two visits: from leaving a geofence to
 *   getGeofenceToGeofenceTripDetail       entering another, by pair (summary) or each (detail);
 *   getGeofenceTripReportData (2749)      each trip from a geofence to the next geofence entered,
 *   getVehicleGeofenceTripSummary,        with its running, idle, stop and inactive time; the base
 *   getVehicleGeofenceTripDetail          location trips also with the stops away from geofences
 *                                         and POIs (unauthorized) and the longest stop (visit point)
 *   getPointOfInterestSummary (1230),     the visits to the POIs of the asked companies and types,
 *   getAddressWiseDetail                  by POI; the detail: each vehicle's visit to one POI
 * Vehicles, period, geofences: the request's vehicle ids and dates (MobileService.query) and
 * geofence_ids (none or "0": all of the company's).
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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
                || method.equals("getFenceOutsideTravel") || method.equals("getGeofenceVehicleList") || TRIPS.contains(method);
    }

    private static final java.util.Set<String> TRIPS = java.util.Set.of("getTrakzeePOIDetailSummaryData",
            "getTrakzeeGeofenceDetailSummaryData", "getVehicleGeofenceDetail", "getBasedOnFilterData",
            "getGeofenceToGeofenceTripSummary", "getGeofenceToGeofenceTripDetail", "getGeofenceTripReportData",
            "getVehicleGeofenceTripSummary", "getVehicleGeofenceTripDetail", "getPointOfInterestSummary", "getAddressWiseDetail");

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
        if (TRIPS.contains(call.method)) return trips(call, q);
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

    /** A visit to a fence (geofence or POI), with the fence. */
    private static final class Stay {
        final JsonObject fence;
        final Visit visit;

        Stay(JsonObject fence, Visit visit) {
            this.fence = fence;
            this.visit = visit;
        }
    }

    private static final String TIME = "dd-MM-yyyy HH:mm:ss";

    private JsonObject trips(MobileService.Call call, Fleet.Query q) {
        if (call.method.equals("getBasedOnFilterData")) {
            JsonArray items = new JsonArray();
            String[] names = {"Geofence", "Geofence category"};
            for (int i = 0; i < names.length; i++) {
                JsonObject item = new JsonObject();
                item.addProperty("id", i + 1);
                item.addProperty("name", names[i]);
                items.add(item);
            }
            return MobileService.envelope(true, "", items, "list");
        }
        long to = q.to > 0 ? Math.min(q.to, fleet.now()) : fleet.now();
        long from = q.from > 0 ? q.from : to - 2 * Fleet.DAY;
        String shape = call.method.equals("getPointOfInterestSummary") || call.method.equals("getAddressWiseDetail") ? "report" : "list";
        JsonArray rows = new JsonArray();
        if (q.user == null) return MobileService.envelope(false, "User not found", null, shape);
        boolean byCategory = Records.asInt(call.params.get("based_on_id")) == 2;
        Set<Integer> companies = Fleet.ids(call.params.get("company_ids"));
        Set<Integer> types = Fleet.ids(call.params.get("type_ids"));
        int poiId = Records.asInt(call.params.get(call.method.equals("getAddressWiseDetail") ? "address_type_id" : "PoiId"));
        Map<Integer, JsonObject> byPoi = new java.util.LinkedHashMap<>();
        for (JsonObject v : fleet.selected(q)) {
            if (Fleet.blocked(v) || !companies.isEmpty() && !companies.contains(v.get("company_id").getAsInt())) continue;
            JsonObject base = fleet.base(v);
            List<Fleet.Point> pts = fleet.points(v, from, to);
            switch (call.method) {
                case "getTrakzeePOIDetailSummaryData":
                case "getTrakzeeGeofenceDetailSummaryData": {
                    boolean poi = call.method.contains("POI");
                    JsonObject fence = db.find(poi ? "pois" : "geofences", poi ? "poi_id" : "geofence_id",
                            MobileService.str(call.params, poi ? "PoiId" : "GeofenceId"));
                    if (fence == null) break;
                    for (Visit visit : visits(fence, poi, pts, to)) {
                        Fleet.Point in = at(pts, visit.enter), out = at(pts, visit.exit);
                        JsonObject row = new JsonObject();
                        row.addProperty("arrival_time", Records.format(visit.enter, TIME));
                        row.addProperty("departure_time", visit.left ? Records.format(visit.exit, TIME) : "");
                        row.addProperty("arrival_time_millies", visit.enter);
                        row.addProperty("departure_time_millies", visit.exit);
                        row.addProperty("duration", Fleet.hms(visit.exit - visit.enter));
                        row.addProperty("driver_name", base.get("driver_name").getAsString());
                        if (poi) {
                            row.addProperty("lat", fence.get("lat").getAsDouble());
                            row.addProperty("lon", fence.get("lng").getAsDouble());
                            row.addProperty("start_date", Records.format(visit.enter, TIME));
                            row.addProperty("end_date", visit.left ? Records.format(visit.exit, TIME) : "");
                            row.addProperty("location", fence.get("place_name").getAsString());
                        } else {
                            row.addProperty("start_lat", in.lat);
                            row.addProperty("start_lng", in.lng);
                            row.addProperty("end_lat", out.lat);
                            row.addProperty("end_lng", out.lng);
                            row.addProperty("arrival_location", fleet.place(in.lat, in.lng));
                            row.addProperty("depart_location", fleet.place(out.lat, out.lng));
                            row.addProperty("travelled_dist", fleet.usage(v, visit.enter, visit.exit).get("distance").getAsDouble());
                            row.addProperty("distance_unit", "km");
                        }
                        rows.add(row);
                    }
                    break;
                }
                case "getVehicleGeofenceDetail":
                    for (Stay stay : stays(v, pts, to, false)) {
                        JsonObject row = new JsonObject();
                        row.addProperty("geofence_name", stay.fence.get("name").getAsString());
                        row.addProperty("reach_time", Records.format(stay.visit.enter, TIME));
                        row.addProperty("departure_time", stay.visit.left ? Records.format(stay.visit.exit, TIME) : "");
                        row.addProperty("geofence_duration", Fleet.hms(stay.visit.exit - stay.visit.enter));
                        rows.add(row);
                    }
                    break;
                case "getPointOfInterestSummary":
                case "getAddressWiseDetail":
                    for (Stay stay : stays(v, pts, to, true)) {
                        JsonObject poi = stay.fence;
                        int id = poi.get("poi_id").getAsInt();
                        if (!types.isEmpty() && !types.contains(poi.get("poi_type_id").getAsInt()) || poiId > 0 && id != poiId) continue;
                        long inside = stay.visit.exit - stay.visit.enter;
                        if (call.method.equals("getAddressWiseDetail")) {
                            JsonObject row = new JsonObject();
                            row.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
                            row.addProperty("vehicle_info", v.get("vehicle_number").getAsString());
                            row.addProperty("vehicle_type", v.get("vehicle_type").getAsString());
                            row.addProperty("driver_name", base.get("driver_name").getAsString());
                            row.addProperty("arrived_time1", Records.format(stay.visit.enter, TIME));
                            row.addProperty("dep_time2", stay.visit.left ? Records.format(stay.visit.exit, TIME) : "");
                            row.addProperty("tot_stop", Fleet.hms(inside));
                            rows.add(row);
                            continue;
                        }
                        JsonObject row = byPoi.computeIfAbsent(id, k -> {
                            JsonObject r = new JsonObject();
                            r.addProperty("address_type_id", id);
                            r.addProperty("address_category", poi.get("poi_type").getAsString());
                            r.addProperty("point_of_interest", poi.get("place_name").getAsString());
                            r.addProperty("no_of_visits", 0);
                            r.addProperty("stop_seconds", 0L);
                            return r;
                        });
                        row.addProperty("no_of_visits", row.get("no_of_visits").getAsInt() + 1);
                        row.addProperty("stop_seconds", row.get("stop_seconds").getAsLong() + inside / 1000);
                        row.addProperty("stop_duration", Fleet.hms(row.get("stop_seconds").getAsLong() * 1000));
                    }
                    break;
                default:
                    trips(call.method, q.user, v, base, pts, to, byCategory, rows);
                    break;
            }
        }
        for (JsonObject row : byPoi.values()) {
            row.remove("stop_seconds");
            rows.add(row);
        }
        return MobileService.envelope(true, "", rows, shape);
    }

    /** The trips between a vehicle's geofence visits: from leaving one to entering the next. */
    private void trips(String method, JsonObject user, JsonObject v, JsonObject base, List<Fleet.Point> pts, long to, boolean byCategory, JsonArray rows) {
        List<Stay> stays = stays(v, pts, to, false);
        Map<String, JsonObject> pairs = new java.util.LinkedHashMap<>();
        Map<String, Double> lastKm = new java.util.HashMap<>();
        JsonObject base3009 = null;
        int n = 0;
        for (int i = 0; i + 1 < stays.size(); i++) {
            Stay a = stays.get(i), b = stays.get(i + 1);
            if (!a.visit.left || b.visit.enter <= a.visit.exit) continue;
            String start = label(a.fence, byCategory), end = label(b.fence, byCategory);
            if (method.startsWith("getGeofenceToGeofence") && a.fence == b.fence) continue;
            long s = a.visit.exit, e = b.visit.enter;
            JsonObject use = fleet.usage(v, s, e);
            double km = use.get("distance").getAsDouble();
            Fleet.Point sp = at(pts, s), ep = at(pts, e);
            n++;
            switch (method) {
                case "getGeofenceToGeofenceTripSummary": {
                    JsonObject row = pairs.computeIfAbsent(start + "\u0001" + end, k -> {
                        JsonObject r = new JsonObject();
                        r.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
                        r.addProperty("vehicle_information", v.get("vehicle_number").getAsString());
                        r.addProperty("vehicle_type", v.get("vehicle_type").getAsString());
                        r.addProperty("start_location", start);
                        r.addProperty("end_location", end);
                        r.addProperty("output_scaling", "km");
                        return r;
                    });
                    add(row, "no_of_visits", 1);
                    add(row, "running_km", km);
                    for (String k : new String[]{"running", "stop", "idle", "inactive"}) add(row, k + "_seconds", use.get(k + "_seconds").getAsLong());
                    row.addProperty("running_duration", Fleet.hms(row.get("running_seconds").getAsLong() * 1000));
                    row.addProperty("total_stop_duration", Fleet.hms(row.get("stop_seconds").getAsLong() * 1000));
                    row.addProperty("idle_duration", Fleet.hms(row.get("idle_seconds").getAsLong() * 1000));
                    row.addProperty("inactive_duration", Fleet.hms(row.get("inactive_seconds").getAsLong() * 1000));
                    break;
                }
                case "getGeofenceToGeofenceTripDetail": {
                    JsonObject row = trip(v, use, s, e);
                    row.addProperty("vehicle_name", v.get("vehicle_number").getAsString());
                    row.addProperty("start_geofence", start);
                    row.addProperty("end_geofence", end);
                    row.addProperty("trip_start_date", Records.format(s, TIME));
                    row.addProperty("trip_end_date", Records.format(e, TIME));
                    row.addProperty("running_km", km);
                    row.addProperty("max_spped", use.get("max_speed").getAsString());
                    row.addProperty("speed_unit", "km/h");
                    rows.add(row);
                    break;
                }
                case "getGeofenceTripReportData": {
                    JsonObject row = trip(v, use, s, e);
                    row.addProperty("vehicle_information", v.get("vehicle_number").getAsString());
                    row.addProperty("driver_name", base.get("driver_name").getAsString());
                    row.addProperty("start_fence", start);
                    row.addProperty("start_location", fleet.place(sp.lat, sp.lng));
                    row.addProperty("start_time", Records.format(s, TIME));
                    row.addProperty("start_temperature", "--");
                    row.addProperty("end_fence", end);
                    row.addProperty("end_location", fleet.place(ep.lat, ep.lng));
                    row.addProperty("end_time", Records.format(e, TIME));
                    row.addProperty("end_temperature", "--");
                    row.addProperty("running_km", km);
                    // the distance of the vehicle's trip before between the same geofences
                    row.addProperty("last_running_km", lastKm.getOrDefault(start + "\u0001" + end, 0.0));
                    lastKm.put(start + "\u0001" + end, km);
                    row.addProperty("fuel_consumed", String.valueOf(Fleet.round(km / v.get("mileage").getAsDouble())));
                    row.addProperty("fuel_unit", "ltr.");
                    rows.add(row);
                    break;
                }
                default: {
                    // base location trips: the stops away from the company's geofences and POIs, the longest stop
                    JsonObject row = trip(v, use, s, e);
                    long away = 0, longest = 0;
                    JsonObject visit = null;
                    for (JsonObject stop : stops(user, v, s, e)) {
                        long d = stop.get("duration_seconds").getAsLong();
                        if (!atFence(v, stop.get("lat").getAsDouble(), stop.get("lng").getAsDouble())) away += d;
                        if (d > longest) {
                            longest = d;
                            visit = stop;
                        }
                    }
                    row.addProperty("vehicle_no", v.get("vehicle_number").getAsString());
                    row.addProperty("start_location", fleet.place(sp.lat, sp.lng));
                    row.addProperty("end_location", fleet.place(ep.lat, ep.lng));
                    row.addProperty("start_time", Records.format(s, TIME));
                    row.addProperty("end_time", Records.format(e, TIME));
                    row.addProperty("start_geofence", start);
                    row.addProperty("end_geofence", end);
                    row.addProperty("distance", km);
                    row.addProperty("unauthorize_duration", Fleet.hms(away * 1000));
                    row.addProperty("unautorize_distance", 0.0);
                    row.addProperty("visit_point_time", visit == null ? "" : Records.format(visit.get("start_millis").getAsLong(), TIME));
                    row.addProperty("visit_point_location", visit == null ? "" : visit.get("lat").getAsDouble() + ", " + visit.get("lng").getAsDouble());
                    row.addProperty("visit_point_address", visit == null ? "" : visit.get("location").getAsString());
                    row.addProperty("away_seconds", away);
                    if (method.equals("getVehicleGeofenceTripDetail")) {
                        row.remove("away_seconds");
                        rows.add(row);
                        break;
                    }
                    if (base3009 == null) {
                        base3009 = new JsonObject();
                        base3009.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
                        base3009.addProperty("pid", v.get("vehicle_id").getAsString());
                        base3009.addProperty("vehicle_no", v.get("vehicle_number").getAsString());
                        base3009.addProperty("vehicle_type", v.get("vehicle_type").getAsString());
                        base3009.addProperty("start_geofence", start);
                        base3009.addProperty("output_scaling", "km");
                        base3009.addProperty("unautorize_distance", 0.0);
                        base3009.addProperty("visit_point_location", row.get("visit_point_address").getAsString());
                        base3009.addProperty("longest", longest);
                    }
                    base3009.addProperty("end_geofence", end);
                    base3009.addProperty("no_of_trips", n);
                    add(base3009, "distance", km);
                    add(base3009, "running_seconds", use.get("running_seconds").getAsLong());
                    add(base3009, "stop_seconds", use.get("stop_seconds").getAsLong() + use.get("idle_seconds").getAsLong());
                    add(base3009, "away_seconds", away);
                    if (longest > base3009.get("longest").getAsLong()) {
                        base3009.addProperty("longest", longest);
                        base3009.addProperty("visit_point_location", row.get("visit_point_address").getAsString());
                    }
                    break;
                }
            }
        }
        for (JsonObject row : pairs.values()) {
            for (String k : new String[]{"running", "stop", "idle", "inactive"}) row.remove(k + "_seconds");
            rows.add(row);
        }
        if (base3009 != null) {
            base3009.addProperty("running_duration", Fleet.hms(base3009.get("running_seconds").getAsLong() * 1000));
            base3009.addProperty("stop_duration", Fleet.hms(base3009.get("stop_seconds").getAsLong() * 1000));
            base3009.addProperty("unauthorize_duration", Fleet.hms(base3009.get("away_seconds").getAsLong() * 1000));
            for (String k : new String[]{"running_seconds", "stop_seconds", "away_seconds", "longest"}) base3009.remove(k);
            rows.add(base3009);
        }
    }

    /** A trip's fields that the trip rows share. */
    private JsonObject trip(JsonObject v, JsonObject use, long from, long to) {
        JsonObject row = new JsonObject();
        row.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
        row.addProperty("vehicle_type", v.get("vehicle_type").getAsString());
        row.addProperty("from_millis", from);
        row.addProperty("to_millis", to);
        row.addProperty("running_duration", use.get("running_time").getAsString());
        row.addProperty("idle_duration", use.get("idle_time").getAsString());
        row.addProperty("stop_duration", use.get("stop_time").getAsString());
        row.addProperty("inactive_duration", use.get("inactive_time").getAsString());
        row.addProperty("avg_speed", String.valueOf(Math.round(use.get("avg_speed").getAsDouble())));
        row.addProperty("max_speed", use.get("max_speed").getAsString());
        row.addProperty("output_scaling", "km");
        return row;
    }

    private static void add(JsonObject row, String key, double value) {
        double sum = (row.has(key) ? row.get(key).getAsDouble() : 0) + value;
        if (sum == Math.rint(sum) && !key.endsWith("km") && !key.equals("distance")) row.addProperty(key, (long) sum);
        else row.addProperty(key, Fleet.round(sum));
    }

    private static String label(JsonObject fence, boolean byCategory) {
        return byCategory ? MobileService.str(fence, "category") : fence.get("name").getAsString();
    }

    /** The vehicle's visits to its company's geofences (or POIs), in time order. */
    private List<Stay> stays(JsonObject v, List<Fleet.Point> pts, long end, boolean pois) {
        List<Stay> out = new ArrayList<>();
        for (JsonObject fence : db.table(pois ? "pois" : "geofences")) {
            if (Records.asInt(fence.get("company_id")) != v.get("company_id").getAsInt()) continue;
            for (Visit visit : visits(fence, pois, pts, end)) out.add(new Stay(fence, visit));
        }
        out.sort((a, b) -> Long.compare(a.visit.enter, b.visit.enter));
        return out;
    }

    /** The position at a time (the last one up to it). */
    private static Fleet.Point at(List<Fleet.Point> pts, long millis) {
        Fleet.Point found = pts.get(0);
        for (Fleet.Point p : pts) if (p.millis <= millis) found = p;
        return found;
    }

    /** The vehicle's stops (and idles) between two times. */
    private List<JsonObject> stops(JsonObject user, JsonObject v, long from, long to) {
        Fleet.Query one = new Fleet.Query();
        one.user = user;
        one.vehicles = Set.of(v.get("vehicle_id").getAsInt());
        one.from = from;
        one.to = to;
        return fleet.source("stops", one);
    }

    /** Whether a position lies in one of the vehicle's company's geofences or at one of its POIs. */
    private boolean atFence(JsonObject v, double lat, double lng) {
        for (String table : new String[]{"geofences", "pois"}) {
            for (JsonObject fence : db.table(table)) {
                if (Records.asInt(fence.get("company_id")) != v.get("company_id").getAsInt()) continue;
                try {
                    if (inside(fence, table.equals("pois"), lat, lng)) return true;
                } catch (RuntimeException e) {
                    // a fence without its shape
                }
            }
        }
        return false;
    }
}
