/*
 * Stands in for the backend's camera snapshot service on MQTT (main/livecamera: util/MqttCameraHelper,
 * the dash cam and MDVR snapshot screens): it listens on /SnapshotCameraServices for the app's
 * request (imei_no, channel, requestTime, topic_name) and answers on the request's topic_name in
 * the envelope MqttCameraHelper reads: {"result", "status", "message", "data": {"request_time",
 * "functionality", "link"}} (a FAIL too carries the data, without a link, as the screens show its
 * message only then). The camera of the IMEI's vehicle (records.json "cameras") takes the
 * picture when it has the snapshot feature (4110 or 4113) and the channel; the picture is kept
 * (table camera_snapshots, listed by getCameraFileList) and served at its link, /snapshot/<file>,
 * as a PNG of the channel's resolution (records.json "cameras" channel_list width x height). An
 * unknown IMEI, a camera without snapshots or the channel, or an expired subscription answer FAIL.
 */
package trakzee.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class CameraSnapshots {
    static final String TOPIC = "/SnapshotCameraServices";

    private final BackendServer server;
    private final Records db;
    private final String broker;
    private ScheduledExecutorService timer;
    private MqttClient client;

    CameraSnapshots(BackendServer server, Records db, String host, int port) {
        this.server = server;
        this.db = db;
        this.broker = "tcp://" + host + ":" + port;
    }

    void start() {
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stand-in-snapshots");
            t.setDaemon(true);
            return t;
        });
        timer.scheduleWithFixedDelay(this::connect, 0, 5, TimeUnit.SECONDS);
    }

    void stop() {
        if (timer != null) timer.shutdownNow();
        try {
            if (client != null && client.isConnected()) client.disconnect(1000);
            if (client != null) client.close();
        } catch (MqttException ignored) {
            // the broker went away first
        }
        client = null;
    }

    private void connect() {
        if (client != null && client.isConnected()) return;
        try {
            if (client == null) client = new MqttClient(broker, "trakzee-stand-in-camera-" + System.nanoTime(), new MemoryPersistence());
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            options.setConnectionTimeout(3);
            client.connect(options);
            client.subscribe(TOPIC, 1, (topic, message) -> answer(new String(message.getPayload(), StandardCharsets.UTF_8)));
        } catch (MqttException e) {
            // no broker yet: tried again on the next round
        }
    }

    private void answer(String payload) {
        JsonObject request;
        try {
            request = JsonParser.parseString(payload).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String topic = MobileService.str(request, "topic_name");
        if (topic.isEmpty()) return;
        JsonObject reply = snapshot(request);
        try {
            client.publish(topic, new MqttMessage(reply.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (MqttException ignored) {
            // the app went away
        }
    }

    /** Takes the asked channel's picture, or tells why the camera can't. */
    JsonObject snapshot(JsonObject request) {
        long asked = MobileService.time(request.get("requestTime"), false);
        JsonObject data = new JsonObject();
        data.addProperty("request_time", asked > 0 ? asked : System.currentTimeMillis());
        data.addProperty("functionality", MobileService.str(request, "video_type"));
        data.addProperty("link", "");
        JsonObject v = db.find("vehicles", "imei", MobileService.str(request, "imei_no"));
        JsonObject camera = v == null ? null : db.find("cameras", "vehicle_id", v.get("vehicle_id").getAsString());
        if (camera == null) return fail("No camera answers for this IMEI", data);
        if (Fleet.blocked(v)) return fail("The subscription of this vehicle has expired", data);
        String features = "," + MobileService.str(camera, "camera_feature_ids") + ",";
        if (!features.contains(",4110,") && !features.contains(",4113,")) return fail("This camera takes no snapshots", data);
        int channel = CameraStreams.channel(MobileService.str(request, "channel"));
        JsonObject ch = channelOf(camera, channel);
        if (ch == null) return fail("The camera has no channel " + MobileService.str(request, "channel"), data);
        long now = System.currentTimeMillis();
        String file = v.get("imei").getAsString() + "_ch" + channel + "_" + now + ".png";
        JsonObject kept = new JsonObject();
        kept.addProperty("vehicle_id", v.get("vehicle_id").getAsInt());
        kept.addProperty("channel", channel);
        kept.addProperty("from_millis", now);
        kept.addProperty("to_millis", now);
        kept.addProperty("file", file);
        db.put("camera_snapshots", "snapshot_id", kept);
        data.addProperty("link", server.baseUrl() + "snapshot/" + file);
        return MobileService.envelope(true, "Snapshot taken on " + ch.get("channel_name").getAsString(), data, "object");
    }

    /** The PNG of a kept snapshot (a plain frame of its channel's resolution), or null. */
    byte[] image(String file) {
        JsonObject kept = db.find("camera_snapshots", "file", file);
        if (kept == null) return null;
        JsonObject camera = db.find("cameras", "vehicle_id", kept.get("vehicle_id").getAsString());
        JsonObject ch = camera == null ? null : channelOf(camera, kept.get("channel").getAsInt());
        if (ch == null) return null;
        BufferedImage picture = new BufferedImage(ch.get("width").getAsInt(), ch.get("height").getAsInt(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(Color.DARK_GRAY);
        g.fillRect(0, 0, picture.getWidth(), picture.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static JsonObject channelOf(JsonObject camera, int channel) {
        for (JsonElement c : camera.getAsJsonArray("channel_list")) {
            if (c.getAsJsonObject().get("channel_no").getAsInt() == channel) return c.getAsJsonObject();
        }
        return null;
    }

    /** A FAIL that still carries the request's data, which the app needs to show the message. */
    private static JsonObject fail(String message, JsonObject data) {
        return MobileService.envelope(false, message, data, "object");
    }
}
