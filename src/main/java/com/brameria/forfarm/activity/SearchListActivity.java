/*
 * Search results screen: it pages through products matching the term received as "proName", ten
 * per request, in a RecyclerView inside a pull-to-refresh container. initView sends the first
 * request at offset 0. Pulling down reloads from 0 with loadMore false, and reaching the last item
 * while the adapter shows its footer requests offset pageIndex + pageSize with loadMore true. The
 * callback in getSearchGoodsData reads loadMore to choose between replacing mList and appending to
 * it, so each caller sets that flag before calling. Tapping a row opens product details for
 * logged-in users and the login screen otherwise.
 */
package com.brameria.forfarm.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brameria.forfarm.R;
import com.brameria.forfarm.adapter.FindGoodAdapter;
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
import com.brameria.forfarm.response.SearchProResponse;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页面
 */
public class SearchListActivity extends BaseActivity implements FindGoodAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.tv_null)
    TextView tvNull;
    private FindGoodAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private List<HotSaleBean> mList;
    /**
     * Search term from the launching intent. It stays null when there are no extras and is sent as
     * is in every request.
     */
    private String proName;
    /**
     * Row offset of the last loaded page, not a page number: 0, 10, 20 and so on. It advances by
     * pageSize only after a successful append.
     */
    private int pageIndex;
    /**
     * Set to 10 in initView. It is also the row count a reply must reach for the load-more footer
     * to show.
     */
    private int pageSize;
    /**
     * True while the pending request is a next-page load. The scroll listener sets it and
     * onRefresh clears it; the first load relies on its default false.
     */
    private boolean loadMore;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_search_list);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_search), "", R.mipmap.titlebar_back, "", 0);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        if (getIntent().getExtras() != null) {
            proName = getIntent().getExtras().getString("proName");
        }
        swipeRefresh.setColorSchemeResources(R.color.primary, R.color.primary_dark, R.color.primary_light, R.color.accent);
        swipeRefresh.setOnRefreshListener(this);
        mList = new ArrayList<>();
        mAdapter = new FindGoodAdapter(this);
        mLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(mLayoutManager);
        recycleView.setAdapter(mAdapter);
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.common_bg)
                .size(DensityUtil.dip2px(this, 1))
                .build();
        recycleView.addItemDecoration(dividerItemDecoration);
        mAdapter.setOnItemClickListener(this);
        recycleView.addOnScrollListener(mOnScrollListener);
        // The first load starts at offset 0 and, with loadMore still false, replaces the list.
        pageIndex = 0;
        pageSize = 10;
        getSearchGoodsData(pageIndex);
    }

    /**
     * page is the row offset sent with pageSize. Callers pass 0 for a fresh load or
     * pageIndex + pageSize for the next page.
     */
    private void getSearchGoodsData(int page) {
        showProgressDialog();
        Request request = RequestMaker.getInstance().getSearchProRequest(pageSize, page, proName);
        getNetWorkDate(request, new SubBaseParser<>(SearchProResponse.class), new OnCompleteListener<SearchProResponse>(this) {
            @Override
            public void onSuccessed(SearchProResponse result, String resultString) {
                dismissProgressDialog();
                // The spinner and the footer are reset on every successful reply, so a later
                // branch must turn the footer back on for more pages to load.
                swipeRefresh.setRefreshing(false);
                mAdapter.isShowFooter(false);
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else if (result.code.equals("0")) {
                    // A null or empty first page hides the whole list and shows tv_null; an empty
                    // later page keeps the results already shown.
                    if (ListUtils.isNullList(result.getReturnData())) {
                        if (!loadMore) {
                            tvNull.setVisibility(View.VISIBLE);
                            swipeRefresh.setVisibility(View.GONE);
                        }
                    } else {
                        tvNull.setVisibility(View.GONE);
                        swipeRefresh.setVisibility(View.VISIBLE);
                        // A full page, for example 10 rows when pageSize is 10, turns the footer
                        // back on, which lets the scroll listener request the next page. A short
                        // page of 7 rows leaves it off and ends paging.
                        if (result.getReturnData().size() > pageSize - 1) {
                            mAdapter.isShowFooter(true);
                        }
                        if (loadMore) {
                            // The offset advances only here. For example, the scroll listener
                            // requests 0 + 10, and when that reply arrives pageIndex becomes 10,
                            // matching the offset that was sent.
                            pageIndex += pageSize;
                            mList.addAll(result.getReturnData());
                        } else {
                            pageIndex = 0;
                            // A refresh replaces mList with the returned list, so rows appended
                            // earlier are dropped and the offset restarts at 0.
                            mList = result.getReturnData();
                        }
                        mAdapter.setmDate(mList);
                    }
                } else {
                    // A non-zero code shows the server message. The footer stays hidden, so paging
                    // stops until a refresh.
                    showToast(result.message);
                }
            }

            @Override
            public void onCompleted(SearchProResponse result, String resultString) {
                super.onCompleted(result, resultString);
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onRefresh() {
        loadMore = false;
        // Reloads from offset 0 with loadMore cleared, so the reply replaces the current rows
        // rather than appending to them.
        getSearchGoodsData(0);
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // Details require a login. Otherwise the login screen opens with fromType 0, and the
        // tapped product is not passed along.
        if (softApplication.isLogin()) {
            bundle.putString("ProId", mList.get(position).getId());
            SkipUtils.start(this, ProductDetailsActivity.class, bundle);
        } else {
            bundle.putInt("fromType", 0);
            SkipUtils.start(this, LoginActivity.class, bundle);
        }
    }

    /**
     * Updated on every scroll so that onScrollStateChanged can tell whether the last adapter item
     * is on screen when scrolling stops.
     */
    private int lastVisibleItem;

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 滚动到底部
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount() && mAdapter.isShowFooter()) {
                loadMore = true;
                getSearchGoodsData(pageIndex + pageSize);
            }
        }
    };
}
