/*
 * Cart editing screen: it takes the cart list passed in the launching intent, shows it in a
 * RecyclerView through TrolleyAdapter, and lets the user change counts, tick rows one at a time or
 * all at once, and delete ticked rows. Each change is sent to the server through RequestMaker and
 * getNetWorkDate, using the token and account that initView reads from SharedPrefHelper. The
 * quantity callbacks, the tick-all box and the delete action all edit mList. Each bean's checked
 * flag ("y" or "n") decides both the tick-all box state and which ids are deleted. Leaving through
 * the title bar button or the back key returns the edited list to the caller.
 */
package com.brameria.forfarm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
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
import com.brameria.forfarm.framework.bean.SubBaseResponse;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.DensityUtil;
import com.brameria.forfarm.framework.util.ListUtils;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.response.ChangeMoneyResponse;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

/**
 * 购物车
 */
public class EditTrolleyActivity extends BaseActivity implements
		View.OnClickListener {
	@Bind(R.id.recyleview_cardlist)
	RecyclerView recyleviewCardlist;
	@Bind(R.id.cb_allchoose_delete)
	CheckBox cbAllchooseDelete;
	@Bind(R.id.tv_delete)
	TextView tvDelete;
	@Bind(R.id.ll_delete_order)
	LinearLayout llDeleteOrder;
	/**
	 * Cart rows from the "CartList" extra, changed in place by every action here and sent back
	 * under the same key on exit.
	 */
	private TrolleyAdapter mAdapter;
	private ArrayList<GoodsListingBean> mList;
	/**
	 * Read once in initView and sent with every cart request in this screen.
	 */
	private String token;
	private String account;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_edittrolley);
		setStatusBarTextColor(this, 1);// 设置状态栏文字颜色
		setTranslucentStatus(R.color.titlebar_bg);// 设置沉浸式状态栏的颜色
		setMyTitle(this, getString(R.string.bottombar_trolley), "",
				R.mipmap.titlebar_back, getString(R.string.title_goods_complete), 0);
		ButterKnife.bind(this);
	}

	@Override
	public void initView() {
		if (getIntent().getExtras() != null) {
			mList = (ArrayList<GoodsListingBean>) getIntent().getExtras()
					.getSerializable("CartList");
			// The tick-all box is ticked only when no row is "n". For example, flags y,n,y stop at
			// the second row and untick it, while y,y leave isNot false and tick it; an empty list
			// also ticks it.
			boolean isNot = false;
			for (int i = 0; i < mList.size(); i++) {
				if (mList.get(i).getChecked().equals("n")) {
					isNot = true;
					cbAllchooseDelete.setChecked(false);
					break;
				}
			}
			
			if(!isNot) {
				cbAllchooseDelete.setChecked(true);
			}

		}
		token = SharedPrefHelper.getInstance().getToken();
		// getProNum values are later parsed with Integer.valueOf, so they must hold decimal
		// integer text or a NumberFormatException is thrown.
		account = SharedPrefHelper.getInstance().getUserInfo().getReturnData()
				.getUserName();

		mAdapter = new TrolleyAdapter(this, mList);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyleviewCardlist.setLayoutManager(layoutManager);
		recyleviewCardlist.setAdapter(mAdapter);

		// Rows are separated by a 5dp gap, converted to pixels for this screen's density.
		HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(
				this).colorResId(R.color.common_bg)
				.size(DensityUtil.dip2px(this, 5)).build();
		recyleviewCardlist.addItemDecoration(dividerItemDecoration);

		// Each callback gets the adapter position, edits the bean at that index in mList, then
		// tells the server.
		mAdapter.setmModifyCartNumCallBack(new GoodsListingCallBack() {

			@Override
			public void onSub(int position) {
				GoodsListingBean bean = mList.get(position);
				int curNum = Integer.valueOf(bean.getProNum());
				// A decrement happens only above 1, so the lowest count is 1. At 1 a toast is
				// shown and no request is sent.
				if (curNum > 1) {
					bean.setProNum(curNum - 1 + "");
					doCartNumAddDel(bean, position);
				} else {
					showToast("受不了了，宝贝不能再减少了哦");
				}
			}

			@Override
			public void onModify(int position, int value) {

			}

			@Override
			public void onChoose(int position) {
				GoodsListingBean bean = mList.get(position);

				// Flips the row between "y" and "n", keeps the boolean choose flag in step, and
				// sends the new state for this one id without waiting for the reply.
				if (bean.getChecked().equals("y")) {
					bean.setChecked("n");
					bean.setChoose(false);

					updateShopInfo(position, "n");
				} else {
					bean.setChecked("y");
					bean.setChoose(true);
					updateShopInfo(position, "y");
				}
				// Same scan as in initView, so the tick-all box follows the flip just made.
				boolean isNot = false;
				for (int i = 0; i < mList.size(); i++) {
					if (mList.get(i).getChecked().equals("n")) {
						isNot = true;
						cbAllchooseDelete.setChecked(false);
						break;
					}
				}
				
				if(!isNot) {
					cbAllchooseDelete.setChecked(true);
				}
				// Redraws all rows so the new tick and the tick-all state show together.
				mAdapter.notifyDataSetChanged();

			}

			@Override
			public void onAdd(int position) {
				GoodsListingBean bean = mList.get(position);
				// There is no upper limit: "3" becomes "4" and the new count is sent.
				int curNum = Integer.valueOf(bean.getProNum()) + 1;
				bean.setProNum(curNum + "");
				doCartNumAddDel(bean, position);
			}
		});
	}

	/**
	 * 修改数量
	 *
	 */

	private void doCartNumAddDel(final GoodsListingBean bean, final int editPoistion) {
		// The count is read back from mList, so the caller must already have stored the new count
		// on that bean; onSub and onAdd pass the same object they edited.
		Request request = RequestMaker.getInstance().getEditTrolleyRequest(
				token, account, mList.get(editPoistion).getProNum(), mList.get(editPoistion).getId());

		getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(
						SubBaseResponse.class),
				new OnCompleteListener<SubBaseResponse>(this) {
					@Override
					public void onSuccessed(SubBaseResponse result,
											String resultString) {
						// The count was already changed before the request, so success only puts
						// the bean back at its index and hands the list to the adapter to redraw.
						mList.set(editPoistion, bean);
						mAdapter.setmData(mList);
					}
					@Override
					public void onCompleted(SubBaseResponse result, String resultString) {
						super.onCompleted(result, resultString);
					}
				});
	}

	/**
	 * 更新mList数据,改变是否选中为  y
	 * @param position 修改位置
	 * @param choose  选中状态
	 */
	private void updateShopInfo(int position, String choose) {

		Request request = RequestMaker.getInstance().getMoneyTrolleyRequest(
				token, account, mList.get(position).getId(), choose);
		getNetWorkDate(request, new SubBaseParser<ChangeMoneyResponse>(
						ChangeMoneyResponse.class),
				new OnCompleteListener<ChangeMoneyResponse>(this) {
					@Override
					public void onSuccessed(ChangeMoneyResponse result,
											String resultString) {
						// Only a null result shows the system error; the local tick state is kept
						// whatever code comes back.
						if (result == null) {
							showToast(Constants.ERROR_SYS);
						} else {
							if(result.code.equals("0")) {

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
	 * 全部是否选中
	 */

	private void doAllChoose() {
		// When the box is ticked, every item is set to "y" and all ids are sent together; when
		// unticked, every item is set to "n" and all ids are sent with "n".
		StringBuffer shopCarId = new StringBuffer();
		// The CheckBox has already toggled when this runs, so isChecked gives the new state; a
		// null or empty list does nothing.
		if (ListUtils.isNotNullList(mList)) {
			if (cbAllchooseDelete.isChecked()) {
				for (int i = 0; i < mList.size(); i++) {
					GoodsListingBean bean = mList.get(i);
					if (bean.getChecked().equals("n")) {
						bean.setChecked("y");
					}
					// Each id is followed by a comma and the last one is cut, so ids 7 and 9 give
					// "7,9".
					shopCarId.append(bean.getId() + ",");
				}
				String shopCarIdInfo = shopCarId.toString().substring(0,
						shopCarId.toString().length() - 1);
				updateMoney(shopCarIdInfo, "y");
			} else {
				for (int i = 0; i < mList.size(); i++) {
					mList.get(i).setChecked("n");
					shopCarId.append(mList.get(i).getId() + ",");
				}
				updateMoney(shopCarId.substring(0, shopCarId.length() - 1), "n");
			}
			// Both branches changed every row's flag, so the whole list is re-set and redrawn.
			mAdapter.setmData(mList);
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 更新mList数据,改变是否选中为  y
	 * @param choose  选中状态
	 */
	private void updateMoney(String shopCarIdInfo, String choose) {

		// Same request as updateShopInfo, but the id argument carries a comma-joined list of every
		// cart id.
		Request request = RequestMaker.getInstance().getMoneyTrolleyRequest(
				token, account, shopCarIdInfo, choose);
		getNetWorkDate(request, new SubBaseParser<ChangeMoneyResponse>(
						ChangeMoneyResponse.class),
				new OnCompleteListener<ChangeMoneyResponse>(this) {
					@Override
					public void onSuccessed(ChangeMoneyResponse result,
											String resultString) {
						if (result == null) {
							showToast(Constants.ERROR_SYS);
						} else {
							if(result.code.equals("0")) {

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
	public void onNetChanged(boolean oldStatus, boolean newStatus) {

	}

	/**
	 * 返回编辑购物车结果，并结束界面。
	 */
	private void doReturnEditResult() {

		// Puts the edited list back into the launching intent under the key it arrived with, so
		// the caller reads the result from the extra it sent.
		Bundle returnBundle = new Bundle();
		returnBundle.putSerializable("CartList", mList);
		getIntent().putExtras(returnBundle);
		setResult(Activity.RESULT_OK, getIntent());

		finish();
	}

	/**
	 * ButterKnife routes clicks on these three views here; titlebar_right is the title bar's right
	 * button labelled in setContentLayout.
	 */
	@Override
	@OnClick({ R.id.cb_allchoose_delete, R.id.titlebar_right, R.id.tv_delete })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_delete:
			doDelCart();
			break;
		case R.id.titlebar_right:
			doReturnEditResult();
			break;
		case R.id.cb_allchoose_delete:
			doAllChoose();
			break;
		default:
			break;
		}
	}


	/**
	 * 删除购物车
	 */
	private void doDelCart() {
		if (ListUtils.isNullList(mList)) {
			showToast("请先添加商品");
		} else {
			// Collects the ids of rows marked "y", each followed by a comma; an empty string means
			// nothing is ticked.
			StringBuffer sBuffer = new StringBuffer();
			for (int i = 0; i < mList.size(); i++) {
				GoodsListingBean bean = mList.get(i);
				if (bean.getChecked().equals("y")) {
					sBuffer.append(bean.getId() + ",");
				}
			}
			String cardIds = sBuffer.toString();
			if (StringUtil.isNullOrEmpty(cardIds)) {
				showToast("请先选择商品");
			} else {
				// Cuts the trailing comma, so "4,8," becomes "4,8".
				if (StringUtil.isNotNull(cardIds) && cardIds.contains(",")) {
					cardIds = cardIds.substring(0, cardIds.length() - 1);
				}
				// Stays up until onCompleted dismisses it, whatever the outcome.
				showProgressDialog();
				Request request = RequestMaker.getInstance()
						.getDeleteTrolleyRequest(token, account, cardIds);
				getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(
								SubBaseResponse.class),
						new OnCompleteListener<SubBaseResponse>(this) {

							@Override
							public void onSuccessed(SubBaseResponse result,
													String resultString) {
								if (result == null) {
									showToast(Constants.ERROR_SYS);
									return;
								}
								showToast(result.message);
								// Rows leave the list only when the server deleted them.
								if (!result.code.equals("0")) {
									return;
								}
								// Ticked rows are gathered first and removed after the loop,
								// because removing from mList inside the for-each would throw
								// ConcurrentModificationException.
								ArrayList<GoodsListingBean> tempList = new ArrayList<>();
								for (GoodsListingBean bean : mList) {
									if (bean.getChecked().equals("y")) {
										tempList.add(bean);
									}
								}
								mList.removeAll(tempList);
								mAdapter.setmData(mList);
							}

							@Override
							public void onCompleted(SubBaseResponse result, String resultString) {
								super.onCompleted(result, resultString);
								dismissProgressDialog();
							}
						});
			}
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns the result the same way as the title button and returns true, so the
		// default back handling does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.out.println("按下了back键   onKeyDown()");
			doReturnEditResult();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
