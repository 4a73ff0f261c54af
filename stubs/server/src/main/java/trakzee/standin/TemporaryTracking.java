/*
 * Stands in for the backend's temporary tracking of school trips (reports/temporarytracking):
 * saveTemporaryTracking with mode insert keeps a sharing under a new temp_track_id, with update
 * changes the one of that id, with delete removes the one of that id only (table
 * temporary_trackings); getTemporaryTrackingOverview lists the user's sharings with their school and
 * branch names, vehicle and student counts worked out from what was posted (vehicle "0", the form's
 * all trips: the branch's vehicles; the trips' students, or the classes', divisions' or chosen
 * students), whether they are still valid, and whether the user may edit and delete them (their own).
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

final class TemporaryTracking {
    private static final String[] POSTED = {"school_id", "branch_id", "class_id", "division_id", "temporary_trip_allocation",
            "valid_from", "valid_to", "valid_days", "tracking_duration", "start_duration", "end_duration",
            "is_temp_tracking_announcement", "announcement_message", "name"};

    private final Records db;

    TemporaryTracking(Records db) {
        this.db = db;
    }

    static boolean handles(String method) {
        return method.equals("saveTemporaryTracking") || method.equals("getTemporaryTrackingOverview");
    }

    JsonObject handle(MobileService.Call call, JsonObject user) {
        if (user == null) return MobileService.envelope(false, "User not found", JsonNull.INSTANCE, "object");
        int userId = user.get("USERID").getAsInt();
        JsonObject p = call.params;
        if (call.method.equals("getTemporaryTrackingOverview")) {
            JsonArray list = new JsonArray();
            for (JsonObject r : db.table("temporary_trackings")) if (r.get("user_id").getAsInt() == userId) list.add(row(r));
            return MobileService.envelope(true, "", list, "list");
        }
        String mode = MobileService.str(p, "mode");
        int id = Records.asInt(p.get("temp_track_id"));
        JsonObject old = id > 0 ? db.find("temporary_trackings", "temp_track_id", String.valueOf(id)) : null;
        if (!mode.equalsIgnoreCase("insert") && (old == null || old.get("user_id").getAsInt() != userId)) {
            return MobileService.envelope(false, "Temporary tracking not found", JsonNull.INSTANCE, "object");
        }
        if (mode.equalsIgnoreCase("delete")) {
            db.remove("temporary_trackings", "temp_track_id", id);
            return MobileService.envelope(true, "Temporary tracking deleted", new JsonObject(), "object");
        }
        JsonObject record = new JsonObject();
        if (!mode.equalsIgnoreCase("insert")) record.addProperty("temp_track_id", id);
        record.addProperty("user_id", userId);
        for (String k : POSTED) if (p.has(k)) record.add(k, p.get(k));
        record.addProperty("students_id", MobileService.str(p, "student_id"));
        record.addProperty("vehicles", MobileService.str(p, "vehicle"));
        record.addProperty("trips", MobileService.str(p, "trip"));
        JsonObject data = new JsonObject();
        data.addProperty("temp_track_id", db.put("temporary_trackings", "temp_track_id", record));
        return MobileService.envelope(true, "Temporary tracking saved", data, "object");
    }

    private JsonObject row(JsonObject r) {
        JsonObject row = new JsonObject();
        for (String k : POSTED) if (r.has(k)) row.add(k, r.get(k));
        row.addProperty("temp_track_id", r.get("temp_track_id").getAsInt());
        row.addProperty("school_id", Records.asInt(r.get("school_id")));
        row.addProperty("branch_id", Records.asInt(r.get("branch_id")));
        row.addProperty("temporary_trip_allocation", Records.asInt(r.get("temporary_trip_allocation")));
        row.addProperty("tracking_duration", Records.asInt(r.get("tracking_duration")));
        JsonObject school = db.find("companies", "company_id", MobileService.str(r, "school_id"));
        JsonObject branch = db.find("branches", "branch_id", MobileService.str(r, "branch_id"));
        row.addProperty("short_name", school == null ? "" : school.get("company_name").getAsString());
        row.addProperty("location_name", branch == null ? "" : branch.get("branch_name").getAsString());
        row.addProperty("temporary_tracking_name", MobileService.str(r, "name"));
        Set<String> vehicles = ids(r.get("vehicles"));
        // "0" (all trips' vehicles) stays "0" and counts the branch's vehicles.
        boolean all = MobileService.str(r, "vehicles").equals("0");
        if (all) for (JsonObject v : db.table("vehicles")) {
            if (Records.asInt(v.get("branch_id")) == Records.asInt(r.get("branch_id"))) vehicles.add(v.get("vehicle_id").getAsString());
        }
        row.addProperty("vehicle_id", all ? "0" : String.join(",", vehicles));
        row.addProperty("vehicle_name", names("vehicles", "vehicle_id", vehicles, "vehicle_number"));
        row.addProperty("no_of_vehicle", vehicles.size());
        Set<String> trips = ids(r.get("trips"));
        row.addProperty("trips_id", trips.isEmpty() ? "0" : String.join(",", trips));
        row.addProperty("trips_name", names("school_trips", "trip_id", trips, "name"));
        row.addProperty("class_id", ids(r.get("class_id")).isEmpty() ? "0" : String.join(",", ids(r.get("class_id"))));
        row.addProperty("class_name", names("school_classes", "class_id", ids(r.get("class_id")), "name"));
        row.addProperty("division_id", ids(r.get("division_id")).isEmpty() ? "0" : String.join(",", ids(r.get("division_id"))));
        row.addProperty("division_name", names("school_divisions", "division_id", ids(r.get("division_id")), "name"));
        Set<String> students = students(r, trips);
        row.addProperty("students_id", ids(r.get("students_id")).isEmpty() ? "0" : String.join(",", ids(r.get("students_id"))));
        row.addProperty("students_name", names("students", "student_id", students, "name"));
        row.addProperty("no_of_students", students.size());
        row.addProperty("is_valid", until(MobileService.str(r, "valid_to")) >= System.currentTimeMillis());
        row.addProperty("is_editable", true);
        row.addProperty("is_deletable", true);
        return row;
    }

    /** The students it tracks: those chosen, else those of the divisions or classes chosen, else those on the trips. */
    private Set<String> students(JsonObject r, Set<String> trips) {
        Set<String> chosen = ids(r.get("students_id"));
        if (!chosen.isEmpty()) return chosen;
        Set<String> divisions = ids(r.get("division_id")), classes = ids(r.get("class_id"));
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject s : db.table("students")) {
            if (!divisions.isEmpty() ? divisions.contains(s.get("division_id").getAsString())
                    : classes.contains(s.get("class_id").getAsString())) out.add(s.get("student_id").getAsString());
        }
        for (JsonObject stop : db.table("student_stops")) {
            if (trips.contains(stop.get("trip_id").getAsString())) out.add(stop.get("student_id").getAsString());
        }
        return out;
    }

    private String names(String table, String key, Set<String> ids, String field) {
        StringBuilder sb = new StringBuilder();
        for (String id : ids) {
            JsonObject r = db.find(table, key, id);
            if (r == null) continue;
            if (sb.length() > 0) sb.append(", ");
            sb.append(r.get(field).getAsString());
        }
        return sb.toString();
    }

    private static Set<String> ids(JsonElement e) {
        Set<String> out = new LinkedHashSet<>();
        for (int id : Fleet.ids(e)) out.add(String.valueOf(id));
        return out;
    }

    /** The end of the day a date ("dd-MM-yyyy", with or without a time) names; 0 when it names none. */
    private static long until(String date) {
        for (String f : new String[]{"dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm", "dd-MM-yyyy"}) {
            try {
                long t = new SimpleDateFormat(f, Locale.ENGLISH).parse(date).getTime();
                return f.equals("dd-MM-yyyy") ? t + Fleet.DAY - 1 : t;
            } catch (ParseException ignored) {
                // the next pattern
            }
        }
        return 0;
    }
}
