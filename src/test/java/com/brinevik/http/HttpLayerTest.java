package com.brinevik.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import bankserver.BankServer;
import bankserver.Response;

import com.brinevik.zjrc.mbank.android.android.entity.branch.AdInfoResponse;
import com.brinevik.zjrc.mbank.android.android.entity.login.LoginInfoResponse;
import com.brinevik.zjrc.mbank.android.consts.AppConfig;

/** Requests through HttpManager to the server replacement, answered through the app's handlers. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

	private static BankServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = BankServer.start();
		// ads numbered from "from", as many as "count" asks
		server.common("test_ads", request -> {
			JsonArray results = new JsonArray();
			for (int i = 0; i < request.intParam("count", 0); i++) {
				JsonObject ad = new JsonObject();
				ad.addProperty("ADS_ID", String.valueOf(request.intParam("from", 0) + i));
				ad.addProperty("ADS_TITLE", "ad " + (request.intParam("from", 0) + i));
				results.add(ad);
			}
			JsonObject data = new JsonObject();
			data.addProperty("action", request.param("action"));
			data.add("results", results);
			return Response.common(data);
		});
		server.common("test_refused", request -> Response.commonError("E42", "refused " + request.param("who")));
		server.common("test_broken", request -> {
			throw new IllegalStateException("server fault");
		});
		server.common("test_not_json", request -> Response.text(200, "text/html", "<html>maintenance</html>"));
		// echoes the posted account and counts the calls of the caller's session
		server.bank("test/Login.do?method=auth", request -> {
			Map<String, Object> session = request.session();
			int calls = session.containsKey("calls") ? (Integer) session.get("calls") + 1 : 1;
			session.put("calls", calls);
			JsonObject data = new JsonObject();
			data.addProperty("CUS_NO", request.param("account"));
			data.addProperty("MOBILE", String.valueOf(calls));
			return Response.bank(data);
		});
	}

	private static String common(String action) {
		server.pointApp();
		return AppConfig.commonBaseUrl + "mobileBank.shtml?action=" + action + "&mobileType=android";
	}

	/** Records what a ResultCodeResponseHandler reports. */
	static class Recorder<T> extends ResultCodeResponseHandler<T> {
		final List<Object> calls = new ArrayList<Object>();
		boolean finished;

		Recorder(Class<T> type) {
			super(type);
		}

		@Override
		public void onSuccess(T result) {
			calls.add(result);
		}

		@Override
		public void onFailure(String code, String message) {
			calls.add(code + ":" + message);
		}

		@Override
		public void onFinish() {
			finished = true;
		}
	}

	private static void await(Recorder<?> recorder) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!recorder.finished && System.currentTimeMillis() < end) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("one callback", 1, recorder.calls.size());
	}

	@Test
	public void getWithParamsReachesOnSuccessAsParsedEntity() throws Exception {
		RequestParams params = new RequestParams(0);
		params.put("count", 2);
		params.put("from", 7);
		Recorder<AdInfoResponse> recorder = new Recorder<AdInfoResponse>(AdInfoResponse.class);
		HttpManager.getWithParams(common("test_ads"), params, recorder);
		await(recorder);

		AdInfoResponse response = (AdInfoResponse) recorder.calls.get(0);
		assertEquals(DefaultResultKeys.SUCCESS, response.getState());
		assertEquals("test_ads", response.getAction());
		assertEquals(2, response.getResults().size());
		assertEquals("ad 7", response.getResults().get(0).getADS_TITLE());
		assertEquals("8", response.getResults().get(1).getADS_ID());
	}

	@Test
	public void failuresReachOnFailureWithTheirCodes() throws Exception {
		String[][] cases = {
				// the server's own refusal passes through
				{ common("test_refused") + "&who=me", "E42:refused me" },
				// HTTP 500
				{ common("test_broken"), "-900:网络连接失败，请稍后重试" },
				// a body that is not JSON
				{ common("test_not_json"), "-801:对象解析失败" },
				// nothing listening
				{ "http://127.0.0.1:1/appcommon2/mobileBank.shtml?action=x", "-900:网络连接失败，请稍后重试" } };
		for (String[] c : cases) {
			Recorder<AdInfoResponse> recorder = new Recorder<AdInfoResponse>(AdInfoResponse.class);
			HttpManager.postForm(c[0], "", recorder);
			await(recorder);
			assertEquals(c[0], c[1], recorder.calls.get(0));
		}
	}

	/** Records what a BaseResponseHandler reports. */
	static class BankRecorder extends BaseResponseHandler<LoginInfoResponse> {
		final List<Object> calls = new ArrayList<Object>();
		boolean finished;

		BankRecorder() {
			super(LoginInfoResponse.class);
		}

		@Override
		public void onSuccess(LoginInfoResponse result) {
			calls.add(result);
		}

		@Override
		public void onFailure(int code, String message) {
			calls.add(code + ":" + message);
		}

		@Override
		public void onFinish() {
			finished = true;
		}
	}

	private static LoginInfoResponse postLogin(String account) throws InterruptedException {
		RequestParams form = new RequestParams(0);
		form.put("account", account);
		BankRecorder recorder = new BankRecorder();
		HttpManager.postForm(AppConfig.appBaseUrl + "test/Login.do?method=auth", form.toString(), recorder);
		long end = System.currentTimeMillis() + 10000;
		while (!recorder.finished && System.currentTimeMillis() < end) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, recorder.calls.size());
		return (LoginInfoResponse) recorder.calls.get(0);
	}

	@Test
	public void bankServerFormPostIsParsedAndKeepsTheSessionCookie() throws Exception {
		server.pointApp();
		LoginInfoResponse first = postLogin("张三 & co");
		assertEquals("0", first.getRspCode());
		assertEquals("张三 & co", first.getCUS_NO());
		String before = first.getMOBILE();
		// the shared client sends the session cookie back, so the server counts on
		assertEquals(String.valueOf(Integer.parseInt(before) + 1), postLogin("x").getMOBILE());
	}
}
