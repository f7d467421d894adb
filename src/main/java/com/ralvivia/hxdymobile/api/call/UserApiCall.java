/*
 * Builds unsent Retrofit Call objects for account, login, profile, leave, overtime and
 * approval-check requests. Each static method gets a UserApiService proxy from the inherited
 * getRetrofit(), puts its arguments into a string map under the request's parameter names, and
 * returns the service's Call. The caller must execute or enqueue that Call before anything is
 * sent. No state is kept between methods, so they can be called in any order. Some arguments are
 * optional and are left out of the map when TextUtils.isEmpty reports them null or empty. The rest
 * are put unconditionally.
 */
package com.ralvivia.hxdymobile.api.call;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.api.service.UserApiService;
import com.ralvivia.hxdymobile.entity.common.BaseEntity;
import com.ralvivia.hxdymobile.entity.common.ResponseData;
import com.ralvivia.hxdymobile.entity.common.UploadEntity;
import com.ralvivia.hxdymobile.entity.user.UserCompanySearchEntity;
import com.ralvivia.hxdymobile.entity.user.UserCompanyTypeEntity;
import com.ralvivia.hxdymobile.entity.user.UserInfoEntity;
import com.ralvivia.hxdymobile.entity.user.UserLoginEntity;
import com.ralvivia.hxdymobile.http.RetrofitUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Holds only static request builders and adds no fields, so getRetrofit() inherited from
 * RetrofitUtils is the only shared dependency.
 */
public class UserApiCall extends RetrofitUtils {

