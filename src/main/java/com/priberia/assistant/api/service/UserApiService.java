/*
 * Declares the HTTP endpoints for accounts, login, password reset, profile, company lookup, image
 * upload, approval checks, overtime and leave requests, feedback and time sync, and Retrofit
 * generates the implementation. Each method only builds a Call, and nothing is sent until the
 * caller executes or enqueues it. Every api/ endpoint decodes into a typed entity. Of the other
 * paths only session/login does, and the rest return a raw JsonObject for the caller to read. Most
 * POSTs take a string map sent as form fields, so callers choose the request keys; this interface
 * does not fix them.
 */
package com.priberia.assistant.api.service;

import com.google.gson.JsonObject;
import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.common.ResponseData;
import com.priberia.assistant.entity.common.UploadEntity;
import com.priberia.assistant.entity.user.UserCompanySearchEntity;
import com.priberia.assistant.entity.user.UserCompanyTypeEntity;
import com.priberia.assistant.entity.user.UserInfoEntity;
import com.priberia.assistant.entity.user.UserLoginEntity;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * A Call can be executed only once, so retrying the same request needs clone() on it first.
 */
public interface UserApiService {

    /**
     * Decodes into the same UserInfoEntity as getUserInfo, but sends no query parameters at all.
     */
    @GET("api/user/profile")
    Call<UserInfoEntity> getUserProfile();

    /**
     * Entries are appended to the URL as query parameters, not sent in a body.
     */
    @GET("api/user/info")
    Call<UserInfoEntity> getUserInfo(@QueryMap Map<String, String> data);

    @GET("api/user/company/type")
    Call<UserCompanyTypeEntity> getUserCompanyTypes();

    /**
     * Map entries become form fields in the request body. A null key or value in the map makes
     * Retrofit throw while building the request, so nothing is sent.
     */
    @FormUrlEncoded
    @POST("api/user/info/update")
    Call<BaseEntity> updateInfo(@FieldMap Map<String, String> data);

    /**
     * A null mobile is omitted from the form rather than sent empty. sendChangePassCode and
     * sendForgetPassCode share this rule.
     */
    @FormUrlEncoded
    @POST("api/register/code")
    Call<ResponseData> sendRegisterCode(@Field("mobile") String mobile);

    /**
     * Returns the generic ResponseData rather than a login-specific entity, unlike loginUser, so
     * callers must read any login result out of that wrapper.
     */
    @FormUrlEncoded
    @POST("api/login")
    Call<ResponseData> userLogin(@FieldMap Map<String, String> data);

    /**
     * This is separate from userLogin: it uses a different path and decodes into UserLoginEntity
     * instead of ResponseData.
     */
    @FormUrlEncoded
    @POST("session/login")
    Call<UserLoginEntity> loginUser(@FieldMap Map<String, String> data);


    /**
     * reset_password is a primitive, so it is always sent, as the text "true" or "false".
     */
    @FormUrlEncoded
    @POST("session/login_by_sms")
    Call<JsonObject> loginBySms(@Field("platform") String platform,
                                @Field("phone") String phone,
                                @Field("code") String code,
                                @Field("reset_password") boolean reset_password);
    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("session/send_code")
    Call<JsonObject> sendCode(@FieldMap Map<String, String> data);

    /**
     * Shares ResponseData with the code-sending and password calls, so a change to that class
     * affects all of them at once.
     */
    @FormUrlEncoded
    @POST("api/register")
    Call<ResponseData> register(@FieldMap Map<String, String> data);

    /**
     * A GET with no body or query, decoded into the same ResponseData wrapper as register.
     */
    @GET("api/logout")
    Call<ResponseData> userLogOut();

    @Multipart
    @POST("api/file/upload/image")
    Call<UploadEntity> uploadImage(@Part MultipartBody.Part image);

    /**
     * As in getUserInfo, the map goes into the URL query string, not a form body, and Retrofit
     * URL-encodes each value.
     */
    @GET("api/user/company/search")
    Call<UserCompanySearchEntity> searchCompanys(@QueryMap Map<String, String> data);

