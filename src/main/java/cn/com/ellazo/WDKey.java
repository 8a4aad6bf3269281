/*
 * Drives a security token through APDU commands sent by a WDKeyManager: secure-channel setup,
 * external authentication, certificate and public-key reads, serial number, PIN retry count and
 * display language. SCardKeyPrepare runs first. It stores the token's identification bytes in
 * WDConstant.g_atr, negotiates a line key into WDConstant.g_encryptkey and then calls SCardAuth,
 * which derives its key from those same bytes. Certificate lookups go through WDFile.SCardReadBin,
 * walking a 12-entry table to an 8-byte index record and then to the certificate file. State is
 * shared through static WDConstant fields and through the resp and respLen buffers, which each
 * command overwrites.
 */
package cn.com.ellazo;

import android.os.Build;
import android.util.Base64;

import cn.com.alvarel.RSAUtil;
import cn.com.alvarel.TriDES;
import cn.com.alvarel.WD_ALG;

import com.garbebex.android.utils.ConvertUtil;
import com.garbebex.android.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.security.PublicKey;
import java.util.Arrays;

/**
 * 此类中提供对Key的通用操作API
 */

public class WDKey {
	/**
	 * Singleton created by getInstance; SCardKeyPrepare calls SCardAuth through it, so getInstance
	 * must have run before key preparation.
	 */
	private static WDKey wdkeyapi = null;

	/**
	 * Carries every APDU; WDKeyAPDU returns the two status bytes as one int, e.g. 0x9000 for
	 * success, and fills the response buffer and its length.
	 */
	public WDKeyManager wdaudiokey;
	/**
	 * Set by GetCertChangeFlag, the getCert overloads and getCertPrivateId; GetPublicKey reads
	 * through it without setting it, so one of those must run first.
	 */
	public WDFile fileapi;

	/**
	 * Timeout argument passed to WDKeyAPDU for ordinary commands; longTime is used for the chunked
	 * certificate reads in getOCLCert.
	 */
	public static int shortTime = 20000;
	public static int longTime = 50000;
	public static int pinTime = 120000;
	private static WDPIN wdpin= null;

	/**
	 * 构造方法
	 * 
	 * @param keyManager
	 *            KEY管理对象
	 */
	public WDKey(WDKeyManager keyManager) {
		wdaudiokey = keyManager;
	}
	
	/**
	 * The first call's keyManager is kept; later calls return the same object and ignore their
	 * argument.
	 */
	public static WDKey getInstance(WDKeyManager keyManager)
	{
		if (wdkeyapi == null) {
			wdkeyapi= new WDKey(keyManager);
		}
		return wdkeyapi;
	}

	/**
	 * Shared response buffer for most commands here; respLen[0] receives the data length, and each
	 * command overwrites both, so data must be copied out before the next command.
	 */
	byte[] resp = new byte[256];
	int[] respLen = new int[2];
	byte[] g_atr =  null;
	int g_channel = 0;
	byte g_by = 0;
	byte[] g_EncryptRandom = new byte[16];

	// CRC-16 (polynomial 0x1021) over the first nLen bytes, MSB first
	short CalCheCodeCRC(byte[] pbData, short nLen) {
		// For each bit, taken with mask m from 0x80 down to 1, the register shifts left and is
		// XORed with 0x1021 when its top bit was set, then XORed again when the data bit is set.
		// For the byte 0x80 the first bit gives 0x1021 and all eight end at 0x9188. The do-while
		// always processes pbData[0], even when nLen is 0.
		short wCRC = 0;
		int idx = 0;
		int m;

		do {
			m = 0x80;
			do {
				if ((wCRC & 0x8000) != 0) {
					wCRC <<= 1;
					wCRC ^= 0x1021;
				} else
					wCRC <<= 1;
				byte[] cur = new byte[4];
				cur[3] = pbData[idx];
				if ((WDCommInterface.bytetoint(cur, 0) & m) != 0) {
					wCRC ^= 0x1021;
				}
				m >>= 1;
			} while (m > 0);
			idx++;
			nLen--;
		} while (nLen > 0);
		return wCRC;
	}
	
	public int GetCertChangeFlag()
	{
		// Reads 4 bytes at offset 0 of file 0x0280; the value goes to WDConstant.g_count, or -1
		// when the read returns null, and is also returned.
		fileapi = WDFile.getInstance(wdaudiokey);
		byte[] CertChange = fileapi.SCardReadBin((short)0x0280, (short)0, 4);
		if (null != CertChange) {
			WDConstant.g_count = ConvertUtil.byte2int(CertChange);
		}
		else
			WDConstant.g_count=-1;
		return WDConstant.g_count;
	}

