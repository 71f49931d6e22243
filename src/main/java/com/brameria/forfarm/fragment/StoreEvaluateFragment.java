/*
 * Lists a shop's customer comments under four filter rows: all, good, middle and bad. initData
 * sets up the RecyclerView with an adapter over mList, reads the shop id from the host activity's
 * intent and loads the all tab. Tapping a row sets mType, requests comments of that type and
 * highlights the row. The reply refills mList and updates all four count labels. mType is the
 * shared state that lets a late reply for a tab that is no longer chosen be ignored.
 */
package com.brameria.forfarm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.adapter.StoreEvaluateAdapter;
import com.brameria.forfarm.framework.activity.BaseFragment;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.util.DensityUtil;
import com.brameria.forfarm.framework.util.ListUtils;
import com.brameria.forfarm.response.StoreEvaluateResponse;
import com.lzy.widget.HeaderScrollHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

public class StoreEvaluateFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer, View.OnClickListener {

	@Bind(R.id.tv_all) TextView tvAll;//所有评论
	@Bind(R.id.tv_allnum) TextView tvAllnum;
	@Bind(R.id.ll_all) LinearLayout llAll;
	@Bind(R.id.tv_good) TextView tvGood;//好评
	@Bind(R.id.tv_goodnum) TextView tvGoodnum;
	@Bind(R.id.ll_good) LinearLayout llGood;
	@Bind(R.id.tv_mid) TextView tvMid;//中评
	@Bind(R.id.tv_midnum) TextView tvMidnum;
	@Bind(R.id.ll_mid) LinearLayout llMid;
	@Bind(R.id.tv_bad) TextView tvBad;//差评
	@Bind(R.id.tv_badnum) TextView tvBadnum;
	@Bind(R.id.ll_bad) LinearLayout llBad;
	@Bind(R.id.recycle_view) RecyclerView recycleView;

	/**
	 * Read from the activity intent's "ShopId" extra; if that extra is absent it stays null and is
	 * still passed to every request.
	 */
	private String ShopId;

	//type 0-全部 1-好评 2-中评 3-差评
	private ArrayList<StoreEvaluateResponse.ReturnDataEntity.CommentListEntity> mList;
	/**
	 * The currently chosen tab, one of 0 to 3; each do...Evaluate method sets it before
	 * requesting.
	 */
	private int mType=0;
	private StoreEvaluateAdapter mAdapter;


	@Override public View initView(LayoutInflater inflater) {
		View mView = inflater.inflate(R.layout.fragment_store_evaluate, null);
		ButterKnife.bind(this, mView);
		return mView;
	}

	@Override public void initData(Bundle savedInstanceState) {

		// The adapter receives mList, which the reply handler later clears and refills.
		mList = new ArrayList<>();
		mAdapter=new StoreEvaluateAdapter(getActivity(),mList);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recycleView.setLayoutManager(layoutManager);
		recycleView.setAdapter(mAdapter);
		// Rows are separated by a one-dp line in the common background color.
		HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity())
				.colorResId(R.color.common_bg)
				.size(DensityUtil.dip2px(getActivity(), 1f))
				.build();
		recycleView.addItemDecoration(dividerItemDecoration);

