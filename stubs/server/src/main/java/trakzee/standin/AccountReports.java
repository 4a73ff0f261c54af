/*
 * Stands in for the backend's wallet reports (reports/credit, reports/debit): the caller's wallet
 * (general.json wallet: its balance before the first credit), the credits paid into it and the
 * debits of the applications it paid for, in time order:
 *   getCreditReport (2459)   each credit of the period: the amount paid, the tax deducted, what
 *                            reached the wallet and who paid how
 *   getDebitReport (2450)    each debit of the period with the wallet's balance before and after
 *   getDebitDetailReport     the same debits, each with what it paid for: the kind and number
 *                            of entities and the cost of one
 * At the start it adds to the reminders' acknowledgements (ReminderReports, table reminder_acks)
 * those of the reminders' earlier rounds (general.json reminder_acks), for the acknowledgement
 * history (3025).
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AccountReports {
    private static final String TIME = "dd-MM-yyyy HH:mm:ss";

    private final Records db;
    private final JsonObject data = TravelReports.read();

    AccountReports(Records db) {
        this.db = db;
        for (JsonElement e : data.getAsJsonArray("reminder_acks")) {
            JsonObject ack = e.getAsJsonObject().deepCopy();
            long at = db.start - ack.get("ago").getAsLong() * Fleet.MINUTE;
            ack.addProperty("ack_millis", at);
            ack.addProperty("added_millis", at);
            ack.addProperty("due_millis", db.start - ack.get("due_ago").getAsLong() * Fleet.MINUTE);
            db.put("reminder_acks", "ack_id", ack);
        }
    }

    static boolean handles(String method) {
        return method.equals("getCreditReport") || method.equals("getDebitReport") || method.equals("getDebitDetailReport");
    }

    JsonObject handle(MobileService.Call call, JsonObject user) {
        if (user == null) return MobileService.envelope(false, "User not found", null, "list");
        long from = MobileService.time(call.params.get("FromDate"), false);
        long to = MobileService.time(call.params.get("ToDate"), true);
        int id = user.get("USERID").getAsInt();
        double balance = 0;
        for (JsonElement e : data.getAsJsonArray("wallet")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == id) balance = e.getAsJsonObject().get("opening_balance").getAsDouble();
        }
        // the wallet's entries in time order: credits add what reached the wallet, debits take their amount
        List<JsonObject> entries = new ArrayList<>();
        for (String kind : new String[]{"credits", "debits"}) {
            for (JsonElement e : data.getAsJsonArray(kind)) {
                JsonObject entry = e.getAsJsonObject();
                if (entry.get("user_id").getAsInt() != id) continue;
                JsonObject row = entry.deepCopy();
                row.addProperty("kind", kind);
                row.addProperty("millis", db.start - entry.get("ago").getAsLong() * Fleet.MINUTE);
                entries.add(row);
            }
        }
        entries.sort((a, b) -> Long.compare(a.get("millis").getAsLong(), b.get("millis").getAsLong()));
        boolean credits = call.method.equals("getCreditReport");
        JsonArray rows = new JsonArray();
        for (JsonObject entry : entries) {
            long at = entry.get("millis").getAsLong();
            boolean credit = entry.get("kind").getAsString().equals("credits");
            double amount = credit ? entry.get("credited_amount").getAsDouble() - entry.get("tax_deducted").getAsDouble()
                    : -entry.get("debit_amount").getAsDouble();
            double before = balance;
            balance = Fleet.round(balance + amount);
            if (credit != credits || from > 0 && at < from || to > 0 && at > to) continue;
            JsonObject row = new JsonObject();
            if (credit) {
                for (String k : new String[]{"credited_amount", "tax_deducted", "name", "email", "phone_number", "payment_mode",
                        "transaction", "payment_gateway", "payment_type"}) row.add(k, entry.get(k));
                long extended = at + entry.get("extended_days").getAsLong() * Fleet.DAY;
                row.addProperty("credit_millis", at);
                row.addProperty("credit_date", Records.format(at, TIME));
                row.addProperty("wallet_amount", Fleet.round(amount));
                row.addProperty("extended_millis", extended == at ? 0 : extended);
                row.addProperty("extended_date", extended == at ? "--" : Records.format(extended, TIME));
            } else {
                row.add("application_id", entry.get("application_id"));
                row.add("applications_name", entry.get("applications_name"));
                row.add("application_name", entry.get("applications_name"));
                for (String k : new String[]{"entity_type", "active_entity_count", "cost"}) row.add(k, entry.get(k));
                row.add("debit_amount", entry.get("debit_amount"));
                row.addProperty("debit_millis", String.valueOf(at));
                row.addProperty("debit_date", Records.format(at, TIME));
                row.addProperty("opening_balance", before);
                row.addProperty("closing_balance", balance);
            }
            rows.add(row);
        }
        return MobileService.envelope(true, "", rows, "list");
    }
}
