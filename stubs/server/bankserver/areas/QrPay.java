package bankserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import bankserver.Area;
import bankserver.BankServer;
import bankserver.Request;
import bankserver.Response;

/**
 * Stand-in for the bank's servers: QR payment and saved QR codes. A device pays with the cards
 * qrpay.json gives for its MAC; each card list and refresh issues a new code, a URL of this server
 * (/qr/pay?code=...). A cashier who scans it calls that URL with an amount, which places an order
 * on the code: up to noPasswordLimit it is paid at once, above it waits until the payer confirms
 * (queryloginPw). The app asks for the orders of the codes it shows (queryQRCodeInfo); an order
 * answers loginType 0 when paid, 1 while waiting (passwordCount confirmations allowed), 2 when the
 * cashier cancelled it. The saved codes (act00222) are those of the customer given.
 */
public class QrPay implements Area {

	private static final String QR = "QRCode/QRCode.do?method=";

	/** code -> card number */
	private final Map<String, String> codes = new ConcurrentHashMap<String, String>();
	/** code -> its order */
	private final Map<String, JsonObject> orders = new ConcurrentHashMap<String, JsonObject>();
	private final SecureRandom random = new SecureRandom();
	private BankServer server;

	@Override
	public void register(BankServer server) {
		this.server = server;
		server.bank(QR + "getCardList", request -> {
			JsonObject device = device(request);
			JsonObject data = new JsonObject();
			JsonArray list = new JsonArray();
			if (device != null) {
				data.add("custType", device.get("custType"));
				for (JsonElement card : device.getAsJsonArray("cards")) {
					list.add(newCode(card.getAsJsonObject()));
				}
			}
			data.add("list", list);
			return Response.bank(data);
		});
		server.bank(QR + "newQRCode", request -> {
			JsonObject device = device(request);
			if (device != null) {
				for (JsonElement card : device.getAsJsonArray("cards")) {
					if (card.getAsJsonObject().get("cardNo").getAsString().equals(request.param("cardNo"))) {
						return Response.bank(newCode(card.getAsJsonObject()));
					}
				}
			}
			return Response.bankError("QR01", "该卡未开通二维码支付");
		});
		server.bank(QR + "queryQRCodeInfo", request -> {
			String asked = request.param("qrCode");
			for (String codeUrl : asked == null ? new String[0] : asked.split(",")) {
				JsonObject order = orders.get(code(codeUrl));
				if (order != null) {
					return Response.bank(order.deepCopy());
				}
			}
			JsonObject none = new JsonObject();
			none.addProperty("loginType", 0);
			none.addProperty("passwordCount", 0);
			none.addProperty("requestUrl", "");
			return Response.bank(none);
		});
		server.bank(QR + "queryloginPw", request -> order(request.param("orderNo"), true));
		server.bank(QR + "goToJsp", request -> order(request.param("orderNo"), false));
		// the cashier's terminal: scans a code and asks for amount
		server.route("/qr/pay", request -> {
			String code = request.param("code");
			if (!codes.containsKey(code) || orders.containsKey(code)) {
				return Response.bankError("QR02", "二维码无效");
			}
			double amount = Double.parseDouble(request.param("amount"));
			boolean paid = amount <= BankServer.data("qrpay.json").getAsJsonObject().get("noPasswordLimit").getAsDouble();
			JsonObject order = new JsonObject();
			order.addProperty("orderNo", code);
			order.addProperty("amount", request.param("amount"));
			setState(order, paid ? 0 : 1);
			orders.put(code, order);
			return Response.bank(order.deepCopy());
		});
		server.route("/qr/cancel", request -> {
			JsonObject order = orders.get(request.param("orderNo"));
			if (order == null) {
				return Response.bankError("QR03", "订单不存在");
			}
			setState(order, 2);
			return Response.bank(order.deepCopy());
		});
		server.common("act00222", request -> {
			JsonElement saved = BankServer.data("qrpay.json").getAsJsonObject().getAsJsonObject("gallery")
					.get(String.valueOf(request.param("custNo")));
			JsonObject data = new JsonObject();
			data.addProperty("action", "act00222");
			data.add("results", saved == null ? new JsonArray() : saved);
			return Response.common(data);
		});
	}

	private JsonObject device(Request request) throws Exception {
		JsonElement device = BankServer.data("qrpay.json").getAsJsonObject().getAsJsonObject("devices")
				.get(request.param("mobileMac"));
		return device == null ? null : device.getAsJsonObject();
	}

	private JsonObject newCode(JsonObject card) {
		String code = String.format("%018d", (random.nextLong() & Long.MAX_VALUE) % 1000000000000000000L);
		codes.put(code, card.get("cardNo").getAsString());
		JsonObject vo = new JsonObject();
		vo.add("cardNo", card.get("cardNo"));
		vo.addProperty("codeUrl", server.getBaseUrl() + "/qr/pay?code=" + code);
		vo.add("needLogin", card.get("needLogin"));
		return vo;
	}

	private static String code(String codeUrl) {
		return codeUrl.substring(codeUrl.indexOf("code=") + 5);
	}

	/** The order's state as the app reads it: loginType, passwordCount and the address to go on. */
	private void setState(JsonObject order, int loginType) {
		String orderNo = order.get("orderNo").getAsString();
		order.addProperty("loginType", loginType);
		order.addProperty("passwordCount", loginType == 1 ? 3 : 0);
		order.addProperty("requestUrl", server.getBaseUrl() + BankServer.BANK_PREFIX + QR
				+ (loginType == 1 ? "queryloginPw" : "goToJsp") + "&orderNo=" + orderNo);
	}

	private Response order(String orderNo, boolean confirm) {
		JsonObject order = orderNo == null ? null : orders.get(orderNo);
		if (order == null) {
			return Response.bankError("QR03", "订单不存在");
		}
		if (confirm && order.get("loginType").getAsInt() == 1) {
			setState(order, 0);
		}
		return Response.bank(order.deepCopy());
	}
}
