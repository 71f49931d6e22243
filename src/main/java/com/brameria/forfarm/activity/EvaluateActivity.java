/*
 * Review screen for one product in an order: it shows the product image, name and price passed in
 * the intent and posts the user's star rating and text. OrderId and ProId from the extras are kept
 * for the request. Tapping post reads the token and user name, sends the review, and closes the
 * screen only when the server answers code "0".
 */
package com.brameria.forfarm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.bean.SubBaseResponse;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.LogUtil;
import com.brameria.forfarm.framework.util.StringUtil;

/**
 * 发表评论
 *
 */

public class EvaluateActivity extends BaseActivity implements
		View.OnClickListener {

	@Bind(R.id.ratingbar)
	RatingBar ratingbar;
	@Bind(R.id.et_evaluate)
	EditText etEvaluate;
	@Bind(R.id.tv_post)
	TextView tvPost;
	private String orderId;
	private String proId;
	@Bind(R.id.pro_img)
	ImageView proImg;
	@Bind(R.id.pro_name)
	TextView proName;
	@Bind(R.id.pro_subhead)
	TextView proSubhead;
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_evaluate);
		setStatusBarTextColor(this, 1);// 设置状态栏文字颜色
		setTranslucentStatus(R.color.titlebar_bg);// 设置沉浸式状态栏的颜色
		setMyTitle(this, getString(R.string.title_post_evaluate), "",
				R.mipmap.titlebar_back, "", 0);
		ButterKnife.bind(this);

	}

	@Override
	public void initView() {
		// With no extras, orderId and proId stay null and the header views stay empty.
		if (getIntent().getExtras() != null) {
			orderId = getIntent().getExtras().getString("OrderId");
			proId = getIntent().getExtras().getString("ProId");
			ImageLoad_Xutils.loadGoodsImage(this,proImg,getIntent().getExtras().getString("proImg"));
			proName.setText(getIntent().getExtras().getString("proName"));
			// The price text from the caller gets a ¥ sign in front.
			proSubhead.setText("¥"+getIntent().getExtras().getString("proSubhead"));
		}
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {

	}

	@Override
	@OnClick({ R.id.tv_post })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_post:
			doPostEvaluate();
			break;
		default:
			break;
		}
	}

	/**
	 * 发表评论
	 */
	private void doPostEvaluate() {
		String token = SharedPrefHelper.getInstance().getToken();
		String account = SharedPrefHelper.getInstance().getUserInfo()
				.getReturnData().getUserName();
		// Trimmed, so text made only of spaces counts as empty and no request is sent.
		String content = etEvaluate.getText().toString().trim();
		if (StringUtil.isNullOrEmpty(content)) {
			showToast("请输入评价内容");
		} else {
			// The rating is sent exactly as the RatingBar reports it, as a float.
			float star = ratingbar.getRating();
			LogUtil.log(star + "-----------------------------------------");
			showProgressDialog();
			Request request = RequestMaker.getInstance().getEvaluateRequest(
					token, proId, orderId, account, star, content);
			getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(
							SubBaseResponse.class),
					new OnCompleteListener<SubBaseResponse>(this) {

						@Override
						public void onSuccessed(SubBaseResponse result,
												String resultString) {
							// Dismissed here before the toast, and again in onCompleted.
							dismissProgressDialog();
							if (result == null) {
								showToast(Constants.ERROR_SYS);
							} else {
								// Any other code shows the server message and keeps the screen
								// open, with the text and rating still filled in.
								if(result.code.equals("0")) {
									showToast(result.message);
									finish();
								}else {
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
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the views bound in setContentLayout once the screen is destroyed.
		ButterKnife.unbind(this);
	}
}
