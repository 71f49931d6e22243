package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Cart, checkout, payment, orders and evaluations. Each user has cart rows (carts: id, account,
 * proId, proNum, checked y/n) and orders (orders: orderId, orderNo, account, address snapshot,
 * payMethor 0/1/2, paystatus y/n, status none/send/file, isComment ""/n/y, money, invoice, times
 * and their product rows). Payment never marks an order paid: that is the payment service's word.
 */
public class OrderOps {

	static void register(final StubServer server) {
		server.register("ADD_TROLLEY", params -> {
			String account = params.user();
			if (account == null) {
				return Reply.notLoggedIn();
			}
			JSONObject product = params.server.store.find("products", "id", params.str("proId"));
			int proNum = params.integer("proNum", 1);
			if (product == null) {
				return Reply.fail("商品不存在");
			}
			if (proNum < 1) {
				return Reply.fail("商品数量不能少于1件");
			}
			JSONObject row = null;
			for (JSONObject cart : carts(params.server, account)) {
				if (cart.getString("proId").equals(product.getString("id"))) {
					row = cart;
				}
			}
			if (row == null) {
				row = new JSONObject(true);
				row.put("id", String.valueOf(params.server.store.nextId()));
				row.put("account", account);
				row.put("proId", product.getString("id"));
				row.put("proNum", 0);
				params.server.store.table("carts").add(row);
			}
			row.put("proNum", row.getIntValue("proNum") + proNum);
			row.put("checked", "y");
			return Reply.message(Reply.ok(null), "已加入购物车");
		});

		server.register("PRO_TROLLEY", params -> {
			String account = params.user();
			if (account == null) {
				return Reply.notLoggedIn();
			}
			JSONArray list = new JSONArray();
			for (JSONObject cart : carts(params.server, account)) {
				JSONObject item = line(params.server, cart.getString("id"), cart.getString("proId"), cart.getIntValue("proNum"));
				item.put("checked", cart.getString("checked"));
				list.add(item);
			}
			JSONObject returnData = new JSONObject();
			returnData.put("shopCarList", list);
			JSONObject reply = Reply.ok(returnData);
			reply.put("totalDataCount", list.size());
			return reply;
		});

		server.register("EDIT_TROLLEY", params -> {
			String account = params.user();
			if (account == null) {
				return Reply.notLoggedIn();
			}
			List<JSONObject> rows = cartRows(params.server, account, params.str("shopCarId"));
			int proNum = params.integer("proNum", 0);
			if (rows.isEmpty()) {
				return Reply.fail("购物车中没有该商品");
			}
			if (proNum < 1) {
				return Reply.fail("商品数量不能少于1件");
			}
			rows.get(0).put("proNum", proNum);
			return Reply.ok(null);
		});

		server.register("DELETE_TROLLEY", params -> {
			String account = params.user();
			if (account == null) {
				return Reply.notLoggedIn();
			}
			List<JSONObject> rows = cartRows(params.server, account, params.str("shopCarIds"));
			if (rows.isEmpty()) {
				return Reply.fail("请先选择商品");
			}
			params.server.store.table("carts").removeAll(rows);
			return Reply.message(Reply.ok(null), "删除成功");
		});

		// Ticks or unticks the listed rows and gives the total of all the ticked rows.
		server.register("MONEY_TROLLEY", params -> {
			String account = params.user();
			if (account == null) {
				return Reply.notLoggedIn();
			}
			String checked = params.str("checked");
			if (checked.equals("y") || checked.equals("n")) {
				for (JSONObject cart : cartRows(params.server, account, params.str("shopCarId"))) {
					cart.put("checked", checked);
				}
			}
			double total = 0;
			int count = 0;
			for (JSONObject cart : carts(params.server, account)) {
				if ("y".equals(cart.getString("checked"))) {
					total += price(params.server, cart.getString("proId")) * cart.getIntValue("proNum");
					count++;
				}
			}
			JSONObject returnData = new JSONObject();
			returnData.put("totalMoney", money(total));
			JSONObject reply = Reply.ok(returnData);
			reply.put("totalDataCount", count);
			return reply;
		});

		// The preview of an order: the cart rows named, or one product bought at once.
		server.register("GO_SETTLEMENT", params -> {
			String account = params.user();
			if (account == null) {
				return Reply.notLoggedIn();
			}
			JSONArray products = items(params.server, account, params.str("shopCarIds"), params.str("proId"), params.str("proNum"));
			if (products == null) {
				return Reply.fail("请选择要结算的商品");
			}
			double total = total(products);
			JSONObject invoce = new JSONObject(true);
			invoce.put("invoceName", "个人");
			invoce.put("invoceContent", "农资");
			JSONObject returnData = new JSONObject(true);
			returnData.put("product", products);
			returnData.put("totalMoney", money(total));
			returnData.put("totalFee", 0.0);
			returnData.put("realPayMoney", total);
			returnData.put("invoce", invoce);
			returnData.put("payMethod", "1");
			JSONObject address = defaultAddress(params.server, account);
			if (address != null) {
				JSONObject shown = new JSONObject(true);
				shown.put("id", address.getString("id"));
				shown.put("receiver", address.getString("receiver"));
				shown.put("phoneNum", address.getString("phoneNum"));
				shown.put("address", address.getString("area") + " " + address.getString("address"));
				shown.put("isdefault", address.getString("isdefault"));
				returnData.put("address", shown);
			}
			return Reply.ok(returnData, products.size());
		});

		// orderType 0 makes an unpaid order (taking its rows out of the cart); 1 gives an unpaid one again.
		server.register("CONFIRM_ORDER", params -> {
			String account = params.user();
			if (account == null) {
				return Reply.notLoggedIn();
			}
			JSONObject order;
			if (params.str("orderType").equals("1")) {
				order = order(params.server, account, params.str("orderId"));
				if (order == null) {
					return Reply.fail("订单不存在");
				}
				if (order.getString("paystatus").equals("y")) {
					return Reply.fail("订单已支付");
				}
			} else {
				String shopCarIds = params.str("shopCarIds");
				JSONArray products = items(params.server, account, shopCarIds, params.str("proIds"), params.str("proNum"));
				JSONObject address = params.server.store.find("addresses", "id", params.str("addrId"));
				if (products == null) {
					return Reply.fail("请选择要购买的商品");
				}
				if (address == null || !account.equals(address.getString("account"))) {
					return Reply.fail("请选择收货地址");
				}
				int orderId = params.server.store.nextId();
				double total = total(products);
				order = new JSONObject(true);
				order.put("orderId", orderId);
				order.put("orderNo", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + orderId);
				order.put("account", account);
				order.put("addrId", address.getString("id"));
				order.put("receiver", address.getString("receiver"));
				order.put("phoneNum", address.getString("phoneNum"));
				order.put("address", address.getString("area") + " " + address.getString("address"));
				order.put("payMethor", params.str("payMethor").isEmpty() ? "1" : params.str("payMethor"));
				order.put("paystatus", "n");
				order.put("status", "none");
				order.put("isComment", "");
				order.put("totalMoney", money(total));
				order.put("totalFee", "0");
				order.put("realMoney", total);
				order.put("invoceTitle", params.str("invoceTitle"));
				order.put("invoceContent", params.str("invoceContext"));
				order.put("orderTime", now("yyyy-MM-dd HH:mm:ss"));
				order.put("payTime", "");
				order.put("products", products);
				params.server.store.table("orders").add(order);
				params.server.store.table("carts").removeAll(cartRows(params.server, account, shopCarIds));
			}
			JSONObject address = new JSONObject(true);
			address.put("id", order.getString("addrId"));
			address.put("receiver", order.getString("receiver"));
			address.put("phoneNum", order.getString("phoneNum"));
			address.put("address", order.getString("address"));
			JSONObject returnData = new JSONObject(true);
			returnData.put("orderId", order.getIntValue("orderId"));
			returnData.put("orderNo", order.getString("orderNo"));
			returnData.put("orderData", order.getString("orderTime"));
			returnData.put("address", address);
			returnData.put("invoce", order.getString("invoceTitle"));
			returnData.put("invoceContext", order.getString("invoceContent"));
			returnData.put("totalMoney", order.getString("totalMoney"));
			returnData.put("totalFee", fee(order));
			returnData.put("realMoney", order.getDoubleValue("realMoney"));
			returnData.put("payMethod", order.getString("payMethor"));
			returnData.put("product", order.getJSONArray("products"));
			return Reply.ok(returnData);
		});

		// What the chosen payment service needs to take the money of an unpaid order.
		server.register("CONFIIRM_PAY", params -> {
			String account = params.user();
			if (account == null) {
				return Reply.notLoggedIn();
			}
			JSONObject order = order(params.server, account, params.str("orderId"));
			if (order == null) {
				return Reply.fail("订单不存在");
			}
			if (order.getString("paystatus").equals("y")) {
				return Reply.fail("订单已支付");
			}
			String orderNo = order.getString("orderNo");
			String amount = money(order.getDoubleValue("realMoney"));
			JSONObject returnData = new JSONObject(true);
			// Every payment case below builds its fields from the order number alone, with Java
			// hash codes standing in for the nonce and signature, and asks no payment service for
			// them. A real backend gets the transaction number, order info and prepay id from the
			// chosen service, and that service signs them, so a real payment SDK would reject
			// these values.
			switch (params.str("payMethod")) {
				case "0":
					returnData.put("tn", "TN" + orderNo);
					break;
				case "1":
					returnData.put("payinfo", "out_trade_no=" + orderNo + "&total_amount=" + amount + "&subject=" + params.str("proName"));
					break;
				case "2":
					JSONObject js = new JSONObject(true);
					js.put("appid", "wxforfarm");
					js.put("noncestr", Integer.toHexString(orderNo.hashCode()));
					js.put("package", "Sign=WXPay");
					js.put("partnerid", "forfarm");
					js.put("paySign", Integer.toHexString((orderNo + amount).hashCode()));
					js.put("prepayid", "WX" + orderNo);
					js.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
					returnData.put("jsParam", js.toJSONString());
					break;
				default:
					return Reply.fail("请选择支付方式");
			}
			return Reply.ok(returnData);
		});

		// The four tabs: unpaid (paystatus n), shipped (status send), finished (status file), to review (isComment n).
		server.register("MY_ORDERS", params -> {
			String account = params.user();
			if (account == null) {
				return Reply.notLoggedIn();
			}
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (JSONObject order : orders(params.server, account)) {
				if (matches(order, params, "paystatus") && matches(order, params, "status") && matches(order, params, "isComment")) {
					found.add(order);
				}
			}
			found.sort((a, b) -> b.getString("orderTime").compareTo(a.getString("orderTime")));
			if (found.isEmpty()) {
				return Reply.ok(null, 0);
			}
			int offset = Math.max(0, params.integer("offset", 0));
			int end = Math.min(found.size(), offset + params.integer("pageSize", 10));
			JSONArray page = new JSONArray();
			for (JSONObject order : found.subList(Math.min(offset, end), end)) {
				JSONObject first = order.getJSONArray("products").getJSONObject(0);
				JSONObject row = new JSONObject(true);
				row.put("orderId", order.getString("orderId"));
				row.put("orderNo", order.getString("orderNo"));
				row.put("image", first.getString("picture"));
				row.put("proName", first.getString("proName"));
				row.put("proId", first.getString("proId"));
				row.put("proNum", first.getString("proNum"));
				row.put("unit", first.getString("unit"));
				row.put("payMoney", money(order.getDoubleValue("realMoney")));
				row.put("fee", fee(order));
				row.put("addrId", order.getString("addrId"));
				row.put("invoceTitle", order.getString("invoceTitle"));
				row.put("payMethor", order.getString("payMethor"));
				page.add(row);
			}
			return Reply.ok(page, found.size());
		});

		server.register("DELETE_ORDERS", params -> {
			String account = params.user();
			if (account == null) {
				return Reply.notLoggedIn();
			}
			JSONObject order = order(params.server, account, params.str("orderId"));
			if (order == null) {
				return Reply.fail("订单不存在");
			}
			if (!order.getString("paystatus").equals("n")) {
				return Reply.fail("只能取消未付款的订单");
			}
			params.server.store.table("orders").remove(order);
			return Reply.message(Reply.ok(null), "订单已取消");
		});

		server.register("CONFIRM_GOODS", params -> {
			String account = params.user();
			if (account == null) {
				return Reply.notLoggedIn();
			}
			JSONObject order = order(params.server, account, params.str("orderId"));
			if (order == null) {
				return Reply.fail("订单不存在");
			}
			if (!order.getString("status").equals("send")) {
				return Reply.fail("订单尚未发货");
			}
			order.put("status", "file");
			order.put("isComment", "n");
			return Reply.message(Reply.ok(null), "已确认收货");
		});

		server.register("DETAILS_ORDERS", params -> {
			String account = params.user();
			if (account == null) {
				return Reply.notLoggedIn();
			}
			JSONObject order = order(params.server, account, params.str("orderId"));
			if (order == null) {
				return Reply.fail("订单不存在");
			}
			JSONObject invoce = new JSONObject(true);
			invoce.put("invoceTitle", order.getString("invoceTitle"));
			invoce.put("invoceContent", order.getString("invoceContent"));
			JSONArray orderPro = new JSONArray();
			for (Object product : order.getJSONArray("products")) {
				JSONObject row = new JSONObject(true);
				for (String key : Arrays.asList("id", "proName", "picture", "price", "proNum")) {
					row.put(key, ((JSONObject) product).getString(key));
				}
				orderPro.add(row);
			}
			JSONObject returnData = new JSONObject(true);
			returnData.put("orderNo", order.getString("orderNo"));
			returnData.put("orderStatus", order.getString("status"));
			returnData.put("invoce", invoce);
			returnData.put("totalMoney", order.getString("totalMoney"));
			returnData.put("totalFee", fee(order));
			returnData.put("orderTime", order.getString("orderTime"));
			returnData.put("payTime", order.getString("payTime"));
			returnData.put("paymethod", order.getString("payMethor"));
			returnData.put("orderPro", orderPro);
			return Reply.ok(returnData);
		});

		// A review of a product of a received order; it joins the store's reviews (comments).
		server.register("EVALUATE", params -> {
			String account = params.user();
			if (account == null) {
				return Reply.notLoggedIn();
			}
			JSONObject order = order(params.server, account, params.str("orderId"));
			if (order == null) {
				return Reply.fail("订单不存在");
			}
			if (!order.getString("status").equals("file")) {
				return Reply.fail("请先确认收货");
			}
			if (order.getString("isComment").equals("y")) {
				return Reply.fail("该订单已评价");
			}
			JSONObject bought = null;
			for (Object product : order.getJSONArray("products")) {
				if (((JSONObject) product).getString("proId").equals(params.str("proId"))) {
					bought = (JSONObject) product;
				}
			}
			int star = (int) Math.min(5, Math.round(params.dbl("star", 0)));
			if (bought == null) {
				return Reply.fail("该订单中没有此商品");
			}
			if (star < 1) {
				return Reply.fail("请选择评分");
			}
			if (params.str("context").trim().isEmpty()) {
				return Reply.fail("请输入评价内容");
			}
			JSONObject user = params.server.store.find("users", "userName", account);
			JSONObject product = params.server.store.find("products", "id", bought.getString("proId"));
			JSONObject comment = new JSONObject(true);
			comment.put("id", String.valueOf(params.server.store.nextId()));
			comment.put("shopId", product == null ? "" : product.getString("shopId"));
			comment.put("proId", bought.getString("proId"));
			comment.put("orderId", order.getString("orderId"));
			comment.put("account", account);
			comment.put("userName", user.getString("nikeName"));
			comment.put("faceImage", user.getString("image"));
			comment.put("star", star);
			comment.put("content", params.str("context").trim());
			comment.put("commentDate", now("yyyy-MM-dd"));
			comment.put("buyDay", order.getString("orderTime").substring(0, 10));
			comment.put("buyProName", bought.getString("proName"));
			params.server.store.table("comments").add(comment);
			order.put("isComment", "y");
			return Reply.message(Reply.ok(null), "评价成功");
		});
	}

