/*
 * Stands in for the backend's scheduled reports (reports/schedule): the reports of the screens that
 * the login's schedule_screen_list names offer scheduling; saveSchedule (the form as a JSON text in
 * "data", ScheduleReportDetailItem's fields) keeps it, or changes the one of its schedule_id (table
 * report_schedules), with the names of the vehicles it covers; getScheduleReport lists the user's
 * schedules of a screen.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class ReportSchedules {
    private final Records db;
    private final Fleet fleet;

    ReportSchedules(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return method.equals("saveSchedule") || method.equals("getScheduleReport");
    }

    JsonObject handle(MobileService.Call call, JsonObject user) {
        if (user == null) return MobileService.envelope(false, "User not found", JsonNull.INSTANCE, "object");
        int userId = user.get("USERID").getAsInt();
        if (call.method.equals("getScheduleReport")) {
            String screen = MobileService.str(call.params, "screen_id");
            JsonArray list = new JsonArray();
            for (JsonObject s : db.table("report_schedules")) {
                if (s.get("user_id").getAsInt() == userId && s.get("screen_id").getAsString().equals(screen)) list.add(s);
            }
            return MobileService.envelope(true, "", list, "list");
        }
        JsonObject form;
        try {
            form = JsonParser.parseString(MobileService.str(call.params, "data")).getAsJsonObject();
        } catch (RuntimeException e) {
            return MobileService.envelope(false, "Invalid schedule", JsonNull.INSTANCE, "object");
        }
        int id = Records.asInt(form.get("schedule_id"));
        JsonObject old = id > 0 ? db.find("report_schedules", "schedule_id", String.valueOf(id)) : null;
        if (MobileService.str(form, "report_name").isEmpty()) return MobileService.envelope(false, "Enter the schedule's name", JsonNull.INSTANCE, "object");
        JsonObject row = form.deepCopy();
        row.addProperty("user_id", userId);
        StringBuilder names = new StringBuilder();
        for (JsonObject v : fleet.vehiclesOf(user)) {
            if (!Fleet.ids(form.get("vehicle")).isEmpty() && !Fleet.ids(form.get("vehicle")).contains(v.get("vehicle_id").getAsInt())) continue;
            if (names.length() > 0) names.append(", ");
            names.append(v.get("vehicle_number").getAsString());
        }
        row.addProperty("vehicle_names", names.toString());
        row.addProperty("date", Records.format(System.currentTimeMillis(), "dd-MM-yyyy"));
        if (old != null) row.addProperty("schedule_id", id);
        else row.remove("schedule_id");
        int saved = db.put("report_schedules", "schedule_id", row);
        JsonObject data = new JsonObject();
        data.addProperty("schedule_id", saved);
        return MobileService.envelope(true, "Schedule saved", data, "object");
    }
}
