/*
 * Lists the farmer's face-to-face appointments for one expert and opens an appointment's detail
 * screen on tap. initData reads the expert id from the host activity's intent, sets up the list
 * and adapter, then calls getMyFacedList. That method sends a request only when a farm token is
 * stored. Loaded entries are appended to mList and handed to the adapter, and the fragment itself
 * handles row clicks.
 */
package com.brameria.forfarm.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brameria.forfarm.R;
import com.brameria.forfarm.activity.MyFacedDetailsActivity;
import com.brameria.forfarm.adapter.MyFacedAdapter;
import com.brameria.forfarm.framework.activity.BaseFragment;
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
import com.brameria.forfarm.response.MyFacedListResponse;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

/**
 * 我的pager
 */
public class MyFacedListFragment extends BaseFragment implements MyFacedAdapter.OnItemClickListener {
	@Bind(R.id.recycle_view)
	XRecyclerView recycleView;
	private MyFacedAdapter mAdapter;
	private ArrayList<MyFacedListResponse.AtTrainingAppointmentListEntity>  mList;
    private String experterId;
	@Override
	public View initView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_face_list, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
	  // Without intent extras experterId stays null and is passed to the request unchanged.
	  if (getActivity().getIntent().getExtras()!=null){
		  experterId = getActivity().getIntent().getExtras().getString("id");
	  }
		mList = new ArrayList<>();
		// The adapter is created with mList and is given mList again after each load.
		mAdapter = new MyFacedAdapter(getActivity(),mList);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recycleView.setLayoutManager(layoutManager);
		recycleView.setAdapter(mAdapter);
		HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.common_bg).size(DensityUtil.dip2px(getActivity(), 2)).build();
		recycleView.addItemDecoration(dividerItemDecoration);
		mAdapter.setOnItemClickListener(this);
		getMyFacedList();// 网络请求数据
	}


	/**
	 * 我的面对面
	 */
	private void getMyFacedList() {
		// With no farm token stored, only a login prompt is shown and no request is made, so the
		// list stays empty.
		if (StringUtil.isNullOrEmpty(SharedPrefHelper.getInstance().getFarmToken())) {
			showToast("请登录农户账号");
		} else {
			String token = SharedPrefHelper.getInstance().getFarmToken();
			Request request = RequestMaker.getInstance().getMyFacedListRequest(token, "0",experterId);
			showProgressDialog();
			getNetWorkDate(request, new SubBaseParser<MyFacedListResponse>(MyFacedListResponse.class), new OnCompleteListener<MyFacedListResponse>(getActivity()) {
				@Override
				public void onSuccessed(MyFacedListResponse result, String resultString) {
					dismissProgressDialog();
					if (result == null) {
						showToast(Constants.ERROR_SYS);
					} else {
						if (result.result) {
							// Entries are only appended, never replaced, and only when result is
							// true and the list is non-empty; the adapter is refreshed even when
							// nothing was added.
							if (ListUtils.isNotNullList(result.getAtTrainingAppointmentList())) {
								mList.addAll(result.getAtTrainingAppointmentList());
							}
							mAdapter.setmData(mList);
						}
					}
				}
				@Override
				public void onCompleted(MyFacedListResponse result, String resultString) {
					super.onCompleted(result, resultString);
					dismissProgressDialog();
				}
			});
		}
	}


	@Override
	public void onItemClick(View view, int position) {
		Bundle bundle = new Bundle();
		// Clicked positions are one higher than mList indexes, so position 1 opens the first
		// appointment; only its id goes to the detail screen.
		bundle.putString("id",mList.get(position - 1).getId());
		SkipUtils.start(getActivity(), MyFacedDetailsActivity.class, bundle);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
