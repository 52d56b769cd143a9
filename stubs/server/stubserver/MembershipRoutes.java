package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.ApiServer.Reply;

/**
 * E-services, accreditation (services, bills, the member's requests and the forms that add them)
 * and arbitration endpoints (data/membership.json). Bills, requests and arbitration info are kept
 * per member user name.
 */
class MembershipRoutes {

    /** The status of a request still being handled; a second open request of one kind is refused. */
    private static final String OPEN = "Under review";
    /** The numeric Hijri date the forms send: "day - month - year". */
    private static final String DATE = "\\d{1,2} - \\d{1,2} - \\d{4}";

    /** Checks a form's body for its member; gives the refusal message, or null when it is fine. */
    private interface Check {
        String problem(JsonObject body, JsonObject member);
    }

    static void register(ApiServer server) {
        JsonObject d = server.data("membership");
        server.route("GET", "api/engineer/sections", true, req -> Reply.ok(d.get("sections")));
        server.route("GET", "api/accreditation/services", true, req -> Reply.ok(d.get("services")));
        server.route("GET", "api/accreditation/available-membership-levels", true, req -> Reply.ok(d.get("levels")));
        server.route("GET", "api/accreditation/bills", true, req -> {
            JsonElement bills = d.getAsJsonObject("bills").get(req.user);
            return Reply.ok(bills == null ? new JsonArray() : bills);
        });
        server.route("GET", "api/accreditation/requests/{id}", true, req -> service(d, req.param("id"))
                ? Reply.ok(requests(d, req.user, req.param("id")))
                : Reply.error(400, "Unknown service."));
        server.route("POST", "api/accreditation/requests/delete", true, req -> {
            String id = req.query("requestId");
            JsonArray list = service(d, id) ? requests(d, req.user, id) : new JsonArray();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAsJsonObject().get("request_number").getAsString().equals(req.query("requestNumber"))) {
                    list.remove(i);
                    return Reply.ok("The request was deleted.");
                }
            }
            return Reply.error(400, "The request was not found.");
        });
        Check none = (body, member) -> null;
        submit(server, d, "ncees-fe", "NCEESFE", none);
        submit(server, d, "ncees-pe", "NCEESPE", none);
        submit(server, d, "convert-classification", "ConvertClassification", none);
        submit(server, d, "renew", "RenewMembership", (body, member) -> {
            String duration = text(body, "duration");
            if (!duration.matches("[123]")) {
                return "Please choose a duration of one to three years.";
            }
            return identity(body, member, "iqama_expiry_date", "saudi_birth_date", "visa_number");
        });
        submit(server, d, "engineer-classification", "MembershipClassification", (body, member) -> level(d, body));
        submit(server, d, "renew-and-promotion", "RenewAndPromoteMembership", (body, member) -> {
            String problem = level(d, body);
            return problem != null ? problem : identity(body, member, "iqama_expiry_date", "saudi_birth_date", "visa_number");
        });
        submit(server, d, "update-jawazat", "UpdateJawazat", (body, member) -> identity(body, member, "IqamaExpiryDate", null, "VisaNumber"));
        submit(server, d, "printing", "Printing", (body, member) -> {
            for (String key : new String[]{"receiver_name_arabic", "receiver_name_english", "receiver_mobile", "region_id", "city_id", "full_address"}) {
                if (text(body, key).isEmpty()) {
                    return "Please fill in the mandatory fields.";
                }
            }
            return text(body, "receiver_mobile").matches("05\\d{8}") ? null : "Invalid mobile number.";
        });

        server.route("GET", "api/Arbitration/Search", false, req -> {
            int page;
            int size;
            try {
                page = req.intQuery("page", 1);
                size = req.intQuery("pageSize", 20);
            } catch (NumberFormatException e) {
                page = size = 0;
            }
            if (page < 1 || size < 1) {
                return Reply.error(400, "page and pageSize must be positive numbers.");
            }
            JsonArray all = d.getAsJsonArray("arbitrators");
            JsonArray items = new JsonArray();
            for (long i = (long) (page - 1) * size; i < Math.min(all.size(), (long) page * size); i++) {
                items.add(all.get((int) i));
            }
            JsonObject reply = new JsonObject();
            reply.add("arbitrations", items);
            return Reply.ok(reply);
        });
        server.route("GET", "api/arbitration/myarbitrationinfo", true, req -> {
            JsonElement info = d.getAsJsonObject("myArbitration").get(req.user);
            return info == null ? Reply.error(400, "You are not registered as an arbitrator.") : Reply.ok(info);
        });
    }

    /**
     * A form endpoint: checks the body, refuses a second open request of the service, else adds
     * a new open request (with what was sent) to the member's list of that service.
     */
    private static void submit(ApiServer server, JsonObject d, String path, String service, Check check) {
        server.route("POST", "api/accreditation/requests/" + path, true, req -> {
            JsonObject body = req.json();
            String problem = check.problem(body, CoreRoutes.member(server, req.user));
            if (problem != null) {
                return Reply.error(400, problem);
            }
            JsonArray list = requests(d, req.user, service);
            for (JsonElement request : list) {
                if (OPEN.equals(request.getAsJsonObject().get("status").getAsString())) {
                    return Reply.error(400, "You already have an open request of this kind.");
                }
            }
            int number = d.get("nextNumber").getAsInt();
            d.addProperty("nextNumber", number + 1);
            JsonObject request = new JsonObject();
            request.addProperty("request_number", String.valueOf(number));
            request.addProperty("request_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            request.addProperty("status", OPEN);
            request.add("details", body);
            list.add(request);
            return Reply.ok("Your request number " + number + " was received.");
        });
    }

    private static boolean service(JsonObject d, String id) {
        for (JsonElement service : d.getAsJsonArray("services")) {
            if (service.getAsJsonObject().get("request_id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** The member's requests of one service (made empty the first time). */
    private static JsonArray requests(JsonObject d, String user, String id) {
        JsonObject all = d.getAsJsonObject("requests");
        if (!all.has(user)) {
            all.add(user, new JsonObject());
        }
        JsonObject own = all.getAsJsonObject(user);
        if (!own.has(id)) {
            own.add(id, new JsonArray());
        }
        return own.getAsJsonArray(id);
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static String level(JsonObject d, JsonObject body) {
        for (JsonElement level : d.getAsJsonArray("levels")) {
            if (level.getAsJsonObject().get("id").getAsString().equals(text(body, "membership_level_id"))) {
                return null;
            }
        }
        return "Please choose a valid membership level.";
    }

    /**
     * The field the member's identity type asks for: the iqama expiry date for "iqama", the birth
     * date for "nid" (where the form has one), else the visa number. Dates must be numeric.
     */
    private static String identity(JsonObject body, JsonObject member, String iqamaKey, String birthKey, String visaKey) {
        String type = member.get("IdentityType").getAsString();
        String key = type.equals("iqama") ? iqamaKey : type.equals("nid") && birthKey != null ? birthKey : visaKey;
        String value = text(body, key);
        if (value.isEmpty()) {
            return key.equals(visaKey) ? "The visa number is required." : "The date is required.";
        }
        return key.equals(visaKey) || value.matches(DATE) ? null : "The date must be given as day - month - year.";
    }
}
