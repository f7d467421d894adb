/*
 * Shows a read-only statistics screen: onCreate binds the views, initView sets the title, back
 * button and a date-range label, and initData requests a summary from StatisticApiCall while a
 * loading animation runs. When the response carries a JSON object under "result", fillData reads
 * twelve numeric strings from it as BigDecimal values. It then writes them into the bound
 * TextViews, either as amounts scaled down by 10^10 or as percentages computed through
 * divideOrZero.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.StatisticApiCall;
import com.priberia.assistant.http.MyCallback;
import com.priberia.assistant.widget.BaseActivity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class HxpfActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_one_time)
    TextView oneTimeTV;
    @BindView(R.id.tv_huaxia_guochan)
    TextView huaxiaGuochanTV;
    @BindView(R.id.tv_country_guochan)
    TextView countryGuochanTV;
    @BindView(R.id.tv_guochan_haxia_country_bi)
    TextView guochanHaxiaCountryBiTV;
    @BindView(R.id.tv_huaxia_jinkou)
    TextView huaxiaJinkouTV;
    @BindView(R.id.tv_country_jinkou)
    TextView countryJinkouTV;
    @BindView(R.id.tv_jinkou_haxia_country_bi)
    TextView jinkouHaxiaCountryBiTV;
    @BindView(R.id.tv_huaxia_heji)
    TextView huaxiaHejiTV;
    @BindView(R.id.tv_country_heji)
    TextView countryHejiTV;
    @BindView(R.id.tv_huaxia_heji_bi)
    TextView huaxiaGuochanJinkouBiTV;
    @BindView(R.id.tv_quanguo_heji_bi)
    TextView countryGuochanJinkouBiTV;
    @BindView(R.id.tv_two_time)
    TextView twoTimeTV;
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;

    /**
     * The service fields mirror the ones above but are filled from the *_service keys of the
     * response.
     */
    @BindView(R.id.tv_service_huaxia_guochan)
    TextView serviceHuaxiaGuochanTV;
    @BindView(R.id.tv_service_country_guochan)
    TextView serviceCountryGuochanTV;
    @BindView(R.id.tv_service_guochan_haxia_country_bi)
    TextView serviceGuochanHaxiaCountryBiTV;
    @BindView(R.id.tv_service_huaxia_jinkou)
    TextView serviceHuaxiaJinkouTV;
    @BindView(R.id.tv_service_country_jinkou)
    TextView serviceCountryJinkouTV;
    @BindView(R.id.tv_service_jinkou_haxia_country_bi)
    TextView serviceJinkouHaxiaCountryBiTV;
    @BindView(R.id.tv_service_huaxia_heji)
    TextView serviceHuaxiaHejiTV;
    @BindView(R.id.tv_service_country_heji)
    TextView serviceCountryHejiTV;
    @BindView(R.id.tv_service_heji_bi)
    TextView serviceHejiBiTV;
    @BindView(R.id.tv_service_huaxia_guochan_jingkou_bi)
    TextView serviceHuaxiaGuochanJingkouBiTV;
    @BindView(R.id.tv_service_country_guochan_jingkou_bi)
    TextView serviceCountryGuochanJinkouBiTV;
    /**
     * Shows huaxia_total as a share of country_total, although it is declared after the service
     * fields.
     */
    @BindView(R.id.tv_heji_bi)
    TextView heJiBiTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hxpf);
        // Must follow setContentView, since the ids are looked up in the inflated layout; initView
        // and fillData rely on every field being set by this call.
        ButterKnife.bind(this);
        // initView needs only the clock, so its labels show at once, while the numbers arrive
        // later through the asynchronous callback of initData.
        initView();

        initData();
    }

    private void initData() {
        // Each of the three callbacks below hides the animation again, so success, failure and
        // error all end it.
        showLoadingAnim();
        StatisticApiCall.companyGetHuaxiaSummary().enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Relies on a non-null body; when "result" is missing or is not an object the
                // views keep their layout text, but the animation still stops.
                JsonElement result = response.body().get("result");
                if (result != null && result.isJsonObject()) {
                    fillData(result.getAsJsonObject());
                }
                hideLoadingAnim();
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                hideLoadingAnim();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    /**
     * Every key read here must be present and hold a string that BigDecimal can parse, or the get
     * or the constructor throws. All twelve values are parsed before any view is touched, so a bad
     * value leaves every label unchanged.
     */
    private void fillData(JsonObject jsonObject) {

        BigDecimal huaxia_jinkou = new BigDecimal(jsonObject.get("huaxia_jinkou").getAsString());
        BigDecimal huaxia_guochan = new BigDecimal(jsonObject.get("huaxia_guochan").getAsString());
        BigDecimal huaxia_total = new BigDecimal(jsonObject.get("huaxia_total").getAsString());

        BigDecimal huaxia_jinkou_service = new BigDecimal(jsonObject.get("huaxia_jinkou_service").getAsString());
        BigDecimal huaxia_guochan_service = new BigDecimal(jsonObject.get("huaxia_guochan_service").getAsString());
        BigDecimal huaxia_total_service = new BigDecimal(jsonObject.get("huaxia_total_service").getAsString());

        BigDecimal country_total = new BigDecimal(jsonObject.get("country_total").getAsString());
        BigDecimal country_guochan = new BigDecimal(jsonObject.get("country_guochan").getAsString());
        BigDecimal country_jinkou = new BigDecimal(jsonObject.get("country_jinkou").getAsString());

        BigDecimal country_total_service = new BigDecimal(jsonObject.get("country_total_service").getAsString());
        BigDecimal country_guochan_service = new BigDecimal(jsonObject.get("country_guochan_service").getAsString());
        BigDecimal country_jinkou_service = new BigDecimal(jsonObject.get("country_jinkou_service").getAsString());


        // Amounts are shown as value / 10^10 with two decimals, rounded half-up, so 12345678901234
        // becomes "1234.57".
        huaxiaGuochanTV.setText(huaxia_guochan.divide(new BigDecimal("10000000000"),2 ,BigDecimal.ROUND_HALF_UP).toPlainString());
        countryGuochanTV.setText(country_guochan.divide(new BigDecimal("10000000000"),2 ,BigDecimal.ROUND_HALF_UP).toPlainString());
        // Huaxia figure as a share of the country figure: divideOrZero keeps four decimals and the
        // factor 100 leaves two, so 1 of 3 gives 0.3333, then "33.33%", and a zero country figure
        // shows "0.00%".
        guochanHaxiaCountryBiTV.setText(divideOrZero(huaxia_guochan, country_guochan)
                .multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "%");
        huaxiaJinkouTV.setText(huaxia_jinkou.divide(new BigDecimal("10000000000"),2 ,BigDecimal.ROUND_HALF_UP).toPlainString());
        countryJinkouTV.setText(country_jinkou.divide(new BigDecimal("10000000000"),2 ,BigDecimal.ROUND_HALF_UP).toPlainString());
        jinkouHaxiaCountryBiTV.setText(divideOrZero(huaxia_jinkou, country_jinkou)
                .multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "%");
        huaxiaHejiTV.setText(huaxia_total.divide(new BigDecimal("10000000000"),2 ,BigDecimal.ROUND_HALF_UP).toPlainString());
        countryHejiTV.setText(country_total.divide(new BigDecimal("10000000000"),2 ,BigDecimal.ROUND_HALF_UP).toPlainString());
        heJiBiTV.setText(divideOrZero(huaxia_total, country_total)
                .multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "%");

        // Splits each total into its two parts; each percentage is rounded on its own and the
        // parts are not checked against the total, so the pair need not add up to 100.00%.
        String huaxiaJinkouZhanbi = divideOrZero(huaxia_jinkou, huaxia_total)
                .multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString();
        String huaxiaGuochanZhanbi = divideOrZero(huaxia_guochan, huaxia_total)
                .multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString();
        // The guochan share comes first and the jinkou share second, giving text such as "40.00% /
        // 60.00%".
        huaxiaGuochanJinkouBiTV.setText(String.format("%s / %s", huaxiaGuochanZhanbi+ "%",huaxiaJinkouZhanbi + "%"));
        String countryJinkouZhanbi = divideOrZero(country_jinkou, country_total)
                .multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString();
        String countryGuochanZhanbi = divideOrZero(country_guochan, country_total)
                .multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString();
        countryGuochanJinkouBiTV.setText(String.format("%s / %s", countryGuochanZhanbi+ "%",countryJinkouZhanbi + "%"));

        // The service section repeats the same steps and the same 10^10 scale on the *_service
        // values.
        serviceHuaxiaJinkouTV.setText(huaxia_jinkou_service.divide(new BigDecimal("10000000000"),2 ,BigDecimal.ROUND_HALF_UP).toPlainString());
        serviceCountryJinkouTV.setText(country_jinkou_service.divide(new BigDecimal("10000000000"), 2,BigDecimal.ROUND_HALF_UP).toPlainString());
        serviceJinkouHaxiaCountryBiTV.setText(divideOrZero(huaxia_jinkou_service, country_jinkou_service)
                .multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "%");
        serviceHuaxiaGuochanTV.setText(huaxia_guochan_service.divide(new BigDecimal("10000000000"),2 ,BigDecimal.ROUND_HALF_UP).toPlainString());
        serviceCountryGuochanTV.setText(country_guochan_service.divide(new BigDecimal("10000000000"),2 ,BigDecimal.ROUND_HALF_UP).toPlainString());
        serviceGuochanHaxiaCountryBiTV.setText(divideOrZero(huaxia_guochan_service, country_guochan_service)
                .multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "%");
        serviceCountryHejiTV.setText(country_total_service.divide(new BigDecimal("10000000000"),2 ,BigDecimal.ROUND_HALF_UP).toPlainString());
        serviceHuaxiaHejiTV.setText(huaxia_total_service.divide(new BigDecimal("10000000000"),2 ,BigDecimal.ROUND_HALF_UP).toPlainString());
        serviceHejiBiTV.setText(divideOrZero(huaxia_total_service, country_total_service)
                .multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "%");
        String serviceHuaxiaJinkouZhanbi = divideOrZero(huaxia_jinkou_service, huaxia_total_service)
                .multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString();
        String serviceHuaxiaGuochanZhanbi = divideOrZero(huaxia_guochan_service, huaxia_total_service)
                .multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString();
        // Same "domestic / import" order as huaxiaGuochanJinkouBiTV, here using the service totals
        // as denominators.
        serviceHuaxiaGuochanJingkouBiTV.setText(String.format("%s / %s", serviceHuaxiaGuochanZhanbi+ "%",serviceHuaxiaJinkouZhanbi + "%"));
        String serviceCountryJinkouZhanbi = divideOrZero(country_jinkou_service, country_total_service)
                .multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString();
        String serviceCountryGuochanZhanbi = divideOrZero(country_guochan_service, country_total_service)
                .multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString();
        serviceCountryGuochanJinkouBiTV.setText(String.format("%s / %s", serviceCountryGuochanZhanbi+ "%",serviceCountryJinkouZhanbi + "%"));
    }

    /**
     * Rounds the quotient half-up to four decimals, so the callers end with exactly two after
     * multiplying by 100. A zero divisor returns zero instead, where divide would throw
     * ArithmeticException.
     */
    private static BigDecimal divideOrZero(BigDecimal dividend, BigDecimal divisor) {
        if (divisor.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return dividend.divide(divisor, 4, BigDecimal.ROUND_HALF_UP);
    }

    private void initView() {
        titleTV.setText("华夏票房");
        backIV.setOnClickListener(this);
        // Both formats and the calendar use the device's default locale and time zone.
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM月dd日");
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Range ends yesterday, except on January 1st where it ends today
        String monthDay = monthDayFormat.format(cal.getTime());
        // Stepping back a day on January 1st would land in the previous year and give a range that
        // ends before it starts. On every other day yesterday is still in the current year, so the
        // year taken below fits both ends.
        if (!monthDay.equals("01月01日")) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        // Both date labels get this same string, from the current year's first day up to the end
        // date.
        String time = String.format("%s年01月01日-%s", yearFormat.format(cal.getTime()), monthDayFormat.format(cal.getTime()));
        oneTimeTV.setText(time);
        twoTimeTV.setText(time);
    }

    @Override
    public void onClick(View view) {
        // Only the back icon registers this listener; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
        }
    }
}
