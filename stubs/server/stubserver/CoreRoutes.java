package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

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

        // A member's photo is served at api/engineer/photo/{userName}/{version}, so a new photo means a new URL.
        server.route("GET", "api/engineer/photo/{userName}/{version}", false, req -> {
            JsonObject member = member(server, req.param("userName"));
            if (member == null || !member.get("PhotoVersion").getAsString().equals(req.param("version"))) {
                return Reply.error(404, "No photo was found.");
            }
            return Reply.bytes(Base64.getMimeDecoder().decode(member.get("Photo").getAsString()),
                    "image/" + member.get("PhotoExtension").getAsString().replace("jpg", "jpeg"));
        });
        server.route("GET", "api/engineer/profile", true, req -> {
            JsonObject member = member(server, req.user);
            JsonObject profile = new JsonObject();
            for (String name : new String[]{"FullName", "MembershipNumber", "Email", "Mobile"}) {
                profile.add(name, member.get(name));
            }
            profile.addProperty("PhotoUrl", server.url() + "api/engineer/photo/" + member.get("UserName").getAsString()
                    + "/" + member.get("PhotoVersion").getAsInt());
            return Reply.ok(profile);
        });

        server.route("POST", "api/engineer/updatemobileandemail", true, req -> {
            String mobile = req.query("mobile"), email = req.query("email") == null ? null : req.query("email").trim();
            if (mobile == null || !mobile.matches("05\\d{8}|966\\d{9}") || email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Reply.error(400, "Enter a valid mobile number and email.");
            }
            JsonObject other = memberByEmail(server, email);
            if (other != null && !other.get("UserName").getAsString().equals(req.user)) {
                return Reply.error(400, "This email is used by another member.");
            }
            JsonObject member = member(server, req.user);
            member.addProperty("Mobile", mobile);
            member.addProperty("Email", email);
            return Reply.ok("Your mobile number and email have been updated.");
        });

        server.route("POST", "api/engineer/updatephoto", true, req -> {
            JsonObject body = req.json();
            String extension = body.has("PhotoeExtension") ? body.get("PhotoeExtension").getAsString().toLowerCase() : "";
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(body.get("Photo").getAsString());
            } catch (RuntimeException e) {
                bytes = new byte[0];
            }
            if (bytes.length == 0 || !extension.matches("jpg|jpeg|png")) {
                return Reply.error(400, "The photo is not a valid jpg or png image.");
            }
            JsonObject member = member(server, req.user);
            member.addProperty("Photo", Base64.getEncoder().encodeToString(bytes));
            member.addProperty("PhotoExtension", extension);
            member.addProperty("PhotoVersion", member.get("PhotoVersion").getAsInt() + 1);
            return Reply.ok("Your photo has been updated.");
        });

        server.route("POST", "api/engineer/changepassword", true, req -> {
            JsonObject member = member(server, req.user);
            String newPassword = req.query("newPassword");
            if (!member.get("Password").getAsString().equals(req.query("currentPassword"))) {
                return Reply.error(400, "The current password is incorrect.");
            }
            if (newPassword == null || newPassword.length() < 6) {
                return Reply.error(400, "The new password must have at least 6 characters.");
            }
            member.addProperty("Password", newPassword);
            return Reply.ok("Your password has been changed.");
        });

        server.route("POST", "api/engineer/forgetpasswordemailactivation", false, req -> {
            JsonElement email = req.json().get("Email");
            if (email == null || memberByEmail(server, email.getAsString()) == null) {
                return Reply.error(400, "No member is registered with this email.");
            }
            return Reply.ok("A link to reset your password has been sent to your email.");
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

    /** The member with this email (any case), or null. */
    static JsonObject memberByEmail(ApiServer server, String email) {
        for (JsonElement element : server.data("core").getAsJsonArray("members")) {
            JsonObject member = element.getAsJsonObject();
            if (member.get("Email").getAsString().equalsIgnoreCase(email.trim())) {
                return member;
            }
        }
        return null;
    }
}
