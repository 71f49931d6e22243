/*
 * Tests follow checkout from the cart: the cart tab hosted in a test activity, the confirm-order
 * screen with its default address, picking another address, choosing a pay method and filling the
 * invoice title, then the extras handed to PayProductActivity. Other activities are started only
 * as recorded intents, so each step builds the next screen from the captured intent and feeds
 * results back by hand with receiveResult. confirmFromCart opens the confirm screen directly with
 * the cart's extras for row 21 and waits for the default address to load. The expected payment
 * extras come from PaymentTest.placeFromCart, so both test classes agree on what the confirm
 * screen sends.
 */
package com.brameria.forfarm.order;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brameria.forfarm.R;
import com.brameria.forfarm.StubServerTest;
import com.brameria.forfarm.TestSupport;
import com.brameria.forfarm.activity.AddrManagerActivity;
import com.brameria.forfarm.activity.ConfirmOrderActivity;
import com.brameria.forfarm.activity.PayProductActivity;
import com.brameria.forfarm.activity.SelectPayMethodActivity;
import com.brameria.forfarm.fragment.TrolleyFragment;
import com.brameria.forfarm.framework.activity.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.brameria.forfarm.TestSupport.click;
import static com.brameria.forfarm.TestSupport.settle;
import static com.brameria.forfarm.TestSupport.text;
import static com.brameria.forfarm.TestSupport.waitFor;
import static com.brameria.forfarm.order.OrderScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** From the cart to the confirm-order screen: address, pay method, invoice, then on to payment. */
public class CheckoutTest extends StubServerTest {

	/** Holds the cart tab as MyStoreActivity does. */
	public static class Host extends BaseActivity {
		/**
		 * Left empty so no layout is set; the fragment added in initView is the only content.
		 */
		@Override
		public void setContentLayout() {
		}

		@Override
		public void initView() {
			// commitNow rather than commit makes the fragment's views exist before setup()
			// returns, so the tests can find the total and the checkout button at once.
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TrolleyFragment()).commitNow();
		}

