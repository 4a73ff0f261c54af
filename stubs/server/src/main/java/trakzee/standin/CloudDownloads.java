/*
 * Stands in for the backend's download manager of reports (BaseReportFragment's export on a screen
 * whose login screen_rights has is_download_manager): saveCloudDownloadReport takes the report's
 * filter as the app posts it (RequestParamFilter: screen_id, format, the range and the filter's
 * ids) and queues its file to be built on the server (table cloud_downloads, pending). It refuses
 * a screen that the caller's rights don't put under the download manager, or a format other than
 * PDF or XLS.
 */
package trakzee.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CloudDownloads {
    private final Records db;

    CloudDownloads(Records db) {
        this.db = db;
    }

    static boolean handles(String method) {
        return method.equals("saveCloudDownloadReport");
    }

    JsonObject handle(MobileService.Call call, JsonObject user) {
        if (user == null) return MobileService.envelope(false, "Session expired", null, "object");
        JsonObject p = call.params;
        String screen = MobileService.str(p, "screen_id");
        if (!downloadManaged(user, screen)) return MobileService.envelope(false, "This report is not in your download manager", null, "object");
        String format = MobileService.str(p, "format").toUpperCase();
        if (!format.equals("PDF") && !format.equals("XLS")) return MobileService.envelope(false, "Choose PDF or XLS", null, "object");
        JsonObject record = p.deepCopy();
        record.remove("user_id");
        record.addProperty("user_id", user.get("USERID").getAsInt());
        record.addProperty("screen_id", screen);
        record.addProperty("format", format);
        record.addProperty("status", "Pending");
        record.addProperty("millis", System.currentTimeMillis());
        JsonObject data = new JsonObject();
        data.addProperty("request_id", db.put("cloud_downloads", "request_id", record));
        return MobileService.envelope(true, "Your " + format + " is being prepared in the download manager", data, "object");
    }

    /** Whether the user's screen rights put [screen] under the download manager. */
    private static boolean downloadManaged(JsonObject user, String screen) {
        JsonElement rights = user.getAsJsonObject("login").get("screen_rights");
        if (rights == null || !rights.isJsonArray()) return false;
        for (JsonElement e : rights.getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            if (MobileService.str(r, "screen_id").equals(screen)) return r.has("is_download_manager") && r.get("is_download_manager").getAsBoolean();
        }
        return false;
    }
}
