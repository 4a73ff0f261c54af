/*
 * Stands in for the backend's e-lock unlock requests: a driver asks to open the lock of a vehicle
 * (sendUnlockRequest, from ELockFragment), the driver's screen polls the request's state
 * (getRequestStatus: request_status 0 pending, 1 approved, 2 rejected), the company sees the
 * requests on its vehicles (getElockRequestSummary, the e-lock request report 4162) and approves
 * or rejects one (sendElockRequestAction, extra_filter {elock_request_id, action}). The requests
 * are the table elock_requests; records.json holds one still pending.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;

final class ElockRequests {
    private final Records db;
    private final Fleet fleet;

    ElockRequests(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return method.equals("sendUnlockRequest") || method.equals("getRequestStatus")
                || method.equals("getElockRequestSummary") || method.equals("sendElockRequestAction");
    }

    JsonObject handle(MobileService.Call call, JsonObject user) {
        JsonObject p = call.params;
        if (user == null) return fail("User not found", "object");
        switch (call.method) {
            case "sendUnlockRequest": {
                JsonObject v = mine(user, Records.asInt(p.get("vehicle_id")));
                if (v == null || db.find("locks", "vehicle_id", v.get("vehicle_id").getAsString()) == null) {
                    return fail("This vehicle has no e-lock", "object");
                }
                if (Fleet.blocked(v)) return fail("The subscription of this vehicle has expired", "object");
                JsonObject request = new JsonObject();
                long now = System.currentTimeMillis();
                request.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
                request.addProperty("driver_id", user.get("USERID").getAsInt());
                request.addProperty("requested_by", user.get("name").getAsString());
                request.addProperty("latitude", Templates.number(p.get("latitude")));
                request.addProperty("longitude", Templates.number(p.get("longitude")));
                request.addProperty("millis", now);
                request.addProperty("action", 0);
                int id = db.put("elock_requests", "elock_request_id", request);
                JsonObject data = new JsonObject();
                data.addProperty("elock_request_id", id);
                return MobileService.envelope(true, "Unlock request sent", data, "object");
            }
            case "getRequestStatus": {
                int vehicle = Records.asInt(p.get("vehicle_id"));
                JsonObject last = null;
                for (JsonObject r : db.table("elock_requests")) {
                    if (r.get("vehicle_id").getAsInt() == vehicle && r.get("driver_id").getAsInt() == user.get("USERID").getAsInt()
                            && (last == null || r.get("millis").getAsLong() >= last.get("millis").getAsLong())) last = r;
                }
                if (last == null) return fail("No unlock request for this vehicle", "object");
                JsonObject data = new JsonObject();
                data.addProperty("elock_request_id", last.get("elock_request_id").getAsInt());
                data.addProperty("request_status", last.get("action").getAsInt());
                return MobileService.envelope(true, "", data, "object");
            }
            case "getElockRequestSummary": {
                Set<Integer> asked = Fleet.ids(p.get("vehicle_ids"));
                asked.remove(0);
                long from = MobileService.time(p.get("start_date_time"), false);
                long to = MobileService.time(p.get("end_date_time"), true);
                List<JsonObject> requests = db.table("elock_requests");
                requests.sort((a, b) -> Long.compare(b.get("millis").getAsLong(), a.get("millis").getAsLong()));
                JsonArray list = new JsonArray();
                for (JsonObject r : requests) {
                    JsonObject v = mine(user, r.get("vehicle_id").getAsInt());
                    long at = r.get("millis").getAsLong();
                    if (v == null || !asked.isEmpty() && !asked.contains(r.get("vehicle_id").getAsInt())
                            || from > 0 && at < from || to > 0 && at > to) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("elock_request_id", r.get("elock_request_id").getAsInt());
                    row.addProperty("vehicle_id", r.get("vehicle_id").getAsInt());
                    row.addProperty("object", v.get("vehicle_number").getAsString());
                    row.addProperty("latitude", r.get("latitude").getAsDouble());
                    row.addProperty("longitude", r.get("longitude").getAsDouble());
                    row.addProperty("address", fleet.place(r.get("latitude").getAsDouble(), r.get("longitude").getAsDouble()));
                    row.addProperty("request_date_time", Records.format(at, "dd-MM-yyyy hh:mm a"));
                    row.addProperty("requested_by", r.get("requested_by").getAsString());
                    row.addProperty("action", r.get("action").getAsString());
                    list.add(row);
                }
                return MobileService.envelope(true, "", list, "list");
            }
            default: {
                JsonObject filter = p.has("extra_filter") && p.get("extra_filter").isJsonObject() ? p.getAsJsonObject("extra_filter") : new JsonObject();
                int action = Records.asInt(filter.get("action"));
                JsonObject request = db.find("elock_requests", "elock_request_id", String.valueOf(Records.asInt(filter.get("elock_request_id"))));
                if (request == null || mine(user, request.get("vehicle_id").getAsInt()) == null) return fail("Request not found", "object");
                if (action != 1 && action != 2) return fail("Approve or reject the request", "object");
                if (request.get("action").getAsInt() != 0) return fail("This request has already been answered", "object");
                JsonObject change = new JsonObject();
                change.addProperty("elock_request_id", request.get("elock_request_id").getAsInt());
                change.addProperty("action", action);
                change.addProperty("answered_by", user.get("USERID").getAsInt());
                db.put("elock_requests", "elock_request_id", change);
                return MobileService.envelope(true, action == 1 ? "Unlock request approved" : "Unlock request rejected", new JsonObject(), "object");
            }
        }
    }

    /** The vehicle, when it is one of the user's. */
    private JsonObject mine(JsonObject user, int vehicleId) {
        for (JsonObject v : fleet.vehiclesOf(user)) if (v.get("vehicle_id").getAsInt() == vehicleId) return v;
        return null;
    }

    private static JsonObject fail(String message, String shape) {
        return MobileService.envelope(false, message, new JsonObject(), shape);
    }
}
