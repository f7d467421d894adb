package com.ralvivia.hxdymobile.api.service;

import com.ralvivia.hxdymobile.entity.balance.BalanceDetailEntity;
import com.ralvivia.hxdymobile.entity.balance.BalanceListEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/*
 *   @interface 请求
 */
public interface BalanceApiService {
    /**
     * 直接线路结算-结算管理-影城列表
     */
    @FormUrlEncoded
    @POST("settlement/dp_projects")
    Call<BalanceListEntity> settlementDpProjects(@FieldMap Map<String, String> params);

    /**
     * 直接线路结算-结算管理-影城结算单
     */
    @FormUrlEncoded
    @POST("settlement/dp_issue_bill")
    Call<BalanceDetailEntity> settlementDpIssueBill(@FieldMap Map<String, String> params);

    /**
     * 公司业务人员确认中的影城结算列表
     */
    @FormUrlEncoded
    @POST("settlement/company_projects")
    Call<BalanceListEntity> settlementCompanyProjects(@FieldMap Map<String, String> params);

    /**
     * 公司业务人员确认中的影城结算详情
     */
    @FormUrlEncoded
    @POST("settlement/company_issue_bill")
    Call<BalanceDetailEntity> settlementCompanyIssueBill(@FieldMap Map<String, String> params);

}
