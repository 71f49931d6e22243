/*
 * Shows a paged product list with pull-to-refresh. initData starts at offset 0 with a page size of
 * 10. A scroll listener requests the next offset when scrolling stops on the last row while the
 * footer is shown. getFindGoodsData's callback either appends the response to mList and advances
 * pageIndex, or replaces mList, depending on loadMore. It shows the footer only when a full page
 * came back. Tapping a row opens product details when the user is logged in, and the login screen
 * otherwise.
 */
package com.brameria.forfarm.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brameria.forfarm.R;
import com.brameria.forfarm.activity.LoginActivity;
import com.brameria.forfarm.activity.ProductDetailsActivity;
import com.brameria.forfarm.adapter.FindGoodAdapter;
import com.brameria.forfarm.domain.HotSaleBean;
import com.brameria.forfarm.framework.activity.BaseFragment;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.util.DensityUtil;
import com.brameria.forfarm.framework.util.ListUtils;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.response.FindProResponse;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class FindFragment extends BaseFragment implements FindGoodAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.view)
    View views;
    private FindGoodAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private List<HotSaleBean> mList;
    /**
     * pageIndex is an item offset sent with the request, not a page number, and it steps by
     * pageSize.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Chooses append or replace in the response callback. The scroll listener sets it true and
     * onRefresh sets it false. The first load sees its default of false.
     */
    private boolean loadMore;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_find, null);
        setMyTitle(view, getString(R.string.title_find), "", 0, "", 0);
        ButterKnife.bind(this, view);
        // The spacer view is visible from API level 19 upward and removed from layout (GONE) below
        // that.
        if (Build.VERSION.SDK_INT >= 19) {
            views.setVisibility(View.VISIBLE);
        } else {
            views.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        swipeRefresh.setColorSchemeResources(R.color.primary, R.color.primary_dark, R.color.primary_light, R.color.accent);
        swipeRefresh.setOnRefreshListener(this);
        // The adapter gets no list here, and mList stays null until the first response. That first
        // response always replaces mList, because the footer that enables load-more only appears
        // after a response.
        mAdapter = new FindGoodAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.common_bg).size(DensityUtil.dip2px(getActivity(), 1)).build();
        recycleView.addItemDecoration(dividerItemDecoration);
        mAdapter.setOnItemClickListener(this);
        recycleView.addOnScrollListener(mOnScrollListener);
        pageIndex = 0;
        // Ten items per request. This same value also sets the full-page test and the offset step.
        pageSize = 10;
        getFindGoodsData(pageIndex);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Updated on every scroll, so onScrollStateChanged sees where the list stopped.
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //RecyclerView已经停止滚动
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && lastVisibleItem + 1 == mAdapter.getItemCount() && mAdapter.isShowFooter()) {
                loadMore = true;
                // Requests the offset after the current one, but pageIndex itself only advances on
                // success. For example, pageIndex 0 requests offset 10, and success moves
                // pageIndex to 10, so the next stop requests 20. A failed request retries the same
                // offset.
                getFindGoodsData(pageIndex + pageSize);
            }
        }
    };

    private void getFindGoodsData(int page) {
        // Every request, whether first load, refresh or load-more, shows the progress dialog.
        showProgressDialog();
        Request request = RequestMaker.getInstance().getFindProRequest(pageSize, page);
        getNetWorkDate(request, new SubBaseParser<FindProResponse>(FindProResponse.class), new OnCompleteListener<FindProResponse>(getActivity()) {
            @Override
            public void onSuccessed(FindProResponse result, String resultString) {
                dismissProgressDialog();
                swipeRefresh.setRefreshing(false);
                // The footer is hidden first and shown again only for a full page, so a short or
                // empty page stops further load-more.
                mAdapter.isShowFooter(false);
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else if (result.code.equals("0")) {
                    if (result.getReturnData() != null && !ListUtils.isNullList(result.getReturnData().getProList())) {
                        // Size greater than pageSize - 1 means at least pageSize items. Ten items
                        // keeps the footer and more loading possible, while seven hides it.
                        if (result.getReturnData().getProList().size() > pageSize - 1) {
                            mAdapter.isShowFooter(true);
                        }
                        if (loadMore) {
                            pageIndex += pageSize;
                            mList.addAll(result.getReturnData().getProList());
                        } else {
                            // A refresh or the first load resets the offset and takes the
                            // response's own list as mList.
                            pageIndex = 0;
                            mList = result.getReturnData().getProList();
                        }
                        mAdapter.setmDate(mList);
                    } else {
                        // On an empty result the current rows stay, and the footer stays hidden.
                        showToast("未查询到数据");
                    }
                } else {
                    // A non-zero code shows the server's message, and the list is not changed.
                    showToast(result.message);
                }
            }

            @Override
            public void onCompleted(FindProResponse result, String resultString) {
                super.onCompleted(result, resultString);
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        if (softApplication.isLogin()) {
            Bundle bundle = new Bundle();
            // The position indexes mList directly, with no header offset.
            bundle.putString("ProId", mList.get(position).getId());
            SkipUtils.start(getActivity(), ProductDetailsActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            // A non-logged-in tap goes to login with fromType 0 instead of opening the product.
            bundle.putInt("fromType", 0);
            SkipUtils.start(getActivity(), LoginActivity.class, bundle);
        }
    }

    @Override
    public void onRefresh() {
        // Clearing loadMore makes the response replace the list and reset pageIndex to 0.
        loadMore = false;
        getFindGoodsData(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields after the view is torn down.
        ButterKnife.unbind(this);
    }
}
