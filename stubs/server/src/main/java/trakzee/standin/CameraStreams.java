/*
 * Stands in for the backend's camera control of the vehicles' cameras (records.json "cameras":
 * vehicle 1001's MDVR, vehicle 1002's dash cam), for the camera screens (main/livecamera):
 *   setStreamingStatus (videotype)  live, dashcamp_live_toggle: starts the channels' live stream
 *                                   (table camera_streams); stop: ends it; live_recording: the camera
 *                                   records a channel for the asked seconds from now (table
 *                                   camera_recordings; the answer also carries RESULT, which the
 *                                   recording screen reads); history_list: asks the camera for its
 *                                   files of a channel over a period and gives the REQUEST_ID
 *   getVideoHistoryFileList         that request's files: the recordings of the channel (records.json
 *                                   "video_recordings" and those made on request) over the period
 *   getCameraFileList               a day's files of a camera by IMEI: its recordings (type video) or
 *                                   the snapshots taken over MQTT (CameraSnapshots, other types)
 *   setLiveStreamingHistory         the channels a live view shows, kept with the stream
 * A vehicle without a camera, not the user's, or whose subscription has expired gets a FAIL.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Locale;

final class CameraStreams {
    private final BackendServer server;
    private final Records db;
    private final Fleet fleet;

    CameraStreams(BackendServer server, Records db, Fleet fleet) {
        this.server = server;
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return method.equals("setStreamingStatus") || method.equals("getVideoHistoryFileList")
                || method.equals("getCameraFileList") || method.equals("setLiveStreamingHistory");
    }

    JsonObject handle(MobileService.Call call, JsonObject user) {
        JsonObject p = call.params;
        if (call.method.equals("getVideoHistoryFileList")) return historyFiles(p, user);
        JsonObject v = call.method.equals("setStreamingStatus")
                ? db.find("vehicles", "vehicle_id", MobileService.str(p, "vehicleid"))
                : db.find("vehicles", "imei", MobileService.str(p, call.method.equals("getCameraFileList") ? "imeiNo" : "imei_no"));
        JsonObject camera = v == null ? null : db.find("cameras", "vehicle_id", v.get("vehicle_id").getAsString());
        if (user == null || v == null || !fleet.vehiclesOf(user).contains(v) || camera == null) return fail("This vehicle has no camera");
        if (Fleet.blocked(v)) return fail("The subscription of this vehicle has expired");
        int vehicleId = v.get("vehicle_id").getAsInt();
        long now = System.currentTimeMillis();
        switch (call.method) {
            case "getCameraFileList": {
                long day = MobileService.time(p.get("date"), false);
                boolean videos = MobileService.str(p, "type").equalsIgnoreCase("video");
                JsonArray files = new JsonArray();
                for (JsonObject r : db.table(videos ? "camera_recordings" : "camera_snapshots")) {
                    if (r.get("vehicle_id").getAsInt() != vehicleId) continue;
                    long from = r.get("from_millis").getAsLong(), to = r.get("to_millis").getAsLong();
                    if (day > 0 && (from < day || from >= day + Fleet.DAY)) continue;
                    JsonObject f = new JsonObject();
                    f.addProperty("file_path", server.baseUrl() + (videos ? "recording/" : "snapshot/") + r.get("file").getAsString());
                    f.addProperty("inserted_time", Records.format(from, "dd-MM-yyyy hh:mm:ss a"));
                    f.addProperty("from", Records.format(from, "hh:mm:ss a"));
                    f.addProperty("to", Records.format(to, "hh:mm:ss a"));
                    f.addProperty("duration", (to - from) / 1000);
                    files.add(f);
                }
                JsonObject data = new JsonObject();
                data.add("file_list", files);
                return MobileService.envelope(true, "", data, "object");
            }
            case "setLiveStreamingHistory": {
                JsonObject stream = stream(vehicleId);
                stream.addProperty("channel_ids", MobileService.str(p, "chanel_ids"));
                stream.addProperty("seen_millis", now);
                db.put("camera_streams", "vehicle_id", stream);
                return MobileService.envelope(true, "", stream, "object");
            }
            default:
                break;
        }
        String type = MobileService.str(p, "videotype").toLowerCase(Locale.ROOT);
        String channels = MobileService.str(p, "channelid");
        for (String ch : channels.split(",")) {
            if (!ch.trim().isEmpty() && !hasChannel(camera, channel(ch))) {
                return fail("The camera has no channel " + ch.trim());
            }
        }
        JsonObject data = new JsonObject();
        switch (type) {
            case "history_list": {
                JsonObject request = new JsonObject();
                request.addProperty("user_id", user.get("USERID").getAsInt());
                request.addProperty("vehicle_id", vehicleId);
                request.addProperty("channel", channels.isEmpty() ? 1 : channel(channels.split(",")[0]));
                request.addProperty("from_time", MobileService.time(p.get("fromtime"), false));
                request.addProperty("to_time", MobileService.time(p.get("totime"), true));
                data.addProperty("REQUEST_ID", db.put("camera_file_requests", "request_id", request));
                return MobileService.envelope(true, "", data, "object");
            }
            case "live_recording": {
                int seconds = Records.asInt(p.get("time"));
                if (seconds <= 0) return recordingAnswer(false, "Choose how long to record");
                JsonObject recording = new JsonObject();
                recording.addProperty("vehicle_id", vehicleId);
                recording.addProperty("channel", channels);
                recording.addProperty("from_millis", now);
                recording.addProperty("to_millis", now + seconds * 1000L);
                recording.addProperty("file", v.get("imei").getAsString() + "_" + channels + "_" + now + ".mp4");
                db.put("camera_recordings", "recording_id", recording);
                return recordingAnswer(true, "Recording " + seconds + " s on channel " + channels);
            }
            default: {
                JsonObject stream = stream(vehicleId);
                boolean stop = type.equals("stop");
                stream.addProperty("status", stop ? "stopped" : "live");
                if (!channels.isEmpty()) stream.addProperty("channel_ids", channels);
                stream.addProperty(stop ? "stopped_millis" : "started_millis", now);
                db.put("camera_streams", "vehicle_id", stream);
                return MobileService.envelope(true, stop ? "Streaming stopped" : "Streaming started", stream, "object");
            }
        }
    }

    private JsonObject historyFiles(JsonObject p, JsonObject user) {
        JsonObject request = db.find("camera_file_requests", "request_id", MobileService.str(p, "request_id"));
        if (user == null || request == null || request.get("user_id").getAsInt() != user.get("USERID").getAsInt()) return fail("Request not found");
        int vehicle = request.get("vehicle_id").getAsInt(), channel = request.get("channel").getAsInt();
        long from = request.get("from_time").getAsLong(), to = request.get("to_time").getAsLong();
        JsonArray files = new JsonArray();
        for (JsonObject r : db.table("video_recordings")) {
            if (r.get("vehicle_id").getAsInt() != vehicle || r.get("channel_no").getAsInt() != channel) continue;
            long start = r.get("millis").getAsLong(), end = start + r.get("minutes").getAsLong() * Fleet.MINUTE;
            if (end > from && start < to) files.add(file(channel, Math.max(start, from), Math.min(end, to), r.get("file").getAsString()));
        }
        for (JsonObject r : db.table("camera_recordings")) {
            if (r.get("vehicle_id").getAsInt() != vehicle || Records.asInt(r.get("channel")) != channel) continue;
            long start = r.get("from_millis").getAsLong(), end = r.get("to_millis").getAsLong();
            if (end > from && start < to) files.add(file(channel, start, end, r.get("file").getAsString()));
        }
        JsonObject data = new JsonObject();
        data.addProperty("REQUEST_ID", request.get("request_id").getAsInt());
        data.add("FILE_LIST", files);
        return MobileService.envelope(true, "", data, "object");
    }

    private static JsonObject file(int channel, long from, long to, String name) {
        JsonObject f = new JsonObject();
        f.addProperty("channel_id", channel);
        f.addProperty("from_time", from);
        f.addProperty("to_time", to);
        f.addProperty("duration", Fleet.hms(to - from));
        f.addProperty("from_date_time", Records.format(from, "dd-MM-yyyy HH:mm:ss"));
        f.addProperty("to_date_time", Records.format(to, "dd-MM-yyyy HH:mm:ss"));
        f.addProperty("filename", name);
        return f;
    }

    private JsonObject stream(int vehicleId) {
        JsonObject old = db.find("camera_streams", "vehicle_id", String.valueOf(vehicleId));
        JsonObject stream = old == null ? new JsonObject() : old.deepCopy();
        stream.addProperty("vehicle_id", vehicleId);
        return stream;
    }

    static boolean hasChannel(JsonObject camera, int channel) {
        for (JsonElement c : camera.getAsJsonArray("channel_list")) if (c.getAsJsonObject().get("channel_no").getAsInt() == channel) return true;
        return false;
    }

    /** A channel as the app writes it ("01"); 0 when it names none. */
    static int channel(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject recordingAnswer(boolean ok, String message) {
        JsonObject o = MobileService.envelope(ok, message, new JsonObject(), "object");
        o.addProperty("RESULT", ok ? "success" : "fail");
        o.addProperty("ERROR", ok ? "" : message);
        return o;
    }

    private static JsonObject fail(String message) {
        return MobileService.envelope(false, message, JsonNull.INSTANCE, "object");
    }
}
