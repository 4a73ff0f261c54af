/*
 * Stands in for the backend's camera video history (VideoHistoryPlaybackActivity, HistoryPlaybackVideoActivity):
 * getHistoryPlaybackStreamingLink looks in what the vehicle's camera recorded on the asked channel
 * (records.json "video_recordings": each starts `ago` minutes before the server's start and lasts
 * `minutes`) for the asked time, and starts a playback stream of the part recorded in it (table
 * video_streams), whose URL it gives; stopVideoHistoryStreaming ends the vehicle's streams on that channel.
 * The MDVR playback screens (PlaybackVideoActivity): setStreamingStatus "history" starts the stream
 * of one of the files that CameraStreams listed.
 */
package trakzee.standin;

import com.google.gson.JsonObject;

final class VideoHistory {
    private final BackendServer server;
    private final Records db;
    private final Fleet fleet;

    VideoHistory(BackendServer server, Records db, Fleet fleet) {
        this.server = server;
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method, JsonObject params) {
        return method.equals("getHistoryPlaybackStreamingLink") || method.equals("stopVideoHistoryStreaming")
                || method.equals("setStreamingStatus") && MobileService.str(params, "videotype").equals("history");
    }

    JsonObject handle(MobileService.Call call, JsonObject user) {
        if (call.method.equals("setStreamingStatus")) return streamingStatus(call, user);
        JsonObject v = db.find("vehicles", "vehicle_id", MobileService.str(call.params, "vehicle_id"));
        if (user == null || v == null || !fleet.vehiclesOf(user).contains(v)) return fail("Vehicle not found");
        String channel = MobileService.str(call.params, "channel_id");
        if (call.method.equals("stopVideoHistoryStreaming")) {
            for (JsonObject s : db.table("video_streams")) {
                if (s.get("vehicle_id").getAsInt() != v.get("vehicle_id").getAsInt() || !s.get("channel_no").getAsString().equals(channel)) continue;
                s.addProperty("stopped", true);
                db.put("video_streams", "stream_id", s);
            }
            return MobileService.envelope(true, "Streaming stopped", new JsonObject(), "object");
        }
        if (Fleet.blocked(v)) return fail("The subscription of this vehicle has expired");
        long from = MobileService.time(call.params.get("start_time"), false);
        long to = MobileService.time(call.params.get("end_time"), false);
        if (from <= 0 || to <= from) return fail("Select a valid time range");
        for (JsonObject r : db.table("video_recordings")) {
            if (r.get("vehicle_id").getAsInt() != v.get("vehicle_id").getAsInt() || !r.get("channel_no").getAsString().equals(channel)) continue;
            long start = r.get("millis").getAsLong();
            long end = start + r.get("minutes").getAsLong() * Fleet.MINUTE;
            if (end <= from || start >= to) continue;
            JsonObject stream = new JsonObject();
            stream.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
            stream.addProperty("channel_no", channel);
            stream.addProperty("from", Math.max(from, start));
            stream.addProperty("to", Math.min(to, end));
            stream.addProperty("stopped", false);
            int id = db.put("video_streams", "stream_id", stream);
            JsonObject data = new JsonObject();
            data.addProperty("video_url", server.baseUrl() + "playback/" + r.get("file").getAsString() + "?stream=" + id
                    + "&from=" + (Math.max(from, start) - start) / 1000 + "&to=" + (Math.min(to, end) - start) / 1000);
            return MobileService.envelope(true, "", data, "object");
        }
        return fail("No recording on this channel for the selected time");
    }

    private JsonObject streamingStatus(MobileService.Call call, JsonObject user) {
        JsonObject v = db.find("vehicles", "vehicle_id", MobileService.str(call.params, "vehicleid"));
        if (user == null || v == null || !fleet.vehiclesOf(user).contains(v)) return fail("Vehicle not found");
        if (Fleet.blocked(v)) return fail("The subscription of this vehicle has expired");
        int channel = Records.asInt(call.params.get("channelid"));
        long from = MobileService.time(call.params.get("fromtime"), false);
        long to = MobileService.time(call.params.get("totime"), false);
        if (from <= 0 || to <= from) return fail("Select a valid time range");
        JsonObject part = new JsonObject();
        part.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
        part.addProperty("channel_no", channel);
        part.addProperty("from", from);
        part.addProperty("to", to);
        part.addProperty("user_id", user.get("USERID").getAsInt());
        if (!recorded(part)) return fail("No recording on this channel for the selected time");
        part.addProperty("stopped", false);
        db.put("video_streams", "stream_id", part);
        return MobileService.envelope(true, "Streaming started", new JsonObject(), "object");
    }

    /** Whether the vehicle's camera recorded anything on the channel within [from, to]. */
    private boolean recorded(JsonObject asked) {
        long from = asked.get("from").getAsLong();
        long to = asked.get("to").getAsLong();
        for (JsonObject r : db.table("video_recordings")) {
            if (r.get("vehicle_id").getAsInt() != asked.get("vehicle_id").getAsInt()
                    || r.get("channel_no").getAsInt() != asked.get("channel_no").getAsInt()) continue;
            long start = Math.max(from, r.get("millis").getAsLong());
            long end = Math.min(to, r.get("millis").getAsLong() + r.get("minutes").getAsLong() * Fleet.MINUTE);
            if (end > start) return true;
        }
        return false;
    }

    private static JsonObject fail(String message) {
        return MobileService.envelope(false, message, new JsonObject(), "object");
    }
}
