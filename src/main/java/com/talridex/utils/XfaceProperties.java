/*
 * Plain holder for launch and push settings, with one getter and one setter per field and no
 * validation or conversion. Nothing is parsed here: the port and time values stay strings exactly
 * as set. Every field starts as null or false until its setter runs.
 */
package com.talridex.utils;

import com.edog.ELibrary;

public class XfaceProperties {

    static {
        ELibrary.getLibrary().i1("NzQ4");
    }

    private String workDirName;
    private String launchUrl;
    /**
     * The boolean flags default to false, so any flag left unset reads as off.
     */
    private boolean installOnSDcard;
    private boolean useWrapApp;
    private boolean androidPush;
    private String pushXmppHost;
    /**
     * Kept as text; a caller that needs a number must parse it, and null means it was never set.
     */
    private String pushXmppPort;
    private String pushApiKey;
    /**
     * Stored as text with no unit attached; any conversion is left to the reader.
     */
    private String reconnectionTime;
    private String disconnectTime;

    public String getWorkDirName() {
        return workDirName;
    }

    public void setWorkDirName(String workDirName) {
        this.workDirName = workDirName;
    }

    public String getLaunchUrl() {
        return launchUrl;
    }

    public void setLaunchUrl(String launchUrl) {
        this.launchUrl = launchUrl;
    }

    public boolean isInstallOnSDcard() {
        return installOnSDcard;
    }

    public void setInstallOnSDcard(boolean installOnSDcard) {
        this.installOnSDcard = installOnSDcard;
    }

    public boolean isUseWrapApp() {
        return useWrapApp;
    }

    public void setUseWrapApp(boolean useWrapApp) {
        this.useWrapApp = useWrapApp;
    }

    public boolean isAndroidPush() {
        return androidPush;
    }

    public void setAndroidPush(boolean androidPush) {
        this.androidPush = androidPush;
    }

    public String getPushXmppHost() {
        return pushXmppHost;
    }

    public void setPushXmppHost(String pushXmppHost) {
        this.pushXmppHost = pushXmppHost;
    }

    public String getPushXmppPort() {
        return pushXmppPort;
    }

    public void setPushXmppPort(String pushXmppPort) {
        this.pushXmppPort = pushXmppPort;
    }

    public String getPushApiKey() {
        return pushApiKey;
    }

    public void setPushApiKey(String pushApiKey) {
        this.pushApiKey = pushApiKey;
    }

    /*
    Get and set the push reconnection and disconnection times
     */
    public String getReconnectionTime() {
        return reconnectionTime;
    }

    public void setReconnectionTime(String reconnectionTime) {
        this.reconnectionTime = reconnectionTime;
    }

    public String getDisconnectTime() {
        return disconnectTime;
    }

    public void setDisconnectTime(String disconnectTime) {
        this.disconnectTime = disconnectTime;
    }
}
