package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * About endpoints (data/about.json): vision and mission, paged news, departments, statistics,
 * benefits, social accounts and branches for everyone; the councils and chapters, each with its
 * own members, for members who are logged in.
 */
class AboutRoutes {

    static void register(ApiServer server) {
        JsonObject data = server.data("about");
        for (String list : new String[]{"Departments", "Statistics", "Benefits", "SocialMedia", "Branches"}) {
            server.route("GET", "api/About/" + list, false, req -> ApiServer.Reply.ok(data.get(list)));
        }
        server.route("GET", "api/About/VisionAndMission", false, req -> ApiServer.Reply.ok(data.get("VisionAndMission")));

        // A page of pageSize items from the offset that pagingInfo ("" or "PagedFrom=N") names;
        // NextPageUrl carries the next offset and is null on the last page.
        server.route("GET", "api/About/News", false, req -> {
            int size = req.intQuery("pageSize", 20);
            String paging = req.query("pagingInfo") == null ? "" : req.query("pagingInfo");
            int from;
            try {
                from = paging.isEmpty() ? 0 : Integer.parseInt(paging.substring(paging.indexOf('=') + 1));
            } catch (NumberFormatException e) {
                from = -1;
            }
            if (size < 1 || from < 0 || !(paging.isEmpty() || paging.startsWith("PagedFrom="))) {
                return ApiServer.Reply.error(400, "The paging information is not valid.");
            }
            JsonArray news = data.getAsJsonArray("News");
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(from + size, news.size()); i++) {
                page.add(news.get(i));
            }
            JsonObject out = new JsonObject();
            out.add("News", page);
            out.addProperty("NextPageUrl", from + size < news.size() ? "api/About/News?PagedFrom=" + (from + size) : null);
            return ApiServer.Reply.ok(out);
        });

        server.route("GET", "api/Committee/CouncilsList", true, req -> ApiServer.Reply.ok(summaries(data.getAsJsonArray("Councils"))));
        server.route("GET", "api/Committee/ChaptersList", true, req -> ApiServer.Reply.ok(summaries(data.getAsJsonArray("Chapters"))));

        server.route("GET", "api/Committee/CommitteeInfo", true, req -> {
            String id = req.query("CommitteeId");
            for (String kind : new String[]{"Councils", "Chapters"}) {
                for (JsonElement e : data.getAsJsonArray(kind)) {
                    if (e.getAsJsonObject().get("Id").getAsString().equals(id)) {
                        JsonObject out = new JsonObject();
                        out.add("Members", e.getAsJsonObject().get("Members"));
                        return ApiServer.Reply.ok(out);
                    }
                }
            }
            return ApiServer.Reply.error(400, "The committee was not found.");
        });
    }

    /** The committees without their members, each with NumberOfMembers counted from them. */
    private static JsonArray summaries(JsonArray committees) {
        JsonArray out = new JsonArray();
        for (JsonElement e : committees) {
            JsonObject committee = e.getAsJsonObject().deepCopy();
            committee.addProperty("NumberOfMembers", String.valueOf(committee.remove("Members").getAsJsonArray().size()));
            out.add(committee);
        }
        return out;
    }
}
