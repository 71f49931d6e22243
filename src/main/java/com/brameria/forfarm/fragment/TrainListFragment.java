/*
 * Lists training material, either videos or books depending on mType, in a single-column list with
 * dividers and pull-to-refresh. setTrainType has to be called before initData, because initData,
 * onRefresh and onItemClick each branch on mType. getTrainDate and getBookDate follow the same
 * steps: stop the refresh spinner, hide the footer, then fill mList and pass it to the adapter.
 * Both methods share pageIndex, loadMore and mList. A click reads the item at its position from
 * mList and opens the video or book detail screen with that item's fields.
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
import com.brameria.forfarm.activity.BookDetailsActivity;
import com.brameria.forfarm.activity.VideoDetailsActivity;
import com.brameria.forfarm.adapter.TrainListAdapter;
import com.brameria.forfarm.domain.TrainListBean;
import com.brameria.forfarm.framework.activity.BaseFragment;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.util.DensityUtil;
import com.brameria.forfarm.framework.util.ListUtils;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.response.BookListResponse;
import com.brameria.forfarm.response.TrainListResponse;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TrainListFragment extends BaseFragment implements TrainListAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * 0 视频，1教程
     */
    private int mType = 0;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private TrainListAdapter mAdapter;
    private int pageIndex;
    private int pageSize;
    private boolean loadMore;
    /**
     * Holds either video or book items, depending on which request last filled it. onItemClick
     * picks its getters by mType, so mType should not change between a load and a click.
     */
    private List<TrainListBean> mList;
    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_train_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mAdapter = new TrainListAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);
        // Adds a 2 dp divider between rows, converted to pixels for the current screen.
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.common_bg)
                .size(DensityUtil.dip2px(getActivity(),2))
                .build();
        recycleView.addItemDecoration(dividerItemDecoration);
        swipeRefresh.setColorSchemeResources(R.color.primary, R.color.primary_dark,
                R.color.primary_light, R.color.accent);
        swipeRefresh.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
        // The first request always starts at index 0.
        pageIndex = 0;
        pageSize = 10;
        if (mType == 0){
            getTrainDate(pageIndex);
        }else{
            getBookDate(pageIndex);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The video screen receives five fields from the item, and the book screen receives its
        // file URL and series name.
        if (mType == 0){

            bundle.putString("videoUrl",mList.get(position).getVideoFilename());
            bundle.putString("videoName",mList.get(position).getVideoSeriesname());
            bundle.putString("videoPic",mList.get(position).getVideoPicname());
            bundle.putString("videoIntroduce",mList.get(position).getIntroduction());
            bundle.putString("videoLec",mList.get(position).getAuthor());
            SkipUtils.start(getActivity(), VideoDetailsActivity.class, bundle);
        }else {
            bundle.putString("pdfUrl",mList.get(position).getBookFilename());
            bundle.putString("name",mList.get(position).getBookSeriesname());
            SkipUtils.start(getActivity(), BookDetailsActivity.class, bundle);
        }
    }

    /** 刷新监听
     *
     */
    @Override
    public void onRefresh() {
        // Clears loadMore so the response replaces the list, then reloads from index 0 for the
        // current type.
        loadMore = false;
        if (mType == 0){
            getTrainDate(0);
        }else {
            getBookDate(0);
        }
    }
    private void getBookDate(int index) {
        // Unlike the store request, this one takes only the index and no page size.
        Request request = RequestMaker.getInstance().getBookListRequest(index);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<>(BookListResponse.class), new OnCompleteListener<BookListResponse>(getActivity()) {
            @Override
            public void onSuccessed(BookListResponse result, String resultString) {
                dismissProgressDialog();
                swipeRefresh.setRefreshing(false);
                // The footer is shown again only when more than 9 books arrive.
                mAdapter.isShowFooter(false);
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else if (result.isResult()) {
                    // A new empty list is assigned before branching. If the server returns no
                    // items, the adapter is given that empty list too.
                    mList = new ArrayList<>();
                    if (ListUtils.isNullList(result.getTrainingBooksList())) {
                        showToast("未查询到数据");
                        mAdapter.setmDate(mList);
                    } else {
                        if (result.getTrainingBooksList().size() > 9) {
                            mAdapter.isShowFooter(true);
                        }
                        if (loadMore){
                            pageIndex += 1;
                            mList.addAll(result.getTrainingBooksList());
                        }else {
                            // A replacing load sets pageIndex to 10, whatever index was requested.
                            // An appending load would add 1 instead.
                            pageIndex = 10;

                            mList = result.getTrainingBooksList();
                        }
                        mAdapter.setmDate(mList);
                    }
                }

            }

            @Override
            public void onCompleted(BookListResponse result, String resultString) {
                super.onCompleted(result, resultString);
                dismissProgressDialog();
            }
        });

    }

    private void getTrainDate(int index) {
        // The video list request, which also takes only the index.
        Request request = RequestMaker.getInstance().getTrainListRequest(index);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<>(TrainListResponse.class), new OnCompleteListener<TrainListResponse>(getActivity()) {
            @Override
            public void onSuccessed(TrainListResponse result, String resultString) {
                dismissProgressDialog();
                swipeRefresh.setRefreshing(false);
                mAdapter.isShowFooter(false);
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else if (result.isResult()) {
                    // A fresh empty list is assigned first, so an empty or null server list clears
                    // the adapter rather than keeping old rows.
                    mList = new ArrayList<>();
                    if (ListUtils.isNullList(result.getAtTrainingVideoList())) {
                        showToast("未查询到数据");
                        mAdapter.setmDate(mList);
                    } else {
                        if (result.getAtTrainingVideoList().size() > 9) {
                            mAdapter.isShowFooter(true);
                        }
                        if (loadMore){
                            pageIndex += 1;
                            mList.addAll(result.getAtTrainingVideoList());
                        }else {
                            // Matches the book path: after a replacing load, pageIndex becomes 10.
                            pageIndex = 10;

                            mList = result.getAtTrainingVideoList();
                        }
                        mAdapter.setmDate(mList);
                    }
                }

            }

            @Override
            public void onCompleted(TrainListResponse result, String resultString) {
                super.onCompleted(result, resultString);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Must be called before initData runs. Per the field's note, 0 is video and 1 is tutorial, and
     * anything other than 0 takes the book path.
     */
    public void setTrainType(int type) {
        this.mType = type;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment does not keep the destroyed views.
        ButterKnife.unbind(this);
    }


}
