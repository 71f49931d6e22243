/*
 * Walks the app's entry screens and navigation with the stub server behind them. The launcher
 * picks the guide or the main grid from the first-login flag in SharedPrefHelper. The grid and the
 * slide-in NavigationActivity route each cell or row to a module screen or to LoginActivity, and
 * MyStoreActivity needs two back presses to leave. Login state is set through
 * TestSupport.loginUser and loginFarmer, and the screen reached is read from the Intent each
 * activity started.
 */
package com.brameria.forfarm.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.StubServerTest;
import com.brameria.forfarm.framework.application.SoftApplication;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static com.brameria.forfarm.TestSupport.click;
import static com.brameria.forfarm.TestSupport.loginFarmer;
import static com.brameria.forfarm.TestSupport.loginUser;
import static com.brameria.forfarm.TestSupport.waitFor;
import static com.brameria.forfarm.activity.HubScreens.started;
import static com.brameria.forfarm.activity.HubScreens.tapItem;
import static com.brameria.forfarm.activity.Screens.login;
import static com.brameria.forfarm.activity.Screens.next;
import static com.brameria.forfarm.activity.Screens.openLogin;
import static com.brameria.forfarm.activity.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start (launcher, guide), the main grid, the slide-in menu and leaving the mall. */
public class StartAndMenuTest extends StubServerTest {

	@Test
	public void firstRunGoesThroughTheGuideToTheMall() {
		Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		// On a first run the launcher goes to the guide and finishes itself.
		assertEquals(GuideActivity.class.getName(), next(launcher));
		assertTrue(launcher.isFinishing());

		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		ViewPager pages = findPager(guide.findViewById(R.id.sgb));
		assertEquals(4, pages.getAdapter().getCount());
		// Jumps straight to the last of the four pages without a smooth scroll; only that page
		// shows the jump button.
		pages.setCurrentItem(3, false);
		click(shownJump(pages));

		// Clicking the button clears the first-login flag, so the next start skips the guide, and
		// it opens the mall.
		assertFalse(SharedPrefHelper.getInstance().isFirstlogin());
		assertEquals(MyStoreActivity.class.getName(), next(guide));
		assertTrue(guide.isFinishing());
	}

	@Test
	public void laterRunOpensTheMainGrid() {
		SharedPrefHelper.getInstance().setFirstlogin(false);
		Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		assertEquals(MainActivity.class.getName(), next(launcher));
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void gridCellsOpenTheirModules() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = main.findViewById(R.id.my_gridview);
		// The grid's cell order; cell 6 is 我的, which opens the login screen while nobody is logged
		// in.
		Class<?>[] modules = {MyStoreActivity.class, MainFarmActivity.class, MainTrainActivity.class,
				MainFinanceActivity.class, MainExperterActivity.class, MainPlantActivity.class, LoginActivity.class};
		for (int i = 0; i < modules.length; i++) {
			tapItem(grid, i);
			assertEquals(modules[i].getName(), next(main));
		}

		// 我的: a user whose login the server still knows, one it has forgotten, and a farmer.
		loginUser(server, "13800000000");
		tapItem(grid, 6);
		// For a logged-in user this cell first has the server check the session, so the test waits
		// for the started screen instead of reading it at once.
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		assertEquals(MineActivity.class.getName(), next(main));
		// Drops the session on the server only; the app still counts itself logged in, and the
		// check sends it to the login screen with fromType 0.
		server.sessions.logoutUser(SharedPrefHelper.getInstance().getToken());
		tapItem(grid, 6);
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent login = started(main);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(0, login.getIntExtra("fromType", -1));
		// Clears the app's login flag from the user login before the farmer logs in; the farmer's
		// cell then opens FarmMineActivity with no server wait.
		SoftApplication.softApplication.setLoginStatus(false);
		loginFarmer(server, "13900000000");
		tapItem(grid, 6);
		assertEquals(FarmMineActivity.class.getName(), next(main));
	}

	@Test
	public void loginLabelFollowsWhoIsLoggedIn() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		TextView label = main.findViewById(R.id.tv_login);
		assertEquals("登录", label.getText().toString());
		click(label);
		assertEquals(LoginActivity.class.getName(), next(main));

