/*
 * Shows a paged list of consultations fetched for the expert id passed in the host activity's
 * intent, with pull-to-refresh and load-more at the bottom of the list. initData sets up the
 * RecyclerView and requests page 0. onRefresh requests page 0 again, and the scroll listener
 * requests pageIndex + 1 once the list rests at its last item with the footer shown. Both paths go
 * through getConsultDate, whose callback reads the shared loadMore flag to decide whether to
 * append to mList or replace it, and whether to advance or reset pageIndex. Tapping a row opens
 * the detail screen with that row's id taken from mList.
 */
package com.brameria.forfarm.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brameria.forfarm.R;
import com.brameria.forfarm.activity.ConsultDetailsActivity;
import com.brameria.forfarm.adapter.ConsultListAdapter;
import com.brameria.forfarm.framework.activity.BaseFragment;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.DensityUtil;
import com.brameria.forfarm.framework.util.ListUtils;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.response.CusultListResponse;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 咨询列表
 */
public class ConsultListFragment extends BaseFragment implements ConsultListAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private LinearLayoutManager layoutManager;

    private ConsultListAdapter mAdapter;
    /**
     * Expert id from the intent extras. It stays null when the intent has none, and null is then
     * passed into every list request.
     */
    private String experterId;

    /**
     * Index of the last page that loaded successfully. It moves forward only when a load-more
     * response adds rows.
     */
    private int pageIndex;
    /**
     * Starts false, so the first response replaces the list. The scroll listener sets it true, and
     * only onRefresh sets it back.
     */
    private boolean loadMore;
    /**
     * The rows the adapter shows. onItemClick looks up positions here, so it must stay in the
     * adapter's order.
     */
    private List<CusultListResponse.AtTrainingOnlineaskListEntity> mList;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_consult_list, null);
        // initData reads recycleView and swipeRefresh, so these fields must be bound before it
        // runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData(Bundle bundle) {
        // The same "id" extra is what the detail and publish screens also use to identify their
        // target.
        if (this.getActivity().getIntent().getExtras() != null) {
            experterId = this.getActivity().getIntent().getExtras().getString("id");
        }
        mAdapter = new ConsultListAdapter(this.getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(this
                .getActivity()).colorResId(R.color.common_bg)
                .size(DensityUtil.dip2px(getActivity(), 2))
                .build();
        recycleView.addItemDecoration(dividerItemDecoration);
        mAdapter.setOnItemClickListener(this);

        // 设置下拉刷新
        swipeRefresh.setColorSchemeResources(R.color.primary, R.color.primary_dark, R.color.primary_light, R.color.accent);
        swipeRefresh.setOnRefreshListener(this);
        recycleView.addOnScrollListener(mOnScrollListener);
        // With loadMore still false, this first page 0 response replaces mList rather than
        // appending to it.
        pageIndex = 0;
        getConsultDate(pageIndex);
    }

    private void getConsultDate(int page) {
        // Without a stored farm token, the method shows a toast and returns before any request or
        // progress dialog.
        if (StringUtil.isNullOrEmpty(SharedPrefHelper.getInstance().getFarmToken())) {
            showToast("请登录农户账号");
            return;
        }
        String token = SharedPrefHelper.getInstance().getFarmToken();
        // The page number is sent as text, so page 2 goes out as "2".
        Request request = RequestMaker.getInstance().getCusultDateRequest("" + page, token, experterId);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<CusultListResponse>(CusultListResponse.class),
                new OnCompleteListener<CusultListResponse>(getActivity()) {
                    @Override
                    public void onSuccessed(CusultListResponse result, String resultString) {
                        dismissProgressDialog();
                        // This stops the pull-to-refresh spinner on every successful callback,
                        // whether or not the response carries rows.
                        swipeRefresh.setRefreshing(false);
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                        } else {
                            if (result.result) {
                                // The footer is cleared first, so an empty page or a short page
                                // leaves load-more switched off.
                                mAdapter.isShowFooter(false);
                                if (ListUtils.isNullList(result.getAtTrainingOnlineaskList())) {
                                    showToast("未查询到数据");
                                } else {
                                    // A page of 10 or more items turns the footer on, which is
                                    // what lets the scroll listener trigger load-more; a shorter
                                    // or empty page turns it off.
                                    if (result.getAtTrainingOnlineaskList().size() > 9) {
                                        mAdapter.isShowFooter(true);
                                    }
                                    // For example, after a first page of 10 rows, scrolling to the
                                    // end requests page 1 with loadMore true. On success pageIndex
                                    // becomes 1 and the new rows are appended, giving 20.
                                    if (loadMore) {
                                        pageIndex++;
                                        mList.addAll(result.getAtTrainingOnlineaskList());
                                    } else {
                                        pageIndex = 0;
                                        mList = result.getAtTrainingOnlineaskList();
                                    }
                                    // The adapter is handed the same list object each time,
                                    // including after an append.
                                    mAdapter.setmDate(mList);
                                }
                            }
                        }
                    }

                    @Override
                    public void onCompleted(CusultListResponse result, String resultString) {
                        super.onCompleted(result, resultString);
                        // The dialog is also dismissed on this callback path, not only on the
                        // success path.
                        dismissProgressDialog();
                    }
                });

    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Position of the last visible row, refreshed on every scroll event. onScrollStateChanged
        // reads it once scrolling stops.
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // This fires only at rest with the adapter's last position visible. If the adapter
            // reports 11 items, position 10 must be showing. It also needs the footer, which only
            // a full page turns on.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == mAdapter.getItemCount() && mAdapter.isShowFooter()) {
                loadMore = true;
                // pageIndex is not advanced here, so a request that fails asks for the same page
                // again next time.
                getConsultDate(pageIndex + 1);
            }
        }
    };

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes mList directly and relies on it matching the adapter's rows.
        bundle.putString("id", mList.get(position).getId());
        SkipUtils.start(this.getActivity(), ConsultDetailsActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        // Clearing the flag makes the page 0 response replace the list and reset pageIndex to 0.
        loadMore = false;
        getConsultDate(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
