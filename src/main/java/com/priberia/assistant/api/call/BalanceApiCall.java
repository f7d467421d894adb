/*
 * Static wrappers for the settlement endpoints: each builds a BalanceApiService proxy from the
 * inherited getRetrofit() instance, packs its arguments into a string map and returns the
 * unexecuted Call, which the caller must execute or enqueue.
 */
package com.priberia.assistant.api.call;

import com.priberia.assistant.api.service.BalanceApiService;
import com.priberia.assistant.entity.balance.BalanceDetailEntity;
import com.priberia.assistant.entity.balance.BalanceListEntity;
import com.priberia.assistant.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class BalanceApiCall extends RetrofitUtils {

    public static Call<BalanceListEntity> settlementProjects() {
        BalanceApiService balanceApiService = getRetrofit().create(BalanceApiService.class);
        // Left empty: no parameters are sent for the project list.
        Map<String, String> options = new HashMap<>();

        return balanceApiService.settlementProjects(options);
    }

    public static Call<BalanceDetailEntity> settlementIssueBill(String pid, String companyID) {
        BalanceApiService balanceApiService = getRetrofit().create(BalanceApiService.class);
        Map<String, String> options = new HashMap<>();
        // companyID travels under the key filmSide_uid.
        options.put("pid", pid);
        options.put("filmSide_uid", companyID);
        return balanceApiService.settlementIssueBill(options);
    }

}
