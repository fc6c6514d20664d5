/*
 * Lets the user pick an address on an AMap map: a single location fix centers the map, a nearby
 * POI search fills a list, and submitting the selected entry posts it as an event and closes the
 * screen. onCreate builds the map and list adapter, wires all listeners, then checks location
 * permission before positioning starts. The isSearchData flag is shared by every handler: code
 * that moves the camera itself clears it first, so only a user pan or map tap makes the
 * camera-finish handler reverse-geocode the new center and search around it. Keyword search, a POI
 * returned from another screen and list taps all feed the same mList and adapter, whose selected
 * index decides what submit sends.
 */
package com.zenbetor.shibangda.surface.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dm.lib.core.adapter.rv.OnClickListener;
import com.dm.lib.core.dialog.TipDialog;
import com.dm.lib.core.listener.SimpleCallback;
import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.InputMethodUtils;
import com.dm.lib.utils.ToastMaker;
import com.google.gson.Gson;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.eventbas.HomeAddressEvent;
import com.zenbetor.shibangda.eventbas.MapAddressEvent;
import com.zenbetor.shibangda.surface.adapter.AddressMapAdapter;
import com.zenbetor.shibangda.utils.DataConversionUtils;
import com.zenbetor.shibangda.utils.DatasKey;
import com.zenbetor.shibangda.utils.sp.SPCityCodeUtils;

import java.util.ArrayList;
import java.util.List;

import per.goweii.statusbarcompat.StatusBarCompat;

public class MapActivity extends BaseActivity {

    /**
     * Read from the "isHome" extra in initView; on submit it chooses between posting a
     * HomeAddressEvent (city only) and a full MapAddressEvent.
     */
    boolean isHome;
    /**
     * Request code matched in onActivityResult to accept a PoiItem returned under
     * DatasKey.SEARCH_INFO.
     */
    private final static int SEARCHREQUESTCODE = 1001;
    @BindView(R.id.et_input)
    EditText etInput;

    public static void startSelf(Context context) {
        // Launches MapActivity2 rather than this class, and puts no isHome extra on the intent.
        Intent intent = new Intent(context, MapActivity2.class);
        context.startActivity(intent);
    }

    public static void startSelf(Context context, boolean isHome) {
        Intent intent = new Intent(context, MapActivity2.class);
        intent.putExtra("isHome", isHome);
        context.startActivity(intent);
    }

    /**
     * 地图相关
     */
    private boolean isSearchData = false;
    /**
     * Written from the location fix, from reverse-geocode results and from a POI returned by
     * another screen.
     */
    private PoiItem userSelectPoiItem;
    /**
     * Holds the last successful fix; its city scopes every nearby and keyword search, so searches
     * that depend on it wait until a fix arrives.
     */
    private AMapLocation location;//定位返回
    private AMap mAMap;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private MapView mMapView;
    private RecyclerView mRecyclerView;
    private AddressMapAdapter mAddressAdapter;
    /**
     * Shared list backing the adapter; POI results and reverse-geocode results both clear and
     * refill it, and list clicks and submit index into it by adapter position.
     */
    private List<PoiItem> mList;//地址缓存
    /**
     * Starts at 14 and is replaced by the zoom of each user-driven camera change, so later
     * programmatic moves keep the level the user chose.
     */
    private float zoom = 14f;
    private ObjectAnimator mTransAnimator;
    private ImageView mIvCenterLocation;
    /**
     * Blue marker for the device position, created once and moved afterwards.
     */
    private Marker mLocationGpsMarker;
    private Marker mMarker;
    /**
     * Red marker for the tapped list entry; hidden when the user pans away and shown again on the
     * next tap.
     */
    private Marker mSelectByListMarker;
    private Gson gson;

