/*
 * Stands in for the backend's live-position feed: through the MQTT broker (Debian's mosquitto on
 * loopback, the login answer's mqtt_info) it publishes each watched vehicle's position to the topic
 * v_<vehicleId>, in the payload that util/MqttHelper reads (MqttLiveData):
 *   {"id": 1001, "angle": 176.0, "latlng": {"lat": 23.11, "lng": 72.58}, "loc": "...",
 *    "speed": 36, "status": "Running", "status_since": "00:12", "time_inMillis": 1700000000000}
 * The moving vehicle (fleet.json "live") is always published; a vehicle that the app starts
 * watching (its "start" message on /config) is published until "stop" or until its keepalives
 * end. Every stub.mqtt.interval seconds (default 5). No broker: it tries again now and then,
 * and nothing fails.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class LivePositions {
    private static final long WATCH_MILLIS = 120_000L;

    private final Fleet fleet;
    private final String broker;
    private final Map<Integer, Long> watched = new ConcurrentHashMap<>();
    private ScheduledExecutorService timer;
    private MqttClient client;
    private long nextTry;

    LivePositions(Fleet fleet, String host, int port) {
        this.fleet = fleet;
        this.broker = "tcp://" + host + ":" + port;
    }

    void start() {
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stand-in-mqtt");
            t.setDaemon(true);
            return t;
        });
        long every = Long.getLong("stub.mqtt.interval", 5);
        timer.scheduleWithFixedDelay(this::tick, 0, every, TimeUnit.SECONDS);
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

    private void tick() {
        try {
            if (!connected()) return;
            long now = System.currentTimeMillis();
            watched.entrySet().removeIf(e -> e.getValue() < now);
            publish(fleet.liveVehicle());
            for (Integer id : watched.keySet()) if (id != fleet.liveVehicle()) publish(id);
        } catch (RuntimeException | MqttException e) {
            // a lost broker is retried on a later tick
        }
    }

    private boolean connected() {
        if (client != null && client.isConnected()) return true;
        if (System.currentTimeMillis() < nextTry) return false;
        nextTry = System.currentTimeMillis() + 15_000L;
        try {
            if (client == null) client = new MqttClient(broker, "trakzee-stand-in-" + System.nanoTime(), new MemoryPersistence());
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            options.setConnectionTimeout(3);
            client.connect(options);
            client.subscribe("/config", 1, (topic, message) -> config(new String(message.getPayload(), StandardCharsets.UTF_8)));
            return true;
        } catch (MqttException e) {
            return false;
        }
    }

    /** The app's watch requests: start, keepalive (vehicle ids in a list) and stop. */
    private void config(String payload) {
        try {
            JsonObject o = JsonParser.parseString(payload).getAsJsonObject();
            String type = o.has("type") ? o.get("type").getAsString() : "";
            String action = o.has("action") ? o.get("action").getAsString() : "";
            JsonElement ids = o.get("vehicle_id");
            JsonArray list = new JsonArray();
            if (ids != null && ids.isJsonArray()) list = ids.getAsJsonArray();
            else if (ids != null) list.add(ids);
            for (JsonElement id : list) {
                if (action.equals("stop")) watched.remove(id.getAsInt());
                else if (action.equals("start") || type.equals("keepalive")) watched.put(id.getAsInt(), System.currentTimeMillis() + WATCH_MILLIS);
            }
        } catch (RuntimeException ignored) {
            // not a watch request
        }
    }

    private void publish(int vehicleId) throws MqttException {
        JsonObject v = null;
        for (JsonObject row : fleet.source("vehicles", all(vehicleId))) v = row;
        if (v == null || v.get("expired").getAsBoolean() || v.get("suspended").getAsBoolean()) return;
        JsonObject p = new JsonObject();
        p.addProperty("id", vehicleId);
        p.addProperty("angle", v.get("angle").getAsDouble());
        JsonObject latlng = new JsonObject();
        latlng.addProperty("lat", v.get("lat").getAsDouble());
        latlng.addProperty("lng", v.get("lng").getAsDouble());
        p.add("latlng", latlng);
        p.addProperty("loc", v.get("location").getAsString());
        p.addProperty("speed", v.get("speed").getAsInt());
        String status = v.get("status").getAsString();
        p.addProperty("status", status.equals("STOP") ? "Stopped" : status.charAt(0) + status.substring(1).toLowerCase());
        p.addProperty("status_since", v.get("since").getAsString());
        p.addProperty("time_inMillis", v.get("millis").getAsLong());
        MqttMessage message = new MqttMessage(p.toString().getBytes(StandardCharsets.UTF_8));
        message.setQos(0);
        client.publish("v_" + vehicleId, message);
    }

    /** A query for one vehicle, whoever owns it. */
    private static Fleet.Query all(int vehicleId) {
        Fleet.Query q = new Fleet.Query();
        q.user = new JsonObject();
        JsonArray ids = new JsonArray();
        ids.add(vehicleId);
        q.user.add("vehicles", ids);
        return q;
    }
}
