package com.talridex.net;

/**
 * Stand-in for the runtime's mobile-data helper (WAP access points and their proxies), which is
 * not in the tree: there is no WAP access point here, so nothing is waited for and no proxy is set.
 */
public final class DataNetworkUtils {
    public static boolean needUseWapApnForce = false;

    public static void waitInitGprsFinished() {
    }

    public static boolean needSetProxy() {
        return false;
    }
}
