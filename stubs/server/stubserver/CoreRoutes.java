package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.ApiServer.Reply;

/** Account, profile, notifications and push-token endpoints (data/core.json). */
class CoreRoutes {

    static void register(ApiServer server) {
        server.route("GET", "api/engineer/token", false, req -> {
            JsonObject member = member(server, req.query("userName"));
            if (member == null || !member.get("Password").getAsString().equals(req.query("password"))) {
                return Reply.error(400, "The user name or password is incorrect.");
            }
            JsonObject login = new JsonObject();
            login.addProperty("AccessToken", server.issueToken(member.get("UserName").getAsString()));
            login.addProperty("IdentityType", member.get("IdentityType").getAsString());
            return Reply.ok(login);
        });
    }

    /** The member with this user name (any case), or null. */
    static JsonObject member(ApiServer server, String userName) {
        for (JsonElement element : server.data("core").getAsJsonArray("members")) {
            JsonObject member = element.getAsJsonObject();
            if (userName != null && member.get("UserName").getAsString().equalsIgnoreCase(userName.trim())) {
                return member;
            }
        }
        return null;
    }
}