    /*
     * 权限相关
     * */
    private String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDatas must run before initListener, which registers callbacks on mAMap and
        // mAddressAdapter; initListener must run before initPermission, because initLocation
        // attaches mAMapLocationListener, which would still be null otherwise.
        initDatas(savedInstanceState);
        initListener();
        initPermission();
    }

    @Override
    protected void initView() {
        // The views found here are used by initDatas, so this must have run before initDatas is
        // called from onCreate.
        isHome = getIntent().getBooleanExtra("isHome", false);
        StatusBarCompat.setIconMode(this, true);
        mMapView = findViewById(R.id.map);
        mRecyclerView = findViewById(R.id.recyclerview);
        mIvCenterLocation = findViewById(R.id.iv_center_location);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires the search request code and a non-null intent; any exception in handling is
        // printed and the result ignored.
        if (null != data && SEARCHREQUESTCODE == requestCode) {
            try {
                userSelectPoiItem = data.getParcelableExtra(DatasKey.SEARCH_INFO);
                if (userSelectPoiItem != null) {
                    // Cleared so the camera move below does not also trigger a reverse geocode and
                    // a second nearby search.
                    isSearchData = false;
                    doSearchQuery(true, "", location.getCity(), userSelectPoiItem.getLatLonPoint());
                    moveMapCamera(userSelectPoiItem.getLatLonPoint().getLatitude(), userSelectPoiItem.getLatLonPoint().getLongitude());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Positioning is stopped before the map is destroyed, and the location client is destroyed
        // last.
        stopLocation();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
        if (mPoiSearch != null) {
            mPoiSearch = null;
        }
        if (gson != null) {
            gson = null;
        }
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    private void initListener() {
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Runs only after a location fix exists, since the search needs
                // location.getCity().
                if (location != null) {
                    // isSearchData is true only after a user pan or tap; programmatic moves clear
                    // it, so this block runs for example when the user drags the map, not when
                    // moveMapCamera recenters it.
                    if (null != cameraPosition && isSearchData) {
                        zoom = cameraPosition.zoom;
                        if (mSelectByListMarker != null) {
                            // The red list marker belongs to the previous list, so it is hidden
                            // when the center changes.
                            mSelectByListMarker.setVisible(false);
                        }
                        getAddressInfoByLatLong(cameraPosition.target.latitude, cameraPosition.target.longitude);
                        startTransAnimator();
                        doSearchQuery(true, "", location.getCity(), new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
                    }
                }
                // Re-arms the flag after any camera stop, so the first move after a programmatic
                // one is skipped and every later user move triggers a search.
                if (!isSearchData) {
                    isSearchData = true;
                }
            }
        });


        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap sets the flag so the resulting camera stop is treated as a user move.
                isSearchData = true;
            }
        });

        mOnPoiSearchListener = new onPoiSearchLintener();
        mOnGeocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Results are used only when rCode is 1000 and the result is non-null.
                if (rCode == 1000) {
                    if (result != null) {
                        userSelectPoiItem = DataConversionUtils.changeToPoiItem(result);
                        if (mList != null) {
                            mList.clear();
                        }
                        // Cleared before moveMapCamera so recentering on the first POI does not
                        // start another geocode and search.
                        isSearchData = false;
                        mList.addAll(result.getRegeocodeAddress().getPois());
                        if (!mList.isEmpty()) {
                            moveMapCamera(mList.get(0).getLatLonPoint().getLatitude(), mList.get(0).getLatLonPoint().getLongitude());
                        }

                        // Position -1 means nothing is selected; submit refuses to continue until
                        // the user taps an entry.
                        mAddressAdapter.setSelectPosition(-1);
                        mAddressAdapter.setData(mList);

                        mRecyclerView.smoothScrollToPosition(0);
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

            }
        };

        mAMapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    try {
                        // Positioning stops on the first callback, success or error, so although
                        // the option uses a 2000 ms interval only one fix is ever handled per
                        // startLocation call.
                        stopLocation();
                        if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                            location = amapLocation;
                            doWhenLocationSucess();
                        } else {
                            showToastWithErrorInfo(amapLocation.getErrorCode());
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + amapLocation.getErrorCode() + ", errInfo:"
                                    + amapLocation.getErrorInfo());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        mAddressAdapter.addOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The selected index set here is what submit later reads to pick the entry from
                // mList.
                mAddressAdapter.setSelectPosition(position);
                mAddressAdapter.notifyDataSetChanged();
                try {
                    // Cleared so the move below does not hide the red marker and replace the list
                    // the user is choosing from.
                    isSearchData = false;
                    moveMapCamera(mList.get(position).getLatLonPoint().getLatitude(),
                            mList.get(position).getLatLonPoint().getLongitude());
                    refleshSelectByListMark(mList.get(position).getLatLonPoint().getLatitude(),
                            mList.get(position).getLatLonPoint().getLongitude());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initDatas(Bundle savedInstanceState) {
        // The MapView must receive onCreate before getMap is called, or the map is not
        // initialized.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mUiSettings = mAMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setScaleControlsEnabled(true);
        // The built-in location layer is turned off; the device position is drawn instead by the
        // blue marker in refleshLocationMark.
        mAMap.setMyLocationEnabled(false);

        mList = new ArrayList<>();
        mAddressAdapter = new AddressMapAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAddressAdapter);
        gson = new Gson();
        // The center pin hops 80 pixels up and back down over 800 ms each time a user pan ends.
        mTransAnimator = ObjectAnimator.ofFloat(mIvCenterLocation, "translationY", 0f, -80f, 0f);
        mTransAnimator.setDuration(800);
    }

    /**
     * 定位服务
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    private AMapLocationListener mAMapLocationListener;

    /**
     * 初始化LocationClient
     */
    private void initLocation() {
        // The client is created only once; later calls reuse it and keep the listener attached
        // here.
        if (null == locationClient) {
            try {
                locationClient = new AMapLocationClient(this.getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            //设置定位参数
            locationClient.setLocationOption(getDefaultOption());
            // 设置定位监听
            locationClient.setLocationListener(mAMapLocationListener);
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(2000);//设置定位间隔为2秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // This is a static call on the class, so it sets the protocol for every client rather than
        // only for mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setMockEnable(true);//设置允许模拟位置
        return mOption;
    }

    /*
    * 初始化权限
    * */
    private void initPermission() {
        // Runtime checks exist only from Android M; older versions get the permissions at install
        // and start positioning directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermission_coarse = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[1]);
            int checkPermission_extra = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[2]);
            int checkPermission_fine = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[0]);


            // All three must be granted; if any is missing, a dialog explains the need and either
            // requests all three with code 321 or closes the screen.
            if (checkPermission_coarse == PackageManager.PERMISSION_GRANTED && checkPermission_extra == PackageManager.PERMISSION_GRANTED && checkPermission_fine == PackageManager.PERMISSION_GRANTED) {
                startLocation();
            } else {
                TipDialog.with(this)
                        .message("使用定位需要获取定位权限")
                        .noText("退出")
                        .yesText("去获取")
                        .onYes(new SimpleCallback<Void>() {
                            @Override
                            public void onResult(Void aVoid) {
                                // Code 321 pairs this request with the case handled in
                                // onRequestPermissionsResult.
                                ActivityCompat.requestPermissions(MapActivity.this, permissions, 321);
                            }
                        }).onNo(new SimpleCallback<Void>() {
                    @Override
                    public void onResult(Void aVoid) {
                        finish();
                    }
                })
                        .show();
            }
        } else {
            startLocation();
        }
    }

    private PoiSearch mPoiSearch;

    public void search() {
        PoiSearch.Query query = new PoiSearch.Query(etInput.getText().toString(), "", "");
        query.setPageSize(50);
        query.setPageNum(0);
        PoiSearch poiSearch;
        try {
            poiSearch = new PoiSearch(MapActivity.this, query);
        } catch (AMapException e) {
            e.printStackTrace();
            poiSearch = null;
        }
        poiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
        poiSearch.searchPOIAsyn();
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // initLocation creates the client and listener on first use; then locationOption is
        // applied and positioning begins, with results arriving in mAMapLocationListener.
        initLocation();
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    private void showToastWithErrorInfo(int errorCode) {
    }

    private void doWhenLocationSucess() {
        // Cleared so the initial recenter on the fix does not also run the camera-finish search.
        isSearchData = false;
        userSelectPoiItem = DataConversionUtils.changeToPoiItem(location);
        // Fills the list with places within the search bound around the fix, searched in the fix's
        // city.
        doSearchQuery(true, "", location.getCity(), new LatLonPoint(location.getLatitude(), location.getLongitude()));
        moveMapCamera(location.getLatitude(), location.getLongitude());
        refleshLocationMark(location.getLatitude(), location.getLongitude());
    }

    /**
     * 地图中心图标的动画
     */
    private void startTransAnimator() {
        // Skipping a running animation keeps overlapping camera stops from restarting the hop
        // midway.
        if (mTransAnimator != null && !mTransAnimator.isRunning()) {
            mTransAnimator.start();
        }
    }


    /**
     * 以动画方式将地图视角移动到指定位置
     */
    private void moveMapCamera(double lanitude, double longititude) {
        if (mAMap != null) {
            // Uses the stored zoom, so a recenter never resets the zoom the user chose.
            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lanitude, longititude), zoom));
        }
    }

    /**
     * 往地图上添加marker
     */
    private void refleshMark(double lanitude, double longititude) {
        if (mMarker == null) {
            mMarker = mAMap.addMarker(new MarkerOptions()
                    .position(new LatLng(lanitude, longititude))
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(getResources(), android.R.color.transparent)))
                    .draggable(true));
        }
        mMarker.setPosition(new LatLng(lanitude, longititude));
    }

    /**
     * 往地图上添加马克
     * 定位点
     */
    private void refleshLocationMark(double lanitude, double longititude) {
        // Created lazily with the blue icon on first call; later calls only move it.
        if (mLocationGpsMarker == null) {
            mLocationGpsMarker = mAMap.addMarker(new MarkerOptions()
                    .position(new LatLng(lanitude, longititude))
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.location_blue)))
                    .draggable(true));
        }
        mLocationGpsMarker.setPosition(new LatLng(lanitude, longititude));
    }

    /**
     * 往地图上添加马克
     * 列表点
     */
    private void refleshSelectByListMark(double lanitude, double longititude) {
        // Created lazily with the red icon; later taps reuse it, move it and make it visible again
        // if a pan hid it.
        if (mSelectByListMarker == null) {
            mSelectByListMarker = mAMap.addMarker(new MarkerOptions()
                    .position(new LatLng(lanitude, longititude))
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.location_red)))
                    .draggable(true));
        }
        mSelectByListMarker.setPosition(new LatLng(lanitude, longititude));
        if (!mSelectByListMarker.isVisible()) {
            mSelectByListMarker.setVisible(true);
        }
    }

    private void initAMap(double lanitude, double longititude) {
        AMap aMap = mMapView.getMap();
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lanitude, longititude),
                15, 30, 0));
        aMap.moveCamera(cu);
    }

    /**
     * 搜索框分析(用户输入搜索)
     */
    private PoiSearch.Query mQuery;// Poi查询条件类
    private GeocodeSearch.OnGeocodeSearchListener mOnGeocodeSearchListener;//地理逆编码，地址与经纬度转换
    private onPoiSearchLintener mOnPoiSearchListener;//搜索
    private int searchNowPageNum;
    private int searchAllPageNum;

    /**
     * 搜索关键字返回
     *
     * @param isRefresh  true从第一页重新搜索,false用于加载下一页
     * @param pagekey    搜索关键字
     * @param cityCode   搜索的城市
     * @param center     周边搜索的中心点,为null时不限定范围
     */
    protected void doSearchQuery(boolean isRefresh, String pagekey, String cityCode, LatLonPoint center) {
        // Each call replaces mQuery, which the result listener compares against to discard results
        // from older queries.
        mQuery = new PoiSearch.Query(pagekey, "", cityCode);// 第一个参数表示搜索字符串，第二个搜索的分类,第三个表示城市
        mQuery.setPageSize(30);// 设置每页最多返回多少条poiItem
        // Refresh restarts at page 0; otherwise the page advances, and with a last page count of 2
        // the calls go to pages 1 and 2, and the next returns early because 3 exceeds 2.
        if (isRefresh) {
            searchNowPageNum = 0;
        } else {
            searchNowPageNum++;
        }
        if (searchNowPageNum > searchAllPageNum) {
            return;
        }
        mQuery.setPageNum(searchNowPageNum);// 设置查询页码
        try {
            mPoiSearch = new PoiSearch(this, mQuery);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        //这展现地址列表是取周边的地址
        mOnPoiSearchListener.IsReflsh(isRefresh);
        mPoiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
        if (center != null) {
            //以某经纬度为中心搜索10公里内的地址,按距离排序
            mPoiSearch.setBound(new PoiSearch.SearchBound(center, 10000, true));
        }
        mPoiSearch.searchPOIAsyn();//异步搜索
    }

    class onPoiSearchLintener implements PoiSearch.OnPoiSearchListener {
        /**
         * Set from doSearchQuery before each search is sent.
         */
        private boolean isReflsh;

        public void IsReflsh(boolean reflsh) {
            isReflsh = reflsh;
        }

        @Override
        public void onPoiSearched(PoiResult result, int rCode) {
            // Results are used only when rCode is 1000 and the result carries a query.
            if (rCode == 1000) {
                if (result != null && result.getQuery() != null) {// 搜索poi的结果
                    // Stored for every result, so the paging check in doSearchQuery uses the
                    // latest page count.
                    searchAllPageNum = result.getPageCount();
                    // Searches run asynchronously, so a result whose query is no longer mQuery is
                    // dropped instead of overwriting a newer list.
                    if (result.getQuery().equals(mQuery)) {// 是否是同一条
                        mList.clear();
                        mList.addAll(result.getPois());
                        if (mAddressAdapter != null) {
                            mAddressAdapter.setSelectPosition(-1);
                            // Each result replaces the whole list rather than appending a page,
                            // with the selection reset.
                            mAddressAdapter.setData(mList);
                            if (!mList.isEmpty()) {
                                // Cleared so this move does not start another reverse geocode
                                // and nearby search.
                                isSearchData = false;
                                moveMapCamera(mList.get(0).getLatLonPoint().getLatitude(), mList.get(0).getLatLonPoint().getLongitude());
                            }
                            // Returns the list to the top so the first entry, where the map was
                            // just centered, is visible.
                            mRecyclerView.smoothScrollToPosition(0);
                        }
                    }
                }
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    }

    /**
     * 地图变化后的中心点获得地址
     * 响应逆地理编码
     */
    private void getAddressInfoByLatLong(final double latitude, final double longitude) {
        //地理逆编码，地址与经纬度转换
        GeocodeSearch geocodeSearch = null;
        try {
            // A new GeocodeSearch is built on every call, so each camera stop issues its own
            // request.
            geocodeSearch = new GeocodeSearch(getContext());
        } catch (AMapException e) {
            e.printStackTrace();
        }
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、地理编码查询的坐标系类型。
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 3000, GeocodeSearch.AMAP);
        //异步查询
        geocodeSearch.getFromLocationAsyn(query);
        geocodeSearch.setOnGeocodeSearchListener(mOnGeocodeSearchListener);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 321:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // An empty result array, which happens when the request is interrupted, is
                    // treated the same as a denial and only shows a toast; positioning starts only
                    // when the first result is granted.
                    if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        Toast toast = Toast.makeText(MapActivity.this, "请开启权限", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0); //内容居中
                        toast.show();
                    } else {
                        startLocation();
                    }
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_submit, R.id.iv_close})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Empty input shows a prompt and stops; otherwise the keyboard is hidden before
                // searching.
                if (TextUtils.isEmpty(etInput.getText().toString())) {
                    ToastMaker.showShort("请输入地址");
                    return;
                } else {
                    InputMethodUtils.hide(etInput);
                }
                // Keyword search has no center, so the whole city is searched; the city comes from
                // the fix, or from the stored city code before any fix arrives.
                if (location != null) {
                    doSearchQuery(true, etInput.getText().toString(), location.getCity(), null);
                } else {
                    doSearchQuery(true, etInput.getText().toString(),
                            SPCityCodeUtils.instance().getCityCode(), null);
                }
                break;
            case R.id.tv_submit:
                int selectPosition = mAddressAdapter.getSelectPosition();
                // -1 is the adapter's no-selection value set by every list refresh, so the user
                // must tap an entry after each new search.
                if (selectPosition == -1) {
                    ToastMaker.showShort("请选择地址");
                    return;
                } else {
                    // The region line joins province, city and district names with no separator,
                    // and the detail line joins snippet and title the same way.
                    String address = mList.get(selectPosition).getProvinceName()
                            + mList.get(selectPosition).getCityName()
                            + mList.get(selectPosition).getAdName();
                    String details = mList.get(selectPosition).getSnippet()
                            + mList.get(selectPosition).getTitle();
                    if (isHome) {
                        // The home flow only needs the city code and name of the chosen place.
                        new HomeAddressEvent(mList.get(selectPosition).getCityCode(), mList.get(selectPosition).getCityName()).post();
                    } else {
                        // Longitude is passed before latitude, both turned into strings by
                        // concatenating with "", so a longitude of 116.4 becomes "116.4".
                        new MapAddressEvent(address, details,
                                "" + mList.get(selectPosition).getLatLonPoint().getLongitude(),
                                "" + mList.get(selectPosition).getLatLonPoint().getLatitude(),
                                mList.get(selectPosition).getCityCode(),
                                mList.get(selectPosition).getCityName()
                        ).post();
                    }
                    finish();
                }
                break;
            case R.id.iv_close:
                // Only clears the text; the current list and map position stay as they are.
                etInput.setText("");
                break;
        }
    }
}