	private static List<JSONObject> carts(StubServer server, String account) {
		return server.store.rowsOf("carts", account);
	}

	private static List<JSONObject> orders(StubServer server, String account) {
		return server.store.rowsOf("orders", account);
	}

	/** The account's cart rows with the comma-joined ids, in the order the ids are given. */
	private static List<JSONObject> cartRows(StubServer server, String account, String ids) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (String id : ids.split(",")) {
			for (JSONObject cart : carts(server, account)) {
				if (cart.getString("id").equals(id.trim()) && !rows.contains(cart)) {
					rows.add(cart);
				}
			}
		}
		return rows;
	}

	private static JSONObject order(StubServer server, String account, String orderId) {
		for (JSONObject order : orders(server, account)) {
			if (order.getString("orderId").equals(orderId.trim())) {
				return order;
			}
		}
		return null;
	}

	private static JSONObject defaultAddress(StubServer server, String account) {
		JSONObject first = null;
		for (Object row : server.store.table("addresses")) {
			JSONObject address = (JSONObject) row;
			if (account.equals(address.getString("account"))) {
				if ("y".equals(address.getString("isdefault"))) {
					return address;
				}
				first = first == null ? address : first;
			}
		}
		return first;
	}

	/**
	 * An order's product rows: from the cart rows named by shopCarIds, else from the comma lists
	 * of product ids and counts (one product bought at once has the row id ""). Null when none.
	 */
	private static JSONArray items(StubServer server, String account, String shopCarIds, String proIds, String proNums) {
		JSONArray products = new JSONArray();
		if (!shopCarIds.isEmpty()) {
			for (JSONObject cart : cartRows(server, account, shopCarIds)) {
				products.add(line(server, cart.getString("id"), cart.getString("proId"), cart.getIntValue("proNum")));
			}
		} else if (!proIds.isEmpty()) {
			String[] ids = proIds.split(",");
			String[] nums = proNums.split(",");
			for (int i = 0; i < ids.length; i++) {
				int num = i < nums.length && nums[i].trim().matches("\\d+") ? Integer.parseInt(nums[i].trim()) : 0;
				if (server.store.find("products", "id", ids[i].trim()) == null || num < 1) {
					return null;
				}
				products.add(line(server, "", ids[i].trim(), num));
			}
		}
		return products.isEmpty() ? null : products;
	}

	/** One product row as the cart and the orders show it. */
	private static JSONObject line(StubServer server, String id, String proId, int proNum) {
		JSONObject product = server.store.find("products", "id", proId);
		JSONObject line = new JSONObject(true);
		line.put("id", id);
		line.put("proId", proId);
		line.put("proName", product.getString("name"));
		line.put("picture", product.getString("picture"));
		line.put("price", product.getString("nowPrice"));
		line.put("proNum", String.valueOf(proNum));
		line.put("unit", product.getString("unit"));
		return line;
	}

	private static double price(StubServer server, String proId) {
		return Double.parseDouble(server.store.find("products", "id", proId).getString("nowPrice"));
	}

	private static double total(JSONArray products) {
		double total = 0;
		for (Object line : products) {
			total += Double.parseDouble(((JSONObject) line).getString("price")) * ((JSONObject) line).getIntValue("proNum");
		}
		return Double.parseDouble(money(total));
	}

	private static String money(double value) {
		return String.format(Locale.US, "%.2f", value);
	}

	/** The freight as text, "" when there is none. */
	private static String fee(JSONObject order) {
		return Double.parseDouble(order.getString("totalFee")) == 0 ? "" : order.getString("totalFee");
	}

	private static boolean matches(JSONObject order, Params params, String key) {
		return params.str(key).isEmpty() || params.str(key).equals(order.getString(key));
	}

	private static String now(String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
	}
}
