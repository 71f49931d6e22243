/*
 * Shows the user's shopping cart as a list, keeps a footer total for the selected items, and opens
 * the edit and checkout screens. Each resume reloads the cart from the server. The reply replaces
 * mList, sets the select-all box and, when some items are flagged "y", asks the server for their
 * total through updateMoney. Adapter callbacks toggle one item or change its quantity, send that
 * change, then reload the cart so the list follows the server's reply. token and account are set
 * only during a load and are reused by every other request.
 */
package com.brameria.forfarm.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.activity.ConfirmOrderActivity;
import com.brameria.forfarm.activity.EditTrolleyActivity;
import com.brameria.forfarm.activity.LoginActivity;
import com.brameria.forfarm.adapter.TrolleyAdapter;
import com.brameria.forfarm.callback.GoodsListingCallBack;
import com.brameria.forfarm.domain.GoodsListingBean;
import com.brameria.forfarm.framework.activity.BaseFragment;
import com.brameria.forfarm.framework.bean.BaseResponse;
import com.brameria.forfarm.framework.bean.SubBaseResponse;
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
import com.brameria.forfarm.response.ChangeMoneyResponse;
import com.brameria.forfarm.response.TrolleyListResponse;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

public class TrolleyFragment extends BaseFragment {


    /**
     * Filled by ButterKnife from the layout; they are valid only between binding and
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.recyleview_cardlist)
    RecyclerView recyleviewCardlist;
    @Bind(R.id.cb_allchoose)
    CheckBox cbAllchoose;
    @Bind(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @Bind(R.id.tv_statement)
    TextView tvStatement;
    @Bind(R.id.ll_allchoose)
    LinearLayout llAllchoose;
    @Bind(R.id.ll_null)
    LinearLayout llNull;
    @Bind(R.id.view)
    View views;
    @Bind(R.id.titlebar)
    RelativeLayout titlebar;
    /**
     * Copied from shared preferences on each cart load for a logged-in user and sent with every
     * cart request. They stay null until such a load has run.
     */
    private String token;
    private String account;

    /**
     * Starts on the empty mList; later loads hand it the server's list through setmData.
     */
    private TrolleyAdapter mAdapter;

