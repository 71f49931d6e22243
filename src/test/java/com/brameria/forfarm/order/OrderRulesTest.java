/*
 * Tests call the app's own RequestMaker requests directly through SoftApplication.requestNetWork,
 * without any screen, to check the rules the stub server enforces. The rules cover which cart rows
 * and totals an account may change, the minimum quantity, an unknown token, paying an order again,
 * the need for an address, and which step each order state allows, down to how a review is stored.
 * call sends one request, blocks until its listener completes and returns the parsed response.
 * Results are checked through the response messages and codes and through the server store's
 * "carts", "orders" and "comments" tables.
 */
package com.brameria.forfarm.order;

import com.alibaba.fastjson.JSONObject;
import com.brameria.forfarm.StubServerTest;
import com.brameria.forfarm.TestSupport;
import com.brameria.forfarm.framework.application.SoftApplication;
import com.brameria.forfarm.framework.bean.BaseResponse;
import com.brameria.forfarm.framework.bean.SubBaseResponse;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.response.ChangeMoneyResponse;
import com.brameria.forfarm.response.ConFirmOrderResponse;
import com.brameria.forfarm.response.TrolleyListResponse;

import org.junit.Before;
import org.junit.Test;

import static com.brameria.forfarm.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The order rules the stub server keeps, asked through the app's own requests. */
public class OrderRulesTest extends StubServerTest {
	private static final String ME = "13800000000";
	/**
	 * Set in setUp from the login, and passed to each request that needs an authenticated user.
	 */
	private String token;
	private final RequestMaker rm = RequestMaker.getInstance();

	@Before
	public void setUp() throws Exception {
		TestSupport.loginUser(server, ME);
		token = SharedPrefHelper.getInstance().getToken();
	}

	/**
	 * A one-shot array lets the anonymous listener hand back values: slot 0 gets the parsed result
	 * in onSuccessed, slot 1 marks onCompleted. The method returns null if onSuccessed never ran
	 * before onCompleted.
	 */
	@SuppressWarnings("unchecked")
	static <T extends BaseResponse> T call(Request request, Class<T> type) throws Exception {
		final Object[] answer = new Object[2];
		SoftApplication.softApplication.requestNetWork(request, new OnCompleteListener<T>(null) {
			@Override
			public void onSuccessed(T result, String resultString) {
				answer[0] = result;
			}

			@Override
			public void onCompleted(T result, String resultString) {
				answer[1] = "done";
			}
		}, new SubBaseParser<T>(type));
		// The wait ends on onCompleted, so a result reaches the caller only if onSuccessed was
		// called before it.
		waitFor(() -> answer[1] != null);
		return (T) answer[0];
	}

	/**
	 * Orders are looked up by an integer orderId here, unlike the comments table, which is
	 * searched with string keys.
	 */
	private JSONObject order(int orderId) {
		return server.store.find("orders", "orderId", orderId);
	}

	@Test
	public void theCartAndItsTotalAreTheAccountsOwn() throws Exception {
		TrolleyListResponse cart = call(rm.getTrolleyProRequest(token, ME), TrolleyListResponse.class);
		// The account sees only its own two rows, 21 and 22, out of three in the store.
		assertEquals(2, cart.getTotalDataCount());
		assertEquals("玉米种子", cart.getReturnData().getShopCarList().get(0).getProName());

		// Row 23 is another user's: ticking it changes neither that row nor this total.
		ChangeMoneyResponse money = call(rm.getMoneyTrolleyRequest(token, ME, "22,23", "y"), ChangeMoneyResponse.class);
		assertEquals("100.00", money.getReturnData().getTotalMoney());
		assertEquals("y", server.store.find("carts", "id", "23").getString("checked"));
		call(rm.getMoneyTrolleyRequest(token, ME, "23", "n"), ChangeMoneyResponse.class);
		assertEquals("y", server.store.find("carts", "id", "23").getString("checked"));

		SubBaseResponse fewer = call(rm.getEditTrolleyRequest(token, ME, "0", "21"), SubBaseResponse.class);
		// A quantity of 0 is refused with a message and row 21 keeps proNum 2.
		assertEquals("商品数量不能少于1件", fewer.message);
		assertEquals(2, server.store.find("carts", "id", "21").getIntValue("proNum"));

		SubBaseResponse stranger = call(rm.getDeleteTrolleyRequest("no-such-token", ME, "21"), SubBaseResponse.class);
		// An unknown token gets code "2" and the row is not deleted.
		assertEquals("2", stranger.code);
		assertNotNull(server.store.find("carts", "id", "21"));
	}

