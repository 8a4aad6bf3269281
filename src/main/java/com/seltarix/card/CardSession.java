/*
 * Drives a smart card over a CardOperator by building hex command strings and reading back
 * ApduResponse status words, as a process-wide singleton. Almost every method sends through
 * sendText and maps the result the same way: a nonzero transport result passes through, otherwise
 * any status other than 36864 (0x9000) becomes the return value. Status 0x61xx (24832 plus a
 * count) is followed by readResponse with the low byte as the length, and 0x6Cxx (27648 plus a
 * length) by resending the command with that low byte as the expected length. Protected writes
 * first fetch a card challenge. That challenge is either transformed with CryptoHelper under a
 * caller key, or packed into a 128-byte 00 02 FF-padded block and RSA-encrypted under the modulus
 * that readSessionKey reads and checks. The static connection must be set through setReader before
 * decrypt, encrypt, sendEncoded or readSessionData, which take no handle. Chunked file reads and
 * writes first select the file with readFileTag.
 */
package com.seltarix.card;

import android.content.Context;

import com.seltarix.bluetooth2.CardOperator;
import com.seltarix.crypto.CryptoHelper;
import com.seltarix.crypto.DeviceFlags;
import com.seltarix.crypto.HexUtil;
import com.seltarix.log.LogUtil;
import com.seltarix.model.CertExportResult;
import com.seltarix.model.CommonConstants;
import com.seltarix.model.KeyDeviceInfo;
import com.seltarix.model.KeyInfo;
import com.seltarix.reader.ApduResponse;
import com.seltarix.reader.CardHandle;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * Implements CryptoChannel through the connection-based encrypt and decrypt near the end. The
 * interfaces also supply the command-head constants such as SELECT, READ_BINARY and GET_CHALLENGE
 * used by the public methods.
 */
public final class CardSession implements CryptoChannel, CommonConstants, ApduHeaders {
	/**
	 * textS is the prefix put ahead of the hex parameters in most of the private command builders
	 * below.
	 */
	private static final String textS = "";
	private static int sessionCount;
	private static final String textT = "";
	private static final String textU = "";
	private static final String textV = "";
	private static final String textW = "";
	private static final String textX = "";
	private static final String textY = "";
	private static final String textZ = "";
	private static final String textAa = "";
	private static final String textAb = "";
	private static final String textAc = "";
	private static final String textAd = "";
	private static final String textAe = "";
	private static final String textAf = "";
	private static final String textAg = "";
	private static final String textAh = "";
	private static final String textAi = "";
	private static final String textAj = "";
	private static final String textAk = "";
	private static final String textAl = "";
	private static final String textAm = "";
	private static final String textAn = "";
	private static final String textAo = "";
	private static final String textAp = "";
	private static final String textAq = "";
	private static final String textAr = "";
	private static final String textAs = "";
	private static final String textAt = "";
	private static final String textAu = "";
	private static final String textAv = "";
	private static final String textAw = "";
	private static final String textAx = "";
	private static final String textAy = "";
	private static final String textAz = "";
	private static final String textAA = "";
	private static final String textAB = "";
	private static final String textAC = "";
	private static final String textAD = "";
	private static final String textAE = "";
	private static final String textAF = "";
	private static final String textAG = "";
	private static final String textAH = "";
	private static final String textAI = "";
	private static final String textAJ = "";
	private static final String textAK = "";
	private static final String textAL = "";
	private static final String textAM = "";
	private static final String textAN = "";
	private static final String textAO = "";
	private static final String textAP = "";
	private static final String textAQ = "";
	private static final String textAR = "";
	private static final String textAT = "";
	private static final String textAU = "";
	private static final String textAV = "";
	private static final String textAW = "";
	private static final String textAX = "";
	private static final String textB = "";
	/**
	 * readDataHex compares its mode argument with modeSimple to pick the chunked-send path. These
	 * mode fields are static but not final, so reassigning one would change that dispatch for
	 * every caller.
	 */
	private static int modeSimple = 5;
	private static int modeStandard = 6;
	private static int modeExtended = 8;
	private static int modeFull = 10;
	/**
	 * Byte length of every RSA block and modulus buffer in this class, which is 256 hex
	 * characters. Padded blocks start with 00 02, are filled with FF bytes and carry the payload
	 * right-aligned at the end.
	 */
	private static final int blockSize = 128;
	private static final String paddingFill = "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
	private boolean closed;
	private String cardNumber;
	private String pinCode;
	private String cardSerial;
	/**
	 * Static, so every caller shares one reader. The handle-less methods decrypt, encrypt,
	 * sendEncoded and readSessionData all use it, so setReader must run first.
	 */
	private static CardHandle connection;
	/**
	 * Worked out once at class load from the stack trace of the static initializer. getInstance
	 * also uses it as its lock object.
	 */
	private static String className = new Exception().getStackTrace()[0]
			.getClassName();
	private static String logTag = className + "";
	/**
	 * Passed as the RSA key argument to checkPassword, both through readSessionKey in the RSA
	 * write paths and directly in changePin.
	 */
	private static String keyFileName = "";
	/**
	 * Every card exchange ends in prefs.transmit. Its last argument is 1 from sendText and 30 from
	 * sendCommandLong.
	 */
	public CardOperator prefs = new CardOperator();
	/**
	 * readLongData only ever appends to this field, and nothing else in the class assigns it. It
	 * therefore holds the concatenated hex of every readLongData call made on the instance.
	 */
	private String accumulatedData = "";
	private String sessionKey;
	private static CardSession instance = null;
	private boolean debugMode = false;
	private byte[] cachedResponse;

	/**
	 * Private so that the only instance comes from getInstance.
	 */
	private CardSession() {
	}

	/**
	 * Returns 0x10000003 for a null argument, the same code the other methods return when a handle
	 * or buffer is null or a length check fails.
	 */
	private static int validateParams(KeyInfo keyInfo) {
		if (keyInfo != null) {
			return 0;
		} else {
			return 0x10000003;
		}
	}

	/**
	 * Unlike most helpers, this returns the raw status word, so success is 36864 rather than 0.
	 * When selector is nonzero nothing is sent and it returns the status field of a fresh
	 * ApduResponse.
	 */
	private int selectFile(CardHandle handle, byte selector, byte fileKind) {
		ApduResponse response = new ApduResponse();
		int result = 0;
		int p1;
		// fileKind 0 selects parameter 17 (0x11); any other kind selects 1.
		if (fileKind == 0)
			p1 = 17;
		else
			p1 = 1;
		if (selector == 0) {
			result = sendText(handle, textS + HexUtil.toHex(p1, 2) + ""
					+ "0000", response);
		}
		if (result == 0)
			result = response.sw;
		return result;
	}

	/**
	 * command, offset and length are each written as two hex digits. On 0x9000 the response bytes
	 * and length are copied into the caller's apduResponse; otherwise that buffer is left
	 * untouched and the status is returned.
	 */
	private int readBlock(CardHandle handle, byte command, int offset, int length,
			ApduResponse apduResponse) {
		if (handle == null)
			return 0x10000003;
		ApduResponse response = new ApduResponse();
		String commandArea = textS + HexUtil.toHex(command, 2)
				+ HexUtil.toHex(offset, 2) + HexUtil.toHex(length, 2);
		int i = sendText(handle, commandArea, response);
		if (i == 0)
			if (response.sw != 36864) {
				i = response.sw;
			} else {
				HexUtil.copyBytes(apduResponse.data,
						response.data, 0, 0, response.length);
				apduResponse.length = response.length;
			}
		return i;
	}

	/**
	 * Returns -1 when the transport fails and otherwise the raw status word, 36864 on success.
	 * Nothing is sent unless mode is 0.
	 */
	private int readCounter(CardHandle handle, byte mode, ApduResponse apduResponse) {
		int i = 0;
		if (mode == 0) {
			i = sendText(handle, textS + HexUtil.toHex(18, 2) + ""
					+ "0000", apduResponse);
		}
		if (i != 0)
			return -1;
		return apduResponse.sw;
	}

	/**
	 * data must be exactly 16 characters, otherwise the method returns 0x10000003 before anything
	 * is sent. headerFlag 0 sends data in the clear, and any other value authenticates the write
	 * through one of the two challenge branches below.
	 */
	private int writeEncryptedData(CardHandle handle, byte targetFile, String data, byte mode, byte headerFlag) {
		int result = 0;
		if ( (handle == null) || (data.length() != 16) ) {
			result = 0x10000003;
			return result;
		}
		ApduResponse response = new ApduResponse();
		String str = null;
		if (headerFlag == 0) {
			str = textS + HexUtil.toHex(0, 2) + HexUtil.toHex(targetFile, 2)
					+ HexUtil.toHex(data.length(), 2)
					+ HexUtil.stringToHex(data);
		} else {
			ApduResponse challengeResponse = new ApduResponse();
			CryptoHelper helper = new CryptoHelper();
			// The shared DeviceFlags.finished value decides between the RSA branch and the
			// symmetric CryptoHelper branch.
			boolean parsed = DeviceFlags.finished;
			String str1 = null;
			if (parsed) {
				// A null modulus means the card key could not be read or did not pass
				// checkPassword. That case becomes 0x10000001 before any challenge is requested.
				str1 = readSessionKey(handle, keyFileName);
				if (str1 == null) {
					result = 0x10000001;
					return result;
				}
				// Builds a 128-byte template: 00, 02, then 126 bytes of FF. The payload later
				// replaces the tail of this template.
				byte[] padding = new byte[blockSize];
				Arrays.fill(padding, (byte) -1);
				padding[0] = 0;
				padding[1] = 2;
				String str6 = HexUtil.bytesToHex(padding);
				// Asks for a 4-byte challenge, the length field being 4. The symmetric branch asks
				// for 8.
				result = sendText(handle, textS + HexUtil.toHex(0, 2)
						+ HexUtil.toHex(0, 2) + HexUtil.toHex(4, 2),
						challengeResponse);
				if (result != 0)
					return result;
				if (challengeResponse.sw != 36864) {
					result = challengeResponse.sw;
					return result;
				}
				byte[] challenge = new byte[challengeResponse.length];
				HexUtil.copyBytes(challenge, challengeResponse.data, 0, 0,
						challengeResponse.length);
				String str7 = HexUtil.bytesToHex(challenge);
				// The length byte counts data as hex, 16 characters giving 08. After textS the
				// payload is 2 + 16 + 8 = 26 hex characters: length, data, then the 4-byte
				// challenge.
				String str8 = textS + HexUtil.toHex(data.length() / 2, 2)
						+ data + str7;
				// Cutting the template by the payload length keeps the block at exactly 256 hex
				// characters, with the payload right-aligned. A payload longer than 256 characters
				// would make substring throw.
				String str9 = str6.substring(0, str6.length() - str8.length());
				String str10 = str9 + str8;
				byte[] block = HexUtil.hexToBytes(str10);
				// Encrypts the block with mode 0 under the card modulus. The ciphertext's byte
				// count becomes the Lc of the write.
				str1 = RsaUtil.rsaCrypt(block, str1, (byte) 0);
				str = textS + HexUtil.toHex(0, 2) + HexUtil.toHex(targetFile, 2)
						+ HexUtil.toHex(str1.length() / 2, 2) + str1;
			} else {
				// Requests an 8-byte challenge for the symmetric path.
				result = sendText(handle, textS + HexUtil.toHex(0, 2) + ""
						+ HexUtil.toHex(8, 2), response);
				if (result != 0)
					return result;
				if (response.sw != 36864) {
					result = response.sw;
					return result;
				}
				byte[] challenge = new byte[response.length];
				System.arraycopy(response.data, 0, challenge, 0,
						response.length);
				String str2 = HexUtil.bytesToHex(challenge);
				// mode 0 encrypts the challenge under data as the key, and any other mode decrypts
				// it.
				if (mode == 0) {
					str1 = helper.encrypt(str2, data, true);
				} else {
					str1 = helper.decrypt(str2, data, true);
				}
				// This header puts the target straight after textS, without the 00 parameter that
				// the plain and RSA branches place first.
				str = textS + HexUtil.toHex(targetFile & 0xFF, 2)
						+ HexUtil.toHex(str1.length() / 2, 2) + str1;
			}
		}
		// The single final send for all three branches. Its status decides the result.
		result = sendText(handle, str, response);
		if (result == 0) {
			if (response.sw != 36864) {
				result = response.sw;
			}
		}
		return result;
	}

