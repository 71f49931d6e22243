/*
 * Search screen: it fetches past search terms into a grid and opens the results screen with a
 * product name, taken from a tapped grid cell, the search icon or the keyboard's search action.
 * initView uses the bound mgvSearch and etSearch, so the views must be bound before it runs. It
 * builds mList and the adapter before initDate, because initDate attaches that adapter to the grid
 * and its network callback appends into the same mList. Every path to the results screen passes
 * the term under the key "proName", which SearchListActivity reads back.
 */
package com.brameria.forfarm.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.adapter.SearchTypeAdapter;
import com.brameria.forfarm.domain.SearchTypebean;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.response.SeachTypeResponse;
import com.brameria.forfarm.widget.MyGridView;

import java.util.ArrayList;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, TextView.OnEditorActionListener {

    @Bind(R.id.mgv_search)
    MyGridView mgvSearch;
    @Bind(R.id.et_search)
    EditText etSearch;

    /**
     * Backing list for the grid, where grid positions index into it. The shown code only appends
     * to it and notifies the adapter afterwards.
     */
    private ArrayList<SearchTypebean> mList;
    private SearchTypeAdapter mAdapter;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_search);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_search), "", R.mipmap.titlebar_back, "", 0);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mList = new ArrayList<>();
        // Created before initDate because initDate attaches it to the grid and the success
        // callback notifies it.
        mAdapter = new SearchTypeAdapter(this, mList);
        initDate();
        mgvSearch.setOnItemClickListener(this);
        etSearch.setOnEditorActionListener(this);
    }

    private void initDate() {
        // The progress dialog shown next is closed in onCompleted, not in onSuccessed.
        Request request = RequestMaker.getInstance().getSearchHistoryRequest(8);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<>(SeachTypeResponse.class), new OnCompleteListener<SeachTypeResponse>(this) {

            @Override
            public void onSuccessed(SeachTypeResponse result, String resultString) {
                // A null result shows the generic error toast. A non-zero code is ignored without
                // any message, leaving the grid empty.
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else if (result.code.equals("0")) {
                    // Each returned string is wrapped in a SearchTypebean as its type name, so
                    // three returned terms add three cells.
                    for (int i = 0; i < result.getReturnData().size(); i++) {
                        SearchTypebean typebean = new SearchTypebean();
                        typebean.setType_name(result.getReturnData().get(i));
                        mList.add(typebean);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCompleted(SeachTypeResponse result, String resultString) {
                super.onCompleted(result, resultString);
                dismissProgressDialog();
            }
        });
        // The grid gets its adapter here; history cells appear once the success callback fills
        // mList and notifies the adapter.
        mgvSearch.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The tapped cell's term goes under "proName", the same key the search box uses, so the
        // results screen treats both alike.
        bundle.putString("proName", mList.get(position).getType_name());
        SkipUtils.start(this, SearchListActivity.class, bundle);
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @OnClick({R.id.iv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                // Trimming makes input of only spaces count as empty, which shows the prompt toast
                // instead of opening results.
                String proName = etSearch.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(proName)) {
                    showToast("请输入您要搜索的商品名");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("proName", proName);
                    SkipUtils.start(this, SearchListActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled; returning false for any other action
        // leaves it to the editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
            // The keyboard is hidden before the term is checked, so it closes even when the term
            // then turns out empty.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            String proName = etSearch.getText().toString().trim();
            // As with the search button, an empty term shows the toast instead of searching.
            if (StringUtil.isNullOrEmpty(proName)) {
                showToast("请输入您要搜索的商品名");
                // Returning true marks the action consumed even though nothing is searched.
                return true;
            }
            Bundle bundle = new Bundle();
            bundle.putString("proName", proName);
            SkipUtils.start(SearchActivity.this, SearchListActivity.class, bundle);
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the bound view fields so they stop referencing
        // the destroyed layout.
        ButterKnife.unbind(this);
    }
}
