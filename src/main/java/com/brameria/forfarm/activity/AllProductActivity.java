/*
 * Shows a paged product list that can be filtered by catalog and sorted by price or sales.
 * initView reads an optional catalog id and name from the launching intent, sets up the list and
 * pull-to-refresh, loads the catalogs for the category popup and requests the first page.
 * getAllProductData sends the current catalog, priceSort and sellSort with a start offset. The
 * shared loadMore flag decides whether the response replaces mList or is appended to it, and
 * pageIndex holds the offset of the last page loaded. Each sort or category tap resets the other
 * sort and reloads from offset 0, and scrolling to the footer asks for the next page.
 */
package com.brameria.forfarm.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.adapter.FindGoodAdapter;
import com.brameria.forfarm.adapter.ProKindsAdapter;
import com.brameria.forfarm.domain.CatalogTypebean;
import com.brameria.forfarm.domain.HotSaleBean;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.util.DensityUtil;
import com.brameria.forfarm.framework.util.ListUtils;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.response.ProListResponse;
import com.brameria.forfarm.response.TypeListResponse;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AllProductActivity extends BaseActivity implements View.OnClickListener, FindGoodAdapter.OnItemClickListener
        , SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_kinds)
    TextView tvKinds;
    @Bind(R.id.iv_kinds)
    ImageView ivKinds;
    @Bind(R.id.ll_kinds)
    LinearLayout llKinds;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_price)
    ImageView ivPrice;
    @Bind(R.id.ll_price)
    LinearLayout llPrice;
    @Bind(R.id.tv_sales)
    TextView tvSales;
    @Bind(R.id.iv_sales)
    ImageView ivSales;
    @Bind(R.id.ll_sales)
    LinearLayout llSales;
    @Bind(R.id.tv_null)
    TextView tvNull;

    private FindGoodAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;


    /**
     * Set to true just before a next-page request and to false by onRefresh; the success handler
     * reads it to choose between append and replace, so it must be set before getAllProductData is
     * called.
     */
    private boolean loadMore;
    private List<HotSaleBean> mList;
    /**
     * Holds a start offset, not a page number: with pageSize 10 pages start at 0, 10, 20. It
     * advances only when a load-more response arrives with a list.
     */
    private int pageIndex;
    private int pageSize;
    private PopupWindow mPopWindow;
    /**
     * Catalogs shown in the popup; stays null until getProType receives code "0".
     */
    private List<CatalogTypebean> mDate;
    private ProKindsAdapter sAdapter;
    /**
     * Sort values are sent in the request as they are, and empty means no sort on that key; each
     * sort tap clears the other key and a category pick clears both, so at most one is non-empty.
     */
    private String priceSort = "";

    /**
     * Remembers the last direction so each tap flips it: the first price tap gives desc, the next
     * asc, then desc again. The sales toggle works the same way, and neither flag is reset by the
     * other row or by a category pick.
     */
    private boolean isPrice =  false;
    private boolean isSell = false;
    private String sellSort = "";
    /**
     * Null when the intent has no extras or no such key, and sent in the request unchanged.
     */
    private String  CatalogId;
    private String  CatalogName;



    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_product_all);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_product_all), "", R.mipmap.titlebar_back, "", R.mipmap.icon_search);
        // Must follow setContentView, since binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
    }


    @Override
    public void initView() {

        // Without extras, CatalogId stays null and tvKinds keeps its layout text.
        if(getIntent().getExtras()!=null){
            CatalogId = getIntent().getExtras().getString("CatalogId");
            CatalogName = getIntent().getExtras().getString("CatalogName");
            tvKinds.setText(CatalogName);

        }



        // 设置刷新
        swipeRefresh.setColorSchemeResources(R.color.primary, R.color.primary_dark, R.color.primary_light, R.color.accent);
        swipeRefresh.setOnRefreshListener(this);
        // 获取分类列表
        getProType();

        // Created before the first request so paging can append to it; a refresh response later
        // replaces it with the returned list.
        mList = new ArrayList<HotSaleBean>();
        mAdapter = new FindGoodAdapter(this);
        mLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(mLayoutManager);
        recycleView.setAdapter(mAdapter);
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.common_bg)
                .size(DensityUtil.dip2px(this, 1))
                .build();
        recycleView.addItemDecoration(dividerItemDecoration);
        recycleView.addOnScrollListener(mOnScrollListener);
        mAdapter.setOnItemClickListener(this);

        // The start offset of 0 and the page size of 10 also drive the full-page check that
        // decides whether another page is requested.
        pageIndex = 0;// 起始位置
        pageSize = 10;// 查询条数

        // loadMore is still false here, so the first response replaces mList.
        getAllProductData(pageIndex);
    }


    /**
     * Fetches the catalog list used by the category popup; the result only fills mDate and touches
     * no views.
     */
    private void getProType() {
        Request request = RequestMaker.getInstance().getProTypeRequest();
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<TypeListResponse>(TypeListResponse.class),
                new OnCompleteListener<TypeListResponse>(this) {

                    @Override
                    public void onSuccessed(TypeListResponse result, String resultString) {
                        dismissProgressDialog();
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                        } else {
                            // On any other code mDate keeps its previous value and no message is
                            // shown.
                            if (result.code.equals("0")) {
                                // A fresh list is created even when the response carries none, so
                                // after a "0" reply the popup gets an empty list rather than null.
                                mDate = new ArrayList<CatalogTypebean>();
                                if (ListUtils.isNotNullList(result.getReturnData())) {
                                    mDate.addAll(result.getReturnData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onCompleted(TypeListResponse result, String resultString) {
                        super.onCompleted(result, resultString);
                        dismissProgressDialog();
                    }
                });
    }


    /**
     * Pull-to-refresh and every sort or category change end here: clearing loadMore makes the
     * response replace mList, and offset 0 restarts paging.
     */
    @Override
    public void onRefresh() {
        loadMore = false;
        getAllProductData(0);
    }

    private void getAllProductData(int page) {
        // The request takes the catalog and sort fields as they are now, so callers must update
        // those fields before calling.
        Request request = RequestMaker.getInstance().getAllProRequest(CatalogId,priceSort,sellSort,pageSize, page);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<ProListResponse>(ProListResponse.class),
                new OnCompleteListener<ProListResponse>(this) {

                    @Override
                    public void onSuccessed(ProListResponse result, String resultString) {
                        dismissProgressDialog();
                        // The refresh spinner stops whatever the outcome, including a null result
                        // or an error code.
                        swipeRefresh.setRefreshing(false);
                        // The footer is hidden first and shown again only when the page turns out
                        // to be full.
                        mAdapter.isShowFooter(false);

                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                        } else {
                            if (result.code.equals("0")) {
                                // A null list is shown as no data: the empty text appears and the
                                // list is hidden, unless earlier pages are already shown.
                                if (result.getReturnData() == null) {
                                    if (!loadMore) {
                                        tvNull.setVisibility(View.VISIBLE);
                                        swipeRefresh.setVisibility(View.GONE);
                                    }
                                } else {
                                    tvNull.setVisibility(View.GONE);
                                    swipeRefresh.setVisibility(View.VISIBLE);
                                    // A full page (at least pageSize rows, e.g. 10 of 10) is taken
                                    // to mean more may follow, so the footer stays on and the
                                    // scroll listener can fetch again; 9 rows ends paging.
                                    if (result.getReturnData().size() > (pageSize - 1)) {// 有下一页
                                        mAdapter.isShowFooter(true);
                                    }
                                    if (loadMore) {
                                        // The offset moves only once data arrives: the next-page
                                        // request at pageIndex + pageSize succeeds, and pageIndex
                                        // becomes that same offset.
                                        pageIndex += pageSize;
                                        mList.addAll(result.getReturnData());
                                    } else {
                                        pageIndex = 0;
                                        // mList becomes the response's own list object, so later
                                        // clears in onClick and appends on load-more act on it.
                                        mList = result.getReturnData();
                                    }
                                    // The adapter is given the same list object that mList holds.
                                    mAdapter.setmDate(mList);
                                }
                            } else {
                                // Any code other than "0" shows the server's message and leaves
                                // the list as it was.
                                showToast(result.message);
                            }
                        }
                    }

                    @Override
                    public void onCompleted(ProListResponse result, String resultString) {
                        super.onCompleted(result, resultString);
                        dismissProgressDialog();
                    }
                });
    }


    /**
     * position indexes mList, the list last passed to the adapter.
     */
    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // Users who are not logged in go to the login screen with fromType 0, and the tapped
        // product id is not passed on.
        if (softApplication.isLogin()) {
            bundle.putString("ProId", mList.get(position).getId());
            SkipUtils.start(this, ProductDetailsActivity.class, bundle);
        } else {
            bundle.putInt("fromType", 0);
            SkipUtils.start(this, LoginActivity.class, bundle);
        }
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @OnClick({R.id.ll_kinds, R.id.ll_price, R.id.ll_sales, R.id.titlebar_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This only restyles the bar and opens the popup; the catalog and sorts change only
            // when an item in the popup is picked.
            case R.id.ll_kinds:
                tvKinds.setTextColor(getResources().getColor(R.color.bottombar_text));
                tvPrice.setTextColor(getResources().getColor(R.color.black_66));
                ivPrice.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sort_nor));
                tvSales.setTextColor(getResources().getColor(R.color.black_66));
                ivSales.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sort_nor));

                showPopupWindow();


                break;
            case R.id.ll_price:
                if(isPrice){
                    priceSort = "asc";
                    isPrice = false;
                }else{
                    priceSort = "desc";
                    isPrice = true;
                }
                // Price and sales sorting are exclusive, so the sales sort is cleared before
                // reloading.
                sellSort = "";

                // Old rows are dropped before the request; the refresh response then replaces
                // mList.
                if (ListUtils.isNotNullList(mList)) {
                    mList.clear();
                }
                onRefresh();


                tvKinds.setTextColor(getResources().getColor(R.color.black_66));
                tvPrice.setTextColor(getResources().getColor(R.color.bottombar_text));
                ivPrice.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sort_over));
                tvSales.setTextColor(getResources().getColor(R.color.black_66));
                ivSales.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sort_nor));

                break;
            case R.id.ll_sales:
                if(isSell){
                    sellSort = "asc";
                    isSell = false;
                }else{
                    sellSort = "desc";
                    isSell = true;
                }
                // Mirrors the price branch, clearing the price sort so only the sales sort is
                // sent.
                priceSort = "";
                if (ListUtils.isNotNullList(mList)) {
                    mList.clear();
                }
                onRefresh();

                tvKinds.setTextColor(getResources().getColor(R.color.black_66));
                tvSales.setTextColor(getResources().getColor(R.color.bottombar_text));
                ivSales.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sort_over));
                tvPrice.setTextColor(getResources().getColor(R.color.black_66));
                ivPrice.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sort_nor));

                break;
            case R.id.titlebar_right:
                // Opens search with no extras.
                SkipUtils.start(this, SearchActivity.class);

                break;
        }
    }


    // 滑动监听
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Updated on every scroll event, so when scrolling stops it holds the last visible
        // position.
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads only when scrolling stops with the adapter's last item in view and the footer
            // enabled, which happens only after a full page.
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && lastVisibleItem + 1 == mAdapter.getItemCount()
                    && mAdapter.isShowFooter()) {
                //加载更多
                loadMore = true;
                // Asks for the page after the last one loaded: after the first page pageIndex is
                // 0, so this requests 10, and on success pageIndex becomes 10, so the next request
                // is 20.
                getAllProductData(pageIndex + pageSize);
            }
        }
    };

    // 显示产品类型
    private void showPopupWindow() {

        // The popup and its adapter are rebuilt on every open from whatever mDate holds at that
        // moment.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_store_show, null);
        ListView mView = contentView.findViewById(R.id.my_listview);
        sAdapter = new ProKindsAdapter(this, mDate);
        mView.setAdapter(sAdapter);
        mView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a catalog switches the filter, clears both sorts and reloads from offset
                // 0, then closes the popup.
                CatalogId = mDate.get(position).getId();
                tvKinds.setText(mDate.get(position).getCatalogName());
                mList.clear();
                sellSort = "";
                priceSort = "";
                onRefresh();
                mPopWindow.dismiss();
            }
        });
        // Passing true as the last argument makes the window focusable, so it takes key and touch
        // input while it is open.
        mPopWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // A colour value of zero is fully transparent, so only the inflated list shows.
        ColorDrawable dw = new ColorDrawable(0x0000);
        // 设置弹出窗体的背景
        mPopWindow.setBackgroundDrawable(dw);
        // 触摸弹出窗体外部时关闭，需要先设置背景
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setAnimationStyle(R.style.pop_bottom_top_anim);
        // 显示在分类栏正下方
        mPopWindow.showAsDropDown(llKinds);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears the view fields set by ButterKnife.bind in
        // setContentLayout.
        ButterKnife.unbind(this);
    }


}
