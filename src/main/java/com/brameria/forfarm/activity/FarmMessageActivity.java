/*
 * Lists farm messages, fetched once when the screen opens. initView creates an empty list, an
 * adapter over that same list and a divider decoration, then getMessageData requests page "0"
 * using the stored farm token. On a successful response, the returned items are converted to the
 * adapter's entry type, appended to the shared list, and the adapter is told to redraw. When the
 * returned list is empty, the server's message is shown as a toast instead.
 */
package com.brameria.forfarm.activity;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brameria.forfarm.R;
import com.brameria.forfarm.adapter.FarmMessageAdapter;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.DensityUtil;
import com.brameria.forfarm.framework.util.ListUtils;
import com.brameria.forfarm.response.FarmMessageResponse;
import com.brameria.forfarm.response.MyMessageResponse;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

/**
 *  农场消息
 */
public class FarmMessageActivity extends BaseActivity{

    @Bind(R.id.view)
    XRecyclerView view;

    /**
     * The adapter holds this same list object, so appending here and then calling
     * notifyDataSetChanged is what makes new rows appear.
     */
    private ArrayList<MyMessageResponse.ReturnDataEntity> mList;
    private FarmMessageAdapter mAdapter;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_farm_message);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_mine_message), "", R.mipmap.titlebar_back, "", 0);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mList=new ArrayList<MyMessageResponse.ReturnDataEntity>();
        mAdapter=new FarmMessageAdapter(this,mList);

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        view.setLayoutManager(layoutManager);
        view.setAdapter(mAdapter);

        HorizontalDividerItemDecoration dividerItemDecoration =new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.common_bg)
                .size(DensityUtil.dip2px(this,1f))
                .build();
        view.addItemDecoration(dividerItemDecoration);
        // The fetch comes last, after the adapter is attached, so the success callback appends to
        // a list that is already on screen.
        getMessageData();
    }

    private void getMessageData() {
        // The token comes from shared preferences; page "0" is the first page.
        String token= SharedPrefHelper.getInstance().getFarmToken();
        Request request= RequestMaker.getInstance().getFarmMessageRequest(token,"0");
        getNetWorkDate(request, new SubBaseParser<FarmMessageResponse>(FarmMessageResponse.class), new OnCompleteListener<FarmMessageResponse>(this) {
            @Override
            public void onSuccessed(FarmMessageResponse result, String resultString) {
                // A null result means nothing usable came back, so the generic system error toast
                // is shown.
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else if (result.result) {//条件为真时请求成功
                    if(!ListUtils.isNotNullList(result.getOaNotifyList())){
                        //没有数据
                        showToast(result.message);
                    } else {
                        // Serializing the notify list back to JSON and parsing it as
                        // MyMessageResponse.ReturnDataEntity converts the response's item type
                        // into the type the adapter holds, with fastjson matching fields by name;
                        // items are appended to any already in the list.
                        mList.addAll(JSON.parseArray(JSON.toJSONString(result.getOaNotifyList()), MyMessageResponse.ReturnDataEntity.class));
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onCompleted(FarmMessageResponse result, String resultString) {
                // Only passes to the base listener's completion handling; nothing is added here.
                super.onCompleted(result, resultString);
            }
        });
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }
}
