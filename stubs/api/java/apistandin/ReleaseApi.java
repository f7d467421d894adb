// Stand-in for the app's HTTP API: the paths of one area of the app.
// Releases: projects with their key versions and key downloads per cinema, disks per delivery
// with express tracking, and the city lists of the region pickers.
package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

class ReleaseApi {
    private final ApiStandIn api;

    ReleaseApi(ApiStandIn api) {
        this.api = api;
    }

    void register() {
        api.route("delivery/dp_project_statistics", this::projectStatistics);
        api.route("keys/hxdy_version_info", this::versionInfo);
        api.route("keys/hxdy_download_detail", this::downloadDetail);
        api.route("keys/hxdy_search_download_detail", this::searchDownloadDetail);
        api.route("delivery/dp_info", this::deliveryInfo);
        api.route("delivery/dp_detail", this::deliveryDetail);
        api.route("delivery/dp_express_info", this::expressInfo);
    }

    /** Projects, each with its key downloads (cinemas) and disks sent, arrived and returned; paged. */
    private JsonObject projectStatistics(Request request) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : api.db.table("release_projects")) {
            JsonObject project = element.getAsJsonObject();
            String pid = Reply.str(project, "pid");
            JsonObject row = new JsonObject();
            row.addProperty("project_id", pid);
            row.addProperty("pid", pid);
            row.add("name", project.get("name"));
            row.add("release_date", project.get("release_date"));
            JsonArray downloads = Reply.filter(api.db.table("release_key_downloads"), d -> Reply.str(d, "pid").equals(pid));
            JsonObject keys = new JsonObject();
            keys.addProperty("cinema_count", cinemas(downloads, d -> true));
            keys.addProperty("download_cinema_count", String.valueOf(cinemas(downloads, d -> d.get("download_count").getAsInt() > 0)));
            row.add("keys", keys);
            JsonArray disks = disksOf(pid);
            JsonObject delivery = new JsonObject();
            delivery.addProperty("sum_send_out", disks.size());
            delivery.addProperty("sum_arrived", Reply.filter(disks, d -> d.get("is_arrived").getAsInt() == 1).size());
            delivery.addProperty("sum_return", Reply.filter(disks, d -> d.get("returned").getAsBoolean()).size());
            row.add("delivery", delivery);
            rows.add(row);
        }
        return paged(request, rows);
    }

    /** Key types of a project: per type and per version the cinemas given keys and those that downloaded. */
    private JsonObject versionInfo(Request request) {
        String pid = request.param("pid");
        JsonObject result = new JsonObject();
        for (JsonElement element : api.db.table("release_key_versions")) {
            JsonObject version = element.getAsJsonObject();
            if (!Reply.str(version, "pid").equals(pid)) {
                continue;
            }
            String keyType = Reply.str(version, "key_type");
            String versionType = Reply.str(version, "version_type");
            JsonArray ofType = Reply.filter(api.db.table("release_key_downloads"),
                    d -> Reply.str(d, "pid").equals(pid) && Reply.str(d, "key_type").equals(keyType));
            JsonArray ofVersion = Reply.filter(ofType, d -> Reply.str(d, "version_type").equals(versionType));
            if (!result.has(keyType)) {
                JsonObject type = new JsonObject();
                type.addProperty("cinema_count", cinemas(ofType, d -> true));
                type.addProperty("download_cinema_count", cinemas(ofType, d -> d.get("download_count").getAsInt() > 0));
                type.add("versions", new JsonArray());
                result.add(keyType, type);
            }
            JsonObject row = new JsonObject();
            row.addProperty("version_type", versionType);
            row.add("zip_kdm_count", version.get("zip_kdm_count"));
            row.addProperty("cinema_count", cinemas(ofVersion, d -> true));
            row.addProperty("download_cinema_count", cinemas(ofVersion, d -> d.get("download_count").getAsInt() > 0));
            row.add("version_info", version.get("version_info"));
            result.getAsJsonObject(keyType).getAsJsonArray("versions").add(row);
        }
        return Reply.ok("result", result);
    }

    /** Key downloads of one project by key type, version, download state, region and cinema name; paged. */
    private JsonObject downloadDetail(Request request) {
        JsonArray rows = Reply.filter(api.db.table("release_key_downloads"), d ->
                (!request.has("pid") || Reply.str(d, "pid").equals(request.param("pid")))
                        && (!request.has("key_type") || Reply.str(d, "key_type").equals(request.param("key_type")))
                        && (!request.has("version_type") || Reply.str(d, "version_type").equals(request.param("version_type")))
                        && (!request.has("is_download") || (d.get("download_count").getAsInt() > 0) == request.param("is_download").equals("1"))
                        && inRegion(request, Reply.str(d, "city"))
                        && Reply.str(d, "name").contains(request.param("cinema_name")));
        return paged(request, downloadRows(rows));
    }

    /** Key downloads of a version across projects whose cinema name holds the text; one list. */
    private JsonObject searchDownloadDetail(Request request) {
        JsonArray rows = Reply.filter(api.db.table("release_key_downloads"), d ->
                (!request.has("version_type") || Reply.str(d, "version_type").equals(request.param("version_type")))
                        && Reply.str(d, "name").contains(request.param("cinema_name")));
        JsonObject result = new JsonObject();
        result.add("data", downloadRows(rows));
        result.add("pageinfo", Reply.pageInfo(rows.size(), 1, Math.max(rows.size(), 1)));
        return Reply.ok("result", result);
    }

    /** The deliveries of a project: their disks, the cinemas they went to and how many arrived. */
    private JsonObject deliveryInfo(Request request) {
        JsonArray result = new JsonArray();
        for (JsonElement element : api.db.table("release_deliveries")) {
            JsonObject delivery = element.getAsJsonObject();
            if (!Reply.str(delivery, "pid").equals(request.param("pid"))) {
                continue;
            }
            JsonArray disks = Reply.filter(api.db.table("release_disks"), d -> Reply.str(d, "delivery").equals(Reply.str(delivery, "id")));
            JsonArray ids = new JsonArray();
            for (JsonElement disk : disks) {
                ids.add(disk.getAsJsonObject().get("id"));
            }
            JsonObject row = new JsonObject();
            row.addProperty("cinema_count", cinemas(disks, d -> true));
            row.addProperty("disk_count", disks.size());
            row.addProperty("arrived_count", Reply.filter(disks, d -> d.get("is_arrived").getAsInt() == 1).size());
            row.add("version_id", delivery.get("version_id"));
            row.add("diskimage_attr", delivery.get("diskimage_attr"));
            row.add("disk_ids", ids);
            result.add(row);
        }
        return Reply.ok("result", result);
    }

    /**
     * Disks of the ids ("[1,2]") by region, arrival (type 1 not arrived, 2 arrived, 0 or none all)
     * and cinema name, newest sent first; paged.
     */
    private JsonObject deliveryDetail(Request request) {
        Set<String> ids = new HashSet<>();
        for (String id : request.param("disk_ids").replaceAll("[\\[\\] ]", "").split(",")) {
            ids.add(id);
        }
        String type = request.param("type");
        JsonArray rows = Reply.filter(api.db.table("release_disks"), d -> ids.contains(Reply.str(d, "id"))
                && (!type.equals("1") || d.get("is_arrived").getAsInt() != 1)
                && (!type.equals("2") || d.get("is_arrived").getAsInt() == 1)
                && inRegion(request, Reply.str(d, "city"))
                && Reply.str(d, "name").contains(request.param("cinema_name")));
        JsonArray sorted = sort(rows, Comparator.comparing((JsonObject d) -> Reply.str(d, "send_out_date")).reversed());
        JsonArray out = new JsonArray();
        for (JsonElement element : sorted) {
            JsonObject disk = element.getAsJsonObject().deepCopy();
            disk.remove("delivery");
            disk.remove("returned");
            out.add(disk);
        }
        return paged(request, out);
    }

    /** The tracking records of one waybill, newest first. */
    private JsonObject expressInfo(Request request) {
        JsonArray rows = Reply.filter(api.db.table("release_express"), e -> Reply.str(e, "mailno").equals(request.param("send_out_express_sn")));
        JsonArray result = sort(rows, Comparator.comparing((JsonObject e) -> Reply.str(e, "acceptTime")).reversed());
        for (JsonElement row : result) {
            row.getAsJsonObject().add("ctime", row.getAsJsonObject().get("acceptTime"));
        }
        return Reply.ok("result", result);
    }

    /** A city code given ("" and "0" mean all) must match; a city grade given must be the city's. */
    private boolean inRegion(Request request, String cityCode) {
        String city = request.param("city");
        if (!city.isEmpty() && !city.equals("0") && !city.equals(cityCode)) {
            return false;
        }
        if (request.has("grade")) {
            JsonObject row = api.db.find("release_cities", "code", cityCode);
            return row != null && Reply.str(row, "grade").equals(request.param("grade"));
        }
        return true;
    }

    private JsonArray disksOf(String pid) {
        Set<String> deliveries = new HashSet<>();
        for (JsonElement delivery : Reply.filter(api.db.table("release_deliveries"), d -> Reply.str(d, "pid").equals(pid))) {
            deliveries.add(Reply.str(delivery.getAsJsonObject(), "id"));
        }
        return Reply.filter(api.db.table("release_disks"), d -> deliveries.contains(Reply.str(d, "delivery")));
    }

    /** How many cinemas of the rows pass the test. */
    private static int cinemas(JsonArray rows, Predicate<JsonObject> test) {
        Set<String> cinemas = new HashSet<>();
        for (JsonElement row : rows) {
            if (test.test(row.getAsJsonObject())) {
                cinemas.add(Reply.str(row.getAsJsonObject(), "cinema"));
            }
        }
        return cinemas.size();
    }

    /** KeysDownloadData rows: cinema, its name and how often it downloaded. */
    private static JsonArray downloadRows(JsonArray rows) {
        JsonArray out = new JsonArray();
        for (JsonElement element : rows) {
            JsonObject row = new JsonObject();
            row.add("cinema", element.getAsJsonObject().get("cinema"));
            row.add("name", element.getAsJsonObject().get("name"));
            row.add("download_count", element.getAsJsonObject().get("download_count"));
            out.add(row);
        }
        return out;
    }

    /** {"result": {"data": page of rows, "pageinfo": ...}} by page and pagesize. */
    private static JsonObject paged(Request request, JsonArray rows) {
        int page = request.intParam("page", 1);
        int pagesize = request.intParam("pagesize", 20);
        JsonObject result = new JsonObject();
        result.add("data", Reply.page(rows, page, pagesize));
        result.add("pageinfo", Reply.pageInfo(rows.size(), page, pagesize));
        return Reply.ok("result", result);
    }

    private static JsonArray sort(JsonArray rows, Comparator<JsonObject> order) {
        List<JsonObject> list = StreamSupport.stream(rows.spliterator(), false)
                .map(JsonElement::getAsJsonObject).sorted(order).collect(Collectors.toList());
        JsonArray out = new JsonArray();
        list.forEach(row -> out.add(row.deepCopy()));
        return out;
    }
}
