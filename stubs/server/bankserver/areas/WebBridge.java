package bankserver.areas;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import bankserver.Area;
import bankserver.BankServer;
import bankserver.Response;

/**
 * Stand-in for the bank's servers: what the web pages reach through the JS bridge. The pages' posts
 * (NativePlugin.post/postCache) go to /mbank/query.do, which answers with the posted parameters,
 * their count and the number of posts of the caller's session; the login check answers the
 * customer the session logged in (session keys CUS_NO and MOBILE_NO, which the login puts there);
 * the logout ends the session.
 */
public class WebBridge implements Area {

	@Override
	public void register(BankServer server) {
		server.route("/mbank/query.do", request -> {
			Map<String, Object> session = request.session();
			int calls = session.containsKey("queries") ? (Integer) session.get("queries") + 1 : 1;
			session.put("queries", calls);
			JsonElement params = request.body.trim().isEmpty() ? new JsonObject() : request.json();
			JsonObject data = new JsonObject();
			data.add("params", params);
			data.addProperty("count", params.isJsonObject() ? params.getAsJsonObject().size() : 0);
			data.addProperty("calls", calls);
			return Response.bank(data);
		});
		server.bank("checkLoginStatus.do?method=checkLoginStatus", request -> {
			Object customer = request.session().get("CUS_NO");
			if (customer == null) {
				return Response.bankError("1", "用户未登录");
			}
			JsonObject data = new JsonObject();
			data.addProperty("CUS_NO", customer.toString());
			data.addProperty("MOBILE_NO", String.valueOf(request.session().get("MOBILE_NO")));
			return Response.bank(data);
		});
		server.bank("login/MbankLogin.do?method=logOut", request -> {
			request.session().clear();
			return Response.bank(new JsonObject());
		});
	}
}
