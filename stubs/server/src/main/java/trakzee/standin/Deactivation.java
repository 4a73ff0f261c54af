/*
 * Stands in for the backend's AIS-140 vehicle deactivation (reports/vehicledeactivation): the
 * form data of a device found by its IMEI among the caller's vehicles
 * (getAISFormDataVehicleDeactivation), and the deactivation itself (deactivateVehicle), which
 * keeps the posted form in the table deactivations (with who deactivated it, and when), so it
 * can't be deactivated again; getVehicleDeactivationOverviewData (answers.json) lists them.
 * The activation form's search (getRequestedVehicleData) finds a device of the caller's vehicles
 * by its IMEI ("based_on" imeino) or its serial number (device), with the vehicle it is fitted to
 * (its chassis, engine and registration date), the device's ICCID and fitment centre (records
 * ais_devices) and its model's type approval (device_models); VehicleActivation does the rest.
 */
package trakzee.standin;

import com.google.gson.JsonObject;

final class Deactivation {
    private final Records db;
    private final Fleet fleet;

    Deactivation(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return method.equals("getAISFormDataVehicleDeactivation") || method.equals("deactivateVehicle")
                || method.equals("getRequestedVehicleData");
    }

    /** A device's serial number: its model and the last six digits of its IMEI. */
    private static String serial(JsonObject vehicle) {
        String imei = vehicle.get("imei").getAsString();
        return vehicle.get("device_model").getAsString() + "-" + imei.substring(imei.length() - 6);
    }

    JsonObject handle(MobileService.Call call, JsonObject user) {
        if (call.method.equals("getRequestedVehicleData")) return requested(call, user);
        String imei = call.method.equals("deactivateVehicle") && call.params.has("vaahan_data")
                ? MobileService.str(call.params.getAsJsonObject("vaahan_data"), "imei_no")
                : MobileService.str(call.params, "imei_no");
        JsonObject vehicle = null;
        if (user != null) {
            for (JsonObject v : fleet.vehiclesOf(user)) if (v.get("imei").getAsString().equals(imei)) vehicle = v;
        }
        if (vehicle == null) return MobileService.envelope(false, "No vehicle of yours has this IMEI", null, "object");
        if (db.find("deactivations", "imei_no", imei) != null) {
            return MobileService.envelope(false, "This vehicle is already deactivated", null, "object");
        }
        if (call.method.equals("deactivateVehicle")) {
            JsonObject record = call.params.getAsJsonObject("vaahan_data").deepCopy();
            for (String k : new String[]{"adminId", "admin_name", "reseller_name", "company_name", "owner_name"}) {
                record.addProperty(k, MobileService.str(call.params, k));
            }
            record.addProperty("vehicle_id", vehicle.get("vehicle_id").getAsInt());
            record.addProperty("user_id", user.get("USERID").getAsInt());
            record.addProperty("deleted_by", user.get("USERNAME").getAsString());
            record.addProperty("millis", System.currentTimeMillis());
            db.put("deactivations", "deactivation_id", record);
            JsonObject data = new JsonObject();
            data.addProperty("imei_no", imei);
            return MobileService.envelope(true, "Vehicle deactivated", data, "object");
        }
        JsonObject company = db.find("companies", "company_id", vehicle.get("company_id").getAsString());
        JsonObject driver = db.find("drivers", "driver_id", vehicle.get("driver_id").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("admin_id", String.valueOf(user.get("USERID").getAsInt()));
        data.addProperty("admin_name", user.get("name").getAsString());
        data.addProperty("reseller_name", user.get("name").getAsString());
        data.addProperty("company_name", company == null ? "" : company.get("company_name").getAsString());
        data.addProperty("owner_name", driver == null ? "" : driver.get("driver_name").getAsString());
        data.addProperty("registration_number", vehicle.get("vehicle_number").getAsString());
        data.addProperty("device_serial_no", serial(vehicle));
        return MobileService.envelope(true, "", data, "object");
    }

    private JsonObject requested(MobileService.Call call, JsonObject user) {
        boolean byImei = !MobileService.str(call.params, "based_on").equals("device");
        String value = MobileService.str(call.params, "value").trim();
        JsonObject vehicle = null;
        if (user != null) {
            for (JsonObject v : fleet.vehiclesOf(user)) {
                if (value.equalsIgnoreCase(byImei ? v.get("imei").getAsString() : serial(v))) vehicle = v;
            }
        }
        if (vehicle == null) {
            return MobileService.envelope(false, byImei ? "No device of yours has this IMEI" : "No device of yours has this serial number", null, "object");
        }
        JsonObject driver = db.find("drivers", "driver_id", vehicle.get("driver_id").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("ownerName", driver == null ? "" : driver.get("driver_name").getAsString());
        data.addProperty("regnNo", vehicle.get("vehicle_number").getAsString());
        data.addProperty("deviceSerialno", serial(vehicle));
        data.addProperty("modelName", vehicle.get("device_model").getAsString());
        data.addProperty("device_model_id", vehicle.get("device_model_id").getAsString());
        data.addProperty("imeiNo", vehicle.get("imei").getAsString());
        data.addProperty("makerName", vehicle.has("brand") ? vehicle.get("brand").getAsString() : "");
        data.addProperty("deviceActivationStatus", db.find("deactivations", "imei_no", vehicle.get("imei").getAsString()) == null ? "Activated" : "Deactivated");
        // the vehicle's registration and the device's SIM (ais_devices), its model's type approval (device_models)
        JsonObject device = db.find("ais_devices", "imei", vehicle.get("imei").getAsString());
        JsonObject model = db.find("device_models", "device_model_id", vehicle.get("device_model_id").getAsString());
        data.addProperty("chassisNo", device == null ? "" : MobileService.str(device, "chassis_no"));
        data.addProperty("engineNo", device == null ? "" : MobileService.str(device, "engine_no"));
        data.addProperty("dateOfRegistration", device == null ? "" : MobileService.str(device, "date"));
        data.addProperty("iccId", device == null ? "" : MobileService.str(device, "iccid"));
        data.addProperty("fitmentCentreName", device == null ? "" : MobileService.str(device, "fitment_centre"));
        data.addProperty("tacNo", model == null ? "" : MobileService.str(model, "tac_no"));
        data.addProperty("tacValidUpto", model == null ? "" : MobileService.str(model, "due_date"));
        data.addProperty("gnssConstellationCode", model == null ? "" : MobileService.str(model, "gnss_constellation_code"));
        return MobileService.envelope(true, "", data, "object");
    }
}
