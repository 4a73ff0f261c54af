/*
 * Stands in for the backend's answer builders: answers.json gives, for a method, the shape of its
 * answer as a template over the stand-in's records, and this fills it in.
 *   "$field"              a field of the current row (inner rows first), "$req.x" a request
 *                         parameter, "$user.x" a field of the calling user, "$env.x" the server's
 *                         own (base_url, now, now_second: now to the second, as times are kept, today)
 *   "text ${field} text"  the same, written into a string
 *   {"@each": "source", "@where": {...}, "@sort": "field" | "-field", "@limit": n, "@row": {...}}
 *                         one element per row of a source (Fleet.source), filtered and ordered
 *                         ("@order": "field" | "-field": ordered by a field of the rows it gives)
 *   {"@first": ...}       the same, first row only (null when there is none)
 *   "@by": ["f", ...]     with @each or @first: one row per group of equal fields, carrying
 *                         the group's size as "group_count"
 *   {"@count": "source", "@where": {...}}, {"@sum" | "@avg" | "@max" | "@min": "source", "@field": "f"}
 *   {"@pct": [part, whole]}, {"@div": [a, b]}, {"@str": x}, {"@join": "source", "@field": "f"}
 *   {"@int": x}            x rounded to a whole number, for fields the app reads as integers
 *   {"@split": x}          x's comma-separated parts as a list (ids the app posts joined)
 *   {"@filled": x}         whether x is given and not empty (a flag of what the app posted)
 *   {"@ids": x}            the same, or null (no filter) when x names none or has "0" or "-1" (the app's "all");
 *                          with "@else": y, y in that case (all of the user's, say)
 *   {"@date": millis, "@pattern": "dd-MM-yyyy HH:mm:ss"}   a time the app posts in milliseconds, as text
 *   {"@or": [a, b, ...]}  the first of them that is given (not null, "" or 0)
 *   {"@concat": [a, b, ...]}   lists: one list of their items (fixed items with rows of a source);
 *                         else their texts joined
 * A "@where" value may be a list (any of it), or {"from": a, "to": b} (a number range), and a key
 * may start with "!" (not equal).
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Templates {
    private static final Pattern FIELD = Pattern.compile("\\$\\{([\\w.]+)}");

    private final Function<String, List<JsonObject>> sources;
    private final JsonObject request;
    private final JsonObject user;
    private final JsonObject env;

    Templates(Function<String, List<JsonObject>> sources, JsonObject request, JsonObject user, JsonObject env) {
        this.sources = sources;
        this.request = request;
        this.user = user == null ? new JsonObject() : user;
        this.env = env;
    }

    JsonElement fill(JsonElement template) {
        return eval(template, new ArrayDeque<>());
    }

    private JsonElement eval(JsonElement t, Deque<JsonObject> scope) {
        if (t == null || t.isJsonNull()) return JsonNull.INSTANCE;
        if (t.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : t.getAsJsonArray()) out.add(eval(e, scope));
            return out;
        }
        if (t.isJsonPrimitive()) {
            if (!t.getAsJsonPrimitive().isString()) return t;
            String s = t.getAsString();
            if (s.startsWith("$") && !s.startsWith("${")) return lookup(s.substring(1), scope);
            if (!s.contains("${")) return t;
            Matcher m = FIELD.matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(text(lookup(m.group(1), scope))));
            m.appendTail(sb);
            return new JsonPrimitive(sb.toString());
        }
        JsonObject o = t.getAsJsonObject();
        if (o.has("@each") || o.has("@first")) {
            boolean first = o.has("@first");
            List<JsonObject> rows = rows(o, first ? "@first" : "@each", scope);
            JsonArray out = new JsonArray();
            for (JsonObject row : rows) {
                scope.push(row);
                out.add(o.has("@row") ? eval(o.get("@row"), scope) : row);
                scope.pop();
                if (first) return out.get(0);
            }
            if (o.has("@order")) {
                String f = o.get("@order").getAsString();
                String field = f.startsWith("-") ? f.substring(1) : f;
                Comparator<JsonElement> c = Comparator.comparing(r -> sortKey(r.getAsJsonObject().get(field)));
                out.asList().sort(f.startsWith("-") ? c.reversed() : c);
            }
            return first ? JsonNull.INSTANCE : out;
        }
        if (o.has("@count")) return new JsonPrimitive(rows(o, "@count", scope).size());
        for (String agg : new String[]{"@sum", "@avg", "@max", "@min"}) {
            if (o.has(agg)) {
                List<JsonObject> rows = rows(o, agg, scope);
                String f = o.get("@field").getAsString();
                double sum = 0, max = 0, min = rows.isEmpty() ? 0 : Double.MAX_VALUE;
                for (JsonObject r : rows) {
                    double d = number(r.get(f));
                    sum += d;
                    max = Math.max(max, d);
                    min = Math.min(min, d);
                }
                double v = agg.equals("@sum") ? sum : agg.equals("@avg") ? (rows.isEmpty() ? 0 : sum / rows.size()) : agg.equals("@max") ? max : min;
                return new JsonPrimitive(Fleet.round(v));
            }
        }
        if (o.has("@pct") || o.has("@div")) {
            boolean pct = o.has("@pct");
            JsonArray ab = o.getAsJsonArray(pct ? "@pct" : "@div");
            double a = number(eval(ab.get(0), scope)), b = number(eval(ab.get(1), scope));
            return new JsonPrimitive(b == 0 ? 0 : Fleet.round(a * (pct ? 100 : 1) / b));
        }
        if (o.has("@int")) return new JsonPrimitive(Math.round(number(eval(o.get("@int"), scope))));
        if (o.has("@str")) return new JsonPrimitive(text(eval(o.get("@str"), scope)));
        if (o.has("@split")) {
            JsonArray parts = new JsonArray();
            for (String part : text(eval(o.get("@split"), scope)).split(",")) if (!part.trim().isEmpty()) parts.add(part.trim());
            return parts;
        }
        if (o.has("@filled")) return new JsonPrimitive(!text(eval(o.get("@filled"), scope)).trim().isEmpty());
        if (o.has("@ids")) {
            JsonArray ids = new JsonArray();
            for (String part : text(eval(o.get("@ids"), scope)).split(",")) {
                if (part.trim().equals("0") || part.trim().equals("-1")) {
                    ids = new JsonArray();
                    break;
                }
                if (!part.trim().isEmpty()) ids.add(part.trim());
            }
            if (ids.size() > 0) return ids;
            return o.has("@else") ? eval(o.get("@else"), scope) : JsonNull.INSTANCE;
        }
        if (o.has("@or")) {
            for (JsonElement e : o.getAsJsonArray("@or")) {
                JsonElement v = eval(e, scope);
                String text = text(v);
                if (!text.isEmpty() && !text.equals("0")) return v;
            }
            return JsonNull.INSTANCE;
        }
        if (o.has("@concat")) {
            List<JsonElement> parts = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("@concat")) parts.add(eval(e, scope));
            if (parts.stream().allMatch(JsonElement::isJsonArray)) {
                JsonArray all = new JsonArray();
                for (JsonElement part : parts) all.addAll(part.getAsJsonArray());
                return all;
            }
            StringBuilder sb = new StringBuilder();
            for (JsonElement part : parts) sb.append(text(part));
            return new JsonPrimitive(sb.toString());
        }
        if (o.has("@date")) return new JsonPrimitive(Records.format((long) number(eval(o.get("@date"), scope)), o.get("@pattern").getAsString()));
        if (o.has("@join")) {
            StringBuilder sb = new StringBuilder();
            for (JsonObject r : rows(o, "@join", scope)) {
                if (sb.length() > 0) sb.append(o.has("@sep") ? o.get("@sep").getAsString() : ",");
                sb.append(text(r.get(o.get("@field").getAsString())));
            }
            return new JsonPrimitive(sb.toString());
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) out.add(e.getKey(), eval(e.getValue(), scope));
        return out;
    }

    private List<JsonObject> rows(JsonObject o, String key, Deque<JsonObject> scope) {
        List<JsonObject> rows = new ArrayList<>(sources.apply(o.get(key).getAsString()));
        if (o.has("@where")) {
            JsonObject where = o.getAsJsonObject("@where");
            rows.removeIf(r -> !matches(r, where, scope));
        }
        if (o.has("@by")) {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject r : rows) {
                StringBuilder group = new StringBuilder();
                for (JsonElement f : o.getAsJsonArray("@by")) group.append(text(r.get(f.getAsString()))).append('\u0001');
                JsonObject g = groups.get(group.toString());
                if (g == null) {
                    g = r.deepCopy();
                    g.addProperty("group_count", 0);
                    groups.put(group.toString(), g);
                }
                g.addProperty("group_count", g.get("group_count").getAsInt() + 1);
            }
            rows = new ArrayList<>(groups.values());
        }
        if (o.has("@sort")) {
            String f = o.get("@sort").getAsString();
            boolean desc = f.startsWith("-");
            String field = desc ? f.substring(1) : f;
            Comparator<JsonObject> c = Comparator.comparing(r -> sortKey(r.get(field)));
            rows.sort(desc ? c.reversed() : c);
        }
        if (o.has("@limit")) {
            int limit = o.get("@limit").getAsInt();
            if (rows.size() > limit) rows = new ArrayList<>(rows.subList(0, limit));
        }
        return rows;
    }

    private boolean matches(JsonObject row, JsonObject where, Deque<JsonObject> scope) {
        for (Map.Entry<String, JsonElement> e : where.entrySet()) {
            boolean not = e.getKey().startsWith("!");
            String field = not ? e.getKey().substring(1) : e.getKey();
            JsonElement want = eval(e.getValue(), scope);
            if (want.isJsonNull()) continue;          // a filter that the request does not give
            String have = text(row.get(field));
            boolean hit = false;
            if (want.isJsonObject() && want.getAsJsonObject().has("from")) {
                double d = number(row.get(field));
                hit = d >= number(want.getAsJsonObject().get("from")) && d <= number(want.getAsJsonObject().get("to"));
            } else if (want.isJsonArray()) {
                for (JsonElement w : want.getAsJsonArray()) hit |= same(have, text(w));
            } else {
                hit = same(have, text(want));
            }
            if (hit == not) return false;
        }
        return true;
    }

    private static boolean same(String a, String b) {
        if (a.equalsIgnoreCase(b)) return true;
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String sortKey(JsonElement e) {
        if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return String.format("%020.4f", e.getAsDouble());
        return text(e);
    }

    private JsonElement lookup(String path, Deque<JsonObject> scope) {
        String[] parts = path.split("\\.");
        JsonElement cur = null;
        int i = 1;
        if (parts[0].equals("req")) {
            cur = request;
        } else if (parts[0].equals("user")) {
            cur = user;
        } else if (parts[0].equals("env")) {
            cur = env;
        } else {
            Iterator<JsonObject> it = scope.iterator();
            while (it.hasNext() && cur == null) {
                JsonObject row = it.next();
                if (row.has(parts[0])) cur = row.get(parts[0]);
            }
            if (cur == null && request.has(parts[0])) cur = request.get(parts[0]);
        }
        for (; i < parts.length && cur != null && cur.isJsonObject(); i++) cur = cur.getAsJsonObject().get(parts[i]);
        return cur == null || i < parts.length ? JsonNull.INSTANCE : cur;
    }

    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber() && p.getAsDouble() == Math.rint(p.getAsDouble()) && Math.abs(p.getAsDouble()) < 1e15) {
                return String.valueOf(p.getAsLong());
            }
            return p.getAsString();
        }
        return e.toString();
    }

    static double number(JsonElement e) {
        try {
            return e == null || e.isJsonNull() ? 0 : Double.parseDouble(text(e));
        } catch (NumberFormatException ex) {
            return 0;
        }
    }
}
