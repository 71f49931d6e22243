/*
 * Loan and planting-plan handlers for the farmer found from the farm token. Stored plans keep only
 * their inputs, ids, dates and flags. On each read, compute derives the figures afresh from the
 * variety, its kind and the land-type and standard factors. details then adds the dated event
 * schedule and the variety's fertilizer and pesticide rows. check runs on new inputs before
 * compute, because compute dereferences the variety, the kind and both factors.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Finance (loan applications) and planting plans.
 */
public class FinancePlantOps {
	private static final int PAGE_SIZE = 10;
	private static final DateTimeFormatter DAY_IN = DateTimeFormatter.ofPattern("yyyy-M-d");

	static void register(final StubServer server) {
		// The farmer's own details, to fill in the loan form.
		server.register("APPLY_LOAN", params -> {
			JSONObject farmer = farmer(server, params);
			if (farmer == null) {
				return Reply.notLoggedIn();
			}
			JSONObject info = new JSONObject(true);
			for (String key : new String[] {"id", "realName", "mobile", "landArea", "address"}) {
				info.put(key, farmer.get(key));
			}
			JSONObject reply = Reply.ok(null);
			reply.put("atBasisFarmerinfo", info);
			return reply;
		});

		// A new loan application in the farmer's name, waiting for approval (approvalResult 0).
		server.register("SAVE_LOAN", params -> {
			JSONObject farmer = farmer(server, params);
			if (farmer == null) {
				return Reply.notLoggedIn();
			}
			JSONObject loan = new JSONObject(true);
			loan.put("id", String.valueOf(server.store.nextId()));
			loan.put("applicant", farmer.getString("id"));
			loan.put("fullName", farmer.getString("realName"));
			loan.put("tel", farmer.getString("mobile"));
			loan.put("address", params.str("address"));
			for (String key : new String[] {"cultivatedArea", "bareArea", "greenhouseArea", "cattleArea"}) {
				double area = params.dbl(key, -1);
				if (area < 0) {
					return Reply.fail("请输入正确的面积");
				}
				loan.put(key, area);
			}
			String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			loan.put("applyTime", now);
			loan.put("approvalResult", 0);
			loan.put("stateFlag", 0);
			loan.put("createTime", now);
			loan.put("isNewRecord", false);
			server.store.table("loans").add(loan);
			JSONObject reply = Reply.ok(null);
			reply.put("message", "贷款申请已提交");
			return reply;
		});

		// The farmer's applications, newest first, ten a page (pageNoStr 0 and 1 are the first).
		server.register("MY_LOANLIST", params -> {
			JSONObject farmer = farmer(server, params);
			if (farmer == null) {
				return Reply.notLoggedIn();
			}
			List<JSONObject> loans = new ArrayList<JSONObject>();
			for (Object row : server.store.table("loans")) {
				if (farmer.getString("id").equals(((JSONObject) row).getString("applicant"))) {
					loans.add((JSONObject) row);
				}
			}
			Collections.sort(loans, (a, b) -> b.getString("applyTime").compareTo(a.getString("applyTime")));
			int from = Math.max(params.integer("pageNoStr", 0) - 1, 0) * PAGE_SIZE;
			int to = Math.min(from + PAGE_SIZE, loans.size());
			JSONObject reply = Reply.ok(null);
			reply.put("atFinanceApplyList", from < to ? loans.subList(from, to) : new ArrayList<JSONObject>());
			reply.put("total", loans.size());
			reply.put("lastPage", to >= loans.size());
			return reply;
		});

		server.register("MY_FINANCEDETAILS", params -> {
			JSONObject loan = server.store.find("loans", "id", params.str("id"));
			if (loan == null) {
				return Reply.fail("贷款申请不存在");
			}
			JSONObject reply = Reply.ok(null);
			reply.put("atFinanceApply", loan);
			return reply;
		});

		// Crop kinds whose name holds kindName (all when empty), each with its varieties.
		server.register("findCropkindList", params -> {
			JSONArray kinds = new JSONArray();
			for (Object row : server.store.table("cropkinds")) {
				JSONObject kind = (JSONObject) ((JSONObject) row).clone();
				if (kind.getString("kindName").contains(params.str("kindName"))) {
					kind.put("list", varieties(server, kind.getString("id")));
					kinds.add(kind);
				}
			}
			JSONObject reply = Reply.ok(null);
			reply.put("atBasisCropkindList", kinds);
			return reply;
		});

		server.register("cropkindId", params -> {
			JSONObject reply = Reply.ok(null);
			reply.put("atBasisCropvarietyList", varieties(server, params.str("cropkindId")));
			return reply;
		});

		// The plan the inputs give, computed and not saved.
		server.register("PlantMsg", params -> {
			JSONObject plan = new JSONObject(true);
			for (String key : new String[] {"varietyId", "plantArea", "landType", "plantStandards", "plantStime"}) {
				plan.put(key, params.str(key));
			}
			String error = check(server, plan);
			return error != null ? Reply.fail(error) : details(server, plan);
		});

		server.register("PlantSave", params -> {
			JSONObject farmer = farmer(server, params);
			if (farmer == null) {
				return Reply.notLoggedIn();
			}
			JSONObject plan = new JSONObject(true);
			plan.put("id", String.valueOf(server.store.nextId()));
			plan.put("farmerId", farmer.getString("id"));
			for (String key : new String[] {"varietyId", "plantArea", "landType", "plantStandards", "plantStime"}) {
				plan.put(key, params.str(key));
			}
			String error = check(server, plan);
			if (error != null) {
				return Reply.fail(error);
			}
			// Normalised to the ISO form with two-digit month and day, so the text comparisons
			// that sort plans order them by date.
			plan.put("plantStime", LocalDate.parse(plan.getString("plantStime"), DAY_IN).toString());
			plan.put("planApprovereslut", "0");
			plan.put("outputPushFlag", "0");
			plan.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			plan.put("stateFlag", "0");
			server.store.table("plans").add(plan);
			JSONObject reply = Reply.ok(null);
			reply.put("message", "种植计划已保存");
			return reply;
		});

		// The farmer's plans, newest start first, with the days grown so far.
		server.register("PlanPlantList", params -> {
			JSONObject farmer = farmer(server, params);
			if (farmer == null) {
				return Reply.notLoggedIn();
			}
			List<JSONObject> plans = new ArrayList<JSONObject>();
			for (Object row : server.store.table("plans")) {
				if (farmer.getString("id").equals(((JSONObject) row).getString("farmerId"))) {
					JSONObject plan = compute(server, (JSONObject) row);
					LocalDate start = LocalDate.parse(plan.getString("plantStime"));
					long length = ChronoUnit.DAYS.between(start, LocalDate.parse(plan.getString("plantEtime")));
					// Clamped to 0 before the start and to length after the end, so a 120-day plan
					// that is 150 days in reports 120.
					long grown = Math.max(0, Math.min(length, ChronoUnit.DAYS.between(start, LocalDate.now())));
					plan.put("growingDays", grown);
					// 30 of 120 days gives 25%.
					plan.put("growingRatio", round(BigDecimal.valueOf(grown * 100.0 / length)) + "%");
					plan.put("plantStimeStr", plan.getString("plantStime"));
					plan.put("plantEtimeStr", plan.getString("plantEtime"));
					plan.put("harvestTimeStr", plan.getString("harvestTime"));
					plans.add(plan);
				}
			}
			Collections.sort(plans, (a, b) -> b.getString("plantStime").compareTo(a.getString("plantStime")));
			JSONObject reply = Reply.ok(null);
			reply.put("atPlanCropinfoList", plans);
			return reply;
		});

		server.register("PlanPlantListDetails", params -> {
			JSONObject plan = server.store.find("plans", "id", params.str("Id"));
			if (plan == null) {
				return Reply.fail("种植计划不存在");
			}
			return details(server, plan);
		});
	}

