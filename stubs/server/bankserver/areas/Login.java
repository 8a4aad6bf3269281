package bankserver.areas;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import bankserver.Area;
import bankserver.BankServer;
import bankserver.Request;
import bankserver.Response;

import com.brinevik.mbank.util.security.AesUtil;
import com.brinevik.zjrc.mbank.android.utils.Base64Util;
import com.brinevik.zjrc.mbank.android.utils.SecureStringUtil;

/**
 * Stand-in for the bank's login server: the captcha image of a code kept in the session, the
 * confused codes (the key of the login password), the login against the users of users.json, the
 * SMS code for a device binding (the SMS goes to the outbox, from the bank's SMS number), the
 * binding itself and the logout. Bound devices live as long as the server.
 */
public class Login implements Area {

	/** Users by account, as users.json holds them when a server starts. */
	static final Map<String, JsonObject> users = new ConcurrentHashMap<String, JsonObject>();
	/** Bound device numbers by account. */
	static final Map<String, Set<String>> devices = new ConcurrentHashMap<String, Set<String>>();
	/** The SMS the bank sent, oldest first: {from, to, text}. */
	public static final List<String[]> outbox = new CopyOnWriteArrayList<String[]>();
	/** The code of the last captcha drawn, as a user reads it off the image. */
	public static volatile String lastCaptcha;

	private static final SecureRandom random = new SecureRandom();
	private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
	/** The segments a-g of each digit: {x, y, width, height} in a 20×30 cell. */
	private static final int[][] SEGMENTS = { { 3, 0, 14, 3 }, { 17, 2, 3, 12 }, { 17, 16, 3, 12 }, { 3, 27, 14, 3 },
			{ 0, 16, 3, 12 }, { 0, 2, 3, 12 }, { 3, 13, 14, 3 } };
	private static final int[] DIGITS = { 0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F };

