/*
 * Farm home screen that shows a four-entry shortcut grid built from fixed label and icon arrays,
 * requests the home data with the stored farm token, and fills three adapters (news list, hot
 * video grid, recommended expert list) from the response. The lists handed to the adapters are the
 * same objects the response callback appends to, so notifyDataSetChanged is enough to show new
 * rows. Taps on rows, grid cells, the "all" sections and the title bar open other activities,
 * passing the tapped entry's fields in a Bundle. initView reads the views bound in
 * setContentLayout, so it depends on that having run first.
 */
package com.brameria.forfarm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.adapter.FarmExperterAdapter;
import com.brameria.forfarm.adapter.FarmNewsAdapter;
import com.brameria.forfarm.adapter.FarmVideoAdapter;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.ListUtils;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.response.FarmHomeResponse;
import com.brameria.forfarm.response.FarmHomeResponse.AtNewsNewsinfoListEntity;
import com.brameria.forfarm.response.FarmHomeResponse.HotVideoListEntity;
import com.brameria.forfarm.response.FarmHomeResponse.RecommendExpertListEntity;
import com.brameria.forfarm.widget.MyGridView;
import com.brameria.forfarm.widget.MyListView;
import com.brameria.forfarm.widget.SlideShowView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**农田主界面*/
public class MainFarmActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * MainFarmActivity$$ViewBinder fills these fields when setContentLayout calls
	 * ButterKnife.bind, and its unbind nulls them.
	 */
	@Bind(R.id.slideshowView)
	SlideShowView sibAnim;
	@Bind(R.id.gv_item)
	MyGridView gvItem;
	@Bind(R.id.ll_allnews)
	LinearLayout llAllnews;
	@Bind(R.id.lv_news)
	MyListView lvNews;
	@Bind(R.id.ll_allvideo)
	LinearLayout llAllvideo;
	@Bind(R.id.gv_video)
	MyGridView gvVideo;
	@Bind(R.id.ll_allexperter)
	LinearLayout llAllexperter;
	@Bind(R.id.lv_experter)
	MyListView lvExperter;

	/**
	 * Parallel arrays: index i of both forms grid cell i, and onItemClick maps positions 0 to 3 to
	 * screens in this same order.
	 */
	private String[] itemName = { "种什么", "缺资金", "学农技", "找专家" };
	private int[] itemIcon = { R.mipmap.icon_zsm, R.mipmap.icon_qzj, R.mipmap.icon_xnj, R.mipmap.icon_zzj };

	//网格适配器
	private SimpleAdapter mItemAdapter;
	/**
	 * Rows for the SimpleAdapter, each mapping "image" to an icon id and "text" to a label.
	 */
	private List<Map<String, Object>> mItemData;

	//新闻列表适配器
	private FarmNewsAdapter mNewsAdapter;
	/**
	 * Backing list shared with mNewsAdapter; the news item click reads entries from it by
	 * position.
	 */
	private List<AtNewsNewsinfoListEntity> mNewsList;

	//视频选择适配器
	private FarmVideoAdapter mVideoAdapter;
	private List<HotVideoListEntity> mVideoList;

	//专家列表适配器
	private FarmExperterAdapter mExperterAdapter;
	private List<RecommendExpertListEntity> mExperterList;

	@Override
	public void setContentLayout() {
		// setContentView has to come before ButterKnife.bind, because bind looks the views up in
		// the content set here.
		setContentView(R.layout.activity_main_farm);
		setStatusBarTextColor(this,1);
		setTranslucentStatus(R.color.titlebar_bg);
		setMyTitle(this, getString(R.string.title_main_farm) , "", R.mipmap.icon_navigation_farm, "", 0);
		ButterKnife.bind(this);
	}

	@Override
	public void initView() {
		getItemDate();
		// Starts the home data request; getFarmDate shows how its result reaches the three lists
		// created below.
		getFarmDate();
		mExperterList=new ArrayList<RecommendExpertListEntity>();
		mNewsList=new ArrayList<AtNewsNewsinfoListEntity>();
		mVideoList=new ArrayList<HotVideoListEntity>();
		mNewsAdapter=new FarmNewsAdapter(this, mNewsList);
		lvNews.setAdapter(mNewsAdapter);
		lvNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				Bundle data=new Bundle();
				// Position i indexes mNewsList directly, and only the entry's id goes to
				// NewsDetailsActivity, under "newsId".
				data.putString("newsId",mNewsList.get(i).getId());
				SkipUtils.start(MainFarmActivity.this,NewsDetailsActivity.class,data);
			}
		});
		mExperterAdapter=new FarmExperterAdapter(this,mExperterList);
		lvExperter.setAdapter(mExperterAdapter);
		lvExperter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Copies the expert's fields into the Bundle, with the e-mail stored under
				// "contact" and the picture name under "img".
				RecommendExpertListEntity data=mExperterList.get(i);
				Bundle bundle=new Bundle();
				bundle.putString("name",data.getExpertName());
				bundle.putString("contact",data.getEmail());
				bundle.putString("introduction",data.getIntroduction());
				bundle.putString("img",data.getExpertPicname());
				bundle.putString("id",data.getId());
				SkipUtils.start(MainFarmActivity.this,ExperterDetailsActivity.class,bundle);
			}
		});
		mVideoAdapter=new FarmVideoAdapter(this,mVideoList);
		gvVideo.setAdapter(mVideoAdapter);
		gvVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				Bundle bundle = new Bundle();
				// The video file name travels as "videoUrl" and the author as "videoLec".
				bundle.putString("videoUrl",mVideoList.get(i).getVideoFilename());
				bundle.putString("videoName",mVideoList.get(i).getVideoSeriesname());
				bundle.putString("videoPic",mVideoList.get(i).getVideoPicname());
				bundle.putString("videoLec",mVideoList.get(i).getAuthor());
				SkipUtils.start(MainFarmActivity.this, VideoDetailsActivity.class,bundle);
			}
		});
	}

	/**获取首页接口数据*/
	private void getFarmDate(){
		// Falls back to an empty token when none is stored, so the request is still made.
		String token="";
		if (!StringUtil.isNullOrEmpty(SharedPrefHelper.getInstance().getFarmToken())){
			token=SharedPrefHelper.getInstance().getFarmToken();
		}
		Request request = RequestMaker.getInstance().getFarmnAllDateRequest(token);
		// The dialog is dismissed in both onSuccessed and onCompleted.
		showProgressDialog();
		getNetWorkDate(request, new SubBaseParser<FarmHomeResponse>(FarmHomeResponse.class), new OnCompleteListener<FarmHomeResponse>(this) {
			@Override
			public void onSuccessed(FarmHomeResponse result,String jsonString) {
				dismissProgressDialog();
				// A null parsed result shows the generic system error; a result whose isResult()
				// is false leaves the lists unchanged and shows nothing.
				if (result == null) {
					showToast(Constants.ERROR_SYS);
					return;
				}
				if (result.isResult()) {
					// Each list is appended to, not replaced, and only when ListUtils accepts the
					// returned list; the adapter is notified either way.
					if(ListUtils.isNotNullList(result.getAtNewsNewsinfoList())){
						mNewsList.addAll(result.getAtNewsNewsinfoList());
					}
					mNewsAdapter.notifyDataSetChanged();
					if(ListUtils.isNotNullList(result.getHotVideoList())){
						mVideoList.addAll(result.getHotVideoList());
					}
					mVideoAdapter.notifyDataSetChanged();
					if(ListUtils.isNotNullList(result.getRecommendExpertList())){
						mExperterList.addAll(result.getRecommendExpertList());
					}
					mExperterAdapter.notifyDataSetChanged();
				}
			}
			@Override
			public void onCompleted(FarmHomeResponse result,String jsonString) {
				super.onCompleted(result, jsonString);
				// Dismisses the dialog on the completion path as well, after the base listener's
				// own handling.
				dismissProgressDialog();
			}
		});
	}


	/**
	 * mItemData must exist before getData fills it and before SimpleAdapter takes it.
	 */
	private void getItemDate() {
		mItemData = new ArrayList<Map<String, Object>>();
		getData();
		// from and to are matched by index, so "image" binds to R.id.image and "text" to R.id.text
		// in item_fram_item.
		String[] from = { "image", "text" };
		mItemAdapter = new SimpleAdapter(this, mItemData,
				R.layout.item_fram_item, from, new int[] { R.id.image, R.id.text });
		gvItem.setAdapter(mItemAdapter);
		// Grid taps go to this activity's onItemClick, which switches on position.
		gvItem.setOnItemClickListener(this);
	}

	/**
	 * Appends one map per label, so a second call would add the four cells again; itemIcon must be
	 * at least as long as itemName.
	 */
	private List<Map<String, Object>> getData() {
		for (int i = 0; i < itemName.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("image", itemIcon[i]);
			map.put("text", itemName[i]);
			mItemData.add(map);
		}
		return mItemData;
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {

	}

	/**
	 * The view binder wires these ids through debouncing listeners. The "all videos" row opens
	 * MainTrainActivity, the same screen as grid cell 2, and the "all experts" row opens the same
	 * screen as cell 3.
	 */
	@OnClick({R.id.titlebar_left,R.id.ll_allnews,R.id.ll_allvideo,R.id.ll_allexperter})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_allnews:
			SkipUtils.start(this, AllNewsListActivity.class);
			break;
		case R.id.ll_allvideo:
			SkipUtils.start(this, MainTrainActivity.class);
			break;
		case R.id.ll_allexperter:
			SkipUtils.start(this, MainExperterActivity.class);
			break;
		case R.id.titlebar_left:
			// Opens NavigationActivity with fromType 1 and a left slide; overridePendingTransition
			// has to follow startActivity directly to apply to it.
			Intent intent = new Intent(this, NavigationActivity.class);
			intent.putExtra("fromType", 1);
			startActivity(intent);
			this.overridePendingTransition(R.anim.in_to_left, R.anim.out_to_left);
			break;
		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions follow the itemName order; any position past 3 does nothing.
		switch (position) {
		case 0:
			SkipUtils.start(this, MainPlantActivity.class);
			break;
		case 1:
			SkipUtils.start(this, MainFinanceActivity.class);
			break;
		case 2:
			SkipUtils.start(this, MainTrainActivity.class);
			break;
		case 3:
			SkipUtils.start(this, MainExperterActivity.class);
			break;

		default:
			break;
		}

	}

}
