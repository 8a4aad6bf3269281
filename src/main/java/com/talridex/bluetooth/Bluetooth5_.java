package com.talridex.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.talridex.activity.LaunchActivity;
import com.talridex.base.BaseConstant;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Implements the calls behind Bluetooth with static state shared by every caller: one adapter, one
 * server socket with its accept thread, one connect thread, and the notify id used for native
 * callbacks. listenAsServer opens an RFCOMM server socket and starts AcceptThread, and
 * connectToServer starts ConnectThread. connectedCompletedNotify passes a connected socket to
 * native code as an Object. read, write and close then cast that Object back to a BluetoothSocket.
 */
public class Bluetooth5_ implements BaseConstant {
	/**
	 * These values are sent as the state argument of Bluetooth.stateChangedCallback; in this class
	 * only BLUETOOTH_CONNECTED_COMPLETE is sent.
	 */
	final static int BLUETOOTH_LISTENASSERVER_COMPLETE = 2;
	final static int BLUETOOTH_DATA_RECEIVED = 4;
	final static int BLUETOOTH_SETENABLED_COMPLETE = 0;
	final static int BLUETOOTH_DISCOVERY_COMPLETE = 1;
	private final static int BLUETOOTH_CONNECTED_COMPLETE = 3;
	/**
	 * RFCOMM channel that listenAsServer passes to the hidden listen method.
	 */
	private final static int PORT = 5;

	/**
	 * Callback id from setNotify; while it is 0, connectedCompletedNotify sends nothing.
	 */
	static int bluetoothNotify;
	static boolean listenState = false;
	static BluetoothAdapter bluetooth = null;
	static ArrayList<BluetoothDevice> devices;
	private static Thread mAcceptThread;
	static Thread mConnectThread;
	static BluetoothServerSocket serverSocket;
	private static BroadcastReceiver receiver;

	static {
		// runOnUiThread runs AdapterInitTask at once if this class loads on the UI thread, and
		// queues it otherwise.
		LaunchActivity.getInstance().runOnUiThread(new AdapterInitTask());
		devices = new ArrayList<BluetoothDevice>();
		mAcceptThread = null;
		mConnectThread = null;
		serverSocket = null;
		// The same receiver instance is registered by both setEnabled and discoveryDevices.
		receiver = new AdapterEventReceiver();
	}

	/**
	 * 关闭服务器，释放资源。
	 * 
	 * param 无
	 * return 成功返回0，失败返回-1
	 */
	public static int closeServer() {
		int ret = 0;
		// A non-null accept thread or socket means a server may be open. After a successful close,
		// mAcceptThread is null again, so listenAsServer can open a new server.
		if (mAcceptThread != null || serverSocket != null) {
			try {
				serverSocket.close();
				listenState = false;
				mAcceptThread = null;
			} catch (IOException e) {
				e.printStackTrace();
				ret = -1;
			}
		}
		return ret;
	}

	public static int connectToServer(String remote) {
		// Only one connection attempt is allowed; while mConnectThread is set, further calls
		// return -1 without starting another.
		if (mConnectThread != null) {
			return -1;
		}
		mConnectThread = new ConnectThread(remote);
		mConnectThread.start();
		return 0;
	}

	/**
	 * 通知登陆环境连接状态
	 * 
	 * param args
	 *            登陆环境回调参数
	 * param socket
	 *            建立的连接套接字
	 * return 无
	 */
	static void connectedCompletedNotify(String[] args, Object socket) {
		if (bluetoothNotify != 0) {
			Bluetooth.stateChangedCallback(bluetoothNotify,
					BLUETOOTH_CONNECTED_COMPLETE, args, socket);
		}
	}

	/**
	 * 发现设备 发现设备后在回调函数中用devices数组保存发现的设备
	 * 
	 * param context
	 * return 无
	 */
	public static void discoveryDevices(Context context) {
		// If discovery is already running, nothing happens, so the receiver is not registered
		// again and discovery is not restarted.
		if (!bluetooth.isDiscovering()) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(BluetoothDevice.ACTION_FOUND);
			filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
			context.registerReceiver(receiver, filter);
			bluetooth.startDiscovery();
		}
	}

	/**
	 * 等待蓝牙连接并将连接状态保存 等待蓝牙服务器建立连接，将建立连接后的状态保存再相应的状态变量中
	 * 
	 * param 无
	 * return 成功返回0，失败返回-1
	 */
	public static int listenAsServer() {
		// While an accept thread exists the server counts as listening, so a second call returns
		// -1.
		if (mAcceptThread != null) {
			return -1;
		}
		try {
			// 通过反射调用隐藏接口，在固定通道上建立不安全的RFCOMM监听
			serverSocket = (BluetoothServerSocket) BluetoothAdapter.class
					.getMethod("listenUsingInsecureRfcommOn", int.class)
					.invoke(bluetooth, PORT);
			if (serverSocket == null) {
				return -1;
			}
		} catch (Exception e) {
			// Any failure, such as the hidden method being absent or throwing, returns -1 and
			// leaves mAcceptThread null.
			e.printStackTrace();
			return -1;
		}
		mAcceptThread = new AcceptThread();
		mAcceptThread.start();
		return 0;
	}

	static void listenForRead(BluetoothSocket socket) {
		// Each call starts its own DataNotifyThread for the given socket.
		new DataNotifyThread(socket).start();
	}

	/**
	 * 设置蓝牙状态
	 * 
	 * param ctx
	 *            上下文参数，用于注册状态变化的广播接收器
	 * param enabled
	 *            蓝牙开关状态：true为打开，false为关闭
	 * return 无
	 */
	public static void setEnabled(Context ctx, boolean enabled) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		// The receiver is registered before enable or disable is called, so it is in place for the
		// state change those calls produce.
		ctx.registerReceiver(receiver, filter);
		if (enabled) {
			bluetooth.enable();
		} else {
			bluetooth.disable();
		}
	}

	/**
	 * 设置蓝牙设备名称
	 * 
	 * param locName
	 *            蓝牙名称
	 * return 无
	 */
	public static void setLocalName(String locName) {
		bluetooth.setName(locName);
	}

	public static void setDiscoverableTimeout(Context context, int timeout) {
		Intent intent = new Intent(
				BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
		// The duration is in seconds; the system asks the user, so the result depends on the
		// user's answer.
		intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, timeout);
		context.startActivity(intent);
	}

	/**
	 * 设置通知ID号
	 * 
	 * param notifyId
	 * return 无
	 */
	public static void setNotify(int notifyId) {
		bluetoothNotify = notifyId;
	}

	public static void close(Object socket) {
		try {
			((BluetoothSocket) socket).close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static byte[] read(Object socket, int size) {
		// The buffer is sized to the request; an IO error makes the method return null instead.
		byte[] buf = new byte[size];
		try {
			int len = ((BluetoothSocket) socket).getInputStream()
					.read(buf, 0, size);
			if (len < 0) {
				// end of stream: the other side has closed the connection
				return null;
			}
			// A short read is trimmed to fit: asking for 1024 bytes when 300 arrive returns a
			// 300-byte array.
			if (len < size) {
				byte[] tmp = new byte[len];
				System.arraycopy(buf, 0, tmp, 0, len);
				buf = tmp;
			}
		} catch (IOException e1) {
			e1.printStackTrace();
			buf = null;
		}
		return buf;
	}

	public static int write(Object socket, byte[] buf) {
		try {
			((BluetoothSocket) socket).getOutputStream().write(buf);
			// The whole buffer is written or -1 is returned; no partial count is reported.
			return 0;
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
	}
}
