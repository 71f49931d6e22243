package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A request's parameters: the flat form keys and the keys of its info JSON in one map, and any
 * uploaded files by field name.
 */
public class Params {
	public final JSONObject values = new JSONObject();
	public final Map<String, byte[]> files = new HashMap<String, byte[]>();
	public final StubServer server;

	private Params(StubServer server) {
		this.server = server;
	}

	static Params read(HttpExchange exchange, byte[] body, StubServer server) throws UnsupportedEncodingException {
		Params params = new Params(server);
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			params.addForm(query);
		}
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			params.addMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()));
		} else {
			params.addForm(new String(body, StandardCharsets.UTF_8));
		}
		String info = params.values.getString("info");
		if (info != null && info.trim().startsWith("{")) {
			params.values.putAll(JSON.parseObject(info));
		}
		return params;
	}

	private void addForm(String form) throws UnsupportedEncodingException {
		for (String pair : form.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
			values.put(key, value);
		}
	}

	/** Splits the body at the boundary; a part with a filename is a file, the others are fields. */
	private void addMultipart(byte[] body, String boundary) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : text.split("--" + boundary)) {
			int headerEnd = part.indexOf("\r\n\r\n");
			if (headerEnd < 0) {
				continue;
			}
			String headers = part.substring(0, headerEnd);
			String content = part.substring(headerEnd + 4);
			if (content.endsWith("\r\n")) {
				content = content.substring(0, content.length() - 2);
			}
			String name = attribute(headers, "name");
			if (name == null) {
				continue;
			}
			if (attribute(headers, "filename") != null) {
				files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
			} else {
				values.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
	}

	private static String attribute(String headers, String attribute) {
		int at = headers.indexOf(" " + attribute + "=\"");
		if (at < 0) {
			at = headers.indexOf(";" + attribute + "=\"");
		}
		if (at < 0) {
			return null;
		}
		int start = at + attribute.length() + 3;
		return headers.substring(start, headers.indexOf('"', start));
	}

	/** The text value, or "" when the key is absent. */
	public String str(String key) {
		String value = values.getString(key);
		return value == null ? "" : value;
	}

	public int integer(String key, int absent) {
		String value = str(key).trim();
		if (value.isEmpty()) {
			return absent;
		}
		try {
			return (int) Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return absent;
		}
	}

	public double dbl(String key, double absent) {
		try {
			return Double.parseDouble(str(key).trim());
		} catch (NumberFormatException e) {
			return absent;
		}
	}

	/** The mall account whose token and account both came with the request, else null. */
	public String user() {
		return server.sessions.user(str("token"), str("account"));
	}

	/** The farmer (username) whose farm token came with the request, else null. */
	public String farmer() {
		return server.sessions.farmer(str("token"));
	}
}
