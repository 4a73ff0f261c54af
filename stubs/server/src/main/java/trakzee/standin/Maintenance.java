/*
 * Stands in for the backend's vehicle maintenance (reports/maintenance): a maintenance entered for
 * vehicles puts each in maintenance (addEditMaintenance, action Insert, mode 0), a recovery takes
 * each vehicle's open maintenance out of it (mode 1), an existing one is changed (mode 2) or
 * deleted (mode 3); the vehicles that are, or are not, in maintenance (getVehicleByMaintenance),
 * and the latest open maintenance of the asked vehicles, a comma list (getVehicleMaintenanceDate,
 * isVehicleInMaintenance). The rows are the table maintenance, which answers.json's
 * getMaintenanceData and history read.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class Maintenance {
    private final Records db;
    private final Fleet fleet;

    Maintenance(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return method.equals("addEditMaintenance") || method.equals("getVehicleByMaintenance")
                || method.equals("getVehicleMaintenanceDate") || method.equals("isVehicleInMaintenance");
    }

    JsonObject handle(MobileService.Call call, JsonObject user) {
        JsonObject p = call.params;
        if (call.method.equals("getVehicleByMaintenance")) {
            boolean inMaintenance = MobileService.bool(p.get("is_vehicle_in_maintenance"));
            JsonArray list = new JsonArray();
            for (JsonObject v : fleet.vehiclesOf(user)) {
                if (!matches(v, p, "company_id") || !matches(v, p, "branch_id") || (open(v.get("vehicle_id").getAsInt()) != null) != inMaintenance) continue;
                JsonObject row = new JsonObject();
                row.addProperty("vehicle_id", v.get("vehicle_id").getAsString());
                row.addProperty("vehicle_no", v.get("vehicle_number").getAsString());
                list.add(row);
            }
            return MobileService.envelope(true, "", list, "list");
        }
        if (!call.method.equals("addEditMaintenance")) {
            // the vehicles (a comma list) can't be recovered before the latest of their maintenance dates
            JsonObject open = null;
            for (int vehicle : Fleet.ids(p.get("vehicle_id"))) {
                JsonObject row = mine(user, vehicle) ? open(vehicle) : null;
                if (row != null && (open == null || row.get("millis").getAsLong() > open.get("millis").getAsLong())) open = row;
            }
            JsonObject data = new JsonObject();
            data.addProperty("in_maintenance", open != null);
            data.addProperty("maintenance_date_millis", open == null ? 0 : open.get("millis").getAsLong());
            return MobileService.envelope(true, "", data, "object");
        }
        int mode = Records.asInt(p.get("mode"));
        int id = Records.asInt(p.get("maintenance_id"));
        if (mode == 3) {
            if (!db.remove("maintenance", "maintenance_id", id)) return MobileService.envelope(false, "Maintenance not found", null, "object");
            return saved("Maintenance deleted", id);
        }
        for (int vehicle : Fleet.ids(p.get("vehicle_id"))) {
            if (!mine(user, vehicle)) return MobileService.envelope(false, "Vehicle not found", null, "object");
            JsonObject row = mode == 1 ? open(vehicle) : new JsonObject();
            if (row == null) return MobileService.envelope(false, "The vehicle is not in maintenance", null, "object");
            if (mode == 1) {
                long recovered = p.get("recovery_date").getAsLong();
                row.addProperty("recovered_millis", recovered);
                row.addProperty("recovered_time", Records.format(recovered, Records.STAMP));
                row.addProperty("in_maintenance", false);
                row.addProperty("taken_days", (recovered - row.get("millis").getAsLong()) / Fleet.DAY);
                row.addProperty("status", "Completed");
            } else {
                if (mode == 2) row.addProperty("maintenance_id", id);
                long at = p.get("maintenance_date").getAsLong();
                long due = p.get("estimated_recovery_date").getAsLong();
                row.addProperty("vehicle_id", vehicle);
                row.addProperty("millis", at);
                row.addProperty("time", Records.format(at, Records.STAMP));
                row.addProperty("date", Records.format(at, "yyyy-MM-dd"));
                row.addProperty("due_millis", due);
                row.addProperty("due_date", Records.format(due, "yyyy-MM-dd"));
                row.addProperty("maintenance_for_id", Records.asInt(p.get("maintenance_for")));
                for (String k : new String[]{"remark", "type_id", "type_name", "injury_description", "description",
                        "opposite_vehicle_description", "latitude", "longitude", "address"}) {
                    if (p.has(k)) row.add(k, p.get(k));
                }
                if (mode == 0) {
                    row.addProperty("in_maintenance", true);
                    row.addProperty("status", "In maintenance");
                    row.addProperty("cost", 0.0);
                }
            }
            id = db.put("maintenance", "maintenance_id", row);
        }
        return saved("Maintenance saved", id);
    }

    private static JsonObject saved(String message, int id) {
        JsonObject data = new JsonObject();
        data.addProperty("maintenance_id", id);
        return MobileService.envelope(true, message, data, "object");
    }

    private static boolean matches(JsonObject v, JsonObject p, String key) {
        int want = Records.asInt(p.get(key));
        return want <= 0 || v.get(key).getAsInt() == want;
    }

    private boolean mine(JsonObject user, int vehicle) {
        for (JsonObject v : fleet.vehiclesOf(user)) if (v.get("vehicle_id").getAsInt() == vehicle) return true;
        return false;
    }

    /** The vehicle's maintenance that it is still in, or null. */
    private JsonObject open(int vehicle) {
        for (JsonObject row : db.table("maintenance")) {
            if (row.get("vehicle_id").getAsInt() == vehicle && row.has("in_maintenance") && row.get("in_maintenance").getAsBoolean()) return row;
        }
        return null;
    }
}
