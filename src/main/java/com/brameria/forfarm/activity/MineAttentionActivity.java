/*
 * Shows the current user's entries from a "my attention" request in a pull-to-refresh list, and
 * lets a row's unfollow action drop one entry. initView wires the list, adapter, divider and
 * refresh callback, then loads once; onRefresh empties mList and loads again. getAttentionData
 * reads the user name and token from shared preferences, sends the request and, on code "0",
 * appends the returned entries to mList for the adapter. onItemunfollow sends a request with the
 * shop id at the clicked position and, on success, removes that index from mList.
 */
package com.brameria.forfarm.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brameria.forfarm.R;
import com.brameria.forfarm.adapter.MineAttentionAdapter;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.bean.SubBaseResponse;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.DensityUtil;
import com.brameria.forfarm.framework.util.ListUtils;
import com.brameria.forfarm.response.MyAttentionResponse;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

/****
 * 我的关注
 * 
 */
public class MineAttentionActivity extends BaseActivity implements MineAttentionAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_null)
    TextView tvNull;
    /**
     * The one backing list: loads append to it, unfollow removes from it by position, and the
     * adapter is given this instance.
     */
    private ArrayList<MyAttentionResponse.ReturnDataEntity> mList;
    private MineAttentionAdapter mAdapter;
    /**
     * Cached once in initView and used only by the unfollow request; getAttentionData reads fresh
     * local copies on each call.
     */
    private String account;
    private String token;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_mine_attention);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_mine_attention), "", R.mipmap.titlebar_back, "", 0);
        // Must follow setContentView, because the bound views are looked up in the layout that
        // call installs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // getUserInfo().getReturnData() is dereferenced with no check, so stored user info must
        // already exist when the screen opens.
        account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
        token = SharedPrefHelper.getInstance().getToken();
        mList = new ArrayList<MyAttentionResponse.ReturnDataEntity>();
        mAdapter = new MineAttentionAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);
        // The gap between rows is 10 dp in pixels, for example 30 px at density 3.0, filled with
        // the common background color.
        RecyclerView.ItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.common_bg).size(DensityUtil.dip2px(this, 10)).build();
        recycleView.addItemDecoration(dividerItemDecoration);
        swipeRefresh.setColorSchemeResources(R.color.primary, R.color.primary_dark, R.color.primary_light, R.color.accent);
        swipeRefresh.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
        getAttentionData();
    }

    @Override
    public void onRefresh() {
        // The fetch below appends with addAll, so without this clear every pull-to-refresh would
        // duplicate the existing entries. The adapter is told, so no row outlives its entry.
        if (ListUtils.isNotNullList(mList)) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        getAttentionData();
    }

    private void getAttentionData() {
        // The dialog is dismissed in both onSuccessed and onCompleted, so either callback closes
        // it.
        showProgressDialog();
        String account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
        String token = SharedPrefHelper.getInstance().getToken();
        Request request = RequestMaker.getInstance().getMyAttentionRequest(token, account);
        getNetWorkDate(request, new SubBaseParser<MyAttentionResponse>(MyAttentionResponse.class),
                new OnCompleteListener<MyAttentionResponse>(this) {
                    @Override
                    public void onSuccessed(MyAttentionResponse result, String resultString) {
                        // Stops the pull spinner before the result is examined, so it clears on
                        // every branch below.
                        swipeRefresh.setRefreshing(false);
                        dismissProgressDialog();
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                        } else if (result.code.equals("0")) {
                            // A null payload hides the whole list behind the tvNull text; an empty
                            // list keeps the list shown and only toasts the server message.
                            if (result.getReturnData() == null) {
                                tvNull.setVisibility(View.VISIBLE);
                                swipeRefresh.setVisibility(View.GONE);
                            } else {
                                tvNull.setVisibility(View.GONE);
                                swipeRefresh.setVisibility(View.VISIBLE);

                                if (ListUtils.isNotNullList(result.getReturnData())) {
                                    mList.addAll(result.getReturnData());
                                    // The whole accumulated list is handed over, not just the new
                                    // page.
                                    mAdapter.setmDate(mList);
                                } else {
                                    showToast(result.message);
                                }
                            }
                        }
                    }

                    @Override
                    public void onCompleted(MyAttentionResponse result, String resultString) {
                        super.onCompleted(result, resultString);
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemunfollow(View view, final int position) {
        showProgressDialog();
        Request request = RequestMaker
                .getInstance()
                .getStoreShutdownRequest(mList.get(position).getShopId(), account, token);
        getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class),
                new OnCompleteListener<SubBaseResponse>(this) {
                    @Override
                    public void onSuccessed(SubBaseResponse result, String resultString) {
                        dismissProgressDialog();
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                        } else if (result.code.equals("0")) {
                            // Removing by index shifts later entries up: unfollowing position 1 of
                            // 4 leaves 3 entries, the old index 2 now at 1, and the full notify
                            // redraws every row.
                            mList.remove(position);
                            mAdapter.notifyDataSetChanged();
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
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and nulls the bound view fields.
        ButterKnife.unbind(this);
    }
}
