/*
 * Stands in for the backend's order of a user's OBD parameters (OBDParameterActivity): the order
 * the user drags the readings into is posted by setSortedObdConfig (obd_sort_ids, the codes joined
 * by commas) and kept per user (table obd_orders); getEngineParameter's readings (answers.json)
 * then come in that order, codes not in it after those that are.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ObdOrder {
    private final Records db;

    ObdOrder(Records db) {
        this.db = db;
    }

    JsonObject save(MobileService.Call call, JsonObject user) {
        if (user == null) return MobileService.envelope(false, "User not found", null, "object");
        JsonObject order = new JsonObject();
        order.addProperty("user_id", user.get("USERID").getAsInt());
        order.addProperty("codes", MobileService.str(call.params, "obd_sort_ids"));
        db.put("obd_orders", "user_id", order);
        JsonObject data = new JsonObject();
        data.addProperty("obd_sort_ids", order.get("codes").getAsString());
        return MobileService.envelope(true, "The order of the parameters is saved", data, "object");
    }

    /** The engine parameter answer with its readings in the user's order. */
    JsonObject sorted(JsonObject answer, JsonObject user) {
        JsonObject order = user == null ? null : db.find("obd_orders", "user_id", user.get("USERID").getAsString());
        JsonElement data = answer.get("data");
        if (order == null || data == null || !data.isJsonObject() || !data.getAsJsonObject().has("obd_data")) return answer;
        List<String> codes = Arrays.asList(order.get("codes").getAsString().split(","));
        List<JsonElement> rows = new ArrayList<>();
        data.getAsJsonObject().getAsJsonArray("obd_data").forEach(rows::add);
        rows.sort((a, b) -> Integer.compare(rank(codes, a), rank(codes, b)));
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        data.getAsJsonObject().add("obd_data", out);
        return answer;
    }

    private static int rank(List<String> codes, JsonElement row) {
        int i = codes.indexOf(Templates.text(row.getAsJsonObject().get("code")));
        return i < 0 ? codes.size() : i;
    }
}
