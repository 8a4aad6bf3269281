/*
 * Holds process-wide mutable state in static fields: private cache and key switches, public
 * session, reader and card flags, and package-visible default key material that CryptoHelper
 * reads. Each set...State method writes a fixed group of flags and leaves every other field as it
 * was. The combined state therefore depends on which setters ran and in what order. No method here
 * restores the initial values.
 */
package com.seltarix.crypto;

public final class DeviceFlags {
    private static boolean hasKeyA = false;
    private static String keyNameA;
    private static boolean hasKeyB = false;
    private static String keyNameB;
    private static boolean hasKeyC = false;
    private static String keyNameC;
    private static boolean hasKeyD = false;
    private static String keyNameD;
    private static boolean sessionKeyEnabled = true;
    private static boolean pinEnabled = false;
    private static boolean usePinCache = true;
    private static String pinCacheName;
    private static boolean useSessionCache = true;
    private static String sessionCacheName;
    private static boolean useKeyCache = true;
    private static String keyCacheName;
    private static boolean useDeviceCache = true;
    private static String deviceCacheName;
    private static boolean useIdCache = true;
    /**
     * Public and non-final, so any class can replace it for every later reader.
     */
    public static String vendorCode = "EXAMPLEBANK";
    private static String idCacheName;
    private static boolean pinEntered = false;
    private static boolean pinVerified = false;
    private static byte statusCode = 0;
    private static boolean keyLoaded = false;
    private static boolean keyReady = false;
    private static boolean deviceReady = true;
    private static boolean resetRequested = false;
    private static boolean inCommMode = false;
    private static boolean iMSecureMode = false;
    private static boolean retryPending = false;
    private static boolean lastOpFailed = false;
    private static boolean autoConnect = true;
    private static boolean autoRetry = true;
    private static boolean verboseLog = true;
    private static String sessionKeyInfosName = "Sessionkey_Infos";
    private static String sessionKeyName = "SessionKey";
    /**
     * 32 hex digits, so 16 bytes. CryptoHelper.encode uses it as the CBC key with defaultIv.
     * computeMac passes it as the MAC key, and because its length is not 16, tripleDesMac takes
     * the two-key path.
     */
    static String defaultKeyHex = "48425F4D61696E4B65795F4144465F5F";
    /**
     * 16 hex digits, one 8-byte block, used as the CBC start value by encode and as the MAC start
     * by computeMac.
     */
    static String defaultIv = "1234567812345678";
    private static String strPinInfosName = "StrPin_Infos";
    private static String strPinName = "StrPin";
    public static boolean debugMode = false;
    public static boolean readerSelected = false;
    public static boolean readerReady = false;
    public static boolean cardPresent = false;
    public static boolean cardLocked = false;
    public static boolean cardInserted = false;
    public static boolean sessionOpen = false;
    public static boolean pinRequired = false;
    public static boolean keyImported = false;
    public static boolean busy = false;
    public static boolean aborted = false;
    public static boolean keyExported = false;
    public static boolean signed = false;
    public static boolean finished = false;
    public static boolean presetKeyLoaded = false;
    public static byte mode = 0;
    public static boolean connected = false;
    public static boolean pending = false;
    public static boolean cleared = false;
    public static boolean authenticated = false;
    public static boolean ready = false;
    public static boolean ended = false;
    public static boolean offline = false;
    public static boolean enabled = false;
    public static boolean checked = false;
    public static boolean verified = false;
    public static boolean locked = false;
    public static boolean selected = false;
    public static boolean initialized = false;
    public static boolean ready2 = false;
    public static boolean skipBondedCheck = false;
    public static boolean rebondDevice = false;
    public static boolean hashAfterVerify = false;
    public static boolean loadCertData = false;
    public static boolean pemCertFormat = false;
    public static boolean keepSignatureOrder = false;
    public static boolean packSignature = false;
    public static boolean pkcs7Signature = false;
    public static boolean verifyPinPlain = false;
    public static boolean changePinSm = false;
    public static boolean useFullMacPin = false;
    public static boolean useBasicChannelPin = false;
    public static String presetKeyA = "";
    public static String presetKeyB = "";

    /**
     * Sets eleven flags true; unlike setFailedState it also sets checked, offline, locked and
     * ready2, and it sets enabled true where setFailedState sets it false.
     */
    public static void setReadyState() {
        sessionOpen = true;
        busy = true;
        ready = true;
        enabled = true;
        checked = true;
        offline = true;
        verified = true;
        locked = true;
        selected = true;
        ready2 = true;
        ended = true;
    }

    /**
     * The only setter that writes authenticated and initialized.
     */
    private static void setAuthenticatedState() {
        busy = true;
        authenticated = true;
        offline = true;
        initialized = true;
    }

    /**
     * The only setter that sets finished, cleared and aborted.
     */
    private static void setLockedState() {
        finished = true;
        cleared = true;
        busy = true;
        aborted = true;
        ready = true;
    }

    /**
     * setIdleState and setIdleStateAlt write the same two flags and nothing else.
     */
    private static void setIdleState() {
        busy = true;
        ready = true;
    }

    private static void setIdleStateAlt() {
        busy = true;
        ready = true;
    }

    /**
     * Leaves checked, offline, locked and ready2 untouched, so after setReadyState they stay true
     * while enabled turns false.
     */
    private static void setFailedState() {
        sessionOpen = true;
        enabled = false;
        busy = true;
        ready = true;
        verified = true;
        selected = true;
        ended = true;
    }

    /**
     * The only setter that touches readerSelected, readerReady and cardPresent.
     */
    private static void setSelectedState() {
        busy = true;
        ready = true;
        checked = true;
        selected = true;
        readerSelected = true;
        readerReady = true;
        cardPresent = true;
    }

    /**
     * Its four flags are a subset of those setReadyState sets.
     */
    private static void setInitializedState() {
        sessionOpen = true;
        busy = true;
        ready = true;
        ready2 = true;
    }

    /**
     * setLockedStateAlt writes these same five flags plus sessionOpen.
     */
    private static void setPinState() {
        locked = true;
        enabled = true;
        busy = true;
        ready = true;
        selected = true;
    }

    /**
     * Import and export both clear enabled and set keyExported, but import sets busy true, while
     * export sets it false and adds pinRequired and offline.
     */
    private static void setImportState() {
        enabled = false;
        keyExported = true;
        sessionOpen = true;
        busy = true;
        ready = true;
    }

    private static void setExportState() {
        enabled = false;
        keyExported = true;
        pinRequired = true;
        ready = true;
        busy = false;
        offline = true;
    }

    private static void setLockedStateAlt() {
        sessionOpen = true;
        locked = true;
        enabled = true;
        busy = true;
        ready = true;
        selected = true;
    }

    /**
     * Also overwrites presetKeyA and presetKeyB, which start empty; this and setExportState are
     * the only setters that leave busy false.
     */
    private static void setPresetKeyState() {
        keyImported = true;
        presetKeyLoaded = true;
        ready = true;
        busy = false;
        presetKeyA = "C0B6D1C04B657941707001";
        presetKeyB = "434D4243426C654361726401";
    }
}
