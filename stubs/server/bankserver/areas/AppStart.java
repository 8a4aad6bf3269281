package bankserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import bankserver.Area;
import bankserver.BankServer;
import bankserver.Request;
import bankserver.Response;

/**
 * Stand-in for the bank's servers, the part the app's start calls: the version check (ZJ_VERSION),
 * the ads (ZJ_ADS), the menu list (ZJ_DYMN_LIST), the web white list and the logout (LOGOUT_URL).
 * Data: version.json, ads.json, menus.json, web_white_list.json.
 */
public class AppStart implements Area {

	/** The version the server offers; null offers the one of version.json. A test sets another. */
	public static volatile String offeredVersion;

	@Override
	public void register(final BankServer server) {
		server.common("act036", request -> version(server, request));
		server.common("act201", request -> ads(server, request));
		server.common("act001", AppStart::menus);
		server.common("act_whiteL_001", request -> whiteList());
		server.bank("login/MbankLogin.do?method=logOut", AppStart::logout);
	}

	/** A download address and a note when the offered version is newer than the client's "version". */
	private static Response version(BankServer server, Request request) throws Exception {
		String client = request.param("version");
		if (client == null || client.length() == 0) {
			return Response.commonError("E036", "缺少版本号");
		}
		JsonObject release = BankServer.data("version.json").getAsJsonObject();
		String offered = offeredVersion != null ? offeredVersion : release.get("version").getAsString();
		JsonObject data = new JsonObject();
		if (compare(offered, client) > 0) {
			data.addProperty("url", server.getBaseUrl() + "/download/mbank-" + offered + ".apk");
			data.addProperty("message", String.format(release.get("message").getAsString(), offered));
		} else {
			data.addProperty("message", "已是最新版本");
		}
		return Response.common(data);
	}

	/** Compares dotted version numbers part by part: "1.10" is newer than "1.9". */
	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
			int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}

	/**
	 * The ads of "type" (1 the home page's banner, 2 the page shown at the start) for "branchNo":
	 * an ad without a branch is for every branch, one with a branch for the branches whose number
	 * starts with it.
	 */
	private static Response ads(BankServer server, Request request) throws Exception {
		String type = request.param("type");
		if (type == null) {
			return Response.commonError("E201", "缺少广告类型");
		}
		String branchNo = request.param("branchNo") == null ? "" : request.param("branchNo");
		JsonArray results = new JsonArray();
		for (JsonElement element : BankServer.data("ads.json").getAsJsonArray()) {
			JsonObject ad = element.getAsJsonObject();
			String adBranch = ad.get("ADS_BRANCHNO").getAsString();
			if (ad.get("ADS_TYPE").getAsString().equals(type)
					&& (adBranch.length() == 0 || branchNo.startsWith(adBranch))) {
				if (ad.has("ADS_IMAGE1")) { // a path of this server (HomeMenus)
					ad.addProperty("ADS_IMAGE1", server.getBaseUrl() + ad.get("ADS_IMAGE1").getAsString());
				}
				results.add(ad);
			}
		}
		JsonObject data = new JsonObject();
		data.addProperty("action", request.param("action"));
		data.add("results", results);
		return Response.common(data);
	}

	/** The menus when the client's "menuVersion" is not the current one; none when it is. */
	private static Response menus(Request request) throws Exception {
		JsonObject menus = BankServer.data("menus.json").getAsJsonObject();
		if (menus.get("versionNo").getAsString().equals(request.param("menuVersion"))) {
			menus.add("results", new JsonArray());
		}
		return Response.common(menus);
	}

	/** The hosts web pages may come from, comma-separated, and whether the list is in force. */
	private static Response whiteList() throws Exception {
		JsonObject list = BankServer.data("web_white_list.json").getAsJsonObject();
		StringBuilder hosts = new StringBuilder();
		for (JsonElement host : list.getAsJsonArray("hosts")) {
			hosts.append(hosts.length() == 0 ? "" : ",").append(host.getAsString());
		}
		JsonObject data = new JsonObject();
		data.addProperty("flag", list.get("flag").getAsString());
		data.addProperty("results", hosts.toString());
		return Response.common(data);
	}

	/** Ends the session's login (its "user"), refused when there is none. */
	private static Response logout(Request request) {
		if (request.session().remove("user") == null) {
			return Response.bankError("E0001", "用户未登录");
		}
		JsonObject data = new JsonObject();
		data.addProperty("RspMsg", "退出成功");
		return Response.bank(data);
	}
}
