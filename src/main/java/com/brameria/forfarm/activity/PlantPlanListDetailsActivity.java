/*
 * Shows one planting plan's details, fetched from the server using the id passed in the starting
 * Intent. setContentLayout inflates the layout and binds the views. initView uses those bound
 * views, so it must run after them: it reads the id, installs an adapter over an empty list and
 * starts the request in getDate. On success, the plan's fields are written as text with units, the
 * first fertilizer entry and the first pesticide entry fill their groups, and the event list gets
 * a new adapter. Each group is hidden when its list is null or empty.
 */
package com.brameria.forfarm.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brameria.forfarm.R;
import com.brameria.forfarm.adapter.PlantPlanDetailsAdapter;
import com.brameria.forfarm.domain.AtBasisCropvarietyeventList;
import com.brameria.forfarm.domain.AtPlanCropinfo;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.response.PlantPlanListDetailsResponse;
import com.brameria.forfarm.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class PlantPlanListDetailsActivity extends BaseActivity {
	@Bind(R.id.listview)
	MyListView listview;
	@Bind(R.id.kindName)
	TextView kindName; // 类型
	@Bind(R.id.farmerName)
	TextView farmerName; // 品种
	@Bind(R.id.plantStandards)
	TextView plantStandards; // 种植标准
	@Bind(R.id.plantArea)
	TextView plantArea; // 种植面积
	@Bind(R.id.plantStime)
	TextView plantStime; // 开始时间
	@Bind(R.id.harvestTime)
	TextView harvestTime; // 收获时间
	@Bind(R.id.plantEtime)
	TextView plantEtime; // 结束时间
	@Bind(R.id.totalCosts)
	TextView totalCosts; // 种植成本
	@Bind(R.id.estimatedYield)
	TextView estimatedYield; // 预估产量
	@Bind(R.id.seedUse)
	TextView seedUse; // 种子用量
	@Bind(R.id.insuranceCost)
	TextView insuranceCost; // 保险费用

	@Bind(R.id.huafei_ll)
	LinearLayout huafei_ll;
	@Bind(R.id.fertName)
	TextView fertName;// 化肥名称
	@Bind(R.id.yieldPermu)
	TextView yieldPermu;// 化肥用量

	@Bind(R.id.nongyao_ll)
	LinearLayout nongyao_ll;
	@Bind(R.id.pestName)
	TextView pestName;// 农药名称
	@Bind(R.id.nongyao)
	TextView nongyao;// 农药用量

	@Bind(R.id.scrollview)
	ScrollView scrollview;

	/**
	 * Plan id from the Intent extra "id"; it is null if the extra is absent, and it is passed
	 * as-is to the request.
	 */
	String id;

	PlantPlanDetailsAdapter adapter;
	/**
	 * list stays empty. It only backs the placeholder adapter made in initView, and a successful
	 * load swaps in a new adapter over the server's event list instead of filling this one.
	 */
	private List<AtBasisCropvarietyeventList> list = new ArrayList<AtBasisCropvarietyeventList>();

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_plantplanlistdetails);
		setStatusBarTextColor(this, 1);
		setTranslucentStatus(R.color.titlebar_bg);
		setMyTitle(this, getString(R.string.plant_plan_details_titlebar), "", R.mipmap.titlebar_back, "", 0);
		// Binding comes after setContentView so the ids can be found in the inflated layout;
		// initView depends on these fields being set.
		ButterKnife.bind(this);
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {

	}

	@Override
	public void initView() {
		id = getIntent().getStringExtra("id");
		adapter = new PlantPlanDetailsAdapter(PlantPlanListDetailsActivity.this, list);
		listview.setAdapter(adapter);
		// Asks the scroll view to bring kindName into view, so the page opens at the plan's first
		// field.
		scrollview.requestChildFocus(kindName, null);
		// The request is made once per initView; onNetChanged is empty, so no reload happens when
		// the network changes.
		getDate();
	}

	private void getDate() {
		showProgressDialog();
		Request request = RequestMaker.getInstance().getPlanPlantListDetails(id);
		getNetWorkDate(request, new SubBaseParser<PlantPlanListDetailsResponse>(PlantPlanListDetailsResponse.class),
				new OnCompleteListener<PlantPlanListDetailsResponse>(this) {

					@Override
					public void onSuccessed(PlantPlanListDetailsResponse result, String resultString) {
						dismissProgressDialog();
						// A null result shows the system error toast. A non-null result whose
						// result flag is false falls through, leaving every view as the layout
						// drew it.
						if (result == null) {
							showToast(Constants.ERROR_SYS);

						} else if (result.result) {
							AtPlanCropinfo atPlanCropinfo = result.atPlanCropinfo;
							getPlanInfo(atPlanCropinfo); // 获取信息
							// Only the first fertilizer entry is shown; for example, a list of
							// three shows the name and amount of index 0, with KG appended to the
							// amount.
							if (result.atBasisFertilizerList != null && result.atBasisFertilizerList.size() > 0) {
								huafei_ll.setVisibility(View.VISIBLE);
								fertName.setText(StringUtil.isNotToEmpty(result.atBasisFertilizerList.get(0).fertName));
								yieldPermu.setText(
										StringUtil.isNotToEmpty(result.atBasisFertilizerList.get(0).yieldPermu) + "KG");
							} else {
								huafei_ll.setVisibility(View.GONE);
							}
							// Likewise, only the first pesticide entry is shown, with ml appended
							// to its amount.
							if (result.atBasisPesticideList != null && result.atBasisPesticideList.size() > 0) {
								nongyao_ll.setVisibility(View.VISIBLE);
								pestName.setText(StringUtil.isNotToEmpty(result.atBasisPesticideList.get(0).pestName));
								nongyao.setText(
										StringUtil.isNotToEmpty(result.atBasisPesticideList.get(0).yieldPermu) + "ml");
							} else {
								nongyao_ll.setVisibility(View.GONE);
							}
							if (result.atBasisCropvarietyeventList != null
									&& result.atBasisCropvarietyeventList.size() > 0) {
								listview.setVisibility(View.VISIBLE);
								// A fresh adapter is built over the response list rather than
								// filling list, so the adapter from initView is discarded.
								adapter = new PlantPlanDetailsAdapter(PlantPlanListDetailsActivity.this, result.atBasisCropvarietyeventList);
								listview.setAdapter(adapter);
							} else {
								listview.setVisibility(View.GONE);
							}
						}

					}
				});
	}

	/**
	 * Writes each plan field through StringUtil.isNotToEmpty and appends a fixed unit where one
	 * applies: 亩 for area, 元 for the two costs, KG for yield. seedUse instead appends the unit
	 * string sent with the plan. The caller must pass a non-null plan, since every line reads a
	 * field of it.
	 */
	private void getPlanInfo(AtPlanCropinfo atPlanCropinfo) {

		kindName.setText(StringUtil.isNotToEmpty(atPlanCropinfo.kindName));
		// The farmerName view shows the plan's variety name.
		farmerName.setText(StringUtil.isNotToEmpty(atPlanCropinfo.varietyName));
		plantStandards.setText(StringUtil.isNotToEmpty(atPlanCropinfo.plantStandards));
		plantArea.setText(StringUtil.isNotToEmpty(atPlanCropinfo.plantArea) + "亩");
		plantStime.setText(StringUtil.isNotToEmpty(atPlanCropinfo.plantStime));
		harvestTime.setText(StringUtil.isNotToEmpty(atPlanCropinfo.harvestTime));
		plantEtime.setText(StringUtil.isNotToEmpty(atPlanCropinfo.plantEtime));
		totalCosts.setText(StringUtil.isNotToEmpty(atPlanCropinfo.totalCosts) + "元");

		estimatedYield.setText(StringUtil.isNotToEmpty(atPlanCropinfo.estimatedYield) + "KG");
		seedUse.setText(StringUtil.isNotToEmpty(atPlanCropinfo.seedUse) + StringUtil.isNotToEmpty(atPlanCropinfo.seedUseUnit));
		insuranceCost.setText(StringUtil.isNotToEmpty(atPlanCropinfo.insuranceCost) + "元");
	}
}
