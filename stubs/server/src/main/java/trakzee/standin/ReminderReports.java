/*
 * Stands in for the backend's reminder status and acknowledgements (reports/reminder,
 * reports/reminderacknowledgementhistory): each reminder (answers.json's reminders, with its
 * vehicles) is due on its date; reminderReport (3026) gives each reminder of each vehicle with its
 * days remaining and status (overdue past the due date, due within its notify-before days,
 * upcoming, completed once acknowledged since its issue; an open one's ack_reminder cell offers
 * acknowledging it),
 * for the vehicles, reminder types (maintenance_id) and status (1 overdue, 2 due, 3 upcoming,
 * 4 completed; 0 all) asked; its last_ack_date is the date the reminder counts from (its latest
 * acknowledgement, else its issue: issue_in_days after the server's start), in the user's date
 * and time pattern, as the acknowledge screen reads it. getReminderData gives, at the ack_date
 * asked, the vehicle's odometer and engine hours (its records' readings with its positions up to
 * then) and the days since the reminder counts from. acknowledgeReminder keeps an
 * acknowledgement on its date (user_date); getAcknowledgementHistory (3025) counts each vehicle's
 * acknowledgements made before the reminder was due (before its notify days), on time, or after
 * its due date (an earlier round's acknowledgement, of AccountReports' data, against that round's
 * due date), and getAcknowledgementHistoryDetail lists one vehicle's acknowledgements.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

final class ReminderReports {
    private static final String[] STATUS = {"", "Overdue", "Due", "Upcoming", "Completed"};
    private static final String[] TIMING = {"Before Due", "On Time", "After Due"};

    private final Records db;
    private final Fleet fleet;

    ReminderReports(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return method.equals("reminderReport") || method.equals("acknowledgeReminder") || method.equals("getAcknowledgementHistory")
                || method.equals("getAcknowledgementHistoryDetail") || method.equals("getReminderData");
    }

    JsonObject handle(MobileService.Call call, JsonObject user) {
        if (user == null) return MobileService.envelope(false, "User not found", JsonNull.INSTANCE, "object");
        JsonObject p = call.params;
        if (call.method.equals("acknowledgeReminder") || call.method.equals("getReminderData")) {
            JsonObject reminder = db.find("reminders", "reminder_id", MobileService.str(p, "reminder_id"));
            int vehicle = Records.asInt(p.get("vehicle_id"));
            if (reminder == null || !vehicles(reminder).contains(vehicle) || !mine(user, vehicle)) {
                return MobileService.envelope(false, "Reminder not found", JsonNull.INSTANCE, "object");
            }
            if (call.method.equals("getReminderData")) {
                long at = parse(MobileService.str(p, "ack_date"), stamp(user));
                if (at <= 0) at = System.currentTimeMillis();
                JsonObject v = db.find("vehicles", "vehicle_id", String.valueOf(vehicle));
                JsonObject use = fleet.usage(v, 0, at);
                double hours = v.has("engine_hours") ? v.get("engine_hours").getAsDouble() : 0;
                JsonObject data = new JsonObject();
                data.addProperty("odometer", (int) (v.get("odometer").getAsDouble() + use.get("distance").getAsDouble()));
                data.addProperty("engin_hour", (int) (hours + (use.get("running_seconds").getAsLong() + use.get("idle_seconds").getAsLong()) / 3600.0));
                data.addProperty("days", Math.round((Fleet.startOfDay(at) - Fleet.startOfDay(since(reminder, vehicle))) / (double) Fleet.DAY));
                return MobileService.envelope(true, "", data, "object");
            }
            long at = MobileService.time(p.get("user_date"), false);
            JsonObject ack = new JsonObject();
            ack.addProperty("user_id", user.get("USERID").getAsInt());
            ack.addProperty("reminder_id", reminder.get("reminder_id").getAsInt());
            ack.addProperty("vehicle", vehicle);
            ack.addProperty("ack_millis", at > 0 ? at : System.currentTimeMillis());
            ack.addProperty("added_millis", System.currentTimeMillis());
            db.put("reminder_acks", "ack_id", ack);
            return MobileService.envelope(true, "Reminder acknowledged", new JsonObject(), "object");
        }
        Set<Integer> asked = Fleet.ids(p.get(call.method.equals("reminderReport") ? "vehicle_id" : "vehicle_ids"));
        JsonArray rows = new JsonArray();
        if (call.method.equals("getAcknowledgementHistoryDetail")) {
            int id = Records.asInt(p.get("vehicle_id"));
            for (JsonObject ack : db.table("reminder_acks")) {
                JsonObject reminder = db.find("reminders", "reminder_id", ack.get("reminder_id").getAsString());
                if (ack.get("vehicle").getAsInt() != id || reminder == null || !mine(user, id)) continue;
                long at = ack.get("ack_millis").getAsLong();
                JsonObject row = new JsonObject();
                row.addProperty("service_name", MobileService.str(reminder, "reminder_type"));
                row.addProperty("due_date", Records.format(due(reminder, ack), datePattern(user)));
                row.addProperty("acknowledge_date", Records.format(at, datePattern(user)));
                row.addProperty("ack_added_on", Records.format(ack.get("added_millis").getAsLong(), stamp(user)));
                row.addProperty("acknowledge_status", TIMING[timing(reminder, ack)]);
                rows.add(row);
            }
            return MobileService.envelope(true, "", rows, "list");
        }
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
                    int timing = timing(reminder, ack);
                    if (timing == 2) after++;
                    else if (timing == 0) before++;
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
                JsonObject ack = lastAck(reminder, id);
                int state = ack != null ? 4 : now > due ? 1 : now >= notify ? 2 : 3;
                if (status > 0 && status != state) continue;
                JsonObject row = new JsonObject();
                row.addProperty("reminder_id", reminder.get("reminder_id").getAsInt());
                row.addProperty("object", v.get("vehicle_number").getAsString());
                row.addProperty("vehicle_id", id);
                row.addProperty("reminder_type", MobileService.str(reminder, "reminder_type"));
                row.addProperty("last_ack_date", Records.format(since(reminder, id), stamp(user)));
                row.addProperty("description", MobileService.str(reminder, "based_on"));
                row.addProperty("days_remaining", String.valueOf(Math.floorDiv(Fleet.startOfDay(due) - Fleet.startOfDay(now), Fleet.DAY)));
                row.addProperty("distance_remaining", "");
                row.addProperty("engine_hour_remaining", "");
                row.addProperty("notified", now >= notify ? "Yes" : "No");
                row.addProperty("notify_date", Records.format(notify, "dd-MM-yyyy"));
                row.addProperty("ack_reminder", ack == null ? "Acknowledge" : "Acknowledged");
                row.addProperty("rm_status", STATUS[state]);
                row.addProperty("is_date", true);
                row.addProperty("issue_date", Records.format(issued(reminder), "dd-MM-yyyy"));
                row.addProperty("expiry_date", Records.format(due, "dd-MM-yyyy"));
                rows.add(row);
            }
        }
        return MobileService.envelope(true, "", rows, "list");
    }

    private long due(JsonObject reminder) {
        return reminder.has("due_millis") ? reminder.get("due_millis").getAsLong() : db.start;
    }

    /** The due date of the round an acknowledgement closed: its own (an earlier round's), else the reminder's. */
    private long due(JsonObject reminder, JsonObject ack) {
        return ack.has("due_millis") ? ack.get("due_millis").getAsLong() : due(reminder);
    }

    /** When the reminder was issued: issue_in_days after the server's start (the start for one the app adds). */
    private long issued(JsonObject reminder) {
        return db.start + (reminder.has("issue_in_days") ? reminder.get("issue_in_days").getAsLong() * Fleet.DAY : 0);
    }

    /** The vehicle's latest acknowledgement of the reminder since its issue (of the round now open), or null. */
    private JsonObject lastAck(JsonObject reminder, int vehicle) {
        JsonObject ack = null;
        for (JsonObject a : db.table("reminder_acks")) {
            if (a.get("reminder_id").getAsInt() == reminder.get("reminder_id").getAsInt() && a.get("vehicle").getAsInt() == vehicle
                    && a.get("ack_millis").getAsLong() >= issued(reminder)) ack = a;
        }
        return ack;
    }

    /** What the reminder counts from for the vehicle: its latest acknowledgement, else its issue. */
    private long since(JsonObject reminder, int vehicle) {
        JsonObject ack = lastAck(reminder, vehicle);
        return ack != null ? ack.get("ack_millis").getAsLong() : issued(reminder);
    }

    /** 0 acknowledged before the reminder's notify days, 1 within them (on time), 2 after its due date. */
    private int timing(JsonObject reminder, JsonObject ack) {
        long at = ack.get("ack_millis").getAsLong(), due = due(reminder, ack);
        return at > due ? 2 : at < due - notifyDays(reminder) * Fleet.DAY ? 0 : 1;
    }

    /** The user's date pattern (userrights' sUserDateFormate), as the app shows dates. */
    private static String datePattern(JsonObject user) {
        JsonObject login = user.has("login") ? user.getAsJsonObject("login") : new JsonObject();
        JsonElement rights = login.get("USERRIGHTS");
        String date = rights != null && rights.isJsonObject() ? MobileService.str(rights.getAsJsonObject(), "sUserDateFormate") : "";
        return date.isEmpty() ? "dd-MM-yyyy" : date;
    }

    /** The user's date and time pattern with seconds (SessionHelper.getDateTimeSecondFormat): TIMEFORMAT 24 or 12 hour. */
    private static String stamp(JsonObject user) {
        JsonObject login = user.has("login") ? user.getAsJsonObject("login") : new JsonObject();
        return datePattern(user) + (MobileService.str(login, "TIMEFORMAT").startsWith("24") ? " HH:mm:ss" : " hh:mm:ss a");
    }

    private static long parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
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