		@Override
		public void onNetChanged(boolean oldStatus, boolean newStatus) {
		}
	}

	@Before
	public void setUp() throws Exception {
		TestSupport.loginUser(server, "13800000000");
	}

	/** The confirm-order screen as the cart opens it for the ticked row 21, once loaded. */
	private ActivityController<ConfirmOrderActivity> confirmFromCart() throws Exception {
		// Row 21's id as shopIdInfo, with empty proId and proNum, matches what the cart tab sends,
		// as the first test checks.
		Intent intent = new Intent().putExtra("shopIdInfo", "21").putExtra("proId", "").putExtra("proNum", "");
		ActivityController<ConfirmOrderActivity> controller = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup();
		// The receiver name appearing means the default address has loaded, which tests wait for
		// before touching the screen.
		waitFor(() -> text(controller.get(), R.id.receive_name).equals("张三"));
		return controller;
	}

	@Test
	public void checkoutFromTheCartTabShowsTheItemsAndTheDefaultAddress() throws Exception {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		// The cart tab formats its total with spaces, "¥ 50.00 元", unlike MyTrolleyActivity's
		// "¥50.00元".
		waitFor(() -> text(host, R.id.tv_total_amount).equals("¥ 50.00 元"));
		click(host, R.id.tv_statement);
		Intent intent = shadowOf(host).getNextStartedActivity();
		assertEquals(ConfirmOrderActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("21", intent.getStringExtra("shopIdInfo"));

		ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
		waitFor(() -> text(confirm, R.id.receive_name).equals("张三"));
		assertEquals("北京市 北京市 朝阳区 建国路88号", text(confirm, R.id.receive_addr));
		assertEquals("¥50.00元", text(confirm, R.id.pro_money));
		// The paid amount is product money plus a fee of zero (免运费), shown with one decimal:
		// ¥50.00 becomes 实付款：¥50.0元.
		assertEquals("实付款：¥50.0元", text(confirm, R.id.all_money));
		assertEquals("免运费", text(confirm, R.id.tv_fee));
		assertEquals(1, ((RecyclerView) confirm.findViewById(R.id.my_recyleview)).getAdapter().getItemCount());

		click(confirm, R.id.tv_confirm);
		Intent pay = shadowOf(confirm).getNextStartedActivity();
		assertEquals(PayProductActivity.class.getName(), pay.getComponent().getClassName());
		// Pay type "1" is the method used when none has been chosen; only the keys in the expected
		// bundle are compared, and a null extra such as "free" must be null on both sides.
		Intent expected = PaymentTest.placeFromCart("1");
		for (String key : expected.getExtras().keySet()) {
			assertEquals(key, expected.getStringExtra(key), pay.getStringExtra(key));
		}
	}

	@Test
	public void anAddressPickedAtCheckoutStaysPicked() throws Exception {
		ActivityController<ConfirmOrderActivity> controller = confirmFromCart();
		ConfirmOrderActivity confirm = controller.get();
		click(confirm, R.id.select_addr);
		// Address choice goes through startActivityForResult, so the intent is taken from the
		// for-result queue.
		ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
		assertEquals(AddrManagerActivity.class.getName(), pick.intent.getComponent().getClassName());

		AddrManagerActivity book = Robolectric.buildActivity(AddrManagerActivity.class, pick.intent).setup().get();
		// Gives the address book a calling activity, as a real startActivityForResult would, so
		// picking a row answers with a result.
		shadowOf(book).setCallingActivity(new ComponentName(confirm, ConfirmOrderActivity.class));
		RecyclerView rows = book.findViewById(R.id.recycle_view);
		// Waits until row 1, address a2, has been bound before clicking it.
		waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
		click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_addr_manager));

		// The result is delivered between pause and resume as Android delivers it, so the test
		// also checks that the reload on resume does not put the default address back.
		controller.pause();
		shadowOf(confirm).receiveResult(pick.intent, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
		controller.resume();
		settle();
		assertEquals("河北省 保定市 清苑区 东风路12号", text(confirm, R.id.receive_addr));

		click(confirm, R.id.tv_confirm);
		// The picked address's id, not the default a1, travels on to payment.
		assertEquals("a2", shadowOf(confirm).getNextStartedActivity().getStringExtra("addrId"));
	}

	@Test
	public void thePayMethodChosenGoesToPaymentAndAnInvoiceIsNeeded() throws Exception {
		ConfirmOrderActivity confirm = confirmFromCart().get();
		click(confirm, R.id.ll_pay_type);
		ShadowActivity.IntentForResult choose = shadowOf(confirm).getNextStartedActivityForResult();
		// The pay-method picker is started with request code 2.
		assertEquals(2, choose.requestCode);
		// Drains the picker intent from the plain started-activity queue too, so the assertNull
		// below sees only what tv_confirm starts.
		shadowOf(confirm).getNextStartedActivity();
		SelectPayMethodActivity picker = Robolectric.buildActivity(SelectPayMethodActivity.class, choose.intent).setup().get();
		click(picker, R.id.ll_unionpay);
		shadowOf(confirm).receiveResult(choose.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		// The chosen method is shown on the confirm screen as soon as the result arrives.
		assertEquals("银联支付", text(confirm, R.id.tv_pay));

		((EditText) confirm.findViewById(R.id.invoice_title)).setText("");
		// With an empty invoice title, confirming only shows a toast and starts nothing.
		click(confirm, R.id.tv_confirm);
		assertEquals("请输入发票抬头", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(confirm).getNextStartedActivity());

		((EditText) confirm.findViewById(R.id.invoice_title)).setText("张三");
		click(confirm, R.id.tv_confirm);
		Intent pay = shadowOf(confirm).getNextStartedActivity();
		// UnionPay goes to payment as type "0", where the default in placeFromCart is "1".
		assertEquals("0", pay.getStringExtra("type"));
		assertEquals("张三", pay.getStringExtra("invoiceName"));
	}
}
