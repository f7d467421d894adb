/*
 * Static helpers that turn plain Java arguments into Retrofit Call objects for the user,
 * approval-check, login, account, overtime and leave endpoints declared on UserApiService. Every
 * method gets a client from the inherited getRetrofit() and creates a new UserApiService proxy
 * from it. Most methods then pack their arguments into a new String-to-String map whose keys are
 * the parameter names the server receives. No method runs the request: the caller must execute()
 * or enqueue() the returned Call, and the class keeps no state between calls. Optional arguments
 * are dropped when TextUtils.isEmpty reports them null or empty, and required ones are put in as
 * given.
 */
package com.priberia.assistant.api.call;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.priberia.assistant.api.service.UserApiService;
import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.common.ResponseData;
import com.priberia.assistant.entity.common.UploadEntity;
import com.priberia.assistant.entity.user.UserCompanySearchEntity;
import com.priberia.assistant.entity.user.UserCompanyTypeEntity;
import com.priberia.assistant.entity.user.UserInfoEntity;
import com.priberia.assistant.entity.user.UserLoginEntity;
import com.priberia.assistant.http.RetrofitUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * All members are static and the class holds no instance state; it extends RetrofitUtils so that
 * each method can reach getRetrofit().
 */
public class UserApiCall extends RetrofitUtils {

    /**
     * The map is left empty, so this side adds no parameters to the request.
     */
    public static Call<JsonObject> checkGetMyCheckType() {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        return userApiService.checkGetMyCheckType(options);
    }

