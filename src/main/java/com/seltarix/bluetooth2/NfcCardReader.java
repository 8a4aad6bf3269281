/*
 * Contactless card reader over an IsoDep tag that implements ReaderInterface: open connects,
 * transceive sends a hex APDU and returns the whole reply, and close and release close the IsoDep
 * link. transceiveChained follows ISO 7816 status words. It resends with the card's length on 6C
 * xx and issues GET RESPONSE on 61 xx, joining the pieces into one reply. The isConnected flag and
 * the cached IsoDep object are shared by connect and disconnect. transmit uses that pair to
 * reconnect and resend once when the card answers 6F 00.
 */
package com.seltarix.bluetooth2;

import android.content.Context;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.util.Log;

import com.seltarix.crypto.FeatureFlags;
import com.seltarix.crypto.HexUtil;
import com.seltarix.reader.ApduResponse;
import com.seltarix.reader.CardHandle;
import com.seltarix.reader.ReaderInterface;

import java.io.IOException;
import java.util.Arrays;

/**
 * NFC IsoDep 读卡器
 */
public final class NfcCardReader implements ReaderInterface, FeatureFlags {
	private static String className = new Exception().getStackTrace()[0].getClassName();
	private static String logTag = "<" + NfcCardReader.className + ">";

	private static NfcCardReader instance = null;
	private Tag tag;// nfc tag
	private IsoDep isoDep;// IsoDep是基于ISO 14443-4标准的NfcA或NfcB设备之上实现的传输方式
	private boolean isConnected = false;// 是否与nfc设备建立了连接
	private Context mContext;


	/**
	 * First status-word bytes checked by transceiveChained: 90 is success, 61 means more data is
	 * pending, and 6C means wrong Le, with the right length in the second byte.
	 */
	private static final byte AAB1001_STATUS_SUCCESS = (byte) 0x90;
	private static final byte AAB1001_STATUS_MORE_DATA = (byte) 0x61;
	private static final byte AAB1001_STATUS_WRONG_LENGTH = (byte) 0x6C;

	private static byte[] SELECT_AAB1001;

	/**
	 * GET RESPONSE header with Le 00; it is cloned before use because transceiveChained overwrites
	 * the last byte of its current command on 6C.
	 */
	private static final byte[] GET_RESPONSE_AAB1001 = new byte[] { 0x00, (byte) 0xC0, 0x00, 0x00, 0x00 };

	private static short lastSelectedSlot = (short) 0x9000;

	/**
	 * Only the tag is stored; the IsoDep handle is created lazily by connect.
	 */
	public NfcCardReader(Context context, Tag tag) {
		this.tag = tag;
		isConnected = false;
	}

	private static Tag lastTag = null;

	/**
	 * 连接NFC
	 *
	 * @return 0
	 */
	public final int connect() {
		// lastTag is only ever set to null, so for any non-null tag this condition holds and the
		// body runs on each call; a real connect happens only when isoDep reports it is not
		// connected.
		if (!tag.equals(lastTag) || !isConnected) {
			Log.w(logTag, "nfc连接");
			Log.w(logTag, "tag.hashcode = " + tag.hashCode());
			Log.w(logTag, "isConnected = " + isConnected);
			Log.w(logTag, "nfcTag = " + isoDep);
			Log.w(logTag, "tag.equals(lastTag) = " + tag.equals(lastTag));
			// IsoDep.get returns null for a tag without IsoDep support, and the hashCode call
			// below would then throw.
			if (isoDep == null) {
				Log.w(logTag, "nfcTag又被初始化了");
				isoDep = IsoDep.get(tag);
			}
			Log.w(logTag, "nfcTag.hashcode = " + isoDep.hashCode());

			String[] techList = tag.getTechList();
			for (String tech : techList)
				Log.i(logTag, "support : " + tech);
			Log.w(logTag, "infcTag.isConnected() = " + isoDep.isConnected());
			// An IOException from connect is only printed, so this method still returns 0 and
			// marks the reader connected.
			if (!isoDep.isConnected()) {
				try {
					isoDep.connect();
				} catch (IOException e) {
					e.printStackTrace();
				}// 连接

				// The 1000 ms timeout is set only on a fresh connection; transmit may lower it to
				// 800 ms, and it stays there until the next reconnect.
				isoDep.setTimeout(1000);
				Log.i(logTag, "设置NFC超时时间 = " + isoDep.getTimeout());

				lastTag = null;
			}
			isConnected = true;
		}
		return 0;
	}

