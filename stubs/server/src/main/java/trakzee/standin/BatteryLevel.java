/*
 * Stands in for the backend's battery level chart (main/BatteryUsageActivity): over the last day,
 * hour by hour, the vehicle's running and idle minutes (from its positions) and its battery level:
 * full at the start of the day's first hour, drawn down 0.3 % a minute running and 0.1 % idling,
 * charged 0.5 % a minute while it stands switched off (charging), never above 100 or below 0.
 * The vehicle tooltip's battery usage category (105, widget type chart, which opens that screen)
 * carries the same hours' running and idle minutes and the level now.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class BatteryLevel {
    private final Records db;
    private final Fleet fleet;

    BatteryLevel(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return method.equals("getBatteryLevelChartData");
    }

    JsonObject handle(MobileService.Call call, JsonObject user) {
        JsonObject v = null;
        for (int id : Fleet.ids(call.params.get("vehicle_ids"))) v = db.find("vehicles", "vehicle_id", String.valueOf(id));
        if (user == null || v == null || !fleet.vehiclesOf(user).contains(v)) return MobileService.envelope(false, "Vehicle not found", JsonNull.INSTANCE, "object");
        if (Fleet.blocked(v)) return MobileService.envelope(false, "The subscription of this vehicle has expired", JsonNull.INSTANCE, "object");
        JsonArray usage = new JsonArray(), level = new JsonArray();
        day(v, usage, level);
        JsonObject data = new JsonObject();
        data.add("battery_usage_chart_value", usage);
        data.add("battery_percentage_chart_value", level);
        data.addProperty("x_label", "Time");
        data.addProperty("x1_label", "Time");
        data.addProperty("y_label", "Battery (%)");
        data.addProperty("y1_label", "Minutes");
        data.addProperty("x_value", "hour");
        data.addProperty("x1_value", "hour");
        return MobileService.envelope(true, "", data, "object");
    }

    /** The last day's hours up to now: each hour's running and idle minutes (usage) and battery level after it (level); gives the level now. */
    private double day(JsonObject v, JsonArray usage, JsonArray level) {
        long now = fleet.now();
        long hour = now - now % Fleet.HOUR;
        double percent = 100;
        for (long start = hour - 23 * Fleet.HOUR; start <= hour; start += Fleet.HOUR) {
            long end = Math.min(start + Fleet.HOUR, now);
            JsonObject u = fleet.usage(v, start, end);
            long running = u.get("running_seconds").getAsLong() / 60, idle = u.get("idle_seconds").getAsLong() / 60;
            long stopped = u.get("stop_seconds").getAsLong() / 60;
            double before = percent;
            percent = Math.max(0, Math.min(100, percent - running * 0.3 - idle * 0.1 + stopped * 0.5));
            String at = Records.format(start, "dd-MM-yyyy HH:mm");
            JsonObject bar = new JsonObject();
            bar.addProperty("running", String.valueOf(running));
            bar.addProperty("idle", String.valueOf(idle));
            bar.addProperty("date_time", at);
            bar.addProperty("milis", start);
            usage.add(bar);
            JsonObject point = new JsonObject();
            point.addProperty("battery_percent", String.valueOf(Fleet.round(percent)));
            point.addProperty("is_charging", Fleet.round(percent) > Fleet.round(before));
            point.addProperty("date_time", at);
            point.addProperty("milis", start);
            level.add(point);
        }
        return Fleet.round(percent);
    }

    /**
     * Adds the battery usage category (105, a chart: the tooltip opens BatteryUsageActivity) of the
     * answer's vehicle to a tooltip answer's widgets: the last day's running and idle minutes, hour
     * by hour, and the battery level now. None for a vehicle whose data is kept back.
     */
    JsonObject addCategory(JsonObject answer, JsonObject user) {
        if (!answer.has("data") || !answer.get("data").isJsonObject()) return answer;
        JsonObject data = answer.getAsJsonObject("data");
        if (!data.has("vehicle_info") || !data.has("widget_data") || !data.get("widget_data").isJsonArray()) return answer;
        JsonObject v = db.find("vehicles", "vehicle_id", data.getAsJsonObject("vehicle_info").get("vehicle_id").getAsString());
        if (user == null || v == null || !fleet.vehiclesOf(user).contains(v) || Fleet.blocked(v)) return answer;
        JsonArray usage = new JsonArray();
        double now = day(v, usage, new JsonArray());
        long running = 0, idle = 0;
        for (int i = 0; i < usage.size(); i++) {
            running += usage.get(i).getAsJsonObject().get("running").getAsLong();
            idle += usage.get(i).getAsJsonObject().get("idle").getAsLong();
        }
        JsonArray widgets = new JsonArray();
        widgets.add(widget("running", "Running", String.valueOf(running), "min"));
        widgets.add(widget("idle", "Idle", String.valueOf(idle), "min"));
        JsonObject chart = widget("battery_chart", "Battery", String.valueOf(now), "%");
        chart.addProperty("y_label", "Minutes");
        chart.add("chart_value", usage);
        widgets.add(chart);
        JsonObject category = new JsonObject();
        category.addProperty("category_id", 105);
        category.addProperty("label", "Battery Usage");
        category.addProperty("widget_type", "chart");
        category.addProperty("is_clickable", true);
        category.add("widgets", widgets);
        data.getAsJsonArray("widget_data").add(category);
        return answer;
    }

    private static JsonObject widget(String key, String label, String value, String unit) {
        JsonObject w = new JsonObject();
        w.addProperty("key_item", key);
        w.addProperty("label", label);
        w.addProperty("value", value);
        w.addProperty("unit", unit);
        return w;
    }
}
