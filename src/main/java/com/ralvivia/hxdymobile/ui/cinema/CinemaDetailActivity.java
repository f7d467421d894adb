/*
 * Shows one cinema's details, fetched from the server by the cinema code passed in the intent, and
 * starts device location in parallel for route planning. The response's "result" object is stored,
 * and each fill method reads it to populate the header, contact, hall, block-list and rank views.
 * initView then wires the click handlers. Each location fix stores its coordinates in myLat/myLon,
 * which are used only when building the navigation URL. Clicks go through onClick to other
 * screens, to a phone call guarded by the CALL_PHONE permission, or to a rank-date picker whose
 * chosen entry comes back through onActivityResult. The location client is stopped and released in
 * onDestroy.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvivia.hxdymobile.R;
import com.ralvivia.hxdymobile.api.call.CinemaApiCall;
import com.ralvivia.hxdymobile.ui.cinema.CinemaBlackAdapter;
import com.ralvivia.hxdymobile.ui.cinema.CinemaHallinfoActivity;
import com.ralvivia.hxdymobile.ui.cinema.CinemaMapActivity;
import com.ralvivia.hxdymobile.ui.cinema.ContactsActivity;
import com.ralvivia.hxdymobile.ui.cinema.RankDateSelectActivity;
import com.ralvivia.hxdymobile.ui.cinema.TicketDataActivity;
import com.priberia.assistant.http.MyCallback;
import com.priberia.assistant.widget.BaseActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity itself is the single click listener for every tappable view, so onClick tells the
 * views apart by id.
 */
public class CinemaDetailActivity extends BaseActivity implements View.OnClickListener {

    public static final String CINEMA_CODE = "CHAIN_CODE";

    /**
     * Read from the intent extra "cinemaCode". It is sent to the info request and passed on to the
     * contacts and ticket screens.
     */
    private String cinemaCode;
    private String cinemaName;
    /**
     * Set only when the response has a non-null "hall_list", and null otherwise, which is why
     * goHallInfo checks it before use.
     */
    private JsonArray hallArr;

    @BindView(R.id.iv_cinema_detail_back)
    ImageView backIV;
    @BindView(R.id.tv_cinema_detail_name)
    TextView nameTV;
    @BindView(R.id.tv_cinema_detail_status)
    TextView statusTV;
    @BindView(R.id.tv_cinema_detail_code)
    TextView codeTV;
    @BindView(R.id.tv_cinema_detail_company)
    TextView companyTV;
    @BindView(R.id.tv_cinema_detail_chain)
    TextView chainTV;
    @BindView(R.id.tv_cinema_detail_location)
    TextView locationTV;
    @BindView(R.id.tv_cinema_detail_hallinfo)
    TextView hallinfoTV;
    @BindView(R.id.ll_cinema_detail_hall)
    LinearLayout hallInfoLL;
    @BindView(R.id.rv_cinema_deatil_black)
    RecyclerView blackRV;
    @BindView(R.id.tv_cinema_detail_rank_date)
    TextView dateRankTV;
    @BindView(R.id.tv_cinema_detail_rank_city)
    TextView cityRankTV;
    @BindView(R.id.tv_cinema_detail_rank_province)
    TextView provinceRankTV;
    @BindView(R.id.tv_cinema_detail_rank_chain)
    TextView chainRankTV;
    @BindView(R.id.tv_cinema_detail_rank_country)
    TextView countryRankTV;
    @BindView(R.id.iv_cinema_detail_rank_date)
    ImageView dateRankIV;
    @BindView(R.id.tv_cinema_detail_phone)
    TextView phoneTV;
    @BindView(R.id.tv_cinema_detail_email)
    TextView emailTV;
    @BindView(R.id.tv_cinema_detail_fax)
    TextView faxTV;
    @BindView(R.id.tv_cinema_detail_black_tag)
    TextView blackTagTV;
    @BindView(R.id.ll_cinema_detail_ticket)
    LinearLayout ticketLL;
    @BindView(R.id.ll_cinema_detail_contacts)
    LinearLayout contactsLL;
    @BindView(R.id.iv_cinema_map)
    SimpleDraweeView mapIV;

    private CinemaBlackAdapter blackAdapter;

    /**
     * Holds the "result" object of the successful response and is null until it arrives. Every
     * fill method and tell read it, so they must run only after the response.
     */
    private JsonObject result;

