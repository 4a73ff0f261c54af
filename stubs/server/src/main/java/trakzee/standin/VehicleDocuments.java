/*
 * Stands in for the backend's vehicle documents (the vehicle tooltip's documents widget, category
 * 73: main/TooltipDocumentDetailActivity, whose document form queues the file that
 * service/ObjectDocumentSyncService uploads). uploadMiniImage (multipart: vehicle_id,
 * document_type_id, document_name, issue_date and expiry_date in userdate_format, path
 * "<vehicle>/<file>", the file as part "data") keeps the document of one of the caller's vehicles
 * (table vehicle_documents, one per path: the same file sent again replaces it) and its file, served
 * at /documents/<path>. The vehicle's tooltip carries them in its documents category, each with its
 * type's name (records document_types), its dates as dd-MM-yyyy and the days left to its expiry.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class VehicleDocuments {
    private final Records db;
    private final Fleet fleet;
    /** The uploaded files, by path. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    VehicleDocuments(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return method.equals("uploadMiniImage");
    }

    JsonObject upload(MobileService.Call call, JsonObject user) {
        JsonObject v = db.find("vehicles", "vehicle_id", MobileService.str(call.params, "vehicle_id"));
        if (v == null || user != null && !fleet.vehiclesOf(user).contains(v)) return fail("Vehicle not found");
        String path = MobileService.str(call.params, "path");
        byte[] file = call.files.get("data");
        if (path.isEmpty() || file == null) return fail("No document was uploaded");
        String pattern = MobileService.str(call.params, "userdate_format").trim();
        if (pattern.isEmpty()) pattern = "dd-MM-yyyy";
        long expiry = millis(MobileService.str(call.params, "expiry_date"), pattern);
        if (expiry < 0) return fail("Please select a valid expiry date");
        long issue = millis(MobileService.str(call.params, "issue_date"), pattern);
        JsonObject type = db.find("document_types", "id", MobileService.str(call.params, "document_type_id"));
        JsonObject old = db.find("vehicle_documents", "path", path);
        JsonObject doc = new JsonObject();
        if (old != null) doc.add("document_id", old.get("document_id"));
        doc.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
        doc.addProperty("document_type", type == null ? "Document" : type.get("name").getAsString());
        doc.addProperty("document_name", MobileService.str(call.params, "document_name"));
        doc.addProperty("path", path);
        doc.addProperty("file_name", path.substring(path.lastIndexOf('/') + 1));
        doc.addProperty("issue_millis", issue);
        doc.addProperty("expiry_millis", expiry);
        files.put(path, file);
        db.put("vehicle_documents", "document_id", doc);
        return MobileService.envelope(true, "Document uploaded", new JsonObject(), "object");
    }

    byte[] file(String path) {
        return files.get(path);
    }

    /** Adds the documents category of the answer's vehicle to a tooltip answer's widgets. */
    JsonObject addCategory(JsonObject answer, String baseUrl) {
        if (!answer.has("data") || !answer.get("data").isJsonObject()) return answer;
        JsonObject data = answer.getAsJsonObject("data");
        if (!data.has("vehicle_info") || !data.has("widget_data") || !data.get("widget_data").isJsonArray()) return answer;
        JsonObject info = data.getAsJsonObject("vehicle_info");
        String vehicleId = info.get("vehicle_id").getAsString();
        long today = Fleet.startOfDay(System.currentTimeMillis());
        JsonArray list = new JsonArray();
        for (JsonObject d : db.table("vehicle_documents")) {
            if (!d.get("vehicle_id").getAsString().equals(vehicleId)) continue;
            long expiry = d.get("expiry_millis").getAsLong(), issue = d.get("issue_millis").getAsLong();
            JsonObject row = new JsonObject();
            row.addProperty("document_id", d.get("document_id").getAsInt());
            row.addProperty("document_type", d.get("document_type").getAsString());
            row.addProperty("issue_date", issue < 0 ? "--" : Records.format(issue, "dd-MM-yyyy"));
            row.addProperty("expiry_date", Records.format(expiry, "dd-MM-yyyy"));
            row.addProperty("days_left", Math.floorDiv(Fleet.startOfDay(expiry) - today, Fleet.DAY));
            row.addProperty("file_path", d.get("file_name").getAsString());
            row.addProperty("path", baseUrl + "documents/" + d.get("path").getAsString());
            list.add(row);
        }
        JsonObject widget = new JsonObject();
        widget.addProperty("widget_id", 281);
        widget.addProperty("key_item", "documents");
        widget.addProperty("label", "Documents");
        widget.addProperty("value", String.valueOf(list.size()));
        widget.add("documents", list);
        JsonObject category = new JsonObject();
        category.addProperty("category_id", 73);
        category.addProperty("label", "Documents");
        category.addProperty("description", info.get("vehicle_name").getAsString());
        category.add("widgets", BackendServer.array(widget));
        data.getAsJsonArray("widget_data").add(category);
        return answer;
    }

    /** A date in the user's pattern as milliseconds; -1 when there is none or it doesn't parse. */
    private static long millis(String text, String pattern) {
        if (text.isBlank() || text.equals("--")) return -1;
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setLenient(false);
        try {
            return format.parse(text.trim()).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    private static JsonObject fail(String message) {
        return MobileService.envelope(false, message, JsonNull.INSTANCE, "object");
    }
}
