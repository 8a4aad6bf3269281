package com.seltarix.reader;

/**
 * Stand-in for the Bluetooth link to the key: CardOperator uses it in place of the RFCOMM and GATT
 * readers when the system property seltarix.reader names this class. It reaches VirtualKey.inRange
 * when the slot's address is that key's, and hands each APDU to it in-process.
 */
public final class VirtualKeyReader implements ReaderInterface {
    private boolean open;

    @Override
    public int open(CardHandle handle) {
        VirtualKey key = VirtualKey.inRange;
        open = key != null && key.address.equalsIgnoreCase(handle.macAddress);
        handle.openFlag = open ? 1 : 0;
        handle.status = open ? 3 : 0;
        return open ? 0 : Integer.MIN_VALUE;
    }

    @Override
    public int transceive(CardHandle handle, String apdu, ApduResponse response, int timeoutSeconds) {
        VirtualKey key = VirtualKey.inRange;
        if (!open || key == null || !key.address.equalsIgnoreCase(handle.macAddress)) {
            handle.status = 0;
            return 134217729;
        }
        try {
            String answer = key.process(apdu);
            response.length = answer.length() / 2 - 2;
            System.arraycopy(com.seltarix.crypto.HexUtil.hexToBytes(answer), 0, response.data, 0, response.length);
            response.sw = Integer.parseInt(answer.substring(answer.length() - 4), 16);
            return 0;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int cancelWait() {
        return 0;
    }

    @Override
    public int close(CardHandle handle) {
        open = false;
        handle.openFlag = 0;
        return 0;
    }

    @Override
    public void release() {
        open = false;
    }
}
