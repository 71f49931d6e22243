/*
 * Builds Request objects for the app's server operations. Each public method takes values from the
 * caller, puts them into a new string-to-string map, and pairs that map with an operation constant
 * from ServerInterfaceDefinition. Most builders serialize their values with fastjson into one JSON
 * string, stored under the key "info". The rest, mainly the farm, consult, loan and planting ones,
 * put each value into the map as its own entry. Callers get the object through getInstance. The
 * builders keep no state between calls, so they can be called in any order. Every builder prints
 * any exception from its try block and returns null, so a caller gets either a built Request or
 * null.
 */
package com.brameria.forfarm.framework.network;

import static com.brameria.forfarm.framework.network.ServerInterfaceDefinition.*;

import com.alibaba.fastjson.JSONObject;
import com.brameria.forfarm.framework.application.SoftApplication;

import java.util.HashMap;
import java.util.Map;

public class RequestMaker {
	/**
	 * Holds the single instance. It stays null until the first getInstance call creates it, and
	 * later calls return this stored object.
	 */
	private static RequestMaker requestMaker = null;
	/**
	 * Reads the static SoftApplication.softApplication reference once, when the instance is
	 * constructed. If that static is assigned later, this field does not pick up the new value.
	 */
	private SoftApplication softApplication = SoftApplication.softApplication;
	/**
	 * Map key under which the JSON-encoded builders store their serialized payload.
	 * getFindCropkindList writes the same literal "info" directly instead of using this constant.
	 */
	private static final String INFO = "info";
	private static final String AUTH = "auth";

	/**
	 * A private constructor means instances can only come from getInstance, so every caller shares
	 * the object stored in requestMaker.
	 */
	private RequestMaker() {
	}

	/**
	 * Creates the instance on the first call and returns the stored one on every call after that.
	 * The builders read only constants and their own locals, so callers share no mutable data
	 * through this object.
	 */
	public static RequestMaker getInstance() {
		if (requestMaker == null) {
			requestMaker = new RequestMaker();
		}
		return requestMaker;
	}