    /**
     * Whatever string is passed as ids is sent unchanged as one value under the singular key "id".
     */
    public static Call<JsonObject> oaDeleteWorkOvertime(String ids) {
        // The service proxy is created on every call rather than cached, so each request uses
        // whatever instance getRetrofit() returns at that moment.
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("id", ids);
        return registerApiService.oaDeleteWorkOvertime(options);
    }
    /**
     * Sends the same fields as oaAddWorkOvertime plus parent_id and submit_type. Unlike the leave
     * methods, remark is put here even when it is null or empty.
     */
    public static Call<JsonObject> oaEditWorkOvertime(String start_time,String end_time,String total_hours,String parent_id,String submit_type,String remark) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("start_time", start_time);
        options.put("end_time", end_time);
        options.put("total_hours", total_hours);
        options.put("parent_id", parent_id);
        options.put("submit_type", submit_type);
        options.put("remark", remark);
        return registerApiService.oaEditWorkOvertime(options);
    }

    /**
     * Four keys, all put unconditionally, including remark.
     */
    public static Call<JsonObject> oaAddWorkOvertime(String start_time,String end_time,String total_hours,String remark) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("start_time", start_time);
        options.put("end_time", end_time);
        options.put("total_hours", total_hours);
        options.put("remark", remark);
        return registerApiService.oaAddWorkOvertime(options);
    }


    /**
     * Paging values are passed through as strings. For example, page "2" and pagesize "20" become
     * the entries page=2 and pagesize=20.
     */
    public static Call<JsonObject> oaMyWorkOvertimeList(String page,String pagesize) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("page", page);
        options.put("pagesize", pagesize);
        return registerApiService.oaMyWorkOvertimeList(options);
    }
    public static Call<JsonObject> oaMyLeaveInfo(String leaveId) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("id", leaveId);
        return registerApiService.oaMyLeaveInfo(options);
    }

    /**
     * Builds the same map as oaAddLeave and adds parent_id and submit_type. Remark is again
     * optional.
     */
    public static Call<JsonObject> oaEditLeave(String leave_type,String start_time,String end_time,String total_hours,String parent_id,String submit_type,String remark) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();

        // TextUtils.isEmpty is true for both null and "", so a missing or blank remark drops the
        // key rather than sending an empty value.
        if (!TextUtils.isEmpty(remark))
            options.put("remark", remark);
        options.put("leave_type", leave_type);
        options.put("start_time", start_time);
        options.put("end_time", end_time);
        options.put("parent_id", parent_id);
        options.put("submit_type", submit_type);
        options.put("total_hours", total_hours);
        return registerApiService.oaEditLeave(options);
    }

    public static Call<JsonObject> oaDeleteLeave(String leaveId) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("id", leaveId);
        return registerApiService.oaDeleteLeave(options);
    }
    /**
     * The map is passed empty, so this request carries no parameters from this class.
     * oaHolidayBreak, oaHolidaySum, oaMyEmployeeInfo, checkGetMyCheckType, userListMyRole and
     * infoMyAccount follow the same pattern.
     */
    public static Call<JsonObject> oaGetHolidayTypes() {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        return registerApiService.oaGetHolidayTypes(options);
    }
    public static Call<JsonObject> oaHolidayBreak() {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        return registerApiService.oaHolidayBreak(options);
    }

    public static Call<JsonObject> oaHolidaySum() {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        return registerApiService.oaHolidaySum(options);
    }

    /**
     * When leaveType is null or empty, the leave_type key is omitted and the request carries only
     * the two paging keys.
     */
    public static Call<JsonObject> oaMyLeaveList(String leaveType,String page,String pagesize) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        if (!TextUtils.isEmpty(leaveType))
            options.put("leave_type", leaveType);
        options.put("page", page);
        options.put("pagesize", pagesize);
        return registerApiService.oaMyLeaveList(options);
    }

    /**
     * Remark is the only optional field. leave_type, both times and total_hours are always put.
     */
    public static Call<JsonObject> oaAddLeave(String leave_type,String start_time,String end_time,String total_hours,String remark) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        if (!TextUtils.isEmpty(remark))
        options.put("remark", remark);
        options.put("leave_type", leave_type);
        options.put("start_time", start_time);
        options.put("end_time", end_time);
        options.put("total_hours", total_hours);
        return registerApiService.oaAddLeave(options);
    }

    /**
     * The insertion order differs from the parameter order, but HashMap keeps no order, so only
     * the key-to-value pairing matters.
     */
    public static Call<JsonObject> oaCheckLeaveDays(String start_time,String end_time,String leave_type) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("end_time", end_time);
        options.put("start_time", start_time);
        options.put("leave_type", leave_type);
        return registerApiService.oaCheckLeaveDays(options);
    }
    public static Call<JsonObject> oaMyEmployeeInfo() {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        return registerApiService.oaMyEmployeeInfo(options);
    }


    /**
     * The check id travels under "check_id", the same key used by the follow and cancel-follow
     * requests.
     */
    public static Call<JsonObject> checkGetCheckDetail(String checkId) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("check_id", checkId);
        return registerApiService.checkGetCheckDetail(options);
    }
    /**
     * flow_id and check_status are always sent, while remark and next_step are added only when
     * non-empty. For example, a decision with no remark and no next step produces a map with
     * exactly two keys.
     */
    public static Call<JsonObject> checkDealCheck(String flowId,String checkStatus,String remark, String next_step) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("flow_id", flowId);
        options.put("check_status", checkStatus);
        if (!TextUtils.isEmpty(remark))
            options.put("remark", remark);
        if (!TextUtils.isEmpty(next_step))
            options.put("next_step", next_step);

        return registerApiService.checkDealCheck(options);
    }
    /**
     * Builds the same single-key map as checkFollowCheck and differs only in which service method
     * receives it.
     */
    public static Call<JsonObject> checkCancelFollowCheck(String checkId) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("check_id", checkId);
        return registerApiService.checkCancelFollowCheck(options);
    }

    public static Call<JsonObject> checkFollowCheck(String checkId) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("check_id", checkId);
        return registerApiService.checkFollowCheck(options);
    }
    /**
     * Each of the four filters is checked separately and omitted when null or empty. Paging is
     * always added, and pageSize is stored under lowercase "pagesize". For example, title "A", all
     * other filters empty, page "1" and pageSize "10" give {title, page, pagesize}.
     */
    public static Call<JsonObject> checkGetMyChecks(String checkTitle,String checkType,String checkStatus,String follow,String page,String pageSize) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();

        if (!TextUtils.isEmpty(checkTitle)) {
            options.put("title", checkTitle);
        }
        if (!TextUtils.isEmpty(checkType))
        options.put("check_type", checkType);
        if (!TextUtils.isEmpty(checkStatus))
        options.put("check_status", checkStatus);

        if (!TextUtils.isEmpty(follow))
            options.put("follow", follow);
        options.put("page", page);
        options.put("pagesize", pageSize);
        return registerApiService.checkGetMyChecks(options);
    }
    public static Call<JsonObject> checkGetMyCheckType() {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        return registerApiService.checkGetMyCheckType(options);
    }
    public static Call<JsonObject> userListMyRole() {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        return registerApiService.userListMyRole(options);
    }

    /**
     * No map is built here. All four arguments, including the boolean reset_password, go straight
     * to the service method, which decides how they are encoded.
     */
    public static Call<JsonObject> loginBySms(String platform,String phone,String code, boolean reset_password) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        return registerApiService.loginBySms(platform,phone,code,reset_password);
    }

    /**
     * Both phone and token are put unconditionally.
     */
    public static Call<JsonObject> sendCode(String phone,String token) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("phone", phone);
        options.put("token", token);
        return registerApiService.sendCode(options);
    }

    public static Call<JsonObject> addFeedback(String content) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();

        options.put("content", content);

        return registerApiService.addFeedback(options);
    }

    /**
     * The mobile argument is sent under the key "account". Two constant entries are added:
     * platform "hxdymobile" and vaptcha "{}". The response is typed as UserLoginEntity rather than
     * JsonObject.
     */
    public static Call<UserLoginEntity> loginUser(String mobile, String password) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("account", mobile);
        options.put("password", password);
        options.put("platform","hxdymobile");
        options.put("vaptcha","{}");

        return registerApiService.loginUser(options);
    }

    /**
     * The id is sent under "registration_id".
     */
    public static Call<JsonObject> getRegistrationId(String rId) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("registration_id", rId);

        return registerApiService.getRegistrationId(options);
    }

    public static Call<JsonObject> infoMyAccount() {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();


        return registerApiService.infoMyAccount(options);
    }

    /**
     * Both name and phone are always sent, so a caller changing only one field must still supply
     * the other.
     */
    public static Call<JsonObject> changeMyProfile(String name,String phone) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("name", name);
        options.put("phone", phone);

        return registerApiService.changeMyProfile(options);
    }

    /**
     * Sends only the new password, with no old-password field, unlike setMyPassword.
     */
    public static Call<JsonObject> twostepInitMyPassword(String password) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("password", password);

        return registerApiService.twostepInitMyPassword(options);
    }

    /**
     * The old password goes under "old_password" and the new one under "password".
     */
    public static Call<JsonObject> setMyPassword(String oldPassword,String password) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("old_password", oldPassword);
        options.put("password", password);

        return registerApiService.setMyPassword(options);
    }

    /**
     * The parameter order is deviceinfo then apptime, which is the reverse of the put order.
     * Callers must pass arguments positionally in the signature's order.
     */
    public static Call<JsonObject> appSynctime(String deviceinfo, String apptime) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("apptime", apptime);
        options.put("deviceinfo", deviceinfo);
        return registerApiService.appSynctime(options);
    }

    /**
     * Sends three fields to the same register service method that userRegisterComplex uses with
     * eight.
     */
    public static Call<ResponseData> userRegister(String mobile, String password, String code) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("mobile", mobile);
        options.put("password", password);
        options.put("code", code);

        return registerApiService.register(options);
    }
    /**
     * Sends both the current password and new_password together with the verification code.
     */
    public static Call<ResponseData> resetPass(String mobile, String password, String new_password, String code) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("mobile", mobile);
        options.put("password", password);
        options.put("new_password", new_password);
        options.put("code", code);

        return registerApiService.resetPass(options);
    }
    /**
     * Sends the new password with a reset_token instead of a code or the old password.
     */
    public static Call<ResponseData> forgetPass(String mobile, String new_password, String reset_token) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("mobile", mobile);
        options.put("new_password", new_password);
        options.put("reset_token", reset_token);

        return registerApiService.forgetPass(options);
    }
    /**
     * Sends mobile and code to forgetConfirm. The response type is ResponseData, like the other
     * forget and reset requests.
     */
    public static Call<ResponseData> forgetConfirm(String mobile, String code) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("mobile", mobile);
        options.put("code", code);

        return registerApiService.forgetConfirm(options);
    }

    /**
     * Calls the same register endpoint as userRegister and adds profile and company fields. All
     * eight keys are put even when their values are null or empty.
     */
    public static Call<ResponseData> userRegisterComplex(String mobile,
                                                         String password,
                                                         String code,
                                                         String name,
                                                         String company,
                                                         String company_type,
                                                         String job_position,
                                                         String real_name) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("mobile", mobile);
        options.put("password", password);
        options.put("code", code);
        options.put("name", name);
        options.put("company", company);
        options.put("company_type", company_type);
        options.put("job_position", job_position);
        options.put("real_name", real_name);

        return registerApiService.register(options);
    }

    /**
     * The mobile argument is handed directly to the service method. sendChangePassCode and
     * sendForgetPassCode do the same with their own endpoints.
     */
    public static Call<ResponseData> sendRegisterCode(String mobile) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        return registerApiService.sendRegisterCode(mobile);
    }

    public static Call<ResponseData> sendChangePassCode(String mobile) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        return registerApiService.sendChangePassCode(mobile);
    }

    public static Call<ResponseData> sendForgetPassCode(String mobile) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        return registerApiService.sendForgetPassCode(mobile);
    }

    public static Call<UserInfoEntity> getUserProfile() {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        return userApiService.getUserProfile();
    }

    /**
     * The long id is converted to its decimal string. For example, 105L is sent as "105".
     */
    public static Call<UserInfoEntity> getUserInfo(long id) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("id", String.valueOf(id));
        return userApiService.getUserInfo(options);
    }


    public static Call<ResponseData> userLogOut() {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        return userApiService.userLogOut();
    }

    public static Call<UserCompanyTypeEntity> getUserCompanyTypes() {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        return userApiService.getUserCompanyTypes();
    }

    /**
     * company_type and word are both always sent, even when empty.
     */
    public static Call<UserCompanySearchEntity> searchUserCompanys(String companyType, String word) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("company_type", companyType);
        options.put("word", word);
        return userApiService.searchCompanys(options);
    }

    /**
     * Unlike loginUser, this sends the number under "mobile", adds no platform entries, and
     * returns ResponseData.
     */
    public static Call<ResponseData> userLogin(String mobile, String password) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("mobile", mobile);
        options.put("password", password);
        return userApiService.userLogin(options);
    }


    /**
     * Builds a one-part multipart upload from a local path. Only the File object is made here.
     * OkHttp reads the file when the request body is written, so a bad path surfaces when the Call
     * runs, not here.
     */
    public static Call<UploadEntity> userUploadImage(String filePath) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        File file = new File(filePath);
        // The body is labelled as generic binary regardless of the image format.
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The form field is named "file" and the file name is the last path segment. For example,
        // "/sdcard/pics/me.jpg" is sent as "me.jpg".
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return userApiService.uploadImage(body);
    }


    /**
     * Partial profile update: each string field is added only when non-empty, so blank fields are
     * left out of the request rather than sent as empty values. company_id is the one key that is
     * always present.
     */
    public static Call<BaseEntity> userUpdateProfile(String name,
                                                     String company,
                                                     long company_id,
                                                     String company_type,
                                                     String job_position,
                                                     String real_name) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        if (!TextUtils.isEmpty(name))
            options.put("name", name);
        if (!TextUtils.isEmpty(real_name))
            options.put("real_name", real_name);

        if (!TextUtils.isEmpty(company))
            options.put("company", company);

        // -1 is mapped to "0". Any other value, including other negatives, is sent as its decimal
        // string. For example, 42 gives "42" and -1 gives "0".
        if (company_id != -1)
            options.put("company_id", String.valueOf(company_id));
        else
            options.put("company_id", String.valueOf(0));

        if (!TextUtils.isEmpty(company_type))
            options.put("company_type", company_type);

        if (!TextUtils.isEmpty(job_position))
            options.put("job_position", job_position);

        return registerApiService.updateInfo(options);
    }

    /**
     * Reuses the updateInfo endpoint of userUpdateProfile, but the map holds only the photo key.
     */
    public static Call<BaseEntity> userUpdatePhoto(String photo) {
        UserApiService registerApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("photo", photo);
        return registerApiService.updateInfo(options);
    }
}
