/*
 * Stands in for the backend's "mobileservice" endpoint that remote/VtsService calls
 * (POST mobileservice?method=NAME with a JSON, form or multipart body). Each answer is the envelope
 * that remote/ApiResponse, ApiResponseLogin, ReportApiWrapper and ApiResult read:
 *   {"result": "SUCCESS" | "FAIL", "status": <the same>, "message": "...", "data": ...}
 * where a report method's data is {"data": [rows]} and a login's envelope also carries "language".
 * The server key, login (with OTP), registration, KYC and subscription methods are answered here;
 * the methods named in answers.json from its templates over the records; the other writing methods
 * (add, save, set, update, delete...) keep what they post under the method's noun, so the matching
 * get method gives it back; any other method gets an empty success of the shape the app reads
 * (methods.json, taken from VtsService's return types).
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MobileService {
    private static final Pattern WRITE = Pattern.compile("^(addEdit|addOrEdit|add|save|set|update|delete|insert|edit|remove|upload)(?=[A-Z])");
    private static final Pattern READ = Pattern.compile("^(get|fetch)(?=[A-Z])");
    /** The vehicle tooltip's methods, whose widgets the documents and battery usage categories join. */
    private static final Set<String> TOOLTIPS = Set.of("getVehicleToolTipDataForMobile", "getVehicleLiveTrackingData", "getMobileTooltipData");
    private static final Set<String> PLUMBING = Set.of("method", "user_id", "userid", "project_id", "projectid", "subaction",
            "screenid", "screentype", "entityid", "action", "screen_id");
    /** Ids that name another record, not the one posted. */
    private static final Set<String> FOREIGN = Set.of("vehicleid", "companyid", "branchid", "userid", "driverid", "projectid",
            "resellerid", "adminid", "entityid", "screenid", "locationid", "devicetypeid", "userloginid", "subresellerid");
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm",
            "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy hh:mm:ss a", "dd-MM-yyyy hh:mm a", "dd-MM-yyyy HH:mm", "dd/MM/yyyy HH:mm:ss",
            "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy", "yyyy/MM/dd"};

    private final BackendServer server;
    private final Records db;
    private final Fleet fleet;
    private final Rental rental;
    private final Deactivation deactivation;
    private final VehicleActivation activation;
    private final CommandSchedules schedules;
    private final NearBy nearBy;
    private final VideoHistory videoHistory;
    private final Maintenance maintenance;
    private final AccountChanges accountChanges;
    private final TemporaryTracking temporaryTracking;
    private final ObdOrder obdOrder;
    private final Ais140Commands ais140Commands;
    private final SendCommandReport sendCommandReport;
    private final GeofenceVisits geofenceVisits;
    private final SchoolReports schoolReports;
    private final ReminderReports reminderReports;
    private final VehicleCost vehicleCost;
    private final ReportSchedules reportSchedules;
    private final Tpms tpms;
    private final BatteryLevel batteryLevel;
    private final CameraStreams cameraStreams;
    private final ReportColumns reportColumns = new ReportColumns();
    private final Parking parking;
    private final Companies companies;
    private final SchoolTrips schoolTrips;
    private final Announcements announcements;
    private final ElockRequests elockRequests;
    private final CloudDownloads cloudDownloads;
    private final LoadSensors loadSensors;
    private final VehicleDocuments documents;
    private final TravelReports travelReports;
    private final AccountReports accountReports;
    private final FuelSensors fuelSensors;
    private final TemperatureSensors temperatureSensors;
    private final EngineSensors engineSensors;
    private final Jobs jobs;
    private final WasteJobs wasteJobs;
    private final LoadsTrailers loadsTrailers;
    private final PortSensors portSensors;
    private final TyreReports tyreReports;
    private final DrivingEvents drivingEvents;
    private final ElockReports elockReports;
    private final EvBattery evBattery;
    /** Session cookie value to user id, set by a login. */
    private final Map<String, Integer> sessions = new ConcurrentHashMap<>();

    MobileService(BackendServer server, Records db, Fleet fleet) {
        this.server = server;
        this.db = db;
        this.fleet = fleet;
        this.rental = new Rental(db, fleet);
        this.deactivation = new Deactivation(db, fleet);
        this.activation = new VehicleActivation(server, db, fleet);
        this.nearBy = new NearBy(fleet);
        this.videoHistory = new VideoHistory(server, db, fleet);
        this.schedules = new CommandSchedules(db);
        this.maintenance = new Maintenance(db, fleet);
        this.accountChanges = new AccountChanges(db);
        this.temporaryTracking = new TemporaryTracking(db);
        this.obdOrder = new ObdOrder(db);
        this.ais140Commands = new Ais140Commands(db, fleet);
        this.sendCommandReport = new SendCommandReport(db, fleet);
        this.geofenceVisits = new GeofenceVisits(db, fleet);
        this.schoolReports = new SchoolReports(db, fleet);
        this.reminderReports = new ReminderReports(db, fleet);
        this.vehicleCost = new VehicleCost(db, fleet);
        this.reportSchedules = new ReportSchedules(db, fleet);
        this.tpms = new Tpms(db, fleet);
        this.batteryLevel = new BatteryLevel(db, fleet);
        this.cameraStreams = new CameraStreams(server, db, fleet);
        this.parking = new Parking(db, fleet);
        this.companies = new Companies(db);
        this.schoolTrips = new SchoolTrips(db, fleet);
        this.announcements = new Announcements(db);
        this.elockRequests = new ElockRequests(db, fleet);
        this.cloudDownloads = new CloudDownloads(db);
        this.loadSensors = new LoadSensors(db, fleet);
        this.documents = new VehicleDocuments(db, fleet);
        this.travelReports = new TravelReports(db, fleet);
        this.accountReports = new AccountReports(db);
        this.fuelSensors = new FuelSensors(db, fleet);
        this.temperatureSensors = new TemperatureSensors(db, fleet);
        this.engineSensors = new EngineSensors(db, fleet);
        this.jobs = new Jobs(db, fleet);
        this.wasteJobs = new WasteJobs(db, fleet);
        this.loadsTrailers = new LoadsTrailers(db, fleet);
        this.portSensors = new PortSensors(db, fleet);
        this.tyreReports = new TyreReports(db, fleet);
        this.drivingEvents = new DrivingEvents(db, fleet);
        this.elockReports = new ElockReports(db, fleet);
        this.evBattery = new EvBattery(db, fleet);
    }

    /** One request: its method, parameters, caller and the answer's extra headers. */
    static final class Call {
        String method;
        JsonObject params = new JsonObject();
        String cookie;
        String setCookie;
        /** A multipart body's files, by part name. */
        Map<String, byte[]> files = Map.of();
    }

    JsonObject handle(Call call) {
        String m = call.method == null ? "" : call.method;
        JsonObject user = user(call);
        if (Rental.handles(m)) return rental.handle(call, user, query(call, user));
        if (Deactivation.handles(m)) return deactivation.handle(call, user);
        if (VehicleActivation.handles(m)) return activation.handle(call, user);
        if (CommandSchedules.handles(call)) return schedules.handle(call, user);
        if (NearBy.handles(m)) return nearBy.handle(call, user);
        if (VideoHistory.handles(m, call.params)) return videoHistory.handle(call, user);
        if (Maintenance.handles(m)) return maintenance.handle(call, user);
        if (AccountChanges.handles(m)) return accountChanges.handle(call, user);
        if (TemporaryTracking.handles(m)) return temporaryTracking.handle(call, user);
        if (Ais140Commands.handles(m)) return ais140Commands.handle(call, user);
        if (SendCommandReport.handles(m)) return sendCommandReport.handle(call, user);
        if (GeofenceVisits.handles(m)) return geofenceVisits.handle(call, query(call, user));
        if (SchoolReports.handles(m)) return schoolReports.handle(call, query(call, user));
        if (ReminderReports.handles(m)) return reminderReports.handle(call, user);
        if (VehicleCost.handles(m)) return vehicleCost.handle(call, user);
        if (ReportSchedules.handles(m)) return reportSchedules.handle(call, user);
        if (Tpms.handles(m)) return tpms.handle(call, user);
        if (BatteryLevel.handles(m)) return batteryLevel.handle(call, user);
        if (CameraStreams.handles(m)) return cameraStreams.handle(call, user);
        if (Parking.handles(m)) return parking.handle(call, user);
        if (Companies.handles(m)) return companies.handle(call, user);
        if (SchoolTrips.handles(m)) return schoolTrips.handle(query(call, user));
        if (Announcements.handles(m)) return announcements.handle(call, user);
        if (ElockRequests.handles(m)) return elockRequests.handle(call, user);
        if (CloudDownloads.handles(m)) return cloudDownloads.handle(call, user);
        if (LoadSensors.handles(m)) return loadSensors.handle(call, query(call, user));
        if (VehicleDocuments.handles(m)) return documents.upload(call, user);
        if (TravelReports.handles(m)) return travelReports.handle(call, query(call, user));
        if (AccountReports.handles(m)) return accountReports.handle(call, user);
        if (FuelSensors.handles(m)) return fuelSensors.handle(call, query(call, user));
        if (TemperatureSensors.handles(m)) return temperatureSensors.handle(call, query(call, user));
        if (EngineSensors.handles(m)) return engineSensors.handle(call, query(call, user));
        if (Jobs.handles(m)) return jobs.handle(call, query(call, user));
        if (WasteJobs.handles(m)) return wasteJobs.handle(call, query(call, user));
        if (LoadsTrailers.handles(m)) return loadsTrailers.handle(call, query(call, user));
        if (PortSensors.handles(m)) return portSensors.handle(call, query(call, user));
        if (TyreReports.handles(m)) return tyreReports.handle(call, query(call, user));
        if (DrivingEvents.handles(m)) return drivingEvents.handle(call, query(call, user));
        if (ElockReports.handles(m)) return elockReports.handle(call, query(call, user));
        if (EvBattery.handles(m)) return evBattery.handle(call, query(call, user));
        if (TOOLTIPS.contains(m)) return batteryLevel.addCategory(documents.addCategory(answer(m, call, user), server.baseUrl()), user);
        switch (m) {
            case "getToConnectStatus":
                return connectStatus(call);
            case "getAuthenticationType":
                return authenticationType(call);
            case "doLogin":
                return login(call, false);
            case "authenticateOTPV2":
                return login(call, true);
            case "authenticateOTP":
                return checkOtp(call);
            case "resendOTP":
                return resendOtp(call, user);
            case "forgotPassword":
                return forgotPassword(call);
            case "changePassword":
                return changePassword(call, user);
            case "setUserMapType":
                return setUserMap(call, user);
            case "doLogout":
                sessions.remove(String.valueOf(call.cookie));
                return envelope(true, "Logged out", new JsonArray(), "result");
            case "checkInventoryIMEIAvailability":
                return checkImei(call);
            case "addInventoryCompanyObject":
                return register(call);
            case "addEditObjectDetail":
                return saveObject(call, user);
            case "sendCommand":
                return sendCommand(call, user);
            case "getCommandStatus":
            case "getDoorCommandStatus":
                return commandStatus(call, user);
            case "getImmobilizeAndSecurityHistory":
                return commandHistory(call, user);
            case "getSendCommandResponse":
                return commandResponse(call, user);
            case "getSecurityData":
                return securityData(call, user);
            case "setSortedObdConfig":
                return obdOrder.save(call, user);
            case "getEngineParameter":
                return obdOrder.sorted(answer(m, call, user), user);
            case "verifyImmobilizePassword":
                // A BLE accessory's immobilizer: the user's security PIN, then the command as any other.
                if (user == null || !str(call.params, "security_pin").equals(str(user, "security_pin"))) return fail("Wrong security PIN", call.method);
                call.params.addProperty("type", "BLE");
                return sendCommand(call, user);
            case "getReportCustomization":
                return reportColumns.answer(call, answer(m, call, user));
            default:
                return answer(m, call, user);
        }
    }

    /** An uploaded vehicle document's file (documents/<vehicle>/<file>), or null. */
    byte[] documentFile(String path) {
        return documents.file(path);
    }

    /** An activation upload's receipt (receipts/<receipt_no>.txt), or null. */
    byte[] receiptFile(String file) {
        return activation.receipt(file);
    }

    // ---- the envelope ----

    static JsonObject envelope(boolean ok, String message, JsonElement data, String shape) {
        JsonObject o = new JsonObject();
        o.addProperty("result", ok ? "SUCCESS" : "FAIL");
        o.addProperty("status", ok ? "SUCCESS" : "FAIL");
        o.addProperty("message", message == null ? "" : message);
        if (shape.equals("report") && data != null && !data.isJsonNull()) {
            JsonObject wrap = new JsonObject();
            wrap.add("data", data);
            o.add("data", wrap);
        } else if (data != null && !data.isJsonNull()) {
            // without data the key is left out: Gson reads "data": null into an ApiResponse<JsonObject> as a parse error
            o.add("data", data);
        }
        return o;
    }

    private String shape(String method) {
        return db.shapes.getOrDefault(method, "object");
    }

    private static JsonElement empty(String shape) {
        switch (shape) {
            case "list":
            case "report":
            case "result":
                return new JsonArray();
            case "string":
                return new JsonPrimitive("");
            default:
                return new JsonObject();
        }
    }

    private JsonObject fail(String message, String method) {
        return envelope(false, message, empty(shape(method)), shape(method));
    }

    // ---- server key and login ----

    private JsonObject connectStatus(Call call) {
        String key = str(call.params, "activationkey").trim();
        for (JsonElement e : db.accounts.getAsJsonArray("servers")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("activation_key").getAsString().equalsIgnoreCase(key)) {
                JsonObject row = new JsonObject();
                row.addProperty("SERVERNAME", s.get("server_name").getAsString());
                row.addProperty("IPADDRESS", server.host());
                row.addProperty("SERVERURL", server.baseUrl());
                row.addProperty("LOGINTYPE", s.get("login_type").getAsString());
                JsonArray data = new JsonArray();
                data.add(row);
                return envelope(true, "", data, "result");
            }
        }
        return envelope(false, "Invalid activation key", new JsonArray(), "result");
    }

    private JsonObject credentialsUser(Call call, String nameKey, String passwordKey) {
        boolean encoded = !call.params.has("is_encrypted_password") || bool(call.params.get("is_encrypted_password"));
        String name = Credentials.plain(str(call.params, nameKey), encoded);
        String password = Credentials.plain(str(call.params, passwordKey), encoded);
        JsonObject user = db.find("users", "USERNAME", name);
        if (user == null || !user.get("password").getAsString().equals(password)) return null;
        return user;
    }

    private JsonObject authenticationType(Call call) {
        JsonObject user = credentialsUser(call, "user_name", "password");
        if (user == null) return fail("Invalid user name or password", call.method);
        JsonObject data = new JsonObject();
        data.addProperty("RESULT", "SUCCESS");
        data.addProperty("verify_otp", user.getAsJsonObject("login").get("verify_otp").getAsBoolean());
        data.addProperty("otp_length", user.get("otp").getAsString().length());
        data.addProperty("authentication_via", user.get("authentication_via").getAsString());
        data.addProperty("user_id", user.get("USERID").getAsInt());
        data.addProperty("message", "");
        return envelope(true, "", data, "object");
    }

    private JsonObject login(Call call, boolean withOtp) {
        JsonObject user = withOtp ? credentialsUser(call, "user_name", "password") : credentialsUser(call, "UserName", "Password");
        if (user == null && !withOtp) user = ssoUser(call);
        if (user == null) return loginEnvelope(false, "Invalid user name or password", JsonNull.INSTANCE);
        if (withOtp && !user.get("otp").getAsString().equals(str(call.params, "otp"))) {
            return loginEnvelope(false, "Invalid OTP", JsonNull.INSTANCE);
        }
        String token = Long.toHexString(Double.doubleToLongBits(Math.random())) + user.get("USERID").getAsInt();
        sessions.put(token, user.get("USERID").getAsInt());
        call.setCookie = "JSESSIONID=" + token + "; Path=/";
        JsonObject bean = user.getAsJsonObject("login").deepCopy();
        if (withOtp) bean.addProperty("verify_otp", false);
        bean.addProperty("USERID", user.get("USERID").getAsInt());
        bean.addProperty("USERNAME", user.get("USERNAME").getAsString());
        bean.addProperty("TIME_ZONE", TimeZone.getDefault().getID());
        bean.addProperty("SERVER_TIME", System.currentTimeMillis());
        bean.addProperty("server_ip", server.host());
        bean.addProperty("PRIVACYPOLICYURL", server.baseUrl() + "privacy_policy.html");
        bean.addProperty("ISPRIVACYPOLICYURL", server.baseUrl() + "privacy_policy.html");
        bean.addProperty("web_socket_url", server.webSocketUrl());
        bean.add("maps", maps(user));
        JsonObject mqtt = new JsonObject();
        mqtt.addProperty("server_ip", server.mqttHost());
        mqtt.addProperty("server_port", String.valueOf(server.mqttPort()));
        mqtt.addProperty("username", user.get("USERNAME").getAsString());
        mqtt.addProperty("password", "live-" + user.get("USERID").getAsInt());
        bean.add("mqtt_info", mqtt);
        bean.addProperty("is_mqtt_enable", true);
        bean.addProperty("is_mqtt_live_tracking_enable", true);
        JsonArray data = new JsonArray();
        data.add(bean);
        String warning = bean.get("is_payment_expire").getAsBoolean()
                ? "Your payment is overdue. Please pay the pending amount to continue the service." : "";
        return loginEnvelope(true, warning, data);
    }

    /** The maps a login offers (accounts.json), the user's own choice (setUserMapType) marked default, else the listed default. */
    private JsonArray maps(JsonObject user) {
        JsonArray maps = db.accounts.getAsJsonArray("maps").deepCopy();
        int chosen = Records.asInt(user.get("map_id"));
        boolean listed = false;
        for (JsonElement m : maps) listed |= m.getAsJsonObject().get("map_id").getAsInt() == chosen;
        if (listed) {
            for (JsonElement m : maps) m.getAsJsonObject().addProperty("default_map", m.getAsJsonObject().get("map_id").getAsInt() == chosen);
        }
        return maps;
    }

    private JsonObject setUserMap(Call call, JsonObject user) {
        if (user == null) return fail("User not found", call.method);
        int mapId = Records.asInt(call.params.get("map_id"));
        boolean listed = false;
        for (JsonElement m : db.accounts.getAsJsonArray("maps")) listed |= m.getAsJsonObject().get("map_id").getAsInt() == mapId;
        if (!listed) return fail("Unknown map", call.method);
        JsonObject change = new JsonObject();
        change.addProperty("USERID", user.get("USERID").getAsInt());
        change.addProperty("map_id", mapId);
        db.put("users", "USERID", change);
        return envelope(true, "Map saved", new JsonObject(), shape(call.method));
    }

    /**
     * A login by single sign-on: no password, the token that the sign-in page (SideServices,
     * /sso/authorize) gave for this user name. A token serves one login.
     */
    private JsonObject ssoUser(Call call) {
        JsonObject token = db.find("sso_tokens", "token", str(call.params, "sso_login_token"));
        if (token == null || str(call.params, "sso_login_token").isEmpty()) return null;
        String name = Credentials.plain(str(call.params, "UserName"),
                !call.params.has("is_encrypted_password") || bool(call.params.get("is_encrypted_password")));
        if (!token.get("user_name").getAsString().equalsIgnoreCase(name)) return null;
        db.remove("sso_tokens", "token_id", token.get("token_id").getAsInt());
        return db.find("users", "USERNAME", name);
    }

    private static JsonObject loginEnvelope(boolean ok, String message, JsonElement data) {
        JsonObject o = envelope(ok, message, data, "login");
        o.addProperty("language", "en");
        return o;
    }

    private JsonObject checkOtp(Call call) {
        JsonObject user = db.find("users", "USERID", str(call.params, "user_id"));
        if (user == null || !user.get("otp").getAsString().equals(str(call.params, "otp"))) return fail("Invalid OTP", call.method);
        return envelope(true, "OTP verified", new JsonObject(), "object");
    }

    private JsonObject resendOtp(Call call, JsonObject user) {
        if (user == null) return fail("User not found", call.method);
        System.out.println("[stand-in] OTP for " + user.get("USERNAME").getAsString() + ": " + user.get("otp").getAsString());
        return envelope(true, "OTP sent", new JsonObject(), "object");
    }

    private JsonObject forgotPassword(Call call) {
        JsonObject user = db.find("users", "USERNAME", str(call.params, "user_name"));
        if (user == null) return fail("User name not found", call.method);
        return envelope(true, "Password reset link has been sent to " + user.get("email").getAsString(), new JsonObject(), "object");
    }

    private JsonObject changePassword(Call call, JsonObject user) {
        String name = Credentials.plain(str(call.params, "username"), true);
        JsonObject named = db.find("users", "USERNAME", name.isEmpty() ? Credentials.plain(str(call.params, "user_name"), true) : name);
        if (named != null) user = named;
        if (user == null) return fail("User not found", call.method);
        if (!user.get("password").getAsString().equals(Credentials.plain(str(call.params, "old_password"), true))) {
            return fail("Current password is wrong", call.method);
        }
        JsonObject change = new JsonObject();
        change.addProperty("USERID", user.get("USERID").getAsInt());
        change.addProperty("password", Credentials.plain(str(call.params, "new_password"), true));
        db.put("users", "USERID", change);
        return envelope(true, "Password changed successfully", new JsonObject(), "object");
    }

    // ---- sign-up ----

    private JsonObject checkImei(Call call) {
        String imei = str(call.params, "imei_no");
        if (db.find("vehicles", "imei", imei) != null) return fail("This IMEI is already registered", call.method);
        for (JsonElement e : db.fleet.getAsJsonArray("inventory")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("imei").getAsString().equals(imei)) {
                JsonObject data = item.getAsJsonObject("sign_up").deepCopy();
                return envelope(true, "", data, "object");
            }
        }
        return fail("IMEI not found in the inventory", call.method);
    }

    private JsonObject register(Call call) {
        String imei = str(call.params, "imei_no");
        String name = str(call.params, "user_name");
        JsonObject item = null;
        for (JsonElement e : db.fleet.getAsJsonArray("inventory")) {
            if (e.getAsJsonObject().get("imei").getAsString().equals(imei)) item = e.getAsJsonObject();
        }
        if (item == null) return fail("IMEI not found in the inventory", call.method);
        if (db.find("vehicles", "imei", imei) != null) return fail("This IMEI is already registered", call.method);
        if (name.isEmpty() || db.find("users", "USERNAME", name) != null) return fail("User name already exists", call.method);
        JsonObject vehicle = item.getAsJsonObject("vehicle").deepCopy();
        vehicle.addProperty("imei", imei);
        vehicle.addProperty("vehicle_number", str(call.params, "object_name").isEmpty() ? imei : str(call.params, "object_name"));
        int vehicleId = db.put("vehicles", "vehicle_id", vehicle);
        JsonObject template = db.find("users", "USERNAME", db.fleet.get("registration_template_user").getAsString());
        JsonObject user = new JsonObject();
        user.addProperty("USERNAME", name);
        user.addProperty("password", str(call.params, "password"));
        user.addProperty("name", str(call.params, "name"));
        user.addProperty("email", str(call.params, "email"));
        user.addProperty("mobile", str(call.params, "mobile"));
        user.addProperty("otp", "1234");
        user.addProperty("authentication_via", "mobile");
        JsonArray vehicles = new JsonArray();
        vehicles.add(vehicleId);
        user.add("vehicles", vehicles);
        user.add("screen_action_rights", new JsonArray());
        JsonObject login = template.getAsJsonObject("login").deepCopy();
        login.addProperty("verify_otp", false);
        user.add("login", login);
        int userId = db.put("users", "USERID", user);
        JsonObject data = new JsonObject();
        data.addProperty("user_id", userId);
        data.addProperty("vehicle_id", vehicleId);
        return envelope(true, "Registered successfully", data, "object");
    }

    /**
     * The object form (addEditObjectDetail, the form's item as JSON text in "Data"): a new object
     * joins the caller's vehicles with a year's subscription; an object of theirs takes the fields
     * sent. One IMEI is one object.
     */
    private JsonObject saveObject(Call call, JsonObject user) {
        if (user == null) return fail("Session expired", call.method);
        JsonObject item = JsonParser.parseString(str(call.params, "Data")).getAsJsonObject();
        int id = Records.asInt(item.get("vehicle_id"));
        JsonObject old = id > 0 ? db.find("vehicles", "vehicle_id", String.valueOf(id)) : null;
        if (id > 0 && (old == null || !fleet.vehiclesOf(user).contains(old))) return fail("Object not found", call.method);
        String imei = str(item, "imei_no");
        if (imei.isEmpty() || imei.equals("0")) return fail("Please enter IMEI number", call.method);
        JsonObject same = db.find("vehicles", "imei", imei);
        if (same != null && same != old) return fail("This IMEI is already registered", call.method);
        JsonObject v = new JsonObject();
        if (old == null) {
            v.addProperty("driver_id", 0);
            v.addProperty("expires_in_days", 365);
            v.addProperty("suspended", false);
            v.addProperty("speed_limit", 80);
            v.addProperty("mileage", 0);
            v.addProperty("fuel_capacity", 0);
            v.addProperty("group_name", "");
        }
        v.addProperty("vehicle_id", id);
        v.addProperty("vehicle_number", str(item, "plate_number").isEmpty() ? str(item, "name") : str(item, "plate_number"));
        v.addProperty("vehicle_type", str(item, "object_type"));
        v.addProperty("imei", imei);
        v.addProperty("sim_number", str(item, "sim_number"));
        v.addProperty("company_id", Records.asInt(item.get("company_id")));
        v.addProperty("branch_id", Records.asInt(item.get("branch_id")));
        v.addProperty("device_model", str(item, "device_model"));
        v.addProperty("device_model_id", Records.asInt(item.get("device_model_id")));
        v.addProperty("device_type_id", Records.asInt(item.get("device_id")));
        v.addProperty("odometer", item.has("gps_odometer") ? item.get("gps_odometer").getAsDouble() : 0);
        v.addProperty("brand", str(item, "vehicle_brand"));
        v.addProperty("model", str(item, "vehicle_model"));
        v.addProperty("color", str(item, "color_name"));
        int saved = db.put("vehicles", "vehicle_id", v);
        if (old == null) user.getAsJsonArray("vehicles").add(saved);
        JsonObject data = new JsonObject();
        data.addProperty("vehicle_id", saved);
        return envelope(true, "Object saved", data, "object");
    }

    // ---- commands to a vehicle: the device answers a few seconds after a command is sent ----

    private static final long DEVICE_REPLY_MILLIS = 6_000L;
    private static final String[][] COMMANDS = {{"I", "immobilize"}, {"S", "security"}, {"B", "boot"}, {"D", "door_lock"},
            {"BUZZER", "buzzer"}, {"IMMOBILIZE", "immobilize"}, {"SECURITY", "security"}, {"BOOT", "boot"}, {"DOOR", "door_lock"}};

    private static String commandKind(String type) {
        for (String[] c : COMMANDS) if (c[0].equalsIgnoreCase(type)) return c[1];
        return type.toLowerCase(Locale.ROOT);
    }

    private JsonObject sendCommand(Call call, JsonObject user) {
        JsonObject v = db.find("vehicles", "vehicle_id", str(call.params, "vehicle_id"));
        if (user == null || v == null || !fleet.vehiclesOf(user).contains(v)) return fail("Vehicle not found", call.method);
        if (Fleet.blocked(v)) return fail("The subscription of this vehicle has expired; commands can't be sent", call.method);
        JsonObject sessionUser = user.getAsJsonObject("login");
        if (bool(call.params.get("is_security_pin_enable")) && sessionUser.get("is_security_pin_enable").getAsBoolean()
                && !str(call.params, "security_pin").equals(str(user, "security_pin"))) {
            return fail("Wrong security PIN", call.method);
        }
        JsonObject command = new JsonObject();
        command.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
        command.addProperty("user_id", user.get("USERID").getAsInt());
        command.addProperty("user_name", user.get("USERNAME").getAsString());
        command.addProperty("kind", commandKind(str(call.params, "type")));
        command.addProperty("status", str(call.params, "status"));
        command.addProperty("duration", str(call.params, "duration"));
        command.addProperty("millis", System.currentTimeMillis());
        db.put("commands", "command_id", command);
        JsonObject data = new JsonObject();
        data.addProperty("command_id", command.get("command_id").getAsInt());
        return envelope(true, "Command sent to the device", data, "object");
    }

    private JsonObject commandStatus(Call call, JsonObject user) {
        String vehicle = str(call.params, "VehicleId").isEmpty() ? str(call.params, "vehicle_id") : str(call.params, "VehicleId");
        JsonObject v = db.find("vehicles", "vehicle_id", vehicle);
        if (user == null || v == null || !fleet.vehiclesOf(user).contains(v)) return fail("Vehicle not found", call.method);
        JsonObject data = new JsonObject();
        long now = System.currentTimeMillis();
        for (String kind : new String[]{"immobilize", "security", "boot", "door_lock", "buzzer"}) {
            JsonObject last = null, done = null;
            for (JsonObject c : db.table("commands")) {
                if (c.get("vehicle_id").getAsInt() != v.get("vehicle_id").getAsInt() || !c.get("kind").getAsString().equals(kind)) continue;
                last = c;
                if (now - c.get("millis").getAsLong() >= DEVICE_REPLY_MILLIS) done = c;
            }
            JsonObject st = new JsonObject();
            boolean waiting = last != null && last != done;
            st.addProperty("status", Fleet.blocked(v) ? "inactive" : last == null ? "--" : waiting ? "send" : "success");
            st.addProperty("current_status", done == null ? "Off" : done.get("status").getAsString());
            st.addProperty("last_action", last == null ? "" : last.get("status").getAsString());
            st.addProperty("last_device_update_time", done == null ? "" : Records.format(done.get("millis").getAsLong() + DEVICE_REPLY_MILLIS, Records.STAMP));
            st.addProperty("message", waiting ? "Waiting for the device" : "");
            data.add(kind, st);
        }
        return envelope(true, "", data, "object");
    }

    /** The security screen's controls (SecurityActivity), each with its state as the command status gives it. */
    private JsonObject securityData(Call call, JsonObject user) {
        JsonObject status = commandStatus(call, user);
        if (!status.get("result").getAsString().equals("SUCCESS")) return status;
        JsonArray items = new JsonArray();
        for (String[] c : new String[][]{{"immobilize", "immobilize_on_off", "Immobilize"}, {"door_lock", "door_on_off", "Door"},
                {"boot", "boot_on_off", "Boot"}, {"buzzer", "buzzer_on_off", "Buzzer"}}) {
            String current = status.getAsJsonObject("data").getAsJsonObject(c[0]).get("current_status").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("key_item", c[1]);
            item.addProperty("label", c[2] + ": " + current);
            item.addProperty("row_type", "action");
            item.addProperty("is_clickable", true);
            item.addProperty("current_status", current);
            items.add(item);
        }
        JsonObject section = new JsonObject();
        section.addProperty("sub_title", "Controls");
        section.add("sub_widget_info_item", items);
        JsonObject data = new JsonObject();
        data.addProperty("title", "Security");
        data.addProperty("description", "Remote controls");
        data.add("sub_widget_info", BackendServer.array(section));
        data.add("immobilize_type", new JsonArray());
        return envelope(true, "", data, "object");
    }

    /**
     * The device's reply to what was last sent to the vehicle since event_time (a command or a
     * working mode configuration): empty until the device answers, DEVICE_REPLY_MILLIS after.
     */
    private JsonObject commandResponse(Call call, JsonObject user) {
        JsonObject v = db.find("vehicles", "vehicle_id", str(call.params, "vehicle_id"));
        if (user == null || v == null || !fleet.vehiclesOf(user).contains(v)) return fail("Vehicle not found", call.method);
        long since = time(call.params.get("event_time"), false), now = System.currentTimeMillis();
        JsonObject last = null;
        String reply = "";
        for (String table : new String[]{"commands", "working_mode_configs"}) {
            for (JsonObject c : db.table(table)) {
                if (c.get("vehicle_id").getAsInt() != v.get("vehicle_id").getAsInt() || !c.has("millis")) continue;
                long at = c.get("millis").getAsLong();
                if (at < since || last != null && at < last.get("millis").getAsLong()) continue;
                last = c;
                JsonObject mode = c.has("working_mode_id") ? db.find("working_modes", "mode_id", c.get("working_mode_id").getAsString()) : null;
                reply = mode != null ? "Working mode set to " + mode.get("name").getAsString()
                        : c.has("kind") ? c.get("kind").getAsString() + " " + c.get("status").getAsString() : "Configuration applied";
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("response_msg", last == null || now - last.get("millis").getAsLong() < DEVICE_REPLY_MILLIS ? "" : reply);
        return envelope(true, "", data, "object");
    }

    private JsonObject commandHistory(Call call, JsonObject user) {
        String kind = commandKind(str(call.params, "For"));
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        List<JsonObject> commands = db.table("commands");
        for (int i = commands.size() - 1; i >= 0; i--) {
            JsonObject c = commands.get(i);
            if (!String.valueOf(c.get("vehicle_id").getAsInt()).equals(str(call.params, "VehicleId")) || !c.get("kind").getAsString().equals(kind)) continue;
            JsonObject h = new JsonObject();
            h.addProperty("command", c.get("status").getAsString());
            h.addProperty("status", now - c.get("millis").getAsLong() >= DEVICE_REPLY_MILLIS ? "SUCCESS" : "SEND");
            h.addProperty("time", Records.format(c.get("millis").getAsLong(), "dd-MM-yyyy hh:mm a"));
            h.addProperty("user_name", c.get("user_name").getAsString());
            h.addProperty("remark", "");
            h.addProperty("duration", c.get("duration").getAsString());
            h.addProperty("fail_reason", "");
            list.add(h);
        }
        return envelope(true, "", list, "list");
    }

    // ---- everything else ----

    private JsonObject answer(String method, Call call, JsonObject user) {
        String shape = shape(method);
        Fleet.Query q = query(call, user);
        JsonObject spec = db.answers.has(method) ? db.answers.getAsJsonObject(method) : null;
        if (spec != null && spec.has("same_as")) spec = db.answers.getAsJsonObject(spec.get("same_as").getAsString());
        if (spec != null && spec.has("shape")) shape = spec.get("shape").getAsString();
        // A method whose records are kept by their day ("by_day") takes the days of its range whole.
        if (spec != null && spec.has("by_day")) {
            if (q.from > 0) q.from = Fleet.startOfDay(q.from);
            if (q.to > 0) q.to = Fleet.startOfDay(q.to) + Fleet.DAY - 1;
        }
        Templates t = new Templates(name -> fleet.source(name, q), call.params, user, env());
        Matcher write = WRITE.matcher(method);
        boolean deleting = method.startsWith("delete") || method.startsWith("remove") || isDelete(call.params)
                || spec != null && spec.has("delete_when") && matchesAll(call.params, spec.getAsJsonObject("delete_when"));
        // A method that also lists (its "read_when" parameters) stores nothing when it lists; one
        // with "store_when" stores only for those parameters.
        if (spec != null && spec.has("store") && (!spec.has("store_when") || matchesAll(call.params, spec.getAsJsonObject("store_when")))
                && !(spec.has("read_when") && matchesAll(call.params, spec.getAsJsonObject("read_when")))) {
            String table = spec.get("store").getAsString();
            String key = spec.get("key").getAsString();
            JsonObject record = t.fill(spec.get("record")).getAsJsonObject();
            if (deleting) {
                db.remove(table, key, Records.asInt(record.get(key)));
            } else {
                if (user != null && !record.has("user_id")) record.addProperty("user_id", user.get("USERID").getAsInt());
                db.put(table, key, db.resolveTimes(record));
            }
        } else if (spec == null && write.find()) {
            return keep(method, write.group(1), call, user, shape, deleting);
        }
        if (spec != null) {
            String message = spec.has("message") ? t.fill(spec.get("message")).getAsString() : "";
            JsonElement data = spec.has("data") ? t.fill(spec.get("data")) : empty(shape);
            boolean none = data.isJsonNull() || data.isJsonArray() && data.getAsJsonArray().size() == 0
                    || data.isJsonPrimitive() && data.getAsString().isEmpty();
            if (spec.has("fail_when_empty") && none) {
                return envelope(false, spec.get("fail_when_empty").getAsString(), JsonNull.INSTANCE, shape);
            }
            return envelope(true, message, data, shape);
        }
        Matcher read = READ.matcher(method);
        if (read.find()) {
            List<JsonObject> kept = db.table("kept:" + noun(method.substring(read.end())));
            if (user != null) kept.removeIf(r -> r.has("user_id") && Records.asInt(r.get("user_id")) != user.get("USERID").getAsInt());
            if (!kept.isEmpty()) {
                if (shape.equals("list") || shape.equals("report")) {
                    JsonArray list = new JsonArray();
                    kept.forEach(list::add);
                    return envelope(true, "", list, shape);
                }
                return envelope(true, "", kept.get(kept.size() - 1), shape);
            }
        }
        return envelope(true, "", empty(shape), shape);
    }

    private JsonObject env() {
        JsonObject env = new JsonObject();
        long now = System.currentTimeMillis();
        env.addProperty("base_url", server.baseUrl());
        env.addProperty("ws_url", server.webSocketUrl());
        // where the vehicles' camera streams are served (host:port, on loopback)
        env.addProperty("address", server.host() + ":" + server.port());
        env.addProperty("now", now);
        env.addProperty("now_second", now - now % 1000);
        env.addProperty("now_time", Records.format(now, Records.STAMP));
        env.addProperty("today", Records.format(now, "yyyy-MM-dd"));
        return env;
    }

    /** A writing method with no template: what it posts is kept under its noun, for its get method. */
    private JsonObject keep(String method, String verb, Call call, JsonObject user, String shape, boolean deleting) {
        String table = "kept:" + noun(method.substring(verb.length()));
        JsonObject record = new JsonObject();
        String idKey = "id";
        for (String k : call.params.keySet()) {
            if (!PLUMBING.contains(k.toLowerCase(Locale.ROOT))) record.add(k, call.params.get(k));
        }
        for (String k : record.keySet()) {
            String n = k.toLowerCase(Locale.ROOT).replace("_", "");
            if (n.endsWith("id") && !FOREIGN.contains(n)) {
                idKey = k;
                break;
            }
        }
        if (deleting) {
            for (JsonObject row : db.table(table)) {
                for (String k : record.keySet()) {
                    if (row.has(k) && Records.asInt(record.get(k)) > 0 && Records.asInt(row.get(k)) == Records.asInt(record.get(k))) {
                        db.remove(table, k, Records.asInt(record.get(k)));
                    }
                }
            }
            return envelope(true, "Deleted successfully", empty(shape), shape);
        }
        if (user != null) record.addProperty("user_id", user.get("USERID").getAsInt());
        int id = db.put(table, idKey, record);
        JsonElement data = empty(shape);
        if (data.isJsonObject()) data.getAsJsonObject().addProperty("id", id);
        return envelope(true, "Saved successfully", data, shape);
    }

    private static boolean matchesAll(JsonObject params, JsonObject want) {
        for (String k : want.keySet()) {
            // a list names the values any of which matches
            if (want.get(k).isJsonArray() && want.getAsJsonArray(k).contains(params.get(k))) continue;
            if (!Templates.text(params.get(k)).equals(Templates.text(want.get(k)))) return false;
        }
        return true;
    }

    private static boolean isDelete(JsonObject p) {
        for (String k : new String[]{"Mode", "mode", "Action", "action", "type"}) {
            if (p.has(k) && p.get(k).isJsonPrimitive() && p.get(k).getAsString().equalsIgnoreCase("delete")) return true;
        }
        return false;
    }

    /** The noun a method works on: "addEditMaintenance" and "getMaintenanceData" both give "maintenance". */
    static String noun(String rest) {
        String n = rest;
        for (int i = 0; i < 2; i++) n = n.replaceAll("(Data|List|Details?|Overview|Summary|Info|Items?|s)$", "");
        return n.toLowerCase(Locale.ROOT);
    }

    // ---- who asks, for what ----

    JsonObject user(Call call) {
        for (String k : new String[]{"user_id", "UserId", "userId", "UserLoginId", "userid"}) {
            int id = Records.asInt(call.params.get(k));
            if (id > 0) {
                JsonObject u = db.find("users", "USERID", String.valueOf(id));
                if (u != null) return u;
            }
        }
        if (call.cookie != null) {
            Integer id = sessions.get(call.cookie);
            if (id != null) return db.find("users", "USERID", String.valueOf(id));
        }
        return null;
    }

    Fleet.Query query(Call call, JsonObject user) {
        Fleet.Query q = new Fleet.Query();
        q.user = user;
        q.params = call.params;
        List<JsonObject> scopes = new ArrayList<>();
        scopes.add(call.params);
        for (String k : new String[]{"extra_filter", "filter", "data"}) {
            if (call.params.has(k) && call.params.get(k).isJsonObject()) scopes.add(call.params.getAsJsonObject(k));
        }
        for (JsonObject scope : scopes) {
            for (String k : scope.keySet()) {
                String n = k.toLowerCase(Locale.ROOT).replace("_", "");
                JsonElement v = scope.get(k);
                if (n.matches("s?(vehicle|object)ids?|vehicleidlist|selectedvehicleids?")) {
                    Set<Integer> ids = Fleet.ids(v);
                    if (!ids.isEmpty()) q.vehicles = ids;
                } else if (n.matches("(from|start)(date)?(time)?|fromdatetime|startdatetime|fromtime")) {
                    long t = time(v, false);
                    if (t > 0) q.from = t;
                } else if (n.matches("(to|end)(date)?(time)?|todatetime|enddatetime|totime")) {
                    long t = time(v, true);
                    if (t > 0) q.to = t;
                }
            }
        }
        return q;
    }

    static long time(JsonElement v, boolean endOfDay) {
        if (v == null || !v.isJsonPrimitive()) return 0;
        String s = v.getAsString().trim();
        if (s.matches("\\d{10,13}")) return s.length() == 10 ? Long.parseLong(s) * 1000 : Long.parseLong(s);
        if (s.length() > 19 && s.charAt(10) == 'T') s = s.substring(0, 19);
        for (String f : DATE_FORMATS) {
            SimpleDateFormat format = new SimpleDateFormat(f, Locale.ENGLISH);
            format.setLenient(false);
            try {
                long t = format.parse(s).getTime();
                if (format.format(format.parse(s)).length() != s.length() && !f.contains("a")) continue;
                if (!endOfDay) return t;
                // an end bound covers the whole day, minute or second that it names
                return !f.contains("HH") && !f.contains("hh") ? t + Fleet.DAY - 1000 : f.contains("ss") ? t + 999 : t + 59_999;
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        return 0;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null) {
            for (String k : o.keySet()) if (k.equalsIgnoreCase(key)) e = o.get(k);
        }
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static boolean bool(JsonElement e) {
        return e != null && e.isJsonPrimitive() && (e.getAsString().equalsIgnoreCase("true") || e.getAsString().equals("1"));
    }
}
