/*
 * Stands in for the backend's AIS-140 send command (reports/sendcommandais140): sendCommandAIS140
 * sends the typed command to the device of an IMEI among the user's vehicles and keeps it (table
 * ais140_commands), giving its send_command_id; getResponseOfSendCommandAIS140 tells, for that id,
 * whether the device has applied it: a few seconds after sending, the device answers with the
 * command and its acknowledgement.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class Ais140Commands {
    /** How long the device takes to answer a command. */
    static final long REPLY_MILLIS = 6_000L;

    private final Records db;
    private final Fleet fleet;

    Ais140Commands(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return method.equals("sendCommandAIS140") || method.equals("getResponseOfSendCommandAIS140");
    }

    JsonObject handle(MobileService.Call call, JsonObject user) {
        String imei = MobileService.str(call.params, "imei_no");
        JsonObject vehicle = null;
        for (JsonObject v : fleet.vehiclesOf(user)) if (v.get("imei").getAsString().equals(imei)) vehicle = v;
        if (vehicle == null) return fail("No device of yours has this IMEI");
        if (call.method.equals("sendCommandAIS140")) {
            if (Fleet.blocked(vehicle)) return fail("The subscription of this vehicle has expired; commands can't be sent");
            String command = MobileService.str(call.params, "command").trim();
            if (command.isEmpty()) return fail("Enter the command");
            JsonObject sent = new JsonObject();
            sent.addProperty("user_id", user.get("USERID").getAsInt());
            sent.addProperty("imei_no", imei);
            sent.addProperty("device_type_id", Records.asInt(call.params.get("device_type_id")));
            sent.addProperty("gps_device_command_id", Records.asInt(call.params.get("gps_device_command_id")));
            sent.addProperty("command", command);
            sent.addProperty("sent_millis", System.currentTimeMillis());
            JsonObject data = new JsonObject();
            data.addProperty("send_command_id", db.put("ais140_commands", "send_command_id", sent));
            return MobileService.envelope(true, "Command sent to the device", data, "object");
        }
        JsonObject sent = db.find("ais140_commands", "send_command_id", MobileService.str(call.params, "send_command_id"));
        if (sent == null || !sent.get("imei_no").getAsString().equals(imei)) return fail("Command not found");
        // No device is reached here: the command is only stored, and it counts as applied once
        // REPLY_MILLIS have passed since sending, with a reply made up as the command followed by
        // " OK", whereas the real service sends the command to the device and reports the device's
        // own acknowledgement.
        long answered = sent.get("sent_millis").getAsLong() + REPLY_MILLIS;
        boolean applied = System.currentTimeMillis() >= answered;
        JsonObject data = new JsonObject();
        data.addProperty("is_command_apply", applied);
        JsonArray responses = new JsonArray();
        if (applied) {
            JsonObject response = new JsonObject();
            response.addProperty("imei_no", Long.parseLong(imei));
            response.addProperty("command", sent.get("command").getAsString());
            response.addProperty("response", sent.get("command").getAsString() + " OK");
            response.addProperty("time", Records.format(answered, "dd-MM-yyyy hh:mm:ss a"));
            responses.add(response);
        }
        data.add("command_response", responses);
        return MobileService.envelope(true, "", data, "object");
    }

    private static JsonObject fail(String message) {
        return MobileService.envelope(false, message, JsonNull.INSTANCE, "object");
    }
}
