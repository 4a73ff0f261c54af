/*
 * Stands in for the backend's vehicle cost report (reports/expense/VehicleCostSummary, 3031): for
 * each asked vehicle, its expenses (answers.json's expenses, those the app added too) in three
 * periods, the month of to_date up to it (group 1) and the two months before (groups 2 and 3),
 * divided by the distance it travelled (cost per km), the days of the period (cost per day) and the
 * hours it ran (cost per hour) in that period.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Set;

final class VehicleCost {
    private final Records db;
    private final Fleet fleet;

    VehicleCost(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return method.equals("vehicleCostReport");
    }

    JsonObject handle(MobileService.Call call, JsonObject user) {
        if (user == null) return MobileService.envelope(false, "User not found", JsonNull.INSTANCE, "list");
        Set<Integer> asked = Fleet.ids(call.params.get("vehicle_id"));
        long end = MobileService.time(call.params.get("to_date"), true);
        if (end <= 0 || end > fleet.now()) end = fleet.now();
        JsonArray rows = new JsonArray();
        for (JsonObject v : fleet.vehiclesOf(user)) {
            int id = v.get("vehicle_id").getAsInt();
            if (!asked.isEmpty() && !asked.contains(id)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("vehicle_info", v.get("vehicle_number").getAsString());
            row.addProperty("currency_unit", "INR");
            long periodEnd = end;
            for (int group = 1; group <= 3; group++) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(Fleet.startOfDay(periodEnd - (group == 1 ? 0 : 1)));
                c.set(Calendar.DAY_OF_MONTH, 1);
                long periodStart = c.getTimeInMillis();
                double cost = 0;
                for (JsonObject e : db.table("expenses")) {
                    if (Records.asInt(e.get("vehicle_id")) != id || !e.has("millis")) continue;
                    long at = e.get("millis").getAsLong();
                    if (at >= periodStart && at <= periodEnd) cost += Templates.number(e.get("amount"));
                }
                JsonObject usage = fleet.usage(v, periodStart, periodEnd);
                double km = usage.get("distance").getAsDouble();
                double hours = usage.get("running_seconds").getAsLong() / 3600.0;
                double days = Math.max(1, Math.ceil((periodEnd - periodStart) / (double) Fleet.DAY));
                row.addProperty("cost_per_dist_" + group, money(km == 0 ? 0 : cost / km));
                row.addProperty("cost_per_day_" + group, money(cost / days));
                row.addProperty("cost_per_hour_" + group, money(hours == 0 ? 0 : cost / hours));
                periodEnd = periodStart - 1;
            }
            rows.add(row);
        }
        return MobileService.envelope(true, "", rows, "list");
    }

    private static String money(double d) {
        return String.format(java.util.Locale.ENGLISH, "%.2f", d);
    }
}