	/**
	 * key must be exactly 16 bytes. The method fetches an 8-byte challenge, transforms it under
	 * the key's 32-character hex with CryptoHelper, and sends the result to targetFile.
	 */
	private int writeKey(CardHandle handle, byte targetFile, byte[] key,  byte mode) {
		int result = 0;
		if ( (handle == null) || (key.length != 16) ) {
			result = 0x10000003;
			return result;
		}
		ApduResponse response = new ApduResponse();

		result = sendText(handle, textS + HexUtil.toHex(0, 2)
				+ HexUtil.toHex(0, 2) + HexUtil.toHex(8, 2), response);
		if (result != 0) {
			return result;
		}
		if (response.sw != 36864) {
			result = response.sw;
			return result;
		}

		CryptoHelper helper = new CryptoHelper();
		byte[] challenge = new byte[response.length];
		System.arraycopy(response.data, 0, challenge, 0,
				response.length);
		String str2 = HexUtil.bytesToHex(challenge);
		String str4 = HexUtil.bytesToHex(key);
		String str3 = null;
		// mode 0 encrypts the challenge and any other value decrypts it, as in writeEncryptedData.
		if (mode == 0) {
			str3 = helper.encrypt(str2, str4, true);
		} else {
			str3 = helper.decrypt(str2, str4, true);
		}
		String str5 = textS + HexUtil.toHex(0, 2)
				+ HexUtil.toHex(targetFile & 0xFF, 2)
				+ HexUtil.toHex(str3.length() / 2, 2) + str3;
		result = sendText(handle, str5, response);
		if (result != 0)
			return result;
		if (response.sw != 36864) {
			result = response.sw;
			return result;
		}
		return result;
	}

	/**
	 * credA and credB must each be exactly 8 bytes. DeviceFlags.cleared picks the RSA-envelope
	 * form; otherwise both values go under symmetric CryptoHelper operations keyed by credA.
	 */
	private int writeCredentials(CardHandle handle, byte targetFile, byte[] credA, byte[] credB, byte mode) {
		int result = 0;
		if ( (handle == null) || (credA.length != 8) ||(credB.length != 8)) {
			result = 0x10000003;
			return result;
		}
		ApduResponse response = new ApduResponse();
		ApduResponse challengeResponse = new ApduResponse();

		String str = null;
		String str2 = HexUtil.bytesToHex(credA);
		String str3 = HexUtil.bytesToHex(credB);
		String str4 = null;
		if (DeviceFlags.cleared) {
			str = readSessionKey(handle, keyFileName);
			if (str == null) {
				result = 0x10000001;
				return result;
			}
			byte[] padding = new byte[blockSize];
			Arrays.fill(padding, (byte) -1);
			padding[0] = 0;
			padding[1] = 2;
			String str6 = HexUtil.bytesToHex(padding);

			result = sendText(handle, textS + HexUtil.toHex(0, 2)
					+ HexUtil.toHex(0, 2) + HexUtil.toHex(4, 2),
					challengeResponse);
			if (result != 0) {
				return result;
			}
			if (challengeResponse.sw != 36864) {
				result = challengeResponse.sw;
				return result;

			}

			byte[] challenge = new byte[challengeResponse.length];
			HexUtil.copyBytes(challenge, challengeResponse.data, 0, 0,
					challengeResponse.length);
			String str7 = HexUtil.bytesToHex(challenge);
			// After textS the payload is 08, credA, 08, credB and the 4-byte challenge, which is 2
			// + 16 + 2 + 16 + 8 = 50 hex characters, right-aligned in the 256-character template.
			String str8 = textS + HexUtil.toHex(str2.length() / 2, 2)
					+ str2 + HexUtil.toHex(str3.length() / 2, 2)
					+ str3 + str7;
			String str10 = str6.substring(0, str6.length() - str8.length());
			String str11 = str10 + str8;
			byte[] block = HexUtil.hexToBytes(str11);
			str4 = RsaUtil.rsaCrypt(block, str, (byte) 0);
			// The RSA form uses parameter 01 ahead of targetFile, where writeEncryptedData used
			// 00.
			str4 = textS + HexUtil.toHex(1, 2) + HexUtil.toHex(targetFile, 2)
					+ HexUtil.toHex(str4.length() / 2, 2) + str4;
		} else {
			result = sendText(handle, textS + HexUtil.toHex(0, 2) + ""
					+ HexUtil.toHex(8, 2), response);
			if (result != 0) {
				return result;
			}
			if (response.sw != 36864) {
				result = response.sw;
				return result;
			}
			CryptoHelper helper = new CryptoHelper();
			byte[] challenge = new byte[response.length];
			System.arraycopy(response.data, 0, challenge, 0,
					response.length);
			String str6 = HexUtil.bytesToHex(challenge);
			String str7 = null;
			String str8 = null;
			// The challenge and credB are both transformed under credA. Lc is the sum of the two
			// outputs' byte counts.
			if (mode == 0) {
				str7 = helper.encrypt(str6, str2, true);
				str8 = helper.encrypt(str3, str2, true);
			} else {
				str7 = helper.decrypt(str6, str2, true);
				str8 = helper.decrypt(str3, str2, true);
			}
			str4 = textS + HexUtil.toHex(targetFile, 2)
					+ HexUtil.toHex(str7.length() / 2 + str8.length() / 2, 2)
					+ str7 + str8;
		}
		result = sendText(handle, str4, response);
		if (result == 0) {
			if (response.sw != 36864) {
				result = response.sw;
			}
		}
		return result;
	}

	/**
	 * Only command 141 (0x8D) does anything; any other command returns 0 without sending. The
	 * first chunk's first two bytes hold a length j, and the loop then reads the rest in
	 * chunkLength pieces at increasing offsets. Every chunk's hex is appended to accumulatedData.
	 */
	private int readLongData(CardHandle handle, int command, int offset, int chunkLength,
			ApduResponse response) {
		if ( (handle == null) ||  (response == null) ) {
			return  0x10000003;
		}
		if (command != 141) {
			return 0;
		}
		String str = textS + HexUtil.toHex(command, 2)
				+ HexUtil.toHex(offset, 2) + HexUtil.toHex(chunkLength, 2);
		LogUtil.error(logTag, str + "");
		int i = sendText(handle, str, response);
		// first read
		byte[] tmp = response.data;
		String strTemp = accumulatedData;
		// The data buffer must hold at least chunkLength bytes, or substring throws.
		String strTemp2 = HexUtil.bytesToHex(response.data).substring(0, chunkLength * 2);
		accumulatedData = strTemp + strTemp2;
		if (i == 0) {
			String str2 = HexUtil.bytesToHex(response.data).substring(0, 4);
			LogUtil.error(logTag, str2 + "");
			// j is the big-endian value of the first two response bytes. The reads that follow
			// cover j + 2 bytes in total, counting the two length bytes.
			int j = Integer.parseInt(str2, 16);
			LogUtil.error(logTag, j + "");
			// Worked trace: j = 250 and chunkLength 100 give j / chunkLength = 2 and k = 50 + 2 =
			// 52. Pass 1 reads 100 bytes at offset + 100, and pass 2 reads 52 at offset + 200,
			// which totals 252. If j is smaller than chunkLength the loop does not run.
			int k = j % chunkLength + 2;
			int l = offset + chunkLength;
			String str3 = "";
			int m = 1;
			while (m <= j / chunkLength) {
				if (m != j / chunkLength) {
					// The follow-up reads write the offset as four hex digits, while the first
					// read used two.
					str3 = textS + HexUtil.toHex(l, 4)
							+ HexUtil.toHex(chunkLength, 2);
					LogUtil.error(logTag, m + "" + str3);
					i = sendText(handle, str3, response);
					if (i != 0)
						return i;
					accumulatedData = new StringBuilder(String
							.valueOf(accumulatedData)).append(
							HexUtil.bytesToHex(response.data)
							.substring(0, chunkLength * 2)).toString();
					LogUtil.error(logTag, m + ""
							+ accumulatedData);
					l += chunkLength;
				} else {
					str3 = textS + HexUtil.toHex(l, 4)
							+ HexUtil.toHex(k, 2);
					LogUtil.error(logTag, str3 + "");
					i = sendText(handle, str3, response);
					if (i != 0)
						return i;
					accumulatedData = new StringBuilder(String
							.valueOf(accumulatedData)).append(
							HexUtil.bytesToHex(response.data)
							.substring(0, k * 2)).toString();
					LogUtil.error(logTag, m + ""
							+ accumulatedData);
				}
				m++;
			}
		}
		return i;
	}
	/**
	 * Returns -2147483634 for a null handle and -2147483633 when a transport call reports a
	 * negative result. A 6Cxx status triggers one resend that carries the low byte as the expected
	 * length.
	 */
	private int queryRetryCount(CardHandle handle, int slot, ApduResponse apduResponse)
	{
		int i = 0;
		if (handle == null)
			return -2147483634;
		i =  sendText(handle, textS + HexUtil.toHex(59, 2) 
				+ HexUtil.toHex(0, 2) + "", apduResponse);
		if (i < 0) {
			i =  -2147483633;
		}
		else if (apduResponse.sw != 36864) {
			// Example: status 0x6C10 leads to a resend ending in 10, asking for 16 bytes. Only a
			// 0x9000 on that second try yields 0.
			if ((apduResponse.sw & 0xFF00) == 27648) {
				i = sendText(handle, textS + HexUtil.toHex(59, 2)
						+ HexUtil.toHex(0, 2)
						+ HexUtil.toHex(apduResponse.sw & 0xFF, 2), apduResponse);
				if (i < 0) {
					i =  -2147483633;
				}
				else if (apduResponse.sw != 36864) {
					i = apduResponse.sw;
				}
			}
			else{
				i = apduResponse.sw;
			}
		}
		return i;
	}

	private int writeRecordHeader(CardHandle handle, KeyDeviceInfo deviceInfo)
	{
		if (handle == null) {
			return 0x10000003;
		}
		if (deviceInfo == null) {
			return 0x10000003;
		}
		ApduResponse response = new ApduResponse();
		String str6 = null;
		int i = str6.length() / 2 + 10 + 4 + 2 + str6.length() / 2;
		String str = textS + HexUtil.toHex(0, 2) + HexUtil.toHex(0, 2)
				+ HexUtil.toHex(i, 2) + ""
				+ HexUtil.toHex(0, 4) + ""
				+ HexUtil.toHex(0, 4) + ""
				+ HexUtil.toHex(str6.length() / 2, 2) + str6
				+ "" + str6 + "" + HexUtil.toHex(str6.length() / 2, 2)
				+ str6;
		int j = sendText(handle, str, response);
		if (j == 0) {
			if (response.sw != 36864)
				j = response.sw;
		}
		return j;
	}

	/**
	 * Reads item index. It follows the same one-time 6Cxx retry as queryRetryCount but returns the
	 * status, not a fixed code, when the retry also fails.
	 */
	private int readFileBlock(CardHandle handle, ApduResponse apduResponse, int index)
	{
		if (handle == null) {
			return 0x10000003;
		}
		if (apduResponse == null) {
			return 0x10000003;
		}
		int i = sendText(handle, textS + HexUtil.toHex(0, 2)
				+ HexUtil.toHex(index, 2) + "", apduResponse);
		if (i != 0)
			return i;
		if (apduResponse.sw != 36864)
			if ((apduResponse.sw & 0xFF00) == 27648) {
				i = sendText(handle, textS + HexUtil.toHex(0, 2)
						+ HexUtil.toHex(index, 2)
						+ HexUtil.toHex(apduResponse.sw & 0xFF, 2),
						apduResponse);
				if (i != 0)
					return i;
				if (apduResponse.sw != 36864)
					i = apduResponse.sw;
			} else {
				i = apduResponse.sw;
			}
		return i;
	}

