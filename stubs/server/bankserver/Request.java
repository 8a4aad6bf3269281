package bankserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the bank's servers: one request as the endpoints see it. params() holds the query
 * parameters and those of a form body; a JSON body is read with json().
 */
public final class Request {

	public final String method;
	public final String path;
	public final String contentType;
	public final String body;
	private final Map<String, String> params = new LinkedHashMap<String, String>();
	private final Map<String, Object> session;

	Request(String method, String path, String query, String contentType, String body,
			Map<String, Object> session) {
		this.method = method;
		this.path = path;
		this.contentType = contentType == null ? "" : contentType;
		this.body = body;
		this.session = session;
		parse(query);
		if (this.contentType.startsWith("application/x-www-form-urlencoded")) {
			parse(body);
		}
	}

	private void parse(String text) {
		if (text == null || text.length() == 0) {
			return;
		}
		try {
			for (String pair : text.split("&")) {
				int eq = pair.indexOf('=');
				String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
				params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public Map<String, String> params() {
		return params;
	}

	public String param(String name) {
		return params.get(name);
	}

	public int intParam(String name, int defaultValue) {
		String value = params.get(name);
		return value == null || value.length() == 0 ? defaultValue : Integer.parseInt(value);
	}

	/** The body as JSON. */
	public JsonElement json() {
		return JsonParser.parseString(body);
	}

	/** The caller's session, kept by the JSESSIONID cookie. */
	public Map<String, Object> session() {
		return session;
	}
}
