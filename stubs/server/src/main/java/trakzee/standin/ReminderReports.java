/*
 * Stands in for the backend's reminder status and acknowledgements (reports/reminder,
 * reports/reminderacknowledgementhistory): each reminder (answers.json's reminders, with its
 * vehicles) is due on its date; reminderReport (3026) gives each reminder of each vehicle with its
 * days remaining and status (overdue past the due date, due within its notify-before days,
 * upcoming, completed once acknowledged; an open one's ack_reminder cell offers acknowledging it),
 * for the vehicles, reminder types (maintenance_id) and status (1 overdue, 2 due, 3 upcoming,
 * 4 completed; 0 all) asked. acknowledgeReminder keeps an
 * acknowledgement on its date (user_date); getAcknowledgementHistory (3025) counts each vehicle's
 * acknowledgements made before the reminder was due (before its notify days), on time, or after
 * its due date.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

final class ReminderReports {
    private static final String[] STATUS = {"", "Overdue", "Due", "Upcoming", "Completed"};

    private final Records db;
    private final Fleet fleet;

    ReminderReports(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return method.equals("reminderReport") || method.equals("acknowledgeReminder") || method.equals("getAcknowledgementHistory");
    }

    JsonObject handle(MobileService.Call call, JsonObject user) {
        if (user == null) return MobileService.envelope(false, "User not found", JsonNull.INSTANCE, "object");
        JsonObject p = call.params;
        if (call.method.equals("acknowledgeReminder")) {
            JsonObject reminder = db.find("reminders", "reminder_id", MobileService.str(p, "reminder_id"));
            int vehicle = Records.asInt(p.get("vehicle_id"));
            if (reminder == null || !vehicles(reminder).contains(vehicle) || !mine(user, vehicle)) {
                return MobileService.envelope(false, "Reminder not found", JsonNull.INSTANCE, "object");
            }
            long at = MobileService.time(p.get("user_date"), false);
            JsonObject ack = new JsonObject();
            ack.addProperty("user_id", user.get("USERID").getAsInt());
            ack.addProperty("reminder_id", reminder.get("reminder_id").getAsInt());
            ack.addProperty("vehicle", vehicle);
            ack.addProperty("ack_millis", at > 0 ? at : System.currentTimeMillis());
            db.put("reminder_acks", "ack_id", ack);
            return MobileService.envelope(true, "Reminder acknowledged", new JsonObject(), "object");
        }
        Set<Integer> asked = Fleet.ids(p.get(call.method.equals("reminderReport") ? "vehicle_id" : "vehicle_ids"));
        JsonArray rows = new JsonArray();
        if (call.method.equals("getAcknowledgementHistory")) {
            for (JsonObject v : fleet.vehiclesOf(user)) {
                int id = v.get("vehicle_id").getAsInt();
                if (!asked.isEmpty() && !asked.contains(id)) continue;
                int before = 0, onTime = 0, after = 0;
                Set<String> types = new LinkedHashSet<>();
                for (JsonObject ack : db.table("reminder_acks")) {
                    if (ack.get("vehicle").getAsInt() != id) continue;
                    JsonObject reminder = db.find("reminders", "reminder_id", ack.get("reminder_id").getAsString());
                    if (reminder == null) continue;
                    long at = ack.get("ack_millis").getAsLong(), due = due(reminder);
                    if (at > due) after++;
                    else if (at < due - notifyDays(reminder) * Fleet.DAY) before++;
                    else onTime++;
                    types.add(MobileService.str(reminder, "reminder_type"));
                }
                if (before + onTime + after == 0) continue;
                JsonObject row = new JsonObject();
                row.addProperty("vehicle_id", id);
                row.addProperty("vehicle_number", v.get("vehicle_number").getAsString());
                row.addProperty("vehicle_type", v.get("vehicle_type").getAsString());
                row.addProperty("before_due", before);
                row.addProperty("on_time", onTime);
                row.addProperty("after_due", after);
                row.addProperty("descript", String.join(", ", types));
                rows.add(row);
            }
            return MobileService.envelope(true, "", rows, "list");
        }
        Set<Integer> types = Fleet.ids(p.get("maintenance_id"));
        int status = Records.asInt(p.get("status_id"));
        long now = System.currentTimeMillis();
        for (JsonObject reminder : db.table("reminders")) {
            if (!types.isEmpty() && !types.contains(Records.asInt(reminder.get("reminder_type_id")))) continue;
            for (int id : vehicles(reminder)) {
                if (!mine(user, id) || !asked.isEmpty() && !asked.contains(id)) continue;
                JsonObject v = db.find("vehicles", "vehicle_id", String.valueOf(id));
                long due = due(reminder), notify = due - notifyDays(reminder) * Fleet.DAY;
                JsonObject ack = null;
                for (JsonObject a : db.table("reminder_acks")) {
                    if (a.get("reminder_id").getAsInt() == reminder.get("reminder_id").getAsInt() && a.get("vehicle").getAsInt() == id) ack = a;
                }
                int state = ack != null ? 4 : now > due ? 1 : now >= notify ? 2 : 3;
                if (status > 0 && status != state) continue;
                JsonObject row = new JsonObject();
                row.addProperty("reminder_id", reminder.get("reminder_id").getAsInt());
                row.addProperty("object", v.get("vehicle_number").getAsString());
                row.addProperty("vehicle_id", id);
                row.addProperty("reminder_type", MobileService.str(reminder, "reminder_type"));
                row.addProperty("last_ack_date", ack == null ? "" : Records.format(ack.get("ack_millis").getAsLong(), "dd-MM-yyyy"));
                row.addProperty("description", MobileService.str(reminder, "based_on"));
                row.addProperty("days_remaining", String.valueOf(Math.floorDiv(Fleet.startOfDay(due) - Fleet.startOfDay(now), Fleet.DAY)));
                row.addProperty("distance_remaining", "");
                row.addProperty("engine_hour_remaining", "");
                row.addProperty("notified", now >= notify ? "Yes" : "No");
                row.addProperty("notify_date", Records.format(notify, "dd-MM-yyyy"));
                row.addProperty("ack_reminder", ack == null ? "Acknowledge" : "Acknowledged");
                row.addProperty("rm_status", STATUS[state]);
                row.addProperty("is_date", true);
                row.addProperty("expiry_date", Records.format(due, "dd-MM-yyyy"));
                rows.add(row);
            }
        }
        return MobileService.envelope(true, "", rows, "list");
    }

    private long due(JsonObject reminder) {
        return reminder.has("due_millis") ? reminder.get("due_millis").getAsLong() : db.start;
    }

    private static long notifyDays(JsonObject reminder) {
        return Records.asInt(reminder.get("notify_before_days"));
    }

    private static Set<Integer> vehicles(JsonObject reminder) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (String k : new String[]{"vehicle_ids", "vehicle_id"}) {
            JsonElement e = reminder.get(k);
            if (e != null && !e.isJsonNull()) ids.addAll(Fleet.ids(e));
        }
        return ids;
    }

    private boolean mine(JsonObject user, int vehicle) {
        for (JsonObject v : fleet.vehiclesOf(user)) if (v.get("vehicle_id").getAsInt() == vehicle) return true;
        return false;
    }
}