		// A farm login on the login screen tells the grid at once.
		LoginActivity loginActivity = openLogin(1);
		login(loginActivity, true, "13900000000", "123456");
		// The label changes without the grid being resumed, so the login itself updates the grid;
		// 农户 marks a farm login.
		waitFor(() -> "农户".equals(label.getText().toString()));
		click(label);
		assertEquals(FarmMineActivity.class.getName(), next(main));
		assertTrue(main.isFinishing());

		controller = Robolectric.buildActivity(MainActivity.class).setup();
		loginUser(server, "13800000000");
		// A user login made while the grid is open shows only after pause and resume, as 用户.
		controller.pause().resume();
		assertEquals("用户", ((TextView) controller.get().findViewById(R.id.tv_login)).getText().toString());
	}

	@Test
	public void menuRowsOpenTheirModulesAndFarmRowsNeedTheFarmLogin() {
		// Logged out, row 0 opens the mall with no fromType, rows 1 to 5 open the farm login with
		// fromType 1, and row 6 from fromType 0 opens the user login.
		assertEquals(MyStoreActivity.class.getName(), row(1, 0, -1));
		for (int i = 1; i <= 5; i++) {
			assertEquals(LoginActivity.class.getName(), row(1, i, 1));
		}
		assertEquals(LoginActivity.class.getName(), row(0, 6, 0));

		loginFarmer(server, "13900000000");
		Class<?>[] modules = {MainFarmActivity.class, MainPlantActivity.class, MainFinanceActivity.class,
				MainTrainActivity.class, MainExperterActivity.class};
		for (int i = 0; i < modules.length; i++) {
			assertEquals(modules[i].getName(), row(1, i + 1, -1));
		}
		assertEquals(FarmMineActivity.class.getName(), row(1, 6, -1));
		loginUser(server, "13800000000");
		assertEquals(MineActivity.class.getName(), row(0, 6, -1));

		NavigationActivity menu = Robolectric.buildActivity(NavigationActivity.class).setup().get();
		click(menu.findViewById(R.id.ll_close));
		assertTrue(menu.isFinishing());
		NavigationActivity again = Robolectric.buildActivity(NavigationActivity.class).setup().get();
		click(again.findViewById(R.id.tv_return));
		assertTrue(again.isFinishing());
	}

	/** Taps a row of the menu opened with fromType; gives the screen it opened, with that fromType. */
	private static String row(int fromType, int position, int expectedFromType) {
		NavigationActivity menu = Robolectric.buildActivity(NavigationActivity.class,
				new Intent().putExtra("fromType", fromType)).setup().get();
		tapItem((ListView) menu.findViewById(R.id.my_listview), position);
		// Tapping a row also finishes the menu.
		assertTrue(menu.isFinishing());
		Intent intent = started(menu);
		// -1 is the default given to getIntExtra, so an expected -1 means the screen was started
		// without a fromType extra.
		assertEquals(expectedFromType, intent.getIntExtra("fromType", -1));
		return intent.getComponent().getClassName();
	}

	@Test
	public void backPressedTwiceLeavesTheMall() {
		MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class).setup().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first press only shows the toast and arms the exit.
		store.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出程序", toast());
		// After two seconds a press only asks again.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		store.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// The press after the window only re-arms it; the next one, inside two seconds, finishes
		// the screen.
		assertFalse(store.isFinishing());
		store.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(store.isFinishing());
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	/**
	 * Depth-first search of the view tree for the first ViewPager, since the guide's pager sits
	 * somewhere inside the sgb view; gives null if there is none.
	 */
	private static ViewPager findPager(View view) {
		if (view instanceof ViewPager) {
			return (ViewPager) view;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				ViewPager pager = findPager(((android.view.ViewGroup) view).getChildAt(i));
				if (pager != null) {
					return pager;
				}
			}
		}
		return null;
	}

	/** The guide's 立即体验 button; only the last page shows one. */
	private static View shownJump(ViewPager pages) {
		View shown = null;
		// Checks each page the pager has attached and asserts that no more than one shows the
		// button; gives null if none does.
		for (int i = 0; i < pages.getChildCount(); i++) {
			View jump = pages.getChildAt(i).findViewById(R.id.tv_jump);
			if (jump.getVisibility() == View.VISIBLE) {
				assertEquals(null, shown);
				shown = jump;
			}
		}
		return shown;
	}
}
