/*
 * Main screen that hosts four tab fragments in the main_content frame and switches between them
 * from a bottom RadioGroup. initView adds the home fragment and starts a version check. Tab
 * changes first run a doChange2* method, which sets newFragment and checkType, then
 * replaceFragmentAllowStateLoss, which shows or adds newFragment and hides the current one. The
 * trolley and mine tabs need a login: without one, LoginActivity is started for a result, and
 * onActivityResult either finishes the switch or restores the previous tab; the mine tab also
 * checks the stored token over the network. Pressing back twice within two seconds quits, using a
 * static flag that a delayed Handler message resets.
 */
package com.brameria.forfarm.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brameria.forfarm.R;
import com.brameria.forfarm.fragment.FindFragment;
import com.brameria.forfarm.fragment.HomeFragment;
import com.brameria.forfarm.fragment.MineFragment;
import com.brameria.forfarm.fragment.TrolleyFragment;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.application.SoftApplication;
import com.brameria.forfarm.framework.bean.UserInfo;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.LogUtil;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.framework.util.UpdateApkResponse;
import com.brameria.forfarm.framework.util.UpdateManagers;

/**
 * 首页界面
 * 
 */
public class MyStoreActivity extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener {
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_mystore);
		// 沉浸式状态栏
		setTranslucentStatus(R.color.transparent);
        // 状态栏字体颜色
		setStatusBarTextColor(this, 1);
		Window window = getWindow();
		// Lets content draw under the status bar in addition to the translucent status set above.
		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		// 内容根视图不适配系统窗口
		ViewGroup mContentView = findViewById(Window.ID_ANDROID_CONTENT);
		View mChildView = mContentView.getChildAt(0);
		if (mChildView != null) {
		    // With fitsSystemWindows off, the layout root gets no status-bar padding, so its
		    // content starts under the translucent bar.
		    ViewCompat.setFitsSystemWindows(mContentView.getChildAt(0), false);
		}
		// Binding has to follow setContentView, since the views must exist; initView relies on
		// these fields and on bottombarGroup.
		ButterKnife.bind(this);
	}
	/**
	 * Static, so it is shared by every instance; true only during the two seconds after a first
	 * back press.
	 */
	private static boolean isExit = false;

	/**
	 * 登录需要请求码
	 */
	private final int RequestCode_Login_Cart = 103;
	/**
	 * Separate request codes let onActivityResult tell which tab the login was for.
	 */
	private final int RequestCode_Login_Mine = 104;
	/**
	 * fragments
	 */
	private HomeFragment homeFrag;
	private FindFragment findFrag;
	private TrolleyFragment trolleyFrag;
	private MineFragment mineFrag;
	/**
	 * currentFragment is the one now shown; newFragment is set by a doChange2* call and read by
	 * replaceFragmentAllowStateLoss.
	 */
	private Fragment currentFragment;
	private Fragment newFragment;

	/**
	 * state flag
	 */
	private int checkType = 1;

	/**
	 * Its only message is the delayed one sent from exit(), so any delivery ends the double-back
	 * window.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			isExit = false;
		}

	};
	@Bind(R.id.main_content)
	FrameLayout mainContent;
	@Bind(R.id.bottombar_home)
	RadioButton bottombarHome;
	@Bind(R.id.bottombar_find)
	RadioButton bottombarFind;
	@Bind(R.id.bottombar_trolley)
	RadioButton bottombarTrolley;
	@Bind(R.id.bottombar_group)
	RadioGroup bottombarGroup;
	@Bind(R.id.bottombar_mine)
	RadioButton bottombarMine;

	@Override
	public void initView() {
		bottombarGroup.setOnCheckedChangeListener(this);
		// 底部导航栏刷新
		FragmentTransaction transaction = this.getSupportFragmentManager()
				.beginTransaction();
		if (null == homeFrag) {
			homeFrag = new HomeFragment();
		}
		currentFragment = homeFrag;
		// On first setup there is nothing to hide, so home is only added; later switches go
		// through replaceFragmentAllowStateLoss.
		transaction.add(R.id.main_content, currentFragment);
		transaction.commit();
		doUpdateApk();
}

	@Override
	public void onNetChanged(boolean isLastNetworkConnected,
			boolean isNetworkConnected) {

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.bottombar_home:
			doChange2Home();
			replaceFragmentAllowStateLoss();
			break;
		case R.id.bottombar_find:
			doChange2Find();
			replaceFragmentAllowStateLoss();
			break;
		case R.id.bottombar_trolley:
			// Without a login the tab is not switched, and checkType keeps the previous tab for
			// the cancel path in onActivityResult.
			if (softApplication.isLogin()) {
				doChange2Trolley();
				replaceFragmentAllowStateLoss();
			} else {
				SkipUtils.startForResult(this, LoginActivity.class,
						RequestCode_Login_Cart);
			}
			break;
		case R.id.bottombar_mine:
			if (softApplication.isLogin()) {
				// Logged-in users still need a valid token before the mine tab is shown;
				// checkToken decides asynchronously.
				checkToken();
			} else {
				SkipUtils.startForResult(this, LoginActivity.class,
						RequestCode_Login_Mine);
			}
			break;
		default:
			break;
		}
	}

	// 验证登陆是否过期的
	private void checkToken() {
		String phone = SharedPrefHelper.getInstance().getPhoneNumber();
		String token = SharedPrefHelper.getInstance().getToken();
		Request request = RequestMaker.getInstance().getUserInfoRequest(phone,
				token);
		showProgressDialog();
		getNetWorkDate(request, new SubBaseParser<UserInfo>(UserInfo.class),
				new OnCompleteListener<UserInfo>(this) {

					@Override
					public void onSuccessed(UserInfo result, String resultString) {
						dismissProgressDialog();
						if (result == null) {
							showToast(Constants.ERROR_SYS);
						} else {
							// Only code "0" opens the mine tab; any other code is treated as an
							// expired login and goes to LoginActivity with the mine request code.
							if (result.code.equals("0")) {
								doChange2Mine();
								replaceFragmentAllowStateLoss();
							} else {
								SkipUtils.startForResult(MyStoreActivity.this,
										LoginActivity.class,
										RequestCode_Login_Mine);
							}
						}
					}

					@Override
					public void onCompleted(UserInfo result,
							String resultString) {
						super.onCompleted(result, resultString);
						dismissProgressDialog();
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.logError("MainAct:onActivityResult() :\n" + "resultCode ="
				+ resultCode + ";" + "reqeustCode = " + requestCode);
		// Each switch matches one request code, so at most one tab change runs for a given result.
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
			case RequestCode_Login_Cart:
				LogUtil.log("购物车登录++++++++++++++++++++++++++++++++++");
				doChange2Trolley();
				replaceFragmentAllowStateLoss();
				break;
			}
			switch (requestCode) {
			case RequestCode_Login_Mine:
				LogUtil.log("个人中心++++++++++++++++++++++++++++++++++");
				doChange2Mine();
				replaceFragmentAllowStateLoss();
				break;
			}

		} else if (RESULT_CANCELED == resultCode) {
			// Re-checks the button of the last tab actually shown, which fires onCheckedChanged
			// again. Example: on Find (checkType 2), tap Trolley while logged out and cancel;
			// bottombarFind is checked, doChange2Find sets newFragment to the current fragment,
			// and the replace does nothing.
			switch (checkType) {
			case 1:
				bottombarHome.setChecked(true);
				break;
			case 2:
				bottombarFind.setChecked(true);
				break;
			case 3:
				bottombarTrolley.setChecked(true);
				break;
			case 4:
				bottombarMine.setChecked(true);
				break;

			default:
				break;
			}
		}
	}

	/**
	 * The doChange2* methods create their fragment lazily, reuse it afterwards, and record the tab
	 * number that onActivityResult uses on cancel (1 home, 2 find, 3 trolley, 4 mine).
	 */
	private void doChange2Home() {
		if (null == homeFrag) {
			homeFrag = new HomeFragment();
		}
		newFragment = homeFrag;
		checkType = 1;
	}

	private void doChange2Find() {
		if (null == findFrag) {
			findFrag = new FindFragment();
		}
		newFragment = findFrag;
		checkType = 2;
	}

	private void doChange2Trolley() {
		if (null == trolleyFrag) {
			trolleyFrag = new TrolleyFragment();
		}
		newFragment = trolleyFrag;
		checkType = 3;
	}

	private void doChange2Mine() {
		if (null == mineFrag) {
			mineFrag = new MineFragment();
		}
		newFragment = mineFrag;
		checkType = 4;
	}

	/**
	 * 切换底部没有过度的动画
	 */
	private void replaceFragmentAllowStateLoss() {
		// Selecting the tab already shown does nothing, which keeps the cancel path in
		// onActivityResult from adding a transaction.
		if (newFragment != currentFragment) {
			FragmentTransaction transaction = this
					.getSupportFragmentManager().beginTransaction();
			// Fragments added earlier are only hidden, never removed, so they are shown again with
			// a manual onResume call; a fragment's first visit adds it to main_content.
			if (newFragment.isAdded()) {
				newFragment.onResume();
				transaction.show(newFragment);
			} else {
				transaction.add(R.id.main_content, newFragment);
			}
			// commitAllowingStateLoss avoids the exception a plain commit throws after the
			// activity state has been saved.
			transaction.hide(currentFragment).commitAllowingStateLoss();
			currentFragment = newFragment;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {
		// Back goes to exit() instead of super, so the default back handling is skipped.
		case KeyEvent.KEYCODE_BACK:
			exit();
			result = false;
			break;
		default:
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	private void exit() {
		// 判断2此点击事件时间
		if (!isExit) {
			// The first press arms the flag and schedules a message in 2000 ms that clears it; a
			// second press before then calls quit.
			isExit = true;
			showToast("再按一次退出程序");
			// 若2秒内没有按下back键，则进行一个标志位的设定
			mHandler.sendEmptyMessageDelayed(0, 2000);
		} else {
			softApplication.quit();
		}
	}

	// 做版本更新的
	private void doUpdateApk() {
		// Runs once from initView; a progress dialog stays up until onSuccessed or onCompleted
		// dismisses it.
		Request request = RequestMaker.getInstance().getApkVersion();
		showProgressDialog();
		getNetWorkDate(request,
				new SubBaseParser<UpdateApkResponse>(UpdateApkResponse.class),
				new OnCompleteListener<UpdateApkResponse>(this) {
					@Override
					public void onSuccessed(UpdateApkResponse result,
							String resultString) {
						dismissProgressDialog();
						if (result == null) {
							showToast(Constants.ERROR_SYS);
						} else {
							// The dialog is considered only when url, isForce and versionNo are
							// all present; otherwise the response is ignored without a message.
							if ((result.getReturnData().getVersionInfo()
									.getUrl() != null)
									&& (result.getReturnData().getVersionInfo()
											.getIsForce() != null)
									&& (result.getReturnData().getVersionInfo()
											.getVersionNo() != null)) {
								// 线上版本
								String version = result
										.getReturnData().getVersionInfo()
										.getVersionNo();
								// 本地版本
								String appVersion = SoftApplication.softApplication
										.getAppVersionName();
								// 是不是强制更新
								// Any isForce value other than "n" counts as forced, and the
								// dialog is shown only then.
								boolean isUpdate = !result
										.getReturnData()
										.getVersionInfo()
										.getIsForce()
										.equals("n");
								// 当前界面的activity 下载地址 最新的版本 本地版本 是否强制
								if (isUpdate) {
									// The URL, the server version and the local version name go to
									// UpdateManagers, with the forced flag, which is always true
									// on this branch.
									UpdateManagers updateManager = new UpdateManagers(
											MyStoreActivity.this,
											result.getReturnData()
													.getVersionInfo().getUrl(),
											"最新版本", version, appVersion,
											isUpdate);
									updateManager.showNoticeDialog();
								}
							}
						}

					}

					@Override
					public void onCompleted(UpdateApkResponse result,
							String resultString) {
						super.onCompleted(result, resultString);
						dismissProgressDialog();
					}
				});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the bound view fields through the generated binder's unbind.
		ButterKnife.unbind(this);
	}
}
