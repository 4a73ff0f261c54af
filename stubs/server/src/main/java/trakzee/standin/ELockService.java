/*
 * Stands in for the e-lock servers that com.calrelin.safelib talks to, which can't be had:
 *  - the safelib server, ConService.aspx?method=NAME. LoginValidation1, GetV3lockdetail,
 *    InsertStartStopVehicleOpenGate and UpdateLockDatachild take a JSON text body and answer
 *    encrypted as helpers/AESHelpers reads it (Base64 of a random 16-byte IV and the AES/CBC/PKCS5
 *    cipher text under the shared key); GetVehicle_Lock_Summary_Other, SaveLockStatus_Web and
 *    getlockmacdetails take query values p1..pn and answer plain JSON. Every answer carries
 *    responseCode ("106" is success, as SafeLock and the screens compare) and responseMessage.
 *  - the lock cloud: /oauth2/token (form client_id, client_secret, username, password) gives an
 *    access token, /v3/key/get (form clientId, accessToken, lockId, date) a key with its lockData.
 * Accounts, the cloud client and the locks come from side.json; sessions, tokens, the lock
 * operations and saved statuses are kept in tables "lock_sessions", "lock_tokens", "lock_events"
 * and "lock_saves", and a lock's state in table "locks".
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class ELockService {
    /** The key that the safelib server and the app share (AESHelpers.KEY). */
    private static final byte[] KEY = "safelib-elock-01".getBytes(StandardCharsets.UTF_8);
    private static final String OK = "106";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Records db;

    ELockService(Records db) {
        this.db = db;
        for (JsonElement e : db.side.getAsJsonArray("locks")) db.put("locks", "lockId", e.getAsJsonObject().deepCopy());
    }

    SideServices.Reply conService(JsonObject params) {
        String method = MobileService.str(params, "method");
        switch (method) {
            case "LoginValidation1": return sealed(login(params));
            case "GetV3lockdetail": return sealed(lockList(params));
            case "InsertStartStopVehicleOpenGate": return sealed(operate(params));
            case "UpdateLockDatachild": return sealed(updateLockData(params));
            case "GetVehicle_Lock_Summary_Other": return SideServices.Reply.json(summary(values(params)));
            case "SaveLockStatus_Web": return SideServices.Reply.json(saveStatus(values(params)));
            case "getlockmacdetails": return SideServices.Reply.json(macDetails(values(params)));
            default: return SideServices.Reply.json(answer("100", "Unknown method " + method));
        }
    }

    // ---- the safelib server's encrypted methods ----

    private JsonObject login(JsonObject body) {
        JsonObject account = null;
        for (JsonElement e : db.side.getAsJsonArray("lock_accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("userName").getAsString().equalsIgnoreCase(MobileService.str(body, "userName"))
                    && a.get("password").getAsString().equals(MobileService.str(body, "password"))) account = a;
        }
        if (account == null) return answer("101", "Invalid user name or password");
        JsonObject session = new JsonObject();
        session.addProperty("userId", account.get("userId").getAsString());
        session.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        session.addProperty("appId", MobileService.str(body, "appId"));
        session.addProperty("appVersion", MobileService.str(body, "appVersion"));
        session.addProperty("millis", System.currentTimeMillis());
        db.put("lock_sessions", "session_id", session);
        JsonObject data = new JsonObject();
        data.addProperty("userId", session.get("userId").getAsString());
        data.addProperty("token", session.get("token").getAsString());
        JsonObject out = answer(OK, "Login successful");
        out.add("data", data);
        return out;
    }

    /** POST {userId, token}, or GET p1 = userId, p2 = token. */
    private JsonObject lockList(JsonObject params) {
        JsonObject account = session(first(params, "userId", "p1"), first(params, "token", "p2"));
        if (account == null) return answer("102", "Session expired, please log in again");
        JsonArray list = new JsonArray();
        for (JsonObject lock : locksOf(account)) list.add(lockItem(lock));
        JsonObject out = answer(OK, list.size() == 0 ? "No locks found" : "Success");
        out.add("list", list);
        return out;
    }

    /** {userId, token, lockData, lockMac, operation, deviceCode}: operation 1 opens, others close. */
    private JsonObject operate(JsonObject body) {
        JsonObject account = session(MobileService.str(body, "userId"), MobileService.str(body, "token"));
        if (account == null) return answer("102", "Session expired, please log in again");
        JsonObject lock = null;
        for (JsonObject l : locksOf(account)) {
            if (l.get("lockMac").getAsString().equalsIgnoreCase(MobileService.str(body, "lockMac"))
                    && l.get("lockData").getAsString().equals(MobileService.str(body, "lockData"))) lock = l;
        }
        if (lock == null) return answer("103", "This lock is not assigned to the user");
        JsonObject vehicle = db.find("vehicles", "vehicle_id", lock.get("vehicle_id").getAsString());
        if (vehicle != null && Fleet.blocked(vehicle)) return answer("104", "The subscription of this vehicle has expired");
        boolean open = "1".equals(MobileService.str(body, "operation"));
        String event = open ? "Unlock" : "Lock";
        JsonObject record = new JsonObject();
        record.addProperty("userId", account.get("userId").getAsString());
        record.addProperty("lockId", lock.get("lockId").getAsInt());
        record.addProperty("lockMac", lock.get("lockMac").getAsString());
        record.addProperty("vehicle_id", lock.get("vehicle_id").getAsInt());
        record.addProperty("deviceCode", MobileService.str(body, "deviceCode"));
        record.addProperty("operation", MobileService.str(body, "operation"));
        record.addProperty("event", event);
        stamp(record);
        db.put("lock_events", "event_id", record);
        setStatus(lock, open ? "Unlocked" : "Locked", record.get("time").getAsString());
        JsonObject out = answer(OK, open ? "Lock opened" : "Lock closed");
        out.addProperty("event", event);
        return out;
    }

    /** {userId, token, lockMac or lockId, lockData}: the lock's new lock data. */
    private JsonObject updateLockData(JsonObject body) {
        JsonObject account = session(MobileService.str(body, "userId"), MobileService.str(body, "token"));
        if (account == null) return answer("102", "Session expired, please log in again");
        String lockData = MobileService.str(body, "lockData");
        for (JsonObject l : locksOf(account)) {
            if (l.get("lockMac").getAsString().equalsIgnoreCase(MobileService.str(body, "lockMac"))
                    || l.get("lockId").getAsString().equals(MobileService.str(body, "lockId"))) {
                if (lockData.isEmpty()) return answer("105", "No lock data");
                JsonObject change = new JsonObject();
                change.addProperty("lockId", l.get("lockId").getAsInt());
                change.addProperty("lockData", lockData);
                db.put("locks", "lockId", change);
                return answer(OK, "Lock data updated");
            }
        }
        return answer("103", "This lock is not assigned to the user");
    }

    // ---- the plain methods: p1..pn, matched by what they name (a user id, lock, vehicle) ----

    /** The locks of the user named among the values, of the vehicles named among them if any. */
    private JsonObject summary(List<String> values) {
        JsonObject account = null;
        for (JsonElement e : db.side.getAsJsonArray("lock_accounts")) {
            if (values.contains(e.getAsJsonObject().get("userId").getAsString())) account = e.getAsJsonObject();
        }
        if (account == null) return answer("101", "Invalid user");
        List<JsonObject> locks = locksOf(account);
        List<JsonObject> named = new ArrayList<>();
        for (JsonObject l : locks) {
            JsonObject v = db.find("vehicles", "vehicle_id", l.get("vehicle_id").getAsString());
            if (values.contains(l.get("vehicle_id").getAsString()) || (v != null && values.contains(v.get("vehicle_number").getAsString()))) named.add(l);
        }
        JsonArray data = new JsonArray();
        for (JsonObject l : named.isEmpty() ? locks : named) data.add(lockItem(l));
        JsonObject out = answer(OK, "Success");
        out.add("data", data);
        return out;
    }

    /** Saves the values against the lock they name; a status word among them becomes its state. */
    private JsonObject saveStatus(List<String> values) {
        JsonObject lock = lockNamed(values);
        if (lock == null) return answer("103", "No such lock");
        JsonObject record = new JsonObject();
        record.addProperty("lockId", lock.get("lockId").getAsInt());
        for (int i = 0; i < values.size(); i++) record.addProperty("p" + (i + 1), values.get(i));
        stamp(record);
        db.put("lock_saves", "save_id", record);
        for (String v : values) {
            String s = v.toLowerCase();
            if (s.equals("lock") || s.equals("locked") || s.equals("close")) setStatus(lock, "Locked", record.get("time").getAsString());
            if (s.equals("unlock") || s.equals("unlocked") || s.equals("open")) setStatus(lock, "Unlocked", record.get("time").getAsString());
        }
        return answer(OK, "Lock status saved");
    }

    private JsonObject macDetails(List<String> values) {
        JsonObject lock = lockNamed(values);
        if (lock == null) return answer("103", "No lock with this MAC");
        JsonObject out = answer(OK, "Success");
        for (Map.Entry<String, JsonElement> e : lockItem(lock).entrySet()) out.add(e.getKey(), e.getValue());
        return out;
    }

    // ---- the lock cloud ----

    SideServices.Reply token(JsonObject form) {
        JsonObject cloud = db.side.getAsJsonObject("lock_cloud");
        JsonObject account = null;
        for (JsonElement e : db.side.getAsJsonArray("lock_accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("userName").getAsString().equalsIgnoreCase(MobileService.str(form, "username"))
                    && a.get("password").getAsString().equals(MobileService.str(form, "password"))) account = a;
        }
        if (!cloud.get("client_id").getAsString().equals(MobileService.str(form, "client_id"))
                || !cloud.get("client_secret").getAsString().equals(MobileService.str(form, "client_secret"))) {
            return new SideServices.Reply(401, "application/json", cloudError(10001, "invalid client").toString());
        }
        if (account == null) return new SideServices.Reply(401, "application/json", cloudError(10003, "invalid account or password").toString());
        JsonObject token = new JsonObject();
        token.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("uid", account.get("userId").getAsInt());
        token.addProperty("openid", account.get("userId").getAsInt());
        token.addProperty("scope", "user,key,room");
        token.addProperty("token_type", "Bearer");
        token.addProperty("expires_in", 7776000);
        JsonObject kept = token.deepCopy();
        kept.addProperty("userId", account.get("userId").getAsString());
        db.put("lock_tokens", "token_id", kept);
        return SideServices.Reply.json(token);
    }

    SideServices.Reply key(JsonObject form) {
        JsonObject kept = db.find("lock_tokens", "access_token", MobileService.str(form, "accessToken"));
        if (kept == null || !db.side.getAsJsonObject("lock_cloud").get("client_id").getAsString().equals(MobileService.str(form, "clientId"))) {
            return SideServices.Reply.json(cloudError(10004, "invalid access token"));
        }
        JsonObject account = null;
        for (JsonElement e : db.side.getAsJsonArray("lock_accounts")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(kept.get("userId").getAsString())) account = e.getAsJsonObject();
        }
        for (JsonObject l : locksOf(account)) {
            if (l.get("lockId").getAsString().equals(MobileService.str(form, "lockId"))) {
                JsonObject key = lockItem(l);
                key.addProperty("keyId", l.get("keyId").getAsInt());
                key.addProperty("keyStatus", "110401");
                key.addProperty("date", System.currentTimeMillis());
                return SideServices.Reply.json(key);
            }
        }
        return SideServices.Reply.json(cloudError(-1, "no such lock for this account"));
    }

    // ---- records ----

    /** The lock account of a live session, or null. */
    private JsonObject session(String userId, String token) {
        JsonObject s = db.find("lock_sessions", "token", token);
        if (s == null || token.isEmpty() || !s.get("userId").getAsString().equals(userId)) return null;
        for (JsonElement e : db.side.getAsJsonArray("lock_accounts")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The locks on the vehicles of the app account that the lock account belongs to. */
    private List<JsonObject> locksOf(JsonObject account) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject user = account == null ? null : db.find("users", "USERID", account.get("USERID").getAsString());
        if (user == null) return out;
        List<String> vehicles = new ArrayList<>();
        for (JsonElement id : user.getAsJsonArray("vehicles")) vehicles.add(id.getAsString());
        for (JsonObject l : db.table("locks")) if (vehicles.contains(l.get("vehicle_id").getAsString())) out.add(l);
        return out;
    }

    private JsonObject lockNamed(List<String> values) {
        for (JsonObject l : db.table("locks")) {
            for (String v : values) {
                if (v.equalsIgnoreCase(l.get("lockMac").getAsString()) || v.equals(l.get("lockId").getAsString())) return l;
            }
        }
        return null;
    }

    /** A lock as the server lists it: the lock's record with its vehicle's number and device. */
    private JsonObject lockItem(JsonObject lock) {
        JsonObject item = lock.deepCopy();
        item.remove("keyId");
        JsonObject v = db.find("vehicles", "vehicle_id", lock.get("vehicle_id").getAsString());
        item.addProperty("vehicle_no", v == null ? "" : v.get("vehicle_number").getAsString());
        item.addProperty("device_code", v == null ? "" : v.get("device_model").getAsString());
        item.addProperty("imei_no", v == null ? "" : v.get("imei").getAsString());
        return item;
    }

    private void setStatus(JsonObject lock, String status, String time) {
        JsonObject change = new JsonObject();
        change.addProperty("lockId", lock.get("lockId").getAsInt());
        change.addProperty("lock_status", status);
        change.addProperty("status_time", time);
        db.put("locks", "lockId", change);
    }

    private void stamp(JsonObject record) {
        long now = System.currentTimeMillis();
        record.addProperty("millis", now);
        record.addProperty("time", Records.format(now, Records.STAMP));
    }

    /** The query values p1, p2, ... in order; one that was left out (null) is "". */
    private static List<String> values(JsonObject params) {
        int n = 0;
        for (String k : params.keySet()) if (k.matches("p\\d+")) n = Math.max(n, Integer.parseInt(k.substring(1)));
        List<String> out = new ArrayList<>();
        for (int i = 1; i <= n; i++) out.add(MobileService.str(params, "p" + i));
        return out;
    }

    private static String first(JsonObject params, String key, String other) {
        String v = MobileService.str(params, key);
        return v.isEmpty() ? MobileService.str(params, other) : v;
    }

    private static JsonObject answer(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", code);
        o.addProperty("responseMessage", message);
        return o;
    }

    private static JsonObject cloudError(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", message);
        return o;
    }

    /** The answer as AESHelpers.decrypt reads it: Base64 of IV + AES/CBC/PKCS5 cipher text. */
    private static SideServices.Reply sealed(JsonObject answer) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
            byte[] text = cipher.doFinal(answer.toString().getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + text.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(text, 0, out, iv.length, text.length);
            return new SideServices.Reply(200, "text/plain", Base64.getEncoder().encodeToString(out));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