    //购物车商品列表
    private ArrayList<GoodsListingBean> mList = new ArrayList<GoodsListingBean>();
    private double curTotalPrice = 0;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_trolley, null);
        setMyTitle(view, getString(R.string.bottombar_trolley), "", 0, getString(R.string.title_goods_edit), 0);

        ButterKnife.bind(this, view);
        // The spacer view is shown only on API 19 (KitKat) and above. On older releases it is
        // GONE, so it takes no space.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            views.setVisibility(View.VISIBLE);
        } else {
            views.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        mAdapter = new TrolleyAdapter(getActivity(), mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyleviewCardlist.setLayoutManager(layoutManager);
        recyleviewCardlist.setAdapter(mAdapter);

        // Adds 5 dp gaps in the common background colour between cards, converted to pixels for
        // the device density.
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.common_bg)
                .size(DensityUtil.dip2px(getActivity(), 5))
                .build();
        recyleviewCardlist.addItemDecoration(dividerItemDecoration);
        mAdapter.setmModifyCartNumCallBack(new GoodsListingCallBack() {

            @Override
            public void onModify(int position, int value) {

            }

            @Override
            public void onChoose(int position) {
                GoodsListingBean bean = mList.get(position);
                if (bean.getChecked().equals("y")) {
                    bean.setChecked("n");
                    bean.setChoose(false);
                    updateShopInfo(position, "n");
                    getTrolleyGoodsData();
                } else {
                    bean.setChecked("y");
                    bean.setChoose(true);
                    updateShopInfo(position, "y");
                    getTrolleyGoodsData();
                }
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onAdd(int position) {
                GoodsListingBean bean = mList.get(position);
                int curNum = Integer.valueOf(bean.getProNum()) + 1;
                bean.setProNum(curNum + "");
                doCartNumAddDel(bean, position);
            }

            @Override
            public void onSub(int position) {
                GoodsListingBean bean = mList.get(position);
                int curNum = Integer.valueOf(bean.getProNum());

                // The count is decreased only while above 1, so the lowest value sent is "1" (from
                // "2"). At 1 only a toast is shown and no request is made.
                if (curNum > 1) {
                    bean.setProNum((curNum-1) + "");
                    doCartNumAddDel(bean, position);
                } else {
                    showToast("受不了了，宝贝不能再减少了哦");
                }
            }
        });

    }

    /**
     * Sends one item's id with "y" or "n". On code "0" it shows the returned total as "¥ <total>
     * 元", or "¥ 0.0 元" when the total is empty. A null result shows the system error toast, and
     * any other code leaves the footer unchanged.
     */
    private void updateShopInfo(int position, String choose) {
        Request request = RequestMaker.getInstance().getMoneyTrolleyRequest(token, account, mList.get(position).getId(), choose);
        getNetWorkDate(request, new SubBaseParser<>(ChangeMoneyResponse.class), new OnCompleteListener<ChangeMoneyResponse>(getActivity()) {
            @Override
            public void onSuccessed(ChangeMoneyResponse result, String resultString) {
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else {
                    if (result.code.equals("0")) {
                        if (StringUtil.isNotNull(result.getReturnData().getTotalMoney())) {
                            tvTotalAmount.setText("¥ " + result.getReturnData().getTotalMoney() + " 元");
                        } else {
                            tvTotalAmount.setText("¥ 0.0 元");
                        }
                    }
                }
            }

            @Override
            public void onCompleted(ChangeMoneyResponse result, String resultString) {
                super.onCompleted(result, resultString);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getTrolleyGoodsData();

    }

    /**
     * 获得购物车中的商品
     */
    private void getTrolleyGoodsData() {
        curTotalPrice = 0;
        // Credentials are read again on every load. A logged-out user is sent to the login screen.
        if (softApplication.isLogin()) {
            token = SharedPrefHelper.getInstance().getToken();
            account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
        } else {
            SkipUtils.start(getActivity(), LoginActivity.class);
        }
        Request request = RequestMaker.getInstance().getTrolleyProRequest(token, account);
        // The dialog is dismissed both in onSuccessed and in onCompleted.
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<>(TrolleyListResponse.class), new OnCompleteListener<TrolleyListResponse>(getActivity()) {
            @Override
            public void onSuccessed(TrolleyListResponse result, String resultString) {
                dismissProgressDialog();
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else {
                    if (result.code.equals("0")) {
                        // A zero total count shows the empty layout. A non-zero count with a null
                        // or empty shop list changes nothing on screen.
                        if (result.getTotalDataCount() != 0) {
                            if (ListUtils.isNotNullList(result.getReturnData().getShopCarList())) {
                                //购物车内有商品
                                llNull.setVisibility(View.GONE);
                                recyleviewCardlist.setVisibility(View.VISIBLE);
                                // mList now points at the server's list and the adapter is given
                                // the same object. Positions passed back by the adapter callbacks
                                // index into this list.
                                mList = result.getReturnData().getShopCarList();
                                mAdapter.setmData(mList);
                                boolean isNot = false;
                                StringBuffer shopCarId = new StringBuffer();
                                // Each "n" item clears select-all and sets the footer to zero, and
                                // each other item's id is collected. Example: items 5 "y", 7 "n"
                                // and 9 "y" give "5,9," with select-all off and the footer at "¥
                                // 0.0 元" until the total reply arrives.
                                for (int i = 0; i < mList.size(); i++) {
                                    if (mList.get(i).getChecked().equals("n")) {
                                        //未选择
                                        isNot = true;
                                        cbAllchoose.setChecked(false);
                                        tvTotalAmount.setText("¥ 0.0 元");
                                    } else {
                                        shopCarId.append(mList.get(i).getId() + ",");
                                    }
                                }
                                // Select-all is checked only when no item is "n".
                                if (!isNot) {
                                    cbAllchoose.setChecked(true);
                                }

                                // The trailing comma is dropped, so "5,9," is sent as "5,9". With
                                // nothing selected no total request goes out, and the footer keeps
                                // the zero set in the loop.
                                if (shopCarId.toString().length() != 0) {
                                    String shopCarIdInfo = shopCarId.toString().substring(0, shopCarId.toString().length() - 1);
                                    updateMoney(shopCarIdInfo, "y");
                                }

                                mAdapter.notifyDataSetChanged();
                            }

                        } else {
                            //购物车内无商品
                            llNull.setVisibility(View.VISIBLE);
                            recyleviewCardlist.setVisibility(View.GONE);
                            // For an empty cart the placeholder is shown, the list is hidden, the
                            // items are cleared, and select-all and the footer are reset to zero.
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                            cbAllchoose.setChecked(false);
                            tvTotalAmount.setText("¥ 0.0 元");
                        }

                    }
                }
            }


            @Override
            public void onCompleted(TrolleyListResponse result, String resultString) {
                super.onCompleted(result, resultString);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 编辑
     */
    private void doCartEdit() {
        //跳转购物车编辑
        if (ListUtils.isNullList(mList)) {
            showToast("请先添加购物车");
        } else {
            Intent editIntent = new Intent(getActivity(), EditTrolleyActivity.class);
            Bundle editBundle = new Bundle();
            // putSerializable needs GoodsListingBean to be Serializable as well, or writing the
            // extras fails.
            editBundle.putSerializable("CartList", mList);
            editIntent.putExtras(editBundle);
            startActivity(editIntent);
        }


    }

    /**
     * 商品数量的增加删除
     */
    private void doCartNumAddDel(final GoodsListingBean bean, final int editPoistion) {
        // The count and id are read from mList at editPoistion. Callers pass the same bean they
        // took from that position and have already written the new count into it, so both sources
        // agree.
        Request request = RequestMaker.getInstance().getEditTrolleyRequest(token, account, mList.get(editPoistion).getProNum(), mList.get(editPoistion).getId());//将添加或减少后商品数据提交服务器
        // The raw OnCompleteListener type is why onSuccessed takes a BaseResponse here.
        getNetWorkDate(request, new SubBaseParser<>(SubBaseResponse.class), new OnCompleteListener(getActivity()) {
            @Override
            public void onSuccessed(BaseResponse result, String resultString) {
                // On success the bean is stored back at its position and the cart is reloaded; the
                // reload then replaces mList with the server's list.
                mList.set(editPoistion, bean);
                mAdapter.setmData(mList);
                getTrolleyGoodsData();
            }

            @Override
            public void onCompleted(BaseResponse result, String resultString) {
                super.onCompleted(result, resultString);
            }
        });

    }

    /**
     * 全选
     */
    private void doAllChoose() {
        StringBuffer shopCarId = new StringBuffer();

        if (ListUtils.isNotNullList(mList)) {
            if (cbAllchoose.isChecked()) {
                // To select all, each "n" item is set to "y" and reported on its own through
                // updateShopInfo. Every id, selected before or not, then goes into one total
                // request. Example: ids 5 and 7 are sent as "5,7" with "y".
                for (int i = 0; i < mList.size(); i++) {
                    GoodsListingBean bean = mList.get(i);
                    if (bean.getChecked().equals("n")) {
                        bean.setChecked("y");
                        updateShopInfo(i, "y");
                    }
                    shopCarId.append(bean.getId() + ",");
                }
                // The list is non-empty in this branch, so at least one id and its trailing comma
                // are present to trim.
                String shopCarIdInfo = shopCarId.toString().substring(0, shopCarId.toString().length() - 1);
                updateMoney(shopCarIdInfo, "y");

            } else {
                // To clear all, flags are set to "n" locally and a single request sends every id
                // with "n"; the footer comes from that reply.
                for (int i = 0; i < mList.size(); i++) {
                    GoodsListingBean bean = mList.get(i);
                    bean.setChecked("n");
                    shopCarId.append(bean.getId() + ",");
                }
                String shopCarIdInfo = shopCarId.toString().substring(0, shopCarId.toString().length() - 1);
                updateMoney(shopCarIdInfo, "n");
            }
            mAdapter.setmData(mList);
            mAdapter.notifyDataSetChanged();
        } else {
            // With nothing in the cart a toast is shown and the checkbox's own toggle is undone.
            showToast("购物车内没有商品");
            cbAllchoose.setChecked(false);
        }


    }

    /**
     * Handles the reply the same way as updateShopInfo, but takes a comma-separated id string so
     * one call covers many items.
     */
    private void updateMoney(String shopCarIdInfo, String choose) {
        Request request = RequestMaker.getInstance().getMoneyTrolleyRequest(token, account, shopCarIdInfo, choose);
        getNetWorkDate(request, new SubBaseParser<>(ChangeMoneyResponse.class), new OnCompleteListener<ChangeMoneyResponse>(getActivity()) {
            @Override
            public void onSuccessed(ChangeMoneyResponse result, String resultString) {
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else {
                    if (result.code.equals("0")) {
                        if (StringUtil.isNotNull(result.getReturnData().getTotalMoney())) {
                            tvTotalAmount.setText("¥ " + result.getReturnData().getTotalMoney() + " 元");
                        } else {
                            tvTotalAmount.setText("¥ 0.0 元");
                        }

                    }
                }
            }

            @Override
            public void onCompleted(ChangeMoneyResponse result, String resultString) {
                super.onCompleted(result, resultString);
            }
        });
    }

    /**
     * 结算
     */
    private void doBalance() {
        // An empty or null list only shows a toast.
        if (ListUtils.isNullList(mList)) {
            showToast("请先添加购物车");
        } else {

            StringBuffer shopId = new StringBuffer();
            // Collects the ids of "y" items, for example "5,9," trimmed to "5,9". These open
            // ConfirmOrderActivity as shopIdInfo, with proId and proNum sent empty. With nothing
            // selected only a toast is shown.
            for (int i = 0; i < mList.size(); i++) {
                GoodsListingBean bean = mList.get(i);
                if (bean.getChecked().equals("y")) {
                    shopId.append(bean.getId() + ",");
                }
            }

            if (shopId.length() == 0) {
                showToast("请选择您要付款的商品");
            } else {

                String shopIdInfo = shopId.toString().substring(0, shopId.toString().length() - 1);
                Bundle bundle = new Bundle();
                bundle.putString("shopIdInfo", shopIdInfo);
                bundle.putString("proId", "");
                bundle.putString("proNum", "");
                SkipUtils.start(getActivity(), ConfirmOrderActivity.class, bundle);
            }
        }

    }

    @Override
    @OnClick({R.id.cb_allchoose, R.id.tv_statement, R.id.titlebar_right})
    public void onClick(View view) {
        // One handler serves the three clickable views; the view id chooses select-all, edit or
        // checkout.
        switch (view.getId()) {
            case R.id.cb_allchoose:
                doAllChoose();
                break;
            case R.id.titlebar_right:
                doCartEdit();
                break;
            case R.id.tv_statement:
                doBalance();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null once the fragment's view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the fields against the root view from the base class; initView also binds the view
        // it inflates.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
