package bankserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the bank's servers: an answer. common(...) follows the common server's convention
 * {"state", "message", ...}, bank(...) the mobile bank server's {"RspCode", "RspMsg", ...}.
 */
public final class Response {

	/** "state" of a common server answer that succeeded (DefaultResultKeys.SUCCESS). */
	public static final String STATE_OK = com.brinevik.http.DefaultResultKeys.SUCCESS;

	/** "RspCode" of a mobile bank answer that succeeded. */
	public static final String RSP_OK = "0";

	final int status;
	final String contentType;
	final byte[] body;

	public Response(int status, String contentType, byte[] body) {
		this.status = status;
		this.contentType = contentType;
		this.body = body;
	}

	public static Response json(JsonElement json) {
		return text(200, "application/json; charset=UTF-8", json.toString());
	}

	public static Response text(int status, String contentType, String text) {
		return new Response(status, contentType, text.getBytes(StandardCharsets.UTF_8));
	}

	/** A common server success: data with state and message added. */
	public static Response common(JsonObject data) {
		data.addProperty("state", STATE_OK);
		if (!data.has("message")) {
			data.addProperty("message", "成功");
		}
		return json(data);
	}

	/** A common server refusal. */
	public static Response commonError(String state, String message) {
		JsonObject data = new JsonObject();
		data.addProperty("state", state);
		data.addProperty("message", message);
		return json(data);
	}

	/** A mobile bank success: data with RspCode and RspMsg added. */
	public static Response bank(JsonObject data) {
		data.addProperty("RspCode", RSP_OK);
		if (!data.has("RspMsg")) {
			data.addProperty("RspMsg", "交易成功");
		}
		return json(data);
	}

	/** A mobile bank refusal. */
	public static Response bankError(String code, String message) {
		JsonObject data = new JsonObject();
		data.addProperty("RspCode", code);
		data.addProperty("RspMsg", message);
		return json(data);
	}
}
