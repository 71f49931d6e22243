/*
 * Covers the mall's store screens against the stub server's seeded shops, products, reviews and
 * follows. Screens are built from Intents carrying a ShopId, and lists are read through their
 * adapters. Paging is driven by scrolling a RecyclerView to its end and waiting for the next page
 * to arrive. The all-stores test also feeds a simulated GPS fix, so the class installs
 * ShadowOldGpsStatusApi for the old GPS status calls; cart and follow effects are checked directly
 * in server.store.
 */
package com.brameria.forfarm.activity;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.brameria.forfarm.R;
import com.brameria.forfarm.StubServerTest;
import com.brameria.forfarm.TestSupport;
import com.brameria.forfarm.adapter.AllStoresAdapter;
import com.brameria.forfarm.adapter.StoreProductAdapter;
import com.brameria.forfarm.fragment.StoreEvaluateFragment;
import com.brameria.forfarm.fragment.StoreProductFragment;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static com.brameria.forfarm.TestSupport.settle;
import static com.brameria.forfarm.TestSupport.fragment;
import static com.brameria.forfarm.TestSupport.text;
import static com.brameria.forfarm.TestSupport.waitFor;
import static com.brameria.forfarm.activity.HubScreens.fragmentView;
import static com.brameria.forfarm.activity.HubScreens.scrollingWith;
import static com.brameria.forfarm.activity.MallScreens.count;
import static com.brameria.forfarm.activity.MallScreens.row;
import static com.brameria.forfarm.activity.MallScreens.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall's store screens: all stores, one store with its products and reviews, its information. */
@Config(shadows = StoreScreensTest.ShadowOldGpsStatusApi.class)
public class StoreScreensTest extends StubServerTest {

	/**
	 * Builds the Intent a store screen is started with, carrying the shop id under ShopId.
	 */
	private static Intent shop(Class<?> screen, String shopId) {
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("ShopId", shopId);
	}

	/**
	 * Gives shop names in adapter order, leaving out the last item while the footer shows: 11
	 * items with the footer give 10 names, and 12 without it give 12.
	 */
	private static List<String> shops(RecyclerView list) {
		AllStoresAdapter adapter = (AllStoresAdapter) list.getAdapter();
		List<String> names = new ArrayList<>();
		for (int i = 0; i < adapter.getItemCount() && (!adapter.isShowFooter() || i < adapter.getItemCount() - 1); i++) {
			names.add(adapter.getItem(i).getName());
		}
		return names;
	}

	/**
	 * True when the list has at least as many shops as names and begins with them in order. Inside
	 * a wait, a reload still in progress just keeps the wait going.
	 */
	private static boolean startsWith(RecyclerView list, String... names) {
		List<String> shown = shops(list);
		return shown.size() >= names.length && shown.subList(0, names.length).equals(Arrays.asList(names));
	}

	/**
	 * The old GPS status calls, as a device answers them for this app (target SDK 23); Robolectric's SDK
	 * 35 refuses the old API whatever the app's target.
	 */
	@Implements(LocationManager.class)
	public static class ShadowOldGpsStatusApi extends ShadowLocationManager {
		/**
		 * Reports the listener as added and does nothing on removal, so the screen's GPS status
		 * calls go through under Robolectric.
		 */
		@Implementation
		protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
			return true;
		}

