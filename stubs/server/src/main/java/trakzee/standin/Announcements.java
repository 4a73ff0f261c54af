/*
 * Stands in for the backend's announcement inbox (main/AnnouncementsActivity, getAnnouncementData):
 * the announcements addressed to the caller, newest first, a page at a time ("page" from 1,
 * "per_page" rows). An announcement sent from the app (setAnnouncementData, answers.json, table
 * announcements) reaches the users its "receiver_data" names: a "Company" receiver's ids are
 * companies (all their users receive it), a "Company Subaccount" receiver's ids are users. One
 * with no receivers (the data file's) reaches everyone.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class Announcements {
    private final Records db;

    Announcements(Records db) {
        this.db = db;
    }

    static boolean handles(String method) {
        return method.equals("getAnnouncementData");
    }

    JsonObject handle(MobileService.Call call, JsonObject user) {
        if (user == null) return MobileService.envelope(false, "Session expired", null, "list");
        List<JsonObject> rows = db.table("announcements");
        rows.removeIf(a -> !addressedTo(a, user));
        rows.sort((a, b) -> Long.compare(b.get("millis").getAsLong(), a.get("millis").getAsLong()));
        int page = Math.max(1, Records.asInt(call.params.get("page")));
        int perPage = Records.asInt(call.params.get("per_page"));
        if (perPage <= 0) perPage = 10;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(rows.size(), page * perPage); i++) {
            JsonObject a = rows.get(i);
            JsonObject row = new JsonObject();
            row.add("announcement_id", a.get("announcement_id"));
            row.addProperty("subject", MobileService.str(a, "subject"));
            row.addProperty("summary", MobileService.str(a, "summary"));
            row.addProperty("message", MobileService.str(a, "message"));
            row.addProperty("message_url", "");
            row.add("millis", a.get("millis"));
            row.addProperty("is_read", MobileService.bool(a.get("is_read")));
            list.add(row);
        }
        return MobileService.envelope(true, "", list, "list");
    }

    private static boolean addressedTo(JsonObject announcement, JsonObject user) {
        JsonElement receivers = announcement.get("receiver_data");
        if (receivers == null || !receivers.isJsonArray() || receivers.getAsJsonArray().size() == 0) return true;
        for (JsonElement e : receivers.getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            String role = MobileService.str(r, "receiver");
            int id = role.equals("Company") ? user.get("company_id").getAsInt() : role.equals("Company Subaccount") ? user.get("USERID").getAsInt() : 0;
            if (id > 0 && Fleet.ids(r.get("ids")).contains(id)) return true;
        }
        return false;
    }
}
