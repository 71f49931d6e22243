/*
 * Base class for fragments hosted by a BaseActivity. onAttach keeps the host as a context and as
 * an activity. onCreateView builds the view through the subclass's initView, then runs initData.
 * Network calls go through the shared SoftApplication instance, but only when NetUtil reports a
 * usable network. The remaining helpers cover toasts, screen size, a progress dialog, title bar
 * setup, delayed click re-enabling and hiding the soft keyboard when visibility changes.
 */
package com.brameria.forfarm.framework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.application.SoftApplication;
import com.brameria.forfarm.framework.bean.BaseResponse;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.parser.BaseParser;
import com.brameria.forfarm.framework.util.DialogUtil;
import com.brameria.forfarm.framework.util.NetUtil;
import com.brameria.forfarm.framework.util.StringUtil;

/**
 * Subclasses supply initView and initData, and may override onClick, which does nothing here.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
	protected Context ct;
	/**
	 * Starts false and nothing in this class changes it, so subclasses own its meaning.
	 */
	public boolean isLoadSuccessData = false ;
	protected View view;
	protected Activity baseFragmentActivity;
	protected SoftApplication softApplication;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ct = getActivity();
		// The host must be a BaseActivity, or this cast throws ClassCastException when the
		// fragment attaches.
		baseFragmentActivity = (BaseActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = initView(inflater);
		// Set before initData runs, so initData can already use softApplication.
		softApplication = SoftApplication.softApplication;
		// A subclass that returns null from initView gets no initData call, and the fragment has
		// no UI.
		if (view != null) {
			initData(savedInstanceState);
		}
		return view;
	}

	public abstract View initView(LayoutInflater inflater);

	public abstract void initData(Bundle savedInstanceState);

	public <T extends BaseResponse> void getNetWorkDate(Request request, BaseParser<T> parser, OnCompleteListener<T> onCompleteListener) {
		// With no network, a toast is shown and the listener is never called, so callers must not
		// wait on it.
		if (NetUtil.isNetDeviceAvailable(SoftApplication.softApplication)) {
			SoftApplication.softApplication.requestNetWork(request, onCompleteListener, parser);
		} else {
			showToast(R.string.network_is_not_available);
		}
	}

	public void showToast(String info) {
		Toast.makeText(SoftApplication.softApplication, info, Toast.LENGTH_SHORT).show();
	}

	public void showToastLong(String info) {
		Toast.makeText(SoftApplication.softApplication, info, Toast.LENGTH_LONG).show();
	}

	public void showToast(int resId) {
		Toast.makeText(SoftApplication.softApplication, resId, Toast.LENGTH_SHORT).show();
	}

	public void showToastLong(int resId) {
		Toast.makeText(SoftApplication.softApplication, resId, Toast.LENGTH_LONG).show();
	}

	public int getScreenWidth() {
		// Reads the host's default display in pixels, so it only works after onAttach has set
		// baseFragmentActivity.
		DisplayMetrics dm = new DisplayMetrics();
		// 取得窗口属性
		baseFragmentActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 窗口的宽度
		int screenWidth = dm.widthPixels;
		return screenWidth;
	}

	public int getScreenHeight() {
		DisplayMetrics dm = new DisplayMetrics();
		baseFragmentActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		return screenHeight;
	}

	@Override
	public void onClick(View v) {

	}

	public void showProgressDialog() {
		DialogUtil.loadingDialog(baseFragmentActivity);
	}

	public void dismissProgressDialog() {
		DialogUtil.dismissDialog();
	}

	/**
	 * Disables clicks on the given view and turns them back on after 500 ms. The Handler binds to
	 * the calling thread's Looper, so this must be called from a thread that has one, such as the
	 * main thread.
	 */
	public void doAfter1S(final View view) {
		view.setClickable(false);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setClickable(true);
			}
		}, 500);
	}

	/**
	 * Uses ct from onAttach, so calling this before attach fails with a NullPointerException.
	 */
	public void turn(Class<?> clazz) {
		Intent intent = new Intent(ct, clazz);
		ct.startActivity(intent);
	}

	int beforePosition = 0;

	/**
	 * Runs on both hiding and showing, so the keyboard is dismissed whenever the fragment's
	 * visibility toggles.
	 */
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		hideKeyboard();
	}

	/**
	 * A missing view is skipped. The title shows only when StringUtil.isNullOrEmpty is false, side
	 * texts when StringUtil.isNotNull holds, and images when the id is nonzero; anything else is
	 * set GONE. For example, a title and a nonzero left image id with null side texts and a right
	 * id of 0 show only the title and the left image.
	 */
	public void setMyTitle(View view, String title, String leftText, int leftImageId, String rightText, int rightImageId) {
		TextView tv_title = view.findViewById(R.id.titlebar_name);
		ImageView iv_left = view.findViewById(R.id.titlebar_leftImage);
		ImageView iv_right = view.findViewById(R.id.titlebar_rightImage);
		TextView tv_left = view.findViewById(R.id.titlebar_leftText);
		TextView tv_right = view.findViewById(R.id.titlebar_rightText);
		if (tv_title != null && !StringUtil.isNullOrEmpty(title)) {
			tv_title.setText(title);
			tv_title.setVisibility(View.VISIBLE);
		} else if (tv_title != null) {
			tv_title.setVisibility(View.GONE);
		}
		if (tv_left != null && StringUtil.isNotNull(leftText)) {
			tv_left.setText(leftText);
			tv_left.setVisibility(View.VISIBLE);
		} else if (tv_left != null) {
			tv_left.setVisibility(View.GONE);
		}
		if (tv_right != null && StringUtil.isNotNull(rightText)) {
			tv_right.setText(rightText);
			tv_right.setVisibility(View.VISIBLE);
		} else if (tv_right != null) {
			tv_right.setVisibility(View.GONE);
		}
		if (iv_left != null && leftImageId != 0) {
			iv_left.setImageResource(leftImageId);
			iv_left.setVisibility(View.VISIBLE);
		} else if (iv_left != null) {
			iv_left.setVisibility(View.GONE);
		}
		if (iv_right != null && rightImageId != 0) {
			iv_right.setImageResource(rightImageId);
			iv_right.setVisibility(View.VISIBLE);
		} else if (iv_right != null) {
			iv_right.setVisibility(View.GONE);

		}

	}

	/**
	 * Re-fetched on every hideKeyboard call rather than created once.
	 */
	private InputMethodManager manager;

	public void hideKeyboard() {
		if (getActivity() != null) {
			manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			// Skips the call when the window's soft input mode equals SOFT_INPUT_STATE_HIDDEN. A
			// focused view is also needed, because it supplies the window token.
			if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
				if (getActivity().getWindow().getCurrentFocus() != null)
					manager.hideSoftInputFromWindow(getActivity().getWindow().getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/** 设置当前视图全屏显示 */
	public void setViewFullScreen() {
		WindowManager systemService = (WindowManager) ct.getSystemService(Context.WINDOW_SERVICE);
		android.view.ViewGroup.LayoutParams lp = new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The view field is only set in onCreateView, so calling this earlier throws a
		// NullPointerException.
		view.setLayoutParams(lp);
	}
}
