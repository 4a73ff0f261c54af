/*
 * Stands in for the backend's send command report (reports/sendcommand, screen 3544): each command
 * that a schedule (CommandSchedules, table command_schedules; the caller's or another user's of the
 * company) sent to one of the caller's vehicles in the asked period, for the vehicles and GPS device
 * models the filter chose (the models as getGPSDeviceModel gives them: the models of the caller's
 * vehicles).
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Set;

final class SendCommandReport {
    private static final String[] SCHEDULE_FOR = {"", "Once", "Daily", "Weekly", "Hourly"};

    private final Records db;
    private final Fleet fleet;

    SendCommandReport(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return method.equals("getSendCommandData");
    }

    JsonObject handle(MobileService.Call call, JsonObject user) {
        if (user == null) return MobileService.envelope(false, "User not found", JsonNull.INSTANCE, "report");
        Set<Integer> vehicles = Fleet.ids(call.params.get("vehicle_ids"));
        Set<Integer> models = Fleet.ids(call.params.get("gps_device_type_ids"));
        long from = MobileService.time(call.params.get("from_date"), false);
        long to = MobileService.time(call.params.get("to_date"), true);
        JsonArray rows = new JsonArray();
        for (JsonObject s : db.table("command_schedules")) {
            long sent = created(s);
            if (from > 0 && sent < from || to > 0 && sent > to) continue;
            for (int id : Fleet.ids(s.get("vehicle_ids"))) {
                JsonObject v = db.find("vehicles", "vehicle_id", String.valueOf(id));
                if (v == null || !fleet.vehiclesOf(user).contains(v)) continue;
                if (!vehicles.isEmpty() && !vehicles.contains(id)) continue;
                if (!models.isEmpty() && !models.contains(v.get("device_model_id").getAsInt())) continue;
                JsonObject row = new JsonObject();
                row.addProperty("vehicle_id", id);
                row.addProperty("schedule_command_id", s.get("schedule_command_id").getAsString());
                row.addProperty("object", v.get("vehicle_number").getAsString());
                row.addProperty("type", MobileService.str(s, "type").toUpperCase(Locale.ROOT));
                row.addProperty("device_type", v.get("device_model").getAsString());
                row.addProperty("device_command", MobileService.str(s, "command") + " (" + MobileService.str(s, "message") + ")");
                int every = Records.asInt(s.get("schedule_for"));
                row.addProperty("schedule_for", every > 0 && every < SCHEDULE_FOR.length ? SCHEDULE_FOR[every] : MobileService.str(s, "schedule_for"));
                row.addProperty("sent_time", MobileService.str(s, "creation_date"));
                row.addProperty("command_status", Fleet.blocked(v) ? "Failed" : "Sent");
                row.addProperty("reason", Fleet.blocked(v) ? "The vehicle's subscription has expired" : "");
                row.addProperty("created_by", MobileService.str(s, "created_by"));
                rows.add(row);
            }
        }
        return MobileService.envelope(true, "", rows, "report");
    }

    private static long created(JsonObject schedule) {
        try {
            return new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH).parse(MobileService.str(schedule, "creation_date")).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
