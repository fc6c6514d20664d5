/*
 * Lets the user pick an address on an AMap map and hands it back as a posted event. Creation sets
 * up the map view and the result list, then checks location permissions. Once they are held, a
 * WzLocationClient fix reaches onLocationReceived, which centres the map and asks MapPresenter for
 * nearby addresses; results come back through getMapSuccess, and the search button sends typed
 * text to the presenter. Tapping a row records the selection in AddressMap2Adapter and moves the
 * camera, and submit reads that same selection to post a HomeAddressEvent or MapAddressEvent
 * before finishing.
 */
package com.zenbetor.shibangda.surface.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.dm.lib.core.adapter.rv.OnClickListener;
import com.dm.lib.core.dialog.TipDialog;
import com.dm.lib.core.listener.SimpleCallback;
import com.dm.lib.utils.InputMethodUtils;
import com.dm.lib.utils.ToastMaker;
import com.google.gson.Gson;
import com.tallano.location.WzException;
import com.tallano.location.WzLocation;
import com.tallano.location.WzLocationClient;
import com.tallano.location.WzLocationClientOption;
import com.tallano.location.WzLocationListener;
import com.tallano.location.WzPlace;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.eventbas.HomeAddressEvent;
import com.zenbetor.shibangda.eventbas.MapAddressEvent;
import com.zenbetor.shibangda.surface.adapter.AddressMap2Adapter;
import com.zenbetor.shibangda.surface.adapter.AddressMapAdapter;
import com.zenbetor.shibangda.surface.mvp.model.bean.MapListBean;
import com.zenbetor.shibangda.surface.mvp.presenter.MapPresenter;
import com.zenbetor.shibangda.surface.mvp.view.MapView;
import com.zenbetor.shibangda.utils.sp.SPMapStatusUtils;

import java.util.ArrayList;
import java.util.List;

import per.goweii.statusbarcompat.StatusBarCompat;

public class MapActivity2 extends BaseActivity<MapPresenter> implements WzLocationListener, MapView {

    /**
     * 搜索请求码
     */
    private static final int SEARCHREQUESTCODE = 1001;

    /**
     * Assigned by MapActivity2_ViewBinding and set back to null by its unbind, so it is usable
     * only between those two calls.
     */
    @BindView(R.id.et_input)
    EditText etInput;

    private boolean isSearchData = false;

    private AMap mAMap;
    private UiSettings mUiSettings;
    private com.amap.api.maps.MapView mMapView;
    private ObjectAnimator mTransAnimator;   //中心图片上下平移
    private Marker mMarker;    //地图中心的marker
    private List<PoiItem> mList;
    private AddressMapAdapter mAddressAdapter;
    private AddressMap2Adapter mAddressMap2Adapter;

    private RecyclerView mRecyclerView;
    private ImageView mIvCenterLocation;

    //我的定点Marker
    private Marker mLocationGpsMarker;
    private Marker mSelectByListMarker;

    /**
     * Zoom used by moveMapCamera when a list row is tapped; the first fix uses the fixed level 15
     * in initAMap instead.
     */
    private float zoom = 14F;//地图缩放级别

    //用户从列表中选中的地址
    private PoiItem userSelectPoiItem;
    private int searchAllPageNum;
    private int searchNowPageNum;
    private GeocodeSearch.OnGeocodeSearchListener mOnGeocodeSearchListener;


    /**
     * Created only after location permission is held, so it stays null when the user never grants
     * it; onDestroy checks for that case.
     */
    private WzLocationClient client;
    private WzLocationClientOption option;
    LocationManager locationManager;
    LocationListener locationListener;

    /**
     * Opens MapActivity when the stored map status is 1 and this class for any other value, so the
     * saved setting decides which picker appears.
     */
    public static void startSelf(Context context) {
        context.startActivity(SPMapStatusUtils.instance().getMapStatus() == 1 ? new Intent(context, MapActivity.class) : new Intent(context, MapActivity2.class));
    }

