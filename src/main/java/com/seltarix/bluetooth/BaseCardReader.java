/*
 * Abstract reader base on top of KeyDeviceManager. Building one creates a CardReaderTask bound to
 * this instance and a CertDownloader over the inherited asp and hbdev objects, and keeps both in
 * fields. The class initializer calls the library's i1 once, when the class first loads and before
 * any constructor runs.
 */
package com.seltarix.bluetooth;

import com.edog.ELibrary;
import com.seltarix.card.EmvCardReader;

public abstract class BaseCardReader extends KeyDeviceManager implements CardEventListener, StatusFlags {
    /**
     * Retry cap of 3, shared by every instance because the field is static.
     */
    private static int maxRetries = 3;
    private Runnable callbackRunnable;
    private EmvCardReader cardReader;
    private CertDownloader readerConfig;
    private int retryCount;
    private int state;

    private void signKey2() {
    }

    private void sendRandomChallenge(String cScript) {
    }

    private void sendCommand(String apdu, String itemName) {
    }

    private void sendCommandWithFlag(String apdu, boolean b, String tag) {
    }

    private void sendBatch(String[] list) {
    }

    private static void signKeyWithStatus() {
    }

    private void logMessage(String cMsg) {
    }

    private boolean notifyStepCode(int step) {
        return false;
    }

    public BaseCardReader() {
        new EmvCardReader(0);
        this.readerConfig = new CertDownloader(asp, hbdev);
        this.callbackRunnable = new CardReaderTask(this);
    }

    static {
        ELibrary.getLibrary().i1("NjY3");
    }
}
