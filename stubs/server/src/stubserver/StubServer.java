package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend's stand-in: an HTTP server on 127.0.0.1, at the port of the app's server_address
 * setting. POST /api/NAME runs the operation that ServerInterfaceDefinition calls OPT_NAME; any
 * other GET serves a file under stubs/server/files. Its data is seeded from stubs/server/data and
 * kept in memory.
 */
public class StubServer {

	/** One operation: reads the request's parameters and gives the JSON answer. */
	public interface Operation {
		JSONObject handle(Params params);
	}

	public static final File HOME = new File(System.getProperty("stubs.server", "stubs/server"));
	private static StubServer running;

	public Store store;
	public final Sessions sessions = new Sessions();
	private final Map<String, Operation> operations = new HashMap<String, Operation>();
	private final int port;
	private HttpServer server;

	public StubServer(int port) {
		this.port = port;
		this.store = new Store(new File(HOME, "data"));
		SystemOps.register(this);
		AccountOps.register(this);
		OrderOps.register(this);
		MallOps.register(this);
		PortalOps.register(this);
		FinancePlantOps.register(this);
		HubOps.register(this);
	}

	public void register(String name, Operation operation) {
		operations.put(name, operation);
	}

	/** The address the app is set to use, such as http://127.0.0.1:18080. */
	public String address() {
		return "http://127.0.0.1:" + port;
	}

	/** Starts the one in-process server; each call gives that same server with its data seeded afresh. */
	public static synchronized StubServer start() throws IOException {
		if (running == null) {
			running = new StubServer(configuredPort());
			running.listen();
		} else {
			synchronized (running) {
				running.store = new Store(new File(HOME, "data"));
			}
		}
		return running;
	}

	public static void main(String[] args) throws IOException {
		StubServer stubServer = new StubServer(configuredPort());
		stubServer.listen();
		System.out.println("stub server listening on " + stubServer.address());
	}

	/** The port of server_address in the app's src/main/res/values/config.xml. */
	static int configuredPort() throws IOException {
		File config = new File(HOME, "../../src/main/res/values/config.xml");
		String xml = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		Matcher matcher = Pattern.compile("name=\"server_address\"[^>]*>([^<]+)<").matcher(xml);
		if (!matcher.find()) {
			throw new IOException("no server_address in " + config);
		}
		return URI.create(matcher.group(1).trim()).getPort();
	}

	private void listen() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setExecutor(Executors.newFixedThreadPool(4));
		server.createContext("/", this::serve);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if (path.startsWith("/api/")) {
				Operation operation = operations.get(path.substring("/api/".length()));
				if (operation == null) {
					send(exchange, 404, "text/plain", "no such operation".getBytes(StandardCharsets.UTF_8));
					return;
				}
				Params params = Params.read(exchange, readAll(exchange.getRequestBody()), this);
				JSONObject answer;
				synchronized (this) {
					answer = operation.handle(params);
				}
				send(exchange, 200, "application/json;charset=utf-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
			} else {
				File file = new File(new File(HOME, "files"), path).getCanonicalFile();
				if (!file.getPath().startsWith(new File(HOME, "files").getCanonicalPath()) || !file.isFile()) {
					send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
					return;
				}
				send(exchange, 200, Files.probeContentType(file.toPath()), Files.readAllBytes(file.toPath()));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		return out.toByteArray();
	}
}
