/*
 * Stands in for the backend's tyre reports: the tyres on the vehicles' axles (records.json "tyres",
 * sensors.json "tyres" for more vehicles) with their serial numbers, brands, models, sizes, fitment
 * and tread depths ("tyre_details") and their events ("tyre_events"), for the caller's companies and
 * branches (company_id / branch_id, "0" or none: all) and brand (TireBrand, 0: all).
 *   getTireBrandData, getTireModelData       the brands and models the filters offer
 *   getTireEventSummary (2671) / getTireEventDetail    each tyre's events
 *   getTireStatusData (1760)                 each tyre: fitted or spare
 *   getTireStatus (3096)                     each tyre's wear: the distance its vehicle ran since
 *                                            fitment over the tread lost, and the distance left to 3 mm
 *   getObjectTireReport (2927) / getObjectTireEventSummaryReport   each vehicle's axles and tyres
 *   getVehicleTirePressureReport (2998) / getVehicleTirePressureDetail  the TPMS readings over the
 *                                            range (Tpms.java), counted against the tyres' limits
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class TyreReports {
    private static final String TIME = "dd-MM-yyyy hh:mm a";

    private final Records db;
    private final Fleet fleet;
    private final JsonObject data = PortSensors.data();

    TyreReports(Records db, Fleet fleet) {
        this.db = db;
        this.fleet = fleet;
    }

    static boolean handles(String method) {
        return Set.of("getTireBrandData", "getTireModelData", "getTireEventSummary", "getTireEventDetail", "getTireStatusData",
                "getTireStatus", "getObjectTireReport", "getObjectTireEventSummaryReport", "getVehicleTirePressureReport",
                "getVehicleTirePressureDetail").contains(method);
    }

    /** The tyres of all vehicles: records.json's and sensors.json's. */
    List<JsonObject> tyres() {
        List<JsonObject> all = new ArrayList<>(db.table("tyres"));
        all.addAll(PortSensors.list(data, "tyres"));
        return all;
    }

    JsonObject handle(MobileService.Call call, Fleet.Query q) {
        String m = call.method;
        JsonArray rows = new JsonArray();
        if (m.equals("getTireBrandData")) {
            for (JsonObject b : PortSensors.list(data, "tyre_brands")) rows.add(b);
            return MobileService.envelope(true, "", rows, "list");
        }
        if (m.equals("getTireModelData")) {
            for (JsonObject b : PortSensors.list(data, "tyre_models")) rows.add(b);
            return MobileService.envelope(true, "", rows, "list");
        }
        Set<Integer> companies = Fleet.ids(first(call.params, "company_id", "CompanyId", "company_ids"));
        Set<Integer> branches = Fleet.ids(first(call.params, "branch_id", "branch_ids"));
        int brand = Records.asInt(first(call.params, "TireBrand", "tire_brand_id"));
        int model = Records.asInt(call.params.get("tire_model_id"));
        int tyreId = Records.asInt(call.params.get("TireId"));
        long to = q.to > 0 ? Math.min(q.to, fleet.now()) : fleet.now();
        long from = q.from > 0 ? q.from : to - 2 * Fleet.DAY;
        Map<JsonObject, List<JsonObject>> byVehicle = new LinkedHashMap<>();
        for (JsonObject v : fleet.selected(q)) {
            if (Fleet.blocked(v)) continue;
            if (!companies.isEmpty() && !companies.contains(v.get("company_id").getAsInt())) continue;
            if (!branches.isEmpty() && !branches.contains(v.get("branch_id").getAsInt())) continue;
            for (JsonObject tyre : tyres()) {
                if (tyre.get("vehicle_id").getAsInt() != v.get("vehicle_id").getAsInt()) continue;
                JsonObject d = detail(tyre);
                if (brand > 0 && d.get("brand_id").getAsInt() != brand) continue;
                if (model > 0 && d.get("model_id").getAsInt() != model) continue;
                byVehicle.computeIfAbsent(v, k -> new ArrayList<>()).add(tyre);
            }
        }
        for (Map.Entry<JsonObject, List<JsonObject>> e : byVehicle.entrySet()) {
            JsonObject v = e.getKey();
            JsonObject base = fleet.base(v);
            int vehicleId = v.get("vehicle_id").getAsInt();
            if (m.equals("getVehicleTirePressureDetail") && Records.asInt(call.params.get("entity_id")) != vehicleId) continue;
            switch (m) {
                case "getObjectTireReport": {
                    Map<Integer, JsonObject> axles = new LinkedHashMap<>();
                    for (JsonObject tyre : e.getValue()) {
                        int axle = tyre.get("axle").getAsInt();
                        JsonObject a = axles.computeIfAbsent(axle, k -> {
                            JsonObject o = new JsonObject();
                            o.addProperty("axles_iframe_id", k);
                            o.addProperty("axles_number", k);
                            o.add("wheels", new JsonArray());
                            return o;
                        });
                        JsonObject w = new JsonObject();
                        w.addProperty("wheel_tire_id", detail(tyre).get("tire_id").getAsInt());
                        w.addProperty("wheel_position_in_axle", tyre.get("position").getAsInt());
                        a.getAsJsonArray("wheels").add(w);
                        a.addProperty("support_tires", a.getAsJsonArray("wheels").size());
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("vehicle_id", vehicleId);
                    row.addProperty("vehicle", v.get("vehicle_number").getAsString());
                    row.addProperty("company", base.get("company_name").getAsString());
                    row.addProperty("branch", base.get("branch_name").getAsString());
                    row.addProperty("total_axles", axles.keySet().stream().filter(k -> k > 0).count());
                    row.addProperty("total_tires", e.getValue().size());
                    JsonArray wheels = new JsonArray();
                    axles.values().forEach(wheels::add);
                    row.add("allocated_wheels", wheels);
                    rows.add(row);
                    break;
                }
                case "getVehicleTirePressureReport": {
                    int low = 0, high = 0, hot = 0, weak = 0;
                    for (JsonObject tyre : e.getValue()) {
                        for (Fleet.Point p : fleet.points(v, from, to)) {
                            if (tyre.get("is_spare").getAsBoolean()) continue;
                            double pressure = Tpms.pressure(tyre.get("cold_pressure").getAsDouble(), p.speed);
                            if (pressure < tyre.get("low_pressure").getAsDouble()) low++;
                            if (pressure > tyre.get("high_pressure").getAsDouble()) high++;
                            if (Tpms.temperature(p.speed) > Tpms.HIGH_TEMPERATURE) hot++;
                        }
                        if (tyre.get("sensor_battery").getAsInt() < 20) weak++;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("pid", String.valueOf(vehicleId));
                    row.addProperty("object", v.get("vehicle_number").getAsString());
                    row.addProperty("imei_no", v.get("imei").getAsLong());
                    row.addProperty("object_type", v.get("vehicle_type").getAsString());
                    row.addProperty("total_tires", e.getValue().size());
                    row.addProperty("total_tpms_sensor", String.valueOf(e.getValue().size()));
                    row.addProperty("low_pressure", String.valueOf(low));
                    row.addProperty("high_pressure", String.valueOf(high));
                    row.addProperty("high_temperature", String.valueOf(hot));
                    row.addProperty("low_battery_voltage", String.valueOf(weak));
                    rows.add(row);
                    break;
                }
                case "getVehicleTirePressureDetail": {
                    long interval = Math.max(0, Records.asInt(call.params.get("data_interval"))) * 1000L;
                    for (JsonObject tyre : e.getValue()) {
                        long last = Long.MIN_VALUE;
                        for (Fleet.Point p : fleet.points(v, from, to)) {
                            if (last != Long.MIN_VALUE && p.millis - last < interval) continue;
                            last = p.millis;
                            boolean spare = tyre.get("is_spare").getAsBoolean();
                            JsonObject row = new JsonObject();
                            row.addProperty("pk", tyre.get("tyre_id").getAsString() + "-" + p.millis);
                            row.addProperty("tire_serial_number", detail(tyre).get("serial_no").getAsString());
                            row.addProperty("axle_no", tyre.get("axle_name").getAsString());
                            row.addProperty("tire_position", tyre.get("position_name").getAsString());
                            row.addProperty("sensor_id", tyre.get("tyre_id").getAsString());
                            row.addProperty("date_time", Records.format(p.millis, TIME));
                            row.addProperty("battery_voltage", tyre.get("sensor_battery").getAsString() + " %");
                            double cold = tyre.get("cold_pressure").getAsDouble();
                            row.addProperty("temperature", Fleet.round(spare ? 30 : Tpms.temperature(p.speed)) + " °C");
                            row.addProperty("pressure", Fleet.round(spare ? cold : Tpms.pressure(cold, p.speed)) + " psi");
                            row.addProperty("speed", p.speed + " km/h");
                            rows.add(row);
                        }
                    }
                    break;
                }
                default:
                    for (JsonObject tyre : e.getValue()) {
                        JsonObject d = detail(tyre);
                        List<JsonObject> events = events(tyre);
                        if (m.equals("getTireEventDetail") && d.get("tire_id").getAsInt() != tyreId) continue;
                        JsonObject row = new JsonObject();
                        String brandName = brand(d.get("brand_id").getAsInt());
                        String position = tyre.get("position_name").getAsString();
                        double odometer = fleet.state(v).get("odometer_now").getAsDouble();
                        double covered = Fleet.round(odometer - d.get("fit_odometer").getAsDouble());
                        switch (m) {
                            case "getTireEventSummary":
                                row.addProperty("tire_id", d.get("tire_id").getAsInt());
                                row.addProperty("serial_no", d.get("serial_no").getAsString());
                                row.addProperty("tire_brand", brandName);
                                row.addProperty("total_events", events.size());
                                row.addProperty("last_event_date", events.isEmpty() ? "--"
                                        : Records.format(events.get(events.size() - 1).get("millis").getAsLong(), TIME));
                                rows.add(row);
                                break;
                            case "getTireEventDetail":
                            case "getObjectTireEventSummaryReport":
                                for (JsonObject ev : events) {
                                    JsonObject r = new JsonObject();
                                    long at = ev.get("millis").getAsLong();
                                    double then = Fleet.round(d.get("fit_odometer").getAsDouble() + ev.get("km_after_fit").getAsDouble());
                                    if (m.equals("getTireEventDetail")) {
                                        r.addProperty("event", ev.get("event").getAsString());
                                        r.addProperty("event_date", Records.format(at, TIME));
                                        r.addProperty("description", ev.get("description").getAsString());
                                        r.addProperty("vehicle_no", v.get("vehicle_number").getAsString());
                                        r.addProperty("mileage", String.valueOf(then));
                                        r.addProperty("mileage_unit", "km");
                                        r.addProperty("event_by", ev.get("event_by").getAsString());
                                    } else {
                                        r.addProperty("tire_id", d.get("tire_id").getAsInt());
                                        r.addProperty("total_tire_event", events.size());
                                        r.addProperty("axle_number", tyre.get("axle").getAsInt());
                                        r.addProperty("tire_brand", brandName);
                                        r.addProperty("tire_condition", ev.get("event").getAsString());
                                        r.addProperty("tire_serial_no", d.get("serial_no").getAsString());
                                        r.addProperty("mileage", then);
                                        r.addProperty("description", ev.get("description").getAsString());
                                        r.addProperty("event_iframe_id", String.valueOf(tyre.get("axle").getAsInt()));
                                        r.addProperty("tire_position", tyre.get("position").getAsInt());
                                    }
                                    rows.add(r);
                                }
                                break;
                            case "getTireStatusData":
                                row.addProperty("tire_brand", brandName);
                                row.addProperty("serial_no", d.get("serial_no").getAsString());
                                row.addProperty("tire_type", d.get("type").getAsString());
                                row.addProperty("tire_size", d.get("size").getAsString());
                                row.addProperty("status", tyre.get("is_spare").getAsBoolean() ? "Spare" : "Fitted");
                                rows.add(row);
                                break;
                            case "getTireStatus": {
                                double loss = Fleet.round(d.get("o_nsd").getAsDouble() - d.get("c_nsd").getAsDouble());
                                double perMm = loss > 0 ? Fleet.round(covered / loss) : 0;
                                row.addProperty("vehicle_id", vehicleId);
                                row.addProperty("vehicle", v.get("vehicle_number").getAsString());
                                row.addProperty("tire_brand", brandName);
                                row.addProperty("tire_model", model(d.get("model_id").getAsInt()));
                                row.addProperty("serial_no", d.get("serial_no").getAsString());
                                row.addProperty("size", d.get("size").getAsString());
                                row.addProperty("tire_position", position);
                                row.addProperty("fit_date", Records.format(db.start - d.get("fit_ago").getAsLong() * Fleet.MINUTE, "dd-MM-yyyy"));
                                row.addProperty("inspection_date", Records.format(db.start - d.get("inspection_ago").getAsLong() * Fleet.MINUTE, "dd-MM-yyyy"));
                                row.addProperty("distance_covered", covered);
                                row.addProperty("o_nsd", d.get("o_nsd").getAsDouble());
                                row.addProperty("c_nsd", d.get("c_nsd").getAsDouble());
                                row.addProperty("tread_loss", loss);
                                row.addProperty("distance_mm", perMm);
                                row.addProperty("projected_mileage", Fleet.round(covered + perMm * Math.max(0, d.get("c_nsd").getAsDouble() - 3)));
                                rows.add(row);
                                break;
                            }
                            default:
                                break;
                        }
                    }
            }
        }
        return MobileService.envelope(true, "", rows, m.equals("getTireStatus") || m.equals("getVehicleTirePressureDetail") ? "report" : "list");
    }

    private static com.google.gson.JsonElement first(JsonObject params, String... keys) {
        for (String k : keys) if (params.has(k)) return params.get(k);
        return null;
    }

    /** The tyre's serial number, brand, model, size, fitment and tread depths. */
    private JsonObject detail(JsonObject tyre) {
        for (JsonObject d : PortSensors.list(data, "tyre_details")) {
            if (d.get("tyre_id").getAsString().equals(tyre.get("tyre_id").getAsString())) return d;
        }
        throw new IllegalStateException("no tyre_details for " + tyre.get("tyre_id"));
    }

    /** The tyre's events, oldest first, with their times. */
    private List<JsonObject> events(JsonObject tyre) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ev : PortSensors.list(data, "tyre_events")) {
            if (!ev.get("tyre_id").getAsString().equals(tyre.get("tyre_id").getAsString())) continue;
            JsonObject e = ev.deepCopy();
            e.addProperty("millis", db.start - ev.get("ago").getAsLong() * Fleet.MINUTE);
            out.add(e);
        }
        out.sort((a, b) -> Long.compare(a.get("millis").getAsLong(), b.get("millis").getAsLong()));
        return out;
    }

    private String brand(int id) {
        for (JsonObject b : PortSensors.list(data, "tyre_brands")) if (b.get("tire_brand_id").getAsInt() == id) return b.get("brand_name").getAsString();
        return "";
    }

    private String model(int id) {
        for (JsonObject b : PortSensors.list(data, "tyre_models")) if (b.get("id").getAsInt() == id) return b.get("name").getAsString();
        return "";
    }
}