	// Encrypts or decrypts the card challenge padded with zeros and sends the result back.
	private int authenticateWithChallenge(CardHandle handle, String key, byte mode) {
		ApduResponse response = new ApduResponse();
		ApduResponse challengeResponse = new ApduResponse();
		CryptoHelper helper = new CryptoHelper();
		int result = sendText(handle, "", challengeResponse);
		if (result == 0) {
			if (challengeResponse.sw != 36864) {
				result = challengeResponse.sw;
			} else {
				byte[] challenge = new byte[challengeResponse.length];
				HexUtil.copyBytes(challenge, challengeResponse.data, 0, 0,
						challengeResponse.length);
				String block = HexUtil.bytesToHex(challenge) + "00000000";
				// mode 2 decrypts the padded challenge under key, and every other mode encrypts
				// it. A 0x9000 on the reply maps to 0.
				result = sendText(handle, "" + (mode == 2 ? helper.decrypt(block, key, true)
						: helper.encrypt(block, key, true)), response);
				if (result == 0) {
					if (response.sw != 36864) {
						result = response.sw;
					} else {
						result = 0;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Passes 30 as the last argument to transmit, where sendText passes 1.
	 */
	private int sendCommandLong(CardHandle handle, String cmd, ApduResponse apduResponse, int timeout)
	{
		return prefs.transmit(handle, cmd, apduResponse, 30);
	}

	/**
	 * Fetches a 128-byte value from the card and runs RSA mode 1 over it with data as the key. The
	 * hex after position 214 of that output is compared, ignoring case, with the SHA-1 hex of
	 * data1. A match returns 0 and anything else returns 0x10000001.
	 */
	private int checkPassword(CardHandle handle, String data, String data1){
		int result;

		ApduResponse response = new ApduResponse();

		result = sendText(handle, textS + HexUtil.toHex(0, 2)
				+ "" + HexUtil.toHex(128, 2), response);
		if (result != 0) {
			return result;
		}
		if (response.sw != 36864) {
			return response.sw;
		}
		
		byte[] signature = new byte[blockSize];
		// Copies exactly blockSize bytes from the response, whatever length the card returned.
		HexUtil.copyBytes(signature, response.data, 0, 0, blockSize);
		
		String str1 = RsaUtil.rsaCrypt(signature, data, (byte) 1);
		String str2 = "";
		if (str1.length() > 214)
			str1 = str1.substring(214);
		else
			str1 = "";
		Sha1Digest digest = new Sha1Digest();
		str2 = digest.digestHex(HexUtil.hexToBytes(data1));
		return str1.equalsIgnoreCase(str2) ? 0 : 0x10000001;

	}
	/**
	 * Lazy singleton. The null check and the construction both sit inside the lock, so concurrent
	 * first calls still share one instance.
	 */
	public static CardSession getInstance()
	{
		synchronized (className) {
			if (instance == null) {
				instance = new CardSession();
			}
		}
		return instance;
	}


	/**
	 * Returns the card's 128-byte modulus as hex, or null if any step fails or the key does not
	 * verify. The chain stops at the first transport error or unexpected status.
	 */
	private String readSessionKey(CardHandle handle, String data)
	{
		String modulus = null;
		ApduResponse response = new ApduResponse();
		// The sequence is a first command that must return 0x9000, then a read of 135 bytes. If
		// that read answers 0x6A82, a further command runs and the read is repeated, and both must
		// return 0x9000.
		boolean status = sendText(handle, textS + HexUtil.toHex(0, 2) + ""
				+ HexUtil.toHex(0, 2), response) == 0
				&& response.sw == 36864
				&& sendText(handle, textS + HexUtil.toHex(0, 2) + ""
				+ HexUtil.toHex(135, 2), response) == 0
				&& (response.sw == 27266 ? (sendText(handle, textS + HexUtil.toHex(0, 2) + "0000", response)) == 0 && (response.sw == 36864) && (sendText(handle, textS + HexUtil.toHex(0, 2) + "" + HexUtil.toHex(135, 2), response)) == 0 && 
				(response.sw == 36864)
				: response.sw == 36864);
		if (status) {
			byte[] modulusBytes = new byte[blockSize];
			// Skips two leading bytes of the response and keeps the next 128 as the modulus. A
			// 135-byte reply thus gives 2 header bytes, 128 modulus bytes and 5 trailing bytes.
			HexUtil.copyBytes(modulusBytes, response.data, 0, 2, blockSize);
			String hex = HexUtil.bytesToHex(modulusBytes);
			// The whole response, not just the modulus, is hashed inside checkPassword. The
			// modulus is returned only when that check passes.
			if (checkPassword(handle, data, HexUtil.packHex(response.data, response.length)) == 0) {
				modulus = hex;
			}
		}
		return modulus;
	}

	private static String encryptDataBlock(String data, String key)
	{
		CryptoHelper helper = new CryptoHelper();
		return helper.encryptWithKey(data, "0000000000000000", key);
	}

	/**
	 * Stores the handle in the static connection used by the handle-less public methods.
	 */
	public static void setReader(CardHandle handle)
	{
		connection = handle;
	}

	/**
	 * Returns false only when raw or header is null; any non-null input is accepted. certLength
	 * comes from bytes 2 and 3, and bytes from index 10 onward become payload.
	 */
	private static boolean parseHeader(byte[] raw,
			CertExportResult header) {

		boolean bool = true;
		if ( (raw == null) || (header == null) ) {
			bool = false;
			return bool;
		}
		byte[] array = new byte[2];
		HexUtil.copyBytes(array, raw, 0, 0, 2);
		HexUtil.copyBytes(array, raw, 0, 2, 2);
		// Big-endian length from raw bytes 2 and 3, for example 0x01 0x2C giving 300. The copy
		// from bytes 0 and 1 just before is overwritten by this one.
		header.certLength = (0xFF00 & array[0] << 8) | 0xFF & array[1];
		HexUtil.copyBytes(array, raw, 0, 4, 2);
		header.flags = 0;
		header.flags |= 0x7F;
		int i = 10;
		if (raw.length > i) {
			HexUtil.copyBytes(header.payload, raw, 0, i,
					raw.length - i);
		}
		header.flags |= 0x80;
		return bool;
	}

	/**
	 * Returns the raw status word, 36864 on success, or the transport result if the send fails.
	 */
	private int readStatus(CardHandle handle) {
		int result = 0;
		ApduResponse response = new ApduResponse();
		result = sendText(handle, textS + HexUtil.toHex(0, 2) + ""
				+ "0000", response);
		if (result == 0)
			result = response.sw;

		return result;
	}

	private int readTerminalInfo(CardHandle handle, ApduResponse apduResponse) {
		if ( (handle == null)  
			||(apduResponse == null) ) {
			return 0x10000003;
		}
		int result = sendText(handle, textS + HexUtil.toHex(0, 2)
				+ HexUtil.toHex(0, 2) + HexUtil.toHex(0, 2)
				+ HexUtil.toHex(0, 2), apduResponse);
		if (result == 0)
			if (apduResponse.sw != 36864) {
				result = apduResponse.sw;
			}
		return result;
	}

	/**
	 * Fetches an 8-byte challenge, encrypts it under key and sends it back. Only the status word
	 * of that final send is checked, and 0x9000 returns 0.
	 */
	private int writeSealedValue(CardHandle handle, String key) {
		ApduResponse response = new ApduResponse();
		ApduResponse challengeResponse = new ApduResponse();
		CryptoHelper helper = new CryptoHelper();
		int result = sendText(handle, textS + HexUtil.toHex(0, 2)
				+ "" + HexUtil.toHex(8, 2), challengeResponse);
		if (result != 0) {
			return result;
		}
		if (challengeResponse.sw != 36864) {
			result = challengeResponse.sw;
			return result;

		}
		byte[] challenge = new byte[challengeResponse.length];
		HexUtil.copyBytes(challenge, challengeResponse.data, 0, 0,
				challengeResponse.length);
		String str = HexUtil.bytesToHex(challenge);
		str = helper.encrypt(str, key, true);
		str = textS + HexUtil.toHex(0, 2) + ""
				+ HexUtil.toHex(str.length() / 2, 2) + str;
		sendText(handle, str, response);
		if (response.sw != 36864) {
			result = response.sw;
			return result;
		}
		result = 0;
		return result;
	}
	private int signData(CardHandle handle, String keyPart, String cardPart)
	{
		if ( (keyPart.length() != 8) && (cardPart.length() != 8) ) {
			keyPart = keyPart + "FFFFFFFFFF";
			cardPart = cardPart + "FFFFFFFFFF";
		} else {
			keyPart = null;
			cardPart = null;
		}
		CryptoHelper helper = new CryptoHelper();
		keyPart = helper.encrypt(keyPart + cardPart, keyPart, true);
		
		String str = "";
		LogUtil.debug(logTag, "" + keyPart);
		str = textS  + HexUtil.toHex(keyPart.length() / 2, 2) + keyPart;
		int result = 0;
		ApduResponse response = new ApduResponse();
		result = sendText(handle, str, response);
		// A status other than 0x9000 is reported as -2147483633 rather than as the status itself.
		if (result == 0) {
			if (response.sw != 36864) {
				result = -2147483633;
			}
		}
		return result;
	}
	/**
	 * Despite the name, this fills array from the card in 16-byte pieces. It makes length / 16
	 * full requests, then one request for the remainder.
	 */
	private int writeBlocks(CardHandle handle, byte[] array)
	{
		if ( (handle == null) || (array==null) ) {
			return 0x10000003;
		}
		ApduResponse response = new ApduResponse();
		int result = 0;
		int length = array.length;
		for (int i = 0; i < ( length / 16); i++) {
			result = sendText(handle, textS + HexUtil.toHex(0, 2)
					+ HexUtil.toHex(0, 2) + HexUtil.toHex(16, 2),
					response);
			if (result != 0) {
				return result;
			}
			if (response.sw != 36864) {
				result = response.sw;
				return result;
			}
			// i << 4 is i * 16. For a 40-byte array the pieces land at offsets 0 and 16, and an
			// 8-byte remainder lands at 32.
			HexUtil.copyBytes(array, response.data, i << 4, 0,
					response.length);
		}
		if ((length % 16) != 0) {
			result = sendText(handle, textS + HexUtil.toHex(0, 2)
					+ HexUtil.toHex(0, 2) + HexUtil.toHex(length % 16, 2),
					response);
			if (result != 0) {
				return result;
			}
			if (response.sw != 36864) {
				result = response.sw;
				return result;
			}
			HexUtil.copyBytes(array, response.data, length
					- (length % 16), 0, response.length);
		}
		return result;
	}
	/**
	 * Returns response hex, or null when a modeSimple step fails. For the other modes it returns
	 * the two response parts joined, or the hex of a follow-up status when a step fails, so
	 * callers must tell the two cases apart by content.
	 */
	private String readDataHex(CardHandle handle, String text, int mode)
	{
		String str2 = null;

		ApduResponse response = new ApduResponse();

		if (mode == modeSimple) {
			String data1 = null;
			if (DeviceFlags.authenticated) {
				try {
					data1 = HexUtil.bytesToHex(text.getBytes(""));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// When both flags are set this branch runs second, so the default-charset bytes win.
			if (DeviceFlags.ready) {
				data1 = HexUtil.bytesToHex(text.getBytes());
			}
			int byteCount = data1.length() / 2;
			// m is the number of 255-byte chunks, rounded up. For 600 bytes m = 3: 255 bytes, then
			// bytes 255 to 509 in the loop, then 600 - 510 = 90 bytes last.
			int m = byteCount / 0xff;
			if ((byteCount % 0xff) != 0) {
				m++;
			}
			if (m ==1) {
				int result = sendText(handle, textS + HexUtil.toHex(data1.length() / 2, 2) + data1, response);
				if (result != 0) {
					return str2;
				}
				if (response.sw == 36864) {
					return HexUtil.packHex(response.data, response.length);
				}
				return str2;
			} else if (m ==2) {
				// Two chunks are sent as 255 bytes (510 hex characters) plus the rest. Only the
				// second reply's data is returned.
				int result = sendText(handle, textS + HexUtil.toHex(0xff, 2) + data1.substring(0, 510), response);
				if (result != 0) {
					return str2;
				}
				if (response.sw == 36864) {
					result = sendText(handle, textS + HexUtil.toHex(byteCount - 255, 2) + data1.substring((255 * 2)), response);
					if (result != 0) {
						return str2;
					}
					if (response.sw == 36864) {
						return HexUtil.packHex(response.data, response.length);
					}
				}
				return str2;
			} else {
				int result = sendText(handle, textS + HexUtil.toHex(0xff, 2) + data1.substring(0, 510), response);
				if (result != 0) {
					return str2;
				}
				if (response.sw == 36864) {
					// Runs m - 2 middle chunks of 255 bytes each. Any non-0x9000 status stops the
					// method with null.
					for (int j = 0; j < m - 2; j++) {
						result = sendText(handle, textS + HexUtil.toHex(0xff, 2) + data1.substring(((j + 1) * 255 * 2), ((j + 2) * 255 * 2)), response);
						if (result != 0) {
							return str2;
						}
						if (response.sw != 36864) {
							return str2;
						}
					}
					int lastLength = byteCount - ((m - 1) * 0xff);
					result = sendText(handle, textS + HexUtil.toHex(lastLength, 2) 
							+ data1.substring((m - 1) * 255 * 2), response);
					if (result != 0) {
						return str2;
					}
					if (response.sw == 36864)
						return HexUtil.packHex(response.data, response.length);
					return str2;
				}
			}
		}

		// The current time is formatted with format1, parsed back and reformatted with format2,
		// and the first two characters are dropped. The result, data3, is appended to or split
		// into the command data.
		Date date = new Date();
		SimpleDateFormat format1 = new SimpleDateFormat("");
		SimpleDateFormat format2 = new SimpleDateFormat("");
		String now = format1.format(date);
		String data3 = "";
		try {
			data3 = format2.format(format1.parse(now));
			data3 = data3.substring(2, data3.length());
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		String str1 = text;
		String data1 = "";
		if (mode == 0) {
			data1 = "" + HexUtil.padHex(str1, "") + data3;
		}
		else if (mode == 1) {
			String paddedData = HexUtil.padHex("", "");
			data1 = "" + HexUtil.padHex(str1, "") + data3 + paddedData
					+ "";
		}
		else if (mode == 2) {
			String lengthSource = "";
			String suffix = "";

			// Mode 2 needs data3 to be at least 12 characters long. The command is the two
			// 6-character halves, an LV of text, an LV of lengthSource and suffix, all preceded by
			// the total byte count.
			String headerPart = data3.substring(0, 6);
			String trailerPart = data3.substring(6, 12);

			data1 = headerPart + trailerPart + HexUtil.toHex(str1.length()/2, 2) + str1 + HexUtil.toHex(lengthSource.length()/2, 2) + suffix;
			data1 = ""  + HexUtil.toHex(data1.length() / 2, 2) + data1;
		} else if (mode == 3) {
			data1 = "" + HexUtil.padHex(str1, "") + data3 + "";
		} else if (mode == 4) {
			data1 = "";
		}
		// For every mode except 4, a 0x9000 reply triggers a second command. Its data is put in
		// front of the first reply's hex.
		sendText(handle, data1, response);
		if (response.sw == 36864) {
			byte[] firstPart = new byte[response.length];
			System.arraycopy(response.data, 0, firstPart, 0,
					response.length);
			str2 = HexUtil.bytesToHex(firstPart);
			if (mode != 4) {
				String paddedData = "";
				if (mode == 0) {
					paddedData = "";
				} else if (mode == 1) {
					paddedData = "";
				} else if (mode == 2) {
					paddedData = "";
				} else if (mode == 3) {
					paddedData = "";
				}
				sendText(handle, paddedData, response);
				if (response.sw == 36864) {
					byte[] secondPart = new byte[response.length];
					System.arraycopy(response.data, 0, secondPart,
							0, response.length);
					String signedPart = HexUtil.bytesToHex(secondPart);
					str2 = signedPart + "" + str2;
				}
				else {
					sendText(handle, "", response);
					// On failure the result is the hex of the status returned by the extra command
					// sent just before, not the status that failed.
					str2 = Integer.toHexString(response.sw);
				}
			}
		} else {
			sendText(handle, "", response);
			str2 = Integer.toHexString(response.sw);
		}

		return str2;
	}
	/**
	 * Selects file 44529 (0xADF1) first. It then returns the raw status of the next command, so
	 * success reads 36864.
	 */
	private int readCardType(CardHandle handle) {
		ApduResponse response = new ApduResponse();
		int result = readFileRecord(handle, 44529);
		if (result == 0) {
			result = sendText(handle, textS + HexUtil.toHex(0, 2) + "0000",
					response);
			if (result == 0)
				result = response.sw;
		}
		return result;
	}
	/**
	 * Sends four 00 parameters followed by i as one byte.
	 */
	private int selectAid(CardHandle handle, int i) {
		if (handle == null) {
			return 0x10000003;
		}
		ApduResponse response = new ApduResponse();
		int result = sendText(
				handle,
				textS + HexUtil.toHex(0, 2)
						+ HexUtil.toHex(0, 2) + HexUtil.toHex(0, 2)
						+ HexUtil.toHex(0, 2) + HexUtil.toHex(i, 2),
				response);
		if (result == 0)
			if (response.sw != 36864) {
				result = response.sw;
			}
		return result;
	}
	private int sendRaw(CardHandle handle, ApduResponse apduResponse) {
		return sendText(handle, "", apduResponse);
	}
	private int writeEncrypted(CardHandle handle, String te) {
		int result = 0;
		CryptoHelper helper = new CryptoHelper();
		ApduResponse response = new ApduResponse();
		String str = "" + helper.encode(te);
		result = sendText(handle, str, response);
		if (result == 0) {
			result = response.sw;
		}
		return result;
	}
	/**
	 * Mode 5 splits data at 256 hex characters, which is 128 bytes, so data must be at least that
	 * long. It returns the first data byte of the second reply, or -1 if either step fails.
	 * Because result is a byte, values of 0x80 and above come back negative.
	 */
	private int writeSecret(CardHandle handle, String data, int mode)
	{
		byte result = -1;
		ApduResponse response = new ApduResponse();
		if (mode == 5) {
			String str1 = data.substring(0, 256);
			if (sendText(handle, textS + HexUtil.toHex(str1.length() / 2, 2) + str1, response) == 0
					&& response.sw == 36864) {
				String str2 = data.substring(256);
				if (sendText(handle, textS + HexUtil.toHex(str2.length() / 2, 2) + str2, response) == 0
						&& response.sw == 36864) {
					result = response.data[0];
				}
			}
		}
		else {
			String str1 = "";
			if (mode == 0) {
				str1 = textS + data;
			} else if (mode == 1) {
				str1 = textS
						+ data;
			} else if (mode == 2) {
				str1 = textS + HexUtil.toHex(data.length() / 2, 2)
						+ data;
			} else if (mode == 3) {
				str1 = textS + HexUtil.toHex(data.length() / 2, 2)
						+ data;
			} else if (mode == 4) {
				str1 = textS + HexUtil.toHex(data.length() / 2, 2)
						+ data;
			}
			// Outside mode 5 the status is not checked and the method returns 0. Mode 2 sends a
			// follow-up only after a 0x9000.
			sendText(handle, str1, response);
			if (mode == 2) {
				if (response.sw == 36864)
					sendText(handle, "", response);
			}
			result = 0;
		}
		return result;
	}
	/**
	 * This is the mapping most methods repeat inline: the transport result passes through,
	 * otherwise a non-0x9000 status is returned.
	 */
	private int sendCommandChecked(CardHandle handle, String cmd, ApduResponse apduResponse) {
		int result = sendText(handle, cmd, apduResponse);
		if (result == 0) {
			if (apduResponse.sw != 36864) {
				result = apduResponse.sw;
			}
		}
		return result;
	}

	private static int zero() {
		return 0;
	}

	/**
	 * Returns the first response byte sign-extended, or 0 on failure. A genuine first byte of 0
	 * therefore looks the same as a failure.
	 */
	private int readFirstByte(CardHandle handle) {
		ApduResponse response = new ApduResponse();
		String str = "";
		if (sendText(handle, str, response) == 0 && response.sw == 36864) {
			return response.data[0];
		}
		return 0;
	}

	/**
	 * The select must answer with a 61xx status. Any other status, 0x9000 included, is returned as
	 * is, and only then is the second command sent.
	 */
	private int readFileByIndex(CardHandle handle , int filenum) {
		if (handle == null) {
			return 0x10000003;
		}
		ApduResponse response = new ApduResponse();
		int i = sendText(handle, textS + HexUtil.toHex(0, 2) + HexUtil.toHex(0, 2) + HexUtil.toHex(2, 2) + HexUtil.toHex(filenum, 4), response);
		if (i != 0)
			return i;
		if ((response.sw & 0xFF00) != 24832) {
			i = response.sw;
			return i;
		}
		i = sendText(handle, textS + HexUtil.toHex(0, 2) + HexUtil.toHex(0, 2) + "", response);
		if (i == 0) {
			if (response.sw != 36864) {
				i = response.sw;
			}
		}
		return i;
	}

	/**
	 * After selecting file 44529, the next command must answer 61xx. Its low byte then becomes the
	 * length that readResponse requests, and the transport result of that command is not looked
	 * at.
	 */
	private int selectMf(CardHandle handle, ApduResponse apduResponse) {
		int result = readFileRecord(handle, 44529);
		if (result != 0) {
			return result;
		}
		String str1 = textS + HexUtil.toHex(0, 2) + "";
		sendText(handle, str1, apduResponse);
		if ((apduResponse.sw & 0xFF00) != 24832) {
			result = apduResponse.sw;
			return result;
		}
		apduResponse.length = apduResponse.sw & 0xFF;
		result = readResponse(handle, apduResponse);
		if (result == 0) {
			if (apduResponse.sw != 36864) {
				result = apduResponse.sw;
			}
		}
		return result;
	}

	/**
	 * Lc is apduHex's byte count, half its character count.
	 */
	private int sendHexPayload(CardHandle handle, String apduHex, ApduResponse apduResponse) {
		if (handle == null) {
			return 0x10000003;
		}
		int result = 0;
		String str = textS + HexUtil.toHex(0, 2) + "" + HexUtil.toHex(apduHex.length() / 2, 2) + apduHex;
		result = sendText(handle, str, apduResponse);
		if (result == 0)
			if (apduResponse.sw != 36864) {
				result = apduResponse.sw;
			}
		return result;
	}

	/**
	 * Returns 5 for a null handle, 0 on a 0x9000 reply, and 8 for any other outcome.
	 */
	private int readOptionByte(CardHandle handle, int option) {
		int result = 8;
		if (handle == null) {
			result = 5;
		} else {
			ApduResponse response = new ApduResponse();
			String str = textS + HexUtil.toHex(1, 2) + HexUtil.toHex(option, 2)
					+ "0000";
			int status = sendText(handle, str, response);
			if (status == 0 && response.sw == 36864) {
				result = status;
			}
		}
		return result;
	}

	/**
	 * Logs the transport result, the status and the whole data buffer, then applies the usual
	 * mapping.
	 */
	private int sendAndLog(CardHandle handle, ApduResponse apduResponse) {
		int result = sendText(handle, "", apduResponse);
		LogUtil.error(logTag, "" + result);
		LogUtil.error(logTag, "" + apduResponse.sw);
		LogUtil.error(logTag, "" + HexUtil.bytesToHex(apduResponse.data));
		return result == 0 && apduResponse.sw != 36864 ? apduResponse.sw : result;
	}

	/**
	 * Sends command on the static connection and returns the reply as hex. On a non-0x9000 status
	 * the four-digit status is appended, so data AB with 6A82 gives AB6A82. On a transport failure
	 * it returns null.
	 */
	@Override
	public final String decrypt(String command) {
		String str = null;
		ApduResponse response = new ApduResponse();
		if (sendText(connection, command, response) == 0) {
			if (response.sw == 36864) {
				str = HexUtil.packHex(response.data, response.length);
			} else {
				str = HexUtil.packHex(response.data,
						response.length) + HexUtil.toHex(
						response.sw, 4);
			}
		}
		return str;
	}

	/**
	 * Returns true only if every step answers 0x9000. The steps are reading a value with a 6Cxx
	 * retry, authenticating with that value as the key, then a fixed series of commands. A nonzero
	 * p adds one command-11 step before the FF-filled command and two after it.
	 */
	private boolean verifyAndUpdate(CardHandle handle, byte p) {
		if (handle == null) {
			return false;
		}
		boolean result = true;
		ApduResponse response = new ApduResponse();
		String str1 = textS + HexUtil.toHex(59, 2) 
				+ HexUtil.toHex(0, 2) + "";
		int code = sendText(handle, str1, response);
		if (code < 0) {
			return false;
		}
		if (response.sw != 36864) {
			if ((response.sw & 0xFF00) == 27648) {
				code = sendText(handle,
						textS + HexUtil.toHex(59, 2)
								+ HexUtil.toHex(0, 2)
								+ HexUtil.toHex(response.sw & 0xFF, 2),
						response);
				if (code < 0) {
					return false;
				}
				if (response.sw != 36864) {
					code = response.sw;
				}
			} else {
				code = response.sw;
			}
		}
		if (code != 0) {
			return false;
		}
		// The value just read becomes the CryptoHelper key for the 8-byte challenge below.
		String str2 = HexUtil.packHex(response.data,
				response.length);
		ApduResponse authResponse = new ApduResponse();
		ApduResponse challengeResponse = new ApduResponse();
		CryptoHelper helper = new CryptoHelper();
		code = sendText(handle, textS + HexUtil.toHex(0, 2) + ""
				+ HexUtil.toHex(8, 2), challengeResponse);
		if (code == 0) {
			if (challengeResponse.sw != 36864) {
				code = challengeResponse.sw;
			} else {
				byte[] challenge = new byte[challengeResponse.length];
				HexUtil.copyBytes(challenge, challengeResponse.data, 0, 0,
						challengeResponse.length);
				String str3 = HexUtil.bytesToHex(challenge);
				str3 = helper.encrypt(str3, str2, true);
				sendText(handle,
						textS + HexUtil.toHex(0, 2) + ""
								+ HexUtil.toHex(str3.length() / 2, 2)
								+ str3, authResponse);
				// The transport result of the authentication send is not checked; its status alone
				// decides.
				if (authResponse.sw != 36864) {
					code = authResponse.sw;
				} else {
					code = 0;
				}
			}
		}
		if (code != 0) {
			return false;
		}
		if (p != 0) {
			// Clearing sw before each send means a send that fails leaves 0, which fails the
			// 0x9000 test instead of reusing the previous status.
			response.sw = 0;
			sendText(
					handle,
					textS + HexUtil.toHex(11, 2) + "",
					response);
			if (response.sw != 36864) {
				return false;
			}
		}
		response.sw = 0;
		sendText(
				handle,
				textS
						+ HexUtil.toHex(76, 2)
						+ "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF",
				response);
		if (response.sw != 36864) {
			result = false;
		} else {
			if (p != 0) {
				response.sw = 0;
				sendText(
						handle,
						textS + HexUtil.toHex(11, 2) + "",
						response);
				if (response.sw != 36864) {
					return false;
				}
				response.sw = 0;
				sendText(
						handle,
						textS + HexUtil.toHex(11, 2) + "",
						response);
				if (response.sw != 36864) {
					return false;
				}
			}
			response.sw = 0;
			sendText(handle, textS + HexUtil.toHex(32, 2) + "",
					response);
			if (response.sw != 36864) {
				result = false;
			} else {
				response.sw = 0;
				sendText(
						handle,
						textS + HexUtil.toHex(""
								.length() / 2, 2)
								+ "", response);
				result = response.sw == 36864;
			}
		}
		return result;
	}

	private boolean isValid(String value) {
		return prefs.validate(value);
	}

	private int readState(CardHandle handle) {
		ApduResponse response = new ApduResponse();
		String str = "";
		int i = sendText(handle, str, response);
		if (i == 0) {
			if (response.sw != 36864) {
				i = response.sw;
			}
		}
		return i;
	}

	private int readCurrentState(CardHandle handle) {
		ApduResponse response = new ApduResponse();
		int i = sendText(handle, "", response);
		return i == 0 && response.sw != 36864 ? response.sw : i;
	}

	/**
	 * On 0x9000 it returns 1 or 2 when data byte 3 holds that value, and 0 otherwise. A failed
	 * status is returned as is.
	 */
	private int readAppState(CardHandle handle,
			ApduResponse apduResponse) {
		String str = "";
		int result = sendText(handle, str, apduResponse);
		if (result == 0) {
			if (apduResponse.sw != 36864) {
				result = apduResponse.sw;
			} else if (apduResponse.data[3] == 1) {
				result = 1;
			} else if (apduResponse.data[3] == 2) {
				result = 2;
			} else {
				result = 0;
			}
		}
		return result;
	}

	private int resetState(CardHandle handle) {
		if (handle == null) {
			return 0x10000003;
		}
		ApduResponse response = new ApduResponse();
		String str = "";
		int i = sendText(handle, str, response);
		if (i == 0)
			if (response.sw != 36864) {
				i = response.sw;
			}
		return i;
	}

	/**
	 * Returns 1 for any status other than 0x9000, not the status itself. On 0x9000 it takes the
	 * first 12 data bytes as 24 hex characters and logs them.
	 */
	private int checkLength(CardHandle handle,
			ApduResponse apduResponse) {
		int i = 0;
		String str = "";
		i = sendText(handle, str, apduResponse);
		if (i == 0) {
			if (apduResponse.sw != 36864) {
				i = 1;
			} else if (apduResponse.sw == 36864) {
				byte[] responseData = apduResponse.data;
				String str1 = HexUtil.bytesToHex(responseData).substring(0, 24);
				LogUtil.error(logTag, str1
						+ "");
				LogUtil.error(logTag, str1.length()
						+ "");
				LogUtil.error(logTag, responseData.length
						+ "");
				if (str1.length() == 24) {
					i = 0;
				} else {
					i = -1;
				}
			} else {
				i = 0;
			}
		}
		return i;
	}

	private int readCardStatus(CardHandle handle) {
		ApduResponse response = new ApduResponse();
		int i = 0;
		String str = "";
		i = sendText(handle, str, response);
		if (i == 0) {
			if (response.sw != 36864) {
				i = response.sw;
			}
		}
		return i;
	}

	/**
	 * Sends DIGEST with filenum as the first parameter and 00 as the second.
	 */
	public final int setFlag(CardHandle handle, byte filenum) {
		if (handle == null) {
			return 0x10000003;
		}
		ApduResponse response = new ApduResponse();
		int result = 0;
		String str = DIGEST + HexUtil.toHex(filenum, 2)
				+ HexUtil.toHex(0, 2) + "";
		result = sendText(handle, str, response);
		if (result == 0) {
			if (response.sw != 36864) {
				result = response.sw;
			}
		}
		return result;
	}

	/**
	 * Selects file 44529 first. cmd 0 writes data in the clear; any other cmd authenticates
	 * through the RSA envelope when modeXor is 3, or through a symmetric challenge otherwise. The
	 * final send's status decides the result.
	 */
	public final int writeData(CardHandle handle, byte cmd, byte filenum,
			String data, byte modeFill, byte modeXor) {
		if (handle == null) {
			return 0x10000003;
		}
		ApduResponse response = new ApduResponse();
		int result = readFileRecord(handle, 44529);
		if (result != 0) {
			return result;
		}
		String str = null;
		if (cmd == 0) {
			// With modeXor 1, data is treated as text: Lc is data.length(), the character count,
			// not half of it as in the hex branch below.
			if (modeXor == 1) {
				str = VERIFY + HexUtil.toHex(0, 2)
						+ HexUtil.toHex(filenum, 2)
						+ HexUtil.toHex(data.length(), 2)
						+ HexUtil.stringToHex(data);
			} else if (modeXor == 8) {
				str = "";
			} else {
				str = VERIFY + HexUtil.toHex(0, 2)
						+ HexUtil.toHex(filenum, 2)
						+ HexUtil.toHex(data.length() / 2, 2) + data;
			}
		} else {
			ApduResponse challengeResponse = new ApduResponse();
			CryptoHelper helper = new CryptoHelper();
			String str5 = null;
			if (modeXor == 3) {
				String str2 = readSessionKey(handle, keyFileName);
				if (str2 == null) {
					result = 0x10000001;
					return result;
				}
				byte[] padding = new byte[blockSize];
				Arrays.fill(padding, (byte) -1);
				padding[0] = 0;
				padding[1] = 2;
				String str4 = HexUtil.bytesToHex(padding);

				result = sendText(handle, GET_CHALLENGE + HexUtil.toHex(0, 2)
						+ HexUtil.toHex(0, 2) + HexUtil.toHex(4, 2),
						challengeResponse);
				if (result != 0)
					return result;
				if (challengeResponse.sw != 36864) {
					result = challengeResponse.sw;
					return result;
				}
				byte[] challenge = new byte[challengeResponse.length];
				HexUtil.copyBytes(challenge, challengeResponse.data,
						0, 0, challengeResponse.length);
				String str6 = HexUtil.bytesToHex(challenge);
				// The RSA envelope holds the data byte count, the data and the 4-byte challenge,
				// right-aligned in the 00 02 FF template as in writeEncryptedData.
				String str7 = textS
						+ HexUtil.toHex(data.length() / 2, 2)
						+ data + str6;
				String str8 = str4
						.substring(0, str4.length() - str7.length());
				str5 = str8 + str7;
				byte[] block = HexUtil.hexToBytes(str5);
				str2 = RsaUtil.rsaCrypt(block, str2, (byte) 0);
				str = VERIFY + HexUtil.toHex(0, 2)
						+ HexUtil.toHex(filenum, 2)
						+ HexUtil.toHex(str2.length() / 2, 2) + str2;
			} else {
				result = sendText(handle, GET_CHALLENGE + HexUtil.toHex(0, 2)
						+ HexUtil.toHex(0, 2) + HexUtil.toHex(8, 2),
						challengeResponse);
				if (result != 0) {
					return result;
				}
				if (challengeResponse.sw != 36864) {
					result = challengeResponse.sw;
					return result;
				}
				byte[] challenge = new byte[challengeResponse.length];
				HexUtil.copyBytes(challenge, challengeResponse.data, 0,
						0, challengeResponse.length);
				String str1 = HexUtil.bytesToHex(challenge);
				// modeXor 2 decrypts the challenge under data. Otherwise the challenge is
				// encrypted, and modeFill 4 first converts data with stringToHex before using it
				// as the key.
				if (modeXor == 2) {
					str5 = helper.decrypt(str1, data, true);
				} else {
					if (modeFill == 4) {
						str5 = helper.encrypt(str1, HexUtil.stringToHex(data), true);
					} else {
						str5 = helper.encrypt(str1, data, true);
					}
				}
				str = VERIFY + HexUtil.toHex(0, 2)
						+ HexUtil.toHex(filenum, 2)
						+ HexUtil.toHex(str5.length() / 2, 2) + str5;
			}
		}
		result = sendText(handle, str, response);
		if (result == 0) {
			if (response.sw != 36864) {
				result = response.sw;
			}
		}
		return result;
	}

	/**
	 * filenum must be 0 or 1 and both parts non-null, otherwise 0x10000003. It selects file 44529,
	 * then sends CHANGE_PIN carrying the two parts in clear, RSA or symmetric form.
	 */
	public final int writeDualData(CardHandle handle, byte cmd, byte filenum,
			String part1, String part2, byte modeFill, byte modeXor) {
		ApduResponse response = new ApduResponse();
		if ((handle == null) || ((filenum != 0) && (filenum != 1))
				|| (part1 == null) || (part2 == null)) {
			return 0x10000003;
		}
		int result = readFileRecord(handle, 44529);
		if (result != 0) {
			return result;
		}
		String str = null;
		if (cmd == 0) {
			// The clear form's Lc is part1.length() + part2.length() + 1. For parts of 6 and 4
			// characters that is 11 (0B).
			str = CHANGE_PIN + HexUtil.toHex(1, 2)
					+ HexUtil.toHex(filenum & 0xFF, 2)
					+ HexUtil.toHex(part1.length() + part2.length() + 1, 2)
					+ HexUtil.stringToHex(part1) + ""
					+ HexUtil.stringToHex(part2);
		} else {
			ApduResponse challengeResponse = new ApduResponse();
			CryptoHelper helper = new CryptoHelper();
			if (modeXor == 3) {
				String str2 = readSessionKey(handle, keyFileName);
				if (str2 == null) {
					result = 0x10000001;
					return result;
				}
				byte[] padding = new byte[blockSize];
				Arrays.fill(padding, (byte) -1);
				padding[0] = 0;
				padding[1] = 2;
				String str6 = HexUtil.bytesToHex(padding);
				result = sendText(handle, GET_CHALLENGE + HexUtil.toHex(0, 2)
						+ HexUtil.toHex(0, 2) + HexUtil.toHex(4, 2),
						challengeResponse);
				if (result != 0)
					return result;
				if (challengeResponse.sw != 36864) {
					result = challengeResponse.sw;
					return result;
				}
				byte[] challenge = new byte[challengeResponse.length];
				HexUtil.copyBytes(challenge, challengeResponse.data, 0,
						0, challengeResponse.length);
				String str7 = HexUtil.bytesToHex(challenge);
				// The RSA payload is LV(part1), LV(part2) and the 4-byte challenge, padded to 128
				// bytes like the other envelopes.
				String str8 = textS + HexUtil.toHex(part1.length() / 2, 2)
						+ part1 + HexUtil.toHex(part2.length() / 2, 2)
						+ part2 + str7;
				LogUtil.debug(logTag, str8.length() + "");
				String str9 = str6.substring(0, str6.length() - str8.length());
				String str10 = str9 + str8;
				byte[] block = HexUtil.hexToBytes(str10);
				str2 = RsaUtil.rsaCrypt(block, str2, (byte) 0);
				str = CHANGE_PIN + HexUtil.toHex(1, 2)
						+ HexUtil.toHex(filenum, 2)
						+ HexUtil.toHex(str2.length() / 2, 2) + str2;
			} else {
				result = sendText(handle, GET_CHALLENGE + HexUtil.toHex(0, 2)
						+ HexUtil.toHex(0, 2) + HexUtil.toHex(8, 2),
						challengeResponse);
				if (result != 0) {
					return result;
				}
				if (challengeResponse.sw != 36864) {
					result = challengeResponse.sw;
					return result;
				}
				byte[] challenge = new byte[challengeResponse.length];
				HexUtil.copyBytes(challenge, challengeResponse.data, 0,
						0, challengeResponse.length);
				String str2 = HexUtil.bytesToHex(challenge);
				String str3 = null;
				String str5 = null;
				// modeXor 2 decrypts the challenge under part1. It then XORs two copies of the
				// challenge, 16 bytes for an 8-byte challenge, with part2's bytes and decrypts
				// that too, so part2 must supply at least that many bytes.
				if (modeXor == 2) {
					str3 = helper.decrypt(str2, part1, true);
					byte[] doubled = HexUtil.hexToBytes(str2 + str2);
					byte[] mask = HexUtil.hexToBytes(part2);
					for (int i = 0; i < doubled.length; i++) {
						doubled[i] = (byte) (doubled[i] ^ mask[i]);
					}
					str5 = helper.decrypt(HexUtil.bytesToHex(doubled), part1, true);
				} else {
					if (modeFill == 4) {
						str3 = helper.encrypt(str2, HexUtil.stringToHex(part1), true);
						str5 = helper.encrypt(HexUtil.stringToHex(part2), HexUtil.stringToHex(part1), true);
					} else {
						str3 = helper.encrypt(str2, part1, true);
						str5 = helper.encrypt(part2, part1, true);
					}
				}
				str = CHANGE_PIN + HexUtil.toHex(1, 2)
						+ HexUtil.toHex(filenum, 2)
						+ HexUtil.toHex(str3.length() / 2 + str5.length() / 2, 2)
						+ str3 + str5;
			}
		}
		result = sendText(handle, str, response);
		byte[] responseHead = new byte[20];
		HexUtil.copyBytes(responseHead, response.data, 0, 0, responseHead.length);
		if (result == 0) {
			if (response.sw != 36864) {
				result = response.sw;
			}
		}
		return result;
	}

	/**
	 * Converts text to hex and sends it after fileId as four hex digits. Lc counts the text bytes
	 * plus the 2 id bytes, so 2 text bytes give 04.
	 */
	public final int writeLong(CardHandle handle, byte fileId,
			ApduResponse apduResponse, String text) {
		text = HexUtil.asciiToHex(text);
		if ((handle == null) || (fileId <= 0) || (fileId > 65535)) {

			return 0x10000003;
		}
		String str = SM2_ZA + "0000" + HexUtil.toHex(text.length() / 2 + 2, 2)
				+ HexUtil.toHex(fileId, 4) + text;
		int i = sendText(handle, str, apduResponse);
		if (i == 0) {
			// Only a 61xx reply leads to 0, via readResponse; any other status, 0x9000 included,
			// is returned as is.
			if ((apduResponse.sw & 0xFF00) == 24832) {
				apduResponse.length = (apduResponse.sw & 0xFF);
				i = readResponse(handle, apduResponse);
				if (i == 0) {
					if (apduResponse.sw != 36864)
					{
						i = apduResponse.sw;
					}
				}
			}
			else {
				i = apduResponse.sw;
			}
		}
		return i;
	}
	/**
	 * Sends exactly the first blockSize (128) bytes of data with parameter 01 and Lc 0x80.
	 */
	public final int writeBytes(CardHandle handle, byte cmd, byte[] data, int length) {
		if ((handle == null) ||(data== null) ) {
			return 0x10000003;
		}
		ApduResponse response = new ApduResponse();
		byte[] block = new byte[blockSize];
		HexUtil.copyBytes(block, data, 0, 0, blockSize);
		String str = DIGEST;
		str = str + HexUtil.toHex(cmd, 2);
		str = str + HexUtil.toHex(1, 2);
		str = str + HexUtil.toHex(blockSize, 2);
		str = str + HexUtil.bytesToHex(block);
		int i = sendText(handle, str, response);
		if (i == 0) {
			if (response.sw != 36864) {
				i = response.sw;
			}
		}
		return i;
	}

	/**
	 * Sends length bytes of data with parameter 02, leaving the data out when length is 0. 0x9000
	 * gives 0, 61xx fetches the rest with readResponse, and any other status is returned. A
	 * negative transport result passes through.
	 */
	public final int writeBytes(CardHandle handle, byte cmd, byte[] data, int length,
			ApduResponse apduResponse) {
		int i = 0;
		if (handle == null ||  data== null
		) {
			return 0x10000003;
		}
		byte[] block = new byte[length];
		HexUtil.copyBytes(block, data, 0, 0, length);
		String str1 = DIGEST;
		str1 = str1 + HexUtil.toHex(cmd, 2);
		str1 = str1 + HexUtil.toHex(2, 2);
		str1 = str1 + HexUtil.toHex(length, 2);
		if (length != 0)
			str1 = str1 + HexUtil.bytesToHex(block);
		i = sendText(handle, str1, apduResponse);
		if (i >= 0) {
			if (apduResponse.sw == 36864) {
				i = 0;
				return i;
			}
			if ((apduResponse.sw & 0xFF00) == 24832) {
				apduResponse.length = (apduResponse.sw & 0xFF);
				i = readResponse(handle, apduResponse);
				if (i >= 0) {
					if (apduResponse.sw != 36864) {
						i = apduResponse.sw;
					} else
						i = 0;
				} else
					return i;
			} else {
				return apduResponse.sw;
			}
		}

		return i;
	}

	/**
	 * Selects the two-byte file id i. A 61xx or 0x9000 reply both count as success, and the
	 * response body is dropped.
	 */
	public final int readFileRecord(CardHandle handle, int i) {
		String str = SELECT + HexUtil.toHex(0, 2)
				+ HexUtil.toHex(0, 2) + HexUtil.toHex(2, 2) + HexUtil.toHex(i, 4);

		int result = 0;
		ApduResponse response = new ApduResponse();
		result = sendText(handle, str, response);
		if (result == 0) {
			if ((response.sw & 0xFF00) != 24832) {
				if (response.sw != 36864) {
					result = response.sw;
				}
			}
		}
		return result;
	}

	/**
	 * Sends DELETE_FILE with parameters 00 01, Lc 02 and p as a two-byte id.
	 */
	public final int updateRecord(CardHandle handle, int p, byte m) {
		if (handle == null) {
			return 0x10000003;
		}
		ApduResponse response = new ApduResponse();
		String str = DELETE_FILE + HexUtil.toHex(0, 2) + ""
				+ HexUtil.toHex(1, 2) + HexUtil.toHex(2, 2)
				+ HexUtil.toHex(p, 4);
		int result = sendText(handle, str, response);
		if (result == 0)
			if (response.sw != 36864) {
				result = response.sw;
			}
		return result;
	}
	/**
	 * Selects value and asks CERT_INFO for 10 bytes, then parses them into certExportResult. A
	 * 61xx reply appends a GET RESPONSE behind the data already received, and a 6Cxx reply resends
	 * with the corrected length.
	 */
	public final int readHeader(CardHandle handle, int value, byte mode, CertExportResult certExportResult) {
		if (handle == null)
			return 0x10000003;
		if (certExportResult == null) {
			return 0x10000003;
		}
		ApduResponse response = new ApduResponse();
		int result = readFileTag(handle, value);
		if (result != 0) {
			return result;
		}
		int i = 10;
		String str1 = CERT_INFO + HexUtil.toHex(1, 2) + HexUtil.toHex(0, 2) + HexUtil.toHex(i, 2);
		result = sendText(handle, str1, response);
		if (result != 0) {
			return result;
		}
		if (response.sw != 36864) {
			if (((response.sw & 0xFF00) != 27648)
					&& ((response.sw & 0xFF00) != 24832)) {
				result = response.sw;
				return result;

			}
			if ((response.sw & 0xFF00) == 24832) {
				ApduResponse extra = new ApduResponse();
				extra.length = (response.sw & 0xFF);
				result = readResponse(handle, extra);
				response.sw = extra.sw;
				int j = response.length;
				response.length = (j + extra.length);
				HexUtil.copyBytes(response.data,
						extra.data, j, 0, extra.length);
			} else {
				// Keeps the first 8 hex characters (four command bytes) and replaces only the
				// length with the low byte of the 6Cxx status.
				str1 = str1.substring(0, 8) + HexUtil.toHex(response.sw & 0xFF, 2);
				result = sendText(handle, str1, response);

			}
			if (result != 0)
				return result;

			if (response.sw != 36864) {
				result = response.sw;
				return result;
			}
		}
		byte[] headerBytes = new byte[response.length];
		HexUtil.copyBytes(headerBytes, response.data, 0, 0, response.length);
		// parseHeader fails only on null input, so 0x10000001 cannot come from a non-null reply
		// here.
		boolean bool = parseHeader(headerBytes, certExportResult);
		if (!bool) {
			result = 0x10000001;
			return result;
		}
		return result;
	}

	/**
	 * Sends CREATE_FILE with an 11-byte body: 00, offset and length as two bytes each, then F0,
	 * F1, field6, 00, FF, 00. That is 22 hex characters, so Lc is 0B.
	 */
	public final int writeRecordFields(CardHandle handle, int sfi, int offset, int length, int field4, int field5, int field6, int field7, int key) {
		if (handle == null) {
			return 0x10000003;
		}
		String str2 = HexUtil.toHex(0, 2) + HexUtil.toHex(offset, 4) + HexUtil.toHex(length, 4);
		str2 = str2 + HexUtil.toHex(240, 2);
		str2 = str2 + HexUtil.toHex(241, 2);
		str2 = str2 + HexUtil.toHex(field6, 2);
		str2 = str2 + HexUtil.toHex(0, 2);
		str2 = str2 + HexUtil.toHex(255, 2);
		str2 = str2 + HexUtil.toHex(0, 2);
		str2 = CREATE_FILE + "0000" + HexUtil.toHex(str2.length() / 2, 2) + str2;
		ApduResponse response = new ApduResponse();
		int result = sendText(handle, str2, response);
		if (result == 0) {
			if (response.sw != 36864) {
				result = response.sw;
			}
		}
		return result;
	}

	public final int readFileTyped(CardHandle reader, int filenum, int readType, int length, ApduResponse apduResponse, int extraParam) {
		// extraParam is only used when readType is 3
		String str1 = null;
		if (reader == null) {
			return 0x10000003;
		}
		// A length of -1 leaves out the length byte, so the command ends after readType.
		if (length == -1) {
			str1 = EXPORT_KEY + HexUtil.toHex(filenum, 4)
					+ HexUtil.toHex(readType, 2);
		}else {
			String str2 = "";
			if (readType == 3) {
				str2 = HexUtil.toHex(extraParam, 4);
			}
			str1 = EXPORT_KEY + HexUtil.toHex(filenum, 4)
					+ HexUtil.toHex(readType, 2)
					+ HexUtil.toHex(length, 2) + str2;
		}
		ApduResponse response = apduResponse;
		int result = sendText(reader, str1, response);
		if (result == 0) {
			if (response.sw != 36864) {
				// On 61xx the method returns readResponse's transport result, and the fetched
				// status is left in apduResponse.sw for the caller.
				if ((response.sw & 0xFF00) == 24832) {
					apduResponse.length = (response.sw & 0xFF);
					result = readResponse(reader, apduResponse);
				}
				else {
					result = response.sw;
				}
			}
		}
		return result;
	}

	/**
	 * Selects filenum, then reads in 100-byte chunks plus a tail, copying each into
	 * apduResponse.data at its file position. The final byte count is stored in
	 * apduResponse.length.
	 */
	public final int readFileChunked(CardHandle handle, int filenum,
			int offset, int length, ApduResponse apduResponse, boolean lengthFromHeader) {
		int result = 0;
		if (handle == null) {
			return 0x10000003;
		}
		if (apduResponse == null) {
			return 0x10000003;
		}
		ApduResponse chunkResponse = new ApduResponse();
		String str1 = null;
		int k = readFileTag(handle, filenum);
		if (k != 0) {
			result = k;
			return result;
		}
		int i = length;
		int j = 0;
		for (j = 0; j < i / 100; j++) {
			str1 = READ_BINARY + HexUtil.toHex(j * 100 + offset, 4) + HexUtil.toHex(100, 2);
			k = sendText(handle, str1, chunkResponse);
			if (k != 0) {
				return k;
			}
			if (chunkResponse.sw != 36864) {
				// A 6Cxx on the first chunk sets the total to its low byte and falls through to
				// the tail read. For example, 0x6C28 sets i to 40, and 40 bytes are then read at
				// offset.
				if ((j == 0)
						&& ((chunkResponse.sw & 0xFF00) == 27648)) {
					i = (chunkResponse.sw & 0xFF);
					break;
				}
				if ((j != 0)
						|| ((chunkResponse.sw & 0xFF00) != 27648)) {
					result = chunkResponse.sw;
					return result;
				}
				i = (chunkResponse.sw & 0xFF);
				break;
			}
			HexUtil.copyBytes(apduResponse.data,
					chunkResponse.data, j * 100, 0, 100);
			// With lengthFromHeader, the first two bytes plus 2 replace the total. With length 300
			// and a header of 0x0096, i becomes 152: the loop stops after the first chunk and 52
			// bytes are read at offset + 100. Below 100 bytes the loop never runs, so the header
			// is not consulted.
			if ((j == 0) && (lengthFromHeader)) {
				byte[] lengthBytes = new byte[2];
				HexUtil.copyBytes(lengthBytes, chunkResponse.data, 0,
						0, lengthBytes.length);
				String str3 = HexUtil.bytesToHex(lengthBytes);
				i = (Integer.parseInt(str3, 16) + 2);
				LogUtil.debug(logTag, i + "");
			}
		}
		// The tail is i % 100 bytes, read at offset + i - i % 100. For i = 250 that is 50 bytes at
		// offset + 200.
		int i1 = i % 100;
		if (i1 != 0) {
			str1 = READ_BINARY + HexUtil.toHex(i + offset - i1, 4) + HexUtil.toHex(i1, 2);
			k = sendText(handle, str1, chunkResponse);
			if (k != 0) {
				return k;
			}
			else if (chunkResponse.sw != 36864) {
				result = chunkResponse.sw;
				return result;
			}
			HexUtil.copyBytes(apduResponse.data,
					chunkResponse.data, i - i % 100, 0,
					i % 100);
		}
		apduResponse.length = i;
		return k;
	}

	/**
	 * Selects filenum and writes data with UPDATE_BINARY in 100-byte chunks, then the remainder.
	 * For 230 bytes it writes chunks at offsets 0 and 100, then 30 bytes at offset + 200.
	 */
	public final int writeFileChunked(CardHandle handle, int filenum, int offset,
			byte[] data) {
		if (handle == null) {
			return 0x10000003;
		}
		byte[] chunk = new byte[100];
		String str1 = "";
		ApduResponse response = null;
		int j = data.length;
		int result = readFileTag(handle, filenum);
		if (result != 0) {
			return result;
		}
		response = new ApduResponse();
		for (int i = 0; i < j / 100; i++) {
			HexUtil.copyBytes(chunk, data, 0,
					i * 100, 100);
			str1 = HexUtil.packHex(chunk);
			result = sendText(handle,
					UPDATE_BINARY + HexUtil.toHex(i * 100 + offset, 4)
							+ HexUtil.toHex(100, 2) + str1, response);
			if (result != 0) {
				return result;
			}
			if (response.sw != 36864) {
				result = response.sw;
				return result;
			}

		}
		int k = j % 100;
		if (k != 0) {
			byte[] tail = new byte[k];
			HexUtil.copyBytes(tail, data, 0,
					j - k, k);
			str1 = HexUtil.packHex(tail);
			result = sendText(
					handle,
					UPDATE_BINARY + HexUtil.toHex(offset + j - k, 4)
					+ HexUtil.toHex(k, 2) + str1, response);
			// The tail's status is checked only when its transport result is 0; a nonzero
			// transport result falls through as the return value.
			if ((result == 0) && (response.sw != 36864)) {
				return response.sw;
			}
		}
		return result;
	}

	public final int readFileWithLength(CardHandle handle,
			int fileid, ApduResponse apduResponse, int mode) {
		// fileid must be between 1 and 65535. mode 2048 or 15 uses the longer SIGN form with
		// parameters 01 00 and Lc 02.
		if ((handle == null) || (fileid <= 0) || (fileid > 65535)) {
			return 0x10000003;
		}
		String str = "";
		int result = 0;
		if ((mode == 2048) || (mode == 15)) {
			str = SIGN + HexUtil.toHex(1, 2) + HexUtil.toHex(0, 2) + HexUtil.toHex(2, 2) + HexUtil.toHex(fileid, 4);
		} else {
			str = SIGN + HexUtil.toHex(fileid, 4) + "";
		}
		result = sendText(handle, str, apduResponse);
		if (result == 0) {
			if (apduResponse.sw != 36864) {
				// An exact 0x6100 reply is fetched in two GET RESPONSE calls. The first asks for
				// 128 bytes and must itself answer 61xx, and it fills bytes 0 to 127. The second
				// reads the low byte's count into byte 128 onward, and length is then set to 256.
				if (apduResponse.sw == 24832) {
					ApduResponse extra = new ApduResponse();
					extra.length = 128;
					result = readResponse(handle,
							extra);
					if (result == 0) {
						if (((extra.sw & 0xFF00) != 24832)) {
							result = extra.sw;
						}
						else  {
							HexUtil.copyBytes(apduResponse.data,
									extra.data, 0, 0,
									extra.length);
							extra.length = (extra.sw & 0xFF);
							result = readResponse(handle,
									extra);
							if (result == 0) {
								if (extra.sw != 36864) {
									result = extra.sw;
								}
								else {
									HexUtil.copyBytes(apduResponse.data,
											extra.data, 128,
											0, extra.length);
									apduResponse.length = 256;
									result = 0;
								}
							}
						}

					}
					if (result != 0) {
						return result;
					}
				}
				else if ((apduResponse.sw & 0xFF00) == 24832) {
					apduResponse.length = (apduResponse.sw & 0xFF);
					result = readResponse(handle, apduResponse);
					if (result == 0) {
						if (apduResponse.sw != 36864) {
							result = apduResponse.sw;
						} else {
							result = 0;
						}
					}
				} else {
					result = apduResponse.sw;
				}
			}
		}
		return result;
	}

	public final int readFileWithLength(CardHandle handle,
			int fileid, ApduResponse apduResponse, int mode, String envelope) {
		if ((handle == null) || (fileid <= 0) || (fileid > 65535)) {
			return 0x10000003;
		}
		int result = 0;
		String str = "";
		String str1 = "";
		// mode 2048 expects envelope to hold at least 512 hex characters. It sends PRIVATE_KEY_OP
		// with the id, then the first 128 bytes, and uses the second 128 bytes as the final
		// command. Only the transport results of the first two sends are checked.
		if (mode == 2048) {
			str1 = envelope.substring(0, 256);
			String str3 = envelope.substring(256, 512);
			result = sendText(handle, PRIVATE_KEY_OP + HexUtil.toHex(fileid, 4), apduResponse);
			if (result != 0) {
				return result;
			}
			result = sendText(handle, "" + str1, apduResponse);
			if (result != 0) {
				return result;
			}
			str = "" + str3;
		} else {
			// Other modes send one command with Lc 0x80, so envelope should carry 128 bytes.
			str = PRIVATE_KEY_OP + HexUtil.toHex(fileid, 4) + HexUtil.toHex(128, 2) + envelope;
		}
		result = sendText(handle, str, apduResponse);
		if (result == 0) {
			if (apduResponse.sw != 36864) {
				if (apduResponse.sw == 24832) {
					ApduResponse extra = new ApduResponse();
					extra.length = 128;
					result = readResponse(handle, extra);
					if (result == 0) {
						if (((extra.sw & 0xFF00) != 24832)) {
							result = extra.sw;
						}
						else  {
							HexUtil.copyBytes(apduResponse.data,extra.data, 0, 0,extra.length);
							extra.length = (extra.sw & 0xFF);
							result = readResponse(handle,extra);
							if (result == 0) {
								if (extra.sw != 36864) {
									result = extra.sw;
								}
								else {
									HexUtil.copyBytes(apduResponse.data,extra.data, 128,0, extra.length);
									apduResponse.length = 256;
								}
							}
						}

					}
				}
				else if ((apduResponse.sw & 0xFF00) == 24832) {
					apduResponse.length = (apduResponse.sw & 0xFF);
					result = readResponse(handle, apduResponse);
					if (result == 0) {
						if (apduResponse.sw != 36864) {
							result = apduResponse.sw;
						}
					}
				}
				else {
					result = apduResponse.sw;
				}
			}
		}
		return result;
	}

	/**
	 * Sends GET RESPONSE asking for apduResponse.length bytes, so callers set that field, usually
	 * from a 61xx low byte, first. On transport success the length, status and data are
	 * overwritten with the reply.
	 */
	public final int readResponse(CardHandle handle, ApduResponse apduResponse) {
		int result;
		if ((handle == null) || (apduResponse == null)) {
			return 0x10000003;
		}
		ApduResponse response = new ApduResponse();
		result = sendText(handle, GET_RESPONSE + HexUtil.toHex(0, 2) + HexUtil.toHex(0, 2) + HexUtil.toHex(apduResponse.length, 2), response);
		if (result == 0) {
			apduResponse.length = response.length;
			apduResponse.sw = response.sw;
			HexUtil.copyBytes(apduResponse.data, response.data, 0, 0, response.length);
		}
		return result;
	}

	/**
	 * Wraps text in a SHOW_TEXT command: 00, the command byte, Lc as half the hex length, then the
	 * hex of text. The usual status mapping applies.
	 */
	public final int sendText(CardHandle handle, String text, int command) {
		ApduResponse apduResponse = new ApduResponse();
		LogUtil.debug(logTag, text + "");
		String str = HexUtil.asciiToHex(text);
		text = SHOW_TEXT + "00" + HexUtil.toHex(command, 2)
				+ HexUtil.toHex(str.length() / 2, 2) + str;
		int result = prefs.transmit(handle, text, apduResponse, 1);
		if (result == 0) {
			if (apduResponse.sw != 36864) {
				result = apduResponse.sw;
			}
		}
		return result;
	}

	/**
	 * Core exchange for almost every method. It returns only the transport result and leaves the
	 * status word in apduResponse.sw for the caller to check.
	 */
	public final int sendText(CardHandle handle, String text, ApduResponse apduResponse) {
		return prefs.transmit(handle, text, apduResponse, 1);
	}

	/**
	 * mode must be non-null, since byteValue() throws NullPointerException on null. In mode 0 a
	 * zero first data byte returns 27904 (0x6D00) before the key read. Then the card modulus is
	 * read, generating a key first on 0x6A82, and pin is sent RSA-encrypted under it.
	 */
	public final int changePin(CardHandle handle, String pin, Byte mode) {
		String str = "";
		int result = 0;
		ApduResponse response = new ApduResponse();
		if (mode.byteValue() == 0) {
			result = sendText(handle, SESSION_KEY + HexUtil.toHex(3, 2)
					+ "" + HexUtil.toHex(1, 2), response);
			if (result != 0) {
				return result;
			}
			if (response.sw != 36864) {
				result = response.sw;
				return result;
			}
			if (response.data[0] == 0) {
				return 27904;
			}
		} else if (mode.byteValue() == 1) {
			result = sendText(handle, SESSION_KEY + HexUtil.toHex(0, 2)
					+ "" + HexUtil.toHex(0, 2), response);
			if (result != 0) {
				return result;
			}
			if (response.sw != 36864) {
				result = response.sw;
				return result;
			}
		}
		result = sendText(handle, GET_PUBLIC_KEY + HexUtil.toHex(0, 2)
				+ "" + HexUtil.toHex(135, 2), response);
		if (result == 0) {
			if (response.sw == 27266) {
				result = sendText(handle, GEN_KEY_PAIR + HexUtil.toHex(0, 2)
						+ "0000", response);
				if (result != 0) {
					return result;
				}
				if (response.sw != 36864) {
					result = response.sw;
					return result;
				}
				result = sendText(handle, GET_PUBLIC_KEY + HexUtil.toHex(0, 2)
						+ "" + HexUtil.toHex(135, 2), response);
				if (result != 0) {
					return result;
				}
				if (response.sw != 36864) {
					result = response.sw;
					return result;
				}
			} else if (response.sw != 36864) {
				result = response.sw;
				return result;
			}
			String cardModulus =""; 
			byte[] modulusBytes = new byte[blockSize];
			// As in readSessionKey, the modulus is taken from response bytes 2 to 129.
			HexUtil.copyBytes(modulusBytes, response.data, 0, 2, blockSize);
			
			cardModulus = HexUtil.bytesToHex(modulusBytes);
			if (mode.byteValue() == 1) {
				// Mode 1 verifies the card reply with checkPassword first and returns 0x10000001
				// on a mismatch. It then pads LV(pin) into the 00 02 FF template before RSA
				// encryption.
				boolean status = checkPassword(handle, keyFileName, HexUtil.packHex(response.data, response.length)) == 0;
			
				if (status != false) {
					byte[] padding = new byte[blockSize];
					Arrays.fill(padding, (byte) -1);
					padding[0] = 0;
					padding[1] = 2;
					String str4 = HexUtil.bytesToHex(padding);
					String str5 = "" + HexUtil.toHex(pin.length() / 2, 2)
							+ pin;
					str5 = str4.substring(0, str4.length() - str5.length())
							+ str5;
					byte[] block = HexUtil.hexToBytes(str5);
					str5 = RsaUtil.rsaCrypt(block, cardModulus, (byte) 0);
					str = SESSION_KEY + HexUtil.toHex(1, 2) + "" + str5;
				} else {
					result = 0x10000001;
					return result;
				}
			} else {
				// Other modes encrypt pin's bytes directly, with no length prefix or padding.
				String str2 = RsaUtil.rsaCrypt(HexUtil.hexToBytes(pin),
						cardModulus, (byte) 0);
				str = SESSION_KEY + HexUtil.toHex(1, 2)
						+ "" + str2;
			}
			result = sendText(handle, str, response);
			if (result == 0) {
				if (response.sw != 36864) {
					result = response.sw;
				}
			}
		}
		return result;
	}

	/**
	 * Reads DEVICE_INFO into buffer, retrying once with the 6Cxx low byte as the expected length.
	 * Data is copied only on 0x9000.
	 */
	public final int readBytesResponse(CardHandle reader, byte[] buffer) {
		if (reader == null || buffer == null) {
			return 0x10000003;
		}
		ApduResponse response = new ApduResponse();
		int result = 0;
		String str1 = DEVICE_INFO + HexUtil.toHex(0, 2) + HexUtil.toHex(0, 2) + "";
		result = sendText(reader, str1, response);
		if (result == 0) {
			if (response.sw != 36864) {
				if ((response.sw & 0xFF00) != 27648) {
					result = response.sw;
					return result;

				}
				str1 = DEVICE_INFO + HexUtil.toHex(0, 2) + HexUtil.toHex(0, 2) + HexUtil.toHex(response.sw & 0xFF, 2);
				result = sendText(reader, str1, response);
				if (result != 0)
					return result;

				if (response.sw != 36864) {
					result = response.sw;
					return result;
				}
			}
			HexUtil.copyBytes(buffer, response.data, 0, 0, response.length);
		}
		return result;
	}

	public final String getValue(Context context, String key) {
		return CardOperator.getValue(context, key);
	}

	public final void putValue(Context context, String key, String value) {
		CardOperator.putValue(context, key, value);
	}

	public final boolean isAccepted(String value) {
		return prefs.accepts(value);
	}

	/**
	 * Sends PREPARE_SIGN with fixed parameters 01 and 0x3C whatever setting is. A negative
	 * transport result passes through unmapped.
	 */
	public final int readByteSetting(CardHandle handle, byte setting) {
		if (handle == null) {
			return 0x10000003;
		}
		ApduResponse response = new ApduResponse();
		int result = 0;
		String str = PREPARE_SIGN + HexUtil.toHex(1, 2)
				+ HexUtil.toHex(60, 2) + "";
		result = sendText(handle, str, response);
		if (result >= 0) {
			if (response.sw != 36864) {
				result = response.sw;
			}
		}
		return result;
	}

	/**
	 * Rejects a null handle, 0 and values above 65535, but accepts negative values. As in
	 * readFileRecord, both 61xx and 0x9000 count as success.
	 */
	public final int readFileTag(CardHandle handle, int filenum) {
		if ((handle == null) || (filenum > 65535) || (filenum == 0)) {
			return 0x10000003;
		}
		ApduResponse response = new ApduResponse();
		String str = SELECT + HexUtil.toHex(0, 2) + HexUtil.toHex(0, 2) + HexUtil.toHex(2, 2) + HexUtil.toHex(filenum, 4);
		int result = sendText(handle, str, response);
		if (result == 0)
			if ((response.sw & 0xFF00) != 24832) {
				if (response.sw != 36864) {
					result = response.sw;
				}
			}
		return result;
	}

	/**
	 * Builds an 11-byte CREATE_FILE body: 04, filenum and p3 as two bytes each, EF, F1, then four
	 * 00 bytes. That is 22 hex characters, giving Lc 0B.
	 */
	public final int writeFileHeader(CardHandle handle, int p2, int filenum, int p3, int p4,
			int p5, int p6, int p7, int p8) {
		if (handle == null) {
			return 0x10000003;
		}
		String str = "";
		str = str + HexUtil.toHex(4, 2);
		str = str + HexUtil.toHex(filenum, 4);
		str = str + HexUtil.toHex(p3, 4);
		str = str + HexUtil.toHex(239, 2);
		str = str + HexUtil.toHex(241, 2);
		str = str + HexUtil.toHex(0, 2);
		str = str + HexUtil.toHex(0, 2);
		str = str + HexUtil.toHex(0, 2);
		str = str + HexUtil.toHex(0, 2);
		str = str + "";
		str = CREATE_FILE + "0000" + HexUtil.toHex(str.length() / 2, 2) + str;
		ApduResponse response = new ApduResponse();
		int result = sendText(handle, str, response);
		if (result == 0) {
			if (response.sw != 36864) {
				result = response.sw;
			}
		}
		return result;
	}

	public final int writeLengthPrefixed(CardHandle handle, String data, ApduResponse apduResponse)
	{
		// Lc comes from String.format("%02X"), so data A1B2C3 gives 03. A transport failure is
		// reported as -1.
		String str = LOAD_KEY + "0000" + String.format("%02X", data.length() / 2)
				+ data;
		int result = sendText(handle, str, apduResponse);
		if (result != 0) {
			result = -1;
			return result;
		}
		if (apduResponse.sw != 36864) {
			result = apduResponse.sw;
			return result;
		}
		return result;
	}

	@Override
	public final String encrypt(String data) {
		String str2 = null;
		ApduResponse response = new ApduResponse();
		// Sends data with a length prefix on the static connection. It returns the slice of reply
		// hex that starts at the pattern HexUtil finds, or null when the pattern is absent or the
		// send fails; the status word is not checked.
		data = HexUtil.combineHex("", data);
		data = "" + HexUtil.toHex(data.length() / 2, 2)
				+ data + "";
		int i = 0;
		if ((i = sendText(connection, data, response)) == 0) {
			data = HexUtil.packHex(response.data,
					response.length);
			int j = HexUtil.indexOfPattern(data, "", "");
			if (j != -1) {
				str2 = HexUtil.sliceHex(data, j);
			}
		}
		return str2;
	}

	public final boolean isReady()
	{
		return prefs.ready();
	}

	/**
	 * Returns the raw status word, 36864 on success. Both branches send the same WAIT_KEY command.
	 */
	public final int readStatusByte(CardHandle handle, byte l0) {
		ApduResponse response = new ApduResponse();
		int result;
		if (l0 == 0) {
			result = sendText(handle, WAIT_KEY + HexUtil.toHex(1, 2) + "0000", response);
		} else {
			result = sendText(handle, WAIT_KEY + HexUtil.toHex(1, 2) + "0000", response);
		}
		if (result == 0) {
			result = response.sw;
		}
		return result;
	}

	public final int readStatusByteAlt(CardHandle handle, byte l0) {
		ApduResponse response = new ApduResponse();
		int result;
		if (l0 == 0) {
			result = sendText(handle, WAIT_KEY + HexUtil.toHex(1, 2) + "0000", response);
		} else {
			result = sendText(handle, WAIT_KEY + HexUtil.toHex(1, 2) + "0000",response);
		}
		if (result == 0) {
			result = response.sw;
		}
		return result;
	}

	/**
	 * Each part is combined with a tag byte of i + 2, so the first is 02 and the second 03. The
	 * whole is sent with a length prefix through sendCommandLong on the static connection.
	 */
	public final int sendEncoded(String data) {
		int result = 0;

		ApduResponse response = new ApduResponse();
		String[] parts = data.split("");
		String str1 = "";
		for (int i = 0; i < parts.length; i++) {
			str1 = str1
					+ HexUtil.combineHex(HexUtil.toHex(i + 2, 2), parts[i]);
		}
		data = "" + HexUtil.toHex(str1.length() / 2, 2) + str1 + "";
		int i = 0;
		if ((i = sendCommandLong(connection, data, response, 30)) == 0) {
			if (response.sw != 36864) {
				result = response.sw;
			}
		}
		else {
			result = i;
		}
		return result;
	}

	/**
	 * Returns the reply data as hex whenever the transport succeeds, whatever the status word, and
	 * null otherwise.
	 */
	public final String readSessionData() {
		String str = null;
		ApduResponse response = new ApduResponse();
		if ((sendCommandLong(connection, "", response, 30)) == 0) {
			str = HexUtil.packHex(response.data, response.length);
		}
		return str;
	}
}
