package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Engineering offices endpoints (data/offices.json): the member's offices, companies, branches,
 * office requests and invoices; renewing a branch (eligibility, receipt places, the request and
 * its attachments); cancelling or stopping an office; the office types lookup and the public
 * office search (pages start at 1); the public engineer search; support tickets.
 * An office is a main office when its main_office_id is empty, else a branch of that office. A
 * request "Under review" blocks another request for the same office.
 */
class OfficesRoutes {

    private static final String FEDEX = "961110003";
    private static final String OPEN = "Under review";

    static void register(ApiServer server) {
        JsonObject data = server.data("offices");
        JsonArray offices = data.getAsJsonArray("offices");
        JsonArray requests = data.getAsJsonArray("requests");
        JsonArray invoices = data.getAsJsonArray("invoices");
        JsonArray types = data.getAsJsonArray("office_types");
        JsonArray places = data.getAsJsonArray("place_receipt_options");
        JsonArray periods = data.getAsJsonArray("renewal_periods");
        JsonArray tickets = data.getAsJsonArray("tickets");
        JsonArray caseTypes = data.getAsJsonArray("case_types");

        server.route("GET", "api/Office/MyOffices", true, req -> ApiServer.Reply.ok(mainOffices(offices, types, req.user, "office")));
        server.route("GET", "api/Office/MyCompanies", true, req -> ApiServer.Reply.ok(mainOffices(offices, types, req.user, "company")));

        server.route("GET", "api/Office/OfficeBranches", true, req -> {
            JsonObject main = find(offices, "office_id", req.query("mainOfficeId"));
            if (main == null || !str(main, "owner").equals(req.user)) {
                return ApiServer.Reply.error(400, "The office was not found.");
            }
            JsonArray out = new JsonArray();
            for (JsonObject branch : branches(offices, str(main, "office_id"))) {
                out.add(row(offices, types, branch));
            }
            return ApiServer.Reply.ok(out);
        });

        server.route("GET", "api/Office/MyOfficeRequest", true, req -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : mine(requests, req.user)) {
                out.add(pick(r, "request_number", "request_type", "created", "request_status"));
            }
            return ApiServer.Reply.ok(out);
        });

        server.route("GET", "api/Office/MyOfficeInvoice", true, req -> {
            JsonArray out = new JsonArray();
            for (JsonObject i : mine(invoices, req.user)) {
                out.add(pick(i, "request_number", "request_type", "payment_status", "invoice_number", "invoice_amount"));
            }
            return ApiServer.Reply.ok(out);
        });

        server.route("GET", "api/Office/PlaceReceiptLicenseOptions", true, req -> ApiServer.Reply.ok(places));

        server.route("GET", "api/Office/CanRenewBranch", true, req -> {
            JsonObject office = owned(offices, req.query("officeId"), req.user);
            if (office == null) {
                return ApiServer.Reply.error(400, "The office was not found.");
            }
            String main = str(office, "main_office_id").isEmpty() ? str(office, "office_id") : str(office, "main_office_id");
            int sameManager = 0;
            for (JsonElement e : offices) {
                String id = str(e, "office_id");
                if ((id.equals(main) || str(e, "main_office_id").equals(main)) && str(e, "office_manager").equals(str(office, "office_manager"))) {
                    sameManager++;
                }
            }
            JsonObject out = eligibility(requests, office, "renewed");
            out.addProperty("branches_with_same_Manager", sameManager);
            JsonArray options = new JsonArray();
            for (JsonElement p : periods) {
                JsonObject option = p.getAsJsonObject().deepCopy();
                option.remove("fee");
                options.add(option);
            }
            out.add("renewal_period", options);
            return ApiServer.Reply.ok(out);
        });

        server.route("POST", "api/Office/RenewBranch", true, req -> {
            JsonObject body = req.json();
            JsonObject office = owned(offices, str(body, "office_id"), req.user);
            if (office == null) {
                return ApiServer.Reply.error(400, "The office was not found.");
            }
            if (!eligibility(requests, office, "renewed").get("can_request").getAsBoolean()) {
                return ApiServer.Reply.error(400, eligibility(requests, office, "renewed").get("reason").getAsString());
            }
            JsonObject period = find(periods, "value", str(body, "renewal_period"));
            if (period == null) {
                return ApiServer.Reply.error(400, "Please choose the renewal period.");
            }
            String invalid = delivery(places, body);
            if (invalid != null) {
                return ApiServer.Reply.error(400, invalid);
            }
            JsonObject request = addRequest(requests, req.user, office, "Renew branch", body);
            JsonObject invoice = new JsonObject();
            invoice.addProperty("invoice_number", "I-" + (4001 + invoices.size()));
            invoice.addProperty("request_number", str(request, "request_number"));
            invoice.addProperty("request_type", "Renew branch");
            invoice.addProperty("payment_status", "Not paid");
            invoice.addProperty("invoice_amount", str(period, "fee"));
            invoice.addProperty("user", req.user);
            invoices.add(invoice);
            return ApiServer.Reply.ok(str(request, "request_number"));
        });

        server.route("POST", "api/Office/UploadAttachment", true, req -> {
            JsonObject body = req.json();
            JsonObject request = find(requests, "request_number", str(body, "request_id"));
            if (request == null || !str(request, "user").equals(req.user)) {
                return ApiServer.Reply.error(400, "The request was not found.");
            }
            if (str(body, "file_byte").isEmpty() || str(body, "file_name").isEmpty()) {
                return ApiServer.Reply.error(400, "The attachment is empty.");
            }
            request.getAsJsonArray("attachments").add(pick(body, "file_name", "file_extension"));
            return ApiServer.Reply.ok("Your request " + str(request, "request_number") + " has been received with its attachments.");
        });

        server.route("GET", "api/Office/CanCancelOffice", true, req -> canEnd(offices, requests, req, "cancelled"));
        server.route("GET", "api/Office/CanStopOffice", true, req -> canEnd(offices, requests, req, "closed"));
        server.route("POST", "api/Office/CancelOffice", true, req -> endOffice(offices, requests, places, req, true));
        server.route("POST", "api/Office/StopOffice", true, req -> endOffice(offices, requests, places, req, false));

        server.route("GET", "api/lookups/officetype", false, req -> ApiServer.Reply.ok(types));

        server.route("POST", "api/Office/Search", false, req -> {
            JsonObject body = req.json();
            String name = str(body, "office_name").trim().toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonElement e : offices) {
                if (str(e, "office_name").toLowerCase().contains(name) && matches(body, "license_number", e, "license_number")
                        && matches(body, "office_type", e, "office_type_id") && matches(body, "city_id", e, "city_id")) {
                    JsonObject office = pick(e.getAsJsonObject(), "office_name", "license_number", "license_end_date", "city");
                    office.addProperty("office_type", typeName(types, str(e, "office_type_id")));
                    office.addProperty("office_owner", str(e, "owner_name"));
                    found.add(office);
                }
            }
            int size = Math.max(1, req.intQuery("pageSize", 20));
            int first = (Math.max(1, req.intQuery("page", 1)) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = first; i < found.size() && i < first + size; i++) {
                page.add(found.get(i));
            }
            JsonObject out = new JsonObject();
            out.add("offices", page);
            return ApiServer.Reply.ok(out);
        });

        server.route("GET", "api/accreditation/search", false, req -> {
            String id = req.query("identityNo") == null ? "" : req.query("identityNo").trim();
            if (id.isEmpty()) {
                return ApiServer.Reply.error(400, "Please enter the identity number.");
            }
            JsonObject engineer = find(data.getAsJsonArray("engineers"), "identity_no", id);
            if (engineer == null) {
                // no such engineer: an empty result, which the result screen shows as no data
                return ApiServer.Reply.ok(JsonNull.INSTANCE);
            }
            JsonObject out = pick(engineer, "membership_no", "degree", "membership_status", "membership_expiry_date");
            // "number" carries the engineer's name: the result screen shows it in its name row
            out.addProperty("number", str(engineer, "name"));
            return ApiServer.Reply.ok(out);
        });

        server.route("GET", "api/support/case_type", true, req -> ApiServer.Reply.ok(caseTypes));

        server.route("GET", "api/support/mytickets", true, req -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : mine(tickets, req.user)) {
                out.add(pick(t, "request_number", "title", "status", "created_date"));
            }
            return ApiServer.Reply.ok(out);
        });

        server.route("POST", "api/support/add_ticket", true, req -> {
            JsonObject body = req.json();
            if (find(caseTypes, "value", str(body, "type")) == null) {
                return ApiServer.Reply.error(400, "Please choose the ticket type.");
            }
            if (str(body, "title").trim().isEmpty() || str(body, "description").trim().isEmpty()) {
                return ApiServer.Reply.error(400, "Please enter the title and the description.");
            }
            JsonObject ticket = pick(body, "type", "title", "description");
            ticket.addProperty("request_number", "T-" + (1001 + tickets.size()));
            ticket.addProperty("status", "Open");
            ticket.addProperty("created_date", LocalDate.now().toString());
            ticket.addProperty("user", req.user);
            tickets.add(ticket);
            return ApiServer.Reply.ok("Your ticket " + str(ticket, "request_number") + " has been received.");
        });
    }

    /** The member's main offices (or companies) as list rows, with their branch counts. */
    private static JsonArray mainOffices(JsonArray offices, JsonArray types, String user, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : offices) {
            if (str(e, "owner").equals(user) && str(e, "kind").equals(kind) && str(e, "main_office_id").isEmpty()) {
                out.add(row(offices, types, e.getAsJsonObject()));
            }
        }
        return out;
    }

    /** An office as OfficesServicesModel names it. */
    private static JsonObject row(JsonArray offices, JsonArray types, JsonObject office) {
        JsonObject out = pick(office, "office_id", "office_name", "office_type_id", "license_number", "license_end_date",
                "status", "city", "office_manager");
        out.addProperty("office_type", typeName(types, str(office, "office_type_id")));
        out.addProperty("number_of_branches", String.valueOf(branches(offices, str(office, "office_id")).size()));
        return out;
    }

    private static List<JsonObject> branches(JsonArray offices, String mainId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : offices) {
            if (str(e, "main_office_id").equals(mainId)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** can_request and, when false, the reason: the office must be active with no request under review. */
    private static JsonObject eligibility(JsonArray requests, JsonObject office, String what) {
        String reason = null;
        if (!"Active".equals(str(office, "status"))) {
            reason = "The office is " + str(office, "status").toLowerCase() + " and can't be " + what + ".";
        }
        for (JsonElement r : requests) {
            if (str(r, "office_id").equals(str(office, "office_id")) && OPEN.equals(str(r, "request_status"))) {
                reason = "Request " + str(r, "request_number") + " for this office is still under review.";
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("can_request", reason == null);
        out.addProperty("reason", reason);
        return out;
    }

    private static ApiServer.Reply canEnd(JsonArray offices, JsonArray requests, ApiServer.Req req, String what) {
        JsonObject office = owned(offices, req.query("officeId"), req.user);
        if (office == null) {
            return ApiServer.Reply.error(400, "The office was not found.");
        }
        return ApiServer.Reply.ok(eligibility(requests, office, what));
    }

    private static ApiServer.Reply endOffice(JsonArray offices, JsonArray requests, JsonArray places, ApiServer.Req req, boolean cancel) {
        JsonObject body = req.json();
        JsonObject office = owned(offices, str(body, "office_id"), req.user);
        if (office == null) {
            return ApiServer.Reply.error(400, "The office was not found.");
        }
        JsonObject eligible = eligibility(requests, office, cancel ? "cancelled" : "closed");
        if (!eligible.get("can_request").getAsBoolean()) {
            return ApiServer.Reply.error(400, eligible.get("reason").getAsString());
        }
        String invalid = delivery(places, body);
        if (invalid != null) {
            return ApiServer.Reply.error(400, invalid);
        }
        if (cancel && str(body, "zakah_file").isEmpty()) {
            return ApiServer.Reply.error(400, "Please attach the zakat certificate.");
        }
        JsonObject request = addRequest(requests, req.user, office, cancel ? "Cancel office" : "Stop office", body);
        return ApiServer.Reply.ok("Your request " + str(request, "request_number") + " to " + (cancel ? "cancel" : "close")
                + " the office has been received.");
    }

    /** Null when the place and its recipient or FedEx address are given, else the refusal. */
    private static String delivery(JsonArray places, JsonObject body) {
        String place = str(body, "place_receipt_license");
        if (find(places, "value", place) == null) {
            return "Please choose the place of receipt.";
        }
        if (FEDEX.equals(place)) {
            return str(body, "fedex_address").trim().isEmpty() ? "Please enter the delivery address." : null;
        }
        for (String key : new String[]{"recipients_name", "recipients_id", "recipients_mobile", "recipients_email"}) {
            if (str(body, key).trim().isEmpty()) {
                return "Please enter the recipient's details.";
            }
        }
        return str(body, "recipients_mobile").matches("05\\d{8}") ? null : "The recipient's mobile number is not valid.";
    }

    private static JsonObject addRequest(JsonArray requests, String user, JsonObject office, String type, JsonObject body) {
        JsonObject request = new JsonObject();
        request.addProperty("request_number", "R-" + (3001 + requests.size()));
        request.addProperty("request_type", type);
        request.addProperty("created", LocalDate.now().toString());
        request.addProperty("request_status", OPEN);
        request.addProperty("user", user);
        request.addProperty("office_id", str(office, "office_id"));
        request.add("body", body);
        request.add("attachments", new JsonArray());
        requests.add(request);
        return request;
    }

    /** The office with this id when the member owns it, else null. */
    private static JsonObject owned(JsonArray offices, String id, String user) {
        JsonObject office = find(offices, "office_id", id);
        return office != null && str(office, "owner").equals(user) ? office : null;
    }

    private static boolean matches(JsonObject body, String key, JsonElement office, String field) {
        return str(body, key).trim().isEmpty() || str(body, key).trim().equals(str(office, field));
    }

    private static String typeName(JsonArray types, String id) {
        return str(find(types, "office_type_id", id), "office_type");
    }

    /** The member's records, newest first. */
    private static List<JsonObject> mine(JsonArray all, String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all) {
            if (str(e, "user").equals(user)) {
                out.add(0, e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.addProperty(key, str(from, key));
        }
        return out;
    }

    private static JsonObject find(JsonArray all, String key, String value) {
        for (JsonElement e : all) {
            if (value != null && str(e, key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A field as text ("" when absent or null). */
    private static String str(JsonElement e, String key) {
        if (e == null || !e.isJsonObject()) {
            return "";
        }
        JsonElement v = e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
