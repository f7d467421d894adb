/*
 * Shows a map centred on the cinema passed in the intent and loads nearby cinemas from the API.
 * Each nearby cinema becomes a marker and an entry in a bottom-sheet list. The sheet starts
 * hidden, gets its height from the map's height, and opens collapsed when "more" is tapped.
 * Tapping another cinema's marker moves that cinema to the top of the list and enlarges its icon,
 * and tapping a list entry opens its detail page. The MapView's lifecycle calls are forwarded from
 * the matching activity callbacks.
 */
package com.ralvivia.hxdymobile.ui.cinema.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.ralvivia.hxdymobile.R;
import com.ralvivia.hxdymobile.api.call.CinemaApiCall;
import com.ralvivia.hxdymobile.entity.cinema.CinemaListEntity;
import com.ralvivia.hxdymobile.http.MyCallback;
import com.ralvivia.hxdymobile.ui.cinema.CinemaDetailActivity;
import com.ralvivia.hxdymobile.ui.cinema.selectmenu.CinemaCityAdapter;
import com.ralvivia.hxdymobile.util.DensityUtil;
import com.ralvivia.hxdymobile.widget.BaseActivity;

import java.util.LinkedList;

import retrofit2.Call;
import retrofit2.Response;

public class CinemaMapActivity extends BaseActivity implements View.OnClickListener, AMap.OnMarkerClickListener, CinemaCityAdapter.OnItemClickListen {

    @BindView(R.id.mv_cinema_map)
    MapView cinemaMapMV;
    @BindView(R.id.iv_cinema_map_back)
    ImageView backIV;
    @BindView(R.id.rl_cinema_map)
    CoordinatorLayout mapRL;
    @BindView(R.id.rl_cinema_bottom)
    RelativeLayout bottomRL;
    @BindView(R.id.tv_gold_down_more)
    TextView moreTV;
    @BindView(R.id.tv_cinema_map_count)
    TextView countTV;
    @BindView(R.id.rv_cinema_map_list)
    RecyclerView listMapRV;

    private AMap aMap;
    private String cinemaName;
    private LatLng cinemaLatLng;
    /**
     * The marker currently shown with the enlarged icon, so it can be reset when another marker is
     * picked.
     */
    private Marker beforeMarket;
    private BottomSheetBehavior behavior;
    /**
     * Set once the sheet height has been computed, so onWindowFocusChanged sizes the sheet only
     * the first time.
     */
    private boolean isSetBottomSheetHeight;
    private boolean isHasNavigationBar = false;
    /**
     * Navigation-bar visibility seen at the last layout change, so the sheet is resized only when
     * it flips.
     */
    private boolean isHid = false;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private CinemaCityAdapter adapter;
    private Call<CinemaListEntity> nearbyCinemaCall;

    /**
     * Upper limit used for the sheet's peek height in clickMore.
     */
    private int listBehaviorHeight = 0;
    private int fraBottomSheetHeight;
    /**
     * Kept parallel to cinemaNameList: index i in both refers to the same cinema, and
     * onMarkerClick reorders both the same way.
     */
    private LinkedList<CinemaListEntity.CinemaItem> cinemaItemLinkedList = new LinkedList<>();
    private LinkedList<String> cinemaNameList = new LinkedList<>();


    /**
     * Static because it depends only on the device's keys, not on whether a bar is showing now;
     * initView calls it once and stores the result.
     */
    public static boolean checkDeviceHasNavigationBar(Context activity) {
        //通过判断设备是否有返回键、菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation bar
        boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        if (!hasMenuKey && !hasBackKey) {
            return true;
        }
        return false;
    }