	public byte[] GetPublicKey(int idx)
	{
		byte[] producePub = new byte[68];
		// Each index has its own 68-byte file at id 0x01 + idx, so idx 2 reads file 0x0003; a null
		// read makes the method return null.
		byte[] pubKeyInfo = fileapi.SCardReadBin((short) (0x01 + idx), (short) 0, 68);
		if (null != pubKeyInfo) {
			System.arraycopy(pubKeyInfo, 0, producePub, 0, 68);
		}else {
			producePub = null;
		}
		return producePub;
	}
	
	public int SCardAuth()
	{
		// Returns 0 when the card accepts the external authentication and, on channel 1, the
		// display command; every failed step returns 1. The key comes from WDConstant.g_atr, so
		// SCardKeyPrepare must have filled it first.
		byte[] dispId = null;
		byte[] seMKEY_D1 = null;
		byte[] Rand = null;
		byte[] EncryptRand = null;
		byte[] dispInfo = null;

		Utils.LogD("liht", "外部认证");
		byte[] apdu = new byte[] { 0x00, (byte) 0xA4, 0x00, 0x00, 0x02, 0x3F,
				0x12 };
		// After the select, the flow also continues when the first response byte is 0x61; the
		// pending data are then fetched with GET RESPONSE (00 C0), with resp[1] as the length.
		if ((wdaudiokey.WDKeyAPDU(apdu, apdu.length, resp, respLen,
				shortTime) == 0x9000)
				|| (resp[0] == (byte) 0x61)) {			
			if (resp[0] == (byte) 0x61) {
				byte[] apdu1 = new byte[] { 0x00, (byte) 0xC0, 0x00, 0x00,
						(byte) 0x0d };
				apdu1[4] = resp[1];
				wdaudiokey.WDKeyAPDU(apdu1, apdu1.length, resp, respLen,
						shortTime);
			}
			WD_ALG alvarel = new WD_ALG();
			// The authentication key is derived from the stored identification bytes, and a null
			// result aborts with 1.
			seMKEY_D1 = alvarel.MKGenerateAlg1(WDConstant.g_atr,WDConstant.g_atr.length);
			if (seMKEY_D1 == null) {
				Utils.LogD("liht", "外部认证__err4");
				return 1;
			}

			byte[] apdu2 = new byte[] { 0x00, (byte) 0x84, 0x00, 0x00,
					(byte) 0x10 };
			// GET CHALLENGE asks for 16 card random bytes, copied out of the shared resp buffer
			// before it is reused.
			if (wdaudiokey.WDKeyAPDU(apdu2, apdu2.length, resp, respLen,
					shortTime) == 0x9000) {
				Rand = new byte[16];
				System.arraycopy(resp, 0, Rand, 0, 16);
			} else {
				Utils.LogD("liht", "外部认证__err3");
				return 1;
			}

			try {
				// The challenge is enciphered under the derived key by WDSM4Ciper; an exception
				// ends authentication with 1.
				EncryptRand = WDKeyManager.KeyApi.WDSM4Ciper(seMKEY_D1, Rand, 16, null, 0, 1);
			} catch (Exception e) {
				e.printStackTrace();
				Utils.LogD("liht", "外部认证__err2");
				return 1;
			}
			// EXTERNAL AUTHENTICATE is header 00 82 00 00, Lc 0x10, then the 16-byte cryptogram,
			// 21 bytes in all.
			byte[] apdu3 = new byte[21];
			apdu3[0] = 0x00;
			apdu3[1] = (byte) 0x82;
			apdu3[2] = 0x00;
			apdu3[3] = 0x00;
			apdu3[4] = (byte) 0x10;
			System.arraycopy(EncryptRand, 0, apdu3, 5, 16);
			if ((wdaudiokey.WDKeyAPDU(apdu3, apdu3.length, resp, respLen,
					shortTime) == 0x9000)
					|| (resp[0] == (byte) 0x61)) {
				
				// Only on channel 1, whose value SCardKeyPrepare takes from the card's reply, the
				// token is also sent text to display.
				if(WDConstant.g_channel == 1)
				{
					String sDeviceInfo = "连接设备，" + Build.MODEL;
					try {
						// GBK uses two bytes per Chinese character, so the five-character prefix
						// is 10 bytes; with a 7-character ASCII model name, Lc becomes 17 (0x11)
						// and apdu4 is 22 bytes.
						dispId = sDeviceInfo.getBytes("GBK");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

					dispInfo = new byte[256];
					dispInfo[0] = (byte)0x80;
					dispInfo[1] = (byte)0x8E;
					dispInfo[2] = (byte)0x00;
					dispInfo[3] = (byte)0x55;
					dispInfo[4] = (byte) (dispId.length);
					System.arraycopy(dispId, 0, dispInfo, 5, dispId.length);
					
					// apdu4 trims the 256-byte work buffer down to the header plus the text.
					byte[] apdu4 = new byte[dispId.length + 5];
					System.arraycopy(dispInfo, 0, apdu4, 0, apdu4.length);
					int ret = wdaudiokey.WDKeyAPDU(apdu4, apdu4.length,
							resp, respLen, shortTime);
					if (ret != 0x9000) {
						return 1;
					}
					
				}

				Utils.LogD("liht", "外部认证__ok");
				return 0;
			} else {
				Utils.LogD("liht", "外部认证__err1");
				return 1;
			}
		} else {
			Utils.LogD("liht", "外部认证__err5___");
			return 1;
		}
	}
	
	public int SCardKeyPrepare(char []szContainer,byte []szPIN)
	{	
		// 0 means done, 1 means a local failure (random, key derivation, RSA), and other values
		// are card status words passed through.
		int retVal = 0x9000;
		byte[] pubKeyResp = new byte[512];
		byte[] data = new byte[256];
		int []datalen = new int[2];
		byte[] APDU = new byte[256];
		byte[] TmpData = new byte[512];
		byte[] respData = new byte[2];
		byte[] apdu1 = new byte[] { (byte) 0x80, (byte) 0x19, 0x00, 0x00, 0x00 };
		// placeholder key material
		byte[] desKey = new byte[128];
		byte[] encryKey;
		WD_ALG alvarel = new WD_ALG();
		
		// A fresh 4-byte random is kept in WDConstant.g_process; it is sent to the card and also
		// included in the CRC of the key-exchange block.
		WDConstant.g_process = WD_ALG.GenerateRandom(4);
		if (WDConstant.g_process == null){
			retVal = 1;
			return retVal;
		}

		byte[] apdu = new byte[] { 0x00, (byte) 0x12, 0x00, 0x00, 0x00 };
		// The reply of 00 12 is stored in WDConstant.g_atr, which is reallocated only when the
		// length changes; alen keeps that length because the next command overwrites datalen.
		retVal = wdaudiokey.WDKeyAPDU(apdu, apdu.length, data, datalen,shortTime);

		if (retVal == 0x9000) {
			if (WDConstant.g_atr == null || WDConstant.g_atr.length != datalen[0])
				WDConstant.g_atr = new byte[datalen[0]];
			System.arraycopy(data, 0, WDConstant.g_atr, 0, datalen[0]);
		} else {
			return retVal;
		}
		int alen = datalen[0];
		retVal = wdaudiokey.WDKeyAPDU(apdu1, 5, data, datalen, shortTime);
		if (retVal != 0x9000) {
			// A status such as 0x6110 divides to 0x61, so GET RESPONSE is sent with Le 0x10, taken
			// from the low byte.
			if ((retVal / 256) == 0x61) {
				APDU[0] = 0x00;
				APDU[1] = (byte) 0xC0;
				APDU[2] = 0x00;
				APDU[3] = 0x00;
				APDU[4] = (byte) ((retVal & 0xFF));
				retVal = wdaudiokey.WDKeyAPDU(APDU, 5, data, datalen, shortTime);
			}
			if (retVal != 0x9000)
				return retVal;
		}
		byte[] bRet = new byte[datalen[0]];
		System.arraycopy(data, 0, bRet, 0, datalen[0]);
		// The reply of 80 19 is read as text: 'E01' selects type 1 and 'E02' type 2; anything else
		// leaves line encryption off and returns 0 without authenticating.
		String response = new String(bRet);
		if (response.indexOf("E01") != -1) {
			WDConstant.g_bLineEcryptType = 1;				
		} else if (response.indexOf("E02") != -1) {
			WDConstant.g_bLineEcryptType = 2;
		} else {
			WDConstant.g_bLineEncryption = 0;
			return 0;
		}
		// Type 2 sends the 4-byte g_process with 80 EF 00 00, and encryption stays flagged off
		// while the exchange runs.
		if (WDConstant.g_bLineEcryptType ==2) {
			APDU[0] = (byte)0x80;
			APDU[1] = (byte)0xEF;
			APDU[2] = 0x00;
			APDU[3] = 0x00;
			APDU[4] = 0x04;
			
			APDU[5] = WDConstant.g_process[0];
			APDU[6] = WDConstant.g_process[1];
			APDU[7] = WDConstant.g_process[2];
			APDU[8] = WDConstant.g_process[3];
			WDConstant.g_bLineEncryption = 0;
			retVal = wdaudiokey.WDKeyAPDU(APDU, 9, data,datalen, shortTime);

			if (retVal != 0x9000) {
				if ((retVal / 256) == 0x61) {
					APDU[0] = 0x00;
					APDU[1] = (byte) 0xC0;
					APDU[2] = 0x00;
					APDU[3] = 0x00;
					APDU[4] = (byte) ((retVal & 0xFF));		
					retVal = wdaudiokey.WDKeyAPDU(APDU, 5, data,datalen,shortTime);
				}
				if (retVal != 0x9000)
					return retVal;
			}
			// Reply byte 0 equal to 0 asks for the full RSA key exchange; byte 1 becomes
			// WDConstant.g_channel once a path succeeds.
			respData[0]=data[0];
			respData[1]=data[1];
			if (respData[0] == 0x00) {
				// A 16-byte host random is 3DES-ECB encrypted under the key derived from g_atr;
				// the first 24 bytes of the result later become WDConstant.g_encryptkey.
				byte [] ProRandom = WD_ALG.GenerateRandom(16);
				if (ProRandom == null)
					return 1;
				byte []seMKEY_D = alvarel.MKGenerateAlg1(WDConstant.g_atr, alen);
				if (seMKEY_D == null)
					return 1;
				try {
					encryKey = TriDES.des3EncodeECB(seMKEY_D, ProRandom);
					if(encryKey == null)
						return 1;
				} catch (Exception e) {
					e.printStackTrace();
					return 1;
				}
			
				APDU[0] = (byte)0x80;
				APDU[1] = (byte)0xEF;
				APDU[2] = 0x01;
				APDU[3] = 0x00;
				APDU[4] = (byte)0x87;
				// 80 EF 01 00 fetches the card's public key; reply bytes 2 to 129 are taken as a
				// 128-byte modulus, a 1024-bit key, and passed to getPublicKey as hex.
				retVal = wdaudiokey.WDKeyAPDU(APDU, 5, pubKeyResp,datalen,shortTime);
				if (retVal == 0x9000) {
					// The 21-byte block is the channel byte, g_process and the plain random. Its
					// CRC is computed before bytes 5 onward are overwritten with the 128-byte RSA
					// ciphertext, so the CRC covers the plain random while the card receives it
					// encrypted.
					TmpData[0] = respData[1];
					System.arraycopy(WDConstant.g_process,0, TmpData, 1, 4);
					System.arraycopy(ProRandom, 0, TmpData, 5,16);
					short crc = CalCheCodeCRC(TmpData, (short) 21);
					byte[] encRsD1 = new byte[128];
					System.arraycopy(pubKeyResp, 2, encRsD1, 0, 128);
					RSAUtil rsaKey = new RSAUtil();
					String keyModule = WDCommInterface.printHexStringlen(encRsD1, 128L);
					PublicKey pubRsa = null;
					try {
						pubRsa = RSAUtil.getPublicKey(keyModule, 128);
					} catch (Exception e) {
						e.printStackTrace();
						return 1;
					}
					System.arraycopy(RSAUtil.encrypt(pubRsa, rsaKey.padding(ProRandom, 16)), 0, TmpData, 5, 128);
					// The block sent is 1 + 4 + 128 + 2 = 135 bytes (0x87), so with the 5-byte
					// header the APDU is 140 bytes.
					byte[] cVal = WDCommInterface.shortToBytes(crc);
					// mcu和PC的高低位正好相反，所以加此处理
					TmpData[133] = cVal[1];
					TmpData[134] = cVal[0];
					APDU[0] = (byte)0x80;
					APDU[1] = (byte)0xEF;
					APDU[2] = 0x02;
					APDU[3] = 0x01;
					APDU[4] = (byte)0x87;
					System.arraycopy(TmpData, 0, APDU, 5,135);	
					ConvertUtil.bytesToHexString(APDU);	
					retVal = wdaudiokey.WDKeyAPDU(APDU, 140, data, datalen, shortTime);
					
					// Both success paths commit the same state: channel, session key, encryption
					// flag and a zeroed random, then SCardAuth. Only the 61xx path skips SCardAuth
					// when WDConstant.g_authAfterSessionKey is already true.
					if (retVal != 0x9000) {
						if ((retVal / 256) == 0x61) {
							APDU[0] = 0x00;
							APDU[1] = (byte) 0xC0;
							APDU[2] = 0x00;
							APDU[3] = 0x00;
							APDU[4] = (byte) ((retVal & 0xFF));
							retVal = wdaudiokey.WDKeyAPDU(APDU, 5, data, datalen,
									shortTime);
						}
						if (retVal == 0x9000) {
							WDConstant.g_channel = respData[1];										
							System.arraycopy(encryKey, 0,WDConstant.g_encryptkey, 0, 24);									
							WDConstant.g_bLineEncryption = 1;
							if (ProRandom != null)
								Arrays.fill(ProRandom, (byte) 0);
							// 初始化后认证
							if (WDConstant.g_authAfterSessionKey == false) {
								// SCardAuth is called on the wdkeyapi singleton, not necessarily
								// on this object.
								retVal = wdkeyapi.SCardAuth();
								if (retVal != 0x9000)
									return retVal;
								WDConstant.g_authAfterSessionKey = true;
							}
							retVal = 0;
						}
					} else {
						WDConstant.g_channel = respData[1];											
						System.arraycopy(encryKey, 0,WDConstant.g_encryptkey, 0, 24);										
						WDConstant.g_bLineEncryption = 1;
						if (ProRandom != null)
							Arrays.fill(ProRandom, (byte) 0);
						// 初始化后认证
						retVal = wdkeyapi.SCardAuth();
						if (retVal == 0x9000){
							WDConstant.g_authAfterSessionKey = true;
							retVal = 0;
						}
					}
				}
			} else {
				// Without a key exchange, encryption is flagged on while WDConstant.g_encryptkey
				// is left as it was, and authentication follows.
				WDConstant.g_channel = respData[1];											
				WDConstant.g_bLineEncryption = 1;
				// 初始化后认证
				retVal = wdkeyapi.SCardAuth();
				if (retVal == 0x9000){
					WDConstant.g_authAfterSessionKey = true;
					retVal = 0;
				}
			}
		} else {
			// Type 1 requests a key with 80 EF 00 00 and data 04 08; the first 16 reply bytes
			// become the line key, and no authentication is run.
			APDU[0] = (byte) 0x80;
			APDU[1] = (byte)0xEF;
			APDU[2] = 0x00;
			APDU[3] = 0x00;
			APDU[4] = (byte)0x02;
			APDU[5] = (byte)0x04;
			APDU[6] = (byte)0x08;
			retVal = wdaudiokey.WDKeyAPDU(APDU, 7, data,datalen, shortTime);
			if (retVal == 0x9000) {
				System.arraycopy(data, 0,WDConstant.g_encryptkey, 0, 16);
				WDConstant.g_bLineEncryption = 1;
				retVal = 0;
			}
		}
					
		return retVal;
	}
	
	
	public int SCardKeyPrepare112(char []szContainer,byte []szPIN)
	{	
		int retVal = 0x9000;
		
		// Resets the token and runs SCardAuth only when the reset returns 0; SCardAuth still reads
		// WDConstant.g_atr from an earlier preparation.
		retVal = wdaudiokey.WDKeyReset();
		if(retVal==0x0000)
		{
			retVal = SCardAuth();
		}
		return retVal;
	}
	
	/**
	 * 获取key内证书
	 */
	public byte[] getCert() {
		// File 0x0080 holds 12 entries of 12 bytes, read as 144 bytes; the first entry whose byte
		// 0 is 0 is used, and its bytes 6 and 7 give a 1-based record number.
		fileapi = WDFile.getInstance(wdaudiokey);
		byte[] pbCert = null;
		byte[] cert_table_byte = null;
		byte[] temp_2_byte = null;
		short cert_value = -1;
		short cert_len = 0;
		cert_table_byte = fileapi.SCardReadBin(
				(short) 0x0080, (short) 0, (short) 12*12);
		if (null != cert_table_byte) {
			int i;
			for (i = 0; i < 12; i++) {
				if (cert_table_byte[i * 12] == 0) {
					temp_2_byte = new byte[2];
					System.arraycopy(cert_table_byte, i * 12 + 6,
							temp_2_byte, 0, 2);
					cert_value = ConvertUtil.getShort(temp_2_byte, false);
					break;
				}
			}
			if (i != 12) {
				// The record number becomes 0-based to index the 8-byte records of file 0x0060, so
				// number 3 reads offset 16; bytes 2 and 3 of that record give the certificate's
				// file id.
				cert_value--;
				cert_table_byte = fileapi.SCardReadBin(
						(short) 0x0060,
						(short) (cert_value * 8), (short) 8);
				if (null != cert_table_byte) {
					temp_2_byte = new byte[2];
					System.arraycopy(cert_table_byte, 2, temp_2_byte, 0, 2);
					cert_value = ConvertUtil.getShort(temp_2_byte, false);
					temp_2_byte = fileapi.SCardReadBin(cert_value,
							(short) 0, (short) 8);
					if (null != temp_2_byte) {
						// Bytes 2 and 3 of the certificate file's first 8 bytes, passed to
						// byteToShort in swapped order, give the body length; 4 header bytes are
						// added so the whole certificate is read.
						cert_len = WDCommInterface.byteToShort(new byte[] { temp_2_byte[3], temp_2_byte[2] });
						cert_len += 4;
						pbCert = fileapi.SCardReadBin(cert_value,(short) 0,
								cert_len);
						if (null != pbCert) {
							// Only this overload returns Base64 without line breaks; the other two
							// return raw bytes, and all return null when no entry matches or a
							// read fails.
							pbCert = Base64.encode(pbCert, Base64.NO_WRAP);
						}
					}
				}
			}
		}
		return pbCert;
	}

	public byte[] getCert(int keyIndex) {
		fileapi = WDFile.getInstance(wdaudiokey);
		byte[] pbCert = null;
		byte[] cert_table_byte = null;
		byte[] temp_2_byte = null;
		short cert_value = -1;
		short cert_len = 0;
		cert_table_byte = fileapi.SCardReadBin(
				(short) 0x0080, (short) 0, (short) 12*12);
		if (null != cert_table_byte) {
			int i;
			for (i = 0; i < 12; i++) {
				// An entry is chosen only when byte 0 is 0 and its bytes 10 and 11 equal keyIndex;
				// the rest follows getCert().
				if (cert_table_byte[i * 12] == 0) {
					temp_2_byte = new byte[2];
					System.arraycopy(cert_table_byte, i * 12 + 10,
							temp_2_byte, 0, 2);
					if (ConvertUtil.getShort(temp_2_byte, false) == keyIndex) {
						temp_2_byte = new byte[2];
						System.arraycopy(cert_table_byte, i * 12 + 6,
								temp_2_byte, 0, 2);
						cert_value = ConvertUtil.getShort(temp_2_byte, false);
						break;
					}
				}
			}
			if (i != 12) {
				cert_value--;
				cert_table_byte = fileapi.SCardReadBin(
						(short) 0x0060,
						(short) (cert_value * 8), (short) 8);
				if (null != cert_table_byte) {
					temp_2_byte = new byte[2];
					System.arraycopy(cert_table_byte, 2, temp_2_byte, 0, 2);
					cert_value = ConvertUtil.getShort(temp_2_byte, false);
					temp_2_byte = fileapi.SCardReadBin(cert_value,
							(short) 0, (short) 8);
					if (null != temp_2_byte) {
						cert_len = WDCommInterface.byteToShort(new byte[] { temp_2_byte[3], temp_2_byte[2] });
						cert_len += 4;
						pbCert = fileapi.SCardReadBin(cert_value,(short) 0,
								cert_len);
					}
				}
			}
		}
		return pbCert;
	}

	public byte[] getCert(int keyIndex, int iCertType) {
		fileapi = WDFile.getInstance(wdaudiokey);
		byte[] pbCert = null;
		byte[] cert_table_byte = null;
		byte[] temp_2_byte = null;
		short cert_value = -1;
		short cert_len = 0;
		short temp_value = -1;

		cert_table_byte = fileapi.SCardReadBin(
				(short) 0x0080, (short) 0, (short) 12*12);
		if (null != cert_table_byte) {
			int i;
			for (i = 0; i < 12; i++) {
				if (cert_table_byte[i * 12] == 0) {
					temp_2_byte = new byte[2];
					System.arraycopy(cert_table_byte, i * 12 + 10,
							temp_2_byte, 0, 2);
					temp_value = ConvertUtil.getShort(temp_2_byte, false);
					// With iCertType 0, the first entry whose bytes 10 and 11 read 1024 or 2048
					// wins and keyIndex is ignored; any other type matches keyIndex.
					if (0 == iCertType) {
						if ((temp_value == 1024) || (temp_value == 2048)) {
							temp_2_byte = new byte[2];
							System.arraycopy(cert_table_byte, i * 12 + 6,
									temp_2_byte, 0, 2);
							cert_value = ConvertUtil.getShort(temp_2_byte,
									false);
							break;
						}
					} else {
						if (temp_value == keyIndex) {
							temp_2_byte = new byte[2];
							System.arraycopy(cert_table_byte, i * 12 + 6,
									temp_2_byte, 0, 2);
							cert_value = ConvertUtil.getShort(temp_2_byte,
									false);
							break;
						}
					}
				}
			}
			if (i != 12) {
				cert_value--;
				cert_table_byte = fileapi.SCardReadBin(
						(short) 0x0060,
						(short) (cert_value * 8), (short) 8);
				if (null != cert_table_byte) {
					temp_2_byte = new byte[2];
					System.arraycopy(cert_table_byte, 2, temp_2_byte, 0, 2);
					cert_value = ConvertUtil.getShort(temp_2_byte, false);
					temp_2_byte = fileapi.SCardReadBin(cert_value,
							(short) 0, (short) 8);
					if (null != temp_2_byte) {
						cert_len = WDCommInterface.byteToShort(new byte[] { temp_2_byte[3], temp_2_byte[2] });
						cert_len += 4;
						pbCert = fileapi.SCardReadBin(cert_value,(short) 0,
								cert_len);
					}
				}
			}
		}
		return pbCert;
	}

	public int getCertPrivateId(int iCertType) {
		fileapi = WDFile.getInstance(wdaudiokey);
		// Returns byte 4 of the matching entry, or -1 if none matches. With type 0,
		// WDConstant.g_keybits takes the value of each entry checked until one with 1024 or 2048
		// stops the scan; for other types the loop never stops early, so the last 256 entry
		// supplies the id.
		int privateId = -1;
		byte[] cert_table_byte = null;
		byte[] temp_2_byte = null;
		short temp_value = -1;

		cert_table_byte = fileapi.SCardReadBin(
				(short) 0x0080, (short) 0, (short) 12*12);
		if (null != cert_table_byte) {
			int i;
			for (i = 0; i < 12; i++) {
				if (cert_table_byte[i * 12] == 0) {
					temp_2_byte = new byte[2];
					System.arraycopy(cert_table_byte, i * 12 + 10,
							temp_2_byte, 0, 2);
					temp_value = ConvertUtil.getShort(temp_2_byte, false);
					if (0 == iCertType) {
						WDConstant.g_keybits = temp_value;
						if ((temp_value == 1024) || (temp_value == 2048)) {
							privateId = ConvertUtil.bytesToInt(
									cert_table_byte, i * 12 + 4, 1);
							break;
						}
					} else {
						if (temp_value == 256) {
							WDConstant.g_keybits = 256;
							privateId = ConvertUtil.bytesToInt(
									cert_table_byte, i * 12 + 4, 1);
						}
					}
				}
			}
		}
		return privateId;
	}

	public int getKeyRetryTimes()
	{
		// VERIFY (00 20) without data only queries the counter; a 63Cx status carries x, e.g.
		// 0x63C3 shifts to 0x63C and stores 3 in WDConstant.g_retryTimes. Any other status returns
		// -1.
		final byte[] apdu = new byte[]  {0x00, 0x20, (byte) 0x80, 0x02, 0x00};
		byte[] retryResp = new byte[256];
		int ret = wdaudiokey.WDKeyAPDU(apdu, apdu.length, retryResp, respLen, shortTime);
		if((ret>>4)==0x63c) {
			byte ttmp = (byte)(ret&0x0f);
			WDConstant.g_retryTimes = ttmp;
			return 0;
		}
		return -1;

	}
	public byte[] getSN(int[] rv)
	{
		byte[] callReturn = null;
		int retVal = -1;
		// Refreshes WDConstant.g_retryTimes as a side effect; its result is not checked.
		getKeyRetryTimes();
		byte[] apdu = new byte[] { (byte) 0x80, 0x7C, 0x00, 0x00, 0x00 };
		// On success the reply data are copied out and rv is left untouched; on failure rv[0] gets
		// the status and null is returned.
		retVal = wdaudiokey.WDKeyAPDU(apdu, apdu.length, resp,
			respLen, shortTime);
		if (retVal != 0x9000) {
			callReturn = null;
			rv[0] = retVal;
		} else {
			callReturn = new byte[respLen[0]];
			System.arraycopy(resp, 0, callReturn, 0, respLen[0]);
		}
		return callReturn;
	}

	public byte[] getOCLCert(byte keyIndex,int[] rv)
	{
		byte[] temp = null;
		int offSet = 0, leftLen = 0, certLen = 0, lastcertlen = 0;
		// Bytes 5 and 6 carry the read offset and byte 7 the length, at most 0x80 per command; P1
		// is replaced by keyIndex, and the first read takes 0x80 bytes from offset 0.
		byte[] apdu = new byte[] { 0x00, (byte) 0xBB, 0x00, 0x01, 0x03, 0x00,
				0x00, (byte) 0x80 };
		byte[] resbuf = new byte[300];
		apdu[2] = keyIndex;
		int re = wdaudiokey.WDKeyAPDU(apdu, apdu.length, resp,
			respLen, longTime);
		offSet = (short) respLen[0];
		System.arraycopy(resp, 0, resbuf, 0, respLen[0]);
		if (re == 0x9000) {
			byte[] tmpCertLen = new byte[2];
			tmpCertLen[0] = resbuf[3];
			tmpCertLen[1] = resbuf[2];
			// The length in header bytes 2 and 3, plus 4 header bytes, gives the full size; the
			// first chunk is then copied into temp.
			certLen = (short) (WDCommInterface.byteToShort(tmpCertLen) + 4);
			
			leftLen = (short) (certLen - offSet);
			temp = new byte[certLen]; 
			System.arraycopy(resp, 0, temp, 0, respLen[0]);
			// The rest comes in ceil(leftLen / 0x80) chunks. For a size of 900, 772 bytes remain
			// after the first 128, so seven chunks follow: six of 0x80 and a last of 4. When the
			// remainder divides evenly, the last length byte is 0x00.
			if (leftLen >= 0x80) {
				if (leftLen % 0x80 == 0) {
					lastcertlen = leftLen / 0x80;
				} else {
					lastcertlen = leftLen / 0x80 + 1;
				}
				int j=0;
				while (j<lastcertlen) {
					if (j == (lastcertlen - 1)) {
						if (leftLen % 0x80 == 0) {
							apdu[7] = 0x00;
						} else {
							apdu[7] = (byte) (leftLen % 0x80);
						}
						// The two bytes from shortToBytes are placed in reverse order in the
						// offset field.
						byte[] offSetT = WDCommInterface
								.shortToBytes((short) offSet);
						apdu[5] = offSetT[1];
						apdu[6] = offSetT[0];
					} else {
						byte[] offSetT = WDCommInterface
								.shortToBytes((short) offSet);
						apdu[5] = offSetT[1];
						apdu[6] = offSetT[0];
						apdu[7] = (byte) 0x80;

					}
					re = wdaudiokey.WDKeyAPDU(apdu, apdu.length, resp,
							respLen, longTime);
					if (re != 0x9000) {
						rv[0] = re;
						return null;
					}
					// rv[0] is reset to 0 after each good chunk; a failed chunk returns null with
					// its status.
					rv[0] = 0;
					System.arraycopy(resp, 0, temp, offSet, respLen[0]);
					leftLen = leftLen - respLen[0];
					offSet = (short) (offSet + respLen[0]);
					j++;
				}
				if(null != temp){
					// A result starting FF FF is reported as 0x6A82 with null; only the
					// multi-chunk path makes this check.
					if ((temp[0] == (byte) (0xFF)) && (temp[1] == (byte) (0xFF))) {
						rv[0] = 0x6A82;
						return null;
					}
					temp = Base64.encode(temp, Base64.NO_WRAP);
				}
				return temp;
			}
			// With fewer than 0x80 bytes left, one read fetches the exact remainder; a size of 200
			// leaves 72 bytes after the first 128.
			byte[] offSetT0 = WDCommInterface
					.shortToBytes((short) offSet);
			apdu[5] = offSetT0[1];
			apdu[6] = offSetT0[0];

			apdu[7] = (byte) leftLen;
			re = wdaudiokey.WDKeyAPDU(apdu, apdu.length, resp,
					respLen, longTime);
			if (re == 0x9000) {
				System.arraycopy(resp, 0, temp, offSet, respLen[0]);
				rv[0] = 0;
				resbuf = Base64.encode(temp, Base64.NO_WRAP);
			} else {
				rv[0] = re;
				resbuf = null;
			}
		} else {
			rv[0] = re;
			resbuf = null;
		}

		return resbuf;
	}

	public int setLanguage( byte languageChoose) {
		int result = 0;
		// Header 80 2A 9E EE, Lc 3, data 0A 01 and then languageChoose in the last byte; returns 0
		// for 0x9000 and 1 for any other status.
		byte[] apdu = new byte[] { (byte) 0x80, 0x2A, (byte) 0x9E, (byte) 0xEE, 0x03,
				0x0A, 0x01, 0x01 };
		apdu[7] = languageChoose;
		result = wdaudiokey.WDKeyAPDU(apdu, apdu.length, resp,
				respLen, shortTime);
		if (result == 0x9000)
			result = 0;
		else
			result = 1;
		return result;
	}

}