	@Override
	public void register(BankServer server) {
		users.clear();
		devices.clear();
		try {
			for (JsonElement user : BankServer.data("users.json").getAsJsonArray()) {
				String account = user.getAsJsonObject().get("account").getAsString();
				users.put(account, user.getAsJsonObject());
				for (JsonElement device : user.getAsJsonObject().getAsJsonArray("devices")) {
					bind(account, device.getAsString());
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		server.bank("common/ImageCode.do", this::captcha);
		server.bank("login/MbankLogin.do?method=getConfusedCode", this::confusedCode);
		server.bank("login/MbankLogin.do?method=auth", this::login);
		server.bank("common/sms.do?method=send", this::sendSms);
		server.bank("login/MbankLogin.do?method=deviceBind", this::deviceBind);
		server.bank("login/MbankLogin.do?method=logOut", request -> {
			request.session().clear();
			JsonObject data = new JsonObject();
			data.addProperty("RspMsg", "已安全退出");
			return Response.bank(data);
		});
	}

	/** Binds a device number to a customer. */
	public static void bind(String account, String deviceNo) {
		devices.computeIfAbsent(account, a -> ConcurrentHashMap.newKeySet()).add(deviceNo);
	}

	private static String code(String chars, int length) {
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < length; i++) {
			code.append(chars.charAt(random.nextInt(chars.length())));
		}
		return code.toString();
	}

	/** Four digits drawn as segments; the code stays in the session for one login. */
	private Response captcha(Request request) throws IOException {
		String code = code("0123456789", 4);
		request.session().put("captcha", code);
		lastCaptcha = code;
		BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(0xDDE3EA));
		g.fillRect(0, 0, 100, 40);
		g.setColor(new Color(0x1F2A38));
		for (int i = 0; i < 4; i++) {
			int mask = DIGITS[code.charAt(i) - '0'];
			for (int s = 0; s < 7; s++) {
				if ((mask >> s & 1) != 0) {
					int[] r = SEGMENTS[s];
					g.fillRect(8 + i * 23 + r[0], 5 + r[1], r[2], r[3]);
				}
			}
		}
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return new Response(200, "image/png", out.toByteArray());
	}

	/** Four codes of four characters: together the AES key of the login password. */
	private Response confusedCode(Request request) {
		JsonObject data = new JsonObject();
		StringBuilder key = new StringBuilder();
		for (int i = 1; i <= 4; i++) {
			String code = code(CHARS, 4);
			data.addProperty("confusedCode" + i, code);
			key.append(code);
		}
		request.session().put("confusedKey", key.toString());
		return Response.bank(data);
	}

	private Response login(Request request) {
		Map<String, Object> session = request.session();
		String captcha = (String) session.remove("captcha");
		String key = (String) session.remove("confusedKey");
		if (captcha == null || !captcha.equals(request.param("captcha"))) {
			return Response.bankError("LG01", "验证码错误");
		}
		String account = request.param("account");
		JsonObject user = account == null ? null : users.get(account);
		String password = null;
		try {
			password = new String(AesUtil.decrypt(Base64Util.decode(request.param("password")),
					AesUtil.toKey(key.getBytes("UTF-8"))), "UTF-8");
		} catch (Exception e) {
			// not encrypted with the codes of this session
		}
		if (user == null || !user.get("password").getAsString().equals(password)) {
			return Response.bankError("LG02", "用户名或密码错误");
		}
		String deviceNo = request.param("deviceNo");
		String equipNo = UUID.randomUUID().toString().replace("-", "");
		session.put("account", account);
		session.put("deviceNo", deviceNo == null ? "" : deviceNo);
		session.put("equipNo", equipNo);
		session.put("CUS_NO", user.get("CUS_NO").getAsString());
		session.put("MOBILE_NO", user.get("MOBILE_NO").getAsString());
		JsonObject data = user.deepCopy();
		data.remove("account");
		data.remove("password");
		data.remove("maxBind");
		data.remove("devices");
		Set<String> bound = devices.getOrDefault(account, ConcurrentHashMap.newKeySet());
		data.addProperty("isBind", bound.contains(deviceNo) ? "1" : "0");
		data.addProperty("isMaxBind", bound.size() >= user.get("maxBind").getAsInt() ? "1" : "0");
		data.addProperty("session_equipNo", equipNo);
		data.addProperty("LOGIN_STATUS", "1");
		if (user.has("lastLogin")) {
			data.addProperty("LAST_LOGIN_DATE", user.get("lastLogin").getAsString());
		}
		user.addProperty("lastLogin", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		return Response.bank(data);
	}

	/** Body {"mobile", "cusNo"}: a six-digit code to the mobile of the customer logged in. */
	private Response sendSms(Request request) {
		Map<String, Object> session = request.session();
		JsonObject user = users.get(String.valueOf(session.get("account")));
		if (user == null) {
			return Response.bankError("SM01", "请先登录");
		}
		JsonObject body = request.json().getAsJsonObject();
		String mobile = user.get("MOBILE").getAsString();
		if (!body.has("mobile") || !mobile.equals(body.get("mobile").getAsString())) {
			return Response.bankError("SM02", "手机号码与客户信息不符");
		}
		String code = code("0123456789", 6);
		session.put("smsCode", code);
		outbox.add(new String[] { user.get("ZJRCU_SMS_NO").getAsString(), mobile,
				"您正在绑定手机银行设备，验证码为" + code + "，请勿泄露。" });
		JsonObject data = new JsonObject();
		data.addProperty("RspMsg", "短信已发送");
		// the serial number of the message, not the code
		data.addProperty("sms_code", String.format("%06d", outbox.size()));
		return Response.bank(data);
	}

	/** Body {"phone", "password", "token", "captcha"}: binds the device of this login. */
	private Response deviceBind(Request request) {
		Map<String, Object> session = request.session();
		String account = String.valueOf(session.get("account"));
		JsonObject user = users.get(account);
		if (user == null) {
			return Response.bankError("BD01", "请先登录");
		}
		JsonObject body = request.json().getAsJsonObject();
		if (!session.get("equipNo").equals(text(body, "token"))) {
			return Response.bankError("BD02", "绑定信息已失效，请重新登录");
		}
		if (!text(body, "captcha").equals(session.get("smsCode"))) {
			return Response.bankError("BD03", "短信验证码错误");
		}
		if (!user.get("password").getAsString().equals(SecureStringUtil.decrypt(text(body, "password")))) {
			return Response.bankError("BD04", "登录密码错误");
		}
		if (devices.getOrDefault(account, ConcurrentHashMap.newKeySet()).size() >= user.get("maxBind").getAsInt()) {
			return Response.bankError("BD05", "绑定已达上限");
		}
		session.remove("smsCode");
		bind(account, (String) session.get("deviceNo"));
		JsonObject data = new JsonObject();
		data.addProperty("RspMsg", "设备绑定成功");
		return Response.bank(data);
	}

	private static String text(JsonObject body, String name) {
		return body.has(name) ? body.get(name).getAsString() : "";
	}
}