    /**
     * Makes the same choice as the one-argument form and also passes isHome, which initView reads
     * back with a default of false and which decides the event posted on submit.
     */
    public static void startSelf(Context context, boolean isHome) {
        context.startActivity(SPMapStatusUtils.instance().getMapStatus() == 1 ?
                new Intent(context, MapActivity.class).putExtra("isHome", isHome)
                : new Intent(context, MapActivity2.class).putExtra("isHome", isHome));
    }

    private Gson gson;
    boolean isHome;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected MapPresenter initPresenter() {
        return new MapPresenter();
    }


    /**
     * initDatas dereferences mMapView and mRecyclerView, which initView assigns, so it has to
     * follow super.onCreate; the permission check comes last so the map already exists before any
     * location fix can centre it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDatas(savedInstanceState);
        initPermission();
    }

    @Override
    protected void initView() {
        isHome = getIntent().getBooleanExtra("isHome", false);
        //设置状态栏文字颜色为黑色
        StatusBarCompat.setIconMode(this, true);
        mMapView = findViewById(R.id.map);
        mRecyclerView = findViewById(R.id.recyclerview);
        mIvCenterLocation = findViewById(R.id.iv_center_location);
    }

    @Override
    protected void loadData() {
    }


    /**
     * AMap's MapView needs the activity's lifecycle calls; this method, onPause,
     * onSaveInstanceState, onDestroy and the onCreate call in initDatas forward each one.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    // 初始化定位服务
    private void initLocationClient() {


        // 创建定位参数实例
        option = new WzLocationClientOption();
        // One-shot locating is requested; the 5000 ms interval and the fast-location flag are
        // passed to the client as set.
        option.setInterval(5000);
        option.setFastLocation(false);
        option.setOnceLocate(true);
        // 创建位置服务客户端
        client = new WzLocationClient(this, option);
        // 设置定位监听
        client.setLocationListener(this);

        // 启动定位
        client.startLocation(this);


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The location client is stopped only if it was created, which requires permission to have
     * been granted.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if (client != null) {
            client.stopLocation();
        }
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }


        if (gson != null) {
            gson = null;
        }
    }

    private void initDatas(Bundle savedInstanceState) {

        mMapView.onCreate(savedInstanceState);// 此方法必须重写

        //设置地图状态属性
        mAMap = mMapView.getMap();
        mUiSettings = mAMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);// 设置缩放按钮是否显示
        mUiSettings.setMyLocationButtonEnabled(false);//设置定位按钮是否显示
        mUiSettings.setScaleControlsEnabled(true); //控制比例尺控件是否显示

        mAMap.setMyLocationEnabled(false);//设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        mList = new ArrayList<>();
        mAddressMap2Adapter = new AddressMap2Adapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAddressMap2Adapter);
        // A row tap first marks the position as selected in the adapter, which tv_submit reads
        // later. It then parses the row's geo point, moves the camera and shows the red list
        // marker. A parse failure is caught and printed, which leaves the selection set but the
        // map unmoved.
        mAddressMap2Adapter.addOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                mAddressMap2Adapter.setSelectPosition(position);
                try {
                    isSearchData = false;

                    MapListBean mapListBean = mAddressMap2Adapter.getData(position);
                    // Geo points are "longitude,latitude" text: "120.5,30.2" gives lon 120.5 and
                    // lat 30.2. moveMapCamera and the marker method take latitude first.
                    String[] split = mapListBean.getGeoPoint().split(",");
                    double lon = Double.valueOf(split[0]);
                    double lat = Double.valueOf(split[1]);
                    moveMapCamera(lat, lon);
                    refleshSelectByListMark(lat, lon);
                    // Redraws every row so the changed selection becomes visible.
                    mAddressMap2Adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        gson = new Gson();

        // 初始化图片移动的动画
        mTransAnimator = ObjectAnimator.ofFloat(mIvCenterLocation, "translationY", new float[]{0, -80, 0});
        mTransAnimator.setDuration(800);

    }

    /**
     * Entries are read by position: initPermission checks index 1, then 2, then 0, and
     * onRequestPermissionsResult looks only at grantResults[0], which answers for fine location.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
    };

    /**
     * On API 23 and up, location starts at once when all three permissions are held or after the
     * user accepts the dialog and grants; below 23 the manifest grants them and it starts at once.
     */
    private void initPermission() {
        //6.0 以上需要动态申请权限
        boolean isNeedRequestPermissions = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasCoarsePermission = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[1]);
            int hasExtraCommandsPermission = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[2]);
            int hasFinePermission = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[0]);

            if (hasCoarsePermission == PackageManager.PERMISSION_GRANTED
                    && hasExtraCommandsPermission == PackageManager.PERMISSION_GRANTED
                    && hasFinePermission == PackageManager.PERMISSION_GRANTED
            ) {
                isNeedRequestPermissions = false;
            }
            if (isNeedRequestPermissions) {
                // Declining closes the screen. Accepting asks for all three permissions with
                // request code 321, which onRequestPermissionsResult matches.
                TipDialog.with(this)
                        .message("使用定位需要获取定位权限")
                        .noText("退出")
                        .yesText("去获取")
                        .onYes(new SimpleCallback<Void>() {
                            @Override
                            public void onResult(Void data) {
                                ActivityCompat.requestPermissions(MapActivity2.this, permissions, 321);
                            }
                        })
                        .onNo(new SimpleCallback<Void>() {
                            @Override
                            public void onResult(Void data) {
                                finish();
                            }
                        })
                        .show();
            } else {
                initLocationClient();
            }
        } else {
            initLocationClient();
        }
    }


    private void startTransAnimator() {
        if (mTransAnimator != null && !mTransAnimator.isRunning()) {
            mTransAnimator.start();
        }
    }

    /**
     * 将地图视角移动到指定位置
     */
    private void moveMapCamera(double lat, double lon) {
        // Animates to the point at the current zoom field; when mAMap is null the call does
        // nothing.
        if (mAMap != null) {
            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), zoom));
        }
    }

    /**
     * 刷新地图中心点Marker位置
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void refleshMark(double latitude, double longitude) {

        if (mMarker == null) {
            mMarker = mAMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), android.R.color.transparent)))
                    .draggable(true)
            );
        }


        mMarker.setPosition(new LatLng(latitude, longitude));
    }

    /**
     * 刷新我的定位点位置
     */
    private void refleshLocationMark(double latitude, double longitude) {
        if (mLocationGpsMarker == null) {

            mLocationGpsMarker = mAMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.location_blue)))
                    .draggable(true)
            );


        }
        mLocationGpsMarker.setPosition(new LatLng(latitude, longitude));

    }

    /**
     * 刷新列表选中点位置
     */
    private void refleshSelectByListMark(double latitude, double longitude) {
        // The red marker is created on first use and only moved after that, so repeated taps reuse
        // it instead of adding new markers; it is also made visible if it was hidden.
        if (mSelectByListMarker == null) {

            mSelectByListMarker = mAMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.location_red)))
                    .draggable(true)
            );
        }
        mSelectByListMarker.setPosition(new LatLng(latitude, longitude));

        if (!mSelectByListMarker.isVisible()) {
            mSelectByListMarker.setVisible(true);
        }
    }


    private void initLocation() {
    }

    private void showToastWithErrorInfo(int errorCode) {
    }

    // 初始化地图
    private void initAMap(double lat, double lon) {
        // Jumps without animation. The CameraPosition arguments are target, zoom 15, tilt 30 and
        // bearing 0, so unlike moveMapCamera this ignores the zoom field.
        mMapView.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(lat, lon), 15, 30, 0)));
    }

    /**
     * 根据经纬度请求地址信息
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void getAddressInfoByLatLong(double latitude, double longitude) {


        GeocodeSearch geocoderSearch = null;
        try {
            geocoderSearch = new GeocodeSearch(getContext());
        } catch (AMapException e) {
            e.printStackTrace();
        }
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 3000, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
        geocoderSearch.setOnGeocodeSearchListener(mOnGeocodeSearchListener);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //单个权限返回成功返回
        if (requestCode == 321) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast toast = Toast.makeText(this, "请开启权限", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    initLocationClient();
                }
            }
        }
    }


    /**
     * Reached through the debounced listeners in MapActivity2_ViewBinding for the four bound
     * views; super.onClick runs first for every one of them.
     */
    @Override
    @OnClick({R.id.iv_close, R.id.iv_back, R.id.tv_search, R.id.tv_submit})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_close:
                etInput.setText("");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // TextUtils.isEmpty tests only for zero length, so text made of spaces passes and
                // is sent as it is.
                if (TextUtils.isEmpty(etInput.getText().toString())) {
                    ToastMaker.showShort("请输入地址");
                    return;
                }
                InputMethodUtils.hide(etInput);
                presenter.getMapSearch2(etInput.getText().toString());
                break;
            case R.id.tv_submit:
                int selectPosition = mAddressMap2Adapter.getSelectPosition();
                // -1 means the adapter has no selected row.
                if (selectPosition == -1) {
                    ToastMaker.showShort("请选择地址");
                    return;
                }
                String addressName = mAddressMap2Adapter.getData(selectPosition).getAddress().getName();
                String placeName = mAddressMap2Adapter.getData(selectPosition).getName();
                // The home path posts only the row name with a fixed code; the other path also
                // sends the coordinates and region data.
                if (isHome) {
                    new HomeAddressEvent("610100", mAddressMap2Adapter.getData(selectPosition).getName()).post();
                } else {

                    // Uses the same "longitude,latitude" parsing as a row tap. A malformed point
                    // throws here, outside any try block, before anything is posted. The
                    // coordinates are sent as strings, so 120.5 becomes "120.5".
                    String[] split = mAddressMap2Adapter.getData(selectPosition).getGeoPoint().split(",");
                    double lon = Double.valueOf(split[0]);
                    double lat = Double.valueOf(split[1]);
                    // The region code and name come from the second entry of the address context
                    // list, so that list must hold at least two entries.
                    new MapAddressEvent(addressName, placeName, lon + "", lat + "", mAddressMap2Adapter.getData(selectPosition).getAddress().getContext().get(1).getCode(), mAddressMap2Adapter.getData(selectPosition).getAddress().getContext().get(1).getName()).post();
                }
                finish();
                break;
        }
    }

    @Override
    public void getSearchSuccess(int type, Object response) {
    }

    @Override
    public void getMapSuccess(int type, List<MapListBean> response) {
        // Replaces the adapter's data with the presenter's results; the type argument is not used.
        mAddressMap2Adapter.setData(response);
    }

    @Override
    public void onLocationError(WzException e) {
        // 显示异常错误
        Log.e("数据异常：", e.getErrorMessage());
    }

    /**
     * On a fix, logs its details, centres the map and asks the presenter for addresses near it,
     * latitude first as the presenter takes them. A null location is only logged.
     */
    @Override
    public void onLocationReceived(WzLocation location) {
        // 显示定位位置信息
        if (location != null) {
            // This text only feeds the log below; nothing else reads it.
            StringBuilder info = new StringBuilder("");
            info.append("Address:").append(location.getAddress());
            info.append("\nAccuracy:").append(location.getAccuracy());
            info.append("\nConfidence:").append(location.getConfidence());
            info.append("\nLongitude:").append(location.getLongitude());
            info.append("\nLatitude:").append(location.getLatitude());
            info.append("\nAltitude:").append(location.getAltitude());
            info.append("\nSource:").append(location.getSpeed());
            info.append("\n");
            if (location.getPlace() != null) {
                info.append("\nPlace:").append(location.getPlace().getName());
            }
            List<WzPlace> nearbyPlaces = location.getNearbyPlaces();
            if (nearbyPlaces != null && nearbyPlaces.size() > 0) {
                info.append("\n\nNearby:");
                for (int index = 0; index < nearbyPlaces.size(); index++) {
                    info.append("\n${nearbyPlace.name}").append(nearbyPlaces.get(index).getName());
                }
            }
            // The map is centred before the nearby search is requested, and both calls receive
            // latitude first and longitude second.
            initAMap(location.getLatitude(), location.getLongitude());
            Log.e("dddd：", info.toString());
            presenter.getMapSearch(location.getLatitude(), location.getLongitude());
        }else {
            Log.e("dddd：", "eeeeeeeeeeeeeeeeeeeeeeeeeeeee");
        }
    }
}
