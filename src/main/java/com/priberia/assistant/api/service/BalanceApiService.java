/*
 * Declares a Retrofit interface with two calls. Each call sends a form-encoded POST body built
 * from the caller's string map. Each reply is converted into a balance entity type.
 */
package com.priberia.assistant.api.service;

import com.priberia.assistant.entity.balance.BalanceDetailEntity;
import com.priberia.assistant.entity.balance.BalanceListEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each map entry becomes one form field. A null key or value makes Retrofit throw
 * IllegalArgumentException.
 */
public interface BalanceApiService {
    /**
     * 结算接口-基础结算费用清算列表
     *
     * @return BalanceListEntity
     */
    @FormUrlEncoded
    @POST("settlement/projects")
    Call<BalanceListEntity> settlementProjects(@FieldMap Map<String, String> params);

    /**
     * 结算接口-开票申请
     *
     * @return BalanceDetailEntity
     */
    @FormUrlEncoded
    @POST("settlement/issue_bill")
    Call<BalanceDetailEntity> settlementIssueBill(@FieldMap Map<String, String> params);
}
