package com.seltarix.reader;

/**
 * A link to the key: open it, exchange one APDU (hex) for an answer, and close it. Each call
 * returns 0 on success.
 */
public interface ReaderInterface {
    int open(CardHandle handle);

    int transceive(CardHandle handle, String apdu, ApduResponse response, int timeoutSeconds);

    int cancelWait();

    int close(CardHandle handle);

    void release();
}