		@Implementation
		protected void removeGpsStatusListener(GpsStatus.Listener listener) {
		}
	}

	@Test
	public void allStoresByMonthlyAndTotalSalesBothWaysAndNearbyWithPaging() throws Exception {
		ActivityController<AllStoreActivity> screen = Robolectric.buildActivity(AllStoreActivity.class).setup();
		AllStoreActivity activity = screen.get();
		RecyclerView list = activity.findViewById(R.id.recycle_view);
		// A first page of ten shops plus the footer row.
		waitFor(() -> count(list) == 11);
		scrollToEnd(list);
		// The second page holds the last two of the twelve shops; being short, it ends paging and
		// hides the footer.
		waitFor(() -> shops(list).size() == 12);
		assertFalse(((AllStoresAdapter) list.getAdapter()).isShowFooter());

		// ll_month sorts by monthly sales and reloads from the first page; a second click reverses
		// the order.
		activity.findViewById(R.id.ll_month).performClick();
		waitFor(() -> shops(list).size() == 10 && startsWith(list, "绿源种业", "花语园艺"));
		activity.findViewById(R.id.ll_month).performClick();
		waitFor(() -> startsWith(list, "果园苗木场", "丰年农机"));

		activity.findViewById(R.id.ll_all).performClick();
		waitFor(() -> startsWith(list, "寿光蔬菜花卉城", "花语园艺"));
		scrollToEnd(list);
		waitFor(() -> shops(list).size() == 12);
		// Paging keeps the sort: under total sales, the second page ends with these two shops.
		assertEquals(Arrays.asList("果园苗木场", "丰年农机"), shops(list).subList(10, 12));
		activity.findViewById(R.id.ll_all).performClick();
		waitFor(() -> startsWith(list, "丰年农机"));
		// The row shows total sales with the value the stub holds for the first shop in this
		// order.
		assertEquals("总销量：90件", text(row(list, 0), R.id.tv_count));

		// Nearby, from Kunming: the sales sort is dropped and the nearest store comes first.
		Application app = RuntimeEnvironment.getApplication();
		// Grants the location permission, turns GPS on and feeds a fix at longitude 102.7,
		// latitude 25.0 before the nearby tab needs one.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location kunming = new Location(LocationManager.GPS_PROVIDER);
		kunming.setLongitude(102.7);
		kunming.setLatitude(25.0);
		shadowOf(locationManager).simulateLocation(kunming);
		activity.findViewById(R.id.ll_nearby).performClick();
		waitFor(() -> startsWith(list, "花语园艺", "果园苗木场"));

		row(list, 0).performClick();
		Intent details = shadowOf(activity).getNextStartedActivity();
		assertEquals(StoreDetailsActivity.class.getName(), details.getComponent().getClassName());
		// The row passes its shop id to the details screen; s9 is the id of the shop that came
		// first by distance.
		assertEquals("s9", details.getStringExtra("ShopId"));
		// While the screen lives it holds exactly one location update listener; destroying the
		// screen removes that listener.
		assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().size());
		screen.pause().stop().destroy();
		assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
	}

	@Test
	public void allStoresStayWhenThePageAfterAFullOneIsEmpty() throws Exception {
		// Removes the 11th and 12th shops, leaving exactly ten, so the second page comes back
		// empty.
		server.store.table("shops").subList(10, 12).clear();
		AllStoreActivity activity = Robolectric.buildActivity(AllStoreActivity.class).setup().get();
		RecyclerView list = activity.findViewById(R.id.recycle_view);
		waitFor(() -> count(list) == 11);
		scrollToEnd(list);
		settle();
		// All ten shops stay, the list stays visible and the empty text stays hidden.
		assertEquals(10, shops(list).size());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.swipe_refresh).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.tv_null).getVisibility());
	}

	@Test
	public void storeProductsPageOnAndOneAddsToTheCart() throws Exception {
		TestSupport.loginUser(server, "13800000000");
		StoreDetailsActivity activity = Robolectric.buildActivity(StoreDetailsActivity.class, shop(StoreDetailsActivity.class, "s4")).setup().get();
		// Waits for the store header to load before the product fragment is looked up.
		waitFor(() -> text(activity, R.id.tv_shop_name).equals("田园农机"));
		StoreProductFragment products = fragment(activity, StoreProductFragment.class);
		RecyclerView list = (RecyclerView) products.getScrollableView();
		// Pages of ten plus the footer give 11, 21 and 31 rows; an empty fourth page then shows
		// the toast.
		waitFor(() -> count(list) == 11);
		scrollToEnd(list);
		waitFor(() -> count(list) == 21);
		scrollToEnd(list);
		waitFor(() -> count(list) == 31);
		scrollToEnd(list);
		waitFor(() -> "当前店铺没有商品".equals(ShadowToast.getTextOfLatestToast()));
		StoreProductAdapter adapter = (StoreProductAdapter) list.getAdapter();
		HashSet<String> ids = new HashSet<>();
		for (int i = 0; i < count(list); i++) {
			ids.add(adapter.getItem(i).getId());
		}
		// Thirty distinct ids and thirty rows mean no page was added twice and the footer is gone.
		assertEquals(30, ids.size());
		assertEquals(30, count(list));

		// The first product's cart icon adds one p17 to the cart of the logged-in account.
		row(list, 0).findViewById(R.id.iv_trolley).performClick();
		waitFor(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
		JSONObject cart = server.store.find("carts", "proId", "p17");
		assertEquals("13800000000", cart.getString("account"));
		assertEquals(1, cart.getIntValue("proNum"));
	}

	@Test
	public void storeReviewsByClassWithTheirCounts() throws Exception {
		ActivityController<StoreDetailsActivity> screen = Robolectric.buildActivity(StoreDetailsActivity.class, shop(StoreDetailsActivity.class, "s1")).setup();
		StoreDetailsActivity activity = screen.get();
		activity.findViewById(R.id.rb_evaluate).performClick();
		StoreEvaluateFragment reviews = fragment(activity, StoreEvaluateFragment.class);
		RecyclerView list = (RecyclerView) reviews.getScrollableView();
		// Store s1 has six reviews, three good, one middling and two bad, matching the counts in
		// the header.
		waitFor(() -> count(list) == 6);
		assertEquals("6", text(reviews.getView(), R.id.tv_allnum));
		assertEquals("3", text(reviews.getView(), R.id.tv_goodnum));
		assertEquals("1", text(reviews.getView(), R.id.tv_midnum));
		assertEquals("2", text(reviews.getView(), R.id.tv_badnum));

		// Each class tab reloads the list with only that class's reviews.
		reviews.getView().findViewById(R.id.ll_bad).performClick();
		waitFor(() -> count(list) == 2);
		assertEquals("到货晚了一周", text(row(list, 0), R.id.tv_critic_conton));
		assertEquals("购买产品：复合肥", text(row(list, 0), R.id.tv_buy_product));
		// Two stars show as a RatingBar progress of 2.
		assertEquals(2, ((RatingBar) row(list, 0).findViewById(R.id.stars_rate)).getProgress());
		reviews.getView().findViewById(R.id.ll_good).performClick();
		waitFor(() -> count(list) == 3);
		reviews.getView().findViewById(R.id.ll_mid).performClick();
		waitFor(() -> count(list) == 1);
		assertEquals("一般，包装有破损", text(row(list, 0), R.id.tv_critic_conton));

		// Recreated on the reviews tab, the header scrolls with the restored reviews page.
		StoreDetailsActivity again = screen.recreate().get();
		// Gets the restored reviews fragment's view before checking which fragment the header view
		// scrolls with.
		fragmentView(again, StoreEvaluateFragment.class);
		assertSame(fragment(again, StoreEvaluateFragment.class), scrollingWith(again.findViewById(R.id.my_hvp)));
	}

	@Test
	public void storeInformationShowsTheStoreCard() throws Exception {
		StoreDetailsActivity store = Robolectric.buildActivity(StoreDetailsActivity.class, shop(StoreDetailsActivity.class, "s2")).setup().get();
		store.findViewById(R.id.iv_store_information).performClick();
		Intent intent = shadowOf(store).getNextStartedActivity();
		// The info screen is built from the very Intent the details screen started, so it carries
		// the shop id under test.
		StoreInformationActivity activity = Robolectric.buildActivity(StoreInformationActivity.class, intent).setup().get();

		// The card fields come from shop s2's record in the stub.
		waitFor(() -> text(activity, R.id.shop_name).equals("绿源种业"));
		assertEquals("0312-5123456", text(activity, R.id.shop_phone));
		assertEquals("河北省保定市", text(activity, R.id.shop_city));
		assertEquals("优质蔬菜花卉种子", text(activity, R.id.shop_content));
	}

	@Test
	public void followAndUnfollowAStore() throws Exception {
		TestSupport.loginUser(server, "13800000000");
		StoreDetailsActivity activity = Robolectric.buildActivity(StoreDetailsActivity.class, shop(StoreDetailsActivity.class, "s1")).setup().get();
		waitFor(() -> text(activity, R.id.tv_shop_name).equals("丰收农资店"));
		// s1 starts with no followers. Following adds a follows row for the account and raises the
		// count; unfollowing deletes the row and lowers it.
		assertEquals("0", text(activity, R.id.tv_attention));

		activity.findViewById(R.id.ll_started).performClick();
		waitFor(() -> text(activity, R.id.tv_attention).equals("1"));
		assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
		JSONObject follow = server.store.find("follows", "shopId", "s1");
		assertEquals("13800000000", follow.getString("account"));

		activity.findViewById(R.id.ll_started).performClick();
		waitFor(() -> text(activity, R.id.tv_attention).equals("0"));
		assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
		assertNull(server.store.find("follows", "shopId", "s1"));
	}

	@Test
	public void followingLoggedOutOrWithALostSessionOpensTheLogin() throws Exception {
		StoreDetailsActivity activity = Robolectric.buildActivity(StoreDetailsActivity.class, shop(StoreDetailsActivity.class, "s2")).setup().get();
		// s2 already has one seeded follower; waiting for that count means the store has loaded.
		waitFor(() -> text(activity, R.id.tv_attention).equals("1"));
		// Logged out, the follow tap goes straight to the user login with fromType 0.
		activity.findViewById(R.id.ll_started).performClick();
		Intent login = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(0, login.getIntExtra("fromType", -1));

		TestSupport.loginUser(server, "13800000001");
		// The session is dropped on the server only, so the app still counts itself logged in; the
		// follow request is refused, and only then does the screen open the login.
		server.sessions.logoutUser(SharedPrefHelper.getInstance().getToken());
		waitFor(() -> true);
		activity.findViewById(R.id.ll_started).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The refused follow left the one seeded row as it was.
		assertEquals(1, server.store.table("follows").size());
	}
}