    /**
     * Mirrors checkFollowCheck: both send only the check id under the same key and differ only in
     * the service method they call.
     */
    public static Call<JsonObject> checkCancelFollowCheck(String check_id) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("check_id", check_id);
        return userApiService.checkCancelFollowCheck(options);
    }

    public static Call<JsonObject> checkFollowCheck(String check_id) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("check_id", check_id);
        return userApiService.checkFollowCheck(options);
    }

    /**
     * The four filters are optional and are left out when null or empty. For example, title "" and
     * checkType "2" with page "1" and pagesize "20" yields {check_type=2, page=1, pagesize=20}.
     */
    public static Call<JsonObject> checkGetMyChecks(String title,String checkType,String checkStatus,
                                                    String follow,String page,String pagesize) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        if(!TextUtils.isEmpty(title)){
            options.put("title", title);
        }
        if(!TextUtils.isEmpty(checkType)){
            options.put("check_type", checkType);
        }
        if(!TextUtils.isEmpty(checkStatus)){
            options.put("check_status", checkStatus);
        }
        if(!TextUtils.isEmpty(follow)){
            options.put("follow", follow);
        }
        // Paging is put in unconditionally, so callers must always supply page and pagesize, even
        // when no filter is set.
        options.put("page", page);
        options.put("pagesize", pagesize);
        return userApiService.checkGetMyChecks(options);
    }

    /**
     * flow_id and check_status are always sent. remark and next_step are sent only when non-empty,
     * so the server sees no key at all rather than an empty value.
     */
    public static Call<JsonObject> checkDealCheck(String flow_id,String check_status,String remark,String next_step) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("flow_id", flow_id);
        options.put("check_status", check_status);
        if(!TextUtils.isEmpty(remark)){
            options.put("remark", remark);
        }
        if(!TextUtils.isEmpty(next_step)){
            options.put("next_step", next_step);
        }
        return userApiService.checkDealCheck(options);
    }

    public static Call<JsonObject> checkGetCheckDetail(String check_id) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("check_id", check_id);
        return userApiService.checkGetCheckDetail(options);
    }

    /**
     * No map is built here; the four arguments go straight to the service method, so the boolean's
     * encoding depends on how that method declares it.
     */
    public static Call<JsonObject> loginBySms(String platform,String phone,String code,boolean reset_password) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        return userApiService.loginBySms(platform,phone, code,reset_password);
    }

    public static Call<JsonObject> sendCode(String phone,String token) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("phone", phone);
        options.put("token", token);
        return userApiService.sendCode(options);
    }

    public static Call<JsonObject> addFeedback(String content) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("content", content);
        return userApiService.addFeedback(options);
    }

    /**
     * The caller's mobile is sent under the key "account", not "mobile" as in userLogin. The
     * response is parsed into UserLoginEntity rather than a raw JsonObject.
     */
    public static Call<UserLoginEntity> loginUser(String mobile, String password) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("account", mobile);
        options.put("password", password);
        // platform is a fixed constant here and cannot be changed by the caller.
        options.put("platform", "hxdymobile");
        // vaptcha is always the literal two-character string "{}", not a value taken from the
        // caller.
        options.put("vaptcha", "{}");
        return userApiService.loginUser(options);
    }

    /**
     * Sends rId to the server under the key registration_id; nothing is read locally.
     */
    public static Call<JsonObject> getRegistrationId(String rId) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("registration_id", rId);
        return userApiService.getRegistrationId(options);
    }

    public static Call<JsonObject> infoMyAccount(){
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        return userApiService.infoMyAccount(options);
    }

    /**
     * The nickname is sent under "name", the same key that userUpdateProfile uses.
     */
    public static Call<JsonObject> changeMyProfile(String nickName,String phone){
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("name", nickName);
        options.put("phone", phone);
        return userApiService.changeMyProfile(options);
    }

    /**
     * Sends only the new password; unlike setMyPassword, no old password is included.
     */
    public static Call<JsonObject> twostepInitMyPassword(String password){
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("password", password);
        return userApiService.twostepInitMyPassword(options);
    }

    /**
     * Both values are put unconditionally, so an empty old password is still sent as an empty
     * string.
     */
    public static Call<JsonObject> setMyPassword(String oldPassword,String password){
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("old_password", oldPassword);
        options.put("password", password);
        return userApiService.setMyPassword(options);
    }

    /**
     * Both strings are passed through exactly as received; this method does no formatting of the
     * time or device text.
     */
    public static Call<JsonObject> appSynctime(String deviceinfo,String apptime){
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("apptime", apptime);
        options.put("deviceinfo", deviceinfo);
        return userApiService.appSynctime(options);
    }


    public static Call<JsonObject> userListMyRole(){
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        return userApiService.userListMyRole(options);
    }


    /**
     * Uses the same register endpoint as userRegisterComplex but sends only the three basic
     * fields.
     */
    public static Call<ResponseData> userRegister(String mobile, String password,String code) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("mobile", mobile);
        options.put("password", password);
        options.put("code", code);
        return userApiService.register(options);
    }

    /**
     * Sends the current password, the new one and the SMS code together in one request.
     */
    public static Call<ResponseData> resetPass(String mobile, String password,String new_password, String code) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("mobile", mobile);
        options.put("password", password);
        options.put("new_password", new_password);
        options.put("code", code);
        return userApiService.resetPass(options);
    }

    /**
     * Takes a reset_token instead of an SMS code; no old password is sent.
     */
    public static Call<ResponseData> forgetPass(String mobile, String new_password,String reset_token) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("mobile", mobile);
        options.put("new_password", new_password);
        options.put("reset_token", reset_token);
        return userApiService.forgetPass(options);
    }

    public static Call<ResponseData> forgetConfirm(String mobile, String code) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("mobile", mobile);
        options.put("code", code);
        return userApiService.forgetConfirm(options);
    }

    /**
     * All eight fields are put unconditionally, including empty ones, so an unfilled company field
     * still reaches the server as an empty string.
     */
    public static Call<ResponseData> userRegisterComplex(String mobile, String password,String code,String name,
                                                         String company,String company_type,String job_position,String real_name) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("mobile", mobile);
        options.put("password", password);
        options.put("code", code);
        options.put("name", name);
        options.put("company", company);
        options.put("company_type", company_type);
        options.put("job_position", job_position);
        options.put("real_name", real_name);
        return userApiService.register(options);
    }

    /**
     * The mobile number goes straight to the service method with no map. The two methods that
     * follow work the same way, each on its own endpoint.
     */
    public static Call<ResponseData> sendRegisterCode(String mobile) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        return userApiService.sendRegisterCode(mobile);
    }

    public static Call<ResponseData> sendChangePassCode(String mobile) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        return userApiService.sendChangePassCode(mobile);
    }

    public static Call<ResponseData> sendForgetPassCode(String mobile) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        return userApiService.sendForgetPassCode(mobile);
    }

    public static Call<UserInfoEntity> getUserProfile() {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        return userApiService.getUserProfile();
    }

    /**
     * The numeric id is converted to its decimal text, so 42L is sent as "42".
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
     * Both keys are always present, even when word is empty.
     */
    public static Call<UserCompanySearchEntity> searchUserCompanys(String company_type, String word) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("company_type", company_type);
        options.put("word", word);

        return userApiService.searchCompanys(options);
    }

    /**
     * Sends the number under "mobile", while loginUser uses "account". The response is
     * ResponseData rather than UserLoginEntity.
     */
    public static Call<ResponseData> userLogin(String mobile, String password) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("mobile", mobile);
        options.put("password", password);

        return userApiService.userLogin(options);
    }

    /**
     * The path is wrapped in a File that this method neither opens nor checks. The part is named
     * "file", and its filename is the last path segment, so "/sdcard/pics/a.jpg" is uploaded as
     * "a.jpg". The body is always typed application/octet-stream, whatever the file extension.
     */
    public static Call<UploadEntity> userUploadImage(String filePath) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);

        File file = new File( filePath);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        return userApiService.uploadImage( body);
    }

    /**
     * company_id is the only key always present; the five string fields are left out when null or
     * empty. An empty value therefore cannot be sent to the server through this method.
     */
    public static Call<BaseEntity> userUpdateProfile(String name, String company, long company_id, String company_type, String job_position, String real_name) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        if(!TextUtils.isEmpty(name)) {
            options.put("name", name);
        }
        if(!TextUtils.isEmpty(real_name)) {
            options.put("real_name", real_name);
        }
        if(!TextUtils.isEmpty(company)) {
            options.put("company", company);
        }
        // -1 means no company selected; the server expects 0 in that case
        if(company_id != -1) {
            // For example, company_id 15 is sent as "15".
            options.put("company_id", String.valueOf(company_id));
        }else{
            options.put("company_id", String.valueOf(0));
        }
        if(!TextUtils.isEmpty(company_type)) {
            options.put("company_type", company_type);
        }
        if(!TextUtils.isEmpty(job_position)) {
            options.put("job_position", job_position);
        }
        return userApiService.updateInfo(options);
    }

    /**
     * Shares the updateInfo endpoint with userUpdateProfile but sends only the photo key.
     */
    public static Call<BaseEntity> userUpdatePhoto(String photo) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("photo", photo);
        return userApiService.updateInfo(options);
    }

    /**
     * overtimeId is sent unchanged under the key "id".
     */
    public static Call<JsonObject> oaDeleteWorkOvertime(String overtimeId) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("id", overtimeId);
        return userApiService.oaDeleteWorkOvertime(options);
    }
    /**
     * All six fields are sent unconditionally, including an empty remark. oaEditLeave, by
     * contrast, omits remark when it is empty.
     */
    public static Call<JsonObject> oaEditWorkOvertime(String start_time,String end_time,String total_hours,String parent_id,String submit_type,String remark) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("start_time", start_time);
        options.put("end_time", end_time);
        options.put("total_hours", total_hours);
        options.put("parent_id", parent_id);
        options.put("submit_type", submit_type);
        options.put("remark", remark);
        return userApiService.oaEditWorkOvertime(options);
    }

    /**
     * Same fields as oaEditWorkOvertime except parent_id and submit_type.
     */
    public static Call<JsonObject> oaAddWorkOvertime(String start_time,String end_time,String total_hours,String remark) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("start_time", start_time);
        options.put("end_time", end_time);
        options.put("total_hours", total_hours);
        options.put("remark", remark);
        return userApiService.oaAddWorkOvertime(options);
    }


    /**
     * Only paging parameters are sent, and both are always included.
     */
    public static Call<JsonObject> oaMyWorkOvertimeList(String page,String pagesize) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("page", page);
        options.put("pagesize", pagesize);
        return userApiService.oaMyWorkOvertimeList(options);
    }
    /**
     * The leave id is sent under the generic key "id", as in oaDeleteLeave.
     */
    public static Call<JsonObject> oaMyLeaveInfo(String leaveId) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("id", leaveId);
        return userApiService.oaMyLeaveInfo(options);
    }

    /**
     * Only remark is optional; the other six keys are always sent, even when empty.
     */
    public static Call<JsonObject> oaEditLeave(String leave_type,String start_time,String end_time,String total_hours,String parent_id,String submit_type,String remark) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();

        // This if has no braces, so it guards only the next put; any extra optional field placed
        // under it would be sent unconditionally.
        if (!TextUtils.isEmpty(remark))
            options.put("remark", remark);
        options.put("leave_type", leave_type);
        options.put("start_time", start_time);
        options.put("end_time", end_time);
        options.put("parent_id", parent_id);
        options.put("submit_type", submit_type);
        options.put("total_hours", total_hours);
        return userApiService.oaEditLeave(options);
    }

    public static Call<JsonObject> oaDeleteLeave(String leaveId) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("id", leaveId);
        return userApiService.oaDeleteLeave(options);
    }
    /**
     * This method and the two that follow send an empty map; each differs only in the service
     * method it calls.
     */
    public static Call<JsonObject> oaGetHolidayTypes() {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        return userApiService.oaGetHolidayTypes(options);
    }
    public static Call<JsonObject> oaHolidayBreak() {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        return userApiService.oaHolidayBreak(options);
    }

    public static Call<JsonObject> oaHolidaySum() {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        return userApiService.oaHolidaySum(options);
    }

    /**
     * leave_type is an optional filter; page and pagesize are always sent.
     */
    public static Call<JsonObject> oaMyLeaveList(String leaveType,String page,String pagesize) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        if (!TextUtils.isEmpty(leaveType))
            options.put("leave_type", leaveType);
        options.put("page", page);
        options.put("pagesize", pagesize);
        return userApiService.oaMyLeaveList(options);
    }

    /**
     * Same fields as oaEditLeave except parent_id and submit_type.
     */
    public static Call<JsonObject> oaAddLeave(String leave_type,String start_time,String end_time,String total_hours,String remark) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        // This braceless if covers only the single put on the next line, however that line is
        // indented.
        if (!TextUtils.isEmpty(remark))
        options.put("remark", remark);
        options.put("leave_type", leave_type);
        options.put("start_time", start_time);
        options.put("end_time", end_time);
        options.put("total_hours", total_hours);
        return userApiService.oaAddLeave(options);
    }

    /**
     * All three keys are sent unconditionally; put order has no effect because a HashMap keeps no
     * insertion order.
     */
    public static Call<JsonObject> oaCheckLeaveDays(String start_time,String end_time,String leave_type) {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("end_time", end_time);
        options.put("start_time", start_time);
        options.put("leave_type", leave_type);
        return userApiService.oaCheckLeaveDays(options);
    }
    /**
     * No parameters are sent from this side.
     */
    public static Call<JsonObject> oaMyEmployeeInfo() {
        UserApiService userApiService = getRetrofit().create(UserApiService.class);
        Map<String, String> options = new HashMap<>();
        return userApiService.oaMyEmployeeInfo(options);
    }
}
