package cn.com.ellazo;

/**
 * State shared by the WD key classes: the link, the last APDU exchange and the key's session.
 */
public class WDConstant {
	/** BLE link up (set by connect, cleared on disconnect) */
	public static boolean conFlag = false;
	public static boolean goinDisconnect = false;
	public static boolean g_authAfterSessionKey = false;

	/** address of the key found by the scan */
	public static String EXTRAS_DEVICE_ADDRESS = null;
	/** name the scan looks for: the key's serial number */
	public static String DEVICE_SN = null;
	/** serial number read from the key */
	public static String g_sn = null;

	/** 1 once the sender thread has stored a response */
	public static volatile int g_getResp = 0;
	public static int nTimer = 0;
	/** status word of the last APDU, or an error of the link */
	public static volatile int g_state = 0;
	public static volatile int resplen = 0;
	public static byte[] resp = new byte[1024];

	public static byte[] g_atr = null;
	public static int g_count = 0;
	public static int g_retryTimes = 0;
	public static int g_pinchange = 0;

	public static int g_bLineEncryption = 0;
	public static int g_bLineEcryptType = 0;
	public static int g_channel = 0;
	public static byte[] g_process = null;
	public static byte[] g_encryptkey = new byte[24];
	public static int g_keybits = 0;
}