	/** The farmer row of the request's farm token, or null. */
	private static JSONObject farmer(StubServer server, Params params) {
		String username = params.farmer();
		return username == null ? null : server.store.find("farmers", "username", username);
	}

	/** The kind's varieties, each named with its kind. */
	private static JSONArray varieties(StubServer server, String cropkindId) {
		JSONObject kind = server.store.find("cropkinds", "id", cropkindId);
		JSONArray list = new JSONArray();
		for (Object row : server.store.table("cropvarieties")) {
			if (cropkindId.equals(((JSONObject) row).getString("cropkindId"))) {
				JSONObject variety = (JSONObject) ((JSONObject) row).clone();
				variety.put("kindName", kind.getString("kindName"));
				list.add(variety);
			}
		}
		return list;
	}

	/** Why the plan's inputs cannot make a plan, or null when they can. */
	private static String check(StubServer server, JSONObject plan) {
		if (server.store.find("cropvarieties", "id", plan.getString("varietyId")) == null) {
			return "品种不存在";
		}
		// Text that is not a number counts as 0 through number(), so it fails the same way as a
		// zero or negative area.
		if (new BigDecimal(0).compareTo(number(plan.getString("plantArea"))) >= 0) {
			return "请选择种植面积";
		}
		if (factor(server, "landType", plan.getString("landType")) == null) {
			return "请选择土地类型";
		}
		if (factor(server, "plantStandards", plan.getString("plantStandards")) == null) {
			return "请选择种植标准";
		}
		try {
			LocalDate.parse(plan.getString("plantStime"), DAY_IN);
		} catch (DateTimeParseException e) {
			return "请选择种植时间";
		}
		return null;
	}

	private static BigDecimal number(String text) {
		try {
			return new BigDecimal(text.trim());
		} catch (RuntimeException e) {
			return BigDecimal.ZERO;
		}
	}

	private static JSONObject factor(StubServer server, String kind, String name) {
		for (Object row : server.store.table("plantfactors")) {
			JSONObject factor = (JSONObject) row;
			if (kind.equals(factor.getString("kind")) && factor.getString("name").equals(name)) {
				return factor;
			}
		}
		return null;
	}

