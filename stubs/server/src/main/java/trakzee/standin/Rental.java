/*
 * Stands in for the backend's vehicle-rental (VOR) methods that the app's vor/ screens call:
 * placing a rent order (saveRentInvoice), the charges of a rent (getChargesOfRent: an order's
 * duration on its scale, or an invoice's rent and return times, at the vehicles' tariffs from
 * rental.json plus tax), the bill data of an order (getInvoiceBillData) and the generated invoice
 * that the app uploads as a PDF (saveEditRentInvoice). Orders and invoices are kept in the tables
 * rent_orders and rent_invoices.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Rental {
    private static final String TIME = "dd-MM-yyyy HH:mm:ss";

    private final Records db;
    private final Fleet fleet;
    private final JsonObject tariffs;

    Rental(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
        try (InputStreamReader in = new InputStreamReader(Rental.class.getResourceAsStream("/backend/rental.json"), StandardCharsets.UTF_8)) {
            tariffs = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static boolean handles(String method) {
        return List.of("LiveTrackingOnVehicleOnRent", "getVehiclesCurrentPossition", "saveRentInvoice", "getChargesOfRent", "getInvoiceBillData", "saveEditRentInvoice").contains(method);
    }

    JsonObject handle(MobileService.Call call, JsonObject user, Fleet.Query q) {
        if (user == null) return MobileService.envelope(false, "User not found", null, "object");
        switch (call.method) {
            case "getVehiclesCurrentPossition":
                return positions(user, q);
            case "LiveTrackingOnVehicleOnRent":
                return fleetForRent(user, q);
            case "saveRentInvoice":
                return placeOrder(call.params, user);
            case "getChargesOfRent":
                return charges(call.params);
            case "getInvoiceBillData":
                return bill(call.params);
            default:
                return invoice(call.params);
        }
    }

    /** The caller's vehicles, each on rent while an order of it runs (till its return time), else available. */
    private JsonObject fleetForRent(JsonObject user, Fleet.Query q) {
        long now = System.currentTimeMillis();
        JsonObject status = new JsonObject();
        for (String k : new String[]{"Available", "Rent", "RUNNING", "IDLE", "STOP", "INACTIVE", "NODATA"}) status.addProperty(k, 0);
        JsonArray list = new JsonArray();
        for (JsonObject v : fleet.source("vehicles", q)) {
            String id = v.get("vehicle_id").getAsString();
            JsonObject order = null;
            for (JsonObject o : db.table("rent_orders")) {
                if (List.of(o.get("vehicle_id").getAsString().split(",")).contains(id) && o.get("return_millis").getAsLong() > now) order = o;
            }
            String travel = order == null ? "Available" : "Rent";
            String state = MobileService.str(v, "status");
            status.addProperty(travel, status.get(travel).getAsInt() + 1);
            if (status.has(state)) status.addProperty(state, status.get(state).getAsInt() + 1);
            JsonObject company = db.find("companies", "company_id", MobileService.str(v, "company_id"));
            JsonObject row = new JsonObject();
            row.addProperty("VEHICLEID", v.get("vehicle_id").getAsInt());
            row.addProperty("VEHICLENO", MobileService.str(v, "vehicle_number"));
            row.addProperty("VEHICLENAME", MobileService.str(v, "vehicle_number"));
            row.addProperty("VEHICLETYPE", MobileService.str(v, "vehicle_type"));
            row.addProperty("MODEL_NAME", MobileService.str(v, "model"));
            row.addProperty("COMPANYID", Records.asInt(v.get("company_id")));
            row.addProperty("COMPANYNAME", company == null ? "" : company.get("company_name").getAsString());
            row.addProperty("LATITUDE", v.get("lat").getAsDouble());
            row.addProperty("LONGITUDE", v.get("lng").getAsDouble());
            row.addProperty("LOCATION", MobileService.str(v, "location"));
            row.addProperty("SPEED", Records.asInt(v.get("speed")));
            row.addProperty("STATUS", state);
            row.addProperty("TRAVEL_STATUS", travel);
            row.addProperty("INVOICE_NO", order == null ? 0 : order.get("invoice_no").getAsInt());
            row.addProperty("INVOICE_RELATED_VEHICLES_ID", order == null ? "" : order.get("vehicle_id").getAsString());
            row.addProperty("RENT_DURATION", order == null ? "" : order.get("duration").getAsString());
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("status", status);
        data.add("vehicle_data", list);
        return MobileService.envelope(true, "", data, "object");
    }

    /** Which of the vehicles stand inside one of their company's circular geofences, and which outside. */
    private JsonObject positions(JsonObject user, Fleet.Query q) {
        List<String> inside = new ArrayList<>();
        List<String> outside = new ArrayList<>();
        for (JsonObject v : fleet.source("vehicles", q)) {
            boolean in = false;
            for (JsonObject g : db.table("geofences")) {
                if (!g.get("type").getAsString().equals("Circle") || Records.asInt(g.get("company_id")) != Records.asInt(user.get("company_id"))) continue;
                in |= metres(v.get("lat").getAsDouble(), v.get("lng").getAsDouble(), g.get("lat").getAsDouble(), g.get("lng").getAsDouble())
                        <= g.get("radius").getAsDouble();
            }
            (in ? inside : outside).add(v.get("vehicle_id").getAsString());
        }
        JsonObject data = new JsonObject();
        data.addProperty("USER_CURRENT_DATE", Records.format(System.currentTimeMillis(), TIME));
        data.addProperty("VEHICLE_INSIDE_GEOFENCE", String.join(",", inside));
        data.addProperty("VEHICLE_OUTSIDE_GEOFENCE", String.join(",", outside));
        return MobileService.envelope(true, "", data, "object");
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Hours that one unit of a duration scale stands for ("1" hour, "2" day, "3" week, "4" month). */
    private int hoursOf(String scale) {
        JsonObject scales = tariffs.getAsJsonObject("scales");
        return scales.has(scale) ? scales.get(scale).getAsInt() : 0;
    }

    private List<JsonObject> vehicles(String ids) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject v = db.find("vehicles", "vehicle_id", id.trim());
            if (v != null) list.add(v);
        }
        return list;
    }

    /** The charges of the vehicles for a number of hours: each model's hourly rate, then tax. */
    private JsonObject rent(List<JsonObject> vehicles, long hours, double initial, String durationText) {
        JsonObject rates = tariffs.getAsJsonObject("hourly_rate");
        double taxPct = tariffs.get("tax_percent").getAsDouble();
        JsonArray models = new JsonArray();
        double charges = 0;
        for (JsonObject v : vehicles) {
            String type = v.get("vehicle_type").getAsString();
            double charge = rates.has(type) ? rates.get(type).getAsDouble() * hours : 0;
            charges += charge;
            JsonObject plan = new JsonObject();
            plan.addProperty("all_vehicle_calculated_charges", charge);
            plan.addProperty("charges", rates.has(type) ? rates.get(type).getAsDouble() : 0);
            plan.addProperty("price_for", "Hour");
            plan.addProperty("no_week_end", true);
            plan.addProperty("week_end_days", "");
            plan.addProperty("tax", charge * taxPct / 100);
            JsonArray plans = new JsonArray();
            plans.add(plan);
            JsonObject model = new JsonObject();
            model.addProperty("model_id", v.get("device_model_id").getAsInt());
            model.addProperty("model_name", v.get("model").getAsString());
            model.addProperty("vehicle_count", 1);
            model.addProperty("teriff_plan_type_all", false);
            model.addProperty("this_model_all_vehicle_total_charge_without_tax", charge);
            model.addProperty("this_model_all_vehicle_total_charge", charge * (1 + taxPct / 100));
            model.add("teriff_plan", plans);
            models.add(model);
        }
        double tax = charges * taxPct / 100;
        double total = charges + tax;
        JsonObject data = new JsonObject();
        data.addProperty("DURATION", durationText);
        data.addProperty("CHARGES", charges);
        data.addProperty("TAX", tax);
        data.addProperty("INITIAL_AMOUNT", initial);
        data.addProperty("IS_AMOUNT_REFUNDABLE", initial > total);
        data.addProperty("REFUNDABLE_AMOUNT", Math.max(0, initial - total));
        data.addProperty("PAYABLE_AMOUNT", Math.max(0, total - initial));
        JsonObject answer = new JsonObject();
        answer.addProperty("CHARGE_INCL_TAX", total);
        answer.add("INVOICE_DATA", data);
        answer.add("MODEL_TERIFF_PLAN_DATA", models);
        return answer;
    }

    private JsonObject charges(JsonObject p) {
        List<JsonObject> vehicles = vehicles(MobileService.str(p, "vehicle_id"));
        if (vehicles.isEmpty()) return MobileService.envelope(false, "No vehicle selected", null, "object");
        double initial = number(p, "initial_payment");
        if (MobileService.bool(p.get("calculate_for_invoice"))) {
            long rent = millis(MobileService.str(p, "rent_time"));
            long back = millis(MobileService.str(p, "return_time"));
            if (rent <= 0 || back < rent) return MobileService.envelope(false, "Invalid rent period", null, "object");
            long hours = Math.max(1, (back - rent + Fleet.HOUR - 1) / Fleet.HOUR);
            return MobileService.envelope(true, "", rent(vehicles, hours, initial, hours + " Hours"), "object");
        }
        String scale = MobileService.str(p, "type");
        long units = Records.asInt(p.get("duration"));
        if (hoursOf(scale) <= 0 || units <= 0) return MobileService.envelope(false, "Invalid duration", null, "object");
        return MobileService.envelope(true, "", rent(vehicles, units * hoursOf(scale), initial, units + " x " + scale), "object");
    }

    private JsonObject placeOrder(JsonObject p, JsonObject user) {
        List<JsonObject> vehicles = vehicles(MobileService.str(p, "vehicle_id"));
        if (vehicles.isEmpty()) return MobileService.envelope(false, "No vehicle selected", null, "object");
        String scale = MobileService.str(p, "type");
        long units = Records.asInt(p.get("duration"));
        if (hoursOf(scale) <= 0 || units <= 0) return MobileService.envelope(false, "Invalid duration", null, "object");
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.addProperty("user_id", user.get("USERID").getAsInt());
        for (String k : new String[]{"Name", "email", "contact_no", "address", "type", "Id_proof", "vehicle_id", "out_side_geofence_vehicle_id"}) {
            order.addProperty(k.toLowerCase(Locale.ROOT), MobileService.str(p, k));
        }
        order.addProperty("duration", units);
        order.addProperty("charges", number(p, "charges"));
        order.addProperty("initial_payment", number(p, "initial_payment"));
        order.addProperty("proof_attachment", MobileService.str(p, "proof_attachment"));
        order.addProperty("rent_millis", now);
        order.addProperty("return_millis", now + units * hoursOf(scale) * Fleet.HOUR);
        int invoice = db.put("rent_orders", "invoice_no", order);
        JsonObject data = new JsonObject();
        data.addProperty("invoice_number", invoice);
        return MobileService.envelope(true, "Order placed", data, "object");
    }

    private JsonObject bill(JsonObject p) {
        JsonObject order = db.find("rent_orders", "invoice_no", MobileService.str(p, "Invoice_no"));
        if (order == null) return MobileService.envelope(false, "Invoice not found", null, "object");
        List<JsonObject> vehicles = vehicles(order.get("vehicle_id").getAsString());
        StringBuilder names = new StringBuilder();
        JsonArray vehicleData = new JsonArray();
        for (JsonObject v : vehicles) {
            if (names.length() > 0) names.append(",");
            names.append(v.get("vehicle_number").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
            row.addProperty("vehicle_no", v.get("vehicle_number").getAsString());
            vehicleData.add(row);
        }
        long rent = order.get("rent_millis").getAsLong();
        long back = order.get("return_millis").getAsLong();
        JsonObject d = new JsonObject();
        d.addProperty("invoice_number", order.get("invoice_no").getAsInt());
        d.addProperty("company_logo_image_id", 0);
        d.addProperty("type", order.get("type").getAsString());
        d.addProperty("travel_duration", "0 Hours");
        d.addProperty("travel_distance", "0 km");
        d.addProperty("address", order.get("address").getAsString());
        d.addProperty("name", order.get("name").getAsString());
        d.addProperty("email", order.get("email").getAsString());
        d.addProperty("contact_no", order.get("contact_no").getAsString());
        d.addProperty("vehicle_name", names.toString());
        d.addProperty("vehicle_id", order.get("vehicle_id").getAsString());
        d.addProperty("charges", order.get("charges").getAsDouble());
        d.addProperty("initial_payment", order.get("initial_payment").getAsDouble());
        d.addProperty("diffrence_amount", order.get("charges").getAsDouble() - order.get("initial_payment").getAsDouble());
        d.addProperty("rent_time", Records.format(rent, user(p)));
        d.addProperty("return_time", Records.format(back, user(p)));
        d.addProperty("duration", order.get("duration").getAsString());
        d.addProperty("initial_rent_duration", order.get("duration").getAsString());
        d.add("vehicle_data", vehicleData);
        return MobileService.envelope(true, "", d, "object");
    }

    /** The user's date and time pattern, as the app shows (and parses) a bill's times. */
    private String user(JsonObject p) {
        JsonObject u = db.find("users", "USERID", MobileService.str(p, "UserId"));
        JsonObject login = u == null ? null : u.getAsJsonObject("login");
        JsonObject rights = login != null && login.has("userrights") && login.get("userrights").isJsonObject()
                ? login.getAsJsonObject("userrights") : new JsonObject();
        String date = rights.has("sUserDateFormate") ? rights.get("sUserDateFormate").getAsString() : "dd-MM-yyyy";
        boolean h24 = login != null && login.has("TIMEFORMAT") && login.get("TIMEFORMAT").getAsString().equalsIgnoreCase("24");
        return date + (h24 ? " hh:mm:ss" : " h:mm:ss a");
    }

    private JsonObject invoice(JsonObject p) {
        JsonObject order = db.find("rent_orders", "invoice_no", MobileService.str(p, "invoice_number"));
        if (order == null) return MobileService.envelope(false, "Invoice not found", null, "object");
        if (MobileService.str(p, "data").isEmpty()) return MobileService.envelope(false, "The invoice PDF is missing", null, "object");
        JsonObject invoice = new JsonObject();
        invoice.addProperty("invoice_no", order.get("invoice_no").getAsInt());
        invoice.addProperty("pdf", MobileService.str(p, "data"));
        invoice.addProperty("total_amount", number(p, "total_amount"));
        invoice.addProperty("rent_time", MobileService.str(p, "rent_time"));
        invoice.addProperty("return_time", MobileService.str(p, "return_time"));
        db.put("rent_invoices", "invoice_no", invoice);
        JsonObject data = new JsonObject();
        data.addProperty("invoice_number", order.get("invoice_no").getAsInt());
        return MobileService.envelope(true, "Invoice generated", data, "object");
    }

    private static double number(JsonObject p, String key) {
        try {
            return Double.parseDouble(MobileService.str(p, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long millis(String text) {
        try {
            return new SimpleDateFormat(TIME, Locale.ENGLISH).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
