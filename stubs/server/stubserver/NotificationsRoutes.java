package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.ApiServer.Reply;

/** Notification list, notification status, push token and logout endpoints (data/notifications.json). */
class NotificationsRoutes {

    static void register(ApiServer server) {
        // pages are numbered from 1, as NotificationsFragment asks for them
        server.route("GET", "api/engineer/getpreviousnotification", true, req -> {
            JsonArray all = state(server, req.user).getAsJsonArray("Messages");
            int page = req.intQuery("page", 1), size = req.intQuery("pageSize", 20);
            if (page < 1 || size < 1) {
                return Reply.error(400, "The page and page size must be positive.");
            }
            JsonArray messages = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                messages.add(all.get(i));
            }
            JsonObject reply = new JsonObject();
            reply.add("NotificationMessages", messages);
            return Reply.ok(reply);
        });
        server.route("GET", "api/notifications/status", true,
                req -> Reply.ok(state(server, req.user).get("Notifications")));
        server.route("POST", "api/notifications/status", true, req -> {
            String value = req.query("value");
            if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value)) {
                return Reply.error(400, "The value must be true or false.");
            }
            state(server, req.user).addProperty("Notifications", Boolean.parseBoolean(value.toLowerCase()));
            return Reply.ok(state(server, req.user).get("Notifications"));
        });
        server.route("POST", "api/engineer/setmembertoken", true, req -> {
            JsonObject body = req.json();
            JsonElement token = body.get("FCMToken");
            if (token == null || token.isJsonNull() || token.getAsString().trim().isEmpty()) {
                return Reply.error(400, "The push token is required.");
            }
            state(server, req.user).add("FCMToken", token);
            state(server, req.user).add("MobileType", body.get("MobileType"));
            return new Reply(200, "");
        });
        server.route("GET", "api/engineer/logoutmember", true, req -> {
            state(server, req.user).remove("FCMToken");
            server.revokeToken(req.token);
            return new Reply(200, "");
        });
    }

    /** The member's notification state (messages, on/off, push token), made on first use. */
    static JsonObject state(ApiServer server, String userName) {
        JsonObject members = server.data("notifications").getAsJsonObject("members");
        JsonObject state = members.getAsJsonObject(userName);
        if (state == null) {
            state = new JsonObject();
            state.add("Messages", new JsonArray());
            members.add(userName, state);
        }
        if (!state.has("Notifications")) {
            state.addProperty("Notifications", true);
        }
        return state;
    }
}
