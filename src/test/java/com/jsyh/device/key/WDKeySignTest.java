package com.jsyh.device.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.PlainDSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Signing and PIN change with the WD key (cpType 3) through the driver on the app's WD stack. */
@RunWith(RobolectricTestRunner.class)
public class WDKeySignTest {
	private static final String SN = "1234567890123456";
	private final List<String> calls = new ArrayList<>();
	private final List<Object[]> args = new ArrayList<>();
	private final BOCCallback callback = (BOCCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { BOCCallback.class }, (p, m, a) -> {
				calls.add(m.getName());
				args.add(a);
				return null;
			});

	@Test
	public void signsWithTheRightPinRefusesAWrongOneAndChangesThePin() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		WDKeyHost host = new WDKeyHost(SN, "00:11:22:33:44:55", new VirtualWDKey(SN, "123456"));
		JSYHbank_wd driver = new JSYHbank_wd();

		host.run(() -> sign(driver, activity, "transfer 100.00", "123456"));
		assertEquals("keyDidSignSuccess", last());
		Object[] ok = args.get(args.size() - 1);
		assertTrue(verifies((String) ok[0], (String) ok[1], "transfer 100.00"));

		host.run(() -> sign(driver, activity, "transfer 100.00", "654321"));
		assertEquals("keyDidSignFailWithError", last());
		assertEquals(Arrays.asList(0x63, 0xC5, "口令错误，还可以重试5次"), Arrays.asList(args.get(args.size() - 1)));

		host.run(() -> {
			driver.modifyPIN(activity, SN, "123456", "246810", "sid", callback);
			return null;
		});
		assertEquals("keyDidModifyPINSuccess", last());
		host.run(() -> sign(driver, activity, "transfer 5.00", "123456"));
		assertEquals(Arrays.asList(0x63, 0xC5), Arrays.asList(args.get(args.size() - 1)).subList(0, 2));
		host.run(() -> sign(driver, activity, "transfer 5.00", "246810"));
		assertEquals("keyDidSignSuccess", last());
	}

	private Void sign(JSYHbank_wd driver, Activity activity, String data, String pin) throws KeyCodeException {
		driver.sign(activity, SN, data, pin, "sid", BockeyAlgorithm.BOCSM2, BockeyAlgorithm.BOCSM3, callback);
		return null;
	}

	private String last() {
		return calls.get(calls.size() - 1);
	}

	/** the signature r || s checks against the public key of the certificate, as a bank server would check it */
	private static boolean verifies(String sigB64, String certB64, String data) {
		Certificate cert = Certificate.getInstance(Base64.decode(certB64, Base64.NO_WRAP));
		X9ECParameters p = GMNamedCurves.getByName("sm2p256v1");
		ECDomainParameters domain = new ECDomainParameters(p.getCurve(), p.getG(), p.getN());
		SM2Signer verifier = new SM2Signer(PlainDSAEncoding.INSTANCE, new SM3Digest());
		verifier.init(false, new ECPublicKeyParameters(
				p.getCurve().decodePoint(cert.getSubjectPublicKeyInfo().getPublicKeyData().getBytes()), domain));
		byte[] msg = data.getBytes(StandardCharsets.UTF_8);
		verifier.update(msg, 0, msg.length);
		return verifier.verifySignature(Base64.decode(sigB64, Base64.NO_WRAP));
	}
}
