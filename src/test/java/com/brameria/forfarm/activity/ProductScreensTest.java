/*
 * Drives the mall's product list and product details screens against the stub server. It covers
 * listing by catalog with sorting and paging, showing a product, toggling it as a favorite,
 * choosing a quantity, adding to the cart and buying. Tests log a user in through TestSupport when
 * a screen needs a session, build the activity with Robolectric and wait for asynchronous
 * responses with waitFor before asserting. Results are checked on screen and in the stub store's
 * tables such as favorites and carts. Popups and toasts are read through Robolectric shadows,
 * always right after the click that shows them.
 */
package com.brameria.forfarm.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.brameria.forfarm.R;
import com.brameria.forfarm.StubServerTest;
import com.brameria.forfarm.TestSupport;
import com.brameria.forfarm.adapter.FindGoodAdapter;
import com.brameria.forfarm.fragment.ProductDescribeFragment;
import com.brameria.forfarm.fragment.ProductRemarkFragment;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.brameria.forfarm.TestSupport.fragment;
import static com.brameria.forfarm.TestSupport.text;
import static com.brameria.forfarm.TestSupport.waitFor;
import static com.brameria.forfarm.activity.MallScreens.count;
import static com.brameria.forfarm.activity.MallScreens.row;
import static com.brameria.forfarm.activity.MallScreens.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall's product screens: all products, and one product's details, collecting and buying. */
public class ProductScreensTest extends StubServerTest {

	/**
	 * Gives the first product's name, or an empty string while no product is loaded so waitFor can
	 * keep polling. Because && binds tighter than ||, an adapter holding only its footer row, one
	 * item with isShowFooter true, also counts as empty.
	 */
	private static String firstName(RecyclerView list) {
		FindGoodAdapter adapter = (FindGoodAdapter) list.getAdapter();
		return adapter.getItemCount() == 0 || adapter.isShowFooter() && adapter.getItemCount() == 1 ? "" : adapter.getItem(0).getName();
	}

