/*
 * Shows the user's messages in a list that supports pull to refresh and load more. initView sets
 * up the adapter and the item spacing, then loads page 0. onRefresh restarts at page 0, and
 * onLoadMore asks for the next page; each request passes 10 and the page number. Replies collect
 * into the shared mList, which is handed to the adapter, while pageIndex tracks the last page
 * requested.
 */
package com.brameria.forfarm.activity;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brameria.forfarm.R;
import com.brameria.forfarm.adapter.MineMessageAdapter;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.DensityUtil;
import com.brameria.forfarm.framework.util.ListUtils;
import com.brameria.forfarm.response.MyMessageResponse;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

public class MineMessageActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.xrv_mine_message)
    XRecyclerView xrvMineMessage;

    private MineMessageAdapter mAdapter;
    /**
     * Null until the first successful reply; the adapter is created with it still null and
     * receives the list later through setmData.
     */
    private ArrayList<MyMessageResponse.ReturnDataEntity> mList;
    /**
     * Zero-based number of the last page requested.
     */
    private int pageIndex;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_mine_message);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_mine_message), "", R.mipmap.titlebar_back, "", 0);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mAdapter = new MineMessageAdapter(this,mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xrvMineMessage.setLayoutManager(layoutManager);
        xrvMineMessage.setAdapter(mAdapter);
        // Puts a 10 dp gap in the common background colour between items, converted to pixels for
        // the screen density.
        final HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.common_bg)
                .size(DensityUtil.dip2px(this,10))
                .build();
        xrvMineMessage.addItemDecoration(dividerItemDecoration);
        xrvMineMessage.setLoadingListener(this);
        pageIndex = 0;
        getMessageData(pageIndex);
    }

    /**
     * Uses the stored token and the user name from the profile cached in shared preferences, which
     * must already hold return data. No progress dialog is shown; the list's own indicators mark
     * the load. The callbacks capture page, so each reply knows which page it answers, even if
     * pageIndex has changed since.
     */
    private void getMessageData(int page) {
        String token = SharedPrefHelper.getInstance().getToken();
        String account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
        Request request = RequestMaker.getInstance().getMyMessageRequest(token, account, 10, page);
        getNetWorkDate(request, new SubBaseParser<>(MyMessageResponse.class), new OnCompleteListener<MyMessageResponse>(this) {
            @Override
            public void onSuccessed(MyMessageResponse result, String resultString) {
                if(result == null) {
                    showToast(Constants.ERROR_SYS);
                }else{
                    if(result.code.equals("0")){
                        // The first page starts a new list and later pages append to it. An empty
                        // page skips setmData, so the items shown before stay visible.
                        if (page == 0 || mList == null) {
                            mList = new ArrayList<>();
                        }
                        if(ListUtils.isNotNullList(result.getReturnData())){
                            mList.addAll(result.getReturnData());
                            mAdapter.setmData(mList);
                        }
                    }
                }
            }

            @Override
            public void onCompleted(MyMessageResponse result, String resultString) {
                super.onCompleted(result, resultString);
                // A failed load more gives its page back, so the next one asks for it again.
                if (page > 0 && (result == null || !result.code.equals("0"))) {
                    pageIndex--;
                }
                // Both indicators are ended whichever gesture started the request.
                xrvMineMessage.refreshComplete();
                xrvMineMessage.loadMoreComplete();
            }
        });
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onRefresh() {
        // A refresh clears the collected items only when page 0 comes back with code "0"; until
        // then the old list stays.
        pageIndex = 0;
        getMessageData(pageIndex);
    }

    @Override
    public void onLoadMore() {
        // The index is raised before the request and lowered again if the request fails.
        pageIndex++;
        getMessageData(pageIndex);
    }
}
