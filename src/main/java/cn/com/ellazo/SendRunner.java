/*
 * Sends one APDU to the key on a worker thread and publishes the outcome through shared WDConstant
 * fields and, when one is set, the manager's OnSafeCallback. run first classifies the command by
 * hex substrings to choose plain or line-encrypted transfer and the timeout. It then derives a
 * session key, wraps the command, sends it synchronously over the BLE service, checks the CRC and
 * unwraps the reply. Finally it fills resp, resplen and g_state and sets g_getResp to 1, which
 * WDKeyManager.WDKeyAPDU polls for.
 */
package cn.com.ellazo;

import android.util.Base64;

import cn.com.alvarel.EncodeApdu;
import cn.com.alvarel.WD_ALG;

import com.edog.ELibrary;
import com.jsyh.device.key.KeyDriver.OnSafeCallback;
import com.garbebex.android.ble.DataClip;
import com.garbebex.android.utils.Utils;

import java.util.Arrays;

class SendRunner implements Runnable {

	static {
		ELibrary.getLibrary().i1("MTA=");
	}

	public SendRunner(WDKeyManager manager, byte[] arryData, OnSafeCallback<String> iAPDUCallback) {
		super();
		this.manager = manager;
		// The callback is stored on the shared manager, so each runner overwrites it, and a runner
		// built with null (as WDKeyAPDU does) clears any earlier one.
		this.manager.m_APDUCallback = iAPDUCallback;
		setData(arryData);
	}

