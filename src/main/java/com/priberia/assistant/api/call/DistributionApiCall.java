/*
 * Builds Retrofit calls for the distribution screens: each static method creates a
 * DistributionApiService proxy from the inherited getRetrofit() instance, turns its arguments into
 * a string parameter map and returns the unexecuted Call. List endpoints page with a cursor and
 * count pair, the movie list also takes a type code that is mapped to a string, and the box-office
 * call can leave out its movie code id. The calls share nothing but the Retrofit instance.
 */
package com.priberia.assistant.api.call;

import com.priberia.assistant.api.service.DistributionApiService;
import com.priberia.assistant.entity.distribution.ChainInfoEntity;
import com.priberia.assistant.entity.distribution.CinemaInfoEntity;
import com.priberia.assistant.entity.distribution.CompanyInfoEntity;
import com.priberia.assistant.entity.distribution.DiskInfoEntity;
import com.priberia.assistant.entity.distribution.DistributionBoxofficeEntity;
import com.priberia.assistant.entity.distribution.DistributionDetailEntity;
import com.priberia.assistant.entity.distribution.DistributionListEntity;
import com.priberia.assistant.entity.distribution.DistributionTimeEntity;
import com.priberia.assistant.entity.distribution.DistributionVersionsEntity;
import com.priberia.assistant.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class DistributionApiCall extends RetrofitUtils {

    /**
     * Codes accepted by getDistributionMovies; they are sent as the strings doing, done and
     * compare.
     */
    public static final int DISTRIBUTION_TYPE_DOING = 1;
    public static final int DISTRIBUTION_TYPE_DONE = 2;
    public static final int DISTRIBUTION_TYPE_COMPARE = 3;

    /**
     * @param type one of DISTRIBUTION_TYPE_DOING, DISTRIBUTION_TYPE_DONE, DISTRIBUTION_TYPE_COMPARE
     */
    public static Call<DistributionListEntity> getDistributionMovies(int cursor, int count, int type) {
        DistributionApiService distributionApiService = getRetrofit().create(DistributionApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        // Any type other than the three codes adds no type key, so the request carries only cursor
        // and count; for example type 0 sends cursor and count alone.
        if (type == DISTRIBUTION_TYPE_DOING) {
            options.put("type", "doing");
        } else if (type == DISTRIBUTION_TYPE_DONE) {
            options.put("type", "done");
        } else if (type == DISTRIBUTION_TYPE_COMPARE) {
            options.put("type", "compare");
        }

        return distributionApiService.getDistributionMovies(options);
    }

    /**
     * Calls the update-time endpoint with no parameters.
     */
    public static Call<DistributionTimeEntity> getUpdateTime() {
        DistributionApiService distributionApiService = getRetrofit().create(DistributionApiService.class);

        return distributionApiService.getUpdateTime();
    }

    public static Call<CinemaInfoEntity> getCinemaInfo(String cinema_code, String cinema_name) {
        DistributionApiService distributionApiService = getRetrofit().create(DistributionApiService.class);
        Map<String, String> options = new HashMap<>();
        // String.valueOf on a String only matters for null: a null cinema_code or cinema_name is
        // sent as the four-letter text null rather than dropped. The same holds for the chain and
        // company lookups and the pid arguments below.
        options.put("cinema_code", String.valueOf(cinema_code));
        options.put("cinema_name", String.valueOf(cinema_name));
        return distributionApiService.getCinemaInfo(options);
    }

    public static Call<ChainInfoEntity> getChainInfo(String chain_id, String chain_name) {
        DistributionApiService distributionApiService = getRetrofit().create(DistributionApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("chain_id", String.valueOf(chain_id));
        options.put("chain_name", String.valueOf(chain_name));
        return distributionApiService.getChainInfo(options);
    }

    public static Call<CompanyInfoEntity> getCompanyInfo(String company_id, String company_name) {
        DistributionApiService distributionApiService = getRetrofit().create(DistributionApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("company_id", String.valueOf(company_id));
        options.put("company_name", String.valueOf(company_name));
        return distributionApiService.getCompanyInfo(options);
    }

    /**
     * Shares getDiskList with getDiskListFromCinema; the two differ only in keying the request by
     * chain_id instead of cinema_code, so the server can tell them apart only by which key is
     * present.
     */
    public static Call<DiskInfoEntity> getDiskListFromChain(String chain_id, int cursor, int count) {
        DistributionApiService distributionApiService = getRetrofit().create(DistributionApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("chain_id", String.valueOf(chain_id));
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return distributionApiService.getDiskList(options);
    }

    /**
     * Cinema variant of the disk list: same endpoint and paging keys, filtered by cinema_code.
     */
    public static Call<DiskInfoEntity> getDiskListFromCinema(String cinema_code, int cursor, int count) {
        DistributionApiService distributionApiService = getRetrofit().create(DistributionApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cinema_code", String.valueOf(cinema_code));
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return distributionApiService.getDiskList(options);
    }

    public static Call<DistributionDetailEntity> getPianfangFaxingDetail(String pid) {
        DistributionApiService distributionApiService = getRetrofit().create(DistributionApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pid", String.valueOf(pid));
        return distributionApiService.getPianfangFaxingDetail(options);
    }

    /**
     * Same single-pid map as the detail call, sent to the versions endpoint.
     */
    public static Call<DistributionVersionsEntity> getPianfangFaxingVersions(String pid) {
        DistributionApiService distributionApiService = getRetrofit().create(DistributionApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pid", String.valueOf(pid));
        return distributionApiService.getPianfangFaxingVersions(options);
    }

    public static Call<DistributionBoxofficeEntity> getPianfangFaxingBoxOffice(String pid, long moviecode_id) {
        DistributionApiService distributionApiService = getRetrofit().create(DistributionApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pid", String.valueOf(pid));
        // -1 marks that there is no id, and the moviecode_id key is then left out: moviecode_id -1
        // sends only pid, while 42 sends pid plus moviecode_id=42.
        if (moviecode_id != -1) {
            options.put("moviecode_id", String.valueOf(moviecode_id));
        }
        return distributionApiService.getPianfangFaxingBoxOffice(options);
    }
}
