/*
 * Stands in for the backend's scheduled commands (reports/schedulecommand): a schedule posted by
 * saveCommandSchedule (its form as a JSON text in "data") is kept in the table command_schedules
 * with the names of its company, device type and command, and the schedule overview
 * (getOverviewData for screen 2745) lists the caller's schedules of a company and device types,
 * newest first.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.List;

final class CommandSchedules {
    private static final String SCREEN = "2745";

    private final Records db;

    CommandSchedules(Records db) {
        this.db = db;
    }

    static boolean handles(MobileService.Call call) {
        return call.method.equals("saveCommandSchedule")
                || call.method.equals("getOverviewData") && MobileService.str(call.params, "ScreenId").equals(SCREEN);
    }

    JsonObject handle(MobileService.Call call, JsonObject user) {
        if (user == null) return MobileService.envelope(false, "User not found", null, "object");
        return call.method.equals("saveCommandSchedule") ? save(call.params, user) : overview(call.params, user);
    }

    private static String nameOf(List<JsonObject> rows, String key, String id, String name) {
        for (JsonObject r : rows) if (MobileService.str(r, key).equals(id)) return MobileService.str(r, name);
        return "";
    }

    private JsonObject save(JsonObject p, JsonObject user) {
        JsonObject form;
        try {
            form = JsonParser.parseString(MobileService.str(p, "data")).getAsJsonObject();
        } catch (RuntimeException e) {
            return MobileService.envelope(false, "Invalid schedule", null, "object");
        }
        String vehicles = MobileService.str(form, "vehicle_id");
        if (vehicles.isEmpty() || MobileService.str(form, "message").isEmpty()) {
            return MobileService.envelope(false, "Select the vehicles and the command", null, "object");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", user.get("USERID").getAsInt());
        row.addProperty("company_id", MobileService.str(form, "company_id"));
        row.addProperty("company", nameOf(db.table("companies"), "company_id", MobileService.str(form, "company_id"), "company_name"));
        row.addProperty("device_type_id", MobileService.str(form, "device_id"));
        row.addProperty("device", nameOf(db.table("device_types"), "device_type_id", MobileService.str(form, "device_id"), "name"));
        row.addProperty("command", nameOf(db.table("device_commands"), "command_id", MobileService.str(form, "command_id"), "name"));
        row.addProperty("message", MobileService.str(form, "message"));
        row.addProperty("type", MobileService.str(form, "type"));
        row.addProperty("schedule_for", MobileService.str(form, "schedule_for"));
        row.addProperty("vehicle_ids", vehicles);
        row.addProperty("validity_from", MobileService.str(form, "validity_from"));
        row.addProperty("validity_to", MobileService.str(form, "validity_to"));
        row.addProperty("creation_date", Records.format(System.currentTimeMillis(), "dd-MM-yyyy HH:mm"));
        row.addProperty("last_execution_date", "");
        row.addProperty("created_by", user.get("USERNAME").getAsString());
        row.add("condition_info", form.has("condition_info") ? form.get("condition_info") : new JsonArray());
        db.put("command_schedules", "schedule_command_id", row);
        return MobileService.envelope(true, "Command scheduled", new JsonObject(), "object");
    }

    private JsonObject overview(JsonObject p, JsonObject user) {
        String company = MobileService.str(p, "company_id");
        java.util.Set<Integer> devices = Fleet.ids(new JsonPrimitive(MobileService.str(p, "device_type_id")));
        JsonArray list = new JsonArray();
        List<JsonObject> rows = db.table("command_schedules");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject r = rows.get(i);
            if (r.get("user_id").getAsInt() != user.get("USERID").getAsInt()) continue;
            if (!company.isEmpty() && !company.equals("0") && !r.get("company_id").getAsString().equals(company)) continue;
            // device types: their ids (none, 0 or -1: any)
            if (!devices.isEmpty() && !devices.contains(Records.asInt(r.get("device_type_id")))) continue;
            list.add(r);
        }
        return MobileService.envelope(true, "", list, "list");
    }
}
