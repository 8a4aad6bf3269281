package bankserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;

import bankserver.Area;
import bankserver.BankServer;
import bankserver.Request;
import bankserver.Response;

/**
 * Stand-in for the bank's servers: shake to transfer (the payees near a position, the transfer
 * page of the one chosen) and the loan rate list, from data/yao_payees.json and data/loan_rates.json.
 */
public class ShakeAndRates implements Area {

	/** Payees within this distance of the shaker are near. */
	static final double NEAR_METRES = 1000;

	@Override
	public void register(final BankServer server) {
		// Bank_URL_Yao: posX is the longitude, posY the latitude
		server.bank("transfer/ShakeForTransfer.do?method=queryPayees", request -> {
			double lng;
			double lat;
			try {
				lng = Double.parseDouble(request.param("posX"));
				lat = Double.parseDouble(request.param("posY"));
			} catch (RuntimeException e) {
				return Response.bankError("YAO001", "位置信息有误");
			}
			JsonArray results = new JsonArray();
			for (JsonElement element : BankServer.data("yao_payees.json").getAsJsonArray()) {
				JsonObject payee = element.getAsJsonObject();
				if (distance(lat, lng, payee.get("lat").getAsDouble(), payee.get("lng").getAsDouble()) <= NEAR_METRES) {
					JsonObject found = new JsonObject();
					found.add("SFT_REC_ACCOUNT", payee.get("SFT_REC_ACCOUNT"));
					found.add("SFT_REC_NAME", payee.get("SFT_REC_NAME"));
					results.add(found);
				}
			}
			JsonObject data = new JsonObject();
			data.addProperty("SameCode", results.size() == 0 ? 1 : 0);
			data.addProperty("sameErrMsg", results.size() == 0 ? "附近没有正在摇一摇的收款人" : "");
			data.add("results", results);
			return Response.bank(data);
		});
		// Bank_URL_YaoUrl: the transfer page for a payee of the list
		server.bank("transfer/ShakeForTransfer.do?method=choosePayee", request -> {
			JsonObject payee = payee(request.param("SFT_REC_ACCOUNT"));
			if (payee == null) {
				return Response.bankError("YAO002", "收款人不存在");
			}
			JsonObject data = new JsonObject();
			data.addProperty("url", server.getBaseUrl() + "/mbank/transfer/shakeTransfer.html?account="
					+ payee.get("SFT_REC_ACCOUNT").getAsString() + "&name="
					+ URLEncoder.encode(payee.get("SFT_REC_NAME").getAsString(), "UTF-8"));
			return Response.bank(data);
		});
		// AppUtil.fetchRateList: <rate><code>longest term in months</code><value>annual rate in %</value></rate>
		server.bank("finance/LoanRate.do?method=queryRateList", request -> {
			StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rates>\n");
			for (JsonElement element : BankServer.data("loan_rates.json").getAsJsonArray()) {
				JsonObject rate = element.getAsJsonObject();
				xml.append("  <rate>\n    <code>").append(rate.get("code").getAsString()).append("</code>\n    <value>")
						.append(rate.get("value").getAsString()).append("</value>\n  </rate>\n");
			}
			return Response.text(200, "text/xml; charset=UTF-8", xml.append("</rates>\n").toString());
		});
	}

	private static JsonObject payee(String account) throws Exception {
		for (JsonElement element : BankServer.data("yao_payees.json").getAsJsonArray()) {
			if (element.getAsJsonObject().get("SFT_REC_ACCOUNT").getAsString().equals(account)) {
				return element.getAsJsonObject();
			}
		}
		return null;
	}

	/** Great-circle distance in metres. */
	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