	@Override
	public void run() {
		DataClip rsp = new DataClip();
		boolean isSm = true;
		
		// The command is matched as lower-case hex text, so a pattern can match at any position,
		// not only in the header; e.g. bytes 80 19 00 00 become "80190000".
		String strAPDU = WDCommInterface.printHexStringlen(mData, mData.length).toLowerCase();
		Utils.LogD("APDU", "APDU::"+strAPDU);
		
		// these commands are always sent without line encryption
		if (strAPDU.contains("80190000") || strAPDU.contains("00120000")
				|| strAPDU.contains("00190000") || strAPDU.contains("80ef0000")
				|| strAPDU.contains("80ef0101") || strAPDU.contains("80ef0100")
				|| strAPDU.contains("80ef0200") || strAPDU.contains("80ef0201")
		)
			isSm = false;
		else
			isSm = true;

		// slow commands get a longer timeout
		if (strAPDU.contains("8424") || strAPDU.contains("0020")
				|| strAPDU.contains("842c") || strAPDU.contains("80ce") ||  strAPDU.contains("80850003")
				|| strAPDU.contains("00e4") || strAPDU.contains("804e") || strAPDU.contains("802a9eee1d06") || 
			       strAPDU.contains("80c2") || strAPDU.contains("0420"))
			WDConstant.nTimer = 150 * 1000;

		// If no slow-command pattern matched, nTimer keeps the timeout WDKeyAPDU stored; otherwise
		// it becomes 150 * 1000 = 150000 for sendAPDUSync.
		EncodeApdu m_EncodeApdu = new EncodeApdu();
		WD_ALG m_alvaRel = new WD_ALG();
		int[] apduLen = new int[2];
		byte[] key = null;
		
		// The working key is rebuilt for every command: MKGenerateAlg1 derives a value from the
		// 17-byte ATR saved by WDKeyReset, and des3DecodeECB combines that value with
		// WDConstant.g_encryptkey to give the key.
		if (WDConstant.g_bLineEncryption == 1 && isSm == true) {

			if (WDConstant.g_atr == null) {
				Utils.LogE("wdlog", "g_atr is null");
			}
			byte[] encryptKey = m_alvaRel
					.MKGenerateAlg1(WDConstant.g_atr, WDConstant.g_atr.length);

			if (encryptKey != null) {
				try {
					key = cn.com.alvarel.TriDES.des3DecodeECB(encryptKey,
							WDConstant.g_encryptkey);
				} catch (Exception e) {
					e.printStackTrace();
					Utils.LogE("wdlog", "des3DecodeECB is error");
				}

			} else {
				Utils.LogE("wdlog", "encryptKey is null");
			}
			if (key == null) {
				Utils.LogE("wdlog", "key is null");
			}
		}
		
		if (WDConstant.g_bLineEncryption == 1 && isSm == true) {

			byte[] cmd = null;
			// Type 2 also rewrites the CLA byte with g_channel and uses the EAL key and encoder;
			// any other type uses Get_KEY_EX and Encode_APDU_Data.
			if (WDConstant.g_bLineEcryptType == 2) {
				m_EncodeApdu.WDEnCodeCLA((byte) WDConstant.g_channel, mData);
				m_EncodeApdu.Get_KEY_EAL(key, 16);
				cmd = m_EncodeApdu.Encode_APDU_Data_EAL(mData, mData.length,
						apduLen, 0);
			} else {
				m_EncodeApdu.Get_KEY_EX(key, 16);
				cmd = m_EncodeApdu.Encode_APDU_Data(mData, mData.length,
						apduLen, (byte) 0);
			}

			// The working key is zeroed as soon as the command is wrapped; the reply path derives
			// it again from the same inputs.
			Arrays.fill(key, (byte) 0);
			key = null;
			byte[] temp = cmd;
			// The wrapped command is copied over mData from index 0, and arraycopy throws if it is
			// longer than mData; exactly mData.length bytes are sent.
			System.arraycopy(temp, 0, mData, 0, temp.length);
		}
		
		// With no BLE service (a connect timeout sets it to null) nothing is sent: the waiter is
		// released with an empty response and state 2.
		if (WDKeyManager.mBleServerManager == null) {
			WDConstant.resplen = 0;
			WDConstant.g_getResp = 1;
			WDConstant.g_state = 2;
		} else {
			int rc = WDKeyManager.mBleServerManager.sendAPDUSync(mData, rsp,
					WDConstant.nTimer);
			Utils.LogD("wdlog", "WDKeycomm MIWEN:"+rc);
			// checkCRC returns 0, 0xC001 or 0xC002, and only 0 takes the path that reads a status
			// word.
			int checkCRC = manager.checkCRC(rsp);
			if (checkCRC == 0) {
				if (WDConstant.g_bLineEncryption == 1 && isSm == true) {

					if (WDConstant.g_atr == null) {
						Utils.LogE("wdlog", "g_atr is null");
					}
					byte[] encryptKey = m_alvaRel.MKGenerateAlg1(
							WDConstant.g_atr, WDConstant.g_atr.length);

					if (encryptKey != null) {
						try {
							key = cn.com.alvarel.TriDES.des3DecodeECB(encryptKey,WDConstant.g_encryptkey);
						} catch (Exception e) {
							e.printStackTrace();
							Utils.LogE("wdlog", "des3DecodeECB is error");
						}

					} else {
						Utils.LogE("wdlog", "encryptKey is null");
					}
					if (key == null) {
						Utils.LogE("wdlog", "key is null");
					}
					// Only the first mLimit bytes go through Encode_APDU_Data_EAL, with last
					// argument 1 instead of 0, and the result overwrites rsp.mData while mLimit
					// stays the same.
					byte[] dst = new byte[rsp.mLimit];
					System.arraycopy(rsp.mData, 0, dst, 0, rsp.mLimit);
					byte[] data = null;
					m_EncodeApdu.Get_KEY_EAL(key, 16);
					data = m_EncodeApdu.Encode_APDU_Data_EAL(dst, rsp.mLimit,
							apduLen, 1);
					System.arraycopy(data, 0, rsp.mData, 0, data.length);
				}
				String strresp = WDCommInterface.printHexStringlen(rsp.mData,rsp.mLimit);

				Utils.LogD("APDU", "strresp ::"+strresp.toLowerCase());

				System.arraycopy(rsp.mData, 0, WDConstant.resp, 0, rsp.mLimit);
				WDConstant.resplen = rsp.mLimit;
				WDConstant.g_getResp = 1;
				// status word is in the last two bytes
				WDConstant.g_state = ((rsp.mData[rsp.mLimit - 2] << 8) & 0xFF00)
						| (rsp.mData[rsp.mLimit - 1] & 0xFF);
				// Example: with mLimit 10 and a reply ending 90 00, g_state is 0x9000 and resplen
				// is 8, so WDKeyAPDU copies out the data without the status word.
				WDConstant.resplen = rsp.mLimit - 2;
				if (null != manager.m_APDUCallback
						&& checkCRC == 0) {
					// The callback gets that same data, without the status word, as Base64 text,
					// and the status word as its code.
					byte[] bytes = new byte[rsp.mLimit - 2];
					System.arraycopy(WDConstant.resp, 0, bytes, 0, rsp.mLimit - 2);
					String respData = Base64.encodeToString(bytes,
							bytes.length);
					int iRetCode = ((rsp.mData[rsp.mLimit - 2] << 8) & 0xFF00)
							| (rsp.mData[rsp.mLimit - 1] & 0xFF);
					manager.m_APDUCallback.onResult(iRetCode, respData);
				}

			} else {
				// On a failed check the check code itself becomes g_state, so WDKeyAPDU returns
				// 0xC001, 0xC002 or another code in place of a status word.
				WDConstant.g_state = checkCRC;
				if (checkCRC == 0xC001) {
					WDConstant.resplen = 0;
					WDConstant.g_getResp = 1;

					if (null != manager.m_APDUCallback) {
						manager.m_APDUCallback.onResult(0xC001, null);
					}

				} else {
					if (checkCRC == 0xC008) {
						WDConstant.resplen = 0;
						WDConstant.g_getResp = 1;
						if (null != manager.m_APDUCallback)
							manager.m_APDUCallback
									.onResult(0xC008, null);
					} else {
						
						if (checkCRC == 0xC002) {
							WDConstant.resplen = 0;
							WDConstant.g_getResp = 1;
							WDConstant.g_state = checkCRC;
							if (null != manager.m_APDUCallback)
								manager.m_APDUCallback.onResult(checkCRC,
										null);
						} else {
							
							// In this last branch resplen ends as mLimit - 2, not 0.
							WDConstant.resplen = 0;
							WDConstant.g_getResp = 1;
							WDConstant.g_state = checkCRC;
							WDConstant.resplen = rsp.mLimit - 2;
							if (null != manager.m_APDUCallback)
								manager.m_APDUCallback.onResult(checkCRC,
										null);
						}
					}
				}

			}
		}
	}

	public void setData(byte[] mData) {
		this.mData  = mData;
	}
	
	/**
	 * Holds the command and, once run has wrapped it, the encoded bytes that are actually sent.
	 */
	private byte[] mData;
	final WDKeyManager manager;
	
}
