/*
 * Builds Retrofit calls for settlement projects and bills. Each call goes to the company or the Dp
 * endpoint, chosen by the static Common.is_company_settlement flag as read at the moment of the
 * call. The returned Call is not yet run, so the caller executes or enqueues it.
 */
package com.ralvivia.hxdymobile.api.call;

import com.ralvivia.hxdymobile.api.service.BalanceApiService;
import com.ralvivia.hxdymobile.core.Common;
import com.ralvivia.hxdymobile.entity.balance.BalanceDetailEntity;
import com.ralvivia.hxdymobile.entity.balance.BalanceListEntity;
import com.ralvivia.hxdymobile.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class BalanceApiCall extends RetrofitUtils {

	public static Call<BalanceListEntity> settlementCompanyProjects(){
		BalanceApiService mService = getRetrofit().create(BalanceApiService.class);
		Map<String ,String> params = new HashMap<>();
		// The map is empty, so neither endpoint gets any extra parameters from here.
		return Common.is_company_settlement ? mService.settlementCompanyProjects(params) :mService.settlementDpProjects(params);

	}


	public static Call<BalanceDetailEntity> settlementCompanyIssueBill(String pid, String filmSide_uid){
		BalanceApiService mService = getRetrofit().create(BalanceApiService.class);
		Map<String ,String> params = new HashMap<>();
		params.put("pid",pid);
		params.put("filmSide_uid",filmSide_uid);
		return Common.is_company_settlement ? mService.settlementCompanyIssueBill(params) :mService.settlementDpIssueBill(params);
	}

}