	/**
	 * 两个十六进制字符合成一个字节
	 */
	private static byte hexCharsToByte(byte hi, byte lo) {
		return (byte) (((byte) (Byte.decode("0x" + new String(new byte[] { hi })) << 4)) ^ Byte.decode("0x" + new String(new byte[] { lo })));
	}

	/**
	 * nfc指令传输
	 *
	 * @return 0, or -1 if no reply is received
	 */
	private int transmit(CardHandle cardHandle, String apdu, ApduResponse response) {
		// The command must decode to at least two bytes, since bytes 0 and 1 are read just below.
		byte[] data_in = HexUtil.decodeHex(apdu);
		byte[] data_out = null;
		// 00 88 指令使用较短的超时时间
		if (data_in[0] == 0x00 && data_in[1] == (byte) 0x88 && isoDep != null) {
			Log.i(logTag, "超时时间为：  " + isoDep.getTimeout());
			isoDep.setTimeout(800);
			Log.i(logTag, "超时时间为：  " + isoDep.getTimeout());
		}

		try {
			// An IOException leaves data_out null, which is reported as -1.
			data_out = transceiveChained(data_in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (data_out == null) {
			return -1;
		}
		// 返回 6F 00 时断开重连并重发一次
		if (data_out[0] == 0x6F && data_out[1] == 0x00 && isoDep != null) {
			Log.e(logTag, "出错指令：" + bytesToHex(data_in, data_in.length));
			try {
				// disconnect clears isConnected so that connect reopens the link before the single
				// retry; the retry's reply is returned whatever its status word.
				disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			}
			connect();
			try {
				data_out = transceiveChained(data_in);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// 拷贝到结构随返回
		if (data_out == null) {
			return -1;
		}
		// response.data must hold the full reply including the status word, or arraycopy throws;
		// length excludes those two bytes, so a 10-byte reply gives length 8.
		System.arraycopy(data_out, 0, response.data, 0, data_out.length);
		response.sw = HexUtil.statusWord(response.data, data_out.length);
		response.length = data_out.length - 2;

		return 0;
	}

	/**
	 * 复位NFC
	 */
	private int resetReader(CardHandle cardHandle) {
		// Marks the handle closed and drops the IsoDep link; returns 0 even if closing fails.
		cardHandle.status = 0;

		try {
			disconnect();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 配置卡槽
	 *
	 * @param cardHandles 卡的属性
	 * @return 0
	 */
	private static int configureSlot(CardHandle[] cardHandles) {
		cardHandles[2].deviceType = 524288; // maximum length to/from the reader
		cardHandles[2].enabled = true;// card is present
		return 0;
	}

	/**
	 * 字节数组转换成16进制的字符串
	 */
	private static String bytesToHex(byte[] bytes, int bytes_len) {
		byte hex_bytes[] = new byte[bytes_len << 1]; // 存储结果
		byte hex_num[] = new byte[] { (byte) "0".charAt(0), (byte) "1".charAt(0), (byte) "2".charAt(0), (byte) "3".charAt(0), (byte) "4".charAt(0), (byte) "5".charAt(0), (byte) "6".charAt(0), (byte) "7".charAt(0), (byte) "8".charAt(0), (byte) "9".charAt(0),
				(byte) "A".charAt(0), (byte) "B".charAt(0), (byte) "C".charAt(0), (byte) "D".charAt(0), (byte) "E".charAt(0), (byte) "F".charAt(0) };
		// Each byte becomes two uppercase hex digits, high nibble first, so 0x9F gives "9F"; only
		// the first bytes_len bytes are read.
		for (int i = 0; i < bytes_len; i++) {
			hex_bytes[i << 1] = hex_num[((bytes[i] >> 4) & 0x0F)]; // 取高4位
			hex_bytes[(i << 1) + 1] = hex_num[(bytes[i] & 0x0F)]; // 取低4位
		}
		String str_result = new String(hex_bytes); // 转成字符串
		return str_result.toString();
	}

	/**
	 * 16进制字符串转成字节数组
	 */
	private static byte[] hexToBytes(String data) {
		byte[] bytes = data.getBytes();
		byte[] hex_bytes = new byte[bytes.length / 2];
		for (int i = 0; i < hex_bytes.length; i++) {
			byte hi = bytes[(i << 1)];
			byte lo = bytes[(i << 1) + 1];
			hex_bytes[i] = (byte) (((byte) (Byte.decode("0x" + new String(new byte[] { hi })) << 4)) ^ Byte.decode("0x" + new String(new byte[] { lo })));
		}
		return hex_bytes;
	}

	/**
	 * Returns null only when the first transceive yields null; otherwise it returns the joined
	 * data ending in the last status word received.
	 */
	private byte[] transceiveChained(final byte[] command) throws IOException {
		byte[] data = null;
		// command1 aliases the caller's array, so a 6C retry rewrites the caller's last byte in
		// place; for GET RESPONSE it switches to a fresh clone.
		byte[] command1 = command;// 指令
		while (true) {
			byte[] response = isoDep.transceive(command1);
			if (response == null) {
				return data;
			}

			// A reply shorter than a status word is returned as is, even partway through a chain,
			// and any data gathered so far is dropped.
			if (response.length < 2) {
				return response;
			}

			if (response[response.length - 2] == AAB1001_STATUS_WRONG_LENGTH) {// 6C xx: 以卡片给出的长度重发指令
				// For example, a reply of 6C 10 sets the command's last byte, taken as Le, to 10
				// and the loop resends it.
				command1[command1.length - 1] = response[response.length - 1];
				continue;
			}

			if (data == null) {
				data = response;
			} else {
				// 覆盖上一段数据末尾的状态字
				byte[] tmp = data;
				// Example: 6 bytes held (4 data plus 61 xx) and a 5-byte response give a 9-byte
				// array, with the response copied from index 4 so its status word ends the array.
				data = Arrays.copyOf(tmp, tmp.length + response.length - 2);
				System.arraycopy(response, 0, data, tmp.length - 2, response.length);
			}

			if (response[response.length - 2] == AAB1001_STATUS_MORE_DATA) {
				// 61 00 ends chaining, and the trailing status is rewritten to 90 00 as if the
				// reply were complete.
				if (response[response.length - 1] == 0) {
					data[data.length - 2] = AAB1001_STATUS_SUCCESS;
					data[data.length - 1] = 0x00;
					return data;
				}
				// 61 xx: 发送 GET RESPONSE 取后续数据
				command1 = GET_RESPONSE_AAB1001.clone();
			} else {
				// Any status other than 61 xx ends the loop, whether it is 90 00 or an error.
				return data;
			}
		}
	}

	/**
	 * 关闭nfc
	 *
	 */
	private void disconnect() throws IOException {
		// Closing keeps the same IsoDep object, so a later connect reuses it instead of calling
		// IsoDep.get again.
		if (isoDep != null) {
			isoDep.close();
			Log.w(logTag, "nfc关闭");
			Log.w(logTag, "tag.hashcode = " + tag.hashCode());
			Log.w(logTag, "nfcTag.hashcode = " + isoDep.hashCode());
		}
		isConnected = false;
	}

	private static void reserved() {
	}

	@Override
	public final int open(CardHandle cardHandle) {
		// The handle is not used; the result is always 0 from connect.
		return connect();
	}

	@Override
	public final int transceive(CardHandle cardHandle, String apdu, ApduResponse response, int timeoutSeconds) {
		// timeoutSeconds is not passed on; the IsoDep timeout set in connect or transmit applies.
		return transmit(cardHandle, apdu, response);
	}

	@Override
	public final int cancelWait() {
		return 0;
	}

	@Override
	public final int close(CardHandle cardHandle) {
		return resetReader(cardHandle);
	}

	@Override
	public final void release() {
		try {
			// Disconnect errors are printed and swallowed.
			disconnect();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
