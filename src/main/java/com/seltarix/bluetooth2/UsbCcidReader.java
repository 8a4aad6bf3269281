/*
 * Card reader over a USB CCID device that implements ReaderInterface. scanDevices picks a device,
 * and open claims its CCID interface and sends power-on when permission is already granted.
 * transceive sends a hex APDU and reads the reply. Sending and receiving run on two threads: the
 * APDU is stored in pendingApdu, and ApduSenderTask, posted to a HandlerThread, builds and writes
 * the message on bulk-out. Meanwhile the caller blocks on a bulk-in UsbRequest, and parseResponse
 * unpacks the RDR_to_PC_DataBlock into an ApduResponse. Calls go in the order scanDevices, open,
 * then transceive; destroy releases the interface and the receiver.
 */
package com.seltarix.bluetooth2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.seltarix.crypto.FeatureFlags;
import com.seltarix.crypto.HexUtil;
import com.seltarix.reader.ApduResponse;
import com.seltarix.reader.CardHandle;
import com.seltarix.reader.ReaderInterface;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * USB CCID 读卡器
 */
public final class UsbCcidReader implements ReaderInterface, FeatureFlags {
	private static String className = new Exception().getStackTrace()[0].getClassName();
	/**
	 * Package-visible so that ApduSenderTask and ResponseReaderThread log under the same tag.
	 */
	static String logTag = "<" + className + ">";

	/**
	 * Shared with ApduSenderTask and ResponseReaderThread; null until claimDevice opens the
	 * device, and cleared again by destroy.
	 */
	UsbDeviceConnection connection;
	private android.hardware.usb.UsbInterface ccidInterface;
	private UsbEndpoint bulkInEndpoint;

	UsbEndpoint interruptEndpoint;
	UsbEndpoint bulkOutEndpoint = null;
	private UsbManager usbManager;
	/**
	 * Registered in the constructor and unregistered in destroy.
	 */
	private final BroadcastReceiver mUsbReceiver = new PermissionReceiver(this);

	private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
	private UsbDevice usbDevice;
	private Intent intent;
	private Activity activity;

	private HandlerThread senderThread = null;
	private Handler handlerThread = null;
	/**
	 * Hand-off from transmitApdu to ApduSenderTask, where null means power-on; it holds one
	 * command at a time, so transmitApdu calls must not overlap.
	 */
	public String pendingApdu = "";

	private int sequence;
	private PendingIntent permissionIntent;// 权限请求
	private int retryCount;
	private int lastResult;
	private String lastCommand;

	/**
	 * A single reused task instance, so removeCallbacks in transmitApdu can find and drop it if it
	 * has not yet run.
	 */
	private Runnable sendTask = new ApduSenderTask(this);

	public UsbCcidReader(Context context) {
		// context must be an Activity, or this cast throws ClassCastException.
		this.activity = (Activity) context;
		usbManager = (UsbManager) activity.getSystemService(Context.USB_SERVICE);
		// Broadcast fired when the user answers the permission prompt; PermissionReceiver is
		// registered for the same action just below.
		permissionIntent = PendingIntent.getBroadcast(activity, 0, new Intent(ACTION_USB_PERMISSION), 0);
		IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
		activity.registerReceiver(mUsbReceiver, filter);
		this.senderThread = new HandlerThread("tspsender");
		this.senderThread.start();
		this.handlerThread = new Handler(this.senderThread.getLooper());

	}

	/**
	 * 卡片存在时：已有USB权限则连接设备并发送上电指令，否则申请权限
	 *
	 * @param cardHandle 卡槽
	 * @return 0，卡片不存在时 0x80001002
	 */
	public final int ensureDevicePermission(CardHandle cardHandle) {
		int result = 0;// 0-初始
		// A handle not marked enabled gets 0x80001002 without any USB access.
		if (!cardHandle.enabled) {
			result = 0x80001002;
		} else {
			// These handle fields are set before the permission check, so they change even when
			// permission is only being requested.
			cardHandle.status = 1;
			cardHandle.openFlag = 1;
			cardHandle.protocol = 2;

			final ApduResponse response = new ApduResponse();

			// usbDevice comes from scanDevices; without permission, requestPermission only shows a
			// prompt, and this call returns 0 with nothing claimed and no power-on sent.
			if (usbManager.hasPermission(usbDevice)) {
				claimDevice();
				// A null APDU makes buildApdu produce PC_to_RDR_IccPowerOn; its reply is read but
				// not parsed, since parseResponse runs only for a non-null apdu.
				transmitApdu(null, response); // 发送上电指令
			} else {
				usbManager.requestPermission(usbDevice, permissionIntent);

			}
		}
		return result;
	}

