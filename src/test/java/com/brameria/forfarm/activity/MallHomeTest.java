/*
 * Tests the mall screen MyStoreActivity and MineActivity against the stub server. The home tab is
 * checked for its banner, catalogs, recommended shops and hot products, and a location tap for GPS
 * updates that stop with the screen. Other tests cover putting a hot product into the cart, paging
 * the find tab to its end, opening the cart tab through a login, and the mine tab and mine screen.
 * Expected product orders come from products, which sorts the store's rows in descending order.
 * Tests that do not log in expect product taps to lead to LoginActivity.
 */
package com.brameria.forfarm.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.brameria.forfarm.R;
import com.brameria.forfarm.StubServerTest;
import com.brameria.forfarm.adapter.FindGoodAdapter;
import com.brameria.forfarm.fragment.FindFragment;
import com.brameria.forfarm.fragment.HomeFragment;
import com.brameria.forfarm.fragment.MineFragment;
import com.brameria.forfarm.fragment.TrolleyFragment;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.brameria.forfarm.TestSupport.settle;
import static com.brameria.forfarm.TestSupport.click;
import static com.brameria.forfarm.TestSupport.flingToEnd;
import static com.brameria.forfarm.TestSupport.fragment;
import static com.brameria.forfarm.TestSupport.text;
import static com.brameria.forfarm.TestSupport.withText;
import static com.brameria.forfarm.TestSupport.loginUser;
import static com.brameria.forfarm.TestSupport.waitFor;
import static com.brameria.forfarm.activity.HubScreens.fragmentView;
import static com.brameria.forfarm.activity.HubScreens.started;
import static com.brameria.forfarm.activity.HubScreens.tapItem;
import static com.brameria.forfarm.activity.Screens.next;
import static com.brameria.forfarm.activity.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall: its home tab, its find, cart and mine tabs. */
public class MallHomeTest extends StubServerTest {

	private List<JSONObject> products(String sortKey) {
		List<JSONObject> products = new ArrayList<JSONObject>();
		for (Object row : server.store.table("products")) {
			products.add((JSONObject) row);
		}
		// Sorts a copy in descending order of the key: sellcount for the hot-sale grid, monthCount
		// for the find tab.
		products.sort(Comparator.comparingInt((JSONObject o) -> -o.getIntValue(sortKey)));
		return products;
	}

	private static View home(MyStoreActivity store) throws Exception {
		// Waits until the hot-sale grid has cells, so callers can read every grid on the home tab.
		View home = fragmentView(store, HomeFragment.class);
		waitFor(() -> ((GridView) home.findViewById(R.id.mgv_hotsale)).getChildCount() > 0);
		return home;
	}

