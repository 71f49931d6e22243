/*
 * Shows stores in a two-column grid fetched from the server in pages, with pull-to-refresh,
 * load-more at the end of the list, and tabs that pick nearby, monthly-sales or total-sales order.
 * Every load runs through getAllStoreData, which sends the current sort strings, page size, item
 * offset and coordinates; its success callback replaces mList or, when the shared loadMore flag is
 * set, appends to it, then hands it to the adapter. The nearby tab first obtains the fine-location
 * permission through EasyPermissions, after which getLocation keeps lat and lon current from GPS
 * until onDestroy removes its listeners.
 */
package com.brameria.forfarm.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.adapter.AllStoresAdapter;
import com.brameria.forfarm.adapter.StoreScopeAdapter;
import com.brameria.forfarm.domain.ShopListBean;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.util.ListUtils;
import com.brameria.forfarm.framework.util.LogUtil;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.response.AllStoreResponse;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own click, refresh, item-click and permission callback, so all four sources of
 * events share the paging, sort and location fields below.
 */
public class AllStoreActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, AllStoresAdapter.OnItemClickListener, EasyPermissions.PermissionCallbacks {

    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private AllStoresAdapter mAdapter;
    @Bind(R.id.tv_nearby)
    TextView tvNearby;
    @Bind(R.id.iv_nearby)
    ImageView ivNearby;
    @Bind(R.id.ll_nearby)
    LinearLayout llNearby;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.iv_month)
    ImageView ivMonth;
    @Bind(R.id.ll_month)
    LinearLayout llMonth;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.iv_all)
    ImageView ivAll;
    @Bind(R.id.ll_all)
    LinearLayout llAll;
    @Bind(R.id.tv_null)
    TextView tvNull;
    private PopupWindow mPopWindow;
    private List<ShopListBean> mList;
    private StoreScopeAdapter sAdapter;
    /**
     * Item offset of the last page merged into mList, not a page number: it steps by pageSize, so
     * with pageSize 10 the second page is requested at 10 and the third at 20.
     */
    private int pageIndex;
    private int pageSize;
    private GridLayoutManager gridLayoutManager;
    /**
     * Tells the shared success callback whether to append (true) or replace; set true by the
     * end-of-list scroll and set false only by onRefresh.
     */
    private boolean loadMore;
    private String monthSort = "";//排序
    private final int RC_Need = 100;
    /**
     * isMonth and isTotal keep their state when the other tab is pressed, so each tab's next press
     * continues its own desc/asc alternation.
     */
    private boolean isMonth = false;//月销量排序默认降序
    private String totalSort = "";//排序
    private boolean isTotal = false;//销量排序默认降序
    LocationManager lm;
    /**
     * lat and lon stay 0 until updateView receives a non-null location, and every request sends
     * whatever they hold at that moment.
     */
    private double lat = 0;
    private double lon = 0;
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_store_all);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_store_all), "", R.mipmap.titlebar_back, "", R.mipmap.icon_search);
        // Binding must follow setContentView, because the binder looks the views up in the layout
        // just set.
        ButterKnife.bind(this);
    }


    @Override
    public void initView() {
        tvNearby.setText("附近");
        swipeRefresh.setColorSchemeResources(R.color.primary, R.color.primary_dark, R.color.primary_light,
                R.color.accent);
        swipeRefresh.setOnRefreshListener(this);

        mAdapter = new AllStoresAdapter(this);
        gridLayoutManager = new GridLayoutManager(this, 2);
        recycleView.setLayoutManager(gridLayoutManager);
        recycleView.setAdapter(mAdapter);
        recycleView.addOnScrollListener(mOnScrollListener);
        mAdapter.setOnItemClickListener(this);
        // The first load starts at offset 0 with loadMore still false, so it replaces rather than
        // appends.
        pageIndex = 0;
        pageSize = 10;
        getAllStoreData(pageIndex);
    }

    /**
     * 获取所有店铺信息
     *
     * @param page
     */
    private void getAllStoreData(final int page) {
        // page is sent as the offset; pageIndex is moved only in the success callback, so it
        // changes only after a page has arrived.
        showProgressDialog();
        // At most one of monthSort and totalSort is non-empty, because each sales tab clears the
        // other. Both are empty before any tab is pressed and after the nearby tab.
        Request request = RequestMaker.getInstance().getAllStoreRequest(monthSort, totalSort, pageSize, page, lon, lat);//monthSort是按月销量排序(默认降序desc，还有升序asc)，totalSort是按总销量排序(默认降序desc，还有升序asc)
        getNetWorkDate(request, new SubBaseParser<AllStoreResponse>(AllStoreResponse.class), new OnCompleteListener<AllStoreResponse>(this) {
            @Override
            public void onSuccessed(AllStoreResponse result, String resultString) {
                dismissProgressDialog();
                swipeRefresh.setRefreshing(false);
                // The footer is hidden on every response and turned back on only below for a full
                // page, so a null result, a code other than "0" or a short page all leave
                // load-more off.
                mAdapter.isShowFooter(false);
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else if (result.code.equals("0")) {
                    // A null or empty first page shows the empty-state text in place of the whole
                    // list; an empty later page keeps the stores already shown.
                    if (ListUtils.isNullList(result.getReturnData())) {
                        if (!loadMore) {
                            tvNull.setVisibility(View.VISIBLE);
                            swipeRefresh.setVisibility(View.GONE);
                        }
                    } else {
                        tvNull.setVisibility(View.GONE);
                        swipeRefresh.setVisibility(View.VISIBLE);
                        // A full page is taken as a sign that more may follow.
                        if (result.getReturnData().size() > (pageSize - 1)) {
                            // With pageSize 10, a page of 10 gives 10 > 9 and shows the footer; a
                            // page of 9 does not, so the scroll listener stops asking for more.
                            mAdapter.isShowFooter(true);
                        }
                        if (loadMore) {
                            // An appended page moves the offset forward by pageSize, e.g. from 0
                            // to 10 after the second page arrives, matching the offset the scroll
                            // listener asked for.
                            pageIndex += pageSize;
                            mList.addAll(result.getReturnData());
                        } else {
                            // A replacing load takes the response list itself as mList and
                            // restarts the offset at 0, whatever page was requested.
                            pageIndex = 0;
                            mList = result.getReturnData();
                        }
                        mAdapter.setmDate(mList);
                    }
                }
            }

            @Override
            public void onCompleted(AllStoreResponse result, String resultString) {
                super.onCompleted(result, resultString);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Triggers load-more when the grid comes to rest with its last position visible and the
     * adapter's footer flag set.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only the latest value matters: it is read when scrolling stops.
            lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                if (mAdapter.isShowFooter()) {
                    loadMore = true;
                    // Requests the next offset, e.g. 10 when pageIndex is 0; pageIndex itself
                    // moves only once that page arrives.
                    getAllStoreData(pageIndex + pageSize);
                }
            }
        }

    };

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes mList directly, and nothing is opened while the list is null or empty;
        // the store id travels under the "ShopId" key.
        if (ListUtils.isNotNullList(mList)) {
            bundle.putString("ShopId", mList.get(position).getId());
            SkipUtils.start(this, StoreDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and every tab change come through here: loadMore false makes the
        // callback replace mList and reset pageIndex to 0.
        loadMore = false;
        getAllStoreData(0);
    }

    @OnClick({R.id.ll_nearby, R.id.ll_month, R.id.ll_all,R.id.titlebar_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_nearby:
                tvNearby.setTextColor(getResources().getColor(R.color.bottombar_text));
                tvMonth.setTextColor(getResources().getColor(R.color.black_66));
                ivMonth.setImageDrawable(  getResources().getDrawable(R.mipmap.icon_sort_nor));
                tvAll.setTextColor(getResources().getColor(R.color.black_66));
                ivAll.setImageDrawable(  getResources().getDrawable(R.mipmap.icon_sort_nor));
                monthSort = "";//重置月销量
                totalSort = "";//重置总销量
                // With both sort strings empty, only lat and lon set this request apart;
                // permissionNeedTask either fills them from the last known fix before onRefresh
                // sends them, or asks for permission, in which case this refresh goes out with the
                // previous coordinates.
                permissionNeedTask();
                // The old list is emptied in place before reloading; the refresh then replaces
                // mList with the new response.
                if (ListUtils.isNotNullList(mList)) {
                    mList.clear();
                }
                onRefresh();
                break;
            case R.id.ll_month:
                // The first press sorts by monthly sales descending and sets isMonth; the next
                // gives asc and clears it, so presses alternate desc, asc, desc while the other
                // tab's flag is left as it was.
                if (isMonth){
                    monthSort = "asc";
                    isMonth = false;
                }else {
                    monthSort = "desc";
                    isMonth = true;
                }
                totalSort = "";//重置总销量
                tvMonth.setTextColor(getResources().getColor(R.color.bottombar_text));
                ivMonth.setImageDrawable(  getResources().getDrawable(R.mipmap.icon_sort_over));
                tvAll.setTextColor(getResources().getColor(R.color.black_66));
                ivAll.setImageDrawable(  getResources().getDrawable(R.mipmap.icon_sort_nor));
                tvNearby.setTextColor(getResources().getColor(R.color.black_66));
                if (ListUtils.isNotNullList(mList)) {
                    mList.clear();
                }
                onRefresh();
                break;
            case R.id.ll_all:
                // Same alternation as the monthly tab, driven by isTotal: desc on the first press,
                // then asc, and so on.
                if (isTotal){
                    totalSort = "asc";
                    isTotal = false;
                }else {
                    totalSort = "desc";
                    isTotal = true;
                }
                monthSort = "";//重置月销量

                tvAll.setTextColor(getResources().getColor(R.color.bottombar_text));
                ivAll.setImageDrawable(  getResources().getDrawable(R.mipmap.icon_sort_over));
                tvMonth.setTextColor(getResources().getColor(R.color.black_66));
                ivMonth.setImageDrawable(  getResources().getDrawable(R.mipmap.icon_sort_nor));
                tvNearby.setTextColor(getResources().getColor(R.color.black_66));
                if (ListUtils.isNotNullList(mList)) {
                    mList.clear();
                }
                onRefresh();
                break;
            case R.id.titlebar_right:
                // Opens search without touching the list, the sorts or the location.
                SkipUtils.start(this,SearchActivity.class);
                break;
        }

    }

    /**
     * 动态权限控制(已注册权限)
     */
    @AfterPermissionGranted(RC_Need)
    private void permissionNeedTask() {
        String perms = Manifest.permission.ACCESS_FINE_LOCATION;
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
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

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtil.log("onPermissionsDenied:" + requestCode + ":" + perms.size());
        // Cancelling the settings dialog closes the whole screen.
        DialogInterface.OnClickListener cancelButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mActivity.finish();
            }
        };
        // It returns true when the permission was denied permanently, having shown a dialog that
        // leads to the app settings; otherwise the permission is asked for again at once, so a
        // plain denial repeats the request until it is granted or blocked for good.
        boolean neverAskAgain = EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.permission_rational_need_location), R.string.permission_setting,
                R.string.permission_cancle, cancelButtonListener, perms);
        if (!neverAskAgain) {
            permissionNeedTask();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String perms = Manifest.permission.ACCESS_FINE_LOCATION;
        // 从系统权限设置页返回
        if (requestCode == 16061) {
            boolean hasNeedPermission = EasyPermissions.hasPermissions(mActivity, perms);
            if (hasNeedPermission) {
                getLocation();
            } else {
                DialogInterface.OnClickListener cancelButtonListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mActivity.finish();
                    }
                };
                EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                        getString(R.string.permission_rational_need_location), R.string.permission_setting,
                        R.string.permission_cancle, cancelButtonListener, Arrays.asList(perms));
            }
        }
    }

 /*****************************************获取位置********************************/
    @TargetApi(23)
    private void getLocation() {
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
//        判断GPS是否正常启动
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Toast.makeText(this, "请开启GPS导航...", Toast.LENGTH_SHORT).show();
//                返回开启GPS导航设置界面
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 0);
            return;
        }
        //监听状态
        lm.addGpsStatusListener(listener);
        // Updates at most once per 1000 ms and only after 1 m of movement keep lat and lon current
        // through locationListener until onDestroy removes it.
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1,
                locationListener);
        //为获取地理位置信息时设置查询条件
        String bestProvider = lm.getBestProvider(getCriteria(), true);
            /*  使用给定的标准找到一个最合适的提供程序。
       　　如果没有一个提供商匹配给定的标准，这可能会返回null。*/
        Location location = lm.getLastKnownLocation(bestProvider);
        //获取当前位置信息
        updateView(location);
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // TODO: Consider calling
                //    ActivityCompat.requestPermissions(#requestPermissions)
                // here to request the missing permissions, and then overriding
                //   public void onRequestPermissionsResult(int requestCode, String[] permissions,
                //                                          int[] grantResults)
                // to handle the case where the user grants the permission. See the documentation
                // for ActivityCompat#requestPermissions for more details.
                return;
            }
        }
    }

    GpsStatus.Listener listener = new GpsStatus.Listener() {
        //得到当前的GPS状态
        @Override
        public void onGpsStatusChanged(int event) {
            switch (event) {
                case GpsStatus.GPS_EVENT_STARTED:
                    LogUtil.log("定位启动");
                    break;
                case GpsStatus.GPS_EVENT_STOPPED:
                    LogUtil.log("定位结束");
                    break;
                case GpsStatus.GPS_EVENT_FIRST_FIX:
                    LogUtil.log("第一次定位");
                    break;
                case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                    GpsStatus gpsStatus = lm.getGpsStatus(null);
//                        返回卫星最大数
                    int maxSatellites = gpsStatus.getMaxSatellites();
//                        获取当前状态
                    Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();//获取卫星颗数
                    int count = 0;
                    while (iters.hasNext() && count <= maxSatellites) {
                        count++;
                        GpsSatellite s = iters.next();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private LocationListener locationListener = new LocationListener() {
      @Override
      public void onLocationChanged(Location location) {
//每次位置发生变化都先更新一次经纬度
          updateView(location);
          LogUtil.log("时间：" + location.getTime());
          LogUtil.log("经度：" + location.getLongitude());
          LogUtil.log("纬度：" + location.getLatitude());
          LogUtil.log("海拔：" + location.getAltitude());
      }

      @Override
      public void onStatusChanged(String provider, int status, Bundle extras) {
          switch (status) {
              case LocationProvider.OUT_OF_SERVICE:
                  LogUtil.log("当前GPS状态为服务区外状态");
                  break;
              case LocationProvider.TEMPORARILY_UNAVAILABLE:
                  LogUtil.log("当前GPS状态为暂停服务状态");
                  break;
              case LocationProvider.AVAILABLE:
                  LogUtil.log("当前GPS状态为可见状态");
                  break;
              default:
                  break;
          }
      }
      @Override
      public void onProviderEnabled(String provider) {
           /* GPS开启时更新经纬度，也应该先判断权限再设置*/
          if (Build.VERSION.SDK_INT >= 23) {
              if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                      == PackageManager.PERMISSION_GRANTED) {
                  // TODO: Consider calling
                  //    ActivityCompat.requestPermissions(#requestPermissions)
                  // here to request the missing permissions, and then overriding
                  //   public void onRequestPermissionsResult(int requestCode, String[] permissions,
                  //                                          int[] grantResults)
                  // to handle the case where the user grants the permission. See the documentation
                  // for ActivityCompat#requestPermissions for more details.
              }
          }
        /*  使用给定的标准找到一个最合适的提供程序。
       　　如果没有一个提供商匹配给定的标准，这可能会返回null。*/
          String bestProvider = lm.getBestProvider(getCriteria(), true);
          Location location = lm.getLastKnownLocation(bestProvider);
          updateView(location);
      }

      @Override
      public void onProviderDisabled(String provider) {
          // Passing null keeps the last coordinates, so a disabled provider does not reset lat and
          // lon to 0.
          updateView(null);
      }
};

    /**
     * 更新经纬度
     *
     * @param location
     */
    private void updateView(Location location) {
        // Only a non-null location changes lat and lon; getAllStoreData reads them on its next
        // request.
        if (location != null) {
            lon = location.getLongitude();
            lat = location.getLatitude();
            LogUtil.log("经度"+lon+"纬度"+lat);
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
        // Used by getLocation and onProviderEnabled together with enabledOnly true, so only
        // providers that are switched on are candidates.
        Criteria criteria = new Criteria();
        //设置定位精确度 Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        //设置是否要求速度
        criteria.setSpeedRequired(false);
        // 设置是否允许运营商收费
        criteria.setCostAllowed(false);
        //设置是否需要方位信息
        criteria.setBearingRequired(false);
         //设置是否需要海拔信息
        criteria.setAltitudeRequired(false);
         // 设置对电源的需求
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The nearby tab's GPS updates end with the screen.
        if (lm != null) {
            // lm is assigned only when getLocation runs, so it stays null, with nothing to remove,
            // if the nearby tab never reached it.
            lm.removeUpdates(locationListener);
            lm.removeGpsStatusListener(listener);
        }
        ButterKnife.unbind(this);
    }
}
