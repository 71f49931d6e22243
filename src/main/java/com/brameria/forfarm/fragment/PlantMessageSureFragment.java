/*
 * Shows a summary of a planting plan in five collapsible sections and sends the plan to the server
 * when the user confirms it. initView inflates the layout and binds the views. A caller then
 * passes the plan to setDate, which fills the texts, hides empty parts and keeps five request
 * values in fields. Clicking a header opens its section and closes the others. The back button and
 * a successful save are reported to the listener given through setSureBackClick, and SurePlant
 * builds the save request from the values setDate stored. onDestroyView unbinds the views, so
 * setDate works only between initView and onDestroyView.
 */
package com.brameria.forfarm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.adapter.PlantPlanDetailsAdapter;
import com.brameria.forfarm.domain.AtBasisCropvarietyeventList;
import com.brameria.forfarm.domain.AtBasisFertilizerList;
import com.brameria.forfarm.domain.AtBasisPesticideList;
import com.brameria.forfarm.domain.AtPlanCropinfo;
import com.brameria.forfarm.framework.activity.BaseFragment;
import com.brameria.forfarm.framework.bean.SubBaseResponse;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.widget.MyListView;

import java.util.List;

public class PlantMessageSureFragment extends BaseFragment {

	@Bind(R.id.back_btn)
    Button back_btn;
	@Bind(R.id.sure_plant_btn)
    Button sure_plant_btn;
	@Bind(R.id.seedUse_tv)
	TextView seedUse_tv;
	@Bind(R.id.plantStandards_tv)
	TextView plantStandards_tv;
	@Bind(R.id.fertName_tv)
	TextView fertName_tv;
	@Bind(R.id.yieldPermu_tv)
	TextView yieldPermu_tv;
	@Bind(R.id.pestName_tv)
	TextView pestName_tv;
	@Bind(R.id.nongyao_tv)
	TextView nongyao_tv;
	@Bind(R.id.estimatedYield_tv)
	TextView estimatedYield_tv;
	
	/**
	 * Receives back-button and save-success events. It is only set from outside, through
	 * setSureBackClick.
	 */
	OnSureBackClick sureBackClick;
	@Bind(R.id.basic_info_rl)
	RelativeLayout basic_info_rl;
	@Bind(R.id.kindName)
	TextView kindName;//种类名称
	@Bind(R.id.farmerName)
	TextView farmerName;//品种
	@Bind(R.id.plantArea_tv)
	TextView plantArea_tv;//播种面积
	@Bind(R.id.plantEtime_tv)
	TextView plantEtime_tv;//预计种植时间
	@Bind(R.id.plantStime_tv)
	TextView plantStime_tv;//预计播种时间
	@Bind(R.id.harvestTime_tv)
	TextView harvestTime_tv;//预计收获时间
	@Bind(R.id.insuranceCost_tv)
	TextView insuranceCost_tv;//预估保险成本
	@Bind(R.id.totalCosts_tv)
	TextView totalCosts_tv;//投入预估成本
	@Bind(R.id.base_info_ll)
	LinearLayout base_info_ll;
	@Bind(R.id.iv_jbxx)
	ImageView ivJbxx;
	
	
	@Bind(R.id.chengben_rl)
	RelativeLayout chengben_rl;
	@Bind(R.id.chengben_ll)
	LinearLayout chengben_ll;
	@Bind(R.id.huafei_rl)
	RelativeLayout huafei_rl;
	@Bind(R.id.huafei_ll)
	LinearLayout huafei_ll;
	@Bind(R.id.nongyao_rl)
	RelativeLayout nongyao_rl;
	@Bind(R.id.nongyao_ll)
	LinearLayout nongyao_ll;
	@Bind(R.id.zhouqi_rl)
	RelativeLayout zhouqi_rl;
	@Bind(R.id.zhouqi_ll)
	LinearLayout zhouqi_ll;
	@Bind(R.id.tv_szzq)
	ImageView tvSzzq;
	@Bind(R.id.iv_cbjcc)
	ImageView ivCbjcc;
	@Bind(R.id.iv_zzsxhf)
	ImageView ivZzsxhf;
	@Bind(R.id.iv_zzsxny)
	ImageView ivZzsxny;
	
	
	@Bind(R.id.listview)
	MyListView listview;
	/**
	 * Replaced with a new instance on each setDate call whose event list is non-empty.
	 */
	PlantPlanDetailsAdapter adapter;
	/**
	 * These five values are copied from setDate's arguments and sent by SurePlant. They stay null
	 * until setDate runs.
	 */
	String id;
	String area;
	String type;
	String Standards;
	String stime;
	
	public void setSureBackClick(OnSureBackClick sureBackClick) {
		this.sureBackClick = sureBackClick;
	}