	@Test
	public void homeShowsBannersCatalogsStoresAndHotProducts() throws Exception {
		MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class).setup().get();
		View home = home(store);
		// The banner's pager is the first child of its container; the home shows three banner
		// pages.
		ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.sib_anim)).getChildAt(0);
		assertEquals(3, banner.getAdapter().getCount());
		GridView catalogs = home.findViewById(R.id.mgv_home);
		assertEquals(6, catalogs.getCount());
		assertEquals("种子", text(catalogs.getChildAt(0), R.id.tv_catalog));
		GridView shops = home.findViewById(R.id.mgv_recommend);
		assertEquals(4, shops.getCount());
		GridView hot = home.findViewById(R.id.mgv_hotsale);
		assertEquals(6, hot.getCount());
		assertEquals(products("sellcount").get(0).getString("name"), text(hot.getChildAt(0), R.id.tv_seed_name));

		tapItem(catalogs, 1);
		Intent intent = started(store);
		assertEquals(AllProductActivity.class.getName(), intent.getComponent().getClassName());
		// Catalog position 1 is c2, so the catalog's id and name travel as extras.
		assertEquals("c2", intent.getStringExtra("CatalogId"));
		assertEquals("化肥", intent.getStringExtra("CatalogName"));
		tapItem(shops, 0);
		intent = started(store);
		assertEquals(StoreDetailsActivity.class.getName(), intent.getComponent().getClassName());
		assertNotNull(server.store.find("shops", "id", intent.getStringExtra("ShopId")));
		tapItem(hot, 0);
		// Not logged in, a tap on a hot product opens the login screen instead of the product.
		assertEquals(LoginActivity.class.getName(), next(store));
		click(home.findViewById(R.id.ll_hotsale));
		assertEquals("", started(store).getStringExtra("CatalogId"));
		click(home.findViewById(R.id.ll_recommend));
		assertEquals(AllStoreActivity.class.getName(), next(store));
		click(home.findViewById(R.id.ll_search));
		assertEquals(SearchActivity.class.getName(), next(store));
		click(home.findViewById(R.id.iv_navigation_bar));
		intent = started(store);
		assertEquals(NavigationActivity.class.getName(), intent.getComponent().getClassName());
		// The mall home sends fromType 0 to the navigation screen, where the farm home sends 1.
		assertEquals(0, intent.getIntExtra("fromType", -1));
	}

	@Test
	@Config(shadows = StoreScreensTest.ShadowOldGpsStatusApi.class)
	public void locationTapStartsGpsUpdatesThatEndWithTheScreen() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// With the fine-location permission granted and GPS enabled, the location tap can register
		// for updates.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		ActivityController<MyStoreActivity> screen = Robolectric.buildActivity(MyStoreActivity.class).setup();
		click(home(screen.get()).findViewById(R.id.iv_location));
		settle();
		// After settle exactly one listener is registered for location updates.
		assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().size());
		screen.pause().stop().destroy();
		// Taking the screen through pause, stop and destroy removes that listener.
		assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
	}

	@Test
	public void hotProductGoesToTheCartAndItsDetails() throws Exception {
		loginUser(server, "13800000000");
		MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class).setup().get();
		GridView hot = (GridView) home(store).findViewById(R.id.mgv_hotsale);
		JSONObject best = products("sellcount").get(0);
		// The cart button inside the first hot cell adds the best seller without opening it.
		click(hot.getChildAt(0).findViewById(R.id.iv_trolley));
		waitFor(() -> server.store.find("carts", "proId", best.getString("id")) != null);
		JSONObject row = server.store.find("carts", "proId", best.getString("id"));
		assertEquals("13800000000", row.getString("account"));
		// The cart row is created with the product's minimum buy number as its quantity.
		assertEquals(best.getIntValue("minBuyNum"), row.getIntValue("proNum"));
		waitFor(() -> "已加入购物车".equals(toast()));

		// Logged in, the same cell now opens the product details instead of the login screen.
		tapItem(hot, 0);
		Intent intent = started(store);
		assertEquals(ProductDetailsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(best.getString("id"), intent.getStringExtra("ProId"));
	}

	@Test
	public void findTabPagesThroughAllProducts() throws Exception {
		MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class).setup().get();
		click(store.findViewById(R.id.bottombar_find));
		RecyclerView list = (RecyclerView) fragmentView(store, FindFragment.class).findViewById(R.id.recycle_view);
		FindGoodAdapter adapter = (FindGoodAdapter) list.getAdapter();
		// The first page is loaded once the adapter counts 11 and shows its footer.
		waitFor(() -> adapter.getItemCount() == 11 && adapter.isShowFooter());
		assertEquals(products("monthCount").get(0).getString("id"), adapter.getItem(0).getId());
		int total = server.store.table("products").size();
		// Each pass flings to the end and waits for more items or for the footer to go, so the
		// loop stops after the last page has loaded.
		while (adapter.isShowFooter()) {
			int count = adapter.getItemCount();
			flingToEnd(list);
			waitFor(() -> adapter.getItemCount() > count || !adapter.isShowFooter());
		}
		Set<String> ids = new HashSet<String>();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			ids.add(adapter.getItem(i).getId());
		}
		assertEquals(total, adapter.getItemCount());
		// As many distinct ids as products shows that no product came twice across pages.
		assertEquals(total, ids.size());

		list.scrollToPosition(0);
		// Scrolling back and idling lays out position 0 again, so it has a view holder to tap.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		click(list.findViewHolderForAdapterPosition(0).itemView);
		assertEquals(LoginActivity.class.getName(), next(store));
	}

	@Test
	public void cartTabOpensAfterTheLogin() throws Exception {
		MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class).setup().get();
		RadioButton cart = store.findViewById(R.id.bottombar_trolley);
		click(cart);
		// The cart tab needs a login, so it starts LoginActivity for a result.
		ShadowActivity.IntentForResult login = shadowOf(store).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		// Backing out of the login leaves the home tab.
		shadowOf(store).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
		// A cancelled login leaves the home tab checked.
		assertTrue(((RadioButton) store.findViewById(R.id.bottombar_home)).isChecked());

		click(cart);
		login = shadowOf(store).getNextStartedActivityForResult();
		// The user logs in while the login screen is open, and a cart row for that account is
		// stored before the OK result arrives.
		loginUser(server, "13800000000");
		JSONObject row = new JSONObject();
		row.put("id", "900");
		row.put("account", "13800000000");
		row.put("proId", "p1");
		row.put("proNum", 2);
		row.put("checked", "y");
		server.store.table("carts").add(row);
		shadowOf(store).receiveResult(login.intent, Activity.RESULT_OK, null);
		View cartView = fragmentView(store, TrolleyFragment.class);
		// The cart tab loads that row and shows product p1's name; the home fragment is hidden
		// behind it.
		waitFor(() -> withText(cartView, "玉米种子") != null);
		assertTrue(fragment(store, HomeFragment.class).isHidden());
	}

	@Test
	public void mineTabAndMineScreenShowTheUserAndOpenTheirScreens() throws Exception {
		loginUser(server, "13800000000");
		MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class).setup().get();
		click(store.findViewById(R.id.bottombar_mine));
		checkMine(store, fragmentView(store, MineFragment.class));
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		checkMine(mine, mine.getWindow().getDecorView());

		// A login the server no longer knows goes back to the login screen.
		server.sessions.logoutUser(SharedPrefHelper.getInstance().getToken());
		MineActivity lost = Robolectric.buildActivity(MineActivity.class).setup().get();
		// Peeking waits for the start without taking the intent off the queue, so started can
		// still read it.
		waitFor(() -> shadowOf(lost).peekNextStartedActivity() != null);
		Intent intent = started(lost);
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(0, intent.getIntExtra("fromType", -1));
	}

	private static void checkMine(Activity activity, View root) throws Exception {
		// The same checks serve the mine tab and the mine screen; the user's name shows once the
		// profile has loaded.
		waitFor(() -> "张三".equals(text(root, R.id.user_name)));
		int[] rows = {R.id.ll_mine_information, R.id.sv_myorders, R.id.sv_myattention, R.id.sv_mymessage,
				R.id.titlebar_left, R.id.titlebar_right};
		Class<?>[] screens = {MineInformationActivity.class, MineOrdersActivity.class, MineAttentionActivity.class,
				MineMessageActivity.class, NavigationActivity.class, SettingActivity.class};
		// rows and screens are parallel arrays: each tap must start the screen at the same index,
		// and next takes each intent off the queue.
		for (int i = 0; i < rows.length; i++) {
			click(root.findViewById(rows[i]));
			assertEquals(screens[i].getName(), next(activity));
		}
		// None of these taps finishes the screen itself.
		assertFalse(activity.isFinishing());
	}
}
