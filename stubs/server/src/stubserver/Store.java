package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's data, in memory: each data/NAME.json is one table (a JSON array of rows) or one
 * JSON object, seeded when the server starts.
 */
public class Store {
	private final Map<String, Object> tables = new HashMap<String, Object>();
	private int lastId = 1000;

	public Store(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.getName().endsWith(".json")) {
				try {
					String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
					tables.put(file.getName().replace(".json", ""), JSON.parse(json, Feature.OrderedField));
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			}
		}
	}

	public JSONArray table(String name) {
		Object table = tables.get(name);
		if (table == null) {
			table = new JSONArray();
			tables.put(name, table);
		}
		return (JSONArray) table;
	}

	public JSONObject object(String name) {
		return (JSONObject) tables.get(name);
	}

	/** The first row whose key holds the value, or null. */
	public JSONObject find(String table, String key, Object value) {
		for (Object row : table(table)) {
			if (String.valueOf(value).equals(String.valueOf(((JSONObject) row).get(key)))) {
				return (JSONObject) row;
			}
		}
		return null;
	}

	/** The table's rows, as a list. */
	public List<JSONObject> rows(String name) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (Object row : table(name)) {
			rows.add((JSONObject) row);
		}
		return rows;
	}

	/** The table's rows that belong to the account. */
	public List<JSONObject> rowsOf(String name, String account) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject row : rows(name)) {
			if (account.equals(row.getString("account"))) {
				rows.add(row);
			}
		}
		return rows;
	}

	/** A new id, numeric and unused by any seeded row. */
	public synchronized int nextId() {
		return ++lastId;
	}
}
