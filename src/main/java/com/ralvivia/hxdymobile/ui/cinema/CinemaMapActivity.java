/*
 * Shows a map centred on one cinema, plots nearby cinemas fetched from the server as markers, and
 * lists them in a bottom sheet that the more label opens. onCreate binds views, starts the map,
 * wires listeners in initView and then requests data in initData. The response fills two parallel
 * lists, cinema items and their names, which the marker click handler reorders together so the
 * tapped cinema moves to the top of the sheet. The sheet height comes from the map container's
 * height on first focus and again when the navigation bar shows or hides. Tapping a list row opens
 * that cinema's detail screen.
 */
package com.ralvivia.hxdymobile.ui.cinema;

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
import com.ralvivia.hxdymobile.entity.cinema.CinemaListEntity;
import com.ralvivia.hxdymobile.R;
import com.ralvivia.hxdymobile.api.call.CinemaApiCall;
import com.priberia.assistant.http.MyCallback;
import com.priberia.assistant.util.DensityUtil;
import com.priberia.assistant.widget.BaseActivity;

import java.util.LinkedList;

import retrofit2.Call;
import retrofit2.Response;

public class CinemaMapActivity extends BaseActivity implements View.OnClickListener, AMap.OnMarkerClickListener, CinemaCityAdapter.OnItemClickListen {

    @BindView(R.id.mv_cinema_map)
    MapView cinemaMapMV;
    private AMap aMap;
    @BindView(R.id.rl_cinema_bottom)
    RelativeLayout bottomRL;
    @BindView(R.id.rv_cinema_map_list)
    RecyclerView listMapRV;
    @BindView(R.id.rl_cinema_map)
    CoordinatorLayout mapRL;
    @BindView(R.id.tv_gold_down_more)
    TextView moreTV;
    @BindView(R.id.tv_cinema_map_count)
    TextView countTV;
    @BindView(R.id.iv_cinema_map_back)
    ImageView backIV;
    private CinemaCityAdapter adapter;
    /**
     * Titles the centre marker and lets onMarkerClick recognise that marker.
     */
    private String cinemaName;
    private LatLng cinemaLatLng;
    private BottomSheetBehavior behavior;
    /**
     * Last height written to the sheet's layout params, in pixels; clickMore derives the peek
     * height from it.
     */
    private int fraBottomSheetHeight;
    /**
     * Set once any path has sized the sheet, so onWindowFocusChanged sizes it only the first time.
     */
    private boolean isSetBottomSheetHeight;
    private boolean isHasNavigationBar = false;
    /**
     * Last navigation bar visibility seen by the layout listener. It starts false, so the first
     * layout with the bar shown triggers a resize.
     */
    private boolean wasNavigationBarShown = false;
    /**
     * Upper bound for the peek height: the screen height from DensityUtil minus 90, with no dp
     * conversion.
     */
    private int listBehaviorHeight = 0;
    /**
     * Marker currently drawn with the large icon; it gets the normal icon back when another marker
     * is tapped.
     */
    private Marker previousMarker;
    /**
     * Kept index-aligned with cinemaNameList: entry i in each list describes the same cinema, and
     * onMarkerClick moves both entries together.
     */
    private LinkedList<CinemaListEntity.CinemaItem> cinemaItemLinkedList = new LinkedList<>();
    private LinkedList<String> cinemaNameList = new LinkedList<>();
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption;
    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;
    private Call<CinemaListEntity> nearbyCinemaCall;

    /**
     * Returns true only when the device reports neither a permanent menu key nor a hardware back
     * key. initView evaluates it once.
     */
    public static boolean checkDeviceHasNavigationBar(Context activity) {
        //通过判断设备是否有返回键、菜单键(不是虚拟键,是手机硬件)来确定是否有navigation bar
        boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        if (!hasMenuKey && !hasBackKey) {
            // 这个设备有一个导航栏
            return true;
        }
        return false;
    }

