package bankserver.areas;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import bankserver.Area;
import bankserver.BankServer;
import bankserver.Request;
import bankserver.Response;

/**
 * Stand-in for the bank's servers, the HCE login (HCE_URL_UNIQUE): the wallet id (MHL_LOGONID) of
 * the customer logged in on this session (Login's "account"), from hce_wallets.json.
 */
public class Hce implements Area {

	@Override
	public void register(BankServer server) {
		server.bank("login/HCELogin.do?method=auth", Hce::walletLogin);
	}

	private static Response walletLogin(Request request) throws Exception {
		Object account = request.session().get("account");
		if (account == null) {
			return Response.bankError("HC01", "用户未登录");
		}
		JsonElement wallet = BankServer.data("hce_wallets.json").getAsJsonObject().get(account.toString());
		if (wallet == null) {
			return Response.bankError("HC02", "该客户未开通手机钱包");
		}
		JsonObject data = new JsonObject();
		data.addProperty("MHL_LOGONID", wallet.getAsString());
		return Response.bank(data);
	}
}
