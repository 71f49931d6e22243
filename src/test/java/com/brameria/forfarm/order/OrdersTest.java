/*
 * Tests drive the orders screen, MineOrdersActivity, whose ViewPager holds one order list per tab:
 * unpaid, awaiting receipt, a paged list of finished orders, and a fourth list. openOrders builds
 * it and waits until the lists have loaded. list and row reach a tab's RecyclerView through the
 * pager adapter's fragment, and PaymentTest reuses all three helpers. Cancelling and confirming go
 * through a confirmation dialog answered with OrderScreens.press, and reviewing and details
 * continue on screens built from captured intents.
 */
package com.brameria.forfarm.order;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.brameria.forfarm.R;
import com.brameria.forfarm.StubServerTest;
import com.brameria.forfarm.TestSupport;
import com.brameria.forfarm.activity.EvaluateActivity;
import com.brameria.forfarm.activity.MineOrdersActivity;
import com.brameria.forfarm.activity.MyOrderDetailsActivity;
import com.brameria.forfarm.adapter.OrdersPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.brameria.forfarm.TestSupport.click;
import static com.brameria.forfarm.TestSupport.settle;
import static com.brameria.forfarm.TestSupport.text;
import static com.brameria.forfarm.TestSupport.waitFor;
import static com.brameria.forfarm.order.OrderScreens.text;
import static com.brameria.forfarm.order.OrderScreens.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My orders by tab, cancelling, confirming receipt, reviewing and an order's details. */
public class OrdersTest extends StubServerTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.loginUser(server, "13800000000");
	}

	/** My orders as MineActivity opens it (no extras), once every tab has loaded. */
	static MineOrdersActivity openOrders() throws Exception {
		// Tab 0 holds 2 unpaid orders and tab 2 holds 11 rows, ten orders plus the footer.
		MineOrdersActivity orders = Robolectric.buildActivity(MineOrdersActivity.class).setup().get();
		waitFor(() -> list(orders, 0).getAdapter().getItemCount() == 2 && list(orders, 2).getAdapter().getItemCount() == 11);
		// Each tab loads when it is made and again when it resumes.
		settle();
		return orders;
	}

	static RecyclerView list(MineOrdersActivity orders, int tab) {
		ViewPager pager = orders.findViewById(R.id.viewpager);
		OrdersPagerAdapter adapter = (OrdersPagerAdapter) pager.getAdapter();
		// Asks the pager adapter for the tab's fragment and returns its recycle_view; the
		// fragment's view must already exist, as it does after openOrders.
		return (RecyclerView) ((android.support.v4.app.Fragment) adapter.instantiateItem(pager, tab)).getView().findViewById(R.id.recycle_view);
	}

	static View row(MineOrdersActivity orders, int tab, int position, int id) {
		// findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
		// throws for rows off screen.
		return list(orders, tab).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
	}

	@Test
	public void eachTabListsItsOrdersAndTheFinishedOnesPage() throws Exception {
		MineOrdersActivity orders = openOrders();
		// Tab 0's first row is order 101, bought in quantity 2.
		assertEquals("x2", text(row(orders, 0, 0, R.id.pro_num)));
		assertEquals("立即付款", text(row(orders, 0, 1, R.id.tv_state)));
		assertEquals(1, list(orders, 1).getAdapter().getItemCount());
		assertEquals("确认收货", text(row(orders, 1, 0, R.id.tv_state)));
		assertEquals("¥12.00", text(row(orders, 3, 0, R.id.tv_price)));

		// The radio button switches the pager to tab 2.
		click(orders, R.id.rb_evaluated_order);
		assertEquals(2, ((ViewPager) orders.findViewById(R.id.viewpager)).getCurrentItem());
		RecyclerView finished = list(orders, 2);
		// Ten orders and the footer; scrolling to the footer loads the last two.
		finished.smoothScrollToPosition(10);
		// Polls at most 50 times, each idling the main looper through 200 ms of virtual time and
		// sleeping 20 ms real time for the response, so at most 10 virtual seconds, until the next
		// page brings the count to 12.
		for (int i = 0; i < 50 && finished.getAdapter().getItemCount() != 12; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			Thread.sleep(20);
		}
		assertEquals(12, finished.getAdapter().getItemCount());
	}

	@Test
	public void cancellingAnUnpaidOrderAfterAsking() throws Exception {
		MineOrdersActivity orders = openOrders();
		// Tab 0 row 0 is order 101; its cancel button asks first, and 确定 confirms.
		click(row(orders, 0, 0, R.id.tv_delete));
		press("确定");
		waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));

		// The cancelled order is gone from the store and from the unpaid list.
		assertNull(server.store.find("orders", "orderId", 101));
		assertEquals(1, list(orders, 0).getAdapter().getItemCount());
	}

	@Test
	public void confirmingReceiptThenReviewingTheProduct() throws Exception {
		MineOrdersActivity orders = openOrders();
		// Tab 1 row 0 is order 104, awaiting receipt; its state button confirms receipt after the
		// dialog.
		click(row(orders, 1, 0, R.id.tv_state));
		press("确定");
		waitFor(() -> "已确认收货".equals(ShadowToast.getTextOfLatestToast()));
		// Confirming sets the order's status to "file" and empties the awaiting-receipt tab.
		assertEquals("file", server.store.find("orders", "orderId", 104).getString("status"));
		assertEquals(0, list(orders, 1).getAdapter().getItemCount());

		// Confirming receipt also opens the review screen for the order's product.
		Intent review = shadowOf(orders).getNextStartedActivity();
		assertEquals(EvaluateActivity.class.getName(), review.getComponent().getClassName());
		EvaluateActivity evaluate = Robolectric.buildActivity(EvaluateActivity.class, review).setup().get();
		assertEquals("多肉", text(evaluate.findViewById(R.id.pro_name)));
		assertEquals("¥100.00", text(evaluate.findViewById(R.id.pro_subhead)));

		click(evaluate, R.id.tv_post);
		// With no text entered, posting only shows a toast.
		assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
		// Runs pending main-looper work from the refused post before the form is filled in.
		shadowOf(Looper.getMainLooper()).idle();
		((RatingBar) evaluate.findViewById(R.id.ratingbar)).setRating(4);
		((EditText) evaluate.findViewById(R.id.et_evaluate)).setText("长势很好");
		click(evaluate, R.id.tv_post);
		// The screen finishes once the review is posted.
		waitFor(evaluate::isFinishing);

		assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
		// A whole-star rating of 4 is stored as 4, and the order is marked as reviewed.
		assertEquals(4, server.store.find("comments", "orderId", "104").getIntValue("star"));
		assertEquals("y", server.store.find("orders", "orderId", 104).getString("isComment"));
	}

	@Test
	public void anOrdersDetailsWithTheStatusOfItsTab() throws Exception {
		MineOrdersActivity orders = openOrders();
		click(row(orders, 1, 0, R.id.ll_order));
		Intent details = shadowOf(orders).getNextStartedActivity();
		// The details screen receives the status label of the tab the order was opened from.
		assertEquals("待收货", details.getStringExtra("status"));

		MyOrderDetailsActivity screen = Robolectric.buildActivity(MyOrderDetailsActivity.class, details).setup().get();
		waitFor(() -> text(screen.findViewById(R.id.order_num)).equals("20170317104"));
		assertEquals("待收货", text(screen.findViewById(R.id.order_state)));
		assertEquals("微信支付", text(screen.findViewById(R.id.tv_mode)));
		// For a paid order real_money shows the payment time; for an unpaid one it shows 暂未付款, as
		// checked below.
		assertEquals("2017-03-17 09:35:00", text(screen.findViewById(R.id.real_money)));
		assertEquals("¥ 100.00 元", text(screen.findViewById(R.id.pro_money)));
		assertEquals("免运费", text(screen.findViewById(R.id.tv_fee)));
		assertEquals(1, ((RecyclerView) screen.findViewById(R.id.my_recyleview)).getAdapter().getItemCount());

		// An unpaid order with no payment method yet shows its details too.
		server.store.find("orders", "orderId", 101).remove("payMethor");
		click(row(orders, 0, 0, R.id.ll_order));
		MyOrderDetailsActivity unpaid = Robolectric.buildActivity(MyOrderDetailsActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
		waitFor(() -> text(unpaid.findViewById(R.id.order_num)).equals("20170320101"));
		assertEquals("暂未付款", text(unpaid.findViewById(R.id.real_money)));
	}
}
