/*
 * Registers named request handlers on the StubServer. Each handler reads its inputs from Params,
 * checks the user or farmer session, and reads or changes rows of server.store tables in place. It
 * answers with a Reply: fail with a message, notLoggedIn, or ok with data and a count. The
 * sms_codes rows link the steps: CODE_REGISTER writes a code that USRE_REGISTER consumes, and
 * CODE_PASSWORD must mark the forgotten-password code verified before OK_PASSWORD may set the
 * password and remove the code.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Random;

/**
 * User account, addresses and the farmer's login, notices and feedback.
 */
public class AccountOps {

	private static final Random random = new Random();

	static void register(final StubServer server) {
		// A six-digit code per phone and purpose (flag 0 register, 1 forgotten password), printed
		// to the log and kept in the sms_codes table.
		server.register("CODE_REGISTER", params -> {
			String phone = params.str("phoneNum");
			String flag = params.str("flag");
			boolean known = server.store.find("users", "userName", phone) != null;
			if (phone.isEmpty()) {
				return Reply.fail("请输入手机号");
			} else if ("0".equals(flag) && known) {
				return Reply.fail("该手机号已注册");
			} else if ("1".equals(flag) && !known) {
				return Reply.fail("该手机号未注册");
			}
			// A repeat request for the same phone and flag reuses the row, so the new code
			// replaces the old one and clears its verification.
			JSONObject row = smsCode(server, phone, flag);
			if (row == null) {
				row = new JSONObject();
				row.put("phoneNum", phone);
				row.put("flag", flag);
				server.store.table("sms_codes").add(row);
			}
			// %06d keeps leading zeros, so 4271 is sent as 004271.
			String code = String.format("%06d", random.nextInt(1000000));
			row.put("code", code);
			row.put("verified", false);
			System.out.println("短信验证码 " + phone + ": " + code);
			return Reply.message(Reply.ok(null), "验证码已发送");
		});
		server.register("USRE_REGISTER", params -> {
			String phone = params.str("phoneNum");
			JSONObject code = smsCode(server, phone, "0");
			if (server.store.find("users", "userName", phone) != null) {
				return Reply.fail("该手机号已注册");
			} else if (code == null || !code.getString("code").equals(params.str("checkCode"))) {
				return Reply.fail("验证码错误");
			} else if (params.str("pass").isEmpty() || !params.str("pass").equals(params.str("rePass"))) {
				return Reply.fail("两次输入的密码不一致");
			}
			server.store.table("sms_codes").remove(code);
			JSONObject user = new JSONObject(true);
			user.put("id", String.valueOf(server.store.nextId()));
			user.put("userName", phone);
			user.put("phoneNum", phone);
			user.put("password", params.str("pass"));
			user.put("nikeName", phone);
			user.put("image", "");
			user.put("sex", "s");
			user.put("brithday", "");
			server.store.table("users").add(user);
			return Reply.message(Reply.ok(null), "注册成功");
		});
		// The token is the answer's returnData.
		server.register("USRE_LOGIN", params -> {
			JSONObject user = server.store.find("users", "userName", params.str("phoneNum"));
			if (user == null || !user.getString("password").equals(params.str("pass"))) {
				return Reply.fail("账号或密码错误");
			}
			return Reply.message(Reply.ok(server.sessions.loginUser(user.getString("userName"))), "登录成功");
		});
		server.register("USRE_INFO", params -> {
			String account = server.sessions.userOfToken(params.str("tokenID"));
			if (account == null || !(params.str("phoneNum").isEmpty() || account.equals(params.str("phoneNum")))) {
				return Reply.notLoggedIn();
			}
			// The row is cloned so that removing the password changes only the answer, not the
			// stored user.
			JSONObject user = (JSONObject) server.store.find("users", "userName", account).clone();
			user.remove("password");
			return Reply.ok(user);
		});
		server.register("USRE_QUIT", params -> {
			if (server.sessions.user(params.str("tokenID"), params.str("account")) == null) {
				return Reply.notLoggedIn();
			}
			server.sessions.logoutUser(params.str("tokenID"));
			return Reply.message(Reply.ok(null), "退出成功");
		});
		// The forgotten-password code is checked here; OK_PASSWORD then sets the password of the
		// phone that passed.
		server.register("CODE_PASSWORD", params -> {
			JSONObject code = smsCode(server, params.str("phoneNum"), "1");
			if (code == null || !code.getString("code").equals(params.str("checkCode"))) {
				return Reply.fail("验证码错误");
			}
			code.put("verified", true);
			return Reply.message(Reply.ok(null), "验证成功");
		});
		server.register("OK_PASSWORD", params -> {
			JSONObject code = smsCode(server, params.str("phoneNum"), "1");
			JSONObject user = server.store.find("users", "userName", params.str("phoneNum"));
			if (code == null || !code.getBooleanValue("verified") || user == null) {
				return Reply.fail("请先验证手机号");
			} else if (params.str("newPass").isEmpty() || !params.str("newPass").equals(params.str("reNewPass"))) {
				return Reply.fail("两次输入的密码不一致");
			}
			server.store.table("sms_codes").remove(code);
			user.put("password", params.str("newPass"));
			return Reply.message(Reply.ok(null), "密码重置成功");
		});
		server.register("CHANGE_PASSWORD", params -> {
			JSONObject user = user(params);
			if (user == null) {
				return Reply.notLoggedIn();
			} else if (!user.getString("password").equals(params.str("oldPass"))) {
				return Reply.fail("旧密码错误");
			} else if (params.str("newPass").isEmpty() || !params.str("newPass").equals(params.str("reNewPass"))) {
				return Reply.fail("两次输入的密码不一致");
			}
			user.put("password", params.str("newPass"));
			return Reply.message(Reply.ok(null), "密码修改成功");
		});
		server.register("FEED_BACK", params -> {
			if (params.user() == null) {
				return Reply.notLoggedIn();
			} else if (params.str("context").isEmpty()) {
				return Reply.fail("请输入反馈内容");
			}
			JSONObject row = new JSONObject(true);
			row.put("id", server.store.nextId());
			row.put("account", params.user());
			row.put("phoneNum", params.str("phoneNum"));
			row.put("context", params.str("context"));
			server.store.table("feedbacks").add(row);
			return Reply.message(Reply.ok(null), "反馈成功");
		});
		server.register("UPDATE_USERINFO", params -> {
			JSONObject user = user(params);
			if (user == null) {
				return Reply.notLoggedIn();
			}
			// Each call changes one field; "" leaves a field as it is.
			if (!params.str("nickName").isEmpty()) {
				user.put("nikeName", params.str("nickName"));
			}
			if (!params.str("sex").isEmpty()) {
				user.put("sex", params.str("sex"));
			}
			if (!params.str("birthday").isEmpty()) {
				user.put("brithday", params.str("birthday"));
			}
			return Reply.message(Reply.ok(null), "修改成功");
		});
		// The picture lands under files/upload/uploaded (not tracked), where the server serves it.
		server.register("UPDATE_AVATAR", params -> {
			JSONObject user = user(params);
			byte[] img = params.files.get("img");
			if (user == null) {
				return Reply.notLoggedIn();
			} else if (img == null || img.length == 0) {
				return Reply.fail("请选择头像");
			}
			String path = "/upload/uploaded/avatar" + user.getString("id") + "-" + server.store.nextId() + ".jpg";
			File file = new File(new File(StubServer.HOME, "files"), path);
			try {
				file.getParentFile().mkdirs();
				Files.write(file.toPath(), img);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			user.put("image", path);
			return Reply.message(Reply.ok(null), "头像上传成功");
		});
		// Followed stores: {shopId, name, imageName}; none gives no returnData.
		server.register("MY_ATTENTION", params -> {
			if (params.user() == null) {
				return Reply.notLoggedIn();
			}
			JSONArray list = new JSONArray();
			for (JSONObject follow : server.store.rowsOf("follows", params.user())) {
				JSONObject shop = server.store.find("shops", "id", follow.getString("shopId"));
				if (shop != null) {
					JSONObject row = new JSONObject(true);
					row.put("shopId", shop.getString("id"));
					row.put("name", shop.getString("name"));
					row.put("imageName", shop.getString("imageName"));
					list.add(row);
				}
			}
			return Reply.message(Reply.ok(list.isEmpty() ? null : list, list.size()), list.isEmpty() ? "暂无关注的店铺" : "操作成功");
		});
		server.register("SHUTDOWN_STORE", params -> {
			if (params.user() == null) {
				return Reply.notLoggedIn();
			}
			boolean removed = false;
			for (JSONObject follow : server.store.rowsOf("follows", params.user())) {
				if (follow.getString("shopId").equals(params.str("shopId"))) {
					removed = server.store.table("follows").remove(follow);
				}
			}
			return removed ? Reply.message(Reply.ok(null), "取消关注成功") : Reply.fail("您未关注该店铺");
		});
		// offset is the page index: 0, 1, 2...; newest first.
		server.register("MINE_MESSAGE", params -> {
			if (params.user() == null) {
				return Reply.notLoggedIn();
			}
			JSONArray mine = new JSONArray();
			mine.addAll(server.store.rowsOf("messages", params.user()));
			mine.sort((a, b) -> ((JSONObject) b).getString("createTime").compareTo(((JSONObject) a).getString("createTime")));
			int pageSize = params.integer("pageSize", 10);
			// offset 2 with pageSize 10 gives rows 20 to 29.
			return Reply.ok(page(mine, params.integer("offset", 0) * pageSize, pageSize), mine.size());
		});
		server.register("FARM_LOGIN", params -> {
			JSONObject farmer = server.store.find("farmers", "username", params.str("username"));
			if (farmer == null || !farmer.getString("password").equals(params.str("password"))) {
				return Reply.fail("账号或密码错误");
			}
			JSONObject reply = Reply.message(Reply.ok(null), "登录成功");
			reply.put("token", server.sessions.loginFarmer(farmer.getString("username")));
			reply.put("userName", farmer.getString("userName"));
			return reply;
		});
		server.register("FARM_BACK", params -> {
			if (params.farmer() == null) {
				return Reply.notLoggedIn();
			} else if (params.str("content").isEmpty()) {
				return Reply.fail("请输入反馈内容");
			}
			JSONObject row = new JSONObject(true);
			row.put("id", server.store.nextId());
			row.put("farmer", params.farmer());
			row.put("content", params.str("content"));
			server.store.table("farm_feedbacks").add(row);
			return Reply.message(Reply.ok(null), "意见反馈成功");
		});
		// Notices to this farmer or to all (farmer ""), newest first; pageNoStr 0 and 1 are the
		// first page of 10.
		server.register("FARM_MESSAGE", params -> {
			if (params.farmer() == null) {
				return Reply.notLoggedIn();
			}
			JSONArray notices = new JSONArray();
			for (Object row : server.store.table("farm_notices")) {
				String to = ((JSONObject) row).getString("farmer");
				if (to.isEmpty() || to.equals(params.farmer())) {
					notices.add(row);
				}
			}
			notices.sort((a, b) -> ((JSONObject) b).getString("createTime").compareTo(((JSONObject) a).getString("createTime")));
			int start = Math.max(params.integer("pageNoStr", 0) - 1, 0) * 10;
			JSONArray page = page(notices, start, 10);
			JSONObject reply = Reply.message(Reply.ok(null), page.isEmpty() ? "暂无通知" : "操作成功");
			reply.put("oaNotifyList", page);
			// With 25 notices, pageNoStr 3 gives start 20, and 30 >= 25 makes lastPage true.
			reply.put("lastPage", start + 10 >= notices.size());
			return reply;
		});
		server.register("ADDR_LIST", params -> {
			if (params.user() == null) {
				return Reply.notLoggedIn();
			}
			JSONArray list = new JSONArray();
			list.addAll(server.store.rowsOf("addresses", params.user()));
			return Reply.ok(list, list.size());
		});
		// The first address of a user is the default.
		server.register("ADDR_ADD", params -> {
			if (params.user() == null) {
				return Reply.notLoggedIn();
			} else if (!addressComplete(params)) {
				return Reply.fail("请填写完整的收货地址");
			}
			JSONObject row = new JSONObject(true);
			row.put("id", String.valueOf(server.store.nextId()));
			row.put("account", params.user());
			putAddress(row, params);
			row.put("isdefault", server.store.rowsOf("addresses", params.user()).isEmpty() ? "y" : "n");
			server.store.table("addresses").add(row);
			return Reply.message(Reply.ok(null), "添加成功");
		});
		server.register("ADDR_EDIT", params -> {
			JSONObject row = address(server, params);
			if (params.user() == null) {
				return Reply.notLoggedIn();
			} else if (row == null) {
				return Reply.fail("地址不存在");
			} else if (!addressComplete(params)) {
				return Reply.fail("请填写完整的收货地址");
			}
			putAddress(row, params);
			return Reply.message(Reply.ok(null), "修改成功");
		});
		server.register("ADDR_DELETE", params -> {
			JSONObject row = address(server, params);
			if (params.user() == null) {
				return Reply.notLoggedIn();
			} else if (row == null) {
				return Reply.fail("地址不存在");
			}
			server.store.table("addresses").remove(row);
			return Reply.message(Reply.ok(null), "删除成功");
		});
		// One default per user: setting one clears the others.
		server.register("ADDR_DEFAULT", params -> {
			JSONObject row = address(server, params);
			if (params.user() == null) {
				return Reply.notLoggedIn();
			} else if (row == null) {
				return Reply.fail("地址不存在");
			}
			// Any isDefault other than "n", including an empty one, makes this address the
			// default.
			boolean isDefault = !"n".equals(params.str("isDefault"));
			if (isDefault) {
				for (JSONObject other : server.store.rowsOf("addresses", params.user())) {
					other.put("isdefault", "n");
				}
			}
			row.put("isdefault", isDefault ? "y" : "n");
			return Reply.message(Reply.ok(null), "设置成功");
		});
	}

	/** The logged-in user's row, or null. */
	private static JSONObject user(Params params) {
		String account = params.user();
		return account == null ? null : params.server.store.find("users", "userName", account);
	}

	private static JSONObject smsCode(StubServer server, String phone, String flag) {
		for (Object row : server.store.table("sms_codes")) {
			JSONObject code = (JSONObject) row;
			if (code.getString("phoneNum").equals(phone) && code.getString("flag").equals(flag)) {
				return code;
			}
		}
		return null;
	}

	private static JSONArray page(JSONArray all, int start, int size) {
		JSONArray page = new JSONArray();
		for (int i = Math.max(start, 0); i < all.size() && i < start + size; i++) {
			page.add(all.get(i));
		}
		return page;
	}

	/** The user's address named by id, or null. */
	private static JSONObject address(StubServer server, Params params) {
		String account = params.user();
		JSONObject row = server.store.find("addresses", "id", params.str("id"));
		return row != null && row.getString("account").equals(account) ? row : null;
	}

	private static boolean addressComplete(Params params) {
		return !params.str("receiver").isEmpty() && !params.str("phoneNum").isEmpty()
				&& !params.str("area").isEmpty() && !params.str("address").isEmpty();
	}

	private static void putAddress(JSONObject row, Params params) {
		row.put("receiver", params.str("receiver"));
		row.put("phoneNum", params.str("phoneNum"));
		row.put("area", params.str("area"));
		row.put("address", params.str("address"));
	}
}
