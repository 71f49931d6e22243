/*
 * Shows the news of one category in a list with pull-to-refresh and load-more, and opens a detail
 * screen for a tapped item. initData sets up the list and fetches page 0. onRefresh goes back to
 * page 0 and onLoadMore moves pageIndex forward; both go through getNewsDate. Its callback keeps
 * only the entries whose news type matches mType, then either starts mList again or appends to it,
 * and hands mList to the adapter. mType must be set through setPraiseType before a page arrives
 * for the filter to apply to that page.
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
import com.brameria.forfarm.activity.NewsDetailsActivity;
import com.brameria.forfarm.adapter.NewsListAdapter;
import com.brameria.forfarm.framework.activity.BaseFragment;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.util.DensityUtil;
import com.brameria.forfarm.framework.util.ListUtils;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.response.NewsListResponse;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

/**
 * 资讯分类列表界面
 *
 */
public class NewsListFragment extends BaseFragment implements NewsListAdapter.OnItemClickListener, XRecyclerView.LoadingListener {
    @Bind(R.id.xrv_news_list)
    XRecyclerView xrvNewsList;
    /**
     * The adapter shows mList directly, so its rows and the indexes used by onItemClick come from
     * the same list.
     */
    private NewsListAdapter mAdapter;
    // 当前点击的类别 0：企业动态 1：农业信息 2：媒体报道 3：农业政策
    private int mType = 0;
    /**
     * Holds only the entries of the current mType from the pages loaded since the last refresh.
     * onItemClick indexes into this list.
     */
    private ArrayList<NewsListResponse.AtNewsNewsinfoListEntity> mList;
    /**
     * The number of the last page requested; 0 means the first page.
     */
    private int pageIndex;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_news_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mAdapter = new NewsListAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        xrvNewsList.setLayoutManager(layoutManager);
        xrvNewsList.setAdapter(mAdapter);
        // 分割线
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.common_bg).size(DensityUtil.dip2px(getActivity(), 2.0F)).build();
        xrvNewsList.addItemDecoration(dividerItemDecoration);
        // This fragment receives both the pull-to-refresh and the load-more callbacks from the
        // list.
        xrvNewsList.setLoadingListener(this);
        mAdapter.setOnItemClickListener(this);
        pageIndex = 0;
        // The first fetch uses page 0, which also creates mList in the callback.
        getNewsDate(pageIndex);
    }

    /**
     * 获取新闻数据
     */
    private void getNewsDate(int page) {
        // The page number is sent in the request; the server's page size is not set here.
        Request request = RequestMaker.getInstance().getNewsDateRequest(page);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<NewsListResponse>(NewsListResponse.class),
                new OnCompleteListener<NewsListResponse>(getActivity()) {
                    @Override
                    public void onSuccessed(NewsListResponse result, String resultString) {
                        dismissProgressDialog();
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                        } else if (result.isResult()) {
                            // Page 0 starts the list again; load-more pages are appended.
                            if (page == 0) {
                                mList = new ArrayList<>();
                            }
                            // The adapter is given mList whatever came, so it never shows rows that
                            // mList no longer holds.
                            if (ListUtils.isNotNullList(result.getAtNewsNewsinfoList())) {
                                // Each case keeps one news type string: 0 companyDynamic, 1
                                // agricultureInformation, 2 mediaReport, 3 agriculturePolicy. Any
                                // other mType adds nothing. For example, a page of 10 entries with
                                // 3 marked mediaReport adds 3 rows when mType is 2.
                                switch (mType) {
                                    case 0:
                                        for (int i = 0; i < result.getAtNewsNewsinfoList().size(); i++) {
                                            if (result.getAtNewsNewsinfoList().get(i).getNewsType().equals("companyDynamic")) {
                                                mList.add(result.getAtNewsNewsinfoList().get(i));
                                            }
                                        }
                                        break;
                                    case 1:
                                        for (int i = 0; i < result.getAtNewsNewsinfoList().size(); i++) {
                                            if (result.getAtNewsNewsinfoList().get(i).getNewsType().equals("agricultureInformation")) {
                                                mList.add(result.getAtNewsNewsinfoList().get(i));
                                            }
                                        }
                                        break;
                                    case 2:
                                        for (int i = 0; i < result.getAtNewsNewsinfoList().size(); i++) {
                                            if (result.getAtNewsNewsinfoList().get(i).getNewsType().equals("mediaReport")) {
                                                mList.add(result.getAtNewsNewsinfoList().get(i));
                                            }
                                        }
                                        break;
                                    case 3:
                                        for (int i = 0; i < result.getAtNewsNewsinfoList().size(); i++) {
                                            if (result.getAtNewsNewsinfoList().get(i).getNewsType().equals("agriculturePolicy")) {
                                                mList.add(result.getAtNewsNewsinfoList().get(i));
                                            }
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                            mAdapter.setmData(mList);
                        }
                    }

                    @Override
                    public void onCompleted(NewsListResponse result, String resultString) {
                        super.onCompleted(result, resultString);
                        dismissProgressDialog();
                        // Both indicators are stopped because the callback does not know whether a
                        // refresh or a load-more started this request.
                        xrvNewsList.refreshComplete();
                        xrvNewsList.loadMoreComplete();
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The tapped position is shifted down by one before indexing mList, so position 1 opens
        // mList.get(0).
        bundle.putString("newsId", mList.get(position - 1).getId());
        SkipUtils.start(getActivity(), NewsDetailsActivity.class, bundle);
    }

    /**
     * Changing the type only changes the filter for pages that arrive later; rows already shown
     * stay until the next load.
     */
    public void setPraiseType(int type) {
        mType = type;
    }

    @Override
    public void onRefresh() {
        // Resetting pageIndex makes the next load-more after a refresh ask for page 1.
        pageIndex = 0;
        getNewsDate(0);
    }

    @Override
    public void onLoadMore() {
        // The counter goes up before the request is made, so each load-more asks for the page
        // after the last one requested.
        pageIndex++;
        getNewsDate(pageIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound list field once the fragment's view is destroyed.
        ButterKnife.unbind(this);
    }
}
