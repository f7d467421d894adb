// Stand-in for the app's HTTP API: the workbench. Approvals (table checks) with their flows,
// follows and decisions; analysis slides read per user; the company's year summary; box-office
// statistics of the caller's films (stat_rows by day, cinema and version, summed per request);
// settlement of those films with their cooperators.
package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WorkbenchApi {
    private final ApiStandIn api;

    WorkbenchApi(ApiStandIn api) {
        this.api = api;
    }

    void register() {
        api.route("check/get_my_checks", this::checks);
        api.route("check/follow_check", request -> follow(request, true));
        api.route("check/cancel_follow_check", request -> follow(request, false));
        api.route("check/get_check_detail", this::checkDetail);
        api.route("check/deal_check", this::dealCheck);
        api.route("slide/get_my_project", this::slides);
        api.route("slide/mark_as_read", this::markRead);
        api.route("boxoffice/company_get_huaxia_summary", this::companySummary);
        api.route("boxoffice/get_my_movies_summary", this::moviesSummary);
        api.route("boxoffice/get_my_days_report", request -> report(request, "showdate", false));
        api.route("boxoffice/get_my_city_report", request -> report(request, "city", false));
        api.route("boxoffice/get_my_province_report", request -> report(request, "sheng", false));
        api.route("boxoffice/get_my_chain_report", request -> report(request, "chain", false));
        api.route("boxoffice/get_my_cinema_report", request -> report(request, "cinema", false));
        api.route("boxoffice/get_my_days_compare", request -> report(request, "showdate", true));
        api.route("boxoffice/get_my_chain_compare", request -> report(request, "chain", true));
        api.route("boxoffice/get_my_cinema_compare", request -> report(request, "cinema", true));
        api.route("settlement/projects", this::settlementProjects);
        api.route("settlement/issue_bill", this::issueBill);
    }

    private static String uid(Request request) {
        return Reply.str(request.user, "uid");
    }

    private static JsonArray sorted(JsonArray rows, Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement row : rows) {
            list.add(row.getAsJsonObject());
        }
        list.sort(order);
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    // ---- approvals ----

    /** follow_users holds ",uid,uid," (the list rows look for ",uid" after the first place). */
    private static boolean following(JsonObject check, String uid) {
        return Reply.str(check, "follow_users").contains("," + uid + ",");
    }

    /** The caller takes part in a check as its creator, a reviewer of its flow or a follower. */
    private static boolean mine(JsonObject check, String uid) {
        if (Reply.str(check, "create_user_id").equals(uid) || following(check, uid)) {
            return true;
        }
        for (JsonElement step : check.getAsJsonArray("flow")) {
            if (Reply.str(step.getAsJsonObject(), "check_user_id").equals(uid)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject myCheck(Request request, String id) {
        JsonObject check = api.db.find("checks", "id", id);
        if (check == null || !mine(check, uid(request))) {
            throw new ApiError(404, 404001, "审批不存在");
        }
        return check;
    }

    /** Filters title (part of it), check_type, check_status, follow (1 followed, 2 not); newest first, paged. */
    private JsonObject checks(Request request) {
        String uid = uid(request);
        JsonArray rows = Reply.filter(api.db.table("checks"), check -> mine(check, uid)
                && Reply.str(check, "title").contains(request.param("title"))
                && (!request.has("check_type") || Reply.str(check, "check_type").equals(request.param("check_type")))
                && (!request.has("check_status") || Reply.str(check, "check_status").equals(request.param("check_status")))
                && (!request.has("follow") || following(check, uid) == "1".equals(request.param("follow"))));
        rows = sorted(rows, Comparator.comparing((JsonObject check) -> Reply.str(check, "last_modify")).reversed());
        int page = request.intParam("page", 1);
        int pagesize = request.intParam("pagesize", 20);
        JsonArray checks = new JsonArray();
        for (JsonElement row : Reply.page(rows, page, pagesize)) {
            JsonObject item = row.getAsJsonObject().deepCopy();
            item.addProperty("flow_status", Reply.str(item, "check_status"));
            item.addProperty("total_step", item.getAsJsonArray("flow").size());
            for (String key : new String[]{"content", "flow", "check_flow", "reviewer"}) {
                item.remove(key);
            }
            checks.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("checks", checks);
        result.add("pageinfo", Reply.pageInfo(rows.size(), page, pagesize));
        return Reply.ok("result", result);
    }

    private JsonObject follow(Request request, boolean on) {
        JsonObject check = myCheck(request, request.param("check_id"));
        String uid = uid(request);
        String users = Reply.str(check, "follow_users").replace("," + uid + ",", ",");
        check.addProperty("follow_users", on ? users + uid + "," : users);
        return Reply.ok("result", new JsonObject());
    }

    /** The check (content, check_flow), its flow steps, and whether the caller may decide now. */
    private JsonObject checkDetail(Request request) {
        JsonObject check = myCheck(request, request.param("check_id"));
        JsonObject shown = check.deepCopy();
        shown.remove("flow");
        shown.remove("reviewer");
        shown.addProperty("total_step", check.getAsJsonArray("flow").size());
        boolean deciding = "1".equals(Reply.str(check, "check_status")) && Reply.str(check, "reviewer").equals(uid(request));
        JsonObject result = new JsonObject();
        result.add("check", shown);
        result.add("flow", check.getAsJsonArray("flow").deepCopy());
        result.addProperty("agree", deciding);
        result.addProperty("disagree", deciding);
        return Reply.ok("result", result);
    }

    /**
     * The current reviewer passes (check_status 3: on to the next step, or passed after the last)
     * or sends back (2, with a remark) to an earlier step (next_step = its "step") or to the
     * applicant (0: returned). check_step counts the steps passed; flow[check_step] decides.
     */
    private JsonObject dealCheck(Request request) {
        JsonObject check = api.db.find("checks", "flow_id", request.param("flow_id"));
        if (check == null) {
            throw new ApiError(404, 404001, "审批不存在");
        }
        if (!"1".equals(Reply.str(check, "check_status")) || !Reply.str(check, "reviewer").equals(uid(request))) {
            throw new ApiError(403, 403001, "无权处理该审批");
        }
        JsonArray flow = check.getAsJsonArray("flow");
        int step = check.get("check_step").getAsInt();
        JsonObject reviewer = flow.get(step).getAsJsonObject();
        String decision = request.param("check_status");
        if ("3".equals(decision)) {
            step++;
            boolean last = step == flow.size();
            check.addProperty("check_status", last ? "3" : "1");
            check.addProperty("reviewer", last ? "" : Reply.str(flow.get(step).getAsJsonObject(), "check_user_id"));
            check.addProperty("check_step", step);
        } else if ("2".equals(decision)) {
            if (!request.has("remark")) {
                throw new ApiError(422, 422001, "退回审批必须填写备注");
            }
            int back = request.intParam("next_step", 0);
            if (back < 0 || back > step) {
                throw new ApiError(422, 422002, "退回步骤无效");
            }
            check.addProperty("check_status", back == 0 ? "2" : "1");
            check.addProperty("reviewer", back == 0 ? "" : Reply.str(flow.get(back - 1).getAsJsonObject(), "check_user_id"));
            check.addProperty("check_step", Math.max(back - 1, 0));
        } else {
            throw new ApiError(422, 422003, "审批结果无效");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject record = new JsonObject();
        record.addProperty("step", reviewer.get("step").getAsInt());
        record.addProperty("check_status", Integer.parseInt(decision));
        record.addProperty("remark", request.param("remark"));
        record.addProperty("check_time", now);
        for (String key : new String[]{"check_group", "group_name", "check_user_id", "check_user_name"}) {
            record.add(key, reviewer.get(key));
        }
        if (!check.has("check_flow") || !check.get("check_flow").isJsonArray()) {
            check.add("check_flow", new JsonArray());
        }
        check.getAsJsonArray("check_flow").add(record);
        check.addProperty("last_modify", now);
        return Reply.ok("result", new JsonObject());
    }

    // ---- analysis slides ----

    private static boolean readBy(JsonObject slide, String uid) {
        for (JsonElement reader : slide.getAsJsonArray("readers")) {
            if (reader.getAsString().equals(uid)) {
                return true;
            }
        }
        return false;
    }

    /** Filters year, type and read (1 read by the caller, 0 not yet); newest first. */
    private JsonObject slides(Request request) {
        String uid = uid(request);
        JsonArray rows = Reply.filter(api.db.table("slides"), slide ->
                (!request.has("year") || Reply.str(slide, "year").equals(request.param("year")))
                && (!request.has("type") || Reply.str(slide, "type").equals(request.param("type")))
                && (!request.has("read") || readBy(slide, uid) == "1".equals(request.param("read"))));
        JsonArray result = new JsonArray();
        for (JsonElement row : sorted(rows, Comparator.comparingInt((JsonObject slide) -> slide.get("id").getAsInt()).reversed())) {
            JsonObject item = row.getAsJsonObject().deepCopy();
            item.remove("readers");
            item.addProperty("read", readBy(row.getAsJsonObject(), uid) ? 1 : 0);
            result.add(item);
        }
        return Reply.ok("result", result);
    }

    private JsonObject markRead(Request request) {
        JsonObject slide = api.db.find("slides", "id", request.param("slide_id"));
        if (slide == null) {
            throw new ApiError(404, 404003, "报告不存在");
        }
        if (!readBy(slide, uid(request))) {
            slide.getAsJsonArray("readers").add(uid(request));
        }
        return Reply.ok("result", new JsonObject());
    }

    /** Box office and service fee (in fen) of the company's films and of the whole country, by origin. */
    private JsonObject companySummary(Request request) {
        Map<String, Long> sums = new LinkedHashMap<>();
        for (JsonElement element : api.db.table("huaxia_films")) {
            JsonObject film = element.getAsJsonObject();
            String origin = Reply.str(film, "origin");
            for (String scope : film.get("huaxia").getAsBoolean() ? new String[]{"huaxia", "country"} : new String[]{"country"}) {
                for (String part : new String[]{origin, "total"}) {
                    sums.merge(scope + "_" + part, film.get("revenue").getAsLong(), Long::sum);
                    sums.merge(scope + "_" + part + "_service", film.get("service").getAsLong(), Long::sum);
                }
            }
        }
        JsonObject result = new JsonObject();
        for (String scope : new String[]{"huaxia", "country"}) {
            for (String part : new String[]{"guochan", "jinkou", "total"}) {
                result.addProperty(scope + "_" + part, String.valueOf(sums.getOrDefault(scope + "_" + part, 0L)));
                result.addProperty(scope + "_" + part + "_service", String.valueOf(sums.getOrDefault(scope + "_" + part + "_service", 0L)));
            }
        }
        return Reply.ok("result", result);
    }

    // ---- statistics ----

    private JsonArray myProjects(Request request) {
        JsonArray rows = Reply.filter(api.db.table("stat_projects"),
                project -> Reply.str(project, "company_id").equals(Reply.str(request.user, "company_id")));
        return sorted(rows, Comparator.comparing((JsonObject project) -> Reply.str(project, "release_date")).reversed());
    }

    /** The request's pid among the caller's films. */
    private JsonObject myProject(Request request) {
        for (JsonElement project : myProjects(request)) {
            if (Reply.str(project.getAsJsonObject(), "pid").equals(request.param("pid"))) {
                return project.getAsJsonObject();
            }
        }
        throw new ApiError(404, 404002, "影片不存在");
    }

    private JsonArray versions(String pid) {
        return Reply.filter(api.db.table("stat_moviecodes"), code -> Reply.str(code, "pid").equals(pid));
    }

    /** Each film of the caller's company with its total and one line per version. */
    private JsonObject moviesSummary(Request request) {
        JsonArray projects = myProjects(request);
        int page = request.intParam("page", 1);
        int pagesize = request.intParam("pagesize", 20);
        JsonArray data = new JsonArray();
        for (JsonElement element : Reply.page(projects, page, pagesize)) {
            JsonObject project = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String key : new String[]{"pid", "name", "release_date"}) {
                item.add(key, project.get(key));
            }
            JsonArray summary = new JsonArray();
            long total = 0;
            for (JsonElement codeElement : versions(Reply.str(project, "pid"))) {
                JsonObject code = codeElement.getAsJsonObject();
                long[] sums = new long[4];
                for (JsonElement row : api.db.table("stat_rows")) {
                    if (Reply.str(row.getAsJsonObject(), "moviecode").equals(Reply.str(code, "code"))) {
                        add(sums, row.getAsJsonObject());
                    }
                }
                JsonObject line = new JsonObject();
                line.add("edition_name", code.get("edition_name"));
                line.add("moviecode", code.get("code"));
                line.add("moviecode_id", code.get("id"));
                line.addProperty("pid", Long.parseLong(Reply.str(project, "pid")));
                line.addProperty("sum_revenue", sums[0]);
                line.addProperty("sum_audience", sums[1]);
                line.addProperty("sum_shows", sums[2]);
                summary.add(line);
                total += sums[0];
            }
            item.addProperty("total_revenue", total);
            item.add("summary", summary);
            data.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.add("pageinfo", Reply.pageInfo(projects.size(), page, pagesize));
        return Reply.ok("result", result);
    }

    private static void add(long[] sums, JsonObject row) {
        sums[0] += row.get("revenue").getAsLong();
        sums[1] += row.get("audience").getAsLong();
        sums[2] += row.get("shows").getAsLong();
        sums[3] += row.get("zhuanzi").getAsLong();
    }

    /**
     * One film's rows (pid) within start..end (yyyy-MM-dd), of one version (moviecode) and, for
     * cinemas, of cinema_code or a cinema_name part, summed by day, city, province (sheng), chain
     * or cinema. A report gives revenue, audience and shows; a comparison the reported revenue
     * beside the special-fund (zhuanzi) revenue. Days come in date order, the rest by revenue.
     */
    private JsonObject report(Request request, String key, boolean compare) {
        JsonObject project = myProject(request);
        String pid = Reply.str(project, "pid");
        String start = request.param("start").replace("-", "");
        String end = request.param("end").replace("-", "");
        Map<String, JsonObject> cinemas = new LinkedHashMap<>();
        for (JsonElement cinema : api.db.table("stat_cinemas")) {
            cinemas.put(Reply.str(cinema.getAsJsonObject(), "cinema"), cinema.getAsJsonObject());
        }
        String nameKey = key.equals("showdate") ? null : key.equals("sheng") ? "province_name" : key + "_name";
        Map<String, long[]> sums = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        String first = null;
        String last = null;
        long[] total = new long[4];
        for (JsonElement element : api.db.table("stat_rows")) {
            JsonObject row = element.getAsJsonObject();
            JsonObject cinema = cinemas.get(Reply.str(row, "cinema"));
            String day = Reply.str(row, "showdate");
            if (!Reply.str(row, "pid").equals(pid)
                    || request.has("moviecode") && !Reply.str(row, "moviecode").equals(request.param("moviecode"))
                    || !start.isEmpty() && day.compareTo(start) < 0 || !end.isEmpty() && day.compareTo(end) > 0
                    || request.has("cinema_code") && !Reply.str(cinema, "cinema").equals(request.param("cinema_code"))
                    || !Reply.str(cinema, "cinema_name").contains(request.param("cinema_name"))) {
                continue;
            }
            String group = key.equals("showdate") ? day : Reply.str(cinema, key);
            add(sums.computeIfAbsent(group, g -> new long[4]), row);
            add(total, row);
            if (nameKey != null) {
                names.put(group, Reply.str(cinema, nameKey));
            }
            first = first == null || day.compareTo(first) < 0 ? day : first;
            last = last == null || day.compareTo(last) > 0 ? day : last;
        }
        List<String> groups = new ArrayList<>(sums.keySet());
        if (key.equals("showdate")) {
            groups.sort(Comparator.naturalOrder());
        } else {
            groups.sort(Comparator.comparingLong((String group) -> sums.get(group)[0]).reversed());
        }
        int page = request.intParam("page", 1);
        int pagesize = request.intParam("pagesize", 20);
        JsonArray list = new JsonArray();
        JsonArray x = new JsonArray();
        long highest = 0;
        for (String group : groups) {
            highest = Math.max(highest, sums.get(group)[0]);
        }
        int from = (Math.max(page, 1) - 1) * pagesize;
        for (String group : groups.subList(Math.min(from, groups.size()), Math.min(from + pagesize, groups.size()))) {
            long[] sum = sums.get(group);
            JsonObject item = new JsonObject();
            item.addProperty(key, group);
            if (nameKey != null) {
                item.addProperty(nameKey, names.get(group));
            }
            if (compare) {
                item.addProperty("report_sum_revenue", String.valueOf(sum[0]));
                item.addProperty("zhuanzi_sum_revenue", String.valueOf(sum[3]));
            } else {
                item.addProperty("sum_revenue", String.valueOf(sum[0]));
                item.addProperty("sum_audience", String.valueOf(sum[1]));
                item.addProperty("sum_shows", String.valueOf(sum[2]));
            }
            list.add(item);
            x.add(group);
        }
        String fallback = Reply.str(project, "release_date").replace("-", "");
        JsonObject result = new JsonObject();
        for (String field : new String[]{"pid", "name", "release_date"}) {
            result.add(field, project.get(field));
        }
        result.addProperty("first_date", first != null ? first : start.isEmpty() ? fallback : start);
        result.addProperty("last_date", last != null ? last : end.isEmpty() ? fallback : end);
        result.add("revenue_list", list);
        result.add("pageinfo", Reply.pageInfo(groups.size(), page, pagesize));
        JsonArray moviecodes = new JsonArray();
        for (JsonElement version : versions(pid)) {
            JsonObject code = new JsonObject();
            code.add("code", version.getAsJsonObject().get("code"));
            code.add("edition_name", version.getAsJsonObject().get("edition_name"));
            moviecodes.add(code);
        }
        result.add("moviecodes", moviecodes);
        if (compare) {
            result.addProperty("report_total_revenue", String.valueOf(total[0]));
            result.addProperty("zhuanzi_total_revenue", String.valueOf(total[3]));
        } else {
            result.addProperty("total_revenue", total[0]);
            result.addProperty("total_shows", total[2]);
            result.addProperty("row_num", groups.size());
        }
        if (key.equals("showdate") && !compare) {
            // The chart's value axis: five ticks from 0 to above the highest day.
            JsonArray y = new JsonArray();
            long tick = Math.max(1, (highest + 3) / 4);
            for (int i = 0; i <= 4; i++) {
                y.add(tick * i);
            }
            result.add("x", x);
            result.add("y", y);
        }
        return Reply.ok("result", result);
    }

    // ---- settlement ----

    private JsonObject settlementRow(String table, String pid, String cooperator) {
        for (JsonElement row : api.db.table(table)) {
            if (Reply.str(row.getAsJsonObject(), "pid").equals(pid)
                    && Reply.str(row.getAsJsonObject(), "filmSide_uid").equals(cooperator)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** The issue row's shares summed: allocated, actually paid out (actual) and not yet arrived. */
    private static JsonObject issueData(JsonObject issue) {
        long[] sums = new long[3];
        for (String list : new String[]{"items_own", "items_lease"}) {
            for (JsonElement item : issue.getAsJsonArray(list)) {
                sums[0] += Long.parseLong(Reply.str(item.getAsJsonObject(), "allocated_revenue"));
                sums[1] += Long.parseLong(Reply.str(item.getAsJsonObject(), "act_money"));
                sums[2] += Long.parseLong(Reply.str(item.getAsJsonObject(), "unget_money"));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("allocated", String.valueOf(sums[0]));
        data.addProperty("actual", String.valueOf(sums[1]));
        data.addProperty("unarrived", String.valueOf(sums[2]));
        return data;
    }

    /** The bill: what must be paid, what its pay log has paid, and what is left to pay. */
    private static JsonObject billData(JsonObject bill) {
        long paid = 0;
        for (JsonElement item : bill.getAsJsonArray("paid_items")) {
            paid += Long.parseLong(Reply.str(item.getAsJsonObject(), "money"));
        }
        long must = Long.parseLong(Reply.str(bill, "must_pay_money"));
        JsonObject data = new JsonObject();
        data.addProperty("must_pay_money", String.valueOf(must));
        data.addProperty("history_paid_money", String.valueOf(paid));
        data.addProperty("able_pay_money", String.valueOf(must - paid));
        return data;
    }

    private static JsonObject head(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.add(key, row.get(key));
        }
        return out;
    }

    /** The caller's films that have settlement rows, each with its cooperators' issue and bill totals. */
    private JsonObject settlementProjects(Request request) {
        JsonArray result = new JsonArray();
        for (JsonElement element : myProjects(request)) {
            String pid = Reply.str(element.getAsJsonObject(), "pid");
            Map<String, String> cooperators = new LinkedHashMap<>();
            for (String table : new String[]{"settlement_issues", "settlement_bills"}) {
                for (JsonElement row : api.db.table(table)) {
                    if (Reply.str(row.getAsJsonObject(), "pid").equals(pid)) {
                        cooperators.put(Reply.str(row.getAsJsonObject(), "filmSide_uid"), Reply.str(row.getAsJsonObject(), "filmSide_uname"));
                    }
                }
            }
            if (cooperators.isEmpty()) {
                continue;
            }
            JsonObject item = head(element.getAsJsonObject(), "pid", "name", "release_date");
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> cooperator : cooperators.entrySet()) {
                JsonObject line = new JsonObject();
                line.addProperty("cooperator_id", cooperator.getKey());
                line.addProperty("cooperator_name", cooperator.getValue());
                JsonObject issue = settlementRow("settlement_issues", pid, cooperator.getKey());
                JsonObject bill = settlementRow("settlement_bills", pid, cooperator.getKey());
                String[] keys = {"id", "filmSide_uid", "filmSide_uname", "pid", "task_type"};
                if (issue != null) {
                    JsonObject summary = head(issue, keys);
                    issueData(issue).entrySet().forEach(e -> summary.add(e.getKey(), e.getValue()));
                    line.add("issue", summary);
                } else {
                    line.add("issue", JsonNull.INSTANCE);
                }
                if (bill != null) {
                    JsonObject summary = head(bill, keys);
                    billData(bill).entrySet().forEach(e -> summary.add(e.getKey(), e.getValue()));
                    line.add("bill", summary);
                } else {
                    line.add("bill", JsonNull.INSTANCE);
                }
                list.add(line);
            }
            item.add("cooperators", list);
            result.add(item);
        }
        return Reply.ok("result", result);
    }

    /** One film's (pid) settlement with one cooperator (filmSide_uid): its issue and its bill. */
    private JsonObject issueBill(Request request) {
        String pid = Reply.str(myProject(request), "pid");
        String cooperator = request.param("filmSide_uid");
        JsonObject issue = settlementRow("settlement_issues", pid, cooperator);
        JsonObject bill = settlementRow("settlement_bills", pid, cooperator);
        if (issue == null && bill == null) {
            throw new ApiError(404, 404004, "结算单不存在");
        }
        String[] keys = {"id", "filmSide_uid", "filmSide_uname", "pid", "name", "issue_time", "create_time", "task_type"};
        JsonObject result = new JsonObject();
        JsonObject issueOut = new JsonObject();
        if (issue != null) {
            issueOut = head(issue, keys);
            JsonObject data = issueData(issue);
            data.add("items_own", issue.get("items_own"));
            data.add("items_lease", issue.get("items_lease"));
            issueOut.add("show_data", data);
        }
        JsonObject billOut = new JsonObject();
        if (bill != null) {
            billOut = head(bill, keys);
            JsonObject data = billData(bill);
            data.add("paid_items", bill.get("paid_items"));
            billOut.add("show_data", data);
        }
        result.add("issue", issueOut);
        result.add("bill", billOut);
        return Reply.ok("result", result);
    }
}
