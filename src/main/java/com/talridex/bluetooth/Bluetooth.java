package com.talridex.bluetooth;

import android.content.Context;

import com.edog.ELibrary;
import com.talridex.base.BaseConstant;

/**
 * Forwards each Bluetooth call unchanged to Bluetooth5_, which keeps all the state. Also declares
 * the native stateChangedCallback, through which Bluetooth5_ hands connection results to native
 * code. That callback uses the id given to setNotify; while the id is 0, its default, no callback
 * is sent.
 */
public class Bluetooth implements BaseConstant {

	static {
		ELibrary.getLibrary().i1("NzA1");
	}

	// java 调用 native方法//CallBack

	/**
	 * 将java获得的连接信息传递给c层。
	 * 
	 * param notifyIf
	 *            回调函数
	 * param state
	 *            连接状态
	 * param args
	 *            回调函数参数
	 * param nativeCallback
	 *            函数实际调用时参数
	 * return 无
	 */
	public static native void stateChangedCallback(int notifyIf, int state,
			String[] args, Object nativeCallback);

	/**
	 * 打开蓝牙模块
	 * 
	 * param ctx
	 * param enabled
	 *            true 打开蓝牙 false 关闭蓝牙
	 * return 无
	 */
	public static void setEnabled(Context ctx, boolean enabled) {
		Bluetooth5_.setEnabled(ctx, enabled);
	}

	/**
	 * 等待蓝牙连接并将连接状态保存
	 * 
	 * param 无
	 * return 返回整型值
	 */
	public static int listenAsServer() {
		// Returns 0 once the server socket is open and its accept thread started, and -1 if
		// already listening or if opening fails.
		return Bluetooth5_.listenAsServer();
	}

	/**
	 * 发现设备
	 * 
	 * param context
	 * return 无
	 */
	public static void discoveryDevices(Context context) {
		Bluetooth5_.discoveryDevices(context);
	}

	/**
	 * 设置蓝牙设备名称
	 * 
	 * param locName
	 * return 无
	 */
	public static void setLocalName(String locName) {
		Bluetooth5_.setLocalName(locName);
	}

	/**
	 * 连接到服务器
	 * 
	 * param remote
	 *            'mac:channel'
	 */
	public static int connectToServer(String remote) {
		// Returns 0 once a connection thread has started and -1 if one already exists; the outcome
		// of the attempt itself is not in the return value.
		return Bluetooth5_.connectToServer(remote);
	}

	public static void setDiscoverableTimeout(Context context, int timeout) {
		Bluetooth5_.setDiscoverableTimeout(context, timeout);
	}

	public static void closeServer() {
		Bluetooth5_.closeServer();
	}

	public static void close(Object socket) {
		Bluetooth5_.close(socket);
	}

	/**
	 * The socket is cast to BluetoothSocket, so it must be the socket object passed out with the
	 * connected callback.
	 */
	public static int write(Object socket, byte[] buf) {
		return Bluetooth5_.write(socket, buf);
	}

	public static byte[] read(Object socket, int size) {
		return Bluetooth5_.read(socket, size);
	}

	public static void setNotify(int notifyIf) {
		Bluetooth5_.setNotify(notifyIf);
	}
}