	@Override
	public View initView(LayoutInflater inflater) {
		// Passing a null root means the layout root's own layout parameters are not applied at
		// inflate time.
		View view = inflater.inflate(R.layout.fragment_plantmessagesure, null);
		// Binding here is what makes the view fields non-null. setDate uses them without checks,
		// so it must not run before this.
		ButterKnife.bind(this, view);
		
		return view;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		
	}
	/**
	 * The id list matches the seven views the binder gives listeners. Any other id falls to
	 * default and does nothing.
	 */
	@OnClick({R.id.basic_info_rl,R.id.back_btn,R.id.sure_plant_btn,R.id.chengben_rl,R.id.huafei_rl,R.id.nongyao_rl,R.id.zhouqi_rl})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.basic_info_rl:
			// A collapsed section opens and closes the others; an open one collapses.
			if (base_info_ll.getVisibility() != View.VISIBLE) {
				ivJbxx.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pull_o));
				base_info_ll.setVisibility(View.VISIBLE);
				chengben_ll.setVisibility(View.GONE);
				huafei_ll.setVisibility(View.GONE);
				nongyao_ll.setVisibility(View.GONE);
				zhouqi_ll.setVisibility(View.GONE);
			} else {
				ivJbxx.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pull_nor));
				base_info_ll.setVisibility(View.GONE);
			}
			break;
		// This is the same toggle as basic info, applied to the cost panel. For example, with
		// base_info_ll open, tapping chengben_rl makes chengben_ll visible, sets ivCbjcc to
		// icon_pull_o and hides base_info_ll.
		case R.id.chengben_rl:
			if (chengben_ll.getVisibility() != View.VISIBLE) {
				ivCbjcc.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pull_o));
				chengben_ll.setVisibility(View.VISIBLE);
				base_info_ll.setVisibility(View.GONE);
				huafei_ll.setVisibility(View.GONE);
				nongyao_ll.setVisibility(View.GONE);
				zhouqi_ll.setVisibility(View.GONE);
			} else {
				ivCbjcc.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pull_nor));
				chengben_ll.setVisibility(View.GONE);
			}
			break;
		// Toggles the fertilizer panel, with ivZzsxhf as its arrow.
		case R.id.huafei_rl:
			if (huafei_ll.getVisibility() != View.VISIBLE) {
				ivZzsxhf.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pull_o));
				huafei_ll.setVisibility(View.VISIBLE);
				chengben_ll.setVisibility(View.GONE);
				base_info_ll.setVisibility(View.GONE);
				nongyao_ll.setVisibility(View.GONE);
				zhouqi_ll.setVisibility(View.GONE);
			} else {
				ivZzsxhf.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pull_nor));
				huafei_ll.setVisibility(View.GONE);
			}
			break;
		// Toggles the pesticide panel, with ivZzsxny as its arrow.
		case R.id.nongyao_rl:
			if (nongyao_ll.getVisibility() != View.VISIBLE) {
				ivZzsxny.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pull_o));
				nongyao_ll.setVisibility(View.VISIBLE);
				huafei_ll.setVisibility(View.GONE);
				chengben_ll.setVisibility(View.GONE);
				base_info_ll.setVisibility(View.GONE);
				zhouqi_ll.setVisibility(View.GONE);
			} else {
				ivZzsxny.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pull_nor));
				nongyao_ll.setVisibility(View.GONE);
			}
			break;
		// tvSzzq is the arrow image for this cycle section, although its name says otherwise.
		case R.id.zhouqi_rl:
			if (zhouqi_ll.getVisibility() != View.VISIBLE) {
				tvSzzq.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pull_o));
				zhouqi_ll.setVisibility(View.VISIBLE);
				nongyao_ll.setVisibility(View.GONE);
				huafei_ll.setVisibility(View.GONE);
				chengben_ll.setVisibility(View.GONE);
				base_info_ll.setVisibility(View.GONE);
			} else {
				tvSzzq.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pull_nor));
				zhouqi_ll.setVisibility(View.GONE);
			}
			break;
		// Leaving the screen is handed to the listener. This line has no null check, so a listener
		// must be set through setSureBackClick before the button can be pressed.
		case R.id.back_btn:
			sureBackClick.backClick();
			break;
		case R.id.sure_plant_btn:
			SurePlant();
			break;
		default:
			break;
		}
	}
	
	/**
	 * varietyId, plantArea, landType, plantStandards and plantStime are only stored for the save
	 * request. Everything displayed comes from atPlanCropinfo and the three lists, so the area
	 * shown is atPlanCropinfo.plantArea, not the plantArea argument.
	 */
	public void setDate(String varietyId, String plantArea,String landType, String plantStandards, String plantStime,
			AtPlanCropinfo atPlanCropinfo, List<AtBasisCropvarietyeventList> atBasisCropvarietyeventList,
			List<AtBasisFertilizerList> atBasisFertilizerList, List<AtBasisPesticideList> atBasisPesticideList) {
		this.id=varietyId;
		this.area=plantArea;
		this.type=landType;
		this.Standards=plantStandards;
		this.stime=plantStime;
		// 基本信息
		kindName.setText(StringUtil.isNotToEmpty(atPlanCropinfo.kindName));
		farmerName.setText(StringUtil.isNotToEmpty(atPlanCropinfo.varietyName));
		plantStandards_tv.setText(StringUtil.isNotToEmpty(atPlanCropinfo.plantStandards));
		// The unit is appended to whatever StringUtil.isNotToEmpty returns, so it appears after
		// that result in every case.
		plantArea_tv.setText(StringUtil.isNotToEmpty(atPlanCropinfo.plantArea) + "亩");
		plantStime_tv.setText(StringUtil.isNotToEmpty(atPlanCropinfo.plantStime));
		harvestTime_tv.setText(StringUtil.isNotToEmpty(atPlanCropinfo.harvestTime));
		plantEtime_tv.setText(StringUtil.isNotToEmpty(atPlanCropinfo.plantEtime));
		
		// 种植成本
		seedUse_tv.setText(StringUtil.isNotToEmpty(atPlanCropinfo.seedUse) + StringUtil.isNotToEmpty(atPlanCropinfo.seedUseUnit));
		insuranceCost_tv.setText(StringUtil.isNotToEmpty(atPlanCropinfo.insuranceCost) + "元");
		estimatedYield_tv.setText(StringUtil.isNotToEmpty(atPlanCropinfo.estimatedYield) + "KG");
		totalCosts_tv.setText(StringUtil.isNotToEmpty(atPlanCropinfo.totalCosts) + "元");
		
		// 制造商肥料
		if (atBasisFertilizerList!= null && atBasisFertilizerList.size()>0) {
			fertName_tv.setText(StringUtil.isNotToEmpty(atBasisFertilizerList.get(0).fertName));
			yieldPermu_tv.setText(StringUtil.isNotToEmpty(atBasisFertilizerList.get(0).yieldPermu) + "KG");
		} else {
			huafei_ll.setVisibility(View.GONE);
		}
		
		// 制造商农药
		if (atBasisPesticideList!=null && atBasisPesticideList.size()>0) {
			// The pesticide amount is read from the entry's yieldPermu field and shown with an
			// "ml" suffix.
			pestName_tv.setText(StringUtil.isNotToEmpty(atBasisPesticideList.get(0).pestName));
			nongyao_tv.setText(StringUtil.isNotToEmpty(atBasisPesticideList.get(0).yieldPermu) + "ml");
			
		} else {
			nongyao_ll.setVisibility(View.GONE);
		}
		
		//listview
		if (atBasisCropvarietyeventList!=null && atBasisCropvarietyeventList.size()>0) {
			listview.setVisibility(View.VISIBLE);
			adapter=new PlantPlanDetailsAdapter(getActivity(), atBasisCropvarietyeventList);
			listview.setAdapter(adapter);
		}else {
			listview.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * 确定种植
	 */
	private void SurePlant() {
		// The dialog is dismissed again inside onSuccessed.
		showProgressDialog();
		// The farm token from shared preferences is passed as the first request argument, ahead of
		// the five values stored by setDate.
		String token=SharedPrefHelper.getInstance().getFarmToken();
		Request request = RequestMaker.getInstance().plantSave(token,id,area,type,Standards,stime);
		// SubBaseParser turns the reply into a SubBaseResponse. onSuccessed is the only callback
		// overridden here.
		getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class), new OnCompleteListener<SubBaseResponse>(getActivity()) {
			
			@Override
			public void onSuccessed(SubBaseResponse result, String resultString) {
				dismissProgressDialog();
				// A null parsed result shows the generic Constants.ERROR_SYS message.
				if (result == null) {
					showToast(Constants.ERROR_SYS);
				} else {
					// A false result flag shows nothing and leaves the screen as it is. Only true
					// reaches the listener's success, and only when a listener is set.
					if (result.result) {
						if (sureBackClick!=null) {
							sureBackClick.success();
						}
					}
				}
			}
		});
		
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// This nulls every bound field, so a setDate call or click handler running after it would
		// find null views.
		ButterKnife.unbind(this);
	}

	/**
	 * Implemented by the fragment's host: backClick for the back button, and success after the
	 * server accepts the save.
	 */
	public interface OnSureBackClick {
		public void backClick();
		public void success();
	}
	
}
