/*
 * Shows the signed-in user's delivery addresses and lets the user set one as default, edit, delete
 * or add an address. Each list load replaces mList, the list the adapter also reads, and every
 * change request is followed by a fresh load. A load runs again on each onResume, so an address
 * added or edited in AddrEditActivity appears when the user comes back. Every request reads the
 * token and the user name from SharedPrefHelper, so a stored login is needed before any of them
 * runs. A tap returns the address only when the screen was opened for a result.
 */
package com.brameria.forfarm.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brameria.forfarm.R;
import com.brameria.forfarm.adapter.AddrManagerAdapter;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.bean.SubBaseResponse;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.response.AddrManagerResponse;

import java.util.ArrayList;

/**
 * 收货地址: the user's addresses with set-default, edit, delete and add. Opened for a result, a
 * tapped address goes back to the caller as receiveName, receivePhone, receiveAddr and AddrId.
 */
public class AddrManagerActivity extends BaseActivity implements AddrManagerAdapter.OnItemClickListener {

    /**
     * The same list object is handed to the adapter and refilled in place. The position values in
     * the item callbacks index into this list.
     */
    private ArrayList<AddrManagerResponse.ReturnDataEntity> mList = new ArrayList<>();
    private AddrManagerAdapter mAdapter;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_addr_manager);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_addr_manager), "", R.mipmap.titlebar_back, "", 0);
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter calls back into this activity for tap, default, edit and delete, through
        // setOnItemClickListener below.
        mAdapter = new AddrManagerAdapter(this, mList);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // fromType 1 opens AddrEditActivity empty, to add an address; onItemEdit passes 0
                // together with the current values.
                bundle.putInt("fromType", 1);
                SkipUtils.start(AddrManagerActivity.this, AddrEditActivity.class, bundle);
            }
        });
    }

    /** Reloads on every return, so an added or edited address shows at once. */
    @Override
    protected void onResume() {
        super.onResume();
        getAddrList();
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    private void getAddrList() {
        String token = SharedPrefHelper.getInstance().getToken();
        // The account sent with each request is the user name from the saved user info.
        String account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
        Request request = RequestMaker.getInstance().getAddrListRequest(token, account);
        showProgressDialog();
        // Parses the body as AddrManagerResponse. The dialog is closed in both onSuccessed and
        // onCompleted, so it goes away whichever callback runs.
        getNetWorkDate(request, new SubBaseParser<AddrManagerResponse>(AddrManagerResponse.class),
                new OnCompleteListener<AddrManagerResponse>(this) {
                    @Override
                    public void onSuccessed(AddrManagerResponse result, String resultString) {
                        dismissProgressDialog();
                        // A null result means the body could not be parsed, so a general system
                        // error is shown.
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                        } else if (result.code.equals("0")) {
                            // Cleared before filling, so a reload replaces the rows rather than
                            // appending them. A null returnData leaves an empty list.
                            mList.clear();
                            if (result.getReturnData() != null) {
                                mList.addAll(result.getReturnData());
                            }
                            mAdapter.setmData(mList);
                        } else {
                            showToast(result.message);
                        }
                    }

                    @Override
                    public void onCompleted(AddrManagerResponse result, String resultString) {
                        super.onCompleted(result, resultString);
                        dismissProgressDialog();
                    }
                });
    }

    /** Sends a change (set default or delete) and reloads the list when it is done. */
    private void change(Request request) {
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class),
                new OnCompleteListener<SubBaseResponse>(this) {
                    @Override
                    public void onSuccessed(SubBaseResponse result, String resultString) {
                        dismissProgressDialog();
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                        } else {
                            // The server message is shown and the list reloads whatever the code
                            // is, so the rows always show the server's current state.
                            showToast(result.message);
                            getAddrList();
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
    public void onItemClick(View v, int position) {
        // getCallingActivity is non-null only when this screen was started for a result. Opened
        // any other way, a tap does nothing.
        if (getCallingActivity() != null) {
            AddrManagerResponse.ReturnDataEntity bean = mList.get(position);
            Intent data = new Intent();
            data.putExtra("receiveName", bean.getReceiver());
            data.putExtra("receivePhone", bean.getPhoneNum());
            // Area and street are joined with a single space. For example, area "A" and address "B
            // 12" give "A B 12".
            data.putExtra("receiveAddr", bean.getArea() + " " + bean.getAddress());
            data.putExtra("AddrId", bean.getId());
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onItemState(View v, int position) {
        String token = SharedPrefHelper.getInstance().getToken();
        String account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
        // Sends "y" to make the tapped address the default.
        change(RequestMaker.getInstance().getSetDefaultAddrRequest(token, account, mList.get(position).getId(), "y"));
    }

    @Override
    public void onItemEdit(View v, int position) {
        AddrManagerResponse.ReturnDataEntity bean = mList.get(position);
        Bundle bundle = new Bundle();
        // fromType 0 marks an edit. The current fields and AddrId go along so AddrEditActivity can
        // show and update them.
        bundle.putInt("fromType", 0);
        bundle.putString("name", bean.getReceiver());
        bundle.putString("phone", bean.getPhoneNum());
        bundle.putString("area", bean.getArea());
        bundle.putString("addr", bean.getAddress());
        bundle.putString("AddrId", bean.getId());
        SkipUtils.start(this, AddrEditActivity.class, bundle);
    }

    @Override
    public void onItemDelete(View v, int position) {
        // The id is read before the dialog opens, so confirming deletes that address even if the
        // list reloads while the dialog is shown.
        final String id = mList.get(position).getId();
        new AlertDialog.Builder(this)
                .setMessage("确定删除该地址吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String token = SharedPrefHelper.getInstance().getToken();
                        String account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
                        change(RequestMaker.getInstance().getDeleteAddrRequest(token, account, id));
                    }
                })
                .show();
    }
}
