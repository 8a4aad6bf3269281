package com.seltarix.crypto.codec.base64;

import com.seltarix.i.codec.AbstractEncoder;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 (RFC 2045): three bytes to four characters, 57 bytes (76 characters) a line.
 */
public final class Base64Encoder extends AbstractEncoder {
    static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    @Override
    protected int getChunkSize() {
        return 3;
    }

    @Override
    protected int getOutputSize() {
        return 57;
    }

    @Override
    protected void writeChunk(OutputStream out, byte[] input, int length, int offset) throws IOException {
        int b0 = input[offset] & 0xFF;
        int b1 = length > 1 ? input[offset + 1] & 0xFF : 0;
        int b2 = length > 2 ? input[offset + 2] & 0xFF : 0;
        out.write(ALPHABET.charAt(b0 >> 2));
        out.write(ALPHABET.charAt((b0 & 3) << 4 | b1 >> 4));
        out.write(length > 1 ? ALPHABET.charAt((b1 & 15) << 2 | b2 >> 6) : '=');
        out.write(length > 2 ? ALPHABET.charAt(b2 & 63) : '=');
    }
}
