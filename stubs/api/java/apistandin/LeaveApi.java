// Stand-in for the app's HTTP API: leave and overtime (paths under oa/). An employee of a department
// asks for leave or books overtime; each request gets the department's approval flow. Balances are
// kept in hours: a year's annual leave less the annual leave asked for, and rest time (a base plus
// the approved overtime of the year) less the rest leave asked for. Leave and overtime requests
// share one table and one id space (the overtime detail screen reads oa/my_leave_info too).
package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.List;

class LeaveApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Leave types that draw on a balance: annual leave and rest leave. */
    private static final String YEAR_LEAVE = "3";
    private static final String REST_LEAVE = "4";
    /** Statuses of a request that holds its hours: pending, in approval and the approved ones. */
    private static final List<String> HOLDING = Arrays.asList("1", "3", "4", "5", "6", "7");
    private static final List<String> APPROVED = Arrays.asList("3", "5", "6", "7");
    private static final List<String> PENDING = Arrays.asList("0", "1");

    private final ApiStandIn api;

    LeaveApi(ApiStandIn api) {
        this.api = api;
    }

    void register() {
        api.route("oa/my_employee_info", request -> Reply.ok("result", employeeInfo(request)));
        api.route("oa/get_holiday_types", request -> Reply.ok("result", api.db.table("oa_holiday_types")));
        api.route("oa/holiday_sum", this::holidaySum);
        api.route("oa/holiday_break", this::holidayBreak);
        api.route("oa/my_leave_list", request -> list(request, "leave"));
        api.route("oa/my_work_overtime_list", request -> list(request, "overtime"));
        api.route("oa/my_leave_info", this::info);
        api.route("oa/check_leave_days", this::checkLeaveDays);
        api.route("oa/add_leave", request -> add(request, "leave"));
        api.route("oa/add_work_overtime", request -> add(request, "overtime"));
        api.route("oa/edit_leave", request -> edit(request, "leave"));
        api.route("oa/edit_work_overtime", request -> edit(request, "overtime"));
        api.route("oa/delete_leave", request -> withdraw(request, "leave"));
        api.route("oa/delete_work_overtime", request -> withdraw(request, "overtime"));
    }

    private JsonObject employee(Request request) {
        JsonObject employee = api.db.find("oa_employees", "uid", Reply.str(request.user, "uid"));
        if (employee == null) {
            throw new ApiError(422, 300001, "您不是本公司员工");
        }
        return employee;
    }

    private JsonObject department(JsonObject employee) {
        return api.db.find("oa_departments", "department_type", Reply.str(employee, "department_type"));
    }

    /** real_name, department_name and department_type of the caller. */
    private JsonObject employeeInfo(Request request) {
        JsonObject employee = employee(request);
        JsonObject info = new JsonObject();
        info.addProperty("real_name", Reply.str(employee, "real_name"));
        info.addProperty("department_name", Reply.str(department(employee), "department_name"));
        info.addProperty("department_type", Reply.str(employee, "department_type"));
        return info;
    }

    private JsonArray mine(Request request, String kind) {
        String uid = Reply.str(request.user, "uid");
        return Reply.filter(api.db.table("oa_requests"),
                row -> Reply.str(row, "uid").equals(uid) && Reply.str(row, "kind").equals(kind));
    }

    private static double hours(JsonObject row) {
        return row.get("total_hours").getAsDouble();
    }

    /** Hours of the caller's requests of a kind (and leave type) in a year, in the given statuses. */
    private double sum(Request request, String kind, String leaveType, String year, List<String> statuses, String exceptId) {
        double total = 0;
        for (JsonElement element : mine(request, kind)) {
            JsonObject row = element.getAsJsonObject();
            if ((leaveType == null || Reply.str(row, "leave_type").equals(leaveType))
                    && (year == null || Reply.str(row, "start_time").startsWith(year))
                    && statuses.contains(Reply.str(row, "check_status")) && !Reply.str(row, "id").equals(exceptId)) {
                total += hours(row);
            }
        }
        return total;
    }

    /** The caller's balance of a year: totals and what remains, in hours. */
    private JsonObject balance(Request request, JsonObject row, String exceptId) {
        String year = Reply.str(row, "year");
        int yearTotal = row.get("year_total").getAsInt();
        int restTotal = row.get("rest_base").getAsInt() + (int) sum(request, "overtime", null, year, APPROVED, null);
        JsonObject balance = new JsonObject();
        balance.addProperty("year", year);
        balance.addProperty("year_total", yearTotal);
        balance.addProperty("year_remain", yearTotal - (int) sum(request, "leave", YEAR_LEAVE, year, HOLDING, exceptId));
        balance.addProperty("rest_total", restTotal);
        balance.addProperty("rest_remain", restTotal - (int) sum(request, "leave", REST_LEAVE, year, HOLDING, exceptId));
        return balance;
    }

    private JsonObject holidaySum(Request request) {
        employee(request);
        JsonArray result = new JsonArray();
        String uid = Reply.str(request.user, "uid");
        for (JsonElement row : api.db.table("oa_balances")) {
            if (Reply.str(row.getAsJsonObject(), "uid").equals(uid)) {
                result.add(balance(request, row.getAsJsonObject(), null));
            }
        }
        return Reply.ok("result", result);
    }

    /** Hours of approved leave taken, one entry a leave type. */
    private JsonObject holidayBreak(Request request) {
        employee(request);
        JsonArray result = new JsonArray();
        for (JsonElement type : api.db.table("oa_holiday_types")) {
            String leaveType = Reply.str(type.getAsJsonObject(), "type");
            JsonObject entry = new JsonObject();
            entry.addProperty("leave_type", leaveType);
            entry.addProperty("break_holiday", (int) sum(request, "leave", leaveType, null, APPROVED, null));
            result.add(entry);
        }
        return Reply.ok("result", result);
    }

    /** A page of the caller's requests of a kind, newest first, of one leave type when asked. */
    private JsonObject list(Request request, String kind) {
        JsonObject employee = employee(request);
        JsonArray rows = mine(request, kind);
        if (request.has("leave_type")) {
            rows = Reply.filter(rows, row -> Reply.str(row, "leave_type").equals(request.param("leave_type")));
        }
        List<JsonElement> sorted = new java.util.ArrayList<>();
        rows.forEach(sorted::add);
        sorted.sort((a, b) -> Reply.str(b.getAsJsonObject(), "create_time").compareTo(Reply.str(a.getAsJsonObject(), "create_time")));
        JsonArray data = new JsonArray();
        int page = request.intParam("page", 1);
        int pagesize = request.intParam("pagesize", 10);
        for (JsonElement element : Reply.page(toArray(sorted), page, pagesize)) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            row.remove("check_flow");
            row.remove("original_leave");
            row.addProperty("real_name", Reply.str(employee, "real_name"));
            data.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.add("pageinfo", Reply.pageInfo(sorted.size(), page, pagesize));
        return Reply.ok("result", result);
    }

    private static JsonArray toArray(List<JsonElement> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private JsonObject findRequest(Request request, String kind, String id) {
        for (JsonElement row : mine(request, kind == null ? "leave" : kind)) {
            if (Reply.str(row.getAsJsonObject(), "id").equals(id)) {
                return row.getAsJsonObject();
            }
        }
        if (kind == null) {
            return findRequest(request, "overtime", id);
        }
        throw new ApiError(404, 404, "申请不存在");
    }

    /** One request of the caller (leave or overtime), with its flow and the original it revises. */
    private JsonObject info(Request request) {
        JsonObject employee = employee(request);
        JsonObject result = findRequest(request, null, request.param("id")).deepCopy();
        result.addProperty("real_name", Reply.str(employee, "real_name"));
        result.addProperty("department_name", Reply.str(department(employee), "department_name"));
        if (!result.has("original_leave") || result.get("original_leave").isJsonNull()) {
            result.add("original_leave", new JsonObject());
        }
        return Reply.ok("result", result);
    }

    private static LocalDateTime time(Request request, String name) {
        try {
            return LocalDateTime.parse(request.param(name), TIME);
        } catch (DateTimeParseException e) {
            throw new ApiError(422, 300002, "时间格式不正确");
        }
    }

    /**
     * Days from a start half-day to an end half-day: a start at 13:00 opens the afternoon, an end at
     * 13:00 closes the morning and one at 17:00 the afternoon. 0 when the end comes first.
     */
    static double days(LocalDateTime start, LocalDateTime end) {
        long first = start.toLocalDate().toEpochDay() * 2 + (start.getHour() >= 13 ? 1 : 0);
        long last = end.toLocalDate().toEpochDay() * 2 + (end.getHour() > 13 ? 1 : 0);
        return Math.max(0, last - first + 1) / 2.0;
    }

    /** Hours left of the balance the leave type draws on in the start's year; -1 for other types. */
    private double remaining(Request request, String leaveType, LocalDateTime start, String exceptId) {
        if (!leaveType.equals(YEAR_LEAVE) && !leaveType.equals(REST_LEAVE)) {
            return -1;
        }
        String year = String.valueOf(start.getYear());
        for (JsonElement row : api.db.table("oa_balances")) {
            JsonObject balance = row.getAsJsonObject();
            if (Reply.str(balance, "uid").equals(Reply.str(request.user, "uid")) && Reply.str(balance, "year").equals(year)) {
                return balance(request, balance, exceptId).get(leaveType.equals(YEAR_LEAVE) ? "year_remain" : "rest_remain").getAsInt();
            }
        }
        return 0;
    }

    /** The days the range covers; 0 when it is empty or the balance of its type can't cover it. */
    private JsonObject checkLeaveDays(Request request) {
        employee(request);
        LocalDateTime start = time(request, "start_time");
        double days = days(start, time(request, "end_time"));
        double remaining = remaining(request, request.param("leave_type"), start, null);
        return Reply.ok("result", new com.google.gson.JsonPrimitive(remaining >= 0 && days * 8 > remaining ? 0 : days));
    }

    /** The flow of a new request: one pending step an approver of the caller's department. */
    private JsonArray flow(JsonObject employee) {
        JsonArray flow = new JsonArray();
        for (JsonElement approver : department(employee).getAsJsonArray("approvers")) {
            JsonObject step = new JsonObject();
            step.addProperty("check_user_name", approver.getAsString());
            step.addProperty("check_status", 1);
            flow.add(step);
        }
        return flow;
    }

    /** Checks and writes type, times, hours and remark of a leave or overtime request. */
    private void fill(Request request, String kind, JsonObject row, String exceptId) {
        LocalDateTime start = time(request, "start_time");
        LocalDateTime end = time(request, "end_time");
        double hours;
        try {
            hours = Double.parseDouble(request.param("total_hours"));
        } catch (NumberFormatException e) {
            throw new ApiError(422, 300003, "时长不正确");
        }
        if (!end.isAfter(start) || hours <= 0) {
            throw new ApiError(422, 300004, "结束时间须晚于开始时间");
        }
        if (kind.equals("leave")) {
            String leaveType = request.param("leave_type");
            if (api.db.find("oa_holiday_types", "type", leaveType) == null) {
                throw new ApiError(422, 300005, "请假类别不存在");
            }
            double remaining = remaining(request, leaveType, start, exceptId);
            if (remaining >= 0 && hours > remaining) {
                throw new ApiError(422, 300006, "假期余额不足");
            }
            row.addProperty("leave_type", Integer.parseInt(leaveType));
        } else {
            row.addProperty("leave_type", 0);
        }
        row.addProperty("start_time", request.param("start_time"));
        row.addProperty("end_time", request.param("end_time"));
        row.addProperty("total_hours", hours == Math.rint(hours) ? (Number) (int) hours : (Number) hours);
        if (request.has("remark")) {
            row.addProperty("remark", request.param("remark"));
        }
    }

    private JsonObject add(Request request, String kind) {
        JsonObject employee = employee(request);
        JsonObject row = new JsonObject();
        fill(request, kind, row, null);
        row.addProperty("id", api.db.nextId("oa_requests"));
        row.addProperty("kind", kind);
        row.addProperty("uid", Reply.str(request.user, "uid"));
        row.addProperty("check_status", 1);
        row.addProperty("submit_type", 1);
        row.addProperty("create_time", LocalDateTime.now().format(TIME));
        row.add("check_flow", flow(employee));
        api.db.table("oa_requests").add(row);
        JsonObject result = new JsonObject();
        result.addProperty("id", row.get("id").getAsLong());
        return Reply.ok("result", result);
    }

    /**
     * A revision (submit_type 2) or cancellation (3) of an approved request (parent_id): the request
     * takes the values sent, goes back to pending with a new flow and keeps what was approved first
     * as its original_leave.
     */
    private JsonObject edit(Request request, String kind) {
        JsonObject employee = employee(request);
        JsonObject row = findRequest(request, kind, request.param("parent_id"));
        String submitType = request.param("submit_type");
        if (!APPROVED.contains(Reply.str(row, "check_status"))) {
            throw new ApiError(422, 300007, "只有审批通过的申请可以修改或撤销");
        }
        JsonObject original = row.deepCopy();
        if (submitType.equals("3")) {
            row.addProperty("total_hours", 0);
            if (request.has("remark")) {
                row.addProperty("remark", request.param("remark"));
            }
        } else if (submitType.equals("2")) {
            fill(request, kind, row, Reply.str(row, "id"));
        } else {
            throw new ApiError(422, 300008, "submit_type 不正确");
        }
        if (!row.has("original_leave") || row.get("original_leave").isJsonNull()) {
            original.remove("original_leave");
            row.add("original_leave", original);
        }
        row.addProperty("submit_type", Integer.parseInt(submitType));
        row.addProperty("check_status", 1);
        row.add("check_flow", flow(employee));
        return Reply.ok("result", new JsonObject());
    }

    /** Withdraws pending requests (ids separated by commas): they show as cancelled and hold no hours. */
    private JsonObject withdraw(Request request, String kind) {
        employee(request);
        for (String id : request.param("id").split(",")) {
            JsonObject row = findRequest(request, kind, id.trim());
            if (!PENDING.contains(Reply.str(row, "check_status"))) {
                throw new ApiError(422, 300009, "只有待审批的申请可以撤销");
            }
            row.addProperty("check_status", -1);
        }
        return Reply.ok("result", new JsonObject());
    }
}
