/*
 * Shows one tab of the signed-in user's orders, chosen by mType, as a paged list with
 * pull-to-refresh, and lets the user pay for, confirm, evaluate or cancel an order. getOrderseData
 * is the single loader: initData, onResume and onRefresh fetch the first page, and the scroll
 * listener fetches the next one. The loadMore flag tells the shared success callback whether to
 * append to mList or replace it. All row actions read orders from mList by adapter position.
 */
package com.brameria.forfarm.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.brameria.forfarm.R;
import com.brameria.forfarm.activity.EvaluateActivity;
import com.brameria.forfarm.activity.MyOrderDetailsActivity;
import com.brameria.forfarm.activity.PayProductActivity;
import com.brameria.forfarm.adapter.MineOrderAdapter;
import com.brameria.forfarm.domain.MineOrdersBean;
import com.brameria.forfarm.framework.activity.BaseFragment;
import com.brameria.forfarm.framework.bean.SubBaseResponse;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.DensityUtil;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的---》我的订单页面
 */
public class MineOrdersFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
	@Bind(R.id.recycle_view)
	RecyclerView recycleView;
	@Bind(R.id.swipe_refresh)//下拉刷新
			SwipeRefreshLayout swipeRefresh;
	@Bind(R.id.tv_null)//为空显示
			TextView tvNull;
    private MineOrderAdapter mAdapter;
    private List<MineOrdersBean.ReturnDataEntity> mList;
	/**
	 * Offset of the last page added, in steps of the page size 10: 0 after a fresh load, then 10,
	 * 20 and so on after each append.
	 */
	private int pageIndex;
    private LinearLayoutManager layoutManager;
	/**
	 * Set to true by the scroll listener and back to false by onResume and onRefresh; the success
	 * callback appends when it is true and replaces the list when it is false.
	 */
	private boolean loadMore;
	private int mType = 0;  // 0：待付款 1：待收货 2：已完成  3：待评价
	public MineOrdersFragment() {
	}
	@Override
	public View initView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_mine_orders, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		mList = new ArrayList<>();
 		// The adapter is built with the current mType, so its rows follow the tab chosen through
 		// setPraiseType.
 		mAdapter = new MineOrderAdapter(getActivity(),mType);
		layoutManager = new LinearLayoutManager(getActivity());
		recycleView.setLayoutManager(layoutManager);
		recycleView.setAdapter(mAdapter);
		HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.common_bg).size(DensityUtil.dip2px(getActivity(), 10)).build();
		recycleView.addItemDecoration(dividerItemDecoration);
		swipeRefresh.setColorSchemeResources(R.color.primary, R.color.primary_dark, R.color.primary_light, R.color.accent);
		swipeRefresh.setOnRefreshListener(this);
		recycleView.addOnScrollListener(mOnScrollListener);
		mAdapter.setOnItemClickListener(mOnItemClickListener);
		pageIndex = 0;
		getOrderseData(pageIndex);


	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume refetches the first page; clearing loadMore first makes the callback replace
		// mList rather than append to it.
		loadMore = false;
		getOrderseData(0);
	}

	/**
	 * 获取订单信息
	 */
	private void getOrderseData(int page) {
		// The user name is reached through getUserInfo().getReturnData(), so a user record must
		// already be stored before any load.
		String token = SharedPrefHelper.getInstance().getToken();
		String account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
		String status = "";
		String paystatus = "";
		String isComment = "";
		// Only one filter is set per tab: mType 0 sends paystatus n, 1 sends status send, 2 sends
		// status file and 3 sends isComment n; any other value leaves all three empty.
		if(mType == 0){
			paystatus = "n";
		} else if(mType == 1){
			status = "send";
		} else if(mType == 2){
			status ="file";
		} else if(mType == 3){
			isComment = "n";
		}
		// Each request asks for 10 orders starting at page, which the scroll listener advances in
		// steps of 10.
		Request request = RequestMaker.getInstance().getMyOrdersRequest(token, status, isComment, account, paystatus, 10, page);
		showProgressDialog();
		getNetWorkDate(request, new SubBaseParser<MineOrdersBean>(MineOrdersBean.class), new OnCompleteListener<MineOrdersBean>(getActivity()) {
			@Override
			public void onSuccessed(MineOrdersBean result, String resultString) {
				dismissProgressDialog();
				// The spinner and footer are reset before the result is checked, so a null reply,
				// a nonzero code or a short page leaves no footer and paging stops.
				swipeRefresh.setRefreshing(false);
				mAdapter.isShowFooter(false);
				if (result == null) {
					showToast(Constants.ERROR_SYS);
				} else {
					if (result.code.equals("0")) {
						// Only a null list on a first load shows the empty hint. An empty list, or
						// none after a full page, keeps the list visible.
						if (result.getReturnData() == null) {  // 为空时显示空提示
							if (!loadMore) {
								tvNull.setVisibility(View.VISIBLE);
								swipeRefresh.setVisibility(View.GONE);
							}
						} else {
							tvNull.setVisibility(View.GONE);
							swipeRefresh.setVisibility(View.VISIBLE);
							// More than 9 entries means a full page of 10, so another page may
							// exist and the footer is shown; with 9 or fewer it stays hidden.
							if (result.getReturnData().size() > 9) {
								mAdapter.isShowFooter(true);
							}
							// Example: the first load stores 10 orders with pageIndex 0; scrolling
							// to the end requests offset 10, and on success pageIndex becomes 10
							// and the orders are appended; a refresh then resets pageIndex to 0
							// and replaces mList outright.
							if(loadMore){
								pageIndex += 10;
								mList.addAll(result.getReturnData());
							} else {
								pageIndex = 0;
								mList = result.getReturnData();
							}
							mAdapter.setmDate(mList);
						}
					}
				}
			}

			@Override
			public void onCompleted(MineOrdersBean result, String resultString) {
				super.onCompleted(result, resultString);
				dismissProgressDialog();
			}
		});
	}
	/**
	 * Call this before initData runs, because initData passes mType to the adapter; every later
	 * request also reads mType for its filter.
	 */
	public void setPraiseType(int type) {
		this.mType = type;
	}


	@Override
	public void onRefresh() {
		loadMore=false;
		getOrderseData(0);
	}
	private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

		private int lastVisibleItem;

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			lastVisibleItem = layoutManager.findLastVisibleItemPosition();
		}

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			// The next page loads only when scrolling has stopped with the last adapter item
			// visible and the footer shown.
			if (newState == RecyclerView.SCROLL_STATE_IDLE
					&& lastVisibleItem + 1 == mAdapter.getItemCount()) {
				if (mAdapter.isShowFooter()) {
					loadMore = true;
					// pageIndex itself is not changed here; it advances only when the reply is
					// appended.
					getOrderseData(pageIndex+10);
				}
			}
		}
	};

	private MineOrderAdapter.OnItemClickListener mOnItemClickListener = new MineOrderAdapter.OnItemClickListener() {
		@Override
		public void onItemClick(View view, int position) {
					Bundle bundle = new Bundle();
			        String status = "";
					if (mType == 0) {
						status = "待付款";
					} else if (mType == 1) {
						status = "待收货";
					} else if (mType == 2) {
						status = "已完成";
					} else if(mType == 3){
						status = "待评价";
					}
					bundle.putString("status",status);
					bundle.putString("OrderId", mList.get(position).getOrderId());
					SkipUtils.start(getActivity(), MyOrderDetailsActivity.class, bundle);

		}

		@Override
		public void onItemState(View view, final int position) {
			// Row action button: tab 0 opens payment, tab 1 asks to confirm receipt and then opens
			// evaluation, tab 3 opens evaluation; tab 2 has no case and does nothing.
			switch (mType) {
				case 0:
					// 相关操作(待付款)
					doBalance(position);
					break;
				case 1:
					// 确认收货(待收货）
					final MaterialDialog dialog = new MaterialDialog(getActivity());
					dialog.content("是否确认收货？")
							.btnText("取消", "确定")
							.showAnim(new BounceTopEnter())
							.dismissAnim(new SlideBottomExit())
							.show();
					// The first button only closes the dialog; the second sends the receipt
					// confirmation and opens the evaluation screen for the same order.
					dialog.setOnBtnClickL(
							new OnBtnClickL() {
								@Override
								public void onBtnClick() {
									dialog.dismiss();
								}
							},
							new OnBtnClickL() {

					@Override
					public void onBtnClick() {
							doConfirmGoods(position);
							// 待评论
							Bundle bundle = new Bundle();
							bundle.putString("proName",mList.get(position).getProName());
							bundle.putString("proImg",mList.get(position).getImage());
							bundle.putString("proSubhead",mList.get(position).getPayMoney());
							bundle.putString("ProId",mList.get(position).getProId());
							bundle.putString("OrderId",mList.get(position).getOrderId());
							SkipUtils.start(getActivity(), EvaluateActivity.class, bundle);
							dialog.dismiss();
							}
							}
					);
					break;
				case 3:
					// 待评论
					Bundle bundle = new Bundle();
					bundle.putString("proName",mList.get(position).getProName());
					bundle.putString("proImg",mList.get(position).getImage());
					bundle.putString("proSubhead",mList.get(position).getPayMoney());
					bundle.putString("ProId",mList.get(position).getProId());
					bundle.putString("OrderId",mList.get(position).getOrderId());
					SkipUtils.start(getActivity(), EvaluateActivity.class, bundle);
					break;

			}

		}

		@Override
		public void onItemDelete(View view, final int position) {
			// 取消订单
			final MaterialDialog dialog = new MaterialDialog(getActivity());
			dialog.content("是否确认取消订单？")
					.btnText("取消", "确定")
					.showAnim(new BounceTopEnter())
					.dismissAnim(new SlideBottomExit())
					.show();
			// Only the second button cancels the order; the first just closes the dialog.
			dialog.setOnBtnClickL(
					new OnBtnClickL() {
						@Override
						public void onBtnClick() {
							dialog.dismiss();
						}
					},
					new OnBtnClickL() {
						@Override
						public void onBtnClick() {
							deleteItem(position);
							dialog.dismiss();//  点击按钮后dialog消失
						}
					}
			);
		}
	};

	/**
	 * Sends a cancel request for the order at position. On code 0 that row is removed from mList,
	 * the adapter is refreshed and the server message is shown; a null reply shows the generic
	 * error and other codes show nothing.
	 */
	private void deleteItem(final int position) {
		String token = SharedPrefHelper.getInstance().getToken();
		String account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
		Request request = RequestMaker.getInstance().getDeleteOrdersRequest(token, account, mList.get(position).getOrderId());
		showProgressDialog();
		getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class), new OnCompleteListener<SubBaseResponse>(getActivity()) {
			@Override
			public void onSuccessed(SubBaseResponse result, String resultString) {
				if (result == null) {
					showToast(Constants.ERROR_SYS);
				} else {
					if (result.code.equals("0")) {
						mList.remove(position);
						mAdapter.notifyDataSetChanged();
						showToast(result.message);
					}
				}

			}
			@Override
			public void onCompleted(SubBaseResponse result, String resultString) {
				super.onCompleted(result, resultString);
				dismissProgressDialog();
			}
		});
	}
	// 确认收货
	private void doConfirmGoods(final int position){
		// Same flow as deleteItem but with the confirm-receipt request; on code 0 the confirmed
		// order leaves this tab's list.
		String token = SharedPrefHelper.getInstance().getToken();
		String account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
		Request request = RequestMaker.getInstance().getConfirOrdersRequest(token, account, mList.get(position).getOrderId());
		showProgressDialog();
		getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class), new OnCompleteListener<SubBaseResponse>(getActivity()) {
			@Override
			public void onSuccessed(SubBaseResponse result, String resultString) {
				if (result == null) {
					showToast(Constants.ERROR_SYS);
				} else {
					if (result.code.equals("0")) {
						mList.remove(position);
						mAdapter.notifyDataSetChanged();
						showToast(result.message);
					}
				}
			}
			@Override
			public void onCompleted(SubBaseResponse result, String resultString) {
				super.onCompleted(result, resultString);
				dismissProgressDialog();
			}
		});
	}

	/**
	 * 相关操作(待付款)
	 */
	private void doBalance(int position) {
		// Copies the unpaid order's stored fields into the bundle for PayProductActivity:
		// orderType is fixed at 1, shopIdInfo is empty, and the invoice title is sent as both
		// invoiceName and content.
		Bundle bundle = new Bundle();
		bundle.putString("shopIdInfo", "");
		bundle.putString("proIdInfo", mList.get(position).getProId());
		bundle.putString("proNumInfo", mList.get(position).getProNum());
		bundle.putString("invoiceName", mList.get(position).getInvoceTitle());
		bundle.putString("addrId", mList.get(position).getAddrId());
		bundle.putString("type", mList.get(position).getPayMethor());
		bundle.putString("totleAmount",mList.get(position).getPayMoney());
		bundle.putString("orderType","1");
		bundle.putString("orderId",mList.get(position).getOrderId());
		bundle.putString("orderNo", mList.get(position).getOrderNo());
		bundle.putString("content",mList.get(position).getInvoceTitle());
		SkipUtils.start(getActivity(), PayProductActivity.class, bundle);
	}

 	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

}
