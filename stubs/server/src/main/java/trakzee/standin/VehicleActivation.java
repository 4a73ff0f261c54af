/*
 * Stands in for the backend's AIS-140 vehicle activation (reports/vehicleactivation), after the
 * form's device search (getRequestedVehicleData, in Deactivation): the RTOs the owner company's
 * vehicle can register at, with the company's mobile number (getRTOData, records "rtos", the
 * company's city first); the eSIM of a device's ICCID (getEsimData, records "esims"); the owner's
 * OTP (sendOtpToUser asks it for the vehicle, the calling user's OTP as the login's; verifyOtpAIS
 * checks it by otp_id), the form's upload after it (uploadVehicleData, a receipt number, whose
 * receipt of the uploaded data it keeps and serves at /receipts/<receipt_no>.txt); the
 * health check (HCHK) and activation (ACTV) commands to the device (sendVehicleActivationCommand,
 * which the device applies a few seconds later: getResponseOfVehicleActivationCommand), and the
 * activation itself (saveVehicleData), kept in the table vehicle_activations once per IMEI, with
 * its admin, reseller, company, RTO and M2M service provider by name; the overview
 * (addVehicleActivationOverviewData, answers.json) lists them, newest first, and a row's receipt
 * (downloadFormData, by ais_form_id and imei_no) is the link of the receipt of that activation's
 * upload; an activation never uploaded here has none (FAIL).
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class VehicleActivation {
    /** How long the device takes to answer a command. */
    static final long REPLY_MILLIS = 3_000L;

    private final BackendServer server;
    private final Records db;
    private final Fleet fleet;
    /** The receipts of the uploads, by file name (<receipt_no>.txt). */
    private final Map<String, byte[]> receipts = new ConcurrentHashMap<>();

    VehicleActivation(BackendServer server, Records db, Fleet fleet) {
        this.server = server;
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return List.of("getRTOData", "getEsimData", "sendOtpToUser", "verifyOtpAIS", "uploadVehicleData",
                "sendVehicleActivationCommand", "getResponseOfVehicleActivationCommand", "saveVehicleData", "downloadFormData").contains(method);
    }

    JsonObject handle(MobileService.Call call, JsonObject user) {
        if (user == null) return fail("Session expired");
        JsonObject p = call.params;
        switch (call.method) {
            case "getRTOData":
                return rtos(p);
            case "getEsimData": {
                JsonObject esim = db.find("esims", "iccid", MobileService.str(p, "iccid"));
                if (esim == null || MobileService.str(p, "iccid").isEmpty()) return fail("No eSIM has this ICCID");
                JsonObject data = new JsonObject();
                for (String k : new String[]{"sim_provider_one", "sim_number_one", "sim_provider_two", "sim_number_two"}) {
                    data.addProperty(k, MobileService.str(esim, k));
                }
                data.addProperty("esim_activation_date", MobileService.str(esim, "date"));
                data.addProperty("esim_expiry_date", MobileService.str(esim, "due_date"));
                return ok("", data);
            }
            case "sendOtpToUser": {
                if (device(user, MobileService.str(p, "imei_no")) == null) return fail("No device of yours has this IMEI");
                JsonObject otp = new JsonObject();
                otp.addProperty("user_id", user.get("USERID").getAsInt());
                otp.addProperty("imei_no", MobileService.str(p, "imei_no"));
                otp.addProperty("mobile_no", MobileService.str(p, "mobile_no"));
                otp.addProperty("otp", user.get("otp").getAsString());
                otp.addProperty("verified", false);
                int id = db.put("activation_otps", "otp_id", otp);
                System.out.println("[stand-in] OTP for " + MobileService.str(p, "mobile_no") + ": " + user.get("otp").getAsString());
                JsonObject data = new JsonObject();
                data.addProperty("otp_id", id);
                return ok("OTP sent to " + MobileService.str(p, "mobile_no"), data);
            }
            case "verifyOtpAIS": {
                JsonObject otp = otp(user, MobileService.str(p, "otp_id"));
                if (otp == null || !otp.get("otp").getAsString().equals(MobileService.str(p, "otp"))) return fail("Invalid OTP");
                JsonObject change = new JsonObject();
                change.addProperty("otp_id", otp.get("otp_id").getAsInt());
                change.addProperty("verified", true);
                db.put("activation_otps", "otp_id", change);
                return ok("OTP verified", new JsonObject());
            }
            case "uploadVehicleData": {
                JsonObject otp = otp(user, MobileService.str(p, "otp_id"));
                if (otp == null || !otp.get("verified").getAsBoolean()) return fail("Verify the owner's mobile number first");
                JsonObject upload = p.has("upload_data") && p.get("upload_data").isJsonObject() ? p.getAsJsonObject("upload_data").deepCopy() : new JsonObject();
                upload.addProperty("user_id", user.get("USERID").getAsInt());
                upload.addProperty("imei_no", otp.get("imei_no").getAsString());
                int id = db.put("activation_uploads", "upload_id", upload);
                upload.addProperty("receipt_no", "VA" + id);
                db.put("activation_uploads", "upload_id", upload);
                StringBuilder receipt = new StringBuilder("Vehicle data upload receipt\n");
                for (String k : upload.keySet()) receipt.append(k).append(": ").append(upload.get(k).isJsonPrimitive() ? upload.get(k).getAsString() : upload.get(k)).append('\n');
                receipts.put("VA" + id + ".txt", receipt.toString().getBytes(StandardCharsets.UTF_8));
                JsonObject data = new JsonObject();
                data.addProperty("receipt_no", "VA" + id);
                return ok("Vehicle data uploaded", data);
            }
            case "sendVehicleActivationCommand": {
                String imei = MobileService.str(p, "imei_no");
                JsonObject vehicle = device(user, imei);
                if (vehicle == null) return fail("No device of yours has this IMEI");
                if (Fleet.blocked(vehicle)) return fail("The subscription of this vehicle has expired; commands can't be sent");
                String command = MobileService.str(p, "command");
                if (!command.equals("HCHK") && !command.equals("ACTV")) return fail("Unknown command");
                JsonObject sent = new JsonObject();
                sent.addProperty("user_id", user.get("USERID").getAsInt());
                sent.addProperty("imei_no", imei);
                sent.addProperty("command", command);
                sent.addProperty("sent_millis", System.currentTimeMillis());
                JsonObject data = new JsonObject();
                data.addProperty("send_command_id", db.put("activation_commands", "send_command_id", sent));
                data.addProperty("name", command);
                return ok("Command sent to the device", data);
            }
            case "getResponseOfVehicleActivationCommand": {
                JsonObject sent = db.find("activation_commands", "send_command_id", MobileService.str(p, "send_command_id"));
                if (sent == null || !sent.get("imei_no").getAsString().equals(MobileService.str(p, "imei_no"))
                        || sent.get("user_id").getAsInt() != user.get("USERID").getAsInt()) return fail("Command not found");
                JsonObject data = new JsonObject();
                data.addProperty("is_command_apply", applied(sent));
                data.addProperty("command", sent.get("command").getAsString());
                data.addProperty("response", applied(sent) ? sent.get("command").getAsString() + " OK" : "");
                return ok("", data);
            }
            case "downloadFormData": {
                JsonObject form = db.find("vehicle_activations", "ais_form_id", MobileService.str(p, "ais_form_id"));
                if (form == null || !MobileService.str(form, "imei_no").equals(MobileService.str(p, "imei_no"))
                        || device(user, MobileService.str(p, "imei_no")) == null) return fail("Activation not found");
                String file = MobileService.str(form, "download_receipt") + ".txt";
                if (!receipts.containsKey(file)) return fail("No receipt was uploaded for this activation");
                JsonObject data = new JsonObject();
                data.addProperty("download_receipt_url", server.baseUrl() + "receipts/" + file);
                return ok("", data);
            }
            default:
                return save(p, user);
        }
    }

    /** An upload's receipt (receipts/<receipt_no>.txt), or null. */
    byte[] receipt(String file) {
        return receipts.get(file);
    }

    private JsonObject rtos(JsonObject p) {
        JsonObject company = db.find("companies", "company_id", MobileService.str(p, "company_id"));
        if (company == null) return fail("Company not found");
        JsonObject companyUser = db.find("users", "company_id", company.get("company_id").getAsString());
        List<JsonObject> rtos = new ArrayList<>(db.table("rtos"));
        rtos.sort((a, b) -> Boolean.compare(!MobileService.str(a, "city").equals(MobileService.str(company, "city")),
                !MobileService.str(b, "city").equals(MobileService.str(company, "city"))));
        JsonArray list = new JsonArray();
        for (JsonObject r : rtos) {
            JsonObject row = new JsonObject();
            row.add("id", r.get("rto_id"));
            row.add("name", r.get("name"));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("mobile_number", companyUser == null ? "" : MobileService.str(companyUser, "mobile"));
        data.add("rto_list", list);
        return ok("", data);
    }

    /** The activation form's save: the device's owner verified and its health check and activation applied. */
    private JsonObject save(JsonObject p, JsonObject user) {
        String imei = MobileService.str(p, "imei_no");
        JsonObject vehicle = device(user, imei);
        if (vehicle == null) return fail("No device of yours has this IMEI");
        JsonObject old = db.find("vehicle_activations", "imei_no", imei);
        if (old != null && !MobileService.str(p, "Action").equalsIgnoreCase("Update")) return fail("This device is already activated");
        JsonObject upload = db.find("activation_uploads", "receipt_no", MobileService.str(p, "reciept_no"));
        if (upload == null || upload.get("user_id").getAsInt() != user.get("USERID").getAsInt()
                || !upload.get("imei_no").getAsString().equals(imei)) return fail("Verify the owner's mobile number first");
        for (String command : new String[]{"HCHK", "ACTV"}) {
            boolean done = false;
            for (JsonObject c : db.table("activation_commands")) {
                done |= c.get("imei_no").getAsString().equals(imei) && c.get("command").getAsString().equals(command) && applied(c);
            }
            if (!done) return fail(command.equals("HCHK") ? "The device's health check has not passed" : "The device has not confirmed its activation");
        }
        JsonObject record = new JsonObject();
        if (old != null) record.add("ais_form_id", old.get("ais_form_id"));
        record.addProperty("vehicle_id", vehicle.get("vehicle_id").getAsInt());
        record.addProperty("user_id", user.get("USERID").getAsInt());
        record.addProperty("admin_name", name("admins", "admin_id", MobileService.str(p, "admin_entity_id"), "admin_name"));
        record.addProperty("reseller_name", name("resellers", "reseller_id", MobileService.str(p, "reseller_entity_id"), "reseller_name"));
        record.addProperty("company_name", name("companies", "company_id", MobileService.str(p, "company_id"), "company_name"));
        record.addProperty("rto_name", name("rtos", "rto_id", MobileService.str(p, "rto_id"), "name"));
        record.addProperty("m2m_service_provider", name("m2m_service_providers", "provider_id", MobileService.str(p, "esim_api_credential_id"), "name"));
        record.addProperty("registration_number", MobileService.str(p, "registration_no"));
        for (String k : new String[]{"chasis_no", "engine_no", "device_serial_no", "imei_no", "iccid_no", "device_model", "registration_date",
                "sim_provider_one", "sim_number_one", "sim_provider_two", "sim_number_two", "esim_activation_date", "esim_expiry_date",
                "device_activation_status", "fitment_center_name", "maker_center_name", "tac_no", "tac_validity", "manufactured_by",
                "gns_constellation_code", "owner_name", "mobile_no"}) {
            record.addProperty(k, MobileService.str(p, k));
        }
        record.addProperty("download_receipt", MobileService.str(p, "reciept_no"));
        record.addProperty("vehicle_info", "new");
        record.addProperty("is_health_check", true);
        record.addProperty("is_device_status_check", true);
        record.addProperty("millis", System.currentTimeMillis());
        JsonObject data = new JsonObject();
        data.addProperty("ais_form_id", db.put("vehicle_activations", "ais_form_id", record));
        return ok("Vehicle activated", data);
    }

    private JsonObject device(JsonObject user, String imei) {
        for (JsonObject v : fleet.vehiclesOf(user)) if (v.get("imei").getAsString().equals(imei)) return v;
        return null;
    }

    private JsonObject otp(JsonObject user, String otpId) {
        JsonObject otp = db.find("activation_otps", "otp_id", otpId);
        return otp == null || otp.get("user_id").getAsInt() != user.get("USERID").getAsInt() ? null : otp;
    }

    private String name(String table, String key, String id, String field) {
        JsonObject row = db.find(table, key, id);
        return row == null ? "" : MobileService.str(row, field);
    }

    private static boolean applied(JsonObject sent) {
        return System.currentTimeMillis() >= sent.get("sent_millis").getAsLong() + REPLY_MILLIS;
    }

    private static JsonObject ok(String message, JsonObject data) {
        return MobileService.envelope(true, message, data, "object");
    }

    private static JsonObject fail(String message) {
        return MobileService.envelope(false, message, JsonNull.INSTANCE, "object");
    }
}
