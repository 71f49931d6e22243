/*
 * Shows one shop's products in a two-column grid with pull-to-refresh and scroll-triggered paging,
 * and lets the user open a product or add it to the cart. initData sets up the grid, adapter and
 * listeners, reads the shop id from the host activity's intent, then requests the first batch.
 * Every fetch goes through getStoreProductData. The loadMore flag, set by the scroll listener and
 * cleared by onRefresh, decides whether a response is appended to mList or replaces it. The footer
 * flag set on each response also tells the scroll listener whether another page may exist. Opening
 * a product and adding to the cart both send a logged-out user to LoginActivity instead.
 */
package com.brameria.forfarm.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brameria.forfarm.R;
import com.brameria.forfarm.activity.LoginActivity;
import com.brameria.forfarm.activity.ProductDetailsActivity;
import com.brameria.forfarm.adapter.StoreProductAdapter;
import com.brameria.forfarm.domain.HotSaleBean;
import com.brameria.forfarm.framework.activity.BaseFragment;
import com.brameria.forfarm.framework.bean.SubBaseResponse;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.ListUtils;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.response.StoreProListBean;
import com.lzy.widget.HeaderScrollHelper;

import java.util.List;

public class StoreProductFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private StoreProductAdapter mAdapter;
    private String shopId;
    private List<HotSaleBean> mList;
    /**
     * Offset of the last loaded batch. A load-more requests pageIndex + 10, and pageIndex only
     * advances after that request succeeds: 0, then a request for 10, then 10, then a request for
     * 20.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Set to true by the scroll listener before it requests the next page, and set to false only
     * by onRefresh. The first load in initData sees its default false value.
     */
    private boolean loadMore;

    private GridLayoutManager gridLayoutManager;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_store_product, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mAdapter = new StoreProductAdapter(getActivity());
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recycleView.setLayoutManager(gridLayoutManager);
        recycleView.setAdapter(mAdapter);
        swipeRefresh.setColorSchemeResources(R.color.primary, R.color.primary_dark,
                R.color.primary_light, R.color.accent);
        swipeRefresh.setOnRefreshListener(this);
        recycleView.addOnScrollListener(mOnScrollListener);
        // The shop id comes from the host activity's "ShopId" extra. It must be read before the
        // first request, because getStoreProductData sends it.
        shopId = getActivity().getIntent().getStringExtra("ShopId");
        pageIndex = 0;
        getStoreProductData(pageIndex);
        // Both callbacks index into mList by adapter position, so they rely on mList matching what
        // the adapter was last given in setmDate.
        mAdapter.setOnItemClickListener(new StoreProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Product details need a login. Otherwise the login screen opens with fromType 0
                // and no product id.
                if (softApplication.isLogin()) {
                    bundle.putString("ProId", mList.get(position).getId());
                    SkipUtils.start(getActivity(), ProductDetailsActivity.class, bundle);
                } else {
                    bundle.putInt("fromType", 0);
                    SkipUtils.start(getActivity(), LoginActivity.class, bundle);
                }
            }

            @Override
            public void onItemAdd(View view, int position) {
                String proId = mList.get(position).getId();
                // The product's minimum purchase quantity is used as the amount added to the cart.
                int proNum = mList.get(position).getMinBuyNum();
                doAddTrolley(proId, proNum);
            }
        });
    }

    private void getStoreProductData(int index) {
        showProgressDialog();
        // Asks for 10 products starting at the given offset for this shop.
        Request request = RequestMaker.getInstance().getStoreProListRequest(shopId,
                10, index, "", "");
        getNetWorkDate(request, new SubBaseParser<>(StoreProListBean.class),
                new OnCompleteListener<StoreProListBean>(getActivity()) {
                    @Override
                    public void onSuccessed(StoreProListBean result, String resultString) {
                        // The dialog is dismissed here and again in onCompleted, so it closes
                        // whichever callback runs.
                        dismissProgressDialog();
                        swipeRefresh.setRefreshing(false);
                        // The footer is hidden first and shown again only when a full batch of 10
                        // or more arrives. A shorter batch leaves it hidden, which stops the
                        // scroll listener from paging.
                        mAdapter.isShowFooter(false);
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                        } else if (result.code.equals("0")) {
                            if (ListUtils.isNullList(result.getReturnData().getProList())) {
                                // An empty or null product list only shows a toast. The existing
                                // items stay as they were.
                                showToastLong("当前店铺没有商品");
                            } else {
                                if (result.getReturnData().getProList().size() > 9) {
                                    mAdapter.isShowFooter(true);
                                }
                                // When loading more, the batch is appended and pageIndex advances
                                // by 10, so the next scroll requests the batch after it. A refresh
                                // replaces the list and resets pageIndex to 0.
                                if (loadMore){
                                    pageIndex += 10;
                                    mList.addAll(result.getReturnData().getProList());
                                }else {
                                    pageIndex = 0;

                                    mList = result.getReturnData().getProList();
                                }
                                // Both branches hand the adapter the current mList, whether it was
                                // appended to or replaced.
                                mAdapter.setmDate(mList);

                            }

                        }

                    }

                    @Override
                    public void onCompleted(StoreProListBean result, String resultString) {
                        super.onCompleted(result, resultString);
                        dismissProgressDialog();
                    }
                });
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Cached in onScrolled, because onScrollStateChanged does not receive a position.
        private int lastVisibleItem;


        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Triggers when scrolling stops with the adapter's last position visible and the
            // footer showing. For example, with 11 items and lastVisibleItem 10, 10 + 1 == 11, so
            // the next page loads.
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    lastVisibleItem + 1 == mAdapter.getItemCount() && mAdapter.isShowFooter()) {


                loadMore = true;
                // pageIndex is not changed here. The success callback adds 10 once the batch
                // arrives.
                getStoreProductData(pageIndex + 10);

            }
        }
    };

    @Override
    public void onRefresh() {
        // A refresh always requests offset 0, and because loadMore is false the response replaces
        // the list.
        loadMore = false;
        getStoreProductData(0);
    }

    private void doAddTrolley(String id, int num) {
        Bundle bundle = new Bundle();
        String token = "";
        String account = "";
        // When logged out, the login screen is opened and nothing is sent.
        if (softApplication.isLogin()) {
            // The saved token and user name go with the cart request.
            token = SharedPrefHelper.getInstance().getToken();
            account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
        } else {
            bundle.putInt("fromType", 0);
            SkipUtils.start(getActivity(), LoginActivity.class, bundle);
            return;
        }

        Request netWorkDate = RequestMaker.getInstance().getAddTrolleyRequest(id, num, token, account);
        showProgressDialog();
        getNetWorkDate(netWorkDate, new SubBaseParser<>(SubBaseResponse.class),
                new OnCompleteListener<SubBaseResponse>(getActivity()) {
                    @Override
                    public void onSuccessed(SubBaseResponse result, String resultString) {
                        dismissProgressDialog();
                        // On success only the server's message is shown. The list is not reloaded.
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                        } else if (result.code.equals("0")) {
                            showToast(result.message);
                        }
                    }

                    @Override
                    public void onCompleted(SubBaseResponse result, String resultString) {
                        super.onCompleted(result, resultString);
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public View getScrollableView() {
        // Hands the grid to HeaderScrollHelper, so it can check this list's scroll position when
        // coordinating with a header.
        return recycleView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
