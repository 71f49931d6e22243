package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stores, products and search.
 */
public class MallOps {

	static void register(final StubServer server) {
		// Stores by distance from lon/lat (none sent: as seeded), or by monthly or total sales.
		server.register("ALL_STORE", params -> {
			List<JSONObject> shops = rows(server, "shops");
			String monthSort = params.str("monthSort");
			String totalSort = params.str("totalSort");
			double lon = params.dbl("lon", 0);
			double lat = params.dbl("lat", 0);
			if (!monthSort.isEmpty()) {
				sort(shops, "monthCount", monthSort);
			} else if (!totalSort.isEmpty()) {
				sort(shops, "totalCount", totalSort);
			} else if (lon != 0 || lat != 0) {
				shops.sort(Comparator.comparingDouble(shop -> distance(lon, lat, shop.getDoubleValue("lon"), shop.getDoubleValue("lat"))));
			}
			return Reply.ok(page(shops, params), shops.size());
		});

		// One store, with its follower count and, for a logged-in account, whether it follows it.
		server.register("DETAILS_STORE", params -> {
			JSONObject shop = server.store.find("shops", "id", params.str("shopId"));
			if (shop == null) {
				return Reply.fail("店铺不存在");
			}
			String account = params.user();
			JSONObject details = (JSONObject) shop.clone();
			details.put("fCount", follows(server, shop.getString("id"), null));
			details.put("favriteSID", account != null && follows(server, shop.getString("id"), account) > 0 ? shop.getString("id") : "");
			return Reply.ok(details);
		});

		// A store's reviews: 0 all, 1 good (4-5 stars), 2 medium (3), 3 bad (1-2), with the four counts.
		server.register("COMMENT_STORE", params -> {
			JSONObject shop = server.store.find("shops", "id", params.str("shopId"));
			if (shop == null) {
				return Reply.fail("店铺不存在");
			}
			int sort = params.integer("commentSort", 0);
			int[] counts = new int[4];
			List<JSONObject> comments = new ArrayList<JSONObject>();
			for (JSONObject comment : rows(server, "comments")) {
				if (!shop.getString("id").equals(comment.getString("shopId"))) {
					continue;
				}
				int star = comment.getIntValue("star");
				int type = star >= 4 ? 1 : star == 3 ? 2 : 3;
				counts[0]++;
				counts[type]++;
				if (sort == 0 || sort == type) {
					comments.add(comment);
				}
			}
			comments.sort(Comparator.comparing((JSONObject comment) -> comment.getString("commentDate")).reversed());
			JSONObject count = new JSONObject();
			count.put("totalCount", counts[0]);
			count.put("goodCount", counts[1]);
			count.put("midleCount", counts[2]);
			count.put("noCount", counts[3]);
			JSONObject returnData = new JSONObject();
			returnData.put("commentcount", count);
			returnData.put("commentList", page(comments, params));
			returnData.put("imageName", shop.getString("imageName"));
			returnData.put("shopName", shop.getString("name"));
			return Reply.ok(returnData, comments.size());
		});

		server.register("STARTED_STORE", params -> {
			String account = params.user();
			if (account == null) {
				return Reply.notLoggedIn();
			}
			JSONObject shop = server.store.find("shops", "id", params.str("shopId"));
			if (shop == null) {
				return Reply.fail("店铺不存在");
			}
			if (follows(server, shop.getString("id"), account) == 0) {
				JSONObject follow = new JSONObject(true);
				follow.put("account", account);
				follow.put("shopId", shop.getString("id"));
				server.store.table("follows").add(follow);
			}
			return Reply.message(Reply.ok(null), "关注成功");
		});

		// A store's products, paged.
		server.register("PROLIST_STORE", params -> {
			JSONObject shop = server.store.find("shops", "id", params.str("shopId"));
			if (shop == null) {
				return Reply.fail("店铺不存在");
			}
			List<JSONObject> products = new ArrayList<JSONObject>();
			for (JSONObject product : rows(server, "products")) {
				if (shop.getString("id").equals(product.getString("shopId"))) {
					products.add(product);
				}
			}
			JSONObject returnData = new JSONObject();
			returnData.put("imageName", shop.getString("imageName"));
			returnData.put("shopName", shop.getString("name"));
			returnData.put("proList", page(products, params));
			return Reply.ok(returnData, products.size());
		});

		// Products of a catalog ("" or none: all), by price or by sales, paged.
		server.register("ALL_PRO", params -> {
			String catalog = params.str("catalogType");
			List<JSONObject> products = new ArrayList<JSONObject>();
			for (JSONObject product : rows(server, "products")) {
				if (catalog.isEmpty() || catalog.equals(product.getString("catalogId"))) {
					products.add(product);
				}
			}
			if (!params.str("priceSort").isEmpty()) {
				sort(products, "nowPrice", params.str("priceSort"));
			} else if (!params.str("sellSort").isEmpty()) {
				sort(products, "sellcount", params.str("sellSort"));
			}
			return Reply.ok(page(products, params), products.size());
		});

		server.register("PRO_TYPE", params -> Reply.ok(server.store.table("catalogs"), server.store.table("catalogs").size()));

		// One product, with whether this account collected it.
		server.register("DETAILS_PRO", params -> {
			String account = params.user();
			if (account == null) {
				return Reply.notLoggedIn();
			}
			JSONObject product = server.store.find("products", "id", params.str("productId"));
			if (product == null) {
				return Reply.fail("商品不存在");
			}
			JSONObject details = (JSONObject) product.clone();
			details.put("fPCount", favorites(server, product.getString("id"), null));
			details.put("favritePID", favorites(server, product.getString("id"), account) > 0 ? product.getString("id") : "");
			return Reply.ok(details);
		});

		server.register("STARTED_PRO", params -> {
			String account = params.user();
			if (account == null) {
				return Reply.notLoggedIn();
			}
			JSONObject product = server.store.find("products", "id", params.str("productId"));
			if (product == null) {
				return Reply.fail("商品不存在");
			}
			if (favorites(server, product.getString("id"), account) == 0) {
				JSONObject favorite = new JSONObject(true);
				favorite.put("account", account);
				favorite.put("productId", product.getString("id"));
				server.store.table("favorites").add(favorite);
			}
			return Reply.message(Reply.ok(null), "收藏成功");
		});

		server.register("SHUTDOWN_PRO", params -> {
			String account = params.user();
			if (account == null) {
				return Reply.notLoggedIn();
			}
			String productId = params.str("productId");
			server.store.table("favorites").removeIf(row -> account.equals(((JSONObject) row).getString("account"))
					&& productId.equals(((JSONObject) row).getString("productId")));
			return Reply.message(Reply.ok(null), "取消收藏成功");
		});

		// The latest keywords (half of pageSize), then the most searched ones.
		server.register("SEARCH_TYPE", params -> {
			int pageSize = params.integer("pageSize", 8);
			List<JSONObject> searches = rows(server, "searches");
			List<String> keywords = new ArrayList<String>();
			sort(searches, "time", "desc");
			for (JSONObject search : searches) {
				if (keywords.size() < pageSize / 2) {
					keywords.add(search.getString("keyword"));
				}
			}
			sort(searches, "count", "desc");
			for (JSONObject search : searches) {
				if (keywords.size() < pageSize && !keywords.contains(search.getString("keyword"))) {
					keywords.add(search.getString("keyword"));
				}
			}
			return Reply.ok(keywords, keywords.size());
		});

		// Products whose name holds the keyword, paged; the keyword is recorded for SEARCH_TYPE.
		server.register("SEARCH_PRO", params -> {
			String keyword = params.str("proName").trim();
			List<JSONObject> products = new ArrayList<JSONObject>();
			for (JSONObject product : rows(server, "products")) {
				if (product.getString("name").contains(keyword)) {
					products.add(product);
				}
			}
			if (!keyword.isEmpty() && params.integer("offset", 0) == 0) {
				JSONObject search = server.store.find("searches", "keyword", keyword);
				if (search == null) {
					search = new JSONObject(true);
					search.put("keyword", keyword);
					server.store.table("searches").add(search);
				}
				search.put("count", search.getIntValue("count") + 1);
				search.put("time", server.store.nextId());
			}
			return Reply.ok(page(products, params), products.size());
		});
	}

