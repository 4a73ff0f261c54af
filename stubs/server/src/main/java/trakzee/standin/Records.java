/*
 * Stands in for the backend's database: the records that the stand-in server answers from, read
 * from the JSON data files under /backend on the class path (stubs/server/src/main/resources), and
 * the records that the app posts while the server runs (kept in memory, so each start begins from
 * the data files again). Times in the data files are relative to the server's start ("ago":
 * minutes before it, "in_days": days after it), so two days of history are always the last two.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Records {
    static final String STAMP = "yyyy-MM-dd HH:mm:ss";

    final long start = System.currentTimeMillis();
    final JsonObject accounts = read("accounts.json");
    final JsonObject fleet = read("fleet.json");
    final JsonObject history = read("history.json");
    final JsonObject answers = read("answers.json");
    /** The shape of each method's data (list, report, string, result, login); others are objects. */
    final Map<String, String> shapes = new LinkedHashMap<>();
    final JsonObject side = read("side.json");
    /** Tables by name: the data files' record lists, then what the app posts, by method noun. */
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private int nextId = 90001;

    Records() {
        JsonObject methods = read("methods.json");
        for (String shape : methods.keySet()) {
            if (!shape.startsWith("_")) for (JsonElement m : methods.getAsJsonArray(shape)) shapes.put(m.getAsString(), shape);
        }
        JsonObject records = read("records.json");
        for (String name : records.keySet()) if (!name.startsWith("_")) tables.put(name, rows(records.getAsJsonArray(name)));
        JsonObject jobs = read("jobs.json");
        for (String name : jobs.keySet()) if (!name.startsWith("_")) tables.put(name, rows(jobs.getAsJsonArray(name)));
        for (String name : new String[]{"users", "companies", "branches", "regions"}) tables.put(name, rows(accounts.getAsJsonArray(name)));
        for (String name : new String[]{"vehicles", "drivers", "places"}) tables.put(name, rows(fleet.getAsJsonArray(name)));
    }

    private static JsonObject read(String name) {
        InputStream in = Records.class.getResourceAsStream("/backend/" + name);
        if (in == null) throw new IllegalStateException("missing data file /backend/" + name);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private List<JsonObject> rows(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) for (JsonElement e : array) list.add(resolveTimes(e.getAsJsonObject().deepCopy()));
        return list;
    }

    /**
     * Turns relative times into dates: "ago" (minutes) into time/date/millis, "in_days" into due_date,
     * "recovered_ago" (minutes) into recovered_millis/recovered_time.
     */
    JsonObject resolveTimes(JsonObject row) {
        if (row.has("ago")) {
            long millis = start - row.get("ago").getAsLong() * Fleet.MINUTE;
            row.addProperty("millis", millis);
            row.addProperty("time", format(millis, STAMP));
            row.addProperty("date", format(millis, "yyyy-MM-dd"));
        }
        if (row.has("in_days")) {
            long millis = start + row.get("in_days").getAsLong() * Fleet.DAY;
            row.addProperty("due_millis", millis);
            row.addProperty("due_date", format(millis, "yyyy-MM-dd"));
        }
        if (row.has("recovered_ago")) {
            long millis = start - row.get("recovered_ago").getAsLong() * Fleet.MINUTE;
            row.addProperty("recovered_millis", millis);
            row.addProperty("recovered_time", format(millis, STAMP));
        }
        return row;
    }

    static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }

    synchronized List<JsonObject> table(String name) {
        return new ArrayList<>(tables.getOrDefault(name, List.of()));
    }

    synchronized JsonObject find(String table, String key, String value) {
        for (JsonObject row : tables.getOrDefault(table, List.of())) {
            if (row.has(key) && row.get(key).getAsString().equalsIgnoreCase(value)) return row;
        }
        return null;
    }

    /** Adds a posted record, or replaces the one with the same id; gives back its id. */
    synchronized int put(String table, String idKey, JsonObject record) {
        List<JsonObject> list = tables.computeIfAbsent(table, k -> new ArrayList<>());
        int id = record.has(idKey) ? asInt(record.get(idKey)) : 0;
        if (id <= 0) {
            id = nextId++;
            record.addProperty(idKey, id);
        }
        for (int i = 0; i < list.size(); i++) {
            JsonObject old = list.get(i);
            if (old.has(idKey) && asInt(old.get(idKey)) == id) {
                JsonObject merged = old.deepCopy();
                for (String k : record.keySet()) if (!record.get(k).isJsonNull()) merged.add(k, record.get(k));
                list.set(i, merged);
                return id;
            }
        }
        list.add(record);
        return id;
    }

    synchronized boolean remove(String table, String idKey, int id) {
        return tables.getOrDefault(table, new ArrayList<>()).removeIf(r -> r.has(idKey) && asInt(r.get(idKey)) == id);
    }

    static int asInt(JsonElement e) {
        try {
            return e == null || e.isJsonNull() ? 0 : (int) Double.parseDouble(e.getAsString().trim());
        } catch (RuntimeException ex) {
            return 0;
        }
    }
}
