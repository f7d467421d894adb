/*
 * Builds Retrofit calls for distribution data: film lists, the update time, cinema, chain and
 * company details, disk lists, and per-film detail, versions and box office. Each static method
 * creates DistributionApiService from getRetrofit() and returns the Call without running it. Most
 * methods put their arguments as strings into a parameter map. The DISTRIBUTION_TYPE constants are
 * the only type values that getDistributionMovies translates.
 */
package com.ralvivia.hxdymobile.api.call;

import com.ralvivia.hxdymobile.api.service.DistributionApiService;
import com.ralvivia.hxdymobile.entity.distribution.ChainInfoEntity;
import com.ralvivia.hxdymobile.entity.distribution.CinemaInfoEntity;
import com.ralvivia.hxdymobile.entity.distribution.CompanyInfoEntity;
import com.ralvivia.hxdymobile.entity.distribution.DiskInfoEntity;
import com.ralvivia.hxdymobile.entity.distribution.DistributionBoxofficeEntity;
import com.ralvivia.hxdymobile.entity.distribution.DistributionDetailEntity;
import com.ralvivia.hxdymobile.entity.distribution.DistributionListEntity;
import com.ralvivia.hxdymobile.entity.distribution.DistributionTimeEntity;
import com.ralvivia.hxdymobile.entity.distribution.DistributionVersionsEntity;
import com.ralvivia.hxdymobile.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class DistributionApiCall extends RetrofitUtils {

	/**
	 * Int codes that callers pass as the type argument of getDistributionMovies, which maps them
	 * to the text doing, done or compare.
	 */
	public static final int DISTRIBUTION_TYPE_DOING = 1;
	public static final int DISTRIBUTION_TYPE_DONE = 2;
	public static final int DISTRIBUTION_TYPE_COMPARE = 3;

	public static Call<DistributionListEntity> getDistributionMovies(final int cursor, int count, int type) {
		DistributionApiService mService = getRetrofit().create(DistributionApiService.class);
		Map<String, String> params = new HashMap<>();
		// cursor and count are sent as decimal text, so cursor 0 with count 20 becomes "0" and
		// "20".
		params.put("cursor", String.valueOf(cursor));
		params.put("count", String.valueOf(count));

		// Any type other than the three constants, such as 0, adds no type key, so the request
		// carries only cursor and count.
		if (type == DISTRIBUTION_TYPE_DOING) {
			params.put("type", "doing");
		} else if (type == DISTRIBUTION_TYPE_DONE) {
			params.put("type", "done");
		} else if (type == DISTRIBUTION_TYPE_COMPARE) {
			params.put("type", "compare");
		}

		return mService.getDistributionMovies(params);
	}

	/**
	 * No parameters are sent, because the service method takes none.
	 */
	public static Call<DistributionTimeEntity> getUpdateTime() {
		DistributionApiService mService = getRetrofit().create(DistributionApiService.class);
		return mService.getUpdateTime();
	}

	public static Call<CinemaInfoEntity> getCinemaInfo(String cinema_code, String cinema_name) {
		DistributionApiService mService = getRetrofit().create(DistributionApiService.class);
		Map<String, String> params = new HashMap<>();
		// String.valueOf returns a non-null String argument unchanged, so these keys carry the
		// caller's text as given, while a null argument becomes the four-letter text null.
		params.put("cinema_code", String.valueOf(cinema_code));
		params.put("cinema_name", String.valueOf(cinema_name));
		return mService.getCinemaInfo(params);
	}

	public static Call<ChainInfoEntity> getChainInfo(String chain_id, String chain_name) {
		DistributionApiService mService = getRetrofit().create(DistributionApiService.class);
		Map<String, String> params = new HashMap<>();
		params.put("chain_id", String.valueOf(chain_id));
		params.put("chain_name", String.valueOf(chain_name));
		return mService.getChainInfo(params);
	}

	public static Call<CompanyInfoEntity> getCompanyInfo(String company_id, String company_name) {
		DistributionApiService mService = getRetrofit().create(DistributionApiService.class);
		Map<String, String> params = new HashMap<>();
		params.put("company_id", String.valueOf(company_id));
		params.put("company_name", String.valueOf(company_name));
		return mService.getCompanyInfo(params);
	}

	/**
	 * Shares the getDiskList endpoint with getDiskListFromCinema. The two differ only in sending
	 * chain_id instead of cinema_code, so the request scope follows whichever key is present.
	 */
	public static Call<DiskInfoEntity> getDiskListFromChain(String chain_id, int cursor, int count) {
		DistributionApiService mService = getRetrofit().create(DistributionApiService.class);
		Map<String, String> params = new HashMap<>();
		params.put("chain_id", String.valueOf(chain_id));
		params.put("cursor", String.valueOf(cursor));
		params.put("count", String.valueOf(count));
		return mService.getDiskList(params);
	}

	/**
	 * Uses the same endpoint and paging keys as getDiskListFromChain, but is keyed by cinema_code
	 * instead.
	 */
	public static Call<DiskInfoEntity> getDiskListFromCinema(String cinema_code, int cursor, int count) {
		DistributionApiService mService = getRetrofit().create(DistributionApiService.class);
		Map<String, String> params = new HashMap<>();
		params.put("cinema_code", String.valueOf(cinema_code));
		params.put("cursor", String.valueOf(cursor));
		params.put("count", String.valueOf(count));
		return mService.getDiskList(params);
	}

	public static Call<DistributionDetailEntity> getPianfangFaxingDetail(String pid) {
		DistributionApiService mService = getRetrofit().create(DistributionApiService.class);
		Map<String, String> params = new HashMap<>();
		// The detail and versions requests for a film each carry only pid.
		params.put("pid", String.valueOf(pid));
		return mService.getPianfangFaxingDetail(params);
	}

	public static Call<DistributionVersionsEntity> getPianfangFaxingVersions(String pid) {
		DistributionApiService mService = getRetrofit().create(DistributionApiService.class);
		Map<String, String> params = new HashMap<>();
		params.put("pid", String.valueOf(pid));
		return mService.getPianfangFaxingVersions(params);
	}

	public static Call<DistributionBoxofficeEntity> getPianfangFaxingBoxOffice(String pid, long moviecode_id) {
		DistributionApiService mService = getRetrofit().create(DistributionApiService.class);
		Map<String, String> params = new HashMap<>();
		params.put("pid", String.valueOf(pid));
		// -1 means no moviecode_id: for example, (pid "p", -1) sends only pid, while (pid "p", 7)
		// also sends moviecode_id "7".
		if (moviecode_id != -1) {
			params.put("moviecode_id", String.valueOf(moviecode_id));
		}
		return mService.getPianfangFaxingBoxOffice(params);
	}

}
