/*
 * Exercises SettingActivity: clearing the app cache and following the rows that open other
 * screens, then logging out through a confirm dialog. The cache test writes a file under the app's
 * cache directory before building the screen, so the size row has something to report. The logout
 * test logs in through the stub server first, so the session can be checked on both the app's and
 * the server's side.
 */
package com.brameria.forfarm.activity;

import android.app.Dialog;
import android.widget.TextView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.StubServerTest;
import com.brameria.forfarm.framework.application.SoftApplication;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static com.brameria.forfarm.TestSupport.click;
import static com.brameria.forfarm.TestSupport.text;
import static com.brameria.forfarm.TestSupport.withText;
import static com.brameria.forfarm.TestSupport.loginUser;
import static com.brameria.forfarm.TestSupport.waitFor;
import static com.brameria.forfarm.activity.Screens.next;
import static com.brameria.forfarm.activity.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class SettingActivityTest extends StubServerTest {

	@Test
	public void clearsTheCacheAndOpensItsRows() throws Exception {
		File cached = new File(SoftApplication.softApplication.getCacheDir(), "pictures/p1.png");
		cached.getParentFile().mkdirs();
		// 4096 zero bytes, which the size row shows as 4K; after clearing, the row reads 0K and
		// the file is gone.
		Files.write(cached.toPath(), new byte[4096]);
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals("4K", text(settings.getWindow().getDecorView(), R.id.tv_cache));

		click(settings, R.id.ll_clear_cache);
		assertEquals("清除缓存成功", toast());
		assertEquals("0K", text(settings.getWindow().getDecorView(), R.id.tv_cache));
		assertFalse(cached.exists());

		click(settings, R.id.ll_about_us);
		assertEquals(AboutUsActivity.class.getName(), next(settings));
		click(settings, R.id.ll_give_feedback);
		assertEquals(GiveFeedBackActivity.class.getName(), next(settings));
	}

	@Test
	public void logsOutAfterConfirming() throws Exception {
		loginUser(server, "13800000000");
		String token = SharedPrefHelper.getInstance().getToken();
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// btn_ok only opens the confirm dialog; cancelling it must leave the server's session for
		// this token in place.
		click(settings, R.id.btn_ok);
		Dialog dialog = ShadowDialog.getLatestDialog();
		click((TextView) withText(dialog.getWindow().getDecorView(), "取消"));
		assertEquals("13800000000", server.sessions.user(token, "13800000000"));

		click(settings, R.id.btn_ok);
		click((TextView) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
		// The screen finishes only after the logout completes, so the toast and the next screen
		// are checked after this wait.
		waitFor(settings::isFinishing);
		assertEquals("成功退出登录", toast());
		assertEquals(MyStoreActivity.class.getName(), next(settings));
		assertFalse(SoftApplication.softApplication.isLogin());
		// Both sides are cleared: the app's login flag and the server's session for the old token.
		assertNull(server.sessions.user(token, "13800000000"));
	}
}
