package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Farm portal: news, training videos and books, experts, consultations and appointments.
 * Lists are paged by pageNoStr, 0 for the first page of ten.
 */
public class PortalOps {

	static final int PAGE_SIZE = 10;

	static void register(final StubServer server) {
		// All news types mixed, newest first.
		server.register("NEWS_ALLDATE", params -> page(Reply.ok(null), "atNewsNewsinfoList",
				newestFirst(server.store.rows("news")), params));

		server.register("NEWS_DETAILS", params -> {
			JSONObject news = server.store.find("news", "id", params.str("id"));
			if (news == null) {
				return Reply.fail("新闻不存在");
			}
			JSONObject reply = Reply.ok(null);
			reply.put("atNewsNewsinfo", news);
			return reply;
		});

		server.register("TRAIN_LIST", params -> page(Reply.ok(null), "atTrainingVideoList",
				server.store.rows("videos"), params));

		server.register("BOOK_LIST", params -> page(Reply.ok(null), "trainingBooksList",
				server.store.rows("books"), params));

		server.register("EXPERTER_LIST", params -> page(Reply.ok(null), "atTrainingExpertList",
				server.store.rows("experts"), params));

		// A question from the farmer of the token to an expert; it waits for the expert's reply.
		server.register("PUBLISH_CONSULT", params -> {
			JSONObject ask = newAsk(server, params);
			if (ask.containsKey("message")) {
				return ask;
			}
			server.store.table("consultations").add(ask);
			return Reply.ok(null);
		});

		// This farmer's questions, to the expert of id when one is given.
		server.register("CONSULT_ALLDATE", params -> {
			String farmer = params.farmer();
			if (farmer == null) {
				return Reply.notLoggedIn();
			}
			return page(Reply.ok(null), "atTrainingOnlineaskList",
					mine(server.store.rows("consultations"), farmer, params.str("id")), params);
		});

		server.register("MY_CUNSULTDETAILS", params -> {
			JSONObject ask = server.store.find("consultations", "id", params.str("id"));
			if (ask == null) {
				return Reply.fail("咨询不存在");
			}
			JSONObject reply = Reply.ok(null);
			reply.put("atTrainingOnlineask", ask);
			return reply;
		});

		// A face-to-face appointment on a day (year-month-day); the expert decides on the visit later.
		server.register("PUBLISH_SUBSCRLBE", params -> {
			JSONObject appointment = newAsk(server, params);
			if (appointment.containsKey("message")) {
				return appointment;
			}
			SimpleDateFormat day = new SimpleDateFormat("yyyy-M-d");
			day.setLenient(false);
			try {
				day.parse(params.str("appointmentTime"));
			} catch (ParseException e) {
				return Reply.fail("请选择预约时间");
			}
			appointment.put("appointmentTime", params.str("appointmentTime"));
			appointment.put("canVisit", 0);
			appointment.put("visitTime", "");
			server.store.table("appointments").add(appointment);
			return Reply.ok(null);
		});

		server.register("MY_FACEDLIST", params -> {
			String farmer = params.farmer();
			if (farmer == null) {
				return Reply.notLoggedIn();
			}
			return page(Reply.ok(null), "atTrainingAppointmentList",
					mine(server.store.rows("appointments"), farmer, params.str("id")), params);
		});

		server.register("MY_FACEDDETAILS", params -> {
			JSONObject appointment = server.store.find("appointments", "id", params.str("id"));
			if (appointment == null) {
				return Reply.fail("预约不存在");
			}
			JSONObject reply = Reply.ok(null);
			reply.put("atTrainingAppointment", appointment);
			return reply;
		});
	}

	/**
	 * A question or appointment of the token's farmer to the expert of expertId, or a failure reply
	 * (which holds a message).
	 */
	private static JSONObject newAsk(StubServer server, Params params) {
		String username = params.farmer();
		if (username == null) {
			return Reply.notLoggedIn();
		}
		if (params.str("title").trim().isEmpty()) {
			return Reply.fail("请输入咨询的主题");
		}
		if (params.str("content").trim().isEmpty()) {
			return Reply.fail("请输入问题描述");
		}
		JSONObject expert = server.store.find("experts", "id", params.str("expertId"));
		if (expert == null) {
			return Reply.fail("专家不存在");
		}
		JSONObject farmer = server.store.find("farmers", "username", username);
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		JSONObject ask = new JSONObject(true);
		ask.put("id", String.valueOf(server.store.nextId()));
		ask.put("farmerId", farmer.getString("id"));
		ask.put("farmerName", farmer.getString("realName"));
		ask.put("loginAcount", username);
		ask.put("expertId", expert.getString("id"));
		ask.put("expertName", expert.getString("expertName"));
		ask.put("expertPicName", expert.getString("expertPicname"));
		ask.put("title", params.str("title"));
		ask.put("content", params.str("content"));
		ask.put("askTime", now);
		ask.put("createTime", now);
		ask.put("creator", username);
		ask.put("isReply", 0);
		ask.put("stateFlag", 0);
		return ask;
	}

	/** The farmer's rows (to one expert when expertId is not empty), newest first. */
	private static List<JSONObject> mine(List<JSONObject> table, String farmer, String expertId) {
		List<JSONObject> mine = new ArrayList<JSONObject>();
		for (JSONObject row : newestFirst(table)) {
			if (farmer.equals(row.getString("loginAcount"))
					&& (expertId.isEmpty() || expertId.equals(row.getString("expertId")))) {
				mine.add(row);
			}
		}
		return mine;
	}

	/** By createTime, newest first; of equal times the one added last comes first. */
	private static List<JSONObject> newestFirst(List<JSONObject> rows) {
		Collections.reverse(rows);
		rows.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
		return rows;
	}

	/** Puts page pageNoStr of the rows under key, with the total and whether it is the last page. */
	private static JSONObject page(JSONObject reply, String key, List<JSONObject> rows, Params params) {
		int from = Math.max(params.integer("pageNoStr", 0), 0) * PAGE_SIZE;
		int to = Math.min(from + PAGE_SIZE, rows.size());
		reply.put(key, from < to ? new ArrayList<JSONObject>(rows.subList(from, to)) : new ArrayList<JSONObject>());
		reply.put("total", rows.size());
		reply.put("lastPage", to >= rows.size());
		return reply;
	}
}
