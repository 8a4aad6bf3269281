// Stand-in for the WD Bluetooth key device (hardware). It keeps a serial number, a PIN with retries and an SM2
// key pair with a self-signed certificate in its files, and answers the APDUs that arrive framed over its GATT
// service fee9 (request 13 00 Lh Ll xor apdu on ...600, answer 31 00 Lh Ll xor data sw in 20-byte sections on
// ...601-607), as a VirtualGattDevice between the app's BluetoothGatt and its callback. It asks for line
// encryption E02: the app sends a session key under the key's RSA-1024 public key (80EF), authenticates with SM4 (0084/0082), and from then on the APDUs other than 8019/0012/0019/80EF and
// their answers are RC4-encrypted with that session key (the app's own EncodeApdu does the same on both ends).
package com.jsyh.device.key;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.BigIntegers;

import cn.com.WDSDKLib.WDMobileKeyAPI;
import cn.com.alvarel.EncodeApdu;
import cn.com.alvarel.WD_ALG;

import devices.VirtualGattDevice;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class VirtualWDKey extends VirtualGattDevice {
	public static final UUID SERVICE = UUID.fromString("0000fee9-0000-1000-8000-00805f9b34fb");
	private static final String CHAR_PREFIX = "d44bc439-abfd-45a2-b575-92541612960";
	private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
	private static final int MAX_RETRIES = 6;
	private static final int PRIVATE_ID = 1;
	private static final int CERT_FID = 0x0A01;
	private static final byte[] ATR = "WDKEY-BLE-SM2-V10".getBytes(StandardCharsets.US_ASCII);

	private final SecureRandom random = new SecureRandom();
	private final X9ECParameters curve = GMNamedCurves.getByName("sm2p256v1");
	private final String sn;
	/** the key's certificate (DER), as it keeps it in its certificate file */
	public final byte[] certificate;
	private String pin;
	private int retries = MAX_RETRIES;
	private boolean verified = false;
	private int counter = 0;
	private final BigInteger d;
	private final Map<Integer, byte[]> files = new HashMap<Integer, byte[]>();
	private byte[] selected;
	/** line encryption: RSA key for the session key, the app's process id, the session key, the challenge */
	private final KeyPair rsa;
	private byte[] process;
	private byte[] session;
	private byte[] challenge;

	private final BluetoothGattService service;
	private final BluetoothGattCharacteristic[] notifiers = new BluetoothGattCharacteristic[7];

	/** a key with a 16-character serial number and a PIN */
	public VirtualWDKey(String sn, String pin) {
		this.sn = sn;
		this.pin = pin;
		d = BigIntegers.createRandomInRange(BigInteger.ONE, curve.getN().subtract(BigInteger.valueOf(2)), random);
		ECPoint q = curve.getG().multiply(d).normalize();
		byte[] xy = Arrays.copyOfRange(q.getEncoded(false), 1, 65);
		byte[] der = certificate(q);
		certificate = der;
		try {
			KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
			g.initialize(1024);
			rsa = g.generateKeyPair();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}

		byte[] table = new byte[144];
		Arrays.fill(table, (byte) 0xFF);
		table[0] = 0;
		table[4] = PRIVATE_ID;
		table[6] = 1;
		table[7] = 0;
		table[10] = 0x00;
		table[11] = 0x01;
		files.put(0x0080, table);
		files.put(0x0060, new byte[] { 0, 0, (byte) CERT_FID, (byte) (CERT_FID >> 8), 0, 0, 0, 0 });
		files.put(0x01 + PRIVATE_ID, concat(new byte[] { 0, 0, 64, 0 }, xy));
		files.put(0x3F12, new byte[0]);
		files.put(CERT_FID, concat(new byte[] { 0, 0, (byte) der.length, (byte) (der.length >> 8) }, der));

		service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
		service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(CHAR_PREFIX + "0"),
				BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
		for (int i = 0; i < 7; i++) {
			notifiers[i] = new BluetoothGattCharacteristic(UUID.fromString(CHAR_PREFIX + (i + 1)),
					BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
			notifiers[i].addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
			service.addCharacteristic(notifiers[i]);
		}
	}

	@Override
	public BluetoothGattService getService() {
		return service;
	}

	@Override
	protected int frameLength(byte[] f) {
		return f.length < 5 ? -1 : 5 + (((f[2] & 0xFF) << 8) | (f[3] & 0xFF));
	}

	@Override
	protected BluetoothGattCharacteristic notifier(int i) {
		return notifiers[i % 7];
	}

	@Override
	protected byte[] answer(byte[] f) {
		byte[] apdu = Arrays.copyOfRange(f, 5, f.length);
		byte[] answer;
		if (f[0] != 0x13 || xor(apdu) != f[4] || apdu.length < 4) {
			answer = sw(null, 0x6F00);
		} else if (session != null && apdu.length >= 5 && encrypted(apdu)) {
			answer = rc4(process(rc4(apdu, 0)), 1);
		} else {
			answer = process(apdu);
		}
		return concat(new byte[] { 0x31, 0, (byte) (answer.length >> 8), (byte) answer.length, xor(answer) }, answer);
	}

	/** One APDU: its answer is data followed by the status word. */
	synchronized byte[] process(byte[] a) {
		int ins = header(a);
		int lc = a.length > 5 ? a[4] & 0xFF : 0;
		byte[] data = Arrays.copyOfRange(a, 5, 5 + lc);
		switch (ins) {
		case 0x8019: // reset: [16..33) ATR, [33..49) SN, [53..57) counter, then PIN-changed flag and retries
			verified = false;
			selected = null;
			session = null;
			counter++;
			byte[] info = new byte[59];
			System.arraycopy("WD BLE KEY E02  ".getBytes(StandardCharsets.US_ASCII), 0, info, 0, 16);
			System.arraycopy(ATR, 0, info, 16, 17);
			System.arraycopy(sn.getBytes(StandardCharsets.US_ASCII), 0, info, 33, 16);
			info[53] = (byte) counter;
			info[54] = (byte) (counter >> 8);
			info[57] = 1;
			info[58] = (byte) retries;
			return sw(info, 0x9000);
		case 0x0012:
			return sw(ATR, 0x9000);
		case 0x807C:
			return sw(sn.getBytes(StandardCharsets.US_ASCII), 0x9000);
		case 0x00A4: // select file
			selected = lc == 2 ? files.get(((data[0] & 0xFF) << 8) | (data[1] & 0xFF)) : null;
			return sw(null, selected == null ? 0x6A82 : 0x9000);
		case 0x00B0: { // read binary
			int off = ((a[2] & 0xFF) << 8) | (a[3] & 0xFF);
			int le = a[4] & 0xFF;
			if (selected == null) {
				return sw(null, 0x6986);
			}
			return off + le > selected.length ? sw(null, 0x6B00) : sw(Arrays.copyOfRange(selected, off, off + le), 0x9000);
		}
		case 0x0020: // verify, or with P1 80 the retries left
			if (a[2] == (byte) 0x80) {
				return sw(null, retries == 0 ? 0x6983 : 0x63C0 | retries);
			}
			return sw(null, checkPin(new String(data, StandardCharsets.US_ASCII)));
		case 0x8024: { // change PIN: [len][old][len][new]
			String old = new String(data, 1, data[0], StandardCharsets.US_ASCII);
			String neu = new String(data, 2 + data[0], data[1 + data[0]], StandardCharsets.US_ASCII);
			if (neu.length() < 6 || neu.length() > 16) {
				return sw(null, 0x6A80);
			}
			int s = checkPin(old);
			if (s == 0x9000) {
				pin = neu;
				verified = false;
			}
			return sw(null, s);
		}
		case 0x80C2: // SM2 sign of the hash e with the private key P2, once per verified PIN
			if (!verified) {
				return sw(null, 0x6982);
			}
			if (a[3] != PRIVATE_ID || lc != 32) {
				return sw(null, 0x6A88);
			}
			verified = false;
			return sw(sign(new BigInteger(1, data)), 0x9000);
		case 0x80EF: // line encryption: process id, RSA public key, session key
			if (a[2] == 0) {
				process = data;
				return sw(new byte[] { 0, 0 }, 0x9000);
			}
			if (a[2] == 1) {
				byte[] pub = new byte[135];
				pub[1] = (byte) 0x80;
				byte[] n = BigIntegers.asUnsignedByteArray(128, ((RSAPublicKey) rsa.getPublic()).getModulus());
				System.arraycopy(n, 0, pub, 2, 128);
				return sw(pub, 0x9000);
			}
			return sw(null, takeSessionKey(data) ? 0x9000 : 0x6988);
		case 0x0084: // challenge
			challenge = new byte[16];
			random.nextBytes(challenge);
			return sw(challenge, 0x9000);
		case 0x0082: { // external authentication: SM4 of the challenge under the key derived from the ATR
			byte[] k = new WD_ALG().MKGenerateAlg1(ATR, ATR.length);
			boolean ok = challenge != null && Arrays.equals(data, new WDMobileKeyAPI().WDSM4Ciper(k, challenge, 16, null, 0, 1));
			challenge = null;
			return sw(null, ok ? 0x9000 : 0x6300);
		}
		default:
			return sw(null, 0x6D00);
		}
	}

	/** [channel][process id 4][RSA(padded session key) 128][CRC16 of channel, process id and session key] */
	private boolean takeSessionKey(byte[] data) {
		if (data.length != 135 || process == null) {
			return false;
		}
		RSAPrivateKey k = (RSAPrivateKey) rsa.getPrivate();
		byte[] block = BigIntegers.asUnsignedByteArray(128,
				new BigInteger(1, Arrays.copyOfRange(data, 5, 133)).modPow(k.getPrivateExponent(), k.getModulus()));
		byte[] key = Arrays.copyOfRange(block, 112, 128);
		byte[] checked = concat(Arrays.copyOfRange(data, 0, 5), key);
		int crc = crc16(checked);
		if (!Arrays.equals(Arrays.copyOfRange(data, 1, 5), process)
				|| data[133] != (byte) (crc >> 8) || data[134] != (byte) crc) {
			return false;
		}
		session = key;
		return true;
	}

	/**
	 * Whether a command came under line encryption: the plain ones are 8019, 0012, 0019 and 80EF; an
	 * encrypted header can look like one of them, so then the decrypted header decides.
	 */
	private boolean encrypted(byte[] apdu) {
		if (!PLAIN.contains(header(apdu))) {
			return true;
		}
		return ENCRYPTED.contains(header(rc4(apdu, 0)));
	}

	private static final java.util.List<Integer> PLAIN = Arrays.asList(0x8019, 0x0012, 0x0019, 0x80EF);
	private static final java.util.List<Integer> ENCRYPTED = Arrays.asList(0x807C, 0x00A4, 0x00B0, 0x0020, 0x8024,
			0x80C2, 0x0084, 0x0082);

	private static int header(byte[] apdu) {
		return ((apdu[0] & 0xFF) << 8) | (apdu[1] & 0xFF);
	}

	/** RC4 of the session: mode 0 for a command (header and data), 1 for an answer */
	private byte[] rc4(byte[] b, int mode) {
		EncodeApdu e = new EncodeApdu();
		e.Get_KEY_EAL(session, 16);
		return e.Encode_APDU_Data_EAL(b, b.length, new int[2], mode);
	}

	/** CRC 0x1021, most significant bit first, the data bits fed in as the key's firmware does */
	private static int crc16(byte[] b) {
		int crc = 0;
		for (byte v : b) {
			for (int m = 0x80; m > 0; m >>= 1) {
				crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x1021) & 0xFFFF : (crc << 1) & 0xFFFF;
				if ((v & m) != 0) {
					crc ^= 0x1021;
				}
			}
		}
		return crc;
	}

	private int checkPin(String given) {
		if (retries == 0) {
			return 0x6983;
		}
		if (given.equals(pin)) {
			retries = MAX_RETRIES;
			verified = true;
			return 0x9000;
		}
		verified = false;
		retries--;
		return retries == 0 ? 0x6983 : 0x63C0 | retries;
	}

	/** SM2 signature r || s of the hash e */
	private byte[] sign(BigInteger e) {
		BigInteger n = curve.getN();
		BigInteger r;
		BigInteger k;
		do {
			k = BigIntegers.createRandomInRange(BigInteger.ONE, n.subtract(BigInteger.ONE), random);
			r = e.add(curve.getG().multiply(k).normalize().getAffineXCoord().toBigInteger()).mod(n);
		} while (r.signum() == 0 || r.add(k).equals(n));
		BigInteger s = d.add(BigInteger.ONE).modInverse(n).multiply(k.subtract(r.multiply(d))).mod(n);
		return concat(BigIntegers.asUnsignedByteArray(32, r), BigIntegers.asUnsignedByteArray(32, s));
	}

	/** a self-signed SM2 certificate for CN=sn */
	private byte[] certificate(ECPoint q) {
		try {
			X500Name name = new X500Name("CN=" + sn);
			AlgorithmIdentifier sigAlg = new AlgorithmIdentifier(GMObjectIdentifiers.sm2sign_with_sm3);
			V3TBSCertificateGenerator g = new V3TBSCertificateGenerator();
			g.setSerialNumber(new ASN1Integer(new BigInteger(64, random)));
			g.setIssuer(name);
			g.setSubject(name);
			g.setStartDate(new Time(new Date()));
			g.setEndDate(new Time(new Date(System.currentTimeMillis() + 3650L * 24 * 3600 * 1000)));
			g.setSignature(sigAlg);
			g.setSubjectPublicKeyInfo(new SubjectPublicKeyInfo(
					new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey, GMObjectIdentifiers.sm2p256v1),
					q.getEncoded(false)));
			TBSCertificate tbs = g.generateTBSCertificate();
			SM2Signer signer = new SM2Signer();
			signer.init(true, new ParametersWithRandom(new ECPrivateKeyParameters(d,
					new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN())), random));
			byte[] body = tbs.getEncoded();
			signer.update(body, 0, body.length);
			ASN1EncodableVector v = new ASN1EncodableVector();
			v.add(tbs);
			v.add(sigAlg);
			v.add(new DERBitString(signer.generateSignature()));
			return new DERSequence(v).getEncoded();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] sw(byte[] data, int sw) {
		return concat(data == null ? new byte[0] : data, new byte[] { (byte) (sw >> 8), (byte) sw });
	}

	private static byte xor(byte[] b) {
		byte x = 0;
		for (byte v : b) {
			x ^= v;
		}
		return x;
	}

	private static byte[] concat(byte[] a, byte[] b) {
		byte[] r = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}
}