    /**
     * 判断导航栏是否显示。
     */
    public boolean isNavigationBarShow() {
        boolean flag = true;
        //大于等于17用新方法获取细节，低于17用老方法
        if (Build.VERSION.SDK_INT >= 17) {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            // The full display height exceeds the usable height while the bar takes space; for
            // example, real 2340 and usable 2214 give true.
            flag = realSize.y != size.y;
        } else {
            //有硬件菜单键或返回键时没有导航栏
            boolean menu = ViewConfiguration.get(this).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

            if (menu || back) {
                flag = false;
            } else {
                flag = true;
            }
        }
        return flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinema_map);
        ButterKnife.bind(this);
        /* 初始化地图 */
        cinemaMapMV.onCreate(savedInstanceState);
        // getMap runs after the map view has received onCreate. initView needs aMap, and initData
        // needs the adapter that initView creates, so this order must hold.
        aMap = cinemaMapMV.getMap();
        initView();

        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        String latitude = intent.getStringExtra("latitude");
        String longitude = intent.getStringExtra("longitude");
        cinemaName = intent.getStringExtra("cinemaName");
        // The intent must carry latitude and longitude as numeric strings; Double.valueOf throws
        // on a missing or malformed value.
        cinemaLatLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
        showLoadingAnim();
        // The API takes longitude before latitude.
        nearbyCinemaCall = CinemaApiCall.collectionNearbyCinema(longitude, latitude);
        nearbyCinemaCall.enqueue(new MyCallback<CinemaListEntity>() {
            @Override
            public void onMyResponse(Call<CinemaListEntity> call, Response<CinemaListEntity> response) {
                hideLoadingAnim();
                CinemaListEntity entity = response.body();
                // With no result list, nothing is drawn and the camera is not moved.
                if (entity.result != null) {
                    for (CinemaListEntity.CinemaItem item : entity.result) {
                        Double lat = item.cinema_address.latitude;
                        Double lng = item.cinema_address.longitude;
                        String name = item.name;
                        LatLng latLng = new LatLng(lat, lng);
                        /* 绘制点 */
                        aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_cinema_map_other)).position(latLng).title(name));
                        // Items and names are appended in marker order, so index i matches across
                        // both lists.
                        cinemaItemLinkedList.add(item);
                        cinemaNameList.add(name);
                    }
                    adapter.setData(cinemaItemLinkedList);
                    // The centre marker is titled cinemaName, which keeps onMarkerClick from
                    // reordering on it.
                    aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_cinema_map_my_location)).position(cinemaLatLng).title(cinemaName));
                    // Centres the camera on the given cinema at zoom level 15.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cinemaLatLng, 15));
                }
            }

            // Failures and errors only stop the loading animation, leaving the map without nearby
            // markers.
            @Override
            public void onMyFailure(Call<CinemaListEntity> call, String msg) {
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
        // Stops the pending request when the screen closes, before super and the map view are torn
        // down.
        if (nearbyCinemaCall != null) {
            nearbyCinemaCall.cancel();
        }
        super.onDestroy();
        cinemaMapMV.onDestroy();
    }

    /**
     * The map view is forwarded each activity lifecycle call, as AMap's MapView requires.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cinemaMapMV.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cinemaMapMV.onPause();
    }

    /**
     * Saves the map view's state into the bundle that onCreate later hands back to it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        cinemaMapMV.onSaveInstanceState(outState);
    }

    private void initView() {
        initMap();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        listMapRV.setLayoutManager(manager);
        // The sheet is hideable and is hidden in setListener, so it stays out of view until
        // clickMore raises it.
        behavior = BottomSheetBehavior.from(bottomRL);
        behavior.setHideable(true);
        behavior.setSkipCollapsed(false);
        adapter = new CinemaCityAdapter(this);
        listMapRV.setAdapter(adapter);
        listBehaviorHeight = DensityUtil.getScreenHeight(this) - 90;
        moreTV.setOnClickListener(this);
        // Read once; it gates both the layout listener's resize and the resize in clickMore.
        isHasNavigationBar = checkDeviceHasNavigationBar(this);
        setListener();
        aMap.setOnMarkerClickListener(this);
        adapter.setOnItemClickListen(this);
        backIV.setOnClickListener(this);
    }

    private void initMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Location updates arrive every 2000 ms.
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        myLocationStyle.myLocationType(6);

        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    private void setListener() {
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        try {
            // The decor view's layout listener fires on every relayout, including when the
            // navigation bar shows or hides.
            getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The sheet is resized only when the bar's visibility flips against the last
                    // seen state in wasNavigationBarShown. New height is map height minus 80dp.
                    if (isHasNavigationBar) {
                        boolean isShow = isNavigationBarShow();
                        if (wasNavigationBarShown != isShow) {
                            CoordinatorLayout.LayoutParams linearParams = (CoordinatorLayout.LayoutParams) bottomRL.getLayoutParams();
                            linearParams.height = mapRL.getHeight() - DensityUtil.dpToPx(CinemaMapActivity.this, 80);
                            fraBottomSheetHeight = linearParams.height;
                            bottomRL.setLayoutParams(linearParams);
                            isSetBottomSheetHeight = true;
                        }
                        wasNavigationBarShown = isShow;
                    }
                }
            });
        } catch (Exception e) {
            // If attaching the listener fails, the error is only logged; sizing then relies on
            // onWindowFocusChanged and clickMore.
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
        // By first focus the layout has been measured, so mapRL.getHeight() is real. For example,
        // a 1800 px map with 90 dp at 270 px gives a 1530 px sheet. This is skipped when the
        // layout listener already sized the sheet.
        if (!isSetBottomSheetHeight) {
            CoordinatorLayout.LayoutParams linearParams = (CoordinatorLayout.LayoutParams) bottomRL.getLayoutParams();
            linearParams.height = mapRL.getHeight() - DensityUtil.dpToPx(CinemaMapActivity.this, 90);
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
        }
    }

    private void clickMore() {
        // On devices judged to have a navigation bar, the sheet is resized from the current map
        // height first, since the bar may have changed it.
        if (isHasNavigationBar) {
            CoordinatorLayout.LayoutParams linearParams = (CoordinatorLayout.LayoutParams) bottomRL.getLayoutParams();
            linearParams.height = mapRL.getHeight() - DensityUtil.dpToPx(CinemaMapActivity.this, 90);
            fraBottomSheetHeight = linearParams.height;
            bottomRL.setLayoutParams(linearParams);
            isSetBottomSheetHeight = true;
        }
        // The peek height is the cap listBehaviorHeight when the sheet minus 45 dp exceeds it,
        // otherwise half the sheet. For example, with a 1530 sheet, 45 dp as 135 and a cap of
        // 1830, 1395 is not above 1830, so the peek height is 765.
        behavior.setPeekHeight(fraBottomSheetHeight - DensityUtil.dpToPx(this, 45) > listBehaviorHeight ? listBehaviorHeight : fraBottomSheetHeight / 2);
        bottomRL.setVisibility(View.VISIBLE);
        // Only a hidden sheet is raised to collapsed; a sheet that is already open keeps its
        // state.
        if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The centre cinema's marker is left alone; any other title is looked up in
        // cinemaNameList.
        if (!marker.getTitle().equals(cinemaName)) {
            String key = marker.getTitle();
            // Moves the tapped cinema to the front of both lists, so the sheet lists it first. For
            // example, names [A, B, C] and a tap on C give [C, A, B], and the items move the same
            // way.
            int index = cinemaNameList.indexOf(key);
            String name = cinemaNameList.remove(index);
            cinemaNameList.add(0, name);
            CinemaListEntity.CinemaItem item = cinemaItemLinkedList.remove(index);
            cinemaItemLinkedList.add(0, item);
            adapter.setData(cinemaItemLinkedList);
            // Only one marker is enlarged at a time; the previous one gets the normal icon back.
            if (previousMarker != null){
                previousMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_cinema_map_other));
            }
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_cinema_map_big));
            previousMarker = marker;
        }
        // Returning false lets the map also run its default marker-click behaviour.
        return false;
    }

    @Override
    public void onItemClick(String cinemaCode) {
        Intent intent = new Intent(this, CinemaDetailActivity.class);
        intent.putExtra("cinemaCode",cinemaCode);
        startActivity(intent);
    }
}