    @FormUrlEncoded
    @POST("api/password/reset/code")
    Call<ResponseData> sendChangePassCode(@Field("mobile") String mobile);

    /**
     * Posts to a different path from forgetPass, though both send caller-built form maps and
     * decode into ResponseData.
     */
    @FormUrlEncoded
    @POST("api/password/reset")
    Call<ResponseData> resetPass(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("api/password/forget")
    Call<ResponseData> forgetPass(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("api/password/forget/confirm/code")
    Call<ResponseData> sendForgetPassCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("api/password/forget/confirm")
    Call<ResponseData> forgetConfirm(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("session/twostep_init_my_password")
    Call<JsonObject> twostepInitMyPassword(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("user/set_my_password")
    Call<JsonObject> setMyPassword(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("msg/get_registration_id")
    Call<JsonObject> getRegistrationId(@FieldMap Map<String, String> data);


    @FormUrlEncoded
    @POST("user/info_my_account")
    Call<JsonObject> infoMyAccount(@FieldMap Map<String, String> data);

    /**
     * The leading slash resolves this from the host root, unlike user/info_my_account above, which
     * stays under the base URL's path.
     */
    @FormUrlEncoded
    @POST("/user/list_my_role")
    Call<JsonObject> userListMyRole(@FieldMap Map<String, String> data);

    /**
     * Like /user/list_my_role, every /check/ and /oa/ path below starts with a slash and resolves
     * from the host root.
     */
    @FormUrlEncoded
    @POST("/check/get_my_check_type")
    Call<JsonObject> checkGetMyCheckType(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/check/deal_check")
    Call<JsonObject> checkDealCheck(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/check/get_my_checks")
    Call<JsonObject> checkGetMyChecks(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/check/cancel_follow_check")
    Call<JsonObject> checkCancelFollowCheck(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/oa/my_work_overtime_list")
    Call<JsonObject> oaMyWorkOvertimeList(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/oa/add_work_overtime")
    Call<JsonObject> oaAddWorkOvertime(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/oa/edit_work_overtime")
    Call<JsonObject> oaEditWorkOvertime(@FieldMap Map<String, String> data);

    /**
     * Unlike the neighbouring check and oa calls, this path has no leading slash, so it stays
     * under the base URL's path.
     */
    @FormUrlEncoded
    @POST("common/add_feedback")
    Call<JsonObject> addFeedback(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/check/get_check_detail")
    Call<JsonObject> checkGetCheckDetail(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/check/follow_check")
    Call<JsonObject> checkFollowCheck(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/oa/get_holiday_types")
    Call<JsonObject> oaGetHolidayTypes(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/oa/my_employee_info")
    Call<JsonObject> oaMyEmployeeInfo(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/oa/holiday_sum")
    Call<JsonObject> oaHolidaySum(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/oa/my_leave_list")
    Call<JsonObject> oaMyLeaveList(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/oa/add_leave")
    Call<JsonObject> oaAddLeave(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/oa/my_leave_info")
    Call<JsonObject> oaMyLeaveInfo(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/oa/edit_leave")
    Call<JsonObject> oaEditLeave(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/oa/delete_work_overtime")
    Call<JsonObject> oaDeleteWorkOvertime(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/oa/delete_leave")
    Call<JsonObject> oaDeleteLeave(@FieldMap Map<String, String> data);

    //检查可调休天数
    @FormUrlEncoded
    @POST("/oa/check_leave_days")
    Call<JsonObject> oaCheckLeaveDays(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/oa/holiday_break")
    Call<JsonObject> oaHolidayBreak(@FieldMap Map<String, String> data);

    /**
     * Relative like common/add_feedback; the JsonObject result is left to the caller to interpret.
     */
    @FormUrlEncoded
    @POST("app/synctime")
    Call<JsonObject> appSynctime(@FieldMap Map<String, String> data);

    /**
     * Shares the relative user/ prefix with setMyPassword and infoMyAccount, not the rooted form
     * of /user/list_my_role. The two groups can therefore land on different URLs when the base URL
     * has a path.
     */
    @FormUrlEncoded
    @POST("user/change_my_profile")
    Call<JsonObject> changeMyProfile(@FieldMap Map<String, String> data);
}
