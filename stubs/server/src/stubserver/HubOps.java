package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The hub screens: mall home, discover feed and farm home.
 */
public class HubOps {

	static void register(final StubServer server) {
		// Banners, the catalogs, the recommended stores (nearest first when a position came, else
		// by total sales) and the best-selling products.
		server.register("STORE_HOME", params -> {
			double lon = params.dbl("lon", 0);
			double lat = params.dbl("lat", 0);
			boolean located = lon != 0 || lat != 0;
			List<JSONObject> shopList = new ArrayList<JSONObject>();
			for (JSONObject shop : server.store.rows("shops")) {
				JSONObject row = new JSONObject(true);
				row.put("id", shop.getString("id"));
				row.put("name", shop.getString("name"));
				row.put("imageName", shop.getString("imageName"));
				row.put("totalCount", shop.getIntValue("totalCount"));
				if (located) {
					row.put("distance", Math.round(MallOps.distance(lon, lat, shop.getDoubleValue("lon"), shop.getDoubleValue("lat")) * 10) / 10.0);
				}
				shopList.add(row);
			}
			shopList.sort(located ? Comparator.comparingDouble((JSONObject o) -> o.getDoubleValue("distance"))
					: Comparator.comparingInt((JSONObject o) -> -o.getIntValue("totalCount")));
			List<JSONObject> products = server.store.rows("products");
			products.sort(Comparator.comparingInt(o -> -o.getIntValue("sellcount")));
			JSONObject returnData = new JSONObject(true);
			returnData.put("pictures", server.store.object("home").getString("pictures"));
			returnData.put("catalogType", server.store.table("catalogs"));
			returnData.put("shopList", shopList.subList(0, Math.min(4, shopList.size())));
			returnData.put("proList", products.subList(0, Math.min(6, products.size())));
			JSONObject reply = Reply.ok(returnData);
			reply.put("totalDataCount", products.size());
			return reply;
		});

		// The discover feed: products by this month's sales, paged by offset.
		server.register("FIND_PRO", params -> {
			List<JSONObject> products = server.store.rows("products");
			products.sort(Comparator.comparingInt(o -> -o.getIntValue("monthCount")));
			int offset = Math.max(0, params.integer("offset", 0));
			int pageSize = Math.max(1, params.integer("pageSize", 10));
			JSONObject returnData = new JSONObject();
			returnData.put("proList", products.subList(Math.min(offset, products.size()), Math.min(offset + pageSize, products.size())));
			JSONObject reply = Reply.ok(returnData);
			reply.put("totalDataCount", products.size());
			return reply;
		});

		// The farm home: the newest news, the most played videos and the recommended experts.
		server.register("FARM_ALLDATE", params -> {
			List<JSONObject> news = server.store.rows("news");
			news.sort(Comparator.comparing((JSONObject o) -> o.getString("newsTime") == null ? "" : o.getString("newsTime")).reversed());
			List<JSONObject> videos = server.store.rows("videos");
			videos.sort(Comparator.comparingInt(o -> -o.getIntValue("playTimes")));
			List<JSONObject> experts = new ArrayList<JSONObject>();
			for (JSONObject expert : server.store.rows("experts")) {
				if (expert.getIntValue("isRecommend") == 1) {
					experts.add(expert);
				}
			}
			JSONObject reply = Reply.ok(null);
			reply.put("atNewsNewsinfoList", news.subList(0, Math.min(3, news.size())));
			reply.put("hotVideoList", videos.subList(0, Math.min(4, videos.size())));
			reply.put("recommendExpertList", experts.subList(0, Math.min(3, experts.size())));
			return reply;
		});
	}

}
