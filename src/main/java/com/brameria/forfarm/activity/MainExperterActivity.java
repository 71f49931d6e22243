/*
 * Shows experts as a paged list with pull-to-refresh. initView sets up the RecyclerView, divider,
 * adapter and listeners, then requests page 0. The callback in getExperterDate either replaces
 * mList or appends to it, depending on loadMore, and hands it to the adapter. Tapping a row passes
 * that expert's fields to ExperterDetailsActivity, and the left title button opens
 * NavigationActivity.
 */
package com.brameria.forfarm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.adapter.ExperterListAdapter;
import com.brameria.forfarm.domain.ExperterListBean;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.util.DensityUtil;
import com.brameria.forfarm.framework.util.ListUtils;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.response.ExperterlistResponse;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class MainExperterActivity extends BaseActivity implements ExperterListAdapter.OnItemClickListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    private ExperterListAdapter mAdapter;
    /**
     * onItemClick reads rows from this list by adapter position, so it must be the same list last
     * given to the adapter.
     */
    private List<ExperterListBean> mList;
    /**
     * Chooses between appending a response to mList and replacing mList with it; onRefresh sets it
     * false.
     */
    private boolean loadMore;
    private int pageIndex;
    /**
     * A response with pageSize rows or more is taken as a sign that another page may exist.
     */
    private int pageSize;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_main_experter);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_main_experter), "", R.mipmap.icon_navigation_farm, "", 0);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        //LinearLayout

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);


        // The divider height is 1 dp, converted to pixels for the screen density.
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.common_bg)
                .size(DensityUtil.dip2px(this, 1)).build();
        recycleView.addItemDecoration(dividerItemDecoration);

        mAdapter = new ExperterListAdapter(this);
        recycleView.setAdapter(mAdapter);

        //设置刷新时动画的颜色，可以设置4个
        swipeRefresh.setColorSchemeResources(R.color.primary, R.color.primary_dark, R.color.primary_light, R.color.accent);

        /**
         * 下拉刷新
         */
        swipeRefresh.setOnRefreshListener(this);

        mAdapter.setOnItemClickListener(this);

        pageIndex = 0;
        pageSize = 10;

        getExperterDate(pageIndex);


    }

    /**
     * 获取专家列表
     *
     * @param page 页码
     */
    private void getExperterDate(int page) {
        Request request = RequestMaker.getInstance().getExperterListRequest(page);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<ExperterlistResponse>(ExperterlistResponse.class), new OnCompleteListener<ExperterlistResponse>(this) {

            @Override
            public void onSuccessed(ExperterlistResponse result, String json) {
                dismissProgressDialog();
                // The dialog and the refresh spinner both stop before the result is inspected, and
                // the footer is hidden first so it only comes back when a full page arrives.
                swipeRefresh.setRefreshing(false);
                mAdapter.isShowFooter(false);
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else if (result.isResult()) {
                    // A null or empty list shows a toast and leaves mList and the adapter
                    // unchanged.
                    if (ListUtils.isNullList(result.getAtTrainingExpertList())) {
                        showToast("未查询到数据");
                    } else {
                        // With pageSize 10, a response of 10 rows shows the footer and one of 9
                        // rows leaves it hidden.
                        if (result.getAtTrainingExpertList().size() > pageSize - 1) {
                            mAdapter.isShowFooter(true);
                        }
                        if (loadMore) {
                            pageIndex++;
                            mList.addAll(result.getAtTrainingExpertList());
                        } else {
                            pageIndex = 10;
                            mList = result.getAtTrainingExpertList();
                        }
                        mAdapter.setmDate(mList);
                    }
                }
            }

            @Override
            public void onCompleted(ExperterlistResponse result, String json) {
                super.onCompleted(result, json);
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull-down always reloads page 0 and replaces the list rather than appending to it.
        loadMore = false;
        getExperterDate(0);

    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped position indexes mList directly, relying on the adapter showing that list in
        // the same order.
        ExperterListBean bean = mList.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("name", bean.getExpertName());
        bundle.putString("contact", bean.getEmail());
        bundle.putString("introduction", bean.getIntroduction());
        bundle.putString("img", bean.getExpertPicname());
        bundle.putString("id",bean.getId());
        // The details screen receives these five string keys: name, contact (filled from the
        // email), introduction, img and id.
        SkipUtils.start(this, ExperterDetailsActivity.class, bundle);
    }

    @OnClick(R.id.titlebar_left)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left://左上角
                Intent intent = new Intent(this, NavigationActivity.class);
                // NavigationActivity is told it was opened from here by fromType 1, and the
                // transition slides toward the left.
                intent.putExtra("fromType", 1);
                startActivity(intent);
                overridePendingTransition(R.anim.in_to_left, R.anim.out_to_left);
                break;
        }
    }
}