	@Test
	public void anUnpaidOrderIsPaidAgainAsItselfAndANewOneNeedsAnAddress() throws Exception {
		// Passing order 101's id and number pays that order again: the same orderId and total come
		// back, and no order is added, so the table stays at 16.
		ConFirmOrderResponse again = call(rm.getConfirmOrderRequest(token, ME, "", "p1", "a1", "1", "50.00", null,
				"个人", "2", "1", "101", "20170320101", "个人"), ConFirmOrderResponse.class);
		assertEquals(101, again.getReturnData().getOrderId());
		assertEquals("50.00", again.getReturnData().getTotalMoney());
		assertEquals(16, server.store.table("orders").size());

		ConFirmOrderResponse paid = call(rm.getConfirmOrderRequest(token, ME, "", "p2", "a1", "1", "196.00", null,
				"个人", "2", "1", "103", "20170318103", "个人"), ConFirmOrderResponse.class);
		// Order 103 is already paid, so paying it again is refused.
		assertEquals("订单已支付", paid.message);

		ConFirmOrderResponse noAddress = call(rm.getConfirmOrderRequest(token, ME, "21", "p1", null, "1", "50.00", null,
				"个人", "2", "0", "", "", "农资"), ConFirmOrderResponse.class);
		// With no address the order is refused, and row 21 stays in the cart.
		assertEquals("请选择收货地址", noAddress.message);
		assertNotNull(server.store.find("carts", "id", "21"));

		// Bought at once: not from the cart, which keeps its rows.
		ConFirmOrderResponse now = call(rm.getConfirmOrderRequest(token, ME, "", "p6,p7", "a2", "2", "", null,
				"个人", "5,2", "0", "", "", "农资"), ConFirmOrderResponse.class);
		JSONObject made = order(now.getReturnData().getOrderId());
		assertEquals("7.00", made.getString("totalMoney"));
		assertEquals("河北省 保定市 清苑区 东风路12号", now.getReturnData().getAddress().getAddress());
		assertEquals("n", made.getString("paystatus"));
		assertEquals(3, server.store.table("carts").size());
	}

	@Test
	public void eachStateAllowsOnlyItsOwnStep() throws Exception {
		// Each call asks for a step the order's state forbids: cancelling 104, confirming receipt
		// of 101, reviewing 104 before receipt, reviewing the already reviewed 107, reviewing p1,
		// which order 105 lacks, and a zero rating. None of them may write a comment for 105.
		assertEquals("只能取消未付款的订单", call(rm.getDeleteOrdersRequest(token, ME, "104"), SubBaseResponse.class).message);
		assertEquals("订单尚未发货", call(rm.getConfirOrdersRequest(token, ME, "101"), SubBaseResponse.class).message);
		assertEquals("请先确认收货", call(rm.getEvaluateRequest(token, "p5", "104", ME, 4f, "好"), SubBaseResponse.class).message);
		assertEquals("该订单已评价", call(rm.getEvaluateRequest(token, "p4", "107", ME, 4f, "好"), SubBaseResponse.class).message);
		assertEquals("该订单中没有此商品", call(rm.getEvaluateRequest(token, "p1", "105", ME, 4f, "好"), SubBaseResponse.class).message);
		assertEquals("请选择评分", call(rm.getEvaluateRequest(token, "p6", "105", ME, 0f, "好"), SubBaseResponse.class).message);
		assertNull(server.store.find("comments", "orderId", "105"));

		// A rating of 4.5 is stored as star 5.
		assertEquals("0", call(rm.getEvaluateRequest(token, "p6", "105", ME, 4.5f, "花很新鲜"), SubBaseResponse.class).code);
		JSONObject comment = server.store.find("comments", "orderId", "105");
		// Shop, user name and buy day are filled in by the server from the order and the account,
		// not sent by the request.
		assertEquals("s3", comment.getString("shopId"));
		assertEquals(5, comment.getIntValue("star"));
		assertEquals("张三", comment.getString("userName"));
		assertEquals("2017-03-16", comment.getString("buyDay"));
		assertEquals("y", order(105).getString("isComment"));
	}
}
