/*
 * Shows the logged-in user's shopping cart, lets items be selected one at a time or all at once,
 * and shows the total price the server returns. onResume calls getTrolleyGoodsData, which puts the
 * server's list into mList and the adapter, sets the select-all box and asks for the total of the
 * checked items through updateMoney. Adapter callbacks change a quantity through doCartNumAddDel
 * or toggle a selection through updateShopInfo. token and account are set only by
 * getTrolleyGoodsData and every other request reuses them, so that load has to run first. The
 * title button opens the edit screen with the list, and the statement button sends the checked ids
 * to order confirmation.
 */
package com.brameria.forfarm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.adapter.TrolleyAdapter;
import com.brameria.forfarm.callback.GoodsListingCallBack;
import com.brameria.forfarm.domain.GoodsListingBean;
import com.brameria.forfarm.framework.activity.BaseActivity;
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

public class MyTrolleyActivity extends BaseActivity implements
		View.OnClickListener {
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
	/**
	 * Null until getTrolleyGoodsData runs while logged in; every request built in this class
	 * passes it as is.
	 */
	private String token;
	private String account;
	/**
	 * Starts empty and is replaced by the server's list on each non-empty load. Each item's
	 * getChecked() holds "y" or "n" for its selection.
	 */
	private ArrayList<GoodsListingBean> mList = new ArrayList<>();
	private TrolleyAdapter mAdapter;
	private double curTotalPrice = 0;

	/**
	 * ButterKnife.bind has to follow setContentView, or the bound ids are not in any layout and
	 * binding fails.
	 */
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_my_trolley);
		setStatusBarTextColor(MyTrolleyActivity.this, 1);
		setTranslucentStatus(R.color.titlebar_bg);
		setMyTitle(MyTrolleyActivity.this, getString(R.string.bottombar_trolley), "", R.mipmap.titlebar_back, getString(R.string.title_goods_edit), 0);
		ButterKnife.bind(this);
	}

	@Override
	public void initView() {
		// The adapter starts with the empty list and gets each loaded list later through setmData.
		mAdapter = new TrolleyAdapter(this, mList);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		recyleviewCardlist.setLayoutManager(manager);
		recyleviewCardlist.setAdapter(mAdapter);
		// Cards are spaced 5dp apart, converted to pixels for the device and drawn in common_bg.
		HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(MyTrolleyActivity.this)
				.colorResId(R.color.common_bg).size(DensityUtil.dip2px(this, 5)).build();
		recyleviewCardlist.addItemDecoration(itemDecoration);

		mAdapter.setmModifyCartNumCallBack(new GoodsListingCallBack() {

			@Override
			public void onAdd(int position) {
				// The quantity is stored as a string, so "2" becomes "3". The bean is changed
				// before the request, and that request reads the new count.
				GoodsListingBean bean = mList.get(position);
				int num = Integer.valueOf(bean.getProNum());
				int curNum = num + 1;
				bean.setProNum(curNum + "");
				doCartNumAddDel(bean, position);
			}

			@Override
			public void onSub(int position) {
				GoodsListingBean bean = mList.get(position);
				int num = Integer.valueOf(bean.getProNum());
				// A count of 1 stays 1 and gives the toast; a higher count goes down and is sent.
				if (num > 1) {
					int curNum = num - 1;
					bean.setProNum(curNum + "");
					doCartNumAddDel(bean, position);
				} else {
					showToast("受不了了，宝贝不能再减少了哦");
				}
			}

			// Quantities are typed in nowhere here; they change only through onAdd and onSub.
			@Override
			public void onModify(int position, int value) {
			}

			// Flips the "y"/"n" flag and the choose boolean together and sends the new state for
			// this one item. It then reloads the list, which sets the select-all box and the total
			// again.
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


		});
	}

	/**
	 * 更新做出的改动
	 *
	 * @param position
	 */
	private void updateShopInfo(int position, String choose) {
		// Here the request carries one cart id. updateMoney sends a comma-joined list of ids
		// through the same request builder.
		Request request = RequestMaker.getInstance().getMoneyTrolleyRequest(token, account, mList.get(position).getId(),choose);
		showProgressDialog();
		getNetWorkDate(request, new SubBaseParser<>(ChangeMoneyResponse.class), new OnCompleteListener<ChangeMoneyResponse>(this) {

			@Override
			public void onSuccessed(ChangeMoneyResponse result, String resultString) {
				dismissProgressDialog();
				if (result == null) {
					showToast(Constants.ERROR_SYS);
				} else {
					// Only code "0" changes the total; other codes leave the old text. A
					// totalMoney of "25.5" shows "¥25.5元", and an empty one shows "¥0.0元".
					if (result.code.equals("0")) {
						if(StringUtil.isNotNull(result.getReturnData().getTotalMoney())){
							tvTotalAmount.setText("¥"+result.getReturnData().getTotalMoney()+"元");
						}else{
							tvTotalAmount.setText("¥0.0元");
						}
					}
				}
			}

			@Override
			public void onCompleted(ChangeMoneyResponse result, String resultString) {
				super.onCompleted(result, resultString);
				dismissProgressDialog();
			}
		});
	}


	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {

	}

	/**
	 * Reloads every time the screen comes back, so the list shows changes made while another
	 * screen was open.
	 */
	@Override
	public void onResume() {
		super.onResume();
		getTrolleyGoodsData();
	}

	/**
	 * 购物车数据
	 */
	private void getTrolleyGoodsData() {
		curTotalPrice = 0;
		// Token and account are read from preferences only while logged in. Otherwise the login
		// screen is opened and nothing is sent.
		if(softApplication.isLogin()){
			token = SharedPrefHelper.getInstance().getToken();
			account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
		}else{
			SkipUtils.start(this,LoginActivity.class);
			return;
		}
		// The request uses the token and account read just above.
		Request request = RequestMaker.getInstance().getTrolleyProRequest(token,account);
		showProgressDialog();
		getNetWorkDate(request, new SubBaseParser<>(TrolleyListResponse.class), new OnCompleteListener<TrolleyListResponse>(this) {
			@Override
			public void onSuccessed(TrolleyListResponse result, String resultString) {
				dismissProgressDialog();
				if (result == null) {
					showToast(Constants.ERROR_SYS);
				} else {
					// A count of zero shows the empty view and clears the list, checkbox and
					// total. A non-zero count with an empty list changes nothing on screen.
					if(result.getTotalDataCount()!=0){
						if (ListUtils.isNotNullList(result.getReturnData().getShopCarList())) {
							llNull.setVisibility(View.GONE);
							recyleviewCardlist.setVisibility(View.VISIBLE);
							// mList now refers to a new list, so it is handed to the adapter
							// through setmData before the notify below.
							mList = result.getReturnData().getShopCarList();
							mAdapter.setmData(mList);
							boolean isNot=false;
							StringBuffer shopCarId = new StringBuffer();
							// Any "n" item clears select-all and resets the total, which updateMoney
							// overwrites when an item is checked. The ids of the "y" items are joined
							// with commas, e.g. ids 12 and 15 give "12,15," before the trailing
							// comma is cut off.
							for (int i = 0; i < mList.size(); i++) {
								if (mList.get(i).getChecked().equals("n")) {
									isNot = true;
									cbAllchoose.setChecked(false);
									tvTotalAmount.setText("¥0.0元");
								}else{
									shopCarId.append(mList.get(i).getId()+",");
								}
							}
							if(!isNot){
								cbAllchoose.setChecked(true);
							}
							// With no checked items no total is requested, and the total keeps the
							// "¥0.0元" set in the loop.
							if(shopCarId.toString().length()!=0){
								String shopCarIdInfo = shopCarId.toString().substring(0, shopCarId.toString().length() - 1);
								updateMoney(shopCarIdInfo,"y");
							}

							mAdapter.notifyDataSetChanged();
						}
					}else{
						llNull.setVisibility(View.VISIBLE);
						recyleviewCardlist.setVisibility(View.GONE);
						// After the clear, doCartEdit and doBalance both show their empty-cart
						// toast.
						mList.clear();
						mAdapter.notifyDataSetChanged();
						cbAllchoose.setChecked(false);
						tvTotalAmount.setText("¥0.0元");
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


	@OnClick({R.id.cb_allchoose, R.id.tv_statement, R.id.titlebar_right})
	@Override
	public void onClick(View v) {
		// The three ids match the ones wired in the binder; any other id does nothing.
		switch (v.getId()) {
			case R.id.cb_allchoose:
				doAllChoose();
				break;
			case R.id.tv_statement:
				doBalance();
				break;
			case R.id.titlebar_right:
				doCartEdit();
				break;
			default:
				break;
		}
	}
	/**
	 * A CheckBox toggles itself before its click listener runs, so isChecked() already gives the
	 * new state here.
	 */
	private void doAllChoose(){
		StringBuffer shopCarId = new StringBuffer();
		if(ListUtils.isNotNullList(mList)){
			// Each unchecked item is sent on its own through updateShopInfo, and then all ids go
			// together in one updateMoney "y" call for the total.
			if (cbAllchoose.isChecked()) {
				for(int i=0;i<mList.size();i++){
					GoodsListingBean bean = mList.get(i);
					if(bean.getChecked().equals("n")){
						bean.setChecked("y");
						updateShopInfo(i,"y");
					}
					shopCarId.append(bean.getId()+",");
				}
				// The list is non-empty here, so the trailing comma is always there to cut: ids 4
				// and 9 give "4,9,", which becomes "4,9".
				String shopCarIdInfo = shopCarId.toString().substring(0, shopCarId.toString().length() - 1);
				updateMoney(shopCarIdInfo,"y");

			}else {
				// Clearing only sets the flags on this device. One updateMoney "n" call with every
				// id sends the change and sets the total from the reply.
				for(int i=0;i<mList.size();i++){
					GoodsListingBean bean = mList.get(i);
					bean.setChecked("n");
					shopCarId.append(bean.getId()+",");
				}
				String shopCarIdInfo = shopCarId.toString().substring(0, shopCarId.toString().length() - 1);
				updateMoney(shopCarIdInfo,"n");
			}
			mAdapter.setmData(mList);
			mAdapter.notifyDataSetChanged();
		}else{
			// The click has already unchecked the box, but it is set to false again so it is sure
			// to show unchecked for an empty cart.
			showToast("购物车内没有商品");
			cbAllchoose.setChecked(false);
		}
	}
	/**
	 * Handles the reply like updateShopInfo but shows no progress dialog. Callers pass one id or a
	 * comma-joined list.
	 */
	private void updateMoney(String carId,String choose){
		Request request = RequestMaker.getInstance().getMoneyTrolleyRequest(token, account, carId,choose);
		getNetWorkDate(request, new SubBaseParser<>(ChangeMoneyResponse.class), new OnCompleteListener<ChangeMoneyResponse>(this){
			@Override
			public void onSuccessed(ChangeMoneyResponse result, String resultString) {
				if(result==null){
					showToast(Constants.ERROR_SYS);
				}else{
					if(result.code.equals("0")){
						if(StringUtil.isNotNull(result.getReturnData().getTotalMoney())){
							tvTotalAmount.setText("¥"+result.getReturnData().getTotalMoney()+"元");
						}else{
							tvTotalAmount.setText("¥0.0元");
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
	 * 编辑购物车数据
	 */
	private void doCartEdit() {
		if (ListUtils.isNullList(mList)) {
			showToast("请先添加购物车");
		} else {
			Intent editIntent = new Intent(MyTrolleyActivity.this, EditTrolleyActivity.class);
			Bundle editBundle = new Bundle();
			// The whole list goes under the key "CartList" as a Serializable, so its items have to
			// be serializable for the bundle to be written.
			editBundle.putSerializable("CartList", mList);
			editIntent.putExtras(editBundle);
			startActivity(editIntent);
		}
	}

	/**
	 * 加减购物车商品数量
	 *
	 * @param bean
	 * @param editPoistion
	 */
	private void doCartNumAddDel(final GoodsListingBean bean, final int editPoistion) {
		// Sends the count already changed in onAdd or onSub. bean and mList.get(editPoistion) are
		// the same object here, so the count is "3" after adding to "2".
		Request request = RequestMaker.getInstance().getEditTrolleyRequest(token, account, mList.get(editPoistion).getProNum(), mList.get(editPoistion).getId());
		getNetWorkDate(request, new SubBaseParser<>(SubBaseResponse.class), new OnCompleteListener(this) {
			@Override
			public void onSuccessed(BaseResponse result, String resultString) {
				// On success the bean is put back in place and the list is loaded again, which
				// also updates the total and the checkboxes.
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
	 * 结算
	 */
	private void doBalance() {
		if (ListUtils.isNullList(mList)) {
			showToast("请先添加购物车");
		} else {
			StringBuffer shopId = new StringBuffer();
			// Only "y" items go to checkout. Items 5 "y", 6 "n" and 8 "y" give "5,8,", which
			// becomes "5,8".
			for(int i=0;i<mList.size();i++){
				GoodsListingBean bean = mList.get(i);
				if(bean.getChecked().equals("y")){
					shopId.append(bean.getId()+",");
				}
			}
			if(shopId.length()!=0){
				String shopIdInfo = shopId.toString().substring(0, shopId.toString().length() - 1);
				Bundle bundle = new Bundle();
				bundle.putString("shopIdInfo", shopIdInfo);
				// proId and proNum are passed empty; only shopIdInfo carries the selection to
				// ConfirmOrderActivity.
				bundle.putString("proId","");
				bundle.putString("proNum", "");
				SkipUtils.start(MyTrolleyActivity.this,ConfirmOrderActivity.class, bundle);
			}else{
				showToast("请选择您要付款的商品");
			}
		}
	}
}
