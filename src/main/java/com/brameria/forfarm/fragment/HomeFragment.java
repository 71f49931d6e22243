/*
 * Builds a shop home screen with a picture banner, a capped catalog grid, a recommended-shop grid
 * and a hot-sale product grid, all filled from one home-data request that carries the current
 * longitude and latitude. initData creates the lists and adapters before sending that request, so
 * the response callback can append into them. It attaches the scroll listener only after the first
 * layout gives the banner's height, which drives the fading search bar. Pull-to-refresh and the
 * location tap clear the three lists and request again. The location tap also asks for
 * fine-location permission and starts GPS updates that overwrite lat and lon.
 */
package com.brameria.forfarm.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Criteria;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.banner.anim.select.ZoomInEnter;
import com.brameria.forfarm.R;
import com.brameria.forfarm.activity.AllProductActivity;
import com.brameria.forfarm.activity.AllStoreActivity;
import com.brameria.forfarm.activity.LoginActivity;
import com.brameria.forfarm.activity.NavigationActivity;
import com.brameria.forfarm.activity.ProductDetailsActivity;
import com.brameria.forfarm.activity.SearchActivity;
import com.brameria.forfarm.activity.StoreDetailsActivity;
import com.brameria.forfarm.adapter.CatalogTypeAdapter;
import com.brameria.forfarm.adapter.HotSaleAdapter;
import com.brameria.forfarm.adapter.ShopAdapter;
import com.brameria.forfarm.domain.BannerBean;
import com.brameria.forfarm.domain.CatalogTypebean;
import com.brameria.forfarm.domain.HotSaleBean;
import com.brameria.forfarm.domain.ShopBean;
import com.brameria.forfarm.framework.activity.BaseFragment;
import com.brameria.forfarm.framework.bean.SubBaseResponse;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.ListUtils;
import com.brameria.forfarm.framework.util.LogUtil;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.framework.util.StringSubset;
import com.brameria.forfarm.response.StoreHomeResponse;
import com.brameria.forfarm.widget.MyGridView;
import com.brameria.forfarm.widget.ObservableScrollView;
import com.brameria.forfarm.widget.banner.SimpleImageBanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class HomeFragment extends BaseFragment implements View.OnClickListener,ObservableScrollView.ScrollViewListener,
EasyPermissions.PermissionCallbacks, SwipeRefreshLayout.OnRefreshListener{
    /**
     * The fields below are filled by HomeFragment$$ViewBinder when ButterKnife.bind runs in
     * initView. They must not be private, or the binder cannot assign them.
     */
    @Bind(R.id.sib_anim)
    SimpleImageBanner sibAnim;
    @Bind(R.id.mgv_home)
    MyGridView mgvHome;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.mgv_recommend)
    MyGridView mgvRecommend;
    @Bind(R.id.mgv_hotsale)
    MyGridView mgvHotsale;
    @Bind(R.id.ll_recommend)
    LinearLayout llRecommend;
    @Bind(R.id.ll_hotsale)
    LinearLayout llHotsale;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.fl_home)
    FrameLayout flHome;
    @Bind(R.id.iv_navigation_bar)
    ImageView ivNavigationBar;
    @Bind(R.id.scrollview)
    ObservableScrollView scrollview;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.iv_location)
    ImageView ivLocation;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Each adapter is built over the list declared next to it, so the grids change by adding to or
     * clearing that list and then calling notifyDataSetChanged.
     */
    private CatalogTypeAdapter mAdapter;
    private List<CatalogTypebean> mHomeMgvDate;
    private ShopAdapter mShopAdapter;
    private List<ShopBean> mShopList;
    private HotSaleAdapter mHotSaleAdapter;
    private List<HotSaleBean> mHotSaleList;
    /**
     * One Bundle serves every navigation that passes extras. Keys put by earlier taps remain in it
     * when a later screen is opened.
     */
    private Bundle bundle = new Bundle();
    private android.view.View layoutHead;
    /**
     * Banner height in pixels, set after the first layout. It is the scroll distance over which
     * the search bar goes from transparent to opaque.
     */
    private int height;
    LocationManager lm;
    /**
     * These coordinates are sent with the home request. They stay 0.0 until a location reaches
     * updateView.
     */
    private double lat = 0.0;
    private double lon = 0.0;
    private final int RC_Need = 100;
    @Override
    public View initView(LayoutInflater inflater) {
        // The layout is inflated with no parent. ButterKnife.bind then fills the @Bind fields from
        // this view, which must happen before initData touches any of them.
        View view = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        swipeRefresh.setColorSchemeResources(R.color.primary, R.color.primary_dark, R.color.primary_light, R.color.accent);
        swipeRefresh.setOnRefreshListener(this);
        sib_anim();
        // The lists and adapters exist before initDate runs, so the response can append into them.
        // The adapters are attached to the grids only in the success callback.
        mHomeMgvDate = new ArrayList<>();
        mAdapter = new CatalogTypeAdapter(getActivity(), mHomeMgvDate);
        mgvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                    // The position indexes mHomeMgvDate directly, which matches the grid because
                    // its adapter reads the same list.
                    bundle.putString("CatalogId", mHomeMgvDate.get(position).getId());
                    bundle.putString("CatalogName", mHomeMgvDate.get(position).getCatalogName());
                    SkipUtils.start(getActivity(),AllProductActivity.class,bundle);
            }
        });
        mHotSaleList = new ArrayList<>();
        mHotSaleAdapter = new HotSaleAdapter(getActivity(), mHotSaleList);
        mgvHotsale.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                // Opening product details needs a login. Otherwise the login screen opens with
                // fromType 0.
                if (softApplication.isLogin()) {
                    bundle.putString("ProId", mHotSaleList.get(position).getId());
                    SkipUtils.start(getActivity(), ProductDetailsActivity.class,bundle);
                }else {
                    bundle.putInt("fromType", 0);
                    SkipUtils.start(getActivity(), LoginActivity.class, bundle);
                }

            }
        });
        mShopList = new ArrayList<>();
        mShopAdapter = new ShopAdapter(getActivity(), mShopList);
        mgvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                bundle.putString("ShopId", mShopList.get(position).getId());
                SkipUtils.start(getActivity(), StoreDetailsActivity.class, bundle);
            }
        });
        mHotSaleAdapter.setOnAddClickListener(new HotSaleAdapter.OnAddClickListener() {
            @Override
            public void onItemClick(int position) {
                // The add button sends the product's minimum buy quantity as the amount. For
                // example, a product whose getMinBuyNum is 5 is added with num 5.
                String proId = mHotSaleList.get(position).getId();
                int proNum = mHotSaleList.get(position).getMinBuyNum();
                doAddTrolley(proId, proNum);
            }
        });
        initDate();
        // Raises the search bar above the frame's other children, so it overlays the banner while
        // the page scrolls.
        flHome.bringChildToFront(llSearch);
        layoutHead = llSearch;
        ViewTreeObserver vto = sibAnim.getViewTreeObserver();
        // Height reads 0 before layout, so this listener waits for the first pass and removes
        // itself so it runs once. Only then does it hook the scroll listener, so onScrollChanged
        // runs after height is known.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                sibAnim.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = sibAnim.getHeight();
                int width = sibAnim.getWidth();
                scrollview.setScrollViewListener(HomeFragment.this);
            }
        });
    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Within the banner's height, header alpha grows with scroll. With height 400 and y 100,
        // scale is 0.25 and alpha is 63 after the int cast, so the bar is about a quarter opaque.
        // Past the banner, the background is made fully opaque and the other icon and search-box
        // drawables are used.
        if (y <= height && y >= 0) {
            float scale = (float) y / height;
            float alpha = (255 * scale);
            layoutHead.setBackgroundColor(Color.argb((int) alpha, 247, 247, 248));
            rlSearch.setBackground(getResources().getDrawable(R.drawable.s_bg_search));
            ivNavigationBar.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_navigation));
            ivLocation.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_location));
        } else if (y > height) {
            layoutHead.getBackground().setAlpha(255);
            rlSearch.setBackground(getResources().getDrawable(R.drawable.sn_bg_search));
            ivNavigationBar.setImageDrawable(getResources().getDrawable(R.mipmap.icon_navigation_farm));
            ivLocation.setImageDrawable(getResources().getDrawable(R.mipmap.icon_location_over));
        }
    }
    /**
     * When the user is not logged in, the login screen opens and nothing is sent.
     */
    private void doAddTrolley(String proId, int num) {
        // The dialog shows before the login check, so the not-logged-in branch must dismiss it
        // before returning.
        showProgressDialog();
        String token = "";
        String account = "";
        if (softApplication.isLogin()) {
            token = SharedPrefHelper.getInstance().getToken();
            account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
        }else {
            bundle.putInt("fromType", 0);
            SkipUtils.start(getActivity(), LoginActivity.class, bundle);
            dismissProgressDialog();
            return;
        }
        // The token and user name read from shared preferences identify the user in the add
        // request.
        Request request = RequestMaker.getInstance().getAddTrolleyRequest(proId, num, token, account);
        getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class),
                new OnCompleteListener<SubBaseResponse>(getActivity()){

                    @Override
                    public void onSuccessed(SubBaseResponse result, String json) {
                        dismissProgressDialog();
                        // A null result shows the generic system error. With code "0" the server's
                        // message is shown, and any other code shows nothing here.
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                        } else {
                            if (result.code.equals("0")) {
                                showToast(result.message);
                            }
                        }
                    }

                    @Override
                    public void onCompleted(SubBaseResponse result, String json) {
                        super.onCompleted(result, json);
                        dismissProgressDialog();
                    }
                });
    }
    private void initDate(){
        // Sends the current lon and lat. On the first load both are 0.0 because no location has
        // been read yet.
        Request request = RequestMaker.getInstance().getHomeDateRequest(lon, lat);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<StoreHomeResponse>(StoreHomeResponse.class),
                new OnCompleteListener<StoreHomeResponse>(getActivity()) {
                    @Override
                    public void onSuccessed(StoreHomeResponse result, String json) {
                        dismissProgressDialog();
                        // Stops the pull-to-refresh spinner on every success callback, whatever
                        // the result holds.
                        swipeRefresh.setRefreshing(false);
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                        } else {
                            // Results are appended, not replaced, so callers clear the three lists
                            // first, as onRefresh and the location tap do. Without that, a second
                            // load would repeat every grid item.
                            if (result.code.equals("0")){
                                if(ListUtils.isNotNullList(result.getReturnData().getShopList())){
                                    mShopList.addAll(result.getReturnData().getShopList());
                                }
                                if (ListUtils.isNotNullList(result.getReturnData().getProList())){
                                    mHotSaleList.addAll(result.getReturnData().getProList());
                                }
                                // At most six catalog types are shown. With 9 returned, the first
                                // loop copies indexes 0 to 5; with 4 returned, the second loop
                                // copies all 4.
                                if (result.getReturnData().getCatalogType().size()>=6){
                                    for (int i=0;i<6;i++){
                                        mHomeMgvDate.add(i,result.getReturnData().getCatalogType().get(i));
                                    }
                                }else {
                                    for (int i=0;i<result.getReturnData().getCatalogType().size();i++){
                                        mHomeMgvDate.add(i,result.getReturnData().getCatalogType().get(i));
                                    }
                                }
                                mgvHome.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                                List<BannerBean> mPic = new ArrayList<>();
                                List<String> mString = new ArrayList<>();
                                // The pictures value is one string split on commas into URLs. Each
                                // URL becomes a BannerBean, and the banner starts scrolling over
                                // the new set.
                                mString = StringSubset.StringForComma(result.getReturnData().getPictures());
                                for (int i=0; i< mString.size();i++){
                                    BannerBean bannerBean = new BannerBean();
                                    bannerBean.setUrl(mString.get(i));
                                    mPic.add(bannerBean);
                                }
                                sibAnim.setSource(mPic).startScroll();
                                mgvRecommend.setAdapter(mShopAdapter);
                                mShopAdapter.notifyDataSetChanged();
                                mgvHotsale.setAdapter(mHotSaleAdapter);
                                mHotSaleAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                    @Override
                    public void onCompleted(StoreHomeResponse result, String json) {
                        super.onCompleted(result, json);
                        dismissProgressDialog();
                    }
                });
    }
    @Override
    public void onRefresh() {
        // Clears before requesting because the success callback appends to these lists.
        mHomeMgvDate.clear();
        mShopList.clear();
        mHotSaleList.clear();
        initDate();
    }
    private void sib_anim(){
        // Sets ZoomInEnter as the banner's select animation class.
        sibAnim.setSelectAnimClass(ZoomInEnter.class);
    }
    /**
     * These ids match the five views that HomeFragment$$ViewBinder gives a click listener, and
     * each click is routed by view id.
     */
    @OnClick({R.id.ll_search, R.id.iv_navigation_bar, R.id.iv_location, R.id.ll_recommend, R.id.ll_hotsale})
    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()){
            case R.id.ll_search:
                SkipUtils.start(getActivity(),SearchActivity.class);
                break;
            case R.id.iv_navigation_bar:
                // Uses an explicit Intent carrying fromType 0, so a custom slide transition can be
                // applied right after startActivity.
                Intent intent = new Intent(getActivity(),NavigationActivity.class);
                intent.putExtra("fromType",0);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_to_left,R.anim.out_to_left);
                break;
            case R.id.iv_location:
                // Clears the lists and reloads at once. When permission is held and GPS is on,
                // getLocation sets lat and lon from the last known location before initDate sends
                // them; otherwise the request carries the previous values.
                mHomeMgvDate.clear();
                mShopList.clear();
                mHotSaleList.clear();
                permissionNeedTask();
                initDate();
                break;
            case R.id.ll_recommend:
                SkipUtils.start(getActivity(),AllStoreActivity.class);
                break;
            case R.id.ll_hotsale:
                // Sends an empty CatalogId, whereas the catalog grid taps pass a real catalog id.
                bundle.putString("CatalogId", "");
                bundle.putString("CatalogName", "种类");
                SkipUtils.start(getActivity(),AllProductActivity.class,bundle);
                break;
        }
    }
    @AfterPermissionGranted(RC_Need)
    private void permissionNeedTask() {
        String perms = Manifest.permission.ACCESS_FINE_LOCATION;
        // With the permission already held, getLocation runs directly. Otherwise EasyPermissions
        // asks, and after a grant the @AfterPermissionGranted(RC_Need) annotation calls this
        // method again, which then takes the first branch.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            getLocation();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_rationale_location),
                    RC_Need, perms);
        }
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtil.log("onPermissionsGranted:" + requestCode + ":" + perms.size());
    }
    /**
     * permission denied
     * 拒绝监听
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtil.log("onPermissionsDenied:" + requestCode + ":" + perms.size());

        // Cancel in this dialog finishes the host activity, not only this fragment.
        DialogInterface.OnClickListener cancelButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //用户点击取消，必须结束
                getActivity().finish();
            }
        };
        // When this returns false, the request is repeated at once, so a plain denial leads
        // straight to another prompt.
        boolean neverAskAgain = EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.permission_rational_need_location), R.string.permission_setting,
                R.string.permission_cancle, cancelButtonListener, perms);
        if (!neverAskAgain) {
            permissionNeedTask();//再次询问提交是否打开权限
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final String perms = Manifest.permission.ACCESS_FINE_LOCATION;
        // 从权限设置界面返回
        if (requestCode == 16061) {
            // On returning from the permission settings screen, the permission is checked again.
            // If it is still missing, the same dialog is offered for the single location
            // permission.
            boolean hasNeedPermission = EasyPermissions.hasPermissions(getActivity(), perms);
            if (hasNeedPermission) {
                getLocation();
            } else {
                //没有权限，记录被拒绝的权限
                DialogInterface.OnClickListener cancelButtonListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //用户点击取消，必须结束
                        getActivity().finish();
                    }
                };

                EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                        getString(R.string.permission_rational_need_location), R.string.permission_setting,
                        R.string.permission_cancle, cancelButtonListener, Arrays.asList(perms));
            }
        }
    }
    @TargetApi(Build.VERSION_CODES.M)
    private void  getLocation() {
        //获取定位服务
        lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Without GPS, nothing is requested and the user is sent to location settings. That result
        // is not handled in onActivityResult, so the location icon must be tapped again
        // afterwards.
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //gps没有开启
            //Toast提示用户开启
            Toast.makeText(getActivity(), "请开启GPS导航...", Toast.LENGTH_SHORT).show();
            //进入手机设置界面
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 0);
        }else{
            // 监听状态
            lm.addGpsStatusListener(listener);
            // 绑定监听，有4个参数
            // 参数1，设备：有GPS_PROVIDER和NETWORK_PROVIDER两种
            // 参数2，位置信息更新周期，单位毫秒
            // 参数3，位置变化最小距离：当位置距离变化超过此值时，将更新位置信息
            // 参数4，监听
            // 1秒更新一次，或最小位移变化超过1米更新一次；
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, locationListener);
            // The last known location from the best enabled provider (fine accuracy, low power)
            // fills lat and lon right away. The initDate call that follows in onClick can use it
            // without waiting for onLocationChanged.
            String bestProvider = null;
            // 显示地理位置经度和和纬度信息
            bestProvider = lm.getBestProvider(getCriteria(), true);
            Location location = lm.getLastKnownLocation(bestProvider);
            updateView(location);
            if (Build.VERSION.SDK_INT >= 23 &&
                    getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED) {
            }
        }
    }
    //位置监听
    private LocationListener locationListener = new LocationListener() {
        /**
         * 位置信息变化时触发
         */
        public void onLocationChanged(Location location) {
            // Each fix overwrites lat and lon but does not reload the home data. The new position
            // is used by the next initDate.
            updateView(location);
            LogUtil.log("时间：" + location.getTime());
            LogUtil.log("经度：" + location.getLongitude());
            LogUtil.log("纬度：" + location.getLatitude());
            LogUtil.log("海拔：" + location.getAltitude());
        }
        /**
         * GPS状态变化时触发
         */
        public void onStatusChanged(String provider, int status, Bundle extras) {
            switch (status) {
                //GPS状态为可见时
                case LocationProvider.AVAILABLE:
                    LogUtil.log("当前GPS状态为可见状态");
                    break;
                //GPS状态为服务区外时
                case LocationProvider.OUT_OF_SERVICE:
                    LogUtil.log("当前GPS状态为服务区外状态");
                    break;
                //GPS状态为暂停服务时
                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    LogUtil.log("当前GPS状态为暂停服务状态");
                    break;
            }
        }

        /**
         * GPS开启时触发
         */
        public void onProviderEnabled(String provider) {
            // When a provider is switched on, the last known location is read at once, so the
            // coordinates can change before the next fix arrives.
            String bestProvider;
            // 显示地理位置经度和和纬度信息
            bestProvider = lm.getBestProvider(getCriteria(), true);
            if (Build.VERSION.SDK_INT >= 23 &&
                    getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED &&
                    getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED) {
            }
            Location location = lm.getLastKnownLocation(bestProvider);
            updateView(location);
        }

        /**
         * GPS禁用时触发
         */
        public void onProviderDisabled(String provider) {
            // updateView ignores null, so disabling the provider keeps the last coordinates.
            updateView(null);
        }

    };
    /**
     * Receives GPS engine events while it is registered. It is added in getLocation and removed in
     * onDestroyView.
     */
    GpsStatus.Listener listener = new GpsStatus.Listener() {
        public void onGpsStatusChanged(int event) {
            switch (event) {
                //定位启动
                case GpsStatus.GPS_EVENT_STARTED:
                    LogUtil.log("定位启动");
                    break;
                //第一次定位
                case GpsStatus.GPS_EVENT_FIRST_FIX:
                    LogUtil.log("第一次定位");
                    break;
                //卫星状态改变
                case GpsStatus.GPS_EVENT_SATELLITE_STATUS:

                    //获取当前状态
                    GpsStatus gpsStatus = lm.getGpsStatus(null);
                    //获取卫星颗数的默认最大值
                    int maxSatellites = gpsStatus.getMaxSatellites();
                    //创建一个迭代器保存所有卫星
                    Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
                    int count = 0;
                    while (iters.hasNext() && count <= maxSatellites) {
                        count++;
                        GpsSatellite s = iters.next();
                    }
                    break;
                //定位结束
                case GpsStatus.GPS_EVENT_STOPPED:
                    LogUtil.log("定位结束");
                    break;
            }
        }
    };
    /**
     * Only a non-null location changes lat and lon. A null leaves the last values in place, which
     * start at 0.0.
     */
    private void updateView(Location location) {
        if (location != null) {
            lon = location.getLongitude();
            lat = location.getLatitude();
            LogUtil.log("经度" + lon + "纬度" +lat);
        } else {
            LogUtil.log("null");
        }
    }
    /**
     * 返回查询条件
     *
     * @return
     */
    private Criteria getCriteria() {
        Criteria criteria = new Criteria();
        // 设置定位精确度 Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        // 设置是否要求速度
        criteria.setSpeedRequired(false);
        // 设置是否允许运营商收费
        criteria.setCostAllowed(false);
        // 设置是否需要方位信息
        criteria.setBearingRequired(false);
        // 设置是否需要海拔信息
        criteria.setAltitudeRequired(false);
        // 设置对电源的需求
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The location tap's GPS updates end with the view.
        if (lm != null) {
            lm.removeUpdates(locationListener);
            lm.removeGpsStatusListener(listener);
        }
    }
}