		Intent intent = getActivity().getIntent();
		ShopId = intent.getStringExtra("ShopId");
		// The all tab is loaded and highlighted only after the adapter exists, because the reply
		// handler writes into mList and mAdapter.
		doAllEvaluate();


	}

	/**
	 * The parameter shadows the field: it records the type this request was for, while the field
	 * holds the tab chosen now.
	 */
	private void getEvaluateData(int mType) {

		showProgressDialog();
		// The type goes out as a decimal string, so 2 becomes "2"; the other two arguments are
		// fixed.
		Request request = RequestMaker.getInstance().getStoreCommentRequest(ShopId, mType + "", "10", "0");
		getNetWorkDate(request, new SubBaseParser<StoreEvaluateResponse>(StoreEvaluateResponse.class),
				new OnCompleteListener<StoreEvaluateResponse>(getActivity()) {
					@Override public void onSuccessed(StoreEvaluateResponse result, String resultString) {
						dismissProgressDialog();
						// A reply for a tab that is no longer chosen is dropped.
						if (mType != StoreEvaluateFragment.this.mType) {
							return;
						}
						if (result == null) {
							showToast(Constants.ERROR_SYS);
						} else {
							// Any non-null reply empties the list first, so a reply whose code is
							// not "0" leaves the list blank instead of showing the previous tab's
							// rows.
							if (ListUtils.isNotNullList(mList)) {
								mList.clear();
								mAdapter.notifyDataSetChanged();
							}
							if (result.code.equals("0") && result.getReturnData() != null) {
								if (result.getReturnData().getCommentcount() != null) {
									// All four counts are refreshed from every successful reply,
									// whichever tab asked for it.
									tvAllnum.setText(result.getReturnData().getCommentcount().getTotalCount() + "");
									tvGoodnum.setText(result.getReturnData().getCommentcount().getGoodCount() + "");
									tvMidnum.setText(result.getReturnData().getCommentcount().getMidleCount() + "");
									tvBadnum.setText(result.getReturnData().getCommentcount().getNoCount() + "");
								}

								if (ListUtils.isNotNullList(result.getReturnData().getCommentList())) {
									mList.addAll(result.getReturnData().getCommentList());
									// Comments are added to the emptied list, so the list holds
									// only this tab's reply.
									mAdapter.setmData(mList);
								}

							}
						}
					}

					@Override public void onCompleted(StoreEvaluateResponse result, String resultString) {
						super.onCompleted(result, resultString);
						// Dismissing here as well means the dialog closes even when onSuccessed is
						// not reached.
						dismissProgressDialog();
					}
				});

	}

	@OnClick({R.id.ll_all, R.id.ll_good, R.id.ll_mid, R.id.ll_bad}) @Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_all:
				doAllEvaluate();
				break;
			case R.id.ll_good:
				doGoodEvaluate();
				break;
			case R.id.ll_mid:
				doMidEvaluate();
				break;
			case R.id.ll_bad:
				doBadEvaluate();
				break;
			default:
				break;
		}
	}

	private void doBadEvaluate() {
		//type 0-全部 1-好评 2-中评 3-差评
		mType = 3;
		getEvaluateData(mType);

		// The chosen row's label and count take the highlight color, and the other three rows go
		// back to black_66.
		tvBad.setTextColor(getResources().getColor(R.color.seed_price_text));
		tvBadnum.setTextColor(getResources().getColor(R.color.seed_price_text));
		tvAll.setTextColor(getResources().getColor(R.color.black_66));
		tvAllnum.setTextColor(getResources().getColor(R.color.black_66));
		tvGood.setTextColor(getResources().getColor(R.color.black_66));
		tvGoodnum.setTextColor(getResources().getColor(R.color.black_66));
		tvMid.setTextColor(getResources().getColor(R.color.black_66));
		tvMidnum.setTextColor(getResources().getColor(R.color.black_66));
	}

	private void doMidEvaluate() {
		//type 0-全部 1-好评 2-中评 3-差评
		mType = 2;
		getEvaluateData(mType);

		tvMid.setTextColor(getResources().getColor(R.color.seed_price_text));
		tvMidnum.setTextColor(getResources().getColor(R.color.seed_price_text));
		tvAll.setTextColor(getResources().getColor(R.color.black_66));
		tvAllnum.setTextColor(getResources().getColor(R.color.black_66));
		tvGood.setTextColor(getResources().getColor(R.color.black_66));
		tvGoodnum.setTextColor(getResources().getColor(R.color.black_66));
		tvBad.setTextColor(getResources().getColor(R.color.black_66));
		tvBadnum.setTextColor(getResources().getColor(R.color.black_66));
	}

	private void doGoodEvaluate() {
		//type 0-全部 1-好评 2-中评 3-差评
		mType = 1;
		getEvaluateData(mType);

		tvGood.setTextColor(getResources().getColor(R.color.seed_price_text));
		tvGoodnum.setTextColor(getResources().getColor(R.color.seed_price_text));
		tvAll.setTextColor(getResources().getColor(R.color.black_66));
		tvAllnum.setTextColor(getResources().getColor(R.color.black_66));
		tvMid.setTextColor(getResources().getColor(R.color.black_66));
		tvMidnum.setTextColor(getResources().getColor(R.color.black_66));
		tvBad.setTextColor(getResources().getColor(R.color.black_66));
		tvBadnum.setTextColor(getResources().getColor(R.color.black_66));
	}

	private void doAllEvaluate() {
		//type 0-全部 1-好评 2-中评 3-差评
		mType = 0;
		getEvaluateData(mType);

		tvAll.setTextColor(getResources().getColor(R.color.seed_price_text));
		tvAllnum.setTextColor(getResources().getColor(R.color.seed_price_text));
		tvGood.setTextColor(getResources().getColor(R.color.black_66));
		tvGoodnum.setTextColor(getResources().getColor(R.color.black_66));
		tvMid.setTextColor(getResources().getColor(R.color.black_66));
		tvMidnum.setTextColor(getResources().getColor(R.color.black_66));
		tvBad.setTextColor(getResources().getColor(R.color.black_66));
		tvBadnum.setTextColor(getResources().getColor(R.color.black_66));
	}


	@Override public void onDestroyView() {
		super.onDestroyView();

	}

	@Override public View getScrollableView() {
		// The RecyclerView, not the whole layout, is what the header-scroll helper scrolls.
		return recycleView;
	}
}