	public final int powerOn(CardHandle cardHandle, ApduResponse apduResponse) {
		// The power-on reply is not parsed into apduResponse; only the return code shows whether a
		// reply arrived.
		return UsbCcidReader.this.transmitApdu(null, apduResponse);
	}

	/**
	 * Returns 0 when the bulk-in request completes within ten waits, and 1 otherwise.
	 */
	public final int transmitApdu(String apdu, ApduResponse apduResponse) {
		// Must be set before sendTask is posted, because the task reads it on the handler thread.
		pendingApdu = apdu;

		int inMax = 300;
		Log.d(logTag, "inMax is " + inMax);
		ByteBuffer inBuffer = ByteBuffer.allocate(inMax);

		UsbRequest usbRequest = new UsbRequest();

		// The bulk-out write runs on the handler thread while this thread sets up the bulk-in
		// request and blocks on it.
		handlerThread.post(sendTask);

		/** 初始化USB发送请求对象 */
		if (!usbRequest.initialize(connection, bulkInEndpoint)) {
			Log.e(logTag, "initialize usbRequest inEndpoint initialize fail");
		} else {
			Log.d(logTag, "initialize usbRequest inEndpoint initialize OK");
		}

		int i = 0;
		// Each round requeues the same 300-byte buffer; a completion belonging to another request
		// counts as a miss, and ten misses return 1.
		while (i < 10) {/** 读取数据、阻塞 */
			if (!usbRequest.queue(inBuffer, inMax)) {
				Log.e(logTag, "usbRequest queue fail");
			} else {
				Log.d(logTag, "usbRequest queue OK");
			}

			if (connection.requestWait() == usbRequest) {/** 接收数据 */
				Log.d(logTag, "connection.requestWait() == usbRequest");
				// The whole 300-byte backing array is passed on; parseResponse uses the CCID
				// length field to decide how much is valid.
				byte[] serialNumber = inBuffer.array();
				String rawRes = HexUtil.toHex(serialNumber);
				Log.d(logTag, "raw response  " + rawRes);
				if (apdu != null) {/** 解析返回报文 */
					parseResponse(serialNumber, apduResponse);
				}
				break;
			} else {
				i++;
				Log.d(logTag, "count  " + i);
			}
		}
		// On this path the removeCallbacks call below is not reached.
		if (i >= 10) {
			return 1;
		}
		handlerThread.removeCallbacks(sendTask);
		return 0;
	}

	/**
	 * Marks the handle closed without touching the USB connection.
	 */
	public static int resetStatus(CardHandle cardHandle) {
		int result = 0;
		cardHandle.status = 0;
		return result;
	}

	private void startReceiving() {
		new ResponseReaderThread(this).start();
	}