	// 首页数据
	public Request getHomeDateRequest(double lon, double lat) {
		// Home data request. lon and lat are doubles, so they serialize as JSON numbers: lon 116.4
		// and lat 39.9 give {"lon":116.4,"lat":39.9}. Key order may not follow the put order,
		// because fastjson's default JSONObject is backed by a HashMap.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("lon", lon);
			jsonObject.put("lat", lat);
			// The static toJSONString call turns the whole object into one string, and that string
			// becomes the map's only entry. The server therefore gets one "info" parameter instead
			// of separate lon and lat fields.
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_STORE_HOME, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 所有门店
	public Request getAllStoreRequest(String monthSort, String totalSort,
			int pageSize, int offset, double lon, double lat) {
		// monthSort and totalSort go out as JSON strings; pageSize, offset, lon and lat are
		// numbers. For example, pageSize 10 and offset 20 give "pageSize":10,"offset":20. With
		// fastjson's default settings, a null sort string is left out of the JSON rather than sent
		// as null.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("monthSort", monthSort);
			jsonObject.put("totalSort", totalSort);
			jsonObject.put("pageSize", pageSize);
			jsonObject.put("offset", offset);
			jsonObject.put("lon", lon);
			jsonObject.put("lat", lat);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_ALL_STORE, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 门店详情
	public Request getStoreDetailsRequest(String shopId, String account,
			String token) {
		// Sends shopId with account and token. getStoreStartedRequest and getStoreShutdownRequest
		// build this same three-key payload; only the operation constant differs.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("shopId", shopId);
			jsonObject.put("account", account);
			jsonObject.put("token", token);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_DETAILS_STORE, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 门店评论
	public Request getStoreCommentRequest(String shopId, String commentSort,
			String pageSize, String offset) {
		// Here pageSize and offset are Strings, so they serialize as JSON strings: "10" gives
		// "pageSize":"10". In getAllStoreRequest, by contrast, the int 10 gives "pageSize":10.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("shopId", shopId);
			jsonObject.put("commentSort", commentSort);
			jsonObject.put("pageSize", pageSize);
			jsonObject.put("offset", offset);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_COMMENT_STORE, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 收藏门店
	public Request getStoreStartedRequest(String shopId, String account,
			String token) {
		// Same shopId, account and token payload as the store details request; OPT_STARTED_STORE
		// selects the favourite operation.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("shopId", shopId);
			jsonObject.put("account", account);
			jsonObject.put("token", token);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_STARTED_STORE, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 取消收藏门店
	public Request getStoreShutdownRequest(String shopId, String account,
			String token) {
		// Same three-key payload as the favourite builder; only OPT_SHUTDOWN_STORE differs, so the
		// caller picks add or remove by which method it calls.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("shopId", shopId);
			jsonObject.put("account", account);
			jsonObject.put("token", token);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_SHUTDOWN_STORE, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 门店商品列表
	public Request getStoreProListRequest(String shopId, int pageSize,
			int offset, String account, String token) {
		// Combines paging with identity. pageSize and offset are ints and become JSON numbers,
		// while shopId, account and token stay strings.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("shopId", shopId);
			jsonObject.put("pageSize", pageSize);
			jsonObject.put("offset", offset);
			jsonObject.put("account", account);
			jsonObject.put("token", token);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_PROLIST_STORE, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 市场商品列表
	public Request getAllProRequest(String catalogType, String priceSort,
			String sellSort, int pageSize, int offset) {
		// catalogType, priceSort and sellSort are passed through unchanged as strings. pageSize
		// and offset become numbers, e.g. offset 0 gives "offset":0.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("catalogType", catalogType);
			jsonObject.put("priceSort", priceSort);
			jsonObject.put("sellSort", sellSort);
			jsonObject.put("pageSize", pageSize);
			jsonObject.put("offset", offset);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_ALL_PRO, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 商品类型列表
	public Request getProTypeRequest() {
		// Takes no arguments and puts nothing in the map, so the Request carries only OPT_PRO_TYPE
		// and an empty parameter set.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			request = new Request(OPT_PRO_TYPE, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 商品详情
	public Request getDetailsProRequest(String productId, String token,
			String account) {
		// productId, token and account use the same key names as the product favourite builders
		// below, though the parameter order here is token before account.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("productId", productId);
			jsonObject.put("token", token);
			jsonObject.put("account", account);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_DETAILS_PRO, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 收藏商品
	public Request getStartedProRequest(String productId, String account,
			String token) {
		// Same three keys as the product details request; OPT_STARTED_PRO marks it as adding the
		// product to favourites.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("productId", productId);
			jsonObject.put("account", account);
			jsonObject.put("token", token);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_STARTED_PRO, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 取消收藏商品
	public Request getShutdownProRequest(String productId, String account,
			String token) {
		// Mirror of getStartedProRequest with OPT_SHUTDOWN_PRO; the payload is identical.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("productId", productId);
			jsonObject.put("account", account);
			jsonObject.put("token", token);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_SHUTDOWN_PRO, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型商品列表
	public Request getCatalogProRequest(String catalogId, int pageSize,
			int offset) {
		// catalogId is a string, while pageSize and offset are ints; with pageSize 20 and offset
		// 40 the info string holds "pageSize":20,"offset":40.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("catalogId", catalogId);
			jsonObject.put("pageSize", pageSize);
			jsonObject.put("offset", offset);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_CATALOG_PRO, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 发现商品列表
	public Request getFindProRequest(int pageSize, int offset) {
		// Only the two paging numbers are sent; no identity or filter values are included.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("pageSize", pageSize);
			jsonObject.put("offset", offset);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_FIND_PRO, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 搜索列表
	public Request getSearchHistoryRequest(int pageSize) {
		// Sends pageSize alone, with no offset key, under OPT_SEARCH_TYPE.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("pageSize", pageSize);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_SEARCH_TYPE, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 搜索商品列表
	public Request getSearchProRequest(int pageSize, int offset, String proName) {
		// proName is passed through as given. fastjson escapes quotes and control characters
		// during serialization, so a name containing a double quote still produces valid JSON
		// inside info.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("pageSize", pageSize);
			jsonObject.put("offset", offset);
			jsonObject.put("proName", proName);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_SEARCH_PRO, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 评价
	public Request getEvaluateRequest(String token, String proId,
			String orderId, String account, float star, String context) {
		// star is a float and serializes as a JSON number, so 4.5f gives "star":4.5. context is
		// the review text, sent as a string.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("proId", proId);
			jsonObject.put("orderId", orderId);
			jsonObject.put("account", account);
			jsonObject.put("star", star);
			jsonObject.put("context", context);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_EVALUATE, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 我的订单
	public Request getMyOrdersRequest(String token, String status,
			String isComment, String account, String paystatus, int pageSize,
			int offset) {
		// Puts seven values. status, isComment and paystatus are strings, while pageSize and
		// offset are numbers. Putting paystatus after pageSize has no effect on the result,
		// because the keys are unordered.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("status", status);
			jsonObject.put("isComment", isComment);
			jsonObject.put("account", account);
			jsonObject.put("pageSize", pageSize);
			jsonObject.put("paystatus", paystatus);
			jsonObject.put("offset", offset);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_MY_ORDERS, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 确认收货
	public Request getConfirOrdersRequest(String token, String account,
			String orderId) {
		// Sends token, account and orderId. The delete and details builders below send the same
		// three keys and differ only in their operation constant.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("account", account);
			jsonObject.put("orderId", orderId);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_CONFIRM_GOODS, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 删除订单
	public Request getDeleteOrdersRequest(String token, String account,
			String orderId) {
		// Same payload as the receipt confirmation; OPT_DELETE_ORDERS selects the delete
		// operation.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("account", account);
			jsonObject.put("orderId", orderId);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_DELETE_ORDERS, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 订单详情
	public Request getDetailsOrdersRequest(String token, String account,
			String orderId) {
		// Same three keys again, under OPT_DETAILS_ORDERS.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("account", account);
			jsonObject.put("orderId", orderId);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_DETAILS_ORDERS, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 加入购物车
	public Request getAddTrolleyRequest(String proId, int proNum, String token,
			String account) {
		// proNum is an int here and becomes a JSON number, so 2 gives "proNum":2.
		// getEditTrolleyRequest takes proNum as a String, which gives "proNum":"2".
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("proId", proId);
			jsonObject.put("proNum", proNum);
			jsonObject.put("token", token);
			jsonObject.put("account", account);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_ADD_TROLLEY, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 购物车商品列表
	public Request getTrolleyProRequest(String token, String account) {
		// Lists the cart with only the caller's token and account; no paging values are sent.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("account", account);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_PRO_TROLLEY, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 编辑购物车
	public Request getEditTrolleyRequest(String token, String account,
			String proNum, String shopCarId) {
		// proNum is a String, so "3" serializes as "proNum":"3". shopCarId names the single cart
		// row being edited.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("account", account);
			jsonObject.put("proNum", proNum);
			jsonObject.put("shopCarId", shopCarId);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_EDIT_TROLLEY, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 删除购物车
	public Request getDeleteTrolleyRequest(String token, String account,
			String shopCarIds) {
		// shopCarIds is one string value. Whatever form the caller gives it, such as a joined list
		// of ids, is sent unchanged.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("account", account);
			jsonObject.put("shopCarIds", shopCarIds);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_DELETE_TROLLEY, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 购物车结算
	public Request getMoneyTrolleyRequest(String token, String account,
			String shopCarId, String checked) {
		// checked is a string flag passed through as given, together with a single shopCarId.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("account", account);
			jsonObject.put("shopCarId", shopCarId);
			jsonObject.put("checked", checked);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_MONEY_TROLLEY, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 去结算
	public Request getSettlementRequest(String token, String account,
			String shopCarId, String proId, String proNum) {
		// The shopCarId parameter is written under the plural key "shopCarIds", while proId and
		// proNum keep singular keys.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("account", account);
			// This is the wire name the server receives, so renaming the key alone changes the
			// request even though the parameter is singular.
			jsonObject.put("shopCarIds", shopCarId);
			jsonObject.put("proId", proId);
			jsonObject.put("proNum", proNum);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_GO_SETTLEMENT, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 确认订单
	public Request getConfirmOrderRequest(String token, String account,
			String shopCarId, String proId, String addrId, String payMethor,
			String total, String fee, String invoceTitle, String proNum,
			String orderType, String orderId, String orderNo2,
			String invoceContext) {
		// Takes fourteen strings. shopCarId goes out as "shopCarIds" and proId as "proIds".
		// orderId and orderNo2 are included only when orderType is "1"; for any other type they
		// are omitted even if non-null.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("account", account);
			jsonObject.put("shopCarIds", shopCarId);
			jsonObject.put("proIds", proId);
			jsonObject.put("addrId", addrId);
			jsonObject.put("payMethor", payMethor);
			jsonObject.put("fee", fee);
			jsonObject.put("total", total);
			jsonObject.put("invoceTitle", invoceTitle);
			jsonObject.put("proNum", proNum);
			jsonObject.put("orderType", orderType);
			jsonObject.put("invoceContext", invoceContext);
			// equals is called on the argument. A null orderType throws NullPointerException,
			// which the catch prints, and the method then returns null. With orderType "1",
			// orderId "88" and orderNo2 are added to the payload.
			if (orderType.equals("1")) {
				jsonObject.put("orderId", orderId);
				jsonObject.put("orderNo2", orderNo2);
			}
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_CONFIRM_ORDER, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 确认支付
	public Request getConfirmPayRequest(String token, String account,
			int orderId, String orderNo, double totalMoney, String payMethod,
			String proName, String proDetail, String orderType) {
		// Unlike the other order builders, orderId here is an int and serializes as a number, e.g.
		// "orderId":12. totalMoney is a double, so 19.9 gives "totalMoney":19.9.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("account", account);
			jsonObject.put("orderId", orderId);
			jsonObject.put("orderNo", orderNo);
			jsonObject.put("totalMoney", totalMoney);
			jsonObject.put("payMethod", payMethod);
			jsonObject.put("proName", proName);
			jsonObject.put("proDetail", proDetail);
			jsonObject.put("orderType", orderType);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_CONFIIRM_PAY, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 用户注册
	public Request getUserRegisterRequest(String phoneNum, String checkCode,
			String pass, String rePass) {
		// pass and rePass are both sent as given; this builder does not compare them, so any
		// matching check happens elsewhere.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("phoneNum", phoneNum);
			jsonObject.put("checkCode", checkCode);
			jsonObject.put("pass", pass);
			jsonObject.put("rePass", rePass);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_USRE_REGISTER, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 注册验证码
	public Request getRegisterCodeRequest(String phoneNum, String flag) {
		// phoneNum and flag are passed through; flag is sent as an opaque string.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("phoneNum", phoneNum);
			jsonObject.put("flag", flag);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_CODE_REGISTER, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 忘记密码验证码
	public Request getPasswordRequest(String phoneNum, String checkCode) {
		// Sends the phone number with the check code the user entered; no token is involved.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("phoneNum", phoneNum);
			jsonObject.put("checkCode", checkCode);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_CODE_PASSWORD, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 忘记密码修改密码
	public Request getOkPasswordRequest(String phoneNum, String newPass,
			String reNewPass) {
		// newPass and reNewPass are both forwarded without comparison, keyed by phoneNum rather
		// than by account and token.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("phoneNum", phoneNum);
			jsonObject.put("newPass", newPass);
			jsonObject.put("reNewPass", reNewPass);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_OK_PASSWORD, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 修改密码
	public Request getChangePasswordRequest(String oldPass, String newPass,
			String reNewPass, String account, String token) {
		// The old password and both copies of the new one are sent together with account and token
		// in a single info string.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("oldPass", oldPass);
			jsonObject.put("newPass", newPass);
			jsonObject.put("reNewPass", reNewPass);
			jsonObject.put("account", account);
			jsonObject.put("token", token);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_CHANGE_PASSWORD, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 用户登陆
	public Request getUserLoginRequest(String phoneNum, String pass) {
		// Only phoneNum and pass are sent; no token exists yet at this point.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("phoneNum", phoneNum);
			jsonObject.put("pass", pass);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_USRE_LOGIN, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 用户退出
	public Request getQuitRequest(String tokenID, String account) {
		// The session value goes under the key "tokenID", not "token" as in most builders, so the
		// two key names are not interchangeable.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("tokenID", tokenID);
			jsonObject.put("account", account);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_USRE_QUIT, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 获取用户信息
	public Request getUserInfoRequest(String phoneNum, String tokenID) {
		// Also uses "tokenID", paired with phoneNum rather than account.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("phoneNum", phoneNum);
			jsonObject.put("tokenID", tokenID);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_USRE_INFO, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 更换用户头像
	public Request getUpdateAvatarRequest(String account, String token) {
		// The map holds only token and account inside info; no image data is placed in the
		// parameters by this builder.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("account", account);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_UPDATE_AVATAR, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 更换用户信息
	public Request updateUserInfoRequest(String account, String token,
			String id, String nickName, String sex, String birthday) {
		// Sends id, nickName, sex and birthday as strings alongside token and account. Unlike the
		// others, this method's name has no get prefix.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("account", account);
			jsonObject.put("id", id);
			jsonObject.put("nickName", nickName);
			jsonObject.put("sex", sex);
			jsonObject.put("birthday", birthday);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_UPDATE_USERINFO, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 我的关注
	public Request getMyAttentionRequest(String token, String account) {
		// Only identity values are sent; no paging is included.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("account", account);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_MY_ATTENTION, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 我的收货地址列表
	public Request getAddrListRequest(String token, String account) {
		// Same two-key identity payload, under OPT_ADDR_LIST.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("account", account);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_ADDR_LIST, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 删除地址
	public Request getDeleteAddrRequest(String token, String account, String id) {
		// id selects which address the delete applies to.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("account", account);
			jsonObject.put("id", id);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_ADDR_DELETE, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 设为默认地址
	public Request getSetDefaultAddrRequest(String token, String account,
			String id, String isDefault) {
		// isDefault is a string flag passed as given, together with the address id.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("account", account);
			jsonObject.put("id", id);
			jsonObject.put("isDefault", isDefault);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_ADDR_DEFAULT, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 添加地址
	public Request getAddAddrRequest(String receiver, String phoneNum,
			String area, String address, String token, String account) {
		// Add and edit send the same receiver, phoneNum, area and address keys. Add has no id,
		// which is what separates it from getEditAddrRequest.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("account", account);
			jsonObject.put("receiver", receiver);
			jsonObject.put("phoneNum", phoneNum);
			jsonObject.put("area", area);
			jsonObject.put("address", address);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_ADDR_ADD, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 编辑地址
	public Request getEditAddrRequest(String receiver, String phoneNum,
			String area, String address, String token, String account, String id) {
		// Same keys as getAddAddrRequest plus id, which names the existing address to change.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("account", account);
			jsonObject.put("receiver", receiver);
			jsonObject.put("phoneNum", phoneNum);
			jsonObject.put("area", area);
			jsonObject.put("address", address);
			jsonObject.put("id", id);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_ADDR_EDIT, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 我的消息查询
	public Request getMyMessageRequest(String token, String account,
			int pageSize, int offset) {
		// Message paging uses int pageSize and offset, which serialize as numbers.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("account", account);
			jsonObject.put("pageSize", pageSize);
			jsonObject.put("offset", offset);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_MINE_MESSAGE, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 意见反馈
	public Request getFeedBackRequest(String token, String account,
			String context, String phoneNum) {
		// context carries the feedback text and phoneNum a contact number, both as strings.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("account", account);
			jsonObject.put("context", context);
			jsonObject.put("phoneNum", phoneNum);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_FEED_BACK, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 咨询列表
	public Request getCusultDateRequest(String pageNoStr, String token,
			String id) {
		// This builder uses flat form parameters instead of the info JSON, with pageNoStr, token
		// and id as separate entries. The two-argument overload sends the same operation without
		// id.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("pageNoStr", pageNoStr);
			paramsMap.put("token", token);
			paramsMap.put("id", id);
			request = new Request(OPT_CONSULT_ALLDATE, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 专家列表
	public Request getExperterListRequest(int pageNoStr) {
		// pageNoStr is an int here and goes inside info as a number, so 2 gives {"pageNoStr":2}.
		// The consult and loan list builders send pageNoStr as a String map entry instead.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("pageNoStr", pageNoStr);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_EXPERTER_LIST, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 发布预约

	public Request getPublishSubscribeRequest(String token, String title,
			String content, String expertId, String appointmentTime) {
		// Five flat entries, with appointmentTime passed as the caller's string and no formatting
		// applied.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("token", token);
			paramsMap.put("title", title);
			paramsMap.put("content", content);
			paramsMap.put("expertId", expertId);
			paramsMap.put("appointmentTime", appointmentTime);
			request = new Request(OPT_PUBLISH_SUBSCRLBE, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 发布咨询
	public Request getPublishConsultRequest(String token, String title,
			String content, String expertId) {
		// Same flat keys as the appointment builder, minus appointmentTime.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("token", token);
			paramsMap.put("title", title);
			paramsMap.put("content", content);
			paramsMap.put("expertId", expertId);
			request = new Request(OPT_PUBLISH_CONSULT, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 申请贷款
	public Request getSaveLoanRequest(String token, String cultivatedArea,
			String bareArea, String greenhouseArea, String cattleArea,
			String address) {
		// All four area values and the address are Strings put directly into the map, so they
		// reach the server as text.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("token", token);
			paramsMap.put("cultivatedArea", cultivatedArea);
			paramsMap.put("bareArea", bareArea);
			paramsMap.put("greenhouseArea", greenhouseArea);
			paramsMap.put("cattleArea", cattleArea);
			paramsMap.put("address", address);
			request = new Request(OPT_SAVE_LOAN, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 我的预约列表
	public Request getMyFacedListRequest(String token, String pageNoStr,
			String id) {
		// Same three flat keys as the three-argument consult list, under OPT_MY_FACEDLIST. The
		// overload at the second "my appointments" builder drops id.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("pageNoStr", pageNoStr);
			paramsMap.put("token", token);
			paramsMap.put("id", id);
			request = new Request(OPT_MY_FACEDLIST, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 培训列表
	public Request getTrainListRequest(int pageNoStr) {
		// The training list wraps the int page number in info JSON, just like the expert and book
		// lists.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("pageNoStr", pageNoStr);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_TRAIN_LIST, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 我的预约详情
	public Request getMyFacedDetailsRequest(String id) {
		// A single flat id entry; there is no token, so the id alone selects the record.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("id", id);
			request = new Request(OPT_MY_FACEDDETAILS, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 书籍列表
	public Request getBookListRequest(int pageNoStr) {
		// The book list is paged with an int wrapped in info, e.g. page 1 gives {"pageNoStr":1}.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("pageNoStr", pageNoStr);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_BOOK_LIST, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 我的咨询详情
	public Request getConsultDetailsDRequest(String id) {
		// A flat id only, matching the appointment and loan detail builders.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("id", id);
			request = new Request(OPT_MY_CUNSULTDETAILS, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 登陆
	public Request getFarmLoginRequest(String username, String password) {
		// username and password are flat entries, with no info wrapper, under OPT_FARM_LOGIN.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("username", username);
			paramsMap.put("password", password);
			request = new Request(OPT_FARM_LOGIN, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 首页
	public Request getFarmnAllDateRequest(String token) {
		// token is wrapped inside the info JSON here, while most other farm builders put token
		// directly into the map.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_FARM_ALLDATE, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 资讯列表
	public Request getNewsDateRequest(int pageNoStr) {
		// The news list sends its int page number inside info.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("pageNoStr", pageNoStr);
			String jsonString = JSONObject.toJSONString(jsonObject);
			paramsMap.put(INFO, jsonString);
			request = new Request(OPT_NEWS_ALLDATE, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 我的咨询列表
	public Request getCusultDateRequest(String pageNoStr, String token) {
		// Two-argument overload of the consult list. pageNoStr and token go out as flat entries
		// with no id key, under the same OPT_CONSULT_ALLDATE.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("pageNoStr", pageNoStr);
			paramsMap.put("token", token);
			request = new Request(OPT_CONSULT_ALLDATE, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 资讯详情
	public Request getNewsDetailsRequest(String id) {
		// A single flat id entry selects the news item.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("id", id);
			request = new Request(OPT_NEWS_DETAILS, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 申请贷款显示
	public Request getApplyLoanRequest(String token) {
		// Only the token is sent, as a flat entry.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("token", token);
			request = new Request(OPT_APPLY_LOAN, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 我的预约列表2
	public Request getMyFacedListRequest(String token, String pageNoStr) {
		// Two-argument overload of the appointment list; it sends pageNoStr and token without id.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("pageNoStr", pageNoStr);
			paramsMap.put("token", token);
			request = new Request(OPT_MY_FACEDLIST, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 我的贷款列表
	public Request getMyLoanListRequest(String token, String pageNoStr) {
		// Flat pageNoStr and token, with the page number kept as the caller's string.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("pageNoStr", pageNoStr);
			paramsMap.put("token", token);
			request = new Request(OPT_MY_LOANLIST, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 贷款详情
	public Request getFinanceDetailsDRequest(String id) {
		// A flat id only, under OPT_MY_FINANCEDETAILS.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("id", id);
			request = new Request(OPT_MY_FINANCEDETAILS, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 农民通知列表
	public Request getFarmMessageRequest(String token, String pageNoStr) {
		// Flat token and page string; insertion order into the HashMap does not matter.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("token", token);
			paramsMap.put("pageNoStr", pageNoStr);
			request = new Request(OPT_FARM_MESSAGE, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 意见反馈
	public Request getFarmBackRequest(String token, String content) {
		// The farm feedback uses the flat key "content", whereas getFeedBackRequest wraps
		// "context" inside info.
		Request request = null;
		try {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("token", token);
			paramsMap.put("content", content);
			request = new Request(OPT_FARM_BACK, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	
	/*
	 * ------------------土地添加、编辑接口------------------
	 */

	// 农田列表
	public Request getPlanPlantList(String token) {
		// Declared through the Map interface but still backed by a HashMap; the single token entry
		// is sent flat.
		Request request = null;
		try {
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("token", token);
			request = new Request(ServerInterfaceDefinition.OPT_PlanPlantList,
					paramMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 农田详情信息
	public Request getPlanPlantListDetails(String Id) {
		// The key is "Id" with a capital I. Map keys are case-sensitive, so this entry is distinct
		// from the "id" keys used by other builders.
		Request request = null;
		try {
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("Id", Id);
			request = new Request(
					ServerInterfaceDefinition.OPT_PlanPlantListDetails, paramMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 作物种类列表
	public Request getFindCropkindList(String kindName) {
		// The JSON is built before the map here. The literal "info" key equals the INFO constant,
		// so the result has the same shape as the other JSON builders.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("kindName", kindName);
			String paramString = JSONObject.toJSONString(jsonObject);
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("info", paramString);
			request = new Request(
					ServerInterfaceDefinition.OPT_findCropkindList, paramMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 填写农田信息
	public Request fillInMsg(String varietyId, String plantArea,
			String landType, String plantStandards, String plantStime) {
		// The five planting fields go into info as strings, and no token is added.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("varietyId", varietyId);
			jsonObject.put("plantArea", plantArea);
			jsonObject.put("landType", landType);
			jsonObject.put("plantStandards", plantStandards);
			jsonObject.put("plantStime", plantStime);
			String jsonParam = JSONObject.toJSONString(jsonObject);
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put(INFO, jsonParam);
			request = new Request(ServerInterfaceDefinition.OPT_FillInMsg,
					paramMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * Sends the same five fields as fillInMsg, but as flat entries under OPT_PlantMsg, again
	 * without a token.
	 */
	public Request plantMsg(String varietyId, int plantArea, String landType,
			String plantStandards, String plantStime) {
		Request request = null;
		try {
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("varietyId", varietyId);
			// plantArea is an int, so concatenating it with an empty string turns it into text: 25
			// becomes "25", which fits the String-valued map.
			paramMap.put("plantArea", "" + plantArea);
			paramMap.put("landType", landType);
			paramMap.put("plantStandards", plantStandards);
			paramMap.put("plantStime", plantStime);
			request = new Request(ServerInterfaceDefinition.OPT_PlantMsg,
					paramMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * Flat entries like plantMsg, plus token. Here plantArea is already a String and is stored
	 * unchanged.
	 */
	public Request plantSave(String token, String varietyId, String plantArea,
			String landType, String plantStandards, String plantStime) {
		Request request = null;
		try {
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("token", token);
			paramMap.put("varietyId", varietyId);
			paramMap.put("plantArea", plantArea);
			paramMap.put("landType", landType);
			paramMap.put("plantStandards", plantStandards);
			paramMap.put("plantStime", plantStime);
			request = new Request(ServerInterfaceDefinition.OPT_PlantSave,
					paramMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * One flat cropkindId entry, sent under OPT_cropkindId.
	 */
	public Request findVarietyByKind(String cropkindId) {
		Request request = null;
		try {
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("cropkindId", cropkindId);
			request = new Request(
					ServerInterfaceDefinition.OPT_cropkindId, paramMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// apk版本信息接口
	public Request getApkVersion() {
		// As with getProTypeRequest, the map is left empty, so only the operation constant
		// identifies the request.
		Request request = null;
		try {
			HashMap<String, String> hashMap = new HashMap<String, String>();
			request = new Request(ServerInterfaceDefinition.OPT_APK_UPDATE,
					hashMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
}
