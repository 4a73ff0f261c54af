/*
 * Stands in for the backend's report customization (getReportCustomization): the columns of a
 * report screen, from report_columns.json, as the headers that BaseReportFragment and
 * BaseReportDetailActivity build their tables and exports from (a header's name is the column's
 * key in the screen's report item). The app keeps the headers by screen id alone, so a screen id
 * that two screens ask with (an overview and its detail) answers the columns of both: each item
 * takes the keys it knows. A screen with no columns answers none (it has fixed ones).
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ReportColumns {
    /** Column keys by screen id, the screen's types in the file's order. */
    private final Map<Integer, List<String>> columns = new LinkedHashMap<>();

    ReportColumns() {
        try (Reader in = new InputStreamReader(ReportColumns.class.getResourceAsStream("/backend/report_columns.json"), StandardCharsets.UTF_8)) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("screens")) {
                JsonObject screen = e.getAsJsonObject();
                List<String> keys = columns.computeIfAbsent(screen.get("screen_id").getAsInt(), k -> new ArrayList<>());
                for (JsonElement key : screen.getAsJsonArray("columns")) if (!keys.contains(key.getAsString())) keys.add(key.getAsString());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The template's answer (the customization without headers), with the asked screen's columns. */
    JsonObject answer(MobileService.Call call, JsonObject answer) {
        String asked = MobileService.str(call.params, "screen_id");
        List<String> keys = asked.matches("\\d+") ? columns.get(Integer.parseInt(asked)) : null;
        int screen = keys == null ? 0 : Integer.parseInt(asked);
        if (keys == null || !(answer.get("data") instanceof JsonObject)) return answer;
        JsonArray header = new JsonArray();
        for (int i = 0; i < keys.size(); i++) {
            JsonObject h = new JsonObject();
            h.addProperty("id", screen * 100 + i + 1);
            h.addProperty("screen_property_id", screen * 100 + i + 1);
            h.addProperty("property_id", keys.get(i));
            h.addProperty("name", keys.get(i));
            h.addProperty("caption", keys.get(i));
            h.addProperty("index", i + 1);
            h.addProperty("order", i + 1);
            h.addProperty("sort_index", i + 1);
            h.addProperty("sort_with", keys.get(i));
            h.addProperty("align", "center");
            h.addProperty("width", 120);
            for (String flag : new String[]{"display", "showable", "printable", "searchable", "sortable"}) h.addProperty(flag, true);
            h.addProperty("show_image", false);
            h.addProperty("is_read_only", false);
            header.add(h);
        }
        answer.getAsJsonObject("data").add("header", header);
        return answer;
    }
}