	public final boolean scanDevices() {
		try {

			// Returns false only for an empty list and true otherwise, even after a caught
			// exception; each listed device overwrites usbDevice, so the last one in HashMap order
			// is kept.
			HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
			if (deviceList.isEmpty()) {
				Log.d(logTag, "map is empty");
				return false;
			}

			/** 遍历USB设备 */
			for (UsbDevice usbDevice : deviceList.values()) {
				Log.d(logTag, "vid: " + usbDevice.getVendorId() + "   pid:" + usbDevice.getProductId() + "   " + usbDevice.getDeviceName());
				Log.d(logTag, "device Id  " + usbDevice.getDeviceId());
				Log.d(logTag, "device class  " + usbDevice.getDeviceClass());
				Log.d(logTag, "device Protocol  " + usbDevice.getDeviceProtocol());
				Log.d(logTag, "device sub class  " + usbDevice.getDeviceSubclass());
				this.usbDevice = usbDevice;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Keeps the last interface whose class is USB_CLASS_CSCID, then takes its bulk-out, bulk-in
	 * and interrupt-in endpoints, with later endpoints of the same kind replacing earlier ones.
	 */
	private void claimDevice() {
		boolean findMyHBDevice = false;
		Log.d(logTag, "Interface count " + Integer.toString(usbDevice.getInterfaceCount()));
		for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
			android.hardware.usb.UsbInterface tmpInterface = usbDevice.getInterface(i);
			Log.d(logTag, "usbInterface is " + tmpInterface.getClass().toString());
			Log.d(logTag, "Id is " + Integer.toString(tmpInterface.getId()));
			Log.d(logTag, "Interface class is " + Integer.toString(tmpInterface.getInterfaceClass()));
			Log.d(logTag, "Interface sub class is " + Integer.toString(tmpInterface.getInterfaceSubclass()));
			Log.d(logTag, Integer.toString(tmpInterface.getInterfaceProtocol()));

			if (tmpInterface.getInterfaceClass() == UsbConstants.USB_CLASS_CSCID) {
				Log.d(logTag, "Find My HB CCID device ");
				ccidInterface = tmpInterface;
				findMyHBDevice = true;
			} else {
				Log.d(logTag, "My HB CCID device not found ");
			}
		}
		if (findMyHBDevice) {

			for (int k = 0; k < ccidInterface.getEndpointCount(); k++) {
				Log.d(logTag, "k = " + Integer.toString(k));
				UsbEndpoint tmpEndPoint = ccidInterface.getEndpoint(k);
				Log.d(logTag, "Type " + tmpEndPoint.getType());
				Log.d(logTag, "direction " + tmpEndPoint.getDirection());
				Log.d(logTag, "Attribute " + tmpEndPoint.getAttributes());
				Log.d(logTag, "Address  " + tmpEndPoint.getAddress());
				Log.d(logTag, "Interval  " + tmpEndPoint.getInterval());
				Log.d(logTag, "Max  " + tmpEndPoint.getMaxPacketSize());
				Log.d(logTag, "Class  " + (new StringBuilder()).append(tmpEndPoint.getClass()).toString());

				if (tmpEndPoint.getDirection() == UsbConstants.USB_DIR_OUT) {

					if (tmpEndPoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
						Log.d(logTag, "outEndpoint ready");
						bulkOutEndpoint = tmpEndPoint;

					}

				} else if (tmpEndPoint.getDirection() == UsbConstants.USB_DIR_IN) {
					if (tmpEndPoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
						Log.d(logTag, "inEndpoint ready");
						bulkInEndpoint = tmpEndPoint;
					} else if (tmpEndPoint.getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
						Log.d(logTag, "intEndPoint ready");
						interruptEndpoint = tmpEndPoint;
					}
				}
			}

			// openDevice returns null when the device cannot be opened, and that is only logged
			// here.
			connection = usbManager.openDevice(usbDevice);

			if (connection == null) {
				Log.e(logTag, "usbManager openDevice fail");
			}
			Log.d(logTag, "usbDevice" + usbDevice.toString());

			// Passing true asks Android to detach any kernel driver bound to the interface before
			// claiming it.
			if (connection.claimInterface(ccidInterface, true)) {
				Log.d(logTag, "claimInterface ok");
			} else {
				Log.e(logTag, "claimInterface fail");
			}
			Log.d(logTag, "usbInterface" + ccidInterface.toString());
		} else {
			Log.d(logTag, "Not find my device ");
		}
	}

	/**
	 * Releases the interface and clears the USB fields under a lock on the connection, so
	 * scanDevices must run again before reuse; call it once per instance, since a second
	 * unregisterReceiver throws IllegalArgumentException.
	 */
	public final void destroy() {
		if (mUsbReceiver != null) {
			activity.unregisterReceiver(mUsbReceiver);
		}
		Log.d(logTag, "TSP_DestroyParams  before connection!=null ");
		if (connection != null) {
			Log.d(logTag, "TSP_DestroyParams  connection!=null ");
			synchronized (connection) {
				connection.releaseInterface(ccidInterface);
				connection.close();
				connection = null;
				bulkOutEndpoint = null;
				bulkInEndpoint = null;
				ccidInterface = null;
				usbDevice = null;
			}
		}
	}

	/** RDR_to_PC_DataBlock 数据格式 </br>
	 * bMessageType 1byte </br>
	 * dwLength 4byte </br> 
	 * bSlot 1byte</br>
	 * bSeq 1byte</br>
	 * bStatus 1byte</br>
	 * bError 1byte</br>
	 * bChainParameter 1byte </br>
	 * abData  byte[]</br>
	 * @param serialBytes 字节数组
	 * @param apduResponse 响应的SW、ret.data
	 * @return 空字符串
	 */
	private static String parseResponse(byte[] serialBytes, ApduResponse apduResponse) {
		int i = 1;

		byte[] lengthBytes = new byte[4];

		// dwLength is little-endian in bytes 1 to 4; reversing it gives big-endian hex, so 0C 00
		// 00 00 gives 0000000C, which is 12, and 12 - 2 leaves 10 data bytes.
		for (i = 0; i < 4; i++) {/** 获取响应报文中的数据域字段 */
			lengthBytes[3 - i] = serialBytes[1 + i];
			System.out.println(lengthBytes[3 - i]);
		}

		long length = Long.parseLong(HexUtil.encodeHex(lengthBytes), 16) - 2;
		// The length is clamped to 290, to the buffer less 12 (10-byte header plus status word),
		// and to apduResponse.data; a 300-byte buffer allows at most 288, and a dwLength under 2
		// clamps to 0.
		int maxLength = Math.min(290, Math.min(serialBytes.length - 12, apduResponse.data.length));
		if (length > maxLength) {
			length = maxLength;
		}
		if (length < 0) {
			length = 0;
		}
		apduResponse.length = (int) length;
		Log.d(logTag, "ret.retDataLen is  " + apduResponse.length);

		System.arraycopy(serialBytes, 10, apduResponse.data, 0, apduResponse.length);/* ccid规定了数据所在的偏移量 */

		// The status word directly follows the data, so with length 10 it is read from bytes 20
		// and 21.
		byte[] swBytes = new byte[2];
		for (i = 0; i < 2; i++) {
			swBytes[i] = serialBytes[apduResponse.length + 10 + i];
		}
		apduResponse.sw = HexUtil.statusWord(swBytes, 2);
		Log.d(logTag, "ret.SW = " + apduResponse.sw);
		return "";
	}

	/** 装载报文</br>
	 * 指令头 dwLength：0x00 00 00 00</br>
	 * 参数   lpParams: 0x00 00 00 00 00</br>
	 * 指令   APDU: Apdu </br>
	 * PC_TO_RDR_XfrBlock 数据格式 </br>
	 * bMessageType 1byte 0x6F</br>
	 * dwLength 4byte </br> 
	 * bSlot 1byte: 0x00</br>
	 * bSeq 1byte: 0x00</br>
	 * bBWI: 0x00</br>
	 * wLevelParameter: 2byte 0x00 00</br>
	 * abData  byte[]: Apdu</br>
	 * @param Apdu 十六进制指令，为null时生成上电指令
	 * @return CCID命令报文
	 */
	public static byte[] buildApdu(String Apdu) {
		byte ApduBuffer[];
		byte commandType;

		if (Apdu != null)/** 此处以空判断出指令类型 */
		{
			commandType = 0x6F;
		} else {
			commandType = 0x62;
		}

		// The header is 10 bytes, and an XfrBlock adds one byte per two hex characters, so a
		// 10-character APDU gives a 15-byte message.
		if (commandType == 0x6F) {
			/** 如果commandType是0x6F类型 */
			ApduBuffer = new byte[10 + Apdu.length() / 2];
		} else {
			ApduBuffer = new byte[10];
		}
		Log.d(logTag, "Apdu data is " + Apdu);
		switch (commandType) {

			// With dwLength 0 and bPowerSelect in byte 7 set to 0, the CCID reader picks the card
			// voltage automatically.
			case 0x62:/* PC_to_RDR_IccPowerOn */
				Log.d(logTag, "Command type is icc Power On");
				ApduBuffer[0] = 0x62;
				ApduBuffer[1] = 0x00;
				ApduBuffer[2] = 0x00;
				ApduBuffer[3] = 0x00;
				ApduBuffer[4] = 0x00;
				ApduBuffer[5] = 0x00; // slot number

				ApduBuffer[6] = 0x00;// no sequencennumber for test
				ApduBuffer[7] = 0x00;
				ApduBuffer[8] = 0x00;
				ApduBuffer[9] = 0x00;
				break;

			case 0x6F:/** 封装指令 */

				Log.d(logTag, "Command type is PC_RDR_XfrBlock");
				byte[] bpdu2 = HexUtil.decodeHex(Apdu);

				long coLen;
				coLen = (long) (Apdu.length() / 2);

				int i;
				for (i = 0; i < bpdu2.length; i++) {
					ApduBuffer[i + 10] = bpdu2[i];
				}
				ApduBuffer[0] = 0x6F;
				// dwLength is written little-endian, so 5 data bytes become 05 00 00 00 in bytes 1
				// to 4.
				ApduBuffer[1] = (byte) (coLen & 0xFF);
				ApduBuffer[2] = (byte) ((coLen >> 8) & 0xFF);
				ApduBuffer[3] = (byte) ((coLen >> 16) & 0xFF);
				ApduBuffer[4] = (byte) ((coLen >> 24) & 0xFF);
				ApduBuffer[5] = 0x00; // slot number

				ApduBuffer[6] = 0x00;// no sequencennumber for test
				ApduBuffer[7] = 0x00;
				ApduBuffer[8] = 0x00;
				ApduBuffer[9] = 0x00;

				break;
		}
		return ApduBuffer;

	}


	@Override
	public final int open(CardHandle cardHandle) {
		// Opening means claiming the device and sending power-on when permission is already held.
		return ensureDevicePermission(cardHandle);
	}

	@Override
	public final int transceive(CardHandle cardHandle, String apdu, ApduResponse apduResponse, int timeoutSeconds) {
		// timeoutSeconds is not used; the wait is bounded by the ten requestWait rounds in
		// transmitApdu.
		return transmitApdu(apdu, apduResponse);
	}

	@Override
	public final int cancelWait() {
		return 0;
	}

	@Override
	public final int close(CardHandle cardHandle) {
		// Only the handle status is reset; the USB connection stays open until release.
		return resetStatus(cardHandle);
	}

	@Override
	public final void release() {
		// Release tears everything down through destroy, with the same single-call rule.
		destroy();
	}
}