    /**
     * On API 17 and later, the bar is treated as showing when the real display height differs from
     * the usable height, for example a real height of 1920 against a usable height of 1800. Older
     * versions fall back to the hardware-key test.
     */
    public boolean isNavigationBarShow() {

        if (Build.VERSION.SDK_INT >= 17) {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            return realSize.y != size.y;
        } else {
            boolean menu = ViewConfiguration.get(this).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (menu || back) {
                return false;
            } else {
                return true;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinema_map);
        ButterKnife.bind(this);
        // The MapView needs its onCreate call before getMap is used. initView also runs before
        // initData because the response callback writes into the adapter that initView creates.
        cinemaMapMV.onCreate(savedInstanceState);
        aMap = cinemaMapMV.getMap();
        initView();
        initData();
    }

    private void initData() {

        Intent intent = getIntent();

        String latitude = intent.getStringExtra("latitude");
        String longitude = intent.getStringExtra("longitude");

        this.cinemaName = intent.getStringExtra("cinemaName");
        // The latitude and longitude extras must be numeric strings; Double.valueOf throws on null
        // or text that does not parse.
        cinemaLatLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));

        showLoadingAnim();

        // The API takes longitude before latitude.
        nearbyCinemaCall = CinemaApiCall.collectionNearbyCinema(longitude, latitude);
        nearbyCinemaCall.enqueue(new MyCallback<CinemaListEntity>() {
            @Override
            public void onMyResponse(Call<CinemaListEntity> call, Response<CinemaListEntity> response) {

                hideLoadingAnim();
                final CinemaListEntity entity = response.body();

                LatLng latLng;
                // With no result list, no markers are added and the camera is not moved.
                if (entity.result != null) {
                    for (CinemaListEntity.CinemaItem item : entity.result) {

                        Double lat = item.cinema_address.latitude;
                        Double lng = item.cinema_address.longitude;
                        String name = item.name;
                        latLng = new LatLng(lat, lng);
                        // The marker title is the cinema name; onMarkerClick relies on it to find
                        // the matching list entry.
                        aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_cinema_map_other)).position(latLng).title(name));

                        cinemaItemLinkedList.add(item);
                        cinemaNameList.add(name);
                    }
                    adapter.setData(cinemaItemLinkedList);

                    // The cinema passed in is marked separately, with its own title, and
                    // onMarkerClick ignores taps on it.
                    aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_cinema_map_my_location)).position(cinemaLatLng).title(cinemaName));

                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cinemaLatLng, 15));
                }
            }

            @Override
            public void onMyFailure(Call<CinemaListEntity> call, String msg) {

                // Failure and error only remove the loading animation; the map stays empty.
                hideLoadingAnim();
            }

            @Override
            public void onMyError(Call<CinemaListEntity> call, Throwable t) {

                hideLoadingAnim();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nearbyCinemaCall != null) {
            // Cancelling the pending request keeps its callback from touching views after the
            // activity has been destroyed.
            nearbyCinemaCall.cancel();
        }
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        cinemaMapMV.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume()，重新绘制加载地图
        cinemaMapMV.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause()，暂停地图的绘制
        cinemaMapMV.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState(outState)，保存地图当前的状态
        cinemaMapMV.onSaveInstanceState(outState);
    }


    private void initView() {

        initMap();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        listMapRV.setLayoutManager(manager);

        behavior = BottomSheetBehavior.from(bottomRL);
        // The sheet must be hideable so setListener can start it in the hidden state.
        behavior.setHideable(true);
        behavior.setSkipCollapsed(false);

        adapter = new CinemaCityAdapter(this);
        listMapRV.setAdapter(adapter);

        // Screen height less a fixed 90, used as the peek-height limit.
        listBehaviorHeight = DensityUtil.getScreenHeight(this) - 90;
        isHasNavigationBar = checkDeviceHasNavigationBar(this);
        moreTV.setOnClickListener(this);
        setListener();
        aMap.setOnMarkerClickListener(this);
        adapter.setOnItemClickListen(this);

        backIV.setOnClickListener(this);
    }

    private void initMap() {

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);  // 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        aMap.setMyLocationStyle(myLocationStyle);

        myLocationStyle.myLocationType(6);

        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
    }

    private void setListener() {

        // The sheet stays hidden until clickMore opens it.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        try {
            // On devices judged to have an on-screen bar, each layout change checks whether the
            // bar has appeared or gone and, if so, resizes the sheet to the map height minus 80dp.
            this.getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (isHasNavigationBar) {

                        boolean navigationBarShow = isNavigationBarShow();
                        // isHid starts false, so the first layout with the bar showing also
                        // triggers a resize.
                        if (isHid != navigationBarShow) {

                            CoordinatorLayout.LayoutParams linearParams = (CoordinatorLayout.LayoutParams) bottomRL.getLayoutParams();

                            linearParams.height = mapRL.getHeight() - DensityUtil.dpToPx(80);
                            fraBottomSheetHeight = linearParams.height;
                            bottomRL.setLayoutParams(linearParams);
                            isSetBottomSheetHeight = true;
                        }
                        isHid = navigationBarShow;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on the first focus gain, when the map has been laid out and its height is known,
        // and sizes the sheet to the map height minus 90dp once.
        if (!isSetBottomSheetHeight) {

            CoordinatorLayout.LayoutParams linearParams = (CoordinatorLayout.LayoutParams) bottomRL.getLayoutParams();

            linearParams.height = mapRL.getHeight() - DensityUtil.dpToPx(90);
            fraBottomSheetHeight = linearParams.height;
            bottomRL.setLayoutParams(linearParams);
            isSetBottomSheetHeight = true;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_gold_down_more:

                clickMore();
                break;
            case R.id.iv_cinema_map_back:

                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void clickMore() {

        // Devices with an on-screen bar have the sheet height recomputed on every tap, since the
        // bar may have changed the map height.
        if (isHasNavigationBar) {

            CoordinatorLayout.LayoutParams linearParams = (CoordinatorLayout.LayoutParams) bottomRL.getLayoutParams();

            linearParams.height = mapRL.getHeight() - DensityUtil.dpToPx(90);
            fraBottomSheetHeight = linearParams.height;
            bottomRL.setLayoutParams(linearParams);
            isSetBottomSheetHeight = true;
        }

        // If the sheet height less 45dp is over the limit, the limit is used; otherwise the peek
        // is half the sheet height. For example, a sheet of 1500 with 45dp equal to 135 gives
        // 1365, which is under a limit of 1800, so the peek is 750.
        behavior.setPeekHeight(fraBottomSheetHeight - DensityUtil.dpToPx(45) > listBehaviorHeight ? listBehaviorHeight : fraBottomSheetHeight / 2);
        bottomRL.setVisibility(View.VISIBLE);
        // Only a hidden sheet is moved to collapsed; an already open sheet keeps its current
        // state.
        if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {

            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Markers for other cinemas are found by title in cinemaNameList, and both lists move that
        // entry to the front so they stay parallel. For example, names [A, B, C] become [C, A, B]
        // after tapping C. If several cinemas share a name, the first match is moved.
        if (!marker.getTitle().equals(cinemaName)) {

            String name = marker.getTitle();
            int index = cinemaNameList.indexOf(name);
            String removedName = cinemaNameList.remove(index);
            cinemaNameList.add(0, removedName);
            CinemaListEntity.CinemaItem item = cinemaItemLinkedList.remove(index);
            cinemaItemLinkedList.add(0, item);
            adapter.setData(cinemaItemLinkedList);

            // Puts the previously enlarged marker back to the normal icon before this one is
            // enlarged.
            if (beforeMarket != null) {

                beforeMarket.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_cinema_map_other));
            }

            marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_cinema_map_big));
            beforeMarket = marker;
        }

        return false;
    }

    @Override
    public void onItemClick(String cinemaCode) {

        Intent intent = new Intent(this, CinemaDetailActivity.class);
        intent.putExtra("cinemaCode", cinemaCode);//影院代码
        startActivity(intent);
    }
}
