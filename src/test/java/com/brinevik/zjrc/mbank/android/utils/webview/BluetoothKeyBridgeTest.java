package com.brinevik.zjrc.mbank.android.utils.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.application.MainApplication;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.android.plugin.NativePlugin;
import com.brinevik.zjrc.mbank.android.utils.iukey.DeviceInfo;
import com.jsyh.device.key.VirtualWDKey;
import com.seltarix.bluetooth2.CardOperator;
import com.seltarix.crypto.DeviceFlags;
import com.seltarix.reader.VirtualKey;
import com.zenlevex.keyinterface.BleKeyInterface;
import com.zenlevex.keyinterface.FTUserErrCode;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.PlainDSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.Signature;
import java.util.List;

/**
 * A web page asks the logged-in user's Bluetooth key to sign or to change its PIN through
 * NativePlugin.getIUKeyEncoptyData({param, pin, callback, type}); the key family is the login's cpType.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class BluetoothKeyBridgeTest {
	private WebViewActivity host;
	private WebViewFragment page;

	@Before
	public void openPage() {
		Intent intent = new Intent().putExtra("URL", "http://127.0.0.1/mbank/sign.html");
		host = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		page = (WebViewFragment) host.getCurrentFragment();
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
	}

	/** as LoginActivity leaves it: logged in, with the user's key device */
	private static void login(String sn, int cpType) {
		UserLoginInfo login = UserLoginInfo.getInstances();
		login.clean();
		login.setLoginStatus(true);
		login.setDeviceInfo(new DeviceInfo(sn, cpType));
	}

	/**
	 * The page's call, and what it came to: the argument of javascript:done('...'), or "alert: " and the
	 * text of the alert the user sees. radio plays the key's part in the air while the job runs.
	 */
	private String askKey(String param, String pin, int type, Runnable radio) throws Exception {
		page.webView.loadUrl("about:blank");
		int dialogs = ShadowDialog.getShownDialogs().size();
		NativePlugin bridge = (NativePlugin) shadowOf(page.webView).getJavascriptInterface("NativePlugin");
		bridge.getIUKeyEncoptyData(new JSONObject().put("param", param).put("pin", pin).put("callback", "done")
				.put("type", type).toString());
		long end = System.currentTimeMillis() + 60000;
		String answer = null;
		while (answer == null && System.currentTimeMillis() < end) {
			radio.run();
			shadowOf(Looper.getMainLooper()).idle();
			String url = shadowOf(page.webView).getLastLoadedUrl();
			if (url.startsWith("javascript:done('")) {
				answer = url.substring("javascript:done('".length(), url.length() - 2);
			}
			List<Dialog> shown = ShadowDialog.getShownDialogs();
			for (Dialog d : shown.subList(dialogs, shown.size())) {
				if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()) {
					answer = "alert: " + shadowOf((AlertDialog) d).getMessage();
					d.dismiss();
				}
			}
			Thread.sleep(10);
		}
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			assertFalse("the wait dialog is closed", d instanceof ProgressDialog && d.isShowing());
		}
		if (answer == null) {
			throw new AssertionError("the page got no answer");
		}
		return answer;
	}

	private static boolean verifies(String algorithm, PublicKey key, String text, String signature) throws Exception {
		Signature verifier = Signature.getInstance(algorithm);
		verifier.initVerify(key);
		verifier.update(text.getBytes(StandardCharsets.UTF_8));
		return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
	}

	private String pinWrong(int retries) {
		return "alert: " + host.getString(R.string.ukey_pin_wrong, retries);
	}

	@Test
	public void family1KeySignsRefusesAWrongPinWithTheRetriesLeftAndChangesThePin() throws Exception {
		VirtualKey key = new VirtualKey("ZJ2024000017", "00:11:22:33:AA:BB", "123456", DeviceFlags.vendorCode);
		Runnable radio = new BleKeyHost(key.serialNumber, key.address, key)::advertise;
		login(key.serialNumber, 1);

		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		assertEquals("alert: " + host.getString(R.string.bluetooth_closed), askKey("pay", "123456", 0, radio));
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

		String text = "transfer=100.00&to=6222020200112233445";
		assertTrue(verifies("SHA1withRSA", key.certificate.getPublicKey(), text, askKey(text, "123456", 0, radio)));
		assertFalse("line encryption is on", CardOperator.getValue(host, "SESSIONKEY").isEmpty());
		assertEquals(pinWrong(VirtualKey.MAX_RETRIES - 1), askKey(text, "654321", 0, radio));

		assertEquals(pinWrong(VirtualKey.MAX_RETRIES - 2), askKey("246810", "111111", 1, radio));
		assertEquals("", askKey("246810", "123456", 1, radio));
		assertTrue(verifies("SHA1withRSA", key.certificate.getPublicKey(), "pay", askKey("pay", "246810", 0, radio)));
	}

	@Test
	public void family2KeySignsRefusesAWrongPinWithTheRetriesLeftAndChangesThePin() throws Exception {
		PublicKey publicKey = BleKeyInterface.insertKey("FT0123456789", "111111");
		Runnable radio = () -> { };
		login("FT0000000001", 2);
		assertEquals("alert: " + FTUserErrCode.FT_SN_NOTMATCH.getInfo(), askKey("pay", "111111", 0, radio));

		login("FT0123456789", 2);
		assertTrue(verifies("SHA256withRSA", publicKey, "transfer 100.00", askKey("transfer 100.00", "111111", 0, radio)));
		assertEquals(pinWrong(BleKeyInterface.MAX_RETRIES - 1), askKey("transfer 100.00", "222222", 0, radio));

		assertEquals("", askKey("333333", "111111", 1, radio));
		assertTrue(verifies("SHA256withRSA", publicKey, "transfer 5.00", askKey("transfer 5.00", "333333", 0, radio)));
	}

	@Test
	public void family3KeySignsRefusesAWrongPinWithTheRetriesLeftAndChangesThePin() throws Exception {
		String sn = "1234567890123456";
		VirtualWDKey key = new VirtualWDKey(sn, "123456");
		BleKeyHost radio = new BleKeyHost(sn, "00:11:22:33:44:55", key);
		login(sn, 3);

		assertTrue(verifiesSm2(key.certificate, "transfer 100.00", askKey("transfer 100.00", "123456", 0, radio::advertise)));
		assertEquals("alert: 口令错误，还可以重试5次", askKey("transfer 100.00", "654321", 0, radio::advertise));

		assertEquals("口令修改成功", askKey("246810", "123456", 1, radio::advertise));
		assertTrue(verifiesSm2(key.certificate, "transfer 5.00", askKey("transfer 5.00", "246810", 0, radio::advertise)));
	}

	/** the signature r || s checks against the public key of the certificate, as a bank server would check it */
	private static boolean verifiesSm2(byte[] certificate, String text, String signature) {
		Certificate cert = Certificate.getInstance(certificate);
		X9ECParameters p = GMNamedCurves.getByName("sm2p256v1");
		ECDomainParameters domain = new ECDomainParameters(p.getCurve(), p.getG(), p.getN());
		SM2Signer verifier = new SM2Signer(PlainDSAEncoding.INSTANCE, new SM3Digest());
		verifier.init(false, new ECPublicKeyParameters(
				p.getCurve().decodePoint(cert.getSubjectPublicKeyInfo().getPublicKeyData().getBytes()), domain));
		byte[] msg = text.getBytes(StandardCharsets.UTF_8);
		verifier.update(msg, 0, msg.length);
		return verifier.verifySignature(Base64.decode(signature, Base64.NO_WRAP));
	}
}
