/*
 * Abstract reader base over KeyDeviceManager. It owns an ApduCommands instance, a CertDownloader
 * built from the inherited asp and hbdev, and a CallbackRunnable that reports result 8 through the
 * owner's result interface when run. Its signOnly and verifypin overrides return false for any
 * input.
 */
package com.seltarix.bluetooth;

import com.edog.ELibrary;
import com.seltarix.reader.ApduResponse;
import com.seltarix.reader.CardHandle;
import com.seltarix.card.ApduCommands;

public abstract class BaseReader extends KeyDeviceManager implements CardEventListener, StatusFlags {
    private static int maxRetries = 3;
    private Runnable callbackRunnable;
    private ApduCommands cardReader = new ApduCommands(0);
    /**
     * Field initializers run after the KeyDeviceManager constructor and before the constructor
     * body, so asp and hbdev are read in whatever state they hold at that moment.
     */
    private CertDownloader readerConfig = new CertDownloader(asp, hbdev);

    static {
        ELibrary.getLibrary().i1("NjYy");
    }

    public BaseReader() {
        this.callbackRunnable = new CallbackRunnable(this);
    }

    private String runVerifyAndSign() {
        return null;
    }

    private String changePinText() {
        return null;
    }

    private String signKeyWithStatus() {
        return null;
    }

    private static String finishResultText(int statusFlag, String response) {
        return null;
    }

    private int computeHash() {
        return 0;
    }

    private void sendCommand(String apdu, boolean b, String tag) {
    }

    private void sendRandomChallenge(String challengeLabel) {
    }

    private void signKey2() {
    }

    private int processApdu(CardHandle card, int size, ApduResponse response) {
        return 0;
    }

    @Override
    public boolean signOnly() {
        return false;
    }

    @Override
    public boolean verifypin(String pin) {
        return false;
    }
}