    /**
     * Starts as an empty array, not null, so goSelectRankDate can show its "no rank" toast when
     * the server sends no ranks. It is replaced by the server's array when that array is
     * non-empty.
     */
    private JsonArray rankSelectArr = new JsonArray();
    /**
     * Kept as the server's strings, then passed unchanged to the map screen and formatted into the
     * navigation URL.
     */
    private String longitude;
    private String latitude;

    public AMapLocationClient mLocationClient = null;

    public AMapLocationClientOption mLocationOption = null;

    /**
     * Set only by a fix whose error code is 0. Until the first such fix both stay at 0.0, and that
     * value goes into the URL's starting point.
     */
    private double myLat;
    private double myLon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinema_detail);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because the response callbacks write into the bound views.
        initData();
    }

    private void initData() {
        cinemaCode = getIntent().getStringExtra("cinemaCode");
        loadData();
        // The request and the location fix are both asynchronous, so either may complete first.
        loadLocation();
    }

    private void loadLocation(){
        mLocationOption = new AMapLocationClientOption();
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位场景为签到
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);


        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            // Stops any running location before starting, so the client starts fresh with the
            // option set above.
            mLocationClient.stopLocation();
            //开始定位
            mLocationClient.startLocation();

        }

    }


    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (null != amapLocation) {
                // An error code of 0 means success. On any other code only a log line is written,
                // and the previous coordinates are kept.
                if (amapLocation.getErrorCode() == 0) {
                    myLat = amapLocation.getLatitude();
                    myLon = amapLocation.getLongitude();
                    Log.d("onLocationChanged",amapLocation.getLatitude()+ "===" +amapLocation.getLongitude());
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Stops updates, unregisters the listener and destroys the client before dropping the
        // reference, so no more callbacks reach this activity.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }


    private void loadData() {
        CinemaApiCall.cinemaInfo(cinemaCode).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Assumes a non-null body containing "result". The keys "longitude", "latitude"
                // and "name" are read without null checks, so a missing key throws here.
                result = response.body().getAsJsonObject("result");

                longitude = result.get("longitude").getAsString();
                latitude = result.get("latitude").getAsString();
                cinemaName = result.get("name").getAsString();
                // The fills must come before initView, because fillBlackData creates the adapter
                // that initView attaches. Since initView runs only on success, a failed request
                // leaves the back icon and the other targets without click handlers.
                fillTopData();
                fillCinemaInfo();
                fillHallData();
                fillBlackData();
                fillRankData();
                initView();
            }

            // Both the failure and the error handler leave the screen as it is.
            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {

            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    //填充联系方式数据
    private void fillCinemaInfo() {
        // Each contact field falls back to "暂无" when its key is absent or JSON null.
        if (result.get("phone") != null && !result.get("phone").isJsonNull()) {
            phoneTV.setText(result.get("phone").getAsString());
        } else {
            phoneTV.setText("暂无");
        }

        if (result.get("email") != null && !result.get("email").isJsonNull()) {
            emailTV.setText(result.get("email").getAsString());
        } else {
            emailTV.setText("暂无");
        }

        if (result.get("fax") != null && !result.get("fax").isJsonNull()) {
            faxTV.setText(result.get("fax").getAsString());
        } else {
            faxTV.setText("暂无");
        }

        // The phone view becomes clickable even when it shows "暂无". tell checks again for a real
        // number before calling.
        phoneTV.setOnClickListener(this);

    }

    private void fillRankData() {
        JsonElement rankArr = result.get("rank");
        // Only the first rank entry is shown at first. The whole array is kept for the date
        // picker.
        if (rankArr != null && !rankArr.isJsonNull() && rankArr.getAsJsonArray().size() > 0) {
            rankSelectArr = rankArr.getAsJsonArray();
            JsonObject rank = rankArr.getAsJsonArray().get(0).getAsJsonObject();
            fillRankData(rank);
        }
    }

    private void fillBlackData() {
        JsonElement chainBlock = result.get("chain_block");
        if (chainBlock != null && !chainBlock.isJsonNull()) {
            JsonArray blockList = new JsonArray();
            // chain_block must be a number. When it is 1, the value 1 itself goes first in the
            // list, ahead of the block_list objects, so the adapter gets a number and objects in
            // one array.
            int blockType = chainBlock.getAsInt();
            if (blockType == 1) {
                blockList.add(blockType);
            }
            JsonElement blockArray = result.get("block_list");
            if (blockArray != null && !blockArray.isJsonNull() && blockArray.getAsJsonArray().size() > 0) {
                for (JsonElement item : blockArray.getAsJsonArray()) {
                    blockList.add(item.getAsJsonObject());
                }
            }
            blackAdapter = new CinemaBlackAdapter(this);
            blackAdapter.setData(blockList);

            // For example, chain_block 1 and two block_list objects give three items and hide the
            // tag. chain_block 0 with an empty block_list gives zero items and shows it.
            if (blockList.size() > 0){
                blackTagTV.setVisibility(View.GONE);
            }else {
                blackTagTV.setVisibility(View.VISIBLE);
            }
        }else {
            // Without chain_block no adapter is created, so blackAdapter stays null when initView
            // attaches it, and only the tag is shown.
            blackTagTV.setVisibility(View.VISIBLE);
        }
    }

    private void fillHallData() {
        JsonElement hall = result.get("hall_list");
        if (hall != null && !hall.isJsonNull()) {
            hallArr = hall.getAsJsonArray();
            int seatCount = 0;//影厅的座位数
            int hallCount = hallArr.size();//影厅数
            for (JsonElement item : hallArr) {
                // Every hall must have an integer "seats". For halls of 120, 80 and 60 seats, the
                // text reads 影厅数：3个  座位数：260个.
                seatCount += item.getAsJsonObject().get("seats").getAsInt();
            }
            hallinfoTV.setText(String.format("影厅数：%s个  座位数：%s个", hallCount, seatCount));
        }
    }


    private void fillTopData() {
        // Each header field keeps its default when the key is absent or JSON null. The
        // management-company default differs from the others.
        String name = "暂无";
        String address = "暂无";
        String chainName = "暂无";
        String trustName = "暂无管理公司";
        String code = "暂无";

        if (result.get("name") != null && !result.get("name").isJsonNull()) {
            name = result.get("name").getAsString();
        }
        if (result.get("address") != null && !result.get("address").isJsonNull()) {
            address = result.get("address").getAsString();
        }
        if (result.get("chain_name") != null && !result.get("chain_name").isJsonNull()) {
            chainName = result.get("chain_name").getAsString();
        }
        if (result.get("cinema_trust_name") != null && !result.get("cinema_trust_name").isJsonNull()) {
            trustName = result.get("cinema_trust_name").getAsString();
        }
        if (result.get("code") != null && !result.get("code").isJsonNull()) {
            code = result.get("code").getAsString();
        }

        nameTV.setText(name);
        locationTV.setText(address);
        chainTV.setText(chainName);
        companyTV.setText(trustName);
        codeTV.setText(code);

        // status is read without a null check. Only 1, 2 and 3 set a label, and any other value
        // leaves the layout's text.
        int status = result.get("status").getAsInt();
        switch (status) {
            case 1:
                statusTV.setText("上报");
                break;
            case 2:
                statusTV.setText("营业");
                break;
            case 3:
                statusTV.setText("停业");
                break;
            default:
                break;
        }


    }

    //填充排名数据
    private void fillRankData(JsonObject rank) {
        // The region and chain names come from result, not from the rank entry, so they stay the
        // same when another date is picked. The rank must carry integer "shi", "sheng", "chain"
        // and "country" values and a string "time".
        String sheng_name = result.get("sheng_name").getAsString();
        String shi_name = result.get("shi_name").getAsString();
        String chain_name = result.get("chain_name").getAsString();

        cityRankTV.setText(String.format("%s排名 %s", shi_name, rank.get("shi").getAsInt()));
        provinceRankTV.setText(String.format("%s排名 %s", sheng_name, rank.get("sheng").getAsInt()));
        chainRankTV.setText(String.format("%s排名 %s", chain_name, rank.get("chain").getAsInt()));
        countryRankTV.setText(String.format("全国排名 %s", rank.get("country").getAsInt()));

        dateRankTV.setText("日期：" + rank.get("time").getAsString());
    }

    /**
     * Runs once, after the response has been filled in. The phone listener is set separately in
     * fillCinemaInfo.
     */
    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        blackRV.setLayoutManager(manager);
        blackRV.setAdapter(blackAdapter);

        hallInfoLL.setOnClickListener(this);
        backIV.setOnClickListener(this);
        dateRankTV.setOnClickListener(this);
        dateRankIV.setOnClickListener(this);
        ticketLL.setOnClickListener(this);
        contactsLL.setOnClickListener(this);
        mapIV.setOnClickListener(this);
        locationTV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cinema_detail_back:
                onBackPressed();
                break;
            case R.id.tv_cinema_detail_location:
                goLocation();
                break;
            case R.id.tv_cinema_detail_phone:
                tell();
                break;
            case R.id.ll_cinema_detail_contacts:
                goContacts();
                break;
            case R.id.ll_cinema_detail_hall:
                goHallInfo();
                break;
            case R.id.tv_cinema_detail_rank_date:
            // The date text and the arrow icon both open the same picker.
            case R.id.iv_cinema_detail_rank_date:
                goSelectRankDate();
                break;
            case R.id.iv_cinema_map:
                goMap();
                break;
            case R.id.ll_cinema_detail_ticket:
                goTicketData();
                break;

        }
    }

    private void goLocation() {
        // The non-empty check on longitude is the only guard here. The format arguments fill the
        // start point as myLon,myLat and the end point as longitude,latitude, with "bus" as the
        // mode. For example, a fix at 39.9, 116.4 gives from=116.4,39.9,我的位置.
        if (!TextUtils.isEmpty(longitude)) {
            Intent intent = new Intent();
            // cinemaName is concatenated into the pattern before String.format runs, so it becomes
            // the destination label in the URL.
            String url = "http://uri.amap.com/navigation?from=%s,%s,我的位置" +
                    "&to=%s,%s,"+ cinemaName +"" +
                    "&mode=%s&policy=0&src=mypage&coordinate=gaode&callnative=0";
            Uri uri = Uri.parse(String.format(url, myLon,myLat, longitude, latitude,"bus"));
            Intent it = new Intent(Intent.ACTION_VIEW,uri);
            startActivity(it);
        }
    }

    private void goMap() {
        // The map icon is clickable only after initView, so these values come from the loaded
        // response.
        Intent intent = new Intent(this, CinemaMapActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("cinemaName", cinemaName);
        startActivity(intent);
    }

    private void goContacts() {
        Intent intent = new Intent(this, ContactsActivity.class);
        intent.putExtra("cinemaCode", cinemaCode);
        startActivity(intent);
    }

    private void goTicketData() {
        Intent intent = new Intent(this, TicketDataActivity.class);
        intent.putExtra("cinemaCode", cinemaCode);
        startActivity(intent);

    }

    //打电话
    private void tell() {
        // Without CALL_PHONE, this only requests the permission with code 100. The call is then
        // placed in onRequestPermissionsResult once it is granted.
        if (result.get("phone") != null && !result.get("phone").isJsonNull()) {
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        100);
            } else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + result.get("phone").getAsString()));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // CALL_PHONE is the only permission requested in this class, so grantResults[0] is its
        // result. The number is read from result again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + result.get("phone").getAsString()));
            startActivity(intent);
        }
    }

    //去选择排名数据的日期
    private void goSelectRankDate() {
        // The server sent no usable rank array, so there is nothing to choose from.
        if (rankSelectArr == null || rankSelectArr.size() == 0) {
            Toast.makeText(this, "暂无排名", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(this, RankDateSelectActivity.class);
        // The whole rank array travels to the picker as a JSON string.
        intent.putExtra("rankSelectArr", rankSelectArr.toString());
        // Request code 100 is also used for the permission request, but that result arrives in
        // onRequestPermissionsResult, not here.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent means the picker closed without returning a choice, so the current rank
        // stays on screen.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 100:
                String rank = data.getStringExtra("selectRank");
                // "selectRank" must be a JSON object string with the same keys as a server rank
                // entry, because fillRankData reads the same fields from it.
                fillRankData(new JsonParser().parse(rank).getAsJsonObject());
                break;
            default:
                break;
        }
    }

    private void goHallInfo() {
        // If hall_list was missing or empty, only a toast is shown.
        if (hallArr == null || hallArr.size() <= 0) {
            Toast.makeText(this, "暂无影厅信息", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(this, CinemaHallinfoActivity.class);
        // The hall array is passed to the hall screen as a JSON string.
        intent.putExtra("hallInfo", hallArr.toString());
        startActivity(intent);
    }
}
