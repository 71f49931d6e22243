/*
 * Tests place orders and pay them: the payment screen opened with the confirm screen's extras, and
 * unpaid orders paid again from the orders list, ending on PayOkActivity. PayTask.paid is a static
 * flag that makes the Alipay PayTask answer paid; it is false unless a test sets it, and tearDown
 * clears it. placeFromCart builds the extras the confirm screen sends for cart row 21, which
 * CheckoutTest compares against. Outcomes are checked through toasts, the started intents and the
 * server store's orders and carts.
 */
package com.brameria.forfarm.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.brameria.forfarm.R;
import com.brameria.forfarm.StubServerTest;
import com.brameria.forfarm.TestSupport;
import com.brameria.forfarm.activity.MineOrdersActivity;
import com.brameria.forfarm.activity.PayOkActivity;
import com.brameria.forfarm.activity.PayProductActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.brameria.forfarm.TestSupport.click;
import static com.brameria.forfarm.TestSupport.text;
import static com.brameria.forfarm.TestSupport.waitFor;
import static com.brameria.forfarm.order.OrdersTest.list;
import static com.brameria.forfarm.order.OrdersTest.openOrders;
import static com.brameria.forfarm.order.OrdersTest.row;
import static com.brameria.forfarm.order.OrderScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Placing an order and paying it; the payment services answer unpaid unless a test says paid. */
public class PaymentTest extends StubServerTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.loginUser(server, "13800000000");
	}

	@After
	public void tearDown() throws Exception {
		// The flag is static, so without this reset a test that sets it would make later tests in
		// the same JVM see payments succeed.
		PayTask.paid = false;
	}

	/** The extras ConfirmOrderActivity sends for the cart's ticked row 21. */
	static Intent placeFromCart(String payType) {
		// Extras for a new order from cart row 21: orderType "0" with empty orderId and orderNo,
		// product p1 in quantity 2 for 50.00, address a1.
		Bundle bundle = new Bundle();
		bundle.putString("shopIdInfo", "21");
		bundle.putString("proIdInfo", "p1");
		bundle.putString("proNumInfo", "2");
		bundle.putString("invoiceName", "个人");
		bundle.putString("addrId", "a1");
		bundle.putString("content", "农资");
		bundle.putString("type", payType);
		bundle.putString("totleAmount", "50.00");
		bundle.putString("orderType", "0");
		bundle.putString("orderId", "");
		bundle.putString("orderNo", "");
		// A null value is stored as null, so getStringExtra returns null for "free" and compares
		// equal to a null sent by the confirm screen.
		bundle.putString("free", null);
		return new Intent().putExtras(bundle);
	}

	@Test
	public void placingTheOrderAndPayingLeavesItUnpaid() throws Exception {
		Intent intent = placeFromCart("1").setClass(RuntimeEnvironment.getApplication(), PayProductActivity.class);
		PayProductActivity pay = Robolectric.buildActivity(PayProductActivity.class, intent).setup().get();
		// The order number appears once the order has been placed on the server.
		waitFor(() -> !text(pay.findViewById(R.id.order_num)).isEmpty());
		JSONObject order = server.store.find("orders", "orderNo", text(pay.findViewById(R.id.order_num)));
		assertEquals("张三", text(pay.findViewById(R.id.receive_name)));
		assertEquals("支付宝支付", text(pay.findViewById(R.id.tv_type)));
		assertEquals("实付款：¥50.0元", text(pay.findViewById(R.id.all_money)));
		// Placing the order takes its row out of the cart.
		assertNull(server.store.find("carts", "id", "21"));

		// With PayTask.paid false, paying shows 支付失败, the order stays unpaid and the payment
		// screen stays open.
		click(pay, R.id.tv_pay);
		waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("n", order.getString("paystatus"));
		assertFalse(pay.isFinishing());

		MineOrdersActivity orders = Robolectric.buildActivity(MineOrdersActivity.class).setup().get();
		// The new order is listed first among the now three unpaid orders.
		waitFor(() -> list(orders, 0).getAdapter().getItemCount() == 3);
		assertEquals("玉米种子", text(row(orders, 0, 0, R.id.tv_name)));
		assertEquals("¥50.00", text(row(orders, 0, 0, R.id.tv_price)));
	}

	@Test
	public void anUnpaidOrderPaidThroughAPaidStandInReachesPayOk() throws Exception {
		MineOrdersActivity orders = openOrders();
		click(row(orders, 0, 0, R.id.tv_state));
		Intent again = shadowOf(orders).getNextStartedActivity();
		// Paying from the list sends orderType "1", which reuses order 101 instead of placing a
		// new one, so the table stays at 16.
		assertEquals("1", again.getStringExtra("orderType"));
		PayProductActivity pay = Robolectric.buildActivity(PayProductActivity.class, again).setup().get();
		waitFor(() -> text(pay.findViewById(R.id.order_num)).equals("20170320101"));
		assertEquals(16, server.store.table("orders").size());

		PayTask.paid = true;
		click(pay, R.id.tv_pay);
		// The pay answer arrives asynchronously, so the test waits for the next activity rather
		// than reading it at once.
		waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
		Intent ok = shadowOf(pay).getNextStartedActivity();
		assertEquals(PayOkActivity.class.getName(), ok.getComponent().getClassName());
		// PayOkActivity gets the order id as an int extra, with 0 returned if it were absent.
		assertEquals(101, ok.getIntExtra("OrderId", 0));

		PayOkActivity done = Robolectric.buildActivity(PayOkActivity.class, ok).setup().get();
		assertEquals("支付金额：¥50.0元", text(done.findViewById(R.id.tv_money)));
		click(done, R.id.tv_look_order);
		MineOrdersActivity mine = Robolectric.buildActivity(MineOrdersActivity.class, shadowOf(done).getNextStartedActivity()).setup().get();
		// 查看订单 opens the orders screen on tab 1.
		assertEquals(1, ((ViewPager) mine.findViewById(R.id.viewpager)).getCurrentItem());
	}

	@Test
	public void unionPayAnswersCancelledAndTheOrderStaysUnpaid() throws Exception {
		MineOrdersActivity orders = openOrders();
		// Tab 0 row 1 is order 102, whose payment method is UnionPay.
		click(row(orders, 0, 1, R.id.tv_state));
		PayProductActivity pay = Robolectric.buildActivity(PayProductActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
		waitFor(() -> text(pay.findViewById(R.id.tv_type)).equals("银联支付"));

		click(pay, R.id.tv_pay);
		// UnionPay answers cancelled, shown as 用户取消了支付, and order 102 stays unpaid.
		waitFor(() -> "用户取消了支付".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("n", server.store.find("orders", "orderId", 102).getString("paystatus"));
	}
}
