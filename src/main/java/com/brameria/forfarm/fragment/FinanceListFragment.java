/*
 * Shows the finance entries returned for the stored farm token in an XRecyclerView with a divider
 * between rows. initView inflates the layout and binds recycleView, and initData then wires the
 * adapter and sends a single request. A successful response appends its entries to mList, which
 * the adapter shares. Tapping a row opens the detail screen with that entry's id. The same list
 * view is also handed to the header-scroll container as its scrollable view.
 */
package com.brameria.forfarm.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brameria.forfarm.R;
import com.brameria.forfarm.activity.FinanceDetailsActivity;
import com.brameria.forfarm.adapter.MyLoanListAdapter;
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
import com.brameria.forfarm.response.MyLoanListResponse;
import com.lzy.widget.HeaderScrollHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

public class FinanceListFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer, MyLoanListAdapter.OnItemClickListener {
    @Bind(R.id.recycle_view)
    XRecyclerView recycleView;
    private MyLoanListAdapter mAdapter;
    /**
     * The adapter is built on this same list instance, and each successful response appends to it
     * rather than replacing it, so entries from repeated loads accumulate.
     */
    private ArrayList<MyLoanListResponse.AtFinanceApplyListEntity> mList;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_finance_list, null);
        // ButterKnife fills recycleView from the inflated view here, and initData depends on that
        // field being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(layoutManager);
        mAdapter = new MyLoanListAdapter(getActivity(), mList);
        recycleView.setAdapter(mAdapter);
        // The divider is 2 dp converted to pixels for the current screen density, drawn in the
        // common background color.
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.common_bg).size(DensityUtil.dip2px(getActivity(), 2)).build();
        recycleView.addItemDecoration(dividerItemDecoration);
        mAdapter.setOnItemClickListener(this);
        // Loads the list once during setup. This fragment has no paging or refresh that calls it
        // again.
        getMyLoanList();
    }

    private void getMyLoanList() {
        // Without a stored farm token, only a login prompt toast is shown and no request is sent.
        if (StringUtil.isNullOrEmpty(SharedPrefHelper.getInstance().getFarmToken())) {
            showToast("请登录农户账号");
        } else {
            String token = SharedPrefHelper.getInstance().getFarmToken();
            Request request = RequestMaker.getInstance().getMyLoanListRequest(token, "0");
            // The progress dialog is dismissed both in onSuccessed and in onCompleted, so it
            // closes whichever of them runs.
            showProgressDialog();
            getNetWorkDate(request, new SubBaseParser<MyLoanListResponse>(MyLoanListResponse.class), new OnCompleteListener<MyLoanListResponse>(getActivity()) {
                @Override
                public void onSuccessed(MyLoanListResponse result, String resultString) {
                    dismissProgressDialog();
                    if (result == null) {
                        showToast(Constants.ERROR_SYS);
                    } else {
                        // When result.result is false, nothing is shown and the list is left as it
                        // was.
                        if (result.result) {
                            // A null or empty list appends nothing, but the adapter is still
                            // handed mList, so the current rows stay.
                            if (ListUtils.isNotNullList(result.getAtFinanceApplyList())) {
                                mList.addAll(result.getAtFinanceApplyList());
                            }
                            mAdapter.setmData(mList);
                        }
                    }
                }

                @Override
                public void onCompleted(MyLoanListResponse result, String resultString) {
                    super.onCompleted(result, resultString);
                    dismissProgressDialog();
                }
            });
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The click position is shifted down by one before indexing mList, so position 1 maps to
        // mList.get(0). A position of 0 would index -1.
        bundle.putString("id", mList.get(position - 1).getId());
        SkipUtils.start(getActivity(), FinanceDetailsActivity.class, bundle);
    }

    @Override
    public View getScrollableView() {
        // The header-scroll container uses this view to decide where scrolling goes.
        return recycleView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