	/** Copies of a table's rows, to sort and hand out. */
	private static List<JSONObject> rows(StubServer server, String table) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (Object row : server.store.table(table)) {
			rows.add((JSONObject) ((JSONObject) row).clone());
		}
		return rows;
	}

	/** Sorts by a numeric key, "asc" or "desc". */
	private static void sort(List<JSONObject> rows, String key, String direction) {
		Comparator<JSONObject> order = Comparator.comparingDouble(row -> row.getDoubleValue(key));
		rows.sort("asc".equals(direction) ? order : order.reversed());
	}

	/** The rows from offset, at most pageSize of them. */
	private static JSONArray page(List<JSONObject> rows, Params params) {
		int offset = Math.max(0, params.integer("offset", 0));
		int pageSize = params.integer("pageSize", 10);
		JSONArray page = new JSONArray();
		for (int i = offset; i < rows.size() && i < offset + pageSize; i++) {
			page.add(rows.get(i));
		}
		return page;
	}

	/** How many follow the shop; with an account, whether that account does (1 or 0). */
	private static int follows(StubServer server, String shopId, String account) {
		int count = 0;
		for (Object row : server.store.table("follows")) {
			JSONObject follow = (JSONObject) row;
			if (shopId.equals(follow.getString("shopId")) && (account == null || account.equals(follow.getString("account")))) {
				count++;
			}
		}
		return count;
	}

	/** How many collected the product; with an account, whether that account did. */
	private static int favorites(StubServer server, String productId, String account) {
		int count = 0;
		for (Object row : server.store.table("favorites")) {
			JSONObject favorite = (JSONObject) row;
			if (productId.equals(favorite.getString("productId")) && (account == null || account.equals(favorite.getString("account")))) {
				count++;
			}
		}
		return count;
	}

	/** Kilometres between two points on the earth. */
	static double distance(double lon1, double lat1, double lon2, double lat2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