	/**
	 * Opens the details screen for a product id and returns it only once the name field is filled,
	 * which shows the details response has been applied.
	 */
	private ProductDetailsActivity details(String proId) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("ProId", proId);
		ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
		waitFor(() -> !text(activity, R.id.pro_name).isEmpty());
		return activity;
	}

	/**
	 * Scans the stub store's favorites table for a row equal to a JSON object holding just the
	 * account and the product id, so a match needs both values to agree.
	 */
	private boolean collected(String productId) {
		for (Object row : server.store.table("favorites")) {
			if (row.equals(new JSONObject().fluentPut("account", "13800000000").fluentPut("productId", productId))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The last popup window shown in the application, as recorded by Robolectric.
	 */
	private static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Opens the quantity popup, types the quantity and confirms it. */
	private static void chooseQuantity(ProductDetailsActivity activity, String quantity) throws Exception {
		activity.findViewById(R.id.ll_select_pro).performClick();
		View popup = latestPopup().getContentView();
		((EditText) popup.findViewById(R.id.et_num)).setText(quantity);
		popup.findViewById(R.id.tv_ok).performClick();
		waitFor(() -> true);
	}

	@Test
	public void allProductsByCatalogThenByPriceAndSalesWithPaging() throws Exception {
		// Opened with an empty catalog id and a catalog label; the list then fills with products
		// from the stub server.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllProductActivity.class)
				.putExtra("CatalogId", "").putExtra("CatalogName", "种类");
		AllProductActivity activity = Robolectric.buildActivity(AllProductActivity.class, intent).setup().get();
		RecyclerView list = activity.findViewById(R.id.recycle_view);
		// Each drag to the end of the list loads one more page, so the adapter count grows from 11
		// to 21.
		waitFor(() -> count(list) == 11);
		scrollToEnd(list);
		waitFor(() -> count(list) == 21);

		activity.findViewById(R.id.ll_kinds).performClick();
		ListView kinds = latestPopup().getContentView().findViewById(R.id.my_listview);
		assertEquals(7, kinds.getAdapter().getCount());
		// performItemClick needs the row's view, so the adapter builds it. Position 3 is the
		// catalog whose name then appears in tv_kinds, and the list reloads from its first page.
		kinds.performItemClick(kinds.getAdapter().getView(3, null, kinds), 3, 3);
		waitFor(() -> text(activity, R.id.tv_kinds).equals("农机") && count(list) == 11);

		// Tapping the price header twice checks both sort directions, each identified by the
		// product it puts first.
		activity.findViewById(R.id.ll_price).performClick();
		waitFor(() -> firstName(list).equals("小型微耕机"));
		activity.findViewById(R.id.ll_price).performClick();
		waitFor(() -> firstName(list).equals("农机配件01号"));
		assertEquals("¥22", text(row(list, 0), R.id.tv_goods_price));
		assertEquals("1件起订", text(row(list, 0), R.id.tv_count));
		scrollToEnd(list);
		waitFor(() -> count(list) == 21);
		scrollToEnd(list);
		waitFor(() -> count(list) == 31);
		scrollToEnd(list);
		// The third drag adds a single row, a short final page, so the list ends at 32.
		waitFor(() -> count(list) == 32);
		// Sorting by sales reloads the list, which is why a different product comes first.
		activity.findViewById(R.id.ll_sales).performClick();
		waitFor(() -> firstName(list).equals("农机配件13号"));

		// Without a session, tapping a product starts the login screen. After logging in, the same
		// tap opens the details with the product id as the ProId extra.
		row(list, 0).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		TestSupport.loginUser(server, "13800000000");
		waitFor(() -> true);
		row(list, 0).performClick();
		Intent details = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("p29", details.getStringExtra("ProId"));
	}

	@Test
	public void productDetailsShowPriceGalleryDescriptionAndRemark() throws Exception {
		TestSupport.loginUser(server, "13800000000");
		ProductDetailsActivity activity = details("p1");
		assertEquals("玉米种子", text(activity, R.id.pro_name));
		assertEquals("25 元", text(activity, R.id.pro_price));
		assertEquals("价格：¥30 元", text(activity, R.id.tv_original));
		assertEquals("1件起订", text(activity, R.id.least_cum));
		assertEquals("1", text(activity, R.id.tv_pro_name));
		// The gallery view keeps its ViewPager as its first child, and the pager's page count is
		// what is checked.
		ViewPager gallery = (ViewPager) ((ViewGroup) activity.findViewById(R.id.sib_anim)).getChildAt(0);
		assertEquals(2, gallery.getAdapter().getCount());
		WebView describe = (WebView) fragment(activity, ProductDescribeFragment.class).getScrollableView();
		// The description is loaded into the web view as HTML data, so the test checks that the
		// last loaded data contains the text.
		assertTrue(shadowOf(describe).getLastLoadDataWithBaseURL().data.contains("玉米种子，每袋1千克。"));
		assertEquals("包邮", text(fragment(activity, ProductRemarkFragment.class).getView(), R.id.tv_remark));

		// Recreated, the screen fills the restored pages again.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("ProId", "p1");
		// recreate() destroys and rebuilds the activity after setup, so the fragments come back
		// from saved state and must be filled again. For that reason the remark is awaited rather
		// than asserted at once.
		ProductDetailsActivity again = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().recreate().get();
		waitFor(() -> text(fragment(again, ProductRemarkFragment.class).getView(), R.id.tv_remark).equals("包邮"));
	}

	@Test
	public void soldOutProductCannotBeBoughtAndALostSessionOpensTheLogin() throws Exception {
		TestSupport.loginUser(server, "13800000000");
		ProductDetailsActivity activity = details("p3");
		// The unit label shows the sold-out notice with a leading tab, so the expected text
		// carries the tab too.
		assertEquals("\t该商品已售完!", text(activity, R.id.tv_pro_unit));
		activity.findViewById(R.id.add_trolley).performClick();
		assertEquals("该商品已售完!", ShadowToast.getTextOfLatestToast());
		waitFor(() -> true);
		activity.findViewById(R.id.purchase_now).performClick();
		// A second toast from the buy button, with no activity started, shows that buying a
		// sold-out product is blocked as well.
		assertEquals(2, ShadowToast.shownToastCount());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Logging the stored token out on the server makes the next details request fail for its
		// session. The screen answers by starting the login screen.
		server.sessions.logoutUser(SharedPrefHelper.getInstance().getToken());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("ProId", "p1");
		ProductDetailsActivity lost = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
		waitFor(() -> shadowOf(lost).peekNextStartedActivity() != null);
		assertEquals(LoginActivity.class.getName(), shadowOf(lost).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void collectAndUncollectAProduct() throws Exception {
		TestSupport.loginUser(server, "13800000000");
		ProductDetailsActivity activity = details("p1");
		// Each tap on the favorite area flips the label between its two texts. It must also add or
		// remove the matching row in the favorites table.
		assertEquals("收藏", text(activity, R.id.tv_attention));

		activity.findViewById(R.id.ll_started).performClick();
		waitFor(() -> text(activity, R.id.tv_attention).equals("取消收藏"));
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertTrue(collected("p1"));

		activity.findViewById(R.id.ll_started).performClick();
		waitFor(() -> text(activity, R.id.tv_attention).equals("收藏"));
		assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
		assertFalse(collected("p1"));
		// Another product's favorite is still there, so removing a favorite touches only this
		// product.
		assertTrue(collected("p2"));
	}

	@Test
	public void chosenQuantityStaysBetweenMinimumAndStockAndGoesToTheCart() throws Exception {
		TestSupport.loginUser(server, "13800000000");
		ProductDetailsActivity activity = details("p2");
		// The initial quantity shows this product's minimum order of two.
		assertEquals("2", text(activity, R.id.tv_pro_name));

		activity.findViewById(R.id.ll_select_pro).performClick();
		PopupWindow popupWindow = latestPopup();
		View popup = popupWindow.getContentView();
		// Decreasing below the minimum is refused with a toast, and two increases then give 2 + 1
		// + 1 = 4.
		popup.findViewById(R.id.iv_sub).performClick();
		assertEquals("不能再减了", ShadowToast.getTextOfLatestToast());
		popup.findViewById(R.id.iv_add).performClick();
		popup.findViewById(R.id.iv_add).performClick();
		assertEquals("4", ((EditText) popup.findViewById(R.id.et_num)).getText().toString());
		popupWindow.dismiss();

		// A typed quantity below the minimum keeps the previous value of 2. One above the stock is
		// clamped to the stock, so 99 becomes 50.
		chooseQuantity(activity, "1");
		assertEquals("您选择的数量少于起定量！", ShadowToast.getTextOfLatestToast());
		assertEquals("2", text(activity, R.id.tv_pro_name));
		chooseQuantity(activity, "99");
		assertEquals("您选择的数量已经超过库存！", ShadowToast.getTextOfLatestToast());
		assertEquals("50", text(activity, R.id.tv_pro_name));
		chooseQuantity(activity, "5");
		assertEquals("5", text(activity, R.id.tv_pro_name));

		activity.findViewById(R.id.add_trolley).performClick();
		waitFor(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
		// The new cart row is read at index 3, the fourth row of the carts table.
		JSONObject cart = server.store.table("carts").getJSONObject(3);
		assertEquals("13800000000", cart.getString("account"));
		assertEquals("p2", cart.getString("proId"));
		assertEquals(5, cart.getIntValue("proNum"));
	}

	@Test
	public void buyNowOpensTheConfirmOrderScreenAndTheCartButtonTheCart() throws Exception {
		TestSupport.loginUser(server, "13800000000");
		ProductDetailsActivity activity = details("p1");
		// Buying now passes the product id and the quantity as string extras, here "1", along with
		// an empty shopIdInfo.
		activity.findViewById(R.id.purchase_now).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent confirm = shadowOf(activity).getNextStartedActivity();
		assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
		assertEquals("p1", confirm.getStringExtra("proId"));
		assertEquals("1", confirm.getStringExtra("proNum"));
		assertEquals("", confirm.getStringExtra("shopIdInfo"));

		waitFor(() -> true);
		// The cart button opens the cart screen directly, with no request to wait for.
		activity.findViewById(R.id.ll_go_trolley).performClick();
		assertEquals(MyTrolleyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
