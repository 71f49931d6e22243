/*
 * Shows the farm's planting-plan list in a pull-to-refresh XListView. initView inflates the layout
 * and binds cr_listview, then initData attaches the adapter and listener and starts the first
 * load. getDate sends the request authenticated by the stored farm token, and its reply replaces
 * the list handed to the adapter. Refresh and load-more both rerun the same full fetch.
 */
package com.brameria.forfarm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brameria.forfarm.R;
import com.brameria.forfarm.adapter.PlantPlanListAdapter;
import com.brameria.forfarm.domain.PlantplanListBean;
import com.brameria.forfarm.framework.activity.BaseFragment;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.response.PlantPlanListResponse;
import com.brameria.forfarm.widget.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class PlantPlanListFragment extends BaseFragment {

	@Bind(R.id.cr_listview)
	XListView cr_listview;

	PlantPlanListAdapter adapter;
	/**
	 * Holds the rows last shown. Each successful non-empty reply replaces it wholesale with the
	 * response's list; it is never appended to.
	 */
	public List<PlantplanListBean> list = new ArrayList<PlantplanListBean>();

	@Override public View initView(LayoutInflater inflater) {
		View view=inflater.inflate(R.layout.fragment_plantplanlist,null);
		ButterKnife.bind(this,view);

		return view;
	}

	@Override public void initData(Bundle savedInstanceState) {

		adapter = new PlantPlanListAdapter(getActivity());
		cr_listview.setAdapter(adapter);
		// Load-more is turned off, so pulling down is the way to reload, though the load-more
		// callback would refetch the same full list.
		cr_listview.setPullLoadEnable(false);
		cr_listview.setXListViewListener(new XListView.IXListViewListener() {
			@Override public void onRefresh() {
				getDate();
			}

			@Override public void onLoadMore() {
				getDate();
			}
		});
		getDate();
	}

	public void getDate() {
		// With no farm token stored, no request is sent: a login prompt is shown and a pull ends.
		if (StringUtil.isNullOrEmpty(SharedPrefHelper.getInstance().getFarmToken())) {
			showToast("请登录农户账号");
			cr_listview.stopRefresh();
		} else {
			String token = SharedPrefHelper.getInstance().getFarmToken();
			showProgressDialog();

			Request request = RequestMaker.getInstance().getPlanPlantList(token);
			getNetWorkDate(request, new SubBaseParser<>(PlantPlanListResponse.class),
					new OnCompleteListener<PlantPlanListResponse>(getActivity()) {

						@Override
						public void onSuccessed(PlantPlanListResponse result, String resultString) {
							dismissProgressDialog();
							// A null result gives a system error toast. A reply whose result is
							// false shows nothing and keeps the old rows.
							if (result == null) {
								showToast(Constants.ERROR_SYS);
							} else if (result.result) {
								// An empty or missing list leaves the previous rows on screen: a
								// reply with zero plans that follows one with three still shows
								// the three.
								if (result.atPlanCropinfoList != null && result.atPlanCropinfoList.size() > 0) {
									// The old list object is emptied before the field is pointed
									// at the response's list.
									list.clear();
									list = result.atPlanCropinfoList;
									adapter.setList(list);
									adapter.notifyDataSetChanged();
								}
							}

						}

						@Override public void onCompleted(PlantPlanListResponse result, String resultString) {
							super.onCompleted(result, resultString);
							// The dialog opened in getDate is dismissed in both callbacks, so
							// whichever one runs closes it. A pull ends however the request did.
							dismissProgressDialog();
							cr_listview.stopRefresh();
						}
					});
		}
	}

}