	/**
	 * The plan's figures from its variety: seed use and cost, the other costs per mu and the yield
	 * per mu scaled by the land type's and the standard's rates, insurance, the harvest date (start
	 * + maturePeriod) and the end date (harvest + harvestPeriod).
	 */
	private static JSONObject compute(StubServer server, JSONObject input) {
		JSONObject variety = server.store.find("cropvarieties", "id", input.getString("varietyId"));
		JSONObject kind = server.store.find("cropkinds", "id", variety.getString("cropkindId"));
		JSONObject farmer = server.store.find("farmers", "id", input.getString("farmerId"));
		JSONObject land = factor(server, "landType", input.getString("landType"));
		JSONObject standard = factor(server, "plantStandards", input.getString("plantStandards"));
		BigDecimal area = number(input.getString("plantArea"));
		BigDecimal seedUse = area.multiply(number(variety.getString("usePermu")));
		BigDecimal seedCosts = seedUse.multiply(number(variety.getString("unitPrice")));
		BigDecimal otherCosts = area.multiply(number(variety.getString("totalCost")))
				.multiply(land.getBigDecimal("costRate")).multiply(standard.getBigDecimal("costRate"));
		BigDecimal yield = area.multiply(number(variety.getString("yieldPermu")))
				.multiply(land.getBigDecimal("yieldRate")).multiply(standard.getBigDecimal("yieldRate"));
		LocalDate start = LocalDate.parse(input.getString("plantStime"), DAY_IN);
		// number().longValue() drops any fraction of the period, so 90.5 gives 90 days.
		LocalDate harvest = start.plusDays(number(variety.getString("maturePeriod")).longValue());

		JSONObject plan = (JSONObject) input.clone();
		plan.put("farmerName", farmer == null ? null : farmer.getString("realName"));
		plan.put("kindId", kind.getString("id"));
		plan.put("kindName", kind.getString("kindName"));
		plan.put("varietyName", variety.getString("varietyName"));
		plan.put("varietyImageName", variety.getString("imageName"));
		plan.put("plantArea", round(area));
		plan.put("plantStime", start.toString());
		plan.put("harvestTime", harvest.toString());
		plan.put("plantEtime", harvest.plusDays(number(variety.getString("harvestPeriod")).longValue()).toString());
		plan.put("seedUse", round(seedUse));
		plan.put("seedUseUnit", variety.getString("unit"));
		plan.put("seedCosts", round(seedCosts));
		plan.put("totalCosts", round(seedCosts.add(otherCosts)));
		plan.put("estimatedYield", round(yield));
		plan.put("insuranceCost", round(area.multiply(number(variety.getString("insuranceCost")))));
		plan.put("maturePeriod", variety.getString("maturePeriod"));
		return plan;
	}

	/** The computed plan with the variety's event schedule from its start, its fertilizers and pesticides. */
	private static JSONObject details(StubServer server, JSONObject input) {
		JSONObject plan = compute(server, input);
		JSONObject variety = server.store.find("cropvarieties", "id", plan.getString("varietyId"));
		LocalDate start = LocalDate.parse(plan.getString("plantStime"));
		JSONArray events = new JSONArray();
		for (Object row : server.store.table("cropvarietyevents")) {
			JSONObject event = (JSONObject) ((JSONObject) row).clone();
			if (variety.getString("id").equals(event.getString("cropvarietyId"))) {
				event.put("varietyName", variety.getString("varietyName"));
				event.put("eventTime", start.plusDays(number(event.getString("days")).longValue()).toString());
				event.put("evnetFinishStatus", LocalDate.now().isAfter(LocalDate.parse(event.getString("eventTime"))) ? "1" : "0");
				events.add(event);
			}
		}
		Collections.sort(events, (a, b) -> ((JSONObject) a).getString("eventTime").compareTo(((JSONObject) b).getString("eventTime")));
		JSONObject reply = Reply.ok(null);
		reply.put("atPlanCropinfo", plan);
		reply.put("atBasisCropvarietyeventList", events);
		reply.put("atBasisFertilizerList", rows(server, "fertilizers", variety.getJSONArray("fertilizerIds")));
		reply.put("atBasisPesticideList", rows(server, "pesticides", variety.getJSONArray("pesticideIds")));
		return reply;
	}

	private static JSONArray rows(StubServer server, String table, JSONArray ids) {
		JSONArray rows = new JSONArray();
		for (int i = 0; ids != null && i < ids.size(); i++) {
			rows.add(server.store.find(table, "id", ids.getString(i)));
		}
		return rows;
	}

	/** Two decimals at most, without trailing zeros: 6500, 4.2. */
	private static String round(BigDecimal value) {
		BigDecimal rounded = value.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		// setScale(2) then stripTrailingZeros turns 4.20 into 4.2. It turns 6500.00 into 6.5E+3
		// with scale -2, which setScale(0) turns back into 6500.
		return rounded.scale() < 0 ? rounded.setScale(0).toPlainString() : rounded.toPlainString();
	}
}
