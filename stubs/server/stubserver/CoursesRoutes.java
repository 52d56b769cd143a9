package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * Courses endpoints (data/courses.json): the lookups (districts, their cities, genders) that
 * other areas share, course search, registration, the member's registrations with their
 * ratings, and one invoice per registration. Pages start at 1.
 */
class CoursesRoutes {

    /** The twelve criteria a rating must carry, as RatingBody names them. */
    private static final String[] CRITERIA = {"overall_knowledge", "file_quality", "on_schedule",
            "meansused_for_illustration", "course_feasibility", "speech_skills", "preparation_for_the_course",
            "accuracy_in_time", "healthy_institute", "fresh_information", "managearguments", "roomcapacity"};

    static void register(ApiServer server) {
        JsonObject data = server.data("courses");
        JsonObject lookups = data.getAsJsonObject("lookups");
        JsonArray courses = data.getAsJsonArray("courses");
        JsonArray registrations = data.getAsJsonArray("registrations");

        server.route("GET", "api/lookups/districts", false, req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : lookups.getAsJsonArray("districts")) {
                JsonObject district = e.getAsJsonObject().deepCopy();
                district.remove("Cities");
                out.add(district);
            }
            return ApiServer.Reply.ok(out);
        });

        server.route("GET", "api/lookups/cities/{districtId}", false, req -> {
            for (JsonElement e : lookups.getAsJsonArray("districts")) {
                if (str(e, "DistrictId").equals(req.param("districtId"))) {
                    return ApiServer.Reply.ok(e.getAsJsonObject().get("Cities"));
                }
            }
            return ApiServer.Reply.error(400, "The region was not found.");
        });

        server.route("GET", "api/lookups/genders", false, req -> ApiServer.Reply.ok(lookups.get("genders")));

        server.route("POST", "api/courses", false, req -> {
            JsonObject body = req.json();
            String cityId = str(body, "CityId");
            String name = str(body, "CourseName").toLowerCase();
            int gender = body.has("Gender") && !body.get("Gender").isJsonNull() ? body.get("Gender").getAsInt() : 0;
            LocalDate from;
            LocalDate to;
            try {
                from = date(str(body, "StartDate"));
                to = date(str(body, "EndDate"));
            } catch (DateTimeParseException e) {
                return ApiServer.Reply.error(400, "The dates must be day-month-year.");
            }
            if (from != null && to != null && to.isBefore(from)) {
                return ApiServer.Reply.error(400, "The end date is before the start date.");
            }
            JsonArray found = new JsonArray();
            for (JsonElement e : courses) {
                JsonObject c = e.getAsJsonObject();
                if ((cityId.isEmpty() || cityId.equals(str(c, "CityId")))
                        && str(c, "Title").toLowerCase().contains(name)
                        && (gender == 0 || gender == c.get("GenderId").getAsInt())
                        && (from == null || !LocalDate.parse(str(c, "CourseStartDate")).isBefore(from))
                        && (to == null || !LocalDate.parse(str(c, "CourseEndDate")).isAfter(to))) {
                    found.add(c);
                }
            }
            JsonObject out = new JsonObject();
            out.add("Courses", page(found, req));
            return ApiServer.Reply.ok(out);
        });

        server.route("POST", "api/courses/{id}/register", true, req -> {
            JsonObject course = find(courses, "CourseID", req.param("id"), null);
            if (course == null) {
                return ApiServer.Reply.error(400, "The course was not found.");
            }
            for (JsonElement e : registrations) {
                if (str(e, "UserName").equals(req.user) && str(e, "CourseId").equals(req.param("id"))) {
                    return ApiServer.Reply.error(400, "You are already registered in this course.");
                }
            }
            int id = 5001;
            int invoice = 7001;
            for (JsonElement e : registrations) {
                id = Math.max(id, Integer.parseInt(str(e, "RequestId")) + 1);
                invoice = Math.max(invoice, Integer.parseInt(str(e, "InvoiceId")) + 1);
            }
            JsonObject r = new JsonObject();
            r.addProperty("RequestId", String.valueOf(id));
            r.addProperty("UserName", req.user);
            r.addProperty("CourseId", req.param("id"));
            r.addProperty("CreatedDate", LocalDate.now().toString());
            r.addProperty("InvoiceId", String.valueOf(invoice));
            r.addProperty("InvoiceStatus", "Unpaid");
            r.addProperty("InvoiceExpireDate", LocalDate.now().plusDays(7).toString());
            registrations.add(r);
            return ApiServer.Reply.ok("Your registration in the course has been received.");
        });

        server.route("GET", "api/courses/myrequests", true, req -> {
            JsonObject member = CoreRoutes.member(server, req.user);
            boolean saudi = member == null || "nid".equals(str(member, "IdentityType"));
            JsonArray list = new JsonArray();
            for (JsonObject r : mine(registrations, req.user)) {
                JsonObject c = find(courses, "CourseID", str(r, "CourseId"), new JsonObject());
                JsonObject row = new JsonObject();
                row.addProperty("request_id", str(r, "RequestId"));
                row.addProperty("course_name", str(c, "Title"));
                row.addProperty("created_date", str(r, "CreatedDate"));
                row.addProperty("address", str(c, "Address"));
                row.addProperty("course_start_date", str(c, "CourseStartDate"));
                row.addProperty("course_end_date", str(c, "CourseEndDate"));
                row.addProperty("expire_date", str(r, "InvoiceExpireDate"));
                row.addProperty("price", str(c, saudi ? "SaudiPrice" : "NonSaudiPrice"));
                row.addProperty("evaluation_applicable", !rated(r));
                list.add(row);
            }
            JsonObject out = new JsonObject();
            out.add("requests", page(list, req));
            return ApiServer.Reply.ok(out);
        });

        server.route("POST", "api/courses/{id}/evaluate", true, req -> {
            JsonObject r = null;
            for (JsonObject mine : mine(registrations, req.user)) {
                if (str(mine, "RequestId").equals(req.param("id"))) {
                    r = mine;
                }
            }
            if (r == null) {
                return ApiServer.Reply.error(400, "The training request was not found.");
            }
            if (rated(r)) {
                return ApiServer.Reply.error(400, "This course has already been rated.");
            }
            JsonObject body = req.json();
            for (String key : CRITERIA) {
                double value = body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsDouble() : 0;
                if (value <= 0 || value > 10) {
                    return ApiServer.Reply.error(400, "Every criterion must be rated.");
                }
            }
            r.add("Rating", body);
            return ApiServer.Reply.ok("Thank you for your rating.");
        });

        server.route("GET", "api/courses/mytrainingrequestInvoices", true, req -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : mine(registrations, req.user)) {
                JsonObject c = find(courses, "CourseID", str(r, "CourseId"), new JsonObject());
                JsonObject row = new JsonObject();
                row.addProperty("invoice_id", str(r, "InvoiceId"));
                row.addProperty("course_name", str(c, "Title"));
                row.addProperty("course_start_date", str(c, "CourseStartDate"));
                row.addProperty("expire_date", str(r, "InvoiceExpireDate"));
                row.addProperty("status_txt", str(r, "InvoiceStatus"));
                list.add(row);
            }
            JsonObject out = new JsonObject();
            out.add("requests", page(list, req));
            return ApiServer.Reply.ok(out);
        });
    }

    /** The member's registrations, newest first. */
    private static java.util.List<JsonObject> mine(JsonArray registrations, String user) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : registrations) {
            if (str(e, "UserName").equals(user)) {
                out.add(0, e.getAsJsonObject());
            }
        }
        return out;
    }

    private static boolean rated(JsonObject registration) {
        return registration.has("Rating") && !registration.get("Rating").isJsonNull();
    }

    /** Page "page" (from 1) of "pageSize" (20 when absent) items. */
    private static JsonArray page(JsonArray all, ApiServer.Req req) {
        int size = Math.max(1, req.intQuery("pageSize", 20));
        int first = (Math.max(1, req.intQuery("page", 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = first; i < all.size() && i < first + size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonObject find(JsonArray list, String key, String value, JsonObject fallback) {
        for (JsonElement e : list) {
            if (str(e, key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return fallback;
    }

    /** A string member, "" when absent or null. */
    private static String str(JsonElement object, String key) {
        JsonElement value = object.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A "d-M-yyyy" date, null when empty. */
    private static LocalDate date(String value) {
        return value.isEmpty() ? null : LocalDate.parse(value, DateTimeFormatter.ofPattern("d-M-yyyy"));
    }
}
