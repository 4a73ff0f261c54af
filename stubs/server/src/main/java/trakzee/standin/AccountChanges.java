/*
 * Stands in for the backend's changes a user makes to their own account: the start-up screen and
 * app chosen in the settings (updateScreenProject: a screen_id that is one of the start-up screens
 * (records.json "startup_screens") and a project_id that is one of the user's projects become the
 * login's selected_screen and selected_project, so the next login gives them back; the settings
 * send the user's id in the other field, which names neither), the account's
 * deletion (deleteUserData: the user is gone, so its name no longer logs in), and the OTP that a
 * delete on a screen with the delete right of getAppRule's screen_action_rights asks
 * (generateOtpForDeleteAuthentication sends the user's OTP, authenticateDeleteOTP checks the
 * entered one against it).
 */
package trakzee.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class AccountChanges {
    private final Records db;

    AccountChanges(Records db) {
        this.db = db;
    }

    static boolean handles(String method) {
        return method.equals("updateScreenProject") || method.equals("deleteUserData")
                || method.equals("generateOtpForDeleteAuthentication") || method.equals("authenticateDeleteOTP");
    }

    JsonObject handle(MobileService.Call call, JsonObject user) {
        if (user == null) return fail("User not found");
        int userId = user.get("USERID").getAsInt();
        switch (call.method) {
            case "updateScreenProject": {
                JsonObject change = new JsonObject();
                change.addProperty("USERID", userId);
                JsonObject login = user.getAsJsonObject("login").deepCopy();
                int screen = Records.asInt(call.params.get("screen_id"));
                int project = Records.asInt(call.params.get("project_id"));
                if (db.find("startup_screens", "screen_id", String.valueOf(screen)) != null) login.addProperty("selected_screen", screen);
                for (JsonElement p : login.getAsJsonArray("projects")) {
                    if (Records.asInt(p.getAsJsonObject().get("project_id")) == project) login.addProperty("selected_project", project);
                }
                change.add("login", login);
                db.put("users", "USERID", change);
                return MobileService.envelope(true, "Saved successfully", new JsonObject(), "object");
            }
            case "deleteUserData":
                db.remove("users", "USERID", userId);
                return MobileService.envelope(true, "Your account has been deleted", new JsonObject(), "object");
            case "generateOtpForDeleteAuthentication": {
                System.out.println("[stand-in] delete OTP for " + user.get("USERNAME").getAsString() + ": " + user.get("otp").getAsString());
                JsonObject data = new JsonObject();
                data.addProperty("screen_id", MobileService.str(call.params, "screen_id"));
                data.addProperty("otp_length", user.get("otp").getAsString().length());
                return MobileService.envelope(true, "OTP sent to " + user.get(user.get("authentication_via").getAsString().equals("email") ? "email" : "mobile").getAsString(), data, "object");
            }
            default:
                if (!user.get("otp").getAsString().equals(MobileService.str(call.params, "otp"))) return fail("Invalid OTP");
                return MobileService.envelope(true, "OTP verified", new JsonObject(), "object");
        }
    }

    private static JsonObject fail(String message) {
        return MobileService.envelope(false, message, JsonNull.INSTANCE, "object");
    }
}
