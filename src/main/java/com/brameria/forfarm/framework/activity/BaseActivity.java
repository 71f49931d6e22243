/*
 * Base screen that links each activity to the shared application and offers common helpers:
 * sending a request through SoftApplication when a network is present, toasts, a loading dialog,
 * status bar colouring and filling the standard title bar. Subclasses supply setContentLayout and
 * initView. initView runs right after setContentLayout, so any view it looks up must already be in
 * that layout.
 */
package com.brameria.forfarm.framework.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.application.SoftApplication;
import com.brameria.forfarm.framework.bean.BaseResponse;
import com.brameria.forfarm.framework.manager.INetChangedListener;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.parser.BaseParser;
import com.brameria.forfarm.framework.util.DialogUtil;
import com.brameria.forfarm.framework.util.NetUtil;
import com.brameria.forfarm.framework.util.StringUtil;

/**
 * Base for the app's screens: onCreate sets mActivity and softApplication, then calls
 * setContentLayout and initView.
 */
public abstract class BaseActivity extends FragmentActivity implements INetChangedListener {
	protected Activity mActivity;
	protected SoftApplication softApplication;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// Read from the static field that SoftApplication.onCreate sets; Android runs that before
		// it creates any activity.
		softApplication = SoftApplication.softApplication;
		setContentLayout();
		initView();
	}

	public abstract void setContentLayout();

	public abstract void initView();

	/**
	 * With no network the request is never sent and neither listener callback runs, so a caller
	 * that opened a progress dialog cannot rely on onCompleted to close it.
	 */
	public <T extends BaseResponse> void getNetWorkDate(Request request, BaseParser<T> parser, OnCompleteListener<T> onCompleteListener) {
		if (NetUtil.isNetDeviceAvailable(SoftApplication.softApplication)) {
			SoftApplication.softApplication.requestNetWork(request, onCompleteListener, parser);
		} else {
			showToast(getString(R.string.network_is_not_available));
		}
	}

	public void showToast(String info) {
		// Uses the application context, so the toast can still show after this screen has
		// finished.
		Toast.makeText(SoftApplication.softApplication, info, Toast.LENGTH_SHORT).show();
	}

	public void showProgressDialog() {
		DialogUtil.loadingDialog(this);
	}

	public void dismissProgressDialog() {
		DialogUtil.dismissDialog();
	}

	public String getResStrById(int resId) {
		return getResources().getString(resId);
	}

	/** Tints the status bar with the given colour. */
	public void setTranslucentStatus(int colorResId) {
		// The status bar colour can be set only from Lollipop on; older devices keep their default
		// colour.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(getResources().getColor(colorResId));
		}
	}

	/** Type 1 asks for dark status bar text. */
	public void setStatusBarTextColor(Activity activity, int type) {
		// The light status bar flag exists from Marshmallow on. Any type other than 1 sets the
		// flags to 0, which clears every system UI flag, not only the light one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			View decorView = activity.getWindow().getDecorView();
			decorView.setSystemUiVisibility(type == 1 ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
		}
	}

	/**
	 * Fills the title bar as BaseFragment.setMyTitle does. Its left part goes back; a screen that
	 * binds its own click on titlebar_left afterwards replaces that.
	 */
	public void setMyTitle(final Activity activity, String title, String leftText, int leftImageId, String rightText, int rightImageId) {
		TextView tv_title = activity.findViewById(R.id.titlebar_name);
		ImageView iv_left = activity.findViewById(R.id.titlebar_leftImage);
		ImageView iv_right = activity.findViewById(R.id.titlebar_rightImage);
		TextView tv_left = activity.findViewById(R.id.titlebar_leftText);
		TextView tv_right = activity.findViewById(R.id.titlebar_rightText);
		View left = activity.findViewById(R.id.titlebar_left);
		// Each title bar view is looked up by id and may be absent from the layout, so each one is
		// checked for null before use.
		if (tv_title != null) {
			tv_title.setText(title);
			tv_title.setVisibility(StringUtil.isNullOrEmpty(title) ? View.GONE : View.VISIBLE);
		}
		if (tv_left != null) {
			tv_left.setText(leftText);
			tv_left.setVisibility(StringUtil.isNotNull(leftText) ? View.VISIBLE : View.GONE);
		}
		if (tv_right != null) {
			tv_right.setText(rightText);
			tv_right.setVisibility(StringUtil.isNotNull(rightText) ? View.VISIBLE : View.GONE);
		}
		if (iv_left != null) {
			// An id of 0 means no image: the view is hidden and its previous image is left as it
			// was.
			if (leftImageId != 0) {
				iv_left.setImageResource(leftImageId);
			}
			iv_left.setVisibility(leftImageId != 0 ? View.VISIBLE : View.GONE);
		}
		if (iv_right != null) {
			if (rightImageId != 0) {
				iv_right.setImageResource(rightImageId);
			}
			iv_right.setVisibility(rightImageId != 0 ? View.VISIBLE : View.GONE);
		}
		if (left != null) {
			// The activity passed in is the one that finishes, which need not be this screen.
			left.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.finish();
				}
			});
		}
	}
}
