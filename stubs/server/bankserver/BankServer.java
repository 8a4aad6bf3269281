package bankserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import com.brinevik.zjrc.mbank.android.consts.AppConfig;

/**
 * Stand-in for the bank's two servers, which cannot be had: the common server
 * (AppConfig.commonBaseUrl, "mobileBank.shtml?action=..."), the mobile bank server
 * (AppConfig.appBaseUrl, "path.do?method=...") and the paths the JS bridge posts to
 * (http.ServerConfig.buildServerPath). It runs the JDK's HTTP server on 127.0.0.1 and a free
 * port; the endpoints come from the Area classes in bankserver.areas and compute their answers
 * from the request and from the files in stubs/server/data.
 */
public final class BankServer {

	public static final String COMMON_PATH = "/appcommon2/mobileBank.shtml";
	public static final String BANK_PREFIX = "/appbank2/";

	private static BankServer shared;

	private final HttpServer http;
	private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<String, Endpoint>();
	private final Map<String, Map<String, Object>> sessions = new ConcurrentHashMap<String, Map<String, Object>>();

	private BankServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this::serve);
		http.setExecutor(Executors.newCachedThreadPool());
	}

	/** Starts a server with the endpoints of every area. */
	public static BankServer start() throws IOException {
		BankServer server = new BankServer();
		server.registerAreas();
		server.http.start();
		return server;
	}

	/** One server for the whole run (of this class loader), started on first use. */
	public static synchronized BankServer shared() throws IOException {
		if (shared == null) {
			shared = start();
		}
		return shared;
	}

	public void stop() {
		http.stop(0);
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	/** http://127.0.0.1:port */
	public String getBaseUrl() {
		return "http://127.0.0.1:" + getPort();
	}

	/**
	 * Points the app's own settings at this server: the AppConfig fields from which
	 * SplashActivity.initServerUrls builds the base URLs, the base URLs themselves, and
	 * http.ServerConfig for the JS bridge's posts.
	 */
	public void pointApp() {
		AppConfig.protocolPrefix = "http://";
		AppConfig.serverHost = "127.0.0.1";
		AppConfig.serverPath = String.valueOf(getPort());
		AppConfig.serverHostBackup = "127.0.0.1";
		AppConfig.serverPathBackup = String.valueOf(getPort());
		AppConfig.appBaseUrl = getBaseUrl() + BANK_PREFIX;
		AppConfig.commonBaseUrl = getBaseUrl() + "/appcommon2/";
		com.brinevik.http.ServerConfig.setServerIp(getBaseUrl());
	}

	/** Common server: mobileBank.shtml?action=... (UrlConfig.zjUrls). */
	public void common(String action, Endpoint endpoint) {
		endpoints.put("common:" + action, endpoint);
	}

	/**
	 * Mobile bank server: a path of UrlConfig.mbankUrls below appBaseUrl, with or without its
	 * method, e.g. "login/MbankLogin.do?method=auth" or "common/ImageCode.do".
	 */
	public void bank(String pathAndMethod, Endpoint endpoint) {
		endpoints.put("bank:" + pathAndMethod, endpoint);
	}

	/** Any other absolute path, e.g. "/mbank/query.do" for the JS bridge. */
	public void route(String path, Endpoint endpoint) {
		endpoints.put("route:" + path, endpoint);
	}

	/** A JSON file of stubs/server/data (another folder with -Dbankserver.data). */
	public static JsonElement data(String name) throws IOException {
		File file = new File(System.getProperty("bankserver.data", "stubs/server/data"), name);
		return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	private void registerAreas() {
		URL dir = BankServer.class.getResource("areas");
		if (dir == null || !"file".equals(dir.getProtocol())) {
			return;
		}
		String[] names = new File(dir.getPath()).list();
		Arrays.sort(names);
		for (String name : names) {
			if (!name.endsWith(".class") || name.contains("$")) {
				continue;
			}
			try {
				Class<?> type = Class.forName("bankserver.areas." + name.substring(0, name.length() - 6), true,
						BankServer.class.getClassLoader());
				if (Area.class.isAssignableFrom(type) && !type.isInterface()) {
					((Area) type.getDeclaredConstructor().newInstance()).register(this);
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("area " + name, e);
			}
		}
	}

	private Endpoint find(String path, Map<String, String> params) {
		if (path.equals(COMMON_PATH)) {
			return endpoints.get("common:" + params.get("action"));
		}
		if (path.startsWith(BANK_PREFIX)) {
			String rest = path.substring(BANK_PREFIX.length());
			Endpoint endpoint = endpoints.get("bank:" + rest + "?method=" + params.get("method"));
			return endpoint != null ? endpoint : endpoints.get("bank:" + rest);
		}
		return endpoints.get("route:" + path);
	}

	private void serve(HttpExchange exchange) throws IOException {
		Response response;
		try {
			String sessionId = sessionId(exchange);
			Map<String, Object> session = sessions.get(sessionId);
			if (session == null) {
				session = new ConcurrentHashMap<String, Object>();
				sessions.put(sessionId, session);
				exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + sessionId + "; Path=/");
			}
			Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
					exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders().getFirst("Content-Type"),
					new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), session);
			Endpoint endpoint = find(request.path, request.params());
			response = endpoint == null ? Response.text(404, "text/plain", "no endpoint: " + exchange.getRequestURI())
					: endpoint.handle(request);
		} catch (Exception e) {
			response = Response.text(500, "text/plain", String.valueOf(e));
		}
		exchange.getResponseHeaders().add("Content-Type", response.contentType);
		exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(response.body);
		out.close();
	}

	private static String sessionId(HttpExchange exchange) {
		String cookies = exchange.getRequestHeaders().getFirst("Cookie");
		if (cookies != null) {
			for (String cookie : cookies.split(";")) {
				String[] pair = cookie.trim().split("=", 2);
				if (pair.length == 2 && pair[0].equals("JSESSIONID")) {
					return pair[1];
				}
			}
		}
		return UUID.randomUUID().toString();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
