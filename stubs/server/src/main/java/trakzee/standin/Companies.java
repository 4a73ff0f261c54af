/*
 * Stands in for the backend's company master (reports/addcompany): addEditCompanyDetail adds a
 * company (or changes one the caller added) to the table companies, with its login, country,
 * state and reseller as the form sends them; getCompanyOverview lists the companies the caller
 * sees, its own company and those it added, for the country and state asked ("0": any), each with
 * its company login (the company's user) and its vehicles' subscription end.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class Companies {
    private final Records db;

    Companies(Records db) {
        this.db = db;
    }

    static boolean handles(String method) {
        return method.equals("addEditCompanyDetail") || method.equals("getCompanyOverview");
    }

    JsonObject handle(MobileService.Call call, JsonObject user) {
        if (user == null) return MobileService.envelope(false, "Session expired", null, "object");
        return call.method.equals("addEditCompanyDetail") ? save(call.params, user) : overview(call.params, user);
    }

    private JsonObject save(JsonObject p, JsonObject user) {
        int id = Records.asInt(p.get("company_id"));
        JsonObject old = id > 0 ? db.find("companies", "company_id", String.valueOf(id)) : null;
        if (id > 0 && (old == null || Records.asInt(old.get("created_by")) != user.get("USERID").getAsInt())) {
            return MobileService.envelope(false, "Company not found", null, "object");
        }
        String name = MobileService.str(p, "short_name").trim();
        String login = MobileService.str(p, "user_name").trim();
        if (name.isEmpty() || login.isEmpty()) return MobileService.envelope(false, "Enter the company's name and user name", null, "object");
        for (JsonObject c : db.table("companies")) {
            if (c != old && MobileService.str(c, "user_name").equalsIgnoreCase(login)) return MobileService.envelope(false, "User name already exists", null, "object");
        }
        JsonObject c = new JsonObject();
        c.addProperty("company_id", id);
        c.addProperty("company_name", name);
        c.addProperty("short_name", name);
        c.addProperty("user_name", login);
        c.addProperty("password", MobileService.str(p, "password"));
        for (String k : new String[]{"reseller_id", "reseller_name", "country_id", "country_name", "state_id", "state_name", "time_zone",
                "copy_from_user_group"}) {
            c.addProperty(k, MobileService.str(p, k));
        }
        c.addProperty("created_by", user.get("USERID").getAsInt());
        if (old == null) c.addProperty("millis", System.currentTimeMillis());
        db.put("companies", "company_id", c);
        return MobileService.envelope(true, old == null ? "Company added" : "Company updated", new JsonObject(), "object");
    }

    private JsonObject overview(JsonObject p, JsonObject user) {
        String country = MobileService.str(p, "country_id"), state = MobileService.str(p, "state_id");
        JsonArray list = new JsonArray();
        for (JsonObject c : db.table("companies")) {
            boolean own = c.get("company_id").getAsInt() == user.get("company_id").getAsInt();
            if (!own && Records.asInt(c.get("created_by")) != user.get("USERID").getAsInt()) continue;
            if (country.matches("[1-9]\\d*") && !MobileService.str(c, "country_id").equals(country)) continue;
            if (state.matches("[1-9]\\d*") && !MobileService.str(c, "state_id").equals(state)) continue;
            // the company's login: the user it was made with, or the company's own user
            JsonObject companyUser = db.find("users", "company_id", c.get("company_id").getAsString());
            long days = Long.MAX_VALUE;
            for (JsonObject v : db.table("vehicles")) {
                if (v.get("company_id").getAsInt() == c.get("company_id").getAsInt()) days = Math.min(days, Fleet.expiryDays(v));
            }
            JsonObject row = new JsonObject();
            row.add("company_id", c.get("company_id"));
            row.addProperty("short_name", MobileService.str(c, "company_name"));
            row.addProperty("user_name", c.has("user_name") ? MobileService.str(c, "user_name")
                    : companyUser == null ? MobileService.str(c, "short_name") : companyUser.get("USERNAME").getAsString());
            row.addProperty("reseller_name", MobileService.str(c, "reseller_name"));
            row.addProperty("country_name", MobileService.str(c, "country_name"));
            row.addProperty("state_name", MobileService.str(c, "state_name"));
            row.addProperty("time_zone", MobileService.str(c, "time_zone"));
            row.addProperty("mobile_no", companyUser == null ? "" : MobileService.str(companyUser, "mobile"));
            row.addProperty("group_name", MobileService.str(c, "copy_from_user_group"));
            row.addProperty("created_date", c.has("millis") ? Records.format(c.get("millis").getAsLong(), "dd-MM-yyyy") : "");
            row.addProperty("expiry_date", days == Long.MAX_VALUE ? "" : Records.format(db.start + days * Fleet.DAY, "dd-MM-yyyy"));
            row.addProperty("payment_status", days == Long.MAX_VALUE || days > 0 ? "Paid" : "Due");
            list.add(row);
        }
        return MobileService.envelope(true, "", list, "list");
    }
}
