package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * The answer's envelope: code "0" and result true on success, with message, returnData and
 * totalCount; on failure a code other than "0", result false and the reason.
 */
public class Reply {

	public static JSONObject ok(Object returnData) {
		JSONObject reply = new JSONObject(true);
		reply.put("code", "0");
		reply.put("result", true);
		reply.put("message", "操作成功");
		reply.put("returnData", returnData);
		return reply;
	}

	public static JSONObject ok(Object returnData, int totalCount) {
		JSONObject reply = ok(returnData);
		reply.put("totalCount", totalCount);
		return reply;
	}

	public static JSONObject fail(String message) {
		JSONObject reply = new JSONObject(true);
		reply.put("code", "1");
		reply.put("result", false);
		reply.put("message", message);
		return reply;
	}

	/** The answer with its message set to the given one. */
	public static JSONObject message(JSONObject reply, String message) {
		reply.put("message", message);
		return reply;
	}

	/** The answer to a request whose token is missing or unknown. */
	public static JSONObject notLoggedIn() {
		JSONObject reply = fail("请先登录");
		reply.put("code", "2");
		return reply;
	}
}
