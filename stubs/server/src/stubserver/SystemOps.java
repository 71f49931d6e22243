package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * System operations: the newest app version.
 */
public class SystemOps {

	static void register(final StubServer server) {
		// The version row names its APK by path; the answer gives the full url of that file.
		server.register("APK_UPDATE", params -> {
			JSONObject version = (JSONObject) server.store.object("version").clone();
			version.put("url", server.address() + version.getString("url"));
			JSONObject returnData = new JSONObject();
			returnData.put("versionInfo", version);
			return Reply.ok(returnData);
		});
	}
}
