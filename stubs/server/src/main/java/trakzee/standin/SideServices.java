/*
 * Stands in for the other services that the app calls, under the same server root:
 *  - the support-ticket CRM API of remote/VtsServiceTicket (/crm/v3/objects/tickets..., /crm/v3/
 *    objects/emails, /crm/v4/.../associations, /crm-pipelines/v1/pipelines/tickets, /files/v3/...),
 *    kept in tables "tickets", "emails", "files" (side.json holds the pipeline and a few tickets);
 *  - the e-lock API of com.calrelin.safelib (ConService.aspx?method=..., /oauth2/token,
 *    /v3/key/get), answered by ELockService;
 *  - the place search (/arcgis/rest/services/World/GeocodeServer/suggest and /find) and the
 *    HubSpot id lookup (/CERP/jsp/GetHubspotID.jsp), answered from the named places and companies;
 *  - the road route between two points of FindNearByFragment (/route/v1/driving/lat,lng;lat,lng,
 *    in the OSRM form that it reads: routes[0] with distance, duration and the legs' turn points);
 *  - the privacy policy page that the login answer links to (/privacy_policy.html);
 *  - a plain sign-in page for single sign-on (/sso/authorize, the address getSSOLogin gives): it
 *    checks a stand-in user's name and password and sends the browser on to /sso/callback with
 *    the user name and a one-time token, which doLogin takes (sso_login_token) in place of a
 *    password; no identity service is involved;
 *  - the vehicle type icons of setUserWiseVehicleTypeIcon (/icons/<type>.svg): one solid circle;
 *  - the fixed-URL widget feeds of DashboardViewModel (/v3/<uuid>): an empty success, as any
 *    mobileservice method without records.
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SideServices {
    /** An answer: status, content type, body. */
    static final class Reply {
        final int status;
        final String type;
        final String body;

        Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(JsonElement e) {
            return new Reply(200, "application/json", e.toString());
        }
    }

    private static final Pattern TICKET = Pattern.compile("/crm/v3/objects/tickets/(\\d+)");
    private static final Pattern EMAIL = Pattern.compile("/crm/v3/objects/emails/(\\d+)");
    private static final Pattern ASSOCIATE = Pattern.compile("/crm/v4/objects/([^/]+)/(\\d+)/associations/default/([^/]+)/(\\d+)");
    private static final Pattern SIGNED = Pattern.compile("/files/v3/files/(\\d+)/signed-url");
    private static final Pattern ICON = Pattern.compile("/icons/([\\w ]+)\\.svg");
    private static final Pattern ROUTE = Pattern.compile(".*/driving/([-\\d.E]+),([-\\d.E]+);([-\\d.E]+),([-\\d.E]+)");

    private final BackendServer server;
    private final Records db;
    private final ELockService lock;

    SideServices(BackendServer server, Records db) {
        this.server = server;
        this.db = db;
        this.lock = new ELockService(db);
        for (JsonElement e : db.side.getAsJsonArray("tickets")) db.put("tickets", "id", ticket(e.getAsJsonObject().deepCopy()));
    }

    Reply handle(String verb, String path, JsonObject params, JsonElement body, String text) {
        Matcher m;
        if (path.startsWith("/crm-pipelines/v1/pipelines/tickets")) return Reply.json(db.side.getAsJsonObject("pipelines"));
        if (path.equals("/crm/v3/objects/tickets/search")) return Reply.json(search(body == null ? new JsonObject() : body.getAsJsonObject()));
        if (path.equals("/crm/v3/objects/tickets") && verb.equals("POST")) return Reply.json(createTicket(params));
        if (path.startsWith("/crm/v3/objects/tickets") && params.has("ticketId")) return ticketDetail(params.get("ticketId").getAsString());
        if ((m = TICKET.matcher(path)).matches()) return ticketDetail(m.group(1));
        if (path.equals("/crm/v3/objects/emails") && verb.equals("POST")) return Reply.json(createEmail(params));
        if ((m = EMAIL.matcher(path)).matches()) {
            JsonObject email = db.find("emails", "id", m.group(1));
            return email == null ? new Reply(404, "application/json", "{\"message\":\"no such email\"}") : Reply.json(email);
        }
        if ((m = ASSOCIATE.matcher(path)).matches()) return Reply.json(associate(m.group(2), m.group(4)));
        if (path.equals("/files/v3/folders")) {
            JsonObject folder = new JsonObject();
            folder.addProperty("id", String.valueOf(db.put("folders", "id", params.deepCopy())));
            return Reply.json(folder);
        }
        if (path.equals("/files/v3/files")) return Reply.json(upload(params));
        if ((m = SIGNED.matcher(path)).matches()) {
            JsonObject file = db.find("files", "id", m.group(1));
            return file == null ? new Reply(404, "application/json", "{\"message\":\"no such file\"}") : Reply.json(file);
        }
        if (path.endsWith("ConService.aspx")) return lock.conService(params);
        if (path.endsWith("/oauth2/token")) return lock.token(params);
        if (path.endsWith("/v3/key/get")) return lock.key(params);
        if (path.endsWith("/GeocodeServer/suggest")) return Reply.json(suggest(MobileService.str(params, "text")));
        if (path.endsWith("/GeocodeServer/find")) return Reply.json(find(MobileService.str(params, "magicKey"), MobileService.str(params, "text")));
        if ((m = ROUTE.matcher(path)).matches()) {
            return Reply.json(route(Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2)), Double.parseDouble(m.group(3)),
                    Double.parseDouble(m.group(4))));
        }
        if (path.endsWith("/GetHubspotID.jsp")) return hubspotId(MobileService.str(params, "customer_name"));
        if (path.matches("/v3/[0-9a-f]{8}-[0-9a-f-]{27}")) return Reply.json(MobileService.envelope(true, "", new JsonObject(), "object"));
        if (path.equals("/sso/authorize")) return signIn(verb, params);
        if (path.equals("/sso/callback")) return new Reply(200, "text/html", "<html><body><p>Signed in.</p></body></html>");
        if ((m = ICON.matcher(path)).matches() && db.find("vehicles", "vehicle_type", m.group(1)) != null) {
            return new Reply(200, "image/svg+xml", "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"48\" height=\"48\" viewBox=\"0 0 48 48\">"
                    + "<circle cx=\"24\" cy=\"24\" r=\"20\" fill=\"#1565C0\"/></svg>");
        }
        if (path.endsWith("/privacy_policy.html")) {
            return new Reply(200, "text/html", "<html><body><h1>Privacy policy</h1><p>Positions, alerts and account data are"
                    + " kept to run the tracking service for the account's owner and are not shared.</p></body></html>");
        }
        return null;
    }

    // ---- single sign-on ----

    /** GET: the sign-in form; POST (form user_name, password): on to the callback with a token, or the form again. */
    private Reply signIn(String verb, JsonObject params) {
        String name = MobileService.str(params, "user_name");
        String error = "";
        if (verb.equals("POST")) {
            JsonObject user = db.find("users", "USERNAME", name);
            if (user != null && user.get("password").getAsString().equals(MobileService.str(params, "password"))) {
                JsonObject token = new JsonObject();
                token.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                token.addProperty("user_name", user.get("USERNAME").getAsString());
                db.put("sso_tokens", "token_id", token);
                String back = server.baseUrl() + "sso/callback?token=" + token.get("token").getAsString() + "&user_name=" + encode(user.get("USERNAME").getAsString());
                return new Reply(200, "text/html", "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + back + "\"></head>"
                        + "<body><a href=\"" + back + "\">Continue</a></body></html>");
            }
            error = "<p>Invalid user name or password</p>";
        }
        return new Reply(200, "text/html", "<html><body><h1>Sign in</h1>" + error + "<form method=\"post\" action=\"/sso/authorize\">"
                + "<input name=\"user_name\" value=\"" + name.replace("\"", "&quot;") + "\"><input type=\"password\" name=\"password\">"
                + "<button type=\"submit\">Sign in</button></form></body></html>");
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    // ---- tickets ----

    private JsonObject ticket(JsonObject t) {
        if (t.has("ago")) {
            long millis = db.start - t.get("ago").getAsLong() * Fleet.MINUTE;
            t.remove("ago");
            JsonObject p = t.getAsJsonObject("properties");
            p.addProperty("createdate", Instant.ofEpochMilli(millis).toString());
            p.addProperty("hs_lastmodifieddate", Instant.ofEpochMilli(millis).toString());
            p.addProperty("create_date_millis", millis);
            p.addProperty("last_modified_millis", millis);
            t.addProperty("createdAt", Instant.ofEpochMilli(millis).toString());
            t.addProperty("updatedAt", Instant.ofEpochMilli(millis).toString());
        }
        t.getAsJsonObject("properties").addProperty("hs_object_id", t.get("id").getAsString());
        return t;
    }

    private JsonObject search(JsonObject request) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject t : db.table("tickets")) {
            boolean any = !request.has("filterGroups") || request.getAsJsonArray("filterGroups").size() == 0;
            if (request.has("filterGroups")) {
                for (JsonElement g : request.getAsJsonArray("filterGroups")) {
                    boolean all = true;
                    for (JsonElement f : g.getAsJsonObject().getAsJsonArray("filters")) all &= passes(t, f.getAsJsonObject());
                    any |= all;
                }
            }
            if (any) hits.add(t);
        }
        // Every hit is sorted newest created first, and the request's sorts, query and properties
        // are never read, where the HubSpot search honours them.
        hits.sort((a, b) -> Long.compare(millis(b), millis(a)));
        int after = request.has("after") ? Math.max(0, request.get("after").getAsInt()) : 0;
        // Without a limit this stub returns up to 100 tickets and has no upper bound, whereas
        // HubSpot pages 10 at a time by default and caps a page at 200; for example, 130 hits with
        // no limit give one page of 100 and next.after "100".
        int limit = request.has("limit") ? request.get("limit").getAsInt() : 100;
        JsonArray page = new JsonArray();
        for (int i = after; i < Math.min(hits.size(), after + limit); i++) page.add(hits.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("total", hits.size());
        out.add("results", page);
        JsonObject next = new JsonObject();
        // On the last page the stub still sends paging.next with after "-1", where HubSpot leaves
        // paging out.
        next.addProperty("after", after + limit < hits.size() ? String.valueOf(after + limit) : "-1");
        JsonObject paging = new JsonObject();
        paging.add("next", next);
        out.add("paging", paging);
        return out;
    }

    private static long millis(JsonObject t) {
        return t.getAsJsonObject("properties").get("create_date_millis").getAsLong();
    }

    private static boolean passes(JsonObject t, JsonObject f) {
        String name = f.get("propertyName").getAsString();
        String op = f.get("operator").getAsString().toUpperCase(Locale.ROOT);
        String have;
        if (name.equals("associations.company")) have = t.get("company_id").getAsString();
        else if (name.equals("createdate")) have = String.valueOf(millis(t));
        else have = t.getAsJsonObject("properties").has(name) ? t.getAsJsonObject("properties").get(name).getAsString() : null;
        String value = f.has("value") && !f.get("value").isJsonNull() ? f.get("value").getAsString() : null;
        switch (op) {
            case "EQ": return have != null && have.equalsIgnoreCase(value);
            case "NEQ": return have == null || !have.equalsIgnoreCase(value);
            case "HAS_PROPERTY": return have != null;
            case "NOT_HAS_PROPERTY": return have == null;
            case "IN": return have != null && f.has("values") && f.get("values").toString().contains("\"" + have + "\"");
            case "BETWEEN":
                return have != null && Double.parseDouble(have) >= Double.parseDouble(value)
                        && Double.parseDouble(have) <= Double.parseDouble(f.get("highValue").getAsString());
            case "GT": case "GTE": case "LT": case "LTE":
                if (have == null) return false;
                double a = Double.parseDouble(have), b = Double.parseDouble(value);
                return op.equals("GT") ? a > b : op.equals("GTE") ? a >= b : op.equals("LT") ? a < b : a <= b;
            // Operators not handled above, such as CONTAINS_TOKEN or NOT_IN, are not applied here
            // and let every ticket through, unlike HubSpot, which filters on them.
            default: return true;
        }
    }

    private JsonObject createTicket(JsonObject body) {
        JsonObject t = new JsonObject();
        JsonObject p = body.has("properties") ? body.getAsJsonObject("properties").deepCopy() : new JsonObject();
        long now = System.currentTimeMillis();
        p.addProperty("createdate", Instant.ofEpochMilli(now).toString());
        p.addProperty("hs_lastmodifieddate", Instant.ofEpochMilli(now).toString());
        p.addProperty("create_date_millis", now);
        p.addProperty("last_modified_millis", now);
        if (!p.has("crm_ticket_status")) p.addProperty("crm_ticket_status", "Open");
        t.add("properties", p);
        String company = "0";
        // Associations are not stored as HubSpot keeps them: the id of the last association that
        // has a "to" id becomes the ticket's company_id, whatever its type, and "0" when none has
        // one.
        if (body.has("associations")) {
            for (JsonElement a : body.getAsJsonArray("associations")) {
                JsonObject to = a.getAsJsonObject().getAsJsonObject("to");
                if (to != null && to.has("id")) company = to.get("id").getAsString();
            }
        }
        t.addProperty("company_id", company);
        t.addProperty("archived", false);
        t.addProperty("createdAt", Instant.ofEpochMilli(now).toString());
        t.addProperty("updatedAt", Instant.ofEpochMilli(now).toString());
        int id = db.put("tickets", "id", t);
        t.addProperty("id", String.valueOf(id));
        p.addProperty("hs_object_id", String.valueOf(id));
        return t;
    }

    private Reply ticketDetail(String id) {
        JsonObject t = db.find("tickets", "id", id);
        if (t == null) return new Reply(404, "application/json", "{\"message\":\"no such ticket\"}");
        JsonObject detail = t.deepCopy();
        // HubSpot lists a ticket's associations only when the request asks for them, but this stub
        // adds the email links to every detail.
        JsonArray results = new JsonArray();
        for (JsonObject link : db.table("ticket_emails")) {
            if (link.get("ticket_id").getAsString().equals(id)) {
                JsonObject r = new JsonObject();
                r.addProperty("id", link.get("email_id").getAsString());
                r.addProperty("type", "ticket_to_email");
                results.add(r);
            }
        }
        JsonObject emails = new JsonObject();
        emails.add("results", results);
        JsonObject associations = new JsonObject();
        associations.add("emails", emails);
        detail.add("associations", associations);
        return Reply.json(detail);
    }

    private JsonObject createEmail(JsonObject body) {
        JsonObject email = new JsonObject();
        JsonObject p = body.has("properties") ? body.getAsJsonObject("properties").deepCopy() : new JsonObject();
        long now = System.currentTimeMillis();
        p.addProperty("hs_createdate", Instant.ofEpochMilli(now).toString());
        p.addProperty("created_millis", now);
        // As the CRM does: a timestamp given in millis is kept as an instant, the sender is read from the headers.
        if (p.has("hs_timestamp") && p.get("hs_timestamp").getAsString().matches("\\d+")) {
            p.addProperty("hs_timestamp", Instant.ofEpochMilli(p.get("hs_timestamp").getAsLong()).toString());
        }
        if (p.has("hs_email_headers")) {
            JsonObject from = com.google.gson.JsonParser.parseString(p.get("hs_email_headers").getAsString()).getAsJsonObject().getAsJsonObject("from");
            if (from != null && from.has("email")) p.addProperty("hs_email_from_email", from.get("email").getAsString());
        }
        email.add("properties", p);
        email.addProperty("createdAt", Instant.ofEpochMilli(now).toString());
        email.addProperty("updatedAt", Instant.ofEpochMilli(now).toString());
        email.addProperty("archived", false);
        int id = db.put("emails", "id", email);
        email.addProperty("id", String.valueOf(id));
        p.addProperty("hs_object_id", String.valueOf(id));
        return email;
    }

    private JsonObject associate(String ticketId, String emailId) {
        // The object types in the path are ignored: every call is stored as a ticket-to-email link
        // from the path's first id to its second, unlike HubSpot, which links the named types.
        JsonObject link = new JsonObject();
        link.addProperty("ticket_id", ticketId);
        link.addProperty("email_id", emailId);
        db.put("ticket_emails", "link_id", link);
        JsonObject out = new JsonObject();
        out.addProperty("fromObjectId", ticketId);
        out.addProperty("toObjectId", emailId);
        return out;
    }

    private JsonObject upload(JsonObject params) {
        // No file bytes are kept: the record has size 0 and type OTHER, and its url points under
        // this server's files/ path, where HubSpot stores the upload and reports its real size and
        // type.
        JsonObject file = new JsonObject();
        String name = params.has("filename") ? params.get("filename").getAsString() : "file";
        int dot = name.lastIndexOf('.');
        file.addProperty("name", name);
        file.addProperty("extension", dot < 0 ? "" : name.substring(dot + 1));
        file.addProperty("type", "OTHER");
        file.addProperty("size", 0);
        int id = db.put("files", "id", file);
        file.addProperty("id", String.valueOf(id));
        file.addProperty("url", server.baseUrl() + "files/" + id + "/" + name);
        file.addProperty("expiresAt", Instant.ofEpochMilli(System.currentTimeMillis() + Fleet.DAY).toString());
        return file;
    }

    // ---- routes: a road about a quarter longer than the straight line, driven at 30 km/h ----

    private static JsonObject route(double lat1, double lng1, double lat2, double lng2) {
        // Unlike OSRM, no road network is consulted; a 10 km straight line gives distance 12500
        // and duration 1500, in metres and seconds.
        double km = Fleet.km(lat1, lng1, lat2, lng2) * 1.25;
        JsonArray steps = new JsonArray();
        // The leg has just three turn points, an L from the start along its latitude to the end's
        // longitude and then to the end, and each step holds only maneuver.location, where OSRM
        // steps also carry distance, duration, geometry and name.
        double[][] turns = {{lat1, lng1}, {lat1, lng2}, {lat2, lng2}};
        for (double[] t : turns) {
            JsonArray location = new JsonArray();
            location.add(t[1]);
            location.add(t[0]);
            JsonObject maneuver = new JsonObject();
            maneuver.add("location", location);
            JsonObject step = new JsonObject();
            step.add("maneuver", maneuver);
            steps.add(step);
        }
        JsonObject leg = new JsonObject();
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject r = new JsonObject();
        r.addProperty("distance", Math.round(km * 1000));
        r.addProperty("duration", Math.round(km / 30 * 3600));
        r.add("legs", legs);
        JsonArray routes = new JsonArray();
        routes.add(r);
        JsonObject out = new JsonObject();
        out.addProperty("code", "Ok");
        out.add("routes", routes);
        return out;
    }

    // ---- places ----

    private JsonObject suggest(String text) {
        JsonArray list = new JsonArray();
        for (JsonObject p : places(text)) {
            JsonObject s = new JsonObject();
            s.addProperty("text", p.get("name").getAsString() + ", " + p.get("city").getAsString());
            s.addProperty("magicKey", "place-" + p.get("place_id").getAsString());
            s.addProperty("isCollection", false);
            list.add(s);
        }
        JsonObject out = new JsonObject();
        out.add("suggestions", list);
        return out;
    }

    private JsonObject find(String magicKey, String text) {
        JsonArray list = new JsonArray();
        List<JsonObject> hits = new ArrayList<>();
        if (magicKey.startsWith("place-")) {
            JsonObject p = db.find("places", "place_id", magicKey.substring(6));
            if (p != null) hits.add(p);
        }
        if (hits.isEmpty()) hits = places(text.split(",")[0]);
        for (JsonObject p : hits) {
            JsonObject geometry = new JsonObject();
            geometry.addProperty("x", p.get("lng").getAsDouble());
            geometry.addProperty("y", p.get("lat").getAsDouble());
            JsonObject attributes = new JsonObject();
            String address = p.get("name").getAsString() + ", " + p.get("city").getAsString() + ", " + p.get("state").getAsString();
            attributes.addProperty("PlaceName", p.get("name").getAsString());
            attributes.addProperty("Place_addr", address);
            attributes.addProperty("Match_addr", address);
            attributes.addProperty("City", p.get("city").getAsString());
            attributes.addProperty("Subregion", p.get("city").getAsString());
            attributes.addProperty("Region", p.get("state").getAsString());
            // Country is always "IND" and Addr_type "POI" for every hit, whatever ArcGIS would
            // report for that place.
            attributes.addProperty("Country", "IND");
            attributes.addProperty("Addr_type", "POI");
            JsonObject feature = new JsonObject();
            feature.add("geometry", geometry);
            feature.add("attributes", attributes);
            JsonObject extent = new JsonObject();
            // The extent is a fixed box of 0.01 degrees each side of the place, not one sized to
            // the match as ArcGIS gives.
            extent.addProperty("xmin", p.get("lng").getAsDouble() - 0.01);
            extent.addProperty("ymin", p.get("lat").getAsDouble() - 0.01);
            extent.addProperty("xmax", p.get("lng").getAsDouble() + 0.01);
            extent.addProperty("ymax", p.get("lat").getAsDouble() + 0.01);
            JsonObject location = new JsonObject();
            location.addProperty("name", address);
            location.add("extent", extent);
            location.add("feature", feature);
            list.add(location);
        }
        JsonObject reference = new JsonObject();
        reference.addProperty("wkid", 4326);
        reference.addProperty("latestWkid", 4326);
        JsonObject out = new JsonObject();
        out.add("spatialReference", reference);
        out.add("locations", list);
        return out;
    }

    private List<JsonObject> places(String text) {
        List<JsonObject> hits = new ArrayList<>();
        String t = text.trim().toLowerCase(Locale.ROOT);
        // Only the stored places are searched, by a case-insensitive substring of "name city", and
        // empty text matches nothing, unlike the ArcGIS geocoder, which matches addresses
        // worldwide and ranks them.
        for (JsonObject p : db.table("places")) {
            String name = (p.get("name").getAsString() + " " + p.get("city").getAsString()).toLowerCase(Locale.ROOT);
            if (!t.isEmpty() && name.contains(t)) hits.add(p);
        }
        return hits;
    }

    private Reply hubspotId(String customer) {
        JsonObject company = db.find("companies", "short_name", customer);
        if (company == null) return Reply.json(MobileService.envelope(false, "Customer not found", null, "object"));
        JsonObject data = new JsonObject();
        data.addProperty("hubspot_id", company.get("company_id").getAsLong());
        return Reply.json(MobileService.envelope(true, "", data, "object"));
    }
}
